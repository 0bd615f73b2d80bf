/*
 * Inflates or wraps the item_hot_city1 layout and holds its LinearLayout root and one required
 * MediumTextView, text_city_name. Both inflate overloads end in bind, which throws a
 * NullPointerException naming text_city_name when that view is absent.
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

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemHotCity1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor, and non-null in any binding that bind returns.
   */
  @NonNull
  public final MediumTextView textCityName;

  private ItemHotCity1Binding(@NonNull LinearLayout rootView,
      @NonNull MediumTextView textCityName) {
    this.rootView = rootView;
    this.textCityName = textCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotCity1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotCity1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, a non-null parent is required, because the next step calls
    // addView on it.
    View root = inflater.inflate(R.layout.item_hot_city1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotCity1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text_city_name;
      MediumTextView textCityName = ViewBindings.findChildViewById(rootView, id);
      if (textCityName == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after the child is found, so a missing child is
      // reported before a wrong root type.
      return new ItemHotCity1Binding((LinearLayout) rootView, textCityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
