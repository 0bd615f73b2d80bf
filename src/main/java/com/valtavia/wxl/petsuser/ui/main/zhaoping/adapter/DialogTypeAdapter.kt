/*
 * Renders MessageInfo options as selectable labels in item_dialog_type rows, where status 1 marks
 * an option as chosen. onBindViewHolder sets the title and the chosen or plain style.
 * onUpdateHolder applies only the style, so that path can switch the highlight without touching
 * the text.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.wt.weiutils.base.ProBaseAdapter

class DialogTypeAdapter(context: Context, list: ArrayList<MessageInfo>) : ProBaseAdapter<MessageInfo>(context, list) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view=inflater.inflate(R.layout.item_dialog_type,parent,false)
        return VH(view)
    }
    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val vh=holder as VH
        val item=list[position]


        // Any status other than 1, such as 0 or 2, gets the gray background and black text.
        if (item.status==1){
            vh.text_type_name.setBackgroundResource(R.drawable.btn_green_qian5)
            vh.text_type_name.setTextColor(Color.parseColor("#15D3CF"))
        }else{
            vh.text_type_name.setBackgroundResource(R.drawable.btn_gray5)
            vh.text_type_name.setTextColor(Color.parseColor("#000000"))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh=holder as VH
        val info: MessageInfo = list[position] as MessageInfo
       vh.text_type_name.text=info.title
        // Both branches set the background and the color, since a recycled holder may still carry
        // the highlighted look of another option.
        if (info.status==1){
            vh.text_type_name.setBackgroundResource(R.drawable.btn_green_qian5)
            vh.text_type_name.setTextColor(Color.parseColor("#15D3CF"))
        }else{
            vh.text_type_name.setBackgroundResource(R.drawable.btn_gray5)
            vh.text_type_name.setTextColor(Color.parseColor("#000000"))
        }
    }
    /**
     * Looks up the label once when the holder is created, so each bind reuses the reference.
     */
    inner class VH(view: View):RecyclerView.ViewHolder(view){
        val text_type_name:TextView=view.findViewById(R.id.text_type_name)

    }
}
