/*
 * Binds the ui_no_data layout: an image and a text under a LinearLayout root, with the root itself
 * also exposed as linearNoData. It can be inflated on its own, and UiJobManagerBinding also passes
 * it an included view to wrap. bind looks up the two child ids and either returns a binding or
 * throws, naming the first absent id.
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
import com.wt.weiutils.assets.MediumTextView;

public final class UiNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageNoData;

  /**
   * This field holds the same object as rootView, because the root is the view carrying this id.
   */
  @NonNull
  public final LinearLayout linearNoData;

  @NonNull
  public final MediumTextView textNoData;

  private UiNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageNoData,
      @NonNull LinearLayout linearNoData, @NonNull MediumTextView textNoData) {
    this.rootView = rootView;
    this.imageNoData = imageNoData;
    this.linearNoData = linearNoData;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself for bind. The parent only supplies
    // LayoutParams, and the addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ui_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiNoDataBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.image_no_data;
      ImageView imageNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageNoData == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only beneath
      // the root and would never return the root itself. A root that is not a LinearLayout throws
      // ClassCastException here, before text_no_data is checked.
      LinearLayout linearNoData = (LinearLayout) rootView;

      id = R.id.text_no_data;
      MediumTextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      // rootView and linearNoData are passed as the same object, so both fields end up referring
      // to one view.
      return new UiNoDataBinding((LinearLayout) rootView, imageNoData, linearNoData, textNoData);
    }
    // For example, if image_no_data is absent, the first break leaves id as R.id.image_no_data and
    // the message ends with package:id/image_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
