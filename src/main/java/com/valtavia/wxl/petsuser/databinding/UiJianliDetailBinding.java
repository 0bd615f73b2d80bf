/*
 * Wraps the ui_jianli_detail layout, whose root is a RelativeLayout, in typed fields for nineteen
 * child views: flexbox containers, image views, layouts and text views. Either inflate overload
 * builds the tree and passes it to bind. bind looks up every child in a fixed order and calls the
 * private constructor only once all of them are found. The first missing id ends the search with
 * an exception that names it.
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

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.HeavyTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class UiJianliDetailBinding implements ViewBinding {
  /**
   * The root type is RelativeLayout here, so getRoot returns that type and bind casts the given
   * view to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout flexJingli;

  @NonNull
  public final FlexboxLayout flexQiwang;

  @NonNull
  public final FlexboxLayout huanFlex;

  @NonNull
  public final ImageView imageAddJingli;

  @NonNull
  public final ImageView imageAddQiwang;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final ImageView imageEdit;

  /**
   * Typed as the photo picker library's BGAImageView, so the view with this id must be of that
   * class or bind fails with a ClassCastException.
   */
  @NonNull
  public final BGAImageView imageHead;

  @NonNull
  public final ImageView imageSex;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearTuisong;

  @NonNull
  public final RelativeLayout relativeCity;

  @NonNull
  public final MediumTextView textCity;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textDistance;

  @NonNull
  public final MediumTextView textJingli;

  @NonNull
  public final MediumTextView textNext;

  /**
   * Typed as HeavyTextView while the other text fields are MediumTextView, so the view with this
   * id must be a HeavyTextView.
   */
  @NonNull
  public final HeavyTextView textUserName;

  @NonNull
  public final MediumTextView textXueli;

  /**
   * Private and reached only from bind, which has already rejected every null, so it just stores
   * the references.
   */
  private UiJianliDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout flexJingli, @NonNull FlexboxLayout flexQiwang,
      @NonNull FlexboxLayout huanFlex, @NonNull ImageView imageAddJingli,
      @NonNull ImageView imageAddQiwang, @NonNull ImageView imageCheck,
      @NonNull ImageView imageEdit, @NonNull BGAImageView imageHead, @NonNull ImageView imageSex,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearTuisong,
      @NonNull RelativeLayout relativeCity, @NonNull MediumTextView textCity,
      @NonNull MediumTextView textContent, @NonNull MediumTextView textDistance,
      @NonNull MediumTextView textJingli, @NonNull MediumTextView textNext,
      @NonNull HeavyTextView textUserName, @NonNull MediumTextView textXueli) {
    this.rootView = rootView;
    this.flexJingli = flexJingli;
    this.flexQiwang = flexQiwang;
    this.huanFlex = huanFlex;
    this.imageAddJingli = imageAddJingli;
    this.imageAddQiwang = imageAddQiwang;
    this.imageCheck = imageCheck;
    this.imageEdit = imageEdit;
    this.imageHead = imageHead;
    this.imageSex = imageSex;
    this.linearBottom = linearBottom;
    this.linearTuisong = linearTuisong;
    this.relativeCity = relativeCity;
    this.textCity = textCity;
    this.textContent = textContent;
    this.textDistance = textDistance;
    this.textJingli = textJingli;
    this.textNext = textNext;
    this.textUserName = textUserName;
    this.textXueli = textXueli;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiJianliDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiJianliDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and the root is added by hand, so the binding always wraps the
    // layout root. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.ui_jianli_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * None of the nineteen children here is a nested binding, so every field holds a plain view
   * found directly under the root.
   */
  @NonNull
  public static UiJianliDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, if every view through image_edit is found but image_head is not, id is
    // R.id.image_head and the message ends in id/image_head.
    missingId: {
      id = R.id.flex_jingli;
      // findChildViewById searches the root's descendants, not the root itself. A view with a
      // matching id but the wrong class throws a ClassCastException at this assignment instead of
      // returning null.
      FlexboxLayout flexJingli = ViewBindings.findChildViewById(rootView, id);
      if (flexJingli == null) {
        break missingId;
      }

      id = R.id.flex_qiwang;
      FlexboxLayout flexQiwang = ViewBindings.findChildViewById(rootView, id);
      if (flexQiwang == null) {
        break missingId;
      }

      id = R.id.huan_flex;
      FlexboxLayout huanFlex = ViewBindings.findChildViewById(rootView, id);
      if (huanFlex == null) {
        break missingId;
      }

      id = R.id.image_add_jingli;
      ImageView imageAddJingli = ViewBindings.findChildViewById(rootView, id);
      if (imageAddJingli == null) {
        break missingId;
      }

      id = R.id.image_add_qiwang;
      ImageView imageAddQiwang = ViewBindings.findChildViewById(rootView, id);
      if (imageAddQiwang == null) {
        break missingId;
      }

      id = R.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.image_edit;
      ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.image_head;
      BGAImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.image_sex;
      ImageView imageSex = ViewBindings.findChildViewById(rootView, id);
      if (imageSex == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linear_tuisong;
      LinearLayout linearTuisong = ViewBindings.findChildViewById(rootView, id);
      if (linearTuisong == null) {
        break missingId;
      }

      id = R.id.relative_city;
      RelativeLayout relativeCity = ViewBindings.findChildViewById(rootView, id);
      if (relativeCity == null) {
        break missingId;
      }

      id = R.id.text_city;
      MediumTextView textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.text_content;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_distance;
      MediumTextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_jingli;
      MediumTextView textJingli = ViewBindings.findChildViewById(rootView, id);
      if (textJingli == null) {
        break missingId;
      }

      id = R.id.textNext;
      MediumTextView textNext = ViewBindings.findChildViewById(rootView, id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      HeavyTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.text_xueli;
      MediumTextView textXueli = ViewBindings.findChildViewById(rootView, id);
      if (textXueli == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after every lookup, so a root of another type fails
      // here rather than earlier.
      return new UiJianliDetailBinding((RelativeLayout) rootView, flexJingli, flexQiwang, huanFlex,
          imageAddJingli, imageAddQiwang, imageCheck, imageEdit, imageHead, imageSex, linearBottom,
          linearTuisong, relativeCity, textCity, textContent, textDistance, textJingli, textNext,
          textUserName, textXueli);
    }
    // Converts the id left by the break into a package:type/entry name so the exception shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
