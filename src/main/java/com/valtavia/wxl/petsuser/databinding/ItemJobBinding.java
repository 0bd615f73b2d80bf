/*
 * Gives typed access to the item_job layout: a LinearLayout root with a FlexboxLayout, five
 * MediumTextViews and two BoldTextViews. inflate creates the layout and hands its root to bind.
 * bind resolves the eight child ids in a fixed order and builds the binding only when all are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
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
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexPhoto;

  @NonNull
  public final MediumTextView textAgain;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textDelete;

  @NonNull
  public final MediumTextView textEdit;

  /**
   * Declared as BoldTextView, while most other text fields here are MediumTextView. bind assigns
   * each lookup to exactly these types.
   */
  @NonNull
  public final BoldTextView textMoney;

  @NonNull
  public final MediumTextView textTing;

  @NonNull
  public final BoldTextView textTitle;

  private ItemJobBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout flexPhoto,
      @NonNull MediumTextView textAgain, @NonNull MediumTextView textContent,
      @NonNull MediumTextView textDelete, @NonNull MediumTextView textEdit,
      @NonNull BoldTextView textMoney, @NonNull MediumTextView textTing,
      @NonNull BoldTextView textTitle) {
    this.rootView = rootView;
    this.flexPhoto = flexPhoto;
    this.textAgain = textAgain;
    this.textContent = textContent;
    this.textDelete = textDelete;
    this.textEdit = textEdit;
    this.textMoney = textMoney;
    this.textTing = textTing;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the item root. Attaching happens only afterwards,
    // and requires a non-null parent then.
    View root = inflater.inflate(R.layout.item_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On any null lookup, control leaves this block with id still set to that lookup's id, which
    // the code after the block turns into the error message.
    missingId: {
      id = R.id.flex_photo;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but another class throws ClassCastException here rather than returning
      // null.
      FlexboxLayout flexPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flexPhoto == null) {
        break missingId;
      }

      id = R.id.text_again;
      MediumTextView textAgain = ViewBindings.findChildViewById(rootView, id);
      if (textAgain == null) {
        break missingId;
      }

      id = R.id.text_content;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_delete;
      MediumTextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.text_edit;
      MediumTextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.text_money;
      // If the view under text_money is not a BoldTextView, for example a MediumTextView, this
      // assignment throws ClassCastException instead of reaching the missing-id path.
      BoldTextView textMoney = ViewBindings.findChildViewById(rootView, id);
      if (textMoney == null) {
        break missingId;
      }

      id = R.id.text_ting;
      MediumTextView textTing = ViewBindings.findChildViewById(rootView, id);
      if (textTing == null) {
        break missingId;
      }

      id = R.id.text_title;
      BoldTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemJobBinding((LinearLayout) rootView, flexPhoto, textAgain, textContent,
          textDelete, textEdit, textMoney, textTing, textTitle);
    }
    // If, for example, text_ting alone is absent, id equals R.id.text_ting here, and the message
    // ends in :id/text_ting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
