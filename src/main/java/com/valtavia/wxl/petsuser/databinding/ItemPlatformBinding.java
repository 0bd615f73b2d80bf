/*
 * Connects the R.layout.item_platform tree to five typed fields: a FlexboxLayout, a BGAImageView
 * and three MediumTextViews. The inflate methods delegate to bind, which is the single place where
 * ids are resolved and checked. bind stops at the first absent child and throws a
 * NullPointerException naming it. Otherwise it hands all views and the cast LinearLayout root to
 * the private constructor. Instances are immutable and always refer to the tree they were bound
 * from.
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

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemPlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout hotSearch;

  @NonNull
  public final BGAImageView imageHead;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textCreateTime;

  @NonNull
  public final MediumTextView textUserName;

  private ItemPlatformBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout hotSearch,
      @NonNull BGAImageView imageHead, @NonNull MediumTextView textContent,
      @NonNull MediumTextView textCreateTime, @NonNull MediumTextView textUserName) {
    this.rootView = rootView;
    this.hotSearch = hotSearch;
    this.imageHead = imageHead;
    this.textContent = textContent;
    this.textCreateTime = textCreateTime;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false, so the returned view is the item's own root.
    // Attaching is then decided only by attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // This id is written R.id.hotSearch, unlike the snake_case ids that follow, so renaming it
      // in the layout means changing it here to match.
      id = R.id.hotSearch;
      FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      // Order matters for error reporting: with five lookups, a tree missing both image_head and
      // text_user_name reports only image_head, because the block is left at the first null.
      id = R.id.image_head;
      BGAImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.text_content;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_create_time;
      MediumTextView textCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (textCreateTime == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      MediumTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's root element; a different root type throws
      // ClassCastException here.
      return new ItemPlatformBinding((LinearLayout) rootView, hotSearch, imageHead, textContent,
          textCreateTime, textUserName);
    }
    // id still holds the value assigned just before the failing lookup, so the message names
    // exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
