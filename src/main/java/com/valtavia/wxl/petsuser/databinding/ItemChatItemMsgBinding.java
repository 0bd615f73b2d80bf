/*
 * Binds the item_chat_item_msg layout, which has no child views to look up; bind exposes the
 * LinearLayout root both through getRoot and as itemLayout.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavia.wxl.petsuser.R;

public final class ItemChatItemMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  private ItemChatItemMsgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives parent-typed layout parameters without attaching; a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatItemMsgBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit check is the only guard against a null root,
    // reporting the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both fields, so itemLayout and getRoot() are identical; a
    // non-LinearLayout root throws ClassCastException here.
    LinearLayout itemLayout = (LinearLayout) rootView;

    return new ItemChatItemMsgBinding((LinearLayout) rootView, itemLayout);
  }
}
