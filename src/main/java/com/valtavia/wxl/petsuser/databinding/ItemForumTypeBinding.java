/*
 * Inflates or wraps the item_forum_type layout and exposes its RelativeLayout root, plus an
 * ImageView and a TextView found by id. Both inflate overloads end in bind, which searches
 * image_line and then text_name and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;

public final class ItemForumTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageLine;

  /**
   * Not a child view: bind sets it to the same object as rootView, so this field and getRoot refer
   * to one layout.
   */
  @NonNull
  public final RelativeLayout relativeAll;

  @NonNull
  public final TextView textName;

  private ItemForumTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageLine,
      @NonNull RelativeLayout relativeAll, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageLine = imageLine;
    this.relativeAll = relativeAll;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the next step calls addView on
    // it.
    View root = inflater.inflate(R.layout.item_forum_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_line;
      ImageView imageLine = ViewBindings.findChildViewById(rootView, id);
      if (imageLine == null) {
        break missingId;
      }

      // The root itself fills relativeAll, so no id lookup is needed. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout, before text_name is
      // searched.
      RelativeLayout relativeAll = (RelativeLayout) rootView;

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ItemForumTypeBinding((RelativeLayout) rootView, imageLine, relativeAll, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
