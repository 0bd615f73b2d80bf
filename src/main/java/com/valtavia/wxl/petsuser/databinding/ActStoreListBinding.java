/*
 * Gives typed access to the views of the act_store_list layout. inflate builds the view tree and
 * bind finds the search field, back image, search container, status label and title bar. The
 * private constructor stores them together with the LinearLayout root. The first lookup that fails
 * aborts binding with an exception naming its id, so a returned binding always has all five
 * references set.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;
import com.wt.weiutils.assets.RegularEditView;

public final class ActStoreListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RegularEditView from the weiutils assets package; the layout must declare that class for
   * edit_search, or the generic lookup fails with a cast error.
   */
  @NonNull
  public final RegularEditView editSearch;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout linearForumSearch;

  @NonNull
  public final MediumTextView textStatusType;

  @NonNull
  public final LinearLayout titleBarLayout;

  /**
   * Reachable only through bind, after every lookup has succeeded.
   */
  private ActStoreListBinding(@NonNull LinearLayout rootView, @NonNull RegularEditView editSearch,
      @NonNull ImageView imageBack, @NonNull LinearLayout linearForumSearch,
      @NonNull MediumTextView textStatusType, @NonNull LinearLayout titleBarLayout) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imageBack = imageBack;
    this.linearForumSearch = linearForumSearch;
    this.textStatusType = textStatusType;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here only shapes the LayoutParams; the view is attached afterwards, and
    // only if requested.
    View root = inflater.inflate(R.layout.act_store_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStoreListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Breaking out skips the return and reaches the throw with id left at the failed lookup; for
    // example, if title_bar_layout is absent, the first four lookups succeed and the message names
    // title_bar_layout.
    missingId: {
      id = R.id.edit_search;
      RegularEditView editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.linear_forum_search;
      LinearLayout linearForumSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearForumSearch == null) {
        break missingId;
      }

      id = R.id.text_status_type;
      MediumTextView textStatusType = ViewBindings.findChildViewById(rootView, id);
      if (textStatusType == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      LinearLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      // The cast requires the root element of act_store_list to be a LinearLayout.
      return new ActStoreListBinding((LinearLayout) rootView, editSearch, imageBack,
          linearForumSearch, textStatusType, titleBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
