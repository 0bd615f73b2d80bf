/*
 * Binds item_order_child, whose four child ids (hot_search, linear_more, text_more_num, viewLine)
 * also appear in item_order. inflate builds the tree and bind looks up each id in that order. bind
 * builds the binding only when all four lookups succeed, and otherwise throws a
 * NullPointerException naming the first missing id.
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

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;

/**
 * Holds the four views of item_order_child. Its MediumTextView is the com.valtavia.library variant,
 * unlike most fields in ItemOrderBinding.
 */
public final class ItemOrderChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout hotSearch;

  @NonNull
  public final LinearLayout linearMore;

  @NonNull
  public final MediumTextView textMoreNum;

  @NonNull
  public final View viewLine;

  private ItemOrderChildBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout hotSearch,
      @NonNull LinearLayout linearMore, @NonNull MediumTextView textMoreNum,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.hotSearch = hotSearch;
    this.linearMore = linearMore;
    this.textMoreNum = textMoreNum;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and attaching happens
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.hot_search;
      FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.linear_more;
      LinearLayout linearMore = ViewBindings.findChildViewById(rootView, id);
      if (linearMore == null) {
        break missingId;
      }

      id = R.id.text_more_num;
      // Uses the imported com.valtavia.library MediumTextView, which must match the class inflated
      // for text_more_num or the assignment throws ClassCastException.
      MediumTextView textMoreNum = ViewBindings.findChildViewById(rootView, id);
      if (textMoreNum == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so this layout's root element must be one.
      return new ItemOrderChildBinding((LinearLayout) rootView, hotSearch, linearMore, textMoreNum,
          viewLine);
    }
    // Names the first missing id: with only viewLine absent, the three earlier lookups succeed and
    // the message ends in id/viewLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
