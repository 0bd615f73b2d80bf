/*
 * Binds one order comment per row of a RecyclerView, built on the BGA base adapter with the
 * item_order_comment layout. For each row, fillData shows the product summary, a rating label and
 * icon chosen from the star count, the comment text and a photo grid. It then shows either the
 * follow-up button or the follow-up comment with its own grid. Taps on the product area and the
 * follow-up button are only registered here, so whoever listens to the adapter's child clicks
 * handles them. Taps on a grid photo open the BGA preview screen.
 */
package com.valtavia.wxl.petsuser.ui.user.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity

import com.valtavia.library.utils.image.ImageUtil
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.OrderCommentResp
import com.valtavia.wxl.petsuser.utils.BGASortableNinePhotoLayout

/**
 * Description 订单评论
 *
 */
class OrderCommentAdapter(recyclerView: RecyclerView) : BGARecyclerViewAdapter<OrderCommentResp>(recyclerView, R.layout.item_order_comment) {
    /**
     * Registration only marks these views as clickable children; the adapter's child-click
     * listener decides what a tap does, and the follow-up button can only be tapped while it is
     * visible, that is, when the comment has no follow-up.
     */
    override fun setItemChildListener(helper: BGAViewHolderHelper, viewType: Int) {
        helper.setItemChildClickListener(R.id.product_layout)
        helper.setItemChildClickListener(R.id.text_after_btn)
    }

    /**
     * Every view in the row is set on each bind, including text, icons, grid data, delegates and
     * visibility, so a recycled row never shows values left over from an earlier comment.
     */
    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: OrderCommentResp) {
        //商品
        var products = model.products
        //图片
        var imageView = helper.getImageView(R.id.img_product)
        ImageUtil.getInstance().loadImage(mContext, imageView, products.img)
        //标题
        helper.setText(R.id.text_product_title, products.title)
        //价格
        helper.setText(R.id.text_price, model.StringFormatToTwo(products.product_price.toString()))
        //个数
        helper.setText(R.id.text_num, "x " + products.num)
        //规格
        helper.setText(R.id.textSpecName, "规格：" + products.specs)
        var commentType = helper.getTextView(R.id.text_comment_type)
        var commentImg = helper.getImageView(R.id.img_comment_type)
        //评论内容
        helper.setText(R.id.text_comment_content, model.content)
        // Only 3 stars maps to the good label and 2 stars to the middle label; every other value,
        // for example 1 or 0, falls to the bad label and icon.
        when (model.stars) {
            3 -> {
                commentType.text = "好评"
                commentImg.setImageResource(R.mipmap.pic_comment_type_good_select)
            }
            2 -> {
                commentType.text = "中评"
                commentImg.setImageResource(R.mipmap.pic_comment_type_center_select)
            }
            else -> {
                commentType.text = "差评"
                commentImg.setImageResource(R.mipmap.pic_comment_type_bad_select)
            }
        }
        //图片
        val snplPhotos = helper.getView(R.id.snpl_photos) as BGASortableNinePhotoLayout?
        var imgList = ArrayList<String>()
        // Keeps the photo URLs in the order the model lists them, so a grid position equals the
        // index into the comment's img list; an empty list leaves the grid empty.
        model.img.forEach {
            imgList.add(it.imgurl)
        }
        // Assigning a new list replaces the grid's contents rather than adding to them, so a
        // reused row drops the previous comment's photos.
        snplPhotos!!.data = imgList
        // The add, exchange and delete callbacks are left empty, so only a tap on an existing
        // photo does anything.
        snplPhotos.setDelegate(object : BGASortableNinePhotoLayout.Delegate {
            override fun onClickAddNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout, view: View, position: Int, models: ArrayList<String>) {
            }

            override fun onNinePhotoItemExchanged(sortableNinePhotoLayout: BGASortableNinePhotoLayout, fromPosition: Int, toPosition: Int, models: ArrayList<String>) {
            }

            override fun onClickDeleteNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout, view: View, position: Int, model: String, models: ArrayList<String>) {
            }

            override fun onClickNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout, view: View, position: Int, model: String, models: ArrayList<String>) {
                var photoPreviewIntentBuilder = BGAPhotoPreviewActivity.IntentBuilder(mContext).saveImgDir(null)
                // With one photo the preview gets that single URL; with several it gets the whole
                // list, and currentPosition opens at the tapped one, so tapping the third of five
                // photos opens the preview at index 2.
                if (snplPhotos.itemCount == 1) {
                    photoPreviewIntentBuilder.previewPhoto(snplPhotos.data.get(0))
                } else if (snplPhotos.itemCount > 1) {
                    photoPreviewIntentBuilder.previewPhotos(snplPhotos.data).currentPosition(position)
                }
                mContext.startActivity(photoPreviewIntentBuilder.build())
            }
        })
        //判断追评
        val zhuiping = model.zhuiping
        // A missing follow-up shows the button that starts one and hides the follow-up section;
        // otherwise the reverse. Both views are set in both branches because the row may be
        // recycled from a comment of the other kind.
        if (zhuiping == null) {
            helper.setVisibility(R.id.text_after_btn, View.VISIBLE)
            helper.setVisibility(R.id.after_layout, View.GONE)
        } else {
            helper.setVisibility(R.id.text_after_btn, View.GONE)
            helper.setVisibility(R.id.after_layout, View.VISIBLE)
            //追加评论
            helper.setText(R.id.text_after_time, zhuiping.create_time)
            helper.setText(R.id.text_after_comment_content, zhuiping.content)
            //图片
            val snplPhotosAfter = helper.getView(R.id.snpl_photos_after) as BGASortableNinePhotoLayout?
            var imgList = ArrayList<String>()
            zhuiping.img.forEach {
                imgList.add(it.imgurl)
            }
            snplPhotosAfter!!.data = imgList
            // Works the same way as the main grid's delegate, but reads from the follow-up grid,
            // so the preview shows only the follow-up photos.
            snplPhotosAfter.setDelegate(object : BGASortableNinePhotoLayout.Delegate {
                override fun onClickAddNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout, view: View, position: Int, models: ArrayList<String>) {
                }

                override fun onNinePhotoItemExchanged(sortableNinePhotoLayout: BGASortableNinePhotoLayout, fromPosition: Int, toPosition: Int, models: ArrayList<String>) {
                }

                override fun onClickDeleteNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout, view: View, position: Int, model: String, models: ArrayList<String>) {
                }

                override fun onClickNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout, view: View, position: Int, model: String, models: ArrayList<String>) {
                    var photoPreviewIntentBuilder = BGAPhotoPreviewActivity.IntentBuilder(mContext).saveImgDir(null)
                    if (snplPhotosAfter.itemCount == 1) {
                        photoPreviewIntentBuilder.previewPhoto(snplPhotosAfter.data.get(0))
                    } else if (snplPhotosAfter.itemCount > 1) {
                        photoPreviewIntentBuilder.previewPhotos(snplPhotosAfter.data).currentPosition(position)
                    }
                    mContext.startActivity(photoPreviewIntentBuilder.build())
                }
            })
        }
    }
}
