/*
 * Dialog that asks for a text entry, with optional callbacks for its two buttons. The positive
 * button hands the field's current text to the listener and the negative one reports a cancel;
 * both then close the dialog. Showing it focuses the field and raises the keyboard, and closing it
 * hides the keyboard again.
 */
package com.galneren.pdf.reader.ui.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.galneren.pdf.reader.base.BaseDialog;
import com.galneren.pdf.reader.base.KeyboardUtils;
import com.galneren.pdf.reader.databinding.DialogInputPageBinding;

public class DialogInputPage extends BaseDialog<DialogInputPageBinding> {
    private OnClickButtonListener mListener;

    public DialogInputPage(@NonNull Context context) {
        super(context);
        initData();
    }

    private void initData() {
        binding.tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional here; without one, either button just closes the
                // dialog.
                if (mListener != null) {
                    mListener.negativeOnClick();
                }
                dismiss();
            }
        });

        binding.tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The raw text is passed as is and may be empty; any check on it is left to
                    // the listener.
                    mListener.positiveOnClick(binding.edtInputName.getText().toString());
                }
                dismiss();
            }
        });
    }

    public void setListener(OnClickButtonListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected DialogInputPageBinding getViewBinding() {
        return DialogInputPageBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    public void show() {
        super.show();
        // Focus the input and open the keyboard after a short delay
        new CountDownTimer(300, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                binding.edtInputName.requestFocus();
                KeyboardUtils.showSoftKeyboard(getContext());
            }
        }.start();
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the dialog closes, using the input field it was opened
        // for.
        KeyboardUtils.hideSoftKeyboard(getContext(), binding.edtInputName);
        super.dismiss();
    }
}
