/*
 * Binds UserInfoResp entries into item_change_account rows, showing a round avatar, the mobile
 * number, the username and a check mark when pid is 1. No click listener is passed to
 * ProBaseAdapter here. onUpdateHolder is empty, so payload updates leave the row as it is.
 */
package com.valtavia.wxl.petsuser.ui.user.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.UserInfoResp
import com.wt.weiutils.base.ProBaseAdapter
import com.wt.weiutils.utils.ImageUtil

class ChangeAccountAdapter(context: Context, list: ArrayList<UserInfoResp>) :
    ProBaseAdapter<UserInfoResp>(context, list) {

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = inflater!!.inflate(R.layout.item_change_account, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as VH
        val info = list!![position] as UserInfoResp
        // Visibility is set in both branches because a recycled holder would otherwise keep the
        // previous row's check mark.
        if (info.pid == 1) {
            h.imageChoose.visibility = View.VISIBLE
        } else {
            h.imageChoose.visibility = View.GONE
        }
        h.textAccount.text = info.mobile
        h.textUserName.text = info.username
        // Loads head_icon into the avatar view with round cropping, using the adapter's context.
        ImageUtil.getInstance().loadRoundCircleImage(context, h.imageHead, info.head_icon)


    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {

    }


    /**
     * Caches the four row views that binding fills.
     */
    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val imageHead: ImageView = view.findViewById(R.id.imageHead)
        val textAccount: TextView = view.findViewById(R.id.textAccount)
        val textUserName: TextView = view.findViewById(R.id.textUserName)
        val imageChoose: ImageView = view.findViewById(R.id.imageChoose)
    }

}
