/*
 * Shows the splash screen while an ad loads, then moves on to either the PDF reader or the main
 * screen. onCreate registers a load callback on the shared EzAdControl instance. A load error goes
 * straight to nextActivity. A successful load registers a show callback and calls showOpenAds, and
 * after that either a failed display or a closed ad leads to nextActivity. nextActivity picks the
 * target from the launching intent's data and finishes this activity.
 */
package com.galneren.pdf.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import com.facebook.mb.EzAdControl;
import com.facebook.mb.LogUtils;
import com.facebook.mb.analytics.FlurryAnalytics;
import com.facebook.mb.listenner.LoadAdCallback;
import com.facebook.mb.listenner.ShowAdCallback;
import com.galneren.pdf.reader.base.BaseActivity;
import com.galneren.pdf.reader.databinding.LayoutSplashBinding;
import com.galneren.pdf.reader.model.PdfEntityModel;
import com.galneren.pdf.reader.newutils.GetRealPath;
import com.safedk.android.utils.Logger;

import java.io.File;

public class SplashActivity extends BaseActivity<LayoutSplashBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Navigation happens only from these callbacks, so the splash stays on screen until the ad
        // system reports a load error, a display failure or a close.
        EzAdControl.getInstance(this).setLoadAdCallback(new LoadAdCallback() {
            @Override
            public void onError() {
                FlurryAnalytics.logEvent("Spl", "onError");
                LogUtils.logString(SplashActivity.class, "onError");
                nextActivity();
            }

            @Override
            public void onLoaded() {
                FlurryAnalytics.logEvent("Spl", "onLoaded");
                LogUtils.logString(this, "onLoaded");
                // The show callback is set before showOpenAds so that its events reach this
                // activity; onDisplay only logs, and moving on waits for onClosed.
                EzAdControl.getInstance(SplashActivity.this).setShowAdCallback(new ShowAdCallback() {

                    @Override
                    public void onDisplay() {
                        FlurryAnalytics.logEvent("Spl", "onDisplay");
                        LogUtils.logString(this, "onDisplay");
                    }

                    @Override
                    public void onDisplayFaild() {
                        FlurryAnalytics.logEvent("Spl", "onDisplayFaild");
                        LogUtils.logString(SplashActivity.class, "onDisplayFaild");
                        nextActivity();
                    }

                    @Override
                    public void onClosed() {
                        FlurryAnalytics.logEvent("Spl", "onClosed");
                        LogUtils.logString(SplashActivity.class, "onClosed");
                        nextActivity();
                    }
                }).showOpenAds();
            }
        });
    }



    @Override
    protected LayoutSplashBinding getViewBinding() {
        return LayoutSplashBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * A launching intent that carries a data URI leads to the reader, and any other intent leads
     * to MainActivity; finish() then takes the splash off the back stack, so Back does not return
     * to it.
     */
    private void nextActivity() {
        Log.e("SplTAG", "nextActivity");
        if (getIntent().getData() != null) {
            nextToDocument();
        } else {
            nextToMain();
        }
        finish();
    }

    private void nextToDocument() {
        // The intent's data is resolved to a filesystem path and the model is filled from the
        // File, so name, size and date come from disk; File reports length 0 and lastModified 0
        // for a path that does not exist.
        File file = new File(GetRealPath.getPathFiles(this, getIntent()));
        PdfEntityModel pdfEntityModel = new PdfEntityModel();
        pdfEntityModel.setPath(file.getPath());
        pdfEntityModel.setName(file.getName());
        pdfEntityModel.setSize(file.length());
        pdfEntityModel.setDate(file.lastModified());
        Intent intent = new Intent(this, PdfReaderActivity.class);
        // The reader receives the model under the key SEND_FILE_PDF, the same key
        // AllPDFAdapter.openPDF uses.
        intent.putExtra("SEND_FILE_PDF", pdfEntityModel);
        safedkStartActivity(this, intent);
    }

    private void nextToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        safedkStartActivity(this, intent);
    }

    /**
     * Logs a fixed debug message through the Logger, then starts the intent from the given
     * activity; a null intent is ignored and nothing starts.
     */
    public static void safedkStartActivity(SplashActivity activity,
            Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/galneren/pdf/reader/ui/activity/SplashActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
