/*
 * Asks for a page number and hands it to the OnResult callback. newInstance builds the dialog with
 * the no-background theme, then stores the callback and the context, which the OK path needs for
 * its toast and its result. ButterKnife binds the page field and routes Cancel and OK clicks to
 * onClick.
 */
package com.galneren.pdf.reader.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galneren.pdf.reader.R;

public class GoToPageDialog extends Dialog {
    private Context context;
    private OnResult onResult;
    private int pageCount;

    @BindView(R.id.edtPage)
    EditText edtPage;

    public GoToPageDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_go_to_page);
        ButterKnife.bind(this);
        initControl();
    }

    public static GoToPageDialog newInstance(Context context, OnResult onResult) {
        GoToPageDialog d = new GoToPageDialog(context, R.style.MyThemeDialogNoBg);
        d.onResult = onResult;
        d.context = context;
        return d;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel does nothing here and falls through to the shared dismiss below.
                break;
            case R.id.tv_ok:
                // An empty field shows a toast and returns early, which leaves the dialog open for
                // another try.
                if ("".equals(edtPage.getText().toString())) {
                    Toast.makeText(context, context.getString(R.string.please_enter_page), Toast.LENGTH_LONG).show();
                    return;
                }
                // The number is passed as typed, so "12" gives ok(12), and the dialog then closes.
                onResult.ok(Integer.parseInt(edtPage.getText().toString()));
                break;
        }
        dismiss();
    }

    private void initControl() {

    }

    public interface OnResult {
        void ok(int pageNumber);
    }
}
