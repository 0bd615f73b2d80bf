/*
 * Wraps the item_comment layout, a LinearLayout root with nine required children: two
 * FlexboxLayout containers, a BGAImageView, a nested LinearLayout and five text views. Callers go
 * through inflate, which builds the tree from R.layout.item_comment and hands the root to bind, or
 * call bind directly on a view they already hold. bind resolves the children in field order and
 * returns a binding only when all nine are found; otherwise it throws with the resource name of
 * the first absent id. The class exposes views and nothing else: it sets no text and keeps no
 * state beyond these final references.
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

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout hotSearch;

  @NonNull
  public final FlexboxLayout hotSearch1;

  @NonNull
  public final BGAImageView imageHead;

  @NonNull
  public final LinearLayout linearZhui;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textCreateTime;

  @NonNull
  public final MediumTextView textUserName;

  /**
   * textZhuiContent and textZhuiTime use the MediumTextView from com.valtavia.library.weight.font,
   * not the imported com.wt.weiutils.assets one. Code that stores or casts these fields needs that
   * fully qualified type.
   */
  @NonNull
  public final com.valtavia.library.weight.font.MediumTextView textZhuiContent;

  @NonNull
  public final com.valtavia.library.weight.font.MediumTextView textZhuiTime;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout hotSearch,
      @NonNull FlexboxLayout hotSearch1, @NonNull BGAImageView imageHead,
      @NonNull LinearLayout linearZhui, @NonNull MediumTextView textContent,
      @NonNull MediumTextView textCreateTime, @NonNull MediumTextView textUserName,
      @NonNull com.valtavia.library.weight.font.MediumTextView textZhuiContent,
      @NonNull com.valtavia.library.weight.font.MediumTextView textZhuiTime) {
    this.rootView = rootView;
    this.hotSearch = hotSearch;
    this.hotSearch1 = hotSearch1;
    this.imageHead = imageHead;
    this.linearZhui = linearZhui;
    this.textContent = textContent;
    this.textCreateTime = textCreateTime;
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
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching happens only through the addView
    // below, which needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hot_search;
      // Each assignment to id comes before its lookup, so at any break id names the view that was
      // just found to be null.
      FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.hot_search1;
      FlexboxLayout hotSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch1 == null) {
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

      id = R.id.text_user_name;
      MediumTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.text_zhui_content;
      // The lookup is typed to the library MediumTextView, so the view under this id must be that
      // class or a subclass. Otherwise the implicit cast throws ClassCastException instead of the
      // missing-view exception.
      com.valtavia.library.weight.font.MediumTextView textZhuiContent =
          ViewBindings.findChildViewById(rootView, id);
      if (textZhuiContent == null) {
        break missingId;
      }

      id = R.id.text_zhui_time;
      com.valtavia.library.weight.font.MediumTextView textZhuiTime =
          ViewBindings.findChildViewById(rootView, id);
      if (textZhuiTime == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all nine lookups succeed; a root of another type
      // fails here.
      return new ItemCommentBinding((LinearLayout) rootView, hotSearch, hotSearch1, imageHead,
          linearZhui, textContent, textCreateTime, textUserName, textZhuiContent, textZhuiTime);
    }
    // Example: if linear_zhui is absent, hot_search, hot_search1 and image_head have already been
    // found and are discarded. The exception names linear_zhui, and the five text views after it
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
