/*
 * Wraps layout ui_add_job with final, typed references to twelve child views: a MediumEditView,
 * four LinearLayouts, six MediumTextViews and a BoldTextView. Control always ends in bind: both
 * inflate overloads create the view tree and pass its root to bind, which resolves each id in
 * order and either returns a fully populated holder or throws.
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
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumEditView;
import com.wt.weiutils.assets.MediumTextView;

public final class UiAddJobBinding implements ViewBinding {
  /**
   * The root handed to bind, reachable only through getRoot; every public field is looked up
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediumEditView editName;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final LinearLayout linearMoney;

  @NonNull
  public final LinearLayout linearTime;

  @NonNull
  public final LinearLayout linearWelfare;

  @NonNull
  public final MediumTextView textAge;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textEdu;

  @NonNull
  public final MediumTextView textMoney;

  @NonNull
  public final BoldTextView textSubmit;

  @NonNull
  public final MediumTextView textWelfare;

  @NonNull
  public final MediumTextView textWorkTime;

  /**
   * Reachable only from bind, so the non-null annotations hold for each argument; it stores the
   * references and does nothing else.
   */
  private UiAddJobBinding(@NonNull RelativeLayout rootView, @NonNull MediumEditView editName,
      @NonNull LinearLayout linearContent, @NonNull LinearLayout linearMoney,
      @NonNull LinearLayout linearTime, @NonNull LinearLayout linearWelfare,
      @NonNull MediumTextView textAge, @NonNull MediumTextView textContent,
      @NonNull MediumTextView textEdu, @NonNull MediumTextView textMoney,
      @NonNull BoldTextView textSubmit, @NonNull MediumTextView textWelfare,
      @NonNull MediumTextView textWorkTime) {
    this.rootView = rootView;
    this.editName = editName;
    this.linearContent = linearContent;
    this.linearMoney = linearMoney;
    this.linearTime = linearTime;
    this.linearWelfare = linearWelfare;
    this.textAge = textAge;
    this.textContent = textContent;
    this.textEdu = textEdu;
    this.textMoney = textMoney;
    this.textSubmit = textSubmit;
    this.textWelfare = textWelfare;
    this.textWorkTime = textWorkTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, leaving the caller to
   * attach the root.
   */
  @NonNull
  public static UiAddJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAddJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the layout's own root even when a
    // parent is given, which is the view bind expects to search.
    View root = inflater.inflate(R.layout.ui_add_job, parent, false);
    // attachToParent true with a null parent fails here, because addView is called on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding in which all twelve fields are non-null or throws
   * NullPointerException for the first id below that has no matching view.
   */
  @NonNull
  public static UiAddJobBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the id that was not found.
    int id;
    // Every break in this block skips the constructor call and lands on the exception code after
    // the closing brace.
    missingId: {
      id = R.id.edit_name;
      MediumEditView editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      // Example: if edit_name resolves but linear_content does not, control breaks here with id
      // set to R.id.linear_content, so the exception names linear_content and the ten later
      // lookups never run.
      id = R.id.linear_content;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.linear_money;
      LinearLayout linearMoney = ViewBindings.findChildViewById(rootView, id);
      if (linearMoney == null) {
        break missingId;
      }

      id = R.id.linear_time;
      LinearLayout linearTime = ViewBindings.findChildViewById(rootView, id);
      if (linearTime == null) {
        break missingId;
      }

      id = R.id.linear_welfare;
      LinearLayout linearWelfare = ViewBindings.findChildViewById(rootView, id);
      if (linearWelfare == null) {
        break missingId;
      }

      id = R.id.text_age;
      MediumTextView textAge = ViewBindings.findChildViewById(rootView, id);
      if (textAge == null) {
        break missingId;
      }

      id = R.id.text_content;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_edu;
      MediumTextView textEdu = ViewBindings.findChildViewById(rootView, id);
      if (textEdu == null) {
        break missingId;
      }

      id = R.id.text_money;
      MediumTextView textMoney = ViewBindings.findChildViewById(rootView, id);
      if (textMoney == null) {
        break missingId;
      }

      id = R.id.text_submit;
      BoldTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.text_welfare;
      MediumTextView textWelfare = ViewBindings.findChildViewById(rootView, id);
      if (textWelfare == null) {
        break missingId;
      }

      id = R.id.text_work_time;
      MediumTextView textWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (textWorkTime == null) {
        break missingId;
      }

      // The root's type is first checked here; a root that is not a RelativeLayout raises
      // ClassCastException even though every child was found.
      return new UiAddJobBinding((RelativeLayout) rootView, editName, linearContent, linearMoney,
          linearTime, linearWelfare, textAge, textContent, textEdu, textMoney, textSubmit,
          textWelfare, textWorkTime);
    }
    // Resolves the failing numeric id to a readable resource name for the message; reached only
    // after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
