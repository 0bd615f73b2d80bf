/*
 * Holds typed references to the views of the ui_add_feedback layout so callers avoid repeated id
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind can also
 * be called directly on a tree inflated elsewhere. It finds each required child by id in a fixed
 * order and throws on the first one that is missing. The children are exposed as final public
 * fields and the root LinearLayout through getRoot.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumEditView;
import com.wt.weiutils.assets.MediumTextView;

/**
 * Instances are created only inside bind, through the private constructor, after every lookup has
 * returned non-null, so each field is set once and never null.
 */
public final class UiAddFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumEditView editFeedbackContent;

  @NonNull
  public final FlexboxLayout hotSearch;

  @NonNull
  public final RelativeLayout relativeFeedbackType;

  @NonNull
  public final MediumTextView textAfterType;

  @NonNull
  public final MediumTextView textFeedbackMy;

  @NonNull
  public final MediumTextView textImage;

  @NonNull
  public final MediumTextView textSubmit;

  private UiAddFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull MediumEditView editFeedbackContent, @NonNull FlexboxLayout hotSearch,
      @NonNull RelativeLayout relativeFeedbackType, @NonNull MediumTextView textAfterType,
      @NonNull MediumTextView textFeedbackMy, @NonNull MediumTextView textImage,
      @NonNull MediumTextView textSubmit) {
    this.rootView = rootView;
    this.editFeedbackContent = editFeedbackContent;
    this.hotSearch = hotSearch;
    this.relativeFeedbackType = relativeFeedbackType;
    this.textAfterType = textAfterType;
    this.textFeedbackMy = textFeedbackMy;
    this.textImage = textImage;
    this.textSubmit = textSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiAddFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters for the root and attaching is done by hand afterwards. parent must be non-null
   * whenever attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static UiAddFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_add_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id still throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id in lookup order. For example, if only
   * hot_search is absent, the edit_feedback_content check passes, id is left at R.id.hot_search,
   * and the message ends with a name of the form package:id/hot_search.
   */
  @NonNull
  public static UiAddFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break missingId skips the return and lands on the error code below, with id still holding
    // the lookup that failed.
    missingId: {
      id = R.id.edit_feedback_content;
      MediumEditView editFeedbackContent = ViewBindings.findChildViewById(rootView, R.id.edit_feedback_content);
      if (editFeedbackContent == null) {
        break missingId;
      }

      id = R.id.hot_search;
      FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, R.id.hot_search);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.relative_feedback_type;
      RelativeLayout relativeFeedbackType = ViewBindings.findChildViewById(rootView, R.id.relative_feedback_type);
      if (relativeFeedbackType == null) {
        break missingId;
      }

      id = R.id.text_after_type;
      MediumTextView textAfterType = ViewBindings.findChildViewById(rootView, R.id.text_after_type);
      if (textAfterType == null) {
        break missingId;
      }

      id = R.id.text_feedback_my;
      MediumTextView textFeedbackMy = ViewBindings.findChildViewById(rootView, R.id.text_feedback_my);
      if (textFeedbackMy == null) {
        break missingId;
      }

      id = R.id.text_image;
      MediumTextView textImage = ViewBindings.findChildViewById(rootView, R.id.text_image);
      if (textImage == null) {
        break missingId;
      }

      id = R.id.text_submit;
      MediumTextView textSubmit = ViewBindings.findChildViewById(rootView, R.id.text_submit);
      if (textSubmit == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view message.
      return new UiAddFeedbackBinding((LinearLayout) rootView, editFeedbackContent, hotSearch,
          relativeFeedbackType, textAfterType, textFeedbackMy, textImage, textSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
