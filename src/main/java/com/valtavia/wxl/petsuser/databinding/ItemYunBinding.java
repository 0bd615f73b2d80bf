/*
 * Exposes typed references into item_yun under a LinearLayout root: three ImageViews, a
 * LinearLayout, one MediumTextView and two BoldTextViews. A caller either inflates or passes an
 * existing root to bind, which checks each id in turn. The binding is built only when all seven
 * are present; any absence ends in a NullPointerException carrying that id's resource name.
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
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

/**
 * A view binding class for the layout {@code item_yun.xml}.
 */
public final class ItemYunBinding implements ViewBinding {
  /**
   * Set once in the constructor; getRoot returns the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view field with the ID {@code image_check}.
   */
  @NonNull
  public final ImageView imageCheck;

  /**
   * The view field with the ID {@code image_delete}.
   */
  @NonNull
  public final ImageView imageDelete;

  /**
   * The view field with the ID {@code image_edit}.
   */
  @NonNull
  public final ImageView imageEdit;

  /**
   * The view field with the ID {@code linear_right}.
   */
  @NonNull
  public final LinearLayout linearRight;

  /**
   * The view field with the ID {@code text_content}.
   */
  @NonNull
  public final MediumTextView textContent;

  /**
   * The view field with the ID {@code text_price}.
   */
  @NonNull
  public final BoldTextView textPrice;

  /**
   * The view field with the ID {@code text_title}.
   */
  @NonNull
  public final BoldTextView textTitle;

  /**
   * Only bind calls this constructor, with views already checked for null. textPrice and textTitle
   * are both BoldTextView, so swapping them in a call would still compile.
   */
  private ItemYunBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCheck,
      @NonNull ImageView imageDelete, @NonNull ImageView imageEdit,
      @NonNull LinearLayout linearRight, @NonNull MediumTextView textContent,
      @NonNull BoldTextView textPrice, @NonNull BoldTextView textTitle) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.imageDelete = imageDelete;
    this.imageEdit = imageEdit;
    this.linearRight = linearRight;
    this.textContent = textContent;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true the root is added to parent below, which then must be non-null.
    View root = inflater.inflate(R.layout.item_yun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYunBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: any failed lookup leaves it with break, skipping
    // the constructor call.
    missingId: {
      id = R.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_edit;
      ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.linear_right;
      LinearLayout linearRight = ViewBindings.findChildViewById(rootView, id);
      if (linearRight == null) {
        break missingId;
      }

      id = R.id.text_content;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_price;
      BoldTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_title;
      BoldTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. A tree from another layout with the same child ids
      // would pass every lookup and still fail here with ClassCastException.
      return new ItemYunBinding((LinearLayout) rootView, imageCheck, imageDelete, imageEdit,
          linearRight, textContent, textPrice, textTitle);
    }
    // Example: if image_edit is missing, image_check and image_delete are found first, then id is
    // R.id.image_edit when the block is left, so the message names id/image_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
