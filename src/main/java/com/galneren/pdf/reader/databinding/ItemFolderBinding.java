/*
 * Binds the item_folder layout to typed fields: a RelativeLayout root holding an ImageView, a
 * TextView stored as ivName and a nested RelativeLayout. inflate creates the tree and passes it to
 * bind. bind looks up the three views by ID and throws a NullPointerException naming the first one
 * not found.
 */
package com.galneren.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galneren.pdf.reader.R;

public final class ItemFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView ivName;

  /**
   * This is a different object from rootView: findChildViewById skips the root, so layout_folder
   * must sit on a descendant even though both views are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout layoutFolder;

  private ItemFolderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView ivName, @NonNull RelativeLayout layoutFolder) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivName = ivName;
    this.layoutFolder = layoutFolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_folder, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_name;
      TextView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.layout_folder;
      RelativeLayout layoutFolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutFolder == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all three lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new ItemFolderBinding((RelativeLayout) rootView, ivIcon, ivName, layoutFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
