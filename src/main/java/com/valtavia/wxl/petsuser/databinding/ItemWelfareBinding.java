/*
 * Holds a LinearLayout root and the single MediumTextView found under it by id text_welfare_name.
 * Inflating through either overload ends in bind, so a binding exists only once that child has
 * been found; otherwise bind throws.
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

/**
 * A view binding class for the layout {@code item_welfare.xml}.
 */
public final class ItemWelfareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view field with the ID {@code text_welfare_name}.
   */
  @NonNull
  public final MediumTextView textWelfareName;

  private ItemWelfareBinding(@NonNull LinearLayout rootView,
      @NonNull MediumTextView textWelfareName) {
    this.rootView = rootView;
    this.textWelfareName = textWelfareName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single child the labeled block has one exit. id still holds R.id.text_welfare_name
      // when the break fires, so the exception message carries that resource name.
      id = R.id.text_welfare_name;
      MediumTextView textWelfareName = ViewBindings.findChildViewById(rootView, id);
      if (textWelfareName == null) {
        break missingId;
      }

      return new ItemWelfareBinding((LinearLayout) rootView, textWelfareName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
