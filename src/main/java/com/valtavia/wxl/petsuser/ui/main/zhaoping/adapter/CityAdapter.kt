/*
 * Lists MessageInfo entries as one-line city rows: onCreateView inflates item_city into a flexView
 * holder, and onBindViewHolder puts each entry's title into its only text view, text_address.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.wt.weiutils.base.ProBaseAdapter

class CityAdapter(context: Context, list: ArrayList<MessageInfo>) : ProBaseAdapter<MessageInfo>(context, list) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return flexView(inflater.inflate(R.layout.item_city,parent,false))
    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val vh=holder as flexView
        val info=list[position] as MessageInfo

    }

    /**
     * Only title is read from the entry, and the text is overwritten on each bind, so a reused
     * holder shows the city at its new position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh=holder as flexView
        val info=list[position] as MessageInfo
        vh.text_address.text=info.title
    }
    inner class flexView(view: View) : RecyclerView.ViewHolder(view) {
        val text_address:TextView=view.findViewById(R.id.text_address)

    }
}
