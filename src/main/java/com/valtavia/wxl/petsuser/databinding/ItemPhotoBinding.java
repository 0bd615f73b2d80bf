/*
 * Gives typed access to the views of R.layout.item_photo. Inflation and binding share one path:
 * the inflate overloads create the tree and pass its root to bind. bind finds two ImageViews and a
 * MediumTextView by id, then stores them with the root in an immutable instance. A missing child
 * stops binding with a NullPointerException that names it, rather than returning a partly filled
 * binding.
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

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imagePhotoDelete;

  @NonNull
  public final MediumTextView textFeng;

  private ItemPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAdd,
      @NonNull ImageView imagePhotoDelete, @NonNull MediumTextView textFeng) {
    this.rootView = rootView;
    this.imageAdd = imageAdd;
    this.imagePhotoDelete = imagePhotoDelete;
    this.textFeng = textFeng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // That root is what bind casts and wraps, and the attachToParent flag alone decides the
    // addView call.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.image_add;
      // Here imageAdd is a plain ImageView, while the same id in item_photo_add is bound as
      // BGAImageView. Each layout's binding keeps its own type.
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.image_photo_delete;
      ImageView imagePhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (imagePhotoDelete == null) {
        break missingId;
      }

      id = R.id.text_feng;
      MediumTextView textFeng = ViewBindings.findChildViewById(rootView, id);
      if (textFeng == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root of item_photo, or the cast throws
      // ClassCastException.
      return new ItemPhotoBinding((LinearLayout) rootView, imageAdd, imagePhotoDelete, textFeng);
    }
    // getResourceName turns the int id held at the break into its full resource name, so the error
    // identifies the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
