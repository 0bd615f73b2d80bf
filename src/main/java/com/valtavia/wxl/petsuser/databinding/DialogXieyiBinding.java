/*
 * Binds the three TextViews of the dialog_xieyi layout to typed fields under a LinearLayout root.
 * Callers either inflate the layout through an inflate overload, which then hands the root to
 * bind, or pass an already inflated view to bind directly. bind looks up each required ID in turn
 * and throws a NullPointerException naming the first one it cannot find.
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

import com.valtavia.wxl.petsuser.R;

public final class DialogXieyiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textInfoXieyi;

  @NonNull
  public final TextView textOrderSure;

  private DialogXieyiBinding(@NonNull LinearLayout rootView, @NonNull TextView textCancel,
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
  public static DialogXieyiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXieyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means parent only supplies layout params, so the root is added
    // separately below.
    View root = inflater.inflate(R.layout.dialog_xieyi, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXieyiBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID that was not found.
    missingId: {
      id = R.id.text_cancel;
      TextView textCancel = rootView.findViewById(id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_info_xieyi;
      TextView textInfoXieyi = rootView.findViewById(id);
      if (textInfoXieyi == null) {
        break missingId;
      }

      id = R.id.text_order_sure;
      TextView textOrderSure = rootView.findViewById(id);
      if (textOrderSure == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogXieyiBinding((LinearLayout) rootView, textCancel, textInfoXieyi,
          textOrderSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
