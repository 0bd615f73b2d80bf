/*
 * Binds the ui_share layout into public final fields: a LinearLayout root with one ImageView,
 * three LinearLayout children and one RegularTextView. inflate builds the layout and calls bind.
 * bind looks up the five ids in order and throws a NullPointerException naming the first id it
 * cannot find; otherwise it builds the binding through the private constructor, so no field is
 * ever null.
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
import com.wt.weiutils.assets.RegularTextView;

public final class UiShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.image_ewm, the underscore id mapped to this camel-case field name; text_code
   * maps to textCode the same way.
   */
  @NonNull
  public final ImageView imageEwm;

  @NonNull
  public final LinearLayout linearSharePeng;

  @NonNull
  public final LinearLayout linearShareQq;

  @NonNull
  public final LinearLayout linearShareWei;

  @NonNull
  public final RegularTextView textCode;

  /**
   * Private, so a binding exists only after bind has found all five children.
   */
  private UiShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageEwm,
      @NonNull LinearLayout linearSharePeng, @NonNull LinearLayout linearShareQq,
      @NonNull LinearLayout linearShareWei, @NonNull RegularTextView textCode) {
    this.rootView = rootView;
    this.imageEwm = imageEwm;
    this.linearSharePeng = linearSharePeng;
    this.linearShareQq = linearShareQq;
    this.linearShareWei = linearShareWei;
    this.textCode = textCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout attributes are ignored until a caller
    // places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, if given, only supplies layout params; attaching happens below when requested, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.ui_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiShareBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // id tracks the lookup in progress. Example: with image_ewm present but linearShareQq missing,
    // id ends as R.id.linearShareQq and the exception names it.
    missingId: {
      id = R.id.image_ewm;
      ImageView imageEwm = ViewBindings.findChildViewById(rootView, id);
      if (imageEwm == null) {
        break missingId;
      }

      id = R.id.linearSharePeng;
      LinearLayout linearSharePeng = ViewBindings.findChildViewById(rootView, id);
      if (linearSharePeng == null) {
        break missingId;
      }

      id = R.id.linearShareQq;
      LinearLayout linearShareQq = ViewBindings.findChildViewById(rootView, id);
      if (linearShareQq == null) {
        break missingId;
      }

      id = R.id.linearShareWei;
      LinearLayout linearShareWei = ViewBindings.findChildViewById(rootView, id);
      if (linearShareWei == null) {
        break missingId;
      }

      id = R.id.text_code;
      RegularTextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new UiShareBinding((LinearLayout) rootView, imageEwm, linearSharePeng, linearShareQq,
          linearShareWei, textCode);
    }
    // getResourceName gives the readable package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
