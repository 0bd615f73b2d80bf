/*
 * Shows each scope entry as a row with its title and at most one review-state marker chosen from
 * check_status. onCreateView inflates item_scope into VH, which caches the title and the three
 * marker views, and onBindViewHolder hides every marker before revealing the one that matches.
 */
package com.valtavia.wxl.petsuser.ui.user.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.valtavia.library.weight.font.MediumTextView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.ScopeInfo
import com.wt.weiutils.base.ProBaseAdapter

import java.util.ArrayList

class ScopeAdapter(context: Context, list: ArrayList<ScopeInfo>) :
    ProBaseAdapter<ScopeInfo>(context, list) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as VH
        val bean: ScopeInfo = getList()[position]!! as ScopeInfo

        // All three markers are hidden first because a recycled row keeps the visibility it was
        // given for an earlier item.
        viewHolder.image_yes.visibility = View.GONE
        viewHolder.text_center.visibility = View.GONE
        viewHolder.text_fail.visibility = View.GONE
        viewHolder.text_title.text = bean.type_title

        // 按审核状态显示对应的标记
        when (bean.check_status) {
            // Status 1 shows text_center, 2 shows image_yes and 3 shows text_fail; any other
            // value, such as 0, leaves every marker hidden.
            1 -> viewHolder.text_center.visibility=View.VISIBLE;
            2->viewHolder.image_yes.visibility=View.VISIBLE;
            3->viewHolder.text_fail.visibility=View.VISIBLE;
        }
    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = inflater.inflate(R.layout.item_scope, parent, false)

        return VH(view)
    }
    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val text_title: MediumTextView = view.findViewById(R.id.text_title)
        val image_yes: ImageView = view.findViewById(R.id.image_yes)
        val text_center: MediumTextView = view.findViewById(R.id.text_center)
        val text_fail: MediumTextView = view.findViewById(R.id.text_fail)
    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {

    }

}
