/*
 * Shows the browsing footprint as one row per month, each row holding a month label and a
 * wrap-around grid of product cards built from that month's list. The full bind and the payload
 * refresh run the same steps, so a change to one must also be made in the other. The caller's
 * click listener receives taps on the clear button and on each card's close icon, and each is
 * tagged so the listener can tell them apart: the clear button gets an Int row position and a
 * close icon gets a "row,index" string. Tapping the card itself opens GoodsDetailActivity for that
 * product.
 */
package com.valtavia.wxl.petsuser.ui.user.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.FootprintInfo
import com.valtavia.wxl.petsuser.ui.main.activity.GoodsDetailActivity
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.BaseAdapter
import com.wt.weiutils.utils.ImageUtil

class FootprintAdapter(context: Context, list: ArrayList<FootprintInfo>, click: View.OnClickListener) : BaseAdapter<FootprintInfo>(context, list, click) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view = inflater.inflate(R.layout.item_footprint, parent, false)
        return VH(view)
    }

    /**
     * Payload refresh rebuilds the same views as a full bind, including the product cards' tap
     * handler that opens the goods detail page.
     */
    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        var vh = holder as VH
        var info = list[position]
        //清空按钮
        vh.linearClear.visibility = View.GONE
        if (position == 0) {
            vh.linearClear.visibility = View.VISIBLE
        }
        vh.linearClear.tag = position
        vh.linearClear.setOnClickListener(click)
        //月份
        vh.textMonth.text = "${info.month}月"
        //商品
        vh.hotSearch.removeAllViews()
        // Old cards are removed just before this loop, so each bind builds exactly info.list.size
        // cards.
        for (i in 0 until info.list.size) {
            var inflate = LayoutInflater.from(context).inflate(R.layout.item_foorprint_child, null)
            var image = inflate.findViewById<ImageView>(R.id.image_icon)
            ImageUtil.getInstance().loadRoundCircleImage(context, image, info.list[i].img)
            inflate.findViewById<MediumTextView>(R.id.text_title).text = info.list[i].title
            inflate.findViewById<BoldTextView>(R.id.text_price).text = info.list[i].price
            // Encodes both row and product so the shared listener can locate the item; the second
            // product of the first month gets "0,1".
            inflate.findViewById<ImageView>(R.id.image_close).tag = "${position},${i}"
            inflate.findViewById<ImageView>(R.id.image_close).setOnClickListener(click)
            inflate.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    var intent = Intent(context, GoodsDetailActivity::class.java)
                    // The detail page receives only the product id, under the extra key "id".
                    intent.putExtra("id",info.list[i].product_id)
                    context.startActivity(intent)
                }
            })
            vh.hotSearch.addView(inflate)
        }
    }

    /**
     * Same steps as onUpdateHolder: the clear button for row 0 only, a month label such as "3月"
     * for month 3, and a rebuilt card grid with close tags and detail-page taps.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var vh = holder as VH
        var info = list[position]
        //清空按钮
        vh.linearClear.visibility = View.GONE
        if (position == 0) {
            vh.linearClear.visibility = View.VISIBLE
        }
        vh.linearClear.tag = position
        vh.linearClear.setOnClickListener(click)
        //月份
        vh.textMonth.text = "${info.month}月"
        //商品
        vh.hotSearch.removeAllViews()
        for (i in 0 until info.list.size) {
            var inflate = LayoutInflater.from(context).inflate(R.layout.item_foorprint_child, null)
            var image = inflate.findViewById<ImageView>(R.id.image_icon)
            ImageUtil.getInstance().loadRoundCircleImage(context, image, info.list[i].img)
            inflate.findViewById<MediumTextView>(R.id.text_title).text = info.list[i].title
            inflate.findViewById<BoldTextView>(R.id.text_price).text = info.list[i].price
            // Same "row,index" tag as in the payload path, e.g. "2,0" for the first product of the
            // third month.
            inflate.findViewById<ImageView>(R.id.image_close).tag = "${position},${i}"
            inflate.findViewById<ImageView>(R.id.image_close).setOnClickListener(click)
            inflate.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    var intent = Intent(context, GoodsDetailActivity::class.java)
                    intent.putExtra("id",info.list[i].product_id)
                    context.startActivity(intent)
                }
            })
            vh.hotSearch.addView(inflate)
        }
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        //清空
        val linearClear = view.findViewById(R.id.linear_clear) as LinearLayout
        //月份
        val textMonth = view.findViewById<MediumTextView>(R.id.text_month)
        //商品
        val hotSearch = view.findViewById<FlexboxLayout>(R.id.hot_search)
    }
}
