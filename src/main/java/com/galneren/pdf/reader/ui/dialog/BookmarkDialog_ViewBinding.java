/*
 * Binds the bookmark dialog's four view fields to views found by id and clears them on unbind. The
 * one-argument constructor searches from the dialog window's decor view, and each lookup fails at
 * once if its view is missing or has a different type.
 */
package com.galneren.pdf.reader.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneren.pdf.reader.R;

public class BookmarkDialog_ViewBinding implements Unbinder {
  private BookmarkDialog target;

  @UiThread
  public BookmarkDialog_ViewBinding(BookmarkDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookmarkDialog_ViewBinding(BookmarkDialog target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.lvBookmark = Utils.findRequiredViewAsType(source, R.id.lv_bookmark, "field 'lvBookmark'", RecyclerView.class);
    target.imBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imBack'", ImageView.class);
    target.tvNoBookmark = Utils.findRequiredViewAsType(source, R.id.tv_no_bookmark, "field 'tvNoBookmark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarkDialog target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the dialog no longer holds its views after unbinding.
    target.tvName = null;
    target.lvBookmark = null;
    target.imBack = null;
    target.tvNoBookmark = null;
  }
}
