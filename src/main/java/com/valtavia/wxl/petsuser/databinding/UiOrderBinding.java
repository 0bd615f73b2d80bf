/*
 * Binds the ui_order layout, a LinearLayout root holding an EditText, two ImageViews, a
 * SmartRefreshLayout, two RecyclerViews, a RelativeLayout, a MediumTextView and an included
 * section. inflate creates the tree and hands it to bind, which resolves every child by id and
 * builds the immutable holder. The included section is exposed as its own UiNoDataBinding rather
 * than as a raw view. A missing id stops construction with a NullPointerException naming that
 * resource.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wt.weiutils.assets.MediumTextView;

public final class UiOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearchKeyword;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageSearch;

  /**
   * Typed as a nested binding: bind wraps the included layout's root view with
   * UiNoDataBinding.bind, so its children are reached through this field.
   */
  @NonNull
  public final UiNoDataBinding linearNoData;

  @NonNull
  public final RecyclerView recyclerOrder;

  @NonNull
  public final RecyclerView recyclerType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final MediumTextView textSearch;

  private UiOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearchKeyword,
      @NonNull ImageView imageBack, @NonNull ImageView imageSearch,
      @NonNull UiNoDataBinding linearNoData, @NonNull RecyclerView recyclerOrder,
      @NonNull RecyclerView recyclerType, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeTop, @NonNull MediumTextView textSearch) {
    this.rootView = rootView;
    this.editSearchKeyword = editSearchKeyword;
    this.imageBack = imageBack;
    this.imageSearch = imageSearch;
    this.linearNoData = linearNoData;
    this.recyclerOrder = recyclerOrder;
    this.recyclerType = recyclerType;
    this.refreshLayout = refreshLayout;
    this.relativeTop = relativeTop;
    this.textSearch = textSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root, while parent still
    // supplies layout params. parent must be non-null when attachToParent is true, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.ui_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edit_search_keyword;
      EditText editSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (editSearchKeyword == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_search;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.linearNoData;
      // Looked up as a plain View because only the included root is needed at this point; its
      // typed children come from the nested binding built next.
      View linearNoData = ViewBindings.findChildViewById(rootView, id);
      if (linearNoData == null) {
        break missingId;
      }
      // The nested binding is built right after this lookup, before the remaining ids of this
      // layout are checked.
      UiNoDataBinding binding_linearNoData = UiNoDataBinding.bind(linearNoData);

      id = R.id.recycler_order;
      RecyclerView recyclerOrder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrder == null) {
        break missingId;
      }

      id = R.id.recyclerType;
      RecyclerView recyclerType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerType == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Resolved through the library module's R class rather than the app's, as is the
      // recyclerView id in UiPlatformDetailBinding.
      id = com.valtavia.library.R.id.relative_top;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.text_search;
      MediumTextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      // Arguments are positional, and several share a type (two ImageViews and two RecyclerViews).
      // Swapping them here would compile and silently assign the wrong views to the fields. The
      // cast requires the root to be a LinearLayout.
      return new UiOrderBinding((LinearLayout) rootView, editSearchKeyword, imageBack, imageSearch,
          binding_linearNoData, recyclerOrder, recyclerType, refreshLayout, relativeTop,
          textSearch);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
