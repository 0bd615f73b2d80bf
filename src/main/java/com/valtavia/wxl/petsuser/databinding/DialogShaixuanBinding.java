/*
 * Binds R.layout.dialog_shaixuan, whose root is a RelativeLayout, to fifteen child views: one
 * ImageView, two LinearLayouts, nine RecyclerViews and three MediumTextViews. inflate delegates to
 * bind, which resolves all fifteen ids in a fixed order. bind returns a binding only when every
 * lookup succeeds and otherwise throws on the first missing id. Callers then reach each list and
 * control through the public final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class DialogShaixuanBinding implements ViewBinding {
  /**
   * The root is held as a RelativeLayout, and getRoot returns that type, so callers can use it
   * without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageDismiss;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearJing;

  /**
   * Each of the nine RecyclerView fields needs its own id in the layout; if two shared an id, both
   * lookups would return the same view.
   */
  @NonNull
  public final RecyclerView recyclerChiZhu;

  @NonNull
  public final RecyclerView recyclerEdu;

  @NonNull
  public final RecyclerView recyclerHuan;

  @NonNull
  public final RecyclerView recyclerMoney;

  @NonNull
  public final RecyclerView recyclerMore;

  @NonNull
  public final RecyclerView recyclerQuanQin;

  @NonNull
  public final RecyclerView recyclerTime;

  @NonNull
  public final RecyclerView recyclerWorkTime;

  @NonNull
  public final RecyclerView recyclerYueXiu;

  @NonNull
  public final MediumTextView textReset;

  @NonNull
  public final MediumTextView textSeeJing;

  @NonNull
  public final MediumTextView textSure;

  /**
   * The constructor is private and is called only from bind after all lookups succeed, so no field
   * is ever null.
   */
  private DialogShaixuanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageDismiss, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearJing, @NonNull RecyclerView recyclerChiZhu,
      @NonNull RecyclerView recyclerEdu, @NonNull RecyclerView recyclerHuan,
      @NonNull RecyclerView recyclerMoney, @NonNull RecyclerView recyclerMore,
      @NonNull RecyclerView recyclerQuanQin, @NonNull RecyclerView recyclerTime,
      @NonNull RecyclerView recyclerWorkTime, @NonNull RecyclerView recyclerYueXiu,
      @NonNull MediumTextView textReset, @NonNull MediumTextView textSeeJing,
      @NonNull MediumTextView textSure) {
    this.rootView = rootView;
    this.imageDismiss = imageDismiss;
    this.linearBottom = linearBottom;
    this.linearJing = linearJing;
    this.recyclerChiZhu = recyclerChiZhu;
    this.recyclerEdu = recyclerEdu;
    this.recyclerHuan = recyclerHuan;
    this.recyclerMoney = recyclerMoney;
    this.recyclerMore = recyclerMore;
    this.recyclerQuanQin = recyclerQuanQin;
    this.recyclerTime = recyclerTime;
    this.recyclerWorkTime = recyclerWorkTime;
    this.recyclerYueXiu = recyclerYueXiu;
    this.textReset = textReset;
    this.textSeeJing = textSeeJing;
    this.textSure = textSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShaixuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShaixuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the RelativeLayout root as the returned view instead of the parent, while the
    // parent still supplies layout params; attaching by hand below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shaixuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShaixuanBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // The lookups follow the alphabetical order of the id names, from image_dismiss to text_sure.
    // To add a view, add a lookup here, a constructor parameter and a field, and keep the argument
    // order in the return statement matching the constructor.
    missingId: {
      id = R.id.image_dismiss;
      ImageView imageDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imageDismiss == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linear_jing;
      LinearLayout linearJing = ViewBindings.findChildViewById(rootView, id);
      if (linearJing == null) {
        break missingId;
      }

      id = R.id.recycler_chi_zhu;
      RecyclerView recyclerChiZhu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChiZhu == null) {
        break missingId;
      }

      id = R.id.recycler_edu;
      RecyclerView recyclerEdu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEdu == null) {
        break missingId;
      }

      id = R.id.recycler_huan;
      RecyclerView recyclerHuan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHuan == null) {
        break missingId;
      }

      id = R.id.recycler_money;
      RecyclerView recyclerMoney = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMoney == null) {
        break missingId;
      }

      id = R.id.recycler_more;
      RecyclerView recyclerMore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMore == null) {
        break missingId;
      }

      id = R.id.recycler_quan_qin;
      RecyclerView recyclerQuanQin = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuanQin == null) {
        break missingId;
      }

      id = R.id.recycler_time;
      RecyclerView recyclerTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTime == null) {
        break missingId;
      }

      id = R.id.recycler_work_time;
      RecyclerView recyclerWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWorkTime == null) {
        break missingId;
      }

      id = R.id.recycler_yue_xiu;
      RecyclerView recyclerYueXiu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerYueXiu == null) {
        break missingId;
      }

      id = R.id.text_reset;
      MediumTextView textReset = ViewBindings.findChildViewById(rootView, id);
      if (textReset == null) {
        break missingId;
      }

      id = R.id.text_see_jing;
      MediumTextView textSeeJing = ViewBindings.findChildViewById(rootView, id);
      if (textSeeJing == null) {
        break missingId;
      }

      id = R.id.text_sure;
      MediumTextView textSure = ViewBindings.findChildViewById(rootView, id);
      if (textSure == null) {
        break missingId;
      }

      // The nine RecyclerView arguments share one type, so swapping two of them still compiles but
      // binds the wrong list to a field; their order must follow the constructor. The cast
      // requires the layout root to be a RelativeLayout.
      return new DialogShaixuanBinding((RelativeLayout) rootView, imageDismiss, linearBottom,
          linearJing, recyclerChiZhu, recyclerEdu, recyclerHuan, recyclerMoney, recyclerMore,
          recyclerQuanQin, recyclerTime, recyclerWorkTime, recyclerYueXiu, textReset, textSeeJing,
          textSure);
    }
    // If recycler_money is absent, the eight earlier lookups succeed but id is left at
    // R.id.recycler_money, so the message names id/recycler_money and no binding is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
