/*
 * Shows a paged list of who has viewed the user's resume, with pull-to-refresh and load-more.
 * onCreate builds the adapter first and then sends the first request. getList posts the token and
 * current page. The server reply comes back through handler under JIANLI_LIST_CODE. handler either
 * replaces or appends rows, depending on page. Tapping a row opens the detail screen only when
 * that entry carries a resume.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.ActToudiJianliBinding
import com.valtavia.wxl.petsuser.info.WhoSeeInfo
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.WhoSeeAdapter
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

class WhoSeeActivity : ProActivity() {

    lateinit var databing: ActToudiJianliBinding
    var position = 0

    /**
     * Replies are routed by msg.what, and only the resume-list code is handled. hideLoading closes
     * the loader that getList opened, whatever the outcome.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val json = msg.obj as String
        when (msg.what) {
            Config.JIANLI_LIST_CODE -> {
                val json = JSONObject(json)
                val code = json.optInt("code")
                // Both refresh and load-more are finished whichever one started the request.
                // resetNoMoreData clears the end flag, so an empty page can set it again below.
                databing.refreshLayout.finishRefresh()
                databing.refreshLayout.finishLoadMore()
                databing.refreshLayout.resetNoMoreData()
                if (code == 200) {
                    var data = json.optString("data")
                    // an empty resume comes back as "" and must parse as null
                    data = data.replace("\"resume\":\"\"", "\"resume\":null", false)
                    // The data array is parsed into WhoSeeInfo objects, with empty resumes already
                    // turned into null.
                    val listInfo: ArrayList<WhoSeeInfo> = gson!!.fromJson(data,
                        object : TypeToken<ArrayList<WhoSeeInfo>>() {}.type)
                    // An empty page means no more data, so further load-more is stopped until the
                    // next reset.
                    if (listInfo.size == 0) {
                        databing.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // Page 1 (the first load or a refresh) clears the old rows and toggles the
                    // no-data view. Any later page appends to what is shown.
                    if (page == 1) {
                        if (listInfo.size == 0) {
                            databing.recyclerList.visibility = View.GONE
                            databing.noData.linearNoData.visibility = View.VISIBLE
                        } else {
                            databing.recyclerList.visibility = View.VISIBLE
                            databing.noData.linearNoData.visibility = View.GONE
                        }
                        adapter!!.updateDataClear(listInfo)
                    } else {
                        adapter!!.updateData(listInfo)
                    }
                }
            }
        }
    }

    var keywords = ""
    /**
     * The page starts at 1. Load-more increments it, refresh resets it to 1, and each request
     * sends it.
     */
    var page = 1 //页数
    var collectList: ArrayList<WhoSeeInfo> = ArrayList()
    var adapter: WhoSeeAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = ActToudiJianliBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initView() {

    }

    /**
     * initAdapterList must run before getList, because handler dereferences adapter with !!.
     */
    private fun initData() {
        setTranslucentForImageView(titleBar!!)
        titleBar!!.setTitle("谁看过我")
        initAdapterList()
        getList()
        databing.noData.textNoData.text = "暂无记录"
    }

    private fun initListener() {
        databing.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            page++
            getList()
        }
        databing.refreshLayout.setOnRefreshListener { refreshLayout ->
            page = 1
            getList()
        }
    }

    /**
     * The request tag Config.JIANLI_LIST_CODE is what lets handler recognise this reply.
     */
    private fun getList() {
        val jsonObject = JSONObject()
        jsonObject.put("token", Share.getToken(this))
        jsonObject.put("page", page)
        HttpUtil.getInstance().postJson(Config.IP + "/Resume/check_job",
            jsonObject.toString(),
            Config.JIANLI_LIST_CODE,
            "", handler)
        showLoading("")
    }

    private fun initAdapterList() {
        collectList = ArrayList()
        databing.recyclerList.layoutManager = LinearLayoutManager(this)
        // The adapter is built over collectList, and the click listener below looks up rows in
        // that same list.
        adapter = WhoSeeAdapter(this, collectList)
        databing.recyclerList.adapter = adapter
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                // Entries whose resume came back empty were parsed as null, so they ignore taps.
                // Otherwise the resume's uid is passed on as "user_id".
                if (collectList[position].resume != null) {
                    val intent = Intent(this@WhoSeeActivity, JianliDetailActivity::class.java)
                    intent.putExtra("user_id", collectList[position].resume.uid)
                    startActivity(intent)
                }
            }

            override fun onLongClick(position: Int) {

            }
        })
    }

}
