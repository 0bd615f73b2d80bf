/*
 * Shows a paged list of platform push messages and opens a message's detail screen on tap. getInfo
 * posts token, page, screen_type and a fixed type 2 as JSON through HttpUtil with what code 1. The
 * reply comes back to handler on the activity's handler. Page 1 replaces the adapter contents and
 * toggles the empty-state panel, while later pages are appended. The page field is shared state:
 * load-more increments it before requesting, refresh resets it to 1, and a failed later page rolls
 * it back.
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
import com.valtavia.wxl.petsuser.ui.user.adapter.PingListAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

class PingListActivity : ProActivity() {

    lateinit var databing: UiJiaoListBinding
    var adapter: PingListAdapter? = null
    var screen_type = 0

    var page = 1
    var collectList = ArrayList<MessageInfo>()

    /**
     * msg.obj is cast to String before what is checked, so every message sent here must carry a
     * String.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val string = msg.obj as String
        if (msg.what == 1) {
            val json = JSONObject(string)
            val code: Int = json.optInt("code")
            // Both indicators are closed for any reply code, so a failed request does not leave a
            // spinner running.
            databing.refreshLayout.finishRefresh()
            databing.refreshLayout.finishLoadMore()
            if (code == 200) {
                val dataString = json.optString("data")
                val collectList1 =
                    getGson()!!.fromJson<Any>(
                        dataString,
                        object : TypeToken<ArrayList<MessageInfo>>() {}.type
                    ) as ArrayList<MessageInfo>
                // Page 1 replaces the list. An empty first page shows the "暂无数据" text and hides
                // the RecyclerView, and a non-empty one restores it.
                if (page == 1) {
                    this.adapter!!.updateDataClear(collectList1)
                    if (collectList1.size == 0) {
                        databing.linearNoData.textNoData.text = "暂无数据"
                        databing.linearNoData.linearNoData.visibility = View.VISIBLE
                        databing.recyclerView.visibility = View.GONE
                    } else {
                        databing.linearNoData.linearNoData.visibility = View.GONE
                        databing.recyclerView.visibility = View.VISIBLE
                    }
                } else {
                    this.adapter!!.updateData(collectList1)
                }
            } else {
                // A failed later page undoes the increment made by load-more. For example, page 3
                // fails, page drops back to 2, and the next load-more asks for 3 again. A failed
                // first page only shows the empty panel, without setting its text.
                if (page > 1) {
                    page--
                } else {
                    databing.linearNoData.linearNoData.visibility = View.VISIBLE
                    databing.recyclerView.visibility = View.GONE
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the init calls below, since all of them reach views
        // through databing.
        databing = UiJiaoListBinding.inflate(layoutInflater)
        setContentView(databing.root)

        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        getTitleBar()!!.setTitle("平台推送")
        setTranslucentForImageView(getTitleBar()!!)

        // Defaults to 0 when the extra is absent and is sent unchanged with every page request.
        screen_type = intent.getIntExtra("screen_type", 0)
        // The adapter is created before the first request, so handler can safely dereference it.
        initAdapter()
        getInfo()

    }

    override fun onResume() {
        super.onResume()
    }

    private fun initListener() {
        databing.refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout? ->
            ++this.page
            getInfo()
        }
        databing.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout? ->
            this.page = 1
            getInfo()
        }
    }

    private fun getInfo() {
        val param = JSONObject()
        param.put("token", Share.getToken(this))
        param.put("page", page)
        param.put("screen_type", screen_type)
        param.put("type", 2)
        HttpUtil.getInstance()
            .postJson(Config.MESSAGE_LIST_URL, param.toString(), 1, "", handler)
        // The loading dialog is shown after dispatch and hidden first thing in handler.
        showLoading("")
    }

    private fun initAdapter() {
        this.databing.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = PingListAdapter(this, collectList)
        this.databing.recyclerView.adapter = adapter
        adapter!!.getListener(object  : ItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(this@PingListActivity, NoticeDetailActivity::class.java)
                // The item is looked up in collectList, the list the adapter was built with, and
                // the detail screen is opened with type "12".
                intent.putExtra("id", collectList.get(position).id)
                intent.putExtra("type", "12")
                startActivity(intent)
            }

            override fun onLongClick(position: Int) {
            }

        })

    }


    private fun initView() {
    }


}
