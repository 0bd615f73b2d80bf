/*
 * Binds MessageInfo entries into item_ping_list rows, showing the description and create_time, a
 * marker image whose visibility depends on look, and an optional round icon. Each bind sets every
 * view's visibility explicitly, so a recycled holder never keeps a previous row's state.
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
import com.wt.weiutils.utils.ImageUtil

class PingListAdapter(context: Context, list: ArrayList<MessageInfo>) : ProBaseAdapter<MessageInfo>(context, list) {

    /**
     * This is left empty, so payload updates change nothing in this adapter.
     */
    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {

    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_ping_list, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val info=list[position] as MessageInfo
        vh.textContent.text = info.desc
        vh.textCreateTime.text = info.create_time
        // A look value of 1 hides image_news; any other value, including 0, shows it.
        if (info.look == 1)
            vh.imageNews.visibility = View.GONE
        else
            vh.imageNews.visibility = View.VISIBLE

        // An empty icon string hides the icon view. Any other value makes the view visible again,
        // since a recycled holder may have hidden it, and then loads the icon as a round image
        // through ImageUtil.
        if(info.icon == ""){
            vh.imageIcon.visibility = View.GONE
        }else{
            vh.imageIcon.visibility = View.VISIBLE
            ImageUtil.getInstance().loadRoundCircleImage(context,vh.imageIcon,info.icon)
        }

    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val textCreateTime = view.findViewById<MediumTextView>(R.id.text_create_time)
        val textContent = view.findViewById<MediumTextView>(R.id.text_content)
        val imageNews = view.findViewById<ImageView>(R.id.image_news)
        val imageIcon = view.findViewById<BGAImageView>(R.id.image_icon)
    }

}
