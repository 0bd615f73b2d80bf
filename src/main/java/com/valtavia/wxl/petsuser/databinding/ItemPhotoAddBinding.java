/*
 * Wraps an inflated R.layout.item_photo_add tree and keeps direct references to three of its
 * children, so callers can reach them without repeated id lookups. Both inflate overloads end in
 * bind, which resolves the children by id and builds the instance. bind can also be called on a
 * tree that was inflated elsewhere. All fields are final and set once by the private constructor,
 * so one binding always points at one tree.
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

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;

public final class ItemPhotoAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGAImageView imageAdd;

  @NonNull
  public final ImageView imagePhotoDelete;

  @NonNull
  public final BoldTextView textVideoTime;

  private ItemPhotoAddBinding(@NonNull LinearLayout rootView, @NonNull BGAImageView imageAdd,
      @NonNull ImageView imagePhotoDelete, @NonNull BoldTextView textVideoTime) {
    this.rootView = rootView;
    this.imageAdd = imageAdd;
    this.imagePhotoDelete = imagePhotoDelete;
    this.textVideoTime = textVideoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always left off here and done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_photo_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoAddBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.image_add;
      BGAImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.image_photo_delete;
      ImageView imagePhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (imagePhotoDelete == null) {
        break missingId;
      }

      id = R.id.text_video_time;
      BoldTextView textVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (textVideoTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new ItemPhotoAddBinding((LinearLayout) rootView, imageAdd, imagePhotoDelete,
          textVideoTime);
    }
    // For example, if image_add resolves but image_photo_delete does not, id still holds
    // R.id.image_photo_delete at this point, so the message names that view and no later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
