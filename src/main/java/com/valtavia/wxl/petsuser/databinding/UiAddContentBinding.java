/*
 * Wraps an inflated ui_add_content layout: a LinearLayout root and one required MediumEditView
 * found by edit_content. Both inflate overloads delegate to bind, which returns the binding or
 * throws naming edit_content when it is absent.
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
import com.wt.weiutils.assets.MediumEditView;

public final class UiAddContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The weiutils MediumEditView class is required; a different class under edit_content causes a
   * ClassCastException in bind.
   */
  @NonNull
  public final MediumEditView editContent;

  private UiAddContentBinding(@NonNull LinearLayout rootView,
      @NonNull MediumEditView editContent) {
    this.rootView = rootView;
    this.editContent = editContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiAddContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAddContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.ui_add_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiAddContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edit_content;
      MediumEditView editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new UiAddContentBinding((LinearLayout) rootView, editContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
