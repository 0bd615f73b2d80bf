/*
 * Gives typed access to the ui_cash_type layout: a SlideRecyclerView list and a text view under a
 * RelativeLayout root. Both inflate overloads build the tree and hand it to bind. bind must find
 * both children before a binding exists, so callers never receive a half-filled object.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.weight.SlideRecyclerView;
import com.wt.weiutils.assets.MediumTextView;

public final class UiCashTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never null once construction finishes, because bind returns only after the lookup for this ID
   * has succeeded.
   */
  @NonNull
  public final SlideRecyclerView recyclerList;

  @NonNull
  public final MediumTextView textAddAccount;

  private UiCashTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull SlideRecyclerView recyclerList, @NonNull MediumTextView textAddAccount) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.textAddAccount = textAddAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCashTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCashTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, when given, only supplies LayoutParams. Attaching happens on the next
    // lines, so the same bind path runs whether or not the view is attached.
    View root = inflater.inflate(R.layout.ui_cash_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCashTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.recyclerList;
      // Lookups run in field order and stop at the first miss. If both views are absent, the
      // exception names recyclerList, not textAddAccount.
      SlideRecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.textAddAccount;
      MediumTextView textAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAddAccount == null) {
        break missingId;
      }

      return new UiCashTypeBinding((RelativeLayout) rootView, recyclerList, textAddAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
