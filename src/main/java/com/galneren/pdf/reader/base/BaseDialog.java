/*
 * Small untitled dialogs built from a view binding, with a shared OnClickButtonListener type for
 * their confirm and cancel actions.
 */
package com.galneren.pdf.reader.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Untitled dialog with a transparent window whose content is the binding root. The binding is
 * made in the constructor, so subclasses can use it right after super(context).
 */
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog {
    protected VB binding;

    public BaseDialog(@NonNull Context context) {
        super(context);
        // Must run before setContentView, since a window feature cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = getViewBinding();
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected abstract VB getViewBinding();

    /**
     * positiveOnClick carries whatever value the dialog hands over, typed only as Object, while
     * negativeOnClick carries nothing.
     */
    public interface OnClickButtonListener {
        void positiveOnClick(Object data);

        void negativeOnClick();
    }
}
