/*
 * Binds the item_collection_jianli layout, rooted at a RelativeLayout, to ten typed child views,
 * among them a SwipeMenuLayout, a FlexboxLayout, a BGAImageView and two nested LinearLayouts.
 * inflate builds the tree and passes it to bind, and bind can also wrap a tree inflated elsewhere.
 * bind resolves the ids in field order and builds the binding only when all ten views are present,
 * so every public field is non-null; otherwise the first missing id is reported in an exception.
 * Only the presence and type of each view are checked, not how the views are nested under the
 * root.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.google.android.flexbox.FlexboxLayout;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemCollectionJianliBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout delLayout;

  @NonNull
  public final FlexboxLayout flexPhoto;

  @NonNull
  public final BGAImageView imageHead;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final MediumTextView textCompanyName;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textDistance;

  @NonNull
  public final BoldTextView textMoney;

  @NonNull
  public final BoldTextView textTitle;

  private ItemCollectionJianliBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout delLayout, @NonNull FlexboxLayout flexPhoto,
      @NonNull BGAImageView imageHead, @NonNull LinearLayout itemLayout,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull MediumTextView textCompanyName,
      @NonNull MediumTextView textContent, @NonNull MediumTextView textDistance,
      @NonNull BoldTextView textMoney, @NonNull BoldTextView textTitle) {
    this.rootView = rootView;
    this.delLayout = delLayout;
    this.flexPhoto = flexPhoto;
    this.imageHead = imageHead;
    this.itemLayout = itemLayout;
    this.swipeMenuLayout = swipeMenuLayout;
    this.textCompanyName = textCompanyName;
    this.textContent = textContent;
    this.textDistance = textDistance;
    this.textMoney = textMoney;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionJianliBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a parent, for callers that add it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionJianliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than by the inflater, and true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_collection_jianli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionJianliBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.del_layout;
      LinearLayout delLayout = ViewBindings.findChildViewById(rootView, id);
      if (delLayout == null) {
        break missingId;
      }

      id = R.id.flex_photo;
      // A view under flex_photo that is not a FlexboxLayout fails with ClassCastException at this
      // assignment rather than with the missing-view exception.
      FlexboxLayout flexPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flexPhoto == null) {
        break missingId;
      }

      id = R.id.image_head;
      BGAImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      // This id and the swipeMenuLayout id are camel-case names in R.id, unlike the snake-case ids
      // around them, so the layout must use those exact names.
      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.swipeMenuLayout;
      SwipeMenuLayout swipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      id = R.id.text_company_name;
      MediumTextView textCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyName == null) {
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

      id = R.id.text_money;
      BoldTextView textMoney = ViewBindings.findChildViewById(rootView, id);
      if (textMoney == null) {
        break missingId;
      }

      id = R.id.text_title;
      BoldTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the layout's root element to
      // be a RelativeLayout.
      return new ItemCollectionJianliBinding((RelativeLayout) rootView, delLayout, flexPhoto,
          imageHead, itemLayout, swipeMenuLayout, textCompanyName, textContent, textDistance,
          textMoney, textTitle);
    }
    // For a layout without text_money, the eight lookups before it succeed, id holds
    // R.id.text_money, and the message ends with id/text_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
