/*
 * Binds the item_order layout to typed fields. inflate turns the layout resource into a view tree,
 * and bind looks up 29 child views by id in a fixed order. bind then hands them, with the root, to
 * the private constructor, which stores them as public final fields. The first lookup that returns
 * null stops binding with a NullPointerException naming that id, so a binding object exists only
 * when each of the 29 lookups found a view. bind also casts the root to LinearLayout, so the
 * layout's top element must be one.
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

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it holds the same view object that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout hotSearch;

  @NonNull
  public final LinearLayout linearAfter;

  @NonNull
  public final LinearLayout linearMore;

  @NonNull
  public final LinearLayout linearOrderNumber;

  @NonNull
  public final LinearLayout linearTotal;

  @NonNull
  public final MediumTextView textAfterAgain;

  @NonNull
  public final MediumTextView textAfterCancel;

  @NonNull
  public final MediumTextView textAfterContent;

  @NonNull
  public final MediumTextView textAfterDelete;

  @NonNull
  public final MediumTextView textAfterDetail;

  @NonNull
  public final MediumTextView textAfterKd;

  @NonNull
  public final MediumTextView textAfterPingtai;

  @NonNull
  public final MediumTextView textAfterStatus;

  @NonNull
  public final MediumTextView textCancelOrder;

  @NonNull
  public final MediumTextView textDeleteOrder;

  /**
   * Unlike the other text fields, this one is typed as the com.valtavia.library MediumTextView.
   * The class inflated for text_more_num must match it, or the assignment in bind fails with a
   * ClassCastException instead of being reported as a missing view.
   */
  @NonNull
  public final com.valtavia.library.weight.font.MediumTextView textMoreNum;

  @NonNull
  public final MediumTextView textOrderComment;

  @NonNull
  public final MediumTextView textOrderNumber;

  @NonNull
  public final MediumTextView textOrderPay;

  @NonNull
  public final MediumTextView textOrderSure;

  @NonNull
  public final MediumTextView textPingtaiCenter;

  @NonNull
  public final MediumTextView textPingtaiResult;

  @NonNull
  public final MediumTextView textSeeDetail;

  @NonNull
  public final MediumTextView textSeeWuliu;

  @NonNull
  public final MediumTextView textShopName;

  @NonNull
  public final BoldTextView textTotalPrice;

  @NonNull
  public final MediumTextView textType;

  @NonNull
  public final MediumTextView textYunPrice;

  /**
   * Typed as plain View, so any view class declared at viewLine passes the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The argument order must match the call in bind: most parameters share the MediumTextView type,
   * and a swapped pair would still compile while wiring the wrong view to a field.
   */
  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout hotSearch,
      @NonNull LinearLayout linearAfter, @NonNull LinearLayout linearMore,
      @NonNull LinearLayout linearOrderNumber, @NonNull LinearLayout linearTotal,
      @NonNull MediumTextView textAfterAgain, @NonNull MediumTextView textAfterCancel,
      @NonNull MediumTextView textAfterContent, @NonNull MediumTextView textAfterDelete,
      @NonNull MediumTextView textAfterDetail, @NonNull MediumTextView textAfterKd,
      @NonNull MediumTextView textAfterPingtai, @NonNull MediumTextView textAfterStatus,
      @NonNull MediumTextView textCancelOrder, @NonNull MediumTextView textDeleteOrder,
      @NonNull com.valtavia.library.weight.font.MediumTextView textMoreNum,
      @NonNull MediumTextView textOrderComment,
      @NonNull MediumTextView textOrderNumber, @NonNull MediumTextView textOrderPay,
      @NonNull MediumTextView textOrderSure, @NonNull MediumTextView textPingtaiCenter,
      @NonNull MediumTextView textPingtaiResult, @NonNull MediumTextView textSeeDetail,
      @NonNull MediumTextView textSeeWuliu, @NonNull MediumTextView textShopName,
      @NonNull BoldTextView textTotalPrice, @NonNull MediumTextView textType,
      @NonNull MediumTextView textYunPrice, @NonNull View viewLine) {
    this.rootView = rootView;
    this.hotSearch = hotSearch;
    this.linearAfter = linearAfter;
    this.linearMore = linearMore;
    this.linearOrderNumber = linearOrderNumber;
    this.linearTotal = linearTotal;
    this.textAfterAgain = textAfterAgain;
    this.textAfterCancel = textAfterCancel;
    this.textAfterContent = textAfterContent;
    this.textAfterDelete = textAfterDelete;
    this.textAfterDetail = textAfterDetail;
    this.textAfterKd = textAfterKd;
    this.textAfterPingtai = textAfterPingtai;
    this.textAfterStatus = textAfterStatus;
    this.textCancelOrder = textCancelOrder;
    this.textDeleteOrder = textDeleteOrder;
    this.textMoreNum = textMoreNum;
    this.textOrderComment = textOrderComment;
    this.textOrderNumber = textOrderNumber;
    this.textOrderPay = textOrderPay;
    this.textOrderSure = textOrderSure;
    this.textPingtaiCenter = textPingtaiCenter;
    this.textPingtaiResult = textPingtaiResult;
    this.textSeeDetail = textSeeDetail;
    this.textSeeWuliu = textSeeWuliu;
    this.textShopName = textShopName;
    this.textTotalPrice = textTotalPrice;
    this.textType = textType;
    this.textYunPrice = textYunPrice;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, the top of the inflated tree, and the same object
    // on each call.
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no ViewGroup from which to build layout params
    // for the root's layout_ attributes; a caller that needs them must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but always with
    // attachToRoot false. The call therefore returns the layout's own root rather than parent.
    // Attaching is done by hand below, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step assigns id before its lookup, so on a break id holds exactly the resource that was
    // not found. A successful run returns from inside the block and never reaches the throw below.
    missingId: {
      id = R.id.hot_search;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself. Its
      // generic result is cast to the declared type on assignment, so a view of the wrong class
      // under this id throws ClassCastException rather than counting as missing.
      FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.linear_after;
      LinearLayout linearAfter = ViewBindings.findChildViewById(rootView, id);
      if (linearAfter == null) {
        break missingId;
      }

      id = R.id.linear_more;
      LinearLayout linearMore = ViewBindings.findChildViewById(rootView, id);
      if (linearMore == null) {
        break missingId;
      }

      id = R.id.linear_order_number;
      LinearLayout linearOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (linearOrderNumber == null) {
        break missingId;
      }

      id = R.id.linear_total;
      LinearLayout linearTotal = ViewBindings.findChildViewById(rootView, id);
      if (linearTotal == null) {
        break missingId;
      }

      id = R.id.text_after_again;
      MediumTextView textAfterAgain = ViewBindings.findChildViewById(rootView, id);
      if (textAfterAgain == null) {
        break missingId;
      }

      id = R.id.text_after_cancel;
      MediumTextView textAfterCancel = ViewBindings.findChildViewById(rootView, id);
      if (textAfterCancel == null) {
        break missingId;
      }

      // This id is camelCase (textAfterContent), unlike the snake_case ids around it, and must be
      // spelled the same way in the layout; textAfterStatus, textType and viewLine follow the same
      // pattern.
      id = R.id.textAfterContent;
      MediumTextView textAfterContent = ViewBindings.findChildViewById(rootView, id);
      if (textAfterContent == null) {
        break missingId;
      }

      id = R.id.text_after_delete;
      MediumTextView textAfterDelete = ViewBindings.findChildViewById(rootView, id);
      if (textAfterDelete == null) {
        break missingId;
      }

      id = R.id.text_after_detail;
      MediumTextView textAfterDetail = ViewBindings.findChildViewById(rootView, id);
      if (textAfterDetail == null) {
        break missingId;
      }

      id = R.id.text_after_kd;
      MediumTextView textAfterKd = ViewBindings.findChildViewById(rootView, id);
      if (textAfterKd == null) {
        break missingId;
      }

      id = R.id.text_after_pingtai;
      MediumTextView textAfterPingtai = ViewBindings.findChildViewById(rootView, id);
      if (textAfterPingtai == null) {
        break missingId;
      }

      id = R.id.textAfterStatus;
      MediumTextView textAfterStatus = ViewBindings.findChildViewById(rootView, id);
      if (textAfterStatus == null) {
        break missingId;
      }

      id = R.id.text_cancel_order;
      MediumTextView textCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (textCancelOrder == null) {
        break missingId;
      }

      id = R.id.text_delete_order;
      MediumTextView textDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (textDeleteOrder == null) {
        break missingId;
      }

      id = R.id.text_more_num;
      com.valtavia.library.weight.font.MediumTextView textMoreNum =
          ViewBindings.findChildViewById(rootView, id);
      if (textMoreNum == null) {
        break missingId;
      }

      id = R.id.text_order_comment;
      MediumTextView textOrderComment = ViewBindings.findChildViewById(rootView, id);
      if (textOrderComment == null) {
        break missingId;
      }

      id = R.id.text_order_number;
      MediumTextView textOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNumber == null) {
        break missingId;
      }

      id = R.id.text_order_pay;
      MediumTextView textOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (textOrderPay == null) {
        break missingId;
      }

      id = R.id.text_order_sure;
      MediumTextView textOrderSure = ViewBindings.findChildViewById(rootView, id);
      if (textOrderSure == null) {
        break missingId;
      }

      id = R.id.text_pingtai_center;
      MediumTextView textPingtaiCenter = ViewBindings.findChildViewById(rootView, id);
      if (textPingtaiCenter == null) {
        break missingId;
      }

      id = R.id.text_pingtai_result;
      MediumTextView textPingtaiResult = ViewBindings.findChildViewById(rootView, id);
      if (textPingtaiResult == null) {
        break missingId;
      }

      id = R.id.text_see_detail;
      MediumTextView textSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (textSeeDetail == null) {
        break missingId;
      }

      id = R.id.text_see_wuliu;
      MediumTextView textSeeWuliu = ViewBindings.findChildViewById(rootView, id);
      if (textSeeWuliu == null) {
        break missingId;
      }

      id = R.id.text_shop_name;
      MediumTextView textShopName = ViewBindings.findChildViewById(rootView, id);
      if (textShopName == null) {
        break missingId;
      }

      id = R.id.text_total_price;
      BoldTextView textTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTotalPrice == null) {
        break missingId;
      }

      id = R.id.textType;
      MediumTextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.text_yun_price;
      MediumTextView textYunPrice = ViewBindings.findChildViewById(rootView, id);
      if (textYunPrice == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeed. The cast assumes the layout root is a
      // LinearLayout; any other root type throws ClassCastException here.
      return new ItemOrderBinding((LinearLayout) rootView, hotSearch, linearAfter, linearMore,
          linearOrderNumber, linearTotal, textAfterAgain, textAfterCancel, textAfterContent,
          textAfterDelete, textAfterDetail, textAfterKd, textAfterPingtai, textAfterStatus,
          textCancelOrder, textDeleteOrder, textMoreNum, textOrderComment, textOrderNumber,
          textOrderPay, textOrderSure, textPingtaiCenter, textPingtaiResult, textSeeDetail,
          textSeeWuliu, textShopName, textTotalPrice, textType, textYunPrice, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/linear_more. Only the first missing view is named: if both linear_more and
    // text_shop_name were absent, linear_more would be reported because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case; the exception leaves bind and passes unchanged through
    // either inflate overload to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
