/*
 * Shows a themed about dialog with the app name, a fixed version string and a contact address, and
 * its close icon dismisses it. Create it through newInstance, which stores the context before
 * initData reads it; the bare constructor leaves context unset.
 */
package com.galneren.pdf.reader.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galneren.pdf.reader.R;

public class AboutDialog extends Dialog {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_email)
    TextView tv_email;

    private Context context;

    public AboutDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_about_app);
        ButterKnife.bind(this);
    }

    public static AboutDialog newInstance(Context context) {
        AboutDialog aboutDialog = new AboutDialog(context, R.style.MyThemeDialogNoBg);
        aboutDialog.context = context;
        aboutDialog.initData();
        return aboutDialog;
    }

    public void initData() {
        tv_name.setText(context.getString(R.string.app_name));
        // The version is a literal here and is not read from package info.
        tv_version.setText("7.0");
        tv_email.setText(context.getString(R.string.email_app));
    }

    @OnClick(R.id.iv_close)
    void onClick() {
        dismiss();
    }
}
