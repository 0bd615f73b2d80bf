/*
 * Binds the ui_city1 layout, pairing a nested binding for the hotCity include with an
 * IndexableLayout under a LinearLayout root. bind resolves the views in order, wraps the include
 * with its own binding class, and throws with the resource name of the first absent id.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;

import me.yokeyword.indexablerv.IndexableLayout;

public final class UiCity1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemHotCityBinding hotCity;

  @NonNull
  public final IndexableLayout indexableLayout;

  private UiCity1Binding(@NonNull LinearLayout rootView, @NonNull ItemHotCityBinding hotCity,
      @NonNull IndexableLayout indexableLayout) {
    this.rootView = rootView;
    this.hotCity = hotCity;
    this.indexableLayout = indexableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCity1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCity1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_city1, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCity1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hotCity;
      View hotCity = ViewBindings.findChildViewById(rootView, id);
      if (hotCity == null) {
        break missingId;
      }
      // The include is bound before indexableLayout is looked up, so an exception from
      // ItemHotCityBinding.bind surfaces first even if indexableLayout is also absent.
      ItemHotCityBinding binding_hotCity = ItemHotCityBinding.bind(hotCity);

      id = R.id.indexableLayout;
      IndexableLayout indexableLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexableLayout == null) {
        break missingId;
      }

      return new UiCity1Binding((LinearLayout) rootView, binding_hotCity, indexableLayout);
    }
    // id holds R.id.hotCity or R.id.indexableLayout, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
