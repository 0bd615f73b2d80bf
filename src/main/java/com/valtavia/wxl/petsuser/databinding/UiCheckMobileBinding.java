/*
 * Wraps the views of the ui_check_mobile layout in one object with typed public fields, so callers
 * skip repeated id lookups. Control runs from inflate to bind: inflate builds the view tree, and
 * bind resolves five children by id under a RelativeLayout root, failing on the first one that is
 * absent. The instance holds only final references fixed at construction, so it reflects the tree
 * as it was when bound.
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

public final class UiCheckMobileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete RelativeLayout type
   * rather than plain View.
   */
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

  private UiCheckMobileBinding(@NonNull RelativeLayout rootView, @NonNull MediumEditView editCode,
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
    return rootView;
  }

  @NonNull
  public static UiCheckMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCheckMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind needs;
    // attaching happens as a separate step below.
    View root = inflater.inflate(R.layout.ui_check_mobile, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCheckMobileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null wins: if both editMobile and textNext are
    // absent, id still holds R.id.editMobile when the break fires, and that name goes into the
    // message.
    missingId: {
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

      // The cast assumes the layout root is a RelativeLayout; a different root type fails here
      // with a ClassCastException, not with the missing-view message.
      return new UiCheckMobileBinding((RelativeLayout) rootView, editCode, editMobile, textGetCode,
          textNext, textTitle);
    }
    // Reached only through a break, so id is the resource of the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
