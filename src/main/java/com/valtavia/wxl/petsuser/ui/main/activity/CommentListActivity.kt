/*
 * Shows a paged list of comments for the id passed in the launching intent. Refresh resets page to
 * 1 and load-more increments it, each then calling getInfo, whose JSON post answers through
 * handler. handler replaces the adapter rows when page is 1 and appends otherwise, and puts the
 * returned count in the title.
 */
package com.valtavia.wxl.petsuser.ui.main.activity

import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiFeedbackListBinding
import com.valtavia.wxl.petsuser.info.CommentInfo
import com.valtavia.wxl.petsuser.ui.main.adapter.CommentAdapter
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

class CommentListActivity : ProActivity() {

    lateinit var databing: UiFeedbackListBinding
    /**
     * Item id from the intent extra "id"; 0 if the extra is missing.
     */
    var id  = 0;
    /**
     * Page number sent with each request; 1 means the reply replaces the list, higher values
     * append to it.
     */
    var page = 1
    var collectList = ArrayList<CommentInfo>()

    var adapter: CommentAdapter? = null

    override fun onCreate(saveInstance: Bundle?) {
        super.onCreate(saveInstance)
        databing = UiFeedbackListBinding.inflate(layoutInflater)

        // Content must be set before initData, which reaches into the bound views and the title
        // bar.
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        setTranslucentForImageView(getTitleBar()!!)
        databing.refreshLayout.setBackgroundColor(resources.getColor(R.color.app_bg))
        id = intent.getIntExtra("id",0)
        // The adapter is created before the first getInfo so the adapter!! calls in handler have a
        // target.
        initAdapterList()
        getInfo()

        databing.linearNoData.textNoData.text = "暂无评价"
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initView() {
    }

    private fun initListener() {
        databing.refreshLayout.setOnLoadMoreListener {
            page += 1
            getInfo()
        }
        databing.refreshLayout.setOnRefreshListener {
            page = 1
            getInfo()
        }
    }

    private fun getInfo() {
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("id", id)
        json.put("page", page)
        // The 1 is the message what that handler matches on; the response string arrives as
        // msg.obj.
        HttpUtil.getInstance().postJson(Config.COMMENT_LIST_URL, json.toString(), 1, "", handler)
        showLoading("")
    }

    override fun handler(msg: Message) {
        hideLoading()

        val string = msg.obj as String
        when (msg.what) {
            1 -> {

                val root = JSONObject(string)
                val code = root.optInt("code")

                // Indicators stop and the no-more state is cleared for every reply with what 1,
                // even when code is not 200, in which case the list is left unchanged.
                databing.refreshLayout.finishRefresh()
                databing.refreshLayout.finishLoadMore()
                databing.refreshLayout.resetNoMoreData()

                when (code) {
                    200 -> {
                        val data = root.optString("data")
                        val count = root.optString("post")
                        var list: ArrayList<CommentInfo> = gson!!.fromJson(data, CommentInfoListType().type) as ArrayList<CommentInfo>

                        getTitleBar()!!.setTitle("全部评价（${count}）")

                        // An empty page flags no more data; because resetNoMoreData runs first on
                        // every reply, the flag only lasts until the next response.
                        if (list.size == 0) {
                            databing.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        // Only page 1 decides the empty-state view, so an empty page 2 keeps the
                        // existing rows visible.
                        if (page == 1) {
                            if(list.size == 0){
                                databing.recyclerview.visibility = View.GONE
                                databing.linearNoData.linearNoData.visibility = View.VISIBLE
                            }else{
                                databing.recyclerview.visibility = View.VISIBLE
                                databing.linearNoData.linearNoData.visibility = View.GONE
                            }
                            adapter!!.updateDataClear(list)

                        } else {
                            adapter!!.updateData(list)

                        }
                    }
                }
            }
        }
    }

    private fun initAdapterList() {
        collectList = ArrayList()
        databing.recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = CommentAdapter(this, collectList)
        databing.recyclerview.adapter = adapter
    }

}
