/*
 * Opens the refuse-after-sale dialog and, when the dialog reports an entered value, stores it in
 * activity.refuse and calls postSetAfter.
 */
package com.valtavia.wxl.petsuser.shop.order.activity

import android.view.View
import com.valtavia.wxl.petsuser.utils.dialog.RefuseAfterDialog

/**
 * 拒绝售后弹窗
 */
internal class ShopAfterDetailActivityInitListener2(private val activity: ShopAfterDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // This is set before the dialog opens, so after_status stays 3 even if the dialog is
        // dismissed without confirming.
        activity.after_status = 3
        RefuseAfterDialog(activity, object : RefuseAfterDialog.OnClick {
            override fun click(money: String) {
                activity.refuse=money
                activity.postSetAfter()

            }

        }).show()

    }
}
