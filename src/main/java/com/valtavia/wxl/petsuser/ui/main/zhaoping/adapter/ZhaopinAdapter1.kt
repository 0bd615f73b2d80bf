/*
 * Binds JobDetailInfo.JobListBean entries into item_zhaopin1 rows. It sets content, money and
 * name, then rebuilds three tag chips in flex_photo from edu, age and work_time. Binding follows
 * ZhaopinAdapter but has no logo, company name or distance.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.JobDetailInfo
import com.wt.weiutils.base.ProBaseAdapter

class ZhaopinAdapter1(context: Context, list: ArrayList<JobDetailInfo.JobListBean>) : ProBaseAdapter<JobDetailInfo.JobListBean>(context, list) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(inflater.inflate(R.layout.item_zhaopin1, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        val infp = list[position]
        holder.text_content.text = infp.content
        holder.text_money.text = infp.money
        holder.text_title.text = infp.name
        val listPP= ArrayList<String>()
        listPP.add(infp.edu)
        listPP.add(infp.age)
        listPP.add(infp.work_time)
        // flex_photo is emptied before the loop, so a recycled row always ends with exactly three
        // chips; rebinding a row twice still shows three, not six.
        holder.flex_photo.removeAllViews()
        for (i in 0 until listPP.size) {
            // Each chip uses item_zhao_type and shows one string from listPP at index i.
            val view = LayoutInflater.from(context).inflate(R.layout.item_zhao_type, null)
            val textName = view.findViewById<TextView>(R.id.text_zhao_name)
            textName.text = listPP[i]
            holder.flex_photo.addView(view)
        }

    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
    }

    /**
     * Holds only the four views this row binds.
     */
    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val flex_photo: FlexboxLayout = view.findViewById(R.id.flex_photo)
        val text_title: TextView = view.findViewById(R.id.text_title)
        val text_money: TextView = view.findViewById(R.id.text_money)
        val text_content: TextView = view.findViewById(R.id.text_content)
    }
}
