/*
 * Binds a list of GoodsType entries into RecyclerView rows inflated from item_class, each showing
 * the entry's name in one MediumTextView. Every bind picks the text size by name length and the
 * colours by status, and it sets both in every case, so a recycled row never keeps the look of the
 * entry it showed before. Payload updates leave the row as it was.
 */
package com.valtavia.wxl.petsuser.shop.goods.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.GoodsType
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.ProBaseAdapter

/**
 * 商品分类item适配器
 */
class GoodStatusAdapter(context: Context, list: ArrayList<GoodsType>) : ProBaseAdapter<GoodsType>(context, list) {

    /**
     * inflater is inherited from ProBaseAdapter and forced non-null, so a null inflater throws
     * NullPointerException here.
     */
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater!!.inflate(R.layout.item_class, parent, false)
        return flexView(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val flexView = holder as flexView
        val info = list[position]
        flexView.textType.text = info.name
        // The outer test is true for any length except 5. A 6-character name gets qb_px_22, an
        // 8-character name gets qb_px_20, and a 3-character name gets qb_px_26. Exactly 5
        // characters falls to qb_px_24 below.
        if (5 < info.name.length || 5 > info.name.length) {
            if (info.name.length == 6) {
                flexView.textType.setTextSize(TypedValue.COMPLEX_UNIT_PX,context!!.resources.getDimension(R.dimen.qb_px_22))
            } else if(info.name.length > 6){
                flexView.textType.setTextSize(TypedValue.COMPLEX_UNIT_PX,context!!.resources.getDimension(R.dimen.qb_px_20))
            } else {
                flexView.textType.setTextSize(TypedValue.COMPLEX_UNIT_PX,context!!.resources.getDimension(R.dimen.qb_px_26))
            }
        } else {
            flexView.textType.setTextSize(TypedValue.COMPLEX_UNIT_PX,context!!.resources.getDimension(R.dimen.qb_px_24))
        }
        // Only status 1 gets #12B0AD text on btn_pale_green5. Every other value, including 0 or a
        // negative, gets black text on btn_gray5.
        if (info.status == 1) {
            flexView.textType.setTextColor(Color.parseColor("#12B0AD"))
            flexView.textType.setBackgroundResource(R.drawable.btn_pale_green5)
        } else {
            flexView.textType.setTextColor(Color.parseColor("#000000"))
            flexView.textType.setBackgroundResource(R.drawable.btn_gray5)
        }
    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
    }

    inner class flexView(view: View) : RecyclerView.ViewHolder(view) {
        val textType: MediumTextView = view.findViewById(R.id.text_class_name)
    }
}
