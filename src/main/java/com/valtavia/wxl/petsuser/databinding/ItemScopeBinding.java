/*
 * Maps R.layout.item_scope to an ImageView and three text views on a LinearLayout root. The two
 * inflate overloads create the tree and call bind, which is the only path to the private
 * constructor. bind checks each child id in turn and aborts with a NullPointerException naming the
 * first absent one. A returned binding is fully populated and does not change afterwards.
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

import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;

/**
 * Holds the four views of R.layout.item_scope; its MediumTextView comes from com.valtavia.library, not
 * the weiutils one used elsewhere.
 */
public final class ItemScopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageYes;

  @NonNull
  public final MediumTextView textCenter;

  @NonNull
  public final MediumTextView textFail;

  @NonNull
  public final MediumTextView textTitle;

  private ItemScopeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageYes,
      @NonNull MediumTextView textCenter, @NonNull MediumTextView textFail,
      @NonNull MediumTextView textTitle) {
    this.rootView = rootView;
    this.imageYes = imageYes;
    this.textCenter = textCenter;
    this.textFail = textFail;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the item's root is returned and bound. When attachToParent
    // is true, the addView call requires a non-null parent.
    View root = inflater.inflate(R.layout.item_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScopeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checked in order image_yes, text_center, text_fail, text_title. When several are missing,
      // the error reports only the earliest in this sequence.
      id = R.id.image_yes;
      ImageView imageYes = ViewBindings.findChildViewById(rootView, id);
      if (imageYes == null) {
        break missingId;
      }

      id = R.id.text_center;
      // The lookup is typed by the MediumTextView imported above. A view with this id whose class
      // is unrelated to that type fails with ClassCastException rather than the missing-view
      // message.
      MediumTextView textCenter = ViewBindings.findChildViewById(rootView, id);
      if (textCenter == null) {
        break missingId;
      }

      id = R.id.text_fail;
      MediumTextView textFail = ViewBindings.findChildViewById(rootView, id);
      if (textFail == null) {
        break missingId;
      }

      id = R.id.text_title;
      MediumTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; otherwise this throws
      // ClassCastException.
      return new ItemScopeBinding((LinearLayout) rootView, imageYes, textCenter, textFail,
          textTitle);
    }
    // id is the value set just before the failed lookup, so getResourceName reports the missing
    // child's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
