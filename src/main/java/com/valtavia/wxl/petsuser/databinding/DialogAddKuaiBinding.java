/*
 * Wraps the dialog_add_kuai layout: a LinearLayout root with one MediumEditView and two
 * MediumTextViews, tv_cancel and tv_confirm, all from com.wt.weiutils. inflate creates the tree
 * and passes it to bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first one missing. Instances come only from bind, so each field
 * is non-null.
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

public final class DialogAddKuaiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumEditView editUsername;

  @NonNull
  public final MediumTextView tvCancel;

  @NonNull
  public final MediumTextView tvConfirm;

  /**
   * Private; bind is its only caller and passes views it has checked for null.
   */
  private DialogAddKuaiBinding(@NonNull LinearLayout rootView,
      @NonNull MediumEditView editUsername, @NonNull MediumTextView tvCancel,
      @NonNull MediumTextView tvConfirm) {
    this.rootView = rootView;
    this.editUsername = editUsername;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddKuaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddKuaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, while a non-null parent still supplies layout params for the
    // root; with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_add_kuai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddKuaiBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id left on the ID just tried, skipping the return and
    // reaching the throw below.
    missingId: {
      id = R.id.edit_username;
      MediumEditView editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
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

      // Requires the dialog layout's top element to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new DialogAddKuaiBinding((LinearLayout) rootView, editUsername, tvCancel, tvConfirm);
    }
    // Example: if edit_username is found but tv_cancel is not, id equals R.id.tv_cancel and the
    // message ends with id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
