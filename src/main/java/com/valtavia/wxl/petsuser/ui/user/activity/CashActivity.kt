/*
 * Lets the user withdraw from a balance passed in by the caller. It shows that balance and an HTML
 * notice, takes an amount and an account, and posts a withdrawal request. The account is picked in
 * CashTypeActivity, which is opened from the title bar's right button or from the account row. Its
 * reply arrives in onActivityResult, which sets account_id and the account label. Confirming needs
 * a non-empty amount and a non-zero account_id before getInfo sends the request, and handler
 * closes the screen once the server answers with code 200.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.Intent
import android.graphics.Color
import android.os.Message
import android.text.Html
import android.view.View
import android.widget.RelativeLayout

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.base.Share
import com.wt.weiutils.assets.MediumEditView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONObject

class CashActivity:ProActivity1() {

    /**
     * Holds the balance text exactly as received. The "all" button copies this raw text into the
     * amount field, not the formatted string shown in text_balance.
     */
    var balance = ""
    var content = ""
    /**
     * 0 means no account has been chosen yet, and confirming is refused while it stays 0.
     * getIntExtra also falls back to 0 when the reply has no account_id.
     */
    var account_id = 0 // 账户id
    var tx_price = "" // 提现价格


    override fun setContentView(): Int {
        return R.layout.ui_withdraw
    }

    override fun initView() {

    }

    override fun initData() {
        getTitleBar()!!.title = "提现"
        getTitleBar()!!.setRightTitle("提现管理")
        getTitleBar()!!.setRightColor(Color.parseColor("#333333"))
        setStatusBar(R.color.white)
        // The string template turns a missing extra into the text "null" rather than a Kotlin
        // null, so the views below never receive null.
        balance = "${intent.getStringExtra("balance")}"
        content = "${intent.getStringExtra("content")}"

        val text_content = findViewById<MediumTextView>(R.id.text_content)
        text_content.text = Html.fromHtml(content)

        val text_balance = findViewById<MediumTextView>(R.id.text_balance)
        text_balance.text = StringToFormatToTwo(balance)
    }

    /**
     * Opens the account list in manage mode (type 0). An account tapped there still comes back
     * with result 888 and is taken as the selection.
     */
    override fun onRightClick(v: View) {
        super.onRightClick(v)
        val intent = Intent(this, CashTypeActivity::class.java)
        intent.putExtra("type", 0)
        startActivityForResult(intent, 888)
    }

    override fun initListener() {
        val relative_cash_type = findViewById<RelativeLayout>(R.id.relative_cash_type)
        relative_cash_type.setOnClickListener {
            val intent = Intent(this, CashTypeActivity::class.java)
            intent.putExtra("type", 1)
            startActivityForResult(intent, 111)
        }

        // 全部提现
        val text_all_cash = findViewById<MediumTextView>(R.id.text_all_cash)
        text_all_cash.setOnClickListener {
            val edit_cash_money = findViewById<MediumEditView>(R.id.edit_cash_money)
            edit_cash_money.setText(balance)
        }

        // 确认提现
        val text_sure_cash = findViewById<MediumTextView>(R.id.text_sure_cash)
        text_sure_cash.setOnClickListener {
            val edit_cash_money = findViewById<MediumEditView>(R.id.edit_cash_money)
            tx_price = "${edit_cash_money.text}"
            // Only an empty field is stopped here; any other text is sent exactly as typed.
            if (tx_price == ""){
                showToastShort("请输入提现金额")
                return@setOnClickListener
            }
            if (account_id == 0){
                showToastShort("请选择提现账号")
                return@setOnClickListener
            }
            getInfo()
        }
    }

    private fun getInfo() {
        var obj = JSONObject()
        obj.put("token", Share.getToken(this))
        obj.put("account_id", account_id)
        obj.put("tx_price", tx_price)
        obj.put("uid", Share.getUid(this))
        // The reply reaches handler under CASH_ADD_CODE, and handler also hides the loading
        // indicator shown next.
        HttpUtil.getInstance().postJson(
            Config.CASH_ADD_URL,
            obj.toString(), Config.CASH_ADD_CODE, "", handler
        )
        showLoading("")
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        log("resultCode==========>$resultCode")
        // Only the result code is checked, not requestCode, so replies to both the 888 and 111
        // requests land here. CashTypeActivity answers 888 only when an account is tapped, so
        // backing out leaves account_id and the label unchanged.
        if (resultCode == 888){
            account_id = data!!.getIntExtra("account_id", 0)
            // type_title carries the account's type: 1 is labelled Alipay, and any other value is
            // labelled bank card.
            if (data.getIntExtra("type_title", 0) == 1){
                val text_type_title = findViewById<MediumTextView>(R.id.text_type_title)
                text_type_title.text = "支付宝"
            }else{
                val text_type_title = findViewById<MediumTextView>(R.id.text_type_title)
                text_type_title.text = "银行卡"
            }
        }
    }


    override fun handler(msg: Message) {
        hideLoading()
        val str = msg.obj as String
        if (msg.what == Config.CASH_ADD_CODE) { // 提现申请
            val info = JSONObject(str)
            // On any code other than 200 the screen stays open; the base handler has already shown
            // the server message.
            if (info.optInt("code") == 200) {

                val msg = info.optString("msg")
                showToastShort(msg)

                finish()
            }
        }
    }
}
