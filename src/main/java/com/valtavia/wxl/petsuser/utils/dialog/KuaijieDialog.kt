/*
 * Shows a centered list of preset reply strings: tapping an entry passes that string to the
 * caller's OnClick.click, and tapping textEdit calls click1. Either action then closes the dialog.
 * The base ProDialog hooks set the window, and initData registers the textEdit click. The caller
 * must fill the list through setList once the dialog's recyclerView is available.
 */
package com.valtavia.wxl.petsuser.utils.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.ui.chat.adapter.ChatKuaiAdapter
import com.wt.weiutils.listener.ItemClickListener
import kotlinx.android.synthetic.main.dialog_kuaijie.*
import java.util.ArrayList

//快捷回复弹窗
class KuaijieDialog(context: Context, click: OnClick) : ProDialog(context) {

    private val onClick = click

    private val onClick1 = click
    var data: String = ""

    interface OnClick {
        fun click(bref1: String)
        fun click1()
    }

    override fun initLayoutId() = R.layout.dialog_kuaijie

    override fun initWindow() {
        val attributes = window!!.attributes
        // Division happens before multiplication, so the width is rounded down to a multiple of 4.
        // For example, a width of 1082 gives 216 * 4 = 864.
        attributes.width = Apps.getPhoneWidth() / 5 * 4
        attributes.height = getContext().resources.getDimension(R.dimen.qb_px_750).toInt()
        window!!.attributes = attributes
        window!!.setGravity(Gravity.CENTER)
        // Taps outside do not close the dialog, so the user leaves by choosing an entry or
        // textEdit.
        setCanceledOnTouchOutside(false)
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
    }

    override fun initView() {

    }

    /**
     * Each call builds a new adapter and click listener around the list passed in.
     */
    fun setList(list: ArrayList<String>) {
        val myAdapter = ChatKuaiAdapter(context, list)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = myAdapter
        myAdapter.getListener(object :
            ItemClickListener {
            override fun onLongClick(position: Int) {

            }

            override fun onItemClick(position: Int) {
                // The position indexes the same list that was passed to setList.
                onClick.click(list.get(position))
                dismiss()
            }
        })

    }

    override fun initData() {
        setOnClickListener(R.id.textEdit)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.textEdit -> {
                onClick.click1()
                dismiss()
            }
        }
    }
}
