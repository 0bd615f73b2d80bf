/*
 * Binds the ui_store_manager layout: eleven child views are found once and stored in public final
 * fields under a LinearLayout root. Most of them are MediumEditView inputs, plus a flexbox
 * container, an image and a text view. inflate builds the layout and passes its root to bind,
 * which looks the ids up in the order shown and constructs the object only when each one is found.
 * The first missing id is named in the thrown exception.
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

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.library.weight.font.MediumEditView;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class UiStoreManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The edit fields use the com.valtavia.library.weight.font MediumEditView while textImage uses
   * the com.wt.weiutils.assets MediumTextView; each lookup's implicit cast expects exactly these
   * classes, so a layout view of another class throws ClassCastException at its lookup.
   */
  @NonNull
  public final MediumEditView editAddress;

  @NonNull
  public final MediumEditView editCode;

  @NonNull
  public final MediumEditView editContent;

  @NonNull
  public final MediumEditView editEmail;

  @NonNull
  public final MediumEditView editMobile;

  @NonNull
  public final MediumEditView editName;

  @NonNull
  public final MediumEditView editShopName;

  @NonNull
  public final MediumEditView editUserMobile;

  @NonNull
  public final FlexboxLayout hotSearch;

  @NonNull
  public final BGAImageView imageIcon;

  @NonNull
  public final MediumTextView textImage;

  /**
   * Private and called only from bind with views it has already found, so none of the fields is
   * ever null.
   */
  private UiStoreManagerBinding(@NonNull LinearLayout rootView,
      @NonNull MediumEditView editAddress, @NonNull MediumEditView editCode,
      @NonNull MediumEditView editContent, @NonNull MediumEditView editEmail,
      @NonNull MediumEditView editMobile, @NonNull MediumEditView editName,
      @NonNull MediumEditView editShopName, @NonNull MediumEditView editUserMobile,
      @NonNull FlexboxLayout hotSearch, @NonNull BGAImageView imageIcon,
      @NonNull MediumTextView textImage) {
    this.rootView = rootView;
    this.editAddress = editAddress;
    this.editCode = editCode;
    this.editContent = editContent;
    this.editEmail = editEmail;
    this.editMobile = editMobile;
    this.editName = editName;
    this.editShopName = editShopName;
    this.editUserMobile = editUserMobile;
    this.hotSearch = hotSearch;
    this.imageIcon = imageIcon;
    this.textImage = textImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiStoreManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiStoreManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root rather than the parent,
    // which bind depends on; a true attachToParent then adds it by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ui_store_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiStoreManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run top to bottom and stop at the first null, so only one missing id is reported
    // even if several are absent; for example, with both editCode and hotSearch missing, only
    // editCode is named.
    missingId: {
      id = R.id.editAddress;
      MediumEditView editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.editCode;
      MediumEditView editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editContent;
      MediumEditView editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.editEmail;
      MediumEditView editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editMobile;
      MediumEditView editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.editName;
      MediumEditView editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editShopName;
      MediumEditView editShopName = ViewBindings.findChildViewById(rootView, id);
      if (editShopName == null) {
        break missingId;
      }

      id = R.id.editUserMobile;
      MediumEditView editUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (editUserMobile == null) {
        break missingId;
      }

      id = R.id.hotSearch;
      FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      // image_icon comes from com.valtavia.library's R class, not this app's; the search is by int
      // value, so the layout must tag the image with that id.
      id = com.valtavia.library.R.id.image_icon;
      BGAImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.textImage;
      MediumTextView textImage = ViewBindings.findChildViewById(rootView, id);
      if (textImage == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires a LinearLayout root.
      return new UiStoreManagerBinding((LinearLayout) rootView, editAddress, editCode, editContent,
          editEmail, editMobile, editName, editShopName, editUserMobile, hotSearch, imageIcon,
          textImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
