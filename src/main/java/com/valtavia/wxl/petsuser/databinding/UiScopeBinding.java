/*
 * Binds the ui_scope layout, whose root is a LinearLayout, to typed fields by inflating it or
 * accepting a given root, then resolving seven children by id in bind. One child is not exposed as
 * a raw view but is wrapped by UiNoDataBinding, so that field is itself a binding. Both inflate
 * overloads end in bind, the only caller of the private constructor.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;

public final class UiScopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding made from the child with id linearNoData, not the child view itself.
   */
  @NonNull
  public final UiNoDataBinding linearNoData;

  @NonNull
  public final LinearLayout linearNoRen;

  @NonNull
  public final LinearLayout linearTips;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout relativeYes;

  @NonNull
  public final MediumTextView textAdd;

  @NonNull
  public final MediumTextView textRenzheng;

  private UiScopeBinding(@NonNull LinearLayout rootView, @NonNull UiNoDataBinding linearNoData,
      @NonNull LinearLayout linearNoRen, @NonNull LinearLayout linearTips,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout relativeYes,
      @NonNull MediumTextView textAdd, @NonNull MediumTextView textRenzheng) {
    this.rootView = rootView;
    this.linearNoData = linearNoData;
    this.linearNoRen = linearNoRen;
    this.linearTips = linearTips;
    this.recyclerview = recyclerview;
    this.relativeYes = relativeYes;
    this.textAdd = textAdd;
    this.textRenzheng = textRenzheng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout and not the parent. The addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.ui_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiScopeBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Looked up as a plain View, since only UiNoDataBinding.bind needs its concrete type.
      id = R.id.linearNoData;
      View linearNoData = ViewBindings.findChildViewById(rootView, id);
      if (linearNoData == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so an exception from
      // UiNoDataBinding.bind leaves this method before any later id is checked.
      UiNoDataBinding binding_linearNoData = UiNoDataBinding.bind(linearNoData);

      id = R.id.linear_no_ren;
      LinearLayout linearNoRen = ViewBindings.findChildViewById(rootView, id);
      if (linearNoRen == null) {
        break missingId;
      }

      id = R.id.linear_tips;
      LinearLayout linearTips = ViewBindings.findChildViewById(rootView, id);
      if (linearTips == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.relative_yes;
      RelativeLayout relativeYes = ViewBindings.findChildViewById(rootView, id);
      if (relativeYes == null) {
        break missingId;
      }

      id = R.id.textAdd;
      MediumTextView textAdd = ViewBindings.findChildViewById(rootView, id);
      if (textAdd == null) {
        break missingId;
      }

      id = R.id.text_renzheng;
      MediumTextView textRenzheng = ViewBindings.findChildViewById(rootView, id);
      if (textRenzheng == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Any other root type throws ClassCastException even
      // after all seven lookups succeed.
      return new UiScopeBinding((LinearLayout) rootView, binding_linearNoData, linearNoRen,
          linearTips, recyclerview, relativeYes, textAdd, textRenzheng);
    }
    // id still holds the lookup that failed, so the message names that view. For example, if
    // recyclerview is the first absent child, its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
