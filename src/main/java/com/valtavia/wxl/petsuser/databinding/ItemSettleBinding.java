/*
 * Binds the six child views of R.layout.item_settle: an edit field, a FlexboxLayout, a nested
 * LinearLayout and three MediumTextViews. Both inflate overloads hand the new tree to bind, which
 * is the single place ids are resolved. bind walks the ids in declaration order and throws a
 * NullPointerException naming the first one missing. Otherwise it passes everything, with the root
 * cast to LinearLayout, to the private constructor. Fields are final, so a binding keeps pointing
 * at the tree it was built from.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumEditView;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemSettleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumEditView editRemark;

  @NonNull
  public final FlexboxLayout hotSearch;

  /**
   * linearStore is a child LinearLayout found by id, separate from the root, and its absence is
   * reported like any other missing view.
   */
  @NonNull
  public final LinearLayout linearStore;

  @NonNull
  public final MediumTextView textGoodsPrice;

  @NonNull
  public final MediumTextView textShopName;

  @NonNull
  public final MediumTextView textYun;

  private ItemSettleBinding(@NonNull LinearLayout rootView, @NonNull MediumEditView editRemark,
      @NonNull FlexboxLayout hotSearch, @NonNull LinearLayout linearStore,
      @NonNull MediumTextView textGoodsPrice, @NonNull MediumTextView textShopName,
      @NonNull MediumTextView textYun) {
    this.rootView = rootView;
    this.editRemark = editRemark;
    this.hotSearch = hotSearch;
    this.linearStore = linearStore;
    this.textGoodsPrice = textGoodsPrice;
    this.textShopName = textShopName;
    this.textYun = textYun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this item's own root. addView then attaches it
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_settle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookup order is edit_remark, hotSearch, linear_store, text_goods_price, text_shop_name,
      // text_yun. With six checks, only the first failure is ever reported, so fixing one missing
      // view can reveal the next.
      id = R.id.edit_remark;
      MediumEditView editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      // R.id.hotSearch is also bound in ItemPlatformBinding. Each binding searches only its own
      // tree, so the shared id does not clash.
      id = R.id.hotSearch;
      FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.linear_store;
      LinearLayout linearStore = ViewBindings.findChildViewById(rootView, id);
      if (linearStore == null) {
        break missingId;
      }

      id = R.id.text_goods_price;
      MediumTextView textGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsPrice == null) {
        break missingId;
      }

      id = R.id.text_shop_name;
      MediumTextView textShopName = ViewBindings.findChildViewById(rootView, id);
      if (textShopName == null) {
        break missingId;
      }

      id = R.id.text_yun;
      MediumTextView textYun = ViewBindings.findChildViewById(rootView, id);
      if (textYun == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root of item_settle. Any other root type throws
      // ClassCastException here, after all six lookups have passed.
      return new ItemSettleBinding((LinearLayout) rootView, editRemark, hotSearch, linearStore,
          textGoodsPrice, textShopName, textYun);
    }
    // Reached only by a break, so id names exactly the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
