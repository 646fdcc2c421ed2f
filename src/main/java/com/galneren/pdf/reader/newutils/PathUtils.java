/*
 * Resolves a content Uri to a file path by asking its provider for the DATA column.
 */
package com.galneren.pdf.reader.newutils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class PathUtils {

    /**
     * The file path a content provider exposes in its "_data" column, or null when it has none.
     * Providers that reject the column throw from query; that also gives null.
     */
    public static String getPath(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            // moveToFirst is false on an empty result, so a Uri with no row falls through to null.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(projection[0]);
                // getColumnIndex gives -1 when the provider left the column out of the cursor.
                if (index != -1) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
