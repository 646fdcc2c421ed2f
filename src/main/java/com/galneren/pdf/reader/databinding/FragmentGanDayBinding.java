/*
 * Binds the fragment_gan_day layout, a RelativeLayout root holding a RecyclerView and a no-files
 * TextView, to two public final fields. inflate creates the views, and bind resolves both by ID. A
 * binding is returned only when both views exist; otherwise bind throws a NullPointerException
 * naming the missing one.
 */
package com.galneren.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galneren.pdf.reader.R;

public final class FragmentGanDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvListPdfRecent;

  @NonNull
  public final TextView tvNoFiles;

  private FragmentGanDayBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvListPdfRecent, @NonNull TextView tvNoFiles) {
    this.rootView = rootView;
    this.rcvListPdfRecent = rcvListPdfRecent;
    this.tvNoFiles = tvNoFiles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGanDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params by this
    // call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGanDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gan_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGanDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rcv_list_pdf_recent is checked first, so if both views are missing, the exception names
      // this ID.
      id = R.id.rcv_list_pdf_recent;
      RecyclerView rcvListPdfRecent = ViewBindings.findChildViewById(rootView, id);
      if (rcvListPdfRecent == null) {
        break missingId;
      }

      id = R.id.tv_no_files;
      TextView tvNoFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFiles == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or a subclass; any other type fails this cast with
      // ClassCastException.
      return new FragmentGanDayBinding((RelativeLayout) rootView, rcvListPdfRecent, tvNoFiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
