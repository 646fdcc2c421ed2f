// Stands in for the ad SDK's EzAdControl. No ad network is reachable here: every load fails and
// no ad can be shown, so callers always take their error paths.
package com.facebook.mb;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.mb.listenner.LoadAdCallback;
import com.facebook.mb.listenner.ShowAdCallback;

public class EzAdControl {
    private static EzAdControl instance;

    private Activity activity;
    private ShowAdCallback showAdCallback;

    public static EzAdControl getInstance(Activity activity) {
        if (instance == null) {
            instance = new EzAdControl();
        }
        instance.activity = activity;
        return instance;
    }

    /**
     * The load fails: onError is posted to the main looper, so it arrives after the caller's
     * current lifecycle step.
     */
    public void setLoadAdCallback(LoadAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onError);
    }

    public EzAdControl setShowAdCallback(ShowAdCallback callback) {
        showAdCallback = callback;
        return this;
    }

    public void showAds() {
        LogUtils.logString(activity, "no ad loaded");
        showAdCallback.onDisplayFaild();
    }

    public void showOpenAds() {
        LogUtils.logString(activity, "no open ad loaded");
        showAdCallback.onDisplayFaild();
    }
}
