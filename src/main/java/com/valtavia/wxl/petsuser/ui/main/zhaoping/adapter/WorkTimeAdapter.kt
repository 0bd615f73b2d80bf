/*
 * Shows MessageInfo titles as chips in item_work_time rows and styles each chip by status. Status
 * 1 gets btn_green_qian5 with #15D3CF text, and any other value gets btn_gray5 with #000000 text.
 * onBindViewHolder sets both the title and the style. onUpdateHolder reapplies only the style, so
 * a status change can be redrawn without resetting the title.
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

class WorkTimeAdapter(context: Context, list: ArrayList<MessageInfo>) : ProBaseAdapter<MessageInfo>(context, list) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(inflater.inflate(R.layout.item_work_time, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        val infp = list[position]
        holder.text_type_name.text = infp.title
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the other status's style.
        if (infp.status == 1) {
            holder.text_type_name.setBackgroundResource(R.drawable.btn_green_qian5)
            holder.text_type_name.setTextColor(Color.parseColor("#15D3CF"))
        } else {
            holder.text_type_name.setBackgroundResource(R.drawable.btn_gray5)
            holder.text_type_name.setTextColor(Color.parseColor("#000000"))
        }
    }

    /**
     * Ignores payloads and re-reads status from list[position]; the title is left as last bound.
     */
    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder as VH
        val infp = list[position]
        if (infp.status == 1) {
            holder.text_type_name.setBackgroundResource(R.drawable.btn_green_qian5)
            holder.text_type_name.setTextColor(Color.parseColor("#15D3CF"))
        } else {
            holder.text_type_name.setBackgroundResource(R.drawable.btn_gray5)
            holder.text_type_name.setTextColor(Color.parseColor("#000000"))
        }
    }

    /**
     * text_type_name is bound to R.id.text_name in item_work_time.
     */
    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val text_type_name: TextView = view.findViewById(R.id.text_name)
    }
}
