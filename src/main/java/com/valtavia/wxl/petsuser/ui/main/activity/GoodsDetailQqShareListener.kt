/*
 * Receives QQ share callbacks for the goods detail screen; completion, errors, cancellation and
 * warnings are all ignored.
 */
package com.valtavia.wxl.petsuser.ui.main.activity

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

class GoodsDetailQqShareListener : IUiListener {
    override fun onError(uiError: UiError) {

    }

    override fun onComplete(response: Any) {

    }

    override fun onCancel() {

    }

    override fun onWarning(code: Int) {

    }
}
