/*
 * Holds typed references to the eight required children of an inflated ui_add_account layout:
 * three MediumEditView inputs, a nested LinearLayout, a RelativeLayout and three MediumTextView
 * labels. The inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * child in declaration order, returns a new instance only if all are present, and otherwise throws
 * naming the first missing ID. The root must be a LinearLayout, and each field is assigned once in
 * the constructor.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumEditView;
import com.wt.weiutils.assets.MediumTextView;

public final class UiAddAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumEditView editAccount;

  @NonNull
  public final MediumEditView editRealBank;

  @NonNull
  public final MediumEditView editRealName;

  /**
   * A nested LinearLayout found by ID, distinct from the root LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout linearBank;

  /**
   * Held as the RelativeLayout container itself; its own children are not exposed except through
   * the fields below that bind finds separately.
   */
  @NonNull
  public final RelativeLayout relativeAccountType;

  @NonNull
  public final MediumTextView textAccount;

  @NonNull
  public final MediumTextView textAccountType;

  @NonNull
  public final MediumTextView textAddCash;

  private UiAddAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MediumEditView editAccount, @NonNull MediumEditView editRealBank,
      @NonNull MediumEditView editRealName, @NonNull LinearLayout linearBank,
      @NonNull RelativeLayout relativeAccountType, @NonNull MediumTextView textAccount,
      @NonNull MediumTextView textAccountType, @NonNull MediumTextView textAddCash) {
    this.rootView = rootView;
    this.editAccount = editAccount;
    this.editRealBank = editRealBank;
    this.editRealName = editRealName;
    this.linearBank = linearBank;
    this.relativeAccountType = relativeAccountType;
    this.textAccount = textAccount;
    this.textAccountType = textAccountType;
    this.textAddCash = textAddCash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the layout's root-level layout_* attributes unapplied
    // until the view is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params but is not attached to here. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.ui_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiAddAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null, and id keeps that lookup's ID. Example: with edit_account,
    // edit_real_bank and edit_real_name present but linear_bank absent, the fourth check breaks,
    // the message names R.id.linear_bank, and the four later IDs are never looked up.
    missingId: {
      id = R.id.edit_account;
      MediumEditView editAccount = ViewBindings.findChildViewById(rootView, id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.edit_real_bank;
      MediumEditView editRealBank = ViewBindings.findChildViewById(rootView, id);
      if (editRealBank == null) {
        break missingId;
      }

      id = R.id.edit_real_name;
      MediumEditView editRealName = ViewBindings.findChildViewById(rootView, id);
      if (editRealName == null) {
        break missingId;
      }

      id = R.id.linear_bank;
      // A view of another class under linear_bank causes a ClassCastException at this assignment
      // rather than the missing-view exception.
      LinearLayout linearBank = ViewBindings.findChildViewById(rootView, id);
      if (linearBank == null) {
        break missingId;
      }

      id = R.id.relative_account_type;
      RelativeLayout relativeAccountType = ViewBindings.findChildViewById(rootView, id);
      if (relativeAccountType == null) {
        break missingId;
      }

      id = R.id.text_account;
      MediumTextView textAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAccount == null) {
        break missingId;
      }

      id = R.id.text_account_type;
      MediumTextView textAccountType = ViewBindings.findChildViewById(rootView, id);
      if (textAccountType == null) {
        break missingId;
      }

      id = R.id.text_add_cash;
      MediumTextView textAddCash = ViewBindings.findChildViewById(rootView, id);
      if (textAddCash == null) {
        break missingId;
      }

      // All eight lookups returned non-null by here, and the constructor argument order must match
      // the parameter order because several parameters share a type.
      return new UiAddAccountBinding((LinearLayout) rootView, editAccount, editRealBank,
          editRealName, linearBank, relativeAccountType, textAccount, textAccountType, textAddCash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
