/*
 * Room row for one PDF in the pdf_files table, filled by setters and read by getters, plus helpers
 * that turn the path, date and size into a File and display strings. It is Serializable so a whole
 * row can travel in an Intent extra, as the tests pass it under SEND_FILE_PDF.
 */
package com.galneren.pdf.reader.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.galneren.pdf.reader.utils.AppUtils;

import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;

/**
 * A PDF file, keyed by its path. favorite and recent are flags (1 or 0); page is the zero-based
 * page last read; date is the file's lastModified in milliseconds and updateAt the last reading
 * time in seconds.
 */
@Entity(tableName = "pdf_files")
public class PdfEntityModel implements Serializable {
    @PrimaryKey
    @NonNull
    private String path = "";
    private String name;
    private long size;
    private long date;
    private long page;
    private int favorite;
    private int recent;
    private long updateAt;

    @NonNull
    public String getPath() {
        return path;
    }

    public void setPath(@NonNull String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getPage() {
        return page;
    }

    public void setPage(long page) {
        this.page = page;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getRecent() {
        return recent;
    }

    public void setRecent(int recent) {
        this.recent = recent;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public File getFile() {
        // A new File on each call; nothing checks that the path still exists.
        return new File(path);
    }

    public String getDateString() {
        // Formatted in the device's default locale and time zone, so the same date can read
        // differently on other devices.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(date));
    }

    public String getSizeString() {
        // Uses the binary units of AppUtils, so a size of 1536 shows as 1.5 KB.
        return AppUtils.getFileLength(size);
    }
}
