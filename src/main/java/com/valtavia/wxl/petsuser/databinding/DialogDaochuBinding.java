/*
 * Holds the dialog_daochu layout's LinearLayout root and four MediumTextView children as final
 * fields. inflate builds the view tree and passes it to bind, which finds each child by id in
 * declaration order. The first absent child ends the search with a NullPointerException naming it.
 * Only when all four exist is the binding constructed.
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

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class DialogDaochuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumTextView textCancel;

  @NonNull
  public final MediumTextView textDaoQq;

  @NonNull
  public final MediumTextView textDaoWei;

  @NonNull
  public final MediumTextView textTong;

  private DialogDaochuBinding(@NonNull LinearLayout rootView, @NonNull MediumTextView textCancel,
      @NonNull MediumTextView textDaoQq, @NonNull MediumTextView textDaoWei,
      @NonNull MediumTextView textTong) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textDaoQq = textDaoQq;
    this.textDaoWei = textDaoWei;
    this.textTong = textTong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor; this is the view a dialog or parent
    // should host.
    return rootView;
  }

  @NonNull
  public static DialogDaochuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDaochuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent only as a source of layout params and makes inflate return the layout
    // root; attaching, when requested, happens on the next line.
    View root = inflater.inflate(R.layout.dialog_daochu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDaochuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is reassigned before each lookup so that a break leaves the failing id in it. With
    // text_cancel present but text_dao_qq missing, the error names text_dao_qq and the last two
    // ids are never searched.
    missingId: {
      id = R.id.text_cancel;
      MediumTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_dao_qq;
      MediumTextView textDaoQq = ViewBindings.findChildViewById(rootView, id);
      if (textDaoQq == null) {
        break missingId;
      }

      id = R.id.text_dao_wei;
      MediumTextView textDaoWei = ViewBindings.findChildViewById(rootView, id);
      if (textDaoWei == null) {
        break missingId;
      }

      id = R.id.text_tong;
      MediumTextView textTong = ViewBindings.findChildViewById(rootView, id);
      if (textTong == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogDaochuBinding((LinearLayout) rootView, textCancel, textDaoQq, textDaoWei,
          textTong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
