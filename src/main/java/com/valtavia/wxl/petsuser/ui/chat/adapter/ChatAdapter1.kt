/*
 * Binds a list of chat messages into RecyclerView rows. Every row inflates one layout that holds
 * both a right-hand (own) bubble and a left-hand bubble, and each bubble has slots for text, an
 * image or video cover, and a product or order card. onBindViewHolder first hides every optional
 * view. It then picks a side from `me` and a slot from `content.type`, and wires taps that open
 * the photo preview, VideoActivity, GoodsDetailActivity or an order detail screen. VH looks up all
 * views once, so each bind only switches visibility and fills in content.
 */
package com.valtavia.wxl.petsuser.ui.chat.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.ChatDetailInfo
import com.valtavia.wxl.petsuser.shop.main.activity.ShopOrderDetailActivity
import com.valtavia.wxl.petsuser.ui.chat.activity.VideoActivity
import com.valtavia.wxl.petsuser.ui.main.activity.GoodsDetailActivity
import com.valtavia.wxl.petsuser.ui.user.activity.OrderDetailActivity
import com.wt.weiutils.base.BaseAdapter
import com.wt.weiutils.utils.ImageUtil

import java.util.ArrayList

/**
 * `inflater`, `list` and `context` used below are not declared here, so they come from
 * BaseAdapter, which also receives the click listener; this class never uses `click` itself.
 */
class ChatAdapter1(
    context: Context,
    list: ArrayList<ChatDetailInfo.ListDTO>,
    click: View.OnClickListener,
) : BaseAdapter<ChatDetailInfo.ListDTO>(context, list, click) {
    /**
     * viewType is ignored, so every row gets the same combined layout and a single holder type can
     * show any side or message kind.
     */
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_chat_child, parent, false)
        return VH(view)
    }

    /**
     * The body is empty, so a bind that carries payloads does no work in this class.
     */
    override fun onUpdateHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {

    }

    /**
     * Rows are recycled, so a holder can arrive with the previous message's views still shown.
     * Hiding all fourteen optional views first means only the views chosen below end up visible.
     * Text, images and listeners are not cleared, only hidden.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        val sonList = list.get(position)

        holder.linearLeft.visibility = View.GONE
        holder.linearRight.visibility = View.GONE
        holder.textOrderStatus.visibility = View.GONE
        holder.textOrderNumber.visibility = View.GONE
        holder.textOrderStatusLeft.visibility = View.GONE
        holder.textOrderNumberLeft.visibility = View.GONE
        holder.relativeVideoRight.visibility = View.GONE
        holder.linearGoodsLeft.visibility = View.GONE
        holder.textContentRight.visibility = View.GONE
        holder.relativeVideoLeft.visibility = View.GONE
        holder.linearGoodsRight.visibility = View.GONE
        holder.textContentLeft.visibility = View.GONE
        holder.imageVideoRight.visibility = View.GONE
        holder.imageVideoLeft.visibility = View.GONE

        // Only `me == 1` takes the right-hand side; 0 or any other value falls to the left-hand
        // branch. A type outside 1 to 5 shows the side and the avatar with an empty bubble.
        if (sonList.me == 1) {
            holder.linearLeft.visibility = View.GONE
            holder.linearRight.visibility = View.VISIBLE

            // The content types map as follows: 1 is text, 2 is an image URL, 3 is a video URL, 4
            // is a single product and 5 is an order. For types 1 to 3, `content.content` holds the
            // text or the URL.
            if (sonList.content.type == 1) {
                holder.textContentRight.text = sonList.content.content
                holder.textContentRight.visibility = View.VISIBLE
            } else if (sonList.content.type == 2) {
                val imgUrl = sonList.content.content
                holder.relativeVideoRight.visibility = View.VISIBLE

                ImageUtil.getInstance().loadRoundCircleImage(
                    context, holder.imageIconRight, imgUrl,
                )

                // A new listener replaces the previous one each bind. That keeps a recycled holder
                // from opening the previous message's image. Video messages remove it. Other types
                // leave it in place, so the invisible view keeps the old one.
                holder.imageIconRight.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        imageBrower(imgUrl)
                    }
                })
            } else if (sonList.content.type == 3) {
                holder.relativeVideoRight.visibility = View.VISIBLE
                // imageVideoRight is shown only for videos, on top of the cover that Glide loads
                // into imageIconRight. `frame` takes microseconds, so 1000 * 1 requests the frame
                // at one millisecond, and the load times out after 30000 ms.
                holder.imageVideoRight.visibility = View.VISIBLE
                // 加载第一帧作为封面
                Glide.with(context)
                    .setDefaultRequestOptions(
                        RequestOptions()
                            .frame(1000 * 1)
                            .centerCrop()
                    )
                    .load(sonList.content.content)
                    .timeout(30000)
                    .into(holder.imageIconRight)
                // On Android, setOnClickListener makes a view clickable even when the listener is
                // null. Clickable is therefore cleared afterwards so the tap on the cover falls
                // through to relativeVideoRight. Type 2 sets a listener again, which makes the
                // view clickable again.
                holder.imageIconRight.setOnClickListener(null)
                holder.imageIconRight.isClickable = false

                // The video URL is passed to VideoActivity under the "video_url" extra, so the
                // receiving screen must read that key.
                holder.relativeVideoRight.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val intent = Intent(context, VideoActivity::class.java)
                        intent.putExtra(
                            "video_url",
                            sonList.content.content
                        )
                        context.startActivity(intent)
                    }
                })
            } else if (sonList.content.type == 4) {
                // A product card always stands for one item, so the count in the summary is fixed
                // at 1 and the price is shown as the total.
                holder.linearGoodsRight.visibility = View.VISIBLE
                ImageUtil.getInstance().loadRoundCircleImage(
                    context, holder.imageGoodsRight, sonList.content.product.img
                )

                holder.textGoodsNameRight.text = sonList.content.product.title
                holder.textGoodsPriceRight.text = "共1件商品，合计¥ ${sonList.content.product.price}"
            } else if (sonList.content.type == 5) {
                // The card shows only the first product's image and title. The count comes from
                // the list size, so an order of 3 products reads "共3件商品" with the order total. The
                // products list must hold at least one entry, because products[0] throws on an
                // empty list.
                holder.linearGoodsRight.visibility = View.VISIBLE

                ImageUtil.getInstance().loadRoundCircleImage(
                    context, holder.imageGoodsRight, sonList.content.orderinfo.products[0].img
                )

                holder.textGoodsNameRight.text = sonList.content.orderinfo.products[0].title
                holder.textGoodsPriceRight.text =
                    "共${sonList.content.orderinfo.products.size}件商品，合计¥ ${sonList.content.orderinfo.total}"

                holder.textOrderStatus.visibility = View.VISIBLE
                holder.textOrderNumber.visibility = View.VISIBLE
                holder.textOrderNumber.text = "订单编号：${sonList.content.orderinfo.order_number}"

                // Order status codes map to labels: 1 awaiting payment, 2 awaiting shipment, 3
                // awaiting receipt, 4 awaiting review, 5 complete and 8 closed.
                if (sonList.content.orderinfo.status == 1) {
                    holder.textOrderStatus.text = "待付款"
                } else if (sonList.content.orderinfo.status == 2) {
                    holder.textOrderStatus.text = "待发货"
                } else if (sonList.content.orderinfo.status == 3) {
                    holder.textOrderStatus.text = "待收货"
                } else if (sonList.content.orderinfo.status == 4) {
                    holder.textOrderStatus.text = "待评价"
                } else if (sonList.content.orderinfo.status == 5) {
                    holder.textOrderStatus.text = "交易完成"
                } else if (sonList.content.orderinfo.status == 8) {
                    holder.textOrderStatus.text = "交易关闭"
                }
            }

            // This listener is attached for every message type, but it can only be tapped when the
            // card is visible, which happens for types 4 and 5. It checks the type when tapped: 4
            // opens the product by `product.id`, and anything else opens OrderDetailActivity with
            // `orderinfo.id`.
            holder.linearGoodsRight.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (sonList.content.type == 4) {
                        val intent = Intent(context, GoodsDetailActivity::class.java)
                        intent.putExtra("id", sonList.content.product.id)
                        context.startActivity(intent)
                    } else {
                        val intent = Intent(context, OrderDetailActivity::class.java)
                        intent.putExtra("order_id", sonList.content.orderinfo.id)
                        context.startActivity(intent)
                    }
                }
            })

            // The sender avatar is loaded for every message on this side, whatever its type.
            ImageUtil.getInstance().loadRoundCircleImage(
                context, holder.imageHeadRight, sonList.head_icon
            )
        } else {
            // This branch mirrors the right-hand one with the left-hand views. The only difference
            // is that an order card opens ShopOrderDetailActivity instead of OrderDetailActivity.
            holder.linearLeft.visibility = View.VISIBLE
            holder.linearRight.visibility = View.GONE

            if (sonList.content.type == 1) {
                holder.textContentLeft.text = sonList.content.content
                holder.textContentLeft.visibility = View.VISIBLE
            } else if (sonList.content.type == 2) {
                val imgUrl = sonList.content.content
                holder.relativeVideoLeft.visibility = View.VISIBLE


                ImageUtil.getInstance().loadRoundCircleImage(
                    context, holder.imageIconLeft, imgUrl,
                )
                holder.imageIconLeft.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        imageBrower(imgUrl)
                    }
                })
            } else if (sonList.content.type == 3) {
                holder.relativeVideoLeft.visibility = View.VISIBLE

                // 加载第一帧作为封面
                Glide.with(context)
                    .setDefaultRequestOptions(
                        RequestOptions()
                            .frame(1000 * 1)
                            .centerCrop()
                    )
                    .load(sonList.content.content)
                    .timeout(30000)
                    .into(holder.imageIconLeft)
                // This is the same clickable reset as on the right side, so taps on the cover
                // reach relativeVideoLeft. The play overlay is shown after the cover load has been
                // set up.
                holder.imageIconLeft.setOnClickListener(null)
                holder.imageIconLeft.isClickable = false
                holder.imageVideoLeft.visibility = View.VISIBLE

                holder.relativeVideoLeft.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val intent = Intent(context, VideoActivity::class.java)
                        intent.putExtra(
                            "video_url",
                            sonList.content.content
                        )
                        context.startActivity(intent)

                    }
                })
            } else if (sonList.content.type == 4) {
                holder.linearGoodsLeft.visibility = View.VISIBLE

                ImageUtil.getInstance().loadRoundCircleImage(
                    context, holder.imageGoodsLeft, sonList.content.product.img
                )

                holder.textGoodsNameLeft.text = sonList.content.product.title
                holder.textGoodsPriceLeft.text = "共1件商品，合计¥ ${sonList.content.product.price}"
            } else if (sonList.content.type == 5) {
                holder.linearGoodsLeft.visibility = View.VISIBLE

                ImageUtil.getInstance().loadRoundCircleImage(
                    context, holder.imageGoodsLeft, sonList.content.orderinfo.products[0].img
                )

                holder.textGoodsNameLeft.text = sonList.content.orderinfo.products[0].title
                holder.textGoodsPriceLeft.text =
                    "共${sonList.content.orderinfo.products.size}件商品，合计¥ ${sonList.content.orderinfo.total}"

                holder.textOrderStatusLeft.visibility = View.VISIBLE
                holder.textOrderNumberLeft.visibility = View.VISIBLE
                holder.textOrderNumberLeft.text = "订单编号：${sonList.content.orderinfo.order_number}"

                if (sonList.content.orderinfo.status == 1) {
                    holder.textOrderStatusLeft.text = "待付款"
                } else if (sonList.content.orderinfo.status == 2) {
                    holder.textOrderStatusLeft.text = "待发货"
                } else if (sonList.content.orderinfo.status == 3) {
                    holder.textOrderStatusLeft.text = "待收货"
                } else if (sonList.content.orderinfo.status == 4) {
                    holder.textOrderStatusLeft.text = "待评价"
                } else if (sonList.content.orderinfo.status == 5) {
                    holder.textOrderStatusLeft.text = "交易完成"
                } else if (sonList.content.orderinfo.status == 8) {
                    holder.textOrderStatusLeft.text = "交易关闭"
                }
            }

            // 商品
            holder.linearGoodsLeft.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (sonList.content.type == 4) {
                        val intent = Intent(context, GoodsDetailActivity::class.java)
                        intent.putExtra("id", sonList.content.product.id)
                        context.startActivity(intent)
                    } else {
                        // Left-hand order cards open ShopOrderDetailActivity, while right-hand
                        // ones open OrderDetailActivity; both pass the id under "order_id".
                        val intent = Intent(context, ShopOrderDetailActivity::class.java)
                        intent.putExtra("order_id", sonList.content.orderinfo.id)
                        context.startActivity(intent)
                    }
                }
            })

            ImageUtil.getInstance().loadRoundCircleImage(
                context, holder.imageHeadLeft, sonList.head_icon
            )
        }
    }

    /**
     * Opens BGAPhotoPreviewActivity on a single image URL. Image messages on both sides call it
     * with their own URL.
     */
    protected fun imageBrower(imgUrl: String) {
        val builder = BGAPhotoPreviewActivity.IntentBuilder(context)
            .saveImgDir(null)
        builder.previewPhoto(imgUrl)
        context.startActivity(builder.build())
    }


    /**
     * Every view is found once, when the holder is created. Each property has a non-null type, so
     * Kotlin checks the platform-typed result of findViewById and throws at creation if an id is
     * missing from item_chat_child. textOrderStatus and textOrderNumber, without a suffix, belong
     * to the right-hand order card.
     */
    inner class VH(flexPhoto: View) : RecyclerView.ViewHolder(flexPhoto) {
        val imageHeadLeft: ImageView = flexPhoto.findViewById(R.id.imageHeadLeft)
        val textContentLeft: TextView = flexPhoto.findViewById(R.id.textContentLeft)
        val imageHeadRight: ImageView = flexPhoto.findViewById(R.id.imageHeadRight)
        val textContentRight: TextView = flexPhoto.findViewById(R.id.textContentRight)
        val linearLeft: LinearLayout = flexPhoto.findViewById(R.id.linearLeft)
        val linearRight: LinearLayout = flexPhoto.findViewById(R.id.linearRight)
        val imageIconLeft: ImageView = flexPhoto.findViewById(R.id.imageIconLeft)
        val linearGoodsLeft: LinearLayout = flexPhoto.findViewById(R.id.linearGoodsLeft)
        val imageGoodsLeft: ImageView = flexPhoto.findViewById(R.id.imageGoodsLeft)
        val textGoodsNameLeft: TextView = flexPhoto.findViewById(R.id.textGoodsNameLeft)
        val textGoodsPriceLeft: TextView = flexPhoto.findViewById(R.id.textGoodsPriceLeft)
        val imageIconRight: ImageView = flexPhoto.findViewById(R.id.imageIconRight)
        val linearGoodsRight: LinearLayout = flexPhoto.findViewById(R.id.linearGoodsRight)
        val imageGoodsRight: ImageView = flexPhoto.findViewById(R.id.imageGoodsRight)
        val textGoodsNameRight: TextView = flexPhoto.findViewById(R.id.textGoodsNameRight)
        val textGoodsPriceRight: TextView = flexPhoto.findViewById(R.id.textGoodsPriceRight)
        val relativeVideoLeft: RelativeLayout = flexPhoto.findViewById(R.id.relativeVideoLeft)
        val relativeVideoRight: RelativeLayout = flexPhoto.findViewById(R.id.relativeVideoRight)
        val imageVideoRight: ImageView = flexPhoto.findViewById(R.id.imageVideoRight)
        val imageVideoLeft: ImageView = flexPhoto.findViewById(R.id.imageVideoLeft)
        val textOrderStatus: TextView = flexPhoto.findViewById(R.id.textOrderStatus)
        val textOrderNumber: TextView = flexPhoto.findViewById(R.id.textOrderNumber)
        val textOrderStatusLeft: TextView = flexPhoto.findViewById(R.id.textOrderStatusLeft)
        val textOrderNumberLeft: TextView = flexPhoto.findViewById(R.id.textOrderNumberLeft)
    }
}
