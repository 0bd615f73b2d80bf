/*
 * Binds the ui_approve layout, a LinearLayout root holding a FlexboxLayout, a RelativeLayout and
 * two text views. Both inflate overloads hand the inflated root to bind. bind looks up the four
 * ids in order and throws a NullPointerException naming the first missing one, so a returned
 * binding holds only non-null views.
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
import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;

public final class UiApproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout hotSearch;

  @NonNull
  public final RelativeLayout relativeFeedbackType;

  /**
   * This MediumTextView is the com.valtavia.library.weight.font class, the one imported by simple
   * name.
   */
  @NonNull
  public final MediumTextView textAfterType;

  /**
   * textSubmit is a different MediumTextView class, from com.wt.weiutils.assets. It is written
   * fully qualified because the simple name is already taken by the import. The view with this id
   * must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final com.wt.weiutils.assets.MediumTextView textSubmit;

  private UiApproveBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout hotSearch,
      @NonNull RelativeLayout relativeFeedbackType, @NonNull MediumTextView textAfterType,
      @NonNull com.wt.weiutils.assets.MediumTextView textSubmit) {
    this.rootView = rootView;
    this.hotSearch = hotSearch;
    this.relativeFeedbackType = relativeFeedbackType;
    this.textAfterType = textAfterType;
    this.textSubmit = textSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets its LayoutParams; the root is attached separately
    // below.
    View root = inflater.inflate(R.layout.ui_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiApproveBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.hotSearch;
      FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.relativeFeedbackType;
      RelativeLayout relativeFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (relativeFeedbackType == null) {
        break missingId;
      }

      id = R.id.textAfterType;
      MediumTextView textAfterType = ViewBindings.findChildViewById(rootView, id);
      if (textAfterType == null) {
        break missingId;
      }

      id = R.id.textSubmit;
      // The declared type decides the cast applied to the generic lookup, so this line and the
      // field must name the same MediumTextView class.
      com.wt.weiutils.assets.MediumTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      return new UiApproveBinding((LinearLayout) rootView, hotSearch, relativeFeedbackType,
          textAfterType, textSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
