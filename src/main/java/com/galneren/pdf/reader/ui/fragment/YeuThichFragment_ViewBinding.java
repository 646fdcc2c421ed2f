/*
 * Fills YeuThichFragment's two annotated view fields by looking up their ids in the given view,
 * failing with an error that names the field if a view is missing or of the wrong type. unbind
 * nulls both fields and may run once only; a second call throws IllegalStateException.
 */
package com.galneren.pdf.reader.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneren.pdf.reader.R;

public class YeuThichFragment_ViewBinding implements Unbinder {
  private YeuThichFragment target;

  @UiThread
  public YeuThichFragment_ViewBinding(YeuThichFragment target, View source) {
    this.target = target;

    target.tv_no_files = Utils.findRequiredViewAsType(source, R.id.tv_no_files, "field 'tv_no_files'", TextView.class);
    target.rcv_list_pdf_favorite = Utils.findRequiredViewAsType(source, R.id.rcv_list_pdf_favorite, "field 'rcv_list_pdf_favorite'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YeuThichFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind reaches the throw above.
    this.target = null;

    target.tv_no_files = null;
    target.rcv_list_pdf_favorite = null;
  }
}
