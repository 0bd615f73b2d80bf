/*
 * Exposes the fragment_login_pwd layout as eleven public final view fields over a private
 * NestedScrollView root. inflate produces the view tree and defers to bind, which resolves the ids
 * one after another and either builds the binding from all of them or throws for the first one it
 * cannot find. The same bind entry point serves views inflated by other code, and the references
 * stay fixed once set.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.library.weight.font.BoldEditView;
import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.library.weight.font.RegularTextView;
import com.valtavia.wxl.petsuser.R;

public final class FragmentLoginPwdBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MediumTextView btnLogin;

  @NonNull
  public final BoldEditView etPwd;

  @NonNull
  public final ImageView imageLoginCheck;

  @NonNull
  public final ImageView linearQq;

  @NonNull
  public final ImageView linearWb;

  @NonNull
  public final ImageView linearWei;

  @NonNull
  public final BoldEditView textAccount;

  @NonNull
  public final RegularTextView textLoginCode;

  @NonNull
  public final RegularTextView textRegister;

  @NonNull
  public final RegularTextView textRegisterXie;

  @NonNull
  public final RegularTextView textRegisterXie1;

  /**
   * Only bind calls this, after confirming that none of the eleven views is null.
   */
  private FragmentLoginPwdBinding(@NonNull NestedScrollView rootView,
      @NonNull MediumTextView btnLogin, @NonNull BoldEditView etPwd,
      @NonNull ImageView imageLoginCheck, @NonNull ImageView linearQq, @NonNull ImageView linearWb,
      @NonNull ImageView linearWei, @NonNull BoldEditView textAccount,
      @NonNull RegularTextView textLoginCode, @NonNull RegularTextView textRegister,
      @NonNull RegularTextView textRegisterXie, @NonNull RegularTextView textRegisterXie1) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPwd = etPwd;
    this.imageLoginCheck = imageLoginCheck;
    this.linearQq = linearQq;
    this.linearWb = linearWb;
    this.linearWei = linearWei;
    this.textAccount = textAccount;
    this.textLoginCode = textLoginCode;
    this.textRegister = textRegister;
    this.textRegisterXie = textRegisterXie;
    this.textRegisterXie1 = textRegisterXie1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is returned unattached and without
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root instead of parent, which is the view bind
    // must search; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_login_pwd, parent, false);
    // Requires a non-null parent when true, as parent.addView runs without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A rootView that holds all the ids but is not itself a NestedScrollView passes every lookup and
   * fails only at the cast in the return statement, with ClassCastException.
   */
  @NonNull
  public static FragmentLoginPwdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Only the eleven ids below are required; any other views in fragment_login_pwd are neither
    // checked nor exposed.
    missingId: {
      id = R.id.btnLogin;
      MediumTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // etPwd is second in the sequence, so if btnLogin is also absent the message names btnLogin,
      // not etPwd.
      id = R.id.etPwd;
      // The declared type drives the cast, so a view with this id that is not a BoldEditView
      // throws ClassCastException here rather than breaking out.
      BoldEditView etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.imageLoginCheck;
      ImageView imageLoginCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageLoginCheck == null) {
        break missingId;
      }

      id = R.id.linearQq;
      ImageView linearQq = ViewBindings.findChildViewById(rootView, id);
      if (linearQq == null) {
        break missingId;
      }

      id = R.id.linearWb;
      ImageView linearWb = ViewBindings.findChildViewById(rootView, id);
      if (linearWb == null) {
        break missingId;
      }

      id = R.id.linearWei;
      ImageView linearWei = ViewBindings.findChildViewById(rootView, id);
      if (linearWei == null) {
        break missingId;
      }

      id = R.id.text_account;
      BoldEditView textAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAccount == null) {
        break missingId;
      }

      id = R.id.text_login_code;
      RegularTextView textLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (textLoginCode == null) {
        break missingId;
      }

      id = R.id.text_register;
      RegularTextView textRegister = ViewBindings.findChildViewById(rootView, id);
      if (textRegister == null) {
        break missingId;
      }

      id = R.id.text_register_xie;
      RegularTextView textRegisterXie = ViewBindings.findChildViewById(rootView, id);
      if (textRegisterXie == null) {
        break missingId;
      }

      id = R.id.text_register_xie1;
      RegularTextView textRegisterXie1 = ViewBindings.findChildViewById(rootView, id);
      if (textRegisterXie1 == null) {
        break missingId;
      }

      // All eleven references are known non-null here; the root cast is the last check that can
      // fail.
      return new FragmentLoginPwdBinding((NestedScrollView) rootView, btnLogin, etPwd,
          imageLoginCheck, linearQq, linearWb, linearWei, textAccount, textLoginCode, textRegister,
          textRegisterXie, textRegisterXie1);
    }
    // Converts the failing id to its resource name, e.g. a missing etPwd gives
    // "<package>:id/etPwd".
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException propagates to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
