/*
 * Formats a byte count for display in binary units of 1024.
 */
package com.galneren.pdf.reader.utils;

import java.text.DecimalFormat;

public class AppUtils {

    /**
     * Human-readable size with at most one decimal: 12 gives "12 B", 1536 gives "1.5 KB".
     */
    public static String getFileLength(long size) {
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024.0;
        int unit = 0;
        // Divides until under 1024 or at TB: 5242880 gives 5120 KB, then 5 MB; 2^50 stops at 1024
        // TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("#.#").format(value) + " " + units[unit];
    }
}
