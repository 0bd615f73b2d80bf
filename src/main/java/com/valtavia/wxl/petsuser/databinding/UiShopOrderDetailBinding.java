/*
 * Holds typed references to the views of the ui_shop_order_detail layout so callers can reach them
 * without repeated findViewById calls. The two inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child by ID in a fixed order. It then either builds a
 * binding through the private constructor or throws, naming the first ID it could not find.
 * Because the constructor is private and only bind calls it, a binding object exists only when
 * every listed view was present and of the declared type.
 */
package com.valtavia.wxl.petsuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.google.android.flexbox.FlexboxLayout;
import com.valtavia.wxl.petsuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wt.weiutils.assets.BoldTextView;
import com.wt.weiutils.assets.MediumTextView;
import com.wt.weiutils.assets.RegularTextView;

/**
 * Every field is final and set once in the constructor, so a binding never changes after creation.
 * To refer to a different view tree, create a new binding with inflate or bind.
 */
public final class UiShopOrderDetailBinding implements ViewBinding {
    /**
     * This is the same object passed to bind, cast to RelativeLayout, so the layout's root element
     * must be a RelativeLayout or bind fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MediumTextView editRemark;

    @NonNull
    public final FlexboxLayout hotSearch;

    @NonNull
    public final ImageView imageFuzhi;

    @NonNull
    public final BGAImageView imageHead;

    @NonNull
    public final LinearLayout linearBottom;

    @NonNull
    public final LinearLayout linearTop;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout relativeCloseTime;

    @NonNull
    public final RelativeLayout relativePayTime;

    @NonNull
    public final RelativeLayout relativePayType;

    @NonNull
    public final RelativeLayout relativeSendTime;

    @NonNull
    public final RelativeLayout relativeSuccessTime;

    @NonNull
    public final MediumTextView text1;

    @NonNull
    public final RegularTextView textAddress;

    @NonNull
    public final MediumTextView textChangeNum;

    @NonNull
    public final MediumTextView textChangePrice;

    @NonNull
    public final MediumTextView textCloseTime;

    /**
     * This field uses a different MediumTextView class than the other text fields. It is written
     * fully qualified because the simple name MediumTextView is already imported from
     * com.wt.weiutils.assets. Swapping the import would silently change the type of every other
     * field instead.
     */
    @NonNull
    public final com.valtavia.library.weight.font.MediumTextView textContent;

    @NonNull
    public final RegularTextView textCopy;

    @NonNull
    public final MediumTextView textCreateTime;

    @NonNull
    public final MediumTextView textGoodsPrice;

    @NonNull
    public final MediumTextView textOrderDelete;

    @NonNull
    public final MediumTextView textOrderNumber;

    @NonNull
    public final MediumTextView textPayTime;

    @NonNull
    public final MediumTextView textPayType;

    @NonNull
    public final MediumTextView textSeeComment;

    @NonNull
    public final MediumTextView textSeeWuliu;

    @NonNull
    public final MediumTextView textSend;

    @NonNull
    public final MediumTextView textSendTime;

    @NonNull
    public final MediumTextView textShopName;

    @NonNull
    public final BoldTextView textStatus;

    @NonNull
    public final MediumTextView textSuccessTime;

    @NonNull
    public final MediumTextView textTotal;

    @NonNull
    public final RegularTextView textUserName;

    @NonNull
    public final MediumTextView textYun;

    /**
     * The constructor only stores references and does no lookup or checking; bind does all of that
     * before calling it. Arguments are positional and many share a type, so adding, removing or
     * reordering a view means editing the field, this parameter list, the assignments and the call
     * in bind together. A mismatch there can compile yet wire the wrong view to a field.
     */
    private UiShopOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull MediumTextView editRemark,
            @NonNull FlexboxLayout hotSearch, @NonNull ImageView imageFuzhi, @NonNull BGAImageView imageHead,
            @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearTop,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeCloseTime,
            @NonNull RelativeLayout relativePayTime, @NonNull RelativeLayout relativePayType,
            @NonNull RelativeLayout relativeSendTime, @NonNull RelativeLayout relativeSuccessTime,
            @NonNull MediumTextView text1, @NonNull RegularTextView textAddress,
            @NonNull MediumTextView textChangeNum, @NonNull MediumTextView textChangePrice,
            @NonNull MediumTextView textCloseTime, @NonNull com.valtavia.library.weight.font.MediumTextView textContent,
            @NonNull RegularTextView textCopy, @NonNull MediumTextView textCreateTime,
            @NonNull MediumTextView textGoodsPrice, @NonNull MediumTextView textOrderDelete,
            @NonNull MediumTextView textOrderNumber, @NonNull MediumTextView textPayTime,
            @NonNull MediumTextView textPayType, @NonNull MediumTextView textSeeComment,
            @NonNull MediumTextView textSeeWuliu, @NonNull MediumTextView textSend,
            @NonNull MediumTextView textSendTime, @NonNull MediumTextView textShopName,
            @NonNull BoldTextView textStatus, @NonNull MediumTextView textSuccessTime,
            @NonNull MediumTextView textTotal, @NonNull RegularTextView textUserName,
            @NonNull MediumTextView textYun) {
        this.rootView = rootView;
        this.editRemark = editRemark;
        this.hotSearch = hotSearch;
        this.imageFuzhi = imageFuzhi;
        this.imageHead = imageHead;
        this.linearBottom = linearBottom;
        this.linearTop = linearTop;
        this.refreshLayout = refreshLayout;
        this.relativeCloseTime = relativeCloseTime;
        this.relativePayTime = relativePayTime;
        this.relativePayType = relativePayType;
        this.relativeSendTime = relativeSendTime;
        this.relativeSuccessTime = relativeSuccessTime;
        this.text1 = text1;
        this.textAddress = textAddress;
        this.textChangeNum = textChangeNum;
        this.textChangePrice = textChangePrice;
        this.textCloseTime = textCloseTime;
        this.textContent = textContent;
        this.textCopy = textCopy;
        this.textCreateTime = textCreateTime;
        this.textGoodsPrice = textGoodsPrice;
        this.textOrderDelete = textOrderDelete;
        this.textOrderNumber = textOrderNumber;
        this.textPayTime = textPayTime;
        this.textPayType = textPayType;
        this.textSeeComment = textSeeComment;
        this.textSeeWuliu = textSeeWuliu;
        this.textSend = textSend;
        this.textSendTime = textSendTime;
        this.textShopName = textShopName;
        this.textStatus = textStatus;
        this.textSuccessTime = textSuccessTime;
        this.textTotal = textTotal;
        this.textUserName = textUserName;
        this.textYun = textYun;
    }

    /**
     * The return type is narrowed from the View declared by ViewBinding to RelativeLayout,
     * matching how bind casts the root. Callers can therefore use RelativeLayout methods without
     * casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. LayoutInflater then has no parent from which to build layout
     * params for the root, so the root's layout_ attributes from XML are not applied until the
     * view is added somewhere.
     */
    @NonNull
    public static UiShopOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly. With a null parent and true, this throws NullPointerException after inflation has
     * already happened.
     */
    @NonNull
    public static UiShopOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot always false so that inflate returns the layout's own root
        // rather than the parent. bind needs that root to cast it to RelativeLayout. When a parent
        // is given, it still supplies the layout params for the root.
        View root = inflater.inflate(R.layout.ui_shop_order_detail, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation gives the same result as letting the inflater
            // attach. It also keeps root pointing at the layout root and not at the parent.
            parent.addView(root);
        }
        // Lookup happens whether or not the view was attached. A missing view therefore throws
        // here, even though an attached root has already been added to parent.
        return bind(root);
    }

    /**
     * Can bind any view tree built from this layout, for example one already inflated elsewhere.
     * It returns a new binding on each call and does not cache anything on the view.
     */
    @NonNull
    public static UiShopOrderDetailBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so it survives the break. After a failed lookup
        // it still holds the ID that was being searched. For example, if the textCopy lookup
        // returns null, id equals R.id.textCopy when control reaches the error message.
        int id;
        // Breaking out of this labeled block skips the final return and falls through to the throw
        // below. This replaces thirty-five separate throw statements with one shared error path.
        missingId: {
            id = R.id.editRemark;
            // findChildViewById returns null when no descendant carries the ID, which triggers the
            // break. Its return type is inferred from the variable. A view that has the right ID
            // but a different class therefore fails with ClassCastException on this assignment,
            // not through the missingId path.
            MediumTextView editRemark = ViewBindings.findChildViewById(rootView, id);
            if (editRemark == null) {
                break missingId;
            }

            id = R.id.hotSearch;
            FlexboxLayout hotSearch = ViewBindings.findChildViewById(rootView, id);
            if (hotSearch == null) {
                break missingId;
            }

            id = R.id.imageFuzhi;
            ImageView imageFuzhi = ViewBindings.findChildViewById(rootView, id);
            if (imageFuzhi == null) {
                break missingId;
            }

            id = R.id.imageHead;
            BGAImageView imageHead = ViewBindings.findChildViewById(rootView, id);
            if (imageHead == null) {
                break missingId;
            }

            // The resource name uses an underscore while the field is camelCase. The R.id constant
            // must keep the layout's spelling, whatever the Java name is.
            id = R.id.linear_bottom;
            LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
            if (linearBottom == null) {
                break missingId;
            }

            id = R.id.linear_top;
            LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
            if (linearTop == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // Each lookup runs in field order and stops at the first miss. Only the first absent
            // view is reported, even if several later ones are also missing.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.relativeCloseTime;
            RelativeLayout relativeCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (relativeCloseTime == null) {
                break missingId;
            }

            id = R.id.relativePayTime;
            RelativeLayout relativePayTime = ViewBindings.findChildViewById(rootView, id);
            if (relativePayTime == null) {
                break missingId;
            }

            id = R.id.relativePayType;
            RelativeLayout relativePayType = ViewBindings.findChildViewById(rootView, id);
            if (relativePayType == null) {
                break missingId;
            }

            id = R.id.relativeSendTime;
            RelativeLayout relativeSendTime = ViewBindings.findChildViewById(rootView, id);
            if (relativeSendTime == null) {
                break missingId;
            }

            id = R.id.relativeSuccessTime;
            RelativeLayout relativeSuccessTime = ViewBindings.findChildViewById(rootView, id);
            if (relativeSuccessTime == null) {
                break missingId;
            }

            id = R.id.text1;
            MediumTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.textAddress;
            RegularTextView textAddress = ViewBindings.findChildViewById(rootView, id);
            if (textAddress == null) {
                break missingId;
            }

            id = R.id.textChangeNum;
            MediumTextView textChangeNum = ViewBindings.findChildViewById(rootView, id);
            if (textChangeNum == null) {
                break missingId;
            }

            id = R.id.textChangePrice;
            MediumTextView textChangePrice = ViewBindings.findChildViewById(rootView, id);
            if (textChangePrice == null) {
                break missingId;
            }

            id = R.id.textCloseTime;
            MediumTextView textCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (textCloseTime == null) {
                break missingId;
            }

            id = R.id.textContent;
            // The inferred generic type here is the fully qualified class. The view declared in
            // the layout must be that class or a subclass, not the imported MediumTextView.
            com.valtavia.library.weight.font.MediumTextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.textCopy;
            RegularTextView textCopy = ViewBindings.findChildViewById(rootView, id);
            if (textCopy == null) {
                break missingId;
            }

            id = R.id.textCreateTime;
            MediumTextView textCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (textCreateTime == null) {
                break missingId;
            }

            id = R.id.textGoodsPrice;
            MediumTextView textGoodsPrice = ViewBindings.findChildViewById(rootView, id);
            if (textGoodsPrice == null) {
                break missingId;
            }

            id = R.id.textOrderDelete;
            MediumTextView textOrderDelete = ViewBindings.findChildViewById(rootView, id);
            if (textOrderDelete == null) {
                break missingId;
            }

            id = R.id.textOrderNumber;
            MediumTextView textOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (textOrderNumber == null) {
                break missingId;
            }

            id = R.id.textPayTime;
            MediumTextView textPayTime = ViewBindings.findChildViewById(rootView, id);
            if (textPayTime == null) {
                break missingId;
            }

            id = R.id.textPayType;
            MediumTextView textPayType = ViewBindings.findChildViewById(rootView, id);
            if (textPayType == null) {
                break missingId;
            }

            id = R.id.textSeeComment;
            MediumTextView textSeeComment = ViewBindings.findChildViewById(rootView, id);
            if (textSeeComment == null) {
                break missingId;
            }

            id = R.id.textSeeWuliu;
            MediumTextView textSeeWuliu = ViewBindings.findChildViewById(rootView, id);
            if (textSeeWuliu == null) {
                break missingId;
            }

            id = R.id.textSend;
            MediumTextView textSend = ViewBindings.findChildViewById(rootView, id);
            if (textSend == null) {
                break missingId;
            }

            id = R.id.textSendTime;
            MediumTextView textSendTime = ViewBindings.findChildViewById(rootView, id);
            if (textSendTime == null) {
                break missingId;
            }

            id = R.id.textShopName;
            MediumTextView textShopName = ViewBindings.findChildViewById(rootView, id);
            if (textShopName == null) {
                break missingId;
            }

            id = R.id.textStatus;
            BoldTextView textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }

            id = R.id.textSuccessTime;
            MediumTextView textSuccessTime = ViewBindings.findChildViewById(rootView, id);
            if (textSuccessTime == null) {
                break missingId;
            }

            id = R.id.textTotal;
            MediumTextView textTotal = ViewBindings.findChildViewById(rootView, id);
            if (textTotal == null) {
                break missingId;
            }

            id = R.id.textUserName;
            RegularTextView textUserName = ViewBindings.findChildViewById(rootView, id);
            if (textUserName == null) {
                break missingId;
            }

            id = R.id.textYun;
            MediumTextView textYun = ViewBindings.findChildViewById(rootView, id);
            if (textYun == null) {
                break missingId;
            }

            // This is reached only when all thirty-five lookups returned non-null. The root is
            // cast to RelativeLayout here, after the children were found. A tree whose root is
            // another ViewGroup passes every lookup and then fails on this cast.
            return new UiShopOrderDetailBinding((RelativeLayout) rootView, editRemark, hotSearch, imageFuzhi,
                    imageHead, linearBottom, linearTop, refreshLayout, relativeCloseTime, relativePayTime,
                    relativePayType, relativeSendTime, relativeSuccessTime, text1, textAddress, textChangeNum,
                    textChangePrice, textCloseTime, textContent, textCopy, textCreateTime, textGoodsPrice,
                    textOrderDelete, textOrderNumber, textPayTime, textPayType, textSeeComment, textSeeWuliu,
                    textSend, textSendTime, textShopName, textStatus, textSuccessTime, textTotal, textUserName,
                    textYun);
        }
        // getResourceName turns the numeric ID into a readable name of the form
        // package:type/entry. The error names the view, for example the entry textCopy, rather
        // than an opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as an unchecked exception from bind, and therefore from inflate.
        // Callers that catch nothing will crash at screen setup instead of receiving a partially
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
