/*
 * Runs a keyword search over a paged list of JianliInfo records and shows the results in a
 * RecyclerView with pull-to-refresh and load-more. onCreate inflates the binding, fills the search
 * box from the intent and attaches listeners. onResume rebuilds the adapter and requests page 1.
 * getInfo posts the current keywords and page to Config.JIANLI_LIST_URL, and the reply reaches
 * handler under Config.FORUM_LIST_CODE. The keywords and page fields are shared: listeners change
 * them, getInfo sends them, and handler reads page to decide whether to replace or append. Tapping
 * an item opens JianliDetailActivity for that record's uid.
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
import com.valtavia.wxl.petsuser.info.JianliInfo
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.JianliAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONObject

class JianliSearchActivity : ProActivity() {
    lateinit var databing: UiSearchForumBinding
    var keywords: String = ""
    var adapter: JianliAdapter? = null
    /**
     * One-based page number sent with each request; handler treats 1 as a fresh result set and
     * anything higher as a page to append.
     */
    var page: Int = 1
    var collectList: ArrayList<JianliInfo> = ArrayList()

    var position: Int = 0
    /**
     * Receives the HTTP reply posted by getInfo; hideLoading closes the dialog that getInfo
     * opened, and msg.obj is cast to the raw JSON string.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val json = msg.obj as String

        if (msg.what == Config.FORUM_LIST_CODE) {
            val jsonObj = JSONObject(json)
            var failCode = jsonObj.optInt("code")
            // The refresh and load-more indicators are stopped before the code check, so they end
            // even when the code is not 200; resetNoMoreData clears an earlier end-of-list state,
            // which is set again below if this page is empty.
            databing.refreshLayout.finishRefresh()
            databing.refreshLayout.finishLoadMore()
            databing.refreshLayout.resetNoMoreData()
            if (failCode == 200) {
                var dataStr = jsonObj.optString("data")
                val gson: Gson = getGson()!!
                var newList: ArrayList<JianliInfo> = gson.fromJson(
                    dataStr,
                    object : TypeToken<ArrayList<JianliInfo?>?>() {
                    }.type
                ) as ArrayList<JianliInfo>

                // An empty page marks the end of the list so load-more stops; for example, if page
                // 3 returns [], pages 1 and 2 stay on screen and no further pages are requested.
                if (newList.size == 0) {
                    databing.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                // On page 1 the adapter content is replaced and the empty-state view is toggled;
                // on later pages results are appended with updateData and the visibility is left
                // as it is.
                if (page == 1) {
                    if (newList.size == 0) {
                        databing.recyclerList.visibility = View.GONE
                        databing.noData.linearNoData.visibility = View.VISIBLE
                    } else {
                        databing.recyclerList.visibility = View.VISIBLE
                        databing.noData.linearNoData.visibility = View.GONE
                    }
                    adapter!!.updateDataClear(newList)
                } else {
                    adapter!!.updateData(newList)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiSearchForumBinding.inflate(layoutInflater)
        val view: View = databing.getRoot()
        setContentView(view)

        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        setTranslucentForImageView(databing.relativeTop)

        // The search starts from the "keywords" extra of the launching intent, and the edit box is
        // prefilled with the same text.
        keywords = getIntent().getStringExtra("keywords").toString()
        databing.editSearch.setText(keywords)


        // The button label is state: it starts as "取消", the text watcher changes it to "搜索", and
        // the click listener compares it to choose between searching and closing.
        databing.textStatusType.text = "取消"
        databing.noData.textNoData.text = "没有相关简历，换个词试试吧"

        databing.linearAll.setBackgroundColor(resources.getColor(R.color.app_bg))
    }

    override fun onResume() {
        super.onResume()
        // The adapter and list are rebuilt on every resume and the query is sent again from
        // page 1, so paging restarts with the refilled list.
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

        // The watcher is added after initData has called setText, so the prefilled keywords do not
        // change the button label; any later edit does.
        databing.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                databing.textStatusType.text = "搜索"
            }
        })

        databing.textStatusType.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (databing.textStatusType.text.toString() == "搜索") {
                    // A new search takes the edited text and restarts from page 1, and handler
                    // then replaces the list.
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
                // The page is advanced before the request, so the handler sees page > 1 and
                // appends.
                page += 1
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
     * Each request carries the token, the keywords, the page and the position stored in Apps.lat
     * and Apps.lon; showLoading is shown after the post is queued and hidden in handler.
     */
    private fun getInfo() {
        val bodyJson = JSONObject()
        bodyJson.put("token", Share.getToken(this))
        bodyJson.put("keywords", keywords)
        bodyJson.put("page", page)
        bodyJson.put("lat", Apps.lat)
        bodyJson.put("lon", Apps.lon)
        HttpUtil.getInstance().postJson(
            Config.JIANLI_LIST_URL, bodyJson.toString(),
            Config.FORUM_LIST_CODE, "", handler
        )
        showLoading("")
    }

    /**
     * Each call creates a new collectList and a new adapter, so results from before a resume are
     * dropped until page 1 arrives.
     */
    private fun initAdapterList() {
        collectList = ArrayList()
        databing.recyclerList.setLayoutManager(LinearLayoutManager(this))
        adapter = JianliAdapter(
            this,
            collectList,
            object : View.OnClickListener {
                override fun onClick(v: View?) {

                }

            })
        databing.recyclerList.setAdapter(adapter)
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                var intent: Intent = Intent(this@JianliSearchActivity, JianliDetailActivity::class.java)
                // The tapped position indexes collectList, and its uid string is converted to Int
                // for the "user_id" extra.
                intent.putExtra("user_id", collectList.get(position).uid!!.toInt())
                startActivity(intent)
            }

            override fun onLongClick(position: Int) {

            }
        })
    }

    private fun initView() {
    }
}
