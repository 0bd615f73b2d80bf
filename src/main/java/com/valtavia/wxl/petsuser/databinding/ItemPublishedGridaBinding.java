/*
 * Wraps R.layout.item_published_grida, whose root is a RelativeLayout rather than the LinearLayout
 * used by the sibling bindings. The inflate overloads build the tree and pass it to bind. bind
 * looks up three children by id and reuses the root itself for a fourth field. Any missing
 * looked-up child ends binding with a NullPointerException naming its resource, so a returned
 * instance has every field set.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.valtavia.wxl.petsuser.R;

public final class ItemPublishedGridaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemGridaDelete;

  @NonNull
  public final BGAImageView itemGridaImage;

  /**
   * relativeAll is a child RelativeLayout found by id, not the root.
   */
  @NonNull
  public final RelativeLayout relativeAll;

  /**
   * relativeAll1 is the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeAll1;

  private ItemPublishedGridaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemGridaDelete, @NonNull BGAImageView itemGridaImage,
      @NonNull RelativeLayout relativeAll, @NonNull RelativeLayout relativeAll1) {
    this.rootView = rootView;
    this.itemGridaDelete = itemGridaDelete;
    this.itemGridaImage = itemGridaImage;
    this.relativeAll = relativeAll;
    this.relativeAll1 = relativeAll1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishedGridaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishedGridaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the RelativeLayout root as the return value, so bind below can cast
    // it. Adding to the parent happens separately and needs parent non-null.
    View root = inflater.inflate(R.layout.item_published_grida, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishedGridaBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_grida_delete;
      ImageView itemGridaDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemGridaDelete == null) {
        break missingId;
      }

      id = R.id.item_grida_image;
      BGAImageView itemGridaImage = ViewBindings.findChildViewById(rootView, id);
      if (itemGridaImage == null) {
        break missingId;
      }

      id = R.id.relative_all;
      RelativeLayout relativeAll = ViewBindings.findChildViewById(rootView, id);
      if (relativeAll == null) {
        break missingId;
      }

      // No id lookup here: the root is cast and reused, so this field cannot trigger the
      // missing-view error. A non-RelativeLayout root throws ClassCastException instead.
      RelativeLayout relativeAll1 = (RelativeLayout) rootView;

      return new ItemPublishedGridaBinding((RelativeLayout) rootView, itemGridaDelete,
          itemGridaImage, relativeAll, relativeAll1);
    }
    // Reached only after a break; id names the first of item_grida_delete, item_grida_image or
    // relative_all that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
