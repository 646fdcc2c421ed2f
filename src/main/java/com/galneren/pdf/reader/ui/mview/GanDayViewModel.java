/*
 * Holds the LiveData list that PdfRepository returns for getRecentPDF(1), fetched once in the
 * constructor, so every observer of getPdfLiveData shares that one query while the view model
 * lives. RecentFactory is how callers build it, since the constructor needs the Application.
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

public class GanDayViewModel extends AndroidViewModel {
    private LiveData<List<PdfEntityModel>> pdfLiveData = new MutableLiveData<>();
    private PdfRepository repository;

    public GanDayViewModel(@NonNull Application application) {
        super(application);
        repository = PdfRepository.getInstance(application);
        // Replaces the empty MutableLiveData set at the field, so callers always receive the
        // repository's LiveData.
        pdfLiveData = repository.getRecentPDF(1);
    }

    public LiveData<List<PdfEntityModel>> getPdfLiveData() {
        return pdfLiveData;
    }

    public static class RecentFactory extends ViewModelProvider.NewInstanceFactory {
        private Application application;

        public RecentFactory(Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds a GanDayViewModel; the cast is unchecked, so
            // asking for another class fails at the caller.
            return (T) new GanDayViewModel(application);
        }
    }
}
