/*
 * Lets the user edit one block of text, such as a job description, work content or personal
 * strengths, and hands it back to the calling screen. onCreate inflates the binding, then runs
 * setTitleBar, initView, initData and initListener in that order. initData reads the "type" and
 * "content" extras to choose the title and hint and to prefill the field. The confirm button
 * returns the text under "content".
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.databinding.UiAddContentBinding

/**
 * 职位描述等页面
 */
class ContentActivity : ProActivity() {


    lateinit var databing: UiAddContentBinding
    var type = 0
    var content = ""

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        databing = UiAddContentBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()

    }

    override fun handler(msg: Message) {

    }

    override fun onRightClick(v: View) {
        super.onRightClick(v)
        val intent = Intent()
        intent.putExtra("content", databing.editContent.getText().toString())
        // The result code is 666, not RESULT_OK, so the calling screen has to match on 666.
        setResult(666, intent)
        finish()
    }
    private fun initData() {
        setTranslucentForImageView(titleBar)
        type = intent.getIntExtra("type", 0)
        // If there is no "content" extra, the field starts empty.
        content = if (intent.getStringExtra("content") != null) {
            intent.getStringExtra("content")!!
        } else {
            ""
        }
        // Types 0 and 6 both use the job-description wording and 5 uses work content. A missing
        // extra reads as 0, and any other value shows personal strengths.
        when (type) {
            0 -> {
                titleBar.setTitle("职位描述")
                databing.editContent.setHint("请填写职位描述")
            }
            5 -> {
                titleBar.setTitle("工作内容")
                databing.editContent.setHint("请填写工作内容")
            }
            6 -> {
                titleBar.setTitle("职位描述")
                databing.editContent.setHint("请填写职位描述")
            }
            else -> {
                titleBar.setTitle("个人优势")
                databing.editContent.setHint("请填写个人优势")
            }
        }
        titleBar.setRightTitle("确定")
        titleBar.setBackgroundColor(resources.getColor(R.color.white))
        databing.editContent.setText(content)
    }


    private fun initListener() {

    }

    private fun initView() {
    }
}
