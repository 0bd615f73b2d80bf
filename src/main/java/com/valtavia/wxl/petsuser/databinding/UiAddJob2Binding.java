/*
 * Binds the ui_add_job2 layout, a RelativeLayout root with eleven required children, to final
 * typed fields. Callers either inflate the layout through one of the two inflate overloads or pass
 * an already inflated root to bind. In both cases bind looks up each child by id and builds the
 * binding only after all eleven are found; otherwise it throws an exception naming the first
 * missing id. Fields are assigned once in the private constructor and never change afterwards.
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

public final class UiAddJob2Binding implements ViewBinding {
  /**
   * The layout root returned by getRoot; every child below was found by searching beneath this
   * view.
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
   * Field order matches the alphabetical order of the ids, which is also the order bind looks them
   * up; the first absent id in this order is the one reported.
   */
  @NonNull
  public final MediumTextView textAddress;

  @NonNull
  public final MediumTextView textAge;

  @NonNull
  public final MediumTextView textCity;

  @NonNull
  public final MediumTextView textMoney;

  @NonNull
  public final MediumTextView textNext;

  /**
   * The only field typed HeavyTextView. The lookup result is cast to it, so a different view class
   * under text_title throws ClassCastException.
   */
  @NonNull
  public final HeavyTextView textTitle;

  @NonNull
  public final MediumTextView textWorkTime;

  @NonNull
  public final MediumTextView textXueli;

  /**
   * Private, so instances come only from bind. No null checks are done here, because bind has
   * already made them.
   */
  private UiAddJob2Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearLin1, @NonNull LinearLayout linearLin2,
      @NonNull MediumTextView textAddress, @NonNull MediumTextView textAge,
      @NonNull MediumTextView textCity, @NonNull MediumTextView textMoney,
      @NonNull MediumTextView textNext, @NonNull HeavyTextView textTitle,
      @NonNull MediumTextView textWorkTime, @NonNull MediumTextView textXueli) {
    this.rootView = rootView;
    this.linearBottom = linearBottom;
    this.linearLin1 = linearLin1;
    this.linearLin2 = linearLin2;
    this.textAddress = textAddress;
    this.textAge = textAge;
    this.textCity = textCity;
    this.textMoney = textMoney;
    this.textNext = textNext;
    this.textTitle = textTitle;
    this.textWorkTime = textWorkTime;
    this.textXueli = textXueli;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiAddJob2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes yield no LayoutParams, and attaching the
    // root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAddJob2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the RelativeLayout root that bind
    // expects, not parent.
    View root = inflater.inflate(R.layout.ui_add_job2, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiAddJob2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the code after this block, with id left at the id that was not
    // found, so the error can name it.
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

      id = R.id.text_address;
      MediumTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_age;
      MediumTextView textAge = ViewBindings.findChildViewById(rootView, id);
      if (textAge == null) {
        break missingId;
      }

      id = R.id.text_city;
      MediumTextView textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.text_money;
      MediumTextView textMoney = ViewBindings.findChildViewById(rootView, id);
      if (textMoney == null) {
        break missingId;
      }

      // textNext is the one camelCase id among snake_case ones; a mismatch with the layout id
      // makes the lookup return null, and bind throws.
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

      id = R.id.text_work_time;
      MediumTextView textWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (textWorkTime == null) {
        break missingId;
      }

      id = R.id.text_xueli;
      MediumTextView textXueli = ViewBindings.findChildViewById(rootView, id);
      if (textXueli == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new UiAddJob2Binding((RelativeLayout) rootView, linearBottom, linearLin1, linearLin2,
          textAddress, textAge, textCity, textMoney, textNext, textTitle, textWorkTime, textXueli);
    }
    // getResourceName converts the numeric id into a readable resource name; a missing text_xueli
    // child gives a message ending in id/text_xueli.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning a binding, so no instance ever has a null
    // child field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
