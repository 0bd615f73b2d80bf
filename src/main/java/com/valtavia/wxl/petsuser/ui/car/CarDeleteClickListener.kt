/*
 * Collects the ids of every chosen product across all cart groups into fragment.cart_id. If none
 * is chosen it shows a toast and stops; otherwise it shows a confirmation dialog whose confirm
 * button calls fragment.deleteCar().
 */
package com.valtavia.wxl.petsuser.ui.car

import android.view.View
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.CarInfo
import com.valtavia.wxl.petsuser.utils.dialog.TipsDeleteDialog

/**
 * 删除购物车中选中的商品
 */
internal class CarDeleteClickListener(private val fragment: CarFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // Reset first so ids from an earlier tap are not carried over.
        fragment.cart_id = ""
        for (i in fragment.collectListCar.indices) {
            for (j in (fragment.collectListCar[i] as CarInfo).products_list.indices) {
                if ((fragment.collectListCar[i] as CarInfo).products_list.get(
                        j).is_choose == 1) {
                    // Ids are joined with commas, e.g. chosen products 5 and 9 give "5,9".
                    if (fragment.cart_id == "") {
                        fragment.cart_id =
                                (fragment.collectListCar[i] as CarInfo).products_list.get(j).id.toString()
                    } else {
                        fragment.cart_id = fragment.cart_id + "," +
                                (fragment.collectListCar[i] as CarInfo).products_list.get(
                                    j).id
                    }
                }
            }
        }
        // An empty string here means no product had is_choose equal to 1.
        if (fragment.cart_id == "") {
            fragment.showShortToast(fragment.activity1!!, "请选择要删除的商品")
            return
        }
        val dialog=TipsDeleteDialog( fragment.activity1!!,object : TipsDeleteDialog.OnClick{
            override fun click(view: View) {
                // Only the confirm button triggers deletion; any other view id does nothing here.
                if (view!!.id == R.id.tvConfirm){
                    fragment.deleteCar()
                }
            }
        })
        dialog.show()
        dialog.setTipsTitle("温馨提示")
        dialog.setCancelText("取消")
        dialog.setConfirmText("确定")
        dialog.setTips("是否删除选中的商品？")
    }
}
