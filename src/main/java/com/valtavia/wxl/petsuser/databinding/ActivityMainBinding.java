/*
 * Wraps the activity_main layout so callers get typed access to its views. inflate builds the view
 * tree and passes its root to bind. bind looks up nine required children by ID and keeps them in
 * final fields next to the RelativeLayout root. Callers read the public fields directly and use
 * getRoot as the content view. A missing child stops binding with a NullPointerException that
 * names that child's resource, so a returned instance has every field set.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.weight.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton bottomCar;

  @NonNull
  public final RadioButton bottomMain;

  @NonNull
  public final RadioButton bottomMessage;

  @NonNull
  public final RadioButton bottomPerson;

  @NonNull
  public final RadioButton bottomStore;

  @NonNull
  public final ImageView imgStore;

  @NonNull
  public final RelativeLayout linearmessage;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton bottomCar,
      @NonNull RadioButton bottomMain, @NonNull RadioButton bottomMessage,
      @NonNull RadioButton bottomPerson, @NonNull RadioButton bottomStore,
      @NonNull ImageView imgStore, @NonNull RelativeLayout linearmessage,
      @NonNull RadioGroup radioGroup, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.bottomCar = bottomCar;
    this.bottomMain = bottomMain;
    this.bottomMessage = bottomMessage;
    this.bottomPerson = bottomPerson;
    this.bottomStore = bottomStore;
    this.imgStore = imgStore;
    this.linearmessage = linearmessage;
    this.radioGroup = radioGroup;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; the caller
    // attaches the root itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but passing false lets the inflater build layout params for the root from
    // parent without attaching it; attaching, if asked for, happens just below. If attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried.
    // That skips the return and falls through to the throw below, so only the first missing view
    // in this fixed order is reported.
    missingId: {
      id = R.id.bottom_car;
      RadioButton bottomCar = ViewBindings.findChildViewById(rootView, id);
      if (bottomCar == null) {
        break missingId;
      }

      id = R.id.bottom_main;
      RadioButton bottomMain = ViewBindings.findChildViewById(rootView, id);
      if (bottomMain == null) {
        break missingId;
      }

      id = R.id.bottom_message;
      RadioButton bottomMessage = ViewBindings.findChildViewById(rootView, id);
      if (bottomMessage == null) {
        break missingId;
      }

      id = R.id.bottom_person;
      RadioButton bottomPerson = ViewBindings.findChildViewById(rootView, id);
      if (bottomPerson == null) {
        break missingId;
      }

      id = R.id.bottom_store;
      RadioButton bottomStore = ViewBindings.findChildViewById(rootView, id);
      if (bottomStore == null) {
        break missingId;
      }

      id = R.id.imgStore;
      ImageView imgStore = ViewBindings.findChildViewById(rootView, id);
      if (imgStore == null) {
        break missingId;
      }

      id = R.id.linearmessage;
      RelativeLayout linearmessage = ViewBindings.findChildViewById(rootView, id);
      if (linearmessage == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomCar, bottomMain,
          bottomMessage, bottomPerson, bottomStore, imgStore, linearmessage, radioGroup, viewpager);
    }
    // Example: if bottom_car is found but bottom_main is not, id equals R.id.bottom_main and the
    // message ends with the full name in package:id/bottom_main form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
