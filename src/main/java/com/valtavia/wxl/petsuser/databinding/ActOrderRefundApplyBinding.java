/*
 * Gives typed access to the eleven views of the act_order_refund_apply layout, rooted at a
 * RelativeLayout. inflate builds the tree and passes it to bind. bind searches for each id in turn
 * and constructs the binding only when every view exists. A missing view stops the search and
 * raises an exception naming it.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.library.weight.font.MediumEditView;
import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;

public final class ActOrderRefundApplyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the tree to RelativeLayout, so the layout root must be of that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediumEditView editRemark;

  @NonNull
  public final FlexboxLayout flexPhoto;

  @NonNull
  public final MediumTextView textImgCount;

  @NonNull
  public final MediumTextView textRefundPrice;

  @NonNull
  public final MediumTextView textRefundType;

  @NonNull
  public final MediumTextView textRefundWhy;

  @NonNull
  public final MediumTextView textSubmitApply;

  /**
   * Although named like a text view, this field is an ImageView. The view under text_type must be
   * an image view, or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView textType;

  /**
   * Also an ImageView despite its name. The view under text_why must match that type.
   */
  @NonNull
  public final ImageView textWhy;

  @NonNull
  public final RelativeLayout typeLayout;

  @NonNull
  public final RelativeLayout whyLayout;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActOrderRefundApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull MediumEditView editRemark, @NonNull FlexboxLayout flexPhoto,
      @NonNull MediumTextView textImgCount, @NonNull MediumTextView textRefundPrice,
      @NonNull MediumTextView textRefundType, @NonNull MediumTextView textRefundWhy,
      @NonNull MediumTextView textSubmitApply, @NonNull ImageView textType,
      @NonNull ImageView textWhy, @NonNull RelativeLayout typeLayout,
      @NonNull RelativeLayout whyLayout) {
    this.rootView = rootView;
    this.editRemark = editRemark;
    this.flexPhoto = flexPhoto;
    this.textImgCount = textImgCount;
    this.textRefundPrice = textRefundPrice;
    this.textRefundType = textRefundType;
    this.textRefundWhy = textRefundWhy;
    this.textSubmitApply = textSubmitApply;
    this.textType = textType;
    this.textWhy = textWhy;
    this.typeLayout = typeLayout;
    this.whyLayout = whyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrderRefundApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the returned view the layout root. When attachToParent is true, parent must be
    // non-null because it is used without a check.
    View root = inflater.inflate(R.layout.act_order_refund_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrderRefundApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each search, so a failed search leaves the id of the missing view for the
      // error message, and later views are not searched.
      id = R.id.editRemark;
      MediumEditView editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.flexPhoto;
      FlexboxLayout flexPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flexPhoto == null) {
        break missingId;
      }

      id = R.id.textImgCount;
      MediumTextView textImgCount = ViewBindings.findChildViewById(rootView, id);
      if (textImgCount == null) {
        break missingId;
      }

      id = R.id.textRefundPrice;
      MediumTextView textRefundPrice = ViewBindings.findChildViewById(rootView, id);
      if (textRefundPrice == null) {
        break missingId;
      }

      id = R.id.textRefundType;
      MediumTextView textRefundType = ViewBindings.findChildViewById(rootView, id);
      if (textRefundType == null) {
        break missingId;
      }

      id = R.id.textRefundWhy;
      MediumTextView textRefundWhy = ViewBindings.findChildViewById(rootView, id);
      if (textRefundWhy == null) {
        break missingId;
      }

      id = R.id.textSubmitApply;
      MediumTextView textSubmitApply = ViewBindings.findChildViewById(rootView, id);
      if (textSubmitApply == null) {
        break missingId;
      }

      // The id keeps its underscore while the field drops it and uses camel case, so this id is
      // text_type, not textType.
      id = R.id.text_type;
      ImageView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.text_why;
      ImageView textWhy = ViewBindings.findChildViewById(rootView, id);
      if (textWhy == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      RelativeLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.whyLayout;
      RelativeLayout whyLayout = ViewBindings.findChildViewById(rootView, id);
      if (whyLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActOrderRefundApplyBinding((RelativeLayout) rootView, editRemark, flexPhoto,
          textImgCount, textRefundPrice, textRefundType, textRefundWhy, textSubmitApply, textType,
          textWhy, typeLayout, whyLayout);
    }
    // Example: if typeLayout is absent, id equals R.id.typeLayout here, its resource name goes
    // into the message, and whyLayout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
