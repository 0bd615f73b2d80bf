/*
 * Collects a replacement price for an order in a centered dialog that is four fifths of the screen
 * width. setOfferInfo stores the current price and shows it with a ￥ prefix. A text watcher copies
 * the input field into money after every edit. Confirm rejects an empty or non-numeric amount,
 * then an amount equal to the old price, each with a toast. Otherwise it hides the keyboard,
 * passes the typed text to OnClick.click, and closes.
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
import com.wt.weiutils.utils.CustomToast
import kotlinx.android.synthetic.main.dialog_edit_price.*

//修改价格弹窗
class OrderPriceDialog(context: Context?, click: OnClick) : ProDialog(context) {

    private val onClick = click
    var data: String = ""
    var price: String = ""
    // Mirrors the input field and stays empty until the user types.
    var money: String = ""

    interface OnClick {
        fun click(money: String)
    }

    override fun initLayoutId() = R.layout.dialog_edit_price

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
        edit_edit_price.addTextChangedListener(object : TextWatcher {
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

            override fun afterTextChanged(s: Editable?) {
                // Reads the field rather than s, which holds the same text at this point.
                money = edit_edit_price.text.toString()
            }

        })
    }

    override fun initData() {
        setOnClickListener(R.id.text_cancel)
        setOnClickListener(R.id.text_confirm)

    }

    fun setOfferInfo(price: String) {
        this.price = price
        text_old_price.text = "￥" + price
    }

    override fun onViewClick(v: View) {
        when (v.id) {

            R.id.text_cancel -> {
                dismiss()
            }
            R.id.text_confirm -> {

                // An untouched, cleared or non-numeric field is rejected before the amounts are compared.
                if (money == "" || money.toDoubleOrNull() == null) {
                    CustomToast.showToast(
                        context,
                        Gravity.CENTER,
                        Toast.LENGTH_SHORT,
                        "修改的金额不能为空"
                    )
                    return
                }
                // The amounts are compared as numbers, not as text. "10" against "10.00" becomes
                // 10.0 == 10.0, so the amount is rejected as unchanged.
                if (price.toDouble() == money.toDouble()) {
                    CustomToast.showToast(
                        context,
                        Gravity.CENTER,
                        Toast.LENGTH_SHORT,
                        "修改金额不能和原金额相同"
                    )
                    return
                }


                // The keyboard is closed through the decor view's window token before the dialog
                // goes away.
                val imm: InputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window!!.decorView.windowToken, 0)
                // The callback receives the text exactly as typed. For example, "12.50" is not
                // reformatted.
                onClick?.click(money)
                dismiss()
            }
        }
    }
}
