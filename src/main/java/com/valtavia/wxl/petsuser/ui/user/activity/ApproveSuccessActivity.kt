/*
 * Shows the screen after a successful certification and offers two ways out. initView keeps the
 * "id" extra, which is 0 if missing, and initListener wires both buttons. One button goes back to
 * MainActivity with position 3 and calls finishAllActivity on AppManager. The other opens
 * ApproveDetailActivity for the same id and closes this screen.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import com.valtavia.wxl.petsuser.MainActivity
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.databinding.UiApproveSuccessBinding
import com.wt.weiutils.utils.AppManager

/**
 * 认证成功
 */
open class ApproveSuccessActivity : ProActivity() {
    lateinit var databing: UiApproveSuccessBinding
    var id = 0
    /**
     * Network messages are cast but not acted on, since this screen sends no request.
     */
    override fun handler(msg: Message) {
        val s = msg.obj as String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiApproveSuccessBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        id = intent.getIntExtra("id", 0)
        setTranslucentForImageView(titleBar!!)
    }

    private fun initData() {}

    private fun initListener() {
        databing.textBack.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("position", 3)
            startActivity(intent)
            AppManager.getInstance().finishAllActivity()
        }
        databing.textResult.setOnClickListener {
            val intent = Intent(this, ApproveDetailActivity::class.java)
            // ApproveDetailActivity reads this same "id" extra to request its detail.
            intent.putExtra("id", id)
            startActivity(intent)
            // Finishing here removes this screen, so going back from the detail skips it.
            finish()
        }
    }

}
