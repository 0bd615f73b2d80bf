/*
 * Shows a paged list of browse records for the product id passed in the intent, using
 * pull-to-refresh and load-more. onCreate inflates the binding and sets up the title bar and
 * adapter, then sends the first request and registers the listeners. getInfo posts the current
 * page and shows a loading indicator. The reply comes back through handler with what equal to 1,
 * which stops the refresh animations and parses the data array. It then either starts the list
 * afresh or adds to it. The shared page field sets both what is requested and how the reply is
 * applied.
 */
package com.valtavia.wxl.petsuser.shop.goods.activity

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
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.shop.goods.adapter.ShopBrowseAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

class BrowseListActivity : ProActivity() {

    lateinit var databing: UiFeedbackListBinding

    /**
     * Reset to 1 on refresh and raised on load more; handler reads it again to choose between
     * updateDataClear and updateData.
     */
    var page:Int = 1

    var collectList = ArrayList<MessageInfo>()

    var adapter: ShopBrowseAdapter? = null
    /**
     * Read from the "id" intent extra, or 0 when the extra is absent.
     */
    var id = 0
    /**
     * Hides loading for every message, but only what == 1 is parsed; a code other than 200 leaves
     * the list as it was.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val value = msg.obj as String
        if (msg.what == 1) {
            val json = JSONObject(value)
            val code = json.optInt("code")
            databing.refreshLayout.finishRefresh()
            databing.refreshLayout.finishLoadMore()
            // Clears the no-more state on every reply, so a non-empty page turns load-more back
            // on; an empty page sets it again below.
            databing.refreshLayout.resetNoMoreData()

            if (code == 200) {
                val data = json.optString("data")

                var list =
                    gson!!.fromJson<ArrayList<MessageInfo>>(data, object : TypeToken<ArrayList<MessageInfo>>() {}.type)
                // An empty page, for example page 3 returning [], ends load-more.
                if(list.size==0){
                    databing.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                // Only the first page decides between showing the list and the "no records" view.
                if (page == 1) {
                    if(list.size==0){
                        databing.recyclerview.visibility=View.GONE
                        databing.linearNoData.linearNoData.visibility=View.VISIBLE
                    }else{
                        databing.recyclerview.visibility=View.VISIBLE
                        databing.linearNoData.linearNoData.visibility=View.GONE
                    }
                    adapter!!.updateDataClear(list)
                } else {
                    adapter!!.updateData(list)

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
        initData()
        initListener()



    }

    private fun initData() {

        setTranslucentForImageView(getTitleBar()!!)
        getTitleBar()!!.setTitle("浏览记录")
        databing.refreshLayout.setBackgroundColor(resources.getColor(R.color.app_bg))
        databing.recyclerview.setBackgroundColor(resources.getColor(R.color.white))
        id = intent.getIntExtra("id",0)
        // The adapter must exist before getInfo runs, since handler calls adapter!!.
        initAdapterList()
        getInfo()
        databing.linearNoData.textNoData.setText("暂无记录")
    }

    override fun onResume() {
        super.onResume()

    }

    private fun initListener() {
        databing.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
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

    private fun getInfo() {
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("product_id",id)
        json.put("page",page)
        json.put("num",20)
        // Tag 1 matches the msg.what check in handler; each page asks for 20 items.
        HttpUtil.getInstance().postJson(Config.BROWSE_LIST_URL, json.toString(),1,"",handler)

        showLoading("")
    }

    private fun initAdapterList() {
        collectList = ArrayList<MessageInfo>()
        databing.recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = ShopBrowseAdapter(this, collectList)
        databing.recyclerview.adapter = adapter

    }

    private fun initView() {


    }

}
