/*
 * Holds typed references to the four required views of the item_add_sort layout, rooted at a
 * LinearLayout: two images, a RelativeLayout and a text view. Callers get an instance from inflate
 * or, for a view already inflated, from bind. Both paths run the same lookups, so a layout missing
 * any of these ids fails when the holder is created rather than when a view is first used.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemAddSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAddSort;

  @NonNull
  public final ImageView imageGuigeJian;

  @NonNull
  public final RelativeLayout relativeChoose;

  @NonNull
  public final MediumTextView textClassName;

  private ItemAddSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAddSort,
      @NonNull ImageView imageGuigeJian, @NonNull RelativeLayout relativeChoose,
      @NonNull MediumTextView textClassName) {
    this.rootView = rootView;
    this.imageAddSort = imageAddSort;
    this.imageGuigeJian = imageGuigeJian;
    this.relativeChoose = relativeChoose;
    this.textClassName = textClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params fitted to it. Attaching here would
    // make the inflater return parent instead of the new root, and bind must receive the new root.
    View root = inflater.inflate(R.layout.item_add_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddSortBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first view that was not found. For example, if image_add_sort and image_guige_jian are
    // found but relative_choose is not, the error names relative_choose and text_class_name is
    // never tried.
    missingId: {
      id = R.id.image_add_sort;
      ImageView imageAddSort = ViewBindings.findChildViewById(rootView, id);
      if (imageAddSort == null) {
        break missingId;
      }

      id = R.id.image_guige_jian;
      ImageView imageGuigeJian = ViewBindings.findChildViewById(rootView, id);
      if (imageGuigeJian == null) {
        break missingId;
      }

      id = R.id.relative_choose;
      RelativeLayout relativeChoose = ViewBindings.findChildViewById(rootView, id);
      if (relativeChoose == null) {
        break missingId;
      }

      id = R.id.text_class_name;
      MediumTextView textClassName = ViewBindings.findChildViewById(rootView, id);
      if (textClassName == null) {
        break missingId;
      }

      return new ItemAddSortBinding((LinearLayout) rootView, imageAddSort, imageGuigeJian,
          relativeChoose, textClassName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
