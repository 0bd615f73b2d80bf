/*
 * Builds one card per shop on the settlement screen. For each product it inflates a child row into
 * a FlexboxLayout and adds that product's yun and money into two running totals shown on the card.
 * Tapping a product opens GoodsDetailActivity with its product_id, and tapping the shop header
 * opens StoreDetailActivity with shop_id. Typing in the remark field writes the text straight back
 * into the bound ShopDTO, so the list carries the remarks entered. onUpdateHolder does nothing, so
 * any change needs a full bind.
 */
package com.valtavia.wxl.petsuser.ui.car.adapter

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.SettlementInfo
import com.valtavia.wxl.petsuser.ui.main.activity.GoodsDetailActivity
import com.valtavia.wxl.petsuser.ui.main.activity.StoreDetailActivity
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumEditView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.ProBaseAdapter
import com.wt.weiutils.utils.ImageUtil

import java.util.ArrayList

/**
 * There is no shared click listener; every tap starts an activity directly from context.
 */
class SettlementAdapter(context: Context, list: ArrayList<SettlementInfo.ShopDTO>) :
    ProBaseAdapter<SettlementInfo.ShopDTO>(context, list) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_settle, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var vh = holder as VH
        val info: SettlementInfo.ShopDTO = list[position]
        // Holders are recycled, so the old shop's product rows must be cleared first; otherwise
        // the new rows would be added after them.
        vh.hotSearch.removeAllViews()

        // Shipping and goods totals summed over the shop's products
        var countPrice = 0.0
        var countPrice1 = 0.0

        // For example, two products with yun 5.0 and 0.0 and money 20.0 and 35.5 give countPrice
        // 5.0 and countPrice1 55.5. An empty products list leaves both at 0.0 and the container
        // empty.
        for (i in 0 until info.products.size) {
            val goods = info.products[i]
            val inflater: LayoutInflater = LayoutInflater.from(context)
            val view: View = inflater.inflate(R.layout.item_child_order1, null)
            ImageUtil.getInstance().loadRoundCircleImage(context, view.findViewById(R.id.image_icon), goods.img)
            view.findViewById<MediumTextView>(R.id.text_goods_name).text = goods.title
            view.findViewById<MediumTextView>(R.id.text_num).text = "x" + goods.num
            view.findViewById<MediumTextView>(R.id.text_spec).text = "规格：" + goods.specs
            view.findViewById<BoldTextView>(R.id.text_price).text = goods.product_price
            // goods is a fresh val on each pass of the loop, so each row's listener opens its own
            // product.
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(context, GoodsDetailActivity::class.java)
                    intent.putExtra("id", goods.product_id)
                    context.startActivity(intent)
                }

            })
            countPrice += goods.yun
            countPrice1 += goods.money
            vh.hotSearch.addView(view)
        }
        vh.linearStore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(context, StoreDetailActivity::class.java)
                intent.putExtra("id", info.shop_id)
                context.startActivity(intent)
            }

        })
        vh.text_shop_name.text = info.shop_name
        vh.textYun.text = df.format(countPrice)
        vh.textGoodsPrice.text = df.format(countPrice1)
        // The watcher from the previous bind is removed and the field is reset to this shop's
        // remark before a new watcher is added, so the field only writes into the ShopDTO bound
        // now.
        vh.remarkWatcher?.let { vh.editRemark.removeTextChangedListener(it) }
        // This runs while no watcher is attached, so loading the stored remark writes nothing back
        // into any ShopDTO.
        vh.editRemark.setText(info.remark)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The whole field text is copied on every edit, so info.remark always matches what is
            // shown.
            override fun afterTextChanged(s: Editable?) {
                info.remark=vh.editRemark.text.toString()
            }

        }
        vh.editRemark.addTextChangedListener(watcher)
        vh.remarkWatcher = watcher
    }

    /**
     * This is left empty, so a payload update does not change the card.
     */
    override fun onUpdateHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val hotSearch: FlexboxLayout = view.findViewById(R.id.hotSearch)
        val text_shop_name: MediumTextView = view.findViewById(R.id.text_shop_name)
        val linearStore: LinearLayout = view.findViewById(R.id.linear_store)
        val textGoodsPrice: MediumTextView = view.findViewById(R.id.text_goods_price)
        val textYun: MediumTextView = view.findViewById(R.id.text_yun)
        val editRemark: MediumEditView = view.findViewById(R.id.edit_remark)
        /**
         * This holds the watcher added by the latest bind, so the next bind can remove it; it is
         * null until the first bind.
         */
        var remarkWatcher: TextWatcher? = null
    }
}
