/*
 * Gives the app one shared entry to the PDF table. getInstance opens the Room database once. Write
 * methods queue DAO calls on a background executor and return at once. Read methods pass the DAO's
 * LiveData through unchanged, so callers see their writes by observing those.
 */
package com.galneren.pdf.reader.database;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.galneren.pdf.reader.model.PdfEntityModel;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's store of PDF files, keyed by path. Writes run in order on one background thread;
 * reads are Room LiveData that update whenever the table changes.
 */
public class PdfRepository {
    /**
     * One per process. getInstance is synchronized so two threads cannot open two databases.
     */
    private static PdfRepository instance;

    private final PdfDao pdfDao;
    /**
     * A single thread, so writes apply in call order: insertOrUpdate followed by updatePDF for the
     * same path leaves the favorite set by updatePDF.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    private PdfRepository(Context context) {
        // Built from the application context, so the lasting singleton holds no activity.
        pdfDao = Room.databaseBuilder(context.getApplicationContext(), PdfDatabase.class, "pdf_reader.db")
                .build()
                .pdfDao();
    }

    public static synchronized PdfRepository getInstance(Context context) {
        if (instance == null) {
            instance = new PdfRepository(context);
        }
        return instance;
    }

    /**
     * Replaces a stored row whole, favorite flag included, unlike insertOrUpdate.
     */
    public void insertPdfFile(PdfEntityModel pdfEntityModel) {
        executor.execute(() -> pdfDao.insert(pdfEntityModel));
    }

    /**
     * Stores recent, updateAt and page for the path, keeping the stored favorite flag.
     */
    public void insertOrUpdate(PdfEntityModel pdfEntityModel) {
        executor.execute(() -> pdfDao.insertOrUpdate(pdfEntityModel));
    }

    public void insertListPdfFile(List<PdfEntityModel> pdfEntityModels) {
        executor.execute(() -> pdfDao.insertAll(pdfEntityModels));
    }

    /**
     * Changes only the favorite column. An unknown path changes nothing.
     */
    public void updatePDF(String path, int favorite) {
        executor.execute(() -> pdfDao.updateFavorite(path, favorite));
    }

    public void updatePath(String oldPath, String newPath, String newName) {
        executor.execute(() -> pdfDao.updatePath(oldPath, newPath, newName));
    }

    public void deleteFileById(String path) {
        executor.execute(() -> pdfDao.delete(path));
    }

    public void deleteAll() {
        executor.execute(pdfDao::deleteAll);
    }

    /**
     * Emits null while no row has this path.
     */
    public LiveData<PdfEntityModel> getPdfFileByPath(String path) {
        return pdfDao.getByPath(path);
    }

    public LiveData<List<PdfEntityModel>> getRecentPDF(int recent) {
        return pdfDao.getRecent(recent);
    }

    public LiveData<List<PdfEntityModel>> getFavoritePDF(int favorite) {
        return pdfDao.getFavorite(favorite);
    }
}
