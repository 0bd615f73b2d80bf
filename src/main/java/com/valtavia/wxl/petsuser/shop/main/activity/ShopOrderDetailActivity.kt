/*
 * Shows a seller's view of one shop order and lets the seller act on it. onResume calls getInfo_2,
 * which posts a detail request tagged 1. handler parses the reply into info, fills the status rows
 * and product rows, and starts a countdown for unpaid orders. Seller actions (price change, ship,
 * delete) set order_status and their extra fields, then call postSetStatus, whose reply (tag 2)
 * either reloads the detail or closes the screen. Orders waiting to ship also fetch a courier list
 * (tag 5) into info1 for the shipping dialog. The countdown state lives in mCurrentTime, which the
 * TimingThread listener onLoading ticks down.
 */
package com.valtavia.wxl.petsuser.shop.main.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.valtavia.library.utils.thread.TimingThread
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiShopOrderDetailBinding
import com.valtavia.wxl.petsuser.info.KdBean
import com.valtavia.wxl.petsuser.info.OrderDetailInfo
import com.valtavia.wxl.petsuser.shop.order.activity.ShopCommentAct
import com.valtavia.wxl.petsuser.ui.user.activity.WuliuActivity
import com.valtavia.wxl.petsuser.utils.FindUtil
import com.valtavia.wxl.petsuser.utils.dialog.OrderPriceDialog
import com.valtavia.wxl.petsuser.utils.dialog.OrderSendDialog
import com.valtavia.wxl.petsuser.utils.dialog.TipsDanDialog
import com.valtavia.wxl.petsuser.utils.dialog.TipsShopDialog
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil

import org.json.JSONObject

/**
 * Implements ITimingThreadListener so the TimingThread created for unpaid orders can call
 * onLoading on this activity.
 */
class ShopOrderDetailActivity : ProActivity(), TimingThread.ITimingThreadListener {
    /**
     * Assigned only when a detail response with code 200 arrives; the click listeners that read it
     * assume a load has already succeeded.
     */
    lateinit var info: OrderDetailInfo
    /**
     * Courier list from the tag-5 response; the ship dialog checks isInitialized because the list
     * may not have arrived yet.
     */
    lateinit var info1: KdBean
    lateinit var databing: UiShopOrderDetailBinding
    private var timingThread: TimingThread? = null
    /**
     * Read from the launching intent's "order_id" extra and sent with every request; it is 0 when
     * the extra is missing.
     */
    var order_id = 0
    /**
     * Status code sent by postSetStatus; the tag-2 reply also reads it to decide whether to close
     * the screen (10 or 11) or reload.
     */
    var order_status = 0
    /**
     * money and product_id are only sent when order_status is 1; product_id 0 means the whole
     * order.
     */
    var money = ""
    var product_id = 0
    /**
     * Order-level after-sale state copied from info; the value 1 blocks the ship button.
     */
    var after_status = 0
    /**
     * k_id, k_name and k_number hold the courier entered in the ship dialog for a status-3
     * request, while k_com, k_number1 and k_name are also refilled from a loaded shipped order for
     * the logistics screen, so k_name serves both paths.
     */
    var k_id = 0
    var k_name = ""
    var k_number = ""
    var k_com = ""
    var k_number1 = ""
    /**
     * Routes HTTP replies by msg.what: 1 is order detail, 2 is status change, 5 is courier list;
     * the loading indicator is hidden for every reply before parsing.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val str = msg.obj as String
        when (msg.what) {
            1 -> {
                val json = JSONObject(str)
                val code = json.optInt("code")
                // The refresh layout is settled on every detail reply, even a failing one, so a
                // pull gesture never stays spinning.
                databing.refreshLayout.finishRefresh()
                databing.refreshLayout.finishLoadMore()
                databing.refreshLayout.resetNoMoreData()
                if (code == 200) {
                    val data = json.optJSONObject("data")
                    val jsonInfo = data.optString("order_info")
                    // Rewrites an after_info sent as an empty string into JSON null before Gson
                    // parses it, e.g. {"after_info":""} becomes {"after_info":null}; only that
                    // exact spacing is matched.
                    val jsonInfo1 = jsonInfo.replace("\"after_info\":\"\"", "\"after_info\":null")
                    info = gson!!.fromJson(jsonInfo1, OrderDetailInfo::class.java)
                    after_status = info.after_status
                    databing.textAddress.setText(info.address.ad + info.address.address)
                    databing.textUserName.setText(info.address.username + "  " + info.address.mobile)
                    databing.textShopName.setText(info.shop_name)
                    databing.textGoodsPrice.setText("￥" + info.p_money)
                    databing.textYun.setText("￥" + info.yun)
                    if (info.remark == "") {
                        databing.editRemark.setText("暂无备注")
                    } else {
                        databing.editRemark.setText(info.remark)
                    }
                    databing.textTotal.setText("￥" + info.total)
                    databing.textOrderNumber.setText(info.order_number)
                    databing.textCreateTime.setText(info.create_time)
                    // Every optional row and button is hidden first, so reloading after a status
                    // change never leaves rows from the previous status showing; each branch below
                    // re-shows its own.
                    databing.relativePayTime.visibility = View.GONE
                    databing.relativePayType.visibility = View.GONE
                    databing.relativeCloseTime.visibility = View.GONE
                    databing.relativeSendTime.visibility = View.GONE
                    databing.relativeSuccessTime.visibility = View.GONE
                    databing.textChangeNum.visibility = View.GONE
                    databing.textChangePrice.visibility = View.GONE
                    databing.textSeeWuliu.visibility = View.GONE
                    databing.textSend.visibility = View.GONE
                    databing.textSeeComment.visibility = View.GONE
                    databing.textOrderDelete.visibility = View.GONE
                    // Any status value other than 1, 8, 2, 3, 4 or 5 leaves all optional rows
                    // hidden and keeps whatever textStatus and textContent held before.
                    if (info.status == 1) { //等待付款
                        // djs is taken as the remaining seconds before auto-close and seeds the
                        // countdown that onLoading decrements.
                        mCurrentTime = info.djs
                        databing.textStatus.setTextColor(Color.parseColor("#15D3CF"))
                        databing.textStatus.text = "等待买家付款"
                        // Example: djs 3725 gives "剩 01时02分05秒 自动关闭", and the formatted time alone
                        // is passed to FindUtil.findSearch along with the color and full text.
                        val duogeshu = "剩 " + getTimeFormat(mCurrentTime!!) + " 自动关闭"
                        databing.textContent.text = FindUtil.findSearch(Color.parseColor("#15D3CF"), duogeshu, getTimeFormat(mCurrentTime!!))
                        // The thread is created and configured once with a 1000 ms delay, then
                        // reused; onResume stops it before each reload, and this line restarts it
                        // for a still-unpaid order.
                        if (timingThread == null) {
                            timingThread = TimingThread()
                            timingThread!!.threadDelayMillis = 1000
                            timingThread!!.setLoadListener(this)
                        }
                        timingThread!!.startThread()
                    } else if (info.status == 8) { //交易关闭
                        databing.textStatus.setTextColor(Color.parseColor("#15D3CF"))
                        databing.textStatus.text = "交易关闭"
                        databing.textContent.text = "关闭原因：" + info.change_remark
                        databing.relativeCloseTime.visibility = View.VISIBLE
                        databing.textCloseTime.text = info.close_time
                        databing.textOrderDelete.visibility = View.VISIBLE
                    } else if (info.status == 2) { //等待发货
                        databing.textStatus.setTextColor(Color.parseColor("#15D3CF"))
                        databing.textStatus.text = "等待卖家发货"
                        databing.textContent.text = "买家已经付款，赶快安排发货吧！"
                        //付款时间
                        databing.relativePayTime.visibility = View.VISIBLE
                        //付款方式
                        databing.relativePayType.visibility = View.VISIBLE
                        databing.textPayTime.text = info.pay_time
                        databing.textPayType.text = info.pay_type
                        databing.textSend.visibility = View.VISIBLE
                        // The courier list is only fetched while the order waits to ship, since
                        // only then is the ship button shown.
                        getBase()
                    } else if (info.status == 3) { //等待买家收货
                        databing.textStatus.setTextColor(Color.parseColor("#15D3CF"))
                        databing.textStatus.text = "等待买家收货"
                        databing.textContent.text = "宝贝已经发出，请注意提醒买家查收！"
                        // Courier fields are copied out of info so the logistics button uses
                        // values from the latest load.
                        k_number1 = info.k_number!!
                        k_com = info.k_com!!
                        k_name = info.k_name!!
                        //付款时间
                        databing.relativePayTime.visibility = View.VISIBLE
                        //付款方式
                        databing.relativePayType.visibility = View.VISIBLE
                        //发货时间
                        databing.relativeSendTime.visibility = View.VISIBLE
                        databing.textPayTime.text = info.pay_time
                        databing.textPayType.text = info.pay_type
                        databing.textSendTime.text = info.fh_time
                        //查看物流
                        databing.textSeeWuliu.visibility = View.VISIBLE
                    } else if (info.status == 4) { //等待用户评价
                        databing.textStatus.setTextColor(Color.parseColor("#15D3CF"))
                        databing.textStatus.text = "等待买家评价"
                        databing.textContent.text = "买家的宝贝已经收到啦，等待买家评价！"
                        //付款时间
                        databing.relativePayTime.visibility = View.VISIBLE
                        //付款方式
                        databing.relativePayType.visibility = View.VISIBLE
                        //发货时间
                        databing.relativeSendTime.visibility = View.VISIBLE
                        //成交时间
                        databing.relativeSuccessTime.visibility = View.VISIBLE
                        databing.textPayTime.text = info.pay_time
                        databing.textPayType.text = info.pay_type
                        databing.textSendTime.text = info.fh_time
                        databing.textSuccessTime.text = info.finish_time
                    } else if (info.status == 5) { //订单已完成
                        databing.textStatus.setTextColor(Color.parseColor("#000000"))
                        databing.textStatus.text = "订单已完成"
                        databing.textContent.text = "订单已完成，祝您生活愉快"
                        //付款时间
                        databing.relativePayTime.visibility = View.VISIBLE
                        //付款方式
                        databing.relativePayType.visibility = View.VISIBLE
                        //发货时间
                        databing.relativeSendTime.visibility = View.VISIBLE
                        //成交时间
                        databing.relativeSuccessTime.visibility = View.VISIBLE
                        databing.textPayTime.text = info.pay_time
                        databing.textPayType.text = info.pay_type
                        databing.textSendTime.text = info.fh_time
                        databing.textSuccessTime.text = info.finish_time
                        databing.textSeeComment.visibility = View.VISIBLE
                        databing.textOrderDelete.visibility = View.VISIBLE
                    }
                    //用户
                    ImageUtil.getInstance().loadRoundCircleImage(this, databing.imageHead, info.userInfo.head_icon)
                    // Overwrites the shop_name set earlier with the buyer's username from
                    // userInfo.
                    databing.textShopName.text = info.userInfo.username
                    //商品
                    databing.hotSearch.removeAllViews()
                    val size = info.products.size
                    for (i in 0 until size) {
                        val dto = info.products[i]
                        // One row is inflated per product, in the order the server lists them.
                        val view = LayoutInflater.from(this).inflate(R.layout.item_order_shop_child, null)
                        ImageUtil.getInstance().loadRoundCircleImage(this, view.findViewById(R.id.image_icon), dto.img)
                        view.findViewById<MediumTextView>(R.id.text_goods_name).text = dto.title
                        view.findViewById<MediumTextView>(R.id.textNum).text = "x" + dto.num
                        view.findViewById<MediumTextView>(R.id.text_spec).text = "规格：" + dto.specs
                        view.findViewById<BoldTextView>(R.id.text_price).text = dto.money
                        // The per-row price button is shown only while the order is unpaid.
                        if (info.status == 1) {
                            view.findViewById<MediumTextView>(R.id.textChangePrice).visibility = View.VISIBLE
                        } else {
                            view.findViewById<MediumTextView>(R.id.textChangePrice).visibility = View.GONE
                        }
                        // The click captures index i, so the price change targets this row's
                        // product_id; the dialog is prefilled with that row's money after
                        // stringToFormat.
                        view.findViewById<MediumTextView>(R.id.textChangePrice).setOnClickListener {
                            val dialog = OrderPriceDialog(this, object : OrderPriceDialog.OnClick {
                                override fun click(x: String) {
                                    // 改价
                                    money = x
                                    order_status = 1
                                    product_id = info.products[i].product_id
                                    postSetStatus()
                                }

                            })
                            dialog.show()
                            dialog.setOfferInfo(stringToFormat(info.products[i].money))
                        }
                        // Maps each product's after_status to a label: 1 pending, 2 agreed or
                        // refunded depending on after_type, 5 returned by the user, 3 and 8
                        // refused, 6 awaiting payout, 7 refunded; any other value hides the label.
                        view.findViewById<MediumTextView>(R.id.text_after_status).visibility = View.VISIBLE
                        if (dto.after_status == 1) {
                            view.findViewById<MediumTextView>(R.id.text_after_status).text = "待处理"
                            view.findViewById<MediumTextView>(R.id.text_after_status).setTextColor(Color.parseColor("#FA761E"))
                        } else if (dto.after_status == 2) {
                            // With after_status 2, after_type 1 shows the return-and-refund
                            // agreement; every other after_type shows refund success.
                            if (dto.after_type == 1) {
                                view.findViewById<MediumTextView>(R.id.text_after_status).text = "商家同意退货退款"
                                view.findViewById<MediumTextView>(R.id.text_after_status).setTextColor(Color.parseColor("#15D3CF"))
                            } else {
                                view.findViewById<MediumTextView>(R.id.text_after_status).text = "退款成功"
                                view.findViewById<MediumTextView>(R.id.text_after_status).setTextColor(Color.parseColor("#15D3CF"))
                            }
                        } else if (dto.after_status == 5) {
                            view.findViewById<MediumTextView>(R.id.text_after_status).text = "用户已寄出"
                            view.findViewById<MediumTextView>(R.id.text_after_status).setTextColor(Color.parseColor("#15D3CF"))
                        } else if (dto.after_status == 3) {
                            view.findViewById<MediumTextView>(R.id.text_after_status).text = "拒绝退款"
                            view.findViewById<MediumTextView>(R.id.text_after_status).setTextColor(Color.parseColor("#E22B2B"))
                        } else if (dto.after_status == 6) {
                            view.findViewById<MediumTextView>(R.id.text_after_status).text = "待打款"
                            view.findViewById<MediumTextView>(R.id.text_after_status).setTextColor(Color.parseColor("#15D3CF"))
                        } else if (dto.after_status == 7) {
                            view.findViewById<MediumTextView>(R.id.text_after_status).text = "退款成功"
                            view.findViewById<MediumTextView>(R.id.text_after_status).setTextColor(Color.parseColor("#15D3CF"))
                        } else if (dto.after_status == 8) {
                            view.findViewById<MediumTextView>(R.id.text_after_status).text = "拒绝退款"
                            view.findViewById<MediumTextView>(R.id.text_after_status).setTextColor(Color.parseColor("#E22B2B"))
                        } else {
                            view.findViewById<MediumTextView>(R.id.text_after_status).visibility = View.GONE
                        }
                        databing.hotSearch.addView(view)
                    }
                }
            }
            // On success, status 11 (delete) or 10 closes the screen, while any other status
            // reloads the detail so the rows reflect the new state; a non-200 code changes
            // nothing.
            2 -> {
                val json = JSONObject(str)
                val code = json.optInt("code")
                if (code == 200) {
                    if (order_status == 10 || order_status == 11) {
                        finish()
                    } else {
                        getInfo_2()
                    }
                }
            }
            // Stores the courier list for the ship dialog; a failing reply leaves info1
            // uninitialized.
            5 -> {
                val json = JSONObject(str)
                val code = json.optInt("code")
                if (code == 200) {
                    val data = json.optString("data")
                    info1 = gson!!.fromJson(data, KdBean::class.java)
                }
            }
        }
    }

    /**
     * The binding must exist before setContentView, and setTitleBar must run before initData,
     * which uses titleBar!!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiShopOrderDetailBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }


    private fun initData() {
        titleBar!!.setTitle("订单详情")
        setTranslucentForImageView(titleBar!!)
        order_id = intent.getIntExtra("order_id", 0)
    }

    /**
     * Reloads on every return to the screen, e.g. back from the comment screen; the countdown is
     * stopped first so an unpaid reload restarts it from the fresh djs.
     */
    override fun onResume() {
        super.onResume()
        if (timingThread != null) {
            timingThread!!.stopThread()
        }
        getInfo_2()
    }

    /**
     * Stops the countdown while the screen is not visible; onResume reloads and restarts it if the
     * order is still unpaid.
     */
    override fun onPause() {
        super.onPause()
        if (timingThread != null) {
            timingThread!!.stopThread()
        }
    }

    /**
     * Posts only the token; the reply comes back as tag 5 and fills info1.
     */
    private fun getBase() {
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        HttpUtil.getInstance().postJson(Config.KD_LIST_URL, json.toString(), 5, "", handler)
        showLoading("")
    }

    private fun initListener() {
        // Copies exactly what the two address views display: the name-and-mobile line, a newline,
        // then the address.
        databing.textCopy.setOnClickListener {
            val mobile: ClipData
            val myClipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val txt: String = databing.textUserName.text.toString() + "\n" + databing.textAddress.text.toString()
            mobile = ClipData.newPlainText("text", txt)
            myClipboard.setPrimaryClip(mobile)
            showToastShort("收货地址已复制")
        }
        // Copies the order number from the loaded info rather than from a view.
        databing.imageFuzhi.setOnClickListener {
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(ClipData.newPlainText("text", info.order_number))
            Toast.makeText(this, "订单号已复制", Toast.LENGTH_SHORT).show()
        }
        // Whole-order price change: the dialog is prefilled with the formatted order total.
        databing.textChangePrice.setOnClickListener {
            val dialog = OrderPriceDialog(this, object : OrderPriceDialog.OnClick {
                override fun click(x: String) {
                    // 改价
                    money = x
                    // Status 1 sends the money and product_id fields; the whole order's change
                    // sends no product (0), whatever a row's change stored before.
                    order_status = 1
                    product_id = 0
                    postSetStatus()
                }

            })
            dialog.show()
            dialog.setOfferInfo(stringToFormat(info.total))
        }
        databing.textSend.setOnClickListener {
            // An order-level after_status of 1 (a refund in progress) shows a notice instead of
            // the ship dialog; its click callback does nothing.
            if (after_status == 1) {
                var dialog1 = TipsDanDialog(this, object : TipsDanDialog.OnClick {
                    override fun click(view: View?) {

                    }

                })
                dialog1.show()
                dialog1.setTips("当前订单有商品正在申请退款，无法发货。")
                dialog1.setCancelText("我知道了")
                dialog1.setTipsTitle("温馨提示")
            } else {
                // The dialog reports number, id, name and com, but only id, name and number are
                // stored for the status-3 request; its k_com parameter shadows the field and is
                // not kept.
                val dialog = OrderSendDialog(this, object : OrderSendDialog.OnClick {
                    override fun click(k_number: String, k_id: Int, k_name: String, k_com: String) {
                        this@ShopOrderDetailActivity.k_id = k_id
                        this@ShopOrderDetailActivity.k_name = k_name
                        this@ShopOrderDetailActivity.k_number = k_number
                        order_status = 3
                        postSetStatus()
                    }

                })
                dialog.show()
                // If the courier list has not arrived, the dialog opens without it.
                if (::info1.isInitialized) {
                    dialog.setOfferInfo(info1.kd)
                }
            }
        }
        // Passes the courier values copied during the last status-3 load plus the buyer's mobile.
        databing.textSeeWuliu.setOnClickListener {
            val intent = Intent(this, WuliuActivity::class.java)
            intent.putExtra("k_number", k_number1)
            intent.putExtra("k_com", k_com)
            intent.putExtra("k_name", k_name)
            intent.putExtra("mobile", info.address.mobile)
            startActivity(intent)
        }
        // The comment screen gets the order id under the key "orderId".
        databing.textSeeComment.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("orderId",order_id)
            onIntent(ShopCommentAct::class.java,bundle)
        }
        databing.textOrderDelete.setOnClickListener {
            val dialog1 =TipsShopDialog(this,object : TipsShopDialog.OnClick{
                override fun click(view: View) {
                    // Only the confirm button triggers the delete; status 11 makes the tag-2 reply
                    // close this screen.
                    if(view.id==R.id.tvConfirm){
                        order_status = 11
                        postSetStatus()
                    }
                }

            })
            dialog1.show()
            dialog1.setTips("是否删除该订单")
            dialog1.setConfirmText("确定")
            dialog1.setCancelText("取消")
        }
    }

    /**
     * 状态修改
     */
    fun postSetStatus() {
        // Builds the body from the shared fields: status 3 adds k_number, k_name and k_id, status
        // 1 adds money and product_id, and any other status sends only token, status and order_id;
        // the reply arrives as tag 2.
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("status", order_status)
        json.put("order_id", order_id)
        if (order_status == 3) {
            json.put("k_number", k_number)
            json.put("k_name", k_name)
            json.put("k_id", k_id)
        } else if (order_status == 1) {
            json.put("money", money)
            json.put("product_id", product_id)
        }
        HttpUtil.getInstance().postJson(Config.ORDER_STATUS_URL1, json.toString(), 2, "", handler)
        showLoading("")
    }

    /**
     * 获取数据
     */
    private fun getInfo_2() {
        // Requests the detail with fixed type 1 and fast_load 1; the reply arrives as tag 1.
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("order_id", order_id)
        json.put("type", 1)
        json.put("fast_load", 1)
        HttpUtil.getInstance().postJson(Config.ORDER_DETAIL_URL, json.toString(), 1, "", handler)
        showLoading("")
    }

    /**
     * Shows the current remaining time, then decrements it; finish is requested on the tick where
     * the value is 0. Example: starting at 2, the display shows 00时00分02秒, then 00时00分01秒, then
     * the 0 tick calls finish.
     */
    override fun onLoading() {
        if (mCurrentTime == 0L) {
            finish()
        }
        val duogeshu = "剩 " + getTimeFormat(mCurrentTime!!) + " 自动关闭"
        databing.textContent.text = FindUtil.findSearch(Color.parseColor("#15D3CF"), duogeshu, getTimeFormat(mCurrentTime!!))
        mCurrentTime = mCurrentTime!! - 1L
    }

    /**
     * Splits seconds into hours, minutes and seconds by integer division, zero-padding values
     * below 10. Example: 3725 gives hour 1, remainder 125, minute 2, second 5, so "01时02分05秒".
     * Hours are not capped, so 90000 gives "25时00分00秒".
     */
    fun getTimeFormat(lo: Long): String {
        var time: Long = lo
        var hour = time / 3600
        time %= 3600
        var minute = time / 60
        time %= 60
        var second = time
        var mHour = hour.toString() + ""
        if (hour < 10) {
            mHour = "0$hour"
        }
        var mMinu = minute.toString() + ""
        if (minute < 10) {
            mMinu = "0$minute"
        }
        var mScond = second.toString() + ""
        if (second < 10) {
            mScond = "0$second"
        }
        return "$mHour"+"时${mMinu}"+"分${mScond}"+"秒"
    }

    /**
     * Remaining seconds, shared between the detail handler, which seeds it, and onLoading, which
     * counts it down.
     */
    private var mCurrentTime: Long? = 0L

    /**
     * Empty; onCreate still calls it before initData.
     */
    private fun initView() {

    }
}
