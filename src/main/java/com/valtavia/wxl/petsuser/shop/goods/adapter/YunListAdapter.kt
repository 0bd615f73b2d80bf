/*
 * Shows YunInfo entries as item_yun rows with a check icon, name, price and city. Taps on the
 * check, edit and delete icons all go to the one click listener handed to the constructor. Each of
 * these icons carries its row's adapter position as its tag, so the listener can use the tag to
 * find which entry to change.
 */
package com.valtavia.wxl.petsuser.shop.goods.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.YunInfo
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.BaseAdapter

class YunListAdapter(
    context: Context,
    list: ArrayList<YunInfo>,
    click: View.OnClickListener
) : BaseAdapter<YunInfo>(context, list, click) {

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val view = holder as flexView
        val info = list[position] as YunInfo

    }

    inner class flexView(view: View) : RecyclerView.ViewHolder(view) {
        val image_check: ImageView = view.findViewById(R.id.image_check)
        val text_title :BoldTextView = view.findViewById(R.id.text_title)
        val text_price :BoldTextView = view.findViewById(R.id.text_price)
        val text_content :MediumTextView = view.findViewById(R.id.text_content)
        val image_delete :ImageView = view.findViewById(R.id.image_delete)
        val image_edit :ImageView = view.findViewById(R.id.image_edit)

    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view :flexView = holder as flexView
        val info = list[position] as YunInfo
        view.text_title.text = info.name
        // Only status 1 shows the checked image. Every other value shows the unchecked one.
        if(info.status==1){
            view.image_check.setImageResource(R.drawable.yun_check_yes)
        }else{
            view.image_check.setImageResource(R.drawable.yun_check_not)
        }
        // The yuan sign is put before the text form of first_money, so 12.5 shows as "￥12.5".
        view.text_price.text = "￥${info.first_money}"
        view.text_content.text = info.city
        // Tags and listeners are set again on every bind because recycled views would otherwise
        // keep an earlier row's position.
        view.image_edit.tag = position
        view.image_edit.setOnClickListener(click)
        view.image_delete.tag = position
        view.image_delete.setOnClickListener(click)
        view.image_check.tag = position
        view.image_check.setOnClickListener(click)
    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view = inflater.inflate(R.layout.item_yun, parent, false)
        return flexView(view)
    }
}
