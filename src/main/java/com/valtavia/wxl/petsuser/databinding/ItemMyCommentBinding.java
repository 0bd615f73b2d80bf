/*
 * Gives typed, direct access to fourteen views of the item_my_comment layout under a LinearLayout
 * root, so callers need no id lookups of their own. A binding is made only by bind, either on a
 * view tree that already exists or through inflate, which builds the layout and then passes its
 * root to bind. bind finds every child before it calls the private constructor, so a binding it
 * returns has all fields set. A layout that lacks any of the ids makes bind throw instead of
 * returning. The fields are final, so one binding stays tied to the tree it was built from.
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

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemMyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout hotSearch;

  @NonNull
  public final FlexboxLayout hotSearch1;

  @NonNull
  public final ImageView imageCommentType;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearZhui;

  @NonNull
  public final LinearLayout linearZhuiComment;

  @NonNull
  public final MediumTextView textCommentType;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textGoodsName;

  @NonNull
  public final BoldTextView textShopName;

  @NonNull
  public final MediumTextView textTime;

  @NonNull
  public final MediumTextView textZhuiContent;

  @NonNull
  public final MediumTextView textZhuiTime;

  /**
   * Private, so every instance passes through the null checks in bind; the parameter order must
   * match the call at the end of bind.
   */
  private ItemMyCommentBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout hotSearch,
      @NonNull FlexboxLayout hotSearch1, @NonNull ImageView imageCommentType,
      @NonNull ImageView imageIcon, @NonNull LinearLayout linearDelete,
      @NonNull LinearLayout linearZhui, @NonNull LinearLayout linearZhuiComment,
      @NonNull MediumTextView textCommentType, @NonNull MediumTextView textContent,
      @NonNull MediumTextView textGoodsName, @NonNull BoldTextView textShopName,
      @NonNull MediumTextView textTime, @NonNull MediumTextView textZhuiContent,
      @NonNull MediumTextView textZhuiTime) {
    this.rootView = rootView;
    this.hotSearch = hotSearch;
    this.hotSearch1 = hotSearch1;
    this.imageCommentType = imageCommentType;
    this.imageIcon = imageIcon;
    this.linearDelete = linearDelete;
    this.linearZhui = linearZhui;
    this.linearZhuiComment = linearZhuiComment;
    this.textCommentType = textCommentType;
    this.textContent = textContent;
    this.textGoodsName = textGoodsName;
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

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception comes after the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ItemMyCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported after the block.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found; for example, if image_icon is absent, the first three lookups succeed and the
      // message names image_icon.
      id = R.id.hotSearch;
      FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.hotSearch_1;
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
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.linear_delete;
      LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearDelete == null) {
        break missingId;
      }

      id = R.id.linear_zhui;
      LinearLayout linearZhui = ViewBindings.findChildViewById(rootView, id);
      if (linearZhui == null) {
        break missingId;
      }

      id = R.id.linear_zhui_comment;
      LinearLayout linearZhuiComment = ViewBindings.findChildViewById(rootView, id);
      if (linearZhuiComment == null) {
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

      id = R.id.text_goods_name;
      MediumTextView textGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsName == null) {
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

      // Reached only when all fourteen lookups returned non-null.
      return new ItemMyCommentBinding((LinearLayout) rootView, hotSearch, hotSearch1,
          imageCommentType, imageIcon, linearDelete, linearZhui, linearZhuiComment,
          textCommentType, textContent, textGoodsName, textShopName, textTime, textZhuiContent,
          textZhuiTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
