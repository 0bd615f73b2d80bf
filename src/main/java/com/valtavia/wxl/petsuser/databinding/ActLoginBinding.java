/*
 * Binds the act_login layout, whose root FrameLayout doubles as contentContainer, so getRoot and
 * contentContainer return the same object. inflate inflates the layout and hands the root to bind,
 * and bind only checks and casts that root without searching for children.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavia.wxl.petsuser.R;

public final class ActLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  private ActLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // The explicit check fails with a NullPointerException labelled rootView even if the @NonNull
    // annotation is ignored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Since no child is looked up, the only failure left is a ClassCastException for a root of
    // another type.
    FrameLayout contentContainer = (FrameLayout) rootView;

    return new ActLoginBinding((FrameLayout) rootView, contentContainer);
  }
}
