/*
 * Shows the paged browsing records for one store, twenty at a time, from Config.STORE_RECORD_URL.
 * The store's id comes from the intent extra "id". mPage is shared by the first load and
 * pull-to-refresh, which both reset it to 1, and by load-more, which raises it.
 * loadStoreRecordListAction sends mPage with the token and store id. Records are read from the
 * list array inside the response's data object and go to setStoreRecordList, which replaces the
 * adapter contents on page 1, appends on later pages, and toggles the no-data view from the
 * adapter's total size.
 */
package com.valtavia.wxl.petsuser.ui.store.act

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.pro.IRequestCallback
import com.valtavia.wxl.petsuser.pro.ProAct
import com.valtavia.wxl.petsuser.ui.store.adapter.StoreRecordAdapter

import kotlinx.android.synthetic.main.include_recyclerview_list.*
import kotlinx.android.synthetic.main.ui_no_data.*

import org.json.JSONObject

/**
 *
 * 浏览记录列表
 *
 */
class StoreRecordAct : ProAct() {
    private var mRecordAdapter: StoreRecordAdapter? = null
    /**
     * The page number starts at 1, and setStoreRecordList reads it to decide between replacing and
     * appending.
     */
    var mPage = 1

    override fun getLayoutId(): Int {
        // The shared list layout is the whole screen, so refreshLayout, recyclerview and the
        // no-data views all come from it.
        return R.layout.include_recyclerview_list
    }

    override fun initView() {
        setTitle("浏览记录")
        initRefreshLayout()
        initRecyclerView()
    }

    override fun initData() {
        showLoading("")
        mPage = 1
        loadStoreRecordListAction()
    }

    override fun initListener() {

    }

    private fun initRefreshLayout() {
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setOnRefreshListener {
            mPage = 1
            loadStoreRecordListAction()
        }
        refreshLayout.setOnLoadMoreListener {
            // The page number goes up before the request, and a failed request puts it back.
            mPage += 1
            loadStoreRecordListAction()
        }
    }

    private fun initRecyclerView() {
        recyclerview.layoutManager = LinearLayoutManager(getContext())
        mRecordAdapter = StoreRecordAdapter(recyclerview)
        recyclerview.adapter = mRecordAdapter
        mRecordAdapter!!.setOnItemChildClickListener { _, view, position ->
            val item = mRecordAdapter!!.getItem(position)
            when (view.id) {
                R.id.itemLayout -> {

                }
            }
        }
    }

    private fun getStoreId(): String {
        // getIntExtra falls back to 0, so without the extra the request sends id "0".
        return intent.getIntExtra("id", 0).toString()
    }

    private fun setStoreRecordList(recordList: ArrayList<JSONObject>) {
        // A page with no records ends load-more. The no-data view below depends on the adapter's
        // total, not on this page alone.
        if (recordList.size == 0) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
        if (mPage == 1) {
            mRecordAdapter!!.setData(recordList)
        } else {
            mRecordAdapter!!.addMoreData(recordList)
        }

        if (mRecordAdapter!!.getData().size <= 0) {
            linear_no_data.visibility = View.VISIBLE
        } else {
            linear_no_data.visibility = View.GONE
        }
    }

    private fun loadStoreRecordListAction() {
        val params: MutableMap<String, String> = HashMap()
        params["token"] = Share.getToken(getContext()!!)
        params["id"] = getStoreId()
        params["page"] = mPage.toString() + ""
        params["num"] = "20"

        onRequestAction(Config.STORE_RECORD_URL, getRequestBody(params), object : IRequestCallback {
            private var loaded = false

            override fun onRequestError(response: String) {}

            override fun onRequestSuccess(msg: String, response: String) {
                // loaded is set before the code is checked. Once this method runs, onRequestFinish
                // keeps mPage whatever code came back.
                loaded = true
                val rootObject = JSONObject(response)
                val code = rootObject.getInt("code")
                if (code == 200) {
                    // Records sit one level below the store list's layout, in data.list, not
                    // directly in data.
                    val jsonObject = rootObject.optJSONObject("data")
                    val jsonArray = jsonObject.optJSONArray("list")

                    val list: ArrayList<JSONObject> = ArrayList<JSONObject>()
                    val len = jsonArray.length()
                    for (i in 0 until len) {
                        list.add(jsonArray.optJSONObject(i))
                    }

                    setStoreRecordList(list)
                }
            }

            override fun onRequestFinish() {
                // A load-more that did not succeed (network error or a code other than 200) puts
                // the page back, so the next pull asks for it again.
                if (!loaded && mPage > 1) {
                    mPage -= 1
                }
                // The same callback serves the first load, refresh and load-more, so it closes
                // both indicators and the loading dialog every time.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                hideLoading()
            }
        })
    }
}
