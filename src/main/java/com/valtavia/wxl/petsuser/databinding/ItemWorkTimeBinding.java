/*
 * Gives typed access to the LinearLayout root of item_work_time and its one MediumTextView,
 * text_name; inflate builds the tree, and bind either finds that child or throws.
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
 * A view binding class for the layout {@code item_work_time.xml}.
 */
public final class ItemWorkTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view field with the ID {@code text_name}.
   */
  @NonNull
  public final MediumTextView textName;

  /**
   * Only bind calls this, after confirming textName exists, which keeps both fields non-null.
   */
  private ItemWorkTimeBinding(@NonNull LinearLayout rootView, @NonNull MediumTextView textName) {
    this.rootView = rootView;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. Attaching is done by addView
    // below so that inflate returns the item root, not the parent.
    View root = inflater.inflate(R.layout.item_work_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_name;
      MediumTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ItemWorkTimeBinding((LinearLayout) rootView, textName);
    }
    // getResourceName turns the numeric id into its readable name for the message, here ending in
    // id/text_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
