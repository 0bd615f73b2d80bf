/*
 * Turns a list of MessageInfo entries into rows inflated from item_sort_category, showing each
 * name and styling it by its status. The base adapter gets a VH from onCreateView, and
 * onBindViewHolder then fills it from the entry at that position. The caller owns the status
 * values in the list and picks which style each row gets. onUpdateHolder is empty here.
 */
package com.valtavia.wxl.petsuser.shop.goods.adapter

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

class ShopSortAdapter(context: Context, list: ArrayList<MessageInfo>) :
    ProBaseAdapter<MessageInfo>(context, list) {

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {}

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val textTitle:TextView = view.findViewById(R.id.text_title)
        val itemLayout:LinearLayout = view.findViewById(R.id.itemLayout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        // The position must lie inside list, and the cast needs every element to be a MessageInfo.
        val info = list[position] as MessageInfo
        vh.textTitle.text = info.name
        // Rows are recycled, so each branch sets the text color and both backgrounds. No style
        // from an earlier entry carries over.
        if(info.status==1){ //选中
            vh.textTitle.setTextColor(Color.parseColor("#15D3CF"))
            vh.textTitle.setBackgroundColor(Color.parseColor("#00000000"))
            vh.itemLayout.setBackgroundColor(Color.parseColor("#f2f3f5"))
        }else if(info.status == 0){  //未选中
            vh.textTitle.setTextColor(Color.parseColor("#000000"))
            // This uses the drawable rounded at the bottom right, while status 2 below uses the
            // one rounded at the top right.
            vh.textTitle.setBackgroundResource(R.drawable.base_radius_fill_eaebed_right_bottom_10)
            vh.itemLayout.setBackgroundColor(Color.parseColor("#f2f3f5"))
        }else if(info.status==2){  //选中上一个
            vh.textTitle.setTextColor(Color.parseColor("#000000"))
            vh.textTitle.setBackgroundResource(R.drawable.base_radius_fill_eaebed_right_top_10)
            vh.itemLayout.setBackgroundColor(Color.parseColor("#f2f3f5"))
        }else {
            vh.textTitle.setTextColor(Color.parseColor("#000000"))
            vh.textTitle.setBackgroundColor(Color.parseColor("#eaebed"))
            vh.itemLayout.setBackgroundColor(Color.parseColor("#eaebed"))
        }
    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_sort_category, parent, false)
        return VH(view)
    }
}
