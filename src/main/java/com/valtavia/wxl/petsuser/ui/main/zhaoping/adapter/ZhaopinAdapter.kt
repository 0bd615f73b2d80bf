/*
 * Binds ZhaopinInfo postings into item_zhaopin rows. The text fields are set directly and the logo
 * is loaded as a round image through ImageUtil into image_head. On every bind, a row of tag chips
 * is rebuilt in flex_photo from edu, age and work_time, in that order, each chip inflated from
 * item_zhao_type.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.ZhaopinInfo
import com.wt.weiutils.base.ProBaseAdapter
import com.wt.weiutils.utils.ImageUtil

/**
 * 附近的职位
 */
class ZhaopinAdapter(context: Context, list: ArrayList<ZhaopinInfo>) : ProBaseAdapter<ZhaopinInfo>(context, list) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(inflater.inflate(R.layout.item_zhaopin, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        val infp = list[position]
        holder.text_content.text = infp.content
        holder.text_company_name.text = infp.company_name
        holder.text_distance.text = infp.distance
        holder.text_money.text = infp.money
        holder.text_title.text = infp.name
        ImageUtil.getInstance().loadRoundCircleImage(context,holder.image_head,infp.logo)
        // Always exactly three tags: edu, then age, then work_time. An empty string still yields a
        // chip, just with no text.
        val listPP= ArrayList<String>()
        listPP.add(infp.edu)
        listPP.add(infp.age)
        listPP.add(infp.work_time)
        // Clears the previous bind's chips first; without it, a recycled row would gain three more
        // tags each time it is rebound.
        holder.flex_photo.removeAllViews()
        for (i in 0 until listPP.size) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_zhao_type, null)
            val textName = view.findViewById<TextView>(R.id.text_zhao_name)
            textName.text = listPP[i]
            holder.flex_photo.addView(view)
        }

    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
    }

    /**
     * Caches the views of item_zhaopin once per holder, so binding only assigns values.
     */
    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val flex_photo: FlexboxLayout = view.findViewById(R.id.flex_photo)
        val text_title: TextView = view.findViewById(R.id.text_title)
        val text_money: TextView = view.findViewById(R.id.text_money)
        val text_content: TextView = view.findViewById(R.id.text_content)
        val image_head:ImageView=view.findViewById(R.id.image_head)
        val text_company_name:TextView=view.findViewById(R.id.text_company_name)
        val text_distance:TextView=view.findViewById(R.id.text_distance)
    }
}
