/*
 * Binds the fragment_zhaopin layout to final references for its root LinearLayout and sixteen
 * children. Fifteen are plain views; noData is a nested UiNoDataBinding for an included layout.
 * The inflate overloads create the tree and call bind. bind resolves each id in a fixed order,
 * wraps the noData view in its own binding as soon as that view is found, and builds the instance
 * only when every lookup succeeds. The first id not found is reported by resource name in a
 * NullPointerException.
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

import com.valtavia.wxl.petsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class FragmentZhaopinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final LinearLayout linearJianli;

  @NonNull
  public final LinearLayout linearNo;

  @NonNull
  public final LinearLayout linearYes;

  /**
   * Holds a binding, not a View. Children of the included layout are reached through this object,
   * and its root is the view found under the noData id.
   */
  @NonNull
  public final UiNoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RecyclerView recyclerType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MediumTextView textAdd;

  @NonNull
  public final MediumTextView textAddJianli;

  @NonNull
  public final MediumTextView textCompanyName;

  @NonNull
  public final MediumTextView textEditCompany;

  @NonNull
  public final MediumTextView textQuyu;

  @NonNull
  public final BoldTextView textRenzheng;

  @NonNull
  public final MediumTextView textType;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the call in
   * bind, and imageBack and imageSearch, for example, share a type and would compile if swapped.
   */
  private FragmentZhaopinBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBack,
      @NonNull ImageView imageSearch, @NonNull LinearLayout linearJianli,
      @NonNull LinearLayout linearNo, @NonNull LinearLayout linearYes, @NonNull UiNoDataBinding noData,
      @NonNull RecyclerView recyclerList, @NonNull RecyclerView recyclerType,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MediumTextView textAdd,
      @NonNull MediumTextView textAddJianli, @NonNull MediumTextView textCompanyName,
      @NonNull MediumTextView textEditCompany, @NonNull MediumTextView textQuyu,
      @NonNull BoldTextView textRenzheng, @NonNull MediumTextView textType) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageSearch = imageSearch;
    this.linearJianli = linearJianli;
    this.linearNo = linearNo;
    this.linearYes = linearYes;
    this.noData = noData;
    this.recyclerList = recyclerList;
    this.recyclerType = recyclerType;
    this.refreshLayout = refreshLayout;
    this.textAdd = textAdd;
    this.textAddJianli = textAddJianli;
    this.textCompanyName = textCompanyName;
    this.textEditCompany = textEditCompany;
    this.textQuyu = textQuyu;
    this.textRenzheng = textRenzheng;
    this.textType = textType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhaopinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhaopinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root, not the parent. The root is then
    // added by hand below.
    View root = inflater.inflate(R.layout.fragment_zhaopin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhaopinBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the error path can name the view that was absent.
    int id;
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_search;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.linear_jianli;
      LinearLayout linearJianli = ViewBindings.findChildViewById(rootView, id);
      if (linearJianli == null) {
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
      // Looked up as a plain View, because the include tag gives the included layout's root this
      // id.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Binding the include right after it is found lets the constructor take a ready
      // UiNoDataBinding. The lookups after it continue in the outer tree.
      UiNoDataBinding binding_noData = UiNoDataBinding.bind(noData);

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.recycler_type;
      RecyclerView recyclerType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerType == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.textAdd;
      MediumTextView textAdd = ViewBindings.findChildViewById(rootView, id);
      if (textAdd == null) {
        break missingId;
      }

      id = R.id.text_add_jianli;
      MediumTextView textAddJianli = ViewBindings.findChildViewById(rootView, id);
      if (textAddJianli == null) {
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

      id = R.id.text_quyu;
      MediumTextView textQuyu = ViewBindings.findChildViewById(rootView, id);
      if (textQuyu == null) {
        break missingId;
      }

      id = R.id.text_renzheng;
      BoldTextView textRenzheng = ViewBindings.findChildViewById(rootView, id);
      if (textRenzheng == null) {
        break missingId;
      }

      id = R.id.text_type;
      MediumTextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout. binding_noData is
      // passed in place of the raw noData view.
      return new FragmentZhaopinBinding((LinearLayout) rootView, imageBack, imageSearch,
          linearJianli, linearNo, linearYes, binding_noData, recyclerList, recyclerType,
          refreshLayout, textAdd, textAddJianli, textCompanyName, textEditCompany, textQuyu,
          textRenzheng, textType);
    }
    // Reached only through a break. For example, if recycler_type is missing, id is
    // R.id.recycler_type, and refreshLayout and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
