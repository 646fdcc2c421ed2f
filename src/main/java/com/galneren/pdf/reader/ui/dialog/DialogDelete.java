/*
 * Confirmation dialog for deleting a file. The negative button just closes it, and the positive
 * button calls DeleteListener.delete and then closes it. Its layout comes from the view binding
 * that getViewBinding inflates.
 */
package com.galneren.pdf.reader.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.galneren.pdf.reader.base.BaseDialog;
import com.galneren.pdf.reader.databinding.DialogDeleteBinding;

public class DialogDelete extends BaseDialog<DialogDeleteBinding> {
    private DeleteListener myListener;

    public DialogDelete(@NonNull Context context) {
        super(context);
        // Handlers are attached in the constructor, once the binding exists. setMyListener must
        // be called before the positive button is tapped, since it is not null-checked.
        initData();
    }

    @Override
    protected DialogDeleteBinding getViewBinding() {
        return DialogDeleteBinding.inflate(LayoutInflater.from(getContext()));
    }

    public void setMyListener(DeleteListener myListener) {
        this.myListener = myListener;
    }

    private void initData() {
        binding.tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so any toast or list change it makes happens
                // while the dialog is still open.
                myListener.delete();
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Implemented by the caller to carry out the actual deletion.
     */
    public interface DeleteListener {
        void delete();
    }
}
