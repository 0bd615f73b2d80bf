/*
 * Handles clicks on the shipping-address field of AddGoodsActivity: with no cities loaded it calls
 * postCode, otherwise it offers arrayList_city in a TypeDialog.
 */
package com.valtavia.wxl.petsuser.shop.goods.activity

import android.view.View
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.utils.dialog.TypeDialog
import com.wt.weiutils.assets.MediumTextView

/**
 * 发货地址
 */
class AddressClickListener(
        private val activity: AddGoodsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.arrayList_city.size == 0) {
            activity.postCode()
        } else {
            val dialog1 = TypeDialog(
                    activity, object : TypeDialog.OnClick {
                override fun click(title: String, i: Int) {
                    // The chosen title is stored in activity.address and also shown in
                    // text_address, so the field and the label stay in step.
                    activity.address = title!!
                    val textAddress: MediumTextView = activity.findViewById(R.id.text_address)
                    textAddress.text = title
                }
            })
            dialog1.show()
            dialog1.setTipsTitle("发货地址")
            dialog1.setDataList(activity.arrayList_city)
        }

    }
}
