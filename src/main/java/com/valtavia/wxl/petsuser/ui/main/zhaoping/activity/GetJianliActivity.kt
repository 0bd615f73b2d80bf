/*
 * Shows a paged list of JianliInfo records, fetched by posting a JSON body to
 * Config.JIANLI_LIST_URL through HttpUtil; replies come back through handler, where the message's
 * what field chooses list or detail handling. The page field is the shared state: onResume and
 * pull-to-refresh reset it to 1, load-more increments it, and handler reads it to replace or
 * append adapter data. onResume builds the adapter before each first-page fetch, so adapter is set
 * before handler uses it. Tapping an item opens JianliDetailActivity with that record's uid.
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
import com.valtavia.wxl.petsuser.databinding.FragmentJianliBinding
import com.valtavia.wxl.petsuser.info.JianliInfo
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.JianliAdapter
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONObject

class GetJianliActivity : ProActivity() {
    lateinit var databing: FragmentJianliBinding
    var adapter: JianliAdapter? = null
    var is_my: Int = 0
    var position: Int = 0
    var keywords: String = ""
    var city: String = ""
    /**
     * Current page number, starting at 1; getInfo sends it and handler reads it to choose between
     * replacing and appending.
     */
    var page: Int = 1
    var edu: String = ""
    var year: String = ""
    var money: String = ""
    var collectList = ArrayList<JianliInfo>()
    /**
     * Every reply hides the loading indicator and is read as a JSON string. The refresh and
     * load-more spinners are stopped and the no-more-data flag reset before the code is checked,
     * so a non-200 reply still ends the spinner but leaves the list unchanged.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val resultJson = msg.obj as String
        if (msg.what == Config.JIANLI_LIST_CODE) {
            val result = JSONObject(resultJson)
            val code = result.optInt("code")
            databing.refreshLayout.finishRefresh()
            databing.refreshLayout.finishLoadMore()
            databing.refreshLayout.resetNoMoreData()
            if (code == 200) {
                val resultJson = result.optString("data")
                // The data field is parsed as a JSON array of JianliInfo; an empty page marks no
                // more data, so load-more stops until the next reset.
                val list: ArrayList<JianliInfo> = getGson()!!.fromJson(
                    resultJson,
                    object : TypeToken<ArrayList<JianliInfo>>() {}.type
                )
                if (list.size == 0) {
                    databing.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                // Page 1 replaces the adapter contents and toggles the empty view. Later pages
                // only append: for example, page 3 adds its items below those of pages 1 and 2,
                // and the empty view is left as it was.
                if (page == 1) {
                    if (list.size == 0){
                        databing.recyclerList.visibility = View.GONE
                        databing.noData.linearNoData.visibility = View.VISIBLE
                    }else{
                        databing.recyclerList.visibility = View.VISIBLE
                        databing.noData.linearNoData.visibility = View.GONE
                    }
                    adapter!!.updateDataClear(list)
                } else {
                    adapter!!.updateData(list)
                }

            }
        }else if (msg.what == Config.JIANLI_DETAIL_CODE) {
            val result = JSONObject(resultJson)
            val code = result.optInt("code")
            databing.refreshLayout.finishRefresh()
            databing.refreshLayout.finishLoadMore()
            databing.refreshLayout.resetNoMoreData()
            if (code == 200) {
                // The detail reply's data object carries one record in info, which is wrapped in a
                // one-item list so the adapter shows just that record.
                val json = result.optJSONObject("data")!!
                val info = json.optString("info")
                val collectInfo = getGson()!!.fromJson(info,JianliInfo::class.java)
                val list = ArrayList<JianliInfo>()
                list.add(collectInfo)
                if (list.size == 0) {
                    databing.recyclerList.visibility = View.GONE
                    databing.noData.linearNoData.visibility = View.VISIBLE
                } else {
                    databing.recyclerList.visibility = View.VISIBLE
                    databing.noData.linearNoData.visibility = View.GONE
                }
                adapter!!.updateDataClear(list)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = FragmentJianliBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        databing.noData.textNoData.text = "暂无数据"
        // Load-more increments page before fetching; refresh sets page back to 1, so handler
        // replaces the list.
        databing.refreshLayout.setOnLoadMoreListener {
            page++
            getInfo()
        }
        databing.refreshLayout.setOnRefreshListener {
            page = 1
            getInfo()
        }
    }

    private fun initData() {
        setTranslucentForImageView(databing.relativeTop);
    }

    /**
     * Runs on every return to this screen, such as coming back from AddJianliActivity1, so the
     * list is rebuilt and reloaded from page 1.
     */
    override fun onResume() {
        super.onResume()
        initAdapterList()
        page = 1
        getInfo()
    }

    private fun initListener() {
        databing.textAddJianli.setOnClickListener {
            startActivity(Intent(this, AddJianliActivity1::class.java))
        }
        databing.imageBack.setOnClickListener {
            finish()
        }
    }

    private fun getInfo() {
        val jsonObject = JSONObject()
        // The body carries the saved token, the current page and a fixed order of 3; the reply
        // reaches handler tagged JIANLI_LIST_CODE.
        jsonObject.put("token", Share.getToken(this))
        jsonObject.put("page", page)
        jsonObject.put("order", 3)

        HttpUtil.getInstance().postJson(Config.JIANLI_LIST_URL, jsonObject.toString(),
            Config.JIANLI_LIST_CODE, "", handler
        )
        showLoading("")
    }

    private fun initAdapterList() {
        // A new list and adapter are made on each call, discarding rows from earlier pages.
        collectList = ArrayList()
        databing.recyclerList.layoutManager = LinearLayoutManager(this)
        adapter = JianliAdapter(this, collectList, View.OnClickListener { })
        databing.recyclerList.adapter = adapter
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(this@GetJianliActivity, JianliDetailActivity::class.java)
                // Looks up the record at the clicked position in collectList and passes its uid,
                // converted to Int, as the user_id extra.
                intent.putExtra("user_id", collectList[position].uid!!.toInt())
                startActivity(intent)
            }

            override fun onLongClick(position: Int) {
            }
        })
    }
}
