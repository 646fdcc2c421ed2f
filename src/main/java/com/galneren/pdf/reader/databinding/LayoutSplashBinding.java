/*
 * Binds layout_splash: inflate creates the layout, and bind finds the splash ImageView under the
 * root by id and wraps it with the root FrameLayout. A layout without that id fails in bind rather
 * than later on first use.
 */
package com.galneren.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galneren.pdf.reader.R;

/**
 * Typed view references for layout_splash: the splash image.
 */
public final class LayoutSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackdroundSplash;

  private LayoutSplashBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackdroundSplash) {
    this.rootView = rootView;
    this.ivBackdroundSplash = ivBackdroundSplash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; passing true would make inflate return the
    // parent itself, which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.layout_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_backdround_splash;
      ImageView ivBackdroundSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivBackdroundSplash == null) {
        // Leaving the labelled block skips the return, and the lookup below turns id into a
        // resource name for the exception message.
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new LayoutSplashBinding((FrameLayout) rootView, ivBackdroundSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
