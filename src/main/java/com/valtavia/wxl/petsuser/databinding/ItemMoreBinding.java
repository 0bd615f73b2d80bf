/*
 * Gives typed access to the item_more layout: a LinearLayout root with one MediumTextView,
 * text_name. It has the same shape as the item_more1 binding but inflates item_more. bind returns
 * the binding or throws NullPointerException naming text_name when it is absent.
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

public final class ItemMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumTextView textName;

  private ItemMoreBinding(@NonNull LinearLayout rootView, @NonNull MediumTextView textName) {
    this.rootView = rootView;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates item_more. false keeps the item root as the result, and a later attach needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreBinding bind(@NonNull View rootView) {
    int id;
    // One lookup. On failure, id still equals R.id.text_name.
    missingId: {
      id = R.id.text_name;
      MediumTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new ItemMoreBinding((LinearLayout) rootView, textName);
    }
    // The message ends in :id/text_name when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
