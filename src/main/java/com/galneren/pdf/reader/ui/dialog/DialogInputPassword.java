/*
 * Shows a password prompt whose text field and two buttons come from the binding that
 * getViewBinding inflates for the base class. The constructor wires both buttons, so the listener
 * can be set at any time before a tap. Cancel and OK each notify the optional listener and then
 * close the dialog, and OK also passes the typed text. show schedules focusing the field and
 * opening the keyboard for 300 ms later, and dismiss hides the keyboard before the base dismissal
 * runs.
 */
package com.galneren.pdf.reader.ui.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;

import com.galneren.pdf.reader.base.BaseDialog;
import com.galneren.pdf.reader.base.KeyboardUtils;
import com.galneren.pdf.reader.databinding.DialogInputPassBinding;

public class DialogInputPassword extends BaseDialog<DialogInputPassBinding> {
    /**
     * Optional: when it is null the buttons still close the dialog but report nothing.
     */
    private OnClickButtonListener mListener;

    public DialogInputPassword(Context context) {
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
                    // The field is read when OK is tapped, so the listener gets whatever text is
                    // there at that moment, which may be empty.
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
    protected DialogInputPassBinding getViewBinding() {
        return DialogInputPassBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    public void show() {
        super.show();
        // Focus the input and open the keyboard shortly after the dialog appears
        new CountDownTimer(300,300) {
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
        // Runs on every close path, both buttons included, so the keyboard is hidden before the
        // window goes away.
        KeyboardUtils.hideSoftKeyboard(getContext(), binding.edtInputName);
        super.dismiss();
    }
}
