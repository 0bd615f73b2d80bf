/*
 * Wraps the dialog_agreen layout: a LinearLayout root with three MediumTextViews, text_cancel,
 * textChooseAddress and text_submit. inflate creates the tree and passes it to bind. bind resolves
 * the three views in that order and throws a NullPointerException naming the first one absent.
 * Instances come only from bind, so each field is non-null.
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
import com.wt.weiutils.assets.MediumTextView;

public final class DialogAgreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumTextView textCancel;

  @NonNull
  public final MediumTextView textChooseAddress;

  @NonNull
  public final MediumTextView textSubmit;

  /**
   * Private; bind is its only caller and passes views it has already checked for null.
   */
  private DialogAgreenBinding(@NonNull LinearLayout rootView,
      @NonNull MediumTextView textCancel, @NonNull MediumTextView textChooseAddress,
      @NonNull MediumTextView textSubmit) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textChooseAddress = textChooseAddress;
    this.textSubmit = textSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, while a non-null parent still supplies layout params for the
    // root; with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_agreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreenBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id left on the ID just tried, skipping the return and
    // reaching the throw.
    missingId: {
      // dialog_agreement uses the same R.id.text_cancel value, but each bind searches only below
      // its own root, so the two layouts do not clash. Here the view must be a MediumTextView
      // rather than a plain TextView.
      id = R.id.text_cancel;
      MediumTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textChooseAddress;
      MediumTextView textChooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (textChooseAddress == null) {
        break missingId;
      }

      id = R.id.text_submit;
      MediumTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout, or a ClassCastException is thrown.
      return new DialogAgreenBinding((LinearLayout) rootView, textCancel, textChooseAddress,
          textSubmit);
    }
    // Example: if text_cancel is found but textChooseAddress is not, id equals
    // R.id.textChooseAddress and the message ends with id/textChooseAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
