/*
 * Gives typed access to the act_user_address_item layout: a LinearLayout root containing a
 * SwipeMenuLayout, two RelativeLayouts for the row and a delete area, an edit image, and name,
 * phone and address texts. The three-argument inflate accepts a parent. The parent lets a
 * container supply LayoutParams, and the view is attached only when asked. bind resolves the seven
 * children in order and throws, naming the first id it cannot find.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;

public final class ActUserAddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * delLayout and itemLayout are both RelativeLayouts and are told apart only by their ids, so the
   * lookup cannot catch the two ids being swapped in the layout.
   */
  @NonNull
  public final RelativeLayout delLayout;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * A SwipeMenuLayout from the swipemenulib library; the layout must use that class for this id,
   * or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final MediumTextView textAddress;

  @NonNull
  public final MediumTextView textName;

  @NonNull
  public final MediumTextView textPhone;

  /**
   * Private, so every instance comes from bind with all seven views already confirmed present.
   */
  private ActUserAddressItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout delLayout, @NonNull ImageView imgEdit,
      @NonNull RelativeLayout itemLayout, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull MediumTextView textAddress, @NonNull MediumTextView textName,
      @NonNull MediumTextView textPhone) {
    this.rootView = rootView;
    this.delLayout = delLayout;
    this.imgEdit = imgEdit;
    this.itemLayout = itemLayout;
    this.swipeMenuLayout = swipeMenuLayout;
    this.textAddress = textAddress;
    this.textName = textName;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUserAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams of parent's type;
    // adding it is left to the caller's flag below.
    View root = inflater.inflate(R.layout.act_user_address_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUserAddressItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup breaks to the throw below with id set to the missing identifier; for
    // example, a missing text_name leaves the first five lookups done and id equal to
    // R.id.text_name.
    missingId: {
      id = R.id.del_layout;
      RelativeLayout delLayout = ViewBindings.findChildViewById(rootView, id);
      if (delLayout == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      // itemLayout and swipeMenuLayout use camelCase ids while the others use underscores; the
      // names here must match the layout exactly.
      id = R.id.itemLayout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.swipeMenuLayout;
      SwipeMenuLayout swipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      id = R.id.text_address;
      MediumTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_name;
      MediumTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_phone;
      MediumTextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      // The cast requires the root element of act_user_address_item to be a LinearLayout.
      return new ActUserAddressItemBinding((LinearLayout) rootView, delLayout, imgEdit, itemLayout,
          swipeMenuLayout, textAddress, textName, textPhone);
    }
    // getResourceName gives the package:type/entry form of the id, which ends up in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
