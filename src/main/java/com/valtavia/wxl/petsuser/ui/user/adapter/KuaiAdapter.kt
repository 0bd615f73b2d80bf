/*
 * Renders KuaiInfo entries from item_wuliu as timeline rows showing the entry's time, status and
 * context text. After filling the texts, onBindViewHolder asks getItemViewTypes for the row's
 * kind: the first row hides its upper line and gets the wu_yes dot tinted in the accent color,
 * while later rows show the upper line, grey the lower line and tint the dot grey.
 */
package com.valtavia.wxl.petsuser.ui.user.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.KuaiInfo
import com.wt.weiutils.base.ProBaseAdapter
import java.util.ArrayList

class KuaiAdapter(context:Context,list:ArrayList<KuaiInfo>):ProBaseAdapter<KuaiInfo>(context,list){
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView=inflater.inflate(R.layout.item_wuliu, parent, false)
        return  VH(rootView)
    }

    override fun onUpdateHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh =holder as VH
        val data=list.get(position)
        vh.date_tag.text=data.time
        vh.text_title.text=data.status
        vh.case_details.text=data.context
        // Only a result of 0 is tested, so positions 1 and above all take the else branch; for
        // example position 3 maps to 2 and is styled grey.
        if (getItemViewTypes(position) == 0) {
            vh.top_line.visibility=View.INVISIBLE
            vh.time_dot.setImageResource(R.drawable.wu_yes)
            vh.time_dot.setColorFilter(Color.parseColor("#15D3CF"))
        } else {
            vh.bottom_line.setBackgroundColor(context.resources.getColor(R.color.grey9))
            vh.top_line.visibility=View.VISIBLE
            vh.time_dot.setColorFilter(Color.parseColor("#848484"))
        }
    }
    /**
     * Maps position 0 to 0, 1 to 1 and anything higher to 2. It is a separate method from
     * RecyclerView's getItemViewType and in this file is called only from onBindViewHolder.
     */
    fun getItemViewTypes(position: Int): Int {
        return when (position) {
            0 ->0
            1 ->1
            else ->2
        }
    }

    inner class VH(view:View):RecyclerView.ViewHolder(view){
        val text_title:TextView=view.findViewById<TextView>(R.id.text_title)
        val case_details:TextView=view.findViewById<TextView>(R.id.caseDetails)
        val date_tag:TextView=view.findViewById<TextView>(R.id.dateTag)
        val top_line:TextView=view.findViewById<TextView>(R.id.topLine)
        val time_dot:ImageView=view.findViewById<ImageView>(R.id.time_dot)
        val bottom_line:TextView=view.findViewById<TextView>(R.id.bottomLine)
    }
}
