/*
 * Gives typed access to the views of the dialog_username layout: an edit field, a bold title and
 * the two text views tvCancel and tvConfirm. An instance comes either from inflate, which builds
 * the layout and then hands the new tree to bind, or from bind on a tree that already exists. bind
 * resolves every required id before the private constructor runs, so a returned instance never
 * holds a null view. getRoot hands back the same LinearLayout that bind received.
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
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumEditView;
import com.wt.weiutils.assets.MediumTextView;

public final class DialogUsernameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumEditView editUsername;

  @NonNull
  public final BoldTextView textTitle;

  @NonNull
  public final MediumTextView tvCancel;

  @NonNull
  public final MediumTextView tvConfirm;

  private DialogUsernameBinding(@NonNull LinearLayout rootView,
      @NonNull MediumEditView editUsername, @NonNull BoldTextView textTitle,
      @NonNull MediumTextView tvCancel, @NonNull MediumTextView tvConfirm) {
    this.rootView = rootView;
    this.editUsername = editUsername;
    this.textTitle = textTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to resolve the root's layout_ attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it uses parent only to build layout params and attaching
    // happens separately below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsernameBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error below can name the missing view.
    int id;
    // Each failed lookup breaks out with id still set to that lookup, so control drops to the
    // throw; the return inside the block runs only when all four views were found. Example: if
    // text_title is absent, id equals R.id.text_title and the message ends with a name of the form
    // package:id/text_title.
    missingId: {
      id = R.id.edit_username;
      MediumEditView editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.text_title;
      BoldTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MediumTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      MediumTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded, so a root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new DialogUsernameBinding((LinearLayout) rootView, editUsername, textTitle, tvCancel,
          tvConfirm);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name and
    // throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
