/*
 * Binds the dialog_tips_shop layout, a RelativeLayout root with a title, three MediumTextViews and
 * a tips view. inflate passes the inflated root to bind, which looks up five ids in order and
 * builds the binding once all are found. Two different MediumTextView classes are in play: the
 * imported one for tvCancel, tvConfirm and tvKnow, and the com.valtavia.library.weight.font one,
 * written out in full, for tvTips.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class DialogTipsShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldTextView textTipTitle;

  @NonNull
  public final MediumTextView tvCancel;

  @NonNull
  public final MediumTextView tvConfirm;

  @NonNull
  public final MediumTextView tvKnow;

  /**
   * Fully qualified because the simple name MediumTextView already refers to the imported class in
   * this file.
   */
  @NonNull
  public final com.valtavia.library.weight.font.MediumTextView tvTips;

  private DialogTipsShopBinding(@NonNull RelativeLayout rootView, @NonNull BoldTextView textTipTitle,
      @NonNull MediumTextView tvCancel, @NonNull MediumTextView tvConfirm,
      @NonNull MediumTextView tvKnow, @NonNull com.valtavia.library.weight.font.MediumTextView tvTips) {
    this.rootView = rootView;
    this.textTipTitle = textTipTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvKnow = tvKnow;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the returned view equal to the layout root; a true
   * attachToParent then adds it to parent.
   */
  @NonNull
  public static DialogTipsShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tips_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsShopBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.text_tip_title;
      BoldTextView textTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTipTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      MediumTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      MediumTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // tvKnow is required like the others, so a layout without it fails here with tvKnow named in
      // the message.
      id = R.id.tvKnow;
      MediumTextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tvTips;
      // The generic lookup infers the library MediumTextView here, so a view with this id but of
      // another class throws ClassCastException instead of breaking out.
      com.valtavia.library.weight.font.MediumTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogTipsShopBinding((RelativeLayout) rootView, textTipTitle, tvCancel, tvConfirm,
          tvKnow, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
