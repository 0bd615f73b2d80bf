/*
 * Connects the views of the ui_goods_detail layout to typed public fields, so callers can reach
 * each widget without calling findViewById themselves. The inflate overloads build the view tree
 * and pass its root to bind, and bind can also be called on a tree that was inflated elsewhere.
 * bind looks up each ID under the root in a fixed order and, once every view is found, passes them
 * all to the private constructor, which stores them in final fields. If any lookup fails, bind
 * throws instead of returning a half-filled object, so every public field of a returned instance
 * is non-null.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

import cn.bingoogolapple.badgeview.BGABadgeRelativeLayout;
import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.valtavia.library.weight.font.BoldTextView;
import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.library.weight.font.RegularTextView;
import com.valtavia.wxl.petsuser.R;
import com.stx.xhb.androidx.XBanner;

/**
 * Every field is final and is set once in the private constructor, and the object holds nothing
 * but references into a single view tree.
 */
public final class UiGoodsDetailBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot(). It is the same view that was passed to
   * bind, where it is cast to RelativeLayout, so the layout's top-level element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final BGABadgeRelativeLayout carLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final BGAImageView imageIcon;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout linearChat;

  @NonNull
  public final LinearLayout linearChooseSpec;

  @NonNull
  public final LinearLayout linearStore;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MediumTextView text1;

  @NonNull
  public final MediumTextView textAddCard;

  @NonNull
  public final MediumTextView textBuy;

  @NonNull
  public final MediumTextView textCity;

  /**
   * This field comes from the com.wt.weiutils.assets package, not the com.valtavia.library one used by
   * most text fields. The XML tag for this ID must name that exact class, or the assignment in
   * bind() throws ClassCastException.
   */
  @NonNull
  public final com.wt.weiutils.assets.MediumTextView textCollectionNum;

  @NonNull
  public final MediumTextView textComment;

  @NonNull
  public final BoldTextView textCommentCount;

  @NonNull
  public final BoldTextView textContent;

  @NonNull
  public final MediumTextView textCourier;

  /**
   * Like textCollectionNum, this field and textGoodCommtent, textGoodsNum and textStoreName use
   * the com.wt.weiutils.assets widget classes, while the other text fields use the
   * com.valtavia.library ones. The two sets share simple names, so only the fully qualified type
   * tells them apart, both here and in the constructor.
   */
  @NonNull
  public final com.wt.weiutils.assets.MediumTextView textGoStore;

  @NonNull
  public final com.wt.weiutils.assets.MediumTextView textGoodCommtent;

  @NonNull
  public final com.wt.weiutils.assets.MediumTextView textGoodsNum;

  @NonNull
  public final MediumTextView textLose;

  @NonNull
  public final MediumTextView textOldPrice;

  @NonNull
  public final BoldTextView textPrice;

  @NonNull
  public final MediumTextView textSales;

  @NonNull
  public final MediumTextView textServer;

  @NonNull
  public final MediumTextView textSpec;

  @NonNull
  public final com.wt.weiutils.assets.BoldTextView textStoreName;

  @NonNull
  public final MediumTextView textTime;

  @NonNull
  public final RegularTextView textTitle;

  @NonNull
  public final LinearLayout titleBarLayout;

  /**
   * Its ID is resolved from com.wt.weiutils.R, which no other lookup in bind uses, so the layout
   * must give the Toolbar that module's toolbar ID.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BoldTextView tvToolbarTitle;

  @NonNull
  public final WebView webView;

  @NonNull
  public final XBanner xbanner;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded.
   * Many parameters share a type, such as the MediumTextView ones, so a swapped pair in the call
   * from bind would still compile but would put views into the wrong fields; the argument order
   * must match this parameter list exactly.
   */
  private UiGoodsDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull BGABadgeRelativeLayout carLayout, @NonNull LinearLayout commentLayout,
      @NonNull BGAImageView imageIcon, @NonNull ImageView imgBack, @NonNull ImageView imgCar,
      @NonNull ImageView imgCollect, @NonNull ImageView imgShare, @NonNull LinearLayout linearChat,
      @NonNull LinearLayout linearChooseSpec, @NonNull LinearLayout linearStore,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout priceLayout,
      @NonNull RecyclerView recyclerImage, @NonNull RecyclerView recyclerView,
      @NonNull MediumTextView text1, @NonNull MediumTextView textAddCard,
      @NonNull MediumTextView textBuy, @NonNull MediumTextView textCity,
      @NonNull com.wt.weiutils.assets.MediumTextView textCollectionNum, @NonNull MediumTextView textComment,
      @NonNull BoldTextView textCommentCount, @NonNull BoldTextView textContent,
      @NonNull MediumTextView textCourier, @NonNull com.wt.weiutils.assets.MediumTextView textGoStore,
      @NonNull com.wt.weiutils.assets.MediumTextView textGoodCommtent,
      @NonNull com.wt.weiutils.assets.MediumTextView textGoodsNum,
      @NonNull MediumTextView textLose, @NonNull MediumTextView textOldPrice,
      @NonNull BoldTextView textPrice, @NonNull MediumTextView textSales,
      @NonNull MediumTextView textServer, @NonNull MediumTextView textSpec,
      @NonNull com.wt.weiutils.assets.BoldTextView textStoreName, @NonNull MediumTextView textTime,
      @NonNull RegularTextView textTitle, @NonNull LinearLayout titleBarLayout,
      @NonNull Toolbar toolbar, @NonNull BoldTextView tvToolbarTitle, @NonNull WebView webView,
      @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.carLayout = carLayout;
    this.commentLayout = commentLayout;
    this.imageIcon = imageIcon;
    this.imgBack = imgBack;
    this.imgCar = imgCar;
    this.imgCollect = imgCollect;
    this.imgShare = imgShare;
    this.linearChat = linearChat;
    this.linearChooseSpec = linearChooseSpec;
    this.linearStore = linearStore;
    this.nestedScrollView = nestedScrollView;
    this.priceLayout = priceLayout;
    this.recyclerImage = recyclerImage;
    this.recyclerView = recyclerView;
    this.text1 = text1;
    this.textAddCard = textAddCard;
    this.textBuy = textBuy;
    this.textCity = textCity;
    this.textCollectionNum = textCollectionNum;
    this.textComment = textComment;
    this.textCommentCount = textCommentCount;
    this.textContent = textContent;
    this.textCourier = textCourier;
    this.textGoStore = textGoStore;
    this.textGoodCommtent = textGoodCommtent;
    this.textGoodsNum = textGoodsNum;
    this.textLose = textLose;
    this.textOldPrice = textOldPrice;
    this.textPrice = textPrice;
    this.textSales = textSales;
    this.textServer = textServer;
    this.textSpec = textSpec;
    this.textStoreName = textStoreName;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.titleBarLayout = titleBarLayout;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.webView = webView;
    this.xbanner = xbanner;
  }

  /**
   * Returns the same view that was given to bind, narrowed to RelativeLayout. When inflate ran
   * with attachToParent false, this is the tree the caller still has to place somewhere itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from a container and the caller must add getRoot() to the hierarchy.
   */
  @NonNull
  public static UiGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static UiGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root, which is
    // what bind needs. With true it would return the parent instead, and bind's RelativeLayout
    // cast would apply to the wrong view. A non-null parent is still passed so that the root gets
    // layout params generated by that parent.
    View root = inflater.inflate(R.layout.ui_goods_detail, parent, false);
    // Attaching is done by hand after inflating, so the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if an ID is missing the exception is thrown with
    // the view already inside the parent.
    return bind(root);
  }

  /**
   * Finds each required view with ViewBindings.findChildViewById, which searches the root's
   * descendants but not the root itself. Lookups stop at the first miss. For example, if both
   * text_buy and webView were absent, the error would name only text_buy, because its check comes
   * first.
   */
  @NonNull
  public static UiGoodsDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still names the view that was not
    // found, and the error message below reads it.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw; only the path that finds all views returns.
    missingId: {
      id = R.id.bottom_layout;
      // A view that is found under the ID but has a different class is not treated as missing. The
      // generic result is cast at this assignment and throws ClassCastException instead.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.car_layout;
      BGABadgeRelativeLayout carLayout = ViewBindings.findChildViewById(rootView, id);
      if (carLayout == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      // The ID is declared in com.valtavia.library's resources, not this app's R. The layout must use
      // that same ID for the lookup to match.
      id = com.valtavia.library.R.id.image_icon;
      BGAImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_car;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.linearChat;
      LinearLayout linearChat = ViewBindings.findChildViewById(rootView, id);
      if (linearChat == null) {
        break missingId;
      }

      id = R.id.linearChooseSpec;
      LinearLayout linearChooseSpec = ViewBindings.findChildViewById(rootView, id);
      if (linearChooseSpec == null) {
        break missingId;
      }

      id = R.id.linearStore;
      LinearLayout linearStore = ViewBindings.findChildViewById(rootView, id);
      if (linearStore == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.recyclerImage;
      RecyclerView recyclerImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImage == null) {
        break missingId;
      }

      // Also resolved from com.valtavia.library's R. Renaming the ID there without updating this line
      // makes bind() fail with a missing-view error.
      id = com.valtavia.library.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text1;
      MediumTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_add_card;
      MediumTextView textAddCard = ViewBindings.findChildViewById(rootView, id);
      if (textAddCard == null) {
        break missingId;
      }

      id = R.id.text_buy;
      MediumTextView textBuy = ViewBindings.findChildViewById(rootView, id);
      if (textBuy == null) {
        break missingId;
      }

      id = R.id.text_city;
      MediumTextView textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.text_collection_num;
      com.wt.weiutils.assets.MediumTextView textCollectionNum = ViewBindings.findChildViewById(rootView, id);
      if (textCollectionNum == null) {
        break missingId;
      }

      id = R.id.text_comment;
      MediumTextView textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.text_comment_count;
      BoldTextView textCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (textCommentCount == null) {
        break missingId;
      }

      id = R.id.text_content;
      BoldTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_courier;
      MediumTextView textCourier = ViewBindings.findChildViewById(rootView, id);
      if (textCourier == null) {
        break missingId;
      }

      id = R.id.text_go_store;
      com.wt.weiutils.assets.MediumTextView textGoStore = ViewBindings.findChildViewById(rootView, id);
      if (textGoStore == null) {
        break missingId;
      }

      id = R.id.text_good_commtent;
      com.wt.weiutils.assets.MediumTextView textGoodCommtent = ViewBindings.findChildViewById(rootView, id);
      if (textGoodCommtent == null) {
        break missingId;
      }

      id = R.id.text_goods_num;
      com.wt.weiutils.assets.MediumTextView textGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsNum == null) {
        break missingId;
      }

      id = R.id.text_lose;
      MediumTextView textLose = ViewBindings.findChildViewById(rootView, id);
      if (textLose == null) {
        break missingId;
      }

      id = R.id.text_old_price;
      MediumTextView textOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOldPrice == null) {
        break missingId;
      }

      id = R.id.text_price;
      BoldTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_sales;
      MediumTextView textSales = ViewBindings.findChildViewById(rootView, id);
      if (textSales == null) {
        break missingId;
      }

      id = R.id.text_server;
      MediumTextView textServer = ViewBindings.findChildViewById(rootView, id);
      if (textServer == null) {
        break missingId;
      }

      id = R.id.textSpec;
      MediumTextView textSpec = ViewBindings.findChildViewById(rootView, id);
      if (textSpec == null) {
        break missingId;
      }

      id = R.id.text_store_name;
      com.wt.weiutils.assets.BoldTextView textStoreName = ViewBindings.findChildViewById(rootView, id);
      if (textStoreName == null) {
        break missingId;
      }

      id = R.id.text_time;
      MediumTextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_title;
      RegularTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.titleBarLayout;
      LinearLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = com.wt.weiutils.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      BoldTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException only after every child lookup has passed.
      return new UiGoodsDetailBinding((RelativeLayout) rootView, bottomLayout, carLayout,
          commentLayout, imageIcon, imgBack, imgCar, imgCollect, imgShare, linearChat,
          linearChooseSpec, linearStore, nestedScrollView, priceLayout, recyclerImage, recyclerView,
          text1, textAddCard, textBuy, textCity, textCollectionNum, textComment, textCommentCount,
          textContent, textCourier, textGoStore, textGoodCommtent, textGoodsNum, textLose,
          textOldPrice, textPrice, textSales, textServer, textSpec, textStoreName, textTime,
          textTitle, titleBarLayout, toolbar, tvToolbarTitle, webView, xbanner);
    }
    // getResourceName returns the ID in package:type/entry form, so the message shows which
    // module's resource could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name. Nothing here catches it,
    // so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
