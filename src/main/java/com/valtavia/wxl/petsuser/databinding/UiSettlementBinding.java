/*
 * Binds the ui_settlement layout, whose root is a RelativeLayout, exposing eleven required
 * children as public final fields. Callers either inflate, which creates the layout from
 * R.layout.ui_settlement and passes its root on, or call bind on an existing root. bind checks
 * each id in turn, leaves its labelled block at the first missing view, and throws with that
 * view's resource name. One id, recyclerView, comes from the library module's R class rather than
 * this app's. A returned binding therefore has all twelve references, root included, set and
 * non-null.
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

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;
import com.wt.weiutils.assets.RegularTextView;

public final class UiSettlementBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearYes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeAddress;

  @NonNull
  public final RelativeLayout relativeBottom;

  @NonNull
  public final RegularTextView textAddress;

  @NonNull
  public final RegularTextView textNoAddress;

  /**
   * Declared BoldTextView, as is textTotal. The lookup's result is cast to the local variable's
   * type, so a different widget class for this id in the layout throws ClassCastException inside
   * bind.
   */
  @NonNull
  public final BoldTextView textPayPrice;

  @NonNull
  public final MediumTextView textSubmit;

  @NonNull
  public final BoldTextView textTotal;

  @NonNull
  public final RegularTextView textTotalNum;

  @NonNull
  public final RegularTextView textUserName;

  /**
   * Reached only from bind, after every lookup has succeeded. The twelve arguments must follow the
   * same order as the fields they fill.
   */
  private UiSettlementBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearYes,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeAddress,
      @NonNull RelativeLayout relativeBottom, @NonNull RegularTextView textAddress,
      @NonNull RegularTextView textNoAddress, @NonNull BoldTextView textPayPrice,
      @NonNull MediumTextView textSubmit, @NonNull BoldTextView textTotal,
      @NonNull RegularTextView textTotalNum, @NonNull RegularTextView textUserName) {
    this.rootView = rootView;
    this.linearYes = linearYes;
    this.recyclerView = recyclerView;
    this.relativeAddress = relativeAddress;
    this.relativeBottom = relativeBottom;
    this.textAddress = textAddress;
    this.textNoAddress = textNoAddress;
    this.textPayPrice = textPayPrice;
    this.textSubmit = textSubmit;
    this.textTotal = textTotal;
    this.textTotalNum = textTotalNum;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout attributes are dropped until some
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root rather than parent. That root is
    // what bind expects, and it is why attaching is done manually when requested. parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.ui_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiSettlementBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each break skips the constructor and carries the current id to the error path. Example: with
    // linearYes present but the library recyclerView id absent, id ends as that library id and the
    // message names it.
    missingId: {
      id = R.id.linearYes;
      LinearLayout linearYes = ViewBindings.findChildViewById(rootView, id);
      if (linearYes == null) {
        break missingId;
      }

      // This constant comes from com.valtavia.library.R, so the layout's RecyclerView must carry
      // that id. Any other id makes the lookup return null, and bind throws.
      id = com.valtavia.library.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeAddress;
      RelativeLayout relativeAddress = ViewBindings.findChildViewById(rootView, id);
      if (relativeAddress == null) {
        break missingId;
      }

      // Bound from R.id.relative_bottom, whose underscores become relativeBottom; text_total_num
      // maps to textTotalNum the same way.
      id = R.id.relative_bottom;
      RelativeLayout relativeBottom = ViewBindings.findChildViewById(rootView, id);
      if (relativeBottom == null) {
        break missingId;
      }

      id = R.id.textAddress;
      RegularTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textNoAddress;
      RegularTextView textNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (textNoAddress == null) {
        break missingId;
      }

      id = R.id.textPayPrice;
      BoldTextView textPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPayPrice == null) {
        break missingId;
      }

      id = R.id.textSubmit;
      MediumTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.textTotal;
      BoldTextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.text_total_num;
      RegularTextView textTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (textTotalNum == null) {
        break missingId;
      }

      id = R.id.textUserName;
      RegularTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout. This is the only
      // path that returns a binding.
      return new UiSettlementBinding((RelativeLayout) rootView, linearYes, recyclerView,
          relativeAddress, relativeBottom, textAddress, textNoAddress, textPayPrice, textSubmit,
          textTotal, textTotalNum, textUserName);
    }
    // Turns the failing id into its package:type/name string; for the library id this names the
    // library's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
