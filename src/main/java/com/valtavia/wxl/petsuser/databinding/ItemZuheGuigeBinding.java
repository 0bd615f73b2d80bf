/*
 * Holds typed references to the five required child views of an inflated item_zuhe_guige layout.
 * Each inflate overload inflates the layout and hands the root to bind. bind checks the children
 * in a fixed order and builds the instance only if every lookup succeeds; otherwise it throws,
 * naming the failing ID. The font views come from com.valtavia.library.weight.font, not the
 * weiutils package used by some sibling bindings, so the layout must declare these exact classes.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.library.weight.font.MediumEditView;
import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;

public final class ItemZuheGuigeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumEditView editPifaPrice;

  @NonNull
  public final MediumEditView editZhuheNum;

  @NonNull
  public final MediumEditView editZhuhePrice;

  /**
   * Despite its edit prefix, this is a MediumTextView, not a MediumEditView, so the layout must
   * declare a text view under edit_zhuhe_title.
   */
  @NonNull
  public final MediumTextView editZhuheTitle;

  @NonNull
  public final ImageView imgSpec;

  private ItemZuheGuigeBinding(@NonNull LinearLayout rootView,
      @NonNull MediumEditView editPifaPrice, @NonNull MediumEditView editZhuheNum,
      @NonNull MediumEditView editZhuhePrice, @NonNull MediumTextView editZhuheTitle,
      @NonNull ImageView imgSpec) {
    this.rootView = rootView;
    this.editPifaPrice = editPifaPrice;
    this.editZhuheNum = editZhuheNum;
    this.editZhuhePrice = editZhuhePrice;
    this.editZhuheTitle = editZhuheTitle;
    this.imgSpec = imgSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZuheGuigeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZuheGuigeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_zuhe_guige, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZuheGuigeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Check order decides which ID is reported. Example: if all three edit views and
    // edit_zhuhe_title exist but img_spec does not, the last break runs with id equal to
    // R.id.img_spec.
    missingId: {
      id = R.id.edit_pifa_price;
      MediumEditView editPifaPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPifaPrice == null) {
        break missingId;
      }

      id = R.id.edit_zhuhe_num;
      MediumEditView editZhuheNum = ViewBindings.findChildViewById(rootView, id);
      if (editZhuheNum == null) {
        break missingId;
      }

      id = R.id.edit_zhuhe_price;
      MediumEditView editZhuhePrice = ViewBindings.findChildViewById(rootView, id);
      if (editZhuhePrice == null) {
        break missingId;
      }

      id = R.id.edit_zhuhe_title;
      MediumTextView editZhuheTitle = ViewBindings.findChildViewById(rootView, id);
      if (editZhuheTitle == null) {
        break missingId;
      }

      id = R.id.img_spec;
      ImageView imgSpec = ViewBindings.findChildViewById(rootView, id);
      if (imgSpec == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if the layout's root is some other
      // ViewGroup.
      return new ItemZuheGuigeBinding((LinearLayout) rootView, editPifaPrice, editZhuheNum,
          editZhuhePrice, editZhuheTitle, imgSpec);
    }
    // The exception message ends with the package:type/entry name of the missing ID, for example
    // <package>:id/img_spec.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
