/*
 * Binds a list of goods into RecyclerView rows, each showing a title, an optional first image and
 * a selection icon. The visibility and drawable are reset on every bind, because recycled rows
 * would otherwise keep the previous item's state. Taps on the selection icon go to the listener
 * passed in, with the row position stored in the icon's tag.
 */
package com.valtavia.wxl.petsuser.shop.message.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.GoodsInfo1
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.BaseAdapter
import com.wt.weiutils.utils.ImageUtil

class ChooseGoodsAdapter(context: Context, list: ArrayList<GoodsInfo1>, click: View.OnClickListener) : BaseAdapter<GoodsInfo1>(context, list, click) {


    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            inflater.inflate(R.layout.item_choose_goods, parent, false)
        return flexView(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        val map = list[position] as GoodsInfo1
        holder.let {
            val view = it as flexView
            view.text_goods_title.setText(map.title)
            // img_url must not be null, or !! throws. Only the first image is shown, and an empty
            // list hides the icon with GONE.
            if (map.img_url!!.size > 0) {
                view.image_goods_icon.visibility = View.VISIBLE
                ImageUtil.getInstance().loadRoundCircleImage(context, view.image_goods_icon, map.img_url!![0].imgurl)
            } else {
                view.image_goods_icon.visibility = View.GONE
            }
            // Only the value 1 gets the chosen drawable. Any other value, such as 0 or 2, gets the
            // not-chosen one.
            if (map.is_special == 1){
                view.image_goods_choose.setImageResource(R.drawable.choose_goods_yes)
            }else{
                view.image_goods_choose.setImageResource(R.drawable.choose_goods_not)
            }
            // The tag is rewritten on each bind so the shared listener reads the current position,
            // not one left over from a recycled row.
            view.image_goods_choose.tag = position
            view.image_goods_choose.setOnClickListener(click)

        }
    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        holder.let {
            val view = it as flexView
            val map = list[position] as GoodsInfo1

        }
    }


    /**
     * Looks up each row's views once, when the holder is created.
     */
    inner class flexView(itemView : View): RecyclerView.ViewHolder(itemView) {

        val image_goods_icon = itemView.findViewById<ImageView>(R.id.image_goods_icon)
        val text_goods_title = itemView.findViewById<MediumTextView>(R.id.text_goods_title)
        val textPrice = itemView.findViewById<com.valtavia.library.weight.font.MediumTextView>(R.id.text_price)
        val image_goods_choose = itemView.findViewById<ImageView>(R.id.image_goods_choose)

    }
}
