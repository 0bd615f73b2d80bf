/*
 * Binds product comment rows in a RecyclerView. Each row shows the commenter's avatar, name, time
 * and text, then a flexbox grid of the comment's images. When list_son has at least one entry, a
 * second block shows the first follow-up's time, text and images. Every image cell is inflated
 * from the same grid-item layout with its delete icon hidden. Tapping a cell refills the shared
 * images list with the URLs of the block it belongs to and passes that list, with the tapped
 * index, to imageBrower, which starts the photo preview activity.
 */
package com.valtavia.wxl.petsuser.ui.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGAImageView
import com.google.android.flexbox.FlexboxLayout
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.CommentInfo
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.ProBaseAdapter
import com.wt.weiutils.utils.ImageUtil

class GoodsCommentAdapter(context: Context, list: ArrayList<CommentInfo>) :
    ProBaseAdapter<CommentInfo>(context, list) {
    /**
     * Holds the URLs of the last tapped image block; each click replaces it before calling
     * imageBrower, so it never mixes URLs from the main block and the follow-up block.
     */
    var images: ArrayList<String> = ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateView returns a VH for every view type.
        holder as VH
        val info = list[position]
        ImageUtil.getInstance()
            .loadRoundCircleImage(context, holder.imageHead, info.head_icon)
        holder.textContent.text = info.content
        holder.textCreateTime.text = info.time
        holder.textUserName.text = info.username
        //图片的展示
        holder.hotSearch.removeAllViews()
        // The grid was cleared just above because a recycled row still holds the previous
        // comment's cells; a comment with three images adds three cells here, and one with none
        // leaves the grid empty.
        for (i in 0 until info.img.size) {
            val hotView = LayoutInflater.from(context).inflate(R.layout.item_published_grida, null)
            val image: ImageView = hotView.findViewById(R.id.item_grida_image)
            val delete: ImageView = hotView.findViewById(R.id.item_grida_delete)
            hotView.tag = position
            image.tag = info.img.size - 1
            // The shared grid-item layout carries a delete icon, which is hidden because these
            // cells are only viewed.
            delete.visibility = View.GONE
            ImageUtil.getInstance().loadRoundCircleImage(context, image, info.img[i].imgurl)
            // The listener captures i, so tapping the second of three images opens the preview at
            // index 1 over all three URLs of this comment.
            image.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    images = ArrayList()
                    for (ii in 0 until info!!.img.size) {
                        images.add(info!!.img[ii].imgurl)
                    }
                    imageBrower(i, images)
                }
            })
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            holder.hotSearch.addView(hotView)
        }
        //追加评论
        if (info.list_son.size >0){
            // Only the first follow-up, index 0, is shown even if list_son holds several.
            holder.linear_zhui.visibility =View.VISIBLE
            //图片的展示
            holder.hotSearch1.removeAllViews()
            // Builds cells the same way as the main grid but from the first follow-up's images;
            // hotSearch1 is cleared first for the same recycling reason.
            for (i in 0 until info.list_son[0].img.size) {
                val hotView1 = LayoutInflater.from(context).inflate(R.layout.item_published_grida, null)
                val image1: ImageView = hotView1.findViewById(R.id.item_grida_image)
                val delete1: ImageView = hotView1.findViewById(R.id.item_grida_delete)
                hotView1.tag = position
                image1.tag = info.list_son[0].img.size - 1
                delete1.visibility = View.GONE
                ImageUtil.getInstance().loadRoundCircleImage(context, image1, info.list_son[0].img[i].imgurl)
                image1.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        images = ArrayList()
                        for (ii in 0 until info.list_son[0].img.size) {
                            images.add(info.list_son[0]!!.img[ii].imgurl)
                        }
                        imageBrower(i, images)
                    }
                })
                image1.scaleType = ImageView.ScaleType.CENTER_CROP
                holder.hotSearch1.addView(hotView1)
            }
            // The follow-up time is shown with a label suffix appended.
            holder.text_zhui_time.text = info.list_son[0].time + "追加："
            holder.text_zhui_content.text = info.list_son[0].content
        }else{
            // Hiding must be explicit, or a recycled row that showed a follow-up would keep
            // showing it.
            holder.linear_zhui.visibility =View.GONE
        }
    }
    /**
     * 点击图片浏览
     *
     * @param position
     * @param urls2
     */
    protected fun imageBrower(position: Int, urls2: ArrayList<String>) {

        val intent = BGAPhotoPreviewActivity.IntentBuilder(context)
            .saveImgDir(null)
        // A single URL goes through previewPhoto; two or more go through previewPhotos with
        // currentPosition set to the tapped index; an empty list matches neither branch, so the
        // activity starts with no photos set.
        if (urls2!!.size == 1) {
            // 当预览图片只有一张时
            intent.previewPhoto(urls2[0])
        } else if (urls2.size > 1) {
            // 当预览图片大于一张时
            intent.previewPhotos(urls2).currentPosition(position!!) // 当前预览图片的索引
        }
        context.startActivity(intent.build())
    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false gives the row RecyclerView layout params without
        // adding it to the parent here.
        val view = inflater.inflate(R.layout.item_comment, parent, false)
        return VH(view)
    }

    override fun onUpdateHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as VH
        val info = list[position]
    }

    /**
     * Looks up each row view once per created holder, so binding only sets values.
     */
    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val textContent: MediumTextView = view.findViewById(R.id.text_content)
        val textCreateTime: MediumTextView = view.findViewById(R.id.text_create_time)
        val textUserName: MediumTextView = view.findViewById(R.id.text_user_name)

        val imageHead: BGAImageView = view.findViewById(R.id.image_head)
        val hotSearch: FlexboxLayout = view.findViewById(R.id.hot_search)
        val hotSearch1: FlexboxLayout = view.findViewById(R.id.hot_search1)
        val linear_zhui: LinearLayout = view.findViewById(R.id.linear_zhui)
        /**
         * The follow-up text fields use a MediumTextView from a different package than the main
         * text fields.
         */
        val text_zhui_time: com.valtavia.library.weight.font.MediumTextView = view.findViewById(R.id.text_zhui_time)
        val text_zhui_content: com.valtavia.library.weight.font.MediumTextView = view.findViewById(R.id.text_zhui_content)

    }
}
