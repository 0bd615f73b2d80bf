/*
 * Gives typed access to eleven views of the item_my_goods layout under a RelativeLayout root.
 * inflate builds the layout and passes its root to bind. bind looks up each child by id and throws
 * on the first one it cannot find, so a returned binding never has a null field. The views are
 * kept in final fields for the life of the binding.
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

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemMyGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageGoodsDelete;

  @NonNull
  public final ImageView imageGoodsIcon;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final MediumTextView textCancel;

  @NonNull
  public final MediumTextView textGoodsEdit;

  @NonNull
  public final MediumTextView textGoodsRecord;

  @NonNull
  public final MediumTextView textGoodsStatus;

  @NonNull
  public final MediumTextView textGoodsTitle;

  @NonNull
  public final MediumTextView textTejia;

  @NonNull
  public final View viewMeng;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private ItemMyGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageGoodsDelete, @NonNull ImageView imageGoodsIcon,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearEdit,
      @NonNull MediumTextView textCancel, @NonNull MediumTextView textGoodsEdit,
      @NonNull MediumTextView textGoodsRecord, @NonNull MediumTextView textGoodsStatus,
      @NonNull MediumTextView textGoodsTitle, @NonNull MediumTextView textTejia,
      @NonNull View viewMeng) {
    this.rootView = rootView;
    this.imageGoodsDelete = imageGoodsDelete;
    this.imageGoodsIcon = imageGoodsIcon;
    this.linearBottom = linearBottom;
    this.linearEdit = linearEdit;
    this.textCancel = textCancel;
    this.textGoodsEdit = textGoodsEdit;
    this.textGoodsRecord = textGoodsRecord;
    this.textGoodsStatus = textGoodsStatus;
    this.textGoodsTitle = textGoodsTitle;
    this.textTejia = textTejia;
    this.viewMeng = viewMeng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view throws here even if the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemMyGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported after the block.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so after a break id names the view that
      // failed; if only text_cancel is missing, the four lookups before it succeed and the error
      // cites text_cancel.
      id = R.id.image_goods_delete;
      ImageView imageGoodsDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageGoodsDelete == null) {
        break missingId;
      }

      id = R.id.image_goods_icon;
      ImageView imageGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageGoodsIcon == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linear_edit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      MediumTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_goods_edit;
      MediumTextView textGoodsEdit = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsEdit == null) {
        break missingId;
      }

      id = R.id.text_goods_record;
      MediumTextView textGoodsRecord = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsRecord == null) {
        break missingId;
      }

      id = R.id.text_goods_status;
      MediumTextView textGoodsStatus = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsStatus == null) {
        break missingId;
      }

      id = R.id.text_goods_title;
      MediumTextView textGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsTitle == null) {
        break missingId;
      }

      id = R.id.text_tejia;
      MediumTextView textTejia = ViewBindings.findChildViewById(rootView, id);
      if (textTejia == null) {
        break missingId;
      }

      id = R.id.view_meng;
      View viewMeng = ViewBindings.findChildViewById(rootView, id);
      if (viewMeng == null) {
        break missingId;
      }

      // All eleven views were found by this point, so the constructor gets only non-null
      // arguments.
      return new ItemMyGoodsBinding((RelativeLayout) rootView, imageGoodsDelete, imageGoodsIcon,
          linearBottom, linearEdit, textCancel, textGoodsEdit, textGoodsRecord, textGoodsStatus,
          textGoodsTitle, textTejia, viewMeng);
    }
    // Reached only by a break from the block above, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
