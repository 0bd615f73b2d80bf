/*
 * Binds one fragment_store_item row, a LinearLayout holding a store icon and four text labels, to
 * final fields. inflate builds the row, optionally adds it to a parent, and passes it to bind.
 * bind resolves the children in order and throws a NullPointerException naming the first id it
 * cannot find. itemLayout is the row's root itself, so it and getRoot refer to the same view.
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
import com.wt.weiutils.assets.MediumTextView;

public final class FragmentStoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGAImageView imageStoreIcon;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final MediumTextView textAddress;

  @NonNull
  public final MediumTextView textRange;

  @NonNull
  public final MediumTextView textStoreName;

  @NonNull
  public final MediumTextView textStoreType;

  private FragmentStoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull BGAImageView imageStoreIcon, @NonNull LinearLayout itemLayout,
      @NonNull MediumTextView textAddress, @NonNull MediumTextView textRange,
      @NonNull MediumTextView textStoreName, @NonNull MediumTextView textStoreType) {
    this.rootView = rootView;
    this.imageStoreIcon = imageStoreIcon;
    this.itemLayout = itemLayout;
    this.textAddress = textAddress;
    this.textRange = textRange;
    this.textStoreName = textStoreName;
    this.textStoreType = textStoreType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the row layout params suited to that parent, and
    // leaves attaching to the caller's flag. A true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.image_store_icon;
      BGAImageView imageStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageStoreIcon == null) {
        break missingId;
      }

      // No lookup here, because the row root doubles as itemLayout. This cast throws
      // ClassCastException if bind gets a view other than a LinearLayout, before the text views
      // are checked.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.text_address;
      MediumTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_range;
      MediumTextView textRange = ViewBindings.findChildViewById(rootView, id);
      if (textRange == null) {
        break missingId;
      }

      id = R.id.text_store_name;
      MediumTextView textStoreName = ViewBindings.findChildViewById(rootView, id);
      if (textStoreName == null) {
        break missingId;
      }

      id = R.id.text_store_type;
      MediumTextView textStoreType = ViewBindings.findChildViewById(rootView, id);
      if (textStoreType == null) {
        break missingId;
      }

      // Reached only when the icon and all four text views have been found.
      return new FragmentStoreItemBinding((LinearLayout) rootView, imageStoreIcon, itemLayout,
          textAddress, textRange, textStoreName, textStoreType);
    }
    // Names whichever id the lookups stopped on. For example, if the icon and address are present
    // but text_range is absent, the message carries the text_range resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
