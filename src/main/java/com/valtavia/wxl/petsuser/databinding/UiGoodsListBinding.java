/*
 * Connects the ui_goods_list layout to typed fields. inflate builds the tree and hands its root to
 * bind, which finds each required view and builds the object through the private constructor, or
 * else throws naming the first ID it could not find. Two fields differ from a plain lookup:
 * linearAll is the root itself, and noData wraps an included layout in its own UiNoDataBinding.
 * Every text field uses the com.wt.weiutils.assets widget classes.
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
import com.wt.weiutils.assets.RegularEditView;

public final class UiGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularEditView editSearch;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imagePrice;

  /**
   * Always the same object as getRoot() returns, because bind assigns the root to this field
   * instead of searching for it.
   */
  @NonNull
  public final LinearLayout linearAll;

  @NonNull
  public final LinearLayout linearForumSearch;

  @NonNull
  public final LinearLayout linearPrice;

  /**
   * Holds a nested binding object rather than a raw View, so the included layout's views are
   * reached through its fields.
   */
  @NonNull
  public final UiNoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final BoldTextView textPrice;

  @NonNull
  public final BoldTextView textSale;

  @NonNull
  public final MediumTextView textStatusType;

  @NonNull
  public final BoldTextView textStore;

  @NonNull
  public final BoldTextView textZonghe;

  /**
   * Only bind calls this, and it passes the same object as both rootView and linearAll.
   */
  private UiGoodsListBinding(@NonNull LinearLayout rootView, @NonNull RegularEditView editSearch,
      @NonNull ImageView imageBack, @NonNull ImageView imagePrice, @NonNull LinearLayout linearAll,
      @NonNull LinearLayout linearForumSearch, @NonNull LinearLayout linearPrice,
      @NonNull UiNoDataBinding noData, @NonNull RecyclerView recyclerList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeTop,
      @NonNull BoldTextView textPrice, @NonNull BoldTextView textSale,
      @NonNull MediumTextView textStatusType, @NonNull BoldTextView textStore,
      @NonNull BoldTextView textZonghe) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imageBack = imageBack;
    this.imagePrice = imagePrice;
    this.linearAll = linearAll;
    this.linearForumSearch = linearForumSearch;
    this.linearPrice = linearPrice;
    this.noData = noData;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.relativeTop = relativeTop;
    this.textPrice = textPrice;
    this.textSale = textSale;
    this.textStatusType = textStatusType;
    this.textStore = textStore;
    this.textZonghe = textZonghe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params; the caller adds getRoot() to
    // the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout root that bind casts to
    // LinearLayout. With true it would return parent instead.
    View root = inflater.inflate(R.layout.ui_goods_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById skips the root, so the root view is taken directly from rootView rather than
   * looked up. The first null result ends the search and leads to the exception below.
   */
  @NonNull
  public static UiGoodsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_search;
      RegularEditView editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imagePrice;
      ImageView imagePrice = ViewBindings.findChildViewById(rootView, id);
      if (imagePrice == null) {
        break missingId;
      }

      // No ID check here: the root is cast straight to LinearLayout. A root of any other class
      // therefore throws ClassCastException at this point, before the later lookups run.
      LinearLayout linearAll = (LinearLayout) rootView;

      id = R.id.linear_forum_search;
      LinearLayout linearForumSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearForumSearch == null) {
        break missingId;
      }

      id = R.id.linear_price;
      LinearLayout linearPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearPrice == null) {
        break missingId;
      }

      id = R.id.noData;
      // The include is first found as a plain View by the ID on its include tag. If it is absent,
      // noData is reported missing before UiNoDataBinding is involved at all.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Any exception from UiNoDataBinding.bind propagates from here, before recycler_list and the
      // later IDs are checked.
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

      // This ID belongs to com.valtavia.library's resources, so the layout must use that module's ID.
      id = com.valtavia.library.R.id.relative_top;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.text_price;
      BoldTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textSale;
      BoldTextView textSale = ViewBindings.findChildViewById(rootView, id);
      if (textSale == null) {
        break missingId;
      }

      id = R.id.text_status_type;
      MediumTextView textStatusType = ViewBindings.findChildViewById(rootView, id);
      if (textStatusType == null) {
        break missingId;
      }

      id = R.id.textStore;
      BoldTextView textStore = ViewBindings.findChildViewById(rootView, id);
      if (textStore == null) {
        break missingId;
      }

      id = R.id.textZonghe;
      BoldTextView textZonghe = ViewBindings.findChildViewById(rootView, id);
      if (textZonghe == null) {
        break missingId;
      }

      return new UiGoodsListBinding((LinearLayout) rootView, editSearch, imageBack, imagePrice,
          linearAll, linearForumSearch, linearPrice, binding_noData, recyclerList, refreshLayout,
          relativeTop, textPrice, textSale, textStatusType, textStore, textZonghe);
    }
    // id still holds the ID that failed, so the message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
