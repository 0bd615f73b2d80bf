/*
 * Wraps the view tree of the ui_after_detail layout and gives typed, non-null references to its
 * root RelativeLayout and to thirty-eight of its child views. Callers can inflate the layout
 * through either inflate overload, and both end in bind. Callers can also pass an already inflated
 * root straight to bind. bind looks up every id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so a returned binding has every field set. All fields are
 * final and assigned once in the private constructor, so a binding stays tied to the one root it
 * was built from.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

/**
 * Implementing ViewBinding lets code that knows only that interface still reach the root view
 * through getRoot.
 */
public final class UiAfterDetailBinding implements ViewBinding {
  /**
   * This field is private and read through getRoot. Its type is RelativeLayout because bind casts
   * the view it receives to that class, so a layout whose root is another view class fails there
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout hotSearch;

  /**
   * This field is a RelativeLayout, unlike the other linear* fields, which are LinearLayouts. The
   * declared type must match the view in the layout, because the generic lookup in bind is cast to
   * this type on assignment and a mismatch fails at run time.
   */
  @NonNull
  public final RelativeLayout linearAddress;

  @NonNull
  public final LinearLayout linearAgree;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearKuaiName;

  @NonNull
  public final LinearLayout linearKuaiNum;

  @NonNull
  public final LinearLayout linearRefuseContent;

  @NonNull
  public final LinearLayout linearRefuseTime;

  @NonNull
  public final LinearLayout linearSend;

  @NonNull
  public final LinearLayout linearShopTime;

  @NonNull
  public final LinearLayout linearSuccess;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MediumTextView textAddKuaidi;

  @NonNull
  public final MediumTextView textAddress;

  @NonNull
  public final MediumTextView textAddressCopy;

  @NonNull
  public final MediumTextView textAddressTitle;

  @NonNull
  public final MediumTextView textAfterPrice;

  @NonNull
  public final MediumTextView textAfterType;

  @NonNull
  public final MediumTextView textAgain;

  @NonNull
  public final MediumTextView textAgreeTime;

  @NonNull
  public final MediumTextView textCancel;

  @NonNull
  public final MediumTextView textCancel1;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textCreateTime;

  @NonNull
  public final MediumTextView textKuaiName;

  @NonNull
  public final MediumTextView textKuaiNum;

  @NonNull
  public final MediumTextView textPingtai;

  @NonNull
  public final MediumTextView textPingtaiCenter;

  @NonNull
  public final MediumTextView textPingtaiResult;

  @NonNull
  public final MediumTextView textReason;

  @NonNull
  public final MediumTextView textRefuseContent;

  @NonNull
  public final MediumTextView textRefuseTime;

  @NonNull
  public final MediumTextView textRemark;

  @NonNull
  public final MediumTextView textSendTime;

  @NonNull
  public final MediumTextView textShopTime;

  /**
   * textStatus is the only BoldTextView; every other text field is a MediumTextView, and both
   * classes come from com.wt.weiutils.assets.
   */
  @NonNull
  public final BoldTextView textStatus;

  @NonNull
  public final MediumTextView textSuccessTime;

  @NonNull
  public final MediumTextView textTuiBian;

  /**
   * The constructor is private, so bind is the only way to build a binding and every argument has
   * already been checked for null before it gets here. The parameter order must match the call in
   * bind: many arguments share a type, so swapping two of them would still compile but would bind
   * views to the wrong fields.
   */
  private UiAfterDetailBinding(@NonNull RelativeLayout rootView, @NonNull FlexboxLayout hotSearch,
      @NonNull RelativeLayout linearAddress, @NonNull LinearLayout linearAgree,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearKuaiName,
      @NonNull LinearLayout linearKuaiNum, @NonNull LinearLayout linearRefuseContent,
      @NonNull LinearLayout linearRefuseTime, @NonNull LinearLayout linearSend,
      @NonNull LinearLayout linearShopTime, @NonNull LinearLayout linearSuccess,
      @NonNull NestedScrollView nestedScrollView, @NonNull MediumTextView textAddKuaidi,
      @NonNull MediumTextView textAddress, @NonNull MediumTextView textAddressCopy,
      @NonNull MediumTextView textAddressTitle, @NonNull MediumTextView textAfterPrice,
      @NonNull MediumTextView textAfterType, @NonNull MediumTextView textAgain,
      @NonNull MediumTextView textAgreeTime, @NonNull MediumTextView textCancel,
      @NonNull MediumTextView textCancel1, @NonNull MediumTextView textContent,
      @NonNull MediumTextView textCreateTime, @NonNull MediumTextView textKuaiName,
      @NonNull MediumTextView textKuaiNum, @NonNull MediumTextView textPingtai,
      @NonNull MediumTextView textPingtaiCenter, @NonNull MediumTextView textPingtaiResult,
      @NonNull MediumTextView textReason, @NonNull MediumTextView textRefuseContent,
      @NonNull MediumTextView textRefuseTime, @NonNull MediumTextView textRemark,
      @NonNull MediumTextView textSendTime, @NonNull MediumTextView textShopTime,
      @NonNull BoldTextView textStatus, @NonNull MediumTextView textSuccessTime,
      @NonNull MediumTextView textTuiBian) {
    this.rootView = rootView;
    this.hotSearch = hotSearch;
    this.linearAddress = linearAddress;
    this.linearAgree = linearAgree;
    this.linearBottom = linearBottom;
    this.linearKuaiName = linearKuaiName;
    this.linearKuaiNum = linearKuaiNum;
    this.linearRefuseContent = linearRefuseContent;
    this.linearRefuseTime = linearRefuseTime;
    this.linearSend = linearSend;
    this.linearShopTime = linearShopTime;
    this.linearSuccess = linearSuccess;
    this.nestedScrollView = nestedScrollView;
    this.textAddKuaidi = textAddKuaidi;
    this.textAddress = textAddress;
    this.textAddressCopy = textAddressCopy;
    this.textAddressTitle = textAddressTitle;
    this.textAfterPrice = textAfterPrice;
    this.textAfterType = textAfterType;
    this.textAgain = textAgain;
    this.textAgreeTime = textAgreeTime;
    this.textCancel = textCancel;
    this.textCancel1 = textCancel1;
    this.textContent = textContent;
    this.textCreateTime = textCreateTime;
    this.textKuaiName = textKuaiName;
    this.textKuaiNum = textKuaiNum;
    this.textPingtai = textPingtai;
    this.textPingtaiCenter = textPingtaiCenter;
    this.textPingtaiResult = textPingtaiResult;
    this.textReason = textReason;
    this.textRefuseContent = textRefuseContent;
    this.textRefuseTime = textRefuseTime;
    this.textRemark = textRemark;
    this.textSendTime = textSendTime;
    this.textShopTime = textShopTime;
    this.textStatus = textStatus;
    this.textSuccessTime = textSuccessTime;
    this.textTuiBian = textTuiBian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiAfterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAfterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets LayoutInflater build the root's
    // LayoutParams from parent while still returning the root itself. With true it would return
    // parent instead, and bind needs the layout root.
    View root = inflater.inflate(R.layout.ui_after_detail, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind throws, the inflated view stays in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiAfterDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. The block never
    // completes normally, because the success path returns from inside it, so the code after it
    // runs only when a view is missing.
    missingId: {
      // Lookups run in field order and stop at the first miss. If both hotSearch and textRemark
      // were missing, only hotSearch would be named in the exception, and textRemark would never
      // be searched for.
      id = R.id.hotSearch;
      // findChildViewById searches the descendants of rootView but not rootView itself. Its
      // generic result is cast to the declared type on assignment, so an id that belongs to a view
      // of another class throws ClassCastException here instead of returning null.
      FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.linearAddress;
      RelativeLayout linearAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearAddress == null) {
        break missingId;
      }

      id = R.id.linearAgree;
      LinearLayout linearAgree = ViewBindings.findChildViewById(rootView, id);
      if (linearAgree == null) {
        break missingId;
      }

      // Ids such as linear_bottom, text_address_title and text_again use underscores, while their
      // fields are camel case. When tracing one of these fields back to the layout, search for the
      // id form.
      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearKuaiName;
      LinearLayout linearKuaiName = ViewBindings.findChildViewById(rootView, id);
      if (linearKuaiName == null) {
        break missingId;
      }

      id = R.id.linearKuaiNum;
      LinearLayout linearKuaiNum = ViewBindings.findChildViewById(rootView, id);
      if (linearKuaiNum == null) {
        break missingId;
      }

      id = R.id.linearRefuseContent;
      LinearLayout linearRefuseContent = ViewBindings.findChildViewById(rootView, id);
      if (linearRefuseContent == null) {
        break missingId;
      }

      id = R.id.linearRefuseTime;
      LinearLayout linearRefuseTime = ViewBindings.findChildViewById(rootView, id);
      if (linearRefuseTime == null) {
        break missingId;
      }

      id = R.id.linearSend;
      LinearLayout linearSend = ViewBindings.findChildViewById(rootView, id);
      if (linearSend == null) {
        break missingId;
      }

      id = R.id.linearShopTime;
      LinearLayout linearShopTime = ViewBindings.findChildViewById(rootView, id);
      if (linearShopTime == null) {
        break missingId;
      }

      id = R.id.linearSuccess;
      LinearLayout linearSuccess = ViewBindings.findChildViewById(rootView, id);
      if (linearSuccess == null) {
        break missingId;
      }

      // nestedScrollView is looked up like every other child, so it must sit below the root and
      // cannot be the root view itself.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.textAddKuaidi;
      MediumTextView textAddKuaidi = ViewBindings.findChildViewById(rootView, id);
      if (textAddKuaidi == null) {
        break missingId;
      }

      id = R.id.textAddress;
      MediumTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textAddressCopy;
      MediumTextView textAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (textAddressCopy == null) {
        break missingId;
      }

      id = R.id.text_address_title;
      MediumTextView textAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAddressTitle == null) {
        break missingId;
      }

      id = R.id.textAfterPrice;
      MediumTextView textAfterPrice = ViewBindings.findChildViewById(rootView, id);
      if (textAfterPrice == null) {
        break missingId;
      }

      id = R.id.textAfterType;
      MediumTextView textAfterType = ViewBindings.findChildViewById(rootView, id);
      if (textAfterType == null) {
        break missingId;
      }

      id = R.id.text_again;
      MediumTextView textAgain = ViewBindings.findChildViewById(rootView, id);
      if (textAgain == null) {
        break missingId;
      }

      id = R.id.textAgreeTime;
      MediumTextView textAgreeTime = ViewBindings.findChildViewById(rootView, id);
      if (textAgreeTime == null) {
        break missingId;
      }

      id = R.id.textCancel;
      MediumTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textCancel1;
      MediumTextView textCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (textCancel1 == null) {
        break missingId;
      }

      id = R.id.textContent;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textCreateTime;
      MediumTextView textCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (textCreateTime == null) {
        break missingId;
      }

      id = R.id.textKuaiName;
      MediumTextView textKuaiName = ViewBindings.findChildViewById(rootView, id);
      if (textKuaiName == null) {
        break missingId;
      }

      id = R.id.textKuaiNum;
      MediumTextView textKuaiNum = ViewBindings.findChildViewById(rootView, id);
      if (textKuaiNum == null) {
        break missingId;
      }

      id = R.id.textPingtai;
      MediumTextView textPingtai = ViewBindings.findChildViewById(rootView, id);
      if (textPingtai == null) {
        break missingId;
      }

      id = R.id.textPingtaiCenter;
      MediumTextView textPingtaiCenter = ViewBindings.findChildViewById(rootView, id);
      if (textPingtaiCenter == null) {
        break missingId;
      }

      id = R.id.textPingtaiResult;
      MediumTextView textPingtaiResult = ViewBindings.findChildViewById(rootView, id);
      if (textPingtaiResult == null) {
        break missingId;
      }

      id = R.id.textReason;
      MediumTextView textReason = ViewBindings.findChildViewById(rootView, id);
      if (textReason == null) {
        break missingId;
      }

      id = R.id.textRefuseContent;
      MediumTextView textRefuseContent = ViewBindings.findChildViewById(rootView, id);
      if (textRefuseContent == null) {
        break missingId;
      }

      id = R.id.textRefuseTime;
      MediumTextView textRefuseTime = ViewBindings.findChildViewById(rootView, id);
      if (textRefuseTime == null) {
        break missingId;
      }

      id = R.id.textRemark;
      MediumTextView textRemark = ViewBindings.findChildViewById(rootView, id);
      if (textRemark == null) {
        break missingId;
      }

      id = R.id.textSendTime;
      MediumTextView textSendTime = ViewBindings.findChildViewById(rootView, id);
      if (textSendTime == null) {
        break missingId;
      }

      id = R.id.textShopTime;
      MediumTextView textShopTime = ViewBindings.findChildViewById(rootView, id);
      if (textShopTime == null) {
        break missingId;
      }

      id = R.id.textStatus;
      BoldTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textSuccessTime;
      MediumTextView textSuccessTime = ViewBindings.findChildViewById(rootView, id);
      if (textSuccessTime == null) {
        break missingId;
      }

      id = R.id.textTuiBian;
      MediumTextView textTuiBian = ViewBindings.findChildViewById(rootView, id);
      if (textTuiBian == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found. A root of the wrong class is
      // therefore reported by a ClassCastException, not by the missing-view message.
      return new UiAfterDetailBinding((RelativeLayout) rootView, hotSearch, linearAddress,
          linearAgree, linearBottom, linearKuaiName, linearKuaiNum, linearRefuseContent,
          linearRefuseTime, linearSend, linearShopTime, linearSuccess, nestedScrollView,
          textAddKuaidi, textAddress, textAddressCopy, textAddressTitle, textAfterPrice,
          textAfterType, textAgain, textAgreeTime, textCancel, textCancel1, textContent,
          textCreateTime, textKuaiName, textKuaiNum, textPingtai, textPingtaiCenter,
          textPingtaiResult, textReason, textRefuseContent, textRefuseTime, textRemark,
          textSendTime, textShopTime, textStatus, textSuccessTime, textTuiBian);
    }
    // id still holds the value from the lookup that failed. getResourceName turns it into the full
    // package:type/entry form, for example a name ending in id/textTuiBian when the last lookup is
    // the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked exception, so callers of bind and inflate need not declare it,
    // and it ends the call unless they catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
