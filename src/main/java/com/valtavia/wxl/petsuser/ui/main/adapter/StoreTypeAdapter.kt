/*
 * Renders MessageInfo entries as category labels on ProBaseAdapter, inflating item_sort_category
 * for each row. onBindViewHolder picks the label's text color and background from the item's
 * status. Changing status values and refreshing the list is therefore how a row's look changes.
 */
package com.valtavia.wxl.petsuser.ui.main.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.wt.weiutils.base.ProBaseAdapter

//店铺类型
class StoreTypeAdapter(context: Context, list: ArrayList<MessageInfo>) :
    ProBaseAdapter<MessageInfo>(context, list) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(inflater.inflate(R.layout.item_sort_category, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as VH
        val info = list[position]
        // Status 1 gets text color #1FD5D1 on a transparent label. Statuses 0 and 2 get black text
        // on the drawables named base_radius_fill_f7f8f8_right_bottom_10 and
        // base_radius_fill_f7f8f8_right_top_10. Any other value, for example 3, falls to the last
        // branch with a flat #F7F8F8 label.
        if (info.status == 1) {
            holder.textTitle.setTextColor(Color.parseColor("#1FD5D1"))
            holder.textTitle.setBackgroundColor(Color.parseColor("#00000000"))
            // Every branch sets the text color, the label background and the row background, so a
            // recycled row never keeps the styling of the item it showed before.
            holder.itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
        } else if (info.status == 0) {
            holder.textTitle.setTextColor(Color.parseColor("#000000"))
            holder.textTitle.setBackgroundResource(R.drawable.base_radius_fill_f7f8f8_right_bottom_10)
            holder.itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
        } else if (info.status == 2) {
            holder.textTitle.setTextColor(Color.parseColor("#000000"))
            holder.textTitle.setBackgroundResource(R.drawable.base_radius_fill_f7f8f8_right_top_10)
            holder.itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
        } else {
            holder.textTitle.setTextColor(Color.parseColor("#000000"))
            holder.textTitle.setBackgroundColor(Color.parseColor("#F7F8F8"))
            holder.itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
        holder.textTitle.text = info.name
    }

    override fun onUpdateHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textTitle = itemView.findViewById<TextView>(R.id.text_title)
        val itemLayout = itemView.findViewById<LinearLayout>(R.id.itemLayout)
    }
}
