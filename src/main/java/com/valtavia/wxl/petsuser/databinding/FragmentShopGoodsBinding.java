/*
 * Binds the views of the fragment_shop_goods layout to typed final fields, so callers reach them
 * without their own findViewById calls. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order and calls the private constructor only after all of them
 * are found. An instance therefore never holds a null view. A missing view instead ends in a
 * NullPointerException naming its resource.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtavia.wxl.petsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wt.weiutils.assets.MediumTextView;

public final class FragmentShopGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageAdd;

    @NonNull
    public final ImageView imageDown;

    @NonNull
    public final ImageView imageSale;

    @NonNull
    public final ImageView imageSetting;

    @NonNull
    public final ImageView imageTui;

    /**
     * Holds a nested UiNoDataBinding built from the view found under R.id.linearNoData, not that
     * raw view.
     */
    @NonNull
    public final UiNoDataBinding linearNoData;

    @NonNull
    public final RecyclerView recyclerType;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final MediumTextView textDown;

    @NonNull
    public final MediumTextView textSale;

    @NonNull
    public final MediumTextView textTui;

    /**
     * Private, so bind is the only way to create an instance, and every argument has already
     * passed its null check there.
     */
    private FragmentShopGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAdd,
                                     @NonNull ImageView imageDown, @NonNull ImageView imageSale,
                                     @NonNull ImageView imageSetting, @NonNull ImageView imageTui,
                                     @NonNull UiNoDataBinding linearNoData, @NonNull RecyclerView recyclerType,
                                     @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
                                     @NonNull MediumTextView textDown, @NonNull MediumTextView textSale,
                                     @NonNull MediumTextView textTui) {
        this.rootView = rootView;
        this.imageAdd = imageAdd;
        this.imageDown = imageDown;
        this.imageSale = imageSale;
        this.imageSetting = imageSetting;
        this.imageTui = imageTui;
        this.linearNoData = linearNoData;
        this.recyclerType = recyclerType;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textDown = textDown;
        this.textSale = textSale;
        this.textTui = textTui;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's XML layout attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The inflater is never asked to attach, because that would make it return the parent
        // instead of the new root. The view is added by hand afterwards, and bind receives the
        // root itself. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_shop_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopGoodsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id holding the first view
        // that was not found. If both imageAdd and textTui are absent, only imageAdd is reported.
        missingId: {
            id = R.id.imageAdd;
            ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
            if (imageAdd == null) {
                break missingId;
            }

            id = R.id.imageDown;
            ImageView imageDown = ViewBindings.findChildViewById(rootView, id);
            if (imageDown == null) {
                break missingId;
            }

            id = R.id.imageSale;
            ImageView imageSale = ViewBindings.findChildViewById(rootView, id);
            if (imageSale == null) {
                break missingId;
            }

            id = R.id.imageSetting;
            ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
            if (imageSetting == null) {
                break missingId;
            }

            id = R.id.imageTui;
            ImageView imageTui = ViewBindings.findChildViewById(rootView, id);
            if (imageTui == null) {
                break missingId;
            }

            id = R.id.linearNoData;
            View linearNoData = ViewBindings.findChildViewById(rootView, id);
            if (linearNoData == null) {
                break missingId;
            }
            // Wrapping happens before the later lookups, so an exception from UiNoDataBinding.bind
            // surfaces ahead of any missing recyclerType or later view.
            UiNoDataBinding binding_linearNoData = UiNoDataBinding.bind(linearNoData);

            id = R.id.recyclerType;
            RecyclerView recyclerType = ViewBindings.findChildViewById(rootView, id);
            if (recyclerType == null) {
                break missingId;
            }

            // This id comes from the library module's R class rather than this app's, so the
            // layout's view must carry the id that module declares.
            id = com.valtavia.library.R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.textDown;
            MediumTextView textDown = ViewBindings.findChildViewById(rootView, id);
            if (textDown == null) {
                break missingId;
            }

            id = R.id.textSale;
            MediumTextView textSale = ViewBindings.findChildViewById(rootView, id);
            if (textSale == null) {
                break missingId;
            }

            id = R.id.textTui;
            MediumTextView textTui = ViewBindings.findChildViewById(rootView, id);
            if (textTui == null) {
                break missingId;
            }

            // The cast runs only after all twelve lookups succeed, so a root that is not a
            // LinearLayout throws ClassCastException here rather than the missing-view exception.
            return new FragmentShopGoodsBinding((LinearLayout) rootView, imageAdd, imageDown, imageSale,
                    imageSetting, imageTui, binding_linearNoData, recyclerType, recyclerView, refreshLayout,
                    textDown, textSale, textTui);
        }
        // Reached only through a break. getResourceName turns the stored int back into a readable
        // resource name, so the message names the view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
