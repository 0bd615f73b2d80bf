/*
 * Gives typed access to the views of layout ui_add_yun: five edit fields, one LinearLayout and two
 * MediumTextViews, each resolved once and held in a final field. inflate builds the layout and
 * defers to bind, so bind is the single place that checks every view exists and casts the root
 * before a holder is made.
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

import com.valtavia.library.weight.font.MediumEditView;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

/**
 * Typed view references for ui_add_yun, whose root is a LinearLayout. Its MediumEditView is from
 * com.valtavia.library.weight.font, so it cannot be swapped with the one in UiAddJobBinding.
 */
public final class UiAddYunBinding implements ViewBinding {
  /**
   * The view passed to bind; the public fields are all looked up beneath it, and callers reach it
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumEditView editFirstMomey;

  @NonNull
  public final MediumEditView editFirstNum;

  @NonNull
  public final MediumEditView editNextMoney;

  @NonNull
  public final MediumEditView editNextNum;

  @NonNull
  public final MediumEditView editTitle;

  @NonNull
  public final LinearLayout linearAddView;

  @NonNull
  public final MediumTextView textAddView;

  @NonNull
  public final MediumTextView textContent;

  /**
   * Private, so every instance comes from bind after each of the eight lookups returned a view.
   */
  private UiAddYunBinding(@NonNull LinearLayout rootView,
      @NonNull MediumEditView editFirstMomey, @NonNull MediumEditView editFirstNum,
      @NonNull MediumEditView editNextMoney, @NonNull MediumEditView editNextNum,
      @NonNull MediumEditView editTitle, @NonNull LinearLayout linearAddView,
      @NonNull MediumTextView textAddView, @NonNull MediumTextView textContent) {
    this.rootView = rootView;
    this.editFirstMomey = editFirstMomey;
    this.editFirstNum = editFirstNum;
    this.editNextMoney = editNextMoney;
    this.editNextNum = editNextNum;
    this.editTitle = editTitle;
    this.linearAddView = linearAddView;
    this.textAddView = textAddView;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching; the caller must add the returned root somewhere
   * itself.
   */
  @NonNull
  public static UiAddYunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAddYunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root instead of the parent,
    // which is the view bind must search.
    View root = inflater.inflate(R.layout.ui_add_yun, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up eight ids in the order below and throws NullPointerException naming the first one
   * that is absent.
   */
  @NonNull
  public static UiAddYunBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the id that was not found.
    int id;
    missingId: {
      // If edit_first_momey itself is absent, the block is left at once with id equal to
      // R.id.edit_first_momey, so no other lookup runs and the message names that id.
      id = R.id.edit_first_momey;
      MediumEditView editFirstMomey = ViewBindings.findChildViewById(rootView, id);
      if (editFirstMomey == null) {
        break missingId;
      }

      id = R.id.edit_first_num;
      MediumEditView editFirstNum = ViewBindings.findChildViewById(rootView, id);
      if (editFirstNum == null) {
        break missingId;
      }

      id = R.id.edit_next_money;
      MediumEditView editNextMoney = ViewBindings.findChildViewById(rootView, id);
      if (editNextMoney == null) {
        break missingId;
      }

      id = R.id.edit_next_num;
      MediumEditView editNextNum = ViewBindings.findChildViewById(rootView, id);
      if (editNextNum == null) {
        break missingId;
      }

      id = R.id.edit_title;
      MediumEditView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.linear_add_view;
      LinearLayout linearAddView = ViewBindings.findChildViewById(rootView, id);
      if (linearAddView == null) {
        break missingId;
      }

      id = R.id.text_add_view;
      MediumTextView textAddView = ViewBindings.findChildViewById(rootView, id);
      if (textAddView == null) {
        break missingId;
      }

      id = R.id.text_content;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // The root's type is checked only at this cast, so a root that is not a LinearLayout throws
      // ClassCastException here after all the lookups succeed.
      return new UiAddYunBinding((LinearLayout) rootView, editFirstMomey, editFirstNum,
          editNextMoney, editNextNum, editTitle, linearAddView, textAddView, textContent);
    }
    // Reached only through a break; it converts the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
