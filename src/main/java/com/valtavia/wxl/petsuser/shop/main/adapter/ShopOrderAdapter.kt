/*
 * Binds a RecyclerView list of shop orders to item_order_shop rows. Each row shows the buyer, a
 * status label, the ordered products, totals and the action buttons that the order's status calls
 * for. onCreateView builds a flexView holder that caches the row's child views. The two-argument
 * onBindViewHolder does a full bind: it resets every action view first, because holders are
 * reused, then picks labels and buttons from status and, for after-sales orders (status 9), from
 * after_info. The payload overload falls back to that full bind when it gets no payload; otherwise
 * it only rewrites the return-deadline text built by getTimeFormat.
 */
package com.valtavia.wxl.petsuser.shop.main.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.photopicker.widget.BGAImageView

import com.google.android.flexbox.FlexboxLayout
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.ShopOrderInfo
import com.valtavia.wxl.petsuser.utils.FindUtil
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.BaseAdapter
import com.wt.weiutils.utils.ImageUtil

import java.util.ArrayList

/**
 * The constructor hands its arguments to BaseAdapter. The single click listener is later attached
 * to every action view of every row, with the row position as tag, so one handler serves all rows.
 */
class ShopOrderAdapter(
    context: Context,
    list: ArrayList<ShopOrderInfo>,
    click: View.OnClickListener
) :
    BaseAdapter<ShopOrderInfo>(context, list, click) {
    /**
     * Inflates item_order_shop against the parent without attaching it, since RecyclerView adds
     * the view itself. The view is wrapped in flexView so its children are looked up once per
     * holder.
     */
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = inflater.inflate(R.layout.item_order_shop, parent, false)
        return flexView(view)

    }

    /**
     * Redraws only the status area and totals of the row for list[position]. It hides the action
     * buttons, reapplies the status mapping for order statuses 1–5, 8 and 9 (after-sales statuses
     * 1–3), and rewrites the totals. It does not rebuild product rows, the buyer header, tags or
     * click listeners, so those stay as the last full bind left them.
     */
    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val flexView = holder as flexView
        val mShopOrderInfo:ShopOrderInfo = list [position]
        // Hides each action button before the status branches choose which to show; a recycled
        // holder may still show buttons from another order.
        flexView.text_send.visibility = View.GONE
        flexView.text_see_wuliu.visibility = View.GONE
        flexView.text_change_money.visibility = View.GONE
        flexView.text_after_pingtai.visibility = View.GONE
        flexView.textAgreeKuan.visibility = View.GONE
        flexView.textAgreeHuo.visibility = View.GONE
        flexView.text_after_refuse.visibility = View.GONE
        flexView.text_after_delete.visibility = View.GONE

        // Totals are shown by default; only the after-sales branch swaps them for linearAfter.
        flexView.linearTotal.visibility = View.VISIBLE
        // Order status sets the label text and colour: 1, 2 and 3 are orange, 4 teal, 5 and 8
        // grey. Only 2 (send) and 3 (logistics) reveal a button.
        if (mShopOrderInfo.status == 1) {
            flexView.textStatus.text = "待付款"
            flexView.textStatus.setTextColor(Color.parseColor("#FA761E"))
        } else if (mShopOrderInfo.status == 2) {
            flexView.textStatus.text = "待发货"
            flexView.textStatus.setTextColor(Color.parseColor("#FA761E"))
            flexView.text_send.visibility = View.VISIBLE
        } else if (mShopOrderInfo.status == 3) {
            flexView.textStatus.text = "待收货"
            flexView.text_see_wuliu.visibility = View.VISIBLE
            flexView.textStatus.setTextColor(Color.parseColor("#FA761E"))
        } else if (mShopOrderInfo.status == 4) {
            flexView.textStatus.text = "待评价"
            flexView.textStatus.setTextColor(Color.parseColor("#15D3CF"))
        } else if (mShopOrderInfo.status == 5) {
            flexView.textStatus.text = "已完成"
            flexView.textStatus.setTextColor(Color.parseColor("#999999"))
        } else if (mShopOrderInfo.status == 8) {
            flexView.textStatus.text = "已取消"
            flexView.textStatus.setTextColor(Color.parseColor("#999999"))
        } else if (mShopOrderInfo.status == 9) {
            // Status 9 is the after-sales state. Without after_info, nothing in this block runs
            // and the totals area stays visible.
            if (mShopOrderInfo.after_info != null) {
                flexView.linearAfter.visibility = View.VISIBLE
                flexView.linearTotal.visibility = View.GONE
                // after_type 1 is labelled as return-and-refund; any other value, 0 included, is
                // labelled refund-only.
                if (mShopOrderInfo.after_info.after_type == 1) {
                    flexView.textStatus.text = "退货退款"
                } else {
                    flexView.textStatus.text = "仅退款"
                }
                flexView.textStatus.setTextColor(Color.parseColor("#999999"))

                // A pending request shows the refuse button plus exactly one agree button, chosen
                // by after_type.
                if (mShopOrderInfo.after_info.status == 1) {
                    flexView.text_after_refuse.visibility = View.VISIBLE
                    if (mShopOrderInfo.after_info.after_type == 1) {
                        flexView.textAgreeHuo.visibility = View.VISIBLE
                        flexView.textAfterContent.text = "买家已提交退货退款申请，等待商家处理"
                    } else {
                        flexView.textAgreeKuan.visibility = View.VISIBLE
                        flexView.textAfterContent.text = "买家已提交退款申请，等待商家处理"
                    }
                    flexView.textAfterStatus.text = "待处理"
                    flexView.textAfterStatus.setTextColor(Color.parseColor("#15D3CF"))
                } else if (mShopOrderInfo.after_info.status == 2) {
                    if (mShopOrderInfo.after_info.after_type == 1) {
                        flexView.textAfterStatus.text = "同意退货退款"
                        flexView.textAfterStatus.setTextColor(Color.parseColor("#15D3CF"))
                        // refund_time is read as a count of seconds. For example, 90061 becomes
                        // 01天01时01分01秒; that string is embedded in the sentence and also passed
                        // separately to FindUtil.findSearch with the teal colour.
                        val mRefund_time: Long =
                            mShopOrderInfo.after_info.other.refund_time
                        val mTime: String = getTimeFormat(mRefund_time)
                        val mString: String =
                            "商家同意退货退款，买家将于 " + mTime + "内寄回商品"
                        flexView.textAfterContent.text =
                            FindUtil.findSearch(
                                Color.parseColor("#15D3CF"),
                                mString,
                                mTime
                            )
                    } else {
                        flexView.textAfterStatus.text = "退款成功"
                        flexView.textAfterContent.text =
                            "退款成功￥" + mShopOrderInfo.after_info.after_money + "元"
                        // A completed refund-only request shows the refunded after_money amount
                        // and reveals the delete action.
                        flexView.text_after_delete.visibility = View.VISIBLE
                        flexView.textAfterStatus.setTextColor(Color.parseColor("#E22B2B"))
                    }
                } else if (mShopOrderInfo.after_info.status == 3) {
                    flexView.textAfterStatus.text = "拒绝退款"
                    flexView.textAfterContent.text = "商家已拒绝退款"
                    flexView.textAfterStatus.setTextColor(Color.parseColor("#E22B2B"))
                }
            }
        }

        // Written for every status, even when linearTotal has just been hidden. num is assigned as
        // is, while total and yun get the yuan sign.
        flexView.text_goods_num.text = mShopOrderInfo.num
        flexView.text_total_price.text = "￥" + mShopOrderInfo.total
        flexView.text_yun_price.text = "(含运费￥" + mShopOrderInfo.yun + ")"

    }

    /**
     * Full bind. It resets all per-order state of the reused holder, applies the status mapping,
     * rebuilds the product rows, loads the buyer header and re-tags every action view with the
     * current position. Unlike onUpdateHolder, it also covers after-sales statuses 5–8.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val flexView = holder as flexView
        val mShopOrderInfo:ShopOrderInfo = list [position]
        flexView.text_send.visibility = View.GONE
        flexView.text_see_wuliu.visibility = View.GONE
        flexView.text_change_money.visibility = View.GONE
        flexView.text_after_pingtai.visibility = View.GONE
        flexView.textAgreeKuan.visibility = View.GONE
        flexView.textAgreeHuo.visibility = View.GONE
        flexView.text_after_refuse.visibility = View.GONE
        flexView.text_after_delete.visibility = View.GONE
        // Resetting linearAfter here means an order outside status 9 never inherits the
        // after-sales panel from a previous binding.
        flexView.linearAfter.visibility = View.GONE
        flexView.text_pingtai_result.visibility = View.GONE
        // Tagged with the position and given the shared listener, like the other action views, so
        // a click can be traced back to its row.
        flexView.text_pingtai_result.tag = position
        flexView.text_pingtai_result.setOnClickListener(click)

        flexView.linearTotal.visibility = View.VISIBLE
        if (mShopOrderInfo.status == 1) {
            flexView.textStatus.text = "待付款"
            flexView.textStatus.setTextColor(Color.parseColor("#FA761E"))
        } else if (mShopOrderInfo.status == 2) {
            flexView.textStatus.text = "待发货"
            flexView.textStatus.setTextColor(Color.parseColor("#FA761E"))
            flexView.text_send.visibility = View.VISIBLE
        } else if (mShopOrderInfo.status == 3) {
            flexView.textStatus.text = "待收货"
            flexView.text_see_wuliu.visibility = View.VISIBLE
            flexView.textStatus.setTextColor(Color.parseColor("#FA761E"))
        } else if (mShopOrderInfo.status == 4) {
            flexView.textStatus.text = "待评价"
            flexView.textStatus.setTextColor(Color.parseColor("#15D3CF"))
        } else if (mShopOrderInfo.status == 5) {
            flexView.textStatus.text = "已完成"
            flexView.textStatus.setTextColor(Color.parseColor("#999999"))
        } else if (mShopOrderInfo.status == 8) {
            flexView.textStatus.text = "已取消"
            flexView.textStatus.setTextColor(Color.parseColor("#999999"))
        } else if (mShopOrderInfo.status == 9) {
            // Without after_info, a status 9 row keeps the totals area and gets no after-sales
            // panel.
            if (mShopOrderInfo.after_info != null) {
                flexView.linearAfter.visibility = View.VISIBLE
                flexView.linearTotal.visibility = View.GONE
                if (mShopOrderInfo.after_info.after_type == 1) {
                    flexView.textStatus.text = "退货退款"
                } else {
                    flexView.textStatus.text = "仅退款"
                }
                flexView.textStatus.setTextColor(Color.parseColor("#999999"))

                // Pending (1): besides the refuse button, after_type picks the agree button. It is
                // textAgreeHuo for return-and-refund (1) and textAgreeKuan otherwise.
                if (mShopOrderInfo.after_info.status == 1) {
                    flexView.text_after_refuse.visibility = View.VISIBLE
                    if (mShopOrderInfo.after_info.after_type == 1) {
                        flexView.textAgreeHuo.visibility = View.VISIBLE
                        flexView.textAfterContent.text = "买家已提交退货退款申请，等待商家处理"
                    } else {
                        flexView.textAgreeKuan.visibility = View.VISIBLE
                        flexView.textAfterContent.text = "买家已提交退款申请，等待商家处理"
                    }
                    flexView.textAfterStatus.text = "待处理"
                    flexView.textAfterStatus.setTextColor(Color.parseColor("#15D3CF"))
                } else if (mShopOrderInfo.after_info.status == 2) {
                    if (mShopOrderInfo.after_info.after_type == 1) {
                        flexView.textAfterStatus.text = "同意退货退款"
                        flexView.textAfterStatus.setTextColor(Color.parseColor("#15D3CF"))
                        // This is the text the payload overload rewrites. It shows whatever
                        // refund_time holds when bound, since this adapter never changes that
                        // field.
                        val mRefund_time: Long =
                            mShopOrderInfo.after_info.other.refund_time
                        val mTime: String = getTimeFormat(mRefund_time)
                        val mString: String =
                            "商家同意退货退款，买家将于 " + mTime + "内寄回商品"
                        flexView.textAfterContent.text =
                            FindUtil.findSearch(
                                Color.parseColor("#15D3CF"),
                                mString,
                                mTime
                            )
                    } else {
                        flexView.textAfterStatus.text = "退款成功"
                        flexView.textAfterContent.text =
                            "退款成功￥" + mShopOrderInfo.after_info.after_money + "元"
                        flexView.text_after_delete.visibility = View.VISIBLE
                        flexView.textAfterStatus.setTextColor(Color.parseColor("#E22B2B"))
                    }
                } else if (mShopOrderInfo.after_info.status == 5) {
                    // Status 5: the goods have been sent back; no action button is shown.
                    flexView.textAfterStatus.text = "同意退货退款"
                    flexView.textAfterContent.text = "商品已寄出，请注意查收！"
                    flexView.textAfterStatus.setTextColor(Color.parseColor("#15D3CF"))
                } else if (mShopOrderInfo.after_info.status == 3) {
                    flexView.textAfterStatus.text = "拒绝退款"
                    flexView.textAfterContent.text = "商家已拒绝退款"
                    // Refused (3) and refunded (7) both offer the delete action.
                    flexView.text_after_delete.visibility = View.VISIBLE
                    flexView.textAfterStatus.setTextColor(Color.parseColor("#E22B2B"))
                } else if (mShopOrderInfo.after_info.status == 6) {
                    // Status 6: goods received and payout pending; red label and no buttons.
                    flexView.textAfterStatus.text = "待打款"
                    flexView.textAfterContent.text = "已收货，待打款"
                    flexView.textAfterStatus.setTextColor(Color.parseColor("#E22B2B"))
                } else if (mShopOrderInfo.after_info.status == 7) {
                    // Status 7 repeats the refund-success display of refund-only status 2, but for
                    // any after_type.
                    flexView.textAfterStatus.text = "退款成功"
                    flexView.textAfterContent.text =
                        "退款成功￥" + mShopOrderInfo.after_info.after_money + "元"
                    flexView.text_after_delete.visibility = View.VISIBLE
                    flexView.textAfterStatus.setTextColor(Color.parseColor("#E22B2B"))
                } else if (mShopOrderInfo.after_info.status == 8) {
                    flexView.textAfterStatus.text = "拒绝退款"
                    flexView.textAfterContent.text = "商家已拒绝退款"
                    // Status 8 shows the same refusal text as status 3, but reveals
                    // text_after_pingtai instead of the delete action.
                    flexView.text_after_pingtai.visibility = View.VISIBLE
                    flexView.textAfterStatus.setTextColor(Color.parseColor("#E22B2B"))
                }
            }
        }
        flexView.text_goods_num.text = mShopOrderInfo.num
        flexView.text_total_price.text = "￥" + mShopOrderInfo.total
        flexView.text_yun_price.text = "(含运费￥" + mShopOrderInfo.yun + ")"

        // Product rows are rebuilt on every full bind. Without removeAllViews, a recycled holder
        // would append this order's products after the previous order's.
        flexView.hotSearch.removeAllViews()
        // One child view is inflated per product; an empty products list leaves hotSearch empty.
        for (i in mShopOrderInfo.products.indices) {
            val mHotList = mShopOrderInfo.products[i]
            val convertView: View =
                LayoutInflater.from(context).inflate(R.layout.item_order_shop_child, null)
            // Loads mHotList.img into the child's image_icon through ImageUtil. The fields below
            // are plain text, with x and 规格： prefixes where set.
            ImageUtil.getInstance().loadRoundCircleImage(context, convertView.findViewById<ImageView>(R.id.image_icon), mHotList.img)
            val text_goods_name = convertView.findViewById<MediumTextView>(R.id.text_goods_name)
            text_goods_name.setText(mHotList.title)
            val textNum = convertView.findViewById<MediumTextView>(R.id.textNum)
            textNum.setText("x" + mHotList.num)
            val text_spec = convertView.findViewById<MediumTextView>(R.id.text_spec)
            text_spec.setText("规格：" + mHotList.specs)
            val text_price = convertView.findViewById<BoldTextView>(R.id.text_price)
            text_price.setText(mHotList.money)

            // The per-product after-sales label starts visible and is hidden only when
            // after_status matches none of the handled codes, e.g. 0 or 4.
            val text_after_status = convertView.findViewById<MediumTextView>(R.id.text_after_status)
            text_after_status.visibility = View.VISIBLE
            // Codes follow the order-level after_info.status. 1 is pending (orange); 2 is agreed
            // or refunded depending on after_type; 5 means the user shipped; 3 and 8 are refused
            // (red); 6 awaits payout; 7 is refunded. Codes 2, 5, 6 and 7 are teal.
            if (mHotList.after_status == 1) {
                val text_after_status = convertView.findViewById<MediumTextView>(R.id.text_after_status)
                text_after_status.text = "待处理"
                convertView.findViewById<MediumTextView>(R.id.text_after_status)
                    .setTextColor(Color.parseColor("#FA761E"))
            } else if (mHotList.after_status == 2) {
                if (mHotList.after_type == 1) {
                    val text_after_status = convertView.findViewById<MediumTextView>(R.id.text_after_status)
                    text_after_status.text = "同意退货退款"
                    convertView.findViewById<MediumTextView>(R.id.text_after_status)
                        .setTextColor(Color.parseColor("#15D3CF"))
                } else {
                    convertView.findViewById<MediumTextView>(R.id.text_after_status).text =
                        "退款成功"
                    convertView.findViewById<MediumTextView>(R.id.text_after_status)
                        .setTextColor(Color.parseColor("#15D3CF"))
                }
            } else if (mHotList.after_status == 5) {
                convertView.findViewById<MediumTextView>(R.id.text_after_status).text =
                    "用户已寄出"
                convertView.findViewById<MediumTextView>(R.id.text_after_status)
                    .setTextColor(Color.parseColor("#15D3CF"))
            } else if (mHotList.after_status == 3) {
                convertView.findViewById<MediumTextView>(R.id.text_after_status).text =
                    "拒绝退款"
                convertView.findViewById<MediumTextView>(R.id.text_after_status)
                    .setTextColor(Color.parseColor("#E22B2B"))
            } else if (mHotList.after_status == 6) {
                val text_after_status = convertView.findViewById<MediumTextView>(R.id.text_after_status)
                text_after_status.text = "待打款"
                convertView.findViewById<MediumTextView>(R.id.text_after_status)
                    .setTextColor(Color.parseColor("#15D3CF"))
            } else if (mHotList.after_status == 7) {
                val text_after_status = convertView.findViewById<MediumTextView>(R.id.text_after_status)
                text_after_status.text = "退款成功"
                convertView.findViewById<MediumTextView>(R.id.text_after_status)
                    .setTextColor(Color.parseColor("#15D3CF"))
            } else if (mHotList.after_status == 8) {
                val text_after_status = convertView.findViewById<MediumTextView>(R.id.text_after_status)
                text_after_status.text = "拒绝退款"
                convertView.findViewById<MediumTextView>(R.id.text_after_status)
                    .setTextColor(Color.parseColor("#E22B2B"))
            } else {
                val text_after_status = convertView.findViewById<MediumTextView>(R.id.text_after_status)
                text_after_status.visibility = View.GONE
            }
            // The child is inflated without a parent, so it is added with FlexboxLayout's default
            // layout params.
            flexView.hotSearch.addView(convertView)
        }
        // Avatar and name come from userInfo, which is dereferenced without a null check, so every
        // order must carry it.
        ImageUtil.getInstance().loadRoundCircleImage(
            context, flexView.image_head,
            mShopOrderInfo.userInfo.head_icon
        )
        flexView.text_user_name.text = mShopOrderInfo.userInfo.username
        // Each action view gets the current position as tag and the shared listener, visible or
        // not. Tags change only on a full bind, so a tag matches list only while the list is not
        // reordered without a rebind.
        flexView.text_send.tag = position
        flexView.text_send.setOnClickListener(click)
        flexView.text_see_wuliu.tag = position
        flexView.text_see_wuliu.setOnClickListener(click)
        flexView.text_change_money.tag = position
        flexView.text_change_money.setOnClickListener(click)


        flexView.textAgreeHuo.tag = position
        flexView.textAgreeHuo.setOnClickListener(click)
        flexView.textAgreeKuan.tag = position
        flexView.textAgreeKuan.setOnClickListener(click)

        flexView.text_after_refuse.tag = position
        flexView.text_after_refuse.setOnClickListener(click)

        flexView.text_after_delete.tag = position
        flexView.text_after_delete.setOnClickListener(click)

        flexView.text_after_pingtai.tag = position
        flexView.text_after_pingtai.setOnClickListener(click)


    }


    /**
     * Payload-aware entry point that RecyclerView uses for both full and partial updates.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int,
        payloads: MutableList<Any>
    ) {
        // super runs first; the branches below then choose between a full bind and the
        // countdown-only refresh.
        super.onBindViewHolder(holder, position, payloads)
        // No payload means a normal bind, so the whole row is redrawn by the two-argument
        // overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // 局部刷新：只更新退货寄回的剩余时间
        val flexView = holder as flexView
        // Any non-empty payload takes this path; the payload contents are not inspected.
        val mShopOrderInfo:ShopOrderInfo = list[position]
        // Only agreed return-and-refund requests (order status 9, after_info status 2, after_type
        // 1) show a deadline. Every other row is left untouched by a payload update.
        if (mShopOrderInfo.status == 9) {
            if (mShopOrderInfo.after_info != null) {
                if (mShopOrderInfo.after_info.status == 2) {
                    if (mShopOrderInfo.after_info.after_type == 1) {
                        // Rebuilds the same sentence as the full bind from the current
                        // refund_time. Updating that field and notifying with a payload therefore
                        // refreshes just this text, without re-inflating product rows.
                        val mTime: String = getTimeFormat(mShopOrderInfo.after_info.other.refund_time)
                        val mString: String =
                            "商家同意退货退款，买家将于 " + mTime + "内寄回商品"
                        flexView.textAfterContent.text =
                            FindUtil.findSearch(
                                Color.parseColor("#15D3CF"),
                                mString,
                                mTime
                            )
                    }
                }

            }
        }

    }

    /**
     * 将秒数格式化为 天时分秒，各部分不足两位补 0
     */
    fun getTimeFormat(time: Long): String {
        // Unit sizes in seconds: hour 3600, day 86400, minute 60.
        val hour = 3600L
        val day = hour * 24L
        val minute = 60L
        // Days are not bounded, so large inputs print more than two digits.
        val days = time / day
        // Each unit comes from the remainder of the next larger unit, so for non-negative input
        // hours stay 0–23, minutes 0–59 and seconds 0–59. For 90061: days 1, hours 3661/3600 = 1,
        // minutes 61/60 = 1, seconds 1.
        val hours = time % day / hour
        val minutes = time % hour / minute
        val lasttimes = time % minute
        val builder = StringBuilder()
        // A part is padded only when below 10, so 100 days prints as 100天. The String and Long
        // branches are unified by toString before the unit suffix is appended.
        return (builder.append(
            (if (days < 10) "0$days" else days).toString() + "天"
        )
            .append(
                (if (hours < 10) "0$hours" else hours).toString() + "时"
            )
            .append((if (minutes < 10) "0$minutes" else minutes).toString() + "分")
            .append(
                (if (lasttimes < 10) "0$lasttimes" else lasttimes).toString() + "秒"
            )).toString()


    }


    /**
     * Holds the row's child views, looked up once when the holder is created. The binding code
     * touches only these views, apart from the product children it inflates.
     */
    inner class flexView(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Buyer avatar, filled from userInfo.head_icon on each full bind.
         */
        val image_head: BGAImageView = view.findViewById(R.id.image_head)
        val text_user_name: MediumTextView = view.findViewById(R.id.text_user_name)
        val textStatus: MediumTextView = view.findViewById(R.id.textStatus)

        /**
         * Container for the per-product child views rebuilt on each full bind.
         */
        val hotSearch: FlexboxLayout = view.findViewById(R.id.hot_search)
        val text_goods_num: MediumTextView = view.findViewById(R.id.text_goods_num)
        val text_total_price: BoldTextView = view.findViewById(R.id.text_total_price)
        val text_yun_price: MediumTextView = view.findViewById(R.id.text_yun_price)
        /**
         * Action views below receive the row position as tag on every full bind.
         */
        val text_change_money: MediumTextView = view.findViewById(R.id.text_change_money)
        val text_see_wuliu: MediumTextView = view.findViewById(R.id.text_see_wuliu)
        val text_send: MediumTextView = view.findViewById(R.id.text_send)
        val text_after_pingtai: MediumTextView = view.findViewById(R.id.text_after_pingtai)
        val textAgreeKuan: MediumTextView = view.findViewById(R.id.textAgreeKuan)
        val text_after_refuse: MediumTextView = view.findViewById(R.id.text_after_refuse)
        val textAgreeHuo: MediumTextView = view.findViewById(R.id.textAgreeHuo)
        val text_after_delete: MediumTextView = view.findViewById(R.id.text_after_delete)

        /**
         * linearTotal and linearAfter alternate: after-sales rows hide the totals and show the
         * after-sales panel.
         */
        val linearTotal: LinearLayout = view.findViewById(R.id.linear_total)

        /**
         * Status label and explanatory text of the after-sales panel; textAfterContent also holds
         * the deadline sentence rewritten by payload updates.
         */
        val textAfterStatus: MediumTextView = view.findViewById(R.id.textAfterStatus)
        val textAfterContent: MediumTextView = view.findViewById(R.id.textAfterContent)
        val linearAfter: LinearLayout = view.findViewById(R.id.linear_after)
        val text_pingtai_result: MediumTextView = view.findViewById(R.id.text_pingtai_result)
    }

}
