/*
 * Turns the data Uri of an incoming Intent into a path string in the filesystem. A content Uri is
 * first resolved through PathUtils when storage permission is held. If that gives null or empty
 * text, or permission is missing, the content stream is copied into a temp folder under the app's
 * private files directory, and the copy's path is returned. Every other scheme goes to FileUtils.
 * getFileName supplies the copy's name from the provider's display name, and getRealPathFromUri
 * reads a MediaStore DATA column on its own.
 */
package com.galneren.pdf.reader.newutils;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;

public class GetRealPath {
    public static String getPathFiles(Context context, Intent intent) {

        // A null scheme also lands here, so FileUtils receives every non-content Uri, including
        // the case where the intent carries no data at all.
        if (intent.getScheme() == null || !intent.getScheme().equals("content")) {

            FileUtils fileUtils = new FileUtils(context);
            return fileUtils.getPath(intent.getData());
        } else {
            if (!intent.getDataString().startsWith("content://")) {
                return null;
            }

            // loại content sẽ tự truy cập bằng uri nên phải check permission để truy cập vào
            String path = null;

            if (checkPermission(context)) {
                path = PathUtils.getPath(context, intent.getData());
                Log.e("TAG", "getFileUriAndSetTitle: " + path);

                // A null or empty result from PathUtils falls through to the copy below, as does a
                // missing permission.
                if (path != null && !TextUtils.isEmpty(path)) {
                    return path;
                }
            }
            // without a resolvable path, copy the stream into private storage
            return writeStreamToLocal(intent, context);
        }

    }

    /**
     * On Android 11 (API 30) and above, only all-files access counts and the read/write runtime
     * permissions are not consulted. Below that, both must be granted, and one alone gives false.
     */
    public static boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            int readResult = ContextCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE);
            int writeResult = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);
            return readResult == PackageManager.PERMISSION_GRANTED && writeResult == PackageManager.PERMISSION_GRANTED;
        }
    }


    /**
     * Prefers the provider's DISPLAY_NAME for content Uris and otherwise takes the last segment of
     * the Uri path. Any exception, such as a Uri whose getScheme() is null, yields an empty
     * string.
     */
    public static String getFileName(Context context, Uri uri) {
        Log.e("TAG", "getFileName: " + uri);

        ContentResolver cR = context.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String type = cR.getType(uri);
        // The extension is looked up before the query and used only for a display name ending in a
        // dot; for example, "report." with type application/pdf becomes "report.pdf".
        String postfix = mime.getExtensionFromMimeType(type);
        Log.e("TAG", "getFileName: " + postfix);
        String result = null;
        try {
            if (uri.getScheme().equals("content")) {
                Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                    // a name ending in "." gets the extension of its mime type
                    if (result != null && result.lastIndexOf(".") == result.length() - 1) {
                        Log.e("TAG", "getFileName: " + result + postfix);
                        result = result + postfix;
                    }
                    Log.e("TAG", "getFileName: " + result);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            // Reached when the scheme is not content or the provider gave no row or name. A path
            // "/docs/scan.pdf" gives "scan.pdf", and a path without '/' is kept whole.
            if (result == null) {
                result = uri.getPath();
                int cut = result.lastIndexOf('/');
                if (cut != -1) {
                    result = result.substring(cut + 1);
                }
            }

            return result;
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Copies the data Uri's content to filesDir/temp/<name> and returns the copy's absolute path,
     * or "" if anything throws, such as a null data Uri or an unreadable stream. A file with the
     * same name is overwritten, since FileOutputStream truncates it.
     */
    public static String writeStreamToLocal(Intent intent, Context context) {
        Log.e("TAG", "writeStreamToLocal: ");
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            is = resolver.openInputStream(Objects.requireNonNull(intent.getData()));

            File pathPrivate = new File(context.getFilesDir().getPath() + "/temp/");
            if (!pathPrivate.exists()) {
                // mkdir creates only this one level, relying on getFilesDir() for the parent.
                pathPrivate.mkdir();
            }
            byte[] buffer = new byte[4096];

            // keep only the last path segment so the name cannot leave the temp folder
            String fileName = new File(getFileName(context, intent.getData())).getName();
            Log.e("TAG", "writeStreamToLocal: " + fileName);

            File fileLocal = new File(context.getFilesDir().getPath() + "/temp/" + File.separator + fileName);
            if (!fileLocal.exists()) {
                fileLocal.createNewFile();
            }

            fos = new FileOutputStream(fileLocal);
            int n;
            // read returns -1 at end of stream, which ends the loop. Each pass writes only the n
            // bytes actually read, since the 4096-byte buffer may be partly filled.
            while ((n = is.read(buffer)) > 0) {
                fos.write(buffer, 0, n);
            }
            Log.e("TAG", "writeStreamToLocal: " + fileLocal.getAbsolutePath());

            return fileLocal.getAbsolutePath(); // trả về path file mới sau khi đã ghi
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // Both streams are closed here on success and failure alike, the input first.
            try {
                if (is != null) is.close();
                if (fos != null) fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the MediaStore DATA column of the first row, or gives null without a row or that
     * column. It falls back to the URI's own path only when the query returns no cursor.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Log.e("TAG", "getRealPathFromUri: " + contentUri);
        String result;
        String[] projection = {MediaStore.Images.Media.DATA};

        // Only the DATA column is requested, so idx is -1 when the provider does not expose it.
        Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
        if (cursor == null) {
            result = contentUri.getPath();
        } else {
            boolean hasRow = cursor.moveToFirst();
            int idx = cursor.getColumnIndex(projection[0]);
            result = hasRow && idx != -1 ? cursor.getString(idx) : null;
            cursor.close();
        }
        return result;
    }


}
