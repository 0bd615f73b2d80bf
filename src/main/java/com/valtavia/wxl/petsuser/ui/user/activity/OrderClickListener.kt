/*
 * Handles taps on the buttons of an order row in OrderActivity. Each tap first writes
 * positionList, order_id and, when the order has after-sale info, after_id and after_status onto
 * the activity, so the activity's post methods and later screens work on that row. The cancel,
 * confirm-receipt, delete-order and cancel-refund actions run only after confirm's dialog is
 * accepted. The remaining buttons open screens with intents or bundles built from the row's order
 * data.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.OrderCommentItem
import com.valtavia.wxl.petsuser.info.OrderPrepayResp
import com.valtavia.wxl.petsuser.ui.car.activity.OrderPayAct
import com.valtavia.wxl.petsuser.utils.dialog.OrderSendDialog
import com.valtavia.wxl.petsuser.utils.dialog.TipsDanDialog
import com.valtavia.wxl.petsuser.utils.dialog.TipsShopDialog

/**
 * Buttons of one order row in OrderActivity; each button carries its row index as tag.
 */
class OrderClickListener : View.OnClickListener {
    private val activity: OrderActivity

    constructor(activity: OrderActivity) {
        this.activity = activity
    }

    override fun onClick(v: View?) {
        // A null view, a null tag or a tag that is not a whole number throws here. The index must
        // also be valid for orderList.
        val position = v!!.tag.toString().toInt()
        activity.positionList = position
        val info = activity.orderList[position]
        activity.order_id = info.id
        // Without after-sale info, after_id and after_status keep whatever an earlier row stored.
        if (info.after_info != null) {
            activity.after_id = info.after_info.id
            activity.after_status = info.after_info.status
        }
        when (v.id) {
            R.id.text_cancel_order -> {
                confirm("是否取消该订单！") {
                    activity.order_status = 8
                    activity.postSetStatus()
                }
            }
            R.id.text_order_sure -> {
                // Receipt cannot be confirmed while a refund of the order is running.
                if (info.after_status == 1) {
                    // The listener does nothing, so this dialog only informs and changes no state.
                    val dialog = TipsDanDialog(activity, object : TipsDanDialog.OnClick {
                        override fun click(view: View?) {
                        }
                    })
                    dialog.show()
                    dialog.setTips("当前订单有商品正在申请退款，无法确认收货。")
                    dialog.setCancelText("我知道了")
                    dialog.setTipsTitle("温馨提示")
                } else {
                    confirm("请确认您已收到商品。确认收货后不可发起退款申请") {
                        activity.order_status = 4
                        activity.postSetStatus()
                    }
                }
            }
            R.id.text_delete_order -> {
                confirm("是否删除该订单！") {
                    activity.order_status = 10
                    activity.postSetStatus()
                }
            }
            R.id.text_see_wuliu -> {
                val intent = Intent(activity, WuliuActivity::class.java)
                intent.putExtra("k_number", info.k_number)
                intent.putExtra("k_com", info.k_com)
                intent.putExtra("k_name", info.k_name)
                // WuliuActivity gets a mobile extra only when the order has address data.
                if (info.address_data != null) intent.putExtra("mobile", info.address_data.mobile)
                activity.startActivity(intent)
            }
            R.id.text_see_detail -> {
                val intent = Intent(activity, OrderDetailActivity::class.java)
                intent.putExtra("order_id", info.id)
                activity.startActivity(intent)
            }
            R.id.text_order_pay -> {
                // Repackages the row as the prepay record that OrderPayAct receives under
                // prepayOrder. It copies djs, the total as a Double and p_order_numer.
                val resp = OrderPrepayResp()
                resp.djs = info.djs
                resp.pay_price = info.total.toDouble()
                resp.type = 2
                resp.order_number = info.p_order_numer
                val bundle = Bundle()
                bundle.putSerializable("prepayOrder", resp)
                activity.onIntent(OrderPayAct::class.java, bundle)
            }
            R.id.text_order_comment -> {
                // Builds one comment item per product of the order, and both returnId and pId take
                // product_id. An order with an empty product list opens OrderCommentAct with an
                // empty list.
                val pList = ArrayList<OrderCommentItem>()
                for (itemDto in info.products) {
                    val item = OrderCommentItem()
                    item.orderId = info.id
                    item.returnId = itemDto.product_id
                    item.pId = itemDto.product_id
                    item.pTitle = itemDto.title
                    item.pImgUrl = itemDto.img
                    item.spec = itemDto.specs
                    item.pPrice = itemDto.product_price.toDouble()
                    item.pCount = itemDto.num
                    pList.add(item)
                }
                val bundle = Bundle()
                bundle.putInt("orderId", info.id)
                bundle.putSerializable("pList", pList)
                activity.onIntent(OrderCommentAct::class.java, bundle)
            }
            R.id.text_after_cancel -> {
                confirm("是否确定撤销本次退款申请？") {
                    activity.postCancel()
                }
            }
            R.id.text_after_delete -> {
                // This action runs at once, without the confirmation dialog that the other
                // changing actions go through.
                activity.postDelete()
            }
            R.id.text_after_kd -> {
                // The dialog hands back k_number, k_id, k_name and k_com. The activity keeps the
                // first three and then calls postSend.
                val dialog = OrderSendDialog(activity, object : OrderSendDialog.OnClick {
                    override fun click(k_number: String, k_id: Int, k_name: String, k_com: String) {
                        activity.k_id = k_id
                        activity.k_name = k_name
                        activity.k_number = k_number
                        activity.postSend()
                    }
                })
                dialog.show()
                // info1.kd is read only when isKdLoaded() returns true. Otherwise the dialog shows
                // without it.
                if (activity.isKdLoaded()) dialog.setOfferInfo(activity.info1.kd)
            }
            R.id.text_after_again -> {
                // This button needs after_info to be present. Its spec comes from specsId, and
                // after.id is sent under the key orderId.
                val after = info.after_info
                val bundle = Bundle()
                bundle.putInt("orderStatus", after.last_status)
                bundle.putInt("pId", after.product_id)
                bundle.putInt("specId", specsId(position))
                bundle.putInt("orderId", after.id)
                bundle.putInt("type", 1)
                bundle.putInt("after_type", after.after_type)
                bundle.putDouble("refundPrice", after.money.toDouble())
                activity.onIntent(OrderRefundApplyAct::class.java, bundle)
            }
            R.id.text_after_pingtai -> {
                // This branch and the two below take after_id from the activity, which onClick has
                // just set from this row when the row has after-sale info.
                val intent = Intent(activity, ApplyPlatformActivity::class.java)
                intent.putExtra("after_id", activity.after_id)
                intent.putExtra("type", 1)
                activity.startActivity(intent)
            }
            R.id.text_pingtai_result, R.id.text_pingtai_center -> {
                val intent = Intent(activity, PlatFormDetailActivity::class.java)
                intent.putExtra("after_id", activity.after_id)
                intent.putExtra("type", 1)
                activity.startActivity(intent)
            }
            R.id.text_after_detail -> {
                val intent = Intent(activity, AfterDetailActivity::class.java)
                intent.putExtra("after_id", activity.after_id)
                intent.putExtra("specs_id", specsId(position))
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Spec of the product that the after-sale request is about, 0 when the order does not list it.
     */
    private fun specsId(position: Int): Int {
        // Matches on after_info.product_id, and the first matching product wins. For example,
        // products [id 5 spec 11, id 5 spec 12] with after product 5 give 11.
        val info = activity.orderList[position]
        val product = info.products?.firstOrNull { it.product_id == info.after_info.product_id }
        return product?.specs_id ?: 0
    }

    private fun confirm(tips: String, action: () -> Unit) {
        // The action runs only for a tap on tvConfirm. A tap on any other view of the dialog
        // reaches this listener and does nothing.
        val dialog = TipsShopDialog(activity, object : TipsShopDialog.OnClick {
            override fun click(view: View) {
                if (view.id == R.id.tvConfirm) {
                    action()
                }
            }
        })
        dialog.show()
        dialog.setTipsTitle("温馨提示")
        dialog.setTips(tips)
    }
}
