/*
 * getPath returns only the Uri's decoded path part; no content provider is asked.
 */
package com.galneren.pdf.reader.newutils;

import android.content.Context;
import android.net.Uri;

/**
 * Path of a file:// or scheme-less Uri.
 */
public class FileUtils {

    public FileUtils(Context context) {
    }

    public String getPath(Uri uri) {
        return uri.getPath();
    }
}
