/*
 * Binds the single MediumTextView of R.layout.item_search_class together with its LinearLayout
 * root. Either inflate overload leads into bind, which checks that view and builds the immutable
 * binding.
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

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemSearchClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumTextView textSearchName;

  private ItemSearchClassBinding(@NonNull LinearLayout rootView,
      @NonNull MediumTextView textSearchName) {
    this.rootView = rootView;
    this.textSearchName = textSearchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item's root is returned because attachToRoot is false; it is added to parent only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchClassBinding bind(@NonNull View rootView) {
    // With just one child to check, the error is thrown inline instead of leaving a labeled block.
    // The result matches the other bindings: a NullPointerException naming text_search_name.
    int id = R.id.text_search_name;
    MediumTextView textSearchName = ViewBindings.findChildViewById(rootView, id);
    if (textSearchName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root; any other root type throws ClassCastException.
    return new ItemSearchClassBinding((LinearLayout) rootView, textSearchName);
  }
}
