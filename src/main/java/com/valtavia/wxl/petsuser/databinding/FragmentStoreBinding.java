/*
 * Binds the fragment_store layout to typed fields for its keyword box, city and search labels,
 * refresh container, two lists and toolbar title. inflate produces a root and passes it to bind,
 * which resolves the children in order. bind stops at the first absent id and throws a
 * NullPointerException that names it. titleBarLayout is not looked up: it is the root LinearLayout
 * itself, so it and getRoot return the same object. Ids come from three R classes (the app's, the
 * library module's and the weiutils module's), and each must match the id used in the layout.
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

import com.valtavia.library.weight.font.BoldTextView;
import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wt.weiutils.assets.MediumEditView;

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumEditView editKeyword;

  @NonNull
  public final LinearLayout linearForumSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final MediumTextView textApplyStore;

  @NonNull
  public final MediumTextView textCity;

  @NonNull
  public final MediumTextView textSearch;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final BoldTextView toolbarTitle;

  private FragmentStoreBinding(@NonNull LinearLayout rootView,
      @NonNull MediumEditView editKeyword, @NonNull LinearLayout linearForumSearch,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvBrand, @NonNull MediumTextView textApplyStore,
      @NonNull MediumTextView textCity, @NonNull MediumTextView textSearch,
      @NonNull LinearLayout titleBarLayout, @NonNull BoldTextView toolbarTitle) {
    this.rootView = rootView;
    this.editKeyword = editKeyword;
    this.linearForumSearch = linearForumSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rvBrand = rvBrand;
    this.textApplyStore = textApplyStore;
    this.textCity = textCity;
    this.textSearch = textSearch;
    this.titleBarLayout = titleBarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params while bind still gets the
    // layout's root. Attaching then follows the caller's flag, and a true flag with a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the missing view.
    missingId: {
      id = R.id.edit_keyword;
      MediumEditView editKeyword = ViewBindings.findChildViewById(rootView, id);
      if (editKeyword == null) {
        break missingId;
      }

      id = R.id.linear_forum_search;
      LinearLayout linearForumSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearForumSearch == null) {
        break missingId;
      }

      // Takes this id from the library module's R class rather than the app's, so a change to that
      // id there changes this lookup.
      id = com.valtavia.library.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_brand;
      RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvBrand == null) {
        break missingId;
      }

      id = R.id.text_apply_store;
      MediumTextView textApplyStore = ViewBindings.findChildViewById(rootView, id);
      if (textApplyStore == null) {
        break missingId;
      }

      id = R.id.text_city;
      MediumTextView textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.text_search;
      MediumTextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      // The title bar is the root itself, so there is no lookup or null check. The cast runs
      // before the toolbar lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-id message.
      LinearLayout titleBarLayout = (LinearLayout) rootView;

      // Takes the id from the weiutils module's R class, while the field's type is the library
      // module's BoldTextView. The view found under that id must be of that type for the
      // assignment to succeed.
      id = com.wt.weiutils.R.id.toolbar_title;
      BoldTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned a view.
      return new FragmentStoreBinding((LinearLayout) rootView, editKeyword, linearForumSearch,
          recyclerView, refreshLayout, rvBrand, textApplyStore, textCity, textSearch, titleBarLayout,
          toolbarTitle);
    }
    // getResourceName gives the readable package:type/entry form of whichever id the lookups
    // stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
