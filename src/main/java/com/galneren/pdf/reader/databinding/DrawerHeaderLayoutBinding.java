/*
 * Binds the drawer_header_layout tree to typed fields: a LinearLayout root holding a premium
 * image, a premium ConstraintLayout and two ImageViews. inflate turns the layout into views and
 * passes the root to bind. bind finds each child by ID and reuses the root itself as navHeader
 * before constructing the binding. Any missing child ends in a NullPointerException that names its
 * ID.
 */
package com.galneren.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galneren.pdf.reader.R;

/**
 * getRoot and navHeader return the same LinearLayout object, so a change made through either one
 * affects a single view.
 */
public final class DrawerHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icPremium;

  @NonNull
  public final ConstraintLayout layoutPremium;

  @NonNull
  public final LinearLayout navHeader;

  @NonNull
  public final ImageView navHeaderIcon;

  @NonNull
  public final ImageView navHeaderText;

  private DrawerHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icPremium, @NonNull ConstraintLayout layoutPremium,
      @NonNull LinearLayout navHeader, @NonNull ImageView navHeaderIcon,
      @NonNull ImageView navHeaderText) {
    this.rootView = rootView;
    this.icPremium = icPremium;
    this.layoutPremium = layoutPremium;
    this.navHeader = navHeader;
    this.navHeaderIcon = navHeaderIcon;
    this.navHeaderText = navHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_premium;
      AppCompatImageView icPremium = ViewBindings.findChildViewById(rootView, id);
      if (icPremium == null) {
        break missingId;
      }

      id = R.id.layout_premium;
      ConstraintLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      // The root view itself is the nav header.
      LinearLayout navHeader = (LinearLayout) rootView;

      id = R.id.nav_header_icon;
      ImageView navHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderIcon == null) {
        break missingId;
      }

      id = R.id.nav_header_text;
      // navHeaderText is typed ImageView, so the view with this ID must be an ImageView or a
      // subclass; otherwise the assignment fails with ClassCastException at runtime.
      ImageView navHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderText == null) {
        break missingId;
      }

      return new DrawerHeaderLayoutBinding((LinearLayout) rootView, icPremium, layoutPremium,
          navHeader, navHeaderIcon, navHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
