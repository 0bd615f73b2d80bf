/*
 * Lists wallet transactions, each row showing a signed amount, a description and a creation time.
 * onCreateView inflates itme_wallet into flexView, which caches the three text views, and
 * onBindViewHolder writes one ListBean into them.
 */
package com.valtavia.wxl.petsuser.ui.user.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.WalletInfo
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.ProBaseAdapter

import java.util.ArrayList

class WalletAdapter(context: Context, list: ArrayList<WalletInfo.ListBean>) :
    ProBaseAdapter<WalletInfo.ListBean>(context, list) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as flexView
        val bean: WalletInfo.ListBean = getList()[position]!! as WalletInfo.ListBean
        // Type 2 gets a minus sign and its own color, and every other type gets a plus sign, so
        // money 15.00 reads -15.00 for type 2 and +15.00 for type 1.
        if (bean.type == 2) {
            // The color is set in both branches so a recycled row never keeps the previous item's
            // color.
            viewHolder.text_gold_price.setTextColor(Color.parseColor("#E7543B"))
            viewHolder.text_gold_price.text = "-" + bean.money
        } else {
            viewHolder.text_gold_price.setTextColor(Color.parseColor("#15D3CF"))
            viewHolder.text_gold_price.text = "+" + bean.money
        }
        viewHolder.text_gold_title.text = bean.desc
        viewHolder.text_gold_time.text = bean.create_time
    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = inflater.inflate(R.layout.itme_wallet, parent, false)
        return flexView(view)
    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {

        val viewHolder = holder as flexView
        val bean = getList()[position]!!
            as WalletInfo.ListBean
    }

    inner class flexView(view: View) : RecyclerView.ViewHolder(view) {
        val text_gold_title: MediumTextView = view.findViewById(R.id.text_gold_title)
        val text_gold_time: MediumTextView = view.findViewById(R.id.text_gold_time)
        val text_gold_price: BoldTextView = view.findViewById(R.id.text_gold_price)
    }
}
