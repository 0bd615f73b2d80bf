/*
 * Runs a checkout screen for paying a job order. It reads the order number from the launching
 * intent, shows Apps.pay_price and lets the user pick one of two payment types, whose check icons
 * setPayType redraws. Tapping pay posts the order to /order/pay_job, stores the returned order id
 * and product ids in PayContact, then passes the nested "data" string to WXPayUtils or ZfbPay.
 * mPayType is the state shared by the click listeners, setPayType and the request. Pressing back
 * asks for confirmation.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.valtavia.library.utils.log.HHLog
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.pro.IRequestCallback
import com.valtavia.wxl.petsuser.pro.ProAct
import com.valtavia.wxl.petsuser.utils.dialog.TipsShopDialog
import com.valtavia.wxl.petsuser.utils.pay.PayContact
import com.valtavia.wxl.petsuser.utils.pay.alipay.AliPayResult
import com.valtavia.wxl.petsuser.utils.pay.alipay.ZfbPay
import com.valtavia.wxl.petsuser.utils.pay.wxpay.WXPayUtils
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import org.json.JSONObject

/**
 * 支付
 */
class JobPayAct : ProAct() {

    /**
     * Created in initData and dereferenced with !! in the request callback, so initData must have
     * run before the pay button is tapped.
     */
    var wxPay: WXPayUtils? = null

    /**
     * 1 is set by zfbLayout and 2 by wxLayout. The request sends any value other than 2 down the
     * ZfbPay branch. It starts at 1, so the ZfbPay option is already checked when initView calls
     * setPayType.
     */
    var mPayType: Int = 1
    var order_number: String = ""

    override fun initView() {
        setTitle("收银台")
        // Throws if the activity was started without an "order_number" extra.
        order_number = intent.getStringExtra("order_number")!!

        findViewById<MediumTextView>(R.id.textEndMinutes).visibility = View.GONE
        findViewById<MediumTextView>(R.id.textEndTime).visibility = View.GONE
        isInterceptBack(true)
        setPayType()
    }

    override fun initListener() {
        findViewById<RelativeLayout>(R.id.wxLayout).setOnClickListener {
            mPayType = 2
            setPayType()
        }
        findViewById<RelativeLayout>(R.id.zfbLayout).setOnClickListener {
            mPayType = 1
            setPayType()
        }
        findViewById<MediumTextView>(R.id.btnPay).setOnClickListener {
            onPayOrderAction()
        }
    }

    override fun initData() {
        wxPay = WXPayUtils(this)
        findViewById<BoldTextView>(R.id.textPayPrice).text = stringToFormat(Apps.pay_price)
    }

    /**
     * Both icons are reset before one is marked, so at most one option shows as selected. A value
     * other than 1 or 2 leaves both unchecked.
     */
    private fun setPayType() {
        findViewById<ImageView>(R.id.imgChooseWx).setImageResource(R.mipmap.pic_check_normal)
        findViewById<ImageView>(R.id.imgChooseZfb).setImageResource(R.mipmap.pic_check_normal)
        if (mPayType == 1) {
            findViewById<ImageView>(R.id.imgChooseZfb).setImageResource(R.mipmap.pic_check_select)
        } else if (mPayType == 2) {
            findViewById<ImageView>(R.id.imgChooseWx).setImageResource(R.mipmap.pic_check_select)
        }
    }

    fun showErrorDialog() {
        val dialog = TipsShopDialog(getContext())
        dialog.show()
        dialog.setTipsTitle("温馨提示")
        dialog.setTips("请先下载微信APP，才能使用微信支付")
    }


    private fun onPayOrderAction() {
        if (mPayType == 0) {
            showToast("请选择支付方式")
            return
        } else if (mPayType == 2) {
            // The WeChat check runs before showLoading or any request. A missing app only shows
            // the dialog and sends nothing.
            val wxAppInstalled = WXPayUtils.isWxAppInstalled(getContext())
            HHLog.w("是否安装微信：" + wxAppInstalled)
            if (!wxAppInstalled) {
                showErrorDialog()
                return
            }
        }

        showLoading("")
        val paramMap = HashMap<String, String>()
        paramMap["token"] = getToken()
        paramMap["order_number"] = order_number
        // The same global Apps.pay_price that initData displays, so the shown amount and the sent
        // amount agree.
        paramMap["pay_price"] = Apps.pay_price
        paramMap["pay_type"] = mPayType.toString()
        paramMap["screen_type"] = "2"
        onRequestAction(Config.IP + "/order/pay_job", getRequestBody(paramMap), object : IRequestCallback {
            override fun onRequestSuccess(msg: String, response: String) {
                hideLoading()
                val json = JSONObject(response!!)
                // The order id and product ids are written to the shared PayContact object only
                // when code is 200.
                if (json.optInt("code") == 200) {
                    val data = json.optJSONObject("data")!!
                    PayContact.ORDER_ID = data.optInt("order_id")
                    PayContact.mOrderPIds = data.optString("products_ids")
                }
                // ProAct.onRequestAction calls this only for code 200, so "data" is present here.
                if (mPayType == 2) {
                    // Set before onWXPayAction starts the payment.
                    PayContact.ORDER_TYPE = 7
                    // The payment payload is the "data" string nested inside the top-level "data"
                    // object. Here optString yields an empty string if it is missing, while the
                    // ZfbPay branch uses getString, which throws JSONException instead.
                    val data = JSONObject(response).optJSONObject("data")!!
                    val info = data.optString("data")
                    wxPay!!.onWXPayAction(info)
                } else {
                    val data = JSONObject(response).optJSONObject("data")!!
                    val info = data.getString("data")
                    // The Handler is bound to the main looper, so finish and showToast in
                    // handleMessage run on the UI thread.
                    ZfbPay.onAliPayAction(this@JobPayAct, info, object : Handler(Looper.getMainLooper()) {
                        override fun handleMessage(msg: Message) {
                            super.handleMessage(msg)
                            // Only messages whose what equals the 10000 passed as the last
                            // argument to onAliPayAction are handled.
                            if (msg.what == 10000) {
                                val result = AliPayResult(msg.obj as Map<String?, String?>)
                                val resultStatus = result.getResultStatus()
                                // 判断resultStatus 为“9000”则代表支付成功
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    // The page closes only on status "9000". Any other status
                                    // shows the memo and leaves the user on the page to retry.
                                    finish()
                                } else {
                                    // 判断resultStatus 为非“9000”则代表可能支付失败
                                    showToast(result.getMemo())
                                }
                            }
                        }
                    }, 10000)
                }
            }

            override fun onRequestError(response: String) {

            }

            override fun onRequestFinish() {
                // hideLoading is called here as well as at the start of onRequestSuccess.
                hideLoading()
            }
        })
    }


    override fun onBackAction() {
        // The super call runs before the dialog; the page closes only when "放弃" (tvCancel) is
        // tapped, and "继续付款" leaves it open.
        super.onBackAction()
        val dialog = TipsShopDialog(getContext(), object : TipsShopDialog.OnClick {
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


    override fun getLayoutId(): Int {
        return R.layout.act_order_pay
    }


    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, as the last step of teardown.
        onCancelRequest()
    }


}
