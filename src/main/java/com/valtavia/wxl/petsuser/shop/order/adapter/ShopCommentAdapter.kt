/*
 * Binds each OrderCommentResp to an item_shop_comment row held in a flexView. A row shows the
 * avatar, username, time, a rating label and icon chosen from stars, the comment text with its
 * images, and an optional follow-up (zhuiping) block with its own images. Thumbnails are inflated
 * from item_published_grida into FlexboxLayouts that are emptied before they are refilled, since
 * recycled holders still hold the previous row's views. Tapping a thumbnail collects that group's
 * urls into images and opens BGAPhotoPreviewActivity through imageBrower.
 */
package com.valtavia.wxl.petsuser.shop.order.adapter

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
import cn.bingoogolapple.photopicker.widget.BGAImageView
import com.google.android.flexbox.FlexboxLayout
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.OrderCommentResp
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.ProBaseAdapter
import com.wt.weiutils.utils.ImageUtil

class ShopCommentAdapter(context: Context, list: ArrayList<OrderCommentResp>) : ProBaseAdapter<OrderCommentResp>(context, list) {
    /**
     * One field is shared by all rows; each thumbnail tap replaces it with the urls of the tapped
     * group only.
     */
    var images = ArrayList<String>()

    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {

        val holder = mHolder as flexView
        val info = list[position]

        // Hidden first so that a recycled holder which showed a follow-up does not keep it for a
        // row without one.
        holder.linearZhui.visibility = View.GONE

        //头像
        ImageUtil.getInstance().loadRoundCircleImage(
            context, holder.imageIcon,
            info.user_info.head_icon
        )

        //用户名、评价时间
        holder.textShopName.text = info.user_info.username
        holder.textTime.text = info.create_time

        // Only stars 1, 2 and 3 set the label and icon. Any other value leaves the recycled
        // holder's previous label and icon in place.
        if (info.stars == 3) {
            holder.textCommentType.setText("好评")
            holder.imageCommentType.setImageResource(R.drawable.comment_good_small)
        } else if (info.stars == 2) {
            holder.textCommentType.setText("中评")
            holder.imageCommentType.setImageResource(R.drawable.comment_center_small)
        } else if (info.stars == 1) {
            holder.imageCommentType.setImageResource(R.drawable.comment_cha_small)
            holder.textCommentType.setText("差评")
        }

        holder.textContent.setText(info.content)

        // Null here also covers an empty zhuiping array, which ShopCommentAct rewrites to null
        // before parsing.
        if (info.zhuiping != null) {
            holder.linearZhui.visibility = View.VISIBLE
            holder.textZhuiTime.setText(info.zhuiping.title)
            holder.textZhuiContent.setText(info.zhuiping.content)

            //追评图片
            holder.hotSearch1.removeAllViews()
            // hotSearch1 is cleared only when a follow-up exists; otherwise its old thumbnails
            // stay inside the hidden block. Each thumbnail is inflated with a null parent, so its
            // root layout params are not applied.
            for (i in info.zhuiping.img.indices) {
                val grida = LayoutInflater.from(context).inflate(
                    R.layout.item_published_grida,
                    null
                )
                val sourceImage = grida.findViewById<ImageView>(R.id.item_grida_image)
                val delete = grida.findViewById<ImageView>(R.id.item_grida_delete)

                // grida carries the row position and sourceImage the last image index; for
                // example, 3 images give tag 2. The click handlers use the loop index i, not these
                // tags.
                grida.tag = position
                sourceImage.tag = info.zhuiping.img.size - 1
                delete.visibility = View.GONE
                // Only follow-up thumbnails get a transparent background; the main comment images
                // keep the layout's own background.
                grida.findViewById<RelativeLayout>(R.id.relative_all)
                    .setBackgroundColor(Color.parseColor("#00000000"))
                ImageUtil.getInstance().loadRoundCircleImage(
                    context, sourceImage,
                    info.zhuiping.img.get(i).imgurl
                )
                // Every thumbnail rebuilds the full url list and opens the preview at the tapped
                // image.
                sourceImage.setOnClickListener {
                    images = ArrayList()
                    for (j in info.zhuiping.img.indices) {
                        images.add(info.zhuiping.img.get(j).imgurl)
                    }
                    imageBrower(i, images)
                }
                sourceImage.scaleType = ImageView.ScaleType.CENTER_CROP
                holder.hotSearch1.addView(grida)
            }
        }

        //评价图片
        holder.hotSearch.removeAllViews()
        // hotSearch is emptied on every bind before this loop, so a row with an empty img list
        // shows no images.
        for (i in info.img.indices) {
            val grida = LayoutInflater.from(context).inflate(
                R.layout.item_published_grida,
                null
            )
            val sourceImage = grida.findViewById<ImageView>(R.id.item_grida_image)
            val delete = grida.findViewById<ImageView>(R.id.item_grida_delete)

            grida.tag = position
            sourceImage.tag = info.img.size - 1
            delete.visibility = View.GONE
            ImageUtil.getInstance().loadRoundCircleImage(
                context, sourceImage,
                info.img.get(i).imgurl
            )
            sourceImage.setOnClickListener {
                images = ArrayList()
                for (j in info.img.indices) {
                    images.add(info.img.get(j).imgurl)
                }
                imageBrower(i, images)
            }
            sourceImage.scaleType = ImageView.ScaleType.CENTER_CROP
            holder.hotSearch.addView(grida)
        }
    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = inflater
            .inflate(R.layout.item_shop_comment, parent, false)
        return flexView(view)
    }

    /**
     * A partial-payload update reads the holder and item but changes nothing in the row.
     */
    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val mHolder = holder as flexView
        val orderResp = list[position]

    }


    /**
     * One url opens a single-photo preview and ignores position. More than one opens the gallery
     * at position, so tapping the third of four images opens at index 2. An empty list still
     * starts the activity with neither set.
     */
    protected fun imageBrower(position: Int, urls2: ArrayList<String>) {
        val builder: BGAPhotoPreviewActivity.IntentBuilder =
            BGAPhotoPreviewActivity.IntentBuilder(context).saveImgDir(null)
        if (urls2.size == 1) {
            builder.previewPhoto(urls2[0])
        } else if (urls2.size > 1) {
            builder.previewPhotos(urls2).currentPosition(position)
        }
        context.startActivity(builder.build())
    }

    /**
     * Looks up each of the row's views by id once per holder, so binds reuse them without
     * searching again.
     */
    inner class flexView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageIcon = itemView.findViewById<BGAImageView>(R.id.image_icon)
        val textShopName = itemView.findViewById<BoldTextView>(R.id.text_shop_name)
        val textTime = itemView.findViewById<MediumTextView>(R.id.text_time)

        val textCommentType = itemView.findViewById<MediumTextView>(R.id.text_comment_type)
        val imageCommentType = itemView.findViewById<ImageView>(R.id.image_comment_type)

        val textContent = itemView.findViewById<MediumTextView>(R.id.text_content)
        val hotSearch = itemView.findViewById<FlexboxLayout>(R.id.hot_search)
        val linearZhui = itemView.findViewById<LinearLayout>(R.id.linear_zhui)

        val textZhuiTime = itemView.findViewById<MediumTextView>(R.id.text_zhui_time)
        val textZhuiContent = itemView.findViewById<MediumTextView>(R.id.text_zhui_content)
        val hotSearch1 = itemView.findViewById<FlexboxLayout>(R.id.hot_search1)

    }
}
