/*
 * Binds R.layout.item_ping_list to four typed child views plus its LinearLayout root. Callers
 * either inflate through the two inflate methods or hand an existing tree to bind. Both routes end
 * in the private constructor, which only stores references. bind checks the children in a fixed
 * order and throws on the first id it cannot find. A returned binding therefore never holds a null
 * field.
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

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.MediumTextView;

public final class ItemPingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGAImageView imageIcon;

  @NonNull
  public final ImageView imageNews;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textCreateTime;

  private ItemPingListBinding(@NonNull LinearLayout rootView, @NonNull BGAImageView imageIcon,
      @NonNull ImageView imageNews, @NonNull MediumTextView textContent,
      @NonNull MediumTextView textCreateTime) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.imageNews = imageNews;
    this.textContent = textContent;
    this.textCreateTime = textCreateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. When attachToParent is true, the following
    // addView needs a non-null parent, otherwise it throws NullPointerException.
    View root = inflater.inflate(R.layout.item_ping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPingListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookups run in field order: image_icon, image_news, text_content, then
      // text_create_time. If both text ids are missing, only text_content is reported.
      id = R.id.image_icon;
      BGAImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_news;
      ImageView imageNews = ViewBindings.findChildViewById(rootView, id);
      if (imageNews == null) {
        break missingId;
      }

      id = R.id.text_content;
      // textContent and textCreateTime share the MediumTextView type but resolve to different ids,
      // so swapping the two ids would bind the wrong text without any error.
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_create_time;
      MediumTextView textCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (textCreateTime == null) {
        break missingId;
      }

      // The root is cast, not looked up; a layout whose root is not a LinearLayout throws
      // ClassCastException instead of the missing-view error below.
      return new ItemPingListBinding((LinearLayout) rootView, imageIcon, imageNews, textContent,
          textCreateTime);
    }
    // Reached only by a break, so id is the first unresolved child and getResourceName yields its
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
