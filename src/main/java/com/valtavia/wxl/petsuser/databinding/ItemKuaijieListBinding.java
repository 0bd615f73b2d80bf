/*
 * Gives typed access to the item_kuaijie_list layout, which has the same shape as item_kuaijie: a
 * LinearLayout root with a MediumTextView under text_content. inflate creates the layout and
 * passes the root to bind, which returns the binding or throws NullPointerException naming the
 * missing id.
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

public final class ItemKuaijieListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumTextView textContent;

  private ItemKuaijieListBinding(@NonNull LinearLayout rootView,
      @NonNull MediumTextView textContent) {
    this.rootView = rootView;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKuaijieListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKuaijieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_kuaijie_list, not item_kuaijie. Attaching happens only afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_kuaijie_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKuaijieListBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup. On failure, id still holds R.id.text_content for the error message.
    missingId: {
      id = R.id.text_content;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new ItemKuaijieListBinding((LinearLayout) rootView, textContent);
    }
    // For a missing view, the message ends in :id/text_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
