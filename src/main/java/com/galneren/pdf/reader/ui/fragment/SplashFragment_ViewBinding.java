/*
 * Fills SplashFragment's single bound view from an inflated layout and sets it back to null on
 * unbind.
 */
package com.galneren.pdf.reader.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneren.pdf.reader.R;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    // Throws with the field name when the layout lacks the id or the view is not an ImageView.
    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_backdround_splash, "field 'ivSplash'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSplash = null;
  }
}
