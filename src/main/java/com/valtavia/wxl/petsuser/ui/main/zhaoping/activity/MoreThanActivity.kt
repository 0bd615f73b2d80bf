/*
 * Shows the MessageInfo items passed as JSON in the "content" extra as tappable tags. A tag is
 * green when its status is 1 and gray otherwise. Taps toggle status and keep a running count,
 * allowing at most six selections. Submit returns the whole list as JSON under "listwelfare" with
 * result code 666. initData must run before initListener, because submit serializes the list that
 * initData parsed and the taps changed.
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
import com.valtavia.wxl.petsuser.databinding.UiMoreThanBinding
import com.valtavia.wxl.petsuser.info.MessageInfo

open class MoreThanActivity : ProActivity() {

    /**
     * Count of items with status 1. It is taken from the incoming list, changed by each tap and
     * shown in textNum.
     */
    var number = 0
    /**
     * Replaced in initData by the parsed list. Taps change its items in place, and submit
     * serializes it.
     */
    var listwelfare: ArrayList<MessageInfo> = java.util.ArrayList()
    lateinit var databing: UiMoreThanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiMoreThanBinding.inflate(layoutInflater)
        setContentView(databing.root )

        setTitleBar()

        initView()
        initData()
        initListener()

    }

    private fun initView() {
        val titleBar = titleBar
        // titleBar comes from ProActivity and is assumed non-null here.
        setTranslucentForImageView(titleBar!!)
    }

    private fun initData() {
        val gson = gson
        listwelfare = gson!!.fromJson(
            intent.getStringExtra("content"),
            object : TypeToken<ArrayList<MessageInfo?>?>() {
            }.type
        )
        // Only status 1 counts as selected.
        for (i in listwelfare!!.indices) {
            if (listwelfare!![i]!!.status == 1) number++
        }
        databing.textNum.setText(number.toString())
        databing.moreFlex.removeAllViews()
        for (i in listwelfare!!.indices) {
            val view = LayoutInflater.from(this@MoreThanActivity)
                .inflate(R.layout.item_more, null)
            val textName = view.findViewById<View>(R.id.text_name) as TextView
            textName.setText(listwelfare!![i]!!.title)
            // The tag stores the item's index, so the click handler can find its item.
            textName.setTag(i)
            if (listwelfare!![i]!!.status == 1) {
                textName.setBackgroundResource(R.drawable.btn_more_green6)
                textName.setTextColor(Color.parseColor("#15D3CF"))
            } else {
                textName.setBackgroundResource(R.drawable.btn_more_gray6)
                textName.setTextColor(Color.parseColor("#999999"))
            }
            // Status 0 selects the item unless six are already chosen. Any other status deselects
            // it and sets it to 0. For example, with 5 selected, one gray tap makes 6, and a
            // further gray tap only shows the toast.
            textName.setOnClickListener {
                val position = textName.getTag() as Int
                if (listwelfare!![position]!!.status == 0) {
                    if (number == 6) {
                        showToastShort("最多选择6个")
                    } else {
                        number++
                        listwelfare!![position]!!.status = 1
                        textName.setBackgroundResource(R.drawable.btn_more_green6)
                        textName.setTextColor(Color.parseColor("#15D3CF"))
                    }
                } else {
                    number--
                    listwelfare!![position]!!.status = 0
                    textName.setBackgroundResource(R.drawable.btn_more_gray6)
                    textName.setTextColor(Color.parseColor("#999999"))
                }
                // The counter is refreshed after every tap, including the rejected seventh
                // selection.
                databing.textNum.setText(number.toString())
            }
            databing.moreFlex.addView(view)
        }
    }

    private fun initListener() {
        databing.textSubmit.setOnClickListener {
            val intent = Intent()
            val gson = gson
            // Unselected items are included too, with status 0, so the caller gets the full list
            // back.
            intent.putExtra("listwelfare", gson!!.toJson(listwelfare))
            setResult(666, intent)
            finish()
        }
    }

    /**
     * This screen handles no messages.
     */
    override fun handler(msg: Message) {}
}
