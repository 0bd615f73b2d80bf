/*
 * Binds the ui_main_map layout: an edit field, a back image, two separate RecyclerViews, a
 * SmartRefreshLayout, two RelativeLayouts and a status text under a LinearLayout root. inflate
 * creates the hierarchy without attaching it through the inflater, optionally adds it to a parent,
 * then calls bind. bind resolves the eight views in a fixed order and stops at the first absent
 * one, throwing with its resource name. Otherwise it returns an instance whose fields are all
 * non-null and never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wt.weiutils.assets.MediumTextView;
import com.wt.weiutils.assets.RegularEditView;

public final class UiMainMapBinding implements ViewBinding {
  /**
   * getRoot returns this. bind supplies it by casting the view passed in, so the layout's top
   * element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularEditView editKeyword;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RecyclerView recyclerAddress;

  /**
   * This is a second RecyclerView with its own id, separate from recyclerAddress; each field holds
   * a different view.
   */
  @NonNull
  public final RecyclerView recyclerAddress1;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeHead;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final MediumTextView textStatusType;

  /**
   * The constructor is private, so only bind creates instances, after confirming every view
   * exists.
   */
  private UiMainMapBinding(@NonNull LinearLayout rootView, @NonNull RegularEditView editKeyword,
      @NonNull ImageView imageBack, @NonNull RecyclerView recyclerAddress,
      @NonNull RecyclerView recyclerAddress1, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeHead, @NonNull RelativeLayout relativeTop,
      @NonNull MediumTextView textStatusType) {
    this.rootView = rootView;
    this.editKeyword = editKeyword;
    this.imageBack = imageBack;
    this.recyclerAddress = recyclerAddress;
    this.recyclerAddress1 = recyclerAddress1;
    this.refreshLayout = refreshLayout;
    this.relativeHead = relativeHead;
    this.relativeTop = relativeTop;
    this.textStatusType = textStatusType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiMainMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied as LayoutParams at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiMainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root for bind. The parent still
    // provides LayoutParams, and the addView below attaches the root only when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.ui_main_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiMainMapBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Each id is written before its lookup, so after a break, id identifies the absent view. Only
    // the first absent view, in this order, is ever reported.
    missingId: {
      id = R.id.edit_keyword;
      RegularEditView editKeyword = ViewBindings.findChildViewById(rootView, id);
      if (editKeyword == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.recycler_address;
      RecyclerView recyclerAddress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddress == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake-case ids around it. Lookups match the layout's ids
      // exactly, so renaming either side makes this step fail.
      id = R.id.recyclerAddress1;
      RecyclerView recyclerAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddress1 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relative_head;
      RelativeLayout relativeHead = ViewBindings.findChildViewById(rootView, id);
      if (relativeHead == null) {
        break missingId;
      }

      id = R.id.relative_top;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.text_status_type;
      MediumTextView textStatusType = ViewBindings.findChildViewById(rootView, id);
      if (textStatusType == null) {
        break missingId;
      }

      // Execution gets here only when all eight lookups succeeded.
      return new UiMainMapBinding((LinearLayout) rootView, editKeyword, imageBack, recyclerAddress,
          recyclerAddress1, refreshLayout, relativeHead, relativeTop, textStatusType);
    }
    // For example, if relative_head is absent, id is R.id.relative_head and the exception message
    // ends with its full name in package:id/relative_head form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
