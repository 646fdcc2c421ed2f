/*
 * Entry screen that decides whether to go straight on to SplashActivity or first ask for storage
 * permission. An intent carrying a data Uri is passed on unchanged except for its target class.
 * Otherwise, when checkPermission() returns false, the agree button opens a request dialog whose
 * positive choice runs requestPermission. Every route forward goes through startSplashActivity,
 * which finishes this activity so Back does not return to it.
 */
package com.galneren.pdf.reader.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.galneren.pdf.reader.base.BaseActivity;
import com.galneren.pdf.reader.base.BaseDialog;
import com.galneren.pdf.reader.databinding.LayoutDashboardBinding;
import com.galneren.pdf.reader.ui.dialog.DialogRequestPermission;
import com.safedk.android.utils.Logger;

public class GetStartActivity extends BaseActivity<LayoutDashboardBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent mIntent = getIntent();
        Uri data = mIntent.getData();
        if (data != null) {
            // opened with a file from outside the app: forward the intent to the splash screen
            mIntent.setClass(this, SplashActivity.class);
            startSplashActivity(mIntent);

        } else {
            if (!checkPermission()) {
                Log.e("TAG", "onCreate: co quyen");

                binding.buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogRequestPermission dialogRequestPermission = new DialogRequestPermission(GetStartActivity.this);
                        dialogRequestPermission.setListener(new BaseDialog.OnClickButtonListener() {
                            @Override
                            public void positiveOnClick(Object data) {
                                requestPermission(new PermissionCallback() {
                                    @Override
                                    public void onPermissionGranted() {
                                        startSplashActivity(new Intent(GetStartActivity.this, SplashActivity.class));
                                    }

                                    @Override
                                    public void onPermissionDenied() {

                                    }
                                });

                            }

                            @Override
                            public void negativeOnClick() {

                            }
                        }).show();

                    }
                });
            }
            else {
                Log.e("TAG", "onCreate: chua co quyen");

                startSplashActivity(new Intent(GetStartActivity.this, SplashActivity.class));

            }
        }
    }

    /**
     * finish() follows the start so this screen leaves the back stack; it runs even when the
     * helper skips a null intent.
     */
    private void startSplashActivity(Intent intent) {
        safedkStartActivity(this, intent);
        finish();
    }

    @Override
    protected LayoutDashboardBinding getViewBinding() {
        return LayoutDashboardBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * Logs the call, then starts the intent on the given activity; a null intent is ignored
     * without error.
     */
    public static void safedkStartActivity(GetStartActivity activity,
            Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/galneren/pdf/reader/ui/activity/GetStartActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
