/*
 * Binds the fragment_main layout: a private RelativeLayout root plus seventeen public final fields
 * for its child views, among them a banner, a view flipper, a grid pager, an indicator, two
 * RecyclerViews, a refresh layout and a nested scroll view. inflate creates the tree and hands its
 * root to bind, which can also be called on a view inflated elsewhere. bind looks up every id in
 * order, constructing the binding only when all are present and otherwise throwing for the first
 * missing one. The references are final and never reassigned.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.belvabex.gvp.widget.GridViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewFlipper flipperNotice;

  @NonNull
  public final GridViewPager gridViewpager;

  @NonNull
  public final MagicIndicator indicatorContainer;

  @NonNull
  public final MediumTextView linearMainGoods;

  @NonNull
  public final RelativeLayout linearMainHang;

  @NonNull
  public final LinearLayout linearMainJob;

  @NonNull
  public final LinearLayout linearMainMsg;

  @NonNull
  public final LinearLayout linearMainZhao;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RecyclerView recyclerType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeTop;

  /**
   * scroll is a NestedScrollView found below the root, not the root itself, which here is a
   * RelativeLayout.
   */
  @NonNull
  public final NestedScrollView scroll;

  /**
   * This MediumTextView is from com.wt.weiutils.assets, not com.valtavia.library.weight.font like
   * linearMainGoods; the layout element for textAddress must use that class.
   */
  @NonNull
  public final com.wt.weiutils.assets.MediumTextView textAddress;

  @NonNull
  public final MediumTextView textNoticeMore;

  @NonNull
  public final XBanner xbanner;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewFlipper flipperNotice, @NonNull GridViewPager gridViewpager,
      @NonNull MagicIndicator indicatorContainer, @NonNull MediumTextView linearMainGoods,
      @NonNull RelativeLayout linearMainHang, @NonNull LinearLayout linearMainJob,
      @NonNull LinearLayout linearMainMsg, @NonNull LinearLayout linearMainZhao,
      @NonNull LinearLayout linearSearch, @NonNull RecyclerView recyclerList,
      @NonNull RecyclerView recyclerType, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeTop, @NonNull NestedScrollView scroll,
      @NonNull com.wt.weiutils.assets.MediumTextView textAddress,
      @NonNull MediumTextView textNoticeMore, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.flipperNotice = flipperNotice;
    this.gridViewpager = gridViewpager;
    this.indicatorContainer = indicatorContainer;
    this.linearMainGoods = linearMainGoods;
    this.linearMainHang = linearMainHang;
    this.linearMainJob = linearMainJob;
    this.linearMainMsg = linearMainMsg;
    this.linearMainZhao = linearMainZhao;
    this.linearSearch = linearSearch;
    this.recyclerList = recyclerList;
    this.recyclerType = recyclerType;
    this.refreshLayout = refreshLayout;
    this.relativeTop = relativeTop;
    this.scroll = scroll;
    this.textAddress = textAddress;
    this.textNoticeMore = textNoticeMore;
    this.xbanner = xbanner;
  }

  /**
   * Returns the RelativeLayout root that bind was given, not the scroll field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied and the view is
   * returned unattached.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because true would make the inflater return
    // parent, and bind would then search parent and cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; this is enforced by the cast in the final return, after all
   * seventeen lookups.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in field order from flipper_notice to xbanner, so only the first absent id in
    // that order is reported even if several are missing.
    missingId: {
      id = R.id.flipper_notice;
      ViewFlipper flipperNotice = ViewBindings.findChildViewById(rootView, id);
      if (flipperNotice == null) {
        break missingId;
      }

      id = R.id.grid_viewpager;
      GridViewPager gridViewpager = ViewBindings.findChildViewById(rootView, id);
      if (gridViewpager == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      MagicIndicator indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.linearMainGoods;
      // The variable's type drives the cast, so a view of an unrelated class with this id fails
      // here with ClassCastException instead of returning null.
      MediumTextView linearMainGoods = ViewBindings.findChildViewById(rootView, id);
      if (linearMainGoods == null) {
        break missingId;
      }

      id = R.id.linear_main_hang;
      RelativeLayout linearMainHang = ViewBindings.findChildViewById(rootView, id);
      if (linearMainHang == null) {
        break missingId;
      }

      id = R.id.linearMainJob;
      LinearLayout linearMainJob = ViewBindings.findChildViewById(rootView, id);
      if (linearMainJob == null) {
        break missingId;
      }

      id = R.id.linearMainMsg;
      LinearLayout linearMainMsg = ViewBindings.findChildViewById(rootView, id);
      if (linearMainMsg == null) {
        break missingId;
      }

      id = R.id.linearMainZhao;
      LinearLayout linearMainZhao = ViewBindings.findChildViewById(rootView, id);
      if (linearMainZhao == null) {
        break missingId;
      }

      id = R.id.linearSearch;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.recyclerType;
      RecyclerView recyclerType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerType == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This id lives in the R class of com.valtavia.library, so relative_top must be declared in that
      // library, not in the app module.
      id = com.valtavia.library.R.id.relative_top;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textAddress;
      com.wt.weiutils.assets.MediumTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textNoticeMore;
      MediumTextView textNoticeMore = ViewBindings.findChildViewById(rootView, id);
      if (textNoticeMore == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // Every reference is non-null at this point, matching the @NonNull constructor parameters;
      // the RelativeLayout cast is the last check.
      return new FragmentMainBinding((RelativeLayout) rootView, flipperNotice, gridViewpager,
          indicatorContainer, linearMainGoods, linearMainHang, linearMainJob, linearMainMsg,
          linearMainZhao, linearSearch, recyclerList, recyclerType, refreshLayout, relativeTop,
          scroll, textAddress, textNoticeMore, xbanner);
    }
    // Turns the id into its full resource name for the message, e.g. a missing xbanner gives
    // "<package>:id/xbanner".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or either inflate overload receive this NullPointerException unless they
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
