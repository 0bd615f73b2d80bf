/*
 * Shows a paged list of footprint entries, grouped by the adapter, which is loaded and deleted
 * through JSON POST requests whose replies come back to handler with a request code. Reading the
 * info property sends a list request for the current page: replies with what 1 fill or extend the
 * adapter, and replies with what 2 confirm a delete. The adapter click listener sets id, position
 * and position1 just before calling postDelete, and the delete reply reads whatever values they
 * hold when it arrives. Refresh resets page to 1, load-more increments it, and the reply handler
 * uses page 1 to choose between replacing and appending.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.os.Bundle
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiFeedbackListBinding
import com.valtavia.wxl.petsuser.info.FootprintInfo
import com.valtavia.wxl.petsuser.ui.user.adapter.FootprintAdapter
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONObject

class FootprintActivity : ProActivity() {
    var adapter: FootprintAdapter? = null
    lateinit var databing: UiFeedbackListBinding
    var id = 0
    var position = 0
    var position1 = 0
    var page = 1
    /**
     * Handed to the adapter when it is built; the click listener and the delete reply both index
     * it by group and child position.
     */
    var collectList = ArrayList<FootprintInfo>()
    /**
     * Every reply hides the loading indicator first, and both branches parse msg.obj as a JSON
     * string.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val jsonString = msg.obj as String
        when (msg.what) {
            1 -> {
                val jsonObject = JSONObject(jsonString)
                val code = jsonObject.optInt("code")
                // Both the refresh and load-more indicators are stopped whatever the code is, so a
                // failed request does not leave either one running.
                databing.refreshLayout.finishRefresh()
                databing.refreshLayout.finishLoadMore()
                if (code == 200) {
                    val pois = jsonObject.optString("data")
                    val list: ArrayList<FootprintInfo> = gson!!.fromJson(pois, object : TypeToken<ArrayList<FootprintInfo>>() {}.type)
                    // Page 1 replaces the content and later pages append. For example, a
                    // pull-to-refresh sets page to 1 and takes updateDataClear, while a load-more
                    // from page 1 to 2 takes updateData.
                    if (page == 1) {
                        adapter!!.updateDataClear(list)
                        if (list.size == 0) {
                            databing.linearNoData.textNoData.text = "暂无数据"
                            databing.linearNoData.linearNoData.visibility = View.VISIBLE
                            databing.recyclerview.visibility = View.GONE
                        } else {
                            databing.linearNoData.linearNoData.visibility = View.GONE
                            databing.recyclerview.visibility = View.VISIBLE
                        }
                    } else {
                        adapter!!.updateData(list)
                    }
                } else if (page == 1) {
                    // When the first page fails, the empty view is shown without setting its text,
                    // so it keeps the text it already had.
                    databing.linearNoData.linearNoData.visibility = View.VISIBLE
                    databing.recyclerview.visibility = View.GONE
                }
            }
            2 -> {
                val jsonObject = JSONObject(jsonString)
                var code = jsonObject.optInt("code")
                if (code == 200) {
                    // A zero id marks a whole-group delete (set by the linear_clear click), so the
                    // list is reloaded from page 1; a non-zero id is a single child entry, removed
                    // locally without refetching.
                    if (id == 0) {
                        page = 1
                        info
                    } else {
                        // This removes child position1 from group position and redraws only that
                        // group row. For example, a close tag of "2,0" removes the first child of
                        // the third group.
                        collectList[position].list.removeAt(position1)
                        adapter!!.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiFeedbackListBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        // initData builds the adapter before it first reads info, so the adapter already exists
        // when the first list reply arrives.
        initData()
        initListener()
    }

    private fun initData() {
        databing.linearNoData.imageNoData.setImageResource(R.drawable.no_data1)
        titleBar!!.setTitle("我的足迹")
        setTranslucentForImageView(titleBar!!)
        initAdapter()
        info
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initListener() {
        // page is incremented before info is read, so the request carries the next page number.
        databing.refreshLayout.setOnLoadMoreListener { page++;info }
        databing.refreshLayout.setOnRefreshListener { page = 1;info }
    }

    /**
     * Reading this getter posts a list request with request code 1, so a bare "info" statement
     * triggers a load.
     */
    private val info: Unit
        private get() {
            val jsonObject = JSONObject()
            jsonObject.put("token", Share.getToken(this))
            jsonObject.put("page", page)
            HttpUtil.getInstance().postJson(Config.FOOT_LIST_URL, jsonObject.toString(), 1, "", handler)
            showLoading("")
        }

    private fun postDelete() {
        val jsonObject = JSONObject()
        jsonObject.put("token", Share.getToken(this))
        jsonObject.put("id", id)
        // The delete request uses request code 2, so its reply is handled by the second branch of
        // handler.
        HttpUtil.getInstance().postJson(Config.FOOT_DELETE_URL, jsonObject.toString(), 2, "", handler)
        showLoading("")
    }

    private fun initAdapter() {
        databing.recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = FootprintAdapter(this, collectList, View.OnClickListener { v ->
            if (v.id == R.id.linear_clear) {
                position = v.tag.toString().toInt()
                // The linear_clear (clear all) sends id 0 to the delete endpoint; the reply handler uses
                // that zero to choose a full reload.
                id = 0
                postDelete()
            } else if (v.id == R.id.image_close) {
                // Tag holds "groupPosition,childPosition"
                val str = v.tag.toString()
                val split = str.split(",")
                position = split[0].toInt()
                position1 = split[1].toInt()
                // The entry id is taken from the same group and child indexes that the delete
                // reply later removes.
                id = collectList[position].list[position1].id
                postDelete()
            }
        })
        databing.recyclerview.adapter = adapter
        // Registers no-op callbacks for item clicks and long clicks.
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {}
            override fun onLongClick(position: Int) {}
        })
    }

    private fun initView() {}
}
