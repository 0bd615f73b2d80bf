/*
 * Binds the item_store_class layout, a LinearLayout root with one text view, to typed fields.
 * inflate creates the root and passes it to bind. bind looks up text_search_name and builds the
 * instance only if that view exists. Otherwise it throws a NullPointerException naming that id.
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

public final class ItemStoreClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumTextView textSearchName;

  private ItemStoreClassBinding(@NonNull LinearLayout rootView,
      @NonNull MediumTextView textSearchName) {
    this.rootView = rootView;
    this.textSearchName = textSearchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; attaching, if asked, happens
    // through addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_store_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Only one lookup can fail, so leaving this block always means text_search_name is missing.
    missingId: {
      id = R.id.text_search_name;
      MediumTextView textSearchName = ViewBindings.findChildViewById(rootView, id);
      if (textSearchName == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout and throws ClassCastException if it is another
      // type.
      return new ItemStoreClassBinding((LinearLayout) rootView, textSearchName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
