/*
 * Holds typed references to the six child views of the item_collection_store layout, whose root is
 * a LinearLayout, so a caller can fill the row without its own findViewById calls. The constructor
 * is private, so an instance comes only from inflate or bind. inflate builds the view tree and
 * passes its root to bind. bind looks each child up by id in a fixed order and either returns a
 * binding with every public field non-null or throws, naming the first id it could not find. All
 * fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemCollectionStoreBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCollection;

  @NonNull
  public final BGAImageView imageIcon;

  @NonNull
  public final MediumTextView textCollectionNum;

  @NonNull
  public final MediumTextView textGoodCommtent;

  @NonNull
  public final MediumTextView textGoodsNum;

  @NonNull
  public final BoldTextView textStoreName;

  private ItemCollectionStoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCollection, @NonNull BGAImageView imageIcon,
      @NonNull MediumTextView textCollectionNum, @NonNull MediumTextView textGoodCommtent,
      @NonNull MediumTextView textGoodsNum, @NonNull BoldTextView textStoreName) {
    this.rootView = rootView;
    this.imageCollection = imageCollection;
    this.imageIcon = imageIcon;
    this.textCollectionNum = textCollectionNum;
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
  public static ItemCollectionStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, and the root
    // comes back detached; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still lets it build layout
    // params for the root, and the view is added by hand below only when asked. If attachToParent
    // is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_collection_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a child is missing the exception is thrown with the
    // root already placed in parent.
    return bind(root);
  }

  @NonNull
  public static ItemCollectionStoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_collection;
      // findChildViewById takes its return type from the variable. A view that has this id but is
      // not an ImageView fails here with ClassCastException, not with the missing-view message
      // below.
      ImageView imageCollection = ViewBindings.findChildViewById(rootView, id);
      if (imageCollection == null) {
        break missingId;
      }

      // This id comes from the com.valtavia.library R class, not the app's own R, so the lookup breaks
      // if that library drops or renames image_icon.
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

      // The cast to LinearLayout happens only after all six lookups succeed, so a root of another
      // type throws ClassCastException at this point.
      return new ItemCollectionStoreBinding((LinearLayout) rootView, imageCollection, imageIcon,
          textCollectionNum, textGoodCommtent, textGoodsNum, textStoreName);
    }
    // Example: if only text_goods_num is absent, the first four lookups succeed and the fifth
    // returns null. The block is left with id still set to R.id.text_goods_num, so the message
    // carries that resource name, and the four views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
