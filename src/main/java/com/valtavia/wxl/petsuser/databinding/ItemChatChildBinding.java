/*
 * Gives typed access to the twenty-four named views of the item_chat_child layout. Twenty of them
 * come in Left and Right pairs; textOrderNumber and textOrderStatus each have only a Left partner.
 * bind requires every one of them to be present, so the layout must contain both sides of each
 * pair even where a row shows only one. The flow is the same as the other bindings: inflate
 * creates the layout, and bind looks up each view in order and then calls the private constructor,
 * which stores the results in final fields.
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

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemChatChildBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageGoodsLeft;

  @NonNull
  public final ImageView imageGoodsRight;

  /**
   * Both imageHead fields and both imageIcon fields are BGAImageView, so the layout must declare
   * that class for these ids, or bind fails on the cast.
   */
  @NonNull
  public final BGAImageView imageHeadLeft;

  @NonNull
  public final BGAImageView imageHeadRight;

  @NonNull
  public final BGAImageView imageIconLeft;

  @NonNull
  public final BGAImageView imageIconRight;

  @NonNull
  public final ImageView imageVideoLeft;

  @NonNull
  public final ImageView imageVideoRight;

  @NonNull
  public final LinearLayout linearGoodsLeft;

  @NonNull
  public final LinearLayout linearGoodsRight;

  @NonNull
  public final LinearLayout linearLeft;

  @NonNull
  public final LinearLayout linearRight;

  @NonNull
  public final RelativeLayout relativeVideoLeft;

  @NonNull
  public final RelativeLayout relativeVideoRight;

  @NonNull
  public final MediumTextView textContentLeft;

  @NonNull
  public final MediumTextView textContentRight;

  @NonNull
  public final MediumTextView textGoodsNameLeft;

  @NonNull
  public final MediumTextView textGoodsNameRight;

  @NonNull
  public final MediumTextView textGoodsPriceLeft;

  @NonNull
  public final MediumTextView textGoodsPriceRight;

  /**
   * This field has no Right suffix but has a separate Left counterpart; bind requires both, and
   * the same holds for textOrderStatus.
   */
  @NonNull
  public final MediumTextView textOrderNumber;

  @NonNull
  public final MediumTextView textOrderNumberLeft;

  @NonNull
  public final MediumTextView textOrderStatus;

  @NonNull
  public final MediumTextView textOrderStatusLeft;

  /**
   * The parameter order must match the argument list in bind's return statement. Many parameters
   * share a type, so swapping two of the same type still compiles but wires a field to the wrong
   * view.
   */
  private ItemChatChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageGoodsLeft,
      @NonNull ImageView imageGoodsRight, @NonNull BGAImageView imageHeadLeft,
      @NonNull BGAImageView imageHeadRight, @NonNull BGAImageView imageIconLeft,
      @NonNull BGAImageView imageIconRight, @NonNull ImageView imageVideoLeft,
      @NonNull ImageView imageVideoRight, @NonNull LinearLayout linearGoodsLeft,
      @NonNull LinearLayout linearGoodsRight, @NonNull LinearLayout linearLeft,
      @NonNull LinearLayout linearRight, @NonNull RelativeLayout relativeVideoLeft,
      @NonNull RelativeLayout relativeVideoRight, @NonNull MediumTextView textContentLeft,
      @NonNull MediumTextView textContentRight, @NonNull MediumTextView textGoodsNameLeft,
      @NonNull MediumTextView textGoodsNameRight, @NonNull MediumTextView textGoodsPriceLeft,
      @NonNull MediumTextView textGoodsPriceRight, @NonNull MediumTextView textOrderNumber,
      @NonNull MediumTextView textOrderNumberLeft, @NonNull MediumTextView textOrderStatus,
      @NonNull MediumTextView textOrderStatusLeft) {
    this.rootView = rootView;
    this.imageGoodsLeft = imageGoodsLeft;
    this.imageGoodsRight = imageGoodsRight;
    this.imageHeadLeft = imageHeadLeft;
    this.imageHeadRight = imageHeadRight;
    this.imageIconLeft = imageIconLeft;
    this.imageIconRight = imageIconRight;
    this.imageVideoLeft = imageVideoLeft;
    this.imageVideoRight = imageVideoRight;
    this.linearGoodsLeft = linearGoodsLeft;
    this.linearGoodsRight = linearGoodsRight;
    this.linearLeft = linearLeft;
    this.linearRight = linearRight;
    this.relativeVideoLeft = relativeVideoLeft;
    this.relativeVideoRight = relativeVideoRight;
    this.textContentLeft = textContentLeft;
    this.textContentRight = textContentRight;
    this.textGoodsNameLeft = textGoodsNameLeft;
    this.textGoodsNameRight = textGoodsNameRight;
    this.textGoodsPriceLeft = textGoodsPriceLeft;
    this.textGoodsPriceRight = textGoodsPriceRight;
    this.textOrderNumber = textOrderNumber;
    this.textOrderNumberLeft = textOrderNumberLeft;
    this.textOrderStatus = textOrderStatus;
    this.textOrderStatusLeft = textOrderStatusLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy or a child.
    return rootView;
  }

  @NonNull
  public static ItemChatChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view is created detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters for parent's
    // type; attaching is then a separate, optional step.
    View root = inflater.inflate(R.layout.item_chat_child, parent, false);
    // When the flag is true, parent must not be null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical field order, and id is set before each one, so with several
    // views absent the reported id is the alphabetically first missing one; for example, with both
    // imageHeadRight and textContentLeft absent, imageHeadRight is reported.
    missingId: {
      id = R.id.imageGoodsLeft;
      // findChildViewById searches descendants of the root, so a match on the root's own id does
      // not count.
      ImageView imageGoodsLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageGoodsLeft == null) {
        break missingId;
      }

      id = R.id.imageGoodsRight;
      ImageView imageGoodsRight = ViewBindings.findChildViewById(rootView, id);
      if (imageGoodsRight == null) {
        break missingId;
      }

      id = R.id.imageHeadLeft;
      // The result is cast to BGAImageView on assignment; a plain ImageView with this id throws
      // ClassCastException here instead of reaching the missing-id path.
      BGAImageView imageHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageHeadLeft == null) {
        break missingId;
      }

      id = R.id.imageHeadRight;
      BGAImageView imageHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (imageHeadRight == null) {
        break missingId;
      }

      id = R.id.imageIconLeft;
      BGAImageView imageIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageIconLeft == null) {
        break missingId;
      }

      id = R.id.imageIconRight;
      BGAImageView imageIconRight = ViewBindings.findChildViewById(rootView, id);
      if (imageIconRight == null) {
        break missingId;
      }

      id = R.id.imageVideoLeft;
      ImageView imageVideoLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoLeft == null) {
        break missingId;
      }

      id = R.id.imageVideoRight;
      ImageView imageVideoRight = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoRight == null) {
        break missingId;
      }

      id = R.id.linearGoodsLeft;
      LinearLayout linearGoodsLeft = ViewBindings.findChildViewById(rootView, id);
      if (linearGoodsLeft == null) {
        break missingId;
      }

      id = R.id.linearGoodsRight;
      LinearLayout linearGoodsRight = ViewBindings.findChildViewById(rootView, id);
      if (linearGoodsRight == null) {
        break missingId;
      }

      id = R.id.linearLeft;
      LinearLayout linearLeft = ViewBindings.findChildViewById(rootView, id);
      if (linearLeft == null) {
        break missingId;
      }

      id = R.id.linearRight;
      LinearLayout linearRight = ViewBindings.findChildViewById(rootView, id);
      if (linearRight == null) {
        break missingId;
      }

      id = R.id.relativeVideoLeft;
      RelativeLayout relativeVideoLeft = ViewBindings.findChildViewById(rootView, id);
      if (relativeVideoLeft == null) {
        break missingId;
      }

      id = R.id.relativeVideoRight;
      RelativeLayout relativeVideoRight = ViewBindings.findChildViewById(rootView, id);
      if (relativeVideoRight == null) {
        break missingId;
      }

      id = R.id.textContentLeft;
      MediumTextView textContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (textContentLeft == null) {
        break missingId;
      }

      id = R.id.textContentRight;
      MediumTextView textContentRight = ViewBindings.findChildViewById(rootView, id);
      if (textContentRight == null) {
        break missingId;
      }

      id = R.id.textGoodsNameLeft;
      MediumTextView textGoodsNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsNameLeft == null) {
        break missingId;
      }

      id = R.id.textGoodsNameRight;
      MediumTextView textGoodsNameRight = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsNameRight == null) {
        break missingId;
      }

      id = R.id.textGoodsPriceLeft;
      MediumTextView textGoodsPriceLeft = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsPriceLeft == null) {
        break missingId;
      }

      id = R.id.textGoodsPriceRight;
      MediumTextView textGoodsPriceRight = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsPriceRight == null) {
        break missingId;
      }

      id = R.id.textOrderNumber;
      MediumTextView textOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNumber == null) {
        break missingId;
      }

      id = R.id.textOrderNumberLeft;
      MediumTextView textOrderNumberLeft = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNumberLeft == null) {
        break missingId;
      }

      id = R.id.textOrderStatus;
      MediumTextView textOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (textOrderStatus == null) {
        break missingId;
      }

      id = R.id.textOrderStatusLeft;
      MediumTextView textOrderStatusLeft = ViewBindings.findChildViewById(rootView, id);
      if (textOrderStatusLeft == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-four lookups succeed, so a non-LinearLayout root
      // fails here, not earlier.
      return new ItemChatChildBinding((LinearLayout) rootView, imageGoodsLeft, imageGoodsRight,
          imageHeadLeft, imageHeadRight, imageIconLeft, imageIconRight, imageVideoLeft,
          imageVideoRight, linearGoodsLeft, linearGoodsRight, linearLeft, linearRight,
          relativeVideoLeft, relativeVideoRight, textContentLeft, textContentRight,
          textGoodsNameLeft, textGoodsNameRight, textGoodsPriceLeft, textGoodsPriceRight,
          textOrderNumber, textOrderNumberLeft, textOrderStatus, textOrderStatusLeft);
    }
    // Only a break reaches this line; getResourceName turns the stored id into a readable
    // package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
