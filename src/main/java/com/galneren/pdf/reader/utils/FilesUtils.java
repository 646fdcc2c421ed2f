/*
 * File helpers over java.io: a recursive scan that builds a PdfEntityModel per PDF on external
 * storage, a rename within the same folder, and a media-scanner request for one path. The scan
 * fills only path, name, size and date, so the flags, page and updateAt stay zero.
 */
package com.galneren.pdf.reader.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.galneren.pdf.reader.model.PdfEntityModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FilesUtils {

    /**
     * Every .pdf file (any case) under the external storage directory, searched recursively.
     */
    public static List<PdfEntityModel> getPdfFileList(Context context) {
        List<PdfEntityModel> list = new ArrayList<>();
        addPdfFiles(Environment.getExternalStorageDirectory(), list);
        return list;
    }

    private static void addPdfFiles(File dir, List<PdfEntityModel> list) {
        // listFiles is null for unreadable folders, which are skipped quietly.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                addPdfFiles(file, list);
            } else if (file.getName().toLowerCase(Locale.ROOT).endsWith(".pdf")) {
                PdfEntityModel model = new PdfEntityModel();
                model.setPath(file.getPath());
                model.setName(file.getName());
                model.setSize(file.length());
                model.setDate(file.lastModified());
                list.add(model);
            }
        }
    }

    /**
     * Renames the file within its folder to newName as given. Returns the renamed file, or the
     * original one if the rename failed.
     */
    public static File rename(Context context, File file, String newName) {
        // newName is used as given, so it must carry its own extension.
        File newFile = new File(file.getParentFile(), newName);
        return file.renameTo(newFile) ? newFile : file;
    }

    public static void scanFile(Context context, String path) {
        // No MIME type and no callback are given, so the caller learns nothing of when the scan
        // ends.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
