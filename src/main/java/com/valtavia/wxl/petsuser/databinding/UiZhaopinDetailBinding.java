/*
 * Holds typed references to the views of the ui_zhaopin_detail layout so callers reach each one as
 * a field instead of searching by id. Both inflate overloads end in bind, which looks up every
 * required child by id in a fixed order and builds the object only once all of them are found. The
 * first id not found stops the lookup and raises a NullPointerException naming that resource. The
 * included noData layout is wrapped in its own UiNoDataBinding, and getRoot hands back the
 * RelativeLayout that bind casts its argument to.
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

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class UiZhaopinDetailBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageCollection;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearDaohang;

  @NonNull
  public final LinearLayout linearOther;

  /**
   * Not a raw view: bind wraps the included layout with id noData in its own binding, so its
   * children are reached through this object.
   */
  @NonNull
  public final UiNoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RelativeLayout relativeCompany;

  /**
   * Declared as LinearLayout, and its id is taken from com.valtavia.library.R rather than the
   * app's R, so the layout must use that library id for bind to find it.
   */
  @NonNull
  public final LinearLayout relativeTop;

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
  public final BoldTextView textMoney;

  @NonNull
  public final BoldTextView textName;

  @NonNull
  public final MediumTextView textOther;

  @NonNull
  public final BoldTextView textToudi;

  @NonNull
  public final MediumTextView textWelfare;

  /**
   * Private, so instances come only from bind, which passes in every view after checking that it
   * is not null.
   */
  private UiZhaopinDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageBack,
      @NonNull ImageView imageCollection, @NonNull ImageView imageLogo,
      @NonNull ImageView imageShare, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearDaohang, @NonNull LinearLayout linearOther,
      @NonNull UiNoDataBinding noData, @NonNull RecyclerView recyclerList,
      @NonNull RelativeLayout relativeCompany, @NonNull LinearLayout relativeTop,
      @NonNull MediumTextView textAddress, @NonNull BoldTextView textCallPhone,
      @NonNull BoldTextView textCompanyName, @NonNull MediumTextView textContent,
      @NonNull MediumTextView textHangye, @NonNull BoldTextView textMoney,
      @NonNull BoldTextView textName, @NonNull MediumTextView textOther,
      @NonNull BoldTextView textToudi, @NonNull MediumTextView textWelfare) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageCollection = imageCollection;
    this.imageLogo = imageLogo;
    this.imageShare = imageShare;
    this.linearBottom = linearBottom;
    this.linearDaohang = linearDaohang;
    this.linearOther = linearOther;
    this.noData = noData;
    this.recyclerList = recyclerList;
    this.relativeCompany = relativeCompany;
    this.relativeTop = relativeTop;
    this.textAddress = textAddress;
    this.textCallPhone = textCallPhone;
    this.textCompanyName = textCompanyName;
    this.textContent = textContent;
    this.textHangye = textHangye;
    this.textMoney = textMoney;
    this.textName = textName;
    this.textOther = textOther;
    this.textToudi = textToudi;
    this.textWelfare = textWelfare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiZhaopinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller gets a detached root and must
    // add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiZhaopinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand below, so the value passed to bind is the
    // inflated root itself; letting the inflater attach would return the parent instead. Passing
    // parent still lets the root's layout parameters be built for that parent.
    View root = inflater.inflate(R.layout.ui_zhaopin_detail, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; with attachToParent true and parent null this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiZhaopinDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the id being sought; a null result breaks out of this
    // labeled block, and the code after it reports that id. Lookups run in field order, so when
    // several views are absent only the first one is named.
    missingId: {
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

      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The found view is bound as the included layout's own binding; anything that call throws
      // passes straight out and does not go through the missingId report below.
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

      // Unlike the other lookups, this id comes from com.valtavia.library.R.
      id = com.valtavia.library.R.id.relative_top;
      LinearLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.text_other;
      MediumTextView textOther = ViewBindings.findChildViewById(rootView, id);
      if (textOther == null) {
        break missingId;
      }

      id = R.id.text_toudi;
      BoldTextView textToudi = ViewBindings.findChildViewById(rootView, id);
      if (textToudi == null) {
        break missingId;
      }

      id = R.id.text_welfare;
      MediumTextView textWelfare = ViewBindings.findChildViewById(rootView, id);
      if (textWelfare == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast means rootView must be a
      // RelativeLayout; any other view type that holds all these ids fails here with
      // ClassCastException.
      return new UiZhaopinDetailBinding((RelativeLayout) rootView, imageBack, imageCollection,
          imageLogo, imageShare, linearBottom, linearDaohang, linearOther, binding_noData,
          recyclerList, relativeCompany, relativeTop, textAddress, textCallPhone, textCompanyName,
          textContent, textHangye, textMoney, textName, textOther, textToudi, textWelfare);
    }
    // Turns the numeric id left by the last lookup into its resource name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
