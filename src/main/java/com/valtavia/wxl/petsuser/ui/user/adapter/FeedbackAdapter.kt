/*
 * Lists the user's feedback entries, each with its status, reply, time, bracketed type, text and a
 * wrap-around strip of attached images. Binding rebuilds the image strip from the entry's img
 * list. A tap on any image gathers all of that entry's URLs into the images field and hands them
 * to imageBrower, which starts the photo preview activity from the adapter's context. There is no
 * outside click listener, so image taps are handled inside the adapter.
 */
package com.valtavia.wxl.petsuser.ui.user.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity

import com.google.android.flexbox.FlexboxLayout
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.FeedbackInfo
import com.wt.weiutils.base.ProBaseAdapter
import com.wt.weiutils.utils.ImageUtil

class FeedbackAdapter(context: Context, list: ArrayList<FeedbackInfo>) : ProBaseAdapter<FeedbackInfo>(context, list) {
    /**
     * Replaced with a fresh list on every image tap, so it holds only the URLs of the most
     * recently tapped entry.
     */
    var images = ArrayList<String>()

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view = inflater.inflate(R.layout.item_feedback, parent, false)
        return VH(view)
    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        //反馈类型
        val text_feedback_type = view.findViewById<TextView>(R.id.text_feedback_type)
        //反馈回复
        val text_feedback_return = view.findViewById<TextView>(R.id.text_feedback_return)
        //反馈状态
        val text_feedback_status = view.findViewById<TextView>(R.id.text_feedback_status)
        //反馈图片
        val hotSearch = view.findViewById<FlexboxLayout>(R.id.hot_search)
        //反馈内容
        val text_feedback_content = view.findViewById<TextView>(R.id.text_feedback_content)
        //反馈时间
        val text_feedback_time = view.findViewById<TextView>(R.id.text_feedback_time)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var vh = holder as VH
        var info = list[position]
        // Status 1 shows a waiting message in teal, and status 2 shows the stored reply in grey.
        if (info.status == 1) {
            //处理中
            vh.text_feedback_status.text = "处理中"
            vh.text_feedback_return.text = "请您耐心等待"
            vh.text_feedback_status.setTextColor(Color.parseColor("#01C3C5"))
        } else if (info.status == 2) {
            //已处理
            vh.text_feedback_status.text = "已处理"
            vh.text_feedback_return.text = info.re_content
            vh.text_feedback_status.setTextColor(Color.parseColor("#999999"))
        }
        //反馈时间
        vh.text_feedback_time.text = info.create_time
        //反馈类型
        vh.text_feedback_type.text = "【${info.type}】"
        //反馈内容
        vh.text_feedback_content.text = info.content
        //图片
        vh.hotSearch.removeAllViews()
        // The strip was cleared just above because holders are recycled; without that, images from
        // earlier entries would pile up. Each image gets its own inflated cell with the delete
        // icon hidden, since these images are read-only.
        for (i in 0 until info.img.size) {
            var inflate = LayoutInflater.from(context).inflate(R.layout.item_published_grida, null)
            var image = inflate.findViewById(R.id.item_grida_image) as ImageView
            var delete = inflate.findViewById(R.id.item_grida_delete) as ImageView
            inflate.tag = position
            image.tag = info.img.size - 1
            delete.visibility = View.GONE
            ImageUtil.getInstance().loadRoundCircleImage(context, image, info.img[i].imgurl)
            // The URL list is built at tap time, in img order, from the entry captured by this
            // closure.
            image.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    images = java.util.ArrayList<String>()
                    for (i in 0 until info.img.size) {
                        images.add(info.img[i].imgurl)
                    }
                    imageBrower(0, images)
                }
            })
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            vh.hotSearch.addView(inflate)
        }
    }

    protected fun imageBrower(position: Int, urls2: ArrayList<String>) {
        //调用方法等于跳转 一样的
        var intent = BGAPhotoPreviewActivity.IntentBuilder(context)
                .saveImgDir(null)
        // One URL opens the single-photo preview, and two or more open the multi-photo preview at
        // the given index.
        if (urls2.size == 1) {
            //单张预览
            intent.previewPhoto(urls2[0])
        } else if (urls2.size > 1) {
            //多张预览
            intent.previewPhotos(urls2)
                    .currentPosition(position)//当前预览图片的索引
        }
        context.startActivity(intent.build())
    }
}
