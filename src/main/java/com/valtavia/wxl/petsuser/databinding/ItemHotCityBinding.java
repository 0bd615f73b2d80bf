/*
 * Inflates or wraps the item_hot_city layout and exposes its LinearLayout root twice, through
 * getRoot and as linearAll, plus a required RecyclerView, recycler_hot. Both inflate overloads end
 * in bind. bind takes the root itself as linearAll, then searches only for recycler_hot and throws
 * a NullPointerException naming that id if it is missing.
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

public final class ItemHotCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root view here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout linearAll;

  @NonNull
  public final RecyclerView recyclerHot;

  private ItemHotCityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearAll, @NonNull RecyclerView recyclerHot) {
    this.rootView = rootView;
    this.linearAll = linearAll;
    this.recyclerHot = recyclerHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before recycler_hot is searched. id is first assigned at the
      // recycler_hot step, the only place a break can follow.
      LinearLayout linearAll = (LinearLayout) rootView;

      id = R.id.recycler_hot;
      RecyclerView recyclerHot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHot == null) {
        break missingId;
      }

      return new ItemHotCityBinding((LinearLayout) rootView, linearAll, recyclerHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
