/*
 * Binds the fragment_shop_main layout, whose root is a RelativeLayout, to twenty typed view
 * fields. Each inflate overload inflates the layout without attaching it, adds it to the parent
 * only on request, and hands the root to bind. bind searches for every required child in a fixed
 * order and stops at the first one it cannot find. It reports that view's resource name through a
 * NullPointerException and otherwise passes all views to the private constructor. Some ids belong
 * to the library module's R class and others to this app's, and both must be present in the
 * inflated layout for binding to succeed.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.valtavia.library.weight.font.MediumTextView;
import com.valtavia.wxl.petsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.HeavyTextView;
import com.wt.weiutils.assets.RegularEditView;

public final class FragmentShopMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HeavyTextView dfhText;

    @NonNull
    public final HeavyTextView dfkText;

    @NonNull
    public final HeavyTextView dpjText;

    @NonNull
    public final HeavyTextView dshText;

    @NonNull
    public final RegularEditView editSearch;

    @NonNull
    public final ViewFlipper flipperNotice;

    /**
     * Typed as BGAImageView, so the view under image_icon in this layout must be that class or a
     * subclass, or the assignment in bind fails.
     */
    @NonNull
    public final BGAImageView imageIcon;

    @NonNull
    public final LinearLayout linearMainMsg;

    @NonNull
    public final LinearLayout linearNo;

    @NonNull
    public final LinearLayout linearOrder;

    @NonNull
    public final LinearLayout linearYes;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final RecyclerView recyclerType;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout relativeTop;

    @NonNull
    public final NestedScrollView scroll;

    /**
     * This MediumTextView is the library's font class imported at the top, not the one used for
     * textSearch; the two share a simple name only.
     */
    @NonNull
    public final MediumTextView textMoreOrder;

    /**
     * Written with its full package because the simple name MediumTextView is already taken by the
     * library import used for textMoreOrder.
     */
    @NonNull
    public final com.wt.weiutils.assets.MediumTextView textSearch;

    @NonNull
    public final BoldTextView textUserName;

    @NonNull
    public final XBanner xbanner;

    /**
     * Private, so instances come only from bind, where every argument has already been checked for
     * null.
     */
    private FragmentShopMainBinding(@NonNull RelativeLayout rootView, @NonNull HeavyTextView dfhText,
                                    @NonNull HeavyTextView dfkText, @NonNull HeavyTextView dpjText,
                                    @NonNull HeavyTextView dshText, @NonNull RegularEditView editSearch,
                                    @NonNull ViewFlipper flipperNotice, @NonNull BGAImageView imageIcon,
                                    @NonNull LinearLayout linearMainMsg, @NonNull LinearLayout linearNo,
                                    @NonNull LinearLayout linearOrder, @NonNull LinearLayout linearYes,
                                    @NonNull RecyclerView recyclerList, @NonNull RecyclerView recyclerType,
                                    @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeTop,
                                    @NonNull NestedScrollView scroll, @NonNull MediumTextView textMoreOrder,
                                    @NonNull com.wt.weiutils.assets.MediumTextView textSearch,
                                    @NonNull BoldTextView textUserName, @NonNull XBanner xbanner) {
        this.rootView = rootView;
        this.dfhText = dfhText;
        this.dfkText = dfkText;
        this.dpjText = dpjText;
        this.dshText = dshText;
        this.editSearch = editSearch;
        this.flipperNotice = flipperNotice;
        this.imageIcon = imageIcon;
        this.linearMainMsg = linearMainMsg;
        this.linearNo = linearNo;
        this.linearOrder = linearOrder;
        this.linearYes = linearYes;
        this.recyclerList = recyclerList;
        this.recyclerType = recyclerType;
        this.refreshLayout = refreshLayout;
        this.relativeTop = relativeTop;
        this.scroll = scroll;
        this.textMoreOrder = textMoreOrder;
        this.textSearch = textSearch;
        this.textUserName = textUserName;
        this.xbanner = xbanner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopMainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container supplies layout params, so the root's own XML layout
        // attributes are ignored until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Attachment is always left to the step below, so the inflater returns the new root rather
        // than the parent and bind gets the right view. The parent, if given, still provides
        // layout params. With attachToParent true, a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_shop_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopMainBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id before searching. A break therefore leaves the id of the
        // first missing view in declaration order; if dfhText and xbanner are both missing,
        // dfhText is the one reported.
        missingId: {
            id = R.id.dfhText;
            HeavyTextView dfhText = ViewBindings.findChildViewById(rootView, id);
            if (dfhText == null) {
                break missingId;
            }

            id = R.id.dfkText;
            HeavyTextView dfkText = ViewBindings.findChildViewById(rootView, id);
            if (dfkText == null) {
                break missingId;
            }

            id = R.id.dpjText;
            HeavyTextView dpjText = ViewBindings.findChildViewById(rootView, id);
            if (dpjText == null) {
                break missingId;
            }

            id = R.id.dshText;
            HeavyTextView dshText = ViewBindings.findChildViewById(rootView, id);
            if (dshText == null) {
                break missingId;
            }

            id = R.id.editSearch;
            RegularEditView editSearch = ViewBindings.findChildViewById(rootView, id);
            if (editSearch == null) {
                break missingId;
            }

            id = R.id.flipperNotice;
            ViewFlipper flipperNotice = ViewBindings.findChildViewById(rootView, id);
            if (flipperNotice == null) {
                break missingId;
            }

            // Resolved from the library module's R class, so the layout must use the image_icon id
            // declared there, not one of this app's.
            id = com.valtavia.library.R.id.image_icon;
            BGAImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.linearMainMsg;
            LinearLayout linearMainMsg = ViewBindings.findChildViewById(rootView, id);
            if (linearMainMsg == null) {
                break missingId;
            }

            id = R.id.linearNo;
            LinearLayout linearNo = ViewBindings.findChildViewById(rootView, id);
            if (linearNo == null) {
                break missingId;
            }

            id = R.id.linearOrder;
            LinearLayout linearOrder = ViewBindings.findChildViewById(rootView, id);
            if (linearOrder == null) {
                break missingId;
            }

            id = R.id.linearYes;
            LinearLayout linearYes = ViewBindings.findChildViewById(rootView, id);
            if (linearYes == null) {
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

            // Like image_icon, this id comes from the library module's R class, while neighbouring
            // ids such as refresh_layout and scroll come from this app's.
            id = com.valtavia.library.R.id.relative_top;
            RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
            if (relativeTop == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.textMoreOrder;
            MediumTextView textMoreOrder = ViewBindings.findChildViewById(rootView, id);
            if (textMoreOrder == null) {
                break missingId;
            }

            id = R.id.textSearch;
            // Declared with the full class name because the assignment target must match the
            // weiutils MediumTextView field, not the imported library one.
            com.wt.weiutils.assets.MediumTextView textSearch = ViewBindings.findChildViewById(rootView, id);
            if (textSearch == null) {
                break missingId;
            }

            id = R.id.textUserName;
            BoldTextView textUserName = ViewBindings.findChildViewById(rootView, id);
            if (textUserName == null) {
                break missingId;
            }

            id = R.id.xbanner;
            XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
            if (xbanner == null) {
                break missingId;
            }

            // The RelativeLayout cast comes after all twenty lookups. A root of another type
            // throws ClassCastException at this point, never the missing-view exception below.
            return new FragmentShopMainBinding((RelativeLayout) rootView, dfhText, dfkText, dpjText, dshText,
                    editSearch, flipperNotice, imageIcon, linearMainMsg, linearNo, linearOrder, linearYes,
                    recyclerList, recyclerType, refreshLayout, relativeTop, scroll, textMoreOrder, textSearch,
                    textUserName, xbanner);
        }
        // Runs only after a break. getResourceName maps the saved int id to its resource name, so
        // the error names the absent view instead of an opaque number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
