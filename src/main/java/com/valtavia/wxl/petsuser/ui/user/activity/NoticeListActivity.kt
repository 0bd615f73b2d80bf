/*
 * Shows a paged list of notices of one type. onCreate inflates the binding, and initData then
 * stores the "type" extra, builds the adapter over collectList and requests page 1.
 * Pull-to-refresh resets page to 1, and load-more increments it; both call getInfo, which posts
 * the token, type and page. handler stops the refresh and load-more indicators. It then replaces
 * the adapter's rows for page 1, toggling the empty view, or appends them for later pages. Tapping
 * a row opens NoticeDetailActivity with that row's id.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiJiaoListBinding
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.ui.user.adapter.NoticeListAdapter
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

class NoticeListActivity : ProActivity() {
    private var adapter: NoticeListAdapter? = null
    lateinit var databing: UiJiaoListBinding
    var screen_type = 0
    var page = 1
    /**
     * The click listener reads this list by position, so it must hold the same rows, in the same
     * order, as the adapter displays.
     */
    var collectList =  ArrayList<MessageInfo>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiJiaoListBinding.inflate(layoutInflater)
        val view = databing.root
        setContentView(view)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    @SuppressLint("WrongConstant")
    private fun initData() {
        titleBar!!.setTitle("新闻公告")
        setTranslucentForImageView(titleBar!!)
        screen_type = intent.getIntExtra("type", 0)
        initAdapter()
        getInfo()
    }

    @SuppressLint("WrongConstant")
    override fun onResume() {
        super.onResume()
    }

    private fun initListener() {
        // page is raised before the request, so the first load-more asks for page 2; handler then
        // appends instead of replacing.
        databing.refreshLayout.setOnLoadMoreListener { page++
            getInfo()
        }
        // Resetting page to 1 sends the reply into the replace branch of handler, which drops the
        // old rows.
        databing.refreshLayout.setOnRefreshListener { page = 1
            getInfo() }
    }

    private fun getInfo() {
        val `object` = JSONObject()
        `object`.put("token", Share.getToken(this))
        `object`.put("type", screen_type)
        `object`.put("page", page)
        HttpUtil.getInstance().postJson(Config.NOTICE_LIST_URL, `object`.toString(), 1, "", handler)
        showLoading("")
    }

    private fun initView() {}
    fun getAdapter(): NoticeListAdapter? {
        return adapter
    }

    fun setAdapter(adapter: NoticeListAdapter?) {
        this.adapter = adapter
    }

    private fun initAdapter() {
        databing.recyclerView.setLayoutManager(LinearLayoutManager(this))
        adapter = NoticeListAdapter(this, collectList)
        databing.recyclerView.setAdapter(adapter)
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(this@NoticeListActivity, NoticeDetailActivity::class.java)
                val info = collectList[position]
                intent.putExtra("id",info.id)
                // An empty type tells NoticeDetailActivity to hide the desc text.
                intent.putExtra("type","")
                startActivity(intent)
            }

            override fun onLongClick(position: Int) {}
        })
    }

    override fun handler(msg: Message) {
        hideLoading()
        val s = msg.obj as String
        if (msg.what == 1) {
            val `object` = JSONObject(s)
            val code = `object`.optInt("code")
            // Both indicators are finished on every what-1 reply, whatever the code, so a failed
            // request still stops the spinner.
            databing . refreshLayout.finishRefresh()
            databing.refreshLayout.finishLoadMore()
            if (code == 200) {
                val data = `object`.optString("data")
                // The TypeToken keeps the generic type, so Gson builds MessageInfo elements and
                // not maps; the cast below relies on this.
                val o1 = gson!!.fromJson<Any>(data, object : TypeToken<ArrayList<MessageInfo?>?>() {}.type)
                val list = o1 as ArrayList<MessageInfo>
                // For example, a refresh returning 3 rows replaces the list with those 3. An empty
                // page 1 shows the "暂无数据" view and hides the list.
                if (page == 1) {
                    adapter!!.updateDataClear(list)
                    if (list.size == 0) {
                        databing.linearNoData.textNoData.text = "暂无数据"
                        databing.linearNoData.linearNoData.visibility = View.VISIBLE
                        databing.recyclerView.visibility = View.GONE
                    } else {
                        databing.linearNoData.linearNoData.visibility = View.GONE
                        databing.recyclerView.visibility = View.VISIBLE
                    }
                } else {
                    // Later pages only append; an empty later page leaves the rows already shown
                    // unchanged.
                    adapter!!.updateData(list)
                }
            } else if (page == 1) {
                // A non-200 reply to page 1 hides the list and shows the no-data view; on later
                // pages the rows shown stay.
                databing.linearNoData.linearNoData.visibility = View.VISIBLE
                databing.recyclerView.visibility = View.GONE
            }
        }
    }
}
