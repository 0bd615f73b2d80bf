/*
 * Gives typed access to the views of R.layout.ui_zhaopin_detail1: a FlexboxLayout, image views,
 * linear and relative containers, a RecyclerView, many text views, and one nested UiNoDataBinding,
 * all under a RelativeLayout root. Both inflate overloads end in bind, which can also take a root
 * inflated elsewhere. bind resolves the children one by one in a fixed order, binds the included
 * noData layout through its own binding, and calls the private constructor only when every lookup
 * succeeded. The first failure stops the walk and throws with that view's resource name.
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

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class UiZhaopinDetail1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout huanFlex;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageCollection;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearDaohang;

  @NonNull
  public final LinearLayout linearOther;

  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final LinearLayout linearTop;

  /**
   * Holds a nested binding rather than a View. The included layout's views are reached through
   * noData's fields, and its root through noData.getRoot().
   */
  @NonNull
  public final UiNoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RelativeLayout relativeCompany;

  /**
   * Looked up by an ID from the com.valtavia.library R class rather than this app's.
   */
  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final MediumTextView textAddress;

  @NonNull
  public final BoldTextView textCallPhone;

  @NonNull
  public final BoldTextView textCompanyName;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textHangye;

  @NonNull
  public final MediumTextView textJingli;

  @NonNull
  public final MediumTextView textJobAddress;

  @NonNull
  public final BoldTextView textMoney;

  @NonNull
  public final BoldTextView textName;

  @NonNull
  public final MediumTextView textStatus;

  @NonNull
  public final BoldTextView textToudi;

  @NonNull
  public final MediumTextView textXueli;

  /**
   * All arguments are positional, and many share a type (five ImageViews, five LinearLayouts,
   * several text views). Swapping two of them in the call at the end of bind still compiles but
   * wires fields to the wrong views.
   */
  private UiZhaopinDetail1Binding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout huanFlex, @NonNull ImageView imageBack,
      @NonNull ImageView imageCollection, @NonNull ImageView imageLogo,
      @NonNull ImageView imageShare, @NonNull ImageView imageStatus,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearDaohang,
      @NonNull LinearLayout linearOther, @NonNull LinearLayout linearStatus,
      @NonNull LinearLayout linearTop, @NonNull UiNoDataBinding noData,
      @NonNull RecyclerView recyclerList, @NonNull RelativeLayout relativeCompany,
      @NonNull RelativeLayout relativeTop, @NonNull MediumTextView textAddress,
      @NonNull BoldTextView textCallPhone, @NonNull BoldTextView textCompanyName,
      @NonNull MediumTextView textContent, @NonNull MediumTextView textHangye,
      @NonNull MediumTextView textJingli, @NonNull MediumTextView textJobAddress,
      @NonNull BoldTextView textMoney, @NonNull BoldTextView textName,
      @NonNull MediumTextView textStatus, @NonNull BoldTextView textToudi,
      @NonNull MediumTextView textXueli) {
    this.rootView = rootView;
    this.huanFlex = huanFlex;
    this.imageBack = imageBack;
    this.imageCollection = imageCollection;
    this.imageLogo = imageLogo;
    this.imageShare = imageShare;
    this.imageStatus = imageStatus;
    this.linearBottom = linearBottom;
    this.linearDaohang = linearDaohang;
    this.linearOther = linearOther;
    this.linearStatus = linearStatus;
    this.linearTop = linearTop;
    this.noData = noData;
    this.recyclerList = recyclerList;
    this.relativeCompany = relativeCompany;
    this.relativeTop = relativeTop;
    this.textAddress = textAddress;
    this.textCallPhone = textCallPhone;
    this.textCompanyName = textCompanyName;
    this.textContent = textContent;
    this.textHangye = textHangye;
    this.textJingli = textJingli;
    this.textJobAddress = textJobAddress;
    this.textMoney = textMoney;
    this.textName = textName;
    this.textStatus = textStatus;
    this.textToudi = textToudi;
    this.textXueli = textXueli;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiZhaopinDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout_ attributes are ignored until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiZhaopinDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new root rather than parent; parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.ui_zhaopin_detail1, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiZhaopinDetail1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.huan_flex;
      // Each assignment casts the generic lookup to the declared type. An ID whose XML view has
      // another class throws ClassCastException, not the missing-view error.
      FlexboxLayout huanFlex = ViewBindings.findChildViewById(rootView, id);
      if (huanFlex == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_collection;
      ImageView imageCollection = ViewBindings.findChildViewById(rootView, id);
      if (imageCollection == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linear_daohang;
      LinearLayout linearDaohang = ViewBindings.findChildViewById(rootView, id);
      if (linearDaohang == null) {
        break missingId;
      }

      id = R.id.linearOther;
      LinearLayout linearOther = ViewBindings.findChildViewById(rootView, id);
      if (linearOther == null) {
        break missingId;
      }

      id = R.id.linear_status;
      LinearLayout linearStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.noData;
      // Kept as a plain View because it is the root of an included layout, which its own binding
      // wraps on the next step.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // UiNoDataBinding.bind checks the included layout's own children and may throw its own
      // missing-view exception. That happens before recyclerList and the later views are looked
      // up, so a fault inside noData is reported first.
      UiNoDataBinding binding_noData = UiNoDataBinding.bind(noData);

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.relative_company;
      RelativeLayout relativeCompany = ViewBindings.findChildViewById(rootView, id);
      if (relativeCompany == null) {
        break missingId;
      }

      // This ID comes from the library R class. The view must carry that resource ID in the
      // inflated tree, or the lookup fails like any other.
      id = com.valtavia.library.R.id.relative_top;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.text_address;
      MediumTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_call_phone;
      BoldTextView textCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (textCallPhone == null) {
        break missingId;
      }

      id = R.id.text_company_name;
      BoldTextView textCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyName == null) {
        break missingId;
      }

      id = R.id.text_content;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_hangye;
      MediumTextView textHangye = ViewBindings.findChildViewById(rootView, id);
      if (textHangye == null) {
        break missingId;
      }

      id = R.id.text_jingli;
      MediumTextView textJingli = ViewBindings.findChildViewById(rootView, id);
      if (textJingli == null) {
        break missingId;
      }

      id = R.id.text_job_address;
      MediumTextView textJobAddress = ViewBindings.findChildViewById(rootView, id);
      if (textJobAddress == null) {
        break missingId;
      }

      id = R.id.text_money;
      BoldTextView textMoney = ViewBindings.findChildViewById(rootView, id);
      if (textMoney == null) {
        break missingId;
      }

      id = R.id.text_name;
      BoldTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_status;
      MediumTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_toudi;
      BoldTextView textToudi = ViewBindings.findChildViewById(rootView, id);
      if (textToudi == null) {
        break missingId;
      }

      id = R.id.text_xueli;
      MediumTextView textXueli = ViewBindings.findChildViewById(rootView, id);
      if (textXueli == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. binding_noData goes
      // in, not the raw noData view.
      return new UiZhaopinDetail1Binding((RelativeLayout) rootView, huanFlex, imageBack,
          imageCollection, imageLogo, imageShare, imageStatus, linearBottom, linearDaohang,
          linearOther, linearStatus, linearTop, binding_noData, recyclerList, relativeCompany,
          relativeTop, textAddress, textCallPhone, textCompanyName, textContent, textHangye,
          textJingli, textJobAddress, textMoney, textName, textStatus, textToudi, textXueli);
    }
    // id holds whichever lookup failed last. If everything through text_job_address resolves but
    // text_money is missing, the message names text_money, and text_name, text_status, text_toudi
    // and text_xueli are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
