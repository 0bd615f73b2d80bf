/*
 * Holds the views of the dialog_tips_delete layout: a BoldTextView title plus three
 * MediumTextViews for cancel, confirm and tips text under a RelativeLayout root. Either inflate
 * overload ends in bind, which verifies each id before the binding is created, so a returned
 * binding never has a null field.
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

public final class DialogTipsDeleteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldTextView textTipsTitle;

  @NonNull
  public final MediumTextView tvCancel;

  @NonNull
  public final MediumTextView tvConfirm;

  @NonNull
  public final MediumTextView tvTips;

  private DialogTipsDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldTextView textTipsTitle, @NonNull MediumTextView tvCancel,
      @NonNull MediumTextView tvConfirm, @NonNull MediumTextView tvTips) {
    this.rootView = rootView;
    this.textTipsTitle = textTipsTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only when attachToParent is false; otherwise addView below throws
   * NullPointerException.
   */
  @NonNull
  public static DialogTipsDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tips_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on a view tree inflated elsewhere, as long as that tree has these ids and a
   * RelativeLayout root.
   */
  @NonNull
  public static DialogTipsDeleteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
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

      id = R.id.tvConfirm;
      MediumTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // tvTips is a MediumTextView here, while in DialogTipsBinding the same id is a BoldTextView;
      // the lookup's type follows the layout being bound.
      id = R.id.tvTips;
      MediumTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogTipsDeleteBinding((RelativeLayout) rootView, textTipsTitle, tvCancel,
          tvConfirm, tvTips);
    }
    // getResourceName gives package, type and entry, so the message carries the full name of the
    // missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
