package com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.CityInfo
import com.wt.weiutils.assets.MediumTextView

import me.yokeyword.indexablerv.IndexableAdapter

/**
 * City grid for choosing several cities: a city whose status is 1 shows as chosen.
 * Taps reach the caller through setOnItemContentClickListener. click is kept as given: the
 * callers' listeners test view ids that these rows do not carry, so it is attached to no view
 * (it would replace the row's own click). Each row still carries its HotBean as tag.
 */
class ContactCityAdapter1(context: Context, val click: View.OnClickListener) : IndexableAdapter<CityInfo.HotBean>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateTitleViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return IndexVH(inflater.inflate(R.layout.item_index_contact, parent, false))
    }

    override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Grid cell layout; index rows share item_index_contact with ContactCityAdapter.
        return ContentVH(inflater.inflate(R.layout.item_contact1, parent, false))
    }

    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder, indexTitle: String) {
        (holder as IndexVH).tv_index.text = indexTitle
    }

    /**
     * Both branches set the text colour and the background, so a recycled cell never keeps the
     * previous city's state.
     */
    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, entity: CityInfo.HotBean) {
        val vh = holder as ContentVH
        vh.tv_name.text = entity.title
        // A null status counts as not chosen, the same as any value other than 1.
        if (entity.status != null && entity.status == 1) {
            // Chosen cells get the theme text colour and the green background.
            vh.tv_name.setTextColor(Color.parseColor("#13ACA9"))
            vh.tv_name.setBackgroundResource(R.drawable.btn_green_qian5)
        } else {
            vh.tv_name.setTextColor(Color.parseColor("#000000"))
            vh.tv_name.setBackgroundResource(R.drawable.btn_gray5)
        }
        // Rebound on every bind, so a tap on a recycled cell reaches the city it shows now, with
        // its current status.
        vh.itemView.tag = entity
    }

    inner class IndexVH(view: View) : RecyclerView.ViewHolder(view) {
        val tv_index: MediumTextView = view.findViewById(R.id.tv_index)
    }

    inner class ContentVH(view: View) : RecyclerView.ViewHolder(view) {
        val tv_name: MediumTextView = view.findViewById(R.id.tv_name)
    }
}
