/*
 * Gives typed access to the item_main_shop layout: a LinearLayout root with an ImageView, a
 * MediumTextView and a BoldTextView. inflate creates the layout and passes the root to bind, which
 * resolves the three ids in order. It then returns a binding with all fields set, or throws a
 * NullPointerException naming the first id not found.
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

public final class ItemMainShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageShopIcon;

  @NonNull
  public final MediumTextView textShopName;

  @NonNull
  public final BoldTextView textShopPrice;

  private ItemMainShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageShopIcon,
      @NonNull MediumTextView textShopName, @NonNull BoldTextView textShopPrice) {
    this.rootView = rootView;
    this.imageShopIcon = imageShopIcon;
    this.textShopName = textShopName;
    this.textShopPrice = textShopPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainShopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent: the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item root. Attaching afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_main_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup jumps past the return, with id identifying that lookup.
    missingId: {
      id = R.id.image_shop_icon;
      ImageView imageShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageShopIcon == null) {
        break missingId;
      }

      id = R.id.text_shop_name;
      MediumTextView textShopName = ViewBindings.findChildViewById(rootView, id);
      if (textShopName == null) {
        break missingId;
      }

      id = R.id.text_shop_price;
      // Assigned as BoldTextView. A view of another class under text_shop_price throws
      // ClassCastException here rather than taking the missing-id path.
      BoldTextView textShopPrice = ViewBindings.findChildViewById(rootView, id);
      if (textShopPrice == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new ItemMainShopBinding((LinearLayout) rootView, imageShopIcon, textShopName,
          textShopPrice);
    }
    // For example, if text_shop_name is absent, image_shop_icon was found but text_shop_price is
    // never searched, and the message ends in :id/text_shop_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
