/*
 * Binds the ui_company_detail layout, the largest here, holding eighteen typed child references
 * plus the LinearLayout root. inflate creates the tree detached and passes its root to bind, which
 * runs eighteen lookups in a fixed order and binds the noData include through UiNoDataBinding
 * along the way. The first absent id stops the search and is named in a NullPointerException;
 * otherwise all references go to the private constructor, whose parameter order must match the
 * call at the end of bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class UiCompanyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexPhoto;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageCollection;

  /**
   * Typed as BGAImageView, so the layout must declare that class for image_logo or the assignment
   * from the generic lookup fails with a ClassCastException.
   */
  @NonNull
  public final BGAImageView imageLogo;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final LinearLayout linearDaohang;

  /**
   * A nested binding rather than a View; its views are reached through noData's fields.
   */
  @NonNull
  public final UiNoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final MediumTextView textAddress;

  /**
   * textCompanyName is a BoldTextView while textCompanyName1 is a MediumTextView, and the two come
   * from separate ids, text_company_name and text_company_name1.
   */
  @NonNull
  public final BoldTextView textCompanyName;

  @NonNull
  public final MediumTextView textCompanyName1;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textCreateTime;

  @NonNull
  public final MediumTextView textFaren;

  @NonNull
  public final MediumTextView textHangye;

  @NonNull
  public final BoldTextView textJobNum;

  @NonNull
  public final MediumTextView textMoney;

  /**
   * Many parameters share the type MediumTextView, so swapping two of them here or in the call
   * still compiles but wires the wrong view to a field.
   */
  private UiCompanyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexPhoto, @NonNull ImageView imageBack,
      @NonNull ImageView imageCollection, @NonNull BGAImageView imageLogo,
      @NonNull ImageView imageShare, @NonNull LinearLayout linearDaohang,
      @NonNull UiNoDataBinding noData, @NonNull RecyclerView recyclerList,
      @NonNull RelativeLayout relativeTop, @NonNull MediumTextView textAddress,
      @NonNull BoldTextView textCompanyName, @NonNull MediumTextView textCompanyName1,
      @NonNull MediumTextView textContent, @NonNull MediumTextView textCreateTime,
      @NonNull MediumTextView textFaren, @NonNull MediumTextView textHangye,
      @NonNull BoldTextView textJobNum, @NonNull MediumTextView textMoney) {
    this.rootView = rootView;
    this.flexPhoto = flexPhoto;
    this.imageBack = imageBack;
    this.imageCollection = imageCollection;
    this.imageLogo = imageLogo;
    this.imageShare = imageShare;
    this.linearDaohang = linearDaohang;
    this.noData = noData;
    this.recyclerList = recyclerList;
    this.relativeTop = relativeTop;
    this.textAddress = textAddress;
    this.textCompanyName = textCompanyName;
    this.textCompanyName1 = textCompanyName1;
    this.textContent = textContent;
    this.textCreateTime = textCreateTime;
    this.textFaren = textFaren;
    this.textHangye = textHangye;
    this.textJobNum = textJobNum;
    this.textMoney = textMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_company_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCompanyDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow this order; a layout lacking both image_share and text_money reports
    // image_share, and nothing after it is searched.
    missingId: {
      id = R.id.flexPhoto;
      FlexboxLayout flexPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flexPhoto == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageCollection;
      ImageView imageCollection = ViewBindings.findChildViewById(rootView, id);
      if (imageCollection == null) {
        break missingId;
      }

      id = R.id.image_logo;
      BGAImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.linear_daohang;
      LinearLayout linearDaohang = ViewBindings.findChildViewById(rootView, id);
      if (linearDaohang == null) {
        break missingId;
      }

      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Bound before recyclerList and the later ids are checked, so an exception from
      // UiNoDataBinding.bind takes precedence over any later missing view.
      UiNoDataBinding binding_noData = UiNoDataBinding.bind(noData);

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      // relative_top comes from com.valtavia.library resources; changing that library's layout ids
      // breaks this lookup.
      id = com.valtavia.library.R.id.relative_top;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.textAddress;
      MediumTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_company_name;
      BoldTextView textCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyName == null) {
        break missingId;
      }

      id = R.id.text_company_name1;
      MediumTextView textCompanyName1 = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyName1 == null) {
        break missingId;
      }

      id = R.id.textContent;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_create_time;
      MediumTextView textCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (textCreateTime == null) {
        break missingId;
      }

      id = R.id.text_faren;
      MediumTextView textFaren = ViewBindings.findChildViewById(rootView, id);
      if (textFaren == null) {
        break missingId;
      }

      id = R.id.text_hangye;
      MediumTextView textHangye = ViewBindings.findChildViewById(rootView, id);
      if (textHangye == null) {
        break missingId;
      }

      id = R.id.text_job_num;
      BoldTextView textJobNum = ViewBindings.findChildViewById(rootView, id);
      if (textJobNum == null) {
        break missingId;
      }

      id = R.id.text_money;
      MediumTextView textMoney = ViewBindings.findChildViewById(rootView, id);
      if (textMoney == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here, after
      // all lookups have succeeded.
      return new UiCompanyDetailBinding((LinearLayout) rootView, flexPhoto, imageBack,
          imageCollection, imageLogo, imageShare, linearDaohang, binding_noData, recyclerList,
          relativeTop, textAddress, textCompanyName, textCompanyName1, textContent, textCreateTime,
          textFaren, textHangye, textJobNum, textMoney);
    }
    // Reached only through a break, with id left at the failing lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
