/*
 * Holds direct references to the views of the ui_one_guige layout so callers need no repeated
 * lookups. inflate builds the view tree and passes it to bind, and bind finds the three required
 * children by id and wraps them with the root in an immutable instance. An instance exists only
 * when every view was found.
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

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumEditView;

public final class UiOneGuigeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumEditView editTitle;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final LinearLayout linearAddGuige;

  private UiOneGuigeBinding(@NonNull LinearLayout rootView, @NonNull MediumEditView editTitle,
      @NonNull ImageView imgAdd, @NonNull LinearLayout linearAddGuige) {
    this.rootView = rootView;
    this.editTitle = editTitle;
    this.imgAdd = imgAdd;
    this.linearAddGuige = linearAddGuige;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiOneGuigeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiOneGuigeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so LayoutInflater can build layout params for
    // the root from it. Attaching is done afterwards with addView, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ui_one_guige, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiOneGuigeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null jumps out of this block with id still holding
    // that view's id. For example, if edit_title is found but img_add is not, the message names
    // img_add and linear_add_guige is never checked.
    missingId: {
      id = R.id.edit_title;
      MediumEditView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.linear_add_guige;
      LinearLayout linearAddGuige = ViewBindings.findChildViewById(rootView, id);
      if (linearAddGuige == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new UiOneGuigeBinding((LinearLayout) rootView, editTitle, imgAdd, linearAddGuige);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
