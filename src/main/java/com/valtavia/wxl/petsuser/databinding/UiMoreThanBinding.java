/*
 * Binds the ui_more_than layout under a RelativeLayout root: a bottom LinearLayout, a
 * FlexboxLayout, a HeavyTextView and a MediumTextView. inflate creates the hierarchy and passes
 * its root to bind. bind looks up the four ids in order and returns a binding with every field
 * set, or throws at the first absent one with its resource name.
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
import com.wt.weiutils.assets.HeavyTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class UiMoreThanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearBottom;

  /**
   * FlexboxLayout comes from the Google flexbox library and wraps its children onto new lines when
   * they do not fit across.
   */
  @NonNull
  public final FlexboxLayout moreFlex;

  @NonNull
  public final HeavyTextView textNum;

  @NonNull
  public final MediumTextView textSubmit;

  private UiMoreThanBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearBottom,
      @NonNull FlexboxLayout moreFlex, @NonNull HeavyTextView textNum,
      @NonNull MediumTextView textSubmit) {
    this.rootView = rootView;
    this.linearBottom = linearBottom;
    this.moreFlex = moreFlex;
    this.textNum = textNum;
    this.textSubmit = textSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiMoreThanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiMoreThanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs. The parent is
    // used only for LayoutParams, and addView below attaches the root only when requested, with
    // parent then required to be non-null.
    View root = inflater.inflate(R.layout.ui_more_than, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiMoreThanBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // id is set before each lookup, so the break leaves the id of the view that was not found.
    // Checks stop at the first failure, in the order written.
    missingId: {
      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.more_flex;
      FlexboxLayout moreFlex = ViewBindings.findChildViewById(rootView, id);
      if (moreFlex == null) {
        break missingId;
      }

      id = R.id.text_num;
      HeavyTextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_submit;
      MediumTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if bind is handed a root of another
      // type, even when all lookups succeeded.
      return new UiMoreThanBinding((RelativeLayout) rootView, linearBottom, moreFlex, textNum,
          textSubmit);
    }
    // For example, if more_flex is missing but linear_bottom is present, id is R.id.more_flex and
    // the message ends with package:id/more_flex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
