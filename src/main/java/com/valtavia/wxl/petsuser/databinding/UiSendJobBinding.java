/*
 * Holds typed references to the views of the ui_send_job layout, so callers reach them without
 * doing their own lookups. Either inflate method builds the layout and hands its root to bind.
 * bind finds each required child by id and stops at the first one absent, throwing with that id's
 * resource name; otherwise it passes every reference to the private constructor. The noData child
 * is wrapped by UiNoDataBinding.bind, so it is stored as a binding rather than a bare view. All
 * fields are final and set once, at bind time.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class UiSendJobBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type matches the cast in bind, so the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearNo;

  @NonNull
  public final LinearLayout linearYes;

  /**
   * Holds the binding built from the included view, not the view itself. Reach that layout's
   * children through this object.
   */
  @NonNull
  public final UiNoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MediumTextView textCompanyName;

  @NonNull
  public final MediumTextView textEditCompany;

  @NonNull
  public final BoldTextView textRenzheng;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded and every argument
   * is known to be non-null.
   */
  private UiSendJobBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearNo,
      @NonNull LinearLayout linearYes, @NonNull UiNoDataBinding noData,
      @NonNull RecyclerView recyclerList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MediumTextView textCompanyName, @NonNull MediumTextView textEditCompany,
      @NonNull BoldTextView textRenzheng) {
    this.rootView = rootView;
    this.linearNo = linearNo;
    this.linearYes = linearYes;
    this.noData = noData;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.textCompanyName = textCompanyName;
    this.textEditCompany = textEditCompany;
    this.textRenzheng = textRenzheng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSendJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiSendJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, but parent still supplies layout params. Attaching
    // happens by hand below so that bind receives the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.ui_send_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiSendJobBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each break jumps past the constructor call with id still holding the lookup that failed.
    // Order decides the message: if linearNo and refreshLayout are both absent, linearNo is
    // reported.
    missingId: {
      id = R.id.linearNo;
      LinearLayout linearNo = ViewBindings.findChildViewById(rootView, id);
      if (linearNo == null) {
        break missingId;
      }

      id = R.id.linearYes;
      LinearLayout linearYes = ViewBindings.findChildViewById(rootView, id);
      if (linearYes == null) {
        break missingId;
      }

      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested bind never receives null.
      UiNoDataBinding binding_noData = UiNoDataBinding.bind(noData);

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is given a child view instead of the layout root.
      return new UiSendJobBinding((LinearLayout) rootView, linearNo, linearYes, binding_noData,
          recyclerList, refreshLayout, textCompanyName, textEditCompany, textRenzheng);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
