/*
 * Binds a list of CommentInfo entries into rows of a RecyclerView. Each row shows the avatar,
 * text, time, user name, a rating icon and label chosen from stars, and a wrapping strip of image
 * thumbnails. If the comment has follow-up entries, the row also shows the first one's images,
 * time and content. Tapping a thumbnail gathers the URLs of its own group and passes them, with
 * the tapped index, to imageBrower, which opens the photo preview screen.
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

class CommentAdapter(context: Context, list: java.util.ArrayList<CommentInfo>) : ProBaseAdapter<CommentInfo>(context, list) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater!!.inflate(R.layout.item_comment_list, parent, false)
        return VH(view)
    }
    /**
     * Rebuilt on every thumbnail tap from the tapped group only, and shared by all rows, so it
     * always holds the URLs of the most recent tap.
     */
    var images: ArrayList<String> = arrayListOf()
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as CommentAdapter.VH
        val info = list[position] as CommentInfo
        ImageUtil.getInstance().loadRoundCircleImage(context, vh.imageHead, info.head_icon)
        vh.textContent.text = info.content
        vh!!.textCreateTime.text = info.time
        vh!!.textUserName.text = info.username
        // A stars value of 1 and a value of 2 each get their own icon and label; every other
        // value, including 0 or anything above 2, falls through to the last branch.
        if (info.stars==1) {
            vh!!.imageCommentStatus.setImageResource(R.drawable.comment_cha_small)
            vh!!.textStatus.text="差评"
        }
        else if(info.stars==2){
            vh!!.imageCommentStatus.setImageResource(R.drawable.comment_center_small)
            vh!!.textStatus.text="中评"
        }
        else {
            vh!!.imageCommentStatus.setImageResource(R.drawable.comment_good_small)
            vh!!.textStatus.text="好评"
        }
        // Holders are recycled, so the old thumbnails must be cleared first; otherwise a reused
        // row would keep the previous comment's images and add new ones after them.
        vh.hotSearch.removeAllViews()
        for ( i in 0 until info.img.size) {
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.item_published_grida, null)
            val imageview: ImageView = view.findViewById<View>(R.id.item_grida_image) as ImageView
            val delte: ImageView = view.findViewById<View>(R.id.item_grida_delete) as ImageView
            view.tag = position
            imageview.tag = info.img.size - 1
            // The grid item layout carries a delete icon; it is hidden here and given no click
            // handler.
            delte.visibility = View.GONE
            ImageUtil.getInstance().loadRoundCircleImage(context, imageview, info.img[i].imgurl)
            // The lambda captures this loop's i, so tapping the third thumbnail of a four-image
            // comment passes index 2 and all four URLs.
            imageview.setOnClickListener {
                images = ArrayList()
                for (g in 0 until info.img.size) {
                    images.add(info.img[g].imgurl)
                }
                imageBrower(i, images)
            }
            imageview.scaleType = ImageView.ScaleType.CENTER_CROP
            vh.hotSearch.addView(view)
        }
        // Only list_son[0] is displayed; any further follow-ups are ignored.
        if (info.list_son.size>0){
            vh.linear_zhui.visibility=View.VISIBLE
            // Cleared only in this branch; when the section is hidden, its old thumbnails stay
            // attached but are not visible.
            vh.hotSearch1.removeAllViews()
            for ( i in 0 until info.list_son[0].img.size) {
                val view: View =
                    LayoutInflater.from(context).inflate(R.layout.item_published_grida, null)
                val imageview: ImageView = view.findViewById<View>(R.id.item_grida_image) as ImageView
                val delte: ImageView = view.findViewById<View>(R.id.item_grida_delete) as ImageView
                view.tag = position
                imageview.tag = info.list_son[0].img.size - 1
                delte.visibility = View.GONE
                ImageUtil.getInstance().loadRoundCircleImage(context, imageview, info.list_son[0].img[i].imgurl)
                imageview.setOnClickListener {
                    images = ArrayList()
                    for (g in 0 until info.list_son[0].img.size) {
                        images.add(info.list_son[0].img[g].imgurl)
                    }
                    imageBrower(i, images)
                }
                imageview.scaleType = ImageView.ScaleType.CENTER_CROP
                vh.hotSearch1.addView(view)
            }
            vh.text_zhui_time.text=info.list_son[0].time+"追加："
            vh.text_zhui_content.text=info.list_son[0].content
        }else{
            // This must be set explicitly because a recycled holder may still have the section
            // visible from an earlier row.
            vh.linear_zhui.visibility=View.GONE
        }
    }

    override fun onUpdateHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        var vh = holder as VH
        val info = list[position] as CommentInfo

    }

    /**
     * With one URL, it previews that single photo and ignores position. With more than one, it
     * previews all of them starting at position; for example, position 1 with three URLs opens on
     * the second one. The click handlers only ever pass a group with at least one image.
     */
    protected fun imageBrower(position: Int, urls2: java.util.ArrayList<String>) {
        val intent = BGAPhotoPreviewActivity.IntentBuilder(context)
            .saveImgDir(null) // 不设置保存图片的目录
        if (urls2.size == 1) {
            intent.previewPhoto(urls2[0]) // 当前预览的图片
        } else if (urls2.size > 1) {
            intent.previewPhotos(urls2) // 所有图片
                .currentPosition(position) // 当前预览图片的索引
        }
        context.startActivity(intent.build())
    }
    /**
     * Looks up every child view once when the holder is created. Each cast throws if the layout's
     * view has a different type. The two follow-up text views use a different MediumTextView class
     * from the other text views.
     */
    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val textContent: MediumTextView = view.findViewById<View>(R.id.text_content) as MediumTextView
        val textCreateTime: MediumTextView = view.findViewById<View>(R.id.text_create_time) as MediumTextView
        val textUserName: MediumTextView = view.findViewById<View>(R.id.text_user_name) as MediumTextView
        val imageHead: BGAImageView = view.findViewById<View>(R.id.image_head) as BGAImageView
        val textStatus: MediumTextView = view.findViewById<View>(R.id.text_status) as MediumTextView
        val imageCommentStatus: ImageView = view.findViewById<View>(R.id.image_comment_status) as ImageView
        val hotSearch: FlexboxLayout = view.findViewById<View>(R.id.hot_search) as FlexboxLayout
        val hotSearch1: FlexboxLayout = view.findViewById<View>(R.id.hot_search1) as FlexboxLayout
        val linear_zhui: LinearLayout = view.findViewById<View>(R.id.linear_zhui) as LinearLayout
        val text_zhui_time: com.valtavia.library.weight.font.MediumTextView = view.findViewById<View>(R.id.text_zhui_time) as com.valtavia.library.weight.font.MediumTextView
        val text_zhui_content: com.valtavia.library.weight.font.MediumTextView = view.findViewById<View>(R.id.text_zhui_content) as com.valtavia.library.weight.font.MediumTextView
    }
}
