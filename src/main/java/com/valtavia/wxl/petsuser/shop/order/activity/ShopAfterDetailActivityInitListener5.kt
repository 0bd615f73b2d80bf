/*
 * Handles the confirm-receipt tap: it shows a TipsShopDialog with the receipt warning and
 * confirm/cancel labels, and calls the activity's postShou only when the tapped view is tvConfirm.
 */
package com.valtavia.wxl.petsuser.shop.order.activity

import android.view.View
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.utils.dialog.TipsShopDialog

/**
 * 确认收货弹窗
 */
internal class ShopAfterDetailActivityInitListener5(private val activity: ShopAfterDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val shopDialog =
            TipsShopDialog(activity, object : TipsShopDialog.OnClick {
                override fun click(view: View) {
                    val id = view!!.id
                    // Taps on any other view id fall through without sending a request.
                    if (id == R.id.tvConfirm) {
                        activity.postShou()

                    }
                }
            })


        shopDialog.let {
            it.show()
            it.setTips("确认收货后款项会自动退还给用户，是否确认收货？")
            it.setConfirmText("确定")
            it.setCancelText("取消")
        }
    }
}
