/*
 * Binds the ui_store_detail layout: after inflation, each view the screen code needs is found once
 * and kept in a public final field, with noData holding a nested binding for an included layout.
 * Both inflate overloads build the layout and pass its root to bind, which can also be called on a
 * root inflated elsewhere. bind looks up all eighteen ids in a fixed order and calls the private
 * constructor only if each one is found. The first missing id ends the lookups and is named in a
 * thrown exception, so a partly filled binding never exists.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valtavia.wxl.petsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class UiStoreDetailBinding implements ViewBinding {
  /**
   * Top element of the layout; bind casts the given root to RelativeLayout, so a layout whose
   * outer element is another type fails with ClassCastException in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageCollection;

  @NonNull
  public final BGAImageView imageIcon;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final LinearLayout linearRight;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A binding, not a view: bind finds the included view by R.id.noData and passes it to
   * UiNoDataBinding.bind, and the children of that include are reached through this object.
   */
  @NonNull
  public final UiNoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MediumTextView textCollectionNum;

  @NonNull
  public final MediumTextView textGoodsNum;

  @NonNull
  public final BoldTextView textShopName;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final XBanner xbanner;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has found;
   * the fields are then never reassigned.
   */
  private UiStoreDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView imageBack, @NonNull ImageView imageCollection,
      @NonNull BGAImageView imageIcon, @NonNull ImageView imgChat,
      @NonNull LinearLayout linearRight, @NonNull NestedScrollView nestedScrollView,
      @NonNull UiNoDataBinding noData, @NonNull RecyclerView recyclerType,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MediumTextView textCollectionNum, @NonNull MediumTextView textGoodsNum,
      @NonNull BoldTextView textShopName, @NonNull RelativeLayout titleBarLayout,
      @NonNull Toolbar toolbar, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.imageBack = imageBack;
    this.imageCollection = imageCollection;
    this.imageIcon = imageIcon;
    this.imgChat = imgChat;
    this.linearRight = linearRight;
    this.nestedScrollView = nestedScrollView;
    this.noData = noData;
    this.recyclerType = recyclerType;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textCollectionNum = textCollectionNum;
    this.textGoodsNum = textGoodsNum;
    this.textShopName = textShopName;
    this.titleBarLayout = titleBarLayout;
    this.toolbar = toolbar;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout attributes are not
   * resolved against any container and nothing is attached.
   */
  @NonNull
  public static UiStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and addView below does the attaching; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.ui_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiStoreDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each found view falls through to the next lookup; a break jumps past the return to the lines
    // after the block with id still set to the failed id. Example: if imageBack is absent, the two
    // earlier lookups succeed, id holds R.id.imageBack when the break runs, and no later id is
    // searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageCollection;
      ImageView imageCollection = ViewBindings.findChildViewById(rootView, id);
      if (imageCollection == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      BGAImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.imgChat;
      ImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.linearRight;
      LinearLayout linearRight = ViewBindings.findChildViewById(rootView, id);
      if (linearRight == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noData;
      // Kept as a plain View because only UiNoDataBinding.bind needs it; if that call throws, its
      // exception leaves bind before the remaining ids are checked.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      UiNoDataBinding binding_noData = UiNoDataBinding.bind(noData);

      id = R.id.recyclerType;
      RecyclerView recyclerType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerType == null) {
        break missingId;
      }

      // The id constant here comes from com.valtavia.library's R class, and toolbar's below comes
      // from com.wt.weiutils's; the search is by int value, so the layout must use those ids for
      // these views.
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

      id = R.id.textCollectionNum;
      // The assigned type is the com.wt.weiutils.assets MediumTextView; a view with this id of
      // another class fails the implicit cast here with ClassCastException instead of breaking
      // out.
      MediumTextView textCollectionNum = ViewBindings.findChildViewById(rootView, id);
      if (textCollectionNum == null) {
        break missingId;
      }

      id = R.id.textGoodsNum;
      MediumTextView textGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsNum == null) {
        break missingId;
      }

      id = R.id.textShopName;
      BoldTextView textShopName = ViewBindings.findChildViewById(rootView, id);
      if (textShopName == null) {
        break missingId;
      }

      id = R.id.titleBarLayout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = com.wt.weiutils.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the RelativeLayout cast is the last check
      // on the root.
      return new UiStoreDetailBinding((RelativeLayout) rootView, appBarLayout, collapsingToolbar,
          imageBack, imageCollection, imageIcon, imgChat, linearRight, nestedScrollView,
          binding_noData, recyclerType, recyclerView, refreshLayout, textCollectionNum,
          textGoodsNum, textShopName, titleBarLayout, toolbar, xbanner);
    }
    // getResourceName yields the full package:type/entry form, so a missing imageBack produces a
    // message ending in id/imageBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
