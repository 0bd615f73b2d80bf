/*
 * View binding for the act_address_setting layout, whose top view is a SmartRefreshLayout. It
 * inflates the layout and keeps typed references to that root and seven child views. bind looks up
 * each child by id and builds the binding, or throws naming the first missing id. The root is
 * exposed twice, through getRoot() and through the smartRefreshLayout field.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.library.weight.font.RegularEditView;
import com.valtavia.library.weight.font.RegularTextView;
import com.valtavia.wxl.petsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActAddressSettingBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final MediumTextView btnSave;

  @NonNull
  public final ImageView imgDefult;

  /**
   * Same object as rootView, because bind takes it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RegularEditView textAddress;

  @NonNull
  public final RegularEditView textName;

  @NonNull
  public final RegularEditView textPhone;

  @NonNull
  public final RegularTextView textTips;

  @NonNull
  public final RegularTextView textZone;

  private ActAddressSettingBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull MediumTextView btnSave, @NonNull ImageView imgDefult,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RegularEditView textAddress,
      @NonNull RegularEditView textName, @NonNull RegularEditView textPhone,
      @NonNull RegularTextView textTips, @NonNull RegularTextView textZone) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imgDefult = imgDefult;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textAddress = textAddress;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textTips = textTips;
    this.textZone = textZone;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddressSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddressSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and a non-null parent only supplies layout params. addView
    // attaches when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.act_address_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddressSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it names the missing view. The checks
    // stop at the first null, so later views are never searched.
    missingId: {
      id = R.id.btn_save;
      MediumTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.img_defult;
      ImageView imgDefult = ViewBindings.findChildViewById(rootView, id);
      if (imgDefult == null) {
        break missingId;
      }

      // The root is the SmartRefreshLayout itself, so no lookup or null check applies. This cast
      // throws ClassCastException if the layout's top element is another type.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.text_address;
      RegularEditView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_name;
      RegularEditView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_phone;
      RegularEditView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_tips;
      RegularTextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.text_zone;
      RegularTextView textZone = ViewBindings.findChildViewById(rootView, id);
      if (textZone == null) {
        break missingId;
      }

      return new ActAddressSettingBinding((SmartRefreshLayout) rootView, btnSave, imgDefult,
          smartRefreshLayout, textAddress, textName, textPhone, textTips, textZone);
    }
    // Turns the missing id into its full resource name for the message. For example, a missing
    // text_phone yields package:id/text_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
