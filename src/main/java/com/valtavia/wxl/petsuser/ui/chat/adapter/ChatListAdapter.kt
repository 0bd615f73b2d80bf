package com.valtavia.wxl.petsuser.ui.chat.adapter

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
 * The shared click listener tells rows apart by the view tag, which holds the adapter position,
 * and by the view id (top, collect, delete or whole row).
 */
class ChatListAdapter(context: Context, list: ArrayList<UserMessageInfo.ChatMsgDTO>, click: View.OnClickListener) : BaseAdapter<UserMessageInfo.ChatMsgDTO>(context, list, click) {
    var myMessageBadge: QBadgeView? = null
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_chat, parent, false)
        return VH(view)
    }

    override fun onUpdateHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val item = list[position]
        vh.textPingTime.setText(item.create_time)
        vh.textPingContent.setText(item.content)
        vh.textUserName.setText(item.shop_name)
        ImageUtil.getInstance().loadRoundCircleImage(context, vh.imageHead, item.icon)
        // An is_collect of 1 drives both the collect button icon and the separate image_collection
        // marker. Any other value hides the marker.
        if (item.is_collect == 1) {
            vh.imageCollection.setImageResource(R.drawable.chat_collection_yes)
            vh.image_collection.visibility = View.VISIBLE
        } else {
            vh.image_collection.visibility = View.GONE
            vh.imageCollection.setImageResource(R.drawable.chat_collection_not)
        }
        // Only the value 1 counts as pinned. Any other value shows the unpinned icon.
        if (item.is_top == 1) {
            vh.imageTop.setImageResource(R.drawable.chat_top)
        } else {
            vh.imageTop.setImageResource(R.drawable.chat_top_not)
        }
        // The tags are set on every bind, so the listener reads the position of the row's latest
        // bind.
        vh.imageTop.tag=position
        vh.imageTop.setOnClickListener(click)
        vh.imageCollection.tag=position
        vh.imageCollection.setOnClickListener(click)
        vh.imageDelete.tag=position
        vh.imageDelete.setOnClickListener(click)
        vh.relativeAll.tag=position
        vh.relativeAll.setOnClickListener(click)
        // The unread badge is redrawn on every bind from item.num.
        showSystem(item.num, vh.linearPing,position)
    }
    /**
     * A new QBadgeView is bound to the target view on each call. myMessageBadge only keeps the
     * badge from the latest bind, not one per row.
     */
    fun showSystem(count: Int, view: View,position:Int) {
        myMessageBadge = null
        myMessageBadge = QBadgeView(context)
        myMessageBadge!!.setTag(position)
        // The badge sits at the top end corner of linearPing with zero offset, in red with white
        // text.
        myMessageBadge!!.bindTarget(view).setGravityOffset(0f, 0f, false)
            .setBadgeTextSize(ValuesUtils.getDimen(context, R.dimen.qb_px_24), false)
            .setBadgeBackgroundColor(Color.parseColor("#EB5851"))
            .setBadgeTextColor(Color.parseColor("#ffffff"))
            .setBadgeGravity(Gravity.END or Gravity.TOP).badgeNumber = count
    }
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val linearPing: LinearLayout = itemView.findViewById(R.id.linearPing)
        val imageHead: BGAImageView = itemView.findViewById(R.id.imageHead)
        val textUserName: MediumTextView = itemView.findViewById(R.id.textUserName)
        val textPingContent: MediumTextView = itemView.findViewById(R.id.textPingContent)
        val textPingTime: MediumTextView = itemView.findViewById(R.id.textPingTime)
        val imageTop: ImageView = itemView.findViewById(R.id.imageTop)
        val imageCollection: ImageView = itemView.findViewById(R.id.imageCollection)
        val imageDelete: ImageView = itemView.findViewById(R.id.imageDelete)
        val image_collection: ImageView = itemView.findViewById(R.id.imageCollection1)
        val relativeAll: RelativeLayout = itemView.findViewById(R.id.relativeAll)
    }
}
