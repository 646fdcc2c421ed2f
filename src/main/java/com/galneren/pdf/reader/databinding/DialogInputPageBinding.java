/*
 * Holds typed references to the views of the dialog_input_page layout: a text field and a negative
 * and a positive button under a LinearLayout root. inflate builds the layout and bind looks up the
 * three children in order, throwing with the first missing id. The field's id is edt_input_name,
 * the same id dialog_input_pass uses for its field.
 */
package com.galneren.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galneren.pdf.reader.R;

/**
 * Typed view references for dialog_input_page: the page number field and the two buttons.
 */
public final class DialogInputPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The typed text is read from here by the code that owns the dialog. Nothing in this class
   * checks that it is a number.
   */
  @NonNull
  public final AppCompatEditText edtInputName;

  @NonNull
  public final AppCompatTextView tvNegative;

  @NonNull
  public final AppCompatTextView tvPositive;

  private DialogInputPageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtInputName, @NonNull AppCompatTextView tvNegative,
      @NonNull AppCompatTextView tvPositive) {
    this.rootView = rootView;
    this.edtInputName = edtInputName;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the call returns the dialog's own root rather than the parent. The
   * root is then added to the parent by hand when asked.
   */
  @NonNull
  public static DialogInputPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPageBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so the code after the labelled block can name the
    // view whose lookup broke out.
    int id;
    missingId: {
      // Lookups run field, negative, positive, and stop at the first miss, so with edt_input_name
      // and tv_positive both absent the error names edt_input_name.
      id = R.id.edt_input_name;
      AppCompatEditText edtInputName = ViewBindings.findChildViewById(rootView, id);
      if (edtInputName == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      AppCompatTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      AppCompatTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups pass, so a root of another
      // type fails here with ClassCastException.
      return new DialogInputPageBinding((LinearLayout) rootView, edtInputName, tvNegative,
          tvPositive);
    }
    // getResourceName gives the package:type/entry form, e.g. a message ending in :id/tv_negative
    // when the cancel button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
