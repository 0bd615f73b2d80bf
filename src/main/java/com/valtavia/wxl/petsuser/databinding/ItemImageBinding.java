/*
 * Inflates or wraps the item_image layout and keeps its LinearLayout root and one required
 * ImageView, image_shop_icon. Each inflate overload hands the root to bind, which throws a
 * NullPointerException naming image_shop_icon if it cannot be found.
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

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageShopIcon;

  /**
   * Reached only from bind once the ImageView was found, so both fields are non-null.
   */
  private ItemImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageShopIcon) {
    this.rootView = rootView;
    this.imageShopIcon = imageShopIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is created detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_shop_icon;
      ImageView imageShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageShopIcon == null) {
        break missingId;
      }

      return new ItemImageBinding((LinearLayout) rootView, imageShopIcon);
    }
    // Only image_shop_icon can fail here, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
