/*
 * Gives typed access to the views of R.layout.ui_withdraw: one MediumEditView, a RelativeLayout
 * child and five MediumTextViews under a RelativeLayout root. The two inflate overloads share one
 * path that ends in bind, and bind also works on a root inflated elsewhere. bind fills the seven
 * children in a fixed order and reaches the private constructor only when every one was found, so
 * each public field is non-null for the life of the binding.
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
import com.wt.weiutils.assets.MediumEditView;
import com.wt.weiutils.assets.MediumTextView;

public final class UiWithdrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediumEditView editCashMoney;

  @NonNull
  public final RelativeLayout relativeCashType;

  @NonNull
  public final MediumTextView textAllCash;

  @NonNull
  public final MediumTextView textBalance;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textSureCash;

  @NonNull
  public final MediumTextView textTypeTitle;

  private UiWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull MediumEditView editCashMoney, @NonNull RelativeLayout relativeCashType,
      @NonNull MediumTextView textAllCash, @NonNull MediumTextView textBalance,
      @NonNull MediumTextView textContent, @NonNull MediumTextView textSureCash,
      @NonNull MediumTextView textTypeTitle) {
    this.rootView = rootView;
    this.editCashMoney = editCashMoney;
    this.relativeCashType = relativeCashType;
    this.textAllCash = textAllCash;
    this.textBalance = textBalance;
    this.textContent = textContent;
    this.textSureCash = textSureCash;
    this.textTypeTitle = textTypeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes are dropped until the caller places
    // the returned view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root, not parent; parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.ui_withdraw, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiWithdrawBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.edit_cash_money;
      // The generic lookup is cast to the declared type on assignment. If this ID belongs to a
      // different widget class in the XML, the result is a ClassCastException rather than the
      // missing-view error below.
      MediumEditView editCashMoney = ViewBindings.findChildViewById(rootView, id);
      if (editCashMoney == null) {
        break missingId;
      }

      id = R.id.relative_cash_type;
      // A nested RelativeLayout found like the text views; it is distinct from rootView, which is
      // never searched for itself.
      RelativeLayout relativeCashType = ViewBindings.findChildViewById(rootView, id);
      if (relativeCashType == null) {
        break missingId;
      }

      id = R.id.text_all_cash;
      MediumTextView textAllCash = ViewBindings.findChildViewById(rootView, id);
      if (textAllCash == null) {
        break missingId;
      }

      id = R.id.text_balance;
      MediumTextView textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.text_content;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_sure_cash;
      MediumTextView textSureCash = ViewBindings.findChildViewById(rootView, id);
      if (textSureCash == null) {
        break missingId;
      }

      id = R.id.text_type_title;
      MediumTextView textTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTypeTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new UiWithdrawBinding((RelativeLayout) rootView, editCashMoney, relativeCashType,
          textAllCash, textBalance, textContent, textSureCash, textTypeTitle);
    }
    // Only the first missing view is reported. If text_content and text_type_title are both
    // absent, the loop stops at text_content, so the message names it, and text_type_title is not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
