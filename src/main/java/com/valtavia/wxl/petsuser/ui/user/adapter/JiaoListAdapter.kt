/*
 * Lists MessageInfo items as message rows: onCreateView inflates item_jiao_list into a VH that
 * caches the time, content and marker views, and onBindViewHolder fills them per position. The
 * content gets a fixed suffix passed through FindUtil.findSearch with a color, and the marker's
 * visibility follows the item's look flag.
 */
package com.valtavia.wxl.petsuser.ui.user.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.utils.FindUtil
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.ProBaseAdapter
import java.util.ArrayList

class JiaoListAdapter(context:Context,list:ArrayList<MessageInfo>):ProBaseAdapter<MessageInfo>(context,list){
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewRoot=inflater.inflate(R.layout.item_jiao_list, parent, false)
        return VH(viewRoot)
    }

    override fun onUpdateHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh =holder as VH
        val data=list.get(position)
        // The same suffix literal is also findSearch's third argument, so changing one means
        // changing the other to keep them equal.
        var mesg=data.content+"。点此查看详情>>"
        vh.textContent.text=FindUtil.findSearch(Color.parseColor("#15D3CF"), mesg, "点此查看详情>>")
        vh.textCreateTime.text=data.create_time
        // A look of 1 hides the marker and any other value shows it; both branches set visibility,
        // so a reused holder never keeps the previous row's state.
        if (data.look==1){
            vh.imageNews.visibility=View.GONE
        } else{
            vh.imageNews.visibility=View.VISIBLE
        }
    }

    inner  class VH(view:View):RecyclerView.ViewHolder(view){
        val textCreateTime=view.findViewById<MediumTextView>(R.id.text_create_time)
        val textContent=view.findViewById<MediumTextView>(R.id.text_content)
        val imageNews=view.findViewById<ImageView>(R.id.image_news)
    }
}
