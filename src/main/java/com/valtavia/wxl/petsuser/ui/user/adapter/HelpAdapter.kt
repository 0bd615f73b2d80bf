/*
 * Shows a list of FeedbackInfo entries as question-and-answer rows, using the inflater and backing
 * list that ProBaseAdapter supplies. Each row inflates item_help into a VH that looks up both
 * TextViews once, and onBindViewHolder copies the item's question and answer into them.
 */
package com.valtavia.wxl.petsuser.ui.user.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.FeedbackInfo
import com.wt.weiutils.base.ProBaseAdapter
import java.util.ArrayList

class HelpAdapter(context:Context,list:ArrayList<FeedbackInfo>):ProBaseAdapter<FeedbackInfo>(context,list){
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewRoot=inflater.inflate(R.layout.item_help,parent,false)
        return VH(viewRoot)
    }

    override fun onUpdateHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateView only ever returns VH, so every holder this adapter
        // binds is one.
        val vh=holder as VH
        val data=list.get(position)
        vh.text_question.text=data.question
        vh.text_answer.text=data.answer
    }

    inner class VH(view:View):RecyclerView.ViewHolder(view){
        val text_question:TextView=view.findViewById<TextView>(R.id.text_question)
        val text_answer:TextView=view.findViewById<TextView>(R.id.text_answer)
    }
}
