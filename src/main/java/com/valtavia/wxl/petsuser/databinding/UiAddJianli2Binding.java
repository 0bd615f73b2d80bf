/*
 * Wraps an inflated ui_add_jianli2 tree whose root is a RelativeLayout and holds typed, final
 * references to seventeen of its descendants, so callers skip their own findViewById calls. Both
 * inflate overloads build the tree from the layout resource and pass its root to bind. bind
 * resolves each child by id and calls the private constructor only when every lookup has
 * succeeded. As a result, an instance never holds a null child, and the fields cannot be
 * reassigned after construction.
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

public final class UiAddJianli2Binding implements ViewBinding {
  /**
   * The root of the inflated tree. It is private and exposed through getRoot, so the ViewBinding
   * contract hands back the same view that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is assigned once by the constructor from a value bind has
   * already null-checked, which is what makes the NonNull annotation hold.
   */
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
  public final MediumTextView textMoney;

  @NonNull
  public final MediumTextView textMoreThan;

  @NonNull
  public final MediumTextView textNext;

  @NonNull
  public final MediumTextView textQuanQin;

  /**
   * The only text field typed HeavyTextView rather than MediumTextView. The lookup result is cast
   * to that type, so a view of another class under text_title fails with ClassCastException.
   */
  @NonNull
  public final HeavyTextView textTitle;

  @NonNull
  public final MediumTextView textWorkHuan;

  @NonNull
  public final MediumTextView textWorkName;

  @NonNull
  public final MediumTextView textWorkTime;

  @NonNull
  public final MediumTextView textYueXiu;

  private UiAddJianli2Binding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout huanFlex, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearLin1, @NonNull LinearLayout linearLin2,
      @NonNull FlexboxLayout moreFlex, @NonNull RelativeLayout relativeGongZuo,
      @NonNull RelativeLayout relativeMore, @NonNull MediumTextView textChiZhu,
      @NonNull MediumTextView textMoney, @NonNull MediumTextView textMoreThan,
      @NonNull MediumTextView textNext, @NonNull MediumTextView textQuanQin,
      @NonNull HeavyTextView textTitle, @NonNull MediumTextView textWorkHuan,
      @NonNull MediumTextView textWorkName, @NonNull MediumTextView textWorkTime,
      @NonNull MediumTextView textYueXiu) {
    // Plain copies with no checks of their own, because the private constructor's one caller,
    // bind, passes only values it has already tested for null.
    this.rootView = rootView;
    this.huanFlex = huanFlex;
    this.linearBottom = linearBottom;
    this.linearLin1 = linearLin1;
    this.linearLin2 = linearLin2;
    this.moreFlex = moreFlex;
    this.relativeGongZuo = relativeGongZuo;
    this.relativeMore = relativeMore;
    this.textChiZhu = textChiZhu;
    this.textMoney = textMoney;
    this.textMoreThan = textMoreThan;
    this.textNext = textNext;
    this.textQuanQin = textQuanQin;
    this.textTitle = textTitle;
    this.textWorkHuan = textWorkHuan;
    this.textWorkName = textWorkName;
    this.textWorkTime = textWorkTime;
    this.textYueXiu = textYueXiu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiAddJianli2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root's layout_ attributes, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the view.
   */
  @NonNull
  public static UiAddJianli2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create LayoutParams that suit it. attachToRoot false makes
    // inflate return the layout's own root instead of parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.ui_add_jianli2, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, gives the same result as letting the inflater attach,
      // while keeping root pointed at the RelativeLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must already be an inflated ui_add_jianli2 tree whose root is a
   * RelativeLayout, because it is cast just before the constructor call.
   */
  @NonNull
  public static UiAddJianli2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that was not
    // found. Lookups run in the order written, so when several views are absent only the first
    // one, starting from huan_flex, is reported.
    missingId: {
      id = R.id.huan_flex;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id.
      FlexboxLayout huanFlex = ViewBindings.findChildViewById(rootView, id);
      if (huanFlex == null) {
        break missingId;
      }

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

      id = R.id.text_money;
      MediumTextView textMoney = ViewBindings.findChildViewById(rootView, id);
      if (textMoney == null) {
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

      id = R.id.text_work_name;
      MediumTextView textWorkName = ViewBindings.findChildViewById(rootView, id);
      if (textWorkName == null) {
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

      // Reached only after all seventeen lookups returned non-null. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new UiAddJianli2Binding((RelativeLayout) rootView, huanFlex, linearBottom, linearLin1,
          linearLin2, moreFlex, relativeGongZuo, relativeMore, textChiZhu, textMoney, textMoreThan,
          textNext, textQuanQin, textTitle, textWorkHuan, textWorkName, textWorkTime, textYueXiu);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // text_money child produces a message ending in id/text_money.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than as a null field that would fail
    // later at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
