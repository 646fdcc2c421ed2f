/*
 * Holds typed references to the views of the btm_sheet_open_pdf layout. These include the
 * thumbnail, the title and date-size labels, a page count label, the night mode switch and the
 * go-to-page, page-by-page, print and favorite rows. inflate builds the layout and bind finds all
 * eleven children under a LinearLayout root. bind throws with the first missing id, so every field
 * is non-null once a binding exists.
 */
package com.galneren.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galneren.pdf.reader.R;

/**
 * Typed view references for btm_sheet_open_pdf, the options sheet of an open PDF.
 */
public final class BtmSheetOpenPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumbPdfOpenPdf;

  /**
   * A SwitchCompat, so its checked state is read and set through the usual compound-button calls
   * by the code that owns the sheet.
   */
  @NonNull
  public final SwitchCompat switchNightMode;

  @NonNull
  public final TextView tvContPages;

  @NonNull
  public final TextView tvDateSizeOpenPdf;

  @NonNull
  public final TextView tvDayNightModeOpenPdf;

  @NonNull
  public final TextView tvFavOpenPdf;

  @NonNull
  public final TextView tvGoToPageOpenPdf;

  @NonNull
  public final TextView tvPageByPage;

  @NonNull
  public final TextView tvPrintOpenPdf;

  @NonNull
  public final TextView tvTitleOpenPdf;

  /**
   * Typed only as View, so bind accepts any kind of view under the id view_one.
   */
  @NonNull
  public final View viewOne;

  private BtmSheetOpenPdfBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThumbPdfOpenPdf, @NonNull SwitchCompat switchNightMode,
      @NonNull TextView tvContPages, @NonNull TextView tvDateSizeOpenPdf,
      @NonNull TextView tvDayNightModeOpenPdf, @NonNull TextView tvFavOpenPdf,
      @NonNull TextView tvGoToPageOpenPdf, @NonNull TextView tvPageByPage,
      @NonNull TextView tvPrintOpenPdf, @NonNull TextView tvTitleOpenPdf, @NonNull View viewOne) {
    this.rootView = rootView;
    this.ivThumbPdfOpenPdf = ivThumbPdfOpenPdf;
    this.switchNightMode = switchNightMode;
    this.tvContPages = tvContPages;
    this.tvDateSizeOpenPdf = tvDateSizeOpenPdf;
    this.tvDayNightModeOpenPdf = tvDayNightModeOpenPdf;
    this.tvFavOpenPdf = tvFavOpenPdf;
    this.tvGoToPageOpenPdf = tvGoToPageOpenPdf;
    this.tvPageByPage = tvPageByPage;
    this.tvPrintOpenPdf = tvPrintOpenPdf;
    this.tvTitleOpenPdf = tvTitleOpenPdf;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmSheetOpenPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the call returns the sheet's own LinearLayout root. When
   * attaching, the root is added to the parent by hand.
   */
  @NonNull
  public static BtmSheetOpenPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params for the root, and may be null
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.btm_sheet_open_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmSheetOpenPdfBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress. On a miss the break leaves it pointing at that view
    // for the error message after the block.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so with switch_night_mode and
      // view_one both absent the error names switch_night_mode.
      id = R.id.iv_thumb_pdf_open_pdf;
      ImageView ivThumbPdfOpenPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbPdfOpenPdf == null) {
        break missingId;
      }

      id = R.id.switch_night_mode;
      SwitchCompat switchNightMode = ViewBindings.findChildViewById(rootView, id);
      if (switchNightMode == null) {
        break missingId;
      }

      id = R.id.tv_cont_pages;
      TextView tvContPages = ViewBindings.findChildViewById(rootView, id);
      if (tvContPages == null) {
        break missingId;
      }

      id = R.id.tv_date_size_open_pdf;
      TextView tvDateSizeOpenPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSizeOpenPdf == null) {
        break missingId;
      }

      id = R.id.tv_day_night_mode_open_pdf;
      TextView tvDayNightModeOpenPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNightModeOpenPdf == null) {
        break missingId;
      }

      id = R.id.tv_fav_open_pdf;
      TextView tvFavOpenPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvFavOpenPdf == null) {
        break missingId;
      }

      id = R.id.tv_go_to_page_open_pdf;
      TextView tvGoToPageOpenPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToPageOpenPdf == null) {
        break missingId;
      }

      id = R.id.tv_page_by_page;
      TextView tvPageByPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPageByPage == null) {
        break missingId;
      }

      id = R.id.tv_print_open_pdf;
      TextView tvPrintOpenPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintOpenPdf == null) {
        break missingId;
      }

      id = R.id.tv_title_open_pdf;
      TextView tvTitleOpenPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOpenPdf == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven lookups pass, so a root of another
      // type fails here with ClassCastException rather than with the missing-view message.
      return new BtmSheetOpenPdfBinding((LinearLayout) rootView, ivThumbPdfOpenPdf, switchNightMode,
          tvContPages, tvDateSizeOpenPdf, tvDayNightModeOpenPdf, tvFavOpenPdf, tvGoToPageOpenPdf,
          tvPageByPage, tvPrintOpenPdf, tvTitleOpenPdf, viewOne);
    }
    // getResourceName gives the package:type/entry form, so a missing print row ends the message
    // in :id/tv_print_open_pdf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
