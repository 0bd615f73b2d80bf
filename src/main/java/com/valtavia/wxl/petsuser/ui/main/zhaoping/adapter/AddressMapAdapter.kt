/*
 * Shows a list of MessageInfo entries as address rows: onCreateView inflates item_address_map into
 * a flexView holder, and onBindViewHolder writes each entry's title and name into that holder's
 * two text views.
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

class AddressMapAdapter(context: Context, list: ArrayList<MessageInfo>) : ProBaseAdapter<MessageInfo>(context, list) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return flexView(inflater.inflate(R.layout.item_address_map,parent,false))
    }
    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val vh=holder as flexView
        val info=list[position] as MessageInfo

    }
    /**
     * The holder cast holds because onCreateView is the only place holders are made here. Both
     * texts are set on every bind, so a recycled row never keeps the previous entry's strings.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh=holder as flexView
        val info=list[position] as MessageInfo
        vh.text_address.text=info.title
        vh.text_content.text=info.name

    }
    inner class flexView(view: View) : RecyclerView.ViewHolder(view) {
        val text_address:TextView=view.findViewById(R.id.text_address)
        val text_content:TextView=view.findViewById(R.id.text_content)

    }
}
