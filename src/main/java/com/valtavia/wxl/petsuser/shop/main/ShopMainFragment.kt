/*
 * Runs the shop owner's home tab. It shows the shop header, banner, notices and order counts above
 * a paged order list that can be filtered by tab or keyword, and each row lets the owner ship,
 * reprice, delete or settle after-sale requests. Every server call posts a JSON body carrying the
 * token through HttpUtil with a number: 1 shop index, 2 order status change, 3 order list, 4
 * after-sale decision, 5 courier list, 66 certification info. handler switches on that same number
 * to apply the reply. Row actions first copy the tapped row's index, ids and chosen values into
 * fields, and handler reads those fields back when reply 2 or 4 arrives. A broadcast receiver
 * reloads the shop index on socket pushes, and a TimingThread counts down refund timers on some
 * after-sale rows.
 */
package com.valtavia.wxl.petsuser.shop.main

import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.photopicker.widget.BGAImageView

import com.google.gson.reflect.TypeToken
import com.valtavia.library.utils.thread.TimingThread
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.ShopMainActivity
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProV4Fragment
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.AddressResp
import com.valtavia.wxl.petsuser.info.BannerResp
import com.valtavia.wxl.petsuser.info.KdBean
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.info.ShopIndexInfo
import com.valtavia.wxl.petsuser.info.ShopOrderInfo
import com.valtavia.wxl.petsuser.info.ShopRenInfo
import com.valtavia.wxl.petsuser.shop.main.activity.ShopOrderDetailActivity
import com.valtavia.wxl.petsuser.shop.main.adapter.ShopOrderAdapter
import com.valtavia.wxl.petsuser.shop.order.activity.ShopAfterDetailActivity
import com.valtavia.wxl.petsuser.shop.user.activity.ShopRenActivity
import com.valtavia.wxl.petsuser.shop.user.activity.ShopRenDetailActivity
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.ForumTypeAdapter
import com.valtavia.wxl.petsuser.ui.user.activity.AddressListAct
import com.valtavia.wxl.petsuser.ui.user.activity.NoticeDetailActivity
import com.valtavia.wxl.petsuser.ui.user.activity.PlatFormDetailActivity
import com.valtavia.wxl.petsuser.ui.user.activity.WuliuActivity
import com.valtavia.wxl.petsuser.utils.dialog.OrderPriceDialog
import com.valtavia.wxl.petsuser.utils.dialog.OrderSendDialog
import com.valtavia.wxl.petsuser.utils.dialog.RefuseAfterDialog
import com.valtavia.wxl.petsuser.utils.dialog.TipsDanDialog
import com.valtavia.wxl.petsuser.utils.dialog.TipsShopDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.stx.xhb.androidx.XBanner
import com.stx.xhb.androidx.transformers.Transformer
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.HeavyTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.assets.RegularEditView
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil
import com.wt.weiutils.utils.ValuesUtils

import org.json.JSONObject

import q.rorbin.badgeview.QBadgeView

/**
 * Implements ITimingThreadListener so the countdown thread created in startThread can call
 * onLoading on this fragment.
 */
class ShopMainFragment : ProV4Fragment(), TimingThread.ITimingThreadListener {

    /**
     * Courier data from reply 5. It is lateinit, so reading it before that reply arrives throws;
     * the ship dialog checks isInitialized before using it.
     */
    lateinit var info: KdBean

    /**
     * Backing list for the banner images. initBanner creates it, so setBannerList must not run
     * before initBanner or its non-null assertion fails.
     */
    var mBannerList: ArrayList<BannerResp>? = null
    var adapterType: ForumTypeAdapter? = null
    /**
     * 1-based page of the order list. Reply 3 replaces the list when this is 1 and appends when it
     * is any higher value.
     */
    var page = 1
    /**
     * Order id sent by postSetStatus, copied from the tapped row before each status change.
     */
    var order_id = 0
    /**
     * Return address picked in dialogAgreen through onActivityResult. 0 means none is picked, and
     * dialogAgreen refuses to submit in that case.
     */
    var address_id = 0
    /**
     * After-sale record id, copied from the row's after_info before postSetAfter or a delete
     * through postSetStatus.
     */
    var after_id = 0
    /**
     * Decision sent by postSetAfter, 2 to agree or 3 to refuse. Reply 4 also writes it into the
     * row's after_info.status.
     */
    var after_status = 0
    var k_id = 0
    var after_money = ""
    /**
     * 0 when reply 66 held no certification record, 1 otherwise. The linearNo click uses it to
     * pick between the apply screen and the detail screen.
     */
    var register_status = 0
    /**
     * The four courier fields are filled by the ship dialog callback. postSetStatus sends them,
     * and reply 2 copies them into the shipped row.
     */
    var k_com = ""
    var k_number = ""
    var k_name = ""
    /**
     * New price as text from OrderPriceDialog. It is sent when order_status is 1 and then written
     * into the row's total by reply 2.
     */
    var money = ""
    /**
     * Refusal reason typed into RefuseAfterDialog and sent by postSetAfter.
     */
    var refuse = ""

    var adapterOrder: ShopOrderAdapter? = null
    /**
     * The six filter tabs built in initAdapter. A status of 1 marks the selected tab, and id is
     * the value sent as the list filter.
     */
    var collectListType = ArrayList<MessageInfo>()
    /**
     * Row list handed to ShopOrderAdapter. The code here reads and edits rows by index, so an
     * index must match the adapter's row position.
     */
    var orderList = ArrayList<ShopOrderInfo>()
    var dialog_tips: Dialog? = null
    /**
     * Index of the row last acted on, parsed from the tapped view's tag. Replies 2 and 4 patch
     * this row, so a reply that arrives after the list has reloaded or shifted lands on whatever
     * row now sits there.
     */
    var positionList = 0
    /**
     * Read by reply 2 to choose between keeping a shipped row in place (0) and removing it (any
     * other value).
     */
    var status = 0
    /**
     * Action that postSetStatus applies: 1 reprices, 3 ships, 12 deletes an after-sale order.
     * Reply 2 branches on it to patch the row.
     */
    var order_status = 0
    /**
     * Filter sent as status by getOrder. It takes the selected tab's id: 0, 1, 2, 3, 4 or 9.
     */
    var orderStatus = 0
    /**
     * Receives every HTTP reply: msg.obj is the raw JSON text and msg.what is the number given to
     * postJson. Each case acts only when the reply code is 200. Otherwise it only hides the
     * loader, and for reply 3 it also ends the refresh animations.
     */
    override fun handler(msg: Message) {
        // Every request method calls showLoading, so each reply hides it first, whatever its code.
        hideLoading()
        val json = msg.obj as String
        when (msg.what) {
            1 -> {
                // Reply 1 is the shop index. It sets up the header, banner, notices, badge, order
                // counts and red dot, then asks for certification status.
                val obj = JSONObject(json)
                if (obj.optInt("code") == 200) {

                    val data = obj.optString("data")
                    val shopIndexInfo = gson!!.fromJson<ShopIndexInfo>(data, ShopIndexInfo::class.java)
                    // A null shop_info shows the linearNo block and hides the shop header. Reply
                    // 66 is not requested on this path.
                    if (shopIndexInfo.shop_info == null) {
                        //没有审核
                        if (view?.findViewById<View>(R.id.textUserName) != null) {
                            requireView().findViewById<View>(R.id.textUserName).visibility = View.GONE
                            requireView().findViewById<View>(R.id.linearNo).visibility = View.VISIBLE
                            requireView().findViewById<View>(R.id.linearYes).visibility = View.GONE
                            requireView().findViewById<View>(R.id.linearOrder).visibility = View.VISIBLE
                        }
                    } else {
                        // Returns when the view is gone, because the requireView calls below would
                        // throw once the fragment's view has been destroyed.
                        if (view?.findViewById<View?>(R.id.textUserName) == null) return
                        requireView().findViewById<View>(R.id.textUserName).visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.linearNo).visibility = View.GONE
                        requireView().findViewById<View>(R.id.linearYes).visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.linearOrder).visibility = View.VISIBLE
                        ImageUtil.getInstance().loadRoundCircleImage(activity1!!, requireView().findViewById<BGAImageView>(R.id.image_icon), shopIndexInfo.shop_info.icon)
                        requireView().findViewById<BoldTextView>(R.id.textUserName).text = shopIndexInfo.shop_info.shop_name
                        setBannerList(shopIndexInfo.shop_info.img)
                        val noticTitle = ArrayList<String?>()
                        for (j in shopIndexInfo.other.notice.indices) {
                            noticTitle.add(shopIndexInfo.other.notice[j].title)
                        }

                        //刷新角标
                        Apps.refresh()
                        // Redraws the message badge on linearMainMsg with the server's new_msg
                        // count.
                        showNoshouBadge(shopIndexInfo.other.new_msg)
                        // num1 to num4 fill the four count labels. num4 goes to dpjText and num3
                        // to dshText, so the labels are not in numeric order.
                        requireView().findViewById<HeavyTextView>(R.id.dfkText).text = shopIndexInfo.order_num.num1
                        requireView().findViewById<HeavyTextView>(R.id.dfhText).text = shopIndexInfo.order_num.num2
                        requireView().findViewById<HeavyTextView>(R.id.dpjText).text = shopIndexInfo.order_num.num4
                        requireView().findViewById<HeavyTextView>(R.id.dshText).text = shopIndexInfo.order_num.num3
                        setNoticeList(shopIndexInfo.other.notice)
                        // The cast assumes the host is ShopMainActivity; is_red 1 shows its
                        // view_red dot and any other value hides it.
                        if (shopIndexInfo.other.is_red == 1) {
                            (activity1 as ShopMainActivity).findViewById<View>(R.id.view_red).visibility = View.VISIBLE
                        } else {
                            (activity1 as ShopMainActivity).findViewById<View>(R.id.view_red).visibility = View.GONE
                        }
                        //加载认证状态
                        loadRegisterStatusAction()
                    }
                }
            }
            // Reply 2 confirms postSetStatus and patches the row at positionList rather than
            // reloading the list. With status 0, shipping sets row status 3 plus the courier
            // fields, repricing sets total, and deleting removes the row. With any other status,
            // shipping also removes the row.
            2 -> {
                val obj2 = JSONObject(json)
                val code2 = obj2.optInt("code")
                if (code2 == 200) {
                    if (status == 0) {
                        if (order_status == 3) {
                            orderList[positionList].status = 3
                            orderList[positionList].k_name = k_name
                            orderList[positionList].k_number = k_number
                            orderList[positionList].k_com = k_com
                            // The payload "11" asks RecyclerView for a partial rebind of this one
                            // row instead of a full rebind.
                            adapterOrder!!.notifyItemChanged(positionList, "11")
                        } else if (order_status == 1) {
                            orderList[positionList].total = money
                            adapterOrder!!.notifyItemChanged(positionList, "11")
                        } else if (order_status == 12) {
                            orderList.removeAt(positionList)
                            adapterOrder!!.notifyItemRemoved(positionList)
                            // After a removal, the rows below shift up one index. Rebinding them
                            // keeps each row's tag equal to its new position, and later clicks
                            // read that tag as positionList.
                            adapterOrder!!.notifyItemRangeChanged(positionList, orderList.size)
                        }
                    } else {
                        if (order_status == 3 || order_status == 12) {
                            orderList.removeAt(positionList)
                            adapterOrder!!.notifyItemRemoved(positionList)
                            // Same removal and rebind as the status-0 delete branch, so positions
                            // below stay current.
                            adapterOrder!!.notifyItemRangeChanged(positionList, orderList.size)
                        } else if (order_status == 1) {
                            orderList[positionList].total = money
                            adapterOrder!!.notifyItemChanged(positionList, "11")
                        }
                    }
                }
            }
            // Reply 3 is the order list. Page 1 replaces the rows and toggles the empty state;
            // later pages append.
            3 -> {
                val obj3 = JSONObject(json)
                val code3 = obj3.optInt("code")
                // A reply after the view is torn down (the screen turned) has nothing to update.
                if (view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout) == null) return
                // Both refresh and load-more are ended before the code check, so the spinner stops
                // even when the server reports an error.
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                if (code3 == 200) {
                    val data = obj3.optJSONObject("data")!!
                    val list = data.optString("list")
                    // The server can send after_info as an empty string, which Gson cannot read
                    // into an object field. For example, "after_info":"" becomes
                    // "after_info":null, so Gson leaves the field null.
                    val ss = list.replace("\"after_info\":\"\"", "\"after_info\":null", false)
                    val tempList: ArrayList<ShopOrderInfo> = gson!!.fromJson(ss, object : TypeToken<ArrayList<ShopOrderInfo>>() {}.type)
                    if (page == 1) {
                        adapterOrder!!.updateDataClear(tempList)
                        requireView().findViewById<MediumTextView>(R.id.text_no_data).text = "暂无数据"
                        // An empty first page hides the list and shows linear_no_data. A non-empty
                        // one does the reverse.
                        if (tempList.size == 0) {
                            requireView().findViewById<RecyclerView>(R.id.recyclerList).visibility = View.GONE
                            requireView().findViewById<LinearLayout>(R.id.linear_no_data).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<RecyclerView>(R.id.recyclerList).visibility = View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.linear_no_data).visibility = View.GONE
                        }
                    } else {
                        // Later pages are appended, so the load-more listener must have bumped
                        // page before calling getOrder.
                        adapterOrder!!.updateData(tempList)
                    }
                    // Starts the one-second countdown only when some row has status 9 with an
                    // after_info whose status is 2 and after_type is 1. onLoading tests for the
                    // same rows.
                    var isNeed = false
                    for (j in orderList){
                        if (j.status == 9){
                            if (j.after_info != null && j.after_info.status == 2 && j.after_info.after_type == 1){
                                isNeed = true
                                break
                            }
                        }
                    }
                    if (isNeed) startThread()
                }
            }
            // Reply 4 confirms postSetAfter. It writes after_status into the row and redraws it,
            // then reloads from page 1 so the list matches the server.
            4 -> {
                val obj4 = JSONObject(json)
                val code4 = obj4.optInt("code")
                if (code4 == 200) {
                    val message = obj4.optString("data")
                    orderList[positionList].after_info.status = after_status
                    adapterOrder!!.notifyItemChanged(positionList, "notify")
                    page = 1
                    getOrder()
                }
            }
            // Reply 5 stores the courier list, and the ship dialog later offers info.kd.
            5 -> {
                val obj5 = JSONObject(json)
                val code5 = obj5.optInt("code")
                if (code5 == 200) {
                    val datakd = obj5.optString("data")
                    val info = gson!!.fromJson<KdBean>(datakd, KdBean::class.java)
                    this.info = info
                }
            }
            // Reply 66 is certification info. It first shows linearNo and hides linearYes, and
            // switches to linearYes only when the record's status is 2.
            66 -> {
                val obj6 = JSONObject(json)
                val code6 = obj6.optInt("code")
                if (code6 == 200) {
                    val datas = obj6.optString("data")
                    //判断返回状态
                    if (view?.findViewById<LinearLayout>(R.id.linearNo) == null) return
                    requireView().findViewById<LinearLayout>(R.id.linearNo).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.linearYes).visibility = View.GONE
                    // org.json's optString turns a JSON null into the text "null", so this test
                    // catches the case where no certification record exists.
                    if (datas == "null") {
                        register_status = 0
                    } else {
                        // This local status shadows the status field, so the field that reply 2
                        // reads is left unchanged.
                        val status = gson!!.fromJson<ShopRenInfo>(datas, ShopRenInfo::class.java).status
                        if (status == 2) {
                            requireView().findViewById<LinearLayout>(R.id.linearNo).visibility = View.GONE
                            requireView().findViewById<LinearLayout>(R.id.linearYes).visibility = View.VISIBLE
                        }
                        register_status = 1
                    }
                }
            }
        }
    }

    /**
     * Marks the fragment prepared before inflating, so loadData's isPrepared check passes from
     * then on.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setPrepared(true)
        return inflater.inflate(R.layout.fragment_shop_main, null)
    }

    /**
     * Runs in this order: fetch couriers, set up the banner so mBannerList exists before reply 1
     * fills it, and build the filter tabs. The shop index and orders are loaded in onResume.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getBase()
        initBanner()
        initAdapter()
        // register_status comes from reply 66, so a tap before that reply arrives always opens the
        // apply screen.
        requireView().findViewById<View>(R.id.linearNo).setOnClickListener {
            if (register_status == 0) {
                val intent = Intent(activity1, ShopRenActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(activity1, ShopRenDetailActivity::class.java)
                startActivity(intent)
            }
        }
        // Pull to refresh resets to page 1 and reloads both the shop index and the order list.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            page = 1
            getInfo_2()
            getOrder()
        }
        // Load more bumps page, and reply 3 then appends that page.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            page++
            getOrder()
        }
        // Switches the host activity to its page index 2; the message row below switches to index
        // 3.
        requireView().findViewById<com.valtavia.library.weight.font.MediumTextView>(R.id.textMoreOrder).setOnClickListener { (activity1!! as ShopMainActivity).setCurrentItemIndex(2) }
        requireView().findViewById<LinearLayout>(R.id.linearMainMsg).setOnClickListener {
            Apps.refresh()
            (activity1!! as ShopMainActivity).setCurrentItemIndex(3)
        }
        // The search button and the keyboard's search action both restart from page 1. getOrder
        // reads the keyword from editSearch through orderKeywords.
        requireView().findViewById<MediumTextView>(R.id.textSearch).setOnClickListener {
            page = 1
            getOrder()
        }
        requireView().findViewById<RegularEditView>(R.id.editSearch)!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true consumes the search action; any other action goes on to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1
                    getOrder()
                    return true
                }
                return false
            }
        })
        // The receiver registered here is unregistered in onDestroy.
        registerWebSocketRecevier()
    }

    private var mRecevier: WebSocketRecevier? = null
    /**
     * Holds the fragment and reloads its shop index when either socket broadcast arrives, which
     * refreshes the badge and order counts.
     */
    class WebSocketRecevier(fragment: ShopMainFragment) : BroadcastReceiver(){

        var mFragment = fragment
        override fun onReceive(context: Context, intent: Intent) {
            if (Config.WEB_SOCKET_MSG_RECEIVE_KEY == intent.action || Config.WEB_SOCKET_MSG_NUM_REFRESH_KEY == intent.action) {
                //后台推送消息
                mFragment.getInfo_2()
            }
        }

    }
    /**
     * Each resume rebuilds the list's adapter over the same orderList, then reloads the shop index
     * and page 1 of the orders.
     */
    override fun onResume() {
        super.onResume()
        loadData()
        getInfo_2()
        initRecyclerView()
        page = 1
        getOrder()
    }

    /**
     * Does nothing until createView has set the prepared flag.
     */
    override fun loadData() {
        if (!isPrepared()) return
        isVisable()
    }

    /**
     * Clears the flipper and adds one item per notice, so an empty list leaves it blank. Each item
     * opens its notice's detail with its id and an empty type.
     */
    fun setNoticeList(noticList: List<ShopIndexInfo.OtherDTO.NoticeDTO>) {
        requireView().findViewById<ViewFlipper>(R.id.flipperNotice).removeAllViews()
        for (i in noticList.indices) {
            val view = View.inflate(context, R.layout.item_notice, null)
            (view.findViewById<View>(R.id.text_notice) as TextView).text = noticList[i].title
            requireView().findViewById<ViewFlipper>(R.id.flipperNotice).addView(view)
            view.setOnClickListener {
                var intent = Intent(activity1!!, NoticeDetailActivity::class.java)
                intent.putExtra("id", noticList[i].id)
                intent.putExtra("type", "")
                startActivity(intent)
            }
        }
    }

    /**
     * Requests the shop index as reply 1.
     */
    private fun getInfo_2() {
        val json2 = JSONObject()
        json2.put("token", Share.getToken(requireActivity()))
        HttpUtil.getInstance().postJson(Config.SHOP_INDEX_URL, json2.toString(), 1, "", handler)
        showLoading("")
    }

    /**
     * Requests the courier list as reply 5.
     */
    private fun getBase() {
        val json2 = JSONObject()
        json2.put("token", Share.getToken(requireActivity()))
        HttpUtil.getInstance().postJson(Config.KD_LIST_URL, json2.toString(), 5, "", handler)
        showLoading("")
    }
    /**
     * 认证状态
     */
    private fun loadRegisterStatusAction() {
        // Called only from reply 1 once a shop exists. Reply 66 then has the final say on whether
        // linearNo or linearYes shows.
        val json = JSONObject()
        json.put("token", Share.getToken(activity1!!))
        HttpUtil.getInstance().postJson(Config.REN_INFO_URL, json.toString(), 66, "", handler)
        showLoading("")
    }

    /**
     * Requests one page of orders as reply 3, sending the current tab filter, page, trimmed
     * keyword and a fixed fast_load of 1.
     */
    private fun getOrder() {
        val json = JSONObject()
        json.put("token", Share.getToken(activity1!!))
        json.put("status", orderStatus)
        json.put("page", page)
        json.put("fast_load", 1)
        json.put("keywords", orderKeywords)
        HttpUtil.getInstance().postJson(Config.ORDER_SHOP_LIST_URL, json.toString(), 3, "", handler)
        showLoading("")
    }

    /**
     * Sends order_status for order_id, adding the fields that status needs. Reply 2 then patches
     * the row at positionList.
     */
    fun postSetStatus() {
        val json = JSONObject()
        json.put("token", Share.getToken(activity1!!))
        json.put("status", order_status)
        json.put("order_id", order_id)
        if (order_status == 3) {
            json.put("k_number", k_number) //单号	status为3
            json.put("k_name", k_name) //快递公司	status为3
            json.put("k_id", k_id) //快递id	status为3
        } else if (order_status == 1) {
            json.put("money", money) //修改金额 status为1
        } else if (order_status == 12) {
            json.put("after_id", after_id) //售后id status为12
        }
        HttpUtil.getInstance().postJson(Config.ORDER_STATUS_URL1, json.toString(), 2, "", handler)
        showLoading("")
    }

    /**
     * Sends the after-sale decision as reply 4. address_id is 0 unless it was picked through
     * dialogAgreen.
     */
    fun postSetAfter() {
        val json = JSONObject()
        json.put("token", Share.getToken(activity1!!))
        json.put("after_id", after_id) //售后id
        json.put("after_status", after_status) //状态: 2同意 3拒绝
        json.put("refuse", refuse) //拒绝原因
        json.put("after_money", after_money)
        json.put("address_id", address_id)
        HttpUtil.getInstance().postJson(Config.AFTER_STATUS_URL, json.toString(), 4, "", handler)
        showLoading("")
    }
    /**
     * 设置轮播内容
     */
    fun setBannerList(bannerList: List<BannerResp>) {
        // Refills mBannerList, then hands the new images to the XBanner if the view has one.
        mBannerList!!.clear()
        mBannerList!!.addAll(bannerList)
        if (requireView().findViewById<XBanner?>(R.id.xbanner) != null) requireView().findViewById<XBanner>(R.id.xbanner).setBannerData(R.layout.include_banner_radius_item, bannerList)
    }

    /**
     * Builds six tabs with ids 0 to 4 and then 9 for the last one. Only the first starts selected,
     * which matches the orderStatus default of 0.
     */
    private fun initAdapter() {
        collectListType = ArrayList()
        for (i in 0..5) {
            val bannerResp = MessageInfo()

            bannerResp.status = 0
            if (i == 0) {
                bannerResp.status = 1
                bannerResp.id = 0
                bannerResp.title = "全部"
            } else if (i == 1) {
                bannerResp.title = "待付款"
                bannerResp.id = 1
            } else if (i == 2) {
                bannerResp.title = "待发货"
                bannerResp.id = 2
            } else if (i == 3) {
                bannerResp.title = "待收货"
                bannerResp.id = 3
            } else if (i == 4) {
                bannerResp.title = "待评价"
                bannerResp.id = 4
            } else if (i == 5) {
                bannerResp.title = "售后"
                bannerResp.id = 9
            }
            collectListType.add(bannerResp)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerType)!!.layoutManager = LinearLayoutManager(activity1!!, RecyclerView.HORIZONTAL, false)
        adapterType = ForumTypeAdapter(activity1!!, collectListType)
        requireView().findViewById<RecyclerView>(R.id.recyclerType)!!.adapter = adapterType
        // A tap marks only the tapped tab as selected, sets orderStatus to its id, and reloads
        // page 1.
        adapterType!!.getListener(object : ItemClickListener {
            override fun onItemClick(p: Int) {
                for (j in collectListType.indices) {
                    if (j == p) {
                        collectListType[j].status = 1
                        orderStatus = collectListType[j].id
                        page=1
                        getOrder()
                    } else {
                        collectListType[j].status = 0
                    }
                    adapterType!!.notifyDataSetChanged()
                }
            }

            override fun onLongClick(p: Int) {}
        })
    }

    /**
     * Creates a fresh adapter and click listener over orderList; it is called on every resume.
     */
    fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerList).layoutManager = LinearLayoutManager(activity1)
        val listener = object : View.OnClickListener {
            override fun onClick(view: View) {
                // The adapter stores each clickable view's row index in its tag as text, which is
                // parsed here on every click.
                positionList = view.tag.toString().toInt()
                when (view.id) {
                    // textAgreeHuo agrees to the after-sale request through a dialog that needs a
                    // return address, while textAgreeKuan agrees at once with no address picked.
                    R.id.textAgreeHuo -> {
                        positionList = view.tag.toString().toInt()
                        // Copies the row's after-sale id and money, then opens dialogAgreen, which
                        // submits only once an address is picked.
                        after_id = orderList[positionList].after_info.id
                        after_money = orderList[positionList].after_info.money
                        after_status = 2
                        dialogAgreen()
                    }
                    R.id.textAgreeKuan -> {
                        positionList = view.tag.toString().toInt()
                        after_id = orderList[positionList].after_info.id
                        after_money = orderList[positionList].after_info.money
                        after_status = 2
                        postSetAfter()
                    }
                    // Refusal sends after_status 3 with the reason typed into the dialog.
                    R.id.text_after_refuse -> {
                        positionList = view.tag.toString().toInt()
                        after_id = orderList[positionList].after_info.id
                        after_status = 3
                        RefuseAfterDialog(activity1, object : RefuseAfterDialog.OnClick {
                            override fun click(text: String) {
                                refuse = text
                                postSetAfter()
                            }
                        }).show()
                    }
                    // Opens the price dialog filled with the row's current total, parsed from text
                    // as a float. Confirming sends order_status 1 with the new price.
                    R.id.text_change_money -> {
                        positionList = view.tag.toString().toInt()
                        order_id = orderList[positionList].id
                        val offerDialog = OrderPriceDialog(context, object : OrderPriceDialog.OnClick {
                            override fun click(info: String) {
                                money = info
                                order_status = 1
                                postSetStatus()
                            }
                        })
                        offerDialog.show()
                        offerDialog.setOfferInfo(floatToString(orderList[positionList].total.toFloat()))
                    }
                    // Shipping is blocked while the order's own after_status is 1. In that case a
                    // tip dialog shows and the handler returns without opening the ship dialog.
                    R.id.text_send -> {
                        positionList = view.tag.toString().toInt()
                        order_id = orderList[positionList].id
                        if (orderList[positionList].after_status == 1) {
                            val dialog = TipsDanDialog(activity1, object : TipsDanDialog.OnClick {
                                override fun click(view: View?) {}
                            })
                            dialog.show()
                            dialog.setTips("当前订单有商品正在申请退款，无法发货。")
                            dialog.setCancelText("我知道了")
                            dialog.setTipsTitle("温馨提示")
                            return
                        }
                        // The ship dialog returns the tracking number and courier, which are
                        // stored in fields before postSetStatus sends them with order_status 3.
                        val sendDialog = OrderSendDialog(context, object : OrderSendDialog.OnClick {
                            override fun click(k_number: String, k_id: Int, k_name: String, k_com: String) {
                                this@ShopMainFragment.k_id = k_id
                                this@ShopMainFragment.k_name = k_name
                                this@ShopMainFragment.k_number = k_number
                                this@ShopMainFragment.k_com = k_com
                                order_status = 3
                                postSetStatus()
                            }
                        })
                        sendDialog.show()
                        // info is lateinit and set only by reply 5; before that reply has arrived
                        // the ship dialog opens without a courier list.
                        if (this@ShopMainFragment::info.isInitialized) sendDialog.setOfferInfo(info.kd)
                    }
                    // Opens tracking with the row's courier fields; mobile is added only when the
                    // row has address_data.
                    R.id.text_see_wuliu -> {
                        positionList = view.tag.toString().toInt()
                        val intent2 = Intent(activity1!!, WuliuActivity::class.java)
                        intent2.putExtra("k_number", orderList[positionList].k_number)
                        intent2.putExtra("k_com", orderList[positionList].k_com)
                        intent2.putExtra("k_name", orderList[positionList].k_name)
                        if (orderList[positionList].address_data != null) intent2.putExtra("mobile", orderList[positionList].address_data.mobile)
                        startActivity(intent2)
                    }
                    // Deletion waits for the confirm button (tvConfirm), then sends order_status
                    // 12 with the row's order and after-sale ids.
                    R.id.text_after_delete -> {
                        val dialog = TipsShopDialog(activity1, object : TipsShopDialog.OnClick {
                            override fun click(view: View) {
                                if (view!!.id == R.id.tvConfirm) {
                                    order_id = orderList[positionList].id
                                    after_id = orderList[positionList].after_info.id
                                    order_status = 12
                                    postSetStatus()
                                }
                            }
                        })
                        dialog.show()
                        dialog.setTips("是否删除该订单")
                        dialog.setConfirmText("确定")
                        dialog.setCancelText("取消")
                    }
                    // Both platform buttons open the same detail screen with the after-sale id and
                    // type 2.
                    R.id.text_after_pingtai -> {
                        var intent = Intent(activity1, PlatFormDetailActivity::class.java)
                        intent.putExtra("after_id", orderList[positionList].after_info.id)
                        intent.putExtra("type", 2)
                        startActivity(intent)
                    }
                    R.id.text_pingtai_result -> {
                        var intent = Intent(activity1, PlatFormDetailActivity::class.java)
                        intent.putExtra("after_id", orderList[positionList].after_info.id)
                        intent.putExtra("type", 2)
                        startActivity(intent)
                    }
                }
            }
        }
        // Row taps are routed separately from the button clicks above.
        adapterOrder = ShopOrderAdapter(activity1!!, orderList, listener)
        requireView().findViewById<RecyclerView>(R.id.recyclerList).adapter = adapterOrder
        adapterOrder!!.getListener(object : ItemClickListener{
            override fun onItemClick(p: Int) {
               // Rows in status 9 open the after-sale detail, which needs after_info. A missing
               // after_info shows a toast instead. All other rows open the order detail.
               if (orderList[p].status == 9){
                   if (orderList[p].after_info == null){
                       showToastShort(activity1!!, "订单状态有误")
                       return
                   }
                   val intent = Intent(activity1!!, ShopAfterDetailActivity::class.java)
                   intent.putExtra("after_id", orderList[p].after_info.id)
                   startActivity(intent)
               }else{
                   val intent = Intent(activity1!!, ShopOrderDetailActivity::class.java)
                   intent.putExtra("order_id", orderList[p].id)
                   startActivity(intent)
               }
            }

            override fun onLongClick(p: Int) {
            }

        })

    }

    /**
     * Asks for a return address before agreeing to an after-sale request. Confirm is refused until
     * address_id is nonzero.
     */
    fun dialogAgreen() {
        val inflater = layoutInflater
        val layout = inflater.inflate(R.layout.dialog_agreen, null)
        dialog_tips = AlertDialog.Builder(activity1).create()
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        // The content is set after show(), because AlertDialog builds its own content when it is
        // first shown and would replace a view set earlier.
        dialog_tips!!.setContentView(layout)
        dialog_tips!!.setCanceledOnTouchOutside(true)
        val windowManager = activity1!!.windowManager
        val display = windowManager.defaultDisplay
        val lp = dialog_tips!!.window!!.attributes
        // Sets the width to four fifths of the screen, with integer division first: a 1080 px
        // display gives 1080 / 5 * 4 = 864.
        lp.width = display.width / 5 * 4
        dialog_tips!!.window!!.attributes = lp
        //取消
        dialog_tips!!.findViewById<MediumTextView>(R.id.text_cancel).setOnClickListener { view: View? -> dialog_tips!!.dismiss() }
        //确定
        dialog_tips!!.findViewById<MediumTextView>(R.id.text_submit).setOnClickListener { view: View? ->
            if (address_id == 0) {
                // address_id keeps its last value, so an address picked in an earlier dialog still
                // counts here.
                showToastShort(activity1!!, "请选择收货地址")
                return@setOnClickListener
            }
            // Sends the agreement with the after-sale fields copied when the button was tapped.
            postSetAfter()
            dialog_tips!!.dismiss()
        }
        // Kept in a field so onActivityResult can write the picked address into this dialog's
        // label.
        textChooseAddress = layout.findViewById<View>(R.id.textChooseAddress) as TextView
        textChooseAddress!!.setOnClickListener {
            val intent = Bundle()
            // Opens the address list for result 9999, passing the shop id as uid.
            intent.putInt("shop_id", uid)
            onIntentForResult(AddressListAct::class.java, intent, 9999)
        }
    }

    var textChooseAddress: TextView? = null
    /**
     * Accepts only request 9999 with result 8888. It reads the serialized address, stores its id
     * and shows ad followed by address.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9999 && resultCode == 8888 && data != null) {
            val bundle = data!!.extras
            val address = bundle!!.getSerializable("address") as AddressResp
            address_id = address.id
            textChooseAddress!!.text = address.ad + address.address
        }
    }
    /**
     * 初始化轮播图
     */
    private fun initBanner() {
        // Must run before any setBannerList call because it creates mBannerList.
        mBannerList = ArrayList()
        requireView().findViewById<XBanner>(R.id.xbanner).setPageTransformer(Transformer.Default)
        requireView().findViewById<XBanner>(R.id.xbanner).setPageChangeDuration(1000) //设置XBanner页面切换过程动画时长
        requireView().findViewById<XBanner>(R.id.xbanner).setAutoPalyTime(3000) //设置XBanner轮播时间间隔
        requireView().findViewById<XBanner>(R.id.xbanner).setSlideScrollMode(1) //设置XBanner滚动轮播图方向
        requireView().findViewById<XBanner>(R.id.xbanner).setAllowUserScrollable(true) //设置XBanner允许手动滑动
        requireView().findViewById<XBanner>(R.id.xbanner).setAutoPlayAble(true)

        //加载每一页的图片
        requireView().findViewById<XBanner>(R.id.xbanner).loadImage({ banner: XBanner?, model: Any?, view: View, position: Int ->
            val resp = model as BannerResp
            val iv = view.findViewById<ImageView>(R.id.iv_banner)
            // Each banner page loads its BannerResp image into iv_banner.
            com.valtavia.library.utils.image.ImageUtil.getInstance().loadImage(context, iv, resp.imgurl)
        })

        //banner的监听
        requireView().findViewById<XBanner>(R.id.xbanner).setOnItemClickListener { banner: XBanner?, model: Any, view: View?, position: Int -> val resp = model as BannerResp }
    }
    /**
     * Each call drops the shared badge and binds a new one to linearMainMsg showing count at the
     * top-end corner, as long as that view exists.
     */
    fun showNoshouBadge(count: Int) {
        Apps.myMessageBadge1 = null
        if (Apps.myMessageBadge1 == null && requireView().findViewById<View?>(R.id.linearMainMsg) != null) {
            Apps.myMessageBadge1 = QBadgeView(context)
            Apps.myMessageBadge1!!.bindTarget(requireView().findViewById<LinearLayout>(R.id.linearMainMsg))
                .setGravityOffset(
                    ValuesUtils.getDimen(context, R.dimen.qb_px_30).toFloat(), 0f, false
                )
                .setBadgeTextSize(ValuesUtils.getDimen(context, R.dimen.qb_px_22).toFloat(), false)
                .setBadgeBackgroundColor(Color.parseColor("#EB5851"))
                .setBadgeTextColor(Color.parseColor("#ffffff"))
                .setBadgeGravity(Gravity.END or Gravity.TOP)
                .badgeNumber = count
        }
    }

    //获取搜索的关键词
    private val orderKeywords: String
        /**
         * Reads the search box on each getOrder call, trimmed, so a blank box sends an empty
         * keyword.
         */
        private get() {
            val s = requireView().findViewById<RegularEditView>(R.id.editSearch)!!.text.toString()
            return s.trim()
        }


    /**定时器启动**/
    private var timingThread: TimingThread? = null
    /**
     * Creates the timer once with a 1000 ms delay and this fragment as listener. Later calls stop
     * it and start it again, so repeated list replies never start a second timer.
     */
    fun startThread(){
        if (timingThread != null){
            timingThread!!.stopThread()
        }
        if (timingThread == null) {
            timingThread = TimingThread()
            timingThread!!.threadDelayMillis = 1000
            timingThread!!.setLoadListener(this)
        }
        timingThread!!.startThread()
    }

    /**
     * Each tick lowers refund_time by one on every row that startThread's test matches. When it
     * reaches 0 it stays at 0 and page 1 is reloaded. For example, 3 goes to 2, then 1, then 0 and
     * a reload on the third tick.
     */
    override fun onLoading() {
        for (i in orderList.indices){
            val info = orderList[i]
            if (info.status == 9){
                if (info.after_info != null && info.after_info.status == 2 && info.after_info.after_type == 1){
                    val other = info.after_info.other
                    var time = other.refund_time - 1
                    if (time <= 0){
                        time = 0
                        page = 1
                        getOrder()
                    }
                    other.refund_time = time
                    // The "update-time" payload redraws just the countdown of that row.
                    adapterOrder!!.notifyItemChanged(i, "update-time")
                }
            }
        }
    }
    /**
     * Unregisters the socket receiver and stops the countdown, so neither calls into this fragment
     * after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mRecevier != null) {
            activity1!!.unregisterReceiver(mRecevier)
        }
        if (timingThread != null){
            timingThread!!.stopThread()
            timingThread = null
        }
    }
    /**
     * Listens for both socket actions and registers the receiver on the host activity, where
     * onDestroy later unregisters it.
     */
    private fun registerWebSocketRecevier() {
        mRecevier = WebSocketRecevier(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(Config.WEB_SOCKET_MSG_RECEIVE_KEY)
        intentFilter.addAction(Config.WEB_SOCKET_MSG_NUM_REFRESH_KEY)
        activity1!!.registerReceiver(mRecevier, intentFilter)
    }
}
