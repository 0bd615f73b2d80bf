/*
 * Wraps the activity_shop_main layout: a RelativeLayout root holding a FrameLayout content area, a
 * LinearLayout llTabbar, five numbered tab groups and two plain Views. Each tab group is four
 * fields with the same suffixes (Img, Layout, SelectLayout, Text), so code can pick one tab's set
 * by its number. inflate creates the tree and bind resolves all twenty-four children by ID in
 * field order, throwing a NullPointerException that names the first one absent. Only bind
 * constructs instances, so every field of a returned binding is non-null.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.library.weight.font.BoldTextView;
import com.valtavia.wxl.petsuser.R;

public final class ActivityShopMainBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout; bind casts the inflated root to this
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout llTabbar;

  /**
   * Tab 1's four views start here: an ImageView, a LinearLayout, a RelativeLayout and a
   * BoldTextView. Tabs 2 to 5 repeat the same four types in the same order, and both the
   * constructor and bind follow that order.
   */
  @NonNull
  public final ImageView tab1Img;

  @NonNull
  public final LinearLayout tab1Layout;

  @NonNull
  public final RelativeLayout tab1SelectLayout;

  @NonNull
  public final BoldTextView tab1Text;

  @NonNull
  public final ImageView tab2Img;

  @NonNull
  public final LinearLayout tab2Layout;

  @NonNull
  public final RelativeLayout tab2SelectLayout;

  @NonNull
  public final BoldTextView tab2Text;

  @NonNull
  public final ImageView tab3Img;

  @NonNull
  public final LinearLayout tab3Layout;

  @NonNull
  public final RelativeLayout tab3SelectLayout;

  @NonNull
  public final BoldTextView tab3Text;

  @NonNull
  public final ImageView tab4Img;

  @NonNull
  public final LinearLayout tab4Layout;

  @NonNull
  public final RelativeLayout tab4SelectLayout;

  @NonNull
  public final BoldTextView tab4Text;

  @NonNull
  public final ImageView tab5Img;

  @NonNull
  public final LinearLayout tab5Layout;

  @NonNull
  public final RelativeLayout tab5SelectLayout;

  @NonNull
  public final BoldTextView tab5Text;

  /**
   * vLine and viewRed are held as plain View, so without a cast only View methods such as
   * setVisibility are available on them.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View viewRed;

  /**
   * Private; takes the twenty-five views in the order bind resolves them, root first, then
   * contentLayout, llTabbar, the four views of each tab from 1 to 5, vLine and viewRed.
   */
  private ActivityShopMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull LinearLayout llTabbar,
      @NonNull ImageView tab1Img, @NonNull LinearLayout tab1Layout,
      @NonNull RelativeLayout tab1SelectLayout, @NonNull BoldTextView tab1Text,
      @NonNull ImageView tab2Img, @NonNull LinearLayout tab2Layout,
      @NonNull RelativeLayout tab2SelectLayout, @NonNull BoldTextView tab2Text,
      @NonNull ImageView tab3Img, @NonNull LinearLayout tab3Layout,
      @NonNull RelativeLayout tab3SelectLayout, @NonNull BoldTextView tab3Text,
      @NonNull ImageView tab4Img, @NonNull LinearLayout tab4Layout,
      @NonNull RelativeLayout tab4SelectLayout, @NonNull BoldTextView tab4Text,
      @NonNull ImageView tab5Img, @NonNull LinearLayout tab5Layout,
      @NonNull RelativeLayout tab5SelectLayout, @NonNull BoldTextView tab5Text, @NonNull View vLine,
      @NonNull View viewRed) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.llTabbar = llTabbar;
    this.tab1Img = tab1Img;
    this.tab1Layout = tab1Layout;
    this.tab1SelectLayout = tab1SelectLayout;
    this.tab1Text = tab1Text;
    this.tab2Img = tab2Img;
    this.tab2Layout = tab2Layout;
    this.tab2SelectLayout = tab2SelectLayout;
    this.tab2Text = tab2Text;
    this.tab3Img = tab3Img;
    this.tab3Layout = tab3Layout;
    this.tab3SelectLayout = tab3SelectLayout;
    this.tab3Text = tab3Text;
    this.tab4Img = tab4Img;
    this.tab4Layout = tab4Layout;
    this.tab4SelectLayout = tab4SelectLayout;
    this.tab4Text = tab4Text;
    this.tab5Img = tab5Img;
    this.tab5Layout = tab5Layout;
    this.tab5SelectLayout = tab5SelectLayout;
    this.tab5Text = tab5Text;
    this.vLine = vLine;
    this.viewRed = viewRed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller adds the
    // returned root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, while a non-null parent still supplies layout params for the
    // root. Attaching is done by hand below, so with attachToParent true a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_shop_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopMainBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id left on the ID just tried, jumping
    // past the return to the throw at the end. The outcome is the same whichever view is missing;
    // only the name in the message changes.
    missingId: {
      // The lookups follow field order. If several views are absent, only the earliest one in this
      // sequence is named, so reordering them changes which name is reported.
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_tabbar;
      LinearLayout llTabbar = ViewBindings.findChildViewById(rootView, id);
      if (llTabbar == null) {
        break missingId;
      }

      id = R.id.tab1_img;
      ImageView tab1Img = ViewBindings.findChildViewById(rootView, id);
      if (tab1Img == null) {
        break missingId;
      }

      id = R.id.tab1_layout;
      LinearLayout tab1Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab1Layout == null) {
        break missingId;
      }

      id = R.id.tab1_select_layout;
      RelativeLayout tab1SelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (tab1SelectLayout == null) {
        break missingId;
      }

      // BoldTextView comes from com.valtavia.library's font package; the lookup only checks that
      // the view found has this ID and can be assigned to that type.
      id = R.id.tab1_text;
      BoldTextView tab1Text = ViewBindings.findChildViewById(rootView, id);
      if (tab1Text == null) {
        break missingId;
      }

      id = R.id.tab2_img;
      ImageView tab2Img = ViewBindings.findChildViewById(rootView, id);
      if (tab2Img == null) {
        break missingId;
      }

      id = R.id.tab2_layout;
      LinearLayout tab2Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab2Layout == null) {
        break missingId;
      }

      id = R.id.tab2_select_layout;
      RelativeLayout tab2SelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (tab2SelectLayout == null) {
        break missingId;
      }

      id = R.id.tab2_text;
      BoldTextView tab2Text = ViewBindings.findChildViewById(rootView, id);
      if (tab2Text == null) {
        break missingId;
      }

      id = R.id.tab3_img;
      ImageView tab3Img = ViewBindings.findChildViewById(rootView, id);
      if (tab3Img == null) {
        break missingId;
      }

      id = R.id.tab3_layout;
      LinearLayout tab3Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab3Layout == null) {
        break missingId;
      }

      id = R.id.tab3_select_layout;
      RelativeLayout tab3SelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (tab3SelectLayout == null) {
        break missingId;
      }

      id = R.id.tab3_text;
      BoldTextView tab3Text = ViewBindings.findChildViewById(rootView, id);
      if (tab3Text == null) {
        break missingId;
      }

      id = R.id.tab4_img;
      ImageView tab4Img = ViewBindings.findChildViewById(rootView, id);
      if (tab4Img == null) {
        break missingId;
      }

      id = R.id.tab4_layout;
      LinearLayout tab4Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab4Layout == null) {
        break missingId;
      }

      id = R.id.tab4_select_layout;
      RelativeLayout tab4SelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (tab4SelectLayout == null) {
        break missingId;
      }

      id = R.id.tab4_text;
      BoldTextView tab4Text = ViewBindings.findChildViewById(rootView, id);
      if (tab4Text == null) {
        break missingId;
      }

      id = R.id.tab5_img;
      ImageView tab5Img = ViewBindings.findChildViewById(rootView, id);
      if (tab5Img == null) {
        break missingId;
      }

      id = R.id.tab5_layout;
      LinearLayout tab5Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab5Layout == null) {
        break missingId;
      }

      id = R.id.tab5_select_layout;
      RelativeLayout tab5SelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (tab5SelectLayout == null) {
        break missingId;
      }

      id = R.id.tab5_text;
      BoldTextView tab5Text = ViewBindings.findChildViewById(rootView, id);
      if (tab5Text == null) {
        break missingId;
      }

      // vLine and viewRed are looked up as View, so a view of any type carrying these IDs
      // satisfies the check.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_red;
      View viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityShopMainBinding((RelativeLayout) rootView, contentLayout, llTabbar,
          tab1Img, tab1Layout, tab1SelectLayout, tab1Text, tab2Img, tab2Layout, tab2SelectLayout,
          tab2Text, tab3Img, tab3Layout, tab3SelectLayout, tab3Text, tab4Img, tab4Layout,
          tab4SelectLayout, tab4Text, tab5Img, tab5Layout, tab5SelectLayout, tab5Text, vLine,
          viewRed);
    }
    // Example: if every tab 1 view is found but tab2_img is absent, id equals R.id.tab2_img and
    // the exception message ends with id/tab2_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
