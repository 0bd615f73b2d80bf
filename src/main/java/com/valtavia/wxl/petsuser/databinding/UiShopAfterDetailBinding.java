/*
 * Connects the views of the ui_shop_after_detail layout to typed final fields, so callers reach
 * each widget directly instead of looking it up by ID again. The inflate overloads build the view
 * tree and pass its root to bind, and bind can also be called on a tree that already exists. bind
 * looks up every required child by resource ID in a fixed order and stops at the first one it
 * cannot find, throwing with that ID's resource name. Only when every lookup succeeds does it call
 * the private constructor, so a binding object always holds the views of one single tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

/**
 * Implements the ViewBinding contract, whose only requirement is getRoot; every other member
 * exists to give typed access to the children of that root.
 */
public final class UiShopAfterDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * RelativeLayout, so a layout whose root is any other type fails with ClassCastException rather
   * than building a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FlexboxLayout, which wraps its children onto new lines when a row runs out of width, unlike
   * the plain LinearLayout rows below.
   */
  @NonNull
  public final FlexboxLayout hotSearch;

  /**
   * Its ID is resolved from com.valtavia.library.R rather than the app's own R, so this view's ID
   * is declared in the library module.
   */
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout linearAddress;

  @NonNull
  public final LinearLayout linearAgree;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearKuaiName;

  @NonNull
  public final LinearLayout linearKuaiNum;

  @NonNull
  public final LinearLayout linearRefuse;

  @NonNull
  public final LinearLayout linearRefuseContent;

  @NonNull
  public final LinearLayout linearSend;

  @NonNull
  public final LinearLayout linearSuccess;

  /**
   * The scroll container holding the detail content; callers can reach it to scroll
   * programmatically.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MediumTextView textAddress;

  @NonNull
  public final MediumTextView textAfterPrice;

  @NonNull
  public final MediumTextView textAfterType;

  @NonNull
  public final MediumTextView textAgreeTime;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textCreateTime;

  @NonNull
  public final MediumTextView textGoodsName;

  @NonNull
  public final MediumTextView textKuaiName;

  @NonNull
  public final MediumTextView textKuaiNum;

  @NonNull
  public final MediumTextView textNum;

  @NonNull
  public final MediumTextView textPingtaiCenter;

  @NonNull
  public final MediumTextView textPingtaiResult;

  /**
   * One of only two fields typed BoldTextView rather than MediumTextView; the declared type must
   * match the element in the layout, or the unchecked result of findChildViewById fails with
   * ClassCastException on assignment.
   */
  @NonNull
  public final BoldTextView textPrice;

  @NonNull
  public final MediumTextView textReason;

  @NonNull
  public final MediumTextView textRefundPrice;

  @NonNull
  public final MediumTextView textRefuseContent;

  @NonNull
  public final MediumTextView textRefuseTime;

  @NonNull
  public final MediumTextView textRemark;

  @NonNull
  public final MediumTextView textSendTime;

  @NonNull
  public final MediumTextView textSpec;

  /**
   * Like textPrice, this is a BoldTextView, so changing its element type in the layout also
   * requires changing this field and its local in bind.
   */
  @NonNull
  public final BoldTextView textStatus;

  @NonNull
  public final MediumTextView textSuccessTime;

  @NonNull
  public final MediumTextView textSureHuo;

  @NonNull
  public final MediumTextView textSureKuan;

  @NonNull
  public final MediumTextView textSureShou;

  @NonNull
  public final MediumTextView textTuiBian;

  @NonNull
  public final MediumTextView textWuliu;

  /**
   * Private, so bind is the only way to create an instance, and bind reaches this constructor only
   * after every lookup has returned non-null. That is what makes the NonNull annotations on the
   * fields hold.
   */
  private UiShopAfterDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout hotSearch, @NonNull ImageView imageIcon,
      @NonNull LinearLayout linearAddress, @NonNull LinearLayout linearAgree,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearKuaiName,
      @NonNull LinearLayout linearKuaiNum, @NonNull LinearLayout linearRefuse,
      @NonNull LinearLayout linearRefuseContent, @NonNull LinearLayout linearSend,
      @NonNull LinearLayout linearSuccess, @NonNull NestedScrollView nestedScrollView,
      @NonNull MediumTextView textAddress, @NonNull MediumTextView textAfterPrice,
      @NonNull MediumTextView textAfterType, @NonNull MediumTextView textAgreeTime,
      @NonNull MediumTextView textContent, @NonNull MediumTextView textCreateTime,
      @NonNull MediumTextView textGoodsName, @NonNull MediumTextView textKuaiName,
      @NonNull MediumTextView textKuaiNum, @NonNull MediumTextView textNum,
      @NonNull MediumTextView textPingtaiCenter, @NonNull MediumTextView textPingtaiResult,
      @NonNull BoldTextView textPrice, @NonNull MediumTextView textReason,
      @NonNull MediumTextView textRefundPrice, @NonNull MediumTextView textRefuseContent,
      @NonNull MediumTextView textRefuseTime, @NonNull MediumTextView textRemark,
      @NonNull MediumTextView textSendTime, @NonNull MediumTextView textSpec,
      @NonNull BoldTextView textStatus, @NonNull MediumTextView textSuccessTime,
      @NonNull MediumTextView textSureHuo, @NonNull MediumTextView textSureKuan,
      @NonNull MediumTextView textSureShou, @NonNull MediumTextView textTuiBian,
      @NonNull MediumTextView textWuliu) {
    this.rootView = rootView;
    this.hotSearch = hotSearch;
    this.imageIcon = imageIcon;
    this.linearAddress = linearAddress;
    this.linearAgree = linearAgree;
    this.linearBottom = linearBottom;
    this.linearKuaiName = linearKuaiName;
    this.linearKuaiNum = linearKuaiNum;
    this.linearRefuse = linearRefuse;
    this.linearRefuseContent = linearRefuseContent;
    this.linearSend = linearSend;
    this.linearSuccess = linearSuccess;
    this.nestedScrollView = nestedScrollView;
    this.textAddress = textAddress;
    this.textAfterPrice = textAfterPrice;
    this.textAfterType = textAfterType;
    this.textAgreeTime = textAgreeTime;
    this.textContent = textContent;
    this.textCreateTime = textCreateTime;
    this.textGoodsName = textGoodsName;
    this.textKuaiName = textKuaiName;
    this.textKuaiNum = textKuaiNum;
    this.textNum = textNum;
    this.textPingtaiCenter = textPingtaiCenter;
    this.textPingtaiResult = textPingtaiResult;
    this.textPrice = textPrice;
    this.textReason = textReason;
    this.textRefundPrice = textRefundPrice;
    this.textRefuseContent = textRefuseContent;
    this.textRefuseTime = textRefuseTime;
    this.textRemark = textRemark;
    this.textSendTime = textSendTime;
    this.textSpec = textSpec;
    this.textStatus = textStatus;
    this.textSuccessTime = textSuccessTime;
    this.textSureHuo = textSureHuo;
    this.textSureKuan = textSureKuan;
    this.textSureShou = textSureShou;
    this.textTuiBian = textTuiBian;
    this.textWuliu = textWuliu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, so a caller that inflated through this class
    // passes this view to setContentView or returns it from onCreateView.
    return rootView;
  }

  @NonNull
  public static UiShopAfterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no parent to build LayoutParams from, and the
    // layout_ attributes on the layout's root element are not applied until the caller adds the
    // view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiShopAfterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach. Inflating
    // with true would return the parent rather than the layout's root, and bind needs the root.
    // The parent is still passed so the root's layout_ attributes become proper LayoutParams.
    View root = inflater.inflate(R.layout.ui_shop_after_detail, parent, false);
    // Attaching is done here by hand after inflation. A caller that passes true with a null parent
    // gets a NullPointerException on addView, because nothing checks for that combination.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup path used by callers who already hold an inflated view, so both routes share
    // one set of checks.
    return bind(root);
  }

  @NonNull
  public static UiShopAfterDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently being tried. After a break it still names the view that
    // was missing, and the code after the block turns it into the error message.
    int id;
    // A labeled block: each failed lookup breaks out of it, skipping the constructor call at its
    // end and landing on the throw below. Lookups run in this fixed order, so only the first
    // missing view is reported; if both linearSend and textWuliu were absent, the message would
    // name linearSend.
    missingId: {
      id = R.id.hot_search;
      // findChildViewById returns null when no view with this ID exists under rootView. Its result
      // is cast to the declared local type without a check.
      FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      // Uses the library module's R class for this one ID. Renaming or removing image_icon there
      // breaks this lookup even though it sits in this layout.
      id = com.valtavia.library.R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.linearAddress;
      LinearLayout linearAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearAddress == null) {
        break missingId;
      }

      id = R.id.linearAgree;
      LinearLayout linearAgree = ViewBindings.findChildViewById(rootView, id);
      if (linearAgree == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearKuaiName;
      LinearLayout linearKuaiName = ViewBindings.findChildViewById(rootView, id);
      if (linearKuaiName == null) {
        break missingId;
      }

      id = R.id.linearKuaiNum;
      LinearLayout linearKuaiNum = ViewBindings.findChildViewById(rootView, id);
      if (linearKuaiNum == null) {
        break missingId;
      }

      id = R.id.linearRefuse;
      LinearLayout linearRefuse = ViewBindings.findChildViewById(rootView, id);
      if (linearRefuse == null) {
        break missingId;
      }

      id = R.id.linearRefuseContent;
      LinearLayout linearRefuseContent = ViewBindings.findChildViewById(rootView, id);
      if (linearRefuseContent == null) {
        break missingId;
      }

      id = R.id.linearSend;
      LinearLayout linearSend = ViewBindings.findChildViewById(rootView, id);
      if (linearSend == null) {
        break missingId;
      }

      id = R.id.linearSuccess;
      LinearLayout linearSuccess = ViewBindings.findChildViewById(rootView, id);
      if (linearSuccess == null) {
        break missingId;
      }

      // The scroll container is found by ID like any other child, so the lookups below do not
      // depend on the views being nested inside it.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.textAddress;
      MediumTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textAfterPrice;
      MediumTextView textAfterPrice = ViewBindings.findChildViewById(rootView, id);
      if (textAfterPrice == null) {
        break missingId;
      }

      id = R.id.textAfterType;
      MediumTextView textAfterType = ViewBindings.findChildViewById(rootView, id);
      if (textAfterType == null) {
        break missingId;
      }

      id = R.id.textAgreeTime;
      MediumTextView textAgreeTime = ViewBindings.findChildViewById(rootView, id);
      if (textAgreeTime == null) {
        break missingId;
      }

      id = R.id.text_content;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_create_time;
      MediumTextView textCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (textCreateTime == null) {
        break missingId;
      }

      id = R.id.text_goods_name;
      MediumTextView textGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsName == null) {
        break missingId;
      }

      id = R.id.textKuaiName;
      MediumTextView textKuaiName = ViewBindings.findChildViewById(rootView, id);
      if (textKuaiName == null) {
        break missingId;
      }

      id = R.id.textKuaiNum;
      MediumTextView textKuaiNum = ViewBindings.findChildViewById(rootView, id);
      if (textKuaiNum == null) {
        break missingId;
      }

      id = R.id.text_num;
      MediumTextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.textPingtaiCenter;
      MediumTextView textPingtaiCenter = ViewBindings.findChildViewById(rootView, id);
      if (textPingtaiCenter == null) {
        break missingId;
      }

      id = R.id.textPingtaiResult;
      MediumTextView textPingtaiResult = ViewBindings.findChildViewById(rootView, id);
      if (textPingtaiResult == null) {
        break missingId;
      }

      // Looked up as BoldTextView to match the field; the same holds for textStatus further down.
      id = R.id.text_price;
      BoldTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textReason;
      MediumTextView textReason = ViewBindings.findChildViewById(rootView, id);
      if (textReason == null) {
        break missingId;
      }

      id = R.id.textRefundPrice;
      MediumTextView textRefundPrice = ViewBindings.findChildViewById(rootView, id);
      if (textRefundPrice == null) {
        break missingId;
      }

      id = R.id.textRefuseContent;
      MediumTextView textRefuseContent = ViewBindings.findChildViewById(rootView, id);
      if (textRefuseContent == null) {
        break missingId;
      }

      id = R.id.textRefuseTime;
      MediumTextView textRefuseTime = ViewBindings.findChildViewById(rootView, id);
      if (textRefuseTime == null) {
        break missingId;
      }

      id = R.id.textRemark;
      MediumTextView textRemark = ViewBindings.findChildViewById(rootView, id);
      if (textRemark == null) {
        break missingId;
      }

      id = R.id.textSendTime;
      MediumTextView textSendTime = ViewBindings.findChildViewById(rootView, id);
      if (textSendTime == null) {
        break missingId;
      }

      id = R.id.text_spec;
      MediumTextView textSpec = ViewBindings.findChildViewById(rootView, id);
      if (textSpec == null) {
        break missingId;
      }

      // The second BoldTextView lookup. Every other text view in this method is a MediumTextView.
      id = R.id.textStatus;
      BoldTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textSuccessTime;
      MediumTextView textSuccessTime = ViewBindings.findChildViewById(rootView, id);
      if (textSuccessTime == null) {
        break missingId;
      }

      id = R.id.textSureHuo;
      MediumTextView textSureHuo = ViewBindings.findChildViewById(rootView, id);
      if (textSureHuo == null) {
        break missingId;
      }

      id = R.id.textSureKuan;
      MediumTextView textSureKuan = ViewBindings.findChildViewById(rootView, id);
      if (textSureKuan == null) {
        break missingId;
      }

      id = R.id.textSureShou;
      MediumTextView textSureShou = ViewBindings.findChildViewById(rootView, id);
      if (textSureShou == null) {
        break missingId;
      }

      id = R.id.textTuiBian;
      MediumTextView textTuiBian = ViewBindings.findChildViewById(rootView, id);
      if (textTuiBian == null) {
        break missingId;
      }

      // The last lookup; once this succeeds, every local passed to the constructor is known to be
      // non-null.
      id = R.id.textWuliu;
      MediumTextView textWuliu = ViewBindings.findChildViewById(rootView, id);
      if (textWuliu == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Many parameters share
      // the MediumTextView or LinearLayout type, so swapping two of them would still compile while
      // binding the wrong views to the fields. The cast to RelativeLayout enforces the root type
      // described on rootView.
      return new UiShopAfterDetailBinding((RelativeLayout) rootView, hotSearch, imageIcon,
          linearAddress, linearAgree, linearBottom, linearKuaiName, linearKuaiNum, linearRefuse,
          linearRefuseContent, linearSend, linearSuccess, nestedScrollView, textAddress,
          textAfterPrice, textAfterType, textAgreeTime, textContent, textCreateTime, textGoodsName,
          textKuaiName, textKuaiNum, textNum, textPingtaiCenter, textPingtaiResult, textPrice,
          textReason, textRefundPrice, textRefuseContent, textRefuseTime, textRemark, textSendTime,
          textSpec, textStatus, textSuccessTime, textSureHuo, textSureKuan, textSureShou,
          textTuiBian, textWuliu);
    }
    // getResourceName turns the failed ID into its full name, made up of the package, the "id"
    // type and the entry, for example the entry textWuliu. This makes the message readable instead
    // of showing a bare integer. It throws Resources.NotFoundException if the ID is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException right away when binding, rather than as a
    // null field found later when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
