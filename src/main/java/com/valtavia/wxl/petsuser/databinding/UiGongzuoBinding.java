/*
 * Binds the ui_gongzuo layout, whose root is a RelativeLayout, to four required children: a
 * LinearLayout, a FlexboxLayout, a HeavyTextView and a MediumTextView. bind resolves them by ID in
 * a fixed order and throws a NullPointerException naming the first missing ID. Both inflate
 * overloads end in bind.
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

public final class UiGongzuoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final FlexboxLayout moreFlex;

  @NonNull
  public final HeavyTextView textNum;

  @NonNull
  public final MediumTextView textSubmit;

  private UiGongzuoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearBottom,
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
  public static UiGongzuoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiGongzuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the view handed to bind equal to the
    // layout root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ui_gongzuo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiGongzuoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If more_flex is missing, linear_bottom has already been found, id is left at R.id.more_flex,
    // and the exception names that resource.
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

      // Any root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new UiGongzuoBinding((RelativeLayout) rootView, linearBottom, moreFlex, textNum,
          textSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
