/*
 * Binds the ui_platform_detail layout: a LinearLayout root with two LinearLayout containers, a
 * RecyclerView and two MediumTextViews. inflate creates the tree and passes it to bind, which
 * finds each child by id in constructor order. bind throws a NullPointerException naming the first
 * missing id, so a built instance always holds five non-null views.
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

public final class UiPlatformDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearCenter;

  @NonNull
  public final LinearLayout linearResult;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textContent1;

  private UiPlatformDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearCenter, @NonNull LinearLayout linearResult,
      @NonNull RecyclerView recyclerView, @NonNull MediumTextView textContent,
      @NonNull MediumTextView textContent1) {
    this.rootView = rootView;
    this.linearCenter = linearCenter;
    this.linearResult = linearResult;
    this.recyclerView = recyclerView;
    this.textContent = textContent;
    this.textContent1 = textContent1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPlatformDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPlatformDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root. When attachToParent is true,
    // parent must be non-null, since it receives addView.
    View root = inflater.inflate(R.layout.ui_platform_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPlatformDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup, control leaves this block with id holding that view's id. For
    // example, if linearCenter and linearResult exist but recyclerView does not, the message names
    // the library's recyclerView id and the two text views are never checked.
    missingId: {
      id = R.id.linearCenter;
      LinearLayout linearCenter = ViewBindings.findChildViewById(rootView, id);
      if (linearCenter == null) {
        break missingId;
      }

      id = R.id.linearResult;
      LinearLayout linearResult = ViewBindings.findChildViewById(rootView, id);
      if (linearResult == null) {
        break missingId;
      }

      // This id is taken from the library module's R class, so the layout must use that
      // library-declared id for its RecyclerView.
      id = com.valtavia.library.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textContent;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textContent1;
      MediumTextView textContent1 = ViewBindings.findChildViewById(rootView, id);
      if (textContent1 == null) {
        break missingId;
      }

      // The two MediumTextView arguments are positional, so swapping textContent and textContent1
      // would compile and assign each to the wrong field. The cast requires a LinearLayout root.
      return new UiPlatformDetailBinding((LinearLayout) rootView, linearCenter, linearResult,
          recyclerView, textContent, textContent1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
