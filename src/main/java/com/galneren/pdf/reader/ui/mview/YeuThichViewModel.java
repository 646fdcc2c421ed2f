/*
 * Holds the LiveData list that PdfRepository returns for getFavoritePDF(1), fetched once in the
 * constructor. YeuThichFragment observes it through getPdfLiveData and rebuilds its list on each
 * emission. FavoriteFactory passes in the Application the constructor needs.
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

public class YeuThichViewModel extends AndroidViewModel {
    private LiveData<List<PdfEntityModel>> pdfLiveData = new MutableLiveData<>();
    private PdfRepository repository;

    public YeuThichViewModel(@NonNull Application application) {
        super(application);
        repository = PdfRepository.getInstance(application);
        // Replaces the empty MutableLiveData placeholder before any caller can see it, so
        // observers always get the repository's LiveData.
        pdfLiveData = repository.getFavoritePDF(1);
    }

    public LiveData<List<PdfEntityModel>> getPdfLiveData() {
        return pdfLiveData;
    }

    public static class FavoriteFactory extends ViewModelProvider.NewInstanceFactory {
        private Application application;

        public FavoriteFactory(Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Always builds a YeuThichViewModel regardless of modelClass; the cast is unchecked.
            return (T) new YeuThichViewModel(application);
        }
    }
}
