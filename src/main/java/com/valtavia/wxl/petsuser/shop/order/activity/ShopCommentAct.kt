/*
 * Shows the comments for one order. On start, on each pull-to-refresh and on return from request
 * code 8888, it posts uid, token and order_id to ORDER_COMMENT_LIST_URL. It then parses the "data"
 * array into OrderCommentResp items and replaces the adapter's contents. orderList is handed to
 * ShopCommentAdapter as its backing list. Load-more finishes at once, and each finished request
 * marks the list as having no more data, so there is no paging.
 */
package com.valtavia.wxl.petsuser.shop.order.activity

import android.content.Intent
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.info.OrderCommentResp
import com.valtavia.wxl.petsuser.pro.IRequestCallback
import com.valtavia.wxl.petsuser.pro.ProAct
import com.valtavia.wxl.petsuser.shop.order.adapter.ShopCommentAdapter
import kotlinx.android.synthetic.main.act_order_comment_list.*
import org.json.JSONObject

class ShopCommentAct : ProAct() {

    /**
     * This is the list passed to the adapter at creation; reloads replace the data through
     * updateDataClear and do not assign this field.
     */
    var orderList = ArrayList<OrderCommentResp>()
    var mAdapter: ShopCommentAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.act_order_comment_list
    }

    override fun initView() {
        setTitle("查看评价")
        initRefreshLayout()
        initCommentRecyclerView()
    }

    override fun initData() {
        onLoadCommentListAction()
    }

    override fun initListener() {
    }

    private fun initRefreshLayout() {
        smartRefreshLayout.setEnableLoadMore(true)
        smartRefreshLayout.setOnRefreshListener {
            onLoadCommentListAction()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            smartRefreshLayout.finishLoadMore()
        }
    }

    private fun initCommentRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = ShopCommentAdapter(this, orderList)
        recyclerView.adapter = mAdapter
        recyclerView.itemAnimator = DefaultItemAnimator()
    }

    /**
     * Returns 0 when the intent has no extras or no orderId, and that 0 is still sent as order_id.
     */
    fun getOrderId(): Int {
        val extras = intent.extras ?: return 0
        return extras.getInt("orderId", 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result with request code 8888 reloads the list, whatever the resultCode.
        if (requestCode == 8888) {
            onLoadCommentListAction()
        }
    }

    private fun onLoadCommentListAction() {
        showLoading("")
        val map: MutableMap<String, String> = HashMap()
        map["uid"] = getUId().toString()
        map["token"] = getToken()
        map["order_id"] = getOrderId().toString()
        onRequestAction(Config.ORDER_COMMENT_LIST_URL, getRequestBody(map), object : IRequestCallback {
            // A failed request leaves the current list on screen unchanged.
            override fun onRequestError(response: String) {}
            override fun onRequestSuccess(msg: String, response: String) {
                val dataArray = JSONObject(response).optString("data")
                // 空追评数组按无追评处理
                var commentList: ArrayList<OrderCommentResp>? = Gson().fromJson<ArrayList<OrderCommentResp>>(
                    dataArray.replace("\"zhuiping\":[]", "\"zhuiping\":null", false),
                    object : TypeToken<List<OrderCommentResp>?>() {}.type
                )
                // Gson yields null for an empty or JSON-null data string, for example when "data"
                // is missing and optString returns "". The empty list then clears the adapter.
                if (commentList == null) {
                    commentList = ArrayList()
                }
                mAdapter!!.updateDataClear(commentList!!)
            }

            override fun onRequestFinish() {
                hideLoading()
                smartRefreshLayout.finishRefresh()
                smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        onCancelRequest()
    }
}
