/*
 * Binds the fragment_user layout to typed, final references for its root RelativeLayout and the
 * thirty-one child views that callers use, so they can reach those views without casting or
 * repeated lookups. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up every child by id in a fixed order and calls the private constructor only when all of them
 * are found. Otherwise it stops at the first missing id and reports that id by resource name in a
 * NullPointerException.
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

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.valtavia.library.weight.font.RegularTextView;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

/**
 * Each public field is final and set once by the constructor, so a binding always points at the
 * views of the one tree it was built from. Keep the binding only as long as that tree is in use.
 */
public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dfhLayout;

  @NonNull
  public final LinearLayout dpjLayout;

  @NonNull
  public final LinearLayout dshLayout;

  @NonNull
  public final LinearLayout dzfLayout;

  /**
   * Typed as BGAImageView from the photopicker library, so the layout's image_head element must be
   * that class or a subclass.
   */
  @NonNull
  public final BGAImageView imageHead;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final LinearLayout linearAboutUs;

  @NonNull
  public final LinearLayout linearAddress;

  @NonNull
  public final LinearLayout linearChangeStore;

  @NonNull
  public final LinearLayout linearComment;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final LinearLayout linearFeedback;

  @NonNull
  public final LinearLayout linearScope;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearUserGoods;

  @NonNull
  public final LinearLayout linearUserHelp;

  @NonNull
  public final LinearLayout linearUserNotice;

  @NonNull
  public final LinearLayout linearUserStore;

  @NonNull
  public final RelativeLayout msgLayout;

  @NonNull
  public final RelativeLayout relativeFoot;

  @NonNull
  public final RelativeLayout relativeUserBalance;

  @NonNull
  public final LinearLayout shLayout;

  @NonNull
  public final BoldTextView textBalance;

  @NonNull
  public final BoldTextView textCollectionGoods;

  @NonNull
  public final BoldTextView textCollectionStore;

  @NonNull
  public final BoldTextView textFootNum;

  @NonNull
  public final MediumTextView textOrderAll;

  @NonNull
  public final RegularTextView textScope;

  @NonNull
  public final BoldTextView textUserName;

  /**
   * Declared as plain View, so any view class placed under view_red in the layout satisfies this
   * field.
   */
  @NonNull
  public final View viewRed;

  /**
   * Private, so bind is the only way to get an instance, and only after every reference has been
   * checked for null. The argument order must match the call in bind exactly, because many of the
   * parameters share the type LinearLayout and a swap would still compile.
   */
  private FragmentUserBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout dfhLayout,
      @NonNull LinearLayout dpjLayout, @NonNull LinearLayout dshLayout,
      @NonNull LinearLayout dzfLayout, @NonNull BGAImageView imageHead,
      @NonNull ImageView imageMessage, @NonNull ImageView imageSetting,
      @NonNull LinearLayout linearAboutUs, @NonNull LinearLayout linearAddress,
      @NonNull LinearLayout linearChangeStore, @NonNull LinearLayout linearComment,
      @NonNull LinearLayout linearEdit, @NonNull LinearLayout linearFeedback,
      @NonNull LinearLayout linearScope, @NonNull LinearLayout linearShare,
      @NonNull LinearLayout linearUserGoods, @NonNull LinearLayout linearUserHelp,
      @NonNull LinearLayout linearUserNotice, @NonNull LinearLayout linearUserStore,
      @NonNull RelativeLayout msgLayout, @NonNull RelativeLayout relativeFoot,
      @NonNull RelativeLayout relativeUserBalance, @NonNull LinearLayout shLayout,
      @NonNull BoldTextView textBalance, @NonNull BoldTextView textCollectionGoods,
      @NonNull BoldTextView textCollectionStore, @NonNull BoldTextView textFootNum,
      @NonNull MediumTextView textOrderAll, @NonNull RegularTextView textScope,
      @NonNull BoldTextView textUserName, @NonNull View viewRed) {
    this.rootView = rootView;
    this.dfhLayout = dfhLayout;
    this.dpjLayout = dpjLayout;
    this.dshLayout = dshLayout;
    this.dzfLayout = dzfLayout;
    this.imageHead = imageHead;
    this.imageMessage = imageMessage;
    this.imageSetting = imageSetting;
    this.linearAboutUs = linearAboutUs;
    this.linearAddress = linearAddress;
    this.linearChangeStore = linearChangeStore;
    this.linearComment = linearComment;
    this.linearEdit = linearEdit;
    this.linearFeedback = linearFeedback;
    this.linearScope = linearScope;
    this.linearShare = linearShare;
    this.linearUserGoods = linearUserGoods;
    this.linearUserHelp = linearUserHelp;
    this.linearUserNotice = linearUserNotice;
    this.linearUserStore = linearUserStore;
    this.msgLayout = msgLayout;
    this.relativeFoot = relativeFoot;
    this.relativeUserBalance = relativeUserBalance;
    this.shLayout = shLayout;
    this.textBalance = textBalance;
    this.textCollectionGoods = textCollectionGoods;
    this.textCollectionStore = textCollectionStore;
    this.textFootNum = textFootNum;
    this.textOrderAll = textOrderAll;
    this.textScope = textScope;
    this.textUserName = textUserName;
    this.viewRed = viewRed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. With true, LayoutInflater returns the
    // parent instead of the layout's own root, and bind needs the layout root. A non-null parent
    // is still passed so the root gets layout params generated for that parent type.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      // Adds the root by hand only after inflation, so that the step above still returns the
      // layout root.
      parent.addView(root);
    }
    // Any missing child makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // The labeled block turns each failed lookup into a jump to the shared error path. The return
    // at the end of the block is reached only when all thirty-one lookups succeed.
    missingId: {
      id = R.id.dfh_layout;
      // ViewBindings.findChildViewById searches the views under rootView for the id and returns
      // null when none matches. The returned type is inferred from the variable, so a view of
      // another class under this id fails with a ClassCastException, not a null.
      LinearLayout dfhLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfhLayout == null) {
        // Stops at the first missing view. For example, if dfh_layout is found but dpj_layout is
        // not, id still equals R.id.dpj_layout here, the message names dpj_layout, and no lookups
        // after it run.
        break missingId;
      }

      id = R.id.dpj_layout;
      LinearLayout dpjLayout = ViewBindings.findChildViewById(rootView, id);
      if (dpjLayout == null) {
        break missingId;
      }

      id = R.id.dsh_layout;
      LinearLayout dshLayout = ViewBindings.findChildViewById(rootView, id);
      if (dshLayout == null) {
        break missingId;
      }

      id = R.id.dzf_layout;
      LinearLayout dzfLayout = ViewBindings.findChildViewById(rootView, id);
      if (dzfLayout == null) {
        break missingId;
      }

      id = R.id.image_head;
      BGAImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.imageMessage;
      ImageView imageMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.linearAboutUs;
      LinearLayout linearAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (linearAboutUs == null) {
        break missingId;
      }

      id = R.id.linearAddress;
      LinearLayout linearAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearAddress == null) {
        break missingId;
      }

      id = R.id.linear_change_store;
      LinearLayout linearChangeStore = ViewBindings.findChildViewById(rootView, id);
      if (linearChangeStore == null) {
        break missingId;
      }

      id = R.id.linearComment;
      LinearLayout linearComment = ViewBindings.findChildViewById(rootView, id);
      if (linearComment == null) {
        break missingId;
      }

      id = R.id.linearEdit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
        break missingId;
      }

      id = R.id.linearFeedback;
      LinearLayout linearFeedback = ViewBindings.findChildViewById(rootView, id);
      if (linearFeedback == null) {
        break missingId;
      }

      id = R.id.linearScope;
      LinearLayout linearScope = ViewBindings.findChildViewById(rootView, id);
      if (linearScope == null) {
        break missingId;
      }

      id = R.id.linearShare;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.linearUserGoods;
      LinearLayout linearUserGoods = ViewBindings.findChildViewById(rootView, id);
      if (linearUserGoods == null) {
        break missingId;
      }

      id = R.id.linear_user_help;
      LinearLayout linearUserHelp = ViewBindings.findChildViewById(rootView, id);
      if (linearUserHelp == null) {
        break missingId;
      }

      id = R.id.linearUserNotice;
      LinearLayout linearUserNotice = ViewBindings.findChildViewById(rootView, id);
      if (linearUserNotice == null) {
        break missingId;
      }

      id = R.id.linearUserStore;
      LinearLayout linearUserStore = ViewBindings.findChildViewById(rootView, id);
      if (linearUserStore == null) {
        break missingId;
      }

      id = R.id.msgLayout;
      RelativeLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.relativeFoot;
      RelativeLayout relativeFoot = ViewBindings.findChildViewById(rootView, id);
      if (relativeFoot == null) {
        break missingId;
      }

      id = R.id.relative_user_balance;
      RelativeLayout relativeUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (relativeUserBalance == null) {
        break missingId;
      }

      id = R.id.sh_layout;
      LinearLayout shLayout = ViewBindings.findChildViewById(rootView, id);
      if (shLayout == null) {
        break missingId;
      }

      id = R.id.textBalance;
      BoldTextView textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.textCollectionGoods;
      BoldTextView textCollectionGoods = ViewBindings.findChildViewById(rootView, id);
      if (textCollectionGoods == null) {
        break missingId;
      }

      id = R.id.textCollectionStore;
      BoldTextView textCollectionStore = ViewBindings.findChildViewById(rootView, id);
      if (textCollectionStore == null) {
        break missingId;
      }

      id = R.id.textFootNum;
      BoldTextView textFootNum = ViewBindings.findChildViewById(rootView, id);
      if (textFootNum == null) {
        break missingId;
      }

      id = R.id.text_order_all;
      MediumTextView textOrderAll = ViewBindings.findChildViewById(rootView, id);
      if (textOrderAll == null) {
        break missingId;
      }

      id = R.id.textScope;
      RegularTextView textScope = ViewBindings.findChildViewById(rootView, id);
      if (textScope == null) {
        break missingId;
      }

      id = R.id.textUserName;
      BoldTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.view_red;
      View viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for instance when
      // a view from a different layout is passed in.
      return new FragmentUserBinding((RelativeLayout) rootView, dfhLayout, dpjLayout, dshLayout,
          dzfLayout, imageHead, imageMessage, imageSetting, linearAboutUs, linearAddress,
          linearChangeStore, linearComment, linearEdit, linearFeedback, linearScope, linearShare,
          linearUserGoods, linearUserHelp, linearUserNotice, linearUserStore, msgLayout,
          relativeFoot, relativeUserBalance, shLayout, textBalance, textCollectionGoods,
          textCollectionStore, textFootNum, textOrderAll, textScope, textUserName, viewRed);
    }
    // Converts the numeric id into its full resource name, so the message names the view instead
    // of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the same exception type for every missing view. Callers can tell which view was missing
    // only from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
