/*
 * Binds R.layout.dialog_share to three LinearLayout containers under a LinearLayout root. inflate
 * delegates to bind, which fails with an exception naming the first missing id.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearSharePyq;

  @NonNull
  public final LinearLayout linearShareQQ;

  @NonNull
  public final LinearLayout linearShareWei;

  private DialogShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearSharePyq, @NonNull LinearLayout linearShareQQ,
      @NonNull LinearLayout linearShareWei) {
    this.rootView = rootView;
    this.linearSharePyq = linearSharePyq;
    this.linearShareQQ = linearShareQQ;
    this.linearShareWei = linearShareWei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root, with params from the parent; the manual
    // attach that follows needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // These ids are written in camelCase (linearSharePyq, linearShareQQ, linearShareWei),
      // matching the field names, unlike the snake_case ids in the other bindings; the layout must
      // use exactly these names.
      id = R.id.linearSharePyq;
      LinearLayout linearSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (linearSharePyq == null) {
        break missingId;
      }

      id = R.id.linearShareQQ;
      LinearLayout linearShareQQ = ViewBindings.findChildViewById(rootView, id);
      if (linearShareQQ == null) {
        break missingId;
      }

      id = R.id.linearShareWei;
      LinearLayout linearShareWei = ViewBindings.findChildViewById(rootView, id);
      if (linearShareWei == null) {
        break missingId;
      }

      // The root and all three arguments are LinearLayouts, so reordering the arguments would
      // still compile while mixing up the fields; the order must match the constructor.
      return new DialogShareBinding((LinearLayout) rootView, linearSharePyq, linearShareQQ,
          linearShareWei);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
