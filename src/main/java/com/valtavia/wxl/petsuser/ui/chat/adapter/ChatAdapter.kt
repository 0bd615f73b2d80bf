/*
 * Shows a list of ChatDetailInfo entries, each row pairing the entry's time with its own nested
 * vertical list built from the entry's inner list through ChatAdapter1. Rows are inflated from
 * item_chat_detail in onCreateView and wrapped in VH, whose two views onBindViewHolder then fills;
 * imageBrower opens a photo preview for a list of image URLs.
 */
package com.valtavia.wxl.petsuser.ui.chat.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.ChatDetailInfo
import com.wt.weiutils.base.BaseAdapter

class ChatAdapter(context: Context, list: ArrayList<ChatDetailInfo>, click: View.OnClickListener) :
    BaseAdapter<ChatDetailInfo>(context, list, click) {
    var images = ArrayList<String>()




    /**
     * The cast holds because onCreateView only returns VH. Each bind gives the nested list a fresh
     * LinearLayoutManager and a new ChatAdapter1, so a recycled row never keeps the previous
     * entry's inner items.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as VH
            val item = list[position]
            vh.textCreateTime.text = item.time
        vh.recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter=ChatAdapter1(context,item.list,View.OnClickListener { })
        vh.recyclerView.adapter=adapter
    }
    protected fun imageBrower(position: Int, urls2: ArrayList<String>) {
        // 图片浏览界面
        val builder = BGAPhotoPreviewActivity.IntentBuilder(context)
            .saveImgDir(null) // 保存图片的目录，如果不传递该参数的话就不会显示右上角的保存按钮
        // One URL uses the single-photo preview; with two or more, position picks the photo shown
        // first, e.g. position 2 of three URLs opens on the third.
        if (urls2.size == 1) {
            builder.previewPhoto(urls2[0])
        } else if (urls2.size > 1) {
            builder.previewPhotos(urls2).currentPosition(position)
        }
        context.startActivity(builder.build())
    }
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_chat_detail, parent, false)
        return VH(view)
    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textCreateTime: TextView =itemView.findViewById(R.id.textCreateTime)
        val recyclerView: RecyclerView =itemView.findViewById(R.id.recyclerView)
    }
}
