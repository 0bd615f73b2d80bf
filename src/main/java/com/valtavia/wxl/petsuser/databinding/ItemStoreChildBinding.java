/*
 * Binds the item_store_child layout, whose root is itself a BoldTextView, so rootView and
 * textTitle are the same object. inflate creates the root and passes it to bind, and bind performs
 * no id lookups. The only failures are a null root and a root of another type.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;

public final class ItemStoreChildBinding implements ViewBinding {
  @NonNull
  private final BoldTextView rootView;

  @NonNull
  public final BoldTextView textTitle;

  private ItemStoreChildBinding(@NonNull BoldTextView rootView, @NonNull BoldTextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public BoldTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreChildBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Unchecked cast; a root that is not a BoldTextView throws ClassCastException.
    BoldTextView textTitle = (BoldTextView) rootView;

    return new ItemStoreChildBinding((BoldTextView) rootView, textTitle);
  }
}
