/*
 * Binds the order type item layout, whose root is a RelativeLayout holding a line image and a name
 * TextView. bind looks up those two children, throws a NullPointerException naming the first
 * missing id, and otherwise builds the binding. The inflate overloads inflate the layout and then
 * delegate to bind.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;

public final class ItemOrderTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageLine;

  @NonNull
  public final RelativeLayout relativeAll;

  @NonNull
  public final TextView textName;

  private ItemOrderTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageLine,
      @NonNull RelativeLayout relativeAll, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageLine = imageLine;
    this.relativeAll = relativeAll;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_line;
      ImageView imageLine = ViewBindings.findChildViewById(rootView, R.id.image_line);
      if (imageLine == null) {
        break missingId;
      }

      // The root itself is used as relativeAll, with no lookup, so it can never be reported
      // missing; a root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout relativeAll = (RelativeLayout) rootView;

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, R.id.text_name);
      if (textName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as relativeAll, so getRoot and
      // relativeAll refer to the same object.
      return new ItemOrderTypeBinding((RelativeLayout) rootView, imageLine, relativeAll, textName);
    }
    // Reached only through a break, and by then id holds either image_line or text_name, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
