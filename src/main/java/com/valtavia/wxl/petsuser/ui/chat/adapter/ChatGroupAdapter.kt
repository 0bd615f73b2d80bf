/*
 * Binds JSON group objects to item_chat_group rows, each showing the group's "time" and a
 * horizontal nested list whose items ChatItemAdapter renders from the group's "list" array.
 * fillData runs on every bind, so it rebuilds the nested RecyclerView's layout manager and adapter
 * each time and keeps only the spacing decoration across rebinds; setItemChildListener registers
 * itemLayout for child clicks.
 */
package com.valtavia.wxl.petsuser.ui.chat.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.utils.recyclerview.LinearSpacingItemDecoration
import org.json.JSONObject

class ChatGroupAdapter(recyclerView: RecyclerView):
        BGARecyclerViewAdapter<JSONObject>(recyclerView, R.layout.item_chat_group) {
    override fun setItemChildListener(helper: BGAViewHolderHelper, viewType: Int) {
        helper.setItemChildClickListener(R.id.itemLayout)
    }
    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: JSONObject) {
        helper.setText(R.id.textCreateTime,model.optString("time"))
        // The nested list is looked up by an id from the com.valtavia.library R class, not this app's
        // R, so the item_chat_group layout must use that id.
        val recyclerView: RecyclerView = helper.getView(com.valtavia.library.R.id.recyclerView) as RecyclerView
// 设置列表项间距
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(
            LinearSpacingItemDecoration(
                Apps.dp2px (
                    10f
                ), Apps.dp2px (
                    10f
                ), Apps.dp2px (
                    10f
                ), Apps.dp2px (10f)
            ))
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // A reversed horizontal layout puts the first message at the far end, e.g. the right edge
        // for left-to-right text, with later messages to its left.
        layoutManager.reverseLayout = true
        recyclerView.layoutManager = layoutManager
        val adapter=ChatItemAdapter(recyclerView)
        recyclerView.adapter=adapter
        // The group's messages come in its "list".
        val list = model.optJSONArray("list")
        // optJSONArray gives null when "list" is absent or not an array, leaving the new adapter
        // empty; getJSONObject throws if an element is not an object.
        if (list != null) adapter.setData((0 until list.length()).map { list.getJSONObject(it) })
    adapter.setOnItemChildClickListener(object :BGAOnItemChildClickListener{
        override fun onItemChildClick(group: ViewGroup?, childView: View?, position: Int) {
            val item=adapter.getItem(position)
            when(childView!!.id){
                R.id.itemLayout->{

                }
            }
        }
    })
    }
}
