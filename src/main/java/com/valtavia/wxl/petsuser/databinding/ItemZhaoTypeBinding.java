/*
 * Binds item_zhao_type, a LinearLayout holding one MediumTextView with id text_zhao_name, so code
 * can set that text without looking it up by id.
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
 * A view binding class for the layout {@code item_zhao_type.xml}.
 */
public final class ItemZhaoTypeBinding implements ViewBinding {
  /**
   * Callers reach it only through getRoot, which keeps the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view field with the ID {@code text_zhao_name}.
   */
  @NonNull
  public final MediumTextView textZhaoName;

  private ItemZhaoTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MediumTextView textZhaoName) {
    this.rootView = rootView;
    this.textZhaoName = textZhaoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhaoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhaoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflated root is returned unattached for the caller to add
    // later; with true it is added to parent right away.
    View root = inflater.inflate(R.layout.item_zhao_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhaoTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_zhao_name;
      MediumTextView textZhaoName = ViewBindings.findChildViewById(rootView, id);
      if (textZhaoName == null) {
        break missingId;
      }

      // Reached only if text_zhao_name was found; if not, the break skips this line and the
      // exception below names that id.
      return new ItemZhaoTypeBinding((LinearLayout) rootView, textZhaoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
