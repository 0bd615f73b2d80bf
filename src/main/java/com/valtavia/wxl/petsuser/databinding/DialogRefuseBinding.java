/*
 * Binds R.layout.dialog_refuse to an editable reason field and two text actions under a
 * LinearLayout root. The MediumEditView and MediumTextView used here come from
 * com.wt.weiutils.assets, not the com.valtavia.library.weight.font classes of the same names used
 * by DialogOrderCommentContentBinding. The layout must therefore declare these exact classes, or
 * the typed assignments fail with ClassCastException.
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

public final class DialogRefuseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumEditView editReason;

  @NonNull
  public final MediumTextView textCancel;

  @NonNull
  public final MediumTextView textConfirm;

  private DialogRefuseBinding(@NonNull LinearLayout rootView, @NonNull MediumEditView editReason,
      @NonNull MediumTextView textCancel, @NonNull MediumTextView textConfirm) {
    this.rootView = rootView;
    this.editReason = editReason;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is used so the result is the layout root, not the parent; attaching happens manually
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_refuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefuseBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // edit_reason is checked first, then text_cancel, then text_confirm, and the first absent id
    // is the one reported.
    missingId: {
      id = R.id.edit_reason;
      MediumEditView editReason = ViewBindings.findChildViewById(rootView, id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      MediumTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_confirm;
      MediumTextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      return new DialogRefuseBinding((LinearLayout) rootView, editReason, textCancel, textConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
