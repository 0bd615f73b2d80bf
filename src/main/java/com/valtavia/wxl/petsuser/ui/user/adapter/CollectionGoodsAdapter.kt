/*
 * Binds CollectionInfo entries into item_collection_goods rows with an image, title and price.
 * Rows with status 1 show black text and no overlay; any other status shows the view_meng overlay
 * and grey text. The collection icon carries the row position as its tag and shares the click
 * listener given to the constructor, so that listener can find which entry was tapped.
 * onUpdateHolder is empty, so payload updates leave the row as it is.
 */
package com.valtavia.wxl.petsuser.ui.user.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.CollectionInfo
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.BaseAdapter
import com.wt.weiutils.utils.ImageUtil

class CollectionGoodsAdapter(context: Context, list: ArrayList<CollectionInfo>, click: View.OnClickListener) :
    BaseAdapter<CollectionInfo>(context, list, click) {

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = inflater!!.inflate(R.layout.item_collection_goods, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as VH

        val info = list!![position] as CollectionInfo
        ImageUtil.getInstance().loadRoundCircleImage(context, h.image_goods_icon, info.img)
        // The position tag is rewritten on each bind because recycled holders would otherwise
        // report an old position.
        h.image_collection.tag = position
        h.image_collection.setOnClickListener(click)
        h.text_goods_name.text = info.title
        // The price is shown exactly as the string in the entry, with no formatting.
        h.text_goods_price.text = info.price
        // For example, status 0 shows the overlay and #999999 text, while status 1 hides it and
        // uses #000000; both branches set all three properties so that recycled rows never mix the
        // two looks.
        if (info.status == 1) {
            h.viewMeng.visibility = View.GONE
            h.text_goods_name.setTextColor(Color.parseColor("#000000"))
            h.text_goods_price.setTextColor(Color.parseColor("#000000"))

        } else {
            h.viewMeng.visibility = View.VISIBLE
            h.text_goods_name.setTextColor(Color.parseColor("#999999"))
            h.text_goods_price.setTextColor(Color.parseColor("#999999"))
        }

    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {

    }


    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val image_goods_icon: ImageView = view.findViewById(R.id.image_goods_icon)
        val text_goods_name: MediumTextView = view.findViewById(R.id.text_goods_name)
        val text_goods_price: BoldTextView = view.findViewById(R.id.text_goods_price)
        val image_collection: ImageView = view.findViewById(R.id.image_collection)
        /**
         * The overlay is shown over rows whose status is not 1.
         */
        val viewMeng: View = view.findViewById(R.id.view_meng)
    }

}
