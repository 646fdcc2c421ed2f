/*
 * Shows the device's PDF files in a RecyclerView, loading them once when the view is created
 * through FilesUtils and handing them to updateData, which rebuilds pdfEntities and
 * mItemObjectList and refills the adapter. The sort methods reorder pdfEntities in place, flip
 * their direction flag after each call, and push the new order to the adapter. searchFiles filters
 * pdfEntities into the adapter without changing either list, so the next sort or load replaces the
 * filtered view. ButterKnife binding and adapter creation must happen before loadData, because
 * updateData writes to the bound views and the adapter.
 */
package com.galneren.pdf.reader.ui.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.pdf.reader.R;
import com.galneren.pdf.reader.model.PdfEntityModel;
import com.galneren.pdf.reader.ui.activity.MainActivity;
import com.galneren.pdf.reader.ui.adapter.AllPDFAdapter;
import com.galneren.pdf.reader.utils.FilesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DocumentAllFragment extends Fragment {

    /**
     * Mirrors pdfEntities as plain Objects in the same order; updateData and both sort methods
     * clear and refill it after changing pdfEntities.
     */
    public List<Object> mItemObjectList = new ArrayList<>();
    @BindView(R.id.rcv_list_pdf)
    RecyclerView mListPdf;
    @BindView(R.id.tv_no_files)
    TextView tv_no_files;
    /**
     * Null until the first updateData; after that it holds this fragment's own copy, which the
     * sorts reorder in place.
     */
    public List<PdfEntityModel> pdfEntities;
    @BindView(R.id.layout_native_ads)
    FrameLayout frameLayoutNative;
    /**
     * Direction for the next sortByName call: ascending first, then descending on the second call,
     * and so on, because each sort flips it.
     */
    private boolean isNameAscending = true;
    private boolean isOldestFirst = true;


    private AllPDFAdapter allPdfAdapter;

    public static DocumentAllFragment newInstance() {
        return new DocumentAllFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_document_all, container, false);
        ButterKnife.bind(this, view);
        // The adapter starts empty and must exist before loadData, since updateData calls clear
        // and addAll on it.
        allPdfAdapter = new AllPDFAdapter(getActivity(), new ArrayList<>());
        mListPdf.setAdapter(allPdfAdapter);
        refreshAd();
        loadData();
        setBanner();

        return view;
    }

    private void refreshAd() {
    }

    private void setBanner() {
    }

    private void loadData() {
        // The list goes straight to updateData, which turns a null result into an empty list.
        List<PdfEntityModel> mList = FilesUtils.getPdfFileList(getActivity());
        updateData(mList);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Copying into a fresh list keeps later in-place sorts from reordering the caller's list; a
     * null argument leaves pdfEntities empty.
     */
    private void updateData(List<PdfEntityModel> pdfFiles) {
        pdfEntities = new ArrayList<>();
        if (pdfFiles != null) {
            pdfEntities.addAll(pdfFiles);
        }
        mItemObjectList.clear();
        for (PdfEntityModel object : pdfEntities) {
            mItemObjectList.add(object);
        }
        // With no files, the "no files" text replaces the list; otherwise the list is shown and
        // the text hidden.
        if (pdfEntities.size() == 0) {
            tv_no_files.setVisibility(View.VISIBLE);
            mListPdf.setVisibility(View.GONE);
        } else {
            tv_no_files.setVisibility(View.GONE);
            mListPdf.setVisibility(View.VISIBLE);
        }
        allPdfAdapter.clear();
        allPdfAdapter.addAll(pdfEntities);


    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.frameLayoutNative != null) {
            this.frameLayoutNative.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MainActivity.PERMISSIONS_REQUEST_STORAGE &&
                grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadData();
        }
        loadData();
    }

    /**
     * Stepping i back after a removal re-checks the element that shifted into slot i: for [a,
     * null, null, b], removing at 1 leaves [a, null, b], i returns to 1, and the second null is
     * removed too, giving [a, b].
     */
    public void removeItemNull() {
        for (int i = 0; i < pdfEntities.size(); i++) {
            if (pdfEntities.get(i) == null) {
                pdfEntities.remove(i);
                i--;
            }
        }
    }

    public void sortByName() {
        // mItemObjectList is set at declaration, so it is the pdfEntities check below that skips
        // sorting before any data is loaded.
        if (mItemObjectList == null) {
            return;
        }
        if (pdfEntities != null) {
            Collections.sort(pdfEntities, new Comparator<PdfEntityModel>() {
                @Override
                public int compare(final PdfEntityModel object1, final PdfEntityModel object2) {
                    if (isNameAscending) {
                        // String.compareTo is case-sensitive, so "Zeta" sorts before "alpha" in
                        // ascending order.
                        return object1.getName().compareTo(object2.getName());
                    } else {
                        return  object2.getName().compareTo(object1.getName());
                    }
                }
            });
            isNameAscending = !isNameAscending;
            mItemObjectList.clear();
            for (PdfEntityModel object : pdfEntities) {
                mItemObjectList.add(object);
            }
            allPdfAdapter.clear();
            allPdfAdapter.addAll(pdfEntities);
        }
    }

    public void sortByDate() {
        if (pdfEntities == null) {
            return;
        }

        if (pdfEntities != null) {
            Collections.sort(pdfEntities, new Comparator<PdfEntityModel>() {
                @Override
                public int compare(final PdfEntityModel object1, final PdfEntityModel object2) {
                    if (isOldestFirst) {
                        // Boxing one side lets Long.compareTo order the timestamps; with
                        // isOldestFirst, a file dated 100 comes before one dated 200.
                        return Long.valueOf(object1.getDate()).compareTo(object2.getDate());
                    } else {
                        return Long.valueOf(object2.getDate()).compareTo(object1.getDate());
                    }
                }
            });
            isOldestFirst = !isOldestFirst;
            mItemObjectList.clear();
            for (PdfEntityModel object : pdfEntities) {
                mItemObjectList.add(object);
            }
            allPdfAdapter.clear();
            allPdfAdapter.addAll(pdfEntities);
        }
    }

    /**
     * Matching upper-cases both sides and checks for a substring, so "rep" finds "Report.pdf", and
     * an empty string matches every file; the "no files" text is not shown when nothing matches.
     */
    public void searchFiles(String s) {
        if (frameLayoutNative != null) {
            frameLayoutNative.setVisibility(View.GONE);
        }
        if (pdfEntities == null) {
            return;
        }
        List<PdfEntityModel> listFile = new ArrayList<>();
        for (int i = 0; i < pdfEntities.size(); i++) {
            if (pdfEntities.get(i).getName().toUpperCase().indexOf(s.toUpperCase()) != -1) {
                listFile.add(pdfEntities.get(i));
            }
        }
        allPdfAdapter.clear();
        allPdfAdapter.addAll(listFile);
    }

}
