/*
 * Shows MessageInfo entries as item_kuaijie_list rows, writing only each entry's title into
 * text_content; other fields of the entry are not shown. onCreateView inflates the row and wraps
 * it in VH, and onBindViewHolder fills it from the base class's list at the bound position.
 */
package com.valtavia.wxl.petsuser.ui.chat.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.wt.weiutils.base.ProBaseAdapter

class KuaiListAdapter(context: Context, list: ArrayList<MessageInfo>) : ProBaseAdapter<MessageInfo>(context, list) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_kuaijie_list, parent, false)
        return VH(view)
    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // As onCreateView only builds VH, this cast holds for every holder.
        val vh = holder as VH
        val item = list[position]
        vh.text_content.text = item.title
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text_content: TextView =itemView.findViewById(R.id.text_content)

    }
}
