/*
 * Binds CashInfo entries into item_cash_type rows, showing an icon chosen by type, the type title,
 * and the account followed by the real name. The edit button is visible only when create_time is
 * 0. The edit and delete buttons both carry the row position as their tag and share the click
 * listener given to the constructor, so that listener can use the tag to find the entry and the
 * view id to tell the two actions apart. onUpdateHolder makes no changes, so partial updates leave
 * the row as it is.
 */
package com.valtavia.wxl.petsuser.ui.user.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.CashInfo
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.BaseAdapter

class CashTypeAdapter(context: Context, list: ArrayList<CashInfo>, click: View.OnClickListener) :
    BaseAdapter<CashInfo>(context, list, click) {

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = inflater!!.inflate(R.layout.item_cash_type, parent, false)
        return flexView(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as flexView
        val info = list!![position] as CashInfo

        // Type 1 gets one icon; every other value, including 0, falls back to the second icon.
        if (info.type == 1) {
            h.image_cash_icon.setImageResource(R.drawable.cash_zfb)
        } else {
            h.image_cash_icon.setImageResource(R.drawable.cash_ylk)
        }
        h.text_cash_type.text = info.type_title
        // For example, an account and a real name are shown joined by two spaces.
        h.text_cash_account.text = info.account + "  " + info.real_name
        if (info.create_time == 0) {
            h.image_cash_edit.visibility = View.VISIBLE
        } else {
            h.image_cash_edit.visibility = View.GONE
        }
        // The tag is reset on every bind because holders are recycled, and a stale tag would point
        // to another entry's position.
        h.image_cash_edit.tag = position
        h.image_cash_edit.setOnClickListener(click)
        h.image_cash_delete.tag = position
        h.image_cash_delete.setOnClickListener(click)


    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        val h = holder as flexView
        // Looks up the entry but changes nothing, so payload updates do not touch the row.
        val info = list!![position] as CashInfo

    }


    /**
     * Looks up each child view once per holder so that binding does not repeat findViewById.
     */
    inner class flexView(view: View) : RecyclerView.ViewHolder(view) {
        val image_cash_icon: ImageView = view.findViewById(R.id.image_cash_icon)
        val text_cash_type: MediumTextView = view.findViewById(R.id.text_cash_type)
        val text_cash_account: MediumTextView = view.findViewById(R.id.text_cash_account)
        val image_cash_edit: ImageView = view.findViewById(R.id.image_cash_edit)
        val image_cash_delete: ImageView = view.findViewById(R.id.image_cash_delete)
    }

}
