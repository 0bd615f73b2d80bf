/*
 * Wraps the dialog_bref layout so callers get its root LinearLayout and three child views as typed
 * fields instead of looking them up by id. Either inflate overload builds the view tree and hands
 * it to bind, which resolves each child once and fails fast if any is absent. Code that already
 * holds an inflated root can call bind directly.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumEditView;
import com.wt.weiutils.assets.MediumTextView;

public final class DialogBrefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumEditView editBref;

  @NonNull
  public final MediumTextView tvCancel;

  @NonNull
  public final MediumTextView tvConfirm;

  private DialogBrefBinding(@NonNull LinearLayout rootView, @NonNull MediumEditView editBref,
      @NonNull MediumTextView tvCancel, @NonNull MediumTextView tvConfirm) {
    this.rootView = rootView;
    this.editBref = editBref;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root; attaching is then done by hand.
    View root = inflater.inflate(R.layout.dialog_bref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrefBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup stores its id before the null check, so breaking out leaves id naming the view
    // that failed. The order of checks therefore decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.edit_bref;
      MediumEditView editBref = ViewBindings.findChildViewById(rootView, id);
      if (editBref == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MediumTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      MediumTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogBrefBinding((LinearLayout) rootView, editBref, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
