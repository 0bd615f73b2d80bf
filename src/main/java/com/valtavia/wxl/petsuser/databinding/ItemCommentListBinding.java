/*
 * Wraps the item_comment_list layout and holds the same nine views as ItemCommentBinding, plus
 * imageCommentStatus and textStatus, for eleven required children under a LinearLayout root.
 * inflate builds the tree from R.layout.item_comment_list without letting the inflater attach it,
 * adds it to the parent itself when asked, then passes the root to bind. bind searches for the
 * children one id at a time in field order. It returns a binding with every public field non-null,
 * or throws with the resource name of the first id that produced null. No other state is kept, and
 * each field refers to a child of the root returned by getRoot.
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

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout hotSearch;

  @NonNull
  public final FlexboxLayout hotSearch1;

  /**
   * imageCommentStatus and textStatus are the two views this binding has beyond
   * ItemCommentBinding. bind requires both, so a layout without them fails at bind time, not when
   * the field is first used.
   */
  @NonNull
  public final ImageView imageCommentStatus;

  @NonNull
  public final BGAImageView imageHead;

  @NonNull
  public final LinearLayout linearZhui;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textCreateTime;

  @NonNull
  public final MediumTextView textStatus;

  @NonNull
  public final MediumTextView textUserName;

  /**
   * Here too, the two Zhui fields use the library font MediumTextView, while textContent,
   * textCreateTime, textStatus and textUserName use the com.wt.weiutils.assets class.
   */
  @NonNull
  public final com.valtavia.library.weight.font.MediumTextView textZhuiContent;

  @NonNull
  public final com.valtavia.library.weight.font.MediumTextView textZhuiTime;

  private ItemCommentListBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout hotSearch,
      @NonNull FlexboxLayout hotSearch1, @NonNull ImageView imageCommentStatus,
      @NonNull BGAImageView imageHead, @NonNull LinearLayout linearZhui,
      @NonNull MediumTextView textContent, @NonNull MediumTextView textCreateTime,
      @NonNull MediumTextView textStatus, @NonNull MediumTextView textUserName,
      @NonNull com.valtavia.library.weight.font.MediumTextView textZhuiContent,
      @NonNull com.valtavia.library.weight.font.MediumTextView textZhuiTime) {
    this.rootView = rootView;
    this.hotSearch = hotSearch;
    this.hotSearch1 = hotSearch1;
    this.imageCommentStatus = imageCommentStatus;
    this.imageHead = imageHead;
    this.linearZhui = linearZhui;
    this.textContent = textContent;
    this.textCreateTime = textCreateTime;
    this.textStatus = textStatus;
    this.textUserName = textUserName;
    this.textZhuiContent = textZhuiContent;
    this.textZhuiTime = textZhuiTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without adding it. The addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hot_search;
      // The generic lookup casts to the declared type. A hot_search view that is not a
      // FlexboxLayout therefore throws ClassCastException here rather than reaching the missing-id
      // path.
      FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.hot_search1;
      FlexboxLayout hotSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch1 == null) {
        break missingId;
      }

      id = R.id.image_comment_status;
      // Unlike ItemFoorprintChildBinding's image views, this one is read through the app's own R
      // class.
      ImageView imageCommentStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageCommentStatus == null) {
        break missingId;
      }

      id = R.id.image_head;
      BGAImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.linear_zhui;
      LinearLayout linearZhui = ViewBindings.findChildViewById(rootView, id);
      if (linearZhui == null) {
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

      id = R.id.text_status;
      MediumTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      MediumTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.text_zhui_content;
      com.valtavia.library.weight.font.MediumTextView textZhuiContent =
          ViewBindings.findChildViewById(rootView, id);
      if (textZhuiContent == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all eleven ids resolved to non-null views.
      id = R.id.text_zhui_time;
      com.valtavia.library.weight.font.MediumTextView textZhuiTime =
          ViewBindings.findChildViewById(rootView, id);
      if (textZhuiTime == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after the lookups, so a root of the wrong type is detected
      // only after every child has been found.
      return new ItemCommentListBinding((LinearLayout) rootView, hotSearch, hotSearch1,
          imageCommentStatus, imageHead, linearZhui, textContent, textCreateTime, textStatus,
          textUserName, textZhuiContent, textZhuiTime);
    }
    // Example: if text_status were absent, the first seven lookups succeed and the eighth returns
    // null. The exception names text_status, and text_user_name, text_zhui_content and
    // text_zhui_time are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
