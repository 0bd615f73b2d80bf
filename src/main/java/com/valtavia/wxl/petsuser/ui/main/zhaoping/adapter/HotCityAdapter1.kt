/*
 * Shows hot-city entries (CityInfo.HotBean) in item_hot_city1 rows: onCreateView builds a VH
 * holding one text view, and onBindViewHolder writes the title and styles the label by its status.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.CityInfo
import com.wt.weiutils.base.ProBaseAdapter

class HotCityAdapter1 (context: Context, list: ArrayList<CityInfo.HotBean>) : ProBaseAdapter<CityInfo.HotBean>(context, list)  {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view=inflater.inflate(R.layout.item_hot_city1,parent,false)
        return VH(view)
    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh=holder as VH
        val bean: CityInfo.HotBean = list[position] as CityInfo.HotBean
        vh.text_city_name.text=bean.title
        // Any nonzero status is highlighted, so status 2 or -1 gets the btn_green_qian5 background
        // just like 1. Only a status of exactly 0 gets gray with black text, and both branches
        // reset the color and background for reused holders.
        if (bean.status!=0){
            vh.text_city_name.setTextColor(Color.parseColor("#13ACA9"))
            vh.text_city_name.setBackgroundResource(R.drawable.btn_green_qian5)
        }else{
            vh.text_city_name.setTextColor(Color.parseColor("#000000"))
            vh.text_city_name.setBackgroundResource(R.drawable.btn_gray5)
        }
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val text_city_name:TextView=view.findViewById(R.id.text_city_name)
    }
}
