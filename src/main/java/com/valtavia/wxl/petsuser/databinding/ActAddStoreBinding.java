/*
 * View binding for the act_add_store layout. It inflates the layout and holds typed references to
 * its root LinearLayout and thirteen child views, so callers use fields instead of repeated
 * findViewById calls. inflate creates the view tree and passes it to bind, which looks up each
 * required child by id. bind then either builds the binding or throws, naming the first id it
 * could not find. The fields are final and set once in the private constructor, so a binding
 * always reflects the tree it was bound to.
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
import com.wt.weiutils.assets.MediumEditView;
import com.wt.weiutils.assets.MediumTextView;

public final class ActAddStoreBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is the same view bind was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumEditView editStoreContent;

  @NonNull
  public final MediumEditView editStoreMobile;

  @NonNull
  public final MediumEditView editStoreName;

  @NonNull
  public final MediumEditView editStoreRange;

  @NonNull
  public final FlexboxLayout flexPhoto;

  @NonNull
  public final MediumTextView textCity;

  @NonNull
  public final MediumTextView textCount;

  @NonNull
  public final MediumTextView textRefuseReason;

  @NonNull
  public final MediumEditView textStartTime;

  @NonNull
  public final BoldTextView textStaus;

  @NonNull
  public final MediumEditView textStoreAddress;

  @NonNull
  public final MediumTextView textStoreType;

  @NonNull
  public final MediumTextView textSubmit;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. None of the
   * arguments can be null.
   */
  private ActAddStoreBinding(@NonNull LinearLayout rootView,
      @NonNull MediumEditView editStoreContent, @NonNull MediumEditView editStoreMobile,
      @NonNull MediumEditView editStoreName, @NonNull MediumEditView editStoreRange,
      @NonNull FlexboxLayout flexPhoto, @NonNull MediumTextView textCity,
      @NonNull MediumTextView textCount, @NonNull MediumTextView textRefuseReason,
      @NonNull MediumEditView textStartTime, @NonNull BoldTextView textStaus,
      @NonNull MediumEditView textStoreAddress, @NonNull MediumTextView textStoreType,
      @NonNull MediumTextView textSubmit) {
    this.rootView = rootView;
    this.editStoreContent = editStoreContent;
    this.editStoreMobile = editStoreMobile;
    this.editStoreName = editStoreName;
    this.editStoreRange = editStoreRange;
    this.flexPhoto = flexPhoto;
    this.textCity = textCity;
    this.textCount = textCount;
    this.textRefuseReason = textRefuseReason;
    this.textStartTime = textStartTime;
    this.textStaus = textStaus;
    this.textStoreAddress = textStoreAddress;
    this.textStoreType = textStoreType;
    this.textSubmit = textSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent is used only to build the
    // root's layout params, and the explicit addView below does the attaching. If attachToParent
    // is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_add_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. When a break leaves the labeled block, id
    // still holds the view that was missing, and reaching the return means all thirteen were
    // found.
    missingId: {
      id = R.id.edit_store_content;
      MediumEditView editStoreContent = ViewBindings.findChildViewById(rootView, id);
      if (editStoreContent == null) {
        break missingId;
      }

      id = R.id.edit_store_mobile;
      MediumEditView editStoreMobile = ViewBindings.findChildViewById(rootView, id);
      if (editStoreMobile == null) {
        break missingId;
      }

      id = R.id.edit_store_name;
      MediumEditView editStoreName = ViewBindings.findChildViewById(rootView, id);
      if (editStoreName == null) {
        break missingId;
      }

      id = R.id.edit_store_range;
      MediumEditView editStoreRange = ViewBindings.findChildViewById(rootView, id);
      if (editStoreRange == null) {
        break missingId;
      }

      id = R.id.flex_photo;
      FlexboxLayout flexPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flexPhoto == null) {
        break missingId;
      }

      id = R.id.text_city;
      MediumTextView textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.text_count;
      MediumTextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_refuse_reason;
      MediumTextView textRefuseReason = ViewBindings.findChildViewById(rootView, id);
      if (textRefuseReason == null) {
        break missingId;
      }

      id = R.id.text_start_time;
      MediumEditView textStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textStartTime == null) {
        break missingId;
      }

      id = R.id.text_staus;
      BoldTextView textStaus = ViewBindings.findChildViewById(rootView, id);
      if (textStaus == null) {
        break missingId;
      }

      id = R.id.text_store_address;
      MediumEditView textStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (textStoreAddress == null) {
        break missingId;
      }

      id = R.id.text_store_type;
      MediumTextView textStoreType = ViewBindings.findChildViewById(rootView, id);
      if (textStoreType == null) {
        break missingId;
      }

      id = R.id.text_submit;
      MediumTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. A different root type would
      // throw ClassCastException here.
      return new ActAddStoreBinding((LinearLayout) rootView, editStoreContent, editStoreMobile,
          editStoreName, editStoreRange, flexPhoto, textCity, textCount, textRefuseReason,
          textStartTime, textStaus, textStoreAddress, textStoreType, textSubmit);
    }
    // For example, if text_city is absent, the break happens with id equal to R.id.text_city. The
    // message then ends with that id's full resource name, in the form package:id/text_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
