/*
 * Turns any share-dialog selection into a QQ share of the current product. It builds the share
 * Bundle from the activity's title, share_url and imageUrl, creates a Tencent instance bound to
 * that activity and reports the result to the activity's qqShareListener.
 */
package com.valtavia.wxl.petsuser.ui.main.activity

import android.os.Bundle
import com.valtavia.wxl.petsuser.utils.dialog.ShareDialog
import com.tencent.tauth.Tencent

class GoodsDetailShareDialogClick(private val listener: GoodsDetailShareClickListener) : ShareDialog.OnClick {
    override fun click(flag: String) {

        Tencent.setIsPermissionGranted(true)
        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", listener.activity.info.products.title)
        params.putString("summary", "")
        params.putString("targetUrl", listener.activity.share_url)
        params.putString("imageUrl", listener.activity.imageUrl)
        params.putString("appName", "聘贸通")
        val mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", listener.activity)
        mTencent!!.shareToQQ(listener.activity, params, listener.activity.qqShareListener)

    }
}
