/*
 * Binds the item_car_child layout, a LinearLayout root holding a choose image, a BGAImageView
 * icon, the imageJia and imageJian images, goods name, count, price and spec texts, and a plain
 * View named viewMeng. Every inflate path ends in bind, which resolves nine children by id in a
 * fixed order. bind also stores the root a second time as linearAll. If any lookup comes back
 * null, no instance is built and the missing id is reported instead.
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

public final class ItemCarChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageChildChoose;

  @NonNull
  public final BGAImageView imageChildIcon;

  @NonNull
  public final ImageView imageJia;

  @NonNull
  public final ImageView imageJian;

  /**
   * Holds the root view itself, cast in bind, so it is identical to getRoot() rather than a nested
   * layout.
   */
  @NonNull
  public final LinearLayout linearAll;

  @NonNull
  public final MediumTextView textGoodsName;

  @NonNull
  public final MediumTextView textGoodsNum;

  @NonNull
  public final BoldTextView textPrice;

  @NonNull
  public final MediumTextView textSpec;

  /**
   * Because this field is typed only as View, any view class carrying id view_meng satisfies the
   * lookup.
   */
  @NonNull
  public final View viewMeng;

  private ItemCarChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageChildChoose, @NonNull BGAImageView imageChildIcon,
      @NonNull ImageView imageJia, @NonNull ImageView imageJian,
      @NonNull LinearLayout linearAll, @NonNull MediumTextView textGoodsName,
      @NonNull MediumTextView textGoodsNum, @NonNull BoldTextView textPrice,
      @NonNull MediumTextView textSpec, @NonNull View viewMeng) {
    this.rootView = rootView;
    this.imageChildChoose = imageChildChoose;
    this.imageChildIcon = imageChildIcon;
    this.imageJia = imageJia;
    this.imageJian = imageJian;
    this.linearAll = linearAll;
    this.textGoodsName = textGoodsName;
    this.textGoodsNum = textGoodsNum;
    this.textPrice = textPrice;
    this.textSpec = textSpec;
    this.viewMeng = viewMeng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false so the returned view is this layout's root and
    // not parent. When parent is not null, it still supplies the layout params.
    View root = inflater.inflate(R.layout.item_car_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarChildBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // Nine ids are checked, and id always holds the one currently being searched, so a break
    // leaves the missing view's id in place.
    missingId: {
      id = R.id.image_child_choose;
      ImageView imageChildChoose = ViewBindings.findChildViewById(rootView, id);
      if (imageChildChoose == null) {
        break missingId;
      }

      id = R.id.image_child_icon;
      BGAImageView imageChildIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageChildIcon == null) {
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

      // The cast sits between the image lookups and the text lookups. A root that is not a
      // LinearLayout passes the first four checks, then throws ClassCastException here before
      // text_goods_name is searched.
      LinearLayout linearAll = (LinearLayout) rootView;

      id = R.id.text_goods_name;
      MediumTextView textGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsName == null) {
        break missingId;
      }

      id = R.id.text_goods_num;
      MediumTextView textGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsNum == null) {
        break missingId;
      }

      id = R.id.text_price;
      BoldTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_spec;
      MediumTextView textSpec = ViewBindings.findChildViewById(rootView, id);
      if (textSpec == null) {
        break missingId;
      }

      id = R.id.view_meng;
      View viewMeng = ViewBindings.findChildViewById(rootView, id);
      if (viewMeng == null) {
        break missingId;
      }

      // rootView and linearAll receive the same object, so the constructor's first and sixth
      // arguments refer to one view.
      return new ItemCarChildBinding((LinearLayout) rootView, imageChildChoose, imageChildIcon,
          imageJia, imageJian, linearAll, textGoodsName, textGoodsNum, textPrice, textSpec,
          viewMeng);
    }
    // For example, a layout lacking only text_price passes six checks and breaks at the seventh
    // with id equal to R.id.text_price. The message then ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
