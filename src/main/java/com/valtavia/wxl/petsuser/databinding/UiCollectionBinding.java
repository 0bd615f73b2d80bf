/*
 * Binds the ui_collection layout, combining a nested UiNoDataBinding for the noData include with a
 * RecyclerView, a SmartRefreshLayout and two text views under a LinearLayout root. inflate creates
 * the tree detached, optionally adds it to a parent, and hands the root to bind. bind checks the
 * five ids in order and throws on the first absent one, so the constructor only receives views
 * that were found.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wt.weiutils.assets.MediumTextView;

public final class UiCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as its own binding, so the include's views are reached through noData's fields.
   */
  @NonNull
  public final UiNoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MediumTextView textType;

  @NonNull
  public final MediumTextView textTypeNum;

  private UiCollectionBinding(@NonNull LinearLayout rootView, @NonNull UiNoDataBinding noData,
      @NonNull RecyclerView recyclerList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MediumTextView textType, @NonNull MediumTextView textTypeNum) {
    this.rootView = rootView;
    this.noData = noData;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.textType = textType;
    this.textTypeNum = textTypeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_collection, parent, false);
    // Calls addView on parent, so this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // UiNoDataBinding.bind runs before the remaining lookups, so any exception it raises comes
      // ahead of a missing recyclerList or later id.
      UiNoDataBinding binding_noData = UiNoDataBinding.bind(noData);

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      // refreshLayout and recyclerList are each searched for from the root, so neither lookup
      // depends on the other having been found inside it.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.textType;
      MediumTextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.textTypeNum;
      MediumTextView textTypeNum = ViewBindings.findChildViewById(rootView, id);
      if (textTypeNum == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new UiCollectionBinding((LinearLayout) rootView, binding_noData, recyclerList,
          refreshLayout, textType, textTypeNum);
    }
    // Example: a layout lacking only textTypeNum passes four checks, breaks with id set to
    // R.id.textTypeNum, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
