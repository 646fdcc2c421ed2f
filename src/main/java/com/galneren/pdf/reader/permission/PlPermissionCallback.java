/*
 * Callback contract reporting a permission request as granted, denied or aborted.
 */
package com.galneren.pdf.reader.permission;

public interface PlPermissionCallback {

    void onPermissionGranted();

    void onPermissionDenied();

    void onPermissionAborted();

}
