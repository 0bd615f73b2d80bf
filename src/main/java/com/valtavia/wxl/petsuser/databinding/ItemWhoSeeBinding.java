/*
 * Binds the item_who_see layout, whose root is a RelativeLayout, to eleven typed child references:
 * two FlexboxLayouts, a BGAImageView, an ImageView, a LinearLayout and six text views. bind walks
 * the ids one by one in field order and keeps the current id in a local. It either builds the
 * binding from all eleven views or throws, naming the first one absent. inflate only produces the
 * view tree and delegates to bind, so both paths share the same checks.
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
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.HeavyTextView;
import com.wt.weiutils.assets.MediumTextView;

/**
 * A view binding class for the layout {@code item_who_see.xml}.
 */
public final class ItemWhoSeeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; getRoot returns it with that type,
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view field with the ID {@code flex_jingli}.
   */
  @NonNull
  public final FlexboxLayout flexJingli;

  /**
   * The view field with the ID {@code flex_photo}.
   */
  @NonNull
  public final FlexboxLayout flexPhoto;

  /**
   * The view field with the ID {@code image_head}.
   */
  @NonNull
  public final BGAImageView imageHead;

  /**
   * The view field with the ID {@code image_sex}.
   */
  @NonNull
  public final ImageView imageSex;

  /**
   * The view field with the ID {@code linearJob}.
   */
  @NonNull
  public final LinearLayout linearJob;

  /**
   * The view field with the ID {@code text_content}.
   */
  @NonNull
  public final MediumTextView textContent;

  /**
   * The view field with the ID {@code text_jingli}.
   */
  @NonNull
  public final MediumTextView textJingli;

  /**
   * The view field with the ID {@code text_money}.
   */
  @NonNull
  public final MediumTextView textMoney;

  /**
   * The view field with the ID {@code text_user_name}.
   */
  @NonNull
  public final HeavyTextView textUserName;

  /**
   * The view field with the ID {@code textWorkName}.
   */
  @NonNull
  public final BoldTextView textWorkName;

  /**
   * The view field with the ID {@code text_xueli}.
   */
  @NonNull
  public final MediumTextView textXueli;

  /**
   * Private: instances come only from bind, which passes every argument after a non-null check, so
   * the public fields can be used without null tests.
   */
  private ItemWhoSeeBinding(@NonNull RelativeLayout rootView, @NonNull FlexboxLayout flexJingli,
      @NonNull FlexboxLayout flexPhoto, @NonNull BGAImageView imageHead,
      @NonNull ImageView imageSex, @NonNull LinearLayout linearJob,
      @NonNull MediumTextView textContent, @NonNull MediumTextView textJingli,
      @NonNull MediumTextView textMoney, @NonNull HeavyTextView textUserName,
      @NonNull BoldTextView textWorkName, @NonNull MediumTextView textXueli) {
    this.rootView = rootView;
    this.flexJingli = flexJingli;
    this.flexPhoto = flexPhoto;
    this.imageHead = imageHead;
    this.imageSex = imageSex;
    this.linearJob = linearJob;
    this.textContent = textContent;
    this.textJingli = textJingli;
    this.textMoney = textMoney;
    this.textUserName = textUserName;
    this.textWorkName = textWorkName;
    this.textXueli = textXueli;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhoSeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhoSeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout_ attributes resolve against
    // parent, while the inflater still returns the root rather than parent.
    View root = inflater.inflate(R.layout.item_who_see, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhoSeeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path. Each null lookup breaks out past the
    // return, and the code after the block reports whatever id was assigned last.
    missingId: {
      id = R.id.flex_jingli;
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

      id = R.id.linearJob;
      LinearLayout linearJob = ViewBindings.findChildViewById(rootView, id);
      if (linearJob == null) {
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

      // Ids mix snake_case and camelCase (text_user_name, textWorkName, linearJob). Each lookup
      // uses the R.id name exactly as declared in the layout, so changing a name in the XML means
      // changing it here too.
      id = R.id.textWorkName;
      BoldTextView textWorkName = ViewBindings.findChildViewById(rootView, id);
      if (textWorkName == null) {
        break missingId;
      }

      id = R.id.text_xueli;
      MediumTextView textXueli = ViewBindings.findChildViewById(rootView, id);
      if (textXueli == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The cast to RelativeLayout throws
      // ClassCastException if the view given to bind has another root type.
      return new ItemWhoSeeBinding((RelativeLayout) rootView, flexJingli, flexPhoto, imageHead,
          imageSex, linearJob, textContent, textJingli, textMoney, textUserName, textWorkName,
          textXueli);
    }
    // Example: if image_sex is missing, flex_jingli, flex_photo and image_head were found and id
    // equals R.id.image_sex. The message then reads "Missing required view with ID: " followed by
    // that resource's full name, ending in id/image_sex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
