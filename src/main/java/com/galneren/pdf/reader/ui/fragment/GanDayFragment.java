/*
 * Lists PDFs delivered by GanDayViewModel's LiveData; each emission goes to initData, which
 * rebuilds filesHashMap keyed by list position and refills the PdfFavoriteAdapter. Search and both
 * sorts read the map into new lists and never change it, so every sort starts again from the order
 * LiveData delivered, with only the direction flag carried over. The view model is created in
 * onCreateView and observed in onViewCreated against the view lifecycle, so updates stop once the
 * view is destroyed.
 */
package com.galneren.pdf.reader.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.pdf.reader.R;
import com.galneren.pdf.reader.model.PdfEntityModel;
import com.galneren.pdf.reader.ui.adapter.PdfFavoriteAdapter;
import com.galneren.pdf.reader.ui.mview.GanDayViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class GanDayFragment extends Fragment {


    @BindView(R.id.tv_no_files)
    TextView tv_no_files;

    private PdfFavoriteAdapter pdfAdapter;

    @BindView(R.id.rcv_list_pdf_recent) RecyclerView rcv_list_pdf_recent;

    private boolean isNameAscending = true;

    private boolean isOldestFirst = true;


    /**
     * Keys run 0 to size-1, which lets the loops below read it by index; null until the first
     * emission, which search and sort check.
     */
    private HashMap<Integer, PdfEntityModel> filesHashMap;

    public static GanDayFragment newInstance() {
        return new GanDayFragment();
    }

    private GanDayViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gan_day, container, false);
        ButterKnife.bind(this, view);

        // Passing this fragment scopes the view model to it, and RecentFactory receives the
        // application to build it.
        mViewModel = ViewModelProviders.of(this, new GanDayViewModel.RecentFactory(requireActivity().getApplication())).get(GanDayViewModel.class);
        pdfAdapter = new PdfFavoriteAdapter(getActivity(), new ArrayList<>());
        rcv_list_pdf_recent.setAdapter(pdfAdapter);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // LiveData sends its latest value once the view lifecycle becomes active, so initData can
        // run without a new emission.
        mViewModel.getPdfLiveData().observe(getViewLifecycleOwner(), new Observer<List<PdfEntityModel>>() {
            @Override
            public void onChanged(List<PdfEntityModel> listData) {
                initData(listData);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void searchFiles(String s) {
        if (filesHashMap == null) {
            return;
        }

        List<PdfEntityModel> listFile = new ArrayList<>();

        for (int i = 0; i < filesHashMap.size(); i++) {
            // Case-insensitive substring match; an empty query keeps every file.
            if (filesHashMap.get(i).getName().toUpperCase().indexOf(s.toUpperCase()) != -1) {
                listFile.add(filesHashMap.get(i));
            }
        }

        pdfAdapter.clear();
        pdfAdapter.addAll(listFile);

    }
    public void sortByName() {
        if (filesHashMap == null) {
            return;
        }

        // Sorting a copy leaves filesHashMap in delivery order for later search and sort calls.
        List<PdfEntityModel> data = new ArrayList<>();
        for (int i = 0; i < filesHashMap.size(); i++) {
            data.add(filesHashMap.get(i));
        }

        Collections.sort(data, new Comparator<PdfEntityModel>() {
            @Override
            public int compare(final PdfEntityModel object1, final PdfEntityModel object2) {
                if (isNameAscending) {
                    return object1.getName().compareTo(object2.getName());
                } else {
                    return  object2.getName().compareTo(object1.getName());
                }
            }
        });
        // The flag flips after every call, so repeated taps alternate ascending and descending.
        isNameAscending = !isNameAscending;

        pdfAdapter.clear();
        pdfAdapter.addAll(data);
    }

    public void sortByDate() {
        if (filesHashMap == null) {
            return;
        }

        List<PdfEntityModel> data = new ArrayList<>();
        for (int i = 0; i < filesHashMap.size(); i++) {
            data.add(filesHashMap.get(i));
        }

        Collections.sort(data, new Comparator<PdfEntityModel>() {
            @Override
            public int compare(final PdfEntityModel object1, final PdfEntityModel object2) {
                if (isOldestFirst) {
                    return Long.valueOf(object1.getDate()).compareTo(object2.getDate());
                } else {
                    return Long.valueOf(object2.getDate()).compareTo(object1.getDate());
                }
            }
        });
        isOldestFirst = !isOldestFirst;

        pdfAdapter.clear();
        pdfAdapter.addAll(data);
    }


    /**
     * listData must not be null; [a, b, c] becomes {0: a, 1: b, 2: c}, and an empty list shows the
     * "no files" text instead of the list.
     */
    public void initData(List<PdfEntityModel> listData) {
        filesHashMap = new HashMap<>();

        for (int i = 0; i < listData.size(); i++) {
            filesHashMap.put(i, listData.get(i));
        }

        if (listData.size() == 0) {
            tv_no_files.setVisibility(View.VISIBLE);
            rcv_list_pdf_recent.setVisibility(View.GONE);
        } else {
            tv_no_files.setVisibility(View.GONE);
            rcv_list_pdf_recent.setVisibility(View.VISIBLE);
        }

        pdfAdapter.clear();
        pdfAdapter.addAll(listData);
    }
}
