/*
 * Binds layout_dashboard's views: inflate creates the layout and hands its root to bind, which
 * finds the agree button by id and wraps both in a binding that never changes. Callers keep the
 * binding and read buttonAgree or getRoot from it.
 */
package com.galneren.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galneren.pdf.reader.R;

/**
 * Typed view references for layout_dashboard: the agree button.
 */
public final class LayoutDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAgree;

  private LayoutDashboardBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAgree) {
    this.rootView = rootView;
    this.buttonAgree = buttonAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns the layout's own root, not the
    // parent, while still taking layout params from parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.layout_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_agree;
      Button buttonAgree = ViewBindings.findChildViewById(rootView, id);
      // A missing button jumps past the return to the error path with id still set, so the message
      // can name the resource.
      if (buttonAgree == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new LayoutDashboardBinding((LinearLayout) rootView, buttonAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
