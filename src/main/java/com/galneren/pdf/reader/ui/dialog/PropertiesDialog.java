/*
 * Read-only dialog that lists a document's name, path, date and size, with an OK button that
 * closes it. The constructor does nothing beyond the base class, so setPdfEntityModel must be
 * called with a non-null model before the dialog is shown; it stores the model and fills the
 * labels.
 */
package com.galneren.pdf.reader.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.galneren.pdf.reader.base.BaseDialog;
import com.galneren.pdf.reader.databinding.DialogPropertiesBinding;
import com.galneren.pdf.reader.model.PdfEntityModel;

public class PropertiesDialog extends BaseDialog<DialogPropertiesBinding> {

    private PdfEntityModel pdfEntityModel;

    public PropertiesDialog(Context context) {
        super(context);
    }

    public void setPdfEntityModel(PdfEntityModel pdfEntityModel) {
        this.pdfEntityModel = pdfEntityModel;
        // Each call refreshes all four labels and reassigns the OK listener.
        initData();
    }

    private void initData() {
        // Each label gets its prefix in code, so a name of report.pdf shows as "Name: report.pdf".
        binding.tvDialogPropertiesName.setText("Name: " + pdfEntityModel.getName());
        binding.tvDialogPropertiesPath.setText("Path: " + pdfEntityModel.getPath());
        binding.tvDialogPropertiesDate.setText("Date: " + pdfEntityModel.getDateString());
        binding.tvDialogPropertiesSize.setText("Size: " + pdfEntityModel.getSizeString());
        binding.tvDialogPropertiesOkie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PropertiesDialog.this.dismiss();
            }
        });
    }

    @Override
    protected DialogPropertiesBinding getViewBinding() {
        return DialogPropertiesBinding.inflate(LayoutInflater.from(getContext()));
    }
}
