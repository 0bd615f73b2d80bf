/*
 * Provides typed handles to item_zhaopin1: a FlexboxLayout, one MediumTextView and two
 * BoldTextViews inside a LinearLayout root. Inflation and binding are split, so a caller holding
 * an already inflated view can call bind directly, while inflate creates the tree first. Both
 * paths end in the same id checks and the same NullPointerException for a missing child.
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

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

/**
 * A view binding class for the layout {@code item_zhaopin1.xml}.
 */
public final class ItemZhaopin1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view field with the ID {@code flex_photo}.
   */
  @NonNull
  public final FlexboxLayout flexPhoto;

  /**
   * The view field with the ID {@code text_content}.
   */
  @NonNull
  public final MediumTextView textContent;

  /**
   * The view field with the ID {@code text_money}.
   */
  @NonNull
  public final BoldTextView textMoney;

  /**
   * The view field with the ID {@code text_title}.
   */
  @NonNull
  public final BoldTextView textTitle;

  /**
   * Private: the four children arrive already resolved by bind, in the same order as the fields.
   */
  private ItemZhaopin1Binding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout flexPhoto,
      @NonNull MediumTextView textContent, @NonNull BoldTextView textMoney,
      @NonNull BoldTextView textTitle) {
    this.rootView = rootView;
    this.flexPhoto = flexPhoto;
    this.textContent = textContent;
    this.textMoney = textMoney;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhaopin1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhaopin1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach off applies the root's layout_ attributes using
    // parent's layout params type; the conditional addView then attaches it once.
    View root = inflater.inflate(R.layout.item_zhaopin1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhaopin1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run flex_photo, text_content, text_money, text_title; id tracks the current one for
    // the error path.
    missingId: {
      id = R.id.flex_photo;
      FlexboxLayout flexPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flexPhoto == null) {
        break missingId;
      }

      id = R.id.text_content;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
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

      // textMoney and textTitle are both BoldTextView, so only their positions in this call tell
      // them apart.
      return new ItemZhaopin1Binding((LinearLayout) rootView, flexPhoto, textContent, textMoney,
          textTitle);
    }
    // Example: if flex_photo is found but text_content is not, the second check breaks, id is
    // R.id.text_content, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
