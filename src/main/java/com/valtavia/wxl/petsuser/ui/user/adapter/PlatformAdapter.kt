/*
 * Binds posts into RecyclerView rows, each with an author avatar, name, text, creation time and a
 * thumbnail per attached image. onCreateView inflates item_platform into VH, which looks its views
 * up once, and onBindViewHolder fills them and builds the thumbnails in a FlexboxLayout. A
 * thumbnail tap copies the post's image URLs into the images field and passes them to imageBrower,
 * which starts a full-screen preview activity.
 */
package com.valtavia.wxl.petsuser.ui.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGAImageView

import com.google.android.flexbox.FlexboxLayout
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.PlatformInfo
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.ProBaseAdapter
import com.wt.weiutils.utils.ImageUtil

import java.util.ArrayList

class PlatformAdapter(context: Context, list: ArrayList<PlatformInfo.ListDTO>) :
    ProBaseAdapter<PlatformInfo.ListDTO>(context, list) {

    /**
     * Replaced on every thumbnail tap, so it holds only the URLs of the post tapped last.
     */
    var images: ArrayList<String> = ArrayList();
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as VH
        var bean = getList()[position] as PlatformInfo.ListDTO
        ImageUtil.getInstance()
            .loadRoundCircleImage(context, viewHolder.imageHead, bean.user_info.head_icon)
        viewHolder.textUserName.text = bean.user_info.username
        viewHolder.textContent.text = bean.content
        viewHolder.textCreateTime.text = bean.create_time
        // Recycled holders still contain the previous post's thumbnails, so they are cleared
        // before this post's are added; without this, images would pile up across binds.
        viewHolder.hotSearch.removeAllViews()

        // One thumbnail per image, so a post with 3 entries in imgarr gets 3, and an empty imgarr
        // leaves the container empty.
        for (i in 0 until bean.imgarr.size) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_published_grida, null)
            val imageView: ImageView = view.findViewById(R.id.item_grida_image)
            val deleteView: ImageView = view.findViewById(R.id.item_grida_delete)

            view.tag = position
            imageView.tag=bean.imgarr.size-1;

            deleteView.visibility=View.GONE;
            ImageUtil.getInstance().loadRoundCircleImage(context, imageView, bean.imgarr[i].imgurl)

            //设置点击展开图片
            imageView.setOnClickListener(){
               images=ArrayList();
                for (i in 0 until bean.imgarr.size) {
                    images.add(bean.imgarr[i].imgurl)
                }
                // The preview opens at index 0 whichever thumbnail was tapped; with 4 images it
                // starts on the first.
                imageBrower(0, images);

            }
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            viewHolder.hotSearch.addView(view)

        }
    }

    /**
     * Exactly one URL goes to previewPhoto, and more than one goes to previewPhotos starting at
     * position; an empty list adds no photos before the activity starts.
     */
    protected fun imageBrower(position: Int, urls2: ArrayList<String>) {
        val intent = BGAPhotoPreviewActivity.IntentBuilder(context).saveImgDir(null) // 保存图片的目录
        if (urls2.size == 1) {
            intent.previewPhoto(urls2[0])// 当待预览的图片只有一张的时候
        } else if (urls2.size > 1) {
            intent.previewPhotos(
                urls2 // 所有要预览的图片
            ).currentPosition(
                position
            ) // 当前预览图片的索引
        }
        context.startActivity(intent.build())
    }


    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        val view = inflater.inflate(R.layout.item_platform, parent, false)
        return VH(view)
    }


    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val imageHead: BGAImageView = view.findViewById<BGAImageView>(R.id.image_head)
        val textUserName: MediumTextView = view.findViewById<MediumTextView>(R.id.text_user_name)
        val textCreateTime: MediumTextView = view.findViewById<MediumTextView>(R.id.text_create_time)
        val textContent: MediumTextView = view.findViewById<MediumTextView>(R.id.text_content)
        val hotSearch: FlexboxLayout = view.findViewById<FlexboxLayout>(R.id.hotSearch)


    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {

    }

}
