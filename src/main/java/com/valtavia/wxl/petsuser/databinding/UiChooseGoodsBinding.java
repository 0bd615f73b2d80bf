/*
 * Binds the ui_choose_goods layout: inflate builds the tree without attaching it, and bind finds
 * two RecyclerViews under a LinearLayout root and stores them in final fields. Lookups stop at the
 * first absent view and throw with its resource name; otherwise the constructor stores both
 * references.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;

public final class UiChooseGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerType;

  /**
   * Second of two fields of the same type, so the two lists are told apart only by the id each is
   * bound from.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private UiChooseGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerType, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerType = recyclerType;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiChooseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiChooseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root; the parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.ui_choose_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiChooseGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerType;
      RecyclerView recyclerType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerType == null) {
        break missingId;
      }

      // This id comes from the com.valtavia.library resources, so renaming it there breaks this lookup
      // even if this layout is unchanged.
      id = com.valtavia.library.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast instead of with the missing-view
      // message.
      return new UiChooseGoodsBinding((LinearLayout) rootView, recyclerType, recyclerView);
    }
    // If recyclerType is absent, id still holds its id here, and recyclerView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
