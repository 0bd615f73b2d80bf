/*
 * Shows a pull-to-refresh list of FeedbackInfo rows fetched from Config.HELP_LIST_URL. onCreate
 * binds the layout, then initData builds the adapter before getInfo posts the first request, so
 * the adapter exists when a reply comes back. HttpUtil returns the reply through getHandler() to
 * handler, which parses the JSON and either replaces or appends rows depending on page. A
 * pull-to-refresh resets page to 1 and requests again, while load-more stops at once without
 * asking for another page.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiHelpBinding
import com.valtavia.wxl.petsuser.info.FeedbackInfo
import com.valtavia.wxl.petsuser.ui.user.adapter.HelpAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

class HelpActivity : ProActivity() {
    lateinit var databing: UiHelpBinding
    var page: Int = 1
    var collectList: ArrayList<FeedbackInfo> = ArrayList<FeedbackInfo>()
    var adapter: HelpAdapter? = null
    /**
     * Every reply hides the loading overlay first, but only what == 1 is acted on, which matches
     * the tag getInfo passes to postJson. Both the refresh and load-more indicators are finished
     * before the code is checked, so neither keeps spinning after an error reply.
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
                val informationList = getGson()!!.fromJson<ArrayList<FeedbackInfo>>(data, object : TypeToken<ArrayList<FeedbackInfo?>?>() {}.type)
                // Page 1 counts as a fresh load: updateDataClear swaps out all rows, and the empty
                // panel is shown only when that first page holds no entries.
                if (page == 1) {
                    adapter!!.updateDataClear(informationList)
                    if (informationList.size == 0) {
                        databing.linearNoData.textNoData.setText("\u6682\u65e0\u6570\u636e")
                        databing.linearNoData.linearNoData.setVisibility(View.VISIBLE)
                        databing.recyclerview.setVisibility(View.GONE)
                    } else {
                        databing.linearNoData.linearNoData.setVisibility(View.GONE)
                        databing.recyclerview.setVisibility(View.VISIBLE)
                    }
                } else {
                    adapter!!.updateData(informationList)
                }
            } else {
                // Any code other than 200 shows the empty panel and hides the list, but leaves the
                // panel's text as it is, because the text is set only on the empty-list path
                // above.
                databing.linearNoData.linearNoData.setVisibility(View.VISIBLE)
                databing.recyclerview.setVisibility(View.GONE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // databing is a lateinit, so it must be assigned here before handler or any listener
        // touches it, or the access throws.
        databing = UiHelpBinding.inflate(layoutInflater)
        setContentView(databing.getRoot())
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        // The !! relies on setTitleBar in onCreate having created the title bar, because a null
        // would throw here.
        getTitleBar()!!.setTitle("\u5e2e\u52a9\u4e2d\u5fc3")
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
        // Load-more ends straight away with no more data, so page stays at 1 and only the first
        // page is ever requested.
        databing.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                databing.refreshLayout.finishLoadMoreWithNoMoreData()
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
     * Sends the token and the current page as a JSON body, and tag 1 routes the reply to handler's
     * what == 1 branch. The overlay shown after dispatch is hidden again in handler.
     */
    private fun getInfo() {
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("page", page)
        HttpUtil.getInstance().postJson(Config.HELP_LIST_URL, json.toString(), 1, "", getHandler())
        showLoading("")
    }

    private fun initAdapter() {
        databing.recyclerview.layoutManager = LinearLayoutManager(this)
        // The adapter starts on the empty collectList, and rows arrive only through
        // updateDataClear or updateData in handler.
        adapter = HelpAdapter(this, collectList)
        databing.recyclerview.setAdapter(adapter)
        // Both callbacks are empty, so tapping or long-pressing a help row does nothing.
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
            }

            override fun onLongClick(position: Int) {
            }
        })
    }
}
