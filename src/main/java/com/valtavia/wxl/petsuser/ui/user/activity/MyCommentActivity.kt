/*
 * Shows the user's comments as a paged list and lets them delete one or open a follow-up comment
 * screen. getInfo posts the token and page, and handler case 1 parses the reply, replacing the
 * adapter's data on page 1 or appending on later pages. postDelete sends one comment id, and
 * handler case 2 removes that row from collectList. Every reply hides the loading indicator shown
 * when its request was sent, and each path sets page before calling getInfo.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.os.Bundle
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiCollectionBinding
import com.valtavia.wxl.petsuser.info.OrderCommentResp
import com.valtavia.wxl.petsuser.ui.user.adapter.MyCommentAdapter
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil

import com.google.gson.reflect.TypeToken

import org.json.JSONObject

/**
 * 我的评价
 */
class MyCommentActivity : ProActivity() {
    /**
     * The page to request; 1 means a fresh load, which replaces the list instead of appending to
     * it.
     */
    var page = 1
    /**
     * The total comment count from the reply's total field, shown in textTypeNum and lowered by
     * one after each successful delete.
     */
    var num =0
    lateinit var databing: UiCollectionBinding
    var adapter: MyCommentAdapter? = null
    /**
     * The same list instance is given to the adapter; the delete path removes rows from it by
     * index and then notifies the adapter.
     */
    var collectList = ArrayList<OrderCommentResp>()
    var position:Int=0
    var comment_id:Int=0
    /**
     * Ids of deletes still awaiting a reply, in send order; replies take the oldest, so quick
     * deletes of ids 7 then 9 remove 7 on the first reply and 9 on the second.
     */
    private val deleteIds = ArrayList<Int>()
    var info_id = 0
    override fun handler(msg: Message) {
        hideLoading()
        val result = msg.obj as String
        when (msg.what) {
            1 -> {
                val json = JSONObject(result)
                val code = json.optInt("code")
                // Both are finished on every list reply, so whichever gesture started the request
                // stops its spinner even when code is not 200.
                databing.refreshLayout.finishRefresh()
                databing.refreshLayout.finishLoadMore()
                if (code == 200) {
                    val data = json.optString("data")
                    num = json.optInt("total")
                    databing.textTypeNum.text = num.toString()
                    // An empty "zhuiping" array is sent as null so it parses as a missing object
                    val d= data.replace("\"zhuiping\":[]","\"zhuiping\":null")
                    val arr: ArrayList<OrderCommentResp> = gson!!.fromJson(
                        d,
                        object : TypeToken<ArrayList<OrderCommentResp?>?>() {}.type)

                    if (page == 1) {
                        adapter!!.updateDataClear(arr)
                        if (arr.size == 0) {
                            databing.noData.textNoData.text = "暂无数据"
                            databing.noData.linearNoData.visibility = View.VISIBLE
                            databing.recyclerList.visibility = View.GONE
                        } else {
                            databing.noData.linearNoData.visibility = View.GONE
                            databing.recyclerList.visibility = View.VISIBLE
                        }
                    } else {
                        adapter!!.updateData(arr)
                    }
                } else if (page == 1) {
                    databing.noData.linearNoData.visibility = View.VISIBLE
                    databing.recyclerList.visibility = View.GONE
                }
            }
            2->{
                // If the queue is empty, the last clicked id is used.
                val deletedId = if (deleteIds.isEmpty()) comment_id else deleteIds.removeAt(0)
                val json=JSONObject(result)
                val code=json.optInt("code")

                if (code==200){
                    // The row is found by the comment id that was queued by the click
                    // listener before postDelete was sent.
                    val index = collectList.indexOfFirst { it.id == deletedId }
                    if (index >= 0) {
                        collectList.removeAt(index)
                        adapter!!.notifyItemRemoved(index)
                        // Rebinds the rows that shifted up; removing index 2 from five rows leaves
                        // four, so rows 2 and 3 are rebound.
                        adapter!!.notifyItemRangeChanged(index, collectList.size - index)
                    }
                    if (collectList.size==0){
                        databing.noData.textNoData.text = "暂无数据"
                        databing.noData.linearNoData.visibility = View.VISIBLE
                        databing.recyclerList.visibility = View.GONE
                    }
                    // This runs on any 200 reply, even when the id was not found in the list.
                    num -= 1
                    databing.textTypeNum.text = num.toString()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiCollectionBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }
    private fun initData() {
        titleBar!!.setTitle("我的评价")
        initAdapter()
        databing.textType.text = " 条评价"
        setTranslucentForImageView(titleBar!!)
    }

    /**
     * Reloads from page 1 each time the screen returns to the foreground, including after the
     * follow-up screen started with request code 8888 closes.
     */
    override fun onResume() {
        super.onResume()
        page = 1
        getInfo()
    }

    private fun initListener() {
        // page is raised before the request, so the reply is appended rather than replacing the
        // list.
        databing.refreshLayout.setOnLoadMoreListener { page++;getInfo() }
        databing.refreshLayout.setOnRefreshListener { page=1;getInfo() }
    }

    private fun initView() {

    }

    private fun getInfo() {
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("page", page)
        HttpUtil.getInstance()
            .postJson(Config.MY_COMMENT_URL, json.toString(), 1, "", handler)
        showLoading("")
    }
    private fun postDelete() {
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("comment_id",comment_id)
        HttpUtil.getInstance()
            .postJson(Config.COMMENT_DELETE_URL, json.toString(), 2, "", handler)
        showLoading("")
    }

    private fun initAdapter() {
        databing.recyclerList.layoutManager = LinearLayoutManager(this)
        adapter = MyCommentAdapter(this, collectList, View.OnClickListener { view ->
            position = (view.tag.toString()).toInt()
            if(view.id==R.id.linear_delete){
                comment_id=collectList[position].id
                // The id is queued before sending so that handler case 2 can match the reply to
                // it.
                deleteIds.add(comment_id)
                postDelete()
            }else if(view.id==R.id.linear_zhui_comment){
                val bundle = Bundle()
                // The whole comment item is passed to the follow-up screen as a Serializable
                // extra.
                bundle.putSerializable("commentItem", collectList[position])
                onIntentForResult(OrderCommentAfterAct::class.java, bundle, 8888)
            }
        })
        databing.recyclerList.adapter = adapter
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
            }
            override fun onLongClick(position: Int) {
            }
        })
    }

}
