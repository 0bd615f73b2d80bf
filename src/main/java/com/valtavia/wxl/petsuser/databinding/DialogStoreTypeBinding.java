/*
 * Gives typed access to the dialog_store_type layout, whose root is a RelativeLayout. inflate
 * creates the tree and delegates to bind, which finds a FlexboxLayout, a plain TextView, a
 * BoldTextView and two MediumTextViews by id, in that order, and hands them to the private
 * constructor. The fields then refer to the same view objects as the tree, so changes made through
 * them show on screen.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class DialogStoreTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the FlexboxLayout container is bound; any views placed inside it must be reached by the
   * caller.
   */
  @NonNull
  public final FlexboxLayout flexType;

  @NonNull
  public final TextView textDialogContent;

  @NonNull
  public final BoldTextView textDialogTitle;

  @NonNull
  public final MediumTextView tvCancel;

  @NonNull
  public final MediumTextView tvConfirm;

  /**
   * Stores references only; no view is copied or changed.
   */
  private DialogStoreTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout flexType, @NonNull TextView textDialogContent,
      @NonNull BoldTextView textDialogTitle, @NonNull MediumTextView tvCancel,
      @NonNull MediumTextView tvConfirm) {
    this.rootView = rootView;
    this.flexType = flexType;
    this.textDialogContent = textDialogContent;
    this.textDialogTitle = textDialogTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root is left
   * detached.
   */
  @NonNull
  public static DialogStoreTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of being passed to the inflater, so bind
    // always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.dialog_store_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreTypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.flex_type;
      FlexboxLayout flexType = ViewBindings.findChildViewById(rootView, id);
      if (flexType == null) {
        break missingId;
      }

      id = R.id.text_dialog_content;
      TextView textDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (textDialogContent == null) {
        break missingId;
      }

      id = R.id.text_dialog_title;
      BoldTextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      MediumTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      MediumTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogStoreTypeBinding((RelativeLayout) rootView, flexType, textDialogContent,
          textDialogTitle, tvCancel, tvConfirm);
    }
    // Builds the message from the last id tried, e.g. a layout lacking text_dialog_title yields
    // that id's full resource name after the prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
