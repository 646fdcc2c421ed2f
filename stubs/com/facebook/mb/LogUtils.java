// Stands in for the ad SDK's LogUtils: writes to the Android log.
package com.facebook.mb;

import android.util.Log;

public class LogUtils {
    public static void logString(Object source, String message) {
        Log.d("LogUtils", source + ": " + message);
    }
}
