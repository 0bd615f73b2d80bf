/*
 * Binds the four child views of the item_choose_goods layout, rooted at a RelativeLayout, to typed
 * fields. inflate builds the tree and passes it to bind. bind finds the views in a fixed order and
 * constructs the binding only when all four are present; otherwise it throws, naming the first
 * missing id. getRoot returns the same RelativeLayout the views were found under.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemChooseGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageGoodsChoose;

  @NonNull
  public final ImageView imageGoodsIcon;

  @NonNull
  public final MediumTextView textGoodsTitle;

  /**
   * This price view uses the MediumTextView from com.valtavia.library, unlike the title, which uses the
   * com.wt.weiutils one; the layout must declare each with the matching class.
   */
  @NonNull
  public final com.valtavia.library.weight.font.MediumTextView textPrice;

  private ItemChooseGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageGoodsChoose, @NonNull ImageView imageGoodsIcon,
      @NonNull MediumTextView textGoodsTitle,
      @NonNull com.valtavia.library.weight.font.MediumTextView textPrice) {
    this.rootView = rootView;
    this.imageGoodsChoose = imageGoodsChoose;
    this.imageGoodsIcon = imageGoodsIcon;
    this.textGoodsTitle = textGoodsTitle;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached and without parent-derived layout
    // params; the caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers that attach must pass
    // the container.
    View root = inflater.inflate(R.layout.item_choose_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_goods_choose;
      ImageView imageGoodsChoose = ViewBindings.findChildViewById(rootView, id);
      if (imageGoodsChoose == null) {
        break missingId;
      }

      id = R.id.image_goods_icon;
      ImageView imageGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageGoodsIcon == null) {
        break missingId;
      }

      id = R.id.text_goods_title;
      MediumTextView textGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsTitle == null) {
        break missingId;
      }

      id = R.id.text_price;
      // findChildViewById is generic, so its result is cast to the library MediumTextView at this
      // assignment. A view of another class under this id fails with ClassCastException rather
      // than returning null.
      com.valtavia.library.weight.font.MediumTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      return new ItemChooseGoodsBinding((RelativeLayout) rootView, imageGoodsChoose, imageGoodsIcon,
          textGoodsTitle, textPrice);
    }
    // Turns the failed id into its resource name; for a missing image_goods_icon the message would
    // end with id/image_goods_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
