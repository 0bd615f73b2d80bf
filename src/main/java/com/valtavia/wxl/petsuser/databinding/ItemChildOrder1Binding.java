/*
 * Holds typed references to the views of the item_child_order1 layout, whose root is a
 * LinearLayout. Callers either call inflate, which inflates the layout and passes the result to
 * bind, or call bind directly on a view that was inflated elsewhere. bind looks up seven child
 * views by id in a fixed order and passes them, with the root, to the private constructor. As a
 * result, every public field is set once and is non-null after construction. If a view is missing
 * from the layout, construction stops with an exception that names its id.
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

public final class ItemChildOrder1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final MediumTextView textAfter;

  @NonNull
  public final MediumTextView textGoodsName;

  @NonNull
  public final MediumTextView textNum;

  @NonNull
  public final BoldTextView textPrice;

  @NonNull
  public final MediumTextView textPriceStatus;

  @NonNull
  public final MediumTextView textSpec;

  private ItemChildOrder1Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon,
      @NonNull MediumTextView textAfter, @NonNull MediumTextView textGoodsName,
      @NonNull MediumTextView textNum, @NonNull BoldTextView textPrice,
      @NonNull MediumTextView textPriceStatus, @NonNull MediumTextView textSpec) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textAfter = textAfter;
    this.textGoodsName = textGoodsName;
    this.textNum = textNum;
    this.textPrice = textPrice;
    this.textPriceStatus = textPriceStatus;
    this.textSpec = textSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildOrder1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildOrder1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params are applied to the root, but false keeps the
    // inflater from attaching the root. Attaching happens on the next line instead, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_child_order1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildOrder1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This id comes from the com.valtavia.library resource class, not the app's own R, so the layout
      // must use that library id.
      id = com.valtavia.library.R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_after;
      MediumTextView textAfter = ViewBindings.findChildViewById(rootView, id);
      if (textAfter == null) {
        break missingId;
      }

      id = R.id.text_goods_name;
      MediumTextView textGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsName == null) {
        break missingId;
      }

      id = R.id.text_num;
      MediumTextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_price;
      BoldTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_price_status;
      MediumTextView textPriceStatus = ViewBindings.findChildViewById(rootView, id);
      if (textPriceStatus == null) {
        break missingId;
      }

      id = R.id.text_spec;
      MediumTextView textSpec = ViewBindings.findChildViewById(rootView, id);
      if (textSpec == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a LinearLayout; any other root
      // makes it fail with ClassCastException.
      return new ItemChildOrder1Binding((LinearLayout) rootView, imageIcon, textAfter,
          textGoodsName, textNum, textPrice, textPriceStatus, textSpec);
    }
    // This line is reached only through a break, when id holds the first id whose lookup returned
    // null. For example, if text_num were missing, image_icon, text_after and text_goods_name
    // would be found first, and the message would end with id/text_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
