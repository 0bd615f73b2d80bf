/*
 * Gives typed access to the two views of R.layout.ui_yun_list, a RecyclerView and a
 * MediumTextView, under a LinearLayout root. inflate delegates to bind, which looks up both
 * children and builds the binding only when both exist. A missing child ends in a
 * NullPointerException naming its ID.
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

/**
 * Binds R.layout.ui_yun_list; its list view ID comes from the com.valtavia.library R class, not this
 * app's.
 */
public final class UiYunListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MediumTextView textSure;

  private UiYunListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull MediumTextView textSure) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textSure = textSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiYunListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are ignored until the returned view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiYunListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate means the call returns the root itself; attaching, if asked
    // for, follows by hand.
    View root = inflater.inflate(R.layout.ui_yun_list, parent, false);
    // attachToParent true with a null parent makes the next line throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiYunListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = com.valtavia.library.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_sure;
      MediumTextView textSure = ViewBindings.findChildViewById(rootView, id);
      if (textSure == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new UiYunListBinding((LinearLayout) rootView, recyclerView, textSure);
    }
    // If recyclerView resolves but text_sure does not, id is R.id.text_sure at this point, and
    // that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
