/*
 * Shows one message's title, creation time and description, read from a MessageInfo passed as the
 * intent extra "info"; the layout comes from setContentView and initData fills the fields.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.os.Message
import android.view.View

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView

class MessageDetailActivity : ProActivity1() {
    lateinit var info:MessageInfo
    override fun handler(msg: Message) {
        // The cast needs msg.obj to be a String, or it throws ClassCastException; no msg.what
        // value has a branch.
        val result=msg.obj as String
        when(msg.what){

        }
    }

    override fun initData() {
        getTitleBar()!!.setTitle("系统通知")
        setTranslucentForImageView(true, getTitleBar() as View)
        // The non-null cast throws if the extra is missing or is not a MessageInfo.
        info= intent.getSerializableExtra("info") as MessageInfo
        findViewById<BoldTextView>(R.id.text_title).text=info.title
        findViewById<MediumTextView>(R.id.text_create_time).text=info.create_time
        findViewById<MediumTextView>(R.id.text_content).text=info.desc

    }

    override fun onResume() {
        super.onResume()
    }

    override fun initListener() {
    }

    override fun initView() {
    }

    override fun setContentView(): Int {
        return R.layout.ui_message_detail
    }

}
