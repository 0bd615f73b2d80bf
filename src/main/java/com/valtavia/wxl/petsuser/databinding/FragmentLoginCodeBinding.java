/*
 * Wraps the fragment_login_code layout so its sixteen child views are reachable as public final
 * fields, with the NestedScrollView root kept private behind getRoot. Both inflate overloads
 * inflate the layout and pass its root to bind, and bind can also be called on a view inflated
 * elsewhere. bind looks up each id in a fixed order and constructs the object only when all are
 * found; otherwise it throws, naming the first absent id. The view references never change after
 * construction.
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
import com.valtavia.library.weight.font.BoldTextView;
import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.library.weight.font.RegularTextView;
import com.valtavia.wxl.petsuser.R;

public final class FragmentLoginCodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MediumTextView btnLogin;

  @NonNull
  public final BoldEditView etCode;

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
  public final RegularTextView textLoginPwd;

  @NonNull
  public final RegularTextView textRegister;

  @NonNull
  public final RegularTextView textRegisterXie;

  @NonNull
  public final RegularTextView textRegisterXie1;

  @NonNull
  public final RegularTextView textStatusMsg;

  @NonNull
  public final BoldTextView textStatusTitle;

  @NonNull
  public final BoldEditView textYqm;

  @NonNull
  public final BoldTextView tvCode;

  @NonNull
  public final RegularTextView tvGetCode;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentLoginCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull MediumTextView btnLogin, @NonNull BoldEditView etCode,
      @NonNull ImageView imageLoginCheck, @NonNull ImageView linearQq, @NonNull ImageView linearWb,
      @NonNull ImageView linearWei, @NonNull BoldEditView textAccount,
      @NonNull RegularTextView textLoginPwd, @NonNull RegularTextView textRegister,
      @NonNull RegularTextView textRegisterXie, @NonNull RegularTextView textRegisterXie1,
      @NonNull RegularTextView textStatusMsg, @NonNull BoldTextView textStatusTitle,
      @NonNull BoldEditView textYqm, @NonNull BoldTextView tvCode,
      @NonNull RegularTextView tvGetCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.imageLoginCheck = imageLoginCheck;
    this.linearQq = linearQq;
    this.linearWb = linearWb;
    this.linearWei = linearWei;
    this.textAccount = textAccount;
    this.textLoginPwd = textLoginPwd;
    this.textRegister = textRegister;
    this.textRegisterXie = textRegisterXie;
    this.textRegisterXie1 = textRegisterXie1;
    this.textStatusMsg = textStatusMsg;
    this.textStatusTitle = textStatusTitle;
    this.textYqm = textYqm;
    this.tvCode = tvCode;
    this.tvGetCode = tvGetCode;
  }

  /**
   * Returns the same view bind received, typed as NestedScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's
   * layout_ attributes are not applied and the view comes back detached.
   */
  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater would return parent rather
    // than the layout root, and bind would then search the wrong view; parent is still given so
    // the root gets matching layout params.
    View root = inflater.inflate(R.layout.fragment_login_code, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView laid out like fragment_login_code; the cast that checks
   * this runs only after all sixteen lookups succeed.
   */
  @NonNull
  public static FragmentLoginCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the failing id; lookups follow
    // field order, so with both etCode and tvCode absent only etCode is reported.
    missingId: {
      id = R.id.btnLogin;
      // The result type is inferred from the variable, so a view with this id but an unrelated
      // class fails here with ClassCastException instead of yielding null.
      MediumTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etCode;
      BoldEditView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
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

      id = R.id.text_login_pwd;
      RegularTextView textLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (textLoginPwd == null) {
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

      id = R.id.text_status_msg;
      RegularTextView textStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (textStatusMsg == null) {
        break missingId;
      }

      id = R.id.text_status_title;
      BoldTextView textStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (textStatusTitle == null) {
        break missingId;
      }

      id = R.id.text_yqm;
      BoldEditView textYqm = ViewBindings.findChildViewById(rootView, id);
      if (textYqm == null) {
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

      // Reached only when every lookup returned non-null, which is what the constructor's @NonNull
      // parameters rely on.
      return new FragmentLoginCodeBinding((NestedScrollView) rootView, btnLogin, etCode,
          imageLoginCheck, linearQq, linearWb, linearWei, textAccount, textLoginPwd, textRegister,
          textRegisterXie, textRegisterXie1, textStatusMsg, textStatusTitle, textYqm, tvCode,
          tvGetCode);
    }
    // getResourceName turns the numeric id into its full name, e.g. a missing tvGetCode yields
    // "<package>:id/tv_get_code" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never hold a partly bound object; nothing here
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
