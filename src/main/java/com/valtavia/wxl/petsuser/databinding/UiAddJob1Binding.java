/*
 * Binds the ui_add_job1 layout, a RelativeLayout root with eight required children, to final typed
 * fields. The inflate overloads create the tree and pass its root to bind. bind resolves each
 * child by id, stops at the first one missing, and only when none is missing builds the binding
 * through the private constructor. The binding holds no other state and never reassigns its
 * fields.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.HeavyTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class UiAddJob1Binding implements ViewBinding {
  /**
   * The view getRoot returns; bind receives it as a plain View and casts it to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearLin1;

  @NonNull
  public final LinearLayout linearLin2;

  /**
   * Fields follow the alphabetical order of their ids, which is the order bind checks them in; the
   * id bind reports when several views are absent depends on this order.
   */
  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textJobName;

  @NonNull
  public final MediumTextView textMobile;

  @NonNull
  public final MediumTextView textNext;

  @NonNull
  public final HeavyTextView textTitle;

  /**
   * Only bind calls this constructor, after null-checking every argument, so it does no validation
   * itself.
   */
  private UiAddJob1Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearLin1, @NonNull LinearLayout linearLin2,
      @NonNull MediumTextView textContent, @NonNull MediumTextView textJobName,
      @NonNull MediumTextView textMobile, @NonNull MediumTextView textNext,
      @NonNull HeavyTextView textTitle) {
    this.rootView = rootView;
    this.linearBottom = linearBottom;
    this.linearLin1 = linearLin1;
    this.linearLin2 = linearLin2;
    this.textContent = textContent;
    this.textJobName = textJobName;
    this.textMobile = textMobile;
    this.textNext = textNext;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiAddJob1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are created for the root, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAddJob1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root, not parent. Supplying parent
    // still lets the inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.ui_add_job1, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiAddJob1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup jumps past the constructor call to the error code, with id still holding the
    // id that was not found.
    missingId: {
      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linear_lin1;
      LinearLayout linearLin1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLin1 == null) {
        break missingId;
      }

      id = R.id.linear_lin2;
      LinearLayout linearLin2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLin2 == null) {
        break missingId;
      }

      // textContent and textNext are camelCase ids while the others are snake_case; each must
      // match the layout exactly, or bind throws.
      id = R.id.textContent;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_job_name;
      MediumTextView textJobName = ViewBindings.findChildViewById(rootView, id);
      if (textJobName == null) {
        break missingId;
      }

      id = R.id.text_mobile;
      MediumTextView textMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.textNext;
      MediumTextView textNext = ViewBindings.findChildViewById(rootView, id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.text_title;
      HeavyTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeeded. It throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new UiAddJob1Binding((RelativeLayout) rootView, linearBottom, linearLin1, linearLin2,
          textContent, textJobName, textMobile, textNext, textTitle);
    }
    // Converts the failing numeric id into package:type/entry form; a missing text_mobile child
    // gives a message ending in id/text_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
