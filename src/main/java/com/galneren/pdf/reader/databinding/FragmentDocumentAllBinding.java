/*
 * Binds the fragment_document_all layout, a NestedScrollView root holding a FrameLayout, a
 * RecyclerView and a no-files TextView, to final fields. inflate builds the tree and hands the
 * root to bind. bind looks up the three children by ID in order, then either constructs the
 * binding or throws an exception naming the first ID it could not find.
 */
package com.galneren.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galneren.pdf.reader.R;

public final class FragmentDocumentAllBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout layoutNativeAds;

  @NonNull
  public final RecyclerView rcvListPdf;

  @NonNull
  public final TextView tvNoFiles;

  private FragmentDocumentAllBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout layoutNativeAds, @NonNull RecyclerView rcvListPdf,
      @NonNull TextView tvNoFiles) {
    this.rootView = rootView;
    this.layoutNativeAds = layoutNativeAds;
    this.rcvListPdf = rcvListPdf;
    this.tvNoFiles = tvNoFiles;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params and the inflater never attaches, so the binding's root
    // is the NestedScrollView and not parent.
    View root = inflater.inflate(R.layout.fragment_document_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is native ads container, list, then no-files text. If the first is
      // missing, the other two are never searched.
      id = R.id.layout_native_ads;
      FrameLayout layoutNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeAds == null) {
        break missingId;
      }

      id = R.id.rcv_list_pdf;
      RecyclerView rcvListPdf = ViewBindings.findChildViewById(rootView, id);
      if (rcvListPdf == null) {
        break missingId;
      }

      id = R.id.tv_no_files;
      TextView tvNoFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFiles == null) {
        break missingId;
      }

      // The NestedScrollView cast is reached only once all three children have been found; a root
      // of another type throws ClassCastException here.
      return new FragmentDocumentAllBinding((NestedScrollView) rootView, layoutNativeAds, rcvListPdf,
          tvNoFiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
