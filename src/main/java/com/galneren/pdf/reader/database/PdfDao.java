/*
 * Room access to the pdf_files table: whole-row inserts that replace on conflict, targeted updates
 * of the reading fields, the favorite flag and the path, deletes, and LiveData reads.
 * insertOrUpdate joins updateReading and insert into one transaction, so a reading either updates
 * the stored row or adds a new one.
 */
package com.galneren.pdf.reader.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.galneren.pdf.reader.model.PdfEntityModel;

import java.util.List;

@Dao
public abstract class PdfDao {

    /**
     * On a key clash the stored row is replaced whole, losing its favorite flag. insertOrUpdate
     * avoids that for readings.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(PdfEntityModel pdfEntityModel);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<PdfEntityModel> pdfEntityModels);

    /**
     * Returns the number of rows changed, so 0 means no row has this path.
     */
    @Query("UPDATE pdf_files SET recent = :recent, updateAt = :updateAt, page = :page WHERE path = :path")
    abstract int updateReading(String path, int recent, long updateAt, long page);

    /**
     * Records a reading. A stored row keeps its other columns, its favorite flag included; an
     * unknown path is inserted whole.
     */
    @Transaction
    public void insertOrUpdate(PdfEntityModel pdfEntityModel) {
        // Runs inside the transaction, so no other write can land between a failed update and the
        // insert.
        if (updateReading(pdfEntityModel.getPath(), pdfEntityModel.getRecent(), pdfEntityModel.getUpdateAt(), pdfEntityModel.getPage()) == 0) {
            insert(pdfEntityModel);
        }
    }

    @Query("UPDATE pdf_files SET favorite = :favorite WHERE path = :path")
    public abstract void updateFavorite(String path, int favorite);

    /**
     * A row already stored under newPath is replaced.
     */
    @Query("UPDATE OR REPLACE pdf_files SET path = :newPath, name = :newName WHERE path = :oldPath")
    public abstract void updatePath(String oldPath, String newPath, String newName);

    /**
     * Deleting a path that is not stored changes nothing.
     */
    @Query("DELETE FROM pdf_files WHERE path = :path")
    public abstract void delete(String path);

    @Query("DELETE FROM pdf_files")
    public abstract void deleteAll();

    @Query("SELECT * FROM pdf_files WHERE path = :path")
    public abstract LiveData<PdfEntityModel> getByPath(String path);

    /**
     * Newest reading first, by updateAt.
     */
    @Query("SELECT * FROM pdf_files WHERE recent = :recent ORDER BY updateAt DESC")
    public abstract LiveData<List<PdfEntityModel>> getRecent(int recent);

    /**
     * There is no ORDER BY, so SQLite gives these rows in no guaranteed order.
     */
    @Query("SELECT * FROM pdf_files WHERE favorite = :favorite")
    public abstract LiveData<List<PdfEntityModel>> getFavorite(int favorite);
}
