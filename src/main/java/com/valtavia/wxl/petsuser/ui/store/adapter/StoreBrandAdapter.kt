/*
 * Shows an expandable brand list. Each brand row displays its title, coloured by its isSelect
 * flag, and holds a nested list of its subset entries drawn by StoreChildAdapter. The nested list
 * is visible only when the brand is selected and has children, so expanding or collapsing a brand
 * means changing isSelect in the model and rebinding. Taps on a child's title pass from the child
 * adapter's item-child listener up through IChildClickListener, carrying both the brand and the
 * child JSONObjects.
 */
package com.valtavia.wxl.petsuser.ui.store.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.valtavia.wxl.petsuser.R

import org.json.JSONObject

class StoreBrandAdapter(recyclerView: RecyclerView) : BGARecyclerViewAdapter<JSONObject>(recyclerView, R.layout.item_store_brand) {
    override fun setItemChildListener(helper: BGAViewHolderHelper, viewType: Int) {
        helper.setItemChildClickListener(R.id.itemLayout)
    }

    /**
     * Stays null until setChildClickListener is called; while it is null, taps on child titles are
     * dropped.
     */
    private var mChildListener:IChildClickListener? = null
    interface IChildClickListener {
        fun onChildListener(brand:JSONObject,child:JSONObject)
    }

    fun setChildClickListener(listener: IChildClickListener) {
        mChildListener = listener
    }

    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: JSONObject) {
        //品牌
        val textBrand = helper.getTextView(R.id.text_title)
        textBrand.text = model.optString("title")

        //子菜单
        val recyclerView = helper.getView(R.id.recyclerView) as RecyclerView
        recyclerView.setHasFixedSize(true)// 使RecyclerView保持固定的大小
        // Scroll gestures go to the enclosing list instead of this inner one.
        recyclerView.isNestedScrollingEnabled = false// 不能滑动
        recyclerView.isFocusableInTouchMode = false
        recyclerView.layoutManager = LinearLayoutManager(mContext)// 线性布局方式
        // A new child adapter and listener are made on each bind, so the model the listener
        // captures is always the brand this row shows now, even after the row is recycled.
        val childAdapter = StoreChildAdapter(recyclerView)
        recyclerView.adapter = childAdapter
        childAdapter.setOnItemChildClickListener(object : BGAOnItemChildClickListener {
            override fun onItemChildClick(parent: ViewGroup?, childView: View?, position: Int) {
                val childModel = childAdapter.getItem(position)
                val id = childView!!.id
                // Only the child's text_title is registered for child clicks in
                // StoreChildAdapter, so only that id is handled.
                if (id == R.id.text_title) {
                    if (mChildListener != null) {
                        mChildListener!!.onChildListener(model,childModel)
                    }
                }
            }
        })

        // A missing isSelect key counts as not selected.
        val isSelect = model.optBoolean("isSelect",false)
        if (isSelect) {
            textBrand.setTextColor(Color.parseColor("#15D3CF"))
        } else {
            textBrand.setTextColor(Color.parseColor("#000000"))
        }

        //子数组
        val childData:MutableList<JSONObject> = ArrayList()
        val subArr = model.optJSONArray("subset")
        // A null or empty subset leaves childData empty, which hides the child list below.
        if (subArr != null && subArr.length() > 0 ) {
            for (s in 0 until subArr.length()) {
                val subModel = subArr.optJSONObject(s)
                childData.add(subModel)
            }
        }

        childAdapter.setData(childData)

        // Example: a selected brand with three subset items shows three child rows; the same brand
        // unselected still gets its data, but the list is GONE.
        if (isSelect && childData.size > 0) {
            recyclerView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.GONE
        }
    }

    /**
     * Draws one child entry. Only text_title is registered for clicks, and its colour follows the
     * child's own isSelect flag, which defaults to not selected.
     */
    class StoreChildAdapter(recyclerView: RecyclerView) : BGARecyclerViewAdapter<JSONObject>(recyclerView, R.layout.item_store_child) {
        override fun setItemChildListener(helper: BGAViewHolderHelper, viewType: Int) {
            helper.setItemChildClickListener(R.id.text_title)
        }

        override fun fillData(helper: BGAViewHolderHelper, position: Int, model: JSONObject) {
            val textBrand = helper.getTextView(R.id.text_title)
            textBrand.text = model.optString("title")

            val isSelect = model.optBoolean("isSelect",false)
            if (isSelect) {
                textBrand.setTextColor(Color.parseColor("#15D3CF"))
            } else {
                textBrand.setTextColor(Color.parseColor("#5f5f5f"))
            }
        }
    }

}
