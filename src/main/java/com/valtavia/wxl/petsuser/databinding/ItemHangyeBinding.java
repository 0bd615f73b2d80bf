/*
 * Inflates or wraps the item_hangye layout and keeps typed references to its LinearLayout root and
 * nine required children: two ImageViews, one RegularTextView and six MediumTextViews. Each
 * inflate overload hands its root to bind, the only caller of the private constructor. bind
 * resolves the children one at a time in the order its steps are written. It stops at the first
 * absent id and throws a NullPointerException naming it, so a returned binding never holds a null
 * view.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;
import com.wt.weiutils.assets.RegularTextView;

public final class ItemHangyeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is separate from the nine child fields
   * below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageFuzhi;

  @NonNull
  public final ImageView imagePhone;

  @NonNull
  public final RegularTextView textAddress;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textName;

  @NonNull
  public final MediumTextView textTips;

  @NonNull
  public final MediumTextView textUserMobile;

  @NonNull
  public final MediumTextView textUserName;

  @NonNull
  public final MediumTextView textYes;

  /**
   * Takes the root plus the nine children in the order bind resolves them. Argument order must
   * match the intended fields, because several share the MediumTextView type and a swap would
   * still compile.
   */
  private ItemHangyeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageFuzhi,
      @NonNull ImageView imagePhone, @NonNull RegularTextView textAddress,
      @NonNull MediumTextView textContent, @NonNull MediumTextView textName,
      @NonNull MediumTextView textTips, @NonNull MediumTextView textUserMobile,
      @NonNull MediumTextView textUserName, @NonNull MediumTextView textYes) {
    this.rootView = rootView;
    this.imageFuzhi = imageFuzhi;
    this.imagePhone = imagePhone;
    this.textAddress = textAddress;
    this.textContent = textContent;
    this.textName = textName;
    this.textTips = textTips;
    this.textUserMobile = textUserMobile;
    this.textUserName = textUserName;
    this.textYes = textYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHangyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHangyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root take layout params from it even when it is not
    // attached; only the addView step attaches it.
    View root = inflater.inflate(R.layout.item_hangye, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHangyeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves the failing id behind. For example,
      // if image_fuzhi and image_phone resolve but text_address does not, the six later lookups
      // are skipped.
      id = R.id.image_fuzhi;
      ImageView imageFuzhi = ViewBindings.findChildViewById(rootView, id);
      if (imageFuzhi == null) {
        break missingId;
      }

      id = R.id.image_phone;
      ImageView imagePhone = ViewBindings.findChildViewById(rootView, id);
      if (imagePhone == null) {
        break missingId;
      }

      id = R.id.text_address;
      RegularTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_content;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_name;
      MediumTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_tips;
      MediumTextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.text_user_mobile;
      MediumTextView textUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (textUserMobile == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      MediumTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.text_yes;
      MediumTextView textYes = ViewBindings.findChildViewById(rootView, id);
      if (textYes == null) {
        break missingId;
      }

      // Every local is non-null here. The cast assumes the layout root is a LinearLayout and
      // throws ClassCastException otherwise.
      return new ItemHangyeBinding((LinearLayout) rootView, imageFuzhi, imagePhone, textAddress,
          textContent, textName, textTips, textUserMobile, textUserName, textYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
