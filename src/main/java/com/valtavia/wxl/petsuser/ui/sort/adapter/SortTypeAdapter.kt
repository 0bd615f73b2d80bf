/*
 * Draws a column of category rows from item_sort_category and styles each title by its item's
 * status. onCreateView creates a VH that caches the title and the row layout. onBindViewHolder
 * picks the text colour and title background for the status, then sets the name. Every status
 * gives the row layout the same white background.
 */
package com.valtavia.wxl.petsuser.ui.sort.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.wt.weiutils.base.ProBaseAdapter

class SortTypeAdapter(context: Context, list: ArrayList<MessageInfo>) :
    ProBaseAdapter<MessageInfo>(context, list) {

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val info = list[position] as MessageInfo
        // Every branch sets the text colour, the title background and the row background. Rows are
        // recycled, so a holder reused for another status must not keep the previous row's
        // styling. For example, a row shown with status 1 and later rebound with status 0 switches
        // from orange text to black text on the right-bottom rounded drawable.
        if (info.status==1){
            vh.textTitle.setTextColor(Color.parseColor("#F1692D"))
            // The eight-digit form is ARGB, and its zero alpha makes the title background
            // transparent. This lets the white row layout show through behind the title.
            vh.textTitle.setBackgroundColor(Color.parseColor("#00000000"))
            vh.itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
        } else if (info.status==0){
            vh.textTitle.setTextColor(Color.parseColor("#000000"))
            // Status 0 uses the drawable rounded at the right-bottom corner, while status 2 uses
            // the one rounded at the right-top corner.
            vh.textTitle.setBackgroundResource(com.valtavia.wxl.petsuser.R.drawable.base_radius_fill_f2f3f5_right_bottom_10)
            vh.itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }else if (info.status==2){
            vh.textTitle.setTextColor(Color.parseColor("#000000"))
            vh.textTitle.setBackgroundResource(com.valtavia.wxl.petsuser.R.drawable.base_radius_fill_f2f3f5_right_top_10)
            vh.itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }else{
            vh.textTitle.setTextColor(Color.parseColor("#000000"))
            vh.textTitle.setBackgroundColor(Color.parseColor("#F2F3F5"))
            vh.itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
        vh.textTitle.text = info.name
    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            inflater.inflate(com.valtavia.wxl.petsuser.R.layout.item_sort_category, parent, false)
        return VH(view)
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val textTitle = view.findViewById<TextView>(com.valtavia.wxl.petsuser.R.id.text_title)
        val itemLayout= itemView.findViewById<LinearLayout>(com.valtavia.wxl.petsuser.R.id.itemLayout)
    }
}
