/*
 * Binds the item_sort1 layout, whose LinearLayout root holds an image view and a title text view,
 * to typed fields. inflate creates the root and passes it to bind. bind checks img_brand and then
 * text_title, and throws with the name of the first id it cannot find. itemLayout is the root
 * itself, so itemLayout and getRoot return the same object.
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

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemSort1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGAImageView imgBrand;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final MediumTextView textTitle;

  private ItemSort1Binding(@NonNull LinearLayout rootView, @NonNull BGAImageView imgBrand,
      @NonNull LinearLayout itemLayout, @NonNull MediumTextView textTitle) {
    this.rootView = rootView;
    this.imgBrand = imgBrand;
    this.itemLayout = itemLayout;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSort1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSort1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_sort1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSort1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names img_brand.
      id = R.id.img_brand;
      BGAImageView imgBrand = ViewBindings.findChildViewById(rootView, id);
      if (imgBrand == null) {
        break missingId;
      }

      // Obtained by casting the root rather than by a lookup, so it cannot be missing, and id
      // keeps its previous value here.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // This id is the generated R field for the title view, so it follows renumbered resources.
      id = R.id.text_title;
      MediumTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemSort1Binding((LinearLayout) rootView, imgBrand, itemLayout, textTitle);
    }
    // Reached only through a break, with id holding whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
