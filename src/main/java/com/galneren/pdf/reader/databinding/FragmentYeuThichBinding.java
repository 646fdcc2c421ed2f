/*
 * Binds the fragment_yeu_thich layout, a RelativeLayout root holding a RecyclerView and a no-files
 * TextView, to two public final fields. Both inflate overloads build the tree and call bind. bind
 * looks each view up by ID and returns a binding only when both are present; otherwise it throws a
 * NullPointerException naming the missing ID.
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

public final class FragmentYeuThichBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvListPdfFavorite;

  @NonNull
  public final TextView tvNoFiles;

  private FragmentYeuThichBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvListPdfFavorite, @NonNull TextView tvNoFiles) {
    this.rootView = rootView;
    this.rcvListPdfFavorite = rcvListPdfFavorite;
    this.tvNoFiles = tvNoFiles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYeuThichBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYeuThichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so bind always receives the inflated root even
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_yeu_thich, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYeuThichBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The favourites list is looked up before tvNoFiles, so it is the ID reported when both are
      // missing.
      id = R.id.rcv_list_pdf_favorite;
      RecyclerView rcvListPdfFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rcvListPdfFavorite == null) {
        break missingId;
      }

      id = R.id.tv_no_files;
      TextView tvNoFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFiles == null) {
        break missingId;
      }

      return new FragmentYeuThichBinding((RelativeLayout) rootView, rcvListPdfFavorite, tvNoFiles);
    }
    // id still holds the ID whose lookup returned null, and getResourceName gives its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
