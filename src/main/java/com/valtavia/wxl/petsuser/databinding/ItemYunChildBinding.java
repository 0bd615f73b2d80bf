package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.library.weight.font.MediumEditView;
import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;

/**
 * A view binding class for the layout {@code item_yun_child.xml}.
 */
public final class ItemYunChildBinding implements ViewBinding {
  /**
   * Root of item_yun_child is a RelativeLayout; bind() casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view field with the ID {@code edit_first_momey}.
   */
  @NonNull
  public final MediumEditView editFirstMomey;

  /**
   * The view field with the ID {@code edit_first_num}.
   */
  @NonNull
  public final MediumEditView editFirstNum;

  /**
   * The view field with the ID {@code edit_next_money}.
   */
  @NonNull
  public final MediumEditView editNextMoney;

  /**
   * The view field with the ID {@code edit_next_num}.
   */
  @NonNull
  public final MediumEditView editNextNum;

  /**
   * The view field with the ID {@code image_delete}.
   */
  @NonNull
  public final ImageView imageDelete;

  /**
   * The view field with the ID {@code text_city}.
   */
  @NonNull
  public final MediumTextView textCity;

  /**
   * MediumEditView and MediumTextView here come from com.valtavia.library.weight.font, not
   * com.wt.weiutils.assets as in the other bindings. The XML must use these same classes.
   */
  private ItemYunChildBinding(@NonNull RelativeLayout rootView,
      @NonNull MediumEditView editFirstMomey, @NonNull MediumEditView editFirstNum,
      @NonNull MediumEditView editNextMoney, @NonNull MediumEditView editNextNum,
      @NonNull ImageView imageDelete, @NonNull MediumTextView textCity) {
    this.rootView = rootView;
    this.editFirstMomey = editFirstMomey;
    this.editFirstNum = editFirstNum;
    this.editNextMoney = editNextMoney;
    this.editNextNum = editNextNum;
    this.imageDelete = imageDelete;
    this.textCity = textCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYunChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent can supply layout params, then adds the root when asked. A
   * null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static ItemYunChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_yun_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six views in field order and stops at the first that is missing. The ID
   * edit_first_momey is spelled this way in R.id and must match the XML.
   */
  @NonNull
  public static ItemYunChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.text_city;
      MediumTextView textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      // Four arguments are MediumEditView, so order matters. A swap would compile but mix up the
      // first and next amount fields.
      return new ItemYunChildBinding((RelativeLayout) rootView, editFirstMomey, editFirstNum,
          editNextMoney, editNextNum, imageDelete, textCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
