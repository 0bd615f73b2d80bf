/*
 * Binds job posts into rows showing title, pay, description, and three label chips built from
 * education, age and work time. Four action views carry the row position as their tag and share
 * the listener passed to the constructor. A status of 1 shows text_ting; any other status shows
 * text_again. onUpdateHolder repeats only that status logic, so it can refresh the buttons without
 * rebuilding the text or the chips.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.JobManager
import com.wt.weiutils.base.BaseAdapter

class JobAdapter(context: Context, list: ArrayList<JobManager.ListBean>, click: View.OnClickListener) : BaseAdapter<JobManager.ListBean>(context, list, click) {
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(inflater.inflate(R.layout.item_job, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh: VH = holder as VH
        val bean: JobManager.ListBean = list[position] as JobManager.ListBean
        vh.text_content.setText(bean.content)
        vh.text_money.setText(bean.money)
        vh.text_title.setText(bean.name)
        // The labels always come in this fixed order, giving one chip each for education, age and
        // work time.
        val label_list: ArrayList<String> = ArrayList<String>()
        label_list.add(bean.edu)
        label_list.add(bean.age)
        label_list.add(bean.work_time)
        // Clearing first stops a recycled row from keeping the previous job's chips.
        vh.flex_photo.removeAllViews()
        for (i in 0 until label_list.size) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_zhao_type, null)
            val text_zhao_name: TextView = view.findViewById(R.id.text_zhao_name)
            text_zhao_name.setText(label_list.get(i))
            vh.flex_photo.addView(view)
        }
        // Every action view gets the same position tag and listener; the tapped view itself shows
        // which action was chosen.
        vh.text_edit.setTag(position)
        vh.text_edit.setOnClickListener(click)
        vh.text_ting.setTag(position)
        vh.text_ting.setOnClickListener(click)
        vh.text_again.setTag(position)
        vh.text_again.setOnClickListener(click)
        vh.text_delete.setTag(position)
        vh.text_delete.setOnClickListener(click)
        // Both views are hidden first and then exactly one is shown, so a recycled row never shows
        // both.
        vh.text_ting.visibility = View.GONE;
        vh.text_again.visibility = View.GONE
        // A null status, or any value other than 1, shows text_again.
        if (bean.status != null && bean.status!!.toInt() == 1) {
            vh.text_ting.visibility = View.VISIBLE
        } else {
            vh.text_again.visibility = View.VISIBLE;
        }
    }

    /**
     * Payloads are ignored. Status is read again and only the two toggle views change; title, pay,
     * content and chips stay as bound.
     */
    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val vh: VH = holder as VH
        val bean: JobManager.ListBean = list[position] as JobManager.ListBean
        vh.text_ting.visibility = View.GONE;
        vh.text_again.visibility = View.GONE
        if (bean.status != null && bean.status!!.toInt() == 1) {
            vh.text_ting.visibility = View.VISIBLE
        } else {
            vh.text_again.visibility = View.VISIBLE;
        }
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val flex_photo: FlexboxLayout = view.findViewById(R.id.flex_photo);
        val text_title: TextView = view.findViewById(R.id.text_title);
        val text_money: TextView = view.findViewById(R.id.text_money);
        val text_content: TextView = view.findViewById(R.id.text_content);
        val text_edit: TextView = view.findViewById(R.id.text_edit);
        val text_ting: TextView = view.findViewById(R.id.text_ting);
        val text_again: TextView = view.findViewById(R.id.text_again);
        val text_delete: TextView = view.findViewById(R.id.text_delete);
    }
}
