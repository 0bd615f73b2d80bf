/*
 * Gives typed access to the views of R.layout.ui_wallet: a RecyclerView, a SmartRefreshLayout and
 * three text views under a LinearLayout root. Both inflate overloads end in bind, and bind can
 * also be called on a root inflated elsewhere. bind resolves each child by ID in a fixed order and
 * passes them to the private constructor, so a binding exists only when all five children were
 * found.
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
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class UiWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BoldTextView textUserBalance;

  @NonNull
  public final BoldTextView textUserDong;

  @NonNull
  public final MediumTextView textWalletCenter;

  private UiWalletBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BoldTextView textUserBalance,
      @NonNull BoldTextView textUserDong, @NonNull MediumTextView textWalletCenter) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.textUserBalance = textUserBalance;
    this.textUserDong = textUserDong;
    this.textWalletCenter = textWalletCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the XML root are ignored until the caller adds the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params built from parent, while inflate
    // still returns the root itself rather than parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.ui_wallet, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiWalletBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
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

      id = R.id.text_user_balance;
      BoldTextView textUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (textUserBalance == null) {
        break missingId;
      }

      id = R.id.text_user_dong;
      BoldTextView textUserDong = ViewBindings.findChildViewById(rootView, id);
      if (textUserDong == null) {
        break missingId;
      }

      id = R.id.text_wallet_center;
      MediumTextView textWalletCenter = ViewBindings.findChildViewById(rootView, id);
      if (textWalletCenter == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new UiWalletBinding((LinearLayout) rootView, recyclerList, refreshLayout,
          textUserBalance, textUserDong, textWalletCenter);
    }
    // id still holds the ID that failed. If recyclerList and refreshLayout resolve but
    // text_user_balance does not, the message names text_user_balance, and the last two views are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
