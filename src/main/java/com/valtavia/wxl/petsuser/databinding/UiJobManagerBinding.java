/*
 * Wraps the ui_job_manager layout and exposes ten public fields for it: nine views and one nested
 * binding for an included empty-state layout. Callers read these fields instead of repeating id
 * lookups. Both inflate overloads end in bind, and bind can also be called directly on a view that
 * was inflated elsewhere. bind finds each view by id under the root and wraps the included view
 * with UiNoDataBinding. It then either returns a fully populated instance or throws, naming the
 * first id it could not find. An instance holds nothing except these references.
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
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class UiJobManagerBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the root to LinearLayout only after every lookup has
   * succeeded, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final LinearLayout linearNo;

  @NonNull
  public final LinearLayout linearYes;

  /**
   * This field holds a binding, not a raw view, so the included layout's own image and text views
   * are reached through it.
   */
  @NonNull
  public final UiNoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeTui;

  @NonNull
  public final MediumTextView textCompanyName;

  @NonNull
  public final MediumTextView textEditCompany;

  @NonNull
  public final BoldTextView textRenzheng;

  /**
   * The constructor is private, so instances come only from bind, and bind passes only references
   * it has already checked for null.
   */
  private UiJobManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCheck,
      @NonNull LinearLayout linearNo, @NonNull LinearLayout linearYes,
      @NonNull UiNoDataBinding noData, @NonNull RecyclerView recyclerList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeTui,
      @NonNull MediumTextView textCompanyName, @NonNull MediumTextView textEditCompany,
      @NonNull BoldTextView textRenzheng) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.linearNo = linearNo;
    this.linearYes = linearYes;
    this.noData = noData;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.relativeTui = relativeTui;
    this.textCompanyName = textCompanyName;
    this.textEditCompany = textEditCompany;
    this.textRenzheng = textRenzheng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent, so the root's layout_ attributes do not become LayoutParams until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static UiJobManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiJobManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attaching is false here,
    // so the call returns the layout root that bind needs rather than the parent, and the addView
    // below does the attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.ui_job_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiJobManagerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Each step sets id before its lookup, so after a break, id still holds the id that failed.
    // Views are checked in this order, and only the first missing one is reported.
    missingId: {
      id = R.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.linear_no;
      LinearLayout linearNo = ViewBindings.findChildViewById(rootView, id);
      if (linearNo == null) {
        break missingId;
      }

      id = R.id.linear_yes;
      LinearLayout linearYes = ViewBindings.findChildViewById(rootView, id);
      if (linearYes == null) {
        break missingId;
      }

      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // UiNoDataBinding.bind checks the included layout's own children and throws its own message
      // if one is absent, before the remaining lookups here run.
      UiNoDataBinding binding_noData = UiNoDataBinding.bind(noData);

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relative_tui;
      RelativeLayout relativeTui = ViewBindings.findChildViewById(rootView, id);
      if (relativeTui == null) {
        break missingId;
      }

      id = R.id.text_company_name;
      MediumTextView textCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyName == null) {
        break missingId;
      }

      id = R.id.text_edit_company;
      MediumTextView textEditCompany = ViewBindings.findChildViewById(rootView, id);
      if (textEditCompany == null) {
        break missingId;
      }

      id = R.id.text_renzheng;
      BoldTextView textRenzheng = ViewBindings.findChildViewById(rootView, id);
      if (textRenzheng == null) {
        break missingId;
      }

      // Execution reaches this line only when every lookup above found its view.
      return new UiJobManagerBinding((LinearLayout) rootView, imageCheck, linearNo, linearYes,
          binding_noData, recyclerList, refreshLayout, relativeTui, textCompanyName,
          textEditCompany, textRenzheng);
    }
    // For example, if text_company_name is absent, id is R.id.text_company_name and the message
    // ends with that id's full resource name in package:id/text_company_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
