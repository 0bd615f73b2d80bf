/*
 * Binds the item_collection_goods layout, a LinearLayout root, to five typed child views. inflate
 * creates the tree and hands it to bind. bind looks the views up in a fixed order and builds the
 * binding only when all five are present; otherwise it throws with the first missing id. getRoot
 * returns the same LinearLayout the lookups searched.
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

public final class ItemCollectionGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCollection;

  @NonNull
  public final ImageView imageGoodsIcon;

  @NonNull
  public final MediumTextView textGoodsName;

  @NonNull
  public final BoldTextView textGoodsPrice;

  @NonNull
  public final View viewMeng;

  private ItemCollectionGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCollection, @NonNull ImageView imageGoodsIcon,
      @NonNull MediumTextView textGoodsName, @NonNull BoldTextView textGoodsPrice,
      @NonNull View viewMeng) {
    this.rootView = rootView;
    this.imageCollection = imageCollection;
    this.imageGoodsIcon = imageGoodsIcon;
    this.textGoodsName = textGoodsName;
    this.textGoodsPrice = textGoodsPrice;
    this.viewMeng = viewMeng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root gets no parent-derived layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. attachToParent true adds it afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_collection_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_collection;
      // Lookups search only under rootView, so a view with this id elsewhere in the window is not
      // found.
      ImageView imageCollection = ViewBindings.findChildViewById(rootView, id);
      if (imageCollection == null) {
        break missingId;
      }

      id = R.id.image_goods_icon;
      ImageView imageGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageGoodsIcon == null) {
        break missingId;
      }

      id = R.id.text_goods_name;
      MediumTextView textGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsName == null) {
        break missingId;
      }

      id = R.id.text_goods_price;
      BoldTextView textGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsPrice == null) {
        break missingId;
      }

      id = R.id.view_meng;
      View viewMeng = ViewBindings.findChildViewById(rootView, id);
      if (viewMeng == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemCollectionGoodsBinding((LinearLayout) rootView, imageCollection, imageGoodsIcon,
          textGoodsName, textGoodsPrice, viewMeng);
    }
    // For a layout that lacks text_goods_price, image_collection, image_goods_icon and
    // text_goods_name are found first. id is left at R.id.text_goods_price, and the message ends
    // with id/text_goods_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
