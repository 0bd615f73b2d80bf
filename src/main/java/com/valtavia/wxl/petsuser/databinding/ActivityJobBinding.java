/*
 * Gives typed access to the activity_job layout: a RelativeLayout root with three RadioButtons, a
 * RadioGroup, a RelativeLayout named relative4, and the app's NoScrollViewPager. inflate builds
 * the tree, and bind finds the six children in declaration order. The first lookup that comes back
 * null aborts binding with an exception naming that id. Otherwise the private constructor stores
 * the six views and the root in final fields.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.weight.NoScrollViewPager;

public final class ActivityJobBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton bottomMain;

  @NonNull
  public final RadioButton bottomShop;

  @NonNull
  public final RadioButton bottomTranslate;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout relative4;

  /**
   * This field's type is the app's own NoScrollViewPager from its weight package, so the layout
   * must declare that class for the viewpager id, or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Private; bind is the only caller and passes six views it has already checked.
   */
  private ActivityJobBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton bottomMain,
      @NonNull RadioButton bottomShop, @NonNull RadioButton bottomTranslate,
      @NonNull RadioGroup radioGroup, @NonNull RelativeLayout relative4,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.bottomMain = bottomMain;
    this.bottomShop = bottomShop;
    this.bottomTranslate = bottomTranslate;
    this.radioGroup = radioGroup;
    this.relative4 = relative4;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive LayoutParams here; attachment follows only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks to the throw with id still set; for example, if radio_group is
    // absent, the three button lookups have succeeded and the message names radio_group.
    missingId: {
      id = R.id.bottom_main;
      RadioButton bottomMain = ViewBindings.findChildViewById(rootView, id);
      if (bottomMain == null) {
        break missingId;
      }

      id = R.id.bottom_shop;
      RadioButton bottomShop = ViewBindings.findChildViewById(rootView, id);
      if (bottomShop == null) {
        break missingId;
      }

      id = R.id.bottom_translate;
      RadioButton bottomTranslate = ViewBindings.findChildViewById(rootView, id);
      if (bottomTranslate == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.relative4;
      RelativeLayout relative4 = ViewBindings.findChildViewById(rootView, id);
      if (relative4 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root element of activity_job to be a RelativeLayout.
      return new ActivityJobBinding((RelativeLayout) rootView, bottomMain, bottomShop,
          bottomTranslate, radioGroup, relative4, viewpager);
    }
    // getResourceName gives the id's package:type/entry form, so the message identifies the view
    // exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
