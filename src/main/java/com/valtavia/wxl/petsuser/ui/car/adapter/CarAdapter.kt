/*
 * Renders cart groups in a RecyclerView: each row is one shop with a selection checkbox and a
 * name, and under them a FlexboxLayout filled with one newly inflated child view per product in
 * products_list. onBindViewHolder fills the whole row. onUpdateHolder repeats only the checkbox
 * and the product rebuild. No click is handled here: every clickable view gets the one shared
 * click listener plus a tag naming its row, and the listener acts on the view and its tag.
 * Shop-level views carry the Int adapter position, and product-level views carry a String that
 * pairs the product index with the shop position.
 */
package com.valtavia.wxl.petsuser.ui.car.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.photopicker.widget.BGAImageView

import com.google.android.flexbox.FlexboxLayout
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.CarInfo
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.BaseAdapter
import com.wt.weiutils.utils.ImageUtil

import java.util.ArrayList

/**
 * The constructor arguments go to BaseAdapter, and the members used below (inflater, list,
 * context, click) are taken from it.
 */
class CarAdapter(context: Context, list: ArrayList<CarInfo>, click: View.OnClickListener): BaseAdapter<CarInfo>(context, list, click) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(inflater.inflate(R.layout.item_car, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val liveBean = list[position]
        // The tag holds the Int adapter position, so the shared listener can tell which shop was
        // tapped, for example 3 for the fourth row.
        vh.image_choose.tag = position
        vh.image_choose.setOnClickListener(click)
        vh.text_shop_name.text = liveBean.shop_name
        // Status 0 shows the shop unchecked; any other value, not only 1, shows it checked.
        if (liveBean.status == 0) {
            vh.image_choose.setImageResource(R.drawable.yun_check_not)
        } else {
            vh.image_choose.setImageResource(R.drawable.yun_check_yes)
        }
        vh.linearStore.tag=position
        vh.linearStore.setOnClickListener(click)

        // Clearing is needed because holders are recycled. Without it, the children of a shop
        // bound earlier would stay, and this shop's products would be appended after them.
        vh.hotSearch.removeAllViews()
        // products_list must be non-null, because the !! throws NullPointerException otherwise. An
        // empty list gives size 0 and no children.
        val size = liveBean.products_list?.size!!
        for (i in 0 until size) {
            val dto = liveBean.products_list[i];
            // The view is inflated with a null parent, so layout_* attributes on the child's root
            // are not applied. Every bind creates new child views instead of reusing the old ones.
            val view =LayoutInflater.from(context).inflate(R.layout.item_car_child, null)
            // Only is_choose == 1 counts as selected; 0 or any other value shows the unchecked
            // icon.
            if (dto.is_choose==1){
                view.findViewById<ImageView>(R.id.image_child_choose).setImageResource(R.drawable.yun_check_yes)
            }else{
                view.findViewById<ImageView>(R.id.image_child_choose).setImageResource(R.drawable.yun_check_not)
            }
            // Child tags are "childIndex,shopPosition"
            view.findViewById<ImageView>(R.id.image_child_choose).tag = i.toString() + "," + position.toString()
            // For example, the third product of the shop at position 5 gets the tag "2,5", and the
            // listener must split on the comma to recover both indexes.
            view.findViewById<ImageView>(R.id.image_child_choose).setOnClickListener(click)
            // Only status-1 products are interactive: the overlay is hidden, and the minus, plus
            // and row views get tags and listeners. For any other status the overlay covers the
            // item and the title turns grey. Those three views then have no tag or listener, since
            // each child is freshly inflated. The choose icon is clickable either way.
            if (dto.status==1){
                view.findViewById<View>(R.id.view_meng).visibility=View.GONE
                view.findViewById<ImageView>(R.id.image_jian).tag = i.toString() + "," + position.toString()
                view.findViewById<ImageView>(R.id.image_jian).setOnClickListener(click)
                view.findViewById<ImageView>(R.id.image_jia).tag = i.toString() + "," + position.toString()
                view.findViewById<ImageView>(R.id.image_jia).setOnClickListener(click)
                view.findViewById<LinearLayout>(R.id.linear_all).tag = i.toString() + "," + position.toString()
                view.findViewById<LinearLayout>(R.id.linear_all).setOnClickListener(click)
                view.findViewById<MediumTextView>(R.id.text_goods_name).setTextColor(Color.parseColor("#000000"))
            }else{
                view.findViewById<View>(R.id.view_meng).visibility=View.VISIBLE
                view.findViewById<MediumTextView>(R.id.text_goods_name).setTextColor(Color.parseColor("#999999"))
            }
            view.findViewById<BoldTextView>(R.id.text_price).text = dto.product_price

            view.findViewById<MediumTextView>(R.id.text_spec).text = "规格：" + dto.specs
            view.findViewById<MediumTextView>(R.id.text_goods_name).text = dto.title
            view.findViewById<MediumTextView>(R.id.text_goods_num).text = dto.num.toString()
            ImageUtil.getInstance().loadRoundCircleImage(context,view.findViewById<BGAImageView>(R.id.image_child_icon),dto.img)
            vh.hotSearch.addView(view)
        }


    }

    /**
     * Payloads are ignored. Only the shop checkbox and the product children are rebuilt; the shop
     * name and the image_choose and linearStore tags keep what onBindViewHolder last set. The row
     * stays consistent only while its position and shop name are unchanged. The product loop
     * duplicates the one in onBindViewHolder, so a change to one must be copied to the other.
     */
    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val vh = holder as VH
        val liveBean = list[position]
        if (liveBean.status == 0) {
            vh.image_choose.setImageResource(R.drawable.yun_check_not)
        } else {
            vh.image_choose.setImageResource(R.drawable.yun_check_yes)
        }
        vh.hotSearch.removeAllViews()
        val size = liveBean.products_list?.size!!
        for (i in 0 until size) {
            val dto = liveBean.products_list[i];
            val view =LayoutInflater.from(context).inflate(R.layout.item_car_child, null)
            if (dto.is_choose==1){
                view.findViewById<ImageView>(R.id.image_child_choose).setImageResource(R.drawable.yun_check_yes)
            }else{
                view.findViewById<ImageView>(R.id.image_child_choose).setImageResource(R.drawable.yun_check_not)
            }
            view.findViewById<ImageView>(R.id.image_child_choose).tag = i.toString() + "," + position.toString()
            view.findViewById<ImageView>(R.id.image_child_choose).setOnClickListener(click)
            if (dto.status==1){
                view.findViewById<View>(R.id.view_meng).visibility=View.GONE
                view.findViewById<ImageView>(R.id.image_jian).tag = i.toString() + "," + position.toString()
                view.findViewById<ImageView>(R.id.image_jian).setOnClickListener(click)
                view.findViewById<ImageView>(R.id.image_jia).tag = i.toString() + "," + position.toString()
                view.findViewById<ImageView>(R.id.image_jia).setOnClickListener(click)
                view.findViewById<LinearLayout>(R.id.linear_all).tag = i.toString() + "," + position.toString()
                view.findViewById<LinearLayout>(R.id.linear_all).setOnClickListener(click)
                view.findViewById<MediumTextView>(R.id.text_goods_name).setTextColor(Color.parseColor("#000000"))
            }else{
                view.findViewById<View>(R.id.view_meng).visibility=View.VISIBLE
                view.findViewById<MediumTextView>(R.id.text_goods_name).setTextColor(Color.parseColor("#999999"))
            }
            view.findViewById<BoldTextView>(R.id.text_price).text = dto.product_price
            view.findViewById<MediumTextView>(R.id.text_spec).text = "规格：" + dto.specs
            view.findViewById<MediumTextView>(R.id.text_goods_name).text = dto.title
            view.findViewById<MediumTextView>(R.id.text_goods_num).text = dto.num.toString()
            ImageUtil.getInstance().loadRoundCircleImage(context,view.findViewById<BGAImageView>(R.id.image_child_icon),dto.img)
            vh.hotSearch.addView(view)
        }
    }

    /**
     * Looks up the row views once per holder, so binds do not search the view tree again. It is
     * declared inner, which gives it access to the adapter's members.
     */
    inner class VH(view: View) : RecyclerView.ViewHolder(view){
        /**
         * Container that receives one child view per product on every bind.
         */
        val hotSearch: FlexboxLayout = view.findViewById(R.id.hotSearch)
        val image_choose = view.findViewById<ImageView>(R.id.image_choose)
        val text_shop_name = view.findViewById<MediumTextView>(R.id.text_shop_name)
        val linearStore = view.findViewById<LinearLayout>(R.id.linearStore)
    }
}
