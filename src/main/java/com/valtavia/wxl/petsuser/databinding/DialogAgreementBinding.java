/*
 * Wraps the dialog_agreement layout: a LinearLayout root with three plain TextViews, text_cancel,
 * text_infoXieyi and text_orderSure. inflate creates the tree and passes it to bind. bind resolves
 * the three views in that order and throws a NullPointerException naming the first one missing.
 * Instances come only from bind, so each field is non-null.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textInfoXieyi;

  @NonNull
  public final TextView textOrderSure;

  /**
   * Private; bind is its only caller and passes views already checked for null.
   */
  private DialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView textCancel,
      @NonNull TextView textInfoXieyi, @NonNull TextView textOrderSure) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textInfoXieyi = textInfoXieyi;
    this.textOrderSure = textOrderSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, while a non-null parent still supplies layout params for the
    // root; with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id left on the ID just tried, jumping past the return to the
    // throw.
    missingId: {
      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_infoXieyi;
      TextView textInfoXieyi = ViewBindings.findChildViewById(rootView, id);
      if (textInfoXieyi == null) {
        break missingId;
      }

      id = R.id.text_orderSure;
      TextView textOrderSure = ViewBindings.findChildViewById(rootView, id);
      if (textOrderSure == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout, or a ClassCastException is thrown.
      return new DialogAgreementBinding((LinearLayout) rootView, textCancel, textInfoXieyi,
          textOrderSure);
    }
    // Example: if text_cancel and text_infoXieyi are found but text_orderSure is not, id equals
    // R.id.text_orderSure and the message ends with id/text_orderSure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
