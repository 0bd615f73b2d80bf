/*
 * Binds the ui_renzheng layout to typed fields by inflating it or accepting an already inflated
 * root, then looking up twenty-three child views by id and returning one holder whose fields are
 * all final. Both inflate overloads pass their root into bind. bind is the only place that finds
 * views and the only caller of the private constructor. The fields are set once, so a kept binding
 * holds the same view instances for the life of that root. A layout that lacks any expected id
 * never yields a binding, because bind throws instead.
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

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumEditView;
import com.wt.weiutils.assets.MediumTextView;

/**
 * Implements ViewBinding, so generic code can reach the layout root through getRoot without
 * knowing the concrete fields.
 */
public final class UiRenzhengBinding implements ViewBinding {
  /**
   * The inflated layout root is kept private and reached only through getRoot, whose covariant
   * return type is RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediumEditView editAddress;

  @NonNull
  public final MediumEditView editCompanyName;

  @NonNull
  public final MediumEditView editContent;

  @NonNull
  public final MediumEditView editGoodness;

  @NonNull
  public final MediumEditView editGsMoney;

  @NonNull
  public final MediumEditView editGsName;

  @NonNull
  public final MediumEditView editGsUsername;

  @NonNull
  public final MediumEditView editHttp;

  @NonNull
  public final MediumEditView editMobile;

  @NonNull
  public final FlexboxLayout flexPhoto;

  /**
   * This is the only field here whose lookup uses an id from the library resource class, so the
   * view in the layout must carry that id or bind fails.
   */
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageRen;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final MediumTextView text1;

  @NonNull
  public final MediumTextView text2;

  @NonNull
  public final MediumTextView textCityName;

  @NonNull
  public final MediumTextView textCompanyNature;

  @NonNull
  public final MediumTextView textCompanyScale;

  @NonNull
  public final MediumTextView textCompanyTrade;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textRegTime;

  @NonNull
  public final BoldTextView textSubmit;

  /**
   * Private, so bind is the only path to an instance and no field is ever null. Many parameters
   * share a type, so a swap would still compile; the argument order must match the call in bind.
   */
  private UiRenzhengBinding(@NonNull RelativeLayout rootView, @NonNull MediumEditView editAddress,
      @NonNull MediumEditView editCompanyName, @NonNull MediumEditView editContent,
      @NonNull MediumEditView editGoodness, @NonNull MediumEditView editGsMoney,
      @NonNull MediumEditView editGsName, @NonNull MediumEditView editGsUsername,
      @NonNull MediumEditView editHttp, @NonNull MediumEditView editMobile,
      @NonNull FlexboxLayout flexPhoto, @NonNull ImageView imageIcon, @NonNull ImageView imageLogo,
      @NonNull ImageView imageRen, @NonNull LinearLayout linearTop, @NonNull MediumTextView text1,
      @NonNull MediumTextView text2, @NonNull MediumTextView textCityName,
      @NonNull MediumTextView textCompanyNature, @NonNull MediumTextView textCompanyScale,
      @NonNull MediumTextView textCompanyTrade, @NonNull MediumTextView textContent,
      @NonNull MediumTextView textRegTime, @NonNull BoldTextView textSubmit) {
    this.rootView = rootView;
    this.editAddress = editAddress;
    this.editCompanyName = editCompanyName;
    this.editContent = editContent;
    this.editGoodness = editGoodness;
    this.editGsMoney = editGsMoney;
    this.editGsName = editGsName;
    this.editGsUsername = editGsUsername;
    this.editHttp = editHttp;
    this.editMobile = editMobile;
    this.flexPhoto = flexPhoto;
    this.imageIcon = imageIcon;
    this.imageLogo = imageLogo;
    this.imageRen = imageRen;
    this.linearTop = linearTop;
    this.text1 = text1;
    this.text2 = text2;
    this.textCityName = textCityName;
    this.textCompanyNature = textCompanyNature;
    this.textCompanyScale = textCompanyScale;
    this.textCompanyTrade = textCompanyTrade;
    this.textContent = textContent;
    this.textRegTime = textRegTime;
    this.textSubmit = textSubmit;
  }

  /**
   * Returns the root that was passed to bind or created by inflate, not a new view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes get no LayoutParams
   * from a parent and the caller must place the returned view itself.
   */
  @NonNull
  public static UiRenzhengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRenzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build LayoutParams from it. attachToRoot is
    // false, so the returned view is the inflated layout rather than the parent; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.ui_renzheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share bind, so a layout missing an id fails the same way whether it was
    // inflated here or elsewhere.
    return bind(root);
  }

  /**
   * Wraps an already inflated ui_renzheng hierarchy. rootView must be a RelativeLayout, or the
   * cast at the end throws ClassCastException, and that happens only after every lookup has
   * passed.
   */
  @NonNull
  public static UiRenzhengBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Ids are checked in field order, and the first absent one stops the search. For example,
      // with edit_address present and edit_company_name absent, id holds edit_company_name when
      // the block is left, and that is the name reported.
      id = R.id.edit_address;
      MediumEditView editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_company_name;
      MediumEditView editCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyName == null) {
        break missingId;
      }

      id = R.id.edit_content;
      MediumEditView editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_goodness;
      MediumEditView editGoodness = ViewBindings.findChildViewById(rootView, id);
      if (editGoodness == null) {
        break missingId;
      }

      id = R.id.edit_gs_money;
      MediumEditView editGsMoney = ViewBindings.findChildViewById(rootView, id);
      if (editGsMoney == null) {
        break missingId;
      }

      id = R.id.edit_gs_name;
      MediumEditView editGsName = ViewBindings.findChildViewById(rootView, id);
      if (editGsName == null) {
        break missingId;
      }

      id = R.id.edit_gs_username;
      MediumEditView editGsUsername = ViewBindings.findChildViewById(rootView, id);
      if (editGsUsername == null) {
        break missingId;
      }

      id = R.id.edit_http;
      MediumEditView editHttp = ViewBindings.findChildViewById(rootView, id);
      if (editHttp == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      MediumEditView editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.flex_photo;
      FlexboxLayout flexPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flexPhoto == null) {
        break missingId;
      }

      // This id comes from the com.valtavia.library resource class, not from the app's R, so the view
      // with this id inside ui_renzheng is expected under the library's id.
      id = com.valtavia.library.R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_ren;
      ImageView imageRen = ViewBindings.findChildViewById(rootView, id);
      if (imageRen == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.text1;
      MediumTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      MediumTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_city_name;
      MediumTextView textCityName = ViewBindings.findChildViewById(rootView, id);
      if (textCityName == null) {
        break missingId;
      }

      id = R.id.text_company_nature;
      MediumTextView textCompanyNature = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyNature == null) {
        break missingId;
      }

      id = R.id.text_company_scale;
      MediumTextView textCompanyScale = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyScale == null) {
        break missingId;
      }

      id = R.id.text_company_trade;
      MediumTextView textCompanyTrade = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyTrade == null) {
        break missingId;
      }

      id = R.id.text_content;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_reg_time;
      MediumTextView textRegTime = ViewBindings.findChildViewById(rootView, id);
      if (textRegTime == null) {
        break missingId;
      }

      id = R.id.text_submit;
      BoldTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null, which is what lets every
      // field be declared @NonNull.
      return new UiRenzhengBinding((RelativeLayout) rootView, editAddress, editCompanyName,
          editContent, editGoodness, editGsMoney, editGsName, editGsUsername, editHttp, editMobile,
          flexPhoto, imageIcon, imageLogo, imageRen, linearTop, text1, text2, textCityName,
          textCompanyNature, textCompanyScale, textCompanyTrade, textContent, textRegTime,
          textSubmit);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing partial is returned. The failure surfaces as a NullPointerException carrying the
    // missing view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
