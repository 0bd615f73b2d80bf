/*
 * Binds the ui_shop_renzheng_yes layout: its root LinearLayout plus 25 children, most of which are
 * MediumTextViews. Either inflate overload passes the inflated view to bind, which looks up each
 * child by R.id in a fixed order and builds the binding only if every one exists, so all public
 * fields of a returned instance are non-null. textStatus is the only BoldTextView, which comes
 * from a different package than the other text views, and bind requires a view of that class under
 * text_status. If a child is missing, bind throws a NullPointerException that names its id.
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

import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;

/**
 * The private constructor means instances come only from bind, and the final fields never change
 * after that.
 */
public final class UiShopRenzhengYesBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot, already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the view bind found under the matching id, for example imageSheng1 under
   * image_sheng1. If the view under that id has a different class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView imageSheng1;

  @NonNull
  public final ImageView imageSheng2;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final ImageView imageZhizhao1;

  @NonNull
  public final ImageView imageZhizhao2;

  /**
   * linearFail and linearStatus are separate LinearLayouts looked up by linear_fail and
   * linear_status, alongside linearYing1 and linearYing2.
   */
  @NonNull
  public final LinearLayout linearFail;

  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final LinearLayout linearYing1;

  @NonNull
  public final LinearLayout linearYing2;

  @NonNull
  public final RelativeLayout relativeZizhi;

  @NonNull
  public final MediumTextView textAddress;

  @NonNull
  public final MediumTextView textAgain;

  @NonNull
  public final MediumTextView textCode;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textEmail;

  @NonNull
  public final MediumTextView textFileName1;

  @NonNull
  public final MediumTextView textFileName2;

  @NonNull
  public final MediumTextView textMobile;

  @NonNull
  public final MediumTextView textName;

  @NonNull
  public final MediumTextView textRemark;

  @NonNull
  public final MediumTextView textService;

  @NonNull
  public final MediumTextView textShopName;

  /**
   * Typed as BoldTextView rather than MediumTextView, so the layout must place that class under
   * text_status or bind fails with a ClassCastException.
   */
  @NonNull
  public final BoldTextView textStatus;

  @NonNull
  public final MediumTextView textSuccessTime;

  @NonNull
  public final MediumTextView textUserMobile;

  /**
   * Stores its arguments without any checks, because bind verifies each one first. Since many
   * parameters share a type, the call in bind must keep this exact order.
   */
  private UiShopRenzhengYesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageSheng1,
      @NonNull ImageView imageSheng2, @NonNull ImageView imageStatus,
      @NonNull ImageView imageZhizhao1, @NonNull ImageView imageZhizhao2,
      @NonNull LinearLayout linearFail, @NonNull LinearLayout linearStatus,
      @NonNull LinearLayout linearYing1, @NonNull LinearLayout linearYing2,
      @NonNull RelativeLayout relativeZizhi, @NonNull MediumTextView textAddress,
      @NonNull MediumTextView textAgain, @NonNull MediumTextView textCode,
      @NonNull MediumTextView textContent, @NonNull MediumTextView textEmail,
      @NonNull MediumTextView textFileName1, @NonNull MediumTextView textFileName2,
      @NonNull MediumTextView textMobile, @NonNull MediumTextView textName,
      @NonNull MediumTextView textRemark, @NonNull MediumTextView textService,
      @NonNull MediumTextView textShopName, @NonNull BoldTextView textStatus,
      @NonNull MediumTextView textSuccessTime, @NonNull MediumTextView textUserMobile) {
    this.rootView = rootView;
    this.imageSheng1 = imageSheng1;
    this.imageSheng2 = imageSheng2;
    this.imageStatus = imageStatus;
    this.imageZhizhao1 = imageZhizhao1;
    this.imageZhizhao2 = imageZhizhao2;
    this.linearFail = linearFail;
    this.linearStatus = linearStatus;
    this.linearYing1 = linearYing1;
    this.linearYing2 = linearYing2;
    this.relativeZizhi = relativeZizhi;
    this.textAddress = textAddress;
    this.textAgain = textAgain;
    this.textCode = textCode;
    this.textContent = textContent;
    this.textEmail = textEmail;
    this.textFileName1 = textFileName1;
    this.textFileName2 = textFileName2;
    this.textMobile = textMobile;
    this.textName = textName;
    this.textRemark = textRemark;
    this.textService = textService;
    this.textShopName = textShopName;
    this.textStatus = textStatus;
    this.textSuccessTime = textSuccessTime;
    this.textUserMobile = textUserMobile;
  }

  /**
   * Returns the LinearLayout that bind received, typed so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the caller places the root itself and it gets no layout
   * params from a parent.
   */
  @NonNull
  public static UiShopRenzhengYesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiShopRenzhengYesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's root instead of parent,
    // while a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.ui_shop_renzheng_yes, parent, false);
    // Manual attach. Asking for it with a null parent fails on addView, so a parent is required
    // whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a layout that is missing a child is already inside parent
    // when bind throws.
    return bind(root);
  }

  /**
   * Accepts any view that is a LinearLayout containing all 25 ids. When several ids are missing,
   * the first one in lookup order is reported; for example, with image_status and text_remark both
   * absent, the message names image_status.
   */
  @NonNull
  public static UiShopRenzhengYesBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one leaves the block with its id.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the failing id. Success leaves through the return at the end of the block.
    missingId: {
      id = R.id.image_sheng1;
      // A null result means no view inside rootView has this id, and that ends the lookups.
      ImageView imageSheng1 = ViewBindings.findChildViewById(rootView, id);
      if (imageSheng1 == null) {
        break missingId;
      }

      id = R.id.image_sheng2;
      ImageView imageSheng2 = ViewBindings.findChildViewById(rootView, id);
      if (imageSheng2 == null) {
        break missingId;
      }

      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.image_zhizhao1;
      ImageView imageZhizhao1 = ViewBindings.findChildViewById(rootView, id);
      if (imageZhizhao1 == null) {
        break missingId;
      }

      id = R.id.image_zhizhao2;
      ImageView imageZhizhao2 = ViewBindings.findChildViewById(rootView, id);
      if (imageZhizhao2 == null) {
        break missingId;
      }

      id = R.id.linear_fail;
      LinearLayout linearFail = ViewBindings.findChildViewById(rootView, id);
      if (linearFail == null) {
        break missingId;
      }

      id = R.id.linear_status;
      LinearLayout linearStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.linear_ying1;
      LinearLayout linearYing1 = ViewBindings.findChildViewById(rootView, id);
      if (linearYing1 == null) {
        break missingId;
      }

      id = R.id.linear_ying2;
      LinearLayout linearYing2 = ViewBindings.findChildViewById(rootView, id);
      if (linearYing2 == null) {
        break missingId;
      }

      id = R.id.relative_zizhi;
      RelativeLayout relativeZizhi = ViewBindings.findChildViewById(rootView, id);
      if (relativeZizhi == null) {
        break missingId;
      }

      id = R.id.text_address;
      MediumTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_again;
      MediumTextView textAgain = ViewBindings.findChildViewById(rootView, id);
      if (textAgain == null) {
        break missingId;
      }

      id = R.id.text_code;
      MediumTextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_content;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_email;
      MediumTextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_file_name1;
      MediumTextView textFileName1 = ViewBindings.findChildViewById(rootView, id);
      if (textFileName1 == null) {
        break missingId;
      }

      id = R.id.text_file_name2;
      MediumTextView textFileName2 = ViewBindings.findChildViewById(rootView, id);
      if (textFileName2 == null) {
        break missingId;
      }

      id = R.id.text_mobile;
      MediumTextView textMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.text_name;
      MediumTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_remark;
      MediumTextView textRemark = ViewBindings.findChildViewById(rootView, id);
      if (textRemark == null) {
        break missingId;
      }

      id = R.id.text_service;
      MediumTextView textService = ViewBindings.findChildViewById(rootView, id);
      if (textService == null) {
        break missingId;
      }

      id = R.id.text_shop_name;
      MediumTextView textShopName = ViewBindings.findChildViewById(rootView, id);
      if (textShopName == null) {
        break missingId;
      }

      id = R.id.text_status;
      // This lookup only succeeds if the view found under text_status is a BoldTextView.
      BoldTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_success_time;
      MediumTextView textSuccessTime = ViewBindings.findChildViewById(rootView, id);
      if (textSuccessTime == null) {
        break missingId;
      }

      id = R.id.text_user_mobile;
      MediumTextView textUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (textUserMobile == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast to LinearLayout throws
      // ClassCastException if rootView is a different kind of View.
      return new UiShopRenzhengYesBinding((LinearLayout) rootView, imageSheng1, imageSheng2,
          imageStatus, imageZhizhao1, imageZhizhao2, linearFail, linearStatus, linearYing1,
          linearYing2, relativeZizhi, textAddress, textAgain, textCode, textContent, textEmail,
          textFileName1, textFileName2, textMobile, textName, textRemark, textService, textShopName,
          textStatus, textSuccessTime, textUserMobile);
    }
    // Converts the failing int id into its package:id/entry resource name, so the message names
    // the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never holds one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
