/*
 * Binds the item_chat_group layout, exposing its LinearLayout root twice, as getRoot and as
 * itemLayout, alongside a RecyclerView and a creation-time text view. inflate creates the layout
 * and calls bind. bind casts the root, looks up the two child views in order and constructs the
 * binding, throwing with the missing id's name if a lookup fails.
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
import com.wt.weiutils.assets.MediumTextView;

public final class ItemChatGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MediumTextView textCreateTime;

  private ItemChatGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull RecyclerView recyclerView, @NonNull MediumTextView textCreateTime) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.recyclerView = recyclerView;
    this.textCreateTime = textCreateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for parent's type
    // without attaching it.
    View root = inflater.inflate(R.layout.item_chat_group, parent, false);
    // With a true flag, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGroupBinding bind(@NonNull View rootView) {
    // itemLayout is the root itself, so itemLayout and getRoot() return the same object. This cast
    // runs before any lookup, so a root that is not a LinearLayout fails at once.
    LinearLayout itemLayout = (LinearLayout) rootView;

    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This id is taken from the com.valtavia.library resources, so it must match the id used in the
      // layout file.
      id = com.valtavia.library.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textCreateTime;
      // This id comes from the app's R class, unlike the recycler's.
      MediumTextView textCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (textCreateTime == null) {
        break missingId;
      }

      // The second root cast repeats the one above on the same object, so it cannot fail once
      // execution gets here.
      return new ItemChatGroupBinding((LinearLayout) rootView, itemLayout, recyclerView,
          textCreateTime);
    }
    // id holds the failed lookup's id, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
