/*
 * Binds the fragment_shop_order layout's LinearLayout root and four required children to typed
 * fields. inflate creates the tree, optionally adds it to a parent, and passes the root to bind.
 * bind constructs the object only after every child is found, or else throws a
 * NullPointerException naming the first missing one.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentShopOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearOrder;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final RecyclerView recyclerType;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Private, so only bind creates instances, after all four views were found.
     */
    private FragmentShopOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearOrder,
                                     @NonNull RecyclerView recyclerList, @NonNull RecyclerView recyclerType,
                                     @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.linearOrder = linearOrder;
        this.recyclerList = recyclerList;
        this.recyclerType = recyclerType;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The inflater never attaches, so bind gets the new root rather than the parent. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_shop_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopOrderBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so on a break id names the first missing view; if
        // linearOrder is absent, later views are not searched.
        missingId: {
            id = R.id.linearOrder;
            LinearLayout linearOrder = ViewBindings.findChildViewById(rootView, id);
            if (linearOrder == null) {
                break missingId;
            }

            id = R.id.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.recyclerType;
            RecyclerView recyclerType = ViewBindings.findChildViewById(rootView, id);
            if (recyclerType == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The LinearLayout cast happens only once all four lookups succeed; any other root
            // type throws ClassCastException here.
            return new FragmentShopOrderBinding((LinearLayout) rootView, linearOrder, recyclerList, recyclerType,
                    refreshLayout);
        }
        // Converts the saved int id into its resource name so the thrown message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
