/*
 * Gives typed access to the fourteen views of the act_order_pay layout, which sits inside a
 * NestedScrollView root. Callers get an instance through inflate, which builds the layout and
 * delegates to bind, or by calling bind on an existing tree. bind looks the views up in field
 * order and builds the binding only when all fourteen are present. Otherwise it throws with the
 * resource name of the first missing id.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class ActOrderPayBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the tree to NestedScrollView, so a layout with another root
   * type fails there.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MediumTextView btnPay;

  @NonNull
  public final ImageView imgChooseWallet;

  @NonNull
  public final ImageView imgChooseWx;

  @NonNull
  public final ImageView imgChooseZfb;

  @NonNull
  public final ImageView imgWallet;

  @NonNull
  public final ImageView imgWx;

  @NonNull
  public final ImageView imgZfb;

  @NonNull
  public final MediumTextView textEndMinutes;

  @NonNull
  public final MediumTextView textEndTime;

  @NonNull
  public final BoldTextView textPayPrice;

  /**
   * Fully qualified because the imported MediumTextView comes from com.wt.weiutils.assets. This
   * one view uses the same-named class from the library font package.
   */
  @NonNull
  public final com.valtavia.library.weight.font.MediumTextView textWallet;

  @NonNull
  public final LinearLayout walletLayout;

  @NonNull
  public final RelativeLayout wxLayout;

  @NonNull
  public final RelativeLayout zfbLayout;

  /**
   * Private, so every instance comes from bind with all fourteen views already checked as
   * non-null.
   */
  private ActOrderPayBinding(@NonNull NestedScrollView rootView, @NonNull MediumTextView btnPay,
      @NonNull ImageView imgChooseWallet, @NonNull ImageView imgChooseWx,
      @NonNull ImageView imgChooseZfb, @NonNull ImageView imgWallet, @NonNull ImageView imgWx,
      @NonNull ImageView imgZfb, @NonNull MediumTextView textEndMinutes,
      @NonNull MediumTextView textEndTime, @NonNull BoldTextView textPayPrice,
      @NonNull com.valtavia.library.weight.font.MediumTextView textWallet, @NonNull LinearLayout walletLayout,
      @NonNull RelativeLayout wxLayout, @NonNull RelativeLayout zfbLayout) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.imgChooseWallet = imgChooseWallet;
    this.imgChooseWx = imgChooseWx;
    this.imgChooseZfb = imgChooseZfb;
    this.imgWallet = imgWallet;
    this.imgWx = imgWx;
    this.imgZfb = imgZfb;
    this.textEndMinutes = textEndMinutes;
    this.textEndTime = textEndTime;
    this.textPayPrice = textPayPrice;
    this.textWallet = textWallet;
    this.walletLayout = walletLayout;
    this.wxLayout = wxLayout;
    this.zfbLayout = zfbLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root. parent still
    // supplies the root's layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.act_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrderPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order affects only which id gets reported. id is overwritten before each search, so when a
      // search fails it names that view and the later views are never searched.
      id = R.id.btnPay;
      MediumTextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.imgChooseWallet;
      ImageView imgChooseWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgChooseWallet == null) {
        break missingId;
      }

      id = R.id.imgChooseWx;
      ImageView imgChooseWx = ViewBindings.findChildViewById(rootView, id);
      if (imgChooseWx == null) {
        break missingId;
      }

      id = R.id.imgChooseZfb;
      ImageView imgChooseZfb = ViewBindings.findChildViewById(rootView, id);
      if (imgChooseZfb == null) {
        break missingId;
      }

      // Field names drop the underscores of their ids (img_wallet becomes imgWallet). When
      // matching the layout XML, search by these ids rather than by the field names.
      id = R.id.img_wallet;
      ImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      id = R.id.img_wx;
      ImageView imgWx = ViewBindings.findChildViewById(rootView, id);
      if (imgWx == null) {
        break missingId;
      }

      id = R.id.img_zfb;
      ImageView imgZfb = ViewBindings.findChildViewById(rootView, id);
      if (imgZfb == null) {
        break missingId;
      }

      id = R.id.textEndMinutes;
      MediumTextView textEndMinutes = ViewBindings.findChildViewById(rootView, id);
      if (textEndMinutes == null) {
        break missingId;
      }

      id = R.id.textEndTime;
      MediumTextView textEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textEndTime == null) {
        break missingId;
      }

      id = R.id.textPayPrice;
      BoldTextView textPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPayPrice == null) {
        break missingId;
      }

      id = R.id.textWallet;
      // The view under textWallet must be the library font class. The same-named weiutils class
      // would fail with ClassCastException here.
      com.valtavia.library.weight.font.MediumTextView textWallet = ViewBindings.findChildViewById(rootView, id);
      if (textWallet == null) {
        break missingId;
      }

      id = R.id.walletLayout;
      LinearLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      id = R.id.wxLayout;
      RelativeLayout wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.zfbLayout;
      RelativeLayout zfbLayout = ViewBindings.findChildViewById(rootView, id);
      if (zfbLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast assumes the layout root is a
      // NestedScrollView.
      return new ActOrderPayBinding((NestedScrollView) rootView, btnPay, imgChooseWallet,
          imgChooseWx, imgChooseZfb, imgWallet, imgWx, imgZfb, textEndMinutes, textEndTime,
          textPayPrice, textWallet, walletLayout, wxLayout, zfbLayout);
    }
    // Example: if wxLayout is missing, the block is left with id equal to R.id.wxLayout and the
    // message names it. zfbLayout is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
