/*
 * Binds GoodsInfo1 entries into goods-management rows from item_my_goods and sends taps on five
 * views to one listener supplied by the owner. Each bind resets the image, special-price label,
 * edit bar, status label, delete icon, overlay and title colour from the entry's img_url,
 * is_special, is_tui and goods_status, so recycled rows carry nothing over. The row position is
 * stored as the tag of every clickable view, so it can be read back from the tapped view.
 */
package com.valtavia.wxl.petsuser.shop.goods.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.GoodsInfo1
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.BaseAdapter
import com.wt.weiutils.utils.ImageUtil

/**
 * 商品管理item适配器
 */
class MyGoodsAdapter(context: Context, list: ArrayList<GoodsInfo1>, click: View.OnClickListener) : BaseAdapter<GoodsInfo1>(context, list, click) {

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater!!.inflate(R.layout.item_my_goods, parent, false)
        return flexView(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val flexView = holder as flexView
        val info = list[position]
        flexView.text_goods_title.text = info.title
        // Only the first image is loaded, through ImageUtil's round loader. An empty img_url hides
        // the icon instead of leaving the previous row's picture visible.
        if(info.img_url.size > 0){
            flexView.image_goods_icon.visibility = View.VISIBLE
            ImageUtil.getInstance().loadRoundCircleImage(context,flexView.image_goods_icon,info.img_url[0].imgurl)
        }else{
            flexView.image_goods_icon.visibility = View.GONE
        }
        if(info.is_special == 1){
            flexView.text_tejia.visibility = View.VISIBLE
        }else {
            flexView.text_tejia.visibility = View.GONE
        }
        // is_tui 1 wins over goods_status. The row shows text_cancel in place of the edit bar,
        // with a black title and no overlay. Neither the status label nor the delete icon is
        // touched in this branch.
        if(info.is_tui == 1){
            flexView.text_cancel.visibility = View.VISIBLE
            flexView.linear_edit.visibility = View.GONE
            flexView.text_goods_title.setTextColor(Color.parseColor("#000000"))
            flexView.viewMeng.visibility = View.GONE
        }else{
            flexView.text_cancel.visibility = View.GONE
            flexView.linear_edit.visibility = View.VISIBLE
            // goods_status 1 writes 下架 in #999999, keeps the title black and hides the delete icon
            // and overlay. Any other value, for example 0, writes 上架 in #15D3CF, greys the title
            // to #999999 and shows both the delete icon and the overlay.
            if(info.goods_status == 1){
                flexView.text_goods_status.text = "下架"
                flexView.text_goods_status.setTextColor(Color.parseColor("#999999"))
                flexView.text_goods_title.setTextColor(Color.parseColor("#000000"))
                flexView.image_goods_delete.visibility = View.GONE
                flexView.viewMeng.visibility = View.GONE
            }else{
                flexView.text_goods_status.text = "上架"
                flexView.text_goods_status.setTextColor(Color.parseColor("#15D3CF"))
                flexView.text_goods_title.setTextColor(Color.parseColor("#999999"))
                flexView.image_goods_delete.visibility = View.VISIBLE
                flexView.viewMeng.visibility = View.VISIBLE
            }
        }
        // All five views share click and carry the position as their tag, including views hidden
        // above. Only the clicked view's id separates edit, status, delete, cancel and record taps
        // on the same row.
        flexView.text_goods_edit.tag = position
        flexView.text_goods_edit.setOnClickListener(click)

        flexView.text_goods_status.tag = position
        flexView.text_goods_status.setOnClickListener(click)

        flexView.image_goods_delete.tag = position
        flexView.image_goods_delete.setOnClickListener(click)

        flexView.text_cancel.tag = position
        flexView.text_cancel.setOnClickListener(click)

        flexView.text_goods_record.tag = position
        flexView.text_goods_record.setOnClickListener(click)
    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        val flexView = holder as flexView
        val info = list[position]
    }

    inner class flexView(view: View) : RecyclerView.ViewHolder(view) {
        val image_goods_icon: ImageView = view.findViewById(R.id.image_goods_icon)//商品图
        val text_tejia: MediumTextView = view.findViewById(R.id.text_tejia)//特价
        val text_goods_title: MediumTextView = view.findViewById(R.id.text_goods_title)//商品名
        val text_goods_edit: MediumTextView = view.findViewById(R.id.text_goods_edit)//编辑
        val text_goods_status: MediumTextView = view.findViewById(R.id.text_goods_status)//状态
        val image_goods_delete: ImageView = view.findViewById(R.id.image_goods_delete)//删除
        val text_cancel: MediumTextView = view.findViewById(R.id.text_cancel)//撤销
        val linear_edit: LinearLayout = view.findViewById(R.id.linear_edit)//编辑删除栏
        val viewMeng: View = view.findViewById(R.id.view_meng)//蒙层
        val text_goods_record: MediumTextView = view.findViewById(R.id.text_goods_record)//浏览记录
    }
}
