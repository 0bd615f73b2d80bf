/*
 * Binds the item_change_account layout, a LinearLayout root with two images, for choose and head,
 * and two text views, for account and user name. inflate creates the tree and passes its root to
 * bind. bind looks up the four children in turn and either returns a fully filled holder or throws
 * on the first one missing.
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
import com.wt.weiutils.assets.MediumTextView;

public final class ItemChangeAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageChoose;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final MediumTextView textAccount;

  @NonNull
  public final MediumTextView textUserName;

  private ItemChangeAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageChoose, @NonNull ImageView imageHead,
      @NonNull MediumTextView textAccount, @NonNull MediumTextView textUserName) {
    this.rootView = rootView;
    this.imageChoose = imageChoose;
    this.imageHead = imageHead;
    this.textAccount = textAccount;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. The root is added to it below when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_change_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeAccountBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // Lookups run in the order imageChoose, imageHead, textAccount, textUserName, and id is
    // updated before each one, so on a break it identifies the missing view.
    missingId: {
      id = R.id.imageChoose;
      ImageView imageChoose = ViewBindings.findChildViewById(rootView, id);
      if (imageChoose == null) {
        break missingId;
      }

      id = R.id.imageHead;
      ImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.textAccount;
      MediumTextView textAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAccount == null) {
        break missingId;
      }

      id = R.id.textUserName;
      MediumTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // This line casts the root, so a root that is not a LinearLayout throws ClassCastException
      // here, but only after all four lookups have succeeded.
      return new ItemChangeAccountBinding((LinearLayout) rootView, imageChoose, imageHead,
          textAccount, textUserName);
    }
    // For example, a missing textUserName yields a message ending in that id's package-qualified
    // resource name, with type id and entry textUserName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
