/*
 * Binds the item_store layout, a LinearLayout root with an image view and five text views, to
 * typed fields. inflate creates the root and passes it to bind. bind resolves the six children in
 * a fixed order and throws with the resource name of the first id it cannot find. The image view's
 * id comes from the com.valtavia.library R class, while the five text ids come from the app's R.
 * Only when all six are found is the instance built through the private constructor.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGAImageView imageIcon;

  @NonNull
  public final MediumTextView textCollectionNum;

  @NonNull
  public final MediumTextView textGoStore;

  /**
   * Field name spelled as the text_good_commtent id it is bound from.
   */
  @NonNull
  public final MediumTextView textGoodCommtent;

  @NonNull
  public final MediumTextView textGoodsNum;

  @NonNull
  public final BoldTextView textStoreName;

  private ItemStoreBinding(@NonNull LinearLayout rootView, @NonNull BGAImageView imageIcon,
      @NonNull MediumTextView textCollectionNum, @NonNull MediumTextView textGoStore,
      @NonNull MediumTextView textGoodCommtent, @NonNull MediumTextView textGoodsNum,
      @NonNull BoldTextView textStoreName) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textCollectionNum = textCollectionNum;
    this.textGoStore = textGoStore;
    this.textGoodCommtent = textGoodCommtent;
    this.textGoodsNum = textGoodsNum;
    this.textStoreName = textStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; with attachToParent true, addView attaches the root
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // The first failing lookup breaks out with id still set to it. Example: if image_icon and
    // text_collection_num are found but text_go_store is not, the message names text_go_store and
    // the three later ids are not checked.
    missingId: {
      // Uses the id constant from com.valtavia.library.R, so the layout's image view must carry
      // that id.
      id = com.valtavia.library.R.id.image_icon;
      BGAImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_collection_num;
      MediumTextView textCollectionNum = ViewBindings.findChildViewById(rootView, id);
      if (textCollectionNum == null) {
        break missingId;
      }

      id = R.id.text_go_store;
      MediumTextView textGoStore = ViewBindings.findChildViewById(rootView, id);
      if (textGoStore == null) {
        break missingId;
      }

      id = R.id.text_good_commtent;
      MediumTextView textGoodCommtent = ViewBindings.findChildViewById(rootView, id);
      if (textGoodCommtent == null) {
        break missingId;
      }

      id = R.id.text_goods_num;
      MediumTextView textGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsNum == null) {
        break missingId;
      }

      id = R.id.text_store_name;
      BoldTextView textStoreName = ViewBindings.findChildViewById(rootView, id);
      if (textStoreName == null) {
        break missingId;
      }

      // Unchecked cast; a root that is not a LinearLayout throws ClassCastException.
      return new ItemStoreBinding((LinearLayout) rootView, imageIcon, textCollectionNum, textGoStore,
          textGoodCommtent, textGoodsNum, textStoreName);
    }
    // getResourceName resolves the failing id, library or app, into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
