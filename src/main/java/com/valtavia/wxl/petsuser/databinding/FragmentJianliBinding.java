/*
 * Binds the fragment_jianli layout, which has a LinearLayout root: a back image, a container, a
 * list in a SmartRefreshLayout, a top bar, an add text view and an included empty-state layout.
 * inflate creates the views and defers to bind. bind checks each id in turn and stops at the first
 * one not found, throwing with that id's resource name. Only when every view resolves does it
 * build the binding, with the noData include wrapped in its own UiNoDataBinding.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wt.weiutils.assets.MediumTextView;

public final class FragmentJianliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout linearJianli;

  /**
   * This field is a nested binding built by UiNoDataBinding.bind from the view with id noData, not
   * that view itself.
   */
  @NonNull
  public final UiNoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final MediumTextView textAddJianli;

  private FragmentJianliBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBack,
      @NonNull LinearLayout linearJianli, @NonNull UiNoDataBinding noData,
      @NonNull RecyclerView recyclerList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeTop, @NonNull MediumTextView textAddJianli) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.linearJianli = linearJianli;
    this.noData = noData;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.relativeTop = relativeTop;
    this.textAddJianli = textAddJianli;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJianliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJianliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still shapes the
    // root's layout params; attaching is left to the check below, which needs parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_jianli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJianliBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error below can name the missing view.
    int id;
    // Breaking out of the label skips the return and leaves id at the failed lookup, which the
    // code after the block converts into a name.
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.linear_jianli;
      LinearLayout linearJianli = ViewBindings.findChildViewById(rootView, id);
      if (linearJianli == null) {
        break missingId;
      }

      // The include is looked up as a plain View and checked for null here, so an absent include
      // produces this file's message naming noData.
      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // UiNoDataBinding.bind runs before the remaining lookups, so a fault inside the include is
      // raised before recyclerList is checked.
      UiNoDataBinding binding_noData = UiNoDataBinding.bind(noData);

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Here relativeTop is taken from this app's R as a camelCase id, unlike the library
      // relative_top used for the top bar in fragment_car; each layout must use the name its
      // binding expects.
      id = R.id.relativeTop;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.text_add_jianli;
      MediumTextView textAddJianli = ViewBindings.findChildViewById(rootView, id);
      if (textAddJianli == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups passed; a different root type
      // fails with ClassCastException.
      return new FragmentJianliBinding((LinearLayout) rootView, imageBack, linearJianli,
          binding_noData, recyclerList, refreshLayout, relativeTop, textAddJianli);
    }
    // Example: if text_add_jianli is the only id absent, every earlier lookup succeeds, id ends at
    // R.id.text_add_jianli, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
