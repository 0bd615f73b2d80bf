/*
 * Loads the reviews of one order in a single request and shows them in a pull-to-refresh list.
 * Initial load, pull-to-refresh and return from the follow-up review screen all call the same
 * loader. It posts uid, token and order id, parses the "data" array into OrderCommentResp items
 * and replaces the adapter contents. When the request ends, the loading dialog and the refresh
 * indicators are closed. Tapping parts of a row opens either the order detail or the follow-up
 * review screen.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.info.OrderCommentResp
import com.valtavia.wxl.petsuser.pro.IRequestCallback
import com.valtavia.wxl.petsuser.pro.ProAct
import com.valtavia.wxl.petsuser.ui.user.adapter.OrderCommentAdapter
import kotlinx.android.synthetic.main.act_order_comment_list.*
import org.json.JSONObject

class OrderCommentListAct : ProAct() {
    override fun initListener() {
    }

    var mAdapter: OrderCommentAdapter? = null

    override fun initView() {
        setTitle("查看评价")
        initRefreshLayout()
        initCommentRecyclerView()
    }

    override fun initData() {
        onLoadCommentListAction()
    }

    private fun initRefreshLayout() {
        smartRefreshLayout.setEnableLoadMore(true)
        smartRefreshLayout.setOnRefreshListener { onLoadCommentListAction() }
        // There is no paging: one request returns the whole list, so load-more only closes its own
        // spinner.
        smartRefreshLayout.setOnLoadMoreListener { smartRefreshLayout.finishLoadMore() }
    }

    private fun initCommentRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(getContext())
        mAdapter = OrderCommentAdapter(recyclerView)
        recyclerView.adapter = mAdapter
        recyclerView.itemAnimator = DefaultItemAnimator()
        // The position indexes the adapter's current data. A tap on product_layout opens the order
        // detail with that row's order_id. A tap on text_after_btn passes the whole serialized row
        // to the follow-up review screen.
        mAdapter!!.setOnItemChildClickListener { viewGroup: ViewGroup?, view: View, position: Int ->
            val item = mAdapter!!.data[position]
            if (view.id == R.id.product_layout) {
                val i = Intent(this@OrderCommentListAct, OrderDetailActivity::class.java)
                i.putExtra("order_id", item.order_id)
                startActivity(i)
            } else if (view.id == R.id.text_after_btn) {
                val bundle = Bundle()
                bundle.putSerializable("commentItem", item)
                // Request code 8888 is matched in onActivityResult to reload the list.
                onIntentForResult(OrderCommentAfterAct::class.java, bundle, 8888)
            }
        }
    }

    /**
     * Reads the "orderId" extra. With no extras or no such key it returns 0, and that 0 is still
     * sent as order_id.
     */
    fun getOrderId(): Int {
        return if (intent.extras == null) 0
        else intent.extras!!.getInt("orderId", 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.act_order_comment_list
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads for request 8888 whatever the result code, so leaving the follow-up screen with
        // back also refreshes the list.
        if (requestCode == 8888) {
            onLoadCommentListAction()
        }
    }

    private fun onLoadCommentListAction() {
        showLoading("")
        val params: MutableMap<String, String> = HashMap()
        params["uid"] = getUId().toString()
        params["token"] = getToken()
        params["order_id"] = getOrderId().toString()
        onRequestAction(
            Config.ORDER_COMMENT_LIST_URL, getRequestBody(params), object : IRequestCallback {
                override fun onRequestSuccess(msg: String, response: String) {
                    val json = JSONObject(response)
                    val data = json.optString("data")
                    // An empty "zhuiping" array is turned into null before parsing
                    val newData = data.replace("\"zhuiping\":[]", "\"zhuiping\":null")
                    val param: List<OrderCommentResp> =
                        Gson().fromJson(newData, object : TypeToken<List<OrderCommentResp>>() {}.type)
                            ?: ArrayList()
                    mAdapter!!.setData(param)
                }

                override fun onRequestError(response: String) {}
                // Closes load-more as having no more data, matching the single-request design.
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
