/*
 * Fills address rows through BGARecyclerViewAdapter, which inflates act_user_address_item and
 * hands each row's BGAViewHolderHelper and AddressResp to fillData. setItemChildListener registers
 * clicks on the row layout, the edit icon and the delete layout so they reach the base adapter's
 * item-child click handling. fillData writes name and phone, then marks a default address with a
 * styled label in front of its text.
 */
package com.valtavia.wxl.petsuser.ui.user.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.AddressResp
import com.valtavia.wxl.petsuser.weight.RadiusBackgroundSpan

class UserAddressAdapter(recyclerView: RecyclerView) :
    BGARecyclerViewAdapter<AddressResp>(
        recyclerView,
        R.layout.act_user_address_item
    ) {
    /**
     * Set through isChooseAddress; fillData reads it when binding the edit icon.
     */
    var isChoose = false
    fun isChooseAddress(ischoose: Boolean) {
        isChoose = ischoose
    }

    override fun setItemChildListener(helper: BGAViewHolderHelper, viewType: Int) {
        helper.setItemChildClickListener(R.id.itemLayout)
        helper.setItemChildClickListener(R.id.img_edit)
        helper.setItemChildClickListener(R.id.del_layout)
    }

    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: AddressResp) {
        helper.setText(R.id.text_name,model.username)
        helper.setText(R.id.text_phone,model.mobile)
        //地址
        val addr = helper.getView(R.id.text_address) as TextView
        val xx_address = model.xx_address
        // An is_default of 1 prefixes the address with a styled label; any other value shows the
        // plain address.
        if (model.is_default==1) {
            val spanString = " 默认   $xx_address"
            // The range 0 to 4 covers the leading space, the two label characters and one space,
            // so " 默认   Road 5" styles " 默认 " and leaves the address unstyled; changing the label
            // text means changing both end indices of both spans.
            val spanText = SpannableString(spanString)
            //给"默认"标签设置背景和文字颜色
            spanText.setSpan(
                RadiusBackgroundSpan(
                    Color.parseColor("#15D3CF"),
                    10
                ), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A second span over the same range sets the label's text color on top of the
            // background span.
            spanText.setSpan(
                ForegroundColorSpan(Color.parseColor("#ffffff")),
                0, 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            addr.text = spanText

            //设置标签
            helper.setVisibility(R.id.del_layout, View.VISIBLE)
        } else {
            //设置标签
            addr.text = xx_address
            helper.setVisibility(R.id.del_layout, View.VISIBLE)
        }


//编辑
        val edit = helper.getImageView(R.id.img_edit)
        if (!isChoose) {
            edit.visibility = View.VISIBLE
            edit.setImageResource(R.mipmap.pic_address_edit)
        } else {
            edit.visibility = View.VISIBLE
            edit.setImageResource(R.mipmap.pic_address_edit)
        }
    }
}
