/*
 * Shows one card per OrderCommentResp the user has posted: shop icon and names, a rating label and
 * icon chosen from stars, the comment text and its photos, and then either the follow-up comment
 * with its photos or the entry for adding one. Taps on delete and on the follow-up entry go to the
 * click listener passed to the constructor, which reads the row position from the view's tag.
 * Tapping any photo rebuilds the images list from that comment's URLs and passes it, with the
 * tapped index, to imageBrower, which starts the photo preview activity.
 */
package com.valtavia.wxl.petsuser.ui.user.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity

import com.google.android.flexbox.FlexboxLayout
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.OrderCommentResp
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.BaseAdapter
import com.wt.weiutils.utils.ImageUtil

/**
 * Holders are reused between rows, so onBindViewHolder hides both follow-up blocks and empties
 * both photo containers before it fills them.
 */
class MyCommentAdapter(context: Context, list: ArrayList<OrderCommentResp>, click: View.OnClickListener) : BaseAdapter<OrderCommentResp>(context, list, click) {
    /**
     * Holds the URL list of the photo group tapped most recently; each tap replaces it with a new
     * list rather than appending to it.
     */
    var images = ArrayList<String>()
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh: MyCommentAdapter.VH = holder as MyCommentAdapter.VH
        val info: OrderCommentResp = list[position]
        // Both blocks start hidden so a reused holder does not keep its previous row's state;
        // exactly one of them is shown again further down.
        vh.linearZhui.visibility = View.GONE
        vh.linearZhuiComment.visibility = View.GONE
        ImageUtil.getInstance().loadRoundCircleImage(context, vh.imageIcon, info.icon)
        vh.textShopName.text = info.shop_name
        vh.textGoodsName.text = info.product_name
        vh.textTime.text = info.create_time
        // stars maps 3 to the good rating, 2 to the middle one and 1 to the bad one; any other
        // value leaves the label and icon as they were.
        if (info.stars == 3) {
            vh.textCommentType.text = "好评"
            vh.imageCommentType.setImageResource(R.drawable.comment_good_small)
        } else if (info.stars == 2) {
            vh.textCommentType.text = "中评"
            vh.imageCommentType.setImageResource(R.drawable.comment_center_small)
        } else if (info.stars == 1) {
            vh.imageCommentType.setImageResource(R.drawable.comment_cha_small)
            vh.textCommentType.text = "差评"
        }
        vh.textContent.text = info.content
        // The position tag lets the shared click listener tell which row's control was tapped; for
        // example, tapping delete on the third row gives tag 2.
        vh.linearDelete.tag = position
        vh.linearDelete.setOnClickListener(click)

        vh.linearZhuiComment.tag = position
        vh.linearZhuiComment.setOnClickListener(click)


        if (info.zhuiping != null) {//判断是否有追评
            vh.linearZhui.visibility = View.VISIBLE
            vh.textZhuiTime.text = info.zhuiping.title
            vh.textZhuiContent.text = info.zhuiping.content
            //清空一遍原有列表
            vh.hotSearch1.removeAllViews()
            for (j in info.zhuiping.img.indices) {  //添加图片
                // Each thumbnail is inflated without a parent, so the root layout_ attributes in
                // the item XML are not applied when the FlexboxLayout adds it.
                val item =
                    LayoutInflater.from(getContext()).inflate(R.layout.item_published_grida, null)
                val imageView = item.findViewById<ImageView>(R.id.item_grida_image)
                val bt_delete = item.findViewById<ImageView>(R.id.item_grida_delete)

                item.tag = position
                imageView.tag = info.zhuiping.img.size - 1
                // The delete badge of the grid item is hidden, so tapping a thumbnail here only
                // opens the preview.
                bt_delete.visibility = View.GONE
                val relativeLayout =
                    item.findViewById<RelativeLayout>(R.id.relative_all)
                // Only the follow-up thumbnails get a fully transparent background on
                // relative_all; the main comment thumbnails keep the layout's own background.
                relativeLayout.setBackgroundColor(Color.parseColor("#00000000"))
                ImageUtil.getInstance().loadRoundCircleImage(
                    getContext(),
                    imageView,
                    info.zhuiping.img[j].imgurl
                )
                // The URL list is rebuilt on every tap and preview opens at the index of the
                // thumbnail that was tapped.
                imageView.setOnClickListener(View.OnClickListener { v ->
                    images = ArrayList()
                    for (j in info.zhuiping.img.indices) {
                        images.add(info.zhuiping.img.get(j).imgurl)
                    }
                    imageBrower(j, images)
                })
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                vh.hotSearch1.addView(item)
            }
        } else {
            // With no follow-up, the entry for writing one is shown instead.
            vh.linearZhuiComment.visibility = View.VISIBLE
        }
        // This is cleared first because a reused holder would otherwise keep the previous row's
        // thumbnails and add these after them.
        vh.hotSearch.removeAllViews()
        for (j in info.img.indices) {  //添加图片
            val item =
                LayoutInflater.from(getContext()).inflate(R.layout.item_published_grida, null)
            val imageView = item.findViewById<ImageView>(R.id.item_grida_image)
            val bt_delete = item.findViewById<ImageView>(R.id.item_grida_delete)

            item.tag = position
            imageView.tag = info.img.size - 1
            bt_delete.visibility = View.GONE
            ImageUtil.getInstance().loadRoundCircleImage(
                getContext(),
                imageView,
                info.img[j].imgurl
            )
            // As with the follow-up photos, j is the outer loop index captured for each thumbnail,
            // so with three photos, tapping the second opens the preview at index 1.
            imageView.setOnClickListener(View.OnClickListener { v ->
                images = ArrayList()
                for (j in info.img.indices) {
                    images.add(info.img.get(j).imgurl)
                }
                imageBrower(j, images)
            })
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            vh.hotSearch.addView(item)
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_my_comment, parent, false)
        return VH(view)
    }

    /**
     * Payload-based partial updates are left empty in this adapter.
     */
    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {}

    /**
     * Each child view is looked up once per holder, so binding does not search the view tree
     * again.
     */
    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val imageIcon = view.findViewById<ImageView>(R.id.image_icon)
        val hotSearch1 = view.findViewById<FlexboxLayout>(R.id.hotSearch_1)
        val hotSearch = view.findViewById<FlexboxLayout>(R.id.hotSearch)
        val textShopName = view.findViewById<BoldTextView>(R.id.text_shop_name)
        val textGoodsName = view.findViewById<MediumTextView>(R.id.text_goods_name)
        val textTime = view.findViewById<MediumTextView>(R.id.text_time)
        val textCommentType = view.findViewById<MediumTextView>(R.id.text_comment_type)
        val imageCommentType = view.findViewById<ImageView>(R.id.image_comment_type)
        val textContent = view.findViewById<MediumTextView>(R.id.text_content)

        val textZhuiTime = view.findViewById<MediumTextView>(R.id.text_zhui_time)
        val linearZhui = view.findViewById<LinearLayout>(R.id.linear_zhui)
        val textZhuiContent = view.findViewById<MediumTextView>(R.id.text_zhui_content)
        val linearZhuiComment = view.findViewById<LinearLayout>(R.id.linear_zhui_comment)
        val linearDelete = view.findViewById<LinearLayout>(R.id.linear_delete)
    }

    /**
     * Chooses a single-photo or multi-photo preview by list size, and currentPosition applies only
     * in the multi-photo case, so a one-URL list opens that photo. With an empty list, neither
     * preview call is made, but the intent is still built and started.
     */
    protected fun imageBrower(position: Int, urls2: ArrayList<String>) {
        val builder = BGAPhotoPreviewActivity.IntentBuilder(getContext())
            .saveImgDir(null) // 保存图片的目录，如果传 null，则没有保存图片功能
        if (urls2.size == 1) {
            // previewPhoto() 预览单张图片
            builder.previewPhoto(urls2[0])
        } else if (urls2.size > 1) {
            // previewPhotos() 预览多张图片
            builder.previewPhotos(urls2)
                .currentPosition(position) // 当前预览图片的索引
        }
        getContext().startActivity(builder.build())
    }
}
