/*
 * Holds the views of the item_car layout under a LinearLayout root: a FlexboxLayout, an image, a
 * nested LinearLayout and a shop-name text view. inflate builds the tree, adds it to a parent if
 * asked, then calls bind. bind is also the entry point for a root inflated elsewhere. Its lookups
 * run in a fixed order and stop at the first gap.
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

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout hotSearch;

  @NonNull
  public final ImageView imageChoose;

  @NonNull
  public final LinearLayout linearStore;

  @NonNull
  public final MediumTextView textShopName;

  private ItemCarBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout hotSearch,
      @NonNull ImageView imageChoose, @NonNull LinearLayout linearStore,
      @NonNull MediumTextView textShopName) {
    this.rootView = rootView;
    this.hotSearch = hotSearch;
    this.imageChoose = imageChoose;
    this.linearStore = linearStore;
    this.textShopName = textShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car, parent, false);
    // Adding happens only after inflating detached, so the value passed to bind is always the new
    // root. A true flag therefore needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // Checks run in the order hotSearch, image_choose, linearStore, text_shop_name. id is
    // overwritten before each search, so the first missing view is the one reported and the views
    // after it are not looked up.
    missingId: {
      id = R.id.hotSearch;
      FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.image_choose;
      ImageView imageChoose = ViewBindings.findChildViewById(rootView, id);
      if (imageChoose == null) {
        break missingId;
      }

      id = R.id.linearStore;
      LinearLayout linearStore = ViewBindings.findChildViewById(rootView, id);
      if (linearStore == null) {
        break missingId;
      }

      id = R.id.text_shop_name;
      MediumTextView textShopName = ViewBindings.findChildViewById(rootView, id);
      if (textShopName == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned non-null, which matches the
      // @NonNull annotations on the fields.
      return new ItemCarBinding((LinearLayout) rootView, hotSearch, imageChoose, linearStore,
          textShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
