/*
 * Shows the user's saved job postings as a paged list and lets them open a posting or remove it
 * from the saved list. Each onResume rebuilds the adapter and reloads page 1. Pull-to-refresh
 * resets page to 1 and load-more increments it, and both call getInfo. Replies come back through
 * handler, keyed by msg.what: USER_COLLECTION_CODE replaces or appends rows, and 66 confirms a
 * removal and triggers a reload. The page field is read again when a reply arrives, so it must be
 * set before each getInfo call.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.content.Intent
import android.os.Message
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener

import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.JianliInfo
import com.valtavia.wxl.petsuser.info.ZhaopinInfo
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.CollectionJobAdapter
import com.wt.weiutils.utils.HttpUtil
import kotlinx.android.synthetic.main.ui_collection_job.*
import kotlinx.android.synthetic.main.ui_no_data.*

import org.json.JSONObject

/**
 * 收藏职位
 */
class CollectionJobActivity : ProActivity1() {

    var adapter: CollectionJobAdapter? = null
    /**
     * Id of the row whose removal was last requested, set from the tapped item just before
     * cancelCollection sends it.
     */
    var info_id = 0

    var position = 0

    /**
     * Page number sent with each list request, starting at 1. handler checks it to decide whether
     * to replace or append rows.
     */
    var page=1

    var collectList = ArrayList<JianliInfo>()

    override fun setContentView(): Int {
        return R.layout.ui_collection_job
    }

    override fun initView() {

    }

    override fun initData() {
        setStatusBar(R.color.white)
        titleBar!!.setTitle("收藏的职位")
        text_no_data.setText("暂无数据")
    }

    override fun onResume() {
        super.onResume()
        // The adapter is rebuilt before the request goes out, so handler can use adapter!! when
        // the reply arrives.
        initAdapterList()
        page=1
        getInfo()
    }

    override fun initListener() {
        //刷新加载更多
        refreshLayout.setOnLoadMoreListener {
            // For example, with page 1 on screen this asks for page 2, and handler appends that
            // result to the list.
            page++
            getInfo()
        }
        refreshLayout.setOnRefreshListener {
            page=1
            getInfo()
        }
    }

    private fun getInfo() {
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("type", 5)
        json.put("page", page)
        json.put("lon", Apps.lon)
        json.put("lat", Apps.lat)
        HttpUtil.getInstance()
            .postJson(
                Config.USER_COLLECTION_URL,
                json.toString(),
                Config.USER_COLLECTION_CODE,
                "",
                handler
            )
        // The loading indicator is closed by hideLoading, which runs at the top of handler for
        // every reply.
        showLoading("")
    }

    //取消收藏
    private fun cancelCollection() {
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("type", 3)
        json.put("info_id", info_id)
        HttpUtil.getInstance()
            .postJson(Config.SHOP_COLLECT_URL, json.toString(), 66, "", handler)
        showLoading("")
    }

    override fun handler(msg: Message) {
        hideLoading()
        // Every reply handled here is assumed to carry its body as a String.
        var obj = msg.obj as String
        if (msg.what == Config.USER_COLLECTION_CODE) {
            val obj1 = JSONObject(obj)
            val code = obj1.optInt("code")
            // Refresh and load-more are finished before the code check, so the spinners stop even
            // when the request fails.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            refreshLayout.resetNoMoreData()
            if (code == 200) {
                val data = obj1.optJSONObject("data")
                val list = data.optString("list")
                // Only the exact empty-string form is rewritten; a welfare value that is already
                // an array passes through unchanged.
                obj =
                    list.replace("\"welfare\":\"\"", "\"welfare\":[]")//修改json字段，让gosn解析不报错
                val itemList = gson!!.fromJson<ArrayList<ZhaopinInfo>>(
                    obj,
                    object : TypeToken<ArrayList<ZhaopinInfo>>() {}.type
                )
                // On page 1 an empty result switches to the no-data view and a non-empty one
                // replaces the rows. Later pages only append, so an empty later page changes
                // nothing on screen.
                if (page == 1) {
                    if (itemList.size == 0) {
                        recyclerList.visibility = View.GONE
                        linear_no_data.visibility = View.VISIBLE
                    } else {
                        recyclerList.visibility = View.VISIBLE
                        linear_no_data.visibility = View.GONE
                        adapter!!.setData(itemList)
                    }
                } else {
                    adapter!!.addMoreData(itemList)
                }
            }
        } else if (msg.what == 66) {
            val obj1 = JSONObject(obj)
            val code = obj1.optInt("code")
            // After a successful removal the list reloads from page 1 so the removed posting
            // disappears. On failure the list stays as it was.
            if (code == 200) {
                page=1
                getInfo()
            }
        }
    }

    private fun initAdapterList() {
        collectList = ArrayList()
        recyclerList.setLayoutManager(
            androidx.recyclerview.widget.LinearLayoutManager(this)
        )
        adapter = CollectionJobAdapter(recyclerList)
        recyclerList.setAdapter(adapter)
        adapter!!.setOnItemChildClickListener(object : BGAOnItemChildClickListener {
            override fun onItemChildClick(parent: ViewGroup, childView: View, position: Int) {
                // position is the tapped row's index in the adapter's current data.
                val item = adapter!!.data.get(position)
                // Tapping the row opens the detail screen with the job id. Tapping the delete area
                // stores that id and sends the removal.
                if (childView.id === R.id.itemLayout) {
                    val intent =
                        Intent(this@CollectionJobActivity, ZhaopinDetailActivity1::class.java)
                    intent.putExtra("id", item.id)
                    startActivity(intent)
                } else if (childView.id === R.id.del_layout) {
                    info_id = item.id
                    cancelCollection()
                }
            }

        })
    }

}
