/*
 * Gives typed access to the views of the item_jianli layout: a RelativeLayout root holding two
 * FlexboxLayouts, two ImageViews, a BGAImageView and five text views. Either inflate the layout
 * through inflate, which hands the new root to bind, or call bind on a view already inflated from
 * item_jianli. bind looks up each child id in a fixed order. It either returns a binding whose
 * every field is non-null or throws, naming the first id it could not find.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ItemJianliBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout flexJingli;

  @NonNull
  public final FlexboxLayout flexPhoto;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final BGAImageView imageHead;

  @NonNull
  public final ImageView imageSex;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textJingli;

  @NonNull
  public final MediumTextView textMoney;

  @NonNull
  public final HeavyTextView textUserName;

  @NonNull
  public final MediumTextView textXueli;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private ItemJianliBinding(@NonNull RelativeLayout rootView, @NonNull FlexboxLayout flexJingli,
      @NonNull FlexboxLayout flexPhoto, @NonNull ImageView imageDelete,
      @NonNull BGAImageView imageHead, @NonNull ImageView imageSex,
      @NonNull MediumTextView textContent, @NonNull MediumTextView textJingli,
      @NonNull MediumTextView textMoney, @NonNull HeavyTextView textUserName,
      @NonNull MediumTextView textXueli) {
    this.rootView = rootView;
    this.flexJingli = flexJingli;
    this.flexPhoto = flexPhoto;
    this.imageDelete = imageDelete;
    this.imageHead = imageHead;
    this.imageSex = imageSex;
    this.textContent = textContent;
    this.textJingli = textJingli;
    this.textMoney = textMoney;
    this.textUserName = textUserName;
    this.textXueli = textXueli;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJianliBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJianliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here, so inflate returns the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params. When attachToParent is
    // true, the root is added afterwards, so parent must be non-null then or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_jianli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJianliBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so on a break it holds exactly the id that failed. If
    // flex_photo is absent, the lookups stop there and image_delete is never searched.
    missingId: {
      id = R.id.flex_jingli;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view carries the id.
      FlexboxLayout flexJingli = ViewBindings.findChildViewById(rootView, id);
      if (flexJingli == null) {
        break missingId;
      }

      id = R.id.flex_photo;
      FlexboxLayout flexPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flexPhoto == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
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

      id = R.id.text_content;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_jingli;
      MediumTextView textJingli = ViewBindings.findChildViewById(rootView, id);
      if (textJingli == null) {
        break missingId;
      }

      id = R.id.text_money;
      MediumTextView textMoney = ViewBindings.findChildViewById(rootView, id);
      if (textMoney == null) {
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

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout,
      // for example a view inflated from another layout.
      return new ItemJianliBinding((RelativeLayout) rootView, flexJingli, flexPhoto, imageDelete,
          imageHead, imageSex, textContent, textJingli, textMoney, textUserName, textXueli);
    }
    // getResourceName returns the name in package:type/entry form, so a missing text_xueli yields
    // a message ending in :id/text_xueli.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
