/*
 * Shows the user's orders in a list that can be filtered by tab, searched and paged, and runs
 * order and after-sale actions against the server. Each request posts JSON holding the stored
 * token through HttpUtil with a code (1 list, 2 status change, 3 cancel, 4 delete, 5 return
 * shipment, 55 courier list), and handler switches on that code when the reply arrives. Shared
 * fields carry state between calls: status, page and keywords shape each list request, while
 * order_id, order_status, positionList, after_id and the k_ fields must be set before the matching
 * post method runs, because the reply edits orderList at positionList. A one-second TimingThread
 * counts down refund times on qualifying after-sale rows.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.valtavia.library.utils.thread.TimingThread
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiOrderBinding
import com.valtavia.wxl.petsuser.info.KdBean
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.info.OrderInfo
import com.valtavia.wxl.petsuser.ui.user.adapter.OrderAdapter
import com.valtavia.wxl.petsuser.ui.user.adapter.OrderTypeAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

/**
 * Implementing the TimingThread listener is what lets timingThread call onLoading on every tick.
 */
class OrderActivity : ProActivity(), TimingThread.ITimingThreadListener {

    lateinit var databing: UiOrderBinding
    val type = 1
    var page = 1
    /**
     * Status filter sent with every list request: tabs 0 to 4 send their own index and the last
     * tab sends 9.
     */
    var status :Int = 0
    var after_status = 0
    var after_id = 0
    var keywords = ""
    var orderList = ArrayList<OrderInfo>()
    private var adapterOrder: OrderAdapter? = null
    lateinit var info1 :KdBean
    /**
     * Reading the lateinit info1 before the courier reply succeeds would throw
     * UninitializedPropertyAccessException, so callers check this first.
     */
    fun isKdLoaded(): Boolean = ::info1.isInitialized

    private var timingThread: TimingThread? = null

    /**
     * order_id and order_status feed postSetStatus, and the code 2 reply reads order_status again
     * to decide how to update the row.
     */
    var order_id = 0
    var order_status = 0
    /**
     * positionList is the orderList index that every action reply removes or edits; position is
     * the tab index taken from the intent.
     */
    var positionList: Int = 0
    var position = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiOrderBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
        databing.linearNoData.imageNoData.setImageResource(R.drawable.no_data1)
    }
    /**
     * Every reply hides the loading indicator first, whatever its code, so the spinner shown by
     * the matching post method always ends here.
     */
    override fun handler(msg: Message) {
        hideLoading()
        var str = msg.obj as String
        when (msg.what) {
            55->{
                var jb = JSONObject(str)
                var code = jb.optInt("code")
                if (code == 200) {
                    val dataStr = jb.optString("data")
                    // info1 is only set when this response succeeds; until then the return
                    // shipping dialog opens without a courier list.
                    info1 = gson!!.fromJson(dataStr, KdBean::class.java)
                }
            }
            1 -> {
                var jb = JSONObject(str)
                var code = jb.optInt("code")
                // Both refresh and load-more are finished before the code check, so the spinner
                // stops even when the server reports an error.
                databing.refreshLayout.finishRefresh()
                databing.refreshLayout.finishLoadMore()
                if (code == 200) {
                    val dataJb = jb.optJSONObject("data")!!
                    // Gson cannot map an empty string onto an object field, so "after_info":"" is
                    // turned into "after_info":null before parsing, and rows without an after-sale
                    // record get a null after_info.
                    val str1 = dataJb.optString("list").replace("\"after_info\":\"\"", "\"after_info\":null")
                    val mType = object : TypeToken<ArrayList<OrderInfo>>(){}.type
                    var list = gson!!.fromJson<Any>(str1, mType) as ArrayList<OrderInfo>
                    // Page 1 replaces the adapter contents and toggles the empty-state view, while
                    // later pages only append; an empty later page changes nothing visible.
                    if (page == 1) {
                        adapterOrder!!.updateDataClear(list)
                        databing.linearNoData.textNoData.setText("暂无数据")
                        if (list.size == 0) {
                            databing.recyclerOrder.visibility = View.GONE
                            databing.linearNoData.linearNoData.visibility = View.VISIBLE
                        } else {
                            databing.recyclerOrder.visibility = View.VISIBLE
                            databing.linearNoData.linearNoData.visibility = View.GONE
                        }
                    } else {
                        adapterOrder!!.updateData(list)
                    }
                    // The countdown thread starts only if some row is an after-sale order (status
                    // 9) whose after_info has status 2 and after_type 1, which are the same rows
                    // onLoading decrements.
                    var selectConfirm = false
                    for (i in orderList){
                        if (i.status == 9 && i.after_info != null
                            && i.after_info.status == 2 && i.after_info.after_type == 1){
                            selectConfirm = true
                            break;
                        }
                    }
                    if (selectConfirm){
                        startThread()
                    }
                }
            }
            2 -> {
                var jb = JSONObject(str)
                var code = jb.optInt("code")
                if (code == 200){
                    // A row is removed when its new status no longer fits the current tab: moving
                    // to 8 on tab status 1, or to 4 on tab status 3, drops it. On any other tab
                    // the row keeps its place and only its status changes. Status 10 always
                    // removes it.
                    if (order_status == 8) {
                        if (status == 1) {
                            orderList.removeAt(positionList)
                            // After a removal, the row that slid into positionList is rebound as
                            // well.
                            adapterOrder!!.notifyItemRemoved(positionList)
                            adapterOrder!!.notifyItemChanged(positionList)
                        } else {
                            var orderInfo = orderList.get(positionList)
                            orderInfo.status = 8
                            adapterOrder!!.notifyItemChanged(positionList, "notify")
                        }
                    }else if (order_status == 10){
                        orderList.removeAt(positionList)
                        adapterOrder!!.notifyItemRemoved(positionList)
                        adapterOrder!!.notifyItemChanged(positionList)
                    }else if (order_status == 4){
                        // Example: confirming receipt (order_status 4) on tab 3 removes the row,
                        // but on tab 0 the row stays and is redrawn with status 4.
                        if (status == 3){
                            orderList.removeAt(positionList)
                            adapterOrder!!.notifyItemRemoved(positionList)
                            adapterOrder!!.notifyItemChanged(positionList)
                        }else{
                            var orderInfo = orderList.get(positionList)
                            orderInfo.status = 4
                            adapterOrder!!.notifyItemChanged(positionList, "notify")
                        }
                    }
                }
            }
            3 -> {
                var jb = JSONObject(str)
                var code = jb.optInt("code")
                if (code == 200) {
                    orderList.removeAt(positionList)
                    adapterOrder!!.notifyItemRemoved(positionList)
                    adapterOrder!!.notifyItemChanged(positionList)
                }
            }
            4 -> {
                var jb = JSONObject(str)
                var code = jb.optInt("code")
                if (code == 200) {
                    orderList.removeAt(positionList)
                    adapterOrder!!.notifyItemRemoved(positionList)
                    adapterOrder!!.notifyItemChanged(positionList)
                }
            }
            5 -> {
                var jb = JSONObject(str)
                var code = jb.optInt("code")
                if (code == 200) {
                    val orderInfo = orderList.get(positionList)
                    // After the return shipment is posted, the local after-sale status becomes 5
                    // and only that row is redrawn with the "notify" payload, without reloading
                    // the list.
                    orderInfo.after_info.status = 5
                    adapterOrder!!.notifyItemChanged(positionList, "notify")
                }
            }

        }
    }

    private fun initView() {
        // The tab index defaults to 0 when the intent carries none.
        position = intent.getIntExtra("position", 0)
        var l = ArrayList<MessageInfo>()
        var status = arrayListOf<String>("全部", "待付款", "待发货", "待收货", "待评价", "售后")
        for (i in status.indices) {
            var info = MessageInfo()
            info.status = 0
            info.type = i
            if (i == position) {
                info.status = 1
                // The last tab stands for after-sale orders and uses type 9 instead of its index.
                // For example, position 5 sets status to 9, while position 2 sets status 2.
                if (i == status.size - 1) {
                    info.type = 9
                    this.status = 9
                } else {
                    this.status = i
                }
            } else {
                if (i == status.size - 1) {
                    info.type = 9
                }
            }
            info.title = status.get(i)
            l.add(info)
        }
        getBase()
        initTabLayout(l)
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched here rather than in onCreate, so returning from a detail screen
        // reloads page 1 and rebuilds the adapter over orderList.
        page = 1
        getList()
        initRecyclerView()
    }

    private fun initData() {
        setTranslucentForImageView(databing.relativeTop)
        initRecyclerView()
    }
    /**
     * 获取订单列表
     */
    private fun getList() {
        var jb = JSONObject()
        jb.put("token", Share.getToken(this))
        jb.put("status", status)
        jb.put("page", page)
        jb.put("keywords", keywords)
        // The code 1 passed here is the value handler matches to process the list reply.
        HttpUtil.getInstance().postJson(com.valtavia.wxl.petsuser.base.Config.ORDER_LIST_URL, jb.toString(), 1, "", handler)
        showLoading("")
    }


    fun postSetStatus() {
        var jb = JSONObject()
        jb.put("token", Share.getToken(this))
        jb.put("status", order_status)
        jb.put("order_id", order_id)
        HttpUtil.getInstance()
            .postJson(com.valtavia.wxl.petsuser.base.Config.ORDER_STATUS_URL, jb.toString(), 2, "", handler)
        showLoading("")
    }
    private fun initListener() {
        databing.imageBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }

        })
        databing.refreshLayout.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                page = 1
                getList()
            }

        })
        databing.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                // The page is incremented before the request, and the code 1 reply appends that
                // page.
                page++
                getList()
            }

        })
        databing.editSearchKeyword.addTextChangedListener(SearchTextWatcher())
        databing.textSearch.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // The keyword is read only when the search button is tapped; typing alone does not
                // filter.
                keywords = databing.editSearchKeyword.text.toString()
                page = 1
                getList()
            }

        })
    }

    /**
     * 初始化分类列表
     */
    private fun initTabLayout(list: ArrayList<MessageInfo>) {
        databing.recyclerType.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        var adapter = OrderTypeAdapter(this, list)
        databing.recyclerType.adapter = adapter
        adapter.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                // Exactly one tab is marked selected (status 1). The tab's type, not its index,
                // becomes the filter, so the after-sale tab sends 9.
                for (i in 0..list.size - 1) {
                    if (i == position) {
                        list[position].status = 1
                    } else {
                        list[i].status = 0
                    }
                }
                adapter.notifyDataSetChanged()
                status = list.get(position).type
                page = 1
                getList()
            }

            override fun onLongClick(position: Int) {
            }

        })
    }
    /**
     * 初始化recyclerView
     */
    fun initRecyclerView() {
        databing.recyclerOrder.layoutManager = LinearLayoutManager(this)
        // The adapter gets orderList itself, so the removals and status edits in handler act
        // directly on what the adapter shows.
        adapterOrder = OrderAdapter(this, orderList,OrderClickListener(this))
        databing.recyclerOrder.adapter = adapterOrder
        adapterOrder!!.getListener(OrderItemClickListener())
    }


    private fun getBase() {
        var jb = JSONObject()
        jb.put("token", Share.getToken(this))
        HttpUtil.getInstance().postJson(com.valtavia.wxl.petsuser.base.Config.KD_LIST_URL, jb.toString(), 55, "", handler)
        showLoading("")
    }

    /**
     * Courier number, name and id used by postSend; they must be filled in before it is called.
     */
    var k_number = ""
    var k_name = ""
    var k_id = 0
    fun postSend() {
        var jb = JSONObject()
        jb.put("token", Share.getToken(this))
        jb.put("after_id", after_id)
        jb.put("k_name", k_name)
        jb.put("k_number", k_number)
        jb.put("k_id", k_id)
        HttpUtil.getInstance().postJson(com.valtavia.wxl.petsuser.base.Config.AFTER_SEND_URL, jb.toString(), 5, "", handler)
        showLoading("")
    }

    /**
     * 取消售后
     */
    fun postCancel() {
        var jb = JSONObject()
        jb.put("token", Share.getToken(this))
        jb.put("after_id", after_id)
        jb.put("type", 2)
        HttpUtil.getInstance().postJson(com.valtavia.wxl.petsuser.base.Config.AFTER_CANCEL_URL, jb.toString(), 3, "", handler)
        showLoading("")
    }
    /**
     * 删除售后
     */
    fun postDelete() {
        var jb = JSONObject()
        jb.put("token", Share.getToken(this))
        jb.put("after_id", after_id)
        HttpUtil.getInstance().postJson(com.valtavia.wxl.petsuser.base.Config.AFTER_DELETE_URL, jb.toString(), 4, "", handler)
        showLoading("")
    }
    fun startThread() {
        // An existing thread is stopped and the same instance restarted, so each list reply that
        // finds countdown rows keeps a single ticking thread. The delay and listener are set only
        // when the thread is first created.
        if (timingThread != null) {
            timingThread!!.stopThread()
        }
        if (timingThread == null) {
            timingThread = TimingThread()
            timingThread!!.setThreadDelayMillis(1000) //设置延时时间，单位为毫秒
            timingThread!!.setLoadListener(this)
        }
        timingThread!!.startThread()
    }
    override fun onLoading() {
        for (i in 0..orderList.size-1){
            val orderInfo = orderList.get(i)
            if (orderInfo.status == 9 && orderInfo.after_info != null
                && orderInfo.after_info.status == 2 && orderInfo.after_info.after_type == 1){
                // Each tick removes one second from refund_time (for example 60 becomes 59) and
                // redraws only that row with the "update-time" payload.
                orderInfo.after_info.other.refund_time--
                adapterOrder!!.notifyItemChanged(i,"update-time")
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // The thread is stopped and dropped so it stops calling onLoading after the screen is
        // destroyed.
        if (timingThread != null) {
            timingThread!!.stopThread()
        }
        timingThread = null
    }

    /**
     * A row tap opens the after-sale detail for an after-sale order (status 9), else the order
     * detail.
     */
    inner class OrderItemClickListener : ItemClickListener {
        override fun onItemClick(position: Int) {
            val info = orderList[position]
            // An after-sale order whose after_info parsed as null opens the order detail instead.
            if (info.status == 9 && info.after_info != null) {
                val intent = Intent(this@OrderActivity, AfterDetailActivity::class.java)
                intent.putExtra("after_id", info.after_info.id)
                startActivity(intent)
            } else {
                val intent = Intent(this@OrderActivity, OrderDetailActivity::class.java)
                intent.putExtra("order_id", info.id)
                startActivity(intent)
            }
        }

        override fun onLongClick(position: Int) {
        }
    }

    /**
     * Emptying the search field drops the keyword filter and reloads page 1; other edits wait for
     * the search button.
     */
    inner class SearchTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // The keywords check avoids reloading when the field was already empty with no filter
            // applied.
            if (s.isNullOrEmpty() && keywords != "") {
                keywords = ""
                page = 1
                getList()
            }
        }
    }
}
