/*
 * Lists GoodsInfo1 items as product cells on ProBaseAdapter, which provides the context, list and
 * inflater but takes no click listener. This adapter sets no listeners on its rows. onCreateView
 * inflates item_store_goods into VH. onBindViewHolder writes the first image, price, title and
 * monthly sales of the item at that position.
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
import com.wt.weiutils.base.ProBaseAdapter
import com.wt.weiutils.utils.ImageUtil

//店铺商品详细展示
class StoreGoodsAdapter(context: Context, list: ArrayList<GoodsInfo1>) :
    ProBaseAdapter<GoodsInfo1>(context, list) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(inflater.inflate(R.layout.item_store_goods, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as VH
        val info = list[position]
        // Only the first entry of img_url is shown. When the list is empty the loader is skipped
        // and the image view is left as it was.
        if (info.img_url.size>0){
            ImageUtil.getInstance().loadRoundCircleImage(context,holder.imageIcon,info.img_url[0].imgurl)
        }
        holder.textPrice.text=info.price
        holder.textName.text=info.title
        // Example: sell_num 30 shows "月售 30".
        holder.textSaleNum.text="月售 ${info.sell_num}"
    }

    override fun onUpdateHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val holder = holder as VH
        val info = list[position]
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageIcon = itemView.findViewById<ImageView>(R.id.image_icon)
        val textName = itemView.findViewById<BoldTextView>(R.id.text_name)
        val textSaleNum = itemView.findViewById<MediumTextView>(R.id.text_sale_num)
        val textPrice = itemView.findViewById<BoldTextView>(R.id.text_price)
    }
}
