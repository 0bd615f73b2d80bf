/*
 * Binds WhoSeeInfo entries into item_who_see rows: onCreateView inflates the row into VH, which
 * caches its child views, and onBindViewHolder fills them from list[position]. Each row takes one
 * of two shapes, chosen by whether resume is null. Without a resume, only head_icon and a
 * placeholder text are shown. With one, the sex icon, the resume texts, welfare tags from the
 * first hope entry and a work timeline are built. Because holders are recycled, each branch resets
 * the visibility and child views it uses.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.WhoSeeInfo
import com.wt.weiutils.base.ProBaseAdapter
import com.wt.weiutils.utils.ImageUtil

class WhoSeeAdapter(context: Context, list: ArrayList<WhoSeeInfo>) : ProBaseAdapter<WhoSeeInfo>(context, list) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(inflater.inflate(R.layout.item_who_see, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        val infp = list[position]
        holder.text_user_name.text = infp.username
        holder.textWorkName.text = infp.work_name
        // A null resume collapses the row: both flex containers are emptied and linearJob,
        // flex_photo and image_sex are hidden, so nothing from a resume row previously bound to
        // this holder stays visible.
        if (infp.resume==null){
            ImageUtil.getInstance().loadRoundCircleImage(context,holder.image_head,infp.head_icon)
            holder.image_sex.visibility=View.GONE
            holder.text_content.text="暂无简历"
            holder.flex_photo.removeAllViews()
            holder.flex_jingli.removeAllViews()
            holder.linearJob.visibility=View.GONE
            holder.flex_photo.visibility=View.GONE
        }else{
            // Restores the three views the null branch hides, since this holder may last have
            // shown a null-resume entry.
            holder.flex_photo.visibility=View.VISIBLE
            holder.linearJob.visibility=View.VISIBLE
            holder.image_sex.visibility=View.VISIBLE
            holder.text_jingli.text = infp.resume.work_time_name
            holder.text_xueli.text = infp.resume.edu_name
            // Salary is set only when at least one hope entry exists; otherwise text_money is
            // cleared.
            if (infp.resume.hope.size > 0) {
                holder.text_money.text = infp.resume.hope[0].money_name
            } else {
                holder.text_money.text = ""
            }
            holder.text_content.text = infp.resume.introduce
            // Sex 1 selects jianli_man; any other value, including 0, falls through to
            // jianli_woman.
            if (infp.resume.sex == 1) {
                holder.image_sex.setImageResource(R.drawable.jianli_man)
            } else {
                holder.image_sex.setImageResource(R.drawable.jianli_woman)
            }
            // Here the head image comes from resume.head_icon_url, not from the top-level
            // head_icon used when resume is null.
            ImageUtil.getInstance().loadRoundCircleImage(context,holder.image_head,infp.resume.head_icon_url)
            holder.flex_photo.removeAllViews()
            // Welfare tags come only from hope[0] and later hope entries are ignored; with an
            // empty hope list, flex_photo stays visible but empty.
            if (infp.resume.hope.size > 0) {
                for (i in 0 until infp.resume.hope[0].welfare_name.size) {
                    val view1 = LayoutInflater.from(context).inflate(R.layout.item_zhao_type, null)
                    val textName = view1.findViewById<TextView>(R.id.text_zhao_name)
                    textName.text = infp.resume.hope[0].welfare_name[i]
                    holder.flex_photo.addView(view1)
                }
            }
            // flex_jingli is cleared in both branches, so a null-resume row shows no recycled
            // history.
            holder.flex_jingli.removeAllViews()
            // One itme_jingli row is built per work entry: view1 is hidden on the first row, view3
            // on the last, and view2 is green only on the first row. With 3 entries, i=0 hides
            // view1 and is green, i=1 shows both and is gray, and i=2 hides view3 and is gray.
            // With 1 entry, i=0 hides both.
            for (i in 0 until infp.resume.work.size) {
                val v2 = LayoutInflater.from(context).inflate(R.layout.itme_jingli, null)
                val imageTT = v2.findViewById<View>(R.id.view1)
                val v3 = v2.findViewById<View>(R.id.view2)
                val v4 = v2.findViewById<View>(R.id.view3)
                if (i == 0) {
                    imageTT.visibility = View.INVISIBLE
                    v3.setBackgroundResource(R.drawable.btn_green180)
                    if (infp.resume.work.size == 1) {
                        v4.visibility = View.INVISIBLE
                    } else if (infp.resume.work.size > 1) {
                        v4.visibility = View.VISIBLE
                    }
                } else if (i == infp.resume.work.size - 1) {
                    imageTT.visibility = View.VISIBLE
                    v4.visibility = View.INVISIBLE
                    v3.setBackgroundResource(R.drawable.btn_gray180)
                } else {
                    imageTT.visibility = View.VISIBLE
                    v4.visibility = View.VISIBLE
                    v3.setBackgroundResource(R.drawable.btn_gray180)
                }
                val textPP = v2.findViewById<TextView>(R.id.text_name)
                // Each timeline label joins company_name and work_name with a middle dot.
                textPP.text = infp.resume.work[i].company_name + "·" + infp.resume.work[i].work_name
                holder.flex_jingli.addView(v2)
            }
        }

    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder as VH
        val infp = list[position]
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val flex_photo: FlexboxLayout = view.findViewById(R.id.flex_photo)
        val text_user_name: TextView = view.findViewById(R.id.text_user_name)
        val image_head: ImageView = view.findViewById(R.id.image_head)
        val text_jingli: TextView = view.findViewById(R.id.text_jingli)
        val text_xueli: TextView = view.findViewById(R.id.text_xueli)
        val text_money: TextView = view.findViewById(R.id.text_money)
        val flex_jingli: FlexboxLayout = view.findViewById(R.id.flex_jingli)
        val text_content: TextView = view.findViewById(R.id.text_content)
        val image_sex: ImageView = view.findViewById(R.id.image_sex)
        val textWorkName: TextView = view.findViewById(R.id.textWorkName)
        val linearJob:LinearLayout=view.findViewById(R.id.linearJob)
    }
}
