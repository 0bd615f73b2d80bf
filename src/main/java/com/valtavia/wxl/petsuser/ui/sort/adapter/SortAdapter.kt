/*
 * Binds a list of MessageInfo rows inflated from item_sort, where each row holds a name label and
 * a nested RecyclerView with the id hot_search. onCreateView builds a VH that caches both views,
 * and onBindViewHolder receives it back for each position.
 */
package com.valtavia.wxl.petsuser.ui.sort.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.wt.weiutils.base.ProBaseAdapter

class SortAdapter(context: Context, list: ArrayList<MessageInfo>) :
    ProBaseAdapter<MessageInfo>(context, list) {

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateView is the only place holders are made, and it always
        // returns a VH.
        val vh = holder as VH
        val info = list[position] as MessageInfo
        val hotList = ArrayList<MessageInfo>()
        for (i in 0..5) {
            hotList.add(MessageInfo())
        }


    }

    /**
     * Inflating against the parent with attachToRoot false gives the row the parent's layout
     * params, while leaving the RecyclerView to attach it.
     */
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            inflater.inflate(com.valtavia.wxl.petsuser.R.layout.item_sort, parent, false)
        return VH(view)
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val textName = itemView.findViewById<TextView>(com.valtavia.wxl.petsuser.R.id.text_name)
        val hotSearch = itemView.findViewById<RecyclerView>(com.valtavia.wxl.petsuser.R.id.hot_search)

    }
}
