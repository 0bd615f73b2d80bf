/*
 * Keeps typed references to the item_cash_type layout under a LinearLayout root: three images
 * named for delete, edit and icon, and two MediumTextViews for account and type. Callers get an
 * instance from inflate, which creates the tree and delegates to bind, or they call bind directly
 * on an existing root. bind resolves the five children in order and does not return a partly
 * filled holder.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemCashTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCashDelete;

  @NonNull
  public final ImageView imageCashEdit;

  @NonNull
  public final ImageView imageCashIcon;

  @NonNull
  public final MediumTextView textCashAccount;

  @NonNull
  public final MediumTextView textCashType;

  private ItemCashTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCashDelete,
      @NonNull ImageView imageCashEdit, @NonNull ImageView imageCashIcon,
      @NonNull MediumTextView textCashAccount, @NonNull MediumTextView textCashType) {
    this.rootView = rootView;
    this.imageCashDelete = imageCashDelete;
    this.imageCashEdit = imageCashEdit;
    this.imageCashIcon = imageCashIcon;
    this.textCashAccount = textCashAccount;
    this.textCashType = textCashType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the root as the value handed to bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_cash_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashTypeBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // Every failed lookup breaks to the same error path below. The block cannot fall through to
    // that path, because it ends in a return.
    missingId: {
      id = R.id.image_cash_delete;
      ImageView imageCashDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageCashDelete == null) {
        break missingId;
      }

      id = R.id.image_cash_edit;
      ImageView imageCashEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageCashEdit == null) {
        break missingId;
      }

      id = R.id.image_cash_icon;
      ImageView imageCashIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageCashIcon == null) {
        break missingId;
      }

      id = R.id.text_cash_account;
      MediumTextView textCashAccount = ViewBindings.findChildViewById(rootView, id);
      if (textCashAccount == null) {
        break missingId;
      }

      id = R.id.text_cash_type;
      MediumTextView textCashType = ViewBindings.findChildViewById(rootView, id);
      if (textCashType == null) {
        break missingId;
      }

      // Every argument here has passed its null check, so all public fields of the result are
      // non-null as annotated.
      return new ItemCashTypeBinding((LinearLayout) rootView, imageCashDelete, imageCashEdit,
          imageCashIcon, textCashAccount, textCashType);
    }
    // For example, if image_cash_edit is absent, id is R.id.image_cash_edit, the three later views
    // are not searched, and a NullPointerException names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
