// Stands in for the SDK's Flurry analytics wrapper: events go to the Android log only.
package com.facebook.mb.analytics;

import android.util.Log;

public class FlurryAnalytics {
    public static void logEvent(String event, String value) {
        Log.d("FlurryAnalytics", event + ": " + value);
    }
}
