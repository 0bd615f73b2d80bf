/*
 * Connects the dialog_tips_dan layout to four typed view fields under a RelativeLayout root.
 * Control runs from either inflate overload to bind, which looks up text_mianze, text_tips,
 * text_tips_title and tvCancel and only then calls the private constructor. This layout binds a
 * cancel view but no confirm view.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class DialogTipsDanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediumTextView textMianze;

  @NonNull
  public final MediumTextView textTips;

  @NonNull
  public final BoldTextView textTipsTitle;

  @NonNull
  public final MediumTextView tvCancel;

  /**
   * Private, so a binding can only be built after bind has checked every view.
   */
  private DialogTipsDanBinding(@NonNull RelativeLayout rootView, @NonNull MediumTextView textMianze,
      @NonNull MediumTextView textTips, @NonNull BoldTextView textTipsTitle,
      @NonNull MediumTextView tvCancel) {
    this.rootView = rootView;
    this.textMianze = textMianze;
    this.textTips = textTips;
    this.textTipsTitle = textTipsTitle;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without a parent for the caller to place.
   */
  @NonNull
  public static DialogTipsDanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsDanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root itself, which bind needs;
    // attaching happens afterwards only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tips_dan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsDanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: if text_mianze and
      // tvCancel are both absent, only text_mianze is named.
      id = R.id.text_mianze;
      MediumTextView textMianze = ViewBindings.findChildViewById(rootView, id);
      if (textMianze == null) {
        break missingId;
      }

      id = R.id.text_tips;
      MediumTextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.text_tips_title;
      BoldTextView textTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTipsTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      MediumTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogTipsDanBinding((RelativeLayout) rootView, textMianze, textTips,
          textTipsTitle, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
