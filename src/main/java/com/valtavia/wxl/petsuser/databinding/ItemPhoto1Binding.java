/*
 * Binds the single-image photo item layout, keeping its root LinearLayout and the imageAdd view.
 * The inflate overloads inflate the layout and always go through bind. bind throws a
 * NullPointerException naming image_add when that view is missing.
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

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.valtavia.wxl.petsuser.R;

public final class ItemPhoto1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGAImageView imageAdd;

  private ItemPhoto1Binding(@NonNull LinearLayout rootView, @NonNull BGAImageView imageAdd) {
    this.rootView = rootView;
    this.imageAdd = imageAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoto1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoto1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so bind always receives the layout root; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_photo1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoto1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_add;
      BGAImageView imageAdd = ViewBindings.findChildViewById(rootView, R.id.image_add);
      if (imageAdd == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root of the wrong class throws a
      // ClassCastException rather than the missing-id exception.
      return new ItemPhoto1Binding((LinearLayout) rootView, imageAdd);
    }
    // image_add is the only lookup, so it is the only id that can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
