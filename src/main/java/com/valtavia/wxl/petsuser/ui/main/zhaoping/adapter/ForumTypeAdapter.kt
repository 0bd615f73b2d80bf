/*
 * Draws MessageInfo entries as tab-like labels in item_forum_type rows. For status 1,
 * onBindViewHolder shows the title in the bold font asset at the larger qb_px_34 size with
 * image_line visible. Other entries use the medium font at qb_px_30 with the line hidden.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.wt.weiutils.base.ProBaseAdapter

class ForumTypeAdapter(context: Context, list: ArrayList<MessageInfo>) :
    ProBaseAdapter<MessageInfo>(context, list) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_forum_type, parent, false)
        return VH(view)
    }

    override fun onUpdateHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var vh = holder as VH
        var info: MessageInfo = list[position] as MessageInfo
        vh.text_name.text = info.title
        if (info.status == 1) {
            vh.image_line.visibility=View.VISIBLE
            vh.text_name.setTypeface(Typeface.createFromAsset(context.assets,"fonts/bold.TTF"))
            // getDimension returns pixels, so the size is passed with COMPLEX_UNIT_PX; a plain
            // setTextSize would read the number as sp and scale it a second time.
            vh.text_name.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.qb_px_34))

        } else {
            vh.text_name.setTypeface(Typeface.createFromAsset(context.assets,"fonts/medium.TTF"))
            vh.text_name.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.qb_px_30))
            // INVISIBLE rather than GONE keeps the line's space, so switching the selection does
            // not shift the row's layout.
            vh.image_line.visibility=View.INVISIBLE

        }
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val text_name: TextView = view.findViewById(R.id.text_name)
        val image_line: ImageView = view.findViewById(R.id.image_line)

    }
}
