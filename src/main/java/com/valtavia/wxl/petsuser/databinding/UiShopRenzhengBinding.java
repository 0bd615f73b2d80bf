/*
 * Holds typed references to the views of the ui_shop_renzheng layout, so callers can reach them
 * without their own findViewById calls. Either inflate overload passes the inflated view to bind,
 * which looks up each child by its R.id and calls the private constructor only when all 28 are
 * found, so every public field of a returned object is non-null. The root must be a LinearLayout,
 * because bind casts it to one, and getRoot hands back that same view for use as screen content or
 * for adding to a parent. If any child is missing, bind throws a NullPointerException naming that
 * resource instead of returning a partly filled binding.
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

import com.valtavia.library.weight.font.MediumEditView;
import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding always refers to the views it was built from.
 */
public final class UiShopRenzhengBinding implements ViewBinding {
  /**
   * Kept only so getRoot can return it; it is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the child that bind found under the matching id, for example editAddress
   * under edit_address. A view of a different class under that id makes bind throw
   * ClassCastException when it assigns the lookup result.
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
  public final MediumEditView editService;

  @NonNull
  public final MediumEditView editShopName;

  @NonNull
  public final MediumEditView editUserMobile;

  /**
   * The four delete images are separate views with their own ids, image_delete1 to image_delete4,
   * and bind checks them in that numeric order.
   */
  @NonNull
  public final ImageView imageDelete1;

  @NonNull
  public final ImageView imageDelete2;

  @NonNull
  public final ImageView imageDelete3;

  @NonNull
  public final ImageView imageDelete4;

  @NonNull
  public final ImageView imageFan;

  @NonNull
  public final ImageView imageZheng;

  @NonNull
  public final ImageView imageZhizhao1;

  @NonNull
  public final ImageView imageZhizhao2;

  /**
   * These two LinearLayouts are children found by linear_ying1 and linear_ying2, not the root,
   * even though they have the same type.
   */
  @NonNull
  public final LinearLayout linearYing1;

  @NonNull
  public final LinearLayout linearYing2;

  @NonNull
  public final RelativeLayout relativeFan;

  @NonNull
  public final RelativeLayout relativeYing1;

  @NonNull
  public final RelativeLayout relativeYing2;

  @NonNull
  public final RelativeLayout relativeZheng;

  @NonNull
  public final RelativeLayout relativeZizhi;

  @NonNull
  public final MediumTextView textFileName2;

  @NonNull
  public final MediumTextView textSize1;

  @NonNull
  public final MediumTextView textSize2;

  @NonNull
  public final MediumTextView textSubmit;

  /**
   * Only stores its arguments, because bind has already checked each one. Many parameters share a
   * type, so a swapped argument would still compile; the order must match the field list exactly.
   */
  private UiShopRenzhengBinding(@NonNull LinearLayout rootView, @NonNull MediumEditView editAddress,
      @NonNull MediumEditView editCode, @NonNull MediumEditView editContent,
      @NonNull MediumEditView editEmail, @NonNull MediumEditView editMobile,
      @NonNull MediumEditView editName, @NonNull MediumEditView editService,
      @NonNull MediumEditView editShopName, @NonNull MediumEditView editUserMobile,
      @NonNull ImageView imageDelete1, @NonNull ImageView imageDelete2,
      @NonNull ImageView imageDelete3, @NonNull ImageView imageDelete4, @NonNull ImageView imageFan,
      @NonNull ImageView imageZheng, @NonNull ImageView imageZhizhao1,
      @NonNull ImageView imageZhizhao2, @NonNull LinearLayout linearYing1,
      @NonNull LinearLayout linearYing2, @NonNull RelativeLayout relativeFan,
      @NonNull RelativeLayout relativeYing1, @NonNull RelativeLayout relativeYing2,
      @NonNull RelativeLayout relativeZheng, @NonNull RelativeLayout relativeZizhi,
      @NonNull MediumTextView textFileName2, @NonNull MediumTextView textSize1,
      @NonNull MediumTextView textSize2, @NonNull MediumTextView textSubmit) {
    this.rootView = rootView;
    this.editAddress = editAddress;
    this.editCode = editCode;
    this.editContent = editContent;
    this.editEmail = editEmail;
    this.editMobile = editMobile;
    this.editName = editName;
    this.editService = editService;
    this.editShopName = editShopName;
    this.editUserMobile = editUserMobile;
    this.imageDelete1 = imageDelete1;
    this.imageDelete2 = imageDelete2;
    this.imageDelete3 = imageDelete3;
    this.imageDelete4 = imageDelete4;
    this.imageFan = imageFan;
    this.imageZheng = imageZheng;
    this.imageZhizhao1 = imageZhizhao1;
    this.imageZhizhao2 = imageZhizhao2;
    this.linearYing1 = linearYing1;
    this.linearYing2 = linearYing2;
    this.relativeFan = relativeFan;
    this.relativeYing1 = relativeYing1;
    this.relativeYing2 = relativeYing2;
    this.relativeZheng = relativeZheng;
    this.relativeZizhi = relativeZizhi;
    this.textFileName2 = textFileName2;
    this.textSize1 = textSize1;
    this.textSize2 = textSize2;
    this.textSubmit = textSubmit;
  }

  /**
   * Narrows the return type from View to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller decides where it goes.
   */
  @NonNull
  public static UiShopRenzhengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiShopRenzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that it returns the layout's own root rather than
    // parent, while a non-null parent still supplies layout params for root.
    View root = inflater.inflate(R.layout.ui_shop_renzheng, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent fails on this
    // call, so callers that ask to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a LinearLayout that contains every
   * required id. The lookup order decides which id is reported: with edit_code and text_submit
   * both absent, the message names edit_code, because that lookup comes first.
   */
  @NonNull
  public static UiShopRenzhengBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one leaves the block with its id.
    int id;
    // Every failed lookup breaks out of this labeled block to the single throw below, with id
    // still holding the id that failed. Control never falls off the end of the block, because its
    // last statement returns.
    missingId: {
      id = R.id.edit_address;
      // findChildViewById returns null when nothing inside rootView has the id, and that null
      // triggers the break.
      MediumEditView editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_code;
      MediumEditView editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_content;
      MediumEditView editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_email;
      MediumEditView editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      MediumEditView editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.edit_name;
      MediumEditView editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_service;
      MediumEditView editService = ViewBindings.findChildViewById(rootView, id);
      if (editService == null) {
        break missingId;
      }

      id = R.id.edit_shop_name;
      MediumEditView editShopName = ViewBindings.findChildViewById(rootView, id);
      if (editShopName == null) {
        break missingId;
      }

      id = R.id.edit_user_mobile;
      MediumEditView editUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (editUserMobile == null) {
        break missingId;
      }

      id = R.id.image_delete1;
      ImageView imageDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete1 == null) {
        break missingId;
      }

      id = R.id.image_delete2;
      ImageView imageDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete2 == null) {
        break missingId;
      }

      id = R.id.image_delete3;
      ImageView imageDelete3 = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete3 == null) {
        break missingId;
      }

      id = R.id.image_delete4;
      ImageView imageDelete4 = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete4 == null) {
        break missingId;
      }

      id = R.id.image_fan;
      ImageView imageFan = ViewBindings.findChildViewById(rootView, id);
      if (imageFan == null) {
        break missingId;
      }

      id = R.id.image_zheng;
      ImageView imageZheng = ViewBindings.findChildViewById(rootView, id);
      if (imageZheng == null) {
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

      id = R.id.relative_fan;
      RelativeLayout relativeFan = ViewBindings.findChildViewById(rootView, id);
      if (relativeFan == null) {
        break missingId;
      }

      id = R.id.relative_ying1;
      RelativeLayout relativeYing1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeYing1 == null) {
        break missingId;
      }

      id = R.id.relative_ying2;
      RelativeLayout relativeYing2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeYing2 == null) {
        break missingId;
      }

      id = R.id.relative_zheng;
      RelativeLayout relativeZheng = ViewBindings.findChildViewById(rootView, id);
      if (relativeZheng == null) {
        break missingId;
      }

      id = R.id.relative_zizhi;
      RelativeLayout relativeZizhi = ViewBindings.findChildViewById(rootView, id);
      if (relativeZizhi == null) {
        break missingId;
      }

      id = R.id.text_file_name2;
      MediumTextView textFileName2 = ViewBindings.findChildViewById(rootView, id);
      if (textFileName2 == null) {
        break missingId;
      }

      id = R.id.text_size1;
      MediumTextView textSize1 = ViewBindings.findChildViewById(rootView, id);
      if (textSize1 == null) {
        break missingId;
      }

      id = R.id.text_size2;
      MediumTextView textSize2 = ViewBindings.findChildViewById(rootView, id);
      if (textSize2 == null) {
        break missingId;
      }

      id = R.id.text_submit;
      MediumTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The cast throws ClassCastException if
      // rootView is some other kind of View, even though all of its children were found.
      return new UiShopRenzhengBinding((LinearLayout) rootView, editAddress, editCode, editContent,
          editEmail, editMobile, editName, editService, editShopName, editUserMobile, imageDelete1,
          imageDelete2, imageDelete3, imageDelete4, imageFan, imageZheng, imageZhizhao1,
          imageZhizhao2, linearYing1, linearYing2, relativeFan, relativeYing1, relativeYing2,
          relativeZheng, relativeZizhi, textFileName2, textSize1, textSize2, textSubmit);
    }
    // getResourceName turns the int id into the package:id/entry form, for example ending in
    // id/edit_code, so the message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is returned, so callers never receive one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
