/*
 * Shows the user's feedback entries as a paged list with pull-to-refresh and load-more. getInfo
 * posts the token and current page to the feedback URL, tagged with FEEDBACK_MY_CODE and this
 * activity's handler. The reply reaches handler, which parses the JSON and either replaces the
 * adapter's data (page 1) or appends to it. The page field is shared state: refresh resets it to
 * 1, load-more increments it, and handler reads it to choose between replacing and appending.
 * initAdapter must run before getInfo, because handler dereferences adapter with !!.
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
import com.valtavia.wxl.petsuser.databinding.UiFeedbackListBinding
import com.valtavia.wxl.petsuser.info.FeedbackInfo
import com.valtavia.wxl.petsuser.ui.user.adapter.FeedbackAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

/**
 * 我的反馈
 */
class FeedbackActivity : ProActivity() {
    lateinit var databing: UiFeedbackListBinding
    var page = 1
    /**
     * The adapter receives this list at construction, and this class never changes it directly.
     */
    var collectList = ArrayList<FeedbackInfo>()
    var adapter: FeedbackAdapter? = null

    override fun handler(msg: Message) {

        hideLoading()
        val data = msg.obj as String
        when (msg.what) {
            Config.FEEDBACK_MY_CODE -> {
                val obj = JSONObject(data)
                val code = obj.optInt("code")
                // Both finish calls run on every reply, so the indicator stops whichever gesture
                // started the request, even when the code is not 200.
                databing.refreshLayout.finishRefresh()
                databing.refreshLayout.finishLoadMore()
                // Only code 200 counts as success. The "data" field is then parsed as a list of
                // FeedbackInfo through a TypeToken, because generic list types are erased at
                // runtime.
                if (code == 200) {
                    val data_s = obj.optString("data")
                    val type = object : TypeToken<ArrayList<FeedbackInfo>>() {}.type
                    val dataList = gson!!.fromJson<ArrayList<FeedbackInfo>>(data_s, type)
                    // For example, after a refresh page is 1, so the list is cleared and replaced;
                    // after two load-mores page is 3, so results are appended.
                    if (page == 1) {
                        adapter!!.updateDataClear(dataList)
                        // An empty first page swaps the list for the placeholder. An empty later
                        // page leaves the view unchanged.
                        if (dataList.size == 0) {
                            databing.linearNoData.textNoData.text = "暂无反馈"
                            databing.linearNoData.linearNoData.visibility = View.VISIBLE
                            databing.recyclerview.visibility = View.GONE
                        } else {
                            databing.linearNoData.linearNoData.visibility = View.GONE
                            databing.recyclerview.visibility = View.VISIBLE
                        }
                    } else {
                        adapter!!.updateData(dataList)
                    }
                } else if (page == 1) {
                    databing.linearNoData.linearNoData.visibility = View.VISIBLE
                    databing.recyclerview.visibility = View.GONE
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiFeedbackListBinding.inflate(getLayoutInflater())
        setContentView(databing.getRoot())

        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initView() {


    }

    private fun initData() {
        titleBar!!.setTitle("我的反馈")

        setTranslucentForImageView(titleBar!!)
        initAdapter()

        getInfo()
    }

    override fun onResume() {
        super.onResume()

    }

    private fun initListener() {
        databing.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // The increment happens before the request, so handler sees the new page number
                // when the reply arrives.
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

    private fun getInfo() {
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("page", page)

        HttpUtil.getInstance().postJson(Config.FEEDBACK_MY_URL, json.toString(), Config.FEEDBACK_MY_CODE, "", handler)
        // Loading is shown after the post is issued, and handler hides it first on any message.
        showLoading("")
    }

    private fun initAdapter() {
        databing.recyclerview.layoutManager = LinearLayoutManager(this)
        adapter =  FeedbackAdapter(this, collectList)
        databing.recyclerview.adapter = adapter
        // Item click and long-click callbacks are registered but do nothing.
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {

            }

            override fun onLongClick(position: Int) {
            }
        })
    }


}
