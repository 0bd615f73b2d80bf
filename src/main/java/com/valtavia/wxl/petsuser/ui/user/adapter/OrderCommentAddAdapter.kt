/*
 * Binds each order line on a comment-writing screen: product image, title, price, count and spec,
 * a three-way rating, the comment text, and an editable photo grid of up to six images. A full
 * bind fills every view and installs a grid delegate. The delegate writes photo deletions and drag
 * swaps back into the item's imgList, so the model and the grid keep the same order. Adding or
 * tapping a photo is passed to the listener set through setOnChildItemClickListener. A bind with
 * payloads refreshes only the spec, rating, text and photos, and rating and text taps are only
 * registered as child clicks here.
 */
package com.valtavia.wxl.petsuser.ui.user.adapter

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGARecyclerViewHolder
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.valtavia.library.utils.image.ImageUtil
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.OrderCommentItem
import com.valtavia.wxl.petsuser.utils.BGASortableNinePhotoLayout

import java.text.DecimalFormat
import java.util.Collections

/**
 * Rows are read from mData by adapter position in both bind overloads, and photo edits change the
 * OrderCommentItem objects held in mData in place, so no separate save step is needed to keep
 * deletions and reorders.
 */
class OrderCommentAddAdapter(recyclerView: RecyclerView?) : BGARecyclerViewAdapter<OrderCommentItem>(recyclerView, R.layout.item_order_comment_add) {

    /**
     * This is null until setOnChildItemClickListener is called; both photo callbacks check it and
     * do nothing while it is null.
     */
    private var mChildItemListener: IChildItemListener? = null

    /**
     * Each callback gets the row's own photo grid, so the caller can add to it or preview from it
     * directly; the meaning of the position argument differs between the two, as set in the
     * delegate.
     */
    interface IChildItemListener {
        fun onPreViewClick(snplPhotos: BGASortableNinePhotoLayout, position: Int, item:OrderCommentItem)
        fun onAddImgClick(snplPhotos: BGASortableNinePhotoLayout, position: Int, item:OrderCommentItem )
    }

    fun setOnChildItemClickListener(listener: IChildItemListener) {
        mChildItemListener = listener
    }

    /**
     * Registers the comment text and the three rating layouts for child-click dispatch through the
     * base adapter, so choosing a rating or editing the text is handled by whoever listens for
     * child clicks, not in this class.
     */
    override fun setItemChildListener(helper: BGAViewHolderHelper, viewType: Int) {
        helper.setItemChildClickListener(R.id.text_content)
        helper.setItemChildClickListener(R.id.good_layout)
        helper.setItemChildClickListener(R.id.center_layout)
        helper.setItemChildClickListener(R.id.bad_layout)
    }


    /**
     * This is left empty because both onBindViewHolder overloads below are overridden and set
     * every view themselves.
     */
    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: OrderCommentItem) {

    }

    override fun onBindViewHolder(holder: BGARecyclerViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any non-empty payload list triggers the partial refresh; the payload objects themselves
        // are never inspected.
        if (payloads.isEmpty()){
            onBindViewHolder(holder,position)
        }else{
            // The partial path leaves the product image, title, price and count alone and does not
            // replace the grid delegate, so the delegate from this holder's last full bind stays
            // active.
            val model = mData[position]
            val helper = holder.viewHolderHelper

            helper.setText(R.id.textSpecName,"规格："+model.spec)

            // Only the icon resources differ between the rating branches; every branch sets the
            // same text color on all three labels.
            val img_good = helper.getImageView(R.id.img_good)
            val text_good = helper.getTextView(R.id.text_good)
            val img_center = helper.getImageView(R.id.img_center)
            val text_center = helper.getTextView(R.id.text_center)
            val img_bad = helper.getImageView(R.id.img_bad)
            val text_bad = helper.getTextView(R.id.text_bad)

            // Here commentType 3 lights the good icon and 1 the bad one, as in the full bind below.
            if (model.commentType == 3){
                img_good.setImageResource(R.mipmap.pic_comment_type_good_select)
                text_good.setTextColor(Color.parseColor("#1F1F20"))

                img_center.setImageResource(R.mipmap.pic_comment_type_center_normal)
                text_center.setTextColor(Color.parseColor("#1F1F20"))

                img_bad.setImageResource(R.mipmap.pic_comment_type_bad_normal)
                text_bad.setTextColor(Color.parseColor("#1F1F20"))
            }else if (model.commentType == 2){
                img_good.setImageResource(R.mipmap.pic_comment_type_good_normal)
                text_good.setTextColor(Color.parseColor("#1F1F20"))

                img_center.setImageResource(R.mipmap.pic_comment_type_center_select)
                text_center.setTextColor(Color.parseColor("#1F1F20"))

                img_bad.setImageResource(R.mipmap.pic_comment_type_bad_normal)
                text_bad.setTextColor(Color.parseColor("#1F1F20"))
            }else if (model.commentType == 1){
                img_good.setImageResource(R.mipmap.pic_comment_type_good_normal)
                text_good.setTextColor(Color.parseColor("#1F1F20"))

                img_center.setImageResource(R.mipmap.pic_comment_type_center_normal)
                text_center.setTextColor(Color.parseColor("#1F1F20"))

                img_bad.setImageResource(R.mipmap.pic_comment_type_bad_select)
                text_bad.setTextColor(Color.parseColor("#1F1F20"))
            }else{
                img_good.setImageResource(R.mipmap.pic_comment_type_good_normal)
                text_good.setTextColor(Color.parseColor("#1F1F20"))

                img_center.setImageResource(R.mipmap.pic_comment_type_center_normal)
                text_center.setTextColor(Color.parseColor("#1F1F20"))

                img_bad.setImageResource(R.mipmap.pic_comment_type_bad_normal)
                text_bad.setTextColor(Color.parseColor("#1F1F20"))
            }

            val text_content = helper.getTextView(R.id.text_content)
            text_content.setText(model.commentRemark)

            val sortableNinePhotoLayout = helper.getView(R.id.snplPhotos) as BGASortableNinePhotoLayout
            // This is the same grid setup as the full bind: at most six images, with delete, the
            // add button and drag sorting enabled; setData replaces the grid's list with URLs
            // freshly read from imgList.
            sortableNinePhotoLayout.setMaxItemCount(6)
            sortableNinePhotoLayout.setEditable(true)
            sortableNinePhotoLayout.setPlusEnable(true)
            sortableNinePhotoLayout.setSortable(true)

            val photos = ArrayList<String>()
            for (i in 0 until model.imgList.size){
                photos.add(model.imgList[i].imgurl)
            }
            sortableNinePhotoLayout.setData(photos)

        }
    }

    override fun onBindViewHolder(viewHolder: BGARecyclerViewHolder, itemPosition: Int) {
        val itemModel = mData[itemPosition]
        viewHolder.viewHolderHelper.apply {
            //商品图片
            val img_product = getImageView(R.id.img_product)
            // Loads the product picture from pImgUrl through the shared ImageUtil instance, using
            // the adapter's context.
            ImageUtil.getInstance().loadImage(mContext,img_product,itemModel.pImgUrl)

//            商品信息
            setText(R.id.text_product_title,itemModel.pTitle)
            // pPrice is turned into a string and reformatted by stringToFormat to two decimals, so
            // 12.5 shows as "12.50".
            setText(R.id.text_price,stringToFormat(itemModel.pPrice.toString()))
            setText(R.id.text_num,"x "+itemModel.pCount)
            setText(R.id.textSpecName,"规格："+itemModel.spec)

//            商品评价
            val img_good = getImageView(R.id.img_good)
            val text_good = getTextView(R.id.text_good)
            val img_center = getImageView(R.id.img_center)
            val text_center = getTextView(R.id.text_center)
            val img_bad = getImageView(R.id.img_bad)
            val text_bad = getTextView(R.id.text_bad)

            // Here commentType 3 lights the good icon and 1 the bad one; any other value,
            // including 0, shows all three unselected.
            if (itemModel.commentType == 3){
                img_good.setImageResource(R.mipmap.pic_comment_type_good_select)
                text_good.setTextColor(Color.parseColor("#1F1F20"))

                img_center.setImageResource(R.mipmap.pic_comment_type_center_normal)
                text_center.setTextColor(Color.parseColor("#1F1F20"))

                img_bad.setImageResource(R.mipmap.pic_comment_type_bad_normal)
                text_bad.setTextColor(Color.parseColor("#1F1F20"))
            }else if (itemModel.commentType == 2){
                img_good.setImageResource(R.mipmap.pic_comment_type_good_normal)
                text_good.setTextColor(Color.parseColor("#1F1F20"))

                img_center.setImageResource(R.mipmap.pic_comment_type_center_select)
                text_center.setTextColor(Color.parseColor("#1F1F20"))

                img_bad.setImageResource(R.mipmap.pic_comment_type_bad_normal)
                text_bad.setTextColor(Color.parseColor("#1F1F20"))
            }else if (itemModel.commentType == 1){
                img_good.setImageResource(R.mipmap.pic_comment_type_good_normal)
                text_good.setTextColor(Color.parseColor("#1F1F20"))

                img_center.setImageResource(R.mipmap.pic_comment_type_center_normal)
                text_center.setTextColor(Color.parseColor("#1F1F20"))

                img_bad.setImageResource(R.mipmap.pic_comment_type_bad_select)
                text_bad.setTextColor(Color.parseColor("#1F1F20"))
            }else{
                img_good.setImageResource(R.mipmap.pic_comment_type_good_normal)
                text_good.setTextColor(Color.parseColor("#1F1F20"))

                img_center.setImageResource(R.mipmap.pic_comment_type_center_normal)
                text_center.setTextColor(Color.parseColor("#1F1F20"))

                img_bad.setImageResource(R.mipmap.pic_comment_type_bad_normal)
                text_bad.setTextColor(Color.parseColor("#1F1F20"))
            }

            val text_content = getTextView(R.id.text_content)
            text_content.setText(itemModel.commentRemark)

            //拍照功能
            val snplPhotos = getView(R.id.snplPhotos) as BGASortableNinePhotoLayout
            snplPhotos.setMaxItemCount(6)
            snplPhotos.setEditable(true)
            snplPhotos.setPlusEnable(true)
            snplPhotos.setSortable(true)

            // The grid list is built from imgList in order, so grid index i and imgList index i
            // name the same image; the delete and swap handlers below depend on this.
            val photos = ArrayList<String>()
            for (i in 0 until itemModel.imgList.size){
                photos.add(itemModel.imgList[i].imgurl)
            }
            snplPhotos.setData(photos)
            // A new delegate is set on every full bind and captures this bind's itemModel and
            // itemPosition, which replaces any delegate left by the row this holder showed before.
            snplPhotos.setDelegate(object : BGASortableNinePhotoLayout.Delegate{

                override fun onClickAddNinePhotoItem(
                    sortableNinePhotoLayout: BGASortableNinePhotoLayout,
                    view: View,
                    position: Int,
                    models: ArrayList<String>
                ) {
                    // Passes the row position captured at bind time, not the index of a photo.
                    if (mChildItemListener != null){
                        mChildItemListener!!.onAddImgClick(snplPhotos,itemPosition,itemModel)
                    }
                }

                override fun onClickDeleteNinePhotoItem(
                    sortableNinePhotoLayout: BGASortableNinePhotoLayout,
                    view: View,
                    position: Int,
                    model: String,
                    models: ArrayList<String>
                ) {
                    // Removes the image from the model first and then from the grid at the same
                    // index, keeping both lists aligned; for example, deleting index 1 of [a, b,
                    // c] leaves [a, c] in both.
                    itemModel.imgList.removeAt(position)
                    sortableNinePhotoLayout.removeItem(position)
                }

                override fun onClickNinePhotoItem(
                    sortableNinePhotoLayout: BGASortableNinePhotoLayout,
                    view: View,
                    position: Int,
                    model: String,
                    models: ArrayList<String>
                ) {
                    if (mChildItemListener != null){
                        // Here the tapped photo's index within the grid is passed, not the row
                        // position; the row is identified only through itemModel.
                        mChildItemListener!!.onPreViewClick(snplPhotos,position,itemModel)
                    }
                }

                // Reordering is written back, so imgList keeps the grid's order and a rebind keeps
                // the drag.
                override fun onNinePhotoItemExchanged(
                    sortableNinePhotoLayout: BGASortableNinePhotoLayout,
                    fromPosition: Int,
                    toPosition: Int,
                    models: ArrayList<String>
                ) {
                    Collections.swap(itemModel.imgList, fromPosition, toPosition)
                }

            })
        }
    }

    /**
     * Formats a numeric string with two decimals.
     */
    fun stringToFormat(price: String): String {
        var price = price
        if (price.length == 0)
            // An empty string returns "0.00" without parsing.
            return "0.00"
        val df = DecimalFormat("#0.00")
        // parseDouble throws NumberFormatException for text that is not a number; the "#0.00"
        // pattern keeps at least one integer digit and exactly two decimals, so "0.5" becomes
        // "0.50" and "3" becomes "3.00".
        price = df.format(java.lang.Double.parseDouble(price))
        return price
    }
}
