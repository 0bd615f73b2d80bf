/*
 * Fills rows from item_browse with one MessageInfo each, showing a user name, a mobile number and
 * a line made of time and remark. It sets no listeners of its own, and payload updates change
 * nothing.
 */
package com.valtavia.wxl.petsuser.shop.goods.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.wt.weiutils.base.ProBaseAdapter

class ShopBrowseAdapter(context: Context, list: ArrayList<MessageInfo>) : ProBaseAdapter<MessageInfo>(context, list) {

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater!!.inflate(R.layout.item_browse, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = list[position]
        val vh = holder as VH
        vh.textName.text = info.username
        // The mobile number is wrapped in full-width parentheses, so 123 becomes （123）.
        vh.textMobile.text = "（"+info.mobile+"）"
        // create_time and remark are joined by two spaces, so time T and remark R show as "T  R".
        vh.textTime.text = info.create_time+"  "+info.remark
    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textName: TextView = itemView.findViewById(R.id.textName)//姓名
        val textMobile: TextView = itemView.findViewById(R.id.textMobile)//手机号
        val textTime: TextView = itemView.findViewById(R.id.textTime)//时间
    }
}
