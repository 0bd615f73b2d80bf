/*
 * Gives typed access to the act_user_address layout: a RelativeLayout root with an empty-state
 * container and its text, an add button, and a RecyclerView inside a SmartRefreshLayout. Both
 * inflate overloads delegate to bind. bind looks up the five children in a fixed order and stops
 * at the first missing one with an exception naming it. Otherwise it returns a binding whose
 * fields are all non-null and final.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActUserAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressEmptyLayout;

  /**
   * Both this field and btnAdd use com.valtavia.library.weight.font.MediumTextView, the only
   * MediumTextView imported in this file.
   */
  @NonNull
  public final MediumTextView baseEmptyText;

  @NonNull
  public final MediumTextView btnAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ActUserAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressEmptyLayout, @NonNull MediumTextView baseEmptyText,
      @NonNull MediumTextView btnAdd, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.addressEmptyLayout = addressEmptyLayout;
    this.baseEmptyText = baseEmptyText;
    this.btnAdd = btnAdd;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams at this point; when attachToParent is true, parent
    // must not be null, because addView is called on it next.
    View root = inflater.inflate(R.layout.act_user_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUserAddressBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return below, so the throw after
    // the block always reports the id that was being searched for.
    missingId: {
      id = R.id.address_empty_layout;
      LinearLayout addressEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressEmptyLayout == null) {
        break missingId;
      }

      id = R.id.base_empty_text;
      MediumTextView baseEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (baseEmptyText == null) {
        break missingId;
      }

      id = R.id.btn_add;
      MediumTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // The id for recyclerView comes from the library's R class, while smartRefreshLayout's comes
      // from the app's, so the two are declared in different resource sets.
      id = com.valtavia.library.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the root element of act_user_address to be a RelativeLayout.
      return new ActUserAddressBinding((RelativeLayout) rootView, addressEmptyLayout, baseEmptyText,
          btnAdd, recyclerView, smartRefreshLayout);
    }
    // For example, if btn_add is absent, the first two lookups succeed, id equals R.id.btn_add,
    // and the message ends with id/btn_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
