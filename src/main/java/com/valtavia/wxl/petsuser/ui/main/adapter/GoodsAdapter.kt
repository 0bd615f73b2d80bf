/*
 * Binds GoodsInfo1 entries into item_goods rows, each showing the first product image, the price,
 * the title and a sales-count label. The holder caches its views once, and every bind call fills
 * them from the entry at that position.
 */
package com.valtavia.wxl.petsuser.ui.main.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.GoodsInfo1
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.assets.RegularTextView
import com.wt.weiutils.base.ProBaseAdapter
import com.wt.weiutils.utils.ImageUtil

class GoodsAdapter(context: Context, list: ArrayList<GoodsInfo1>) : ProBaseAdapter<GoodsInfo1>(context, list) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view = inflater!!.inflate(R.layout.item_goods,parent,false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val info = list[position] as GoodsInfo1
        // Only the first image is used; an empty img_url list skips the load call entirely.
        if (info.img_url.size>0){
            ImageUtil.getInstance().loadRoundCircleImage(context,vh.image_shop_icon,info.img_url[0].imgurl)
        }
        vh.text_shop_price.text=info.price
        vh.text_shop_name.text=info.title
        // The template puts sell_num before a fixed suffix, so a value of 35 renders as "35"
        // followed by that suffix.
        vh.textSaleNum.text="${info.sell_num}人付款"
    }

    override fun onUpdateHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

    }
    /**
     * Each findViewById call infers its type from the declared property type, so a view of a
     * mismatched type in the layout fails when the holder is created.
     */
    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val image_shop_icon: ImageView = view.findViewById(R.id.image_shop_icon)
        val text_shop_name: MediumTextView = view.findViewById(R.id.text_shop_name)
        val text_shop_price: BoldTextView = view.findViewById(R.id.text_shop_price)
        val textSaleNum: RegularTextView = view.findViewById(R.id.text_sale_num)

    }
}
