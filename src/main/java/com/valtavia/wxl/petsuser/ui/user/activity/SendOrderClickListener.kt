/*
 * Opens a shipping-entry dialog on click. When the dialog reports back, the number, id and name
 * are copied onto the activity, and then postSend is called.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.view.View
import com.valtavia.wxl.petsuser.utils.dialog.OrderSendDialog

class SendOrderClickListener : View.OnClickListener{
    private val activity : AfterDetailActivity
    constructor(activity: AfterDetailActivity){
        this.activity=activity
    }
    override fun onClick(p0: View?) {
        val dialog = OrderSendDialog(activity, object : OrderSendDialog.OnClick{
            // k_com is received but not stored.
            override fun click(k_number: String, k_id: Int,k_name:String,k_com:String) {
                activity.k_id=k_id
                activity.k_name=k_name
                activity.k_number=k_number
                activity.postSend()
            }
        })
        dialog.show()
        // kd is read from the activity's info1 at click time and passed to the shown dialog.
        val kd=activity.info1.kd
        dialog.setOfferInfo(kd)
    }

}
