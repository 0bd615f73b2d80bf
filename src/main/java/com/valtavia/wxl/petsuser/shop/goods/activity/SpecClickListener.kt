/*
 * Lets the user pick a one-level or two-level spec layout for a goods item and opens the matching
 * editor for a result. The click shows an OrderCancelDialog with both options, and the choice is
 * compared with the text currently in text_spec. Switching level asks for confirmation through
 * TipsDeleteDialog and starts the editor with an empty list, while keeping the level passes
 * activity.arrayGuige to it. OneGuigeActivity uses request code 666 and TwoGuigeActivity uses 888.
 */
package com.valtavia.wxl.petsuser.shop.goods.activity

import android.content.Intent
import android.view.View
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.utils.dialog.OrderCancelDialog
import com.valtavia.wxl.petsuser.utils.dialog.TipsDeleteDialog
import com.wt.weiutils.assets.MediumTextView
import java.io.Serializable

/**
 * 商品一级 二级 规格选择
 */
class SpecClickListener(
        private val activity: AddGoodsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // These labels are also the values matched in the callback below, so renaming one here
        // means changing the equals checks too.
        val arrayList = ArrayList<String>()
        arrayList.add("一级规格")
        arrayList.add("二级规格")
        val dialog1 = OrderCancelDialog(
                activity.context!!, object : OrderCancelDialog.OnClick {
            override fun click(title: String) {
                val textSpec: MediumTextView = activity.findViewById(R.id.text_spec)
                if (title.equals("一级规格")) {
                    // text_spec holds the current level: if it reads 二级规格 and the user picks 一级规格,
                    // the confirm dialog appears before switching.
                    if (textSpec.text.toString().equals("二级规格")) {
                        //有重置
                        val deleteDialog = TipsDeleteDialog(activity,
                                object : TipsDeleteDialog.OnClick {
                                    override fun click(view: View) {
                                        // Only the tvConfirm button opens the editor; any other
                                        // clicked id falls through and nothing starts.
                                        when (view!!.id) {
                                            R.id.tvConfirm -> {
                                                val intent = Intent(activity, OneGuigeActivity::class.java)
                                                // An empty list replaces the existing specs, which
                                                // is the reset the prompt asks about.
                                                intent.putExtra("arrayGuige", java.util.ArrayList<Any>() as Serializable)
                                                activity.startActivityForResult(intent, 666)
                                            }
                                        }
                                    }
                                })
                        deleteDialog.show()
                        deleteDialog.setTipsTitle("温馨提示")
                        deleteDialog.setCancelText("取消")
                        deleteDialog.setConfirmText("确定")
                        deleteDialog.setTips("当前商品是二级规格，是否重置所有规格参数")
                    } else {
                        // No level change: the current specs in activity.arrayGuige are handed
                        // over for editing.
                        val intent = Intent(activity, OneGuigeActivity::class.java)
                        intent.putExtra("arrayGuige", activity.arrayGuige as Serializable)
                        activity.startActivityForResult(intent, 666)
                    }
                } else {
                    if (textSpec.text.toString().equals("一级规格")) {
                        //有重置
                        val deleteDialog = TipsDeleteDialog(activity,
                                object : TipsDeleteDialog.OnClick {
                                    override fun click(view: View) {
                                        when (view!!.id) {
                                            R.id.tvConfirm -> {
                                                val intent = Intent(activity, TwoGuigeActivity::class.java)
                                                intent.putExtra("arrayGuige", java.util.ArrayList<Any>() as Serializable)
                                                // is_two is put only on this reset path; the path
                                                // below sends just arrayGuige.
                                                intent.putExtra("is_two", 1)
                                                activity.startActivityForResult(intent, 888)
                                            }
                                        }
                                    }
                                })
                        deleteDialog.show()
                        deleteDialog.setTipsTitle("温馨提示")
                        deleteDialog.setCancelText("取消")
                        deleteDialog.setConfirmText("确定")
                        deleteDialog.setTips("当前商品是一级规格，是否重置所有规格参数")
                    } else {
                        val intent = Intent(activity, TwoGuigeActivity::class.java)
                        intent.putExtra("arrayGuige", activity.arrayGuige as Serializable)
                        activity.startActivityForResult(intent, 888)
                    }
                }
            }
        })
        // The dialog is shown first, then given its title and the option list.
        dialog1.show()
        dialog1.setTipsTitle("规格编辑")
        dialog1.setDataList(arrayList)
    }
}
