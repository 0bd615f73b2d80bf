/*
 * Binds the five child views of the item_child_order2 layout to typed fields on a LinearLayout
 * root. inflate creates the view tree and delegates to bind, while bind alone can wrap a tree
 * inflated elsewhere. Lookups run in field order, and the first missing view aborts with an
 * exception naming its id, so a constructed binding always has every field non-null.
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
import com.wt.weiutils.assets.MediumTextView;

public final class ItemChildOrder2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final MediumTextView textGoodsName;

  @NonNull
  public final MediumTextView textNum;

  @NonNull
  public final MediumTextView textPrice;

  @NonNull
  public final MediumTextView textSpec;

  private ItemChildOrder2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon,
      @NonNull MediumTextView textGoodsName, @NonNull MediumTextView textNum,
      @NonNull MediumTextView textPrice, @NonNull MediumTextView textSpec) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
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
  public static ItemChildOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater never attaches the root. The view is
    // added below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_child_order2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildOrder2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The icon id is taken from the com.valtavia.library resource class rather than the app's R.
      id = com.valtavia.library.R.id.image_icon;
      // ViewBindings searches the children of rootView and their descendants, not rootView itself,
      // so the root's own id never matches.
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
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
      MediumTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_spec;
      MediumTextView textSpec = ViewBindings.findChildViewById(rootView, id);
      if (textSpec == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep that root type.
      return new ItemChildOrder2Binding((LinearLayout) rootView, imageIcon, textGoodsName,
          textNum, textPrice, textSpec);
    }
    // If text_price is the first missing view, id still holds R.id.text_price at this point, and
    // the exception message ends with id/text_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
