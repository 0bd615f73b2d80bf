/*
 * Shows product images in a RecyclerView. Each image is stretched to the phone's full width, with
 * a height that keeps the item's max_width to max_height ratio. The URL is then loaded into the
 * sized view.
 */
package com.valtavia.wxl.petsuser.ui.main.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.BannerResp
import com.wt.weiutils.base.ProBaseAdapter
import com.wt.weiutils.utils.ImageUtil

class GoodsImageAdapter(context: Context, list: ArrayList<BannerResp>) :
    ProBaseAdapter<BannerResp>(context, list) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        val info = list[position]
        val params = holder.image_shop_icon.layoutParams
        params.width = Apps.getPhoneWidth()
        // Example: max_width 750, max_height 1000 and a phone width of 1080 give a height of 1000
        // * 1080 / 750 = 1440. max_width must be non-zero.
        params.height =
            (info.max_height * Apps.getPhoneWidth() / info.max_width).toInt()
        // Reassigning layoutParams makes the view lay out again at the new size before the image
        // loads into it.
        holder.image_shop_icon.layoutParams = params

        ImageUtil.getInstance().loadRoundCircleImage(context, holder.image_shop_icon, info.imgurl)
    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_image, parent, false)
        return VH(view)
    }

    override fun onUpdateHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val image_shop_icon: ImageView = view.findViewById(R.id.image_shop_icon)
    }
}
