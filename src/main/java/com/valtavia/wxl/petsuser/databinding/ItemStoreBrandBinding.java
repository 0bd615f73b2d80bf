/*
 * Binds the item_store_brand layout to typed fields: the LinearLayout root, also exposed as
 * itemLayout, a RecyclerView and a bold title view. inflate creates the root and passes it to
 * bind. bind takes itemLayout by casting the root, then looks up the RecyclerView using the
 * library's R id and the title using the app's R id. It throws with the name of the first id not
 * found.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;

public final class ItemStoreBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BoldTextView textTitle;

  private ItemStoreBrandBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull RecyclerView recyclerView, @NonNull BoldTextView textTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.recyclerView = recyclerView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; attaching, when requested, is done by addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_store_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      // Not a lookup: the root cast to LinearLayout, so itemLayout and getRoot return the same
      // object.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // The id constant comes from com.valtavia.library.R, so the RecyclerView in this layout must
      // use that id.
      id = com.valtavia.library.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_title;
      BoldTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new ItemStoreBrandBinding((LinearLayout) rootView, itemLayout, recyclerView, textTitle);
    }
    // id holds whichever of recyclerView or text_title failed; recyclerView is reported when both
    // are absent, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
