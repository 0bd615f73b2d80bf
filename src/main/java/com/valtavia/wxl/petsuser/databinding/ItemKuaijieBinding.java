/*
 * Gives typed access to the item_kuaijie layout: a LinearLayout root with one MediumTextView,
 * text_content. inflate creates the layout and passes the root to bind, which either returns the
 * binding or throws NullPointerException naming text_content when that view is absent.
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

public final class ItemKuaijieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumTextView textContent;

  private ItemKuaijieBinding(@NonNull LinearLayout rootView, @NonNull MediumTextView textContent) {
    this.rootView = rootView;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKuaijieBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKuaijieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the item root as the return value. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_kuaijie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKuaijieBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block still gives one exit to the error path, with id set to
    // R.id.text_content.
    missingId: {
      id = R.id.text_content;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemKuaijieBinding((LinearLayout) rootView, textContent);
    }
    // The message carries the full resource name, ending in :id/text_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
