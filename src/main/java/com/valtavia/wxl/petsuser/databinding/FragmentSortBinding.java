/*
 * Binds the fragment_sort layout, a LinearLayout root holding a search image and three
 * RecyclerViews, to final fields. Both inflate overloads end in bind. bind looks the four children
 * up in order and throws a NullPointerException naming the first id it cannot find, so a returned
 * instance is always complete.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;

public final class FragmentSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final RecyclerView recyclerType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  private FragmentSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageSearch,
      @NonNull RecyclerView recyclerType, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView1) {
    this.rootView = rootView;
    this.imageSearch = imageSearch;
    this.recyclerType = recyclerType;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand so that bind receives
    // the inflated root, and a true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id keeps the id of the most recent lookup, so a break leaves it naming the view that was
    // absent.
    missingId: {
      id = R.id.imageSearch;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.recyclerType;
      RecyclerView recyclerType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerType == null) {
        break missingId;
      }

      // This id constant comes from the library module's R class, not the app's, unlike the other
      // three lookups.
      id = com.valtavia.library.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails with
      // ClassCastException.
      return new FragmentSortBinding((LinearLayout) rootView, imageSearch, recyclerType, recyclerView,
          recyclerView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name resolved from the id the lookups stopped on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
