/*
 * Binds the ui_search_forum layout to typed fields. inflate produces the root, and bind resolves
 * eight children by id, wraps one of them in UiNoDataBinding and builds the holder. The linearAll
 * field is not looked up at all but is the root itself, so it and getRoot return the same object.
 * Lookups follow field order and stop at the first missing id, which bind reports by name in the
 * exception.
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

public final class UiSearchForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularEditView editSearch;

  @NonNull
  public final ImageView imageBack;

  /**
   * Same object as rootView; bind sets it from the root rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout linearAll;

  @NonNull
  public final LinearLayout linearForumSearch;

  @NonNull
  public final UiNoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final MediumTextView textStatusType;

  /**
   * Private, so only bind creates instances. rootView and linearAll receive the same view.
   */
  private UiSearchForumBinding(@NonNull LinearLayout rootView,
      @NonNull RegularEditView editSearch, @NonNull ImageView imageBack,
      @NonNull LinearLayout linearAll, @NonNull LinearLayout linearForumSearch,
      @NonNull UiNoDataBinding noData, @NonNull RecyclerView recyclerList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeTop,
      @NonNull MediumTextView textStatusType) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imageBack = imageBack;
    this.linearAll = linearAll;
    this.linearForumSearch = linearForumSearch;
    this.noData = noData;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.relativeTop = relativeTop;
    this.textStatusType = textStatusType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSearchForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiSearchForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout. Adding it to parent happens only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_search_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiSearchForumBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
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

      // The root is used directly because findChildViewById searches only below the root. This
      // cast also runs before the later lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining ids are checked.
      LinearLayout linearAll = (LinearLayout) rootView;

      id = R.id.linear_forum_search;
      LinearLayout linearForumSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearForumSearch == null) {
        break missingId;
      }

      id = R.id.noData;
      // Found as a plain View and passed to UiNoDataBinding.bind. An exception thrown there leaves
      // this method before recycler_list and the rest are checked.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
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

      // relative_top resolves through the com.valtavia.library resource class, not the app's R.
      id = com.valtavia.library.R.id.relative_top;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.text_status_type;
      MediumTextView textStatusType = ViewBindings.findChildViewById(rootView, id);
      if (textStatusType == null) {
        break missingId;
      }

      // Receives the root twice, once as rootView and once as linearAll.
      return new UiSearchForumBinding((LinearLayout) rootView, editSearch, imageBack, linearAll,
          linearForumSearch, binding_noData, recyclerList, refreshLayout, relativeTop,
          textStatusType);
    }
    // For example, if noData is present but refreshLayout is absent, id still holds refreshLayout,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
