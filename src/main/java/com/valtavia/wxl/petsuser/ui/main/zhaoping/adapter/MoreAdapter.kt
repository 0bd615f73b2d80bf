/*
 * Shows each MessageInfo title as a styled chip. A status of 0 gives a gray background with gray
 * text; any other status gives a green background with teal text. The constructor takes no click
 * listener. onUpdateHolder repeats the styling alone, so the look can be refreshed without setting
 * the title again.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.wt.weiutils.base.ProBaseAdapter

class MoreAdapter(context: Context, list: ArrayList<MessageInfo>) : ProBaseAdapter<MessageInfo>(context, list) {

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(inflater.inflate(R.layout.item_more, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh: VH = holder as VH
        val moreInfo: MessageInfo = list[position] as MessageInfo
        vh.text_name.setText(moreInfo.title)
        // Both branches set background and text color, so a recycled chip never keeps the other
        // style. For example, status 2 falls into else and is shown green.
        if (moreInfo.status == 0) {
            vh.text_name.setBackgroundResource(R.drawable.btn_more_gray6)
            vh.text_name.setTextColor(Color.parseColor("#999999"))
        } else {
            vh.text_name.setBackgroundResource(R.drawable.btn_more_green6)
            vh.text_name.setTextColor(Color.parseColor("#15D3CF"))
        }
    }

    /**
     * Only the status styling is reapplied; the title keeps its last bound value and payloads are
     * ignored.
     */
    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val vh: VH = holder as VH
        val moreInfo: MessageInfo = list[position] as MessageInfo
        if (moreInfo.status == 0) {
            vh.text_name.setBackgroundResource(R.drawable.btn_more_gray6)
            vh.text_name.setTextColor(Color.parseColor("#999999"))
        } else {
            vh.text_name.setBackgroundResource(R.drawable.btn_more_green6)
            vh.text_name.setTextColor(Color.parseColor("#15D3CF"))
        }
    }


    /**
     * The single TextView is looked up once per holder.
     */
    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val text_name: TextView = view.findViewById(R.id.text_name);
    }
}
