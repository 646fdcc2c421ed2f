/*
 * Bottom sheet whose content view is the root of the binding the subclass builds in
 * getViewBinding.
 */
package com.galneren.pdf.reader.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheet<VB extends ViewBinding> extends BottomSheetDialogFragment {
    protected VB binding;

    protected abstract VB getViewBinding();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater and container passed in are not used. The binding is whatever
        // getViewBinding returns, and it is replaced each time the view is created again.
        binding = getViewBinding();
        return binding.getRoot();
    }
}
