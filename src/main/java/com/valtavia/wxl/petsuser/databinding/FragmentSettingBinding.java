/*
 * Binds the fragment_setting layout, exposing an ImageView, six RelativeLayouts and a
 * HeavyTextView as public final fields over a private LinearLayout root. inflate builds the tree
 * and passes its root to bind, which requires all eight ids and throws for the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.HeavyTextView;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final RelativeLayout relativeCollection;

  @NonNull
  public final RelativeLayout relativeGetJianli;

  @NonNull
  public final RelativeLayout relativeMyJianli;

  @NonNull
  public final RelativeLayout relativeSendJob;

  @NonNull
  public final RelativeLayout relativeTouJianli;

  @NonNull
  public final RelativeLayout relativeWhoSee;

  @NonNull
  public final HeavyTextView textNum;

  /**
   * Only bind constructs instances, after each of the eight views has been found.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCheck,
      @NonNull RelativeLayout relativeCollection, @NonNull RelativeLayout relativeGetJianli,
      @NonNull RelativeLayout relativeMyJianli, @NonNull RelativeLayout relativeSendJob,
      @NonNull RelativeLayout relativeTouJianli, @NonNull RelativeLayout relativeWhoSee,
      @NonNull HeavyTextView textNum) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.relativeCollection = relativeCollection;
    this.relativeGetJianli = relativeGetJianli;
    this.relativeMyJianli = relativeMyJianli;
    this.relativeSendJob = relativeSendJob;
    this.relativeTouJianli = relativeTouJianli;
    this.relativeWhoSee = relativeWhoSee;
    this.textNum = textNum;
  }

  /**
   * Typed as LinearLayout so callers get the root's concrete class without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false; the root comes back unattached.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root for bind; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, checked by the cast only after all eight lookups succeed.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id holds the id being looked up, so a break leaves it naming the failure; e.g. with
    // relativeMyJianli absent, id equals R.id.relativeMyJianli and the later lookups never run.
    missingId: {
      id = R.id.imageCheck;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.relativeCollection;
      RelativeLayout relativeCollection = ViewBindings.findChildViewById(rootView, id);
      if (relativeCollection == null) {
        break missingId;
      }

      id = R.id.relativeGetJianli;
      RelativeLayout relativeGetJianli = ViewBindings.findChildViewById(rootView, id);
      if (relativeGetJianli == null) {
        break missingId;
      }

      id = R.id.relativeMyJianli;
      RelativeLayout relativeMyJianli = ViewBindings.findChildViewById(rootView, id);
      if (relativeMyJianli == null) {
        break missingId;
      }

      id = R.id.relativeSendJob;
      RelativeLayout relativeSendJob = ViewBindings.findChildViewById(rootView, id);
      if (relativeSendJob == null) {
        break missingId;
      }

      id = R.id.relativeTouJianli;
      RelativeLayout relativeTouJianli = ViewBindings.findChildViewById(rootView, id);
      if (relativeTouJianli == null) {
        break missingId;
      }

      id = R.id.relativeWhoSee;
      RelativeLayout relativeWhoSee = ViewBindings.findChildViewById(rootView, id);
      if (relativeWhoSee == null) {
        break missingId;
      }

      id = R.id.textNum;
      // textNum is a HeavyTextView from com.wt.weiutils.assets; a view of an unrelated class with
      // this id fails here with ClassCastException.
      HeavyTextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new FragmentSettingBinding((LinearLayout) rootView, imageCheck, relativeCollection,
          relativeGetJianli, relativeMyJianli, relativeSendJob, relativeTouJianli, relativeWhoSee,
          textNum);
    }
    // For the missing relativeMyJianli above, this yields "<package>:id/relativeMyJianli" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown to the caller of bind or inflate; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
