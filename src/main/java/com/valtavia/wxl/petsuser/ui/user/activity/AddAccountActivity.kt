/*
 * Lets the user create or edit a withdrawal account of type 1 or type 2, where only type 2 needs a
 * bank name. initData reads an "id" extra. A nonzero id makes getInfo request the existing
 * account, and handler fills the fields and sets type from the reply. The type picker from
 * dialogType switches the labels, the bank row and type. The submit button copies the fields into
 * account, real_name and bank, validates them, then postAdd sends them. handler closes the screen
 * once the server answers with code 200.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.CashInfo
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.ui.user.adapter.ListDialogAdapter
import com.wt.weiutils.assets.MediumEditView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONObject

class AddAccountActivity : ProActivity1() {


    /**
     * Account kind sent to the server: 1 hides the bank-name row, any other value shows it. New
     * accounts start at 1; the picker sets 1 or 2, and a loaded account copies the server's value.
     */
    var type: Int = 1
    /**
     * account, real_name and bank are only refreshed from the edit fields when submit is clicked,
     * and postAdd reads these copies.
     */
    var account: String = ""
    var real_name: String = ""
    var bank: String = ""
    /**
     * A new dialog is built on every dialogType call; choosing an item dismisses it.
     */
    var dialog_tips: Dialog? = null
    /**
     * The two picker options built in initData; the adapter and click handler both index this list
     * by position, so list order is on-screen order.
     */
    val arrayList = ArrayList<MessageInfo>()
    /**
     * 0 means adding a new account; a nonzero value from the intent means editing that account, is
     * used to load it and is sent back with the save.
     */
    var id: Int = 0


    override fun setContentView(): Int {
        return R.layout.ui_add_account
    }

    /**
     * Both requests reply here, told apart by msg.what; the loading indicator is hidden for
     * either, and replies whose code is not 200 are dropped, leaving the screen unchanged.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val result = msg.obj as String
        when (msg.what) {
            Config.CASH_DETAIL_CODE -> {
                val json = JSONObject(result)
                if (json.optInt("code") == 200) {
                    val data = json.optString("data")
                    val cashInfo = gson!!.fromJson(data, CashInfo::class.java)
                    val editAccount = findViewById<MediumEditView>(R.id.edit_account)
                    editAccount.setText(cashInfo.account)
                    val editRealName = findViewById<MediumEditView>(R.id.edit_real_name)
                    editRealName.setText(cashInfo.real_name)
                    // Keeping the server's type means a later save sends the same type unless the
                    // user picks another.
                    type = cashInfo.type
                    if (type == 1) {
                        val textAccountType = findViewById<MediumTextView>(R.id.text_account_type)
                        textAccountType.setText("支付宝")
                        val linearBank = findViewById<LinearLayout>(R.id.linear_bank)
                        linearBank.visibility = View.GONE
                    } else {
                        val textAccountType = findViewById<MediumTextView>(R.id.text_account_type)
                        textAccountType.setText("银行卡")
                        val linearBank = findViewById<LinearLayout>(R.id.linear_bank)
                        linearBank.visibility = View.VISIBLE

                        val editRealBank = findViewById<MediumEditView>(R.id.edit_real_bank)
                        editRealBank.setText(cashInfo.bank)
                    }
                }
            }
            Config.CASH_ACCOUNT_ADD_CODE -> {
                val json = JSONObject(result)
                if (json.optInt("code") == 200) {
                    if (id == 0) {
                        showToastShort("添加成功")
                    } else {
                        showToastShort("修改成功")
                    }
                    // The screen closes only on a 200 reply, so a failed save leaves the entered
                    // values in place.
                    finish()
                }
            }
        }
    }

    override fun initListener() {
        val relativeAccountType = findViewById<RelativeLayout>(R.id.relative_account_type)
        relativeAccountType.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dialogType()
                }
            }
        )

        val textAddCash = findViewById<MediumTextView>(R.id.text_add_cash)//添加
        textAddCash.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // All three fields are read even when the bank row is hidden, so bank always
                    // holds the bank field's current text.
                    val editAccount = findViewById<MediumEditView>(R.id.edit_account)
                    account = editAccount.text.toString()
                    val editRealName = findViewById<MediumEditView>(R.id.edit_real_name)
                    real_name = editRealName.text.toString()
                    val editRealBank = findViewById<MediumEditView>(R.id.edit_real_bank)
                    bank = editRealBank.text.toString()
                    // Checks run in order: account, then bank only for types other than 1, then
                    // real name. The first empty one shows a toast and returns without sending.
                    // Example: type 2, account "123" and bank "" shows the bank-name prompt.
                    if (account == "") {
                        if (type == 1) {
                            showToastShort("请输入支付宝账号")
                        } else {
                            showToastShort("请输入银行卡号")
                        }
                        return
                    }
                    if (type != 1) {
                        if (bank == "") {
                            showToastShort("请输入开户行名称")
                            return
                        }
                    }
                    if (real_name == "") {
                        showToastShort("请输入真实姓名")
                        return
                    }
                    postAdd()
                }
            }
        )

    }

    //获取提现账户信息
    private fun getInfo() {
        // The reply comes back through handler as CASH_DETAIL_CODE, where the loading indicator
        // shown below is hidden.
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("id", id)
        HttpUtil.getInstance().postJson(
            Config.CASH_DETAIL_URL,
            json.toString(),
            Config.CASH_DETAIL_CODE,
            "",
            handler
        )
        showLoading("")
    }

    //添加或修改提现账户
    private fun postAdd() {
        // Sends the values last copied by the submit click together with the current type.
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("uid", Share.getUid(this))
        json.put("type", type)
        json.put("account", account)
        json.put("real_name", real_name)
        // bank is sent for type 1 as well, carrying whatever the hidden field holds.
        json.put("bank", bank)
        // A new account posts no id field; an edit posts the id taken from the intent.
        if (id != 0) {
            json.put("id", id)
        }
        HttpUtil.getInstance().postJson(
            Config.CASH_ACCOUNT_ADD_URL,
            json.toString(),
            Config.CASH_ACCOUNT_ADD_CODE,
            "",
            handler
        )
        showLoading("")
    }


    override fun initView() {

    }

    override fun initData() {
        setStatusBar(R.color.white)
        val titleBar = getTitleBar()!!
        titleBar.setBackgroundColor(Color.parseColor("#ffffff"))
        // id must be read before the check below, because getInfo sends it.
        id = intent.getIntExtra("id", 0)

        // Option ids 1 and 2 are the same values the picker writes into type.
        val messageInfo = MessageInfo()
        messageInfo.id = 1
        messageInfo.title = "支付宝"
        arrayList.add(messageInfo)

        val messageInfo1 = MessageInfo()
        messageInfo1.id = 2
        messageInfo1.title = "银行卡"
        arrayList.add(messageInfo1)

        // Only edits fetch existing data; a new account starts with empty fields and type 1.
        if (id != 0) {
            getInfo()
            titleBar.setTitle("编辑")
        } else {
            titleBar.setTitle("添加")
        }
    }


    //    账户类型选择
    private fun dialogType() {
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_list, null)
        var context: Context = this@AddAccountActivity
        dialog_tips = AlertDialog.Builder(context).create()
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // setContentView comes after show(), replacing the content the AlertDialog set up while
        // showing.
        dialog_tips!!.show()
        dialog_tips!!.setContentView(view)
        dialog_tips!!.setCanceledOnTouchOutside(true) //外部点击取消
        // 设置Dialog从窗体底部弹出
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val lp = dialog_tips!!.window!!.attributes
        lp.width = display.width //控制大小
        lp.y = display.height //设置Dialog距离底部的距离
        // 将属性设置给窗体
        dialog_tips!!.window!!.attributes = lp

        val recyclerType = view.findViewById<RecyclerView>(R.id.recycler_type)
        recyclerType.layoutManager = LinearLayoutManager(context)
        val listAdapter = ListDialogAdapter(context, arrayList)

        val recyclerType1 = view.findViewById<RecyclerView>(R.id.recycler_type)
        recyclerType1.adapter = listAdapter
        listAdapter.getListener(object : ItemClickListener {
            // The choice is made by the option's id, not its position: id 1 gives type 1, any
            // other id gives type 2. Each branch updates the account label, the hint, the type
            // text and the bank row to match.
            override fun onItemClick(position: Int) {
                val messageInfo = arrayList[position]
                if (messageInfo.id == 1) {
                    val textAccount = findViewById<MediumTextView>(R.id.text_account)
                    textAccount.setText("支付宝账号")

                    val editAccount = findViewById<MediumEditView>(R.id.edit_account)
                    editAccount.hint = "请输入支付宝账号"

                    val textAccountType = findViewById<MediumTextView>(R.id.text_account_type)
                    textAccountType.setText("支付宝")

                    val linearBank = findViewById<LinearLayout>(R.id.linear_bank)
                    linearBank.visibility = View.GONE

                    type = 1
                } else {
                    val textAccount = findViewById<MediumTextView>(R.id.text_account)
                    textAccount.setText("银行卡号")

                    val editAccount = findViewById<MediumEditView>(R.id.edit_account)
                    editAccount.hint = "请输入银行卡号"

                    val textAccountType = findViewById<MediumTextView>(R.id.text_account_type)
                    textAccountType.setText("银行卡")

                    val linearBank = findViewById<LinearLayout>(R.id.linear_bank)
                    linearBank.visibility = View.VISIBLE

                    type = 2
                }
                dialog_tips!!.dismiss()
            }

            // Long presses on an option do nothing.
            override fun onLongClick(position: Int) {
            }

        })
    }
}
