/*
 * Shows a paged message list and opens a detail screen for the tapped message. onCreate inflates
 * the binding, sets the title, builds the adapter and requests page 1. Pull-to-refresh resets page
 * to 1 and load-more increments it, and both then call getInfo again. getInfo posts the request
 * tagged with what code 1, and handler parses the reply, stops both spinners and either replaces
 * or appends the adapter rows depending on page.
 */
package com.valtavia.wxl.petsuser.shop.message.activity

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
import com.valtavia.wxl.petsuser.shop.main.activity.ShopOrderDetailActivity
import com.valtavia.wxl.petsuser.shop.order.activity.ShopAfterDetailActivity
import com.valtavia.wxl.petsuser.shop.user.activity.ShopRenDetailActivity
import com.valtavia.wxl.petsuser.ui.user.activity.PlatFormDetailActivity
import com.valtavia.wxl.petsuser.ui.user.adapter.JiaoListAdapter
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

class ShopJiaoListActivity : ProActivity() {
    lateinit var databing : UiJiaoListBinding

    /**
     * Only replies tagged what == 1 are parsed, but hideLoading runs for every message, and
     * msg.obj must be a String or the cast throws.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val result = msg.obj as String
        if (msg.what == 1) {
            val json = JSONObject(result)
            val code = json.optInt("code")
            // Both spinners stop before the code check, so a failed reply also ends the refresh or
            // load-more animation.
            databing.refreshLayout.finishRefresh()
            databing.refreshLayout.finishLoadMore()
            if (code == 200) {
                val data = json.optString("data")
                val orderList: ArrayList<MessageInfo> =
                    getGson()!!.fromJson(
                        data,
                        object : TypeToken<ArrayList<MessageInfo>>() {}.type
                    )
                // Page 1 means a first load or a refresh, so rows are replaced. For example, after
                // two load-mores page is 3 and the reply is appended.
                if (page == 1) {
                    adapter!!.updateDataClear(orderList)
                    // An empty first page swaps the list for the no-data panel with its text set
                    // here.
                    if (orderList.size == 0) {
                        databing.linearNoData.textNoData.text = "暂无数据"
                        databing.linearNoData.linearNoData.visibility = View.VISIBLE
                        databing.recyclerView.visibility = View.GONE
                    } else {
                        databing.linearNoData.linearNoData.visibility = View.GONE
                        databing.recyclerView.visibility = View.VISIBLE
                    }
                } else {
                    adapter!!.updateData(orderList)
                }
            } else if (page == 1) {
                // A non-200 reply to page 1 hides the list but keeps whatever no-data text is already set;
                // on later pages the rows already shown stay visible.
                databing.linearNoData.linearNoData.visibility = View.VISIBLE
                databing.recyclerView.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiJiaoListBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        titleBar!!.setTitle("交易物流")
        setTranslucentForImageView(titleBar!!)
        initAdapter()
        getInfo()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initListener() {
        databing.refreshLayout.setOnLoadMoreListener {
            // The page number advances before the request and a failed reply does not roll it
            // back, so the next load-more asks for the page after it.
            page++
            getInfo()
        }
        databing.refreshLayout.setOnRefreshListener {
            page = 1
            getInfo()
        }
    }

    /**
     * Page number sent with each request, starting at 1 and read by handler to choose between
     * replacing and appending rows.
     */
    var page = 1
    private fun getInfo() {
        val obj = JSONObject()
        obj.put("token", Share.getToken(this))
        obj.put("page", page)
        // The request always carries type 1 and screen_type 2 along with the token and the page.
        obj.put("type", 1)
        obj.put("screen_type",2)
        HttpUtil.getInstance()
            .postJson(Config.MESSAGE_LIST_URL, obj.toString(), 1, "", handler)
        // The loading indicator shown here is hidden again when handler receives the reply.
        showLoading("")
    }

    var adapter: JiaoListAdapter? = null
    var collectList = ArrayList<MessageInfo>()
    private fun initAdapter() {
        databing.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = JiaoListAdapter(this, collectList)
        databing.recyclerView.adapter = adapter
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                // Open the detail screen that matches the message type
                if (collectList[position].type!=null&&collectList[position].type==1){
                    val intent = Intent(this@ShopJiaoListActivity, ShopOrderDetailActivity::class.java)
                    intent.putExtra("order_id",collectList[position].info_id)
                    startActivity(intent)
                }else if (collectList[position].type!=null&&collectList[position].type==0){
                    val intent = Intent(this@ShopJiaoListActivity, ShopRenDetailActivity::class.java)
                    startActivity(intent)
                }else if (collectList[position].type!=null&&collectList[position].type==3) {
                    val intent =
                        Intent(this@ShopJiaoListActivity, PlatFormDetailActivity::class.java)
                    intent.putExtra("after_id", collectList[position].info_id)
                    intent.putExtra("type", 2)
                    startActivity(intent)
                }else{
                    val intent = Intent(this@ShopJiaoListActivity, ShopAfterDetailActivity::class.java)
                    intent.putExtra("after_id",collectList[position].info_id)
                    intent.putExtra("specs_id",0)
                    startActivity(intent)
                }
            }

            // Long presses are ignored.
            override fun onLongClick(position: Int) {
            }
        })
    }

    private fun initView() {

    }
}
