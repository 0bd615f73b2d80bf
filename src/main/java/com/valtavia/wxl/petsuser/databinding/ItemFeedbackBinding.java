/*
 * Wraps the item_feedback layout, a LinearLayout root with six required children: one
 * FlexboxLayout and five text views. The text views use two classes: RegularTextView for content,
 * return and time, and MediumTextView for status and type. inflate builds the tree from
 * R.layout.item_feedback, attaches it itself only when asked, and hands the root to bind. bind
 * finds each child in field order and returns a binding with all fields non-null, or throws naming
 * the first id that returned null.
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

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;
import com.wt.weiutils.assets.RegularTextView;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout hotSearch;

  /**
   * The declared class must match the view in the layout. A RegularTextView field bound to a
   * MediumTextView, or the reverse, fails in bind with ClassCastException, unless one class
   * extends the other.
   */
  @NonNull
  public final RegularTextView textFeedbackContent;

  @NonNull
  public final RegularTextView textFeedbackReturn;

  @NonNull
  public final MediumTextView textFeedbackStatus;

  @NonNull
  public final RegularTextView textFeedbackTime;

  @NonNull
  public final MediumTextView textFeedbackType;

  private ItemFeedbackBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout hotSearch,
      @NonNull RegularTextView textFeedbackContent, @NonNull RegularTextView textFeedbackReturn,
      @NonNull MediumTextView textFeedbackStatus, @NonNull RegularTextView textFeedbackTime,
      @NonNull MediumTextView textFeedbackType) {
    this.rootView = rootView;
    this.hotSearch = hotSearch;
    this.textFeedbackContent = textFeedbackContent;
    this.textFeedbackReturn = textFeedbackReturn;
    this.textFeedbackStatus = textFeedbackStatus;
    this.textFeedbackTime = textFeedbackTime;
    this.textFeedbackType = textFeedbackType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so parent only supplies layout params here. When
    // attachToParent is true, addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hot_search;
      FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.text_feedback_content;
      // The implicit cast from findChildViewById makes a wrong view class fail here, before the
      // null check.
      RegularTextView textFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackContent == null) {
        break missingId;
      }

      id = R.id.text_feedback_return;
      RegularTextView textFeedbackReturn = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackReturn == null) {
        break missingId;
      }

      id = R.id.text_feedback_status;
      MediumTextView textFeedbackStatus = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackStatus == null) {
        break missingId;
      }

      id = R.id.text_feedback_time;
      RegularTextView textFeedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackTime == null) {
        break missingId;
      }

      id = R.id.text_feedback_type;
      MediumTextView textFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackType == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once all six children are found.
      return new ItemFeedbackBinding((LinearLayout) rootView, hotSearch, textFeedbackContent,
          textFeedbackReturn, textFeedbackStatus, textFeedbackTime, textFeedbackType);
    }
    // Example: if text_feedback_status is absent, hot_search, text_feedback_content and
    // text_feedback_return have been found and are discarded. The exception names
    // text_feedback_status, and the last two ids are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
