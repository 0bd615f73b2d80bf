/*
 * Shows one row per StoreInfo in a RecyclerView, built on BaseAdapter, which supplies the context,
 * list, inflater and click listener used here. onCreateView inflates item_store into a VH that
 * looks up every child view once. onBindViewHolder then fills those views from the item at the
 * given position. The go-to-store label of every row shares the one listener passed to the
 * constructor.
 */
package com.valtavia.wxl.petsuser.ui.main.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.photopicker.widget.BGAImageView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.StoreInfo
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.BaseAdapter
import com.wt.weiutils.utils.ImageUtil

//店铺适配器
class StoreAdapter(context: Context, list: ArrayList<StoreInfo>, click: View.OnClickListener) :
    BaseAdapter<StoreInfo>(context, list, click) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(inflater.inflate(R.layout.item_store, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as VH
        val info = list[position]
        ImageUtil.getInstance().loadRoundCircleImage(context,holder.image_icon as ImageView,info.icon)
        holder.text_store_name.text=info.shop_name
        // Example: collect_num 12 gives "已有12人收藏此店", and goods_num 5 on the next line gives "5件".
        holder.textCollectionNum.text="已有${info.collect_num}人收藏此店"
        holder.text_goods_num.text="${info.goods_num}件"
        holder.text_good_commtent.text=info.opinion
        // The row position goes into the tag so the one shared listener can tell which store was
        // tapped from the clicked view.
        holder.textGoStore.tag=position
        holder.textGoStore.setOnClickListener(click)
    }

    override fun onUpdateHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val holder = holder as VH
        val info = list[position]
    }

    /**
     * Holds the row's views, found once when the item is inflated and reused on each bind.
     */
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image_icon = itemView.findViewById<BGAImageView>(R.id.image_icon)
        val text_store_name = itemView.findViewById<BoldTextView>(R.id.text_store_name)
        val textCollectionNum = itemView.findViewById<MediumTextView>(R.id.text_collection_num)
        val text_goods_num = itemView.findViewById<MediumTextView>(R.id.text_goods_num)
        val text_good_commtent = itemView.findViewById<MediumTextView>(R.id.text_good_commtent)
        val textGoStore = itemView.findViewById<MediumTextView>(R.id.text_go_store)
    }
}
