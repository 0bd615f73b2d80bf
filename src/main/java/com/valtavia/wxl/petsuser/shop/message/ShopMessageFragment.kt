/*
 * Shows the shop side's messages: a transaction row and a platform row, each with its latest text,
 * time and unread badge, above the chats with customers. Each resume and each caught broadcast
 * calls getInfo_2, whose reply (what 1) fills both rows and replaces the chat list. A tap on a
 * row's pin or delete icon stores chat_id, type and position, then postStatus sends them. Its
 * reply (what 2) removes the row locally on delete, or reloads the index otherwise.
 */
package com.valtavia.wxl.petsuser.shop.message

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProV4Fragment
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.FragmentShopMessageBinding
import com.valtavia.wxl.petsuser.info.UserMessageInfo
import com.valtavia.wxl.petsuser.shop.message.activity.ShopJiaoListActivity
import com.valtavia.wxl.petsuser.shop.message.adapter.ShopChatListAdapter
import com.valtavia.wxl.petsuser.ui.chat.activity.ChatDetailActivity
import com.valtavia.wxl.petsuser.ui.user.activity.PingListActivity
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ValuesUtils

import org.json.JSONObject

import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

/**
 * 商家端消息: transaction and platform summaries and the chats with customers.
 */
class ShopMessageFragment : ProV4Fragment() {
    /**
     * Set in createView; it is lateinit, so any use before then throws.
     */
    lateinit var databing: FragmentShopMessageBinding
    lateinit var info: UserMessageInfo
    var adapter: ShopChatListAdapter? = null
    /**
     * Handed to the adapter at construction; clicks look up rows here by their tag, and a delete
     * reply removes from it by position.
     */
    var collectList: ArrayList<UserMessageInfo.ChatMsgDTO> = ArrayList()
    private var mRecevier: WebSocketRecevier? = null
    /**
     * One badge per target view, built on first use and then reused, so each refresh only changes
     * the number.
     */
    private val badges = HashMap<View, Badge>()

    /**
     * chat_id, type and position hold the row and action picked last; type is 1 to unpin, 2 to
     * pin and 3 to delete.
     */
    var chat_id: Int = 0
    var type: Int = 1
    var position: Int = 0

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setPrepared(true)
        databing = FragmentShopMessageBinding.inflate(inflater)
        return databing.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs before the receiver is registered, so a reply set off by a broadcast never finds
        // adapter still null.
        initAdapter()
        databing.relativeJiaoyi.setOnClickListener {
            onIntent(ShopJiaoListActivity::class.java)
        }
        databing.relativePing.setOnClickListener {
            val intent = Intent(activity1, PingListActivity::class.java)
            intent.putExtra("screen_type", 2)
            startActivity(intent)
        }
        registerWebSocketRecevier()
    }

    override fun onResume() {
        super.onResume()
        // Both run on every resume, so returning from a chat refreshes the rows and badges.
        loadData()
        getInfo_2()
    }

    override fun loadData() {
        if (isPrepared()) {
            isVisable()
        }
    }

    /**
     * Message index of the shop side, answered with what 1.
     */
    fun getInfo_2() {
        val obj = JSONObject()
        obj.put("token", Share.getToken(requireActivity()))
        obj.put("type", 2)
        HttpUtil.getInstance().postJson(Config.MESSAGE_INDEX_URL, obj.toString(), 1, "", handler)
        // The spinner shows after the post; handler hides it first thing for either reply.
        showLoading("")
    }

    /**
     * Pin, unpin or delete a chat, answered with what 2.
     */
    private fun postStatus() {
        val obj = JSONObject()
        obj.put("token", Share.getToken(requireActivity()))
        // chat_id and type come from the last tap, so they must be set before this runs.
        obj.put("chat_id", chat_id)
        obj.put("screen_type", 2)
        obj.put("type", type)
        HttpUtil.getInstance().postJson(Config.CHAT_STATUS_URL, obj.toString(), 2, "", handler)
        showLoading("")
    }

    override fun handler(msg: Message) {
        hideLoading()
        val result = msg.obj as String
        when (msg.what) {
            1 -> {
                val obj = JSONObject(result)
                // Any other code leaves the rows and the list as they were.
                if (obj.optInt("code") == 200) {
                    info = getGson()!!.fromJson(obj.optString("data"), UserMessageInfo::class.java)
                    if (info.orderMsg != null) {
                        // The text lines need info, but the badge is set from num whenever
                        // orderMsg itself is present.
                        if (info.orderMsg.info != null) {
                            databing.textJiaoContent.text = info.orderMsg.info.content
                            databing.textJiaoTime.text = info.orderMsg.info.create_time
                        }
                        showBadge(info.orderMsg.num, databing.linearJiao)
                    }
                    if (info.adminMsg != null) {
                        if (info.adminMsg.info != null) {
                            // The platform row shows the title, where the transaction row shows
                            // the content.
                            databing.textPingContent.text = info.adminMsg.info.title
                            databing.textPingTime.text = info.adminMsg.info.create_time
                        }
                        showBadge(info.adminMsg.num, databing.linearPing)
                    }
                    // Replaces every chat row with the list from the reply.
                    adapter!!.updateDataClear(info.chatMsg)
                }
            }
            2 -> {
                val obj = JSONObject(result)
                // The server's msg is shown whether or not the action succeeded.
                showToastShort(activity1!!, obj.optString("msg"))
                if (obj.optInt("code") == 200) {
                    if (type == 3) {
                        // Delete edits the list in place instead of reloading.
                        // notifyItemRangeChanged rebinds the rows after it so their index tags
                        // move down: deleting row 2 of 5 leaves rows 2 and 3 tagged 2 and 3 rather
                        // than 3 and 4.
                        collectList.removeAt(position)
                        adapter!!.notifyItemRemoved(position)
                        adapter!!.notifyItemRangeChanged(position, collectList.size)
                    } else {
                        // Pin and unpin reload the whole index rather than edit the row.
                        getInfo_2()
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        databing.recyclerView.layoutManager = LinearLayoutManager(activity1)
        adapter = ShopChatListAdapter(activity1!!, collectList, View.OnClickListener { v ->
            // Each clickable view of a row carries its row index as its tag.
            position = v.tag.toString().toInt()
            val chat = collectList[position]
            when (v.id) {
                R.id.imageTop -> {
                    // The icon toggles: a pinned row (is_top 1) sends 1 to unpin, and any other
                    // value sends 2 to pin.
                    type = if (chat.is_top == 1) 1 else 2
                    chat_id = chat.chat_id
                    postStatus()
                }
                R.id.imageDelete -> {
                    type = 3
                    chat_id = chat.chat_id
                    postStatus()
                }
                // A tap on the whole row opens the chat with type 2 and the customer's id as
                // user_id.
                R.id.relativeAll -> {
                    val intent = Intent(activity1, ChatDetailActivity::class.java)
                    intent.putExtra("shop_id", chat.shop_id)
                    intent.putExtra("type", 2)
                    intent.putExtra("chat_id", chat.chat_id)
                    intent.putExtra("user_id", chat.id)
                    intent.putExtra("user_name", chat.username)
                    startActivity(intent)
                }
            }
        })
        databing.recyclerView.adapter = adapter
    }

    fun showBadge(count: Int, target: View) {
        // getOrPut builds the badge once per view, in the top end corner, with its text size from
        // a dimen resource; every call then sets the count.
        badges.getOrPut(target) {
            QBadgeView(activity1!!).bindTarget(target).setGravityOffset(0f, 0f, false)
                .setBadgeTextSize(ValuesUtils.getDimen(activity1!!, R.dimen.qb_px_24), false)
                .setBadgeBackgroundColor(Color.parseColor("#EB5851"))
                .setBadgeTextColor(Color.parseColor("#ffffff"))
                .setBadgeGravity(Gravity.END or Gravity.TOP)
        }.setBadgeNumber(count)
    }

    private fun registerWebSocketRecevier() {
        mRecevier = WebSocketRecevier(this)
        val filter = IntentFilter()
        filter.addAction(Config.WEB_SOCKET_MSG_RECEIVE_KEY)
        filter.addAction(Config.WEB_SOCKET_MSG_NUM_REFRESH_KEY)
        activity1!!.registerReceiver(mRecevier, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null when onActivityCreated never ran, in which case there is nothing to unregister.
        if (mRecevier != null) {
            activity1!!.unregisterReceiver(mRecevier)
        }
    }

    /**
     * A pushed message or a count refresh reloads the message index.
     */
    class WebSocketRecevier(fragment: ShopMessageFragment) : BroadcastReceiver() {
        var mFragment = fragment
        override fun onReceive(context: Context, intent: Intent) {
            if (Config.WEB_SOCKET_MSG_RECEIVE_KEY == intent.action || Config.WEB_SOCKET_MSG_NUM_REFRESH_KEY == intent.action) {
                mFragment.getInfo_2()
            }
        }
    }
}
