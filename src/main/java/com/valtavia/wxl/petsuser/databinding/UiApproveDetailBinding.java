/*
 * Gives typed access to the ui_approve_detail view tree: two ImageViews, a LinearLayout, a
 * RecyclerView and four text views under the root. inflate creates the tree and hands it to bind,
 * or a caller passes an existing root to bind directly. bind checks the eight ids in order and
 * stops with a NullPointerException naming the first one absent, so every field of a returned
 * binding is non-null. The fields are final and assigned once in the private constructor.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.library.weight.font.BoldTextView;
import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;

/**
 * Binds ui_approve_detail, whose root is a LinearLayout. Its text views come from
 * com.valtavia.library.weight.font, not from the com.wt.weiutils.assets classes used by
 * UiAfterDetailBinding.
 */
public final class UiApproveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final LinearLayout linearNo;

  /**
   * This class sets no adapter or layout manager on recyclerImage; those must come from the code
   * that uses the binding or from the layout itself.
   */
  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final MediumTextView textRemark;

  /**
   * textStatus is the only BoldTextView in this binding, and it comes from the same font package
   * as the MediumTextView fields.
   */
  @NonNull
  public final BoldTextView textStatus;

  @NonNull
  public final MediumTextView textTime;

  @NonNull
  public final MediumTextView textTitle;

  /**
   * Three MediumTextView parameters and two ImageView parameters share a type each. Reordering the
   * arguments in bind would still compile but would bind views to the wrong fields.
   */
  private UiApproveDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBg,
      @NonNull ImageView imageStatus, @NonNull LinearLayout linearNo,
      @NonNull RecyclerView recyclerImage, @NonNull MediumTextView textRemark,
      @NonNull BoldTextView textStatus, @NonNull MediumTextView textTime,
      @NonNull MediumTextView textTitle) {
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.imageStatus = imageStatus;
    this.linearNo = linearNo;
    this.recyclerImage = recyclerImage;
    this.textRemark = textRemark;
    this.textStatus = textStatus;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiApproveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiApproveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_approve_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiApproveDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups go in field order. If imageStatus and textTitle were both missing, the exception
      // would name imageStatus, and textTitle would never be searched for.
      id = R.id.imageBg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.imageStatus;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.linearNo;
      LinearLayout linearNo = ViewBindings.findChildViewById(rootView, id);
      if (linearNo == null) {
        break missingId;
      }

      id = R.id.recyclerImage;
      RecyclerView recyclerImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImage == null) {
        break missingId;
      }

      id = R.id.textRemark;
      MediumTextView textRemark = ViewBindings.findChildViewById(rootView, id);
      if (textRemark == null) {
        break missingId;
      }

      id = R.id.textStatus;
      BoldTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textTime;
      MediumTextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTitle;
      MediumTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout is reached only after all eight children were found,
      // so a wrong root class shows up as a ClassCastException here.
      return new UiApproveDetailBinding((LinearLayout) rootView, imageBg, imageStatus, linearNo,
          recyclerImage, textRemark, textStatus, textTime, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
