/*
 * Shows the PDF entries from YeuThichViewModel's LiveData in a RecyclerView, and swaps in a text
 * view when that list is empty. Each emission goes through initData, which rebuilds filesMap as an
 * index-keyed copy of the list and refills PdfFavoriteAdapter. searchFiles, sortByName and
 * sortByDate read that map rather than the adapter, so each starts from the full latest list. All
 * three return early until the first emission has arrived. Each sort flips its direction flag
 * after use, so repeated calls alternate the order.
 */
package com.galneren.pdf.reader.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.pdf.reader.R;
import com.galneren.pdf.reader.model.PdfEntityModel;
import com.galneren.pdf.reader.ui.adapter.PdfFavoriteAdapter;
import com.galneren.pdf.reader.ui.mview.YeuThichViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class YeuThichFragment extends Fragment {

    private YeuThichViewModel mViewModel;

    @BindView(R.id.tv_no_files) TextView tv_no_files;
    @BindView(R.id.rcv_list_pdf_favorite) RecyclerView rcv_list_pdf_favorite;

    private PdfFavoriteAdapter pdfAdapter;
    /**
     * Keys run 0..n-1 in the order of the latest emitted list, which lets the other methods walk
     * it with a plain index loop; null until initData first runs.
     */
    private HashMap<Integer, PdfEntityModel> filesMap;
    /**
     * Direction for the next sortByName call: the first call sorts A to Z, the second Z to A, and
     * so on.
     */
    private boolean isNameAscending = true;
    /**
     * Direction for the next sortByDate call: the first call puts the smallest getDate value
     * first, the next call the largest.
     */
    private boolean isOldestFirst = true;

    public static YeuThichFragment newInstance() {
        return new YeuThichFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yeu_thich, container, false);
        ButterKnife.bind(this, view);
        // The factory is needed because the view model's constructor takes the Application, which
        // the default factory cannot pass.
        mViewModel = ViewModelProviders.of(this, new YeuThichViewModel.FavoriteFactory(requireActivity().getApplication())).get(YeuThichViewModel.class);
        // Starts empty; rows arrive only through the observer set up in onViewCreated.
        pdfAdapter = new PdfFavoriteAdapter(getActivity(), new ArrayList<>());
        rcv_list_pdf_favorite.setAdapter(pdfAdapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // bound views are not touched after that.
        mViewModel.getPdfLiveData().observe(getViewLifecycleOwner(), new Observer<List<PdfEntityModel>>() {
            @Override
            public void onChanged(List<PdfEntityModel> pdfEntities) {
                initData(pdfEntities);
            }
        });
    }

    public void searchFiles(String query) {
        if (filesMap == null) return;
        List<PdfEntityModel> list = new ArrayList<>();
        for (int i = 0; i < filesMap.size(); i++) {
            // Case-insensitive substring match: query "ab" matches "Lab.pdf" because both sides
            // are uppercased, and an empty query matches every entry.
            if (filesMap.get(i).getName().toUpperCase().indexOf(query.toUpperCase()) != -1) {
                list.add(filesMap.get(i));
            }
        }
        // Replaces only the shown rows; filesMap keeps the full list, so a later search or sort
        // starts from everything again.
        pdfAdapter.clear();
        pdfAdapter.addAll(list);
    }

    public void sortByName() {
        if (filesMap == null) return;
        List<PdfEntityModel> list = new ArrayList<>();
        for (int i = 0; i < filesMap.size(); i++) {
            list.add(filesMap.get(i));
        }
        Collections.sort(list, new Comparator<PdfEntityModel>() {
            @Override
            public int compare(PdfEntityModel object1, PdfEntityModel object2) {
                // String.compareTo is case-sensitive, so in ascending order "Zeta" comes before
                // "alpha".
                if (isNameAscending) return object1.getName().compareTo(object2.getName());
                else return object2.getName().compareTo(object1.getName());
            }
        });
        // Flipped after sorting, so this call used the old direction and the next call uses the
        // opposite one.
        isNameAscending = !isNameAscending;
        pdfAdapter.clear();
        pdfAdapter.addAll(list);
    }

    public void sortByDate() {
        if (filesMap == null) return;
        List<PdfEntityModel> list = new ArrayList<>();
        for (int i = 0; i < filesMap.size(); i++) {
            list.add(filesMap.get(i));
        }
        Collections.sort(list, new Comparator<PdfEntityModel>() {
            public int compare(PdfEntityModel object1, PdfEntityModel object2) {
                // The long values are compared through Long.compareTo rather than by subtraction,
                // so large gaps between dates cannot overflow the int result.
                if (isOldestFirst) return Long.valueOf(object1.getDate()).compareTo(object2.getDate());
                else return Long.valueOf(object2.getDate()).compareTo(object1.getDate());

            }
        });
        isOldestFirst = !isOldestFirst;
        pdfAdapter.clear();
        pdfAdapter.addAll(list);
    }

    public void initData(List<PdfEntityModel> pdfEntities) {
        // A fresh map each time, so entries from an earlier, longer emission do not linger.
        filesMap = new HashMap<>();
        for (int i = 0; i<pdfEntities.size(); i++) {
            filesMap.put(i, pdfEntities.get(i));
        }

        // Only this path toggles the empty-state text; searching or sorting down to no rows leaves
        // it hidden.
        if (pdfEntities.size() == 0) {
            tv_no_files.setVisibility(View.VISIBLE);
            rcv_list_pdf_favorite.setVisibility(View.GONE);
        } else {
            tv_no_files.setVisibility(View.GONE);
            rcv_list_pdf_favorite.setVisibility(View.VISIBLE);
        }
        // Shows the list in emitted order, undoing any active search or sort; the sort direction
        // flags are left as they are.
        pdfAdapter.clear();
        pdfAdapter.addAll(pdfEntities);
    }

}
