/*
 * A checkout screen that takes a prepaid order from the launching intent, shows its price and a
 * per-second countdown, and lets the user pick WeChat, Alipay or the wallet before sending the
 * payment request. initData reads the order, loads the wallet balance and starts a TimingThread
 * whose onLoading callback counts mCurrentTime down. onPayOrderAction posts the order to one of
 * two endpoints, chosen by the order's type. A reply with a counter_url opens LklWebViewAct; any
 * other reply goes to postPay, which starts the WeChat or Alipay SDK or, for the wallet, closes at
 * once. Back presses ask for confirmation, and onDestroy cancels requests and stops the timer.
 */
package com.valtavia.wxl.petsuser.ui.car.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.google.gson.Gson
import com.valtavia.library.utils.log.HHLog
import com.valtavia.library.utils.thread.TimingThread
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.OrderPrepayResp
import com.valtavia.wxl.petsuser.info.UserInfo
import com.valtavia.wxl.petsuser.pro.IRequestCallback
import com.valtavia.wxl.petsuser.pro.ProAct
import com.valtavia.wxl.petsuser.utils.dialog.TipsShopDialog
import com.valtavia.wxl.petsuser.utils.pay.PayContact
import com.valtavia.wxl.petsuser.utils.pay.alipay.AliPayResult
import com.valtavia.wxl.petsuser.utils.pay.alipay.ZfbPay
import com.valtavia.wxl.petsuser.utils.pay.wxpay.WXPayUtils
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.utils.AppManager

import org.json.JSONObject

/**
 * Implementing ITimingThreadListener lets the timer thread call onLoading once per delay interval
 * set in initData.
 */
class OrderPayAct : ProAct(), TimingThread.ITimingThreadListener {

    private var timingThread: TimingThread? = null
    /**
     * Seconds left to pay. initData seeds it from the order's djs, and each onLoading tick shows
     * it as hh:mm:ss and then lowers it by one.
     */
    private var mCurrentTime: Long? = 0

    /**
     * 2 = WeChat, 3 = Alipay, 4 = wallet; setPayType only highlights these three. Starts at 0 (none
     * chosen), which onPayOrderAction refuses.
     */
    var mPayType = 0

    /**
     * Created in initData and used by postPay for WeChat payments.
     */
    var wxPay: WXPayUtils? = null

    /**
     * Read once from the intent in initData; onPayOrderAction later overwrites its order_number
     * with the one the server returns.
     */
    private var mOrderInfo: OrderPrepayResp? = null

    override fun getLayoutId(): Int {
        return R.layout.act_order_pay
    }

    override fun initView() {
        title = "收银台"
        // Routes back presses to onBackAction, which asks before leaving.
        isInterceptBack(true)
        // mPayType is still 0 here, so all three check marks are drawn unselected.
        setPayType()
    }

    override fun initListener() {
        findViewById<RelativeLayout>(R.id.wxLayout).setOnClickListener {
            mPayType = 2
            setPayType()
        }

        findViewById<RelativeLayout>(R.id.zfbLayout).setOnClickListener {
            mPayType = 3
            setPayType()
        }

        findViewById<LinearLayout>(R.id.walletLayout).setOnClickListener {
            mPayType = 4
            setPayType()
        }

        findViewById<MediumTextView>(R.id.btnPay).setOnClickListener {
            onPayOrderAction()
        }
    }

    override fun initData() {
        wxPay = WXPayUtils(this)
        // The balance request runs alongside the rest of initData, and its callback fills
        // textWallet whenever it returns.
        getInfo()

        mOrderInfo = getPrepayOrder()
        // With no order, neither the price nor the countdown is shown, and the timer is never
        // started.
        if (mOrderInfo == null) {
            showToast("订单信息有误")
            return
        }

        // pay_price is turned into a string before stringToFormat renders it.
        findViewById<BoldTextView>(R.id.textPayPrice).text = stringToFormat(mOrderInfo!!.pay_price.toString())
        mCurrentTime = mOrderInfo!!.djs
        findViewById<MediumTextView>(R.id.textEndMinutes).text = "下单后请在24小时内付款，超时未付款的订单将被关闭"


        // An existing thread is reused, so the listener and the one-second delay are set only
        // once.
        if (timingThread == null) {
            timingThread = TimingThread()
            timingThread!!.setThreadDelayMillis(1000)
            timingThread!!.setLoadListener(this)
        }
        timingThread!!.startThread()
    }

    private fun getInfo() {
        val map = HashMap<String, String>()
        map["uid"] = getUId().toString()
        map["token"] = getToken()

        // The balance is shown only when the code is 200; other codes and errors leave textWallet
        // unchanged.
        onRequestAction(Config.USER_INDEX_URL1, getRequestBody(map), object : IRequestCallback {
            override fun onRequestSuccess(msg: String, response: String) {
                val json = JSONObject(response!!)
                if (json.optInt("code") == 200) {
                    val userInfo = Gson().fromJson(json.optString("data"), UserInfo::class.java)
                    findViewById<com.valtavia.library.weight.font.MediumTextView>(R.id.textWallet).text = "剩余：￥${userInfo.balance}"
                }
            }

            override fun onRequestError(response: String) {}
            override fun onRequestFinish() {
                hideLoading()
            }
        })
    }

    /**
     * Resets all three marks first, then selects the one matching mPayType; any other value, such
     * as 0, leaves all three unselected.
     */
    private fun setPayType() {
        findViewById<ImageView>(R.id.imgChooseWx).setImageResource(R.mipmap.pic_check_normal)
        findViewById<ImageView>(R.id.imgChooseZfb).setImageResource(R.mipmap.pic_check_normal)
        findViewById<ImageView>(R.id.imgChooseWallet).setImageResource(R.mipmap.pic_check_normal)
        if (mPayType == 3) {
            findViewById<ImageView>(R.id.imgChooseZfb).setImageResource(R.mipmap.pic_check_select)
        } else if (mPayType == 2) {
            findViewById<ImageView>(R.id.imgChooseWx).setImageResource(R.mipmap.pic_check_select)
        } else if (mPayType == 4) {
            findViewById<ImageView>(R.id.imgChooseWallet).setImageResource(R.mipmap.pic_check_select)
        }
    }

    /**
     * Returns null when the intent has no extras, otherwise the "prepayOrder" serializable entry
     * cast to OrderPrepayResp.
     */
    private fun getPrepayOrder(): OrderPrepayResp? {
        val bundle = intent.extras ?: return null
        return bundle.getSerializable("prepayOrder") as OrderPrepayResp
    }

    /**
     * Shown by onPayOrderAction when WeChat is chosen but the app is not installed; the dialog is
     * shown before its title and text are set.
     */
    fun showErrorDialog() {
        val dialog = TipsShopDialog(context)
        dialog.show()
        dialog.setTipsTitle("温馨提示")
        dialog.setTips("请先下载微信APP，才能使用微信支付")
    }


    /**
     * The checks run in order: a payment method must be chosen, the order must be present, and for
     * WeChat the app must be installed. Only after all three pass is the loading indicator shown
     * and the request sent.
     */
    private fun onPayOrderAction() {
        if (mPayType == 0) {
            showToast("请选择支付方式")
            return
        }

        if (mOrderInfo == null) {
            showToast("订单信息有误")
            return
        }

        if (mPayType == 2) {
            val isWxAppInstall = WXPayUtils.isWxAppInstalled(context)// 是否安装微信
            HHLog.w("是否安装微信：$isWxAppInstall")
            if (!isWxAppInstall) {
                showErrorDialog()
                return
            }
        }

        showLoading("")
        val map = HashMap<String, String>()
        map["uid"] = getUId().toString()
        map["token"] = getToken()
        map["order_number"] = mOrderInfo!!.order_number
        map["pay_type"] = mPayType.toString()

        // Orders whose type is 2 go to the pay-again endpoint and all others to the normal pay
        // endpoint; the body carries uid, token, order_number and pay_type.
        onRequestAction(if (mOrderInfo!!.type == 2) Config.ORDER_PAY_AGAIN_URL else Config.ORDER_PAY_URL, getRequestBody(map), object : IRequestCallback {
            override fun onRequestSuccess(msg: String, response: String) {
                hideLoading()
                // Stores a flag of 1 through Share when WeChat is the chosen method.
                if (mPayType == 2) {
                    Share.saveIsShareOrLogin(this@OrderPayAct, 1)
                }

                val json = JSONObject(response)
                val data = json.optJSONObject("data")

                val orderNumber = data.optString("order_number")
                // The server may issue a new order number, and it replaces the stored one.
                mOrderInfo!!.order_number = orderNumber

                val payOrderNo = data.optString("pay_order_no")
                val payUrl = data.optString("counter_url")
                // Without a cashier page the reply is the payment itself (SDK parameters or the wallet).
                if (payUrl.isEmpty()) {
                    postPay(response)
                    return
                }

                val bundle = Bundle()
                bundle.putString("payUrl",payUrl)
                bundle.putString("orderNumber",payOrderNo)
                // The cashier page opens with payUrl and pay_order_no passed as "orderNumber".
                onIntent(LklWebViewAct::class.java, bundle)

            }

            override fun onRequestError(response: String) {

            }

            override fun onRequestFinish() {
                hideLoading()
            }
        })
    }

    /**
     * onPayOrderAction hands over the pay response unchanged; the SDK parameters are read from its
     * data.data field.
     */
    fun postPay(response: String) {
        // 调用支付接口
        if (mPayType == 2) {
            // Sets the shared PayContact.ORDER_TYPE to 1 before handing the parameters to
            // WXPayUtils.
            PayContact.ORDER_TYPE = 1

            val json = JSONObject(response)
            val data = json.optJSONObject("data")
            val parms = data!!.optString("data")
            wxPay!!.onWXPayAction(parms)
        }  else if (mPayType == 4) {
            // For the wallet, the server reply alone counts as a finished payment, so the
            // settlement screen and this one are both closed.
            showToast("支付成功")
            AppManager.getInstance().finishActivity(SettlementActivity::class.java)
            finish()
        } else {   //ZFB
            val json = JSONObject(response)
            val data = json.optJSONObject("data")
            val parms = data!!.getString("data")
            // The Handler is bound to the main looper, so the result callback can update views and
            // finish the activity.
            ZfbPay.onAliPayAction(this, parms, object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    when (msg.what) {
                        // 10000 matches the message code passed as the last argument to ZfbPay.onAliPayAction
                        // below.
                        10000 -> {
                            val result = AliPayResult(msg.obj as Map<String?, String?>)

                            val resultStatus = result.resultStatus
                            Log.d("tobyssss", "resultStatus------------>$resultStatus")
                            // Only "9000" is taken as success; any other status shows the result's
                            // memo as a toast.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                //代表支付成功
                                AppManager.getInstance().finishActivity(SettlementActivity::class.java)
                                finish()
                            } else {
                                //代表支付失败
                                showToast(result.memo)
                            }
                        }
                    }
                }
            }, 10000)
        }
    }

    /**
     * Called once per tick: it writes the remaining time to textEndTime and then subtracts one
     * second. When the counter is already 0 at the start of a tick, the activity is finished.
     */
    override fun onLoading() {
        if (mCurrentTime != null) {
            if (mCurrentTime!! == 0.toLong()) {
                finish()
            }
        }
        findViewById<MediumTextView>(R.id.textEndTime).text = "支付剩余时间：${getTimeFormat(mCurrentTime!!)}"

        mCurrentTime = mCurrentTime!! - 1
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds and pads each to two digits. For
     * example, 3725 gives 1 hour, 2 minutes and 5 seconds, shown as "01:02:05". Hours of 100 or
     * more print in full.
     */
    fun getTimeFormat(time: Long): String {
        val hour = time/3600
        val minute = (time%3600)/60
        val second = ((time%3600)%60)
        return "${if (hour < 10) "0$hour" else "$hour"}:${if (minute < 10) "0$minute" else "$minute"}:${if (second < 10) "0$second" else "$second"}"
    }


    override fun onBackAction() {
        // The dialog still appears after the base back handling, since isInterceptBack(true) was
        // set in initView. Only the left button, labelled "放弃", finishes the screen; the right
        // one, labelled "继续付款", just dismisses.
        super.onBackAction()
        // The click listener receives both dialog buttons but acts only on tvCancel.
        val dialog = TipsShopDialog(context, object: TipsShopDialog.OnClick {
            override fun click(v: View) {
                if (v!!.id == R.id.tvCancel) {
                    finish()
                }
            }
        })
        dialog.show()
        dialog.setTipsTitle("温馨提示")
        dialog.setTips("是否放弃本次付款")
        dialog.setCancelText("放弃")
        dialog.setConfirmText("继续付款")
    }

    /**
     * Cancels pending requests, then stops the timer thread and drops the reference to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        onCancelRequest()
        if (timingThread != null) {
            timingThread!!.stopThread()
            timingThread = null
        }
    }


}
