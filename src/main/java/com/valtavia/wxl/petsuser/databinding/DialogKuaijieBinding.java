/*
 * Wraps the dialog_kuaijie layout, whose root is a RelativeLayout, with typed fields for a
 * RecyclerView, a MediumTextView and a BoldTextView. inflate builds the tree and calls bind, which
 * finds each child in turn and throws a NullPointerException naming the first one missing.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class DialogKuaijieBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MediumTextView textEdit;

  @NonNull
  public final BoldTextView textTitle;

  private DialogKuaijieBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MediumTextView textEdit,
      @NonNull BoldTextView textTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textEdit = textEdit;
    this.textTitle = textTitle;
  }

  /**
   * Narrows ViewBinding's getRoot return type to RelativeLayout, matching this layout's root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKuaijieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKuaijieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; when attachToParent is
    // true, that root is added to parent afterwards.
    View root = inflater.inflate(R.layout.dialog_kuaijie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKuaijieBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The id comes from the library module's R class, so the list in this layout must carry that
      // library id, not an app-level one.
      id = com.valtavia.library.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textEdit;
      MediumTextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.text_title;
      BoldTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted dialogs, this cast requires a RelativeLayout root and
      // throws ClassCastException otherwise.
      return new DialogKuaijieBinding((RelativeLayout) rootView, recyclerView, textEdit, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
