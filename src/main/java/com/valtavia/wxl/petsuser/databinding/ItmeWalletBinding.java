/*
 * Holds typed references to the three required children of an inflated itme_wallet layout: a
 * BoldTextView price and two MediumTextView fields for time and title. Both inflate overloads end
 * in bind, which looks up text_gold_price, then text_gold_time, then text_gold_title. bind returns
 * a new instance only when all three are found, and otherwise throws naming the first missing ID.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class ItmeWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as BoldTextView, unlike the two MediumTextView fields below. A different class under
   * text_gold_price makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final BoldTextView textGoldPrice;

  @NonNull
  public final MediumTextView textGoldTime;

  @NonNull
  public final MediumTextView textGoldTitle;

  private ItmeWalletBinding(@NonNull LinearLayout rootView,
      @NonNull BoldTextView textGoldPrice, @NonNull MediumTextView textGoldTime,
      @NonNull MediumTextView textGoldTitle) {
    this.rootView = rootView;
    this.textGoldPrice = textGoldPrice;
    this.textGoldTime = textGoldTime;
    this.textGoldTitle = textGoldTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmeWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the view is added below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.itme_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because the checks run in price, time, title order, a layout missing both time and title
    // reports only R.id.text_gold_time; the title is never looked up.
    missingId: {
      id = R.id.text_gold_price;
      BoldTextView textGoldPrice = ViewBindings.findChildViewById(rootView, id);
      if (textGoldPrice == null) {
        break missingId;
      }

      id = R.id.text_gold_time;
      MediumTextView textGoldTime = ViewBindings.findChildViewById(rootView, id);
      if (textGoldTime == null) {
        break missingId;
      }

      id = R.id.text_gold_title;
      MediumTextView textGoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (textGoldTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the layout's root element to be a LinearLayout, or a
      // ClassCastException is thrown.
      return new ItmeWalletBinding((LinearLayout) rootView, textGoldPrice, textGoldTime,
          textGoldTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
