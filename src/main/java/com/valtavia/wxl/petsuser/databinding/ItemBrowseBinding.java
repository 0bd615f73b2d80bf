/*
 * Binds the item_browse layout, whose LinearLayout root also serves as the itemLayout field, and
 * three MediumTextView children for mobile, name and time. The static inflate methods build the
 * tree and delegate to bind. bind resolves each child by id in turn and throws for the first one
 * that is absent, so a returned instance has every field set.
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

import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;

public final class ItemBrowseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final MediumTextView textMobile;

  @NonNull
  public final MediumTextView textName;

  @NonNull
  public final MediumTextView textTime;

  private ItemBrowseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull MediumTextView textMobile, @NonNull MediumTextView textName,
      @NonNull MediumTextView textTime) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.textMobile = textMobile;
    this.textName = textName;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    missingId: {
      // The cast runs before any id lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when all three text views exist.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.textMobile;
      MediumTextView textMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.textName;
      MediumTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textTime;
      MediumTextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      return new ItemBrowseBinding((LinearLayout) rootView, itemLayout, textMobile, textName,
          textTime);
    }
    // For example, if textMobile and textName resolve but textTime does not, id still holds
    // R.id.textTime here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
