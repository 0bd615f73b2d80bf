/*
 * Shows a paged list of job postings fetched from the server, with pull-to-refresh and load-more.
 * Each request is built in getList and posted through HttpUtil, and the JSON reply comes back to
 * handler through getHandler() under JIANLI_LIST_CODE. The field page tracks which page is being
 * fetched and decides whether the reply replaces or extends the adapter's data. onResume rebuilds
 * the adapter and reloads page 1 every time the screen becomes visible.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.ActToudiJianliBinding
import com.valtavia.wxl.petsuser.info.ZhaopinInfo
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.ZhaopinAdapter
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONObject

class ToudiJianliActivity : ProActivity() {
    lateinit var databing : ActToudiJianliBinding
    var page: Int = 1
    /**
     * Item clicks read the posting id from this list by adapter position; onResume swaps it for a
     * new empty list.
     */
    var collectList = arrayListOf<ZhaopinInfo>()
    var adapter: ZhaopinAdapter? =null
    var user_id = 0
    var position = 0
    var keywords = ""
    var is_create = 0

    /**
     * Hides the loading indicator for any message, but only parses replies tagged
     * JIANLI_LIST_CODE; msg.obj must be a String.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val s = msg.obj as String
        if (msg.what==Config.JIANLI_LIST_CODE){
            val json = JSONObject(s)
            val optInt = json.optInt("code")
            // The refresh and load-more spinners stop whatever the reply code is. The no-more-data
            // flag is cleared here so that only an empty page sets it again below.
            databing.refreshLayout.finishRefresh()
            databing.refreshLayout.finishLoadMore()
            databing.refreshLayout.resetNoMoreData()
            if (optInt == 200) {
                var optString = json.optString("data")
                // Rewrites every "welfare":"" to "welfare":[] before Gson parses it, so that key
                // always holds an array instead of an empty string.
                var s1: String = optString.replace("\"welfare\":\"\"", "\"welfare\":[]")
                val listy = getGson()!!.fromJson<ArrayList<ZhaopinInfo>>(
                    s1,
                    object : TypeToken<ArrayList<ZhaopinInfo>>() {}.type
                )
                // An empty page disables further load-more until the next reply clears the flag.
                if (listy.size == 0) {
                    databing.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                //下拉刷新时
                if (page == 1) {
                    if (listy.size == 0){
                        databing.recyclerList.visibility =View.GONE
                        databing.noData.linearNoData.visibility=View.VISIBLE
                    }else{
                        databing.recyclerList.visibility =View.VISIBLE
                        databing.noData.linearNoData.visibility=View.GONE
                    }
                    adapter!!.updateDataClear(listy)
                } else { //加载更多时
                    adapter!!.updateData(listy)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = ActToudiJianliBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        setTranslucentForImageView(getTitleBar()!!)
        getTitleBar()!!.setTitle("已投简历")
    }

    override fun onResume() {
        super.onResume()
        // Coming back to this screen always restarts from page 1 with a fresh adapter.
        page = 1
        initAdapterList()
        getList()
    }

    private fun initListener() {
        // page is incremented before the request, so a failed reply leaves it advanced.
        databing.refreshLayout.setOnLoadMoreListener {
            page++
            getList() //加载更多
        }
        databing.refreshLayout.setOnRefreshListener {
            page = 1
            getList() //刷新
        }

    }

    private fun getList(){
        var json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("page", page)
        json.put("lat", Apps.lat)
        json.put("lon", Apps.lon)
        // order is always sent as 4 for this list.
        json.put("order", 4)
        HttpUtil.getInstance()
            .postJson(Config.JIANLI_LIST_URL, json.toString(), Config.JIANLI_LIST_CODE
                , "", getHandler())
        // The loading indicator is hidden again in handler when the reply arrives.
        showLoading("")
    }

    private fun initAdapterList() {
        collectList = arrayListOf()
        databing.recyclerList.layoutManager = LinearLayoutManager(this)
        adapter = ZhaopinAdapter(this, collectList)
        databing.recyclerList.adapter = adapter
        adapter!!.getListener(object :
            ItemClickListener {
            override fun onItemClick(position: Int) {
                var itx = Intent(this@ToudiJianliActivity
                    , ZhaopinDetailActivity1::class.java)
                // The id is converted to Int for the detail screen, and this screen finishes after
                // launching it.
                itx.putExtra("id", collectList[position].id.toInt())
                startActivity(itx)
                finish()
            }

            override fun onLongClick(position: Int) {
            }

        })

    }

    private fun initView() {

    }


}
