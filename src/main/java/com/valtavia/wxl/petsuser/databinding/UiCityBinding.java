/*
 * Binds the ui_city layout into one object of typed final fields. inflate builds the tree detached
 * and passes its root to bind, which looks up eight views in a fixed order below a LinearLayout
 * root. The first absent view stops the search and is reported by resource name in a
 * NullPointerException; if all are found, the constructor stores them together.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumEditView;

import me.yokeyword.indexablerv.IndexableLayout;

public final class UiCityBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, the same type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumEditView editSearch;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final IndexableLayout indexableLayout;

  /**
   * Field names are camel case while their ids use underscores; for example item_header_city_dw
   * maps to itemHeaderCityDw.
   */
  @NonNull
  public final TextView itemHeaderCityDw;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final RelativeLayout relativeCity;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final TextView textDing;

  private UiCityBinding(@NonNull LinearLayout rootView, @NonNull MediumEditView editSearch,
      @NonNull ImageView imageBack, @NonNull IndexableLayout indexableLayout,
      @NonNull TextView itemHeaderCityDw, @NonNull LinearLayout linearTop,
      @NonNull RelativeLayout relativeCity, @NonNull RelativeLayout relativeTop,
      @NonNull TextView textDing) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imageBack = imageBack;
    this.indexableLayout = indexableLayout;
    this.itemHeaderCityDw = itemHeaderCityDw;
    this.linearTop = linearTop;
    this.relativeCity = relativeCity;
    this.relativeTop = relativeTop;
    this.textDing = textDing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps the returned View as the layout root; attaching, when asked for,
    // follows as a separate step.
    View root = inflater.inflate(R.layout.ui_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eight lookups in fixed order; if linear_top and text_ding are both absent, the break happens
    // at linear_top and text_ding is never searched.
    missingId: {
      id = R.id.editSearch;
      MediumEditView editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.indexableLayout;
      IndexableLayout indexableLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexableLayout == null) {
        break missingId;
      }

      id = R.id.item_header_city_dw;
      TextView itemHeaderCityDw = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderCityDw == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.relative_city;
      RelativeLayout relativeCity = ViewBindings.findChildViewById(rootView, id);
      if (relativeCity == null) {
        break missingId;
      }

      // relative_top is resolved from com.valtavia.library resources, unlike the other ids here.
      id = com.valtavia.library.R.id.relative_top;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.text_ding;
      TextView textDing = ViewBindings.findChildViewById(rootView, id);
      if (textDing == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new UiCityBinding((LinearLayout) rootView, editSearch, imageBack, indexableLayout,
          itemHeaderCityDw, linearTop, relativeCity, relativeTop, textDing);
    }
    // id holds the last assigned id, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
