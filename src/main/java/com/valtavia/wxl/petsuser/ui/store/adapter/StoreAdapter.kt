/*
 * Binds store list rows from JSONObject models. For each row, fillData shows the first image as a
 * rounded picture, plus the name, address, range and type text. setItemChildListener registers
 * itemLayout, so taps anywhere on a row go to the adapter's item-child click listener.
 */
package com.valtavia.wxl.petsuser.ui.store.adapter

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.valtavia.wxl.petsuser.R
import com.wt.weiutils.utils.ImageUtil

import org.json.JSONObject

class StoreAdapter(recyclerView: RecyclerView) : BGARecyclerViewAdapter<JSONObject>(recyclerView, R.layout.fragment_store_item) {
    override fun setItemChildListener(helper: BGAViewHolderHelper, viewType: Int) {
        helper.setItemChildClickListener(R.id.itemLayout)
    }

    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: JSONObject) {
        val imgView = helper.getImageView(R.id.image_store_icon)
        val imgArray = model.optJSONArray("imgarr")
        // Only the first entry of imgarr is used; when the array is empty, no image is loaded for
        // this row.
        if (imgArray.length() > 0) {
            val imgData = imgArray.optJSONObject(0)
            ImageUtil.getInstance().loadRoundCircleImage(mContext,imgView,imgData.optString("imgurl"))
        }
        helper.setText(R.id.text_store_name,model.optString("name"))
        helper.setText(R.id.text_address,model.optString("address"))
        helper.setText(R.id.text_range,model.optString("range"))
        helper.setText(R.id.text_store_type,model.optString("type_name"))
    }
}
