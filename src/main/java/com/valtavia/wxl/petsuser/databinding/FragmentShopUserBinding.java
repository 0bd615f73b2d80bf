/*
 * Binds the views of the fragment_shop_user layout to typed final fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout with one of the inflate overloads or
 * pass an existing root to bind, and both paths end in bind. bind looks up each child by id in a
 * fixed order and builds the instance only when all eighteen are found. The root must be a
 * RelativeLayout, and the first id that is not found aborts the whole binding with a
 * NullPointerException naming that id. Every field is set once in the private constructor, so an
 * instance always holds a complete set of views.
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

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class FragmentShopUserBinding implements ViewBinding {
  /**
   * Holds the root of the inflated layout. It is private and exposed through getRoot, so the
   * ViewBinding contract returns the layout's own RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BGAImageView imageHead;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final ImageView imageYes;

  @NonNull
  public final LinearLayout linearChangeStore;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final RelativeLayout relativeAboutUs;

  @NonNull
  public final RelativeLayout relativeSetting;

  @NonNull
  public final RelativeLayout relativeStoreManager;

  @NonNull
  public final RelativeLayout relativeUserAddress;

  @NonNull
  public final RelativeLayout relativeUserEdit;

  @NonNull
  public final RelativeLayout relativeUserFeedback;

  @NonNull
  public final RelativeLayout relativeUserHelp;

  @NonNull
  public final RelativeLayout relativeUserRen;

  @NonNull
  public final RelativeLayout relativeWallet;

  @NonNull
  public final MediumTextView textMobile;

  @NonNull
  public final BoldTextView textStatus;

  @NonNull
  public final MediumTextView textUserName;

  @NonNull
  public final BoldTextView textWallet;

  /**
   * Private, so the only way to get an instance is through bind, which has already confirmed that
   * every argument was found. The constructor only stores references and does no checking of its
   * own.
   */
  private FragmentShopUserBinding(@NonNull RelativeLayout rootView,
      @NonNull BGAImageView imageHead, @NonNull ImageView imageSetting,
      @NonNull ImageView imageYes, @NonNull LinearLayout linearChangeStore,
      @NonNull LinearLayout linearEdit, @NonNull RelativeLayout relativeAboutUs,
      @NonNull RelativeLayout relativeSetting, @NonNull RelativeLayout relativeStoreManager,
      @NonNull RelativeLayout relativeUserAddress, @NonNull RelativeLayout relativeUserEdit,
      @NonNull RelativeLayout relativeUserFeedback, @NonNull RelativeLayout relativeUserHelp,
      @NonNull RelativeLayout relativeUserRen, @NonNull RelativeLayout relativeWallet,
      @NonNull MediumTextView textMobile, @NonNull BoldTextView textStatus,
      @NonNull MediumTextView textUserName, @NonNull BoldTextView textWallet) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.imageSetting = imageSetting;
    this.imageYes = imageYes;
    this.linearChangeStore = linearChangeStore;
    this.linearEdit = linearEdit;
    this.relativeAboutUs = relativeAboutUs;
    this.relativeSetting = relativeSetting;
    this.relativeStoreManager = relativeStoreManager;
    this.relativeUserAddress = relativeUserAddress;
    this.relativeUserEdit = relativeUserEdit;
    this.relativeUserFeedback = relativeUserFeedback;
    this.relativeUserHelp = relativeUserHelp;
    this.relativeUserRen = relativeUserRen;
    this.relativeWallet = relativeWallet;
    this.textMobile = textMobile;
    this.textStatus = textStatus;
    this.textUserName = textUserName;
    this.textWallet = textWallet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere. The caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // and the inflater returns the layout's own root. With true it would return the parent, and
    // bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_shop_user, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopUserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id always holds the id of the latest lookup, so when a break leaves this block it names
    // exactly the absent view. For example, if image_head is found but image_setting is not, id is
    // R.id.image_setting when the message is built.
    missingId: {
      id = R.id.image_head;
      // findChildViewById searches the views below rootView and returns null instead of throwing
      // when nothing has this id.
      BGAImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.image_yes;
      ImageView imageYes = ViewBindings.findChildViewById(rootView, id);
      if (imageYes == null) {
        break missingId;
      }

      id = R.id.linear_change_store;
      LinearLayout linearChangeStore = ViewBindings.findChildViewById(rootView, id);
      if (linearChangeStore == null) {
        break missingId;
      }

      id = R.id.linearEdit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
        break missingId;
      }

      id = R.id.relative_about_us;
      RelativeLayout relativeAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (relativeAboutUs == null) {
        break missingId;
      }

      id = R.id.relative_setting;
      RelativeLayout relativeSetting = ViewBindings.findChildViewById(rootView, id);
      if (relativeSetting == null) {
        break missingId;
      }

      id = R.id.relative_store_manager;
      RelativeLayout relativeStoreManager = ViewBindings.findChildViewById(rootView, id);
      if (relativeStoreManager == null) {
        break missingId;
      }

      id = R.id.relative_user_address;
      RelativeLayout relativeUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (relativeUserAddress == null) {
        break missingId;
      }

      id = R.id.relative_user_edit;
      RelativeLayout relativeUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (relativeUserEdit == null) {
        break missingId;
      }

      id = R.id.relative_user_feedback;
      RelativeLayout relativeUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (relativeUserFeedback == null) {
        break missingId;
      }

      id = R.id.relative_user_help;
      RelativeLayout relativeUserHelp = ViewBindings.findChildViewById(rootView, id);
      if (relativeUserHelp == null) {
        break missingId;
      }

      id = R.id.relative_user_ren;
      RelativeLayout relativeUserRen = ViewBindings.findChildViewById(rootView, id);
      if (relativeUserRen == null) {
        break missingId;
      }

      id = R.id.relative_wallet;
      RelativeLayout relativeWallet = ViewBindings.findChildViewById(rootView, id);
      if (relativeWallet == null) {
        break missingId;
      }

      id = R.id.text_mobile;
      MediumTextView textMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.text_status;
      BoldTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      MediumTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.text_wallet;
      BoldTextView textWallet = ViewBindings.findChildViewById(rootView, id);
      if (textWallet == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException for any other view passed to bind.
      return new FragmentShopUserBinding((RelativeLayout) rootView, imageHead, imageSetting,
          imageYes, linearChangeStore, linearEdit, relativeAboutUs, relativeSetting,
          relativeStoreManager, relativeUserAddress, relativeUserEdit, relativeUserFeedback,
          relativeUserHelp, relativeUserRen, relativeWallet, textMobile, textStatus, textUserName,
          textWallet);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as this single NullPointerException, whether the caller inflated
    // the layout or bound an existing root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
