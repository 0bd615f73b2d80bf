/*
 * Binds the ui_two_guige layout under a RelativeLayout root. Most of its views come in pairs told
 * apart by a trailing 1 (editTitle and editTitle1, imageGuigeAdd and imageGuigeAdd1,
 * linearAddGuige and linearAddGuige1), alongside btnSubmit and two LinearLayouts. inflate passes
 * the built root to bind, which finds all nine ids in order and constructs the object only if each
 * is present; the first missing id is named in the thrown exception.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumEditView;
import com.wt.weiutils.assets.MediumTextView;

public final class UiTwoGuigeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnSubmit is held as a MediumTextView, so the layout view with this id must be that class or a
   * subclass, or the lookup's cast fails.
   */
  @NonNull
  public final MediumTextView btnSubmit;

  @NonNull
  public final MediumEditView editTitle;

  @NonNull
  public final MediumEditView editTitle1;

  @NonNull
  public final ImageView imageGuigeAdd;

  @NonNull
  public final ImageView imageGuigeAdd1;

  /**
   * linearAddGuige and linearAddGuige1 are FlexboxLayout, unlike linearAddZhuhe and linearZuhe,
   * which are LinearLayout; each lookup casts to its field's type.
   */
  @NonNull
  public final FlexboxLayout linearAddGuige;

  @NonNull
  public final FlexboxLayout linearAddGuige1;

  @NonNull
  public final LinearLayout linearAddZhuhe;

  @NonNull
  public final LinearLayout linearZuhe;

  /**
   * Private; bind is its only caller and passes nine views it has found, so the fields are never
   * null.
   */
  private UiTwoGuigeBinding(@NonNull RelativeLayout rootView, @NonNull MediumTextView btnSubmit,
      @NonNull MediumEditView editTitle, @NonNull MediumEditView editTitle1,
      @NonNull ImageView imageGuigeAdd, @NonNull ImageView imageGuigeAdd1,
      @NonNull FlexboxLayout linearAddGuige, @NonNull FlexboxLayout linearAddGuige1,
      @NonNull LinearLayout linearAddZhuhe, @NonNull LinearLayout linearZuhe) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editTitle = editTitle;
    this.editTitle1 = editTitle1;
    this.imageGuigeAdd = imageGuigeAdd;
    this.imageGuigeAdd1 = imageGuigeAdd1;
    this.linearAddGuige = linearAddGuige;
    this.linearAddGuige1 = linearAddGuige1;
    this.linearAddZhuhe = linearAddZhuhe;
    this.linearZuhe = linearZuhe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiTwoGuigeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiTwoGuigeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root, not parent;
    // attachToParent true then adds it via addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.ui_two_guige, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiTwoGuigeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each null lookup breaks out with id still naming that view; for example, if linearAddGuige1
    // is absent, the six lookups before it succeed and the message names linearAddGuige1.
    missingId: {
      id = R.id.btnSubmit;
      MediumTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editTitle;
      MediumEditView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.editTitle1;
      MediumEditView editTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (editTitle1 == null) {
        break missingId;
      }

      id = R.id.imageGuigeAdd;
      ImageView imageGuigeAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageGuigeAdd == null) {
        break missingId;
      }

      id = R.id.imageGuigeAdd1;
      ImageView imageGuigeAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (imageGuigeAdd1 == null) {
        break missingId;
      }

      id = R.id.linearAddGuige;
      FlexboxLayout linearAddGuige = ViewBindings.findChildViewById(rootView, id);
      if (linearAddGuige == null) {
        break missingId;
      }

      id = R.id.linearAddGuige1;
      FlexboxLayout linearAddGuige1 = ViewBindings.findChildViewById(rootView, id);
      if (linearAddGuige1 == null) {
        break missingId;
      }

      id = R.id.linearAddZhuhe;
      LinearLayout linearAddZhuhe = ViewBindings.findChildViewById(rootView, id);
      if (linearAddZhuhe == null) {
        break missingId;
      }

      id = R.id.linearZuhe;
      LinearLayout linearZuhe = ViewBindings.findChildViewById(rootView, id);
      if (linearZuhe == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast requires the layout's outer element
      // to be a RelativeLayout.
      return new UiTwoGuigeBinding((RelativeLayout) rootView, btnSubmit, editTitle, editTitle1,
          imageGuigeAdd, imageGuigeAdd1, linearAddGuige, linearAddGuige1, linearAddZhuhe,
          linearZuhe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
