/*
 * Binds the dialog_type layout, a LinearLayout root holding two MediumTextViews for cancel and
 * confirm, a title MediumTextView and a WheelView. inflate loads the layout and passes its root to
 * bind, which resolves text_cancel, text_confirm_cancek, text_tips_title and wheelView in order
 * before creating the binding.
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

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;
import com.wt.weiutils.contrarywind.view.WheelView;

public final class DialogTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumTextView textCancel;

  @NonNull
  public final MediumTextView textConfirmCancek;

  @NonNull
  public final MediumTextView textTipsTitle;

  /**
   * The WheelView is bound as is; this class sets no adapter or listener on it.
   */
  @NonNull
  public final WheelView wheelView;

  private DialogTypeBinding(@NonNull LinearLayout rootView, @NonNull MediumTextView textCancel,
      @NonNull MediumTextView textConfirmCancek, @NonNull MediumTextView textTipsTitle,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textConfirmCancek = textConfirmCancek;
    this.textTipsTitle = textTipsTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is created detached.
   */
  @NonNull
  public static DialogTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here makes the inflater return the layout root, which bind casts to LinearLayout;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.text_cancel;
      MediumTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_confirm_cancek;
      MediumTextView textConfirmCancek = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmCancek == null) {
        break missingId;
      }

      id = R.id.text_tips_title;
      MediumTextView textTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTipsTitle == null) {
        break missingId;
      }

      // The id must match the layout exactly as written, wheelView, unlike the underscored ids
      // above.
      id = R.id.wheelView;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      return new DialogTypeBinding((LinearLayout) rootView, textCancel, textConfirmCancek,
          textTipsTitle, wheelView);
    }
    // Reached only through a break, with id naming the view that was not found, e.g.
    // R.id.wheelView when only the wheel is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
