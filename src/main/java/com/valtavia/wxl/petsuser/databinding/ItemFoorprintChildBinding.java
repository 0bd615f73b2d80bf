/*
 * Binds the item_foorprint_child layout, a LinearLayout root with four required children: two
 * ImageViews, a BoldTextView and a MediumTextView. inflate builds the tree from
 * R.layout.item_foorprint_child and passes the root to bind. bind finds the children in field
 * order and returns a binding only when none of the lookups returns null; otherwise it throws with
 * the first absent id's resource name.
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

public final class ItemFoorprintChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  /**
   * Declared as a plain ImageView and looked up through the app's own R.id.image_icon.
   * ItemCollectionStoreBinding instead uses BGAImageView and the library R for an id of the same
   * name.
   */
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final BoldTextView textPrice;

  @NonNull
  public final MediumTextView textTitle;

  private ItemFoorprintChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageClose,
      @NonNull ImageView imageIcon, @NonNull BoldTextView textPrice,
      @NonNull MediumTextView textTitle) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageIcon = imageIcon;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoorprintChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoorprintChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the addView below does it, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_foorprint_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoorprintChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_close;
      // A view with this id that is not an ImageView fails here with ClassCastException rather
      // than being reported as missing.
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_price;
      BoldTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_title;
      MediumTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after all four children resolve.
      return new ItemFoorprintChildBinding((LinearLayout) rootView, imageClose, imageIcon, textPrice,
          textTitle);
    }
    // Example: if text_price is absent, image_close and image_icon have been found and are
    // dropped. The message names text_price, and text_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
