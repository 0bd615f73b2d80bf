/*
 * Wraps an inflated item_two_guige view tree in an object holding typed references to its
 * LinearLayout root, an edit field and an image. Both inflate overloads end in bind. bind looks up
 * each child by id and throws a NullPointerException naming the first id it cannot find. Otherwise
 * it hands the root and children to the private constructor, so every public field is set once and
 * is never null.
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
import com.wt.weiutils.assets.MediumEditView;

/**
 * A view binding class for the layout {@code item_two_guige.xml}.
 */
public final class ItemTwoGuigeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding View
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view field with the ID {@code edit_spec_title}.
   */
  @NonNull
  public final MediumEditView editSpecTitle;

  /**
   * The view field with the ID {@code image_guige_jian}.
   */
  @NonNull
  public final ImageView imageGuigeJian;

  private ItemTwoGuigeBinding(@NonNull LinearLayout rootView,
      @NonNull MediumEditView editSpecTitle, @NonNull ImageView imageGuigeJian) {
    this.rootView = rootView;
    this.editSpecTitle = editSpecTitle;
    this.imageGuigeJian = imageGuigeJian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoGuigeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoGuigeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach set to false lets the root take its layout params
    // from parent. The inflater still returns the root rather than parent, and the addView below
    // then attaches it once.
    View root = inflater.inflate(R.layout.item_two_guige, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoGuigeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_spec_title;
      MediumEditView editSpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (editSpecTitle == null) {
        break missingId;
      }

      id = R.id.image_guige_jian;
      ImageView imageGuigeJian = ViewBindings.findChildViewById(rootView, id);
      if (imageGuigeJian == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a LinearLayout; any other root type fails here
      // with a ClassCastException, even after both lookups succeed.
      return new ItemTwoGuigeBinding((LinearLayout) rootView, editSpecTitle, imageGuigeJian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
