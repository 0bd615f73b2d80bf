/*
 * Wraps the ui_jiao_list layout with a nested no-data binding, a RecyclerView and a
 * SmartRefreshLayout. inflate creates the tree and bind looks up the three children in order. bind
 * builds the binding only if all three are found; otherwise it throws, naming the first missing
 * id.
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

public final class UiJiaoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiNoDataBinding linearNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private UiJiaoListBinding(@NonNull LinearLayout rootView, @NonNull UiNoDataBinding linearNoData,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.linearNoData = linearNoData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiJiaoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiJiaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and the root is added by hand, so the binding wraps the layout
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_jiao_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiJiaoListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.linearNoData;
      View linearNoData = ViewBindings.findChildViewById(rootView, id);
      if (linearNoData == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so an exception from
      // UiNoDataBinding.bind stops the two lookups after it.
      UiNoDataBinding binding_linearNoData = UiNoDataBinding.bind(linearNoData);

      // This id comes from the library module's R class, unlike refreshLayout's, so the layout
      // must give the list that shared id.
      id = com.valtavia.library.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups pass, so a root of another type
      // fails with a ClassCastException here.
      return new UiJiaoListBinding((LinearLayout) rootView, binding_linearNoData, recyclerView,
          refreshLayout);
    }
    // The id still holds the failed lookup, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
