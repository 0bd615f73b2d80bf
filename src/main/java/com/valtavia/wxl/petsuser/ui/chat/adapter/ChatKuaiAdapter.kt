/*
 * Shows a list of plain strings, one item_kuaijie row each, with the string written into
 * text_content. onCreateView inflates the row and wraps it in VH; onBindViewHolder reads the
 * string at the bound position from the base class's list.
 */
package com.valtavia.wxl.petsuser.ui.chat.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valtavia.wxl.petsuser.R
import com.wt.weiutils.base.ProBaseAdapter

class ChatKuaiAdapter(context: Context, list: ArrayList<String>) : ProBaseAdapter<String>(context, list) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_kuaijie, parent, false)
        return VH(view)
    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast cannot fail because onCreateView only creates VH.
        val vh = holder as VH
        val item = list[position]
        vh.text_content.text = item
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text_content: TextView =itemView.findViewById(R.id.text_content)

    }
}
