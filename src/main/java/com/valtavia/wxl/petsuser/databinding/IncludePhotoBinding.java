/*
 * Binds the include_photo layout, whose root is a LinearLayout, to a FlexboxLayout of photos and a
 * bold text view for the photo count. The inflate overloads create the tree and hand it to bind.
 * bind looks up flex_photo, then text_photo_num, and either returns the binding or throws a
 * NullPointerException naming the first id not found.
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

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;

public final class IncludePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexPhoto;

  @NonNull
  public final BoldTextView textPhotoNum;

  private IncludePhotoBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout flexPhoto,
      @NonNull BoldTextView textPhotoNum) {
    this.rootView = rootView;
    this.flexPhoto = flexPhoto;
    this.textPhotoNum = textPhotoNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself. When attachToParent is true,
    // parent must be non-null because it is then added to by hand.
    View root = inflater.inflate(R.layout.include_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePhotoBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up. If flex_photo is missing, the error names it and
    // text_photo_num is never searched.
    int id;
    missingId: {
      id = R.id.flex_photo;
      FlexboxLayout flexPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flexPhoto == null) {
        break missingId;
      }

      id = R.id.text_photo_num;
      BoldTextView textPhotoNum = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a LinearLayout.
      return new IncludePhotoBinding((LinearLayout) rootView, flexPhoto, textPhotoNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
