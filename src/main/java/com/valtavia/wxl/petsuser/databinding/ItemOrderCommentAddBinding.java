/*
 * Binds the item_order_comment_add layout. inflate builds the view tree, bind looks up eighteen
 * child views by id in a fixed order, and the private constructor stores them with the root as
 * public final fields. The root is stored twice, as rootView and as itemLayout, so getRoot and
 * itemLayout return the same LinearLayout. A null lookup ends binding with a NullPointerException
 * naming the first missing id.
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

import com.valtavia.library.weight.font.BoldTextView;
import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.utils.BGASortableNinePhotoLayout;

/**
 * Holds the views of item_order_comment_add. The BoldTextView and most MediumTextViews come from
 * com.valtavia.library, but textSpecName comes from com.wt.weiutils.
 */
public final class ItemOrderCommentAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout badLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final LinearLayout goodLayout;

  @NonNull
  public final ImageView imgBad;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgGood;

  @NonNull
  public final ImageView imgProduct;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final RelativeLayout relativeTitle;

  /**
   * Typed as the app's own BGASortableNinePhotoLayout, so the layout must declare that class at
   * snplPhotos or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BGASortableNinePhotoLayout snplPhotos;

  @NonNull
  public final MediumTextView textBad;

  @NonNull
  public final MediumTextView textCenter;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textGood;

  @NonNull
  public final MediumTextView textNum;

  @NonNull
  public final BoldTextView textPrice;

  @NonNull
  public final MediumTextView textProductTitle;

  @NonNull
  public final com.wt.weiutils.assets.MediumTextView textSpecName;

  /**
   * Receives the root twice, as rootView and itemLayout. The argument order must follow the call
   * in bind, where several parameters share the LinearLayout, ImageView or MediumTextView type and
   * a swap would still compile.
   */
  private ItemOrderCommentAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout badLayout, @NonNull LinearLayout centerLayout,
      @NonNull LinearLayout goodLayout, @NonNull ImageView imgBad, @NonNull ImageView imgCenter,
      @NonNull ImageView imgGood, @NonNull ImageView imgProduct, @NonNull LinearLayout itemLayout,
      @NonNull LinearLayout priceLayout, @NonNull RelativeLayout relativeTitle,
      @NonNull BGASortableNinePhotoLayout snplPhotos, @NonNull MediumTextView textBad,
      @NonNull MediumTextView textCenter, @NonNull MediumTextView textContent,
      @NonNull MediumTextView textGood, @NonNull MediumTextView textNum,
      @NonNull BoldTextView textPrice, @NonNull MediumTextView textProductTitle,
      @NonNull com.wt.weiutils.assets.MediumTextView textSpecName) {
    this.rootView = rootView;
    this.badLayout = badLayout;
    this.centerLayout = centerLayout;
    this.goodLayout = goodLayout;
    this.imgBad = imgBad;
    this.imgCenter = imgCenter;
    this.imgGood = imgGood;
    this.imgProduct = imgProduct;
    this.itemLayout = itemLayout;
    this.priceLayout = priceLayout;
    this.relativeTitle = relativeTitle;
    this.snplPhotos = snplPhotos;
    this.textBad = textBad;
    this.textCenter = textCenter;
    this.textContent = textContent;
    this.textGood = textGood;
    this.textNum = textNum;
    this.textPrice = textPrice;
    this.textProductTitle = textProductTitle;
    this.textSpecName = textSpecName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCommentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCommentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root by hand below. A true
    // attachToParent with a null parent therefore fails at addView, before bind runs.
    View root = inflater.inflate(R.layout.item_order_comment_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCommentAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups follow the field order starting with bad_layout, so when several views are missing,
    // the earliest in this sequence is the one reported.
    missingId: {
      id = R.id.bad_layout;
      LinearLayout badLayout = ViewBindings.findChildViewById(rootView, id);
      if (badLayout == null) {
        break missingId;
      }

      id = R.id.center_layout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.good_layout;
      LinearLayout goodLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodLayout == null) {
        break missingId;
      }

      id = R.id.img_bad;
      ImageView imgBad = ViewBindings.findChildViewById(rootView, id);
      if (imgBad == null) {
        break missingId;
      }

      id = R.id.img_center;
      ImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.img_good;
      ImageView imgGood = ViewBindings.findChildViewById(rootView, id);
      if (imgGood == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      // The root is the item layout itself, and findChildViewById searches only below rootView, so
      // the root is used directly with no null check. This cast runs before price_layout is looked
      // up, so a root that is not a LinearLayout throws ClassCastException here and the later
      // lookups never run.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.relativeTitle;
      RelativeLayout relativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeTitle == null) {
        break missingId;
      }

      id = R.id.snplPhotos;
      BGASortableNinePhotoLayout snplPhotos = ViewBindings.findChildViewById(rootView, id);
      if (snplPhotos == null) {
        break missingId;
      }

      id = R.id.text_bad;
      MediumTextView textBad = ViewBindings.findChildViewById(rootView, id);
      if (textBad == null) {
        break missingId;
      }

      id = R.id.text_center;
      MediumTextView textCenter = ViewBindings.findChildViewById(rootView, id);
      if (textCenter == null) {
        break missingId;
      }

      id = R.id.text_content;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_good;
      MediumTextView textGood = ViewBindings.findChildViewById(rootView, id);
      if (textGood == null) {
        break missingId;
      }

      id = R.id.text_num;
      MediumTextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_price;
      BoldTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_product_title;
      MediumTextView textProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProductTitle == null) {
        break missingId;
      }

      // Spelled with its full class name because the simple name MediumTextView already refers to
      // the imported com.valtavia.library class.
      id = R.id.textSpecName;
      com.wt.weiutils.assets.MediumTextView textSpecName =
          ViewBindings.findChildViewById(rootView, id);
      if (textSpecName == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views; the root cast repeats the one
      // already made for itemLayout.
      return new ItemOrderCommentAddBinding((LinearLayout) rootView, badLayout, centerLayout,
          goodLayout, imgBad, imgCenter, imgGood, imgProduct, itemLayout, priceLayout, relativeTitle,
          snplPhotos, textBad, textCenter, textContent, textGood, textNum, textPrice,
          textProductTitle, textSpecName);
    }
    // Example: if text_num is absent, the fourteen lookups before it pass, id holds R.id.text_num,
    // and the message ends in id/text_num. text_price and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
