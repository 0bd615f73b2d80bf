/*
 * Binds the item_sort_category layout to typed fields: the LinearLayout root, exposed both as
 * rootView and as itemLayout, and a title text view found by id. inflate creates the root and
 * passes it to bind. bind can fail only on text_title, in which case it throws with that id's
 * resource name.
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

public final class ItemSortCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final MediumTextView textTitle;

  private ItemSortCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull MediumTextView textTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; attaching, when asked, is done by addView, so a null parent
    // must not be paired with attachToParent true.
    View root = inflater.inflate(R.layout.item_sort_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      // itemLayout is the root itself, taken by an unchecked cast; a root of another type throws
      // ClassCastException here, before any lookup.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // Title id taken from R so it follows any regenerated resource ids.
      id = R.id.text_title;
      MediumTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // itemLayout and rootView are the same object, so getRoot and itemLayout refer to one view.
      return new ItemSortCategoryBinding((LinearLayout) rootView, itemLayout, textTitle);
    }
    // Only text_title can lead here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
