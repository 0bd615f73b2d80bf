/*
 * Binds R.layout.dialog_send_goods to five views under a LinearLayout root: an edit field, a
 * RelativeLayout and three MediumTextViews. inflate delegates to bind. bind resolves the ids in
 * order and builds the binding only when all five are present; otherwise it throws an exception
 * naming the first one that is absent.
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

public final class DialogSendGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumEditView editKuaidiNumber;

  @NonNull
  public final RelativeLayout relativeKuaidi;

  @NonNull
  public final MediumTextView textCancel;

  @NonNull
  public final MediumTextView textConfirm;

  @NonNull
  public final MediumTextView textKuaidiName;

  private DialogSendGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull MediumEditView editKuaidiNumber, @NonNull RelativeLayout relativeKuaidi,
      @NonNull MediumTextView textCancel, @NonNull MediumTextView textConfirm,
      @NonNull MediumTextView textKuaidiName) {
    this.rootView = rootView;
    this.editKuaidiNumber = editKuaidiNumber;
    this.relativeKuaidi = relativeKuaidi;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
    this.textKuaidiName = textKuaidiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, with layout params from
    // the parent; the addView below then attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_send_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendGoodsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // The order is edit_kuaidi_number, relative_kuaidi, text_cancel, text_confirm,
    // text_kuaidi_name, and it decides which id the exception names when several are missing.
    missingId: {
      id = R.id.edit_kuaidi_number;
      MediumEditView editKuaidiNumber = ViewBindings.findChildViewById(rootView, id);
      if (editKuaidiNumber == null) {
        break missingId;
      }

      id = R.id.relative_kuaidi;
      // relative_kuaidi is bound as the RelativeLayout container itself. If the layout uses a
      // different container type, this assignment fails with ClassCastException.
      RelativeLayout relativeKuaidi = ViewBindings.findChildViewById(rootView, id);
      if (relativeKuaidi == null) {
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

      id = R.id.text_kuaidi_name;
      MediumTextView textKuaidiName = ViewBindings.findChildViewById(rootView, id);
      if (textKuaidiName == null) {
        break missingId;
      }

      return new DialogSendGoodsBinding((LinearLayout) rootView, editKuaidiNumber, relativeKuaidi,
          textCancel, textConfirm, textKuaidiName);
    }
    // With only text_kuaidi_name absent, the first four lookups succeed but no binding is
    // returned, and the message names id/text_kuaidi_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
