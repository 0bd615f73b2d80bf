/*
 * Inflates or wraps the item_index_contact layout, whose root is a FrameLayout, and holds one
 * required MediumTextView, tv_index. Both inflate overloads finish in bind, which throws a
 * NullPointerException naming tv_index when that view is absent.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemIndexContactBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns that type and bind casts the passed view to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MediumTextView tvIndex;

  private ItemIndexContactBinding(@NonNull FrameLayout rootView,
      @NonNull MediumTextView tvIndex) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root. The root is added to the parent only in the
    // next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_index_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_index;
      MediumTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The FrameLayout cast happens after the lookup, so a missing tv_index is reported before a
      // wrong root type.
      return new ItemIndexContactBinding((FrameLayout) rootView, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
