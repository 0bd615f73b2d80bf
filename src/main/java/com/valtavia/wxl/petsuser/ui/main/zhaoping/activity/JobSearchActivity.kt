/*
 * Searches job postings by keyword and shows them in a paged, refreshable list. The keywords
 * arrive as an intent extra and pre-fill the search box. onResume builds a new adapter and
 * requests page 1. The search button, pull-to-refresh and load-more listeners change the shared
 * keywords and page fields and then call getInfo, which sends them with the token and location.
 * The reply comes back through handler, which replaces the list for page 1 and appends for later
 * pages. Tapping an item opens one of two detail screens, chosen by the item's type.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiSearchForumBinding
import com.valtavia.wxl.petsuser.info.ZhaopinInfo
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.ZhaopinAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONObject

class JobSearchActivity : ProActivity() {
    lateinit var databing: UiSearchForumBinding
    var position: kotlin.Int = 0
    var keywords: kotlin.String = ""
    /**
     * Page number sent with the next request; it is reset to 1 for a new search or refresh and
     * raised by one for each load-more.
     */
    var page: kotlin.Int = 1
    /**
     * List handed to the adapter when it is built; item clicks read the tapped entry from it by
     * position.
     */
    var collectList: ArrayList<ZhaopinInfo> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiSearchForumBinding.inflate(layoutInflater)
        val view = databing.getRoot()
        setContentView(view)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        setTranslucentForImageView(databing.relativeTop)
        keywords = intent.getStringExtra("keywords").toString()
        databing.editSearch.setText(keywords)
        databing.textStatusType.text = "取消"
        databing.noData.textNoData.text = "没有相关职位，换个词试试吧"
        databing.linearAll.setBackgroundColor(getResources().getColor(R.color.app_bg))
    }

    /**
     * Runs on every return to the screen, so the adapter and list are rebuilt and the current
     * keywords are fetched again from the first page.
     */
    override fun onResume() {
        super.onResume()
        initAdapterList()
        page = 1
        getInfo()
    }


    private fun initListener() {
        databing.imageBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // Once the text is edited, the cancel button turns into a search button
        databing.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                databing.textStatusType.text = "搜索"

            }
        })
        databing.textStatusType.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The label only reads the search text after the text watcher has fired, so an
                // unedited box makes this button close the screen instead.
                if (databing.textStatusType.text.toString() == "搜索") {
                    keywords = databing.editSearch.text.toString()
                    page = 1
                    getInfo()

                } else {

                    finish()
                }
            }
        })
        databing.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request, so after page 1 the next load-more asks
                // for page 2.
                page = page + 1
                getInfo()


            }
        })
        databing.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getInfo()
            }
        })
    }

    /**
     * Reads keywords and page at call time, so callers must set them first. The reply is delivered
     * later to handler under the request code FORUM_LIST_CODE, and the loading indicator stays up
     * until then.
     */
    private fun getInfo() {
        var json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("keywords", keywords)
        json.put("page", page)
        json.put("lat", Apps.lat)
        json.put("lon", Apps.lon)
        HttpUtil.getInstance()
            .postJson(Config.JOB_LIST_URL, json.toString(), Config.FORUM_LIST_CODE, "", handler)
        showLoading("")
    }

    override fun handler(msg: Message) {
        // Hides the loading indicator for every message, before the request code is checked.
        hideLoading()
        val json = msg.obj as String

        if (msg.what == Config.FORUM_LIST_CODE) {


            val obj = JSONObject(json)
            val code = obj.optInt("code")
            // Both the refresh and load-more indicators are stopped whichever one started the
            // request. The no-more-data flag is also cleared, so load-more works again unless this
            // page turns out empty.
            databing.refreshLayout.finishRefresh()
            databing.refreshLayout.finishLoadMore()
            databing.refreshLayout.resetNoMoreData()

            if (code == 200) {
                val data = obj.optString("data")
                val gson: Gson? = getGson()
                val userList: ArrayList<ZhaopinInfo> = gson!!.fromJson(
                    data,
                    object : TypeToken<ArrayList<ZhaopinInfo?>?>() {}.type
                )
                // An empty page on any request marks the list as finished, so further pull-up
                // gestures stop loading.
                if (userList.size == 0) {
                    databing.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                // Page 1 replaces the list and toggles the empty-state view. Any later page, for
                // example page 3, is only appended, and the empty view is left as it was.
                if (page == 1) {
                    if (userList.size == 0) {
                        databing.recyclerList.visibility = View.GONE
                        databing.noData.linearNoData.visibility = View.VISIBLE
                    } else {
                        databing.recyclerList.visibility = View.VISIBLE
                        databing.noData.linearNoData.visibility = View.GONE
                    }

                    adapter!!.updateDataClear(userList)

                } else {
                    adapter!!.updateData(userList)

                }

            }
        }

    }

    /**
     * Stays null until initAdapterList runs in onResume; handler dereferences it with !!.
     */
    var adapter: ZhaopinAdapter? = null
    /**
     * Called on every resume, so each return to the screen gets a new empty list and adapter
     * before page 1 is fetched again.
     */
    private fun initAdapterList() {
        this.collectList = ArrayList<ZhaopinInfo>()
        databing.recyclerList.setLayoutManager(LinearLayoutManager(this))
        adapter = ZhaopinAdapter(this, collectList)
        databing.recyclerList.setAdapter(adapter)
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {

                // Items of type 1 open ZhaopinDetailActivity, and every other type opens
                // ZhaopinDetailActivity1; both receive the item's id under the extra "id".
                if (collectList.get(position).type == 1) {
                    var intent: Intent =
                        Intent(this@JobSearchActivity, ZhaopinDetailActivity::class.java)
                    intent.putExtra("id", collectList.get(position).id)
                    startActivity(intent)
                } else {
                    var intent: Intent =
                        Intent(this@JobSearchActivity, ZhaopinDetailActivity1::class.java)
                    intent.putExtra("id", collectList.get(position).id)
                    startActivity(intent)
                }

            }

            override fun onLongClick(position: Int) {

            }

        })

    }

    private fun initView() {
    }
}
