/*
 * Keeps direct references to each view of the order comment item layout, so callers can fill in an
 * item without looking views up again. Both inflate overloads build the layout and pass its root
 * to bind. bind looks up every required child in a fixed order. If any child is missing, it throws
 * a NullPointerException that names the first absent id; otherwise it hands every view to the
 * private constructor. The fields are set once and never change, and the root LinearLayout is
 * exposed both through getRoot and as itemLayout.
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

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.valtavia.library.weight.font.BoldTextView;
import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.utils.BGASortableNinePhotoLayout;

/**
 * An instance can only come from bind, which checks each lookup before constructing, so every
 * public field refers to a real view and callers need no null checks on them.
 */
public final class ItemOrderCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout afterLayout;

  @NonNull
  public final BGAImageView imgCommentType;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final RelativeLayout relativeTitle;

  @NonNull
  public final BGASortableNinePhotoLayout snplPhotos;

  @NonNull
  public final BGASortableNinePhotoLayout snplPhotosAfter;

  @NonNull
  public final MediumTextView textAfterBtn;

  @NonNull
  public final MediumTextView textAfterCommentContent;

  @NonNull
  public final MediumTextView textAfterTime;

  @NonNull
  public final MediumTextView textCommentContent;

  @NonNull
  public final MediumTextView textCommentType;

  @NonNull
  public final MediumTextView textNum;

  @NonNull
  public final BoldTextView textPrice;

  @NonNull
  public final MediumTextView textProductTitle;

  /**
   * Unlike the other MediumTextView fields, this one uses the class from the weiutils assets
   * package, so the view with id textSpecName in the layout must be of that class or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final com.wt.weiutils.assets.MediumTextView textSpecName;

  /**
   * Private so that bind is the only caller, and bind calls it only after each lookup returned
   * non-null; the arguments are stored as given, with no further checks.
   */
  private ItemOrderCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout afterLayout, @NonNull BGAImageView imgCommentType,
      @NonNull ImageView imgProduct, @NonNull LinearLayout itemLayout,
      @NonNull LinearLayout priceLayout, @NonNull RelativeLayout productLayout,
      @NonNull RelativeLayout relativeTitle, @NonNull BGASortableNinePhotoLayout snplPhotos,
      @NonNull BGASortableNinePhotoLayout snplPhotosAfter, @NonNull MediumTextView textAfterBtn,
      @NonNull MediumTextView textAfterCommentContent, @NonNull MediumTextView textAfterTime,
      @NonNull MediumTextView textCommentContent, @NonNull MediumTextView textCommentType,
      @NonNull MediumTextView textNum, @NonNull BoldTextView textPrice,
      @NonNull MediumTextView textProductTitle,
      @NonNull com.wt.weiutils.assets.MediumTextView textSpecName) {
    this.rootView = rootView;
    this.afterLayout = afterLayout;
    this.imgCommentType = imgCommentType;
    this.imgProduct = imgProduct;
    this.itemLayout = itemLayout;
    this.priceLayout = priceLayout;
    this.productLayout = productLayout;
    this.relativeTitle = relativeTitle;
    this.snplPhotos = snplPhotos;
    this.snplPhotosAfter = snplPhotosAfter;
    this.textAfterBtn = textAfterBtn;
    this.textAfterCommentContent = textAfterCommentContent;
    this.textAfterTime = textAfterTime;
    this.textCommentContent = textCommentContent;
    this.textCommentType = textCommentType;
    this.textNum = textNum;
    this.textPrice = textPrice;
    this.textProductTitle = textProductTitle;
    this.textSpecName = textSpecName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that is also held in itemLayout, because bind passes
    // rootView for both.
    return rootView;
  }

  @NonNull
  public static ItemOrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real attach flag is never passed to the inflater; it always gets false, so the parent
    // only supplies layout params. Because of this the returned view is the layout's own root
    // rather than the parent, and bind can cast it to LinearLayout.
    View root = inflater.inflate(R.layout.item_order_comment, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCommentBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Any null lookup breaks out of this labeled block and skips the return, ending at the
    // exception below. Because the checks run in declaration order, if both after_layout and
    // img_product are missing the message names after_layout.
    missingId: {
      id = R.id.after_layout;
      // findChildViewById searches the views under rootView, and the result is cast to the
      // declared type. A view that has the right id but a different class causes a
      // ClassCastException instead of the missing-id exception.
      LinearLayout afterLayout = ViewBindings.findChildViewById(rootView, R.id.after_layout);
      if (afterLayout == null) {
        break missingId;
      }

      id = R.id.img_comment_type;
      BGAImageView imgCommentType = ViewBindings.findChildViewById(rootView, R.id.img_comment_type);
      if (imgCommentType == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, R.id.img_product);
      if (imgProduct == null) {
        break missingId;
      }

      // The root itself serves as itemLayout without any lookup, so it can never be reported
      // missing. A root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, R.id.price_layout);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_layout;
      RelativeLayout productLayout = ViewBindings.findChildViewById(rootView, R.id.product_layout);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.relativeTitle;
      RelativeLayout relativeTitle = ViewBindings.findChildViewById(rootView, R.id.relativeTitle);
      if (relativeTitle == null) {
        break missingId;
      }

      id = R.id.snpl_photos;
      BGASortableNinePhotoLayout snplPhotos = ViewBindings.findChildViewById(rootView, R.id.snpl_photos);
      if (snplPhotos == null) {
        break missingId;
      }

      id = R.id.snpl_photos_after;
      BGASortableNinePhotoLayout snplPhotosAfter = ViewBindings.findChildViewById(rootView, R.id.snpl_photos_after);
      if (snplPhotosAfter == null) {
        break missingId;
      }

      id = R.id.text_after_btn;
      MediumTextView textAfterBtn = ViewBindings.findChildViewById(rootView, R.id.text_after_btn);
      if (textAfterBtn == null) {
        break missingId;
      }

      id = R.id.text_after_comment_content;
      MediumTextView textAfterCommentContent = ViewBindings.findChildViewById(rootView, R.id.text_after_comment_content);
      if (textAfterCommentContent == null) {
        break missingId;
      }

      id = R.id.text_after_time;
      MediumTextView textAfterTime = ViewBindings.findChildViewById(rootView, R.id.text_after_time);
      if (textAfterTime == null) {
        break missingId;
      }

      id = R.id.text_comment_content;
      MediumTextView textCommentContent = ViewBindings.findChildViewById(rootView, R.id.text_comment_content);
      if (textCommentContent == null) {
        break missingId;
      }

      id = R.id.text_comment_type;
      MediumTextView textCommentType = ViewBindings.findChildViewById(rootView, R.id.text_comment_type);
      if (textCommentType == null) {
        break missingId;
      }

      id = R.id.text_num;
      MediumTextView textNum = ViewBindings.findChildViewById(rootView, R.id.text_num);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_price;
      BoldTextView textPrice = ViewBindings.findChildViewById(rootView, R.id.text_price);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_product_title;
      MediumTextView textProductTitle = ViewBindings.findChildViewById(rootView, R.id.text_product_title);
      if (textProductTitle == null) {
        break missingId;
      }

      id = R.id.textSpecName;
      com.wt.weiutils.assets.MediumTextView textSpecName = ViewBindings.findChildViewById(rootView, R.id.textSpecName);
      if (textSpecName == null) {
        break missingId;
      }

      return new ItemOrderCommentBinding((LinearLayout) rootView, afterLayout, imgCommentType,
          imgProduct, itemLayout, priceLayout, productLayout, relativeTitle, snplPhotos,
          snplPhotosAfter, textAfterBtn, textAfterCommentContent, textAfterTime,
          textCommentContent, textCommentType, textNum, textPrice, textProductTitle,
          textSpecName);
    }
    // getResourceName turns the numeric id left by the last failed lookup into its full resource
    // name for the message. An id unknown to these resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
