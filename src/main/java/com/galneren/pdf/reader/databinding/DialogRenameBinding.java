/*
 * Binds the dialog_rename layout, a ConstraintLayout holding an edit text, a TextInputLayout, a
 * title and two AppCompatTextViews, to one final field per view. inflate creates the tree and
 * passes its root to bind. bind resolves every view by ID and throws if any is absent, so a
 * returned binding always has all five references set.
 */
package com.galneren.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.galneren.pdf.reader.R;

public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtInputName;

  @NonNull
  public final TextInputLayout llInputText;

  @NonNull
  public final AppCompatTextView tvNegative;

  @NonNull
  public final AppCompatTextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  private DialogRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtInputName, @NonNull TextInputLayout llInputText,
      @NonNull AppCompatTextView tvNegative, @NonNull AppCompatTextView tvPositive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtInputName = edtInputName;
    this.llInputText = llInputText;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. With a non-null parent, the root takes
   * that parent's layout params even when it is not attached.
   */
  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for all lookups: any null breaks to the code after it,
    // with id still holding the ID of the lookup that failed.
    missingId: {
      id = R.id.edt_input_name;
      // The edit text and the TextInputLayout are found separately, each anywhere under the root,
      // so nesting one inside the other in the layout does not affect this code.
      AppCompatEditText edtInputName = ViewBindings.findChildViewById(rootView, id);
      if (edtInputName == null) {
        break missingId;
      }

      id = R.id.ll_input_text;
      TextInputLayout llInputText = ViewBindings.findChildViewById(rootView, id);
      if (llInputText == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so if the layout's root element becomes another
      // type, bind throws ClassCastException.
      return new DialogRenameBinding((ConstraintLayout) rootView, edtInputName, llInputText,
          tvNegative, tvPositive, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
