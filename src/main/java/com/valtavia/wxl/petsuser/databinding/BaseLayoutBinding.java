/*
 * Wraps the base_layout layout: a LinearLayout root with a FrameLayout container, an appcompat
 * Toolbar and six further views whose IDs name toolbar, back, title and add parts. inflate creates
 * the tree and bind resolves the eight children by ID in a fixed order, mixing IDs from this app's
 * R with IDs from two library R classes. Binding fails fast with a NullPointerException naming the
 * first missing view. Instances come only from bind, so each field of a returned binding is
 * non-null.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;

/**
 * Binding for R.layout.base_layout. Some IDs come from the com.valtavia.library and com.wt.weiutils
 * resource classes, not from this app's R.
 */
public final class BaseLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout; bind casts the inflated root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView ivBack;

  /**
   * An androidx.appcompat Toolbar, so it can be passed to an AppCompatActivity's
   * setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarBack;

  @NonNull
  public final TextView toolbarRight;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBack;

  /**
   * Private; bind is its only caller and passes views already checked for null.
   */
  private BaseLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView imageAdd, @NonNull ImageView ivBack, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarBack, @NonNull TextView toolbarRight,
      @NonNull TextView toolbarTitle, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.container = container;
    this.imageAdd = imageAdd;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarRight = toolbarRight;
    this.toolbarTitle = toolbarTitle;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, while a non-null parent still supplies layout params for the
    // root. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id left on the ID just tried, skipping the
    // return and reaching the throw.
    missingId: {
      // The lookup matches only the integer ID, so the inflated layout must give this view the
      // same ID the library's R declares.
      id = com.valtavia.library.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image_add;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Comes from com.wt.weiutils' R, like the toolbar_title lookup below; the same matching rule
      // applies.
      id = com.wt.weiutils.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      LinearLayout toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_right;
      TextView toolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight == null) {
        break missingId;
      }

      id = com.wt.weiutils.R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout, or a ClassCastException is thrown.
      return new BaseLayoutBinding((LinearLayout) rootView, container, imageAdd, ivBack, toolbar,
          toolbarBack, toolbarRight, toolbarTitle, tvBack);
    }
    // Example: if container is found but image_add is not, id equals R.id.image_add and the
    // message ends with id/image_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
