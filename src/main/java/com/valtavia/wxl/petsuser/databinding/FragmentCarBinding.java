/*
 * Turns the fragment_car layout into typed fields. These cover image and text views, several
 * Linear and Relative containers, three RecyclerViews, a SmartRefreshLayout, and a nested
 * UiNoDataBinding for the included empty-state layout. inflate creates the view tree and passes it
 * to bind. bind resolves the ids one at a time in alphabetical field order and keeps the found
 * views in locals until the final constructor call. Any absent view ends the whole bind with an
 * exception naming that id, so callers either get every field populated or no binding at all.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

/**
 * Binds the fragment_car layout: every one of the listed views must exist under a RelativeLayout
 * root, and ids come from both this app's R and com.valtavia.library.R.
 */
public final class FragmentCarBinding implements ViewBinding {
  /**
   * Set only by bind, as a cast of the view it was given, so getRoot returns the caller's own
   * tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCar;

  @NonNull
  public final ImageView imageChoose;

  @NonNull
  public final ImageView imageCollection;

  @NonNull
  public final ImageView imageManager;

  @NonNull
  public final LinearLayout linearChoose;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearManager;

  /**
   * Unlike the other fields this holds a binding rather than a View: bind finds the view with id
   * linearNoData and wraps it with UiNoDataBinding.bind, and callers reach its children through
   * that binding.
   */
  @NonNull
  public final UiNoDataBinding linearNoData;

  @NonNull
  public final LinearLayout linearTui;

  @NonNull
  public final LinearLayout linearprice;

  @NonNull
  public final RecyclerView recyclerCollection;

  @NonNull
  public final RecyclerView recyclerTui;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeBottom;

  @NonNull
  public final RelativeLayout relativeCar;

  @NonNull
  public final RelativeLayout relativeCollection;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final MediumTextView textAddCollection;

  @NonNull
  public final BoldTextView textCar;

  @NonNull
  public final TextView textCollection;

  @NonNull
  public final MediumTextView textDelete;

  /**
   * textDelete1 is bound from its own id, textDelete1, separate from textDelete, so the layout has
   * to declare both ids.
   */
  @NonNull
  public final MediumTextView textDelete1;

  @NonNull
  public final MediumTextView textManager;

  @NonNull
  public final BoldTextView textPrice;

  @NonNull
  public final MediumTextView textSubmit;

  private FragmentCarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCar,
      @NonNull ImageView imageChoose, @NonNull ImageView imageCollection,
      @NonNull ImageView imageManager, @NonNull LinearLayout linearChoose,
      @NonNull LinearLayout linearDelete, @NonNull LinearLayout linearManager,
      @NonNull UiNoDataBinding linearNoData, @NonNull LinearLayout linearTui,
      @NonNull LinearLayout linearprice, @NonNull RecyclerView recyclerCollection,
      @NonNull RecyclerView recyclerTui, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeBottom,
      @NonNull RelativeLayout relativeCar, @NonNull RelativeLayout relativeCollection,
      @NonNull RelativeLayout relativeTop, @NonNull MediumTextView textAddCollection,
      @NonNull BoldTextView textCar, @NonNull TextView textCollection,
      @NonNull MediumTextView textDelete, @NonNull MediumTextView textDelete1,
      @NonNull MediumTextView textManager, @NonNull BoldTextView textPrice,
      @NonNull MediumTextView textSubmit) {
    this.rootView = rootView;
    this.imageCar = imageCar;
    this.imageChoose = imageChoose;
    this.imageCollection = imageCollection;
    this.imageManager = imageManager;
    this.linearChoose = linearChoose;
    this.linearDelete = linearDelete;
    this.linearManager = linearManager;
    this.linearNoData = linearNoData;
    this.linearTui = linearTui;
    this.linearprice = linearprice;
    this.recyclerCollection = recyclerCollection;
    this.recyclerTui = recyclerTui;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.relativeBottom = relativeBottom;
    this.relativeCar = relativeCar;
    this.relativeCollection = relativeCollection;
    this.relativeTop = relativeTop;
    this.textAddCollection = textAddCollection;
    this.textCar = textCar;
    this.textCollection = textCollection;
    this.textDelete = textDelete;
    this.textDelete1 = textDelete1;
    this.textManager = textManager;
    this.textPrice = textPrice;
    this.textSubmit = textSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because attaching is always false in this call; the
    // addView below does the attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error below can name the missing view.
    int id;
    // Each block sets id before its lookup so that a break leaves id pointing at the view that
    // failed. ViewBindings.findChildViewById searches below rootView, so the root's own id is
    // never matched.
    missingId: {
      id = R.id.imageCar;
      ImageView imageCar = ViewBindings.findChildViewById(rootView, id);
      if (imageCar == null) {
        break missingId;
      }

      id = R.id.imageChoose;
      ImageView imageChoose = ViewBindings.findChildViewById(rootView, id);
      if (imageChoose == null) {
        break missingId;
      }

      id = R.id.imageCollection;
      ImageView imageCollection = ViewBindings.findChildViewById(rootView, id);
      if (imageCollection == null) {
        break missingId;
      }

      id = R.id.imageManager;
      ImageView imageManager = ViewBindings.findChildViewById(rootView, id);
      if (imageManager == null) {
        break missingId;
      }

      id = R.id.linearChoose;
      LinearLayout linearChoose = ViewBindings.findChildViewById(rootView, id);
      if (linearChoose == null) {
        break missingId;
      }

      id = R.id.linearDelete;
      LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearDelete == null) {
        break missingId;
      }

      id = R.id.linearManager;
      LinearLayout linearManager = ViewBindings.findChildViewById(rootView, id);
      if (linearManager == null) {
        break missingId;
      }

      // This view is fetched as a plain View because it is only passed on to UiNoDataBinding.bind.
      // The null check comes first, so an absent include is reported with this file's message
      // under the linearNoData name.
      id = R.id.linearNoData;
      View linearNoData = ViewBindings.findChildViewById(rootView, id);
      if (linearNoData == null) {
        break missingId;
      }
      // The wrapping happens in the middle of the sequence, so the nested bind runs before the
      // lookups from linearTui onward.
      UiNoDataBinding binding_linearNoData = UiNoDataBinding.bind(linearNoData);

      id = R.id.linearTui;
      LinearLayout linearTui = ViewBindings.findChildViewById(rootView, id);
      if (linearTui == null) {
        break missingId;
      }

      id = R.id.linearprice;
      LinearLayout linearprice = ViewBindings.findChildViewById(rootView, id);
      if (linearprice == null) {
        break missingId;
      }

      id = R.id.recyclerCollection;
      RecyclerView recyclerCollection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCollection == null) {
        break missingId;
      }

      id = R.id.recyclerTui;
      RecyclerView recyclerTui = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTui == null) {
        break missingId;
      }

      // This id comes from com.valtavia.library.R rather than this app's R, so the view must carry
      // the library's recyclerView id; an id declared only in the app would not match.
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

      // This id is snake_case, relative_bottom, while most of its neighbours are camelCase; the
      // lookup matches only the exact id name.
      id = R.id.relative_bottom;
      RelativeLayout relativeBottom = ViewBindings.findChildViewById(rootView, id);
      if (relativeBottom == null) {
        break missingId;
      }

      id = R.id.relativeCar;
      RelativeLayout relativeCar = ViewBindings.findChildViewById(rootView, id);
      if (relativeCar == null) {
        break missingId;
      }

      id = R.id.relativeCollection;
      RelativeLayout relativeCollection = ViewBindings.findChildViewById(rootView, id);
      if (relativeCollection == null) {
        break missingId;
      }

      // The library R supplies relative_top here as well, so the top bar is matched by the
      // library's id.
      id = com.valtavia.library.R.id.relative_top;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.textAddCollection;
      MediumTextView textAddCollection = ViewBindings.findChildViewById(rootView, id);
      if (textAddCollection == null) {
        break missingId;
      }

      id = R.id.textCar;
      BoldTextView textCar = ViewBindings.findChildViewById(rootView, id);
      if (textCar == null) {
        break missingId;
      }

      id = R.id.textCollection;
      TextView textCollection = ViewBindings.findChildViewById(rootView, id);
      if (textCollection == null) {
        break missingId;
      }

      id = R.id.textDelete;
      MediumTextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.textDelete1;
      MediumTextView textDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (textDelete1 == null) {
        break missingId;
      }

      id = R.id.textManager;
      MediumTextView textManager = ViewBindings.findChildViewById(rootView, id);
      if (textManager == null) {
        break missingId;
      }

      id = R.id.textPrice;
      BoldTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textSubmit;
      MediumTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several of them share a type,
      // for example four ImageViews and many MediumTextViews, so a swapped pair would still
      // compile but put views in the wrong fields. The RelativeLayout cast runs only after every
      // lookup passed.
      return new FragmentCarBinding((RelativeLayout) rootView, imageCar, imageChoose,
          imageCollection, imageManager, linearChoose, linearDelete, linearManager,
          binding_linearNoData, linearTui, linearprice, recyclerCollection, recyclerTui,
          recyclerView, refreshLayout, relativeBottom, relativeCar, relativeCollection, relativeTop,
          textAddCollection, textCar, textCollection, textDelete, textDelete1, textManager,
          textPrice, textSubmit);
    }
    // Example: if both textCar and textPrice were absent, the block breaks at textCar first, so
    // the message names only R.id.textCar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
