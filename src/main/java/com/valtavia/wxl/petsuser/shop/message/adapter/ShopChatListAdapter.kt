package com.valtavia.wxl.petsuser.shop.message.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.photopicker.widget.BGAImageView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.info.UserMessageInfo
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.base.BaseAdapter
import com.wt.weiutils.utils.ImageUtil
import com.wt.weiutils.utils.ValuesUtils
import q.rorbin.badgeview.QBadgeView

/**
 * Adapter for the shop chat list; every tappable view in a row is tagged with its position and
 * routed to one shared click listener.
 */
class ShopChatListAdapter(context: Context, list: ArrayList<UserMessageInfo.ChatMsgDTO>, click: View.OnClickListener) : BaseAdapter<UserMessageInfo.ChatMsgDTO>(context, list, click) {
    var myMessageBadge: QBadgeView? = null




    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var inflate: View = inflater.inflate(R.layout.item_chat, parent, false)
        return VH(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder.let {
            it as VH
            val map = list[position] as UserMessageInfo.ChatMsgDTO
            it.textPingTime.text = map.create_time
            it.textPingContent.text = map.content
            it.textUserName.text = map.username


            ImageUtil.getInstance().loadRoundCircleImage(context, it.imageHead, map.icon)

            // Both collection images are set in each branch so a recycled row never keeps the
            // previous item's state.
            if (map.is_collect == 1){
                it.image_collection.visibility = View.VISIBLE
                it.imageCollection.setImageResource(R.drawable.chat_collection_yes)
            }else{
                it.image_collection.visibility = View.GONE
                it.imageCollection.setImageResource(R.drawable.chat_collection_not)
            }

            if (map.is_top == 1){
                it.imageTop.setImageResource(R.drawable.chat_top)
            }else{
                it.imageTop.setImageResource(R.drawable.chat_top_not)
            }


            // Each tag is rewritten on every bind, so the listener reads the current position
            // rather than one left from a recycled row.
            it.imageTop.tag = position
            it.imageTop.setOnClickListener(click)

            it.imageCollection.tag = position
            it.imageCollection.setOnClickListener(click)

            it.imageDelete.tag = position
            it.imageDelete.setOnClickListener(click)

            it.relativeAll.tag = position
            it.relativeAll.setOnClickListener(click)


            var num = map.num
            // The unread count badge is attached to linearPing, not to the avatar, despite the
            // parameter name.
            showSystem(num, it.linearPing, position)
        }
    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {

    }


    /**
     * A new QBadgeView is created and bound on every call, and myMessageBadge keeps only the one
     * from the most recent bind, so it does not refer to any particular row.
     */
    fun showSystem(count: Int, imageHead: View, position: Int) {
        myMessageBadge = null
        myMessageBadge = QBadgeView(context)
        myMessageBadge!!.tag = position
        // Badge sits at the top end corner of the target with no offset, in red with white text;
        // setBadgeNumber receives the row's num as given.
        myMessageBadge!!.bindTarget(imageHead).setGravityOffset(0f, 0f, false)
            .setBadgeTextSize(ValuesUtils.getDimen(context, R.dimen.qb_px_24), false)
            .setBadgeBackgroundColor(Color.parseColor("#EB5851"))
            .setBadgeTextColor(Color.parseColor("#ffffff"))
            .setBadgeGravity(Gravity.END or Gravity.TOP)
            .setBadgeNumber(count)
    }


    inner class VH(itemView : View):RecyclerView.ViewHolder(itemView){

        val linearPing = itemView.findViewById<LinearLayout>(R.id.linearPing)
        val imageHead = itemView.findViewById<BGAImageView>(R.id.imageHead)
        val textUserName = itemView.findViewById<MediumTextView>(R.id.textUserName)
        val textPingContent = itemView.findViewById<MediumTextView>(R.id.textPingContent)
        val textPingTime = itemView.findViewById<MediumTextView>(R.id.textPingTime)
        val imageTop = itemView.findViewById<ImageView>(R.id.imageTop)
        val imageCollection = itemView.findViewById<ImageView>(R.id.imageCollection)
        val imageDelete = itemView.findViewById<ImageView>(R.id.imageDelete)
        val image_collection = itemView.findViewById<ImageView>(R.id.imageCollection1)
        val relativeAll = itemView.findViewById<RelativeLayout>(R.id.relativeAll)
    }
}
