/*
 * Wraps the ui_hangye_index layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind finds
 * each required child by id in a fixed order, wraps the noData child in a UiNoDataBinding, and
 * passes every reference to the private constructor. If any lookup comes back empty, bind throws
 * with that view's resource name instead of returning a partly filled object.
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
import com.wt.weiutils.assets.MediumTextView;
import com.wt.weiutils.assets.RegularEditView;

public final class UiHangyeIndexBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a LinearLayout; bind casts the view it was
   * given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularEditView editCompanyName;

  @NonNull
  public final RegularEditView editKeyword;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageClose1;

  @NonNull
  public final ImageView imageClose2;

  @NonNull
  public final LinearLayout linearAll;

  @NonNull
  public final LinearLayout linearCity;

  @NonNull
  public final LinearLayout linearType;

  /**
   * A nested binding built over the included noData child, not the view itself, so that layout's
   * own views are reached through this object's fields.
   */
  @NonNull
  public final UiNoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Its id comes from the library module's R class rather than this app's, so the layout must keep
   * a view whose id matches that shared resource.
   */
  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final MediumTextView textDao;

  @NonNull
  public final MediumTextView textNext;

  @NonNull
  public final MediumTextView textSearch;

  @NonNull
  public final MediumTextView textSize;

  @NonNull
  public final MediumTextView textStoreCity;

  @NonNull
  public final MediumTextView textTypeName;

  @NonNull
  public final MediumTextView textUp;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as found and
   * does no checks of its own, relying on bind to have rejected every null.
   */
  private UiHangyeIndexBinding(@NonNull LinearLayout rootView,
      @NonNull RegularEditView editCompanyName, @NonNull RegularEditView editKeyword,
      @NonNull ImageView imageBack, @NonNull ImageView imageClose1, @NonNull ImageView imageClose2,
      @NonNull LinearLayout linearAll, @NonNull LinearLayout linearCity,
      @NonNull LinearLayout linearType, @NonNull UiNoDataBinding noData,
      @NonNull RecyclerView recyclerList, @NonNull RelativeLayout relativeTop,
      @NonNull MediumTextView textDao, @NonNull MediumTextView textNext,
      @NonNull MediumTextView textSearch, @NonNull MediumTextView textSize,
      @NonNull MediumTextView textStoreCity, @NonNull MediumTextView textTypeName,
      @NonNull MediumTextView textUp) {
    this.rootView = rootView;
    this.editCompanyName = editCompanyName;
    this.editKeyword = editKeyword;
    this.imageBack = imageBack;
    this.imageClose1 = imageClose1;
    this.imageClose2 = imageClose2;
    this.linearAll = linearAll;
    this.linearCity = linearCity;
    this.linearType = linearType;
    this.noData = noData;
    this.recyclerList = recyclerList;
    this.relativeTop = relativeTop;
    this.textDao = textDao;
    this.textNext = textNext;
    this.textSearch = textSearch;
    this.textSize = textSize;
    this.textStoreCity = textStoreCity;
    this.textTypeName = textTypeName;
    this.textUp = textUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must add it to a container.
   */
  @NonNull
  public static UiHangyeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and the root is added by hand only when asked, so the
   * returned binding always wraps the layout's own root rather than the parent. When
   * attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static UiHangyeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater build the root's layout params from it, even though
    // attaching is deferred.
    View root = inflater.inflate(R.layout.ui_hangye_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All eighteen children must be found before the binding is constructed, so an instance either
   * has every field set or is never created.
   */
  @NonNull
  public static UiHangyeIndexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id naming the view
    // that was missing. Lookups run in the order shown, so only the first missing one is reported.
    // For example, if edit_company_name is found but edit_keyword is not, the block exits with id
    // equal to R.id.edit_keyword.
    missingId: {
      id = R.id.edit_company_name;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. The
      // result's type comes from the assignment, so a view with the right id but a different class
      // fails here with a ClassCastException instead of coming back null.
      RegularEditView editCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyName == null) {
        break missingId;
      }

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

      id = R.id.image_close1;
      ImageView imageClose1 = ViewBindings.findChildViewById(rootView, id);
      if (imageClose1 == null) {
        break missingId;
      }

      id = R.id.image_close2;
      ImageView imageClose2 = ViewBindings.findChildViewById(rootView, id);
      if (imageClose2 == null) {
        break missingId;
      }

      id = R.id.linear_all;
      LinearLayout linearAll = ViewBindings.findChildViewById(rootView, id);
      if (linearAll == null) {
        break missingId;
      }

      id = R.id.linear_city;
      LinearLayout linearCity = ViewBindings.findChildViewById(rootView, id);
      if (linearCity == null) {
        break missingId;
      }

      id = R.id.linearType;
      LinearLayout linearType = ViewBindings.findChildViewById(rootView, id);
      if (linearType == null) {
        break missingId;
      }

      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The wrapping happens as soon as the view is found, so any exception from
      // UiNoDataBinding.bind stops the lookups that follow it.
      UiNoDataBinding binding_noData = UiNoDataBinding.bind(noData);

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = com.valtavia.library.R.id.relative_top;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.text_dao;
      MediumTextView textDao = ViewBindings.findChildViewById(rootView, id);
      if (textDao == null) {
        break missingId;
      }

      id = R.id.textNext;
      MediumTextView textNext = ViewBindings.findChildViewById(rootView, id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.text_search;
      MediumTextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.text_size;
      MediumTextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.text_store_city;
      MediumTextView textStoreCity = ViewBindings.findChildViewById(rootView, id);
      if (textStoreCity == null) {
        break missingId;
      }

      id = R.id.text_type_name;
      MediumTextView textTypeName = ViewBindings.findChildViewById(rootView, id);
      if (textTypeName == null) {
        break missingId;
      }

      id = R.id.textUp;
      MediumTextView textUp = ViewBindings.findChildViewById(rootView, id);
      if (textUp == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws a
      // ClassCastException here, after every lookup has passed.
      return new UiHangyeIndexBinding((LinearLayout) rootView, editCompanyName, editKeyword,
          imageBack, imageClose1, imageClose2, linearAll, linearCity, linearType, binding_noData,
          recyclerList, relativeTop, textDao, textNext, textSearch, textSize, textStoreCity,
          textTypeName, textUp);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry; in the case above it ends in id/edit_keyword.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception that names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
