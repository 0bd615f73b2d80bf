/*
 * Gives typed access to the views of R.layout.ui_wuliu: a RecyclerView and three MediumTextViews
 * under a LinearLayout root. Either inflate overload funnels into bind, and bind can also be given
 * an already inflated root. bind looks the children up in a fixed order and calls the private
 * constructor only once all four are found; otherwise it throws, naming the first ID that failed.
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

import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;

/**
 * Binds the views of R.layout.ui_wuliu. MediumTextView here comes from
 * com.valtavia.library.weight.font, not the package the other bindings use.
 */
public final class UiWuliuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final MediumTextView textCopy;

  @NonNull
  public final MediumTextView textKuaidiName;

  @NonNull
  public final MediumTextView textKuaidiNumber;

  private UiWuliuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerList,
      @NonNull MediumTextView textCopy, @NonNull MediumTextView textKuaidiName,
      @NonNull MediumTextView textKuaidiNumber) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.textCopy = textCopy;
    this.textKuaidiName = textKuaidiName;
    this.textKuaidiNumber = textKuaidiNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiWuliuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes take no effect until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiWuliuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so the returned view is always the new root; parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.ui_wuliu, parent, false);
    // parent must not be null here, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiWuliuBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.text_copy;
      MediumTextView textCopy = ViewBindings.findChildViewById(rootView, id);
      if (textCopy == null) {
        break missingId;
      }

      id = R.id.text_kuaidi_name;
      MediumTextView textKuaidiName = ViewBindings.findChildViewById(rootView, id);
      if (textKuaidiName == null) {
        break missingId;
      }

      id = R.id.text_kuaidi_number;
      MediumTextView textKuaidiNumber = ViewBindings.findChildViewById(rootView, id);
      if (textKuaidiNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if ui_wuliu's root is not a LinearLayout.
      return new UiWuliuBinding((LinearLayout) rootView, recyclerList, textCopy, textKuaidiName,
          textKuaidiNumber);
    }
    // id names the failing lookup. For example, with the first three views found and
    // text_kuaidi_number absent, id is R.id.text_kuaidi_number, and getResourceName turns it into
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
