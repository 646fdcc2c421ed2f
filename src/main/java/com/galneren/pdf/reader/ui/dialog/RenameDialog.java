/*
 * Full-screen rename dialog that shows a document's current name above an input field. The
 * constructor sets the layout, binds the views with ButterKnife and sizes the window to fill the
 * screen. init then supplies the document, the context and the callback, and shows the old name.
 * OK only signals the callback, which reads the new text itself through getNewName; both buttons
 * close the dialog afterwards.
 */
package com.galneren.pdf.reader.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galneren.pdf.reader.R;
import com.galneren.pdf.reader.model.PdfEntityModel;

public class RenameDialog extends Dialog {

    private Context context;
    private OnResult onResult;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.edt_new_name)
    EditText edtNewName;
    private PdfEntityModel pdfEntityModel;

    public RenameDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_menu_item);
        ButterKnife.bind(this);
        // ADJUST_RESIZE shrinks the window so the field stays visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The window attributes are changed after setContentView to stretch the dialog to match
        // its parent in both directions, centred.
        WindowManager.LayoutParams layout = getWindow().getAttributes();
        layout.width = WindowManager.LayoutParams.MATCH_PARENT;
        layout.height = WindowManager.LayoutParams.MATCH_PARENT;
        layout.gravity = Gravity.CENTER;
        getWindow().setAttributes(layout);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    /**
     * Call this before OK is pressed, because onClick calls onResult without a null check.
     */
    public void init(PdfEntityModel data, Context context, OnResult onResult) {
        this.pdfEntityModel = data;
        this.context = context;
        this.onResult = onResult;
        initData();
    }

    /**
     * Returns the field text untrimmed, so it may be empty.
     */
    public String getNewName() {
        return edtNewName.getText().toString();
    }

    public void initData() {
        // With no model, the label keeps the text from its layout.
        if (pdfEntityModel != null) {
            tvName.setText(pdfEntityModel.getName());
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // rename takes no argument, so the callback has to pull the text through
                // getNewName. Cancel has no case here and goes straight to dismiss.
                onResult.rename();
                break;
        }
        dismiss();
    }

    public interface OnResult {
        void rename();
    }
}
