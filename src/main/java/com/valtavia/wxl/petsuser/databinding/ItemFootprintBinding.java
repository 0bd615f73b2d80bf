/*
 * Inflates or wraps the item_footprint layout and holds typed references to its LinearLayout root
 * and three required children: a FlexboxLayout, a LinearLayout and a MediumTextView. Both inflate
 * overloads end in bind, which is the only caller of the private constructor, so an instance
 * always has all three children. bind looks the children up in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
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

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemFootprintBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind fills it by casting the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout hotSearch;

  @NonNull
  public final LinearLayout linearClear;

  @NonNull
  public final MediumTextView textMonth;

  private ItemFootprintBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout hotSearch,
      @NonNull LinearLayout linearClear, @NonNull MediumTextView textMonth) {
    this.rootView = rootView;
    this.hotSearch = hotSearch;
    this.linearClear = linearClear;
    this.textMonth = textMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootprintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_footprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootprintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hot_search;
      FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.linear_clear;
      LinearLayout linearClear = ViewBindings.findChildViewById(rootView, id);
      if (linearClear == null) {
        break missingId;
      }

      id = R.id.text_month;
      MediumTextView textMonth = ViewBindings.findChildViewById(rootView, id);
      if (textMonth == null) {
        break missingId;
      }

      return new ItemFootprintBinding((LinearLayout) rootView, hotSearch, linearClear, textMonth);
    }
    // Reached only after a break. For example, if hot_search is found but linear_clear is not, id
    // still holds R.id.linear_clear here, so the message names that id and text_month is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
