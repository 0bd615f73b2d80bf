/*
 * Binds ZhaopinInfo job entries into item_collection_jianli rows through the BGA adapter base
 * class. setItemChildListener registers click handling on the whole row and on its delete area, so
 * a listener on this adapter can tell the two apart by view id. fillData fills the texts, loads
 * the logo as a rounded image and rebuilds a row of tag views in the flex_photo FlexboxLayout from
 * edu, age and work_time.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.google.android.flexbox.FlexboxLayout
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.ZhaopinInfo
import com.wt.weiutils.utils.ImageUtil

import java.util.ArrayList

class CollectionJobAdapter (recyclerView: RecyclerView) : BGARecyclerViewAdapter<ZhaopinInfo>(recyclerView, R.layout.item_collection_jianli){
    override fun setItemChildListener(helper: BGAViewHolderHelper, viewType: Int) {
        helper.setItemChildClickListener(R.id.itemLayout)
        helper.setItemChildClickListener(R.id.del_layout)
    }
    override fun fillData(helper: BGAViewHolderHelper, position: Int, info: ZhaopinInfo) {
        val flexLayout = helper.getView(R.id.flex_photo) as FlexboxLayout
        val text_title = helper.getView(R.id.text_title) as TextView
        val text_money = helper.getView(R.id.text_money) as TextView
        val text_content = helper.getView(R.id.text_content) as TextView
        val image_logo = helper.getView(R.id.image_head) as ImageView
        val text_company_name = helper.getView(R.id.text_company_name) as TextView
        val text_distance = helper.getView(R.id.text_distance) as TextView
        //控键数据
        text_content.text = info.content
        text_company_name.text = info.company_name
        text_distance.text = info.distance
        text_money.text = info.money
        text_title.text = info.name
        ImageUtil.getInstance().loadRoundCircleImage(mContext, image_logo, info.logo)
        //设置标签
        var list = ArrayList<Any?>()
        list.add(info.edu)
        list.add(info.age)
        list.add(info.work_time)
        // Clearing first is required because rows are reused; without it each bind would add three
        // more tags to the ones left from the previous job.
        flexLayout.removeAllViews()
        for (i in 0 until list.size) {
            val itemView: View = LayoutInflater.from(mContext).inflate(R.layout.item_zhao_type, null)
            val text_zhao_name = itemView.findViewById(R.id.text_zhao_name) as TextView
            text_zhao_name.text = list[i] as CharSequence?
            flexLayout.addView(itemView)
        }
    }
}
