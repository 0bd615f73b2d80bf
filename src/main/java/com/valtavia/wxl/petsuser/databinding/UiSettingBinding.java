/*
 * Binds the ui_setting layout, turning sixteen required child views into public final fields: ten
 * RelativeLayout rows, four MediumTextView labels and two plain Views. The inflate methods create
 * the layout and route its root to bind. bind looks up each id in a fixed order and leaves the
 * labelled block at the first id with no matching descendant, then throws a NullPointerException
 * naming that resource. Only when all sixteen are found does bind call the private constructor, so
 * a returned binding has no null field. The root must be a LinearLayout because bind casts it.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class UiSettingBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout relativeChageMobile;

  @NonNull
  public final RelativeLayout relativeChagePwd;

  @NonNull
  public final RelativeLayout relativeFeedback;

  @NonNull
  public final RelativeLayout relativeKefu;

  /**
   * Bound from R.id.relative_online_kefu, whose underscores become camel case in the field name,
   * while most neighbouring ids already match their fields. Searching the layout for the field
   * name will not find it.
   */
  @NonNull
  public final RelativeLayout relativeOnlineKefu;

  @NonNull
  public final RelativeLayout relativeSettingFuwu;

  @NonNull
  public final RelativeLayout relativeSettingQq;

  @NonNull
  public final RelativeLayout relativeSettingYinsi;

  @NonNull
  public final RelativeLayout relativeWeixin;

  @NonNull
  public final RelativeLayout relativeZhuxiao;

  /**
   * Bound from R.id.text_is_qq, as textIsWei is from R.id.text_is_wei. The field names are
   * camel-cased forms of those ids.
   */
  @NonNull
  public final MediumTextView textIsQq;

  @NonNull
  public final MediumTextView textIsWei;

  @NonNull
  public final MediumTextView textKefuMobile;

  @NonNull
  public final MediumTextView textLoginOut;

  /**
   * Typed as plain View, as is viewQQ, so any widget class carrying the id satisfies bind. Using
   * widget-specific methods needs a cast.
   */
  @NonNull
  public final View viewFeedback;

  @NonNull
  public final View viewQQ;

  /**
   * Takes seventeen references, root first, in the order bind passes them. Most share the
   * RelativeLayout or MediumTextView type, so swapping two arguments would still compile but wire
   * fields to the wrong views.
   */
  private UiSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relativeChageMobile, @NonNull RelativeLayout relativeChagePwd,
      @NonNull RelativeLayout relativeFeedback, @NonNull RelativeLayout relativeKefu,
      @NonNull RelativeLayout relativeOnlineKefu, @NonNull RelativeLayout relativeSettingFuwu,
      @NonNull RelativeLayout relativeSettingQq, @NonNull RelativeLayout relativeSettingYinsi,
      @NonNull RelativeLayout relativeWeixin, @NonNull RelativeLayout relativeZhuxiao,
      @NonNull MediumTextView textIsQq, @NonNull MediumTextView textIsWei,
      @NonNull MediumTextView textKefuMobile, @NonNull MediumTextView textLoginOut,
      @NonNull View viewFeedback, @NonNull View viewQQ) {
    this.rootView = rootView;
    this.relativeChageMobile = relativeChageMobile;
    this.relativeChagePwd = relativeChagePwd;
    this.relativeFeedback = relativeFeedback;
    this.relativeKefu = relativeKefu;
    this.relativeOnlineKefu = relativeOnlineKefu;
    this.relativeSettingFuwu = relativeSettingFuwu;
    this.relativeSettingQq = relativeSettingQq;
    this.relativeSettingYinsi = relativeSettingYinsi;
    this.relativeWeixin = relativeWeixin;
    this.relativeZhuxiao = relativeZhuxiao;
    this.textIsQq = textIsQq;
    this.textIsWei = textIsWei;
    this.textKefuMobile = textKefuMobile;
    this.textLoginOut = textLoginOut;
    this.viewFeedback = viewFeedback;
    this.viewQQ = viewQQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout attributes from the XML are ignored
    // and must be set by whoever adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching; parent, if any, only provides layout
    // params. The manual addView below keeps root pointing at the layout's own top view, and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // id always holds the lookup in progress, so a break leaves exactly the failing id for the
    // message below. Example: if relativeKefu and textLoginOut are both missing, relativeKefu is
    // reported because it is checked first.
    missingId: {
      id = R.id.relativeChageMobile;
      RelativeLayout relativeChageMobile = ViewBindings.findChildViewById(rootView, id);
      if (relativeChageMobile == null) {
        break missingId;
      }

      id = R.id.relativeChagePwd;
      RelativeLayout relativeChagePwd = ViewBindings.findChildViewById(rootView, id);
      if (relativeChagePwd == null) {
        break missingId;
      }

      id = R.id.relativeFeedback;
      RelativeLayout relativeFeedback = ViewBindings.findChildViewById(rootView, id);
      if (relativeFeedback == null) {
        break missingId;
      }

      id = R.id.relativeKefu;
      RelativeLayout relativeKefu = ViewBindings.findChildViewById(rootView, id);
      if (relativeKefu == null) {
        break missingId;
      }

      // This id uses underscores, unlike the ids checked before it. Renaming it in the layout
      // means changing this constant too.
      id = R.id.relative_online_kefu;
      RelativeLayout relativeOnlineKefu = ViewBindings.findChildViewById(rootView, id);
      if (relativeOnlineKefu == null) {
        break missingId;
      }

      id = R.id.relativeSettingFuwu;
      RelativeLayout relativeSettingFuwu = ViewBindings.findChildViewById(rootView, id);
      if (relativeSettingFuwu == null) {
        break missingId;
      }

      id = R.id.relativeSettingQq;
      RelativeLayout relativeSettingQq = ViewBindings.findChildViewById(rootView, id);
      if (relativeSettingQq == null) {
        break missingId;
      }

      id = R.id.relativeSettingYinsi;
      RelativeLayout relativeSettingYinsi = ViewBindings.findChildViewById(rootView, id);
      if (relativeSettingYinsi == null) {
        break missingId;
      }

      id = R.id.relativeWeixin;
      RelativeLayout relativeWeixin = ViewBindings.findChildViewById(rootView, id);
      if (relativeWeixin == null) {
        break missingId;
      }

      id = R.id.relativeZhuxiao;
      RelativeLayout relativeZhuxiao = ViewBindings.findChildViewById(rootView, id);
      if (relativeZhuxiao == null) {
        break missingId;
      }

      id = R.id.text_is_qq;
      MediumTextView textIsQq = ViewBindings.findChildViewById(rootView, id);
      if (textIsQq == null) {
        break missingId;
      }

      id = R.id.text_is_wei;
      MediumTextView textIsWei = ViewBindings.findChildViewById(rootView, id);
      if (textIsWei == null) {
        break missingId;
      }

      id = R.id.textKefuMobile;
      MediumTextView textKefuMobile = ViewBindings.findChildViewById(rootView, id);
      if (textKefuMobile == null) {
        break missingId;
      }

      id = R.id.textLoginOut;
      MediumTextView textLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (textLoginOut == null) {
        break missingId;
      }

      // The generic lookup accepts any view here, since the local variable is typed View and no
      // narrower cast happens at assignment.
      id = R.id.viewFeedback;
      View viewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.viewQQ;
      View viewQQ = ViewBindings.findChildViewById(rootView, id);
      if (viewQQ == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout. The argument order must line up with the constructor parameters one for one.
      return new UiSettingBinding((LinearLayout) rootView, relativeChageMobile, relativeChagePwd,
          relativeFeedback, relativeKefu, relativeOnlineKefu, relativeSettingFuwu,
          relativeSettingQq, relativeSettingYinsi, relativeWeixin, relativeZhuxiao, textIsQq,
          textIsWei, textKefuMobile, textLoginOut, viewFeedback, viewQQ);
    }
    // Converts the failing numeric id into its package:type/name string, so the message says which
    // layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
