/*
 * Gives typed access to the act_toudi_jianli layout: a LinearLayout holding a SmartRefreshLayout,
 * a RecyclerView and an included no-data view. bind looks up the three children in order. The
 * included view is wrapped in its own UiNoDataBinding, so callers reach its contents through the
 * noData field rather than through a plain View.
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

public final class ActToudiJianliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding object for the included view, not the view itself.
   */
  @NonNull
  public final UiNoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActToudiJianliBinding(@NonNull LinearLayout rootView, @NonNull UiNoDataBinding noData,
      @NonNull RecyclerView recyclerList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noData = noData;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActToudiJianliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActToudiJianliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching happens below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_toudi_jianli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActToudiJianliBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.noData;
      // Fetched as a plain View because its concrete type is left to UiNoDataBinding.bind.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the included view is bound even when a later
      // lookup then fails and aborts the whole binding.
      UiNoDataBinding binding_noData = UiNoDataBinding.bind(noData);

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActToudiJianliBinding((LinearLayout) rootView, binding_noData, recyclerList,
          refreshLayout);
    }
    // id holds whichever of the three ids was looked up last, so the message names the first view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
