/*
 * Gives typed access to the item_jingli layout, whose LinearLayout root is also exposed as
 * linearJingli. bind looks up image_right, linear_right and four MediumTextViews among the root's
 * descendants in a fixed order. It reuses the root for linearJingli instead of searching for it.
 * Callers use inflate to create the layout, or bind on an existing item_jingli view, and get
 * either a fully populated binding or an exception naming the first id not found.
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

public final class ItemJingliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageRight;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout linearJingli;

  /**
   * Found by id under the root, so unlike linearJingli it is a distinct child LinearLayout.
   */
  @NonNull
  public final LinearLayout linearRight;

  @NonNull
  public final MediumTextView textCompanyName;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textWorkName;

  @NonNull
  public final MediumTextView textWorkTime;

  private ItemJingliBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageRight,
      @NonNull LinearLayout linearJingli, @NonNull LinearLayout linearRight,
      @NonNull MediumTextView textCompanyName, @NonNull MediumTextView textContent,
      @NonNull MediumTextView textWorkName, @NonNull MediumTextView textWorkTime) {
    this.rootView = rootView;
    this.imageRight = imageRight;
    this.linearJingli = linearJingli;
    this.linearRight = linearRight;
    this.textCompanyName = textCompanyName;
    this.textContent = textContent;
    this.textWorkName = textWorkName;
    this.textWorkTime = textWorkTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJingliBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false: the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJingliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_jingli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJingliBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always names the lookup in progress, so the error path reports the id that returned null.
    missingId: {
      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // The root itself becomes linearJingli. findChildViewById never matches the root, so no
      // lookup is made for it. The cast runs only after image_right was found, so a missing
      // image_right is reported before a wrong root type raises ClassCastException.
      LinearLayout linearJingli = (LinearLayout) rootView;

      id = R.id.linear_right;
      LinearLayout linearRight = ViewBindings.findChildViewById(rootView, id);
      if (linearRight == null) {
        break missingId;
      }

      id = R.id.text_company_name;
      MediumTextView textCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyName == null) {
        break missingId;
      }

      id = R.id.text_content;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_work_name;
      MediumTextView textWorkName = ViewBindings.findChildViewById(rootView, id);
      if (textWorkName == null) {
        break missingId;
      }

      id = R.id.text_work_time;
      MediumTextView textWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (textWorkTime == null) {
        break missingId;
      }

      // The same cast root is passed as both rootView and linearJingli.
      return new ItemJingliBinding((LinearLayout) rootView, imageRight, linearJingli, linearRight,
          textCompanyName, textContent, textWorkName, textWorkTime);
    }
    // The message carries the full resource name, such as one ending in :id/text_work_time when
    // only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
