/*
 * Asks for confirmation before cancelling the refund request. A tap on tvConfirm sets the
 * activity's type to 2 and then calls postCancel. Other ids are ignored.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.view.View
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.utils.dialog.TipsDeleteDialog

class CancelRefundClickListener2 : View.OnClickListener{
    private val activity : AfterDetailActivity
    constructor(activity: AfterDetailActivity){
        this.activity=activity
    }
    override fun onClick(p0: View?) {
        val dialog = TipsDeleteDialog(activity, object : TipsDeleteDialog.OnClick {
            override fun click(view: View) {
                if (view!!.id == R.id.tvConfirm) {
                    activity.type=2
                    activity.postCancel()
                }
            }
        })
        // The texts are applied only after show has been called.
        dialog.show()
        dialog.setTipsTitle("温馨提示")
        dialog.setCancelText("取消")
        dialog.setConfirmText("确定")
        dialog.setTips("是否确定撤销本次退款申请？")
    }

}
