/*
 * Binds the fragment_shop_message layout, rooted in a RelativeLayout, to nine typed fields that
 * give callers direct access to its child views. The inflate overloads create the view tree and
 * optionally add it to a parent, then delegate to bind. bind looks up each child in a fixed order
 * and builds the object through the private constructor only when none is missing. Otherwise it
 * throws a NullPointerException carrying the first missing view's resource name.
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

public final class FragmentShopMessageBinding implements ViewBinding {
    /**
     * The inflated root; getRoot returns it typed as RelativeLayout.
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
     * Private, so bind is the only caller and every view passed in has already been found
     * non-null.
     */
    private FragmentShopMessageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearJiao,
                                       @NonNull LinearLayout linearPing, @NonNull RecyclerView recyclerView,
                                       @NonNull RelativeLayout relativeJiaoyi, @NonNull RelativeLayout relativePing,
                                       @NonNull MediumTextView textJiaoContent,
                                       @NonNull MediumTextView textJiaoTime,
                                       @NonNull MediumTextView textPingContent,
                                       @NonNull MediumTextView textPingTime) {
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
    public static FragmentShopMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not applied and the view is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Attaching is done by hand rather than by the inflater, so bind always receives the
        // inflated root, not the parent. A true attachToParent needs a non-null parent, or addView
        // throws.
        View root = inflater.inflate(R.layout.fragment_shop_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopMessageBinding bind(@NonNull View rootView) {
        int id;
        // Storing each id before its lookup lets a break carry the first missing view's id out of
        // the block. With linearJiao and textPingTime both absent, linearJiao is reported.
        missingId: {
            id = R.id.linearJiao;
            LinearLayout linearJiao = ViewBindings.findChildViewById(rootView, id);
            if (linearJiao == null) {
                break missingId;
            }

            id = R.id.linearPing;
            LinearLayout linearPing = ViewBindings.findChildViewById(rootView, id);
            if (linearPing == null) {
                break missingId;
            }

            // Taken from the library module's R class, so the layout's list must use that module's
            // recyclerView id, not one of this app's.
            id = com.valtavia.library.R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.relativeJiaoyi;
            RelativeLayout relativeJiaoyi = ViewBindings.findChildViewById(rootView, id);
            if (relativeJiaoyi == null) {
                break missingId;
            }

            id = R.id.relativePing;
            RelativeLayout relativePing = ViewBindings.findChildViewById(rootView, id);
            if (relativePing == null) {
                break missingId;
            }

            id = R.id.textJiaoContent;
            MediumTextView textJiaoContent = ViewBindings.findChildViewById(rootView, id);
            if (textJiaoContent == null) {
                break missingId;
            }

            id = R.id.textJiaoTime;
            MediumTextView textJiaoTime = ViewBindings.findChildViewById(rootView, id);
            if (textJiaoTime == null) {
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

            // The cast follows all nine successful lookups, so a non-RelativeLayout root throws
            // ClassCastException here instead of the missing-view error.
            return new FragmentShopMessageBinding((RelativeLayout) rootView, linearJiao, linearPing,
                    recyclerView, relativeJiaoyi, relativePing, textJiaoContent, textJiaoTime, textPingContent,
                    textPingTime);
        }
        // Only reached by a break; the saved id is turned into its resource name so the message
        // says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
