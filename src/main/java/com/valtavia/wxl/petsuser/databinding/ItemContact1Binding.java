/*
 * Binds the item_contact1 layout, exposing its LinearLayout root twice, through getRoot and as
 * linearAll, together with the single required tv_name text view.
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

public final class ItemContact1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearAll;

  @NonNull
  public final MediumTextView tvName;

  private ItemContact1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearAll,
      @NonNull MediumTextView tvName) {
    this.rootView = rootView;
    this.linearAll = linearAll;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContact1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContact1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added through addView, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.item_contact1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContact1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // linearAll is the root itself, cast before any lookup. A root that is not a LinearLayout
      // fails here with ClassCastException, and linearAll can never be the id reported missing.
      LinearLayout linearAll = (LinearLayout) rootView;

      id = R.id.tv_name;
      // tv_name is the only id searched, so it is the only name the exception below can report.
      MediumTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and linearAll refer to the same object.
      return new ItemContact1Binding((LinearLayout) rootView, linearAll, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
