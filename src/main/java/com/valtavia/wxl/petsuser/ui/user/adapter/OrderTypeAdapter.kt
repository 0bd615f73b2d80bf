/*
 * Shows a list of MessageInfo titles as type tabs, marking any entry whose status is 1 as selected
 * with a visible underline and a bold font loaded from assets. Every other entry gets the medium
 * font and a hidden underline.
 */
package com.valtavia.wxl.petsuser.ui.user.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.wt.weiutils.base.ProBaseAdapter

class OrderTypeAdapter(context: Context, list: ArrayList<MessageInfo>) : ProBaseAdapter<MessageInfo>(context, list) {

    /**
     * This is left empty, so payload updates change nothing in this adapter.
     */
    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {

    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_forum_type, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val info=list[position] as MessageInfo
        vh.text_name.text = info.title
        // Both branches set the font and underline explicitly, so recycled holders don't keep a
        // previous row's selected look. INVISIBLE keeps the underline's space, so row height stays
        // the same.
        if (info.status == 1){
            vh.image_line.visibility = View.VISIBLE
            vh.text_name.typeface = Typeface.createFromAsset(context.assets, "fonts/bold.TTF")
        }else{
            vh.text_name.typeface = Typeface.createFromAsset(context.assets, "fonts/medium.TTF")
            vh.image_line.visibility = View.INVISIBLE
        }
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val text_name = view.findViewById<TextView>(R.id.text_name)
        val image_line = view.findViewById<ImageView>(R.id.image_line)
    }

}
