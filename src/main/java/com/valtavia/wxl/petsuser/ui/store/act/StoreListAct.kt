/*
 * Shows a searchable list of stores from Config.STORE_LIST_URL, twenty per page. Every trigger
 * goes through loadStoreListAction, which sends the trimmed search text and the shared mPage.
 * Fresh loads reset mPage to 1, and load-more raises it. setStoreList replaces the adapter
 * contents on page 1 and appends on later pages. The request callback closes the indicators and
 * steps mPage back when no success arrived.
 */
package com.valtavia.wxl.petsuser.ui.store.act

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.pro.IRequestCallback
import com.valtavia.wxl.petsuser.pro.ProAct
import com.valtavia.wxl.petsuser.ui.store.adapter.StoreAdapter
import com.valtavia.wxl.petsuser.utils.recyclerview.LinearSpacingItemDecoration

import kotlinx.android.synthetic.main.act_store_list.*
import kotlinx.android.synthetic.main.include_recyclerview_list.*
import kotlinx.android.synthetic.main.ui_no_data.*

import org.json.JSONObject

/**
 *
 * 门店列表页面
 *
 */
class StoreListAct : ProAct() {
    private var mStoreAdapter: StoreAdapter? = null
    /**
     * The page number starts at 1. setStoreList reads it when the response arrives to choose
     * between replacing and appending, so it must still hold the requested page then.
     */
    var mPage = 1

    override fun getLayoutId(): Int {
        return R.layout.act_store_list
    }

    override fun initView() {
        title_bar_layout.setPadding(0, getStatusBarHeight(), 0, 0)
        initRefreshLayout()
        initRecyclerView()
    }

    override fun initData() {
        // Prefills the search box from the intent. The request reads the box back through
        // getEditKeywords, so this is how the passed keywords reach the first load.
        edit_search.setText(getKeywords())
        showLoading("")
        mPage = 1
        loadStoreListAction()
    }

    override fun initListener() {
        image_back.setOnClickListener { finish() }
        text_status_type.setOnClickListener {
            showLoading("")
            mPage = 1
            loadStoreListAction()
        }
        edit_search.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                showLoading("")
                mPage = 1
                loadStoreListAction()
                onHideSoftInput(edit_search)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun initRefreshLayout() {
        refreshLayout.setBackgroundColor(Color.parseColor("#F2F3F5"))
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setOnRefreshListener {
            mPage = 1
            loadStoreListAction()
        }
        refreshLayout.setOnLoadMoreListener {
            // mPage is raised before the request, and a failed request puts it back.
            mPage += 1
            loadStoreListAction()
        }
    }

    private fun initRecyclerView() {
        val gap = Apps.dp2px(10f)
        recyclerview.addItemDecoration(LinearSpacingItemDecoration(gap, gap, gap, gap))
        recyclerview.layoutManager = LinearLayoutManager(getContext())
        mStoreAdapter = StoreAdapter(recyclerview)
        recyclerview.adapter = mStoreAdapter
        mStoreAdapter!!.setOnItemChildClickListener { _, view, position ->
            val item = mStoreAdapter!!.getItem(position)
            when (view.id) {
                R.id.itemLayout -> {//门店详情
                    val intent = Intent(getContext(), StoreDetailAct::class.java)
                    // optInt gives 0 when the item has no usable id, and the detail screen then
                    // receives 0.
                    intent.putExtra("id", item.optInt("id"))
                    startActivity(intent)
                }
            }
        }
        text_no_data.setText("没有相关门店，换个词试试吧")
    }

    private fun getKeywords(): String {
        return intent.getStringExtra("keywords").toString()
    }

    private fun getEditKeywords(): String {
        return edit_search.text.toString().trim()
    }

    private fun setStoreList(recordList: ArrayList<JSONObject>) {
        // An empty page ends load-more. For example, if page 3 returns nothing after 40 items, the
        // 40 items stay and the no-data view stays hidden, because the check below looks at the
        // whole adapter.
        if (recordList.size == 0) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
        if (mPage == 1) {
            mStoreAdapter!!.setData(recordList)
        } else {
            mStoreAdapter!!.addMoreData(recordList)
        }

        if (mStoreAdapter!!.getData().size <= 0) {
            linear_no_data.visibility = View.VISIBLE
        } else {
            linear_no_data.visibility = View.GONE
        }
    }

    private fun loadStoreListAction() {
        val params: MutableMap<String, String> = HashMap()
        params["token"] = Share.getToken(getContext()!!)
        params["page"] = mPage.toString() + ""
        params["num"] = "20"

        val keywords = getEditKeywords()
        // The trimmed keywords are sent only when non-empty, so a blank box asks for the list
        // without a keywords filter.
        if (keywords.isNotEmpty()) {
            params["keywords"] = keywords
        }

        onRequestAction(Config.STORE_LIST_URL, getRequestBody(params), object : IRequestCallback {
            private var loaded = false

            override fun onRequestError(response: String) {}

            override fun onRequestSuccess(msg: String, response: String) {
                // loaded is set before the code is checked. So any response that reaches this
                // method keeps mPage where it is in onRequestFinish, even when the code is not
                // 200.
                loaded = true
                val rootObject = JSONObject(response)
                val code = rootObject.getInt("code")
                if (code == 200) {
                    val jsonArray = rootObject.optJSONArray("data")

                    val list: ArrayList<JSONObject> = ArrayList<JSONObject>()
                    val len = jsonArray.length()
                    for (i in 0 until len) {
                        list.add(jsonArray.optJSONObject(i))
                    }

                    setStoreList(list)
                }
            }

            override fun onRequestFinish() {
                // For example, a load-more for page 2 that never reaches onRequestSuccess drops
                // mPage back to 1, so the next pull asks for page 2 again. A first page that fails
                // stays at 1.
                if (!loaded && mPage > 1) {
                    mPage -= 1
                }
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                hideLoading()
            }
        })
    }
}
