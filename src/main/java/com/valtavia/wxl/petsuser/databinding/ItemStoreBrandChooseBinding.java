/*
 * Binds the item_store_brand_choose layout to typed fields: an ImageView, the LinearLayout root
 * exposed again as itemLayout, and a title text view. inflate creates the root and passes it to
 * bind. bind looks up imgState and then text_title, and throws with the name of the first id it
 * cannot find. The title's MediumTextView type here comes from com.valtavia.library.weight.font,
 * so the layout's title view must be that class.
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

public final class ItemStoreBrandChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final MediumTextView textTitle;

  private ItemStoreBrandChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgState,
      @NonNull LinearLayout itemLayout, @NonNull MediumTextView textTitle) {
    this.rootView = rootView;
    this.imgState = imgState;
    this.itemLayout = itemLayout;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBrandChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBrandChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.item_store_brand_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBrandChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      // The id is named imgState in camel case, unlike the underscored ids, and is looked up under
      // that exact name.
      id = R.id.imgState;
      ImageView imgState = ViewBindings.findChildViewById(rootView, id);
      if (imgState == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up; it cannot be missing and leaves id unchanged.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.text_title;
      MediumTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemStoreBrandChooseBinding((LinearLayout) rootView, imgState, itemLayout,
          textTitle);
    }
    // Reached only through a break, so id names imgState or text_title, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
