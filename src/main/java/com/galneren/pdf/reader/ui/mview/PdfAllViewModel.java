/*
 * Builds a view model that keeps the Application and a PdfRepository handle. DocumentsFactory is
 * the way to create it, because the constructor needs the Application and the default
 * NewInstanceFactory only calls no-argument constructors.
 */
package com.galneren.pdf.reader.ui.mview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galneren.pdf.reader.database.PdfRepository;
import com.galneren.pdf.reader.model.PdfEntityModel;

import java.util.List;

public class PdfAllViewModel extends AndroidViewModel {
    private Application application;
    private LiveData<List<PdfEntityModel>> pdfLiveData = new MutableLiveData<>();
    private PdfRepository repository;

    public PdfAllViewModel(@NonNull Application application) {
        super(application);
        // Kept in addition to the base class's copy, which AndroidViewModel also stores.
        this.application = application;
        repository = PdfRepository.getInstance(application);
    }

    public static class DocumentsFactory extends ViewModelProvider.NewInstanceFactory {
        private Application application;

        public DocumentsFactory(Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and returns a PdfAllViewModel through an unchecked cast, so a
            // request for any other class fails at the caller.
            return (T) new PdfAllViewModel(application);
        }
    }
}
