/*
 * Holds typed references to the 14 required child views of the ui_add_jianli1 layout, whose root
 * is a RelativeLayout. The inflate overloads build the tree and hand its root to bind. bind
 * resolves each id in a fixed order and either returns the binding or throws, naming the first
 * missing id. Callers then use the final public fields and reach the root through getRoot.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.valtavia.wxl.petsuser.R;
import com.wt.weiutils.assets.HeavyTextView;
import com.wt.weiutils.assets.MediumTextView;

/**
 * Created only inside bind once every lookup is non-null, so all fields are set once and stay
 * non-null.
 */
public final class UiAddJianli1Binding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the ViewBinding return type to RelativeLayout. bind fills
   * it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as BGAImageView, so bind fails with ClassCastException if the layout places a different
   * view class under image_head.
   */
  @NonNull
  public final BGAImageView imageHead;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearLin1;

  @NonNull
  public final LinearLayout linearLin2;

  /**
   * A RelativeLayout inside the tree found by R.id.relative_head; it is distinct from the root,
   * which is also a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeHead;

  @NonNull
  public final MediumTextView textAddress;

  @NonNull
  public final MediumTextView textBirthday;

  @NonNull
  public final MediumTextView textContent;

  @NonNull
  public final MediumTextView textNext;

  @NonNull
  public final MediumTextView textSex;

  /**
   * The only text field typed as HeavyTextView; all other text fields are MediumTextView.
   */
  @NonNull
  public final HeavyTextView textTitle;

  @NonNull
  public final MediumTextView textUserName;

  @NonNull
  public final MediumTextView textWorkTime;

  @NonNull
  public final MediumTextView textXueli;

  private UiAddJianli1Binding(@NonNull RelativeLayout rootView, @NonNull BGAImageView imageHead,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearLin1,
      @NonNull LinearLayout linearLin2, @NonNull RelativeLayout relativeHead,
      @NonNull MediumTextView textAddress, @NonNull MediumTextView textBirthday,
      @NonNull MediumTextView textContent, @NonNull MediumTextView textNext,
      @NonNull MediumTextView textSex, @NonNull HeavyTextView textTitle,
      @NonNull MediumTextView textUserName, @NonNull MediumTextView textWorkTime,
      @NonNull MediumTextView textXueli) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.linearBottom = linearBottom;
    this.linearLin1 = linearLin1;
    this.linearLin2 = linearLin2;
    this.relativeHead = relativeHead;
    this.textAddress = textAddress;
    this.textBirthday = textBirthday;
    this.textContent = textContent;
    this.textNext = textNext;
    this.textSex = textSex;
    this.textTitle = textTitle;
    this.textUserName = textUserName;
    this.textWorkTime = textWorkTime;
    this.textXueli = textXueli;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no container layout parameters and stays
   * detached.
   */
  @NonNull
  public static UiAddJianli1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only provides layout
   * parameters and attaching is done by hand below. parent must be non-null when attachToParent is
   * true, since addView is called on it.
   */
  @NonNull
  public static UiAddJianli1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_add_jianli1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing view throws with the root already
    // inside parent.
    return bind(root);
  }

  /**
   * Tries the 14 ids in the order written and reports only the first missing one. For example, if
   * linear_lin2 is absent, the three earlier checks pass, id holds R.id.linear_lin2, and the
   * message ends with package:id/linear_lin2.
   */
  @NonNull
  public static UiAddJianli1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break leaves the block before the return and drops into the error code below, carrying
    // the failing id.
    missingId: {
      id = R.id.image_head;
      BGAImageView imageHead = ViewBindings.findChildViewById(rootView, R.id.image_head);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, R.id.linear_bottom);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linear_lin1;
      LinearLayout linearLin1 = ViewBindings.findChildViewById(rootView, R.id.linear_lin1);
      if (linearLin1 == null) {
        break missingId;
      }

      id = R.id.linear_lin2;
      LinearLayout linearLin2 = ViewBindings.findChildViewById(rootView, R.id.linear_lin2);
      if (linearLin2 == null) {
        break missingId;
      }

      id = R.id.relative_head;
      RelativeLayout relativeHead = ViewBindings.findChildViewById(rootView, R.id.relative_head);
      if (relativeHead == null) {
        break missingId;
      }

      id = R.id.text_address;
      MediumTextView textAddress = ViewBindings.findChildViewById(rootView, R.id.text_address);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_birthday;
      MediumTextView textBirthday = ViewBindings.findChildViewById(rootView, R.id.text_birthday);
      if (textBirthday == null) {
        break missingId;
      }

      id = R.id.text_content;
      MediumTextView textContent = ViewBindings.findChildViewById(rootView, R.id.text_content);
      if (textContent == null) {
        break missingId;
      }

      // Camel-case id R.id.textNext, unlike its snake_case neighbours; the recorded id and the
      // lookup must name the same constant for the error message to be right.
      id = R.id.textNext;
      MediumTextView textNext = ViewBindings.findChildViewById(rootView, R.id.textNext);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.text_sex;
      MediumTextView textSex = ViewBindings.findChildViewById(rootView, R.id.text_sex);
      if (textSex == null) {
        break missingId;
      }

      id = R.id.text_title;
      HeavyTextView textTitle = ViewBindings.findChildViewById(rootView, R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      MediumTextView textUserName = ViewBindings.findChildViewById(rootView, R.id.text_user_name);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.text_work_time;
      MediumTextView textWorkTime = ViewBindings.findChildViewById(rootView, R.id.text_work_time);
      if (textWorkTime == null) {
        break missingId;
      }

      id = R.id.text_xueli;
      MediumTextView textXueli = ViewBindings.findChildViewById(rootView, R.id.text_xueli);
      if (textXueli == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all 14 lookups, so a root of another type fails
      // with ClassCastException, not the missing-view message.
      return new UiAddJianli1Binding((RelativeLayout) rootView, imageHead, linearBottom,
          linearLin1, linearLin2, relativeHead, textAddress, textBirthday, textContent, textNext,
          textSex, textTitle, textUserName, textWorkTime, textXueli);
    }
    // Only reached through a break; getResourceName converts the numeric id into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
