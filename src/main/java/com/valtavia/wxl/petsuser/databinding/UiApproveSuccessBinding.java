/*
 * Gives typed access to the two text views of the ui_approve_success layout. Both inflate
 * overloads build the view tree and pass it to bind, which can also wrap a tree inflated elsewhere
 * as long as its root is a LinearLayout.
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

import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;

public final class UiApproveSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Imported from com.valtavia.library.weight.font, unlike the MediumTextView the other bindings
   * use, so the layout must declare this class or the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MediumTextView textBack;

  @NonNull
  public final MediumTextView textResult;

  private UiApproveSuccessBinding(@NonNull LinearLayout rootView, @NonNull MediumTextView textBack,
      @NonNull MediumTextView textResult) {
    this.rootView = rootView;
    this.textBack = textBack;
    this.textResult = textResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiApproveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiApproveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the binding is returned rather than the parent. When
    // attachToParent is true the root is added on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_approve_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiApproveSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.textBack;
      MediumTextView textBack = ViewBindings.findChildViewById(rootView, id);
      if (textBack == null) {
        break missingId;
      }

      id = R.id.textResult;
      MediumTextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      return new UiApproveSuccessBinding((LinearLayout) rootView, textBack, textResult);
    }
    // id still holds the ID whose lookup failed, so a layout lacking only textResult gets a
    // message ending in id/textResult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
