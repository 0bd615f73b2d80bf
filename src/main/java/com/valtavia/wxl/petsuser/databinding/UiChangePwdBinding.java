/*
 * Binds the ui_change_pwd layout, whose two edit fields and one text view sit under a
 * RelativeLayout root. Both inflate overloads funnel into bind. bind resolves all three children
 * before constructing the binding, so a successful return means every public field refers to a
 * view in the tree.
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

public final class UiChangePwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found through the same R.id.editCode constant that the change-mobile binding uses. The lookup
   * is limited to this root's descendants, so a view with that ID in another tree does not
   * interfere.
   */
  @NonNull
  public final MediumEditView editCode;

  @NonNull
  public final MediumEditView editMobile;

  @NonNull
  public final MediumTextView textNext;

  private UiChangePwdBinding(@NonNull RelativeLayout rootView, @NonNull MediumEditView editCode,
      @NonNull MediumEditView editMobile, @NonNull MediumTextView textNext) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.editMobile = editMobile;
    this.textNext = textNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_change_pwd, parent, false);
    // A true flag requires a non-null parent. The view is added with the LayoutParams already
    // generated from that parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiChangePwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.editCode;
      MediumEditView editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editMobile;
      MediumEditView editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.textNext;
      MediumTextView textNext = ViewBindings.findChildViewById(rootView, id);
      if (textNext == null) {
        break missingId;
      }

      return new UiChangePwdBinding((RelativeLayout) rootView, editCode, editMobile, textNext);
    }
    // getResourceName turns the failed integer ID back into its package:id/name form, for example
    // ending in id/textNext when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
