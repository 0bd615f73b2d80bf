/*
 * Holds references to every view of the shop order item layout, so an adapter or screen can fill
 * it in directly. The inflate overloads create the layout and always pass the new root to bind.
 * bind looks up twenty children one after another under that root and aborts on the first one
 * missing, throwing a NullPointerException that names its resource id. When all are found, the
 * private constructor stores them with the root, and getRoot returns that root.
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

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

/**
 * Construction only goes through bind, so each public field is guaranteed non-null once an
 * instance exists, and none of them is ever reassigned.
 */
public final class ItemOrderShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only field typed as a FlexboxLayout; the view at hot_search in the layout must be that
   * class, or the cast inside bind throws a ClassCastException.
   */
  @NonNull
  public final FlexboxLayout hotSearch;

  @NonNull
  public final BGAImageView imageHead;

  @NonNull
  public final LinearLayout linearAfter;

  @NonNull
  public final LinearLayout linearTotal;

  @NonNull
  public final MediumTextView textAfterContent;

  @NonNull
  public final MediumTextView textAfterDelete;

  @NonNull
  public final MediumTextView textAfterPingtai;

  @NonNull
  public final MediumTextView textAfterRefuse;

  @NonNull
  public final MediumTextView textAfterStatus;

  @NonNull
  public final MediumTextView textAgreeHuo;

  @NonNull
  public final MediumTextView textAgreeKuan;

  @NonNull
  public final MediumTextView textChangeMoney;

  @NonNull
  public final MediumTextView textGoodsNum;

  @NonNull
  public final MediumTextView textPingtaiResult;

  @NonNull
  public final MediumTextView textSeeWuliu;

  @NonNull
  public final MediumTextView textSend;

  @NonNull
  public final MediumTextView textStatus;

  /**
   * BoldTextView and MediumTextView here both come from the weiutils assets package, so the
   * matching views in the layout must use those exact classes.
   */
  @NonNull
  public final BoldTextView textTotalPrice;

  @NonNull
  public final MediumTextView textUserName;

  @NonNull
  public final MediumTextView textYunPrice;

  /**
   * Receives every view already found by bind and stores each in the field of the same name, in
   * the order bind passes them.
   */
  private ItemOrderShopBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout hotSearch,
      @NonNull BGAImageView imageHead, @NonNull LinearLayout linearAfter,
      @NonNull LinearLayout linearTotal, @NonNull MediumTextView textAfterContent,
      @NonNull MediumTextView textAfterDelete, @NonNull MediumTextView textAfterPingtai,
      @NonNull MediumTextView textAfterRefuse, @NonNull MediumTextView textAfterStatus,
      @NonNull MediumTextView textAgreeHuo, @NonNull MediumTextView textAgreeKuan,
      @NonNull MediumTextView textChangeMoney, @NonNull MediumTextView textGoodsNum,
      @NonNull MediumTextView textPingtaiResult, @NonNull MediumTextView textSeeWuliu,
      @NonNull MediumTextView textSend, @NonNull MediumTextView textStatus,
      @NonNull BoldTextView textTotalPrice, @NonNull MediumTextView textUserName,
      @NonNull MediumTextView textYunPrice) {
    this.rootView = rootView;
    this.hotSearch = hotSearch;
    this.imageHead = imageHead;
    this.linearAfter = linearAfter;
    this.linearTotal = linearTotal;
    this.textAfterContent = textAfterContent;
    this.textAfterDelete = textAfterDelete;
    this.textAfterPingtai = textAfterPingtai;
    this.textAfterRefuse = textAfterRefuse;
    this.textAfterStatus = textAfterStatus;
    this.textAgreeHuo = textAgreeHuo;
    this.textAgreeKuan = textAgreeKuan;
    this.textChangeMoney = textChangeMoney;
    this.textGoodsNum = textGoodsNum;
    this.textPingtaiResult = textPingtaiResult;
    this.textSeeWuliu = textSeeWuliu;
    this.textSend = textSend;
    this.textStatus = textStatus;
    this.textTotalPrice = textTotalPrice;
    this.textUserName = textUserName;
    this.textYunPrice = textYunPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root LinearLayout is reachable only through this method, because this binding has no
    // separate field for it.
    return rootView;
  }

  @NonNull
  public static ItemOrderShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container: the root is left detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only provides layout params and the
    // returned view is the layout root that bind expects to cast to LinearLayout.
    View root = inflater.inflate(R.layout.item_order_shop, parent, false);
    if (attachToParent) {
      // Attaching is done here instead, so the binding's root is the one added to the parent; a
      // null parent with attachToParent true makes this line throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderShopBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which the code after the block turns into a readable
    // name if that lookup fails.
    int id;
    // Every lookup is followed by a null check that breaks out of this labeled block. Only a run
    // where all twenty lookups succeed reaches the return, and any other run ends at the exception
    // after the block.
    missingId: {
      id = R.id.hot_search;
      FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, R.id.hot_search);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.image_head;
      BGAImageView imageHead = ViewBindings.findChildViewById(rootView, R.id.image_head);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.linear_after;
      LinearLayout linearAfter = ViewBindings.findChildViewById(rootView, R.id.linear_after);
      if (linearAfter == null) {
        break missingId;
      }

      id = R.id.linear_total;
      LinearLayout linearTotal = ViewBindings.findChildViewById(rootView, R.id.linear_total);
      if (linearTotal == null) {
        break missingId;
      }

      // Ids here mix snake case and camel case, for example textAfterContent and
      // text_after_delete. Each R.id constant must match the id written in the layout exactly, so
      // renaming one in the layout removes the constant this line uses.
      id = R.id.textAfterContent;
      MediumTextView textAfterContent = ViewBindings.findChildViewById(rootView, R.id.textAfterContent);
      if (textAfterContent == null) {
        break missingId;
      }

      id = R.id.text_after_delete;
      MediumTextView textAfterDelete = ViewBindings.findChildViewById(rootView, R.id.text_after_delete);
      if (textAfterDelete == null) {
        break missingId;
      }

      id = R.id.text_after_pingtai;
      MediumTextView textAfterPingtai = ViewBindings.findChildViewById(rootView, R.id.text_after_pingtai);
      if (textAfterPingtai == null) {
        break missingId;
      }

      id = R.id.text_after_refuse;
      MediumTextView textAfterRefuse = ViewBindings.findChildViewById(rootView, R.id.text_after_refuse);
      if (textAfterRefuse == null) {
        break missingId;
      }

      id = R.id.textAfterStatus;
      MediumTextView textAfterStatus = ViewBindings.findChildViewById(rootView, R.id.textAfterStatus);
      if (textAfterStatus == null) {
        break missingId;
      }

      id = R.id.textAgreeHuo;
      MediumTextView textAgreeHuo = ViewBindings.findChildViewById(rootView, R.id.textAgreeHuo);
      if (textAgreeHuo == null) {
        break missingId;
      }

      id = R.id.textAgreeKuan;
      MediumTextView textAgreeKuan = ViewBindings.findChildViewById(rootView, R.id.textAgreeKuan);
      if (textAgreeKuan == null) {
        break missingId;
      }

      id = R.id.text_change_money;
      MediumTextView textChangeMoney = ViewBindings.findChildViewById(rootView, R.id.text_change_money);
      if (textChangeMoney == null) {
        break missingId;
      }

      id = R.id.text_goods_num;
      MediumTextView textGoodsNum = ViewBindings.findChildViewById(rootView, R.id.text_goods_num);
      if (textGoodsNum == null) {
        break missingId;
      }

      id = R.id.text_pingtai_result;
      MediumTextView textPingtaiResult = ViewBindings.findChildViewById(rootView, R.id.text_pingtai_result);
      if (textPingtaiResult == null) {
        break missingId;
      }

      id = R.id.text_see_wuliu;
      MediumTextView textSeeWuliu = ViewBindings.findChildViewById(rootView, R.id.text_see_wuliu);
      if (textSeeWuliu == null) {
        break missingId;
      }

      id = R.id.text_send;
      MediumTextView textSend = ViewBindings.findChildViewById(rootView, R.id.text_send);
      if (textSend == null) {
        break missingId;
      }

      id = R.id.textStatus;
      MediumTextView textStatus = ViewBindings.findChildViewById(rootView, R.id.textStatus);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_total_price;
      BoldTextView textTotalPrice = ViewBindings.findChildViewById(rootView, R.id.text_total_price);
      if (textTotalPrice == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      MediumTextView textUserName = ViewBindings.findChildViewById(rootView, R.id.text_user_name);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.text_yun_price;
      MediumTextView textYunPrice = ViewBindings.findChildViewById(rootView, R.id.text_yun_price);
      if (textYunPrice == null) {
        break missingId;
      }

      // The cast assumes the inflated or supplied root is a LinearLayout; a root of another class
      // fails here with a ClassCastException even after every child was found.
      return new ItemOrderShopBinding((LinearLayout) rootView, hotSearch, imageHead, linearAfter,
          linearTotal, textAfterContent, textAfterDelete, textAfterPingtai, textAfterRefuse,
          textAfterStatus, textAgreeHuo, textAgreeKuan, textChangeMoney, textGoodsNum,
          textPingtaiResult, textSeeWuliu, textSend, textStatus, textTotalPrice, textUserName,
          textYunPrice);
    }
    // Resolves the id left by the failed lookup into its full resource name. With text_send
    // missing, for example, the message names text_send rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
