/*
 * Lists MessageInfo rows from Config.MESSAGE_LIST_URL with pull-to-refresh and paging, and opens a
 * detail screen for a tapped row. onCreate binds the layout, initData creates the adapter and
 * fetches page 1, and initListener wires refresh and load-more. The field page is shared by all of
 * them: load-more raises it, refresh resets it to 1, and handler reads it to decide whether a
 * reply replaces or appends rows. A tap picks OrderDetailActivity or AfterDetailActivity from the
 * row's type.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiJiaoListBinding
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.ui.user.adapter.JiaoListAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

class JiaoListActivity : ProActivity() {
    lateinit var databing: UiJiaoListBinding
    var page: Int = 1
    var collectList: ArrayList<MessageInfo> = ArrayList<MessageInfo>()
    var adapter: JiaoListAdapter? = null
    /**
     * Every reply hides the loading overlay, but only what == 1, the tag getInfo sends, is parsed.
     * Both indicators are finished before the code check, so an error reply still stops the
     * refresh and load-more animations.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val s = msg.obj as String
        if (msg.what == 1) {
            val json = JSONObject(s)
            val code = json.optInt("code")
            databing.refreshLayout.finishRefresh()
            databing.refreshLayout.finishLoadMore()
            if (code == 200) {
                val data = json.optString("data")
                val informationList =
                    getGson()!!.fromJson<ArrayList<MessageInfo>>(data, object : TypeToken<ArrayList<MessageInfo?>?>() {}.type)
                // For example, after two load-mores page is 3, so that reply is appended with
                // updateDataClear skipped. A pull-to-refresh sets page back to 1, and its reply
                // clears the old rows first.
                if (page == 1) {
                    adapter!!.updateDataClear(informationList)
                    // The empty panel appears only when the first page comes back empty; an empty
                    // later page simply appends nothing.
                    if (informationList.size == 0) {
                        databing.linearNoData.textNoData.setText("\u6682\u65e0\u6570\u636e")
                        databing.linearNoData.linearNoData.setVisibility(View.VISIBLE)
                        databing.recyclerView.setVisibility(View.GONE)
                    } else {
                        databing.linearNoData.linearNoData.setVisibility(View.GONE)
                        databing.recyclerView.setVisibility(View.VISIBLE)
                    }
                } else {
                    adapter!!.updateData(informationList)
                }
            } else if (page == 1) {
                // A non-200 reply to page 1 hides the list; on later pages the rows shown stay.
                databing.linearNoData.linearNoData.setVisibility(View.VISIBLE)
                databing.recyclerView.setVisibility(View.GONE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiJiaoListBinding.inflate(layoutInflater)
        setContentView(databing.getRoot())
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        getTitleBar()!!.setTitle("\u4ea4\u6613\u7269\u6d41")
        setTranslucentForImageView(getTitleBar()!!)
        initAdapter()
        getInfo()
    }

    private fun initView() {
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initListener() {
        databing.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // page is raised before getInfo, so the request body and handler's
                // replace-or-append choice both use the new number.
                page++
                getInfo()
            }
        })
        databing.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                page = 1
                getInfo()
            }
        })
    }

    /**
     * The body carries the token, the current page and the fixed values 1 for type and for
     * screen_type.
     */
    private fun getInfo() {
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("page", page)
        json.put("type", 1)
        json.put("screen_type", 1)
        HttpUtil.getInstance().postJson(Config.MESSAGE_LIST_URL, json.toString(), 1, "", getHandler())
        showLoading("")
    }

    /**
     * The adapter is built on collectList, and the click handler below looks up the tapped row in
     * that same list by position.
     */
    private fun initAdapter() {
        databing.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = JiaoListAdapter(this, collectList)
        databing.recyclerView.setAdapter(adapter)
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                // Type 1 opens the order detail, anything else the after-sale detail
                val type = collectList.get(position).type
                // A null type counts as not 1. The after-sale screen gets the row's info_id as
                // after_id, together with a fixed specs_id of 0.
                if (type == null || type != 1) {
                    val intent = Intent(this@JiaoListActivity, AfterDetailActivity::class.java)
                    intent.putExtra("after_id", collectList.get(position).info_id)
                    intent.putExtra("specs_id", 0)
                    startActivity(intent)
                } else {
                    // The order screen receives only the row's info_id, under the key order_id.
                    val intent = Intent(this@JiaoListActivity, OrderDetailActivity::class.java)
                    intent.putExtra("order_id", collectList.get(position).info_id)
                    startActivity(intent)
                }
            }

            // Long-pressing a row does nothing.
            override fun onLongClick(position: Int) {
            }
        })
    }
}
