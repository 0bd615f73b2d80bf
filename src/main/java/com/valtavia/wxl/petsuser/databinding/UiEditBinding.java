/*
 * Binds the ui_edit layout, whose root is a LinearLayout, to typed references for its nine
 * required children: a BGAImageView, two RelativeLayouts, five MediumTextViews and one plain View.
 * Both inflate overloads build the view tree and pass it to bind. bind resolves every child by ID
 * and throws a NullPointerException naming the first ID it cannot find. The fields are final and
 * set once, so a binding never holds a partial set of views.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class UiEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGAImageView imageHead;

  @NonNull
  public final RelativeLayout relativeBref;

  @NonNull
  public final RelativeLayout relativeHead;

  @NonNull
  public final MediumTextView textAddress;

  @NonNull
  public final MediumTextView textBirthday;

  @NonNull
  public final MediumTextView textBref;

  @NonNull
  public final MediumTextView textSex;

  @NonNull
  public final MediumTextView textUserName;

  @NonNull
  public final View viewBref;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which backs the
   * NonNull annotations on the fields.
   */
  private UiEditBinding(@NonNull LinearLayout rootView, @NonNull BGAImageView imageHead,
      @NonNull RelativeLayout relativeBref, @NonNull RelativeLayout relativeHead,
      @NonNull MediumTextView textAddress, @NonNull MediumTextView textBirthday,
      @NonNull MediumTextView textBref, @NonNull MediumTextView textSex,
      @NonNull MediumTextView textUserName, @NonNull View viewBref) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.relativeBref = relativeBref;
    this.relativeHead = relativeHead;
    this.textAddress = textAddress;
    this.textBirthday = textBirthday;
    this.textBref = textBref;
    this.textSex = textSex;
    this.textUserName = textUserName;
    this.viewBref = viewBref;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so the parent only supplies
    // layout parameters and bind always receives the layout root.
    View root = inflater.inflate(R.layout.ui_edit, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out to the error path while id still holds the ID that was not
    // found; if text_sex is absent, the five lookups before it succeed, id stays at R.id.text_sex
    // and that name ends up in the message.
    missingId: {
      id = R.id.image_head;
      BGAImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.relativeBref;
      RelativeLayout relativeBref = ViewBindings.findChildViewById(rootView, id);
      if (relativeBref == null) {
        break missingId;
      }

      id = R.id.relative_head;
      RelativeLayout relativeHead = ViewBindings.findChildViewById(rootView, id);
      if (relativeHead == null) {
        break missingId;
      }

      id = R.id.text_address;
      MediumTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_birthday;
      MediumTextView textBirthday = ViewBindings.findChildViewById(rootView, id);
      if (textBirthday == null) {
        break missingId;
      }

      id = R.id.text_bref;
      MediumTextView textBref = ViewBindings.findChildViewById(rootView, id);
      if (textBref == null) {
        break missingId;
      }

      id = R.id.text_sex;
      MediumTextView textSex = ViewBindings.findChildViewById(rootView, id);
      if (textSex == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      MediumTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.viewBref;
      View viewBref = ViewBindings.findChildViewById(rootView, id);
      if (viewBref == null) {
        break missingId;
      }

      // The passed view must be a LinearLayout, or this cast throws ClassCastException even when
      // all children are present.
      return new UiEditBinding((LinearLayout) rootView, imageHead, relativeBref, relativeHead,
          textAddress, textBirthday, textBref, textSex, textUserName, viewBref);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
