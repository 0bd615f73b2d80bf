/*
 * Binds the dialog_tuisong layout, whose RelativeLayout root holds one MediumEditView and two
 * MediumTextViews. inflate loads the layout and delegates to bind, which finds edit_edit_price,
 * tvCancel and tvConfirm in that order and throws, naming the first one missing.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumEditView;
import com.wt.weiutils.assets.MediumTextView;

public final class DialogTuisongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only input field in this layout; reading its text is left to callers.
   */
  @NonNull
  public final MediumEditView editEditPrice;

  @NonNull
  public final MediumTextView tvCancel;

  @NonNull
  public final MediumTextView tvConfirm;

  private DialogTuisongBinding(@NonNull RelativeLayout rootView,
      @NonNull MediumEditView editEditPrice, @NonNull MediumTextView tvCancel,
      @NonNull MediumTextView tvConfirm) {
    this.rootView = rootView;
    this.editEditPrice = editEditPrice;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static DialogTuisongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null; with true, the root is added to parent after
   * inflation, and the binding still wraps the root, not parent.
   */
  @NonNull
  public static DialogTuisongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tuisong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTuisongBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // No lookup depends on an earlier one, so the order only decides which id is reported when
    // more than one is absent.
    missingId: {
      id = R.id.edit_edit_price;
      MediumEditView editEditPrice = ViewBindings.findChildViewById(rootView, id);
      if (editEditPrice == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      MediumTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      MediumTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Every local passed here was checked non-null above.
      return new DialogTuisongBinding((RelativeLayout) rootView, editEditPrice, tvCancel,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
