/*
 * Binds the ui_message layout under a RelativeLayout root. It exposes two parallel groups, each
 * made of a LinearLayout, a RelativeLayout and content and time texts, plus one RecyclerView.
 * inflate creates the views and passes the root to bind. bind looks each id up beneath the root in
 * a fixed order, throwing at the first one that is absent, or builds an instance whose nine public
 * fields are all non-null.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class UiMessageBinding implements ViewBinding {
  /**
   * getRoot returns this view. It comes from casting bind's argument, so passing a view that is
   * not a RelativeLayout throws ClassCastException after the lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearJiao;

  @NonNull
  public final LinearLayout linearPing;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeJiaoyi;

  @NonNull
  public final RelativeLayout relativePing;

  @NonNull
  public final MediumTextView textJiaoContent;

  @NonNull
  public final MediumTextView textJiaoTime;

  @NonNull
  public final MediumTextView textPingContent;

  @NonNull
  public final MediumTextView textPingTime;

  /**
   * The constructor is private, so the only way to get an instance is bind, which null-checks
   * every argument first.
   */
  private UiMessageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearJiao,
      @NonNull LinearLayout linearPing, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeJiaoyi, @NonNull RelativeLayout relativePing,
      @NonNull MediumTextView textJiaoContent, @NonNull MediumTextView textJiaoTime,
      @NonNull MediumTextView textPingContent, @NonNull MediumTextView textPingTime) {
    this.rootView = rootView;
    this.linearJiao = linearJiao;
    this.linearPing = linearPing;
    this.recyclerView = recyclerView;
    this.relativeJiaoyi = relativeJiaoyi;
    this.relativePing = relativePing;
    this.textJiaoContent = textJiaoContent;
    this.textJiaoTime = textJiaoTime;
    this.textPingContent = textPingContent;
    this.textPingTime = textPingTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the layout root that bind needs. The parent only
    // shapes LayoutParams, and the addView below does the optional attaching, so a null parent
    // with attachToParent true fails.
    View root = inflater.inflate(R.layout.ui_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiMessageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // id is updated just before each lookup, so whichever lookup breaks out leaves its own id
    // behind for the message. Lookups stop at the first failure, so only one missing view is
    // named.
    missingId: {
      id = R.id.linear_jiao;
      LinearLayout linearJiao = ViewBindings.findChildViewById(rootView, id);
      if (linearJiao == null) {
        break missingId;
      }

      id = R.id.linear_ping;
      LinearLayout linearPing = ViewBindings.findChildViewById(rootView, id);
      if (linearPing == null) {
        break missingId;
      }

      // The recyclerView id name also appears in UiKuaijieBinding. The search is limited to this
      // root, so another layout using the same id does not interfere.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_jiaoyi;
      RelativeLayout relativeJiaoyi = ViewBindings.findChildViewById(rootView, id);
      if (relativeJiaoyi == null) {
        break missingId;
      }

      id = R.id.relative_ping;
      RelativeLayout relativePing = ViewBindings.findChildViewById(rootView, id);
      if (relativePing == null) {
        break missingId;
      }

      id = R.id.text_jiao_content;
      MediumTextView textJiaoContent = ViewBindings.findChildViewById(rootView, id);
      if (textJiaoContent == null) {
        break missingId;
      }

      id = R.id.text_jiao_time;
      MediumTextView textJiaoTime = ViewBindings.findChildViewById(rootView, id);
      if (textJiaoTime == null) {
        break missingId;
      }

      id = R.id.text_ping_content;
      MediumTextView textPingContent = ViewBindings.findChildViewById(rootView, id);
      if (textPingContent == null) {
        break missingId;
      }

      id = R.id.text_ping_time;
      MediumTextView textPingTime = ViewBindings.findChildViewById(rootView, id);
      if (textPingTime == null) {
        break missingId;
      }

      // Execution reaches this line only if all nine views were found.
      return new UiMessageBinding((RelativeLayout) rootView, linearJiao, linearPing, recyclerView,
          relativeJiaoyi, relativePing, textJiaoContent, textJiaoTime, textPingContent,
          textPingTime);
    }
    // For example, if text_ping_time alone is missing, every earlier check passes, id holds
    // R.id.text_ping_time, and the message ends with package:id/text_ping_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
