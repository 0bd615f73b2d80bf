/*
 * Holds the ui_kuaijie layout's root RelativeLayout plus a RecyclerView and a MediumTextView found
 * beneath it, so callers use fields rather than lookups. inflate builds the hierarchy and hands it
 * to bind, which either returns a complete binding or throws, naming the missing id.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class UiKuaijieBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MediumTextView textAdd;

  private UiKuaijieBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull MediumTextView textAdd) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textAdd = textAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiKuaijieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiKuaijieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind requires. The parent
    // only supplies LayoutParams, and the addView below attaches, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ui_kuaijie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiKuaijieBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // id is assigned before each lookup, so on a break it names the failing view. recyclerView is
    // checked first, so if both views are missing the message cites recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textAdd;
      MediumTextView textAdd = ViewBindings.findChildViewById(rootView, id);
      if (textAdd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new UiKuaijieBinding((RelativeLayout) rootView, recyclerView, textAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
