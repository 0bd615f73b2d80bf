/*
 * Binds R.layout.dialog_photo to three MediumTextViews from com.wt.weiutils.assets under a
 * LinearLayout root. Either inflate overload ends in bind, which returns a binding only when all
 * three ids resolve and otherwise throws an exception naming the missing one.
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

public final class DialogPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumTextView textCancel;

  @NonNull
  public final MediumTextView textDialogImg;

  @NonNull
  public final MediumTextView textDialogPhoto;

  private DialogPhotoBinding(@NonNull LinearLayout rootView, @NonNull MediumTextView textCancel,
      @NonNull MediumTextView textDialogImg, @NonNull MediumTextView textDialogPhoto) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textDialogImg = textDialogImg;
    this.textDialogPhoto = textDialogPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the inflated result instead of the parent, while the parent
    // still provides layout params; the root is then attached by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first failure. For example, if text_dialog_img and text_dialog_photo are
    // both absent, id is R.id.text_dialog_img at the break, so only that name appears in the
    // exception.
    missingId: {
      id = R.id.text_cancel;
      MediumTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_dialog_img;
      MediumTextView textDialogImg = ViewBindings.findChildViewById(rootView, id);
      if (textDialogImg == null) {
        break missingId;
      }

      id = R.id.text_dialog_photo;
      MediumTextView textDialogPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textDialogPhoto == null) {
        break missingId;
      }

      return new DialogPhotoBinding((LinearLayout) rootView, textCancel, textDialogImg,
          textDialogPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
