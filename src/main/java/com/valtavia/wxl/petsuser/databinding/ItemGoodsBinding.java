/*
 * Inflates or wraps the item_goods layout and holds its LinearLayout root with four required
 * children: an ImageView and three text views of different custom classes. Both inflate overloads
 * pass the new root to bind, which checks image_shop_icon, text_sale_num, text_shop_name and
 * text_shop_price in that order. Only a fully resolved set reaches the private constructor;
 * otherwise bind throws a NullPointerException naming the first absent id.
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
import com.wt.weiutils.assets.RegularTextView;

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageShopIcon;

  @NonNull
  public final RegularTextView textSaleNum;

  @NonNull
  public final MediumTextView textShopName;

  @NonNull
  public final BoldTextView textShopPrice;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageShopIcon,
      @NonNull RegularTextView textSaleNum, @NonNull MediumTextView textShopName,
      @NonNull BoldTextView textShopPrice) {
    this.rootView = rootView;
    this.imageShopIcon = imageShopIcon;
    this.textSaleNum = textSaleNum;
    this.textShopName = textShopName;
    this.textShopPrice = textShopPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is not yet in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_shop_icon;
      ImageView imageShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageShopIcon == null) {
        break missingId;
      }

      id = R.id.text_sale_num;
      RegularTextView textSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (textSaleNum == null) {
        break missingId;
      }

      id = R.id.text_shop_name;
      MediumTextView textShopName = ViewBindings.findChildViewById(rootView, id);
      if (textShopName == null) {
        break missingId;
      }

      id = R.id.text_shop_price;
      BoldTextView textShopPrice = ViewBindings.findChildViewById(rootView, id);
      if (textShopPrice == null) {
        break missingId;
      }

      return new ItemGoodsBinding((LinearLayout) rootView, imageShopIcon, textSaleNum, textShopName,
          textShopPrice);
    }
    // Reached only by a break. For example, if the first two views exist but text_shop_name does
    // not, id is R.id.text_shop_name, and getResourceName turns it into the package:type/name
    // string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
