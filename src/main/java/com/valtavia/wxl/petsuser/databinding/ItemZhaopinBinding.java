/*
 * Holds typed references to the seven required child views of one inflated item_zhaopin layout, so
 * callers read fields instead of repeating lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each child by ID in a fixed order and then either builds
 * the instance or throws, naming the first ID it could not find. The root must be a LinearLayout,
 * and each field is set once in the constructor.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemZhaopinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the flex container is held here, and bind looks up none of its children.
   */
  @NonNull
  public final FlexboxLayout flexPhoto;

  /**
   * Typed as the photo picker library's BGAImageView. If the layout declares another class under
   * this ID, the assignment in bind fails with a ClassCastException, not the missing-view
   * exception.
   */
  @NonNull
  public final BGAImageView imageHead;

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

  private ItemZhaopinBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout flexPhoto,
      @NonNull BGAImageView imageHead, @NonNull MediumTextView textCompanyName,
      @NonNull MediumTextView textContent, @NonNull MediumTextView textDistance,
      @NonNull BoldTextView textMoney, @NonNull BoldTextView textTitle) {
    this.rootView = rootView;
    this.flexPhoto = flexPhoto;
    this.imageHead = imageHead;
    this.textCompanyName = textCompanyName;
    this.textContent = textContent;
    this.textDistance = textDistance;
    this.textMoney = textMoney;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhaopinBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so layout_* attributes on the layout's root element are
    // not applied until a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhaopinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it supplies layout params without adding the
    // view; the add is done separately below. Passing attachToParent true needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_zhaopin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhaopinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just tried,
    // so the message below names the first missing view in check order. Example: if flex_photo and
    // image_head are found but text_company_name is not, id is R.id.text_company_name at the
    // break.
    missingId: {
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

      // Reached only when all seven lookups returned non-null. The cast throws if the root is not
      // a LinearLayout.
      return new ItemZhaopinBinding((LinearLayout) rootView, flexPhoto, imageHead,
          textCompanyName, textContent, textDistance, textMoney, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
