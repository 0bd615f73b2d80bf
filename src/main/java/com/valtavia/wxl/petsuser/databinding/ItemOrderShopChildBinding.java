/*
 * Binds the child item layout of an order, exposing its icon, text views and price view as final
 * fields. The inflate overloads build the layout and hand the root to bind. bind finds each child
 * in a fixed order, throws a NullPointerException naming the first id it cannot find, and
 * otherwise builds the binding around the root LinearLayout.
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

public final class ItemOrderShopChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final MediumTextView textAfterStatus;

  @NonNull
  public final MediumTextView textChangePrice;

  @NonNull
  public final MediumTextView textGoodsName;

  @NonNull
  public final MediumTextView textNum;

  @NonNull
  public final BoldTextView textPrice;

  @NonNull
  public final MediumTextView textSpec;

  /**
   * Only bind calls this constructor, after confirming that all seven views exist, so none of the
   * stored references is null.
   */
  private ItemOrderShopChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon,
      @NonNull MediumTextView textAfterStatus, @NonNull MediumTextView textChangePrice,
      @NonNull MediumTextView textGoodsName, @NonNull MediumTextView textNum,
      @NonNull BoldTextView textPrice, @NonNull MediumTextView textSpec) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textAfterStatus = textAfterStatus;
    this.textChangePrice = textChangePrice;
    this.textGoodsName = textGoodsName;
    this.textNum = textNum;
    this.textPrice = textPrice;
    this.textSpec = textSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderShopChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderShopChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attaching is always false here;
    // the next lines add the root themselves if asked, and need a non-null parent to do so.
    View root = inflater.inflate(R.layout.item_order_shop_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderShopChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from the R class of com.valtavia.library rather than this module's R, so the
      // layout must use that library id for the icon or this lookup returns null and bind throws.
      id = com.valtavia.library.R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, com.valtavia.library.R.id.image_icon);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_after_status;
      MediumTextView textAfterStatus = ViewBindings.findChildViewById(rootView, R.id.text_after_status);
      if (textAfterStatus == null) {
        break missingId;
      }

      id = R.id.textChangePrice;
      MediumTextView textChangePrice = ViewBindings.findChildViewById(rootView, R.id.textChangePrice);
      if (textChangePrice == null) {
        break missingId;
      }

      id = R.id.text_goods_name;
      MediumTextView textGoodsName = ViewBindings.findChildViewById(rootView, R.id.text_goods_name);
      if (textGoodsName == null) {
        break missingId;
      }

      // The layout must use the camelCase id textNum here, which is a different constant from the
      // text_num used by the order comment item.
      id = R.id.textNum;
      MediumTextView textNum = ViewBindings.findChildViewById(rootView, R.id.textNum);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_price;
      BoldTextView textPrice = ViewBindings.findChildViewById(rootView, R.id.text_price);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_spec;
      MediumTextView textSpec = ViewBindings.findChildViewById(rootView, R.id.text_spec);
      if (textSpec == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; it is cast only after all
      // lookups pass.
      return new ItemOrderShopChildBinding((LinearLayout) rootView, imageIcon, textAfterStatus,
          textChangePrice, textGoodsName, textNum, textPrice, textSpec);
    }
    // Names the view that was not found, using the last id stored before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
