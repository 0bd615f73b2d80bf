package com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.CityInfo
import com.wt.weiutils.assets.MediumTextView

import me.yokeyword.indexablerv.IndexableAdapter

/**
 * City list under its index letters, one city a row.
 * Taps reach the caller through setOnItemContentClickListener. click is kept as given: the
 * callers' listeners test view ids that these rows do not carry, so it is attached to no view
 * (it would replace the row's own click). Each row still carries its HotBean as tag.
 */
class ContactCityAdapter(context: Context, val click: View.OnClickListener) : IndexableAdapter<CityInfo.HotBean>() {
    /**
     * Built once from the constructor's context and reused for both kinds of row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Index rows get IndexVH and city rows get ContentVH; the casts in the two bind methods depend
     * on this pairing.
     */
    override fun onCreateTitleViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return IndexVH(inflater.inflate(R.layout.item_index_contact, parent, false))
    }

    override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ContentVH(inflater.inflate(R.layout.item_contact, parent, false))
    }

    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder, indexTitle: String) {
        (holder as IndexVH).tv_index.text = indexTitle
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, entity: CityInfo.HotBean) {
        val vh = holder as ContentVH
        vh.tv_name.text = entity.title
        // Set on every bind, so a recycled row never hands a tap handler the city it showed
        // before.
        vh.itemView.tag = entity
    }

    inner class IndexVH(view: View) : RecyclerView.ViewHolder(view) {
        val tv_index: MediumTextView = view.findViewById(R.id.tv_index)
    }

    inner class ContentVH(view: View) : RecyclerView.ViewHolder(view) {
        val tv_name: MediumTextView = view.findViewById(R.id.tv_name)
    }
}
