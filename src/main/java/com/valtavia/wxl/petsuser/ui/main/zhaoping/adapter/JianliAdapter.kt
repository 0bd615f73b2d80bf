/*
 * Binds résumé entries into list rows. onCreateView inflates item_jianli into a VH, which caches
 * the child views. onBindViewHolder fills those views from list[position]: work time, education,
 * the first hope entry's money and welfare tags, name, introduction, sex icon, avatar, and one row
 * per work entry. The delete icon gets the row position as its tag and the listener passed to the
 * constructor, so a single listener serves every row. Both flexbox containers are emptied before
 * they are refilled, because holders are recycled.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.JianliInfo
import com.wt.weiutils.base.BaseAdapter
import com.wt.weiutils.utils.ImageUtil

class JianliAdapter(context: Context, list: ArrayList<JianliInfo>, click: View.OnClickListener) : BaseAdapter<JianliInfo>(context, list, click) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(inflater.inflate(R.layout.item_jianli, parent, false));
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder came from onCreateView, which only ever builds a VH.
        val vh: VH = holder as VH
        val info: JianliInfo = list[position] as JianliInfo
        vh.text_jingli.setText(info.work_time_name)
        vh.text_xueli.setText(info.edu_name)
        // With no hope entries the money text is cleared, so a recycled row does not keep the
        // previous résumé's value.
        if (info.hope.size > 0) {
            vh.text_money.setText(info.hope.get(0).money_name)
        } else {
            vh.text_money.setText("")
        }
        vh.text_user_name.setText(info.username)
        vh.text_content.setText(info.introduce)
        // A null sex, or any value other than 1, shows the woman icon.
        if (info.sex != null && info.sex!!.toInt() == 1) {
            vh.image_sex.setImageResource(R.drawable.jianli_man)
        } else {
            vh.image_sex.setImageResource(R.drawable.jianli_woman)
        }
        // Both branches set visibility, so a recycled row never keeps the previous entry's delete
        // state.
        if (info.type == 1) {
            vh.image_delete.visibility = View.GONE
        } else {
            vh.image_delete.visibility = View.VISIBLE
        }
        // The position is stored as the tag so the shared listener can tell which row was tapped.
        vh.image_delete.setTag(position)
        vh.image_delete.setOnClickListener(click)
        ImageUtil.getInstance().loadRoundCircleImage(context, vh.image_head, info.head_icon_url)
        // Without this clear, a recycled row would add new welfare tags after the old ones.
        vh.flex_photo.removeAllViews()
        if (info.hope.size > 0) {
            // Only the first hope entry's welfare names become tags; with no hope entries the
            // container stays empty.
            for (i in 0 until info.hope.get(0).welfare_name.size) {
                val view: View = LayoutInflater.from(context).inflate(R.layout.item_zhao_type, null)
                val text_zhao_name: TextView = view.findViewById(R.id.text_zhao_name)
                text_zhao_name.setText(info.hope.get(0).welfare_name[i])
                vh.flex_photo.addView(view)
            }
        }
        vh.flex_jingli.removeAllViews()
        // Each work entry adds one inflated row. view1 is hidden on the first entry and view3 on
        // the last, and view2 is green only on the first. For 3 entries: i=0 has view1 invisible,
        // view3 visible and green; i=1 falls to else, with both visible and gray; i=2 has view1
        // visible, view3 invisible and gray.
        for (i in 0 until info.work.size) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.itme_jingli, null)
            val view1: View = view.findViewById(R.id.view1)
            val view2: View = view.findViewById(R.id.view2)
            val view3: View = view.findViewById(R.id.view3)
            when (i) {
                // This branch is tested before size-1, so a single entry matches here: it stays
                // green and hides both view1 and view3.
                0 -> {
                    view1.visibility = View.INVISIBLE
                    view2.setBackgroundResource(R.drawable.btn_green180)
                    if (info.work.size == 1) {
                        view3.visibility = View.INVISIBLE
                    } else if (info.work.size > 1) {
                        view3.visibility = View.VISIBLE
                    }
                }
                info.work.size - 1 -> {
                    view1.visibility = View.VISIBLE
                    view3.visibility = View.INVISIBLE
                    view2.setBackgroundResource(R.drawable.btn_gray180)
                }
                else -> {
                    view1.visibility = View.VISIBLE
                    view3.visibility = View.VISIBLE
                    view2.setBackgroundResource(R.drawable.btn_gray180)
                }
            }
            val text: TextView = view.findViewById(R.id.text_name)
            // The text reads company name and work name joined by a middle dot.
            text.setText(info.work.get(i).company_name + "·" + info.work.get(i).work_name)
            vh.flex_jingli.addView(view)
        }
    }

    /**
     * This does nothing, so a call with payloads leaves the row exactly as last bound.
     */
    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {

    }

    /**
     * Child views are looked up once when the holder is created, not on every bind.
     */
    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val flex_photo: FlexboxLayout = view.findViewById(R.id.flex_photo);
        val text_user_name: TextView = view.findViewById(R.id.text_user_name);
        val image_head: ImageView = view.findViewById(R.id.image_head);
        val text_jingli: TextView = view.findViewById(R.id.text_jingli);
        val text_xueli: TextView = view.findViewById(R.id.text_xueli);
        val text_money: TextView = view.findViewById(R.id.text_money);
        val flex_jingli: FlexboxLayout = view.findViewById(R.id.flex_jingli);
        val text_content: TextView = view.findViewById(R.id.text_content);
        val image_sex: ImageView = view.findViewById(R.id.image_sex);
        val image_delete: ImageView = view.findViewById(R.id.image_delete);
    }
}
