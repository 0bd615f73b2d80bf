/*
 * Shows a paged list that is fetched over HTTP. getInfo posts a request carrying the current page,
 * and the reply comes back as a Message to handler, which parses it with Gson and fills
 * JianliAdapter. It replaces the list on page 1 and appends on later pages. The page field is the
 * shared state: refresh and loadData reset it to 1, and load-more increments it. createView must
 * run first, because it sets prepared and binds databing. onResume then calls loadData, which
 * rebuilds the adapter and fetches page 1.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProV4Fragment
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.FragmentJianliBinding
import com.valtavia.wxl.petsuser.info.JianliInfo
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.AddJianliActivity1
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.JianliDetailActivity
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.JianliAdapter
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

class JianliTouFragment : ProV4Fragment() {

    /**
     * Assigned in createView; handler touches it, so replies must not arrive before the view
     * exists.
     */
    lateinit var databing: FragmentJianliBinding
    var adapter: JianliAdapter? = null
    /**
     * Replaced by a fresh list on every initAdapterList and handed to the adapter; onItemClick
     * indexes into it by adapter position.
     */
    var collectList: ArrayList<JianliInfo> = ArrayList()
    var is_my: Int = 0
    var position: Int = 0
    var keywords: String = ""
    var city: String = ""
    /**
     * One-based; handler uses page == 1 to decide between replacing and appending.
     */
    var page: Int = 1
    var edu: String = ""
    var year: String = ""
    var money: String = ""


    override fun handler(msg: Message) {
        // Called for every message so the spinner from getInfo is cleared whatever the reply code.
        hideLoading()
        val json = msg.obj as String
        when (msg.what) {
            Config.JIANLI_LIST_CODE -> {
                val result = JSONObject(json)
                val code = result.optInt("code")
                // Both refresh and load-more indicators are stopped before the code is checked, so
                // they end even on a non-200 reply.
                databing.refreshLayout.finishRefresh()
                databing.refreshLayout.finishLoadMore()
                // The no-more-data flag is cleared first and set again below only if this page is
                // empty.
                databing.refreshLayout.resetNoMoreData()
                when (code) {
                    200 -> {
                        val data = result.optString("data")
                        val typeToken: ArrayList<JianliInfo> =
                            gson!!.fromJson(data, JianliListTypeToken().type)
                        // An empty page marks the end, e.g. page 3 returning [] shows no-more and
                        // appends nothing.
                        if (typeToken.size == 0) {
                            databing.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        if (page == 1) {
                            if (typeToken.size == 0) {
                                databing.recyclerList.visibility = View.GONE
                                databing.noData.linearNoData.visibility = View.VISIBLE
                            } else {
                                databing.recyclerList.visibility = View.VISIBLE
                                databing.noData.linearNoData.visibility = View.GONE
                            }
                            // Page 1 replaces the adapter contents and switches between the list
                            // and the empty view.
                            adapter!!.updateDataClear(typeToken)
                        } else {
                            adapter!!.updateData(typeToken)
                        }
                    }
                }
            }
            Config.JIANLI_DETAIL_CODE -> {
                val result = JSONObject(json)
                val code = result.optInt("code")
                databing.refreshLayout.finishRefresh()
                databing.refreshLayout.finishLoadMore()
                databing.refreshLayout.resetNoMoreData()
                when (code) {
                    200 -> {
                        val info = result.optJSONObject("data")
                        // Throws if the reply has no data object.
                        val com = info!!.optString("info")
                        val gson = gson!!
                        val jianliInfo = gson.fromJson(com, JianliInfo::class.java)
                        // Wraps the single parsed entry in a list, so it always holds exactly one
                        // item and replaces the adapter contents.
                        val typeToken =
                            ArrayList<JianliInfo>()
                        typeToken.add(jianliInfo)

                        if (typeToken.size == 0) {
                            databing.recyclerList.visibility = View.GONE
                            databing.noData.linearNoData.visibility = View.VISIBLE
                            adapter!!.updateDataClear(typeToken)
                        } else {
                            databing.recyclerList.visibility = View.VISIBLE
                            databing.noData.linearNoData.visibility = View.GONE
                            adapter!!.updateDataClear(typeToken)
                        }
                    }
                }
            }

        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Marks the fragment prepared so the isPrepared check in loadData can pass.
        setPrepared(true)

        databing = FragmentJianliBinding.inflate(inflater)
        return databing.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        databing.noData.textNoData.text = "暂无数据"
        initAdapterList()
        databing.refreshLayout.setOnLoadMoreListener {
            // The page is incremented before the request, so the reply is treated as an append.
            page++
            getInfo()
        }
        databing.refreshLayout.setOnRefreshListener {
            page = 1
            getInfo()
        }
        databing.textAddJianli.setOnClickListener {
            startActivity(Intent(activity1!!, AddJianliActivity1::class.java))
        }

    }


    override fun onResume() {
        super.onResume()
        // Every resume reloads from page 1.
        loadData()
    }

    override fun loadData() {
        // Fetches only once the view is prepared and the fragment is visible.
        if (isPrepared() && isVisable()) {
            // Rebuilding the adapter discards the previously loaded rows before page 1 is
            // requested.
            initAdapterList()
            page = 1
            getInfo()
        }
    }

    private fun getInfo() {
        val json = JSONObject()
        json.put("token", Share.getToken(activity1!!))
        json.put("page", page)
        // The request body carries the token, the current page and order 3.
        json.put("order", 3)
        HttpUtil.getInstance()
            .postJson(Config.JIANLI_LIST_URL, json.toString(), Config.JIANLI_LIST_CODE, "", handler)
        showLoading("")

    }

    private fun initAdapterList() {
        collectList = ArrayList()
        databing.recyclerList.layoutManager = LinearLayoutManager(activity1!!)
        // The click listener passed here is empty; item taps go through getListener below.
        adapter = JianliAdapter(activity1!!, collectList, object : View.OnClickListener {
            override fun onClick(v: View?) {

            }

        })
        databing.recyclerList.adapter = adapter
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(activity1!!,
                    JianliDetailActivity::class.java)
                // Passes the tapped entry's uid to the detail screen as the user_id extra.
                intent.putExtra("user_id", collectList[position].uid)
                startActivity(intent)
            }

            override fun onLongClick(position: Int) {

            }

        })

    }
}
