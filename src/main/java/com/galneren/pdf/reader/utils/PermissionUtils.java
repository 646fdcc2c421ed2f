/*
 * Asks for storage access in the form the platform version needs and checks it through
 * GetRealPath.checkPermission. Callers pair requestPermission with the matching result callback,
 * telling the two paths apart by the request codes.
 */
package com.galneren.pdf.reader.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.galneren.pdf.reader.newutils.GetRealPath;

/**
 * Storage access: all files access from Android 11 (API 30), the read and write runtime
 * permissions below it.
 */
public class PermissionUtils {
    /** Request code of the runtime permission request. */
    public static final int MY_PERMISSIONS_REQUEST = 100;
    /** Request code of the all-files-access settings screen. */
    public static final int MY_PERMISSIONS_REQUEST_R = 101;

    public static boolean checkPermission(Activity activity) {
        return GetRealPath.checkPermission(activity);
    }

    /**
     * The result arrives in the activity's onActivityResult (MY_PERMISSIONS_REQUEST_R) or
     * onRequestPermissionsResult (MY_PERMISSIONS_REQUEST).
     */
    public static void requestPermission(Activity activity) {
        // From API 30 all-files access is granted on a system settings screen, not through a
        // runtime dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The package: Uri opens that screen for this app rather than the full app list.
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, MY_PERMISSIONS_REQUEST_R);
        } else {
            // Older versions get the usual runtime prompt for both read and write permissions.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST);
        }
    }
}
