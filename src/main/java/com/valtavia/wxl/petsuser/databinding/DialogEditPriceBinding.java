/*
 * Binds the dialog_edit_price layout: a LinearLayout root, one MediumEditView and three
 * MediumTextView children. inflate creates the tree and hands it to bind, which resolves every
 * child in a fixed order. It throws a NullPointerException naming the first missing one, so
 * callers get either a fully populated binding or an exception.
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

public final class DialogEditPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumEditView editEditPrice;

  @NonNull
  public final MediumTextView textCancel;

  @NonNull
  public final MediumTextView textConfirm;

  @NonNull
  public final MediumTextView textOldPrice;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private DialogEditPriceBinding(@NonNull LinearLayout rootView,
      @NonNull MediumEditView editEditPrice, @NonNull MediumTextView textCancel,
      @NonNull MediumTextView textConfirm, @NonNull MediumTextView textOldPrice) {
    this.rootView = rootView;
    this.editEditPrice = editEditPrice;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
    this.textOldPrice = textOldPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, so bind receives
    // the LinearLayout it casts; addView then attaches it when requested.
    View root = inflater.inflate(R.layout.dialog_edit_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPriceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.edit_edit_price;
      // The generic lookup is cast to MediumEditView on assignment. A different view class under
      // this id therefore throws ClassCastException instead of the missing-view error.
      MediumEditView editEditPrice = ViewBindings.findChildViewById(rootView, id);
      if (editEditPrice == null) {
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

      id = R.id.text_old_price;
      MediumTextView textOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOldPrice == null) {
        break missingId;
      }

      return new DialogEditPriceBinding((LinearLayout) rootView, editEditPrice, textCancel,
          textConfirm, textOldPrice);
    }
    // getResourceName turns the stored int into a name, such as one ending in id/text_old_price,
    // which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
