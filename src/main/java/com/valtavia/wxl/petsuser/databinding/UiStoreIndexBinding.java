/*
 * Binds the ui_store_index layout: its ten child views are found once and exposed as public final
 * fields, with a LinearLayout root returned by getRoot. The inflate overloads build the layout and
 * hand the root to bind. bind checks each id in order and builds the object only if all ten are
 * present; otherwise it throws, naming the first absent id.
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

import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;
import com.stx.xhb.androidx.XBanner;

public final class UiStoreIndexBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout's outer element to be a LinearLayout; any other type
   * throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGAImageView imageHead;

  /**
   * Every text field here uses the com.valtavia.library.weight.font MediumTextView, a different
   * class from the one of the same simple name in com.wt.weiutils.assets, so the layout must
   * declare this one or the lookup's cast fails.
   */
  @NonNull
  public final MediumTextView textAddress;

  @NonNull
  public final MediumTextView textCode;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textEmail;

  @NonNull
  public final MediumTextView textMobile;

  @NonNull
  public final MediumTextView textName;

  @NonNull
  public final MediumTextView textShopName;

  @NonNull
  public final MediumTextView textUserMobile;

  @NonNull
  public final XBanner xbanner;

  private UiStoreIndexBinding(@NonNull LinearLayout rootView, @NonNull BGAImageView imageHead,
      @NonNull MediumTextView textAddress, @NonNull MediumTextView textCode,
      @NonNull MediumTextView textContent, @NonNull MediumTextView textEmail,
      @NonNull MediumTextView textMobile, @NonNull MediumTextView textName,
      @NonNull MediumTextView textShopName, @NonNull MediumTextView textUserMobile,
      @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.textAddress = textAddress;
    this.textCode = textCode;
    this.textContent = textContent;
    this.textEmail = textEmail;
    this.textMobile = textMobile;
    this.textName = textName;
    this.textShopName = textShopName;
    this.textUserMobile = textUserMobile;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiStoreIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiStoreIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs,
    // rather than parent; when attachToParent is true, addView attaches it and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.ui_store_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiStoreIndexBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The block's only normal exit is the return; a break skips it, leaving id at the lookup that
    // failed. Example: with textEmail missing, image_head through textContent succeed and id is
    // R.id.textEmail when control reaches the lines after the block.
    missingId: {
      id = R.id.image_head;
      BGAImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.textAddress;
      MediumTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textCode;
      MediumTextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.textContent;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textEmail;
      MediumTextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textMobile;
      MediumTextView textMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.textName;
      MediumTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textShopName;
      MediumTextView textShopName = ViewBindings.findChildViewById(rootView, id);
      if (textShopName == null) {
        break missingId;
      }

      id = R.id.textUserMobile;
      MediumTextView textUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (textUserMobile == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new UiStoreIndexBinding((LinearLayout) rootView, imageHead, textAddress, textCode,
          textContent, textEmail, textMobile, textName, textShopName, textUserMobile, xbanner);
    }
    // Turns the failed id into its package:type/entry name so the message names the absent view,
    // ending in id/textEmail for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
