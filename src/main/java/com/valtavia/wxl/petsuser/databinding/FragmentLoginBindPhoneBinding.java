/*
 * Binds the fragment_login_bind_phone layout to typed fields: an account entry, a code entry, two
 * code-related text views and a login text view. The root is a NestedScrollView. inflate creates
 * the tree and calls bind, which requires every listed id to be present before the private
 * constructor runs. The first id not found ends bind with a NullPointerException naming it, so no
 * partly filled binding is ever returned.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.library.weight.font.BoldCustomEditText;
import com.valtavia.library.weight.font.BoldEditView;
import com.valtavia.library.weight.font.BoldTextView;
import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.library.weight.font.RegularTextView;
import com.valtavia.wxl.petsuser.R;

/**
 * Binds the fragment_login_bind_phone layout, whose root is a NestedScrollView; its text widgets
 * come from com.valtavia.library font classes, not the com.wt.weiutils ones used elsewhere.
 */
public final class FragmentLoginBindPhoneBinding implements ViewBinding {
  /**
   * Holds the view given to bind after its cast to NestedScrollView; getRoot returns this same
   * object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MediumTextView btnLogin;

  @NonNull
  public final BoldEditView etCode;

  /**
   * The account and code entries are of different classes, BoldCustomEditText and BoldEditView.
   * The layout must declare these exact classes or the assignment from findChildViewById fails
   * with a ClassCastException.
   */
  @NonNull
  public final BoldCustomEditText textAccount;

  @NonNull
  public final BoldTextView tvCode;

  @NonNull
  public final RegularTextView tvGetCode;

  private FragmentLoginBindPhoneBinding(@NonNull NestedScrollView rootView,
      @NonNull MediumTextView btnLogin, @NonNull BoldEditView etCode,
      @NonNull BoldCustomEditText textAccount, @NonNull BoldTextView tvCode,
      @NonNull RegularTextView tvGetCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.textAccount = textAccount;
    this.tvCode = tvCode;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params because this call never attaches; the check below
    // attaches explicitly, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBindPhoneBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error below can name the missing view.
    int id;
    // Lookups run in the order btn_login, et_code, text_account, tv_code, tv_get_code, and the
    // first null breaks out with id set to that entry.
    missingId: {
      id = R.id.btn_login;
      MediumTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_code;
      BoldEditView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.text_account;
      BoldCustomEditText textAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAccount == null) {
        break missingId;
      }

      id = R.id.tv_code;
      BoldTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      RegularTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // The NestedScrollView cast runs last, so a root of another type passes every lookup and
      // then fails here with ClassCastException.
      return new FragmentLoginBindPhoneBinding((NestedScrollView) rootView, btnLogin, etCode,
          textAccount, tvCode, tvGetCode);
    }
    // Example: with tv_code absent, the loop breaks after the text_account lookup has succeeded,
    // and the message names R.id.tv_code's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
