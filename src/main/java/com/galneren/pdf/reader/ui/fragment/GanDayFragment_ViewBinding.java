/*
 * Fills GanDayFragment's two bound view fields from an inflated layout and sets them back to null
 * on unbind.
 */
package com.galneren.pdf.reader.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneren.pdf.reader.R;

public class GanDayFragment_ViewBinding implements Unbinder {
  private GanDayFragment target;

  public GanDayFragment_ViewBinding(GanDayFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup throw with the field name in the message.
    target.tv_no_files = Utils.findRequiredViewAsType(source, R.id.tv_no_files, "field 'tv_no_files'", TextView.class);
    target.rcv_list_pdf_recent = Utils.findRequiredViewAsType(source, R.id.rcv_list_pdf_recent, "field 'rcv_list_pdf_recent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GanDayFragment target = this.target;
    // Nulling target before clearing makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_files = null;
    target.rcv_list_pdf_recent = null;
  }
}
