/*
 * Plain class holding a log tag, a PDF record, a favourite flag and a view model, with no methods.
 */
package com.galneren.pdf.reader.ui.activity;

import com.galneren.pdf.reader.model.PdfEntityModel;
import com.galneren.pdf.reader.ui.mview.PDFViewModel;

public class ShowPdfActivity {

    String TAG = "ShowPdfActivity";
    private PdfEntityModel mPDF = null;
    private boolean isFavorite;
    private PDFViewModel mViewModel;
}
