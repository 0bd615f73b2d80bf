/*
 * Binds the ui_change_mobile layout, exposing two edit fields and three text views beneath a
 * RelativeLayout root. Inflation and binding share one path: both inflate overloads end in bind.
 * bind checks the five IDs in a fixed order and either returns a fully populated binding or
 * throws, naming the first missing view.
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
import com.wt.weiutils.assets.MediumEditView;
import com.wt.weiutils.assets.MediumTextView;
import com.wt.weiutils.assets.RegularTextView;

public final class UiChangeMobileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediumEditView editCode;

  @NonNull
  public final MediumEditView editMobile;

  @NonNull
  public final RegularTextView textGetCode;

  @NonNull
  public final MediumTextView textNext;

  @NonNull
  public final BoldTextView textTitle;

  /**
   * Private, so bind is the only way to create a binding, and bind passes each argument here only
   * after checking it for null.
   */
  private UiChangeMobileBinding(@NonNull RelativeLayout rootView, @NonNull MediumEditView editCode,
      @NonNull MediumEditView editMobile, @NonNull RegularTextView textGetCode,
      @NonNull MediumTextView textNext, @NonNull BoldTextView textTitle) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.editMobile = editMobile;
    this.textGetCode = textGetCode;
    this.textNext = textNext;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance on every call; this is the view a caller adds to
    // the screen or a container.
    return rootView;
  }

  @NonNull
  public static UiChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The returned root is detached and
    // has no LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_change_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiChangeMobileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // editCode is checked first, so a layout lacking both edit fields reports editCode. The
      // remaining lookups are skipped as soon as any one fails.
      id = R.id.editCode;
      MediumEditView editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editMobile;
      MediumEditView editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.textGetCode;
      RegularTextView textGetCode = ViewBindings.findChildViewById(rootView, id);
      if (textGetCode == null) {
        break missingId;
      }

      id = R.id.textNext;
      MediumTextView textNext = ViewBindings.findChildViewById(rootView, id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.textTitle;
      BoldTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a RelativeLayout or a subclass. Otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new UiChangeMobileBinding((RelativeLayout) rootView, editCode, editMobile,
          textGetCode, textNext, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
