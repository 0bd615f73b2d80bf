/*
 * Collects a courier company and tracking number for shipping an order. setOfferInfo splits each
 * KdBean.KdDTO into three parallel lists of name, id and com. Tapping relative_kuaidi opens an
 * ActionSheetSizeListDialog of the names, and a pick copies the entries at that index into k_name,
 * k_id and k_com. A text watcher copies the number field into k_number. Confirm checks both
 * values, hides the keyboard, and opens a TipsDeleteDialog warning that the details cannot be
 * changed later. Only that dialog's tvConfirm sends the four values to OnClick.click and closes
 * this dialog.
 */
package com.valtavia.wxl.petsuser.utils.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.KdBean
import com.wt.weiutils.utils.CustomToast
import kotlinx.android.synthetic.main.dialog_send_goods.*
import java.util.ArrayList

class OrderSendDialog(context: Context?, click: OnClick) : ProDialog(context) {

    private val onClick = click
    var data: String = ""
    /**
     * Parallel lists: the same index in all three refers to one courier, and the picker index is
     * used to read them.
     */
    var dataList = arrayListOf<String>()
    var dataList1 = arrayListOf<Int>()
    var dataList2 = arrayListOf<String>()
    var mDialog: ActionSheetSizeListDialog? = null
    var k_number: String = ""
    /**
     * A value of 0, together with an empty k_name, means no courier has been picked yet.
     */
    var k_id: Int = 0
    var k_name: String = ""
    var k_com: String = ""

    interface OnClick {
        fun click(k_number: String, k_id: Int, k_name: String, k_com: String)
    }

    override fun initLayoutId() = R.layout.dialog_send_goods

    override fun initWindow() {
        val attributes = window!!.attributes
        attributes.width = Apps.getPhoneWidth() / 5 * 4
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes
        window!!.setGravity(Gravity.CENTER)

    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
    }

    override fun initView() {
        edit_kuaidi_number.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Holds the raw text. Spaces are kept and count as input in the confirm check.
                k_number = edit_kuaidi_number.text.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

        })
    }

    override fun initData() {
        setOnClickListener(R.id.relative_kuaidi)
        setOnClickListener(R.id.text_cancel)
        setOnClickListener(R.id.text_confirm)
    }

    /**
     * Entries are appended, not replaced, so a second call repeats every courier in all three
     * lists.
     */
    fun setOfferInfo(details: ArrayList<KdBean.KdDTO>) {
        for (i in details.indices) {
            dataList.add(details[i].name)
            dataList1.add(details[i].id)
            dataList2.add(details[i].com)
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.relative_kuaidi -> {
                showDialog()
            }
            R.id.text_cancel -> {
                dismiss()
            }
            R.id.text_confirm -> {
                // The check blocks only when both values are still at their start values. A picked
                // courier whose id is 0 still passes, because k_name is then set.
                if (k_name == "" && k_id == 0) {
                    CustomToast.showToast(
                        context,
                        Gravity.CENTER,
                        Toast.LENGTH_SHORT,
                        "请选择快递公司"
                    )
                    return
                }
                // Only a completely empty number is rejected. A number that is only spaces gets
                // through.
                if (k_number == "") {
                    CustomToast.showToast(
                        context,
                        Gravity.CENTER,
                        Toast.LENGTH_SHORT,
                        "请输入快递单号"
                    )
                    return
                }

                val imm: InputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window!!.decorView.windowToken, 0)
                // The data is not sent here. The listener acts only on tvConfirm, so any other
                // button in the warning leaves this dialog open with its values kept.
                val deleteDialog = TipsDeleteDialog(
                    context,
                    object : TipsDeleteDialog.OnClick {
                        override fun click(v: View) {
                            when (v!!.id) {
                                R.id.tvConfirm -> {
                                    // Inside the listener object, dismiss() resolves to this
                                    // OrderSendDialog, because the object declares no dismiss of
                                    // its own.
                                    onClick?.click(k_number, k_id,k_name,k_com)
                                    dismiss()
                                }
                            }
                        }

                    })
                deleteDialog.show()
                deleteDialog.setTipsTitle("温馨提示")
                deleteDialog.setCancelText("取消")
                deleteDialog.setConfirmText("确定")
                deleteDialog.setTips("快递信息填写后不能修改，是否确认提交？")

            }
        }
    }

    private fun showDialog() {
        // The sheet is built once and reused. It receives dataList only at this point, so the
        // first open fixes which list object it is given.
        if (mDialog == null) {
            mDialog = ActionSheetSizeListDialog(context)
            mDialog!!.builder()
            mDialog!!.setCancelable(true)
            mDialog!!.setCanceledOnTouchOutside(true)
            mDialog!!.setDataList(dataList)
            mDialog!!.setItemClickListener(object : ActionSheetSizeListDialog.IItemClickListener {
                override fun onItemClick(index: Int, text: String) {
                    // The sheet's index selects the same position in all three parallel lists. The
                    // label shows the text the sheet reported.
                    k_name = dataList[index]
                    k_id = dataList1[index]
                    k_com = dataList2[index]
                    text_kuaidi_name.text = text

                }
            })
        }
        mDialog!!.show()
    }
}
