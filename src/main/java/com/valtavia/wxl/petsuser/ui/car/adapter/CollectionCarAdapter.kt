/*
 * Shows a list of collected items as rows with an image, a title and a price, and greys out any
 * row whose status is not 1. When the item's manager flag is 1, a check image reflects is_choose.
 * Taps on the add button and the check image both go to the one listener passed in, and each
 * tapped view carries its adapter position as its tag. onUpdateHolder refreshes only the check
 * image, for updates that need nothing else redrawn.
 */
package com.valtavia.wxl.petsuser.ui.car.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.photopicker.widget.BGAImageView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.CollectionInfo
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.BaseAdapter
import com.wt.weiutils.utils.ImageUtil

import java.util.ArrayList

/**
 * The click listener is shared by every row, so it has to read the tapped view's tag to find the
 * list entry.
 */
class CollectionCarAdapter(context: Context, list: ArrayList<CollectionInfo>, click: View.OnClickListener) :
    BaseAdapter<CollectionInfo>(context, list, click) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_collection_car, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val info: CollectionInfo = list[position]
        ImageUtil.getInstance().loadRoundCircleImage(context, vh.image_goods_icon, info.img)
        vh.text_add_car.tag = position
        vh.text_add_car.setOnClickListener(click)
        vh.text_goods_name.text = info.title
        vh.text_goods_price.text = info.price
        // Only status 1 counts as active; 0 or any other value takes the dimmed branch.
        if(info.status==1){
            vh.viewMeng.visibility=View.GONE
            vh.textShixiao.visibility=View.GONE
            vh.text_add_car.visibility=View.VISIBLE
            vh.linearPrice.visibility=View.VISIBLE
            // Both branches set the text colour, so a recycled row never keeps the colour of the
            // item it showed before.
            vh.text_goods_name.setTextColor(Color.parseColor("#000000"))
        }else{
            vh.viewMeng.visibility=View.VISIBLE
            vh.textShixiao.visibility=View.VISIBLE
            vh.text_add_car.visibility=View.GONE
            vh.linearPrice.visibility=View.GONE
            // In ARGB, "#80000000" has alpha 0x80, so the name is drawn in half-transparent black
            // over the dimmed row.
            vh.text_goods_name.setTextColor(Color.parseColor("#80000000"))
        }
        // Every branch sets both the visibility and the image, so a recycled holder cannot show
        // the previous item's check state.
        if(info.manager==1){
            vh.image_choose.visibility=View.VISIBLE
            if(info.is_choose==1){
                vh.image_choose.setImageResource(R.drawable.yun_check_yes)
            }else{
                vh.image_choose.setImageResource(R.drawable.yun_check_not)
            }
        }else{
            vh.image_choose.visibility=View.GONE
        }
        // The tag and listener are set even when the check image is hidden, so they stay current
        // if manager later becomes 1.
        vh.image_choose.tag = position
        vh.image_choose.setOnClickListener(click)
    }

    /**
     * This repeats the check-image logic from onBindViewHolder and must be kept in step with it;
     * the image, text and status views are left as they are.
     */
    override fun onUpdateHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val vh = holder as VH
        val info: CollectionInfo = list[position]
        if(info.manager==1){
            vh.image_choose.visibility=View.VISIBLE
            if(info.is_choose==1){
                vh.image_choose.setImageResource(R.drawable.yun_check_yes)
            }else{
                vh.image_choose.setImageResource(R.drawable.yun_check_not)
            }
        }else{
            vh.image_choose.visibility=View.GONE
        }
    }

    /**
     * Each view is looked up once, when the row is inflated, and then reused on every bind.
     */
    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val image_goods_icon: BGAImageView = view.findViewById(R.id.image_goods_icon)
        val text_goods_name: MediumTextView = view.findViewById(R.id.text_goods_name)
        val text_goods_price: BoldTextView = view.findViewById(R.id.text_goods_price)
        val text_add_car: MediumTextView = view.findViewById(R.id.text_add_car)
        val textShixiao: MediumTextView = view.findViewById(R.id.text_shixiao)
        val viewMeng: View = view.findViewById(R.id.view_meng)
        val linearPrice: LinearLayout = view.findViewById(R.id.linear_price)
        val image_choose: ImageView = view.findViewById(R.id.image_choose)
    }

}
