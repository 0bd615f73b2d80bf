/*
 * Binds the ui_add_jianli3 layout, a RelativeLayout root with ten required children, to final
 * typed fields. inflate builds the view tree and delegates to bind. bind looks each child up by id
 * and either constructs the binding with all of them or throws naming the first id it could not
 * find. Instances are created only through bind, so every field refers to a live view from the
 * same tree.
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

public final class UiAddJianli3Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind was given, not a copy or a wrapper.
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
   * Fields are listed alphabetically by id, which is also the order bind checks them, so the first
   * absent view in this order is the one named in the error.
   */
  @NonNull
  public final MediumTextView textCompanyName;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textEndTime;

  @NonNull
  public final MediumTextView textNext;

  @NonNull
  public final MediumTextView textStartTime;

  @NonNull
  public final HeavyTextView textTitle;

  @NonNull
  public final MediumTextView textWorkName;

  /**
   * Private, so the only way to get an instance is inflate or bind, and both guarantee non-null
   * arguments.
   */
  private UiAddJianli3Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearLin1,
      @NonNull LinearLayout linearLin2, @NonNull MediumTextView textCompanyName,
      @NonNull MediumTextView textContent, @NonNull MediumTextView textEndTime,
      @NonNull MediumTextView textNext, @NonNull MediumTextView textStartTime,
      @NonNull HeavyTextView textTitle, @NonNull MediumTextView textWorkName) {
    this.rootView = rootView;
    this.linearBottom = linearBottom;
    this.linearLin1 = linearLin1;
    this.linearLin2 = linearLin2;
    this.textCompanyName = textCompanyName;
    this.textContent = textContent;
    this.textEndTime = textEndTime;
    this.textNext = textNext;
    this.textStartTime = textStartTime;
    this.textTitle = textTitle;
    this.textWorkName = textWorkName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiAddJianli3Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the root themselves. Without a parent, the root's
    // layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAddJianli3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the RelativeLayout root rather
    // than parent. Attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.ui_add_jianli3, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiAddJianli3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label is the jump target for every failed lookup. Breaking out leaves id set to the id
    // that was not found, and the code after the block reports it.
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

      id = R.id.text_company_name;
      MediumTextView textCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyName == null) {
        break missingId;
      }

      // The ids mix camelCase (textContent, textEndTime, textNext, textStartTime) and snake_case.
      // Each must match its layout id exactly, or the lookup returns null and bind throws.
      id = R.id.textContent;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textEndTime;
      MediumTextView textEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textEndTime == null) {
        break missingId;
      }

      id = R.id.textNext;
      MediumTextView textNext = ViewBindings.findChildViewById(rootView, id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.textStartTime;
      MediumTextView textStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textStartTime == null) {
        break missingId;
      }

      id = R.id.text_title;
      // The lookup result is cast to HeavyTextView, so a view of another class under text_title
      // throws ClassCastException rather than reaching the missing-id path.
      HeavyTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_work_name;
      MediumTextView textWorkName = ViewBindings.findChildViewById(rootView, id);
      if (textWorkName == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The RelativeLayout cast is where a root of
      // another type fails.
      return new UiAddJianli3Binding((RelativeLayout) rootView, linearBottom, linearLin1,
          linearLin2, textCompanyName, textContent, textEndTime, textNext, textStartTime, textTitle,
          textWorkName);
    }
    // Converts the failing numeric id into its resource name, for example a name ending in
    // id/textEndTime when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
