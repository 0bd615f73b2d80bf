/*
 * Binds the ui_notice_detail layout, a LinearLayout root holding content, time and title texts
 * plus a WebView. inflate builds the hierarchy and passes the root to bind. bind resolves the four
 * ids in order, throwing at the first absent one, and otherwise returns an instance with every
 * field non-null.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;

public final class UiNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textCreateTime;

  @NonNull
  public final BoldTextView textTitle;

  /**
   * This is a platform WebView. Its content is set by whoever uses the binding, since this class
   * only holds the reference.
   */
  @NonNull
  public final WebView webView;

  private UiNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MediumTextView textContent, @NonNull MediumTextView textCreateTime,
      @NonNull BoldTextView textTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.textContent = textContent;
    this.textCreateTime = textCreateTime;
    this.textTitle = textTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind. The parent only provides
    // LayoutParams, and the addView below attaches, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ui_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiNoticeDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // id is stored before each lookup, so a break reports exactly the id that failed. The ids
    // text_content, text_create_time and text_title also appear in UiMessageDetailBinding, but
    // each search is confined to its own root.
    missingId: {
      id = R.id.text_content;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_create_time;
      MediumTextView textCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (textCreateTime == null) {
        break missingId;
      }

      id = R.id.text_title;
      BoldTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the given root is of another type,
      // even after all four lookups succeed.
      return new UiNoticeDetailBinding((LinearLayout) rootView, textContent, textCreateTime,
          textTitle, webView);
    }
    // For example, if only webView is missing, the three text lookups pass, id holds R.id.webView,
    // and the message ends with package:id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
