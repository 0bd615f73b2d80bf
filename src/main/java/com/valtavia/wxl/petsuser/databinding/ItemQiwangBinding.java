/*
 * Binds R.layout.item_qiwang to a FlexboxLayout, an ImageView, a MediumTextView and a LinearLayout
 * field that is the root itself. Both inflate methods funnel into bind. bind resolves the three
 * child ids in order and reuses the root for linearQiwang. On a missing child it throws a
 * NullPointerException naming it; otherwise the private constructor stores the references once.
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

public final class ItemQiwangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexQiWelfare;

  @NonNull
  public final ImageView imageright;

  /**
   * Holds the root view, so linearQiwang and getRoot always return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout linearQiwang;

  @NonNull
  public final MediumTextView textQiName;

  private ItemQiwangBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexQiWelfare, @NonNull ImageView imageright,
      @NonNull LinearLayout linearQiwang, @NonNull MediumTextView textQiName) {
    this.rootView = rootView;
    this.flexQiWelfare = flexQiWelfare;
    this.imageright = imageright;
    this.linearQiwang = linearQiwang;
    this.textQiName = textQiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQiwangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQiwangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, addView runs on the
    // parent, so it must not be null in that case.
    View root = inflater.inflate(R.layout.item_qiwang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQiwangBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.flex_qi_welfare;
      FlexboxLayout flexQiWelfare = ViewBindings.findChildViewById(rootView, id);
      if (flexQiWelfare == null) {
        break missingId;
      }

      // This id has no separator, R.id.imageright, and the field keeps the same spelling.
      id = R.id.imageright;
      ImageView imageright = ViewBindings.findChildViewById(rootView, id);
      if (imageright == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by lookup, so it needs no null check. A root that
      // is not a LinearLayout throws ClassCastException here, before text_qi_name is checked.
      LinearLayout linearQiwang = (LinearLayout) rootView;

      id = R.id.text_qi_name;
      MediumTextView textQiName = ViewBindings.findChildViewById(rootView, id);
      if (textQiName == null) {
        break missingId;
      }

      return new ItemQiwangBinding((LinearLayout) rootView, flexQiWelfare, imageright,
          linearQiwang, textQiName);
    }
    // id holds the last value assigned before the break; it is never R.id for linearQiwang, since
    // that field has no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
