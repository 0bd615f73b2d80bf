/*
 * Gives typed access to the four MediumEditView fields and two ImageView fields of the
 * item_one_guige layout under a RelativeLayout root. inflate builds the layout and passes its root
 * to bind, which finds each child by id in a fixed order. Only when all six are found does bind
 * call the private constructor. Otherwise it throws a NullPointerException that names the first
 * missing id.
 */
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
import com.valtavia.wxl.petsuser.R;

public final class ItemOneGuigeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediumEditView editPifaPrice;

  @NonNull
  public final MediumEditView editSpecNum;

  @NonNull
  public final MediumEditView editSpecPrice;

  @NonNull
  public final MediumEditView editSpecTitle;

  @NonNull
  public final ImageView imageGuigeJian;

  @NonNull
  public final ImageView imgSpec;

  /**
   * Private, so bind's null checks run before any instance exists.
   */
  private ItemOneGuigeBinding(@NonNull RelativeLayout rootView,
      @NonNull MediumEditView editPifaPrice, @NonNull MediumEditView editSpecNum,
      @NonNull MediumEditView editSpecPrice, @NonNull MediumEditView editSpecTitle,
      @NonNull ImageView imageGuigeJian, @NonNull ImageView imgSpec) {
    this.rootView = rootView;
    this.editPifaPrice = editPifaPrice;
    this.editSpecNum = editSpecNum;
    this.editSpecPrice = editSpecPrice;
    this.editSpecTitle = editSpecTitle;
    this.imageGuigeJian = imageGuigeJian;
    this.imgSpec = imgSpec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneGuigeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneGuigeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind always gets the layout's own root, then adds
    // that root to parent only when asked; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_one_guige, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneGuigeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported after the block.
    int id;
    missingId: {
      // id is updated before each lookup so the error can name the view that failed; for example,
      // if img_spec is the only one missing, five lookups succeed and the message names img_spec.
      id = R.id.edit_pifa_price;
      MediumEditView editPifaPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPifaPrice == null) {
        break missingId;
      }

      id = R.id.edit_spec_num;
      MediumEditView editSpecNum = ViewBindings.findChildViewById(rootView, id);
      if (editSpecNum == null) {
        break missingId;
      }

      id = R.id.edit_spec_price;
      MediumEditView editSpecPrice = ViewBindings.findChildViewById(rootView, id);
      if (editSpecPrice == null) {
        break missingId;
      }

      id = R.id.edit_spec_title;
      MediumEditView editSpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (editSpecTitle == null) {
        break missingId;
      }

      id = R.id.image_guige_jian;
      ImageView imageGuigeJian = ViewBindings.findChildViewById(rootView, id);
      if (imageGuigeJian == null) {
        break missingId;
      }

      id = R.id.img_spec;
      ImageView imgSpec = ViewBindings.findChildViewById(rootView, id);
      if (imgSpec == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new ItemOneGuigeBinding((RelativeLayout) rootView, editPifaPrice, editSpecNum,
          editSpecPrice, editSpecTitle, imageGuigeJian, imgSpec);
    }
    // Runs only after a break, turning the failed numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
