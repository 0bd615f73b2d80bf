/*
 * Shows MessageInfo items as single-text rows: each row inflates item_list into a flexView holder
 * that caches one MediumTextView, and onBindViewHolder writes the item's title into it.
 */
package com.valtavia.wxl.petsuser.ui.user.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.ProBaseAdapter
import java.util.ArrayList

class ListDialogAdapter(context:Context,list: ArrayList<MessageInfo>):ProBaseAdapter<MessageInfo>(context,list)  {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val viewRoot = inflater.inflate(R.layout.item_list, parent, false)
        return flexView(viewRoot)
    }

    override fun onUpdateHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // This override casts the holder and reads the item but changes no view.
        val view= holder as flexView
        val data=list.get(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateView only creates flexView holders; title is the only
        // MessageInfo field the row displays.
        val view= holder as flexView
        val data=list.get(position)
        view.text_type_mame.text=data.title

    }

    inner class flexView(view: View) : RecyclerView.ViewHolder(view) {
        val text_type_mame=view.findViewById<MediumTextView>(R.id.text_type_mame)
    }

}
