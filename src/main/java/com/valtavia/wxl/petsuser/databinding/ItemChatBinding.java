/*
 * Wraps the views of the item_chat layout so callers reach eleven named views as typed fields
 * instead of repeated id lookups. Both inflate overloads create the layout and hand it to bind.
 * bind finds each view below the root in a fixed order and passes them, with the root, to the
 * private constructor. The fields are final and set once, so each points at the view found when
 * bind ran. If any view is missing, bind throws instead of returning a partly filled binding.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemChatBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCollection;

  @NonNull
  public final ImageView imageCollection1;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final BGAImageView imageHead;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final LinearLayout linearPing;

  @NonNull
  public final RelativeLayout relativeAll;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final MediumTextView textPingContent;

  @NonNull
  public final MediumTextView textPingTime;

  @NonNull
  public final MediumTextView textUserName;

  /**
   * Private, so instances come only from bind; it stores its arguments without checks because bind
   * has already rejected any view that was not found.
   */
  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCollection,
      @NonNull ImageView imageCollection1, @NonNull ImageView imageDelete,
      @NonNull BGAImageView imageHead, @NonNull ImageView imageTop,
      @NonNull LinearLayout linearPing, @NonNull RelativeLayout relativeAll,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull MediumTextView textPingContent,
      @NonNull MediumTextView textPingTime, @NonNull MediumTextView textUserName) {
    this.rootView = rootView;
    this.imageCollection = imageCollection;
    this.imageCollection1 = imageCollection1;
    this.imageDelete = imageDelete;
    this.imageHead = imageHead;
    this.imageTop = imageTop;
    this.linearPing = linearPing;
    this.relativeAll = relativeAll;
    this.swipeMenuLayout = swipeMenuLayout;
    this.textPingContent = textPingContent;
    this.textPingTime = textPingTime;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the new view gets no layout parameters from a parent and is
    // not attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent's type while the attach decision is left to the next lines.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view, in
    // this order, that was not found; the code after the block depends on that.
    missingId: {
      id = R.id.imageCollection;
      // findChildViewById searches below the root, and the result is cast to the variable's type,
      // so a view with this id but another class fails with ClassCastException rather than the
      // missing-view message.
      ImageView imageCollection = ViewBindings.findChildViewById(rootView, id);
      if (imageCollection == null) {
        break missingId;
      }

      id = R.id.imageCollection1;
      ImageView imageCollection1 = ViewBindings.findChildViewById(rootView, id);
      if (imageCollection1 == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.imageHead;
      BGAImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.imageTop;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.linearPing;
      LinearLayout linearPing = ViewBindings.findChildViewById(rootView, id);
      if (linearPing == null) {
        break missingId;
      }

      id = R.id.relativeAll;
      RelativeLayout relativeAll = ViewBindings.findChildViewById(rootView, id);
      if (relativeAll == null) {
        break missingId;
      }

      id = R.id.swipeMenuLayout;
      SwipeMenuLayout swipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      id = R.id.textPingContent;
      MediumTextView textPingContent = ViewBindings.findChildViewById(rootView, id);
      if (textPingContent == null) {
        break missingId;
      }

      id = R.id.textPingTime;
      MediumTextView textPingTime = ViewBindings.findChildViewById(rootView, id);
      if (textPingTime == null) {
        break missingId;
      }

      id = R.id.textUserName;
      MediumTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root fails
      // here, after every lookup has passed.
      return new ItemChatBinding((LinearLayout) rootView, imageCollection, imageCollection1,
          imageDelete, imageHead, imageTop, linearPing, relativeAll, swipeMenuLayout,
          textPingContent, textPingTime, textUserName);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/name
    // string, so a missing imageTop gives a message ending in id/imageTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
