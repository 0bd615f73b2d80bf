/*
 * Gives typed access to the item_list layout: a LinearLayout root with one MediumTextView stored
 * as textTypeMame. inflate creates the layout and hands its root to bind, which returns the
 * binding or throws NullPointerException naming text_type_mame if it is absent.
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

public final class ItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id text_type_mame, spelled exactly as the field name.
   */
  @NonNull
  public final MediumTextView textTypeMame;

  private ItemListBinding(@NonNull LinearLayout rootView, @NonNull MediumTextView textTypeMame) {
    this.rootView = rootView;
    this.textTypeMame = textTypeMame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the item root as the return value. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBinding bind(@NonNull View rootView) {
    int id;
    // One lookup. A null result leaves the block with id set to R.id.text_type_mame.
    missingId: {
      id = R.id.text_type_mame;
      MediumTextView textTypeMame = ViewBindings.findChildViewById(rootView, id);
      if (textTypeMame == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new ItemListBinding((LinearLayout) rootView, textTypeMame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
