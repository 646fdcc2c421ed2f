/*
 * Fills DocumentAllFragment's three bound view fields from an inflated layout and sets them back
 * to null on unbind.
 */
package com.galneren.pdf.reader.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneren.pdf.reader.R;

public class DocumentAllFragment_ViewBinding implements Unbinder {
  private DocumentAllFragment target;

  public DocumentAllFragment_ViewBinding(DocumentAllFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the layout lacks the id or the
    // view has another type.
    target.mListPdf = Utils.findRequiredViewAsType(source, R.id.rcv_list_pdf, "field 'mListPdf'", RecyclerView.class);
    target.tv_no_files = Utils.findRequiredViewAsType(source, R.id.tv_no_files, "field 'tv_no_files'", TextView.class);
    target.frameLayoutNative = Utils.findRequiredViewAsType(source, R.id.layout_native_ads, "field 'frameLayoutNative'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DocumentAllFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListPdf = null;
    target.tv_no_files = null;
    target.frameLayoutNative = null;
  }
}
