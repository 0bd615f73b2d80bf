/*
 * Gives typed access to the dialog_choose_spec layout: a LinearLayout root plus eighteen child
 * views, made up of images, layouts, a FlexboxLayout and text views. inflate builds the tree and
 * delegates to bind, which resolves the children one by one in field order. It stops at the first
 * absent child and throws a NullPointerException naming it. Two different MediumTextView classes
 * are in use, the imported library one for textAddCard and textBuy and the com.wt.weiutils one for
 * the rest. The view classes in the layout must match each field's declared type.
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
import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;

public final class DialogChooseSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexSpec;

  @NonNull
  public final ImageView imageColse;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageJia;

  @NonNull
  public final ImageView imageJian;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearChoose;

  @NonNull
  public final RelativeLayout relativeSpec;

  @NonNull
  public final RelativeLayout relativeTop;

  /**
   * Unlike most text fields here, this one uses the imported com.valtavia.library.weight.font
   * MediumTextView; the layout must declare that class for this id.
   */
  @NonNull
  public final MediumTextView textAddCard;

  @NonNull
  public final MediumTextView textBuy;

  /**
   * Fully qualified because the simple name MediumTextView is already taken by the library import.
   */
  @NonNull
  public final com.wt.weiutils.assets.MediumTextView textGoodsName;

  @NonNull
  public final com.wt.weiutils.assets.MediumTextView textGoodsNum;

  @NonNull
  public final BoldTextView textGoodsPrice;

  @NonNull
  public final BoldTextView textSpecName;

  @NonNull
  public final com.wt.weiutils.assets.MediumTextView textSpecNum;

  @NonNull
  public final com.wt.weiutils.assets.MediumTextView textSure;

  /**
   * Held as a plain View, so any view class in the layout satisfies it; only its presence is
   * checked.
   */
  @NonNull
  public final View view1;

  private DialogChooseSpecBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexSpec, @NonNull ImageView imageColse, @NonNull ImageView imageIcon,
      @NonNull ImageView imageJia, @NonNull ImageView imageJian,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearChoose,
      @NonNull RelativeLayout relativeSpec, @NonNull RelativeLayout relativeTop,
      @NonNull MediumTextView textAddCard, @NonNull MediumTextView textBuy,
      @NonNull com.wt.weiutils.assets.MediumTextView textGoodsName,
      @NonNull com.wt.weiutils.assets.MediumTextView textGoodsNum,
      @NonNull BoldTextView textGoodsPrice, @NonNull BoldTextView textSpecName,
      @NonNull com.wt.weiutils.assets.MediumTextView textSpecNum,
      @NonNull com.wt.weiutils.assets.MediumTextView textSure, @NonNull View view1) {
    this.rootView = rootView;
    this.flexSpec = flexSpec;
    this.imageColse = imageColse;
    this.imageIcon = imageIcon;
    this.imageJia = imageJia;
    this.imageJian = imageJian;
    this.linearBottom = linearBottom;
    this.linearChoose = linearChoose;
    this.relativeSpec = relativeSpec;
    this.relativeTop = relativeTop;
    this.textAddCard = textAddCard;
    this.textBuy = textBuy;
    this.textGoodsName = textGoodsName;
    this.textGoodsNum = textGoodsNum;
    this.textGoodsPrice = textGoodsPrice;
    this.textSpecName = textSpecName;
    this.textSpecNum = textSpecNum;
    this.textSure = textSure;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root instead of the parent; attaching happens
    // afterwards by hand.
    View root = inflater.inflate(R.layout.dialog_choose_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSpecBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is overwritten before every lookup, so on a break it still holds the id that failed.
    // Views earlier in the sequence were found, and later ones were never checked.
    missingId: {
      id = R.id.flexSpec;
      FlexboxLayout flexSpec = ViewBindings.findChildViewById(rootView, id);
      if (flexSpec == null) {
        break missingId;
      }

      id = R.id.image_colse;
      // findChildViewById assigns through an unchecked generic cast. If the layout holds a
      // different view class under this id, the assignment throws ClassCastException rather than
      // reporting the id.
      ImageView imageColse = ViewBindings.findChildViewById(rootView, id);
      if (imageColse == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_jia;
      ImageView imageJia = ViewBindings.findChildViewById(rootView, id);
      if (imageJia == null) {
        break missingId;
      }

      id = R.id.image_jian;
      ImageView imageJian = ViewBindings.findChildViewById(rootView, id);
      if (imageJian == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearChoose;
      LinearLayout linearChoose = ViewBindings.findChildViewById(rootView, id);
      if (linearChoose == null) {
        break missingId;
      }

      id = R.id.relative_spec;
      RelativeLayout relativeSpec = ViewBindings.findChildViewById(rootView, id);
      if (relativeSpec == null) {
        break missingId;
      }

      // relative_top is taken from the library module's R class, while every other id here is the
      // app's own.
      id = com.valtavia.library.R.id.relative_top;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.text_add_card;
      MediumTextView textAddCard = ViewBindings.findChildViewById(rootView, id);
      if (textAddCard == null) {
        break missingId;
      }

      id = R.id.text_buy;
      MediumTextView textBuy = ViewBindings.findChildViewById(rootView, id);
      if (textBuy == null) {
        break missingId;
      }

      id = R.id.text_goods_name;
      com.wt.weiutils.assets.MediumTextView textGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsName == null) {
        break missingId;
      }

      id = R.id.text_goods_num;
      com.wt.weiutils.assets.MediumTextView textGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsNum == null) {
        break missingId;
      }

      id = R.id.text_goods_price;
      BoldTextView textGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsPrice == null) {
        break missingId;
      }

      id = R.id.text_spec_name;
      BoldTextView textSpecName = ViewBindings.findChildViewById(rootView, id);
      if (textSpecName == null) {
        break missingId;
      }

      id = R.id.text_spec_num;
      com.wt.weiutils.assets.MediumTextView textSpecNum = ViewBindings.findChildViewById(rootView, id);
      if (textSpecNum == null) {
        break missingId;
      }

      // The lookup is confined to this root's descendants, so a textSure id used in other layouts
      // does not interfere.
      id = R.id.textSure;
      com.wt.weiutils.assets.MediumTextView textSure = ViewBindings.findChildViewById(rootView, id);
      if (textSure == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new DialogChooseSpecBinding((LinearLayout) rootView, flexSpec, imageColse, imageIcon,
          imageJia, imageJian, linearBottom, linearChoose, relativeSpec, relativeTop, textAddCard,
          textBuy, textGoodsName, textGoodsNum, textGoodsPrice, textSpecName, textSpecNum, textSure,
          view1);
    }
    // The message names the first missing id, e.g. one ending in id/view1 when all other children
    // are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
