/*
 * Maps item_wuliu's LinearLayout root to six child views: five platform TextViews and one
 * ImageView. bind resolves them in field order and stops at the first missing one with a
 * NullPointerException that names it. The two inflate overloads only create the tree, optionally
 * attach it, and defer to bind.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;

/**
 * A view binding class for the layout {@code item_wuliu.xml}.
 */
public final class ItemWuliuBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only via getRoot, typed as LinearLayout to match the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view field with the ID {@code bottomLine}.
   */
  @NonNull
  public final TextView bottomLine;

  /**
   * The view field with the ID {@code caseDetails}.
   */
  @NonNull
  public final TextView caseDetails;

  /**
   * The view field with the ID {@code dateTag}.
   */
  @NonNull
  public final TextView dateTag;

  /**
   * The view field with the ID {@code text_title}.
   */
  @NonNull
  public final TextView textTitle;

  /**
   * The view field with the ID {@code time_dot}.
   */
  @NonNull
  public final ImageView timeDot;

  /**
   * The view field with the ID {@code topLine}.
   */
  @NonNull
  public final TextView topLine;

  /**
   * Parameter order follows the field order and the order of lookups in bind. Arguments are
   * positional, so reordering either side would silently swap TextViews of the same type without a
   * compile error.
   */
  private ItemWuliuBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomLine,
      @NonNull TextView caseDetails, @NonNull TextView dateTag, @NonNull TextView textTitle,
      @NonNull ImageView timeDot, @NonNull TextView topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.caseDetails = caseDetails;
    this.dateTag = dateTag;
    this.textTitle = textTitle;
    this.timeDot = timeDot;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWuliuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWuliuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wuliu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWuliuBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it still names the view that was
    // not found.
    missingId: {
      id = R.id.bottomLine;
      TextView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.caseDetails;
      TextView caseDetails = ViewBindings.findChildViewById(rootView, id);
      if (caseDetails == null) {
        break missingId;
      }

      id = R.id.dateTag;
      TextView dateTag = ViewBindings.findChildViewById(rootView, id);
      if (dateTag == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.time_dot;
      ImageView timeDot = ViewBindings.findChildViewById(rootView, id);
      if (timeDot == null) {
        break missingId;
      }

      id = R.id.topLine;
      TextView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Example: if only time_dot were absent, the first four lookups succeed, control skips this
      // line, and id equals R.id.time_dot on the error path.
      return new ItemWuliuBinding((LinearLayout) rootView, bottomLine, caseDetails, dateTag,
          textTitle, timeDot, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
