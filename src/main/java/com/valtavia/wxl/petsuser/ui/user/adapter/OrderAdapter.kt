/*
 * Binds a list of shop orders to RecyclerView rows, one row per OrderInfo, with the status label,
 * the action buttons for that state, an after-sale panel and one child view per product. A full
 * bind and a partial bind share the row layout cached in VH. The full bind first hides every
 * optional control, then shows only the ones for the order status and, for status 9, the
 * after-sale status. All buttons except the shop name go to the single click listener passed in,
 * and each carries its adapter position as its tag. The after-sale deadline text is built by
 * getTimeFormat from a count of seconds.
 */
package com.valtavia.wxl.petsuser.ui.user.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.valtavia.library.utils.thread.TimingThread
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.OrderInfo
import com.valtavia.wxl.petsuser.ui.main.activity.StoreDetailActivity
import com.valtavia.wxl.petsuser.utils.FindUtil
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.BaseAdapter
import com.wt.weiutils.utils.ImageUtil

/**
 * The list, context and click listener are handed to BaseAdapter, and the binding methods below
 * read them back as list, context and click. The adapter also implements
 * TimingThread.ITimingThreadListener, whose only callback here, onLoading, is left empty.
 */
class OrderAdapter(
    context: Context,
    list: ArrayList<OrderInfo>,
    click: View.OnClickListener
) : BaseAdapter<OrderInfo>(context,list,click), TimingThread.ITimingThreadListener {
    /**
     * Required by ITimingThreadListener but does no work, so the adapter does not react to that
     * callback itself.
     */
    override fun onLoading() {
    }
    /**
     * Payload-aware bind. An empty payload list means a full rebind. Any non-empty payload only
     * rewrites the return-deadline sentence, so button visibility, prices and product rows keep
     * what the last full bind set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // The base class runs first on every call, before the payload check chooses between the
        // full path and the partial path.
        super.onBindViewHolder(holder, position, payloads)

        // RecyclerView passes an empty list when no partial-change payload was given, so the row
        // is rebuilt through the two-argument overload and the method returns at once.
        if (payloads.isEmpty()){
            onBindViewHolder(holder,position)
            return
        }
        // Partial update: only refresh the return-deadline text
        val vh = holder as VH
        // The payload contents are never read. Every non-empty payload leads to the same refresh,
        // whatever objects it holds.
        val info = list[position]
        // Only after-sale orders (status 9) whose after_info is non-null are touched. For every
        // other order the partial bind changes nothing.
        if (info.status == 9){
            if (info.after_info != null){
                // Only after-sale status 2 with after_type 1 is refreshed, the case where the full
                // bind shows the "return goods within" sentence. The status 2 refund-only case
                // (after_type 2) also shows a countdown but is not refreshed here.
                if (info.after_info.status == 2 && info.after_info.after_type == 1){
                    // refund_time is read as a number of seconds and turned into the padded
                    // days/hours/minutes/seconds string. The same string is then passed to
                    // findSearch so that part of the sentence is drawn in the highlight color.
                    val timeFormat = getTimeFormat(info.after_info.other.refund_time)
                    val refund = "商家同意退货退款，请于${timeFormat}内寄回商品"
                    vh.textAfterContent.text = FindUtil.findSearch(Color.parseColor("#15D3CF") , refund , timeFormat)
                }
            }
        }


    }
    /**
     * Full bind, also the target of the empty-payload path above. Because holders are recycled,
     * every optional control is first reset to a known state and then switched on per status.
     * Anything not reset here can keep a value from the previous order.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder came from onCreateView, which only ever creates VH.
        val vh = holder as VH
        val info = list[position]
        vh.text_order_number.text = info.order_number
        // The tag stores the adapter position at bind time, so the shared click listener can tell
        // which row and which order a tapped button belongs to.
        vh.text_cancel_order.tag = position
        vh.text_cancel_order.setOnClickListener(click)
        vh.text_see_wuliu.tag = position
        vh.text_see_wuliu.setOnClickListener(click)
        vh.text_see_detail.tag = position
        vh.text_see_detail.setOnClickListener(click)
        vh.text_order_pay.tag = position
        vh.text_order_pay.setOnClickListener(click)
        vh.text_order_sure.tag = position
        vh.text_order_sure.setOnClickListener(click)
        vh.text_order_comment.tag = position
        vh.text_order_comment.setOnClickListener(click)
        vh.text_delete_order.tag = position
        vh.text_delete_order.setOnClickListener(click)

        // Every action button and the after-sale panel are hidden first, so each status branch
        // only has to make visible what it needs.
        vh.text_cancel_order.visibility = View.GONE
        vh.text_see_wuliu.visibility = View.GONE
        vh.text_see_detail.visibility = View.GONE
        vh.text_order_pay.visibility = View.GONE
        vh.text_order_sure.visibility = View.GONE
        vh.text_order_comment.visibility = View.GONE
        vh.text_delete_order.visibility = View.GONE
        vh.text_after_pingtai.visibility = View.GONE
        vh.text_after_kd.visibility = View.GONE
        vh.text_after_cancel.visibility = View.GONE
        vh.text_after_detail.visibility = View.GONE
        vh.text_after_delete.visibility = View.GONE
        vh.linearAfter.visibility = View.GONE
        vh.text_after_again.visibility = View.GONE
        vh.text_pingtai_center.visibility = View.GONE
        vh.text_pingtai_result.visibility = View.GONE
        // The totals row and the order number row are shown by default. Only the status 9 branch
        // hides the totals again.
        vh.linearTotal.visibility = View.VISIBLE
        vh.linearOrderNumber.visibility = View.VISIBLE
        // is_pass == 1 shows the platform result button for any status. The status 9 branch below
        // hides it again.
        if (info.is_pass == 1){
            vh.text_pingtai_result.visibility = View.VISIBLE
        }
        // The after-sale and platform buttons get their position tags and the shared listener
        // whether or not they end up visible.
        vh.text_after_again.tag = position
        vh.text_after_again.setOnClickListener(click)
        vh.text_pingtai_result.tag = position
        vh.text_pingtai_result.setOnClickListener(click)
        vh.text_pingtai_center.tag = position
        vh.text_pingtai_center.setOnClickListener(click)
        vh.text_after_delete.tag = position
        vh.text_after_delete.setOnClickListener(click)
        vh.text_after_cancel.tag = position
        vh.text_after_cancel.setOnClickListener(click)
        vh.text_after_kd.tag = position
        vh.text_after_kd.setOnClickListener(click)
        vh.text_after_pingtai.tag = position
        vh.text_after_pingtai.setOnClickListener(click)
        vh.text_after_detail.tag = position
        vh.text_after_detail.setOnClickListener(click)
        // The status codes form one if-chain. A status outside 1, 2, 3, 4, 5, 8 and 9 matches no
        // branch, so textType keeps whatever text and color the recycled view last had, while all
        // optional buttons stay hidden.
        if (info.status == 1) {
            vh.textType.text = "待付款"
            vh.textType.setTextColor(Color.parseColor("#EC3131"))
            vh.text_cancel_order.visibility = View.VISIBLE
            vh.text_see_detail.visibility = View.VISIBLE
            vh.text_order_pay.visibility = View.VISIBLE
        }else if (info.status == 2){
            vh.textType.text = "待发货"
            vh.textType.setTextColor(Color.parseColor("#EC3131"))
            vh.text_see_detail.visibility = View.VISIBLE
        }else if (info.status == 3){
            vh.textType.text = "待收货"
            vh.textType.setTextColor(Color.parseColor("#EC3131"))
            vh.text_see_wuliu.visibility = View.VISIBLE
            vh.text_see_detail.visibility = View.VISIBLE
            vh.text_order_sure.visibility = View.VISIBLE
        }else if (info.status == 4){
            vh.textType.text = "待评价"
            vh.textType.setTextColor(Color.parseColor("#999999"))
            vh.text_see_detail.visibility = View.VISIBLE
            vh.text_order_comment.visibility = View.VISIBLE
        }else if (info.status == 5){
            vh.textType.text = "交易完成"
            vh.textType.setTextColor(Color.parseColor("#999999"))
            vh.text_see_detail.visibility = View.VISIBLE
        } else if (info.status == 8){
            vh.textType.text = "交易关闭"
            vh.textType.setTextColor(Color.parseColor("#999999"))
            vh.text_see_detail.visibility = View.VISIBLE
        }else if (info.status == 9){
            // The cancel-request button starts visible. The null-after_info case and the final
            // after-sale states 3, 4, 7 and 8 hide it again below.
            vh.text_after_cancel.visibility = View.VISIBLE
            vh.text_pingtai_result.visibility = View.GONE
            vh.linearAfter.visibility = View.VISIBLE
            vh.text_after_detail.visibility = View.VISIBLE
            // A null after_info is read as a withdrawn request. The row then offers delete and
            // re-apply, and no after_info field is read, so this branch cannot fail on the missing
            // object.
            if (info.after_info == null){
                vh.text_after_cancel.visibility = View.GONE
                vh.textType.text = "已撤销"
                vh.textAfterContent.text = "您已撤销本次售后申请"
                vh.textAfterStatus.text = "已撤销"
                vh.textAfterStatus.setTextColor(Color.parseColor("#999999"))
                vh.text_after_delete.visibility = View.VISIBLE
                vh.text_after_delete.visibility = View.VISIBLE
                vh.text_after_again.visibility = View.VISIBLE
            }else{
                // after_type 2 is labelled refund only. Every other value, not just 1, is labelled
                // return and refund.
                when(info.after_info.after_type){
                    2 ->{
                        vh.textType.text = "仅退款"
                    }
                    else ->{
                        vh.textType.text = "退货退款"
                    }
                }
                // The after-sale status picks the panel text, the status label color and the extra
                // buttons. A status outside 1 to 8 sets neither textAfterContent nor
                // textAfterStatus, so those keep the recycled row's text.
                when(info.after_info.status){
                    1 ->{
                        if (info.after_info.after_type == 2) {
                            vh.textAfterContent.text = "您已提交退款申请，等待商家处理"
                        }else{
                            vh.textAfterContent.text = "您已提交退货退款申请，等待商家处理"
                        }
                        vh.textAfterStatus.text = "待处理"
                        vh.textAfterStatus.setTextColor(Color.parseColor("#15D3CF"))
                    }
                    // Merchant agreed. For refund only, the sentence counts down to when the money
                    // returns. Otherwise the courier button (text_after_kd) is shown and the
                    // sentence counts down to when the goods must be sent back. The partial bind
                    // refreshes only that second sentence.
                    2 ->{
                        if (info.after_info.after_type == 2){
                            // For example, a refund_time of 90061 seconds gives "01天01时01分01秒"
                            // here, and that substring is highlighted inside the sentence.
                            val timeFormat = getTimeFormat(info.after_info.other.refund_time)
                            val refund = "退款将于${timeFormat}内退至您的账户"
                            vh.textAfterContent.text = FindUtil.findSearch(Color.parseColor("#15D3CF") , refund , timeFormat)

                            vh.textAfterStatus.text = "同意退款"
                            vh.textAfterStatus.setTextColor(Color.parseColor("#15D3CF"))
                        }else{
                            vh.textAfterStatus.text = "同意退货退款"
                            vh.textAfterStatus.setTextColor(Color.parseColor("#15D3CF"))
                            vh.text_after_kd.visibility = View.VISIBLE
                            val timeFormat = getTimeFormat(info.after_info.other.refund_time)
                            val refund = "商家同意退货退款，请于${timeFormat}内寄回商品"
                            vh.textAfterContent.text = FindUtil.findSearch(Color.parseColor("#15D3CF") , refund , timeFormat)
                        }
                    }
                    // Merchant rejected. Cancel is hidden and delete is offered. The platform
                    // appeal button is shown unless is_pass == 1, which already shows the platform
                    // result button instead.
                    3 ->{
                        vh.text_after_cancel.visibility = View.GONE
                        vh.textAfterContent.text = "商家拒绝了您的退款申请"
                        vh.textAfterStatus.text = "拒绝退款"
                        vh.textAfterStatus.setTextColor(Color.parseColor("#E22B2B"))
                        vh.text_after_delete.visibility = View.VISIBLE
                        vh.text_after_pingtai.visibility = View.VISIBLE
                        // This check runs after the button was made visible, so is_pass == 1
                        // always wins and the appeal button ends hidden.
                        if (info.is_pass == 1){
                            vh.text_after_pingtai.visibility = View.GONE
                        }
                    }
                    // Withdrawn by the user. Re-apply, delete and detail are shown. Detail was
                    // already made visible above, so setting it again changes nothing.
                    4 ->{
                        vh.text_after_cancel.visibility = View.GONE
                        vh.textAfterContent.text = "您已撤销退款申请，可重新发起退款申请"
                        vh.textAfterStatus.text = "已撤销"
                        vh.textAfterStatus.setTextColor(Color.parseColor("#999999"))
                        vh.text_after_again.visibility = View.VISIBLE
                        vh.text_after_delete.visibility = View.VISIBLE
                        vh.text_after_detail.visibility = View.VISIBLE
                    }
                    // Goods sent back and waiting for the merchant. Only the texts change, so the
                    // cancel button shown at the top of the status 9 branch stays visible.
                    5 ->{
                        vh.textAfterStatus.text = "同意退货退款"
                        vh.textAfterStatus.setTextColor(Color.parseColor("#15D3CF"))
                        vh.textAfterContent.text = "退款商品已寄出，商家收到后会尽快给您操作退款"
                    }
                    // Refund agreed with a countdown. This is the same sentence and label as
                    // status 2 refund only, but for any after_type.
                    6 ->{
                        val timeFormat = getTimeFormat(info.after_info.other.refund_time)
                        val refund = "退款将于${timeFormat}内退至您的账户"
                        vh.textAfterContent.text = FindUtil.findSearch(Color.parseColor("#15D3CF") , refund , timeFormat)
                        vh.textAfterStatus.text = "同意退款"
                        vh.textAfterStatus.setTextColor(Color.parseColor("#15D3CF"))

                    }
                    // Refund finished. The amount comes from after_info.after_money, not from the
                    // order-level after_money used in the product rows below.
                    7 ->{
                        vh.text_after_cancel.visibility = View.GONE
                        vh.textAfterContent.text = "退款成功￥${info.after_info.after_money}元"
                        vh.textAfterStatus.text = "退款成功"
                        vh.textAfterStatus.setTextColor(Color.parseColor("#000000"))
                        vh.text_after_delete.visibility = View.VISIBLE
                    }
                    // Rejected, with the platform center button shown instead of the delete and
                    // appeal buttons offered by status 3.
                    8 ->{
                        vh.text_after_cancel.visibility = View.GONE
                        vh.textAfterContent.text = "商家拒绝了您的退款申请"
                        vh.textAfterStatus.text = "拒绝退款"
                        vh.textAfterStatus.setTextColor(Color.parseColor("#E22B2B"))
                        vh.text_pingtai_center.visibility = View.VISIBLE
                    }
                }
            }
            // This runs after the after-sale when, so the grey color overrides any color set for
            // textType inside it. The totals row is hidden for every after-sale order.
            vh.textType.setTextColor(Color.parseColor("#999999"))
            vh.linearTotal.visibility = View.GONE
        }
        // Total, freight and shop name are set for every status, including status 9, where the
        // totals row is hidden but still filled.
        vh.text_total_price.text = info.total
        vh.text_yun_price.text = "(含运费：￥${info.yun})"
        vh.text_shop_name.text = info.shop_name
        // The shop name opens StoreDetailActivity directly instead of going through the shared
        // listener. The lambda captures this bind's info, so it always opens the shop of the order
        // last bound to this holder.
        vh.text_shop_name.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                val intent = Intent(context , StoreDetailActivity::class.java)
                intent.putExtra("id" , info.shop_id)
                context.startActivity(intent)
            }
        })
        // Product views are rebuilt on every bind. Without removeAllViews a recycled holder would
        // keep adding product rows from earlier orders.
        vh.hotSearch.removeAllViews()
        val size1 = info.products.size
        for (i in 0 until size1) {
            val size = info.products[i]
            // The child is inflated with a null parent, so the root's layout_ attributes from XML
            // are not applied when it is added to the FlexboxLayout.
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_child_order1, null)
            ImageUtil.getInstance().loadRoundCircleImage(context , inflate.findViewById<ImageView>(R.id.image_icon) , size.img)

            inflate.findViewById<MediumTextView>(R.id.text_goods_name).text = size.title
            inflate.findViewById<MediumTextView>(R.id.text_num).text = "x${size.num}"
            inflate.findViewById<MediumTextView>(R.id.text_spec).text = "规格：${size.specs}"
            // For after-sale orders each product row shows a refund label and the order-level
            // after_money, so every product in the order shows the same amount. Otherwise it shows
            // a currency sign and that product's own money.
            if (info.status == 9){
                inflate.findViewById<MediumTextView>(R.id.text_price_status).text = "退款:"
                inflate.findViewById<BoldTextView>(R.id.text_price).text = "￥${info.after_money}"
            }else{
                inflate.findViewById<MediumTextView>(R.id.text_price_status).text = "￥"
                inflate.findViewById<BoldTextView>(R.id.text_price).text = size.money
            }
            // Products are added in list order. An empty products list leaves the flexbox empty.
            vh.hotSearch.addView(inflate)
        }
    }

    // Formats a duration in seconds as zero-padded days/hours/minutes/seconds
    fun getTimeFormat(time : Long):String{
        // 86400 seconds per day. Integer division drops the remainder, so 90061 gives 1 day.
        val days = time / (60 * 60 * 24)
        // Each part is either a "0"-prefixed string or the raw Long. This pads only values below
        // 10, so 5 becomes "05", while 12, or 123 days, print unchanged.
        var days1: Any?= null
        days1 = if (days < 10) {
            ("0$days")
        } else {
            (days)
        }
        // The remainder within the day divided by 3600. For 90061, 90061 % 86400 = 3661, and 3661
        // / 3600 = 1 hour.
        val hours = (time % (60 * 60 * 24)) / (60 * 60)
         var hours1: Any?= null
         hours1 = if (hours < 10) {
            ("0$hours")
        } else {
            (hours)
        }
        // Since 3600 divides 86400, this equals (time % 3600) / 60. For 90061, 3661 % 3600 = 61,
        // and 61 / 60 = 1 minute.
        val minutes = ((time % (60 * 60 * 24)) % (60 * 60)) / 60
        var minutes2: Any ?= null
        minutes2 = if (minutes < 10) {
            ("0$minutes")
        } else {
            (minutes)
        }
        // The remainder within the minute. For 90061 this is 61 % 60 = 1 second.
        val seconds = ((time % (60 * 60 * 24)) % (60 * 60)) % 60
        // Seconds are padded inline with the same below-10 rule, giving the order days 天, hours 时,
        // minutes 分, seconds 秒. For example, 90061 becomes "01天01时01分01秒".
        return "${days1}天${hours1}时${minutes2}分${if (seconds < 10) {"0${seconds}秒"}else {"${seconds}秒"}}"
    }



    /**
     * Called by BaseAdapter to create holders. Every row uses the single item_order layout
     * whatever viewType is, which is why the binds can cast any holder to VH.
     */
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself. The parent is
        // still passed so the root's layout parameters are resolved against it.
        val inflate = inflater.inflate(R.layout.item_order, parent, false)
        return VH(inflate)
    }

    /**
     * The BaseAdapter update hook. It ignores payloads and rebuilds the whole row with the same
     * reset-then-show steps as the two-argument onBindViewHolder, so a change to the status rules
     * has to be made in both methods to keep rows consistent.
     */
    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        val vh = holder as VH
        val info = list[position]
        vh.text_order_number.text = info.order_number
        vh.text_cancel_order.tag = position
        vh.text_cancel_order.setOnClickListener(click)
        vh.text_see_wuliu.tag = position
        vh.text_see_wuliu.setOnClickListener(click)
        vh.text_see_detail.tag = position
        vh.text_see_detail.setOnClickListener(click)
        vh.text_order_pay.tag = position
        vh.text_order_pay.setOnClickListener(click)
        vh.text_order_sure.tag = position
        vh.text_order_sure.setOnClickListener(click)
        vh.text_order_comment.tag = position
        vh.text_order_comment.setOnClickListener(click)
        vh.text_delete_order.tag = position
        vh.text_delete_order.setOnClickListener(click)

        vh.text_cancel_order.visibility = View.GONE
        vh.text_see_wuliu.visibility = View.GONE
        vh.text_see_detail.visibility = View.GONE
        vh.text_order_pay.visibility = View.GONE
        vh.text_order_sure.visibility = View.GONE
        vh.text_order_comment.visibility = View.GONE
        vh.text_delete_order.visibility = View.GONE
        vh.text_after_pingtai.visibility = View.GONE
        vh.text_after_kd.visibility = View.GONE
        vh.text_after_cancel.visibility = View.GONE
        vh.text_after_detail.visibility = View.GONE
        vh.text_after_delete.visibility = View.GONE
        vh.linearAfter.visibility = View.GONE
        vh.text_after_again.visibility = View.GONE
        vh.text_pingtai_center.visibility = View.GONE
        vh.text_pingtai_result.visibility = View.GONE
        vh.linearTotal.visibility = View.VISIBLE
        vh.linearOrderNumber.visibility = View.VISIBLE
        if (info.is_pass == 1){
            vh.text_pingtai_result.visibility = View.VISIBLE
        }
        vh.text_after_again.tag = position
        vh.text_after_again.setOnClickListener(click)
        vh.text_pingtai_result.tag = position
        vh.text_pingtai_result.setOnClickListener(click)
        vh.text_pingtai_center.tag = position
        vh.text_pingtai_center.setOnClickListener(click)
        vh.text_after_delete.tag = position
        vh.text_after_delete.setOnClickListener(click)
        vh.text_after_cancel.tag = position
        vh.text_after_cancel.setOnClickListener(click)
        vh.text_after_kd.tag = position
        vh.text_after_kd.setOnClickListener(click)
        vh.text_after_pingtai.tag = position
        vh.text_after_pingtai.setOnClickListener(click)
        vh.text_after_detail.tag = position
        vh.text_after_detail.setOnClickListener(click)

        // Same status chain as the full bind. A status code outside the listed ones leaves
        // textType as the recycled view had it.
        if (info.status == 1) {
            vh.textType.text = "待付款"
            vh.textType.setTextColor(Color.parseColor("#EC3131"))
            vh.text_cancel_order.visibility = View.VISIBLE
            vh.text_see_detail.visibility = View.VISIBLE
            vh.text_order_pay.visibility = View.VISIBLE
        }else if (info.status == 2){
            vh.textType.text = "待发货"
            vh.textType.setTextColor(Color.parseColor("#EC3131"))
            vh.text_see_detail.visibility = View.VISIBLE
        }else if (info.status == 3){
            vh.textType.text = "待收货"
            vh.textType.setTextColor(Color.parseColor("#EC3131"))
            vh.text_see_wuliu.visibility = View.VISIBLE
            vh.text_see_detail.visibility = View.VISIBLE
            vh.text_order_sure.visibility = View.VISIBLE
        }else if (info.status == 4){
            vh.textType.text = "待评价"
            vh.textType.setTextColor(Color.parseColor("#999999"))
            vh.text_see_detail.visibility = View.VISIBLE
            vh.text_order_comment.visibility = View.VISIBLE
        }else if (info.status == 5){
            vh.textType.text = "交易完成"
            vh.textType.setTextColor(Color.parseColor("#999999"))
            vh.text_see_detail.visibility = View.VISIBLE
        } else if (info.status == 8){
            vh.textType.text = "交易关闭"
            vh.textType.setTextColor(Color.parseColor("#999999"))
            vh.text_see_detail.visibility = View.VISIBLE
        }else if (info.status == 9){
            // Unlike the full bind, cancel is not made visible before the null check here, so the
            // withdrawn case needs no extra hide. The platform result button is not hidden for
            // after-sale orders in this method.
            vh.linearAfter.visibility = View.VISIBLE
            vh.text_after_detail.visibility = View.VISIBLE
            if (info.after_info == null){
                vh.textType.text = "已撤销"
                vh.textAfterContent.text = "您已撤销本次售后申请"
                vh.textAfterStatus.text = "已撤销"
                vh.textAfterStatus.setTextColor(Color.parseColor("#999999"))
                vh.text_after_delete.visibility = View.VISIBLE
                vh.text_after_delete.visibility = View.VISIBLE
                vh.text_after_again.visibility = View.VISIBLE
            }else{
                // The cancel button is shown only when an after-sale record exists. The terminal
                // statuses below (3, 4, 7, 8) hide it again.
                vh.text_after_cancel.visibility = View.VISIBLE
                when(info.after_info.after_type){
                    2 -> vh.textType.text = "仅退款"
                    else -> vh.textType.text = "退货退款"
                }
                // Same after-sale status mapping as the full bind. Statuses outside 1 to 8 leave
                // the panel texts from the recycled row.
                when(info.after_info.status){
                    1 ->{
                        if (info.after_info.after_type == 2) {
                            vh.textAfterContent.text = "您已提交退款申请，等待商家处理"
                        }else{
                            vh.textAfterContent.text = "您已提交退货退款申请，等待商家处理"
                        }
                        vh.textAfterStatus.text = "待处理"
                        vh.textAfterStatus.setTextColor(Color.parseColor("#15D3CF"))
                    }
                    2 ->{
                        if (info.after_info.after_type == 2){
                            val timeFormat = getTimeFormat(info.after_info.other.refund_time)
                            val refund = "退款将于${timeFormat}内退至您的账户"
                            vh.textAfterContent.text = FindUtil.findSearch(Color.parseColor("#15D3CF") , refund , timeFormat)

                            vh.textAfterStatus.text = "同意退款"
                            vh.textAfterStatus.setTextColor(Color.parseColor("#15D3CF"))
                        }else{
                            vh.textAfterStatus.text = "同意退货退款"
                            vh.textAfterStatus.setTextColor(Color.parseColor("#15D3CF"))
                            vh.text_after_kd.visibility = View.VISIBLE
                            val timeFormat = getTimeFormat(info.after_info.other.refund_time)
                            val refund = "商家同意退货退款，请于${timeFormat}内寄回商品"
                            vh.textAfterContent.text = FindUtil.findSearch(Color.parseColor("#15D3CF") , refund , timeFormat)
                        }
                    }
                    3 ->{
                        vh.text_after_cancel.visibility = View.GONE
                        vh.textAfterContent.text = "商家拒绝了您的退款申请"
                        vh.textAfterStatus.text = "拒绝退款"
                        vh.textAfterStatus.setTextColor(Color.parseColor("#E22B2B"))
                        vh.text_after_delete.visibility = View.VISIBLE
                        vh.text_after_pingtai.visibility = View.VISIBLE
                        if (info.is_pass == 1){
                            vh.text_after_pingtai.visibility = View.GONE
                        }
                    }
                    4 ->{
                        vh.text_after_cancel.visibility = View.GONE
                        vh.textAfterContent.text = "您已撤销退款申请，可重新发起退款申请"
                        vh.textAfterStatus.text = "已撤销"
                        vh.textAfterStatus.setTextColor(Color.parseColor("#999999"))
                        vh.text_after_again.visibility = View.VISIBLE
                        vh.text_after_delete.visibility = View.VISIBLE
                        vh.text_after_detail.visibility = View.VISIBLE
                    }
                    5 ->{
                        vh.textAfterStatus.text = "同意退货退款"
                        vh.textAfterStatus.setTextColor(Color.parseColor("#15D3CF"))
                        vh.textAfterContent.text = "退款商品已寄出，商家收到后会尽快给您操作退款"
                    }
                    6 ->{
                        val timeFormat = getTimeFormat(info.after_info.other.refund_time)
                        val refund = "退款将于${timeFormat}内退至您的账户"
                        vh.textAfterContent.text = FindUtil.findSearch(Color.parseColor("#15D3CF") , refund , timeFormat)
                        vh.textAfterStatus.text = "同意退款"
                        vh.textAfterStatus.setTextColor(Color.parseColor("#15D3CF"))

                    }
                    // Refund finished. In this method the "退款成功" label is drawn in #E22B2B, while
                    // the two-argument bind uses #000000, so the color depends on which path bound
                    // the row.
                    7 ->{
                        vh.text_after_cancel.visibility = View.GONE
                        vh.textAfterContent.text = "退款成功￥${info.after_info.after_money}元"
                        vh.textAfterStatus.text = "退款成功"
                        vh.textAfterStatus.setTextColor(Color.parseColor("#E22B2B"))
                        vh.text_after_delete.visibility = View.VISIBLE
                    }
                    8 ->{
                        vh.text_after_cancel.visibility = View.GONE
                        vh.textAfterContent.text = "商家拒绝了您的退款申请"
                        vh.textAfterStatus.text = "拒绝退款"
                        vh.textAfterStatus.setTextColor(Color.parseColor("#E22B2B"))
                        vh.text_pingtai_center.visibility = View.VISIBLE
                    }
                }
            }
            vh.textType.setTextColor(Color.parseColor("#999999"))
            // As in the full bind, this comes after the when, so all after-sale rows end with grey
            // type text and no totals row.
            vh.linearTotal.visibility = View.GONE
        }
        vh.text_total_price.text = info.total
        vh.text_yun_price.text = "(含运费：￥${info.yun})"
        vh.text_shop_name.text = info.shop_name
        vh.text_shop_name.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                val intent = Intent(context , StoreDetailActivity::class.java)
                intent.putExtra("id" , info.shop_id)
                context.startActivity(intent)
            }
        })
        // Products are cleared and rebuilt here as well, with the same refund-amount rule for
        // status 9.
        vh.hotSearch.removeAllViews()
        val size1 = info.products.size
        for (i in 0 until size1) {
            val size = info.products[i]
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_child_order1, null)
            ImageUtil.getInstance().loadRoundCircleImage(context , inflate.findViewById<ImageView>(R.id.image_icon) , size.img)

            inflate.findViewById<MediumTextView>(R.id.text_goods_name).text = size.title
            inflate.findViewById<MediumTextView>(R.id.text_num).text = "x${size.num}"
            inflate.findViewById<MediumTextView>(R.id.text_spec).text = "规格：${size.specs}"
            if (info.status == 9){
                inflate.findViewById<MediumTextView>(R.id.text_price_status).text = "退款:"
                inflate.findViewById<BoldTextView>(R.id.text_price).text = "￥${info.after_money}"
            }else{
                inflate.findViewById<MediumTextView>(R.id.text_price_status).text = "￥"
                inflate.findViewById<BoldTextView>(R.id.text_price).text = size.money
            }
            vh.hotSearch.addView(inflate)
        }
    }

    /**
     * Looks up every child view once per created holder, so the binds only assign to cached
     * references. The lookups assume item_order contains each id with a matching view type.
     */
    inner class VH(view: View): RecyclerView.ViewHolder(view){

        val textType = view.findViewById<MediumTextView>(R.id.textType)
        val text_shop_name = view.findViewById<MediumTextView>(R.id.text_shop_name)
        val text_yun_price = view.findViewById<MediumTextView>(R.id.text_yun_price)
        /**
         * The flexbox that receives one inflated item_child_order1 view per product on each bind.
         */
        val hotSearch: FlexboxLayout = view.findViewById<FlexboxLayout>(R.id.hot_search)
        val text_total_price = view.findViewById<TextView>(R.id.text_total_price)
        val text_order_number = view.findViewById<MediumTextView>(R.id.text_order_number)
        val text_cancel_order = view.findViewById<MediumTextView>(R.id.text_cancel_order)
        val text_see_wuliu = view.findViewById<MediumTextView>(R.id.text_see_wuliu)
        val text_see_detail = view.findViewById<MediumTextView>(R.id.text_see_detail)
        val text_order_pay = view.findViewById<MediumTextView>(R.id.text_order_pay)
        val text_order_sure = view.findViewById<MediumTextView>(R.id.text_order_sure)
        val text_order_comment = view.findViewById<MediumTextView>(R.id.text_order_comment)
        val text_delete_order = view.findViewById<MediumTextView>(R.id.text_delete_order)
        /**
         * The totals row (total price and freight). It is hidden for after-sale orders.
         */
        val linearTotal = view.findViewById<LinearLayout>(R.id.linear_total)
        val text_after_detail = view.findViewById<MediumTextView>(R.id.text_after_detail)
        val text_after_cancel = view.findViewById<MediumTextView>(R.id.text_after_cancel)
        val text_after_delete = view.findViewById<MediumTextView>(R.id.text_after_delete)
        /**
         * The after-sale panel holding textAfterStatus and textAfterContent. It is shown only for
         * status 9.
         */
        val linearAfter = view.findViewById<LinearLayout>(R.id.linear_after)
        val textAfterStatus = view.findViewById<MediumTextView>(R.id.textAfterStatus)
        val textAfterContent = view.findViewById<MediumTextView>(R.id.textAfterContent)
        val text_after_kd = view.findViewById<MediumTextView>(R.id.text_after_kd)
        val text_after_pingtai = view.findViewById<MediumTextView>(R.id.text_after_pingtai)
        val text_after_again = view.findViewById<MediumTextView>(R.id.text_after_again)
        val text_pingtai_center = view.findViewById<MediumTextView>(R.id.text_pingtai_center)
        val text_pingtai_result = view.findViewById<MediumTextView>(R.id.text_pingtai_result)
        val linearOrderNumber = view.findViewById<LinearLayout>(R.id.linear_order_number)
    }
}
