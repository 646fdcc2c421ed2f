/*
 * Room database holding only the pdf_files entity, at schema version 1, with PdfDao as its one
 * access point.
 */
package com.galneren.pdf.reader.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.galneren.pdf.reader.model.PdfEntityModel;

@Database(entities = {PdfEntityModel.class}, version = 1, exportSchema = false)
public abstract class PdfDatabase extends RoomDatabase {
    public abstract PdfDao pdfDao();
}
