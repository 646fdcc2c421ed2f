/*
 * Forwards write requests from the UI to PdfRepository: saveAllFile hands over a list for
 * insertion and removeAll asks for every entry to be deleted. It keeps no state besides the
 * repository handle, and MainFactory supplies the Application the constructor needs.
 */
package com.galneren.pdf.reader.ui.mview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galneren.pdf.reader.database.PdfRepository;
import com.galneren.pdf.reader.model.PdfEntityModel;

import java.util.List;

public class MainViewModel extends AndroidViewModel {
    private PdfRepository repository;

    public MainViewModel(Application application) {
        super(application);
        // Obtained through getInstance with the Application, the same way the other view models
        // here get theirs.
        repository = PdfRepository.getInstance(application);
    }

    public void saveAllFile(List<PdfEntityModel> mPdfList) {
        repository.insertListPdfFile(mPdfList);
    }

    public void removeAll() {
        repository.deleteAll();
    }

    public static class MainFactory extends ViewModelProvider.NewInstanceFactory {
        private Application application;

        public MainFactory(Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Always returns a MainViewModel whatever class is asked for; the cast is unchecked.
            return (T) new MainViewModel(application);
        }
    }

}
