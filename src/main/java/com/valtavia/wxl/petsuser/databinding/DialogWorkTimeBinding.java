/*
 * Gives typed access to the dialog_work_time layout: a FlexboxLayout container, a title and the
 * two text views textWorkCancel and textWorkSure. inflate builds the layout, optionally adds it to
 * a parent, and then calls bind. bind looks up each child id in a fixed order and builds the
 * binding only when all of them resolve. Otherwise it throws a NullPointerException that names the
 * first id it could not find.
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

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class DialogWorkTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexWorkTime;

  @NonNull
  public final MediumTextView textTitle;

  @NonNull
  public final MediumTextView textWorkCancel;

  @NonNull
  public final MediumTextView textWorkSure;

  private DialogWorkTimeBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexWorkTime, @NonNull MediumTextView textTitle,
      @NonNull MediumTextView textWorkCancel, @NonNull MediumTextView textWorkSure) {
    this.rootView = rootView;
    this.flexWorkTime = flexWorkTime;
    this.textTitle = textTitle;
    this.textWorkCancel = textWorkCancel;
    this.textWorkSure = textWorkSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and false for attaching; the explicit
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_work_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkTimeBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error below can name the missing view.
    int id;
    // The lookups search the root's descendants, not the root itself. They stop at the first miss,
    // so if two ids are absent only the earlier one in this order appears in the error.
    missingId: {
      id = R.id.flex_work_time;
      FlexboxLayout flexWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (flexWorkTime == null) {
        break missingId;
      }

      // This is the camel-case id textTitle, a different resource from text_title in the username
      // dialog, so the layout must declare exactly this name.
      id = R.id.textTitle;
      MediumTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_work_cancel;
      MediumTextView textWorkCancel = ViewBindings.findChildViewById(rootView, id);
      if (textWorkCancel == null) {
        break missingId;
      }

      id = R.id.text_work_sure;
      MediumTextView textWorkSure = ViewBindings.findChildViewById(rootView, id);
      if (textWorkSure == null) {
        break missingId;
      }

      // Casting to LinearLayout happens last; a layout whose root changes type passes every lookup
      // and then fails here with ClassCastException.
      return new DialogWorkTimeBinding((LinearLayout) rootView, flexWorkTime, textTitle,
          textWorkCancel, textWorkSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with text_work_sure absent, the loop breaks with id = R.id.text_work_sure and the
    // message reads "Missing required view with ID: " followed by that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
