/*
 * Lists the shop's orders under status tabs with paging and pull-to-refresh, and lets the user act
 * on a row: ship it, change its price, view logistics, delete an after-sale order, or agree to or
 * refuse an after-sale request. Each action stores its inputs in fragment fields, then posts a
 * JSON request through HttpUtil tagged with a request code: 2 for a status change, 3 for the list,
 * 4 for an after-sale change and 5 for the courier list. handler receives each reply by that code
 * and updates orderList and the adapter in place at positionList, so that index must still name
 * the same row when the reply arrives. A TimingThread ticks once a second to count down refund
 * times while the list holds pending refunds.
 */
package com.valtavia.wxl.petsuser.shop.order

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken
import com.valtavia.library.utils.thread.TimingThread
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProV4Fragment
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.AddressResp
import com.valtavia.wxl.petsuser.info.KdBean
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.info.ShopOrderInfo
import com.valtavia.wxl.petsuser.shop.main.activity.ShopOrderDetailActivity
import com.valtavia.wxl.petsuser.shop.main.adapter.ShopOrderAdapter
import com.valtavia.wxl.petsuser.shop.order.activity.ShopAfterDetailActivity
import com.valtavia.wxl.petsuser.ui.user.activity.AddressListAct
import com.valtavia.wxl.petsuser.ui.user.activity.PlatFormDetailActivity
import com.valtavia.wxl.petsuser.ui.user.activity.WuliuActivity
import com.valtavia.wxl.petsuser.ui.user.adapter.OrderTypeAdapter
import com.valtavia.wxl.petsuser.utils.dialog.OrderPriceDialog
import com.valtavia.wxl.petsuser.utils.dialog.OrderSendDialog
import com.valtavia.wxl.petsuser.utils.dialog.RefuseAfterDialog
import com.valtavia.wxl.petsuser.utils.dialog.TipsDanDialog
import com.valtavia.wxl.petsuser.utils.dialog.TipsShopDialog
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_shop_order.*

import org.json.JSONObject

class ShopOrderFragment : ProV4Fragment(),TimingThread.ITimingThreadListener {
    /**
     * Address label inside the agreement dialog. It is assigned in dialogAgreen and written by
     * onActivityResult after an address is picked.
     */
    var textChooseAddress: TextView? = null
    /**
     * Courier id chosen in the send dialog. It is sent only when order_status is 3.
     */
    var k_id = 0
    /**
     * Action code for postSetStatus: 3 from the send dialog, 1 from the price dialog, 12 from the
     * delete confirmation. It also selects how handler case 2 patches the list.
     */
    var order_status = 0
    var dialog_tips: Dialog? = null
    /**
     * One-based page index. Refresh, tab change and resume reset it to 1, and load-more increments
     * it. Handler case 3 replaces the list on page 1 and appends on any other page.
     */
    var page: Int = 1
    /**
     * Row index of the last clicked button, parsed from the view's tag. The reply handlers for
     * codes 2 and 4 read and change orderList at this index.
     */
    var positionList: Int = 0
    /**
     * Id of the selected tab, sent as status in getOrder. The value 0 is the first tab, where
     * handler case 2 keeps a shipped row and updates it instead of removing it.
     */
    var orderStatus: Int = 0
    /**
     * After-sale action sent by postSetAfter: 2 from both agree buttons, 3 from refuse. On success
     * it is copied into the row's after_info.status.
     */
    var after_status: Int = 0
    /**
     * New price entered in the price dialog. It is sent with status 1 and written into the row's
     * total on success.
     */
    var money: String = ""
    var k_number: String = ""
    var after_id: Int = 0
    var order_id: Int = 0
    var k_name: String = ""
    var k_com: String = ""
    /**
     * Tab models built by initAdapter. A status of 1 marks the selected tab and 0 marks the
     * others.
     */
    var collectListType: ArrayList<MessageInfo> = ArrayList()
    var adapterType: OrderTypeAdapter? = null
    var adapterOrder: ShopOrderAdapter? = null
    /**
     * Orders shown by ShopOrderAdapter. Click handlers, handler and onLoading all read and change
     * it by row index.
     */
    var orderList = ArrayList<ShopOrderInfo>()
    /**
     * Reason text from the refuse dialog. It stays set between requests and is sent with every
     * postSetAfter.
     */
    var refuse: String = ""
    /**
     * Refund amount copied from the row's after_info when an agree button is clicked.
     */
    var after_money: String = ""
    /**
     * Return address id. The value 0 means none has been picked, and dialogAgreen refuses to
     * submit while it is 0.
     */
    var address_id: Int = 0
    /**
     * Courier list from request 5. It stays uninitialized until a reply with code 200 arrives, so
     * readers must check isInitialized.
     */
    lateinit var info: KdBean
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Marks the view as built, which loadData checks before acting.
        isPrepared = true
        var view = inflater.inflate(R.layout.fragment_shop_order, null)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initAdapter and initRecyclerView use the synthetic views from the inflated layout, so
        // they run here after createView. getBase starts fetching couriers early so the send
        // dialog can offer them.
        initAdapter()
        initRecyclerView()
        getBase()
        // Pull-to-refresh reloads the current tab from page 1. Load-more increments page before
        // requesting.
        refresh_layout.setOnRefreshListener {
            page = 1
            getOrder()
        }
        refresh_layout.setOnLoadMoreListener {
            page++
            getOrder()
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume so that changes made in the detail screens show up,
        // using the current tab and starting again from page 1.
        page = 1
        getOrder()
    }

    override fun loadData() {
        // Until createView has run, nothing happens here.
        if (isPrepared) {
            isVisable()
        }
    }


    /**
     * Posts the selected tab and page. The reply comes back to handler as code 3, which also ends
     * the refresh and load-more animations.
     */
    private fun getOrder() {
        var json = JSONObject()
        json.put("token", Share.getToken(activity1!!))
        json.put("status", orderStatus)
        json.put("page", page)
        json.put("fast_load", 1)
        HttpUtil
            .getInstance()
            .postJson(Config.ORDER_SHOP_LIST_URL, json.toString(), 3, "", handler)
        showLoading("")
    }


    /**
     * Sends the action held in order_status for order_id, adding only the fields that action
     * needs. k_com is not sent, but handler writes it into the row after a successful ship. The
     * reply is code 2.
     */
    fun postSetStatus() {
        var json = JSONObject()
        json.put("token", Share.getToken(activity1!!))
        json.put("status", order_status)
        json.put("order_id", order_id)
        if (order_status == 3) {
            json.put("k_number", k_number)
            json.put("k_name", k_name)
            json.put("k_id", k_id)
        } else if (order_status == 1) {
            json.put("money", money)
        } else if (order_status == 12) {
            json.put("after_id", after_id)
        }

        HttpUtil
            .getInstance()
            .postJson(Config.ORDER_STATUS_URL1, json.toString(), 2, "", handler)
        showLoading("")
    }

    /**
     * Builds the six status tabs with the first one selected. The last tab gets id 9, the status
     * value this fragment treats as an after-sale row when opening details and counting down
     * refunds.
     */
    private fun initAdapter() {
        collectListType = ArrayList()
        // The range 0..5 is inclusive, giving six tabs.
        for (i in 0..5) {
            var info = MessageInfo()
            info.status = 0
            if (i == 0) {
                info.status = 1
                info.id = 0
                info.title = "全部"
            } else if (i == 1) {
                info.title = "待付款"
                info.id = 1
            } else if (i == 2) {
                info.title = "待发货"
                info.id = 2
            } else if (i == 3) {
                info.title = "待收货"
                info.id = 3
            } else if (i == 4) {
                info.title = "待评价"
                info.id = 4
            } else if (i == 5) {
                info.title = "售后"
                info.id = 9
            }
            collectListType.add(info)
        }
        recyclerType.layoutManager = LinearLayoutManager(activity1!!, LinearLayoutManager.HORIZONTAL, false)
        adapterType = OrderTypeAdapter(activity1!!, collectListType)
        recyclerType.adapter = adapterType
        // On a tab click, marks only that tab selected, adopts its id as orderStatus and reloads
        // from page 1. For example, position 5 sets orderStatus to 9.
        adapterType!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                for (i in 0 until collectListType.size) {
                    if (i == position) {
                        collectListType[i].status = 1
                        orderStatus = collectListType[i].id
                        page = 1
                        getOrder()
                    } else {
                        collectListType[i].status = 0
                    }
                    adapterType!!.notifyDataSetChanged()
                }
            }

            override fun onLongClick(position: Int) {
            }
        })

    }

    /**
     * One click listener serves every button in a row and dispatches by view id. The view tag
     * carries the row index as text, and a separate item listener handles taps on the row itself.
     */
    fun initRecyclerView() {
        recyclerList.layoutManager =
            LinearLayoutManager(activity1)
        adapterOrder =
            ShopOrderAdapter(activity1!!,
                orderList,
                View.OnClickListener {
                    // Set for every button before dispatch. Branches that never reassign it, such
                    // as delete and the two platform buttons, rely on this value.
                    positionList = it.tag.toString().toInt()
                    when (it.id) {
                        R.id.text_send -> {
                            positionList = it.tag.toString().toInt()
                            order_id = orderList[positionList].id
                            // An after_status of 1 on the order only brings up a notice dialog; no
                            // request is sent and the order is not shipped.
                            if(orderList[positionList].after_status==1){
                                val click = object : TipsDanDialog.OnClick {
                                    override fun click(v: View?) {

                                    }
                                }
                                val dialog = activity1?.let { it1 ->
                                    TipsDanDialog(it1, click)
                                }
                                dialog!!.show()
                                dialog.setTips("当前订单有商品正在申请退款，无法发货。")
                                dialog.setCancelText("我知道了")
                                dialog.setTipsTitle("温馨提示")
                            }else {
                                // The send dialog's callback copies the courier number, id, name
                                // and company into fields, then posts status 3.
                                val dialog = OrderSendDialog(context, click = object : OrderSendDialog.OnClick {
                                    override fun click(k_number: String, k_id: Int, k_name: String, k_com: String) {
                                        this@ShopOrderFragment.k_id = k_id
                                        this@ShopOrderFragment.k_name = k_name
                                        this@ShopOrderFragment.k_number = k_number
                                        this@ShopOrderFragment.k_com = k_com
                                        order_status = 3
                                        postSetStatus()
                                    }
                                })
                                dialog.show()
                                // info is the lateinit KdBean set by the response to request 5
                                // (getBase). Until that response arrives the dialog gets no
                                // courier list.
                                if (::info.isInitialized) {
                                    val strings = info.kd
                                    dialog.setOfferInfo(strings)
                                }
                            }
                        }
                        R.id.text_change_money -> {
                            positionList = it.tag.toString().toInt()
                            order_id = orderList[positionList].id
                            val dialog = OrderPriceDialog(context, click=object : OrderPriceDialog.OnClick{
                                override fun click(money: String) {
                                    this@ShopOrderFragment.money = money
                                    order_status = 1
                                    postSetStatus()
                                }
                            })
                            dialog.show()
                            // The order total is a String. It is parsed to Float and formatted
                            // with floatToString to prefill the dialog.
                            dialog.setOfferInfo(floatToString(orderList[positionList].total.toFloat()))

                        }
                        // Opens logistics with the row's courier fields. The mobile extra is added
                        // only when the order has address_data.
                        R.id.text_see_wuliu -> {
                            positionList = it.tag.toString().toInt()
                            val intent = Intent(activity1!!, WuliuActivity::class.java)
                            intent.putExtra("k_number", orderList[positionList].k_number)
                            intent.putExtra("k_com", orderList[positionList].k_com)
                            intent.putExtra("k_name", orderList[positionList].k_name)
                            var datum = orderList[positionList].address_data
                            if(datum!=null)
                                intent.putExtra("mobile", datum.mobile)
                            startActivity(intent)
                        }
                        // Only the dialog's confirm button acts. It sends status 12 with the order
                        // id and its after_info id, using the positionList set when the delete
                        // button was clicked.
                        R.id.text_after_delete -> {
                            val click = object : TipsShopDialog.OnClick {
                                override fun click(v: View) {
                                    when (v!!.id) {
                                        R.id.tvConfirm -> {
                                            order_id = orderList[positionList].id
                                            after_id = orderList[positionList].after_info.id
                                            order_status = 12
                                            postSetStatus()
                                        }
                                    }
                                }
                            }
                            val dialog = activity1?.let { it1 ->
                                TipsShopDialog(it1, click)
                            }
                            dialog!!.show()
                            dialog.setTips("是否删除该订单")
                            dialog.setConfirmText("确定")
                            dialog.setCancelText("取消")
                        }
                        // Refuse sets after_status 3. The dialog's text, passed as money in the
                        // callback, becomes the refuse reason before postSetAfter runs.
                        R.id.text_after_refuse -> {
                            positionList = it.tag.toString().toInt()
                            after_id = orderList[positionList].after_info.id
                            after_status = 3
                            val click = object : RefuseAfterDialog.OnClick {
                                override fun click(money: String) {
                                    refuse = money
                                    postSetAfter()
                                }
                            }
                            val dialog = activity1?.let { it1 ->
                                RefuseAfterDialog(it1, click)
                            }
                            dialog!!.show()
                        }
                        // This and the next branch open the same platform detail screen with type
                        // 2 for the row's after_info id.
                        R.id.text_after_pingtai -> {
                            val intent = Intent(activity1, PlatFormDetailActivity::class.java)
                            intent.putExtra("after_id", orderList[positionList].after_info.id)
                            intent.putExtra("type", 2)
                            startActivity(intent)
                        }
                        R.id.text_pingtai_result->{
                            val intent = Intent(activity1, PlatFormDetailActivity::class.java)
                            intent.putExtra("after_id", orderList[positionList].after_info.id)
                            intent.putExtra("type", 2)
                            startActivity(intent)
                        }
                        R.id.textAgreeHuo -> {
                            positionList = it.tag.toString().toInt()
                            after_id = orderList[positionList].after_info.id
                            after_money = orderList[positionList].after_info.money

                            // Status 2 is agreement. This path opens the agreement dialog, which
                            // also requires a return address; the textAgreeKuan branch below sends
                            // status 2 straight away with the current address_id.
                            after_status = 2
                            dialogAgreen()
                        }
                        // Unlike textAgreeHuo, this sends at once without asking for an address,
                        // so address_id carries whatever was last picked, or 0.
                        R.id.textAgreeKuan -> {
                            positionList = it.tag.toString().toInt()
                            after_id = orderList[positionList].after_info.id
                            after_money = orderList[positionList].after_info.money
                            after_status = 2
                            postSetAfter()
                        }
                    }
                })
        recyclerList.adapter = adapterOrder
        // A tap on a row with status 9 opens the after-sale detail by its after_info id. Any other
        // row opens the order detail by order id.
        adapterOrder!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                if (orderList[position].status == 9) {
                    val intent = Intent(activity1!!, ShopAfterDetailActivity::class.java)
                    intent.putExtra("after_id", orderList[position].after_info.id)
                    startActivity(intent)
                } else {
                    val intent = Intent(activity1!!, ShopOrderDetailActivity::class.java)
                    intent.putExtra("order_id", orderList[position].id)
                    startActivity(intent)
                }
            }

            override fun onLongClick(position: Int) {
            }
        })
    }
    /**
     * Fetches the courier list for the send dialog. The reply is code 5 and fills info.
     */
    private fun getBase() {
        val json = JSONObject()
        json.put("token", Share.getToken(requireActivity()))
        HttpUtil
            .getInstance()
            .postJson(Config.KD_LIST_URL, json.toString(), 5, "", handler)
        showLoading("")
    }

    /**
     * Sends every after-sale field whatever the action, so values left from an earlier action,
     * such as refuse text or address_id, go along too. The reply is code 4.
     */
    fun postSetAfter() {
        var json = JSONObject()
        json.put("token", Share.getToken(activity1!!))
        json.put("after_id", after_id)
        json.put("after_status", after_status)
        json.put("refuse", refuse)
        json.put("after_money", after_money)
        json.put("address_id", address_id)
        HttpUtil
            .getInstance()
            .postJson(Config.AFTER_STATUS_URL, json.toString(), 4, "", handler)
        showLoading("")
    }

    /**
     * Agreement dialog that needs a return address before it submits. Submitting calls
     * postSetAfter and closes the dialog. The address row starts AddressListAct for request 9999,
     * and onActivityResult fills in the choice.
     */
    fun dialogAgreen() {
        val f = layoutInflater
        val view = f.inflate(R.layout.dialog_agreen, null)
        dialog_tips = AlertDialog.Builder(activity1).create()
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog is shown before setContentView so the custom layout replaces the default
        // content.
        dialog_tips!!.show()
        dialog_tips!!.setContentView(view)
        dialog_tips!!.setCanceledOnTouchOutside(true)
        val display = activity1!!.windowManager.defaultDisplay
        val params = dialog_tips!!.window!!.attributes
        // Width is four fifths of the display, with integer division first. For example, 1080 / 5
        // * 4 = 864 pixels.
        params.width = display.width / 5 * 4
        dialog_tips!!.window!!.attributes = params
        dialog_tips!!.findViewById<MediumTextView>(R.id.text_cancel).setOnClickListener {
            dialog_tips!!.dismiss()
        }
        dialog_tips!!.findViewById<MediumTextView>(R.id.text_submit).setOnClickListener {
            if(address_id==0){
                showToastShort(activity1!!,"请选择收货地址")
            }else {
                postSetAfter()
                dialog_tips!!.dismiss()
            }
        }
        textChooseAddress=view.findViewById(R.id.textChooseAddress)
        textChooseAddress!!.setOnClickListener {
            val intent= Bundle()
            intent.putInt("shop_id",uid)
            onIntentForResult(AddressListAct::class.java,intent,9999)
        }
    }

    /**
     * Accepts only request 9999 with result 8888 and non-null data. It reads the AddressResp from
     * the "address" extra, stores its id and shows ad followed by address in the dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode==9999&&resultCode==8888&&data!=null){
            val extras = data.extras
            val address = extras!!.getSerializable("address") as AddressResp
            this.address_id=address.id
            textChooseAddress!!.text=address.ad+address.address
        }
    }


    /**
     * Keeps a single TimingThread. A running one is stopped, one is created on first use with a
     * 1000 ms delay and this as listener, then it is started. Repeated list loads therefore
     * restart one timer rather than stacking timers.
     */
    fun startThread(){
        if(timingThread!=null){
            timingThread!!.stopThread()
        }
        if (timingThread == null) {
            timingThread =
                TimingThread()
            timingThread!!.threadDelayMillis = 1000
            timingThread!!.setLoadListener(this)
        }
        timingThread!!.startThread()
    }

    // Counts down the refund time of pending after-sale refunds once per tick
    override fun onLoading() {
        for (j in 0 until orderList.size) {
            // Only after-sale rows whose after_info has status 2 and after_type 1 count down.
            if (orderList[j].status == 9){
                this.orderList[j].after_info?.let {
                    if(it.status==2&&it.after_type==1){
                        this.orderList[j].after_info.other.run {
                            // Decrements by one per tick and clamps at zero. For example, 3
                            // becomes 2, and 0 stays 0 instead of becoming -1.
                            var refund_time = ( this.refund_time-1 )
                            if(refund_time<=0){
                                refund_time=0
                            }
                            this.refund_time=refund_time
                        }
                        // The "update-time" payload lets the adapter rebind just this row on each
                        // tick.
                        adapterOrder!!.notifyItemChanged(j, "update-time")
                    }
                }
            }
        }
    }

    /**
     * Stops the timer and drops it so no ticks reach the fragment after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timingThread != null) {
            timingThread!!.stopThread()
            timingThread = null
        }
    }


    private var timingThread: TimingThread? = null
    /**
     * Every reply first hides the loading indicator, then is dispatched by the request code passed
     * to postJson.
     */
    override fun handler(msg: Message) {
        hideLoading()
        var json: JSONObject
        when (msg.what) {
            5 -> {
                json = JSONObject(msg.obj as String)
                // On any code other than 200, info stays uninitialized and the send dialog gets no
                // courier list.
                if (json.optInt("code") == 200) {
                    val data = json.optString("data")
                    info = gson!!.fromJson(data, KdBean::class.java)
                }
            }
            2 -> {
                json = JSONObject(msg.obj as String)
                if (json.optInt("code") == 200) {
                    // On the first tab, a shipped row stays in place and gains the courier fields.
                    // On any other tab it is removed. A price change updates total on both. A
                    // delete removes the row on both.
                    if (orderStatus == 0) {
                        if (order_status == 3) {
                            orderList[positionList].status = 3
                            orderList[positionList].k_name = k_name
                            orderList[positionList].k_number = k_number
                            orderList[positionList].k_com = k_com
                            adapterOrder!!.notifyItemChanged(positionList,"11")
                        } else if (order_status == 1) {
                            orderList[positionList].total = money
                            adapterOrder!!.notifyItemChanged(positionList,"11")

                        } else if (order_status == 12) {
                            orderList.removeAt(positionList)
                            adapterOrder!!.notifyItemRemoved(positionList)
                            // After a removal, the following rows are rebound so they show their
                            // new positions.
                            adapterOrder!!.notifyItemRangeChanged(positionList, orderList.size)
                        }
                    } else {
                        if (order_status == 3) {
                            orderList.removeAt(positionList)
                            adapterOrder!!.notifyItemRemoved(positionList)
                            adapterOrder!!.notifyItemRangeChanged(positionList, orderList.size)
                        } else if (order_status == 1) {
                            orderList[positionList].total = money
                            adapterOrder!!.notifyItemChanged(positionList,"11")

                        } else if (order_status == 12) {
                            orderList.removeAt(positionList)
                            adapterOrder!!.notifyItemRemoved(positionList)
                            adapterOrder!!.notifyItemRangeChanged(positionList, orderList.size)
                        }
                    }
                }
            }
            4 -> {
                json = JSONObject(msg.obj as String)
                if (json.optInt("code") == 200) {
                    val data = json.optString("data")
                    // Writes the sent action (2 agree, 3 refuse) into the row's after_info and
                    // rebinds it with the "notify" payload.
                    orderList[positionList].after_info.status = after_status
                    adapterOrder!!.notifyItemChanged(positionList,"notify")
                }
            }
            3 -> {
                json = JSONObject(msg.obj as String)
                val code = json.optInt("code")
                // Both refresh and load-more are finished on every reply, even when the code is
                // not 200.
                refresh_layout.finishRefresh()
                refresh_layout.finishLoadMore()
                if (code == 200) {
                    val dataJson = json.optJSONObject("data")!!
                    var dataString = dataJson.optString("list")
                    // an empty after_info arrives as "" and has to become null for Gson
                    dataString = dataString.replace("\"after_info\":\"\"", "\"after_info\":null")
                    val list =
                        gson!!.fromJson<ArrayList<ShopOrderInfo>>(dataString, object : TypeToken<ArrayList<ShopOrderInfo>>() {}.type)
                    // Page 1 replaces the list and switches between the list and the empty view.
                    // Later pages append.
                    if (page == 1) {
                        adapterOrder!!.updateDataClear(list)
                        text_no_data.text = "暂无数据"
                        if (list.size == 0) {
                            recyclerList.visibility = View.GONE
                            linear_no_data.visibility = View.VISIBLE
                        } else {
                            recyclerList.visibility = View.VISIBLE
                            linear_no_data.visibility = View.GONE
                        }
                    } else {
                        adapterOrder!!.updateData(list)
                    }
                    // Scans the loaded orders for a pending refund, meaning status 9 with
                    // after_info status 2 and after_type 1. The countdown timer starts only if at
                    // least one is found.
                    var isThread = false
                    for (info in orderList) {
                        if (info.status == 9){
                            info.after_info?.let {
                                if(it.status==2&&it.after_type==1){
                                    isThread=true
                                }
                            }
                        }
                    }
                    if(isThread){
                        startThread()
                    }
                }
            }

        }
    }


}
