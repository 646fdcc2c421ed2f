/*
 * Feedback dialog built from a layout resource, with ButterKnife binding its text field and
 * routing Cancel and Send clicks to onClick. The constructor sets the content view before binding,
 * because binding looks the views up in that content. newInstance applies the no-background dialog
 * theme. Both buttons end with the dialog dismissed.
 */
package com.galneren.pdf.reader.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galneren.pdf.reader.R;

public class FeedbackDialog extends Dialog {
    private Context context;
    private ExitAppCallBack mExitAppCallBack;
    @BindView(R.id.edt_feedback)
    EditText edtFeedback;


    public FeedbackDialog(Context context, int resId) {
        super(context, resId);
        setContentView(R.layout.dialog_feedback_app);

        // Must come after setContentView, or the lookups would find no views.
        ButterKnife.bind(this);
        // ADJUST_PAN moves the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public static FeedbackDialog newInstance(Context context) {
        return new FeedbackDialog(context, R.style.MyThemeDialogNoBg);
    }

    public void setExitAppCallBack(ExitAppCallBack callBack) {
        mExitAppCallBack = callBack;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_send})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                FeedbackDialog.this.dismiss();
                break;
            case R.id.tv_send:
                String feedback = edtFeedback.getText().toString();
                break;
        }
        dismiss();
    }

}
