/*
 * Binds each MessageInfo into an item_ping_list row. The title goes in as text, and create_time is
 * converted to Long and formatted by TimeUtils with the pattern yyyy-MM-dd HH:mm:ss. No click
 * handling is set up here.
 */
package com.valtavia.wxl.petsuser.ui.user.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.photopicker.widget.BGAImageView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.ProBaseAdapter
import com.wt.weiutils.utils.TimeUtils

class NoticeListAdapter(context: Context, list: ArrayList<MessageInfo>) : ProBaseAdapter<MessageInfo>(context, list) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh: NoticeListAdapter.VH = holder as NoticeListAdapter.VH
        val info: MessageInfo = list[position]
        vh.textContent.text = info.title
        vh.textCreateTime.text =  TimeUtils.longTimeToString(info.create_time.toLong(),"yyyy-MM-dd HH:mm:ss")
        // Both images are hidden on every bind, so rows from this adapter never show the news
        // marker or icon that the layout provides.
        vh.imageNews.visibility = View.GONE
        vh.imageIcon.visibility = View.GONE
    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_ping_list, parent, false)
        return VH(view)
    }

    /**
     * Payload-based partial updates are left empty in this adapter.
     */
    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {}

    /**
     * Looks up the four bound child views once per holder when it is created.
     */
    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val textCreateTime = view.findViewById<MediumTextView>(R.id.text_create_time)
        val textContent = view.findViewById<MediumTextView>(R.id.text_content)
        val imageNews = view.findViewById<ImageView>(R.id.image_news)
        val imageIcon = view.findViewById<BGAImageView>(R.id.image_icon)
    }

}
