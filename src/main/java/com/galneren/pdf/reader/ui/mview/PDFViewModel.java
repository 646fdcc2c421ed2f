/*
 * Gives a screen one PDF entry, looked up by path, plus the repository's write calls. loadPDF must
 * run before anyone observes getPdfFile, because it replaces the pdf field with the repository's
 * LiveData for that path. An observer attached earlier keeps the initial MediatorLiveData, which
 * has no sources here and so never emits. saveOrUpdateFile, saveFile and updateFavorite pass
 * straight to PdfRepository.
 */
package com.galneren.pdf.reader.ui.mview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galneren.pdf.reader.database.PdfRepository;
import com.galneren.pdf.reader.model.PdfEntityModel;

public class PDFViewModel extends AndroidViewModel {
    private LiveData<PdfEntityModel> pdf = new MediatorLiveData<>();
    private PdfRepository repository;

    public PDFViewModel(Application application) {
        super(application);
        repository = PdfRepository.getInstance(application);
    }

    public void loadPDF(String path) {
        // Each call swaps in a new LiveData object instead of changing a value inside the old one,
        // so existing observers are not moved over.
        pdf = repository.getPdfFileByPath(path);
    }

    public LiveData<PdfEntityModel> getPdfFile() {
        return pdf;
    }

    public void saveOrUpdateFile(PdfEntityModel pdfEntityModel) {
        repository.insertOrUpdate(pdfEntityModel);
    }

    public void saveFile(PdfEntityModel pdfEntityModel) {
        repository.insertPdfFile(pdfEntityModel);
    }

    public void updateFavorite(String path) {
        // The path picks the entry; the 1 is passed through unchanged to updatePDF.
        repository.updatePDF(path, 1);
    }

    public static class PDFFactory extends ViewModelProvider.NewInstanceFactory {
        private Application application;

        public PDFFactory(Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds a PDFViewModel through an unchecked cast.
            return (T) new PDFViewModel(application);
        }
    }
}
