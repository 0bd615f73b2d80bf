/*
 * Lets the user choose up to five entries from a list passed in as JSON and returns the edited
 * list. onCreate builds the view binding first, because initData and initListener both use it.
 * initData parses the "content" extra and counts entries with status 1. It then adds one tappable
 * tag per entry, and each tap flips that entry's status. The submit button serializes the same
 * mutated list back to the caller.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.databinding.UiGongzuoBinding
import com.valtavia.wxl.petsuser.info.MessageInfo

class GongzuoActivity : ProActivity() {
    /**
     * Entries are changed in place by the tag clicks, and this same list is what gets serialized
     * on submit.
     */
    var listwelfare: ArrayList<MessageInfo> = arrayListOf()
    /**
     * Running count of entries with status 1, shown in textNum and kept in step with every toggle.
     */
    var number = 0
    lateinit var databing: UiGongzuoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiGongzuoBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }
    private fun initView() {
        setTranslucentForImageView(titleBar!!)
    }
    private fun initData() {
        listwelfare = gson!!.fromJson(intent.getStringExtra("content"),object : TypeToken<ArrayList<MessageInfo>>(){}.type)
        for (i in listwelfare.indices) {
            if (listwelfare[i].status == 1) {
                number++
            }
        }
        databing.textNum.text = number.toString()
        databing.moreFlex.removeAllViews()
        for (i in listwelfare.indices) {
            val rootView: View = LayoutInflater.from(this).inflate(R.layout.item_more, null)
            val textName: TextView = rootView.findViewById(R.id.text_name)
            textName.text = listwelfare[i].title
            // The tag holds the entry's position so the click listener can find its item in
            // listwelfare.
            textName.tag = i
            if (listwelfare[i].status == 1) {
                textName.setBackgroundResource(R.drawable.btn_more_green6)
                textName.setTextColor(Color.parseColor("#15D3CF"))
            } else {
                textName.setBackgroundResource(R.drawable.btn_more_gray6)
                textName.setTextColor(Color.parseColor("#999999"))
            }

            textName.setOnClickListener {
                val index = textName.tag as Int
                // Only status 0 counts as unselected; any other value is treated as selected and
                // reset to 0. With five selected, tapping a grey tag shows a toast, while tapping
                // a green one drops the count to 4.
                if (listwelfare[index].status == 0){
                    if (number == 5){
                        showToastShort("最多选择5个")
                    }else{
                        number++
                        listwelfare[index].status = 1
                        textName.setBackgroundResource(R.drawable.btn_more_green6)
                        textName.setTextColor(Color.parseColor("#15D3CF"))
                    }
                }else{
                    number--
                    listwelfare[index].status = 0
                    textName.setBackgroundResource(R.drawable.btn_more_gray6)
                    textName.setTextColor(Color.parseColor("#999999"))
                }
                databing.textNum.text = number.toString()
            }
            databing.moreFlex.addView(rootView)
        }
    }
    private fun initListener() {
        databing.textSubmit.setOnClickListener {
            val intent = Intent()
            intent.putExtra("listwelfare", gson!!.toJson(listwelfare))
            // The caller gets the updated list as JSON under "listwelfare", with result code 888.
            setResult(888,intent)
            finish()
        }

    }



    override fun handler(msg: Message) {
        val data = msg.obj as String
        when (msg.what) {

        }
    }
}
