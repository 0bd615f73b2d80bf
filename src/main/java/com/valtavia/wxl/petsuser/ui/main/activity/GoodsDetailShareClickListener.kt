/*
 * Opens the share dialog for a GoodsDetailActivity, passing a click handler that keeps this
 * listener so the chosen share can reach the activity's product data.
 */
package com.valtavia.wxl.petsuser.ui.main.activity

import android.view.View
import com.valtavia.wxl.petsuser.utils.dialog.ShareDialog

class GoodsDetailShareClickListener(val activity: GoodsDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = ShareDialog(activity, GoodsDetailShareDialogClick(this))
        dialog.show()
        val url = activity.share_url
        val title = activity.info.products.title
        val imageUrl = activity.imageUrl
        dialog.setData(url, title, imageUrl)
    }
}
