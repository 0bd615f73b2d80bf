/*
 * Holds typed references to the views of layout ui_add_job3 and builds them in one of two ways:
 * inflate creates the layout from the resource and hands the new root to bind, while bind works on
 * a view that is already inflated. bind looks up fifteen child views by id in a fixed order and
 * constructs the binding only once every one is found, so a returned holder never has a null
 * field. All fields are final and set once in the private constructor, and the root is exposed
 * through getRoot as a RelativeLayout.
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

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.HeavyTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class UiAddJob3Binding implements ViewBinding {
  /**
   * The view given to bind, kept private so callers reach it only through getRoot; every public
   * field below is a descendant of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout huanFlex;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearLin1;

  @NonNull
  public final LinearLayout linearLin2;

  @NonNull
  public final FlexboxLayout moreFlex;

  @NonNull
  public final RelativeLayout relativeGongZuo;

  @NonNull
  public final RelativeLayout relativeMore;

  @NonNull
  public final MediumTextView textChiZhu;

  @NonNull
  public final MediumTextView textMoreThan;

  @NonNull
  public final MediumTextView textNext;

  @NonNull
  public final MediumTextView textQuanQin;

  @NonNull
  public final HeavyTextView textTitle;

  @NonNull
  public final MediumTextView textWorkHuan;

  @NonNull
  public final MediumTextView textWorkTime;

  @NonNull
  public final MediumTextView textYueXiu;

  /**
   * Private so a binding can only come from bind, which has already checked each argument for null
   * before this runs; it only stores references and does no lookups.
   */
  private UiAddJob3Binding(@NonNull RelativeLayout rootView, @NonNull FlexboxLayout huanFlex,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearLin1,
      @NonNull LinearLayout linearLin2, @NonNull FlexboxLayout moreFlex,
      @NonNull RelativeLayout relativeGongZuo, @NonNull RelativeLayout relativeMore,
      @NonNull MediumTextView textChiZhu, @NonNull MediumTextView textMoreThan,
      @NonNull MediumTextView textNext, @NonNull MediumTextView textQuanQin,
      @NonNull HeavyTextView textTitle, @NonNull MediumTextView textWorkHuan,
      @NonNull MediumTextView textWorkTime, @NonNull MediumTextView textYueXiu) {
    this.rootView = rootView;
    this.huanFlex = huanFlex;
    this.linearBottom = linearBottom;
    this.linearLin1 = linearLin1;
    this.linearLin2 = linearLin2;
    this.moreFlex = moreFlex;
    this.relativeGongZuo = relativeGongZuo;
    this.relativeMore = relativeMore;
    this.textChiZhu = textChiZhu;
    this.textMoreThan = textMoreThan;
    this.textNext = textNext;
    this.textQuanQin = textQuanQin;
    this.textTitle = textTitle;
    this.textWorkHuan = textWorkHuan;
    this.textWorkTime = textWorkTime;
    this.textYueXiu = textYueXiu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the caller must place the returned root into a
   * window or container itself.
   */
  @NonNull
  public static UiAddJob3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAddJob3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new layout root rather than
    // the parent; passing true would hand the parent to bind, and the lookups would then search
    // the wrong tree.
    View root = inflater.inflate(R.layout.ui_add_job3, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: throws NullPointerException naming the first id, in the order below, that cannot
   * be found under rootView, and throws ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static UiAddJob3Binding bind(@NonNull View rootView) {
    // On the first missing view, id holds the id that was not found.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error code
    // after the block; only the return inside the block leaves the method normally.
    missingId: {
      id = R.id.huan_flex;
      FlexboxLayout huanFlex = ViewBindings.findChildViewById(rootView, id);
      if (huanFlex == null) {
        break missingId;
      }

      // Example: if huan_flex is found but linear_bottom is not, the break happens here with id
      // equal to R.id.linear_bottom, no later lookup runs, and the message ends with a name of the
      // form package:id/linear_bottom.
      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linear_lin1;
      LinearLayout linearLin1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLin1 == null) {
        break missingId;
      }

      id = R.id.linear_lin2;
      LinearLayout linearLin2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLin2 == null) {
        break missingId;
      }

      id = R.id.more_flex;
      FlexboxLayout moreFlex = ViewBindings.findChildViewById(rootView, id);
      if (moreFlex == null) {
        break missingId;
      }

      id = R.id.relative_gong_zuo;
      RelativeLayout relativeGongZuo = ViewBindings.findChildViewById(rootView, id);
      if (relativeGongZuo == null) {
        break missingId;
      }

      id = R.id.relative_more;
      RelativeLayout relativeMore = ViewBindings.findChildViewById(rootView, id);
      if (relativeMore == null) {
        break missingId;
      }

      id = R.id.text_chi_zhu;
      MediumTextView textChiZhu = ViewBindings.findChildViewById(rootView, id);
      if (textChiZhu == null) {
        break missingId;
      }

      id = R.id.text_more_than;
      MediumTextView textMoreThan = ViewBindings.findChildViewById(rootView, id);
      if (textMoreThan == null) {
        break missingId;
      }

      id = R.id.textNext;
      MediumTextView textNext = ViewBindings.findChildViewById(rootView, id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.text_quan_qin;
      MediumTextView textQuanQin = ViewBindings.findChildViewById(rootView, id);
      if (textQuanQin == null) {
        break missingId;
      }

      id = R.id.text_title;
      HeavyTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_work_huan;
      MediumTextView textWorkHuan = ViewBindings.findChildViewById(rootView, id);
      if (textWorkHuan == null) {
        break missingId;
      }

      id = R.id.text_work_time;
      MediumTextView textWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (textWorkTime == null) {
        break missingId;
      }

      id = R.id.text_yue_xiu;
      MediumTextView textYueXiu = ViewBindings.findChildViewById(rootView, id);
      if (textYueXiu == null) {
        break missingId;
      }

      // None of the lookups checks the root's type, so a root of any other type passes all fifteen
      // of them and fails only at this cast.
      return new UiAddJob3Binding((RelativeLayout) rootView, huanFlex, linearBottom, linearLin1,
          linearLin2, moreFlex, relativeGongZuo, relativeMore, textChiZhu, textMoreThan, textNext,
          textQuanQin, textTitle, textWorkHuan, textWorkTime, textYueXiu);
    }
    // Turns the numeric id into its resource name so the message is readable; control reaches this
    // line only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
