/*
 * Two-button confirmation dialog laid out from the permission-request binding. The constructor
 * wires both buttons, and each one notifies the optional OnClickButtonListener and then closes the
 * dialog. setListener returns the dialog, so a caller can chain it straight into show.
 */
package com.galneren.pdf.reader.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.galneren.pdf.reader.base.BaseDialog;
import com.galneren.pdf.reader.databinding.DialogRequestPermissionBinding;

public class DialogRequestPermission extends BaseDialog<DialogRequestPermissionBinding> {
    private OnClickButtonListener mListener;

    public DialogRequestPermission(Context context) {
        super(context);
        initData();
    }

    private void initData() {
        binding.tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.negativeOnClick();
                }
                dismiss();
            }
        });

        binding.tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // OK has no text to send here, so the listener receives null as its argument.
                    mListener.positiveOnClick(null);
                }
                dismiss();
            }
        });
    }

    /**
     * Returns this typed as BaseDialog, so a chained call can reach only BaseDialog methods.
     */
    public BaseDialog setListener(OnClickButtonListener mListener) {
        this.mListener = mListener;
        return this;
    }

    @Override
    protected DialogRequestPermissionBinding getViewBinding() {
        return DialogRequestPermissionBinding.inflate(LayoutInflater.from(getContext()));
    }

    /**
     * Only delegates to the base; this dialog does no keyboard handling on show or dismiss.
     */
    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
