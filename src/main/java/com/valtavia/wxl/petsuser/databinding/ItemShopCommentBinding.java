/*
 * Maps the item_shop_comment layout onto typed, final view fields. Callers either call inflate,
 * which builds the view tree and passes its root on, or hand an already inflated root straight to
 * bind. bind looks up eleven child views by id in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. Only when all eleven are found does it call the
 * private constructor. The root is not looked up; it is cast to LinearLayout and kept for getRoot.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemShopCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, set once in the constructor; bind constructs only after
   * each lookup returned non-null, so none of these fields is ever null.
   */
  @NonNull
  public final FlexboxLayout hotSearch;

  @NonNull
  public final FlexboxLayout hotSearch1;

  @NonNull
  public final ImageView imageCommentType;

  @NonNull
  public final BGAImageView imageIcon;

  @NonNull
  public final LinearLayout linearZhui;

  @NonNull
  public final MediumTextView textCommentType;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final BoldTextView textShopName;

  @NonNull
  public final MediumTextView textTime;

  @NonNull
  public final MediumTextView textZhuiContent;

  @NonNull
  public final MediumTextView textZhuiTime;

  /**
   * Private, so instances come only from bind, either directly or through inflate.
   */
  private ItemShopCommentBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout hotSearch,
      @NonNull FlexboxLayout hotSearch1, @NonNull ImageView imageCommentType,
      @NonNull BGAImageView imageIcon, @NonNull LinearLayout linearZhui,
      @NonNull MediumTextView textCommentType, @NonNull MediumTextView textContent,
      @NonNull BoldTextView textShopName, @NonNull MediumTextView textTime,
      @NonNull MediumTextView textZhuiContent, @NonNull MediumTextView textZhuiTime) {
    this.rootView = rootView;
    this.hotSearch = hotSearch;
    this.hotSearch1 = hotSearch1;
    this.imageCommentType = imageCommentType;
    this.imageIcon = imageIcon;
    this.linearZhui = linearZhui;
    this.textCommentType = textCommentType;
    this.textContent = textContent;
    this.textShopName = textShopName;
    this.textTime = textTime;
    this.textZhuiContent = textZhuiContent;
    this.textZhuiTime = textZhuiTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemShopCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but is told not to attach, so the root's layout params are built
    // from parent and attaching, when asked, is done by addView before binding. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_shop_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // A failed lookup breaks to the code after this block, so the return inside is reached only
    // when all eleven views exist. Example: if hot_search and hot_search1 are found but
    // image_comment_type is not, id still holds R.id.image_comment_type on exit and the eight
    // later ids are never checked.
    missingId: {
      id = R.id.hot_search;
      FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.hot_search1;
      FlexboxLayout hotSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch1 == null) {
        break missingId;
      }

      id = R.id.image_comment_type;
      ImageView imageCommentType = ViewBindings.findChildViewById(rootView, id);
      if (imageCommentType == null) {
        break missingId;
      }

      id = R.id.image_icon;
      BGAImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.linear_zhui;
      LinearLayout linearZhui = ViewBindings.findChildViewById(rootView, id);
      if (linearZhui == null) {
        break missingId;
      }

      id = R.id.text_comment_type;
      MediumTextView textCommentType = ViewBindings.findChildViewById(rootView, id);
      if (textCommentType == null) {
        break missingId;
      }

      id = R.id.text_content;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_shop_name;
      BoldTextView textShopName = ViewBindings.findChildViewById(rootView, id);
      if (textShopName == null) {
        break missingId;
      }

      id = R.id.text_time;
      MediumTextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_zhui_content;
      MediumTextView textZhuiContent = ViewBindings.findChildViewById(rootView, id);
      if (textZhuiContent == null) {
        break missingId;
      }

      id = R.id.text_zhui_time;
      MediumTextView textZhuiTime = ViewBindings.findChildViewById(rootView, id);
      if (textZhuiTime == null) {
        break missingId;
      }

      // Unchecked cast; a root that is not a LinearLayout throws ClassCastException here.
      return new ItemShopCommentBinding((LinearLayout) rootView, hotSearch, hotSearch1,
          imageCommentType, imageIcon, linearZhui, textCommentType, textContent, textShopName,
          textTime, textZhuiContent, textZhuiTime);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
