/*
 * Shows each MessageInfo as a row from item_sort1, with its name as the title and its icon loaded
 * into the img_brand image. onCreateView creates a VH that finds both views once. onBindViewHolder
 * then fills those cached views for the item at the given position.
 */
package com.valtavia.wxl.petsuser.ui.sort.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valtavia.library.utils.image.ImageUtil
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.wt.weiutils.base.ProBaseAdapter

class SortChildAdapter(context: Context, list: ArrayList<MessageInfo>) :
    ProBaseAdapter<MessageInfo>(context, list) {

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is safe in practice because onCreateView returns a VH for every view type.
        val vh = holder as VH
        val info = list[position] as MessageInfo
        vh.text_title.text = info.name
        // Image loading is passed to the shared ImageUtil instance along with the context, the
        // target view and the icon value. Since the same ImageView is reused across rows, every
        // bind hands it a new icon.
        ImageUtil.getInstance()
            .loadImage(context, vh.img_brand, info.icon)
    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            inflater.inflate(com.valtavia.wxl.petsuser.R.layout.item_sort1, parent, false)
        return VH(view)
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val text_title: TextView = view.findViewById(com.valtavia.wxl.petsuser.R.id.text_title)
        val img_brand = view.findViewById<ImageView>(com.valtavia.wxl.petsuser.R.id.img_brand)
    }
}
