/*
 * Binds the act_my_jianli layout. inflate inflates it with attachToRoot false, optionally adds the
 * root to a parent, and passes that root to bind. bind looks up 14 descendant views by ID, in the
 * same order as the fields, and returns a binding holding them with the root cast to LinearLayout.
 * The first ID that cannot be found ends the lookups and is reported by resource name in a
 * NullPointerException, so a returned binding holds no null view.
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
import com.wt.weiutils.assets.HeavyTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class ActMyJianliBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to LinearLayout, so a different root type throws
   * ClassCastException once all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexJingli;

  @NonNull
  public final FlexboxLayout flexPhoto;

  @NonNull
  public final BGAImageView imageHead;

  @NonNull
  public final ImageView imageSex;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final LinearLayout linearJianli;

  /**
   * Bound as a LinearLayout: bind casts the view with ID recyclerList to that type, and any other
   * type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout recyclerList;

  @NonNull
  public final MediumTextView textAdd;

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
   * Private, so bind is the only caller. It stores each argument unchanged and adds no checks
   * beyond those bind has made.
   */
  private ActMyJianliBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout flexJingli,
      @NonNull FlexboxLayout flexPhoto, @NonNull BGAImageView imageHead,
      @NonNull ImageView imageSex, @NonNull LinearLayout linearDelete,
      @NonNull LinearLayout linearEdit, @NonNull LinearLayout linearJianli,
      @NonNull LinearLayout recyclerList, @NonNull MediumTextView textAdd,
      @NonNull MediumTextView textContent, @NonNull MediumTextView textJingli,
      @NonNull MediumTextView textMoney, @NonNull HeavyTextView textUserName,
      @NonNull MediumTextView textXueli) {
    this.rootView = rootView;
    this.flexJingli = flexJingli;
    this.flexPhoto = flexPhoto;
    this.imageHead = imageHead;
    this.imageSex = imageSex;
    this.linearDelete = linearDelete;
    this.linearEdit = linearEdit;
    this.linearJianli = linearJianli;
    this.recyclerList = recyclerList;
    this.textAdd = textAdd;
    this.textContent = textContent;
    this.textJingli = textJingli;
    this.textMoney = textMoney;
    this.textUserName = textUserName;
    this.textXueli = textXueli;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a parent and
   * must be added or set as content by the caller.
   */
  @NonNull
  public static ActMyJianliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added through parent.addView.
   */
  @NonNull
  public static ActMyJianliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.act_my_jianli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, not only one built by inflate.
   */
  @NonNull
  public static ActMyJianliBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a lookup breaks out of this block it still holds
    // the missing view's ID for the message below.
    missingId: {
      id = R.id.flex_jingli;
      // The lookup's generic result is cast to the local variable's type, so a view with this ID
      // but of another type throws ClassCastException rather than being reported as missing.
      FlexboxLayout flexJingli = ViewBindings.findChildViewById(rootView, id);
      if (flexJingli == null) {
        break missingId;
      }

      id = R.id.flex_photo;
      FlexboxLayout flexPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flexPhoto == null) {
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

      // IDs here mix underscore names such as linear_delete with camel case names such as
      // linearEdit. Renaming one in the layout means changing the matching R.id reference in this
      // method.
      id = R.id.linear_delete;
      LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearDelete == null) {
        break missingId;
      }

      id = R.id.linearEdit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
        break missingId;
      }

      id = R.id.linear_jianli;
      LinearLayout linearJianli = ViewBindings.findChildViewById(rootView, id);
      if (linearJianli == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      LinearLayout recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.textAdd;
      MediumTextView textAdd = ViewBindings.findChildViewById(rootView, id);
      if (textAdd == null) {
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

      // Reached only when all 14 lookups succeeded; the arguments follow the constructor's
      // parameter order exactly.
      return new ActMyJianliBinding((LinearLayout) rootView, flexJingli, flexPhoto, imageHead,
          imageSex, linearDelete, linearEdit, linearJianli, recyclerList, textAdd, textContent,
          textJingli, textMoney, textUserName, textXueli);
    }
    // The resource name in package:type/entry form makes the message point at the absent layout
    // entry. If several views are missing, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
