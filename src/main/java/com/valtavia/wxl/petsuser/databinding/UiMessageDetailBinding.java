/*
 * Binds the ui_message_detail layout, a LinearLayout root holding two MediumTextViews and one
 * BoldTextView. inflate creates that hierarchy and hands it to bind. bind either returns a binding
 * with all three views set or throws, naming the first id it could not find.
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

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class UiMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textCreateTime;

  @NonNull
  public final BoldTextView textTitle;

  private UiMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MediumTextView textContent, @NonNull MediumTextView textCreateTime,
      @NonNull BoldTextView textTitle) {
    this.rootView = rootView;
    this.textContent = textContent;
    this.textCreateTime = textCreateTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back for bind. The parent only supplies
    // LayoutParams, and attaching happens in the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ui_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiMessageDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Each id is recorded before its lookup, so a break leaves the absent view's id for the
    // exception. If several are missing, text_content is reported first because it is checked
    // first.
    missingId: {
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

      id = R.id.text_title;
      BoldTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is handed a root of another
      // type.
      return new UiMessageDetailBinding((LinearLayout) rootView, textContent, textCreateTime,
          textTitle);
    }
    // For example, a missing text_title leaves id as R.id.text_title, and the message ends with
    // package:id/text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
