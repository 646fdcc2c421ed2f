/*
 * Gives activities a view-binding layout and a callback-based storage permission request. onCreate
 * takes the binding from the subclass's getViewBinding and shows its root. requestPermission
 * either answers at once or parks one callback until a result arrives. The Android 11 settings
 * request comes back through onActivityResult and the runtime dialog through
 * onRequestPermissionsResult. Both paths feed onPermissionResult, which hands the outcome to the
 * parked callback once.
 */
package com.galneren.pdf.reader.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.galneren.pdf.reader.utils.PermissionUtils;

/**
 * Inflates the screen through its view binding and handles the storage permission request: all
 * files access from Android 11, the read/write runtime permissions below it.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    /**
     * Set in onCreate only after super.onCreate, so a subclass that overrides onCreate must call
     * super before touching it.
     */
    protected VB binding;
    /**
     * Only one pending request is remembered. A second requestPermission before the first result
     * replaces this callback, and the first caller is never told.
     */
    private PermissionCallback permissionCallback;

    protected abstract VB getViewBinding();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewBinding();
        setContentView(binding.getRoot());
    }

    protected boolean checkPermission() {
        return PermissionUtils.checkPermission(this);
    }

    /**
     * Reports at once when the permission is already held; otherwise asks for it and reports from
     * the result.
     */
    protected void requestPermission(PermissionCallback callback) {
        if (checkPermission()) {
            callback.onPermissionGranted();
            return;
        }
        permissionCallback = callback;
        PermissionUtils.requestPermission(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PermissionUtils.MY_PERMISSIONS_REQUEST_R) {
            // The outcome comes from checking the permission again, not from resultCode.
            onPermissionResult(checkPermission());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtils.MY_PERMISSIONS_REQUEST) {
            // An empty result array, as when the request is interrupted, counts as denied.
            // Otherwise every entry must be granted, e.g. [GRANTED, DENIED] gives true && true &&
            // false = false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            onPermissionResult(granted);
        }
    }

    /**
     * The request may come from elsewhere (SplashFragment asks through PermissionUtils), in which
     * case no callback is waiting.
     */
    private void onPermissionResult(boolean granted) {
        PermissionCallback callback = permissionCallback;
        // Cleared before the callback runs. A callback that calls requestPermission again keeps
        // its new callback, and no later result can fire the old one a second time.
        permissionCallback = null;
        if (callback == null) return;
        if (granted) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied();
        }
    }

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
