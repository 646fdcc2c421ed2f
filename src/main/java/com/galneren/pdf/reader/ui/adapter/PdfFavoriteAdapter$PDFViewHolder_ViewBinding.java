/*
 * Connects a favorites-list row's holder fields to the views inside its row layout and later
 * releases them. The constructor looks up each view by id under the given root and casts it to the
 * expected widget type, and unbind clears the same fields and can run only once per binding.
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

public class PdfFavoriteAdapter$PDFViewHolder_ViewBinding implements Unbinder {
  private PdfFavoriteAdapter.PDFViewHolder target;

  @UiThread
  public PdfFavoriteAdapter$PDFViewHolder_ViewBinding(PdfFavoriteAdapter.PDFViewHolder target,
      View source) {
    this.target = target;

    target.nameFile = Utils.findRequiredViewAsType(source, R.id.tv_name_file, "field 'nameFile'", TextView.class);
    target.dateFile = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateFile'", TextView.class);
    target.sizeFile = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'sizeFile'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfFavoriteAdapter.PDFViewHolder target = this.target;
    // A second unbind call fails here, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameFile = null;
    target.dateFile = null;
    target.sizeFile = null;
    target.ivMore = null;
  }
}
