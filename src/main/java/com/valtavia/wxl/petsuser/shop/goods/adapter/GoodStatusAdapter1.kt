/*
 * Binds GoodsType entries into rows from item_add_sort, where an entry whose id is -1 stands for
 * an add button instead of a category. Real entries show their name inside relative_choose, sized
 * by length and coloured by status by the same rule as GoodStatusAdapter. The -1 entry shows only
 * image_add_sort. Every row gives its three clickable views the listener passed to the
 * constructor, and tags each one with the row position, so that one listener serves all rows and
 * actions.
 */
package com.valtavia.wxl.petsuser.shop.goods.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.GoodsType
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.BaseAdapter

/**
 * 商品分类item适配器（id为-1时显示添加按钮）
 */
class GoodStatusAdapter1(context: Context, list: ArrayList<GoodsType>, click: View.OnClickListener) : BaseAdapter<GoodsType>(context, list, click) {

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater!!.inflate(R.layout.item_add_sort, parent, false)
        return flexView(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val flexView = holder as flexView
        val info = list[position]
        // Both visibilities are set in each branch because holders are recycled. Setting only one
        // would let an add row come back looking like a category, or the reverse.
        if (info.id != -1) {
            flexView.textType.text = info.name
            // Same length rule as GoodStatusAdapter: 6 characters gives qb_px_22, 7 or more gives
            // qb_px_20, fewer than 5 gives qb_px_26, and exactly 5 gives qb_px_24.
            if (5 < info.name.length || 5 > info.name.length) {
                if (info.name.length == 6) {
                    flexView.textType.setTextSize(TypedValue.COMPLEX_UNIT_PX,context!!.resources.getDimension(R.dimen.qb_px_22))
                } else if(info.name.length > 6){
                    flexView.textType.setTextSize(TypedValue.COMPLEX_UNIT_PX,context!!.resources.getDimension(R.dimen.qb_px_20))
                } else {
                    flexView.textType.setTextSize(TypedValue.COMPLEX_UNIT_PX,context!!.resources.getDimension(R.dimen.qb_px_26))
                }
            } else {
                flexView.textType.setTextSize(TypedValue.COMPLEX_UNIT_PX,context!!.resources.getDimension(R.dimen.qb_px_24))
            }
            // Status 1 gets #12B0AD text on btn_pale_green5. Any other value gets black text on
            // btn_gray5.
            if (info.status == 1) {
                flexView.textType.setTextColor(Color.parseColor("#12B0AD"))
                flexView.textType.setBackgroundResource(R.drawable.btn_pale_green5)
            } else {
                flexView.textType.setTextColor(Color.parseColor("#000000"))
                flexView.textType.setBackgroundResource(R.drawable.btn_gray5)
            }
            flexView.image_add_sort.visibility = View.GONE
            flexView.relative_choose.visibility = View.VISIBLE
        }else {
            flexView.image_add_sort.visibility = View.VISIBLE
            flexView.relative_choose.visibility = View.GONE
        }
        // Tags and listeners are set after the branch, for the add row and category rows alike.
        // The tag holds the position at bind time, and since all three views share one listener,
        // only the clicked view's id tells the actions apart.
        flexView.image_guige_jian.tag = position
        flexView.image_guige_jian.setOnClickListener(click)
        flexView.image_add_sort.tag = position
        flexView.image_add_sort.setOnClickListener(click)
        flexView.relative_choose.tag = position
        flexView.relative_choose.setOnClickListener(click)
    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        val flexView = holder as flexView
        val info = list[position]
    }

    inner class flexView(view: View) : RecyclerView.ViewHolder(view) {
        val textType: MediumTextView = view.findViewById(R.id.text_class_name)
        val image_guige_jian: ImageView = view.findViewById(R.id.image_guige_jian)
        val image_add_sort: ImageView = view.findViewById(R.id.image_add_sort)
        val relative_choose: RelativeLayout = view.findViewById(R.id.relative_choose)
    }
}
