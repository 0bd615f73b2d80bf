/*
 * Gives typed access to the views of the act_store_detail layout. Both inflate overloads end in
 * bind. bind looks up thirteen required descendants in a fixed order, casts the root to
 * RelativeLayout and passes everything to the private constructor. Every field is final and set
 * once, so a binding never changes after it is built. A layout missing any of these views fails at
 * bind time with an exception, rather than producing a binding with null fields.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.stx.xhb.androidx.XBanner;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;
import com.wt.weiutils.assets.RegularTextView;

public final class ActStoreDetailBinding implements ViewBinding {
  /**
   * The inflated root, private and exposed only through getRoot; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final RegularTextView textAddress;

  /**
   * Despite its text-style name this field holds a WebView, so its content is set through WebView
   * calls rather than setText.
   */
  @NonNull
  public final WebView textContent;

  @NonNull
  public final RegularTextView textDistance;

  @NonNull
  public final RegularTextView textPhone;

  @NonNull
  public final MediumTextView textRange;

  /**
   * Uses the MediumTextView from com.valtavia.library.weight.font, which is a different class from
   * the imported MediumTextView used by textRange and textSendPhone, so the layout must declare
   * each with its matching class.
   */
  @NonNull
  public final com.valtavia.library.weight.font.MediumTextView textRecord;

  @NonNull
  public final MediumTextView textSendPhone;

  @NonNull
  public final BoldTextView textStoreName;

  @NonNull
  public final RegularTextView textStoreType;

  @NonNull
  public final RegularTextView textTime;

  @NonNull
  public final XBanner xbanner;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found.
   */
  private ActStoreDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageBack,
      @NonNull RelativeLayout relativeTop, @NonNull RegularTextView textAddress,
      @NonNull WebView textContent, @NonNull RegularTextView textDistance,
      @NonNull RegularTextView textPhone, @NonNull MediumTextView textRange,
      @NonNull com.valtavia.library.weight.font.MediumTextView textRecord,
      @NonNull MediumTextView textSendPhone, @NonNull BoldTextView textStoreName,
      @NonNull RegularTextView textStoreType, @NonNull RegularTextView textTime,
      @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.relativeTop = relativeTop;
    this.textAddress = textAddress;
    this.textContent = textContent;
    this.textDistance = textDistance;
    this.textPhone = textPhone;
    this.textRange = textRange;
    this.textRecord = textRecord;
    this.textSendPhone = textSendPhone;
    this.textStoreName = textStoreName;
    this.textStoreType = textStoreType;
    this.textTime = textTime;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root into
   * a window or container itself.
   */
  @NonNull
  public static ActStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while giving the inflater false lets it build LayoutParams suited to parent's
    // type without adding the view; adding is left to the branch below.
    View root = inflater.inflate(R.layout.act_store_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStoreDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block, skips the return and lands on the throw, with id
    // still holding the identifier that was not found; reaching the return means all thirteen
    // lookups succeeded.
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      // relative_top is resolved through the library module's R class rather than the app's, so
      // its id is declared in that library's resources.
      id = com.valtavia.library.R.id.relative_top;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.text_address;
      RegularTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_content;
      WebView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_distance;
      RegularTextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_phone;
      RegularTextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_range;
      MediumTextView textRange = ViewBindings.findChildViewById(rootView, id);
      if (textRange == null) {
        break missingId;
      }

      id = R.id.text_record;
      // findChildViewById is generic, so this assignment casts; a view with this id but of another
      // class raises ClassCastException instead of taking the missing-view path.
      com.valtavia.library.weight.font.MediumTextView textRecord = ViewBindings.findChildViewById(rootView, id);
      if (textRecord == null) {
        break missingId;
      }

      id = R.id.text_send_phone;
      MediumTextView textSendPhone = ViewBindings.findChildViewById(rootView, id);
      if (textSendPhone == null) {
        break missingId;
      }

      id = R.id.text_store_name;
      BoldTextView textStoreName = ViewBindings.findChildViewById(rootView, id);
      if (textStoreName == null) {
        break missingId;
      }

      id = R.id.text_store_type;
      RegularTextView textStoreType = ViewBindings.findChildViewById(rootView, id);
      if (textStoreType == null) {
        break missingId;
      }

      id = R.id.text_time;
      RegularTextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // The cast assumes the root element of act_store_detail is a RelativeLayout; any other root
      // type throws ClassCastException here.
      return new ActStoreDetailBinding((RelativeLayout) rootView, imageBack, relativeTop,
          textAddress, textContent, textDistance, textPhone, textRange, textRecord, textSendPhone,
          textStoreName, textStoreType, textTime, xbanner);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing text_time,
    // for example, yields a message ending in id/text_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
