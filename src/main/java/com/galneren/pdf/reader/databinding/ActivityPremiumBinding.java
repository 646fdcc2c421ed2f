/*
 * Holds typed references to the views of the activity_premium layout. inflate builds the layout
 * and bind resolves each of the seven required children by id. A ScrollView root is assumed and is
 * cast only after every child is found.
 */
package com.galneren.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galneren.pdf.reader.R;

/**
 * Typed view references for activity_premium: the three plan cards, their price labels and the
 * close button.
 */
public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The three card fields are plain LinearLayouts, so any click handling is attached by the code
   * that uses the binding.
   */
  @NonNull
  public final LinearLayout cardPremium1;

  @NonNull
  public final LinearLayout cardPremium2;

  @NonNull
  public final LinearLayout cardPremium3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPriceFree;

  private ActivityPremiumBinding(@NonNull ScrollView rootView, @NonNull LinearLayout cardPremium1,
      @NonNull LinearLayout cardPremium2, @NonNull LinearLayout cardPremium3,
      @NonNull ImageView ivClose, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2,
      @NonNull TextView tvPriceFree) {
    this.rootView = rootView;
    this.cardPremium1 = cardPremium1;
    this.cardPremium2 = cardPremium2;
    this.cardPremium3 = cardPremium3;
    this.ivClose = ivClose;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPriceFree = tvPriceFree;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the ScrollView root rather than the parent. The
    // root is then added to the parent by hand when asked.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the lookup in progress, so the code after the labelled block can name the view
   * that broke out.
   */
  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so with tv_price_1 and
      // tv_price_free both absent the error names tv_price_1.
      id = R.id.card_premium_1;
      LinearLayout cardPremium1 = ViewBindings.findChildViewById(rootView, id);
      if (cardPremium1 == null) {
        break missingId;
      }

      id = R.id.card_premium_2;
      LinearLayout cardPremium2 = ViewBindings.findChildViewById(rootView, id);
      if (cardPremium2 == null) {
        break missingId;
      }

      id = R.id.card_premium_3;
      LinearLayout cardPremium3 = ViewBindings.findChildViewById(rootView, id);
      if (cardPremium3 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_price_1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price_2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_price_free;
      TextView tvPriceFree = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFree == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all seven lookups have passed, so a root
      // of another type throws ClassCastException rather than the missing-view error.
      return new ActivityPremiumBinding((ScrollView) rootView, cardPremium1, cardPremium2,
          cardPremium3, ivClose, tvPrice1, tvPrice2, tvPriceFree);
    }
    // getResourceName gives the package:type/entry form, so a missing close button ends the
    // message in :id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
