/*
 * Binds the ui_search layout, rooted in a LinearLayout, to seven typed child views. Both inflate
 * overloads produce the root and hand it to bind, which finds each child by id and only then calls
 * the private constructor. Lookups use ids from the app's R plus one id from the library resource
 * class. Any missing child aborts the whole binding, so a returned instance has every field set.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;
import com.wt.weiutils.assets.RegularEditView;

public final class UiSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumTextView clearSearch;

  @NonNull
  public final RegularEditView editSearch;

  @NonNull
  public final FlexboxLayout hisSearch;

  @NonNull
  public final FlexboxLayout hotSearch;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final MediumTextView textSearch;

  /**
   * Private and fed only by bind. The two FlexboxLayout and two MediumTextView parameters share
   * types, so their order must match the call in bind or views would be swapped without a compile
   * error.
   */
  private UiSearchBinding(@NonNull LinearLayout rootView, @NonNull MediumTextView clearSearch,
      @NonNull RegularEditView editSearch, @NonNull FlexboxLayout hisSearch,
      @NonNull FlexboxLayout hotSearch, @NonNull ImageView imageBack,
      @NonNull RelativeLayout relativeTop, @NonNull MediumTextView textSearch) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.editSearch = editSearch;
    this.hisSearch = hisSearch;
    this.hotSearch = hotSearch;
    this.imageBack = imageBack;
    this.relativeTop = relativeTop;
    this.textSearch = textSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and its layout_ attributes
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the result is this layout. When attachToParent is true,
    // it is added to parent afterwards.
    View root = inflater.inflate(R.layout.ui_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiSearchBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Id constants are used exactly as named, mixed case included, and must match the ids in the
      // layout, or the lookup returns null.
      id = R.id.clear_Search;
      MediumTextView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.edit_search;
      RegularEditView editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.hisSearch;
      FlexboxLayout hisSearch = ViewBindings.findChildViewById(rootView, id);
      if (hisSearch == null) {
        break missingId;
      }

      id = R.id.hotSearch;
      FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      // relative_top is taken from the com.valtavia.library resource class, so the view carrying that
      // id must use the library's id.
      id = com.valtavia.library.R.id.relative_top;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.textSearch;
      MediumTextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new UiSearchBinding((LinearLayout) rootView, clearSearch, editSearch, hisSearch,
          hotSearch, imageBack, relativeTop, textSearch);
    }
    // Resolves the failed id to its resource name for the message, so the first missing child in
    // lookup order is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
