/*
 * Holds typed references to the 21 required child views of the ui_add_goods layout, plus its root
 * LinearLayout. The inflate overloads create the tree and pass its root to bind. bind resolves
 * each id in a fixed order and either builds the binding or throws, naming the first id it could
 * not find. Callers then read the views through the final public fields and get the root from
 * getRoot. The fields mix several widget types, so a field's declared type, not its name, tells
 * what it holds.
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
import com.wt.weiutils.assets.MediumEditView;
import com.wt.weiutils.assets.MediumTextView;

/**
 * Instances exist only through bind; the private constructor takes every view positionally and
 * stores it unchanged.
 */
public final class UiAddGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumEditView editBrand;

  @NonNull
  public final MediumEditView editContent;

  @NonNull
  public final MediumEditView editGoodsTitle;

  /**
   * flexFirst, flexSecond and flexThird are declared as RecyclerView, while flexPhoto further down
   * is a FlexboxLayout.
   */
  @NonNull
  public final RecyclerView flexFirst;

  @NonNull
  public final FlexboxLayout flexPhoto;

  @NonNull
  public final RecyclerView flexSecond;

  @NonNull
  public final RecyclerView flexThird;

  @NonNull
  public final ImageView imageSortAdd;

  @NonNull
  public final ImageView imageTejia;

  @NonNull
  public final ImageView imgCheck;

  /**
   * A LinearLayout found by R.id.linear_add_view inside the tree; it is a separate view from the
   * root LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout linearAddView;

  @NonNull
  public final RelativeLayout relativeChooseCity;

  @NonNull
  public final MediumTextView textAddress;

  /**
   * Uses the MediumTextView from com.valtavia.library.weight.font, a different class from the
   * imported MediumTextView used by the other text fields. The lookup in bind declares the same
   * class, so both must change together.
   */
  @NonNull
  public final com.valtavia.library.weight.font.MediumTextView textChooseCity;

  @NonNull
  public final MediumTextView textPifaYun;

  @NonNull
  public final MediumTextView textRight;

  @NonNull
  public final BoldTextView textSecont;

  @NonNull
  public final MediumTextView textSpec;

  @NonNull
  public final MediumTextView textSubmit;

  /**
   * Declared as a MediumEditView, an editable view, unlike the MediumTextView type of most other
   * text fields.
   */
  @NonNull
  public final MediumEditView textTime;

  @NonNull
  public final MediumTextView textYun;

  /**
   * Parameters are positional and several share a type (three MediumEditViews, three
   * RecyclerViews, three ImageViews, many MediumTextViews). Swapping two of the same type in the
   * call from bind would still compile but wire the wrong views.
   */
  private UiAddGoodsBinding(@NonNull LinearLayout rootView, @NonNull MediumEditView editBrand,
      @NonNull MediumEditView editContent, @NonNull MediumEditView editGoodsTitle,
      @NonNull RecyclerView flexFirst, @NonNull FlexboxLayout flexPhoto,
      @NonNull RecyclerView flexSecond, @NonNull RecyclerView flexThird,
      @NonNull ImageView imageSortAdd, @NonNull ImageView imageTejia, @NonNull ImageView imgCheck,
      @NonNull LinearLayout linearAddView, @NonNull RelativeLayout relativeChooseCity,
      @NonNull MediumTextView textAddress,
      @NonNull com.valtavia.library.weight.font.MediumTextView textChooseCity,
      @NonNull MediumTextView textPifaYun, @NonNull MediumTextView textRight,
      @NonNull BoldTextView textSecont, @NonNull MediumTextView textSpec,
      @NonNull MediumTextView textSubmit, @NonNull MediumEditView textTime,
      @NonNull MediumTextView textYun) {
    this.rootView = rootView;
    this.editBrand = editBrand;
    this.editContent = editContent;
    this.editGoodsTitle = editGoodsTitle;
    this.flexFirst = flexFirst;
    this.flexPhoto = flexPhoto;
    this.flexSecond = flexSecond;
    this.flexThird = flexThird;
    this.imageSortAdd = imageSortAdd;
    this.imageTejia = imageTejia;
    this.imgCheck = imgCheck;
    this.linearAddView = linearAddView;
    this.relativeChooseCity = relativeChooseCity;
    this.textAddress = textAddress;
    this.textChooseCity = textChooseCity;
    this.textPifaYun = textPifaYun;
    this.textRight = textRight;
    this.textSecont = textSecont;
    this.textSpec = textSpec;
    this.textSubmit = textSubmit;
    this.textTime = textTime;
    this.textYun = textYun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static UiAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters; attaching happens separately below. parent must be non-null when attachToParent is
   * true, since addView is then called on it.
   */
  @NonNull
  public static UiAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_add_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Looks up all 21 ids in the order written and stops at the first null. For example, if
   * edit_brand and text_yun are both absent, only edit_brand is reported, because the first check
   * breaks out before text_yun is tried.
   */
  @NonNull
  public static UiAddGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break from this block jumps past the return to the error code below, with id left at
    // the lookup that failed.
    missingId: {
      id = R.id.edit_brand;
      MediumEditView editBrand = ViewBindings.findChildViewById(rootView, R.id.edit_brand);
      if (editBrand == null) {
        break missingId;
      }

      id = R.id.edit_content;
      MediumEditView editContent = ViewBindings.findChildViewById(rootView, R.id.edit_content);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_goods_title;
      MediumEditView editGoodsTitle = ViewBindings.findChildViewById(rootView, R.id.edit_goods_title);
      if (editGoodsTitle == null) {
        break missingId;
      }

      id = R.id.flex_first;
      RecyclerView flexFirst = ViewBindings.findChildViewById(rootView, R.id.flex_first);
      if (flexFirst == null) {
        break missingId;
      }

      id = R.id.flex_photo;
      FlexboxLayout flexPhoto = ViewBindings.findChildViewById(rootView, R.id.flex_photo);
      if (flexPhoto == null) {
        break missingId;
      }

      id = R.id.flex_second;
      RecyclerView flexSecond = ViewBindings.findChildViewById(rootView, R.id.flex_second);
      if (flexSecond == null) {
        break missingId;
      }

      id = R.id.flex_third;
      RecyclerView flexThird = ViewBindings.findChildViewById(rootView, R.id.flex_third);
      if (flexThird == null) {
        break missingId;
      }

      id = R.id.image_sort_add;
      ImageView imageSortAdd = ViewBindings.findChildViewById(rootView, R.id.image_sort_add);
      if (imageSortAdd == null) {
        break missingId;
      }

      id = R.id.image_tejia;
      ImageView imageTejia = ViewBindings.findChildViewById(rootView, R.id.image_tejia);
      if (imageTejia == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, R.id.img_check);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.linear_add_view;
      LinearLayout linearAddView = ViewBindings.findChildViewById(rootView, R.id.linear_add_view);
      if (linearAddView == null) {
        break missingId;
      }

      id = R.id.relative_choose_city;
      RelativeLayout relativeChooseCity = ViewBindings.findChildViewById(rootView, R.id.relative_choose_city);
      if (relativeChooseCity == null) {
        break missingId;
      }

      id = R.id.text_address;
      MediumTextView textAddress = ViewBindings.findChildViewById(rootView, R.id.text_address);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_choose_city;
      // findChildViewById is generic, so its result is cast to the declared type when assigned. A
      // view of another class under text_choose_city throws ClassCastException here instead of the
      // missing-view error.
      com.valtavia.library.weight.font.MediumTextView textChooseCity = ViewBindings.findChildViewById(rootView, R.id.text_choose_city);
      if (textChooseCity == null) {
        break missingId;
      }

      id = R.id.text_pifa_yun;
      MediumTextView textPifaYun = ViewBindings.findChildViewById(rootView, R.id.text_pifa_yun);
      if (textPifaYun == null) {
        break missingId;
      }

      // This id is camel case, R.id.textRight, unlike the snake_case ids around it. The recorded
      // id and the lookup must name the same constant, or a failure here would report the wrong
      // view.
      id = R.id.textRight;
      MediumTextView textRight = ViewBindings.findChildViewById(rootView, R.id.textRight);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.text_secont;
      BoldTextView textSecont = ViewBindings.findChildViewById(rootView, R.id.text_secont);
      if (textSecont == null) {
        break missingId;
      }

      id = R.id.text_spec;
      MediumTextView textSpec = ViewBindings.findChildViewById(rootView, R.id.text_spec);
      if (textSpec == null) {
        break missingId;
      }

      // R.id.text_submit is the same constant other layouts may use, but the search is confined to
      // rootView's tree, so a view with that id in another layout is never picked up.
      id = R.id.text_submit;
      MediumTextView textSubmit = ViewBindings.findChildViewById(rootView, R.id.text_submit);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.text_time;
      MediumEditView textTime = ViewBindings.findChildViewById(rootView, R.id.text_time);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_yun;
      MediumTextView textYun = ViewBindings.findChildViewById(rootView, R.id.text_yun);
      if (textYun == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      return new UiAddGoodsBinding((LinearLayout) rootView, editBrand, editContent, editGoodsTitle,
          flexFirst, flexPhoto, flexSecond, flexThird, imageSortAdd, imageTejia, imgCheck,
          linearAddView, relativeChooseCity, textAddress, textChooseCity, textPifaYun, textRight,
          textSecont, textSpec, textSubmit, textTime, textYun);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like package:id/edit_brand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
