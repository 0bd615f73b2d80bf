/*
 * Wraps the fragment_tie_video_progress layout, whose FrameLayout root has no bound child views,
 * so the binding holds only that root. Both inflate overloads end in bind, which only checks the
 * root for null and casts it.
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

public final class FragmentTieVideoProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentTieVideoProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTieVideoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTieVideoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is left to the flag below.
    View root = inflater.inflate(R.layout.fragment_tie_video_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTieVideoProgressBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failure path besides the cast is a null root. That
    // case gets its own NullPointerException instead of the missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentTieVideoProgressBinding((FrameLayout) rootView);
  }
}
