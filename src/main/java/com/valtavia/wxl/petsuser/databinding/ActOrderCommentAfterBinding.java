/*
 * Gives typed access to the views of the act_order_comment_after layout, so callers reach them
 * without repeated id lookups. Callers either use an inflate method, which builds the layout and
 * hands the new tree to bind, or call bind on a tree they already inflated. bind resolves each of
 * the fifteen required ids below the root in a fixed order and passes the views to the private
 * constructor. An instance therefore exists only when every view was found; otherwise bind throws,
 * naming the first missing id. All fields are final and are set once.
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

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.library.weight.font.BoldTextView;
import com.valtavia.library.weight.font.MediumEditView;
import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.utils.BGASortableNinePhotoLayout;

public final class ActOrderCommentAfterBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the tree it receives to RelativeLayout,
   * so a layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediumTextView btnSubmit;

  @NonNull
  public final MediumEditView editContent;

  @NonNull
  public final FlexboxLayout flexPhoto;

  @NonNull
  public final BGAImageView imgCommentType;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final RelativeLayout relativeTitle;

  @NonNull
  public final BGASortableNinePhotoLayout snplPhotos;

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
   * Fully qualified because the imported MediumTextView is a different class with the same simple
   * name. The view under this id must be of this package's class.
   */
  @NonNull
  public final com.wt.weiutils.assets.MediumTextView textSpecName;

  /**
   * Private, so instances come only from bind, which passes a view here only after checking that
   * it is non-null.
   */
  private ActOrderCommentAfterBinding(@NonNull RelativeLayout rootView,
      @NonNull MediumTextView btnSubmit, @NonNull MediumEditView editContent,
      @NonNull FlexboxLayout flexPhoto, @NonNull BGAImageView imgCommentType,
      @NonNull ImageView imgProduct, @NonNull LinearLayout priceLayout,
      @NonNull RelativeLayout productLayout, @NonNull RelativeLayout relativeTitle,
      @NonNull BGASortableNinePhotoLayout snplPhotos, @NonNull MediumTextView textCommentContent,
      @NonNull MediumTextView textCommentType, @NonNull MediumTextView textNum,
      @NonNull BoldTextView textPrice, @NonNull MediumTextView textProductTitle,
      @NonNull com.wt.weiutils.assets.MediumTextView textSpecName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editContent = editContent;
    this.flexPhoto = flexPhoto;
    this.imgCommentType = imgCommentType;
    this.imgProduct = imgProduct;
    this.priceLayout = priceLayout;
    this.productLayout = productLayout;
    this.relativeTitle = relativeTitle;
    this.snplPhotos = snplPhotos;
    this.textCommentContent = textCommentContent;
    this.textCommentType = textCommentType;
    this.textNum = textNum;
    this.textPrice = textPrice;
    this.textProductTitle = textProductTitle;
    this.textSpecName = textSpecName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static ActOrderCommentAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderCommentAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, which
    // is what bind needs. When a parent is given, it is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.act_order_comment_after, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is used
      // here without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before searching, so on a miss id still names the view that was not
   * found. findChildViewById infers its return type from the local variable. A view found with a
   * different class therefore fails with ClassCastException at the assignment instead of being
   * skipped.
   */
  @NonNull
  public static ActOrderCommentAfterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      MediumTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editContent;
      MediumEditView editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.flexPhoto;
      FlexboxLayout flexPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flexPhoto == null) {
        break missingId;
      }

      id = R.id.imgCommentType;
      BGAImageView imgCommentType = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentType == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_layout;
      RelativeLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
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

      id = R.id.textCommentContent;
      MediumTextView textCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (textCommentContent == null) {
        break missingId;
      }

      id = R.id.textCommentType;
      MediumTextView textCommentType = ViewBindings.findChildViewById(rootView, id);
      if (textCommentType == null) {
        break missingId;
      }

      id = R.id.textNum;
      MediumTextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.textPrice;
      BoldTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textProductTitle;
      MediumTextView textProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProductTitle == null) {
        break missingId;
      }

      id = R.id.textSpecName;
      com.wt.weiutils.assets.MediumTextView textSpecName = ViewBindings.findChildViewById(rootView, id);
      if (textSpecName == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast assumes the layout root is a
      // RelativeLayout.
      return new ActOrderCommentAfterBinding((RelativeLayout) rootView, btnSubmit, editContent,
          flexPhoto, imgCommentType, imgProduct, priceLayout, productLayout, relativeTitle,
          snplPhotos, textCommentContent, textCommentType, textNum, textPrice, textProductTitle,
          textSpecName);
    }
    // Example: if snplPhotos is absent, the block is left with id equal to R.id.snplPhotos and the
    // message carries that resource name. The six lookups after it are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
