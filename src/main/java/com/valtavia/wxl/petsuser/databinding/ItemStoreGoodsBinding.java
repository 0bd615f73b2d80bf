/*
 * Binds the item_store_goods layout, a LinearLayout root with an image view and three text views,
 * to typed fields. inflate creates the root and passes it to bind. bind resolves image_icon,
 * text_name, text_price and text_sale_num in that order and throws with the name of the first one
 * missing. All four ids come from the app's R class, including image_icon. Only when all four are
 * found does it call the private constructor.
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

public final class ItemStoreGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain ImageView, so any ImageView subclass with this id will bind.
   */
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final BoldTextView textName;

  @NonNull
  public final BoldTextView textPrice;

  @NonNull
  public final MediumTextView textSaleNum;

  private ItemStoreGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon,
      @NonNull BoldTextView textName, @NonNull BoldTextView textPrice,
      @NonNull MediumTextView textSaleNum) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textSaleNum = textSaleNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; attaching, when requested, is done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // A break leaves this block with id set to the first failed lookup. Example: if image_icon and
    // text_name are found but text_price is not, the message names text_price and text_sale_num is
    // never checked.
    missingId: {
      // Uses the app's R.id.image_icon, so the layout's image view must carry that id.
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_name;
      BoldTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_price;
      BoldTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_sale_num;
      MediumTextView textSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (textSaleNum == null) {
        break missingId;
      }

      // Unchecked cast; a root that is not a LinearLayout throws ClassCastException.
      return new ItemStoreGoodsBinding((LinearLayout) rootView, imageIcon, textName, textPrice,
          textSaleNum);
    }
    // getResourceName converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
