/*
 * Wraps the view tree inflated from R.layout.act_chat and exposes 40 of its descendant views as
 * typed public final fields. Callers either use inflate, which inflates the layout and passes the
 * root to bind, or call bind directly on a tree they already hold. bind resolves each field by
 * resource ID in a fixed order. It then either returns a populated binding or throws a
 * NullPointerException naming the first ID it could not find. Every view the constructor receives
 * from bind has therefore passed a null check.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.weight.CustomRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wt.weiutils.assets.MediumEditView;
import com.wt.weiutils.assets.MediumTextView;

/**
 * All fields are final and set once in the private constructor, so a binding keeps pointing at the
 * same views for its whole life.
 */
public final class ActChatBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to CustomRelativeLayout, so binding
   * a tree with any other root type fails with a ClassCastException, and only after every lookup
   * has succeeded.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  /**
   * The fields, the constructor parameters and the lookups in bind all follow one order; adding or
   * removing a view means changing all three in step.
   */
  @NonNull
  public final MediumEditView editContent;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageBiaoqing;

  @NonNull
  public final ImageView imageStore;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearChatGoods;

  @NonNull
  public final LinearLayout linearChatImage;

  @NonNull
  public final LinearLayout linearChatType;

  @NonNull
  public final LinearLayout linearChatVideo;

  @NonNull
  public final LinearLayout linearEmoji;

  @NonNull
  public final LinearLayout linearEmojiOne;

  @NonNull
  public final LinearLayout linearEmojiThree;

  @NonNull
  public final LinearLayout linearEmojiTwo;

  @NonNull
  public final LinearLayout linearKuai;

  @NonNull
  public final LinearLayout linearOrder;

  @NonNull
  public final LinearLayout linearRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MediumTextView textSend;

  /**
   * Each tv field is required by bind, so a layout that lacks any one of these IDs cannot be bound
   * at all.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv24;

  @NonNull
  public final TextView tv25;

  @NonNull
  public final TextView tv26;

  @NonNull
  public final TextView tv27;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv32;

  @NonNull
  public final TextView tv33;

  @NonNull
  public final TextView tv34;

  @NonNull
  public final TextView tv35;

  @NonNull
  public final TextView tv36;

  @NonNull
  public final TextView tv37;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  /**
   * Private so that bind is the only way to build an instance. It stores each argument unchanged
   * and does no checks of its own, relying on the null checks bind has already made.
   */
  private ActChatBinding(@NonNull CustomRelativeLayout rootView, @NonNull MediumEditView editContent,
      @NonNull ImageView imageAdd, @NonNull ImageView imageBiaoqing, @NonNull ImageView imageStore,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearChatGoods,
      @NonNull LinearLayout linearChatImage, @NonNull LinearLayout linearChatType,
      @NonNull LinearLayout linearChatVideo, @NonNull LinearLayout linearEmoji,
      @NonNull LinearLayout linearEmojiOne, @NonNull LinearLayout linearEmojiThree,
      @NonNull LinearLayout linearEmojiTwo, @NonNull LinearLayout linearKuai,
      @NonNull LinearLayout linearOrder, @NonNull LinearLayout linearRight,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MediumTextView textSend, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv21, @NonNull TextView tv22, @NonNull TextView tv23, @NonNull TextView tv24,
      @NonNull TextView tv25, @NonNull TextView tv26, @NonNull TextView tv27, @NonNull TextView tv3,
      @NonNull TextView tv31, @NonNull TextView tv32, @NonNull TextView tv33, @NonNull TextView tv34,
      @NonNull TextView tv35, @NonNull TextView tv36, @NonNull TextView tv37, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.imageAdd = imageAdd;
    this.imageBiaoqing = imageBiaoqing;
    this.imageStore = imageStore;
    this.linearBottom = linearBottom;
    this.linearChatGoods = linearChatGoods;
    this.linearChatImage = linearChatImage;
    this.linearChatType = linearChatType;
    this.linearChatVideo = linearChatVideo;
    this.linearEmoji = linearEmoji;
    this.linearEmojiOne = linearEmojiOne;
    this.linearEmojiThree = linearEmojiThree;
    this.linearEmojiTwo = linearEmojiTwo;
    this.linearKuai = linearKuai;
    this.linearOrder = linearOrder;
    this.linearRight = linearRight;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textSend = textSend;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv24 = tv24;
    this.tv25 = tv25;
    this.tv26 = tv26;
    this.tv27 = tv27;
    this.tv3 = tv3;
    this.tv31 = tv31;
    this.tv32 = tv32;
    this.tv33 = tv33;
    this.tv34 = tv34;
    this.tv35 = tv35;
    this.tv36 = tv36;
    this.tv37 = tv37;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
  }

  /**
   * Returns the same root object on every call. Pass it to setContentView, or add it to a parent
   * yourself when inflate was called without attaching.
   */
  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent the inflater cannot generate
   * LayoutParams for the root, so the root's layout_ attributes are dropped and the tree is
   * attached to nothing.
   */
  @NonNull
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds. When parent is given it is used to build the root's LayoutParams, and
   * attachToParent decides whether the root is then added to it. Passing attachToParent true with
   * a null parent throws a NullPointerException from parent.addView.
   */
  @NonNull
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so that LayoutInflater returns the layout's own root rather than
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.act_chat, parent, false);
    // Adding after inflation places the root after any children parent already has, as addView
    // without an index does.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from any tree inflated from this layout, whether it came from inflate or from
   * elsewhere, by looking up each required view beneath rootView.
   */
  @NonNull
  public static ActChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the return to the shared error path. id
    // always holds the ID of the lookup in progress, so after a break it identifies the missing
    // view.
    missingId: {
      id = R.id.editContent;
      // The generic result is cast to the type of the local variable. A view with this ID but of
      // another type therefore throws ClassCastException here instead of taking the missing-view
      // path.
      MediumEditView editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.imageAdd;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first missing view. If imageAdd and tv7 were both absent, only
      // imageAdd's ID would appear in the exception.
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.imageBiaoqing;
      ImageView imageBiaoqing = ViewBindings.findChildViewById(rootView, id);
      if (imageBiaoqing == null) {
        break missingId;
      }

      id = R.id.imageStore;
      ImageView imageStore = ViewBindings.findChildViewById(rootView, id);
      if (imageStore == null) {
        break missingId;
      }

      // IDs mix underscore and camel case (linear_bottom here, linearChatGoods next), while every
      // field name is camel case. Search the layout by the R.id name used in the lookup, not by
      // the field name.
      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearChatGoods;
      LinearLayout linearChatGoods = ViewBindings.findChildViewById(rootView, id);
      if (linearChatGoods == null) {
        break missingId;
      }

      id = R.id.linearChatImage;
      LinearLayout linearChatImage = ViewBindings.findChildViewById(rootView, id);
      if (linearChatImage == null) {
        break missingId;
      }

      id = R.id.linearChatType;
      LinearLayout linearChatType = ViewBindings.findChildViewById(rootView, id);
      if (linearChatType == null) {
        break missingId;
      }

      id = R.id.linearChatVideo;
      LinearLayout linearChatVideo = ViewBindings.findChildViewById(rootView, id);
      if (linearChatVideo == null) {
        break missingId;
      }

      id = R.id.linearEmoji;
      LinearLayout linearEmoji = ViewBindings.findChildViewById(rootView, id);
      if (linearEmoji == null) {
        break missingId;
      }

      id = R.id.linearEmojiOne;
      LinearLayout linearEmojiOne = ViewBindings.findChildViewById(rootView, id);
      if (linearEmojiOne == null) {
        break missingId;
      }

      id = R.id.linearEmojiThree;
      LinearLayout linearEmojiThree = ViewBindings.findChildViewById(rootView, id);
      if (linearEmojiThree == null) {
        break missingId;
      }

      id = R.id.linearEmojiTwo;
      LinearLayout linearEmojiTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearEmojiTwo == null) {
        break missingId;
      }

      id = R.id.linearKuai;
      LinearLayout linearKuai = ViewBindings.findChildViewById(rootView, id);
      if (linearKuai == null) {
        break missingId;
      }

      id = R.id.linearOrder;
      LinearLayout linearOrder = ViewBindings.findChildViewById(rootView, id);
      if (linearOrder == null) {
        break missingId;
      }

      id = R.id.linearRight;
      LinearLayout linearRight = ViewBindings.findChildViewById(rootView, id);
      if (linearRight == null) {
        break missingId;
      }

      // This ID comes from the com.valtavia.library R class rather than this app's own R. Renaming the
      // view in the layout must therefore keep it in step with that library's resource.
      id = com.valtavia.library.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.textSend;
      MediumTextView textSend = ViewBindings.findChildViewById(rootView, id);
      if (textSend == null) {
        break missingId;
      }

      // The tv lookups run tv1, tv2, tv21 through tv27, tv3, tv31 through tv37, then tv4 to tv7.
      // That is the string order of the names, not numeric order, and the fields and constructor
      // follow it too.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv21;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv23;
      TextView tv23 = ViewBindings.findChildViewById(rootView, id);
      if (tv23 == null) {
        break missingId;
      }

      id = R.id.tv24;
      TextView tv24 = ViewBindings.findChildViewById(rootView, id);
      if (tv24 == null) {
        break missingId;
      }

      id = R.id.tv25;
      TextView tv25 = ViewBindings.findChildViewById(rootView, id);
      if (tv25 == null) {
        break missingId;
      }

      id = R.id.tv26;
      TextView tv26 = ViewBindings.findChildViewById(rootView, id);
      if (tv26 == null) {
        break missingId;
      }

      id = R.id.tv27;
      TextView tv27 = ViewBindings.findChildViewById(rootView, id);
      if (tv27 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv31;
      TextView tv31 = ViewBindings.findChildViewById(rootView, id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv32;
      TextView tv32 = ViewBindings.findChildViewById(rootView, id);
      if (tv32 == null) {
        break missingId;
      }

      id = R.id.tv33;
      TextView tv33 = ViewBindings.findChildViewById(rootView, id);
      if (tv33 == null) {
        break missingId;
      }

      id = R.id.tv34;
      TextView tv34 = ViewBindings.findChildViewById(rootView, id);
      if (tv34 == null) {
        break missingId;
      }

      id = R.id.tv35;
      TextView tv35 = ViewBindings.findChildViewById(rootView, id);
      if (tv35 == null) {
        break missingId;
      }

      id = R.id.tv36;
      TextView tv36 = ViewBindings.findChildViewById(rootView, id);
      if (tv36 == null) {
        break missingId;
      }

      id = R.id.tv37;
      TextView tv37 = ViewBindings.findChildViewById(rootView, id);
      if (tv37 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      // Reached only when all 40 lookups found a view. The root cast happens here, after the
      // lookups.
      return new ActChatBinding((CustomRelativeLayout) rootView, editContent, imageAdd,
          imageBiaoqing, imageStore, linearBottom, linearChatGoods, linearChatImage, linearChatType,
          linearChatVideo, linearEmoji, linearEmojiOne, linearEmojiThree, linearEmojiTwo,
          linearKuai, linearOrder, linearRight, recyclerView, refreshLayout, textSend, tv1, tv2,
          tv21, tv22, tv23, tv24, tv25, tv26, tv27, tv3, tv31, tv32, tv33, tv34, tv35, tv36, tv37,
          tv4, tv5, tv6, tv7);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the layout entry that is missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break out of the labelled block, so this path never returns a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
