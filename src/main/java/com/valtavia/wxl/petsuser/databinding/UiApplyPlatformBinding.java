/*
 * Binds the ui_apply_platform layout, whose root is a LinearLayout, to three typed children: a
 * MediumEditView, a FlexboxLayout and a MediumTextView. Both inflate overloads end in bind, which
 * checks the three ids in order and throws on the first one missing, so a returned binding has
 * every field non-null.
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
import com.wt.weiutils.assets.MediumEditView;
import com.wt.weiutils.assets.MediumTextView;

public final class UiApplyPlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumEditView editFeedbackContent;

  /**
   * R.id.hotSearch is also used in other layouts, but this field points to the view inside this
   * binding's own root, because the lookup searches only below that root.
   */
  @NonNull
  public final FlexboxLayout hotSearch;

  @NonNull
  public final MediumTextView textSubmit;

  private UiApplyPlatformBinding(@NonNull LinearLayout rootView,
      @NonNull MediumEditView editFeedbackContent, @NonNull FlexboxLayout hotSearch,
      @NonNull MediumTextView textSubmit) {
    this.rootView = rootView;
    this.editFeedbackContent = editFeedbackContent;
    this.hotSearch = hotSearch;
    this.textSubmit = textSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiApplyPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiApplyPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without being attached, so the root takes its
    // LayoutParams from parent. The addView call below then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ui_apply_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiApplyPlatformBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.editFeedbackContent;
      MediumEditView editFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (editFeedbackContent == null) {
        break missingId;
      }

      id = R.id.hotSearch;
      FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.textSubmit;
      MediumTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a root of
      // another class fails here with ClassCastException.
      return new UiApplyPlatformBinding((LinearLayout) rootView, editFeedbackContent, hotSearch,
          textSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
