/*
 * Binds the item_chat_order layout, exposing a FlexboxLayout, two medium-weight text views and a
 * bold one under a LinearLayout root. The inflate overloads create the layout and pass it to bind.
 * bind looks up the four views in a fixed order and then calls the private constructor. If a view
 * is absent, bind throws an exception naming the first missing id.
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

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemChatOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FlexboxLayout comes from the Google flexbox library, so the layout element with this id must
   * be that class or bind fails on the cast.
   */
  @NonNull
  public final FlexboxLayout hotSearch;

  @NonNull
  public final MediumTextView textOrderNumber;

  /**
   * textSend is a BoldTextView while the other two text fields are MediumTextView, so their
   * declared classes in the layout are not interchangeable.
   */
  @NonNull
  public final BoldTextView textSend;

  @NonNull
  public final MediumTextView textType;

  private ItemChatOrderBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout hotSearch,
      @NonNull MediumTextView textOrderNumber, @NonNull BoldTextView textSend,
      @NonNull MediumTextView textType) {
    this.rootView = rootView;
    this.hotSearch = hotSearch;
    this.textOrderNumber = textOrderNumber;
    this.textSend = textSend;
    this.textType = textType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the returned root is unattached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parameters for parent's type; a
    // true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_chat_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go hotSearch, textOrderNumber, textSend, textType; if both textSend and textType
    // were absent, textSend would be reported, since it is checked first.
    missingId: {
      id = R.id.hotSearch;
      // The found view is cast to FlexboxLayout on assignment; a view of another class with this
      // id throws ClassCastException instead of taking the missing-id path.
      FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.textOrderNumber;
      MediumTextView textOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNumber == null) {
        break missingId;
      }

      id = R.id.textSend;
      BoldTextView textSend = ViewBindings.findChildViewById(rootView, id);
      if (textSend == null) {
        break missingId;
      }

      id = R.id.textType;
      MediumTextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all four lookups succeed.
      return new ItemChatOrderBinding((LinearLayout) rootView, hotSearch, textOrderNumber, textSend,
          textType);
    }
    // Reached only by a break; getResourceName turns the stored id into a package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
