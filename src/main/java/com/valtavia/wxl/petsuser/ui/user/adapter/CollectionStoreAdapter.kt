/*
 * Binds each favourited store to a RecyclerView row, and a full bind loads the round store icon
 * and fills in the name, collect count, goods count and opinion text from the CollectionInfo at
 * that position. The favourite button of every row shares the one click listener given to the
 * constructor. The row position stored in the button's tag is how that listener can tell which
 * store was tapped.
 */
package com.valtavia.wxl.petsuser.ui.user.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.photopicker.widget.BGAImageView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.CollectionInfo
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.BaseAdapter
import com.wt.weiutils.utils.ImageUtil

class CollectionStoreAdapter(context: Context, list: ArrayList<CollectionInfo>, click: View.OnClickListener) : BaseAdapter<CollectionInfo>(context, list, click) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view = inflater.inflate(R.layout.item_collection_store, parent, false)
        return VH(view)
    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        var vh = holder as VH
        var info = list[position]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var vh = holder as VH
        var info = list[position]
        //图标
        ImageUtil.getInstance().loadRoundCircleImage(context,vh.image_icon,info.icon)
        //标题
        vh.text_store_name.text = info.shop_name
        //收藏
        vh.textCollectionNum.text = "已有${info.collect_num}人收藏此店"
        //商品数量
        vh.text_goods_num.text = "${info.goods_num}件"
        //评价
        vh.text_good_commtent.text = info.opinion
        // The tag is set on every bind, not once in VH, because a recycled holder moves to new
        // positions; for the third row the listener reads 2.
        vh.image_collection.tag = position
        vh.image_collection.setOnClickListener(click)
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        //店铺名称
        val text_store_name = view.findViewById<BoldTextView>(R.id.text_store_name)
        //收藏人数
        val textCollectionNum = view.findViewById<MediumTextView>(R.id.text_collection_num)
        //评价
        val text_good_commtent = view.findViewById<MediumTextView>(R.id.text_good_commtent)
        //商品数量
        val text_goods_num = view.findViewById<MediumTextView>(R.id.text_goods_num)
        //收藏按钮
        val image_collection = view.findViewById<ImageView>(R.id.image_collection)
        //头像
        val image_icon = view.findViewById<BGAImageView>(R.id.image_icon)

    }

}
