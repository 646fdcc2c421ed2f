/*
 * Holds typed references to the six text views of the dialog_properties layout, five TextViews and
 * one AppCompatTextView, under a LinearLayout root. Both inflate overloads build the view tree
 * from the layout and pass its root to bind. bind looks up each required view by ID and either
 * builds the holder or throws, so a caller always gets a complete binding. Every field is final
 * and set once in the private constructor, which only bind calls.
 */
package com.galneren.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galneren.pdf.reader.R;

public final class DialogPropertiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogPropertiesDate;

  @NonNull
  public final TextView tvDialogPropertiesName;

  @NonNull
  public final AppCompatTextView tvDialogPropertiesOkie;

  @NonNull
  public final TextView tvDialogPropertiesPath;

  @NonNull
  public final TextView tvDialogPropertiesSize;

  @NonNull
  public final TextView tvDialogPropertiesTitle;

  private DialogPropertiesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogPropertiesDate, @NonNull TextView tvDialogPropertiesName,
      @NonNull AppCompatTextView tvDialogPropertiesOkie, @NonNull TextView tvDialogPropertiesPath,
      @NonNull TextView tvDialogPropertiesSize, @NonNull TextView tvDialogPropertiesTitle) {
    this.rootView = rootView;
    this.tvDialogPropertiesDate = tvDialogPropertiesDate;
    this.tvDialogPropertiesName = tvDialogPropertiesName;
    this.tvDialogPropertiesOkie = tvDialogPropertiesOkie;
    this.tvDialogPropertiesPath = tvDialogPropertiesPath;
    this.tvDialogPropertiesSize = tvDialogPropertiesSize;
    this.tvDialogPropertiesTitle = tvDialogPropertiesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach: parent only supplies layout params, and attaching is
    // done by hand below so bind still gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_properties, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPropertiesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to search for before the lookup. A break therefore
    // leaves id on the first view not found, in the fixed order date, name, okie, path, size,
    // title.
    missingId: {
      id = R.id.tv_dialog_properties__date;
      // findChildViewById searches the root's descendants and skips the root itself, so a root
      // carrying one of these IDs does not satisfy the check.
      TextView tvDialogPropertiesDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPropertiesDate == null) {
        break missingId;
      }

      id = R.id.tv_dialog_properties__name;
      TextView tvDialogPropertiesName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPropertiesName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_properties__okie;
      AppCompatTextView tvDialogPropertiesOkie = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPropertiesOkie == null) {
        break missingId;
      }

      id = R.id.tv_dialog_properties__path;
      TextView tvDialogPropertiesPath = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPropertiesPath == null) {
        break missingId;
      }

      id = R.id.tv_dialog_properties__size;
      TextView tvDialogPropertiesSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPropertiesSize == null) {
        break missingId;
      }

      id = R.id.tv_dialog_properties__title;
      TextView tvDialogPropertiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPropertiesTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups succeed, so a root of another type
      // fails here with ClassCastException and not with the missing-view error.
      return new DialogPropertiesBinding((LinearLayout) rootView, tvDialogPropertiesDate,
          tvDialogPropertiesName, tvDialogPropertiesOkie, tvDialogPropertiesPath,
          tvDialogPropertiesSize, tvDialogPropertiesTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable entry such as the title view's name when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
