/*
 * Binds the ui_order_detail layout, whose root is a RelativeLayout, to one immutable holder of 36
 * child views: LinearLayout and RelativeLayout containers, a FlexboxLayout, a SmartRefreshLayout,
 * two ImageViews and many styled text views. inflate creates the view tree and always routes
 * through bind. bind looks up every child by id in the same order as the constructor parameters,
 * so an instance exists only when all of them were found. Callers read the views through the
 * public final fields and the root through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;
import com.wt.weiutils.assets.RegularTextView;

public final class UiOrderDetailBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout because bind casts the root to that type, and getRoot returns it
   * with that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a MediumTextView rather than an EditText. Code that uses this field must go by that
   * type, not by the field name.
   */
  @NonNull
  public final MediumTextView editRemark;

  @NonNull
  public final FlexboxLayout hotSearch;

  @NonNull
  public final ImageView imageFuzhi;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LinearLayout linearWuliu;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeCloseTime;

  @NonNull
  public final RelativeLayout relativePayTime;

  @NonNull
  public final RelativeLayout relativePayType;

  @NonNull
  public final RelativeLayout relativeSendTime;

  @NonNull
  public final RelativeLayout relativeSuccessTime;

  @NonNull
  public final MediumTextView text1;

  @NonNull
  public final RegularTextView textAddress;

  @NonNull
  public final MediumTextView textCancelOrder;

  @NonNull
  public final MediumTextView textCloseTime;

  /**
   * Unlike the other MediumTextView fields, this one uses the class from
   * com.valtavia.library.weight.font. The layout's view must be an instance of that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final com.valtavia.library.weight.font.MediumTextView textContent;

  @NonNull
  public final MediumTextView textCreateTime;

  @NonNull
  public final MediumTextView textDeleteOrder;

  @NonNull
  public final MediumTextView textFinishTime;

  @NonNull
  public final MediumTextView textGoodsPrice;

  @NonNull
  public final MediumTextView textOrderComment;

  @NonNull
  public final MediumTextView textOrderNumber;

  @NonNull
  public final MediumTextView textOrderPay;

  @NonNull
  public final MediumTextView textOrderSure;

  @NonNull
  public final MediumTextView textPayTime;

  @NonNull
  public final MediumTextView textPayType;

  @NonNull
  public final MediumTextView textSeeComment;

  @NonNull
  public final MediumTextView textSeeWuliu;

  @NonNull
  public final MediumTextView textSendTime;

  @NonNull
  public final MediumTextView textShopName;

  /**
   * textStatus and textTotal use BoldTextView, and textAddress and textUserName use
   * RegularTextView. These field types must stay in step with the classes declared in the layout.
   */
  @NonNull
  public final BoldTextView textStatus;

  @NonNull
  public final BoldTextView textTotal;

  @NonNull
  public final RegularTextView textUserName;

  @NonNull
  public final MediumTextView textYun;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found. The
   * parameters are positional and sorted by field name, and a new view must be inserted at its
   * sorted place here, in the fields and in the call in bind.
   */
  private UiOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MediumTextView editRemark, @NonNull FlexboxLayout hotSearch,
      @NonNull ImageView imageFuzhi, @NonNull ImageView imageRight,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearTop,
      @NonNull LinearLayout linearWuliu, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeCloseTime, @NonNull RelativeLayout relativePayTime,
      @NonNull RelativeLayout relativePayType, @NonNull RelativeLayout relativeSendTime,
      @NonNull RelativeLayout relativeSuccessTime, @NonNull MediumTextView text1,
      @NonNull RegularTextView textAddress, @NonNull MediumTextView textCancelOrder,
      @NonNull MediumTextView textCloseTime,
      @NonNull com.valtavia.library.weight.font.MediumTextView textContent,
      @NonNull MediumTextView textCreateTime, @NonNull MediumTextView textDeleteOrder,
      @NonNull MediumTextView textFinishTime, @NonNull MediumTextView textGoodsPrice,
      @NonNull MediumTextView textOrderComment, @NonNull MediumTextView textOrderNumber,
      @NonNull MediumTextView textOrderPay, @NonNull MediumTextView textOrderSure,
      @NonNull MediumTextView textPayTime, @NonNull MediumTextView textPayType,
      @NonNull MediumTextView textSeeComment, @NonNull MediumTextView textSeeWuliu,
      @NonNull MediumTextView textSendTime, @NonNull MediumTextView textShopName,
      @NonNull BoldTextView textStatus, @NonNull BoldTextView textTotal,
      @NonNull RegularTextView textUserName, @NonNull MediumTextView textYun) {
    // Plain field stores. Because every field is final, the references never change for the life
    // of the binding, although the views themselves stay mutable.
    this.rootView = rootView;
    this.editRemark = editRemark;
    this.hotSearch = hotSearch;
    this.imageFuzhi = imageFuzhi;
    this.imageRight = imageRight;
    this.linearBottom = linearBottom;
    this.linearTop = linearTop;
    this.linearWuliu = linearWuliu;
    this.refreshLayout = refreshLayout;
    this.relativeCloseTime = relativeCloseTime;
    this.relativePayTime = relativePayTime;
    this.relativePayType = relativePayType;
    this.relativeSendTime = relativeSendTime;
    this.relativeSuccessTime = relativeSuccessTime;
    this.text1 = text1;
    this.textAddress = textAddress;
    this.textCancelOrder = textCancelOrder;
    this.textCloseTime = textCloseTime;
    this.textContent = textContent;
    this.textCreateTime = textCreateTime;
    this.textDeleteOrder = textDeleteOrder;
    this.textFinishTime = textFinishTime;
    this.textGoodsPrice = textGoodsPrice;
    this.textOrderComment = textOrderComment;
    this.textOrderNumber = textOrderNumber;
    this.textOrderPay = textOrderPay;
    this.textOrderSure = textOrderSure;
    this.textPayTime = textPayTime;
    this.textPayType = textPayType;
    this.textSeeComment = textSeeComment;
    this.textSeeWuliu = textSeeWuliu;
    this.textSendTime = textSendTime;
    this.textShopName = textShopName;
    this.textStatus = textStatus;
    this.textTotal = textTotal;
    this.textUserName = textUserName;
    this.textYun = textYun;
  }

  /**
   * Returns the same instance on every call: the view passed to bind, which for inflate is the
   * freshly inflated layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root gets no layout params from a container and is left
    // detached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root itself and can be
    // passed to bind, while parent only supplies layout params. When attaching is requested, it is
    // done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so when a lookup returns null and breaks
    // out, id names exactly that view. Nothing built so far escapes, because the found locals are
    // discarded.
    missingId: {
      id = R.id.edit_remark;
      // findChildViewById is generic, so the cast to MediumTextView happens at this assignment. A
      // layout that declares an incompatible class fails here with ClassCastException instead of
      // returning null.
      MediumTextView editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.hot_search;
      // Only the FlexboxLayout itself is bound. Its children are not looked up here, so a caller
      // must find or add them itself.
      FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.imageFuzhi;
      ImageView imageFuzhi = ViewBindings.findChildViewById(rootView, id);
      if (imageFuzhi == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.linearWuliu;
      LinearLayout linearWuliu = ViewBindings.findChildViewById(rootView, id);
      if (linearWuliu == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Resolved like any other child. Its id name matches the one used in UiOrderBinding, which
      // is harmless because each bind searches only the root it is given.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relativeCloseTime;
      RelativeLayout relativeCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (relativeCloseTime == null) {
        break missingId;
      }

      id = R.id.relativePayTime;
      RelativeLayout relativePayTime = ViewBindings.findChildViewById(rootView, id);
      if (relativePayTime == null) {
        break missingId;
      }

      id = R.id.relativePayType;
      RelativeLayout relativePayType = ViewBindings.findChildViewById(rootView, id);
      if (relativePayType == null) {
        break missingId;
      }

      id = R.id.relativeSendTime;
      RelativeLayout relativeSendTime = ViewBindings.findChildViewById(rootView, id);
      if (relativeSendTime == null) {
        break missingId;
      }

      id = R.id.relativeSuccessTime;
      RelativeLayout relativeSuccessTime = ViewBindings.findChildViewById(rootView, id);
      if (relativeSuccessTime == null) {
        break missingId;
      }

      id = R.id.text1;
      // Every id in this binding comes from the app's R class, unlike UiOrderBinding, which also
      // reads an id from the library R.
      MediumTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textAddress;
      RegularTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textCancelOrder;
      MediumTextView textCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (textCancelOrder == null) {
        break missingId;
      }

      id = R.id.textCloseTime;
      MediumTextView textCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (textCloseTime == null) {
        break missingId;
      }

      id = R.id.textContent;
      com.valtavia.library.weight.font.MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textCreateTime;
      MediumTextView textCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (textCreateTime == null) {
        break missingId;
      }

      id = R.id.textDeleteOrder;
      MediumTextView textDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (textDeleteOrder == null) {
        break missingId;
      }

      // The resource name is text_finish_time while the field is textFinishTime. Renaming the id
      // in the layout means changing this constant, or the build fails on the missing R field.
      id = R.id.text_finish_time;
      MediumTextView textFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (textFinishTime == null) {
        break missingId;
      }

      id = R.id.textGoodsPrice;
      MediumTextView textGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsPrice == null) {
        break missingId;
      }

      id = R.id.textOrderComment;
      MediumTextView textOrderComment = ViewBindings.findChildViewById(rootView, id);
      if (textOrderComment == null) {
        break missingId;
      }

      id = R.id.textOrderNumber;
      MediumTextView textOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNumber == null) {
        break missingId;
      }

      id = R.id.textOrderPay;
      MediumTextView textOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (textOrderPay == null) {
        break missingId;
      }

      id = R.id.textOrderSure;
      MediumTextView textOrderSure = ViewBindings.findChildViewById(rootView, id);
      if (textOrderSure == null) {
        break missingId;
      }

      id = R.id.textPayTime;
      MediumTextView textPayTime = ViewBindings.findChildViewById(rootView, id);
      if (textPayTime == null) {
        break missingId;
      }

      id = R.id.textPayType;
      MediumTextView textPayType = ViewBindings.findChildViewById(rootView, id);
      if (textPayType == null) {
        break missingId;
      }

      id = R.id.textSeeComment;
      MediumTextView textSeeComment = ViewBindings.findChildViewById(rootView, id);
      if (textSeeComment == null) {
        break missingId;
      }

      id = R.id.textSeeWuliu;
      MediumTextView textSeeWuliu = ViewBindings.findChildViewById(rootView, id);
      if (textSeeWuliu == null) {
        break missingId;
      }

      id = R.id.textSendTime;
      MediumTextView textSendTime = ViewBindings.findChildViewById(rootView, id);
      if (textSendTime == null) {
        break missingId;
      }

      id = R.id.textShopName;
      MediumTextView textShopName = ViewBindings.findChildViewById(rootView, id);
      if (textShopName == null) {
        break missingId;
      }

      id = R.id.textStatus;
      BoldTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textTotal;
      BoldTextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.textUserName;
      RegularTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // This is the last check. If only textYun is absent, all 35 earlier lookups still run before
      // the exception is thrown.
      id = R.id.textYun;
      MediumTextView textYun = ViewBindings.findChildViewById(rootView, id);
      if (textYun == null) {
        break missingId;
      }

      // Arguments bind by position, and nineteen of them share the MediumTextView type, so
      // reordering them here compiles but silently swaps views. Keep this list in the
      // constructor's order. The cast throws ClassCastException if bind is given a root that is
      // not a RelativeLayout.
      return new UiOrderDetailBinding((RelativeLayout) rootView, editRemark, hotSearch, imageFuzhi,
          imageRight, linearBottom, linearTop, linearWuliu, refreshLayout, relativeCloseTime,
          relativePayTime, relativePayType, relativeSendTime, relativeSuccessTime, text1,
          textAddress, textCancelOrder, textCloseTime, textContent, textCreateTime,
          textDeleteOrder, textFinishTime, textGoodsPrice, textOrderComment, textOrderNumber,
          textOrderPay, textOrderSure, textPayTime, textPayType, textSeeComment, textSeeWuliu,
          textSendTime, textShopName, textStatus, textTotal, textUserName, textYun);
    }
    // getResourceName converts the failing id into its package:type/name text, so the message
    // points to the exact entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
