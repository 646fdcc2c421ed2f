/*
 * Dialog for typing a new file name, prefilled from a PdfEntityModel. The constructor sets nothing
 * up: setPdfEntityModel stores the model, then fills and selects the field, asks for the keyboard
 * and wires both buttons, so it must be called before the dialog is used. OK hands the edited text
 * to the RenameListener and Cancel only closes; both go through dismiss, which hides the keyboard
 * first.
 */
package com.galneren.pdf.reader.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.galneren.pdf.reader.base.BaseDialog;
import com.galneren.pdf.reader.base.KeyboardUtils;
import com.galneren.pdf.reader.databinding.DialogRenameBinding;
import com.galneren.pdf.reader.model.PdfEntityModel;

public class DialogRename extends BaseDialog<DialogRenameBinding> {
    private RenameListener myListener;

    private PdfEntityModel pdfEntityModel;

    public DialogRename(Context context) {
        super(context);
    }

    @Override
    protected DialogRenameBinding getViewBinding() {
        return DialogRenameBinding.inflate(LayoutInflater.from(getContext()));
    }

    public void setMyListener(RenameListener listener) {
        this.myListener = listener;
    }

    public void setPdfEntityModel(PdfEntityModel pdfEntityModel) {
        this.pdfEntityModel = pdfEntityModel;
        // Calling this again resets the text to the new model's name and rewires both buttons.
        initData();
    }

    private void initData() {
        // The model must be non-null here, because getName is called on it directly.
        binding.edtInputName.setText(pdfEntityModel.getName());
        // Selecting all the text lets the first keystroke replace the old name.
        binding.edtInputName.selectAll();
        KeyboardUtils.showSoftKeyboard(getContext());
        binding.tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK reads myListener without a null check, so setMyListener must be called
                // before OK is pressed.
                myListener.onRename(binding.edtInputName.getText().toString());
                dismiss();
            }
        });

    }

    @Override
    public void dismiss() {
        KeyboardUtils.hideSoftKeyboard(getContext(), binding.edtInputName);
        super.dismiss();
    }

    /**
     * Receives the raw field text, untrimmed and possibly empty.
     */
    public interface RenameListener {
        void onRename(String name);
    }
}
