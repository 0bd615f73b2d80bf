/*
 * Binds each message JSON object to an item_chat_item_msg row, showing only its "time" value and
 * registering itemLayout so clicks reach the listener set by its owner, such as ChatGroupAdapter.
 */
package com.valtavia.wxl.petsuser.ui.chat.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper
import com.valtavia.wxl.petsuser.R
import org.json.JSONObject

class ChatItemAdapter(recyclerViewIn: RecyclerView):BGARecyclerViewAdapter<JSONObject>(recyclerViewIn, R.layout.item_chat_item_msg) {
    override fun setItemChildListener(helper: BGAViewHolderHelper, viewType: Int) {
        helper.setItemChildClickListener(R.id.itemLayout)

    }

    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: JSONObject) {
        helper.setText(R.id.textCreateTime,model.optString("time"))

    }
}
