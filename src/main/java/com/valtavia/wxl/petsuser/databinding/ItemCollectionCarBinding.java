/*
 * Binds the item_collection_car layout, a LinearLayout root, to typed fields for eight child
 * views, including a BGAImageView, a nested LinearLayout and a plain View. inflate builds the tree
 * and delegates to bind, and bind can also wrap a tree inflated elsewhere. bind resolves the ids
 * in field order and constructs the binding only when all eight views are found, so no public
 * field is ever null. The first missing id ends the search with an exception naming it.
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

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemCollectionCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageChoose;

  @NonNull
  public final BGAImageView imageGoodsIcon;

  @NonNull
  public final LinearLayout linearPrice;

  @NonNull
  public final MediumTextView textAddCar;

  @NonNull
  public final MediumTextView textGoodsName;

  @NonNull
  public final BoldTextView textGoodsPrice;

  @NonNull
  public final MediumTextView textShixiao;

  /**
   * Typed as a plain View, so any view class in the layout can carry view_meng.
   */
  @NonNull
  public final View viewMeng;

  private ItemCollectionCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageChoose,
      @NonNull BGAImageView imageGoodsIcon, @NonNull LinearLayout linearPrice,
      @NonNull MediumTextView textAddCar, @NonNull MediumTextView textGoodsName,
      @NonNull BoldTextView textGoodsPrice, @NonNull MediumTextView textShixiao,
      @NonNull View viewMeng) {
    this.rootView = rootView;
    this.imageChoose = imageChoose;
    this.imageGoodsIcon = imageGoodsIcon;
    this.linearPrice = linearPrice;
    this.textAddCar = textAddCar;
    this.textGoodsName = textGoodsName;
    this.textGoodsPrice = textGoodsPrice;
    this.textShixiao = textShixiao;
    this.viewMeng = viewMeng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionCarBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root unattached, for callers that add it to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collection_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_choose;
      ImageView imageChoose = ViewBindings.findChildViewById(rootView, id);
      if (imageChoose == null) {
        break missingId;
      }

      id = R.id.image_goods_icon;
      // The id lookup is generic, so a view of another class under image_goods_icon fails with
      // ClassCastException at this assignment, not with the missing-view exception.
      BGAImageView imageGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageGoodsIcon == null) {
        break missingId;
      }

      id = R.id.linear_price;
      LinearLayout linearPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearPrice == null) {
        break missingId;
      }

      id = R.id.text_add_car;
      MediumTextView textAddCar = ViewBindings.findChildViewById(rootView, id);
      if (textAddCar == null) {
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

      id = R.id.text_shixiao;
      MediumTextView textShixiao = ViewBindings.findChildViewById(rootView, id);
      if (textShixiao == null) {
        break missingId;
      }

      id = R.id.view_meng;
      View viewMeng = ViewBindings.findChildViewById(rootView, id);
      if (viewMeng == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is cast to LinearLayout, which the
      // layout must keep as its root element.
      return new ItemCollectionCarBinding((LinearLayout) rootView, imageChoose, imageGoodsIcon,
          linearPrice, textAddCar, textGoodsName, textGoodsPrice, textShixiao, viewMeng);
    }
    // If view_meng alone were missing, the seven earlier lookups would succeed and the message
    // would end with id/view_meng.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
