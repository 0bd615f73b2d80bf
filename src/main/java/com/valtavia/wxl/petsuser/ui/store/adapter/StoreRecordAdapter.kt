/*
 * Binds browse-record rows: each JSONObject supplies a username, mobile and create_time, and taps
 * on itemLayout go to the adapter's item-child listener.
 */
package com.valtavia.wxl.petsuser.ui.store.adapter

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.valtavia.wxl.petsuser.R

import org.json.JSONObject

class StoreRecordAdapter(recyclerView: RecyclerView) : BGARecyclerViewAdapter<JSONObject>(recyclerView, R.layout.item_browse) {
    override fun setItemChildListener(helper: BGAViewHolderHelper, viewType: Int) {
        helper.setItemChildClickListener(R.id.itemLayout)
    }

    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: JSONObject) {
        helper.setText(R.id.textName,model.optString("username"))
        helper.setText(R.id.textMobile,model.optString("mobile"))
        // The time text is create_time, then two spaces and a fixed label, so a missing
        // create_time still shows the label.
        helper.setText(R.id.textTime,model.optString("create_time")+"  "+"浏览了门店")
    }
}
