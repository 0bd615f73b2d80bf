/*
 * Shows a list of orders in a RecyclerView. Each row has the order number, a status label and one
 * child view per product in products, laid out in a FlexboxLayout. onBindViewHolder does all the
 * work; onUpdateHolder has an empty body. The only clickable view is textSend, which is tagged
 * with the Int adapter position and wired to the shared click listener, so the listener decides
 * the action.
 */
package com.valtavia.wxl.petsuser.ui.car.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.OrderInfo
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.BaseAdapter
import com.wt.weiutils.utils.ImageUtil

import java.util.ArrayList

class ChatOrderAdapter(context: Context, list: ArrayList<OrderInfo>, click: View.OnClickListener):BaseAdapter<OrderInfo>(context,list,click) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(inflater.inflate(R.layout.item_chat_order,parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val liveBean = list[position]
        vh.textOrderNumber.text = "订单编号：" + liveBean.order_number
        vh.textSend.tag = position
        vh.textSend.setOnClickListener(click)
        // Status codes map to labels: 1 to 3 in red (#EC3131), and 4, 5 and 8 in grey. Any other
        // code, for example 6, sets neither text nor color, so a recycled holder keeps the label
        // of the order it showed before.
        if (liveBean.status == 1) {
            vh.textType.text = "待付款"
            vh.textType.setTextColor(Color.parseColor("#EC3131"))
        } else if (liveBean.status == 2) {
            vh.textType.text = "待发货";
            vh.textType.setTextColor(Color.parseColor("#EC3131"));
        } else if (liveBean.status == 3) {
            vh.textType.text = "待收货";
            vh.textType.setTextColor(Color.parseColor("#EC3131"));
        } else if (liveBean.status == 4) {
            vh.textType.text = "待评价";
            vh.textType.setTextColor(Color.parseColor("#999999"));
        } else if (liveBean.status == 5) {
            vh.textType.text = "交易完成";
            vh.textType.setTextColor(Color.parseColor("#999999"));
        } else if (liveBean.status == 8) {
            vh.textType.text = "交易关闭";
            vh.textType.setTextColor(Color.parseColor("#999999"));
        }
        // Cleared first because the holder may be recycled; otherwise the previous order's product
        // views would remain.
        vh.hotSearch.removeAllViews()
        // For an empty products list the range is 0..-1, which is empty, so no child is added.
        for (i in 0..liveBean.products.size-1) {
            val dto = liveBean.products.get(i);
            // A null parent means layout_* attributes on the child's root are ignored, and new
            // views are inflated on every bind.
            val itemView =LayoutInflater.from(context).inflate(R.layout.item_child_order2, null)
            ImageUtil.getInstance().loadRoundCircleImage(context,itemView.findViewById<ImageView>(R.id.image_icon),dto.img)
            itemView.findViewById<MediumTextView>(R.id.text_goods_name).text=dto.title
            // The quantity is shown as "x" followed by num, for example x2. Child views get no
            // tags or listeners, so products are not clickable.
            itemView.findViewById<MediumTextView>(R.id.text_num).text="x"+dto.num
            itemView.findViewById<MediumTextView>(R.id.text_spec).text="规格："+dto.specs
            itemView.findViewById<MediumTextView>(R.id.text_price).text=dto.product_price
            vh.hotSearch.addView(itemView)
        }
    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
    }

    inner class VH(view: View): RecyclerView.ViewHolder(view) {
        val textOrderNumber = view.findViewById<MediumTextView>(R.id.textOrderNumber)
        val hotSearch = view.findViewById<FlexboxLayout>(R.id.hotSearch)
        val textType = view.findViewById<MediumTextView>(R.id.textType)
        val textSend = view.findViewById<BoldTextView>(R.id.textSend)
    }
}
