/*
 * Fills the four view fields of a PDF list row holder by resource id, and later clears them.
 * findRequiredViewAsType throws if a required view is missing or has the wrong type. unbind works
 * once per binding, and a second call throws IllegalStateException.
 */
package com.galneren.pdf.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneren.pdf.reader.R;

public class AllPDFAdapter$PDFViewHolder_ViewBinding implements Unbinder {
  private AllPDFAdapter.PDFViewHolder target;

  @UiThread
  public AllPDFAdapter$PDFViewHolder_ViewBinding(AllPDFAdapter.PDFViewHolder target, View source) {
    this.target = target;

    target.nameFile = Utils.findRequiredViewAsType(source, R.id.tv_name_file, "field 'nameFile'", TextView.class);
    target.dateFile = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateFile'", TextView.class);
    target.sizeFile = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'sizeFile'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPDFAdapter.PDFViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeated unbind is caught by the
    // null check above.
    this.target = null;

    target.nameFile = null;
    target.dateFile = null;
    target.sizeFile = null;
    target.ivMore = null;
  }
}
