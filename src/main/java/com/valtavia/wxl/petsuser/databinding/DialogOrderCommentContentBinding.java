/*
 * Maps dialog_order_comment_content onto a confirm text, an edit field, a close image and a title,
 * which callers read after inflate or bind. inflate delegates to bind. bind checks each of the
 * four views in turn and throws on the first one missing, so the private constructor only runs
 * once all four are found.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.library.weight.font.BoldTextView;
import com.valtavia.library.weight.font.MediumEditView;
import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;

/**
 * Typed view holder for R.layout.dialog_order_comment_content, whose root is a CardView rather
 * than a LinearLayout. Its text widgets come from com.valtavia.library.weight.font.
 */
public final class DialogOrderCommentContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MediumTextView btnConfirm;

  @NonNull
  public final MediumEditView editContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BoldTextView textTipTitle;

  private DialogOrderCommentContentBinding(@NonNull CardView rootView,
      @NonNull MediumTextView btnConfirm, @NonNull MediumEditView editContent,
      @NonNull ImageView ivClose, @NonNull BoldTextView textTipTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editContent = editContent;
    this.ivClose = ivClose;
    this.textTipTitle = textTipTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderCommentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the CardView root rather than the parent, and the
    // parent still supplies layout params; the manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_order_comment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderCommentContentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Order is btn_confirm, edit_content, iv_close, text_tip_title; a missing btn_confirm is
    // reported even if later views are also missing.
    missingId: {
      id = R.id.btn_confirm;
      MediumTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_content;
      MediumEditView editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.text_tip_title;
      BoldTextView textTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTipTitle == null) {
        break missingId;
      }

      // The layout root must be a CardView, unlike the LinearLayout roots of the neighbouring
      // bindings; any other root throws ClassCastException on this cast.
      return new DialogOrderCommentContentBinding((CardView) rootView, btnConfirm, editContent,
          ivClose, textTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
