package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.UserMessageInfo
import com.valtavia.wxl.petsuser.ui.chat.activity.ChatDetailActivity
import com.valtavia.wxl.petsuser.ui.chat.adapter.ChatListAdapter
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ValuesUtils

import java.util.ArrayList

import org.json.JSONObject

import q.rorbin.badgeview.QBadgeView

class MessageActivity : ProActivity1() {
    lateinit var info: UserMessageInfo
    var adapter: ChatListAdapter?=null
    var myMessageBadge1: QBadgeView? = null
    var myMessageBadge2: QBadgeView? = null
    /**
     * Response codes: 1 is the message index loaded by getInfo_2, 2 is the chat status change sent
     * by postStatus. Loading is hidden before either is parsed.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val result = msg.obj as String
        when (msg.what) {
            1 -> {
                val obj = JSONObject(result)
                val code = obj.optInt("code")
                if (code == 200) {
                    val data = obj.optString("data")
                    val gson = getGson()
                    info = gson!!.fromJson(data, UserMessageInfo::class.java)
                    if (info.orderMsg!=null){
                        if (info.orderMsg.info!=null){
                            findViewById<MediumTextView>(R.id.text_jiao_content).text = info.orderMsg.info.content
                            findViewById<MediumTextView>(R.id.text_jiao_time).text = info.orderMsg.info.create_time
                        }
                        showJiaoBadge(info.orderMsg.num)
                    }
                    if (info.adminMsg!=null){
                        if (info.adminMsg.info!=null){
                            findViewById<MediumTextView>(R.id.text_ping_content).text = info.adminMsg.info.title
                            findViewById<MediumTextView>(R.id.text_ping_time).text = info.adminMsg.info.create_time
                        }
                        showPingBadge(info.adminMsg.num)
                    }
                    // Replaces the adapter's rows with the chat list from this response;
                    // collectList is the list the click handler indexes into.
                    adapter!!.updateDataClear(info.chatMsg)
                }
            }
            2 -> {
                val obj=JSONObject(result)
                val code=obj.optInt("code")
                val msg=obj.optString("msg")
                showToastShort(msg)
                if (code==200){
                    // A delete (type 3) removes the row locally; pin and unpin reload the whole
                    // index, since the server decides the new order.
                    if (type==3){
                        // position and type are shared fields set by the last click, so an earlier
                        // reply arriving after a later click acts on the later row.
                        collectList.removeAt(position)
                        adapter!!.notifyItemRemoved(position)
                        adapter!!.notifyItemChanged(position)
                    }else{
                        getInfo_2()
                    }
                }
            }
        }
    }
    override fun initData() {
        getTitleBar()!!.setTitle("消息中心")
            getTitleBar()!!.setBackgroundColor(Color.parseColor("#00000000"))
        setTranslucentForImageView(true, getTitleBar() as View)
        // Registered once here and unregistered in onDestroy, so pushes refresh the list even
        // while the screen is paused.
        registerWebSocketRecevier()
    }

    override fun onResume() {
        super.onResume()
        // The adapter and collectList are rebuilt on every resume, so rows fetched by getInfo_2
        // never pile up on stale ones.
        initAdapter()
        getInfo_2()
        // Apps.msg_type is set to 4 whenever this screen is in front.
        Apps.msg_type=4
    }

    override fun initListener() {
        findViewById<RelativeLayout>(R.id.relative_jiaoyi).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                onIntent(JiaoListActivity::class.java)
            }

        })
        findViewById<RelativeLayout>(R.id.relative_ping).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                val intent=Intent(this@MessageActivity,PingListActivity::class.java)
                intent.putExtra("screen_type",1)
                startActivity(intent)
            }

        })

    }

    override fun initView() {
    }

    override fun setContentView(): Int {
        return R.layout.ui_message
    }
    /**
     * Message index request, answered with what 1. type 1 is fixed here.
     */
    private fun getInfo_2() {
        val obj = JSONObject()
        obj.put("token", Share.getToken(this))
        obj.put("type", 1)
        HttpUtil.getInstance().postJson(Config.MESSAGE_INDEX_URL, obj.toString(), 1, "", handler)
        showLoading("")
    }
    /**
     * chat_id, type and position hold the row and action picked last; postStatus reads them, and
     * the type 3 reply uses position.
     */
    var chat_id:Int=0
    var type:Int=1
    var position:Int=0
    /**
     * Answered with what 2. type is 1 to unpin, 2 to pin and 3 to delete, as set by the click
     * listener.
     */
    private fun postStatus() {
        val obj=JSONObject()
        obj.put("token",Share.getToken(this))
        obj.put("chat_id",chat_id)
        obj.put("screen_type",1)
        obj.put("type",type)
        HttpUtil.getInstance().postJson(Config.CHAT_STATUS_URL,obj.toString(),2,"",handler)
        showLoading("")
    }

    var collectList: ArrayList<UserMessageInfo.ChatMsgDTO> = ArrayList()
    private fun initAdapter() {
        collectList.clear()
        findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(LinearLayoutManager(this))
        adapter = ChatListAdapter(this, collectList, object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // Each clickable view in a row carries its row index as its tag; a missing tag
                // throws here.
                position=p0!!.tag.toString().toInt()
                when(p0.getId()){
                    R.id.imageDelete->{
                        type=3
                        chat_id=collectList.get(position).chat_id
                        postStatus()
                    }
                    R.id.imageTop->{
                        // One pin button: a pinned row is unpinned (1), any other is pinned (2).
                        type=if (collectList.get(position).is_top == 1) 1 else 2
                        chat_id=collectList.get(position).chat_id
                        postStatus()
                    }
                    R.id.relativeAll->{
                        val intent = Intent(this@MessageActivity, ChatDetailActivity::class.java)
                        intent.putExtra("shop_id", collectList.get(position).shop_id)
                        intent.putExtra("type", 1)
                        intent.putExtra("chat_id", collectList.get(position).chat_id)
                        intent.putExtra("user_id", Share.getUid(this@MessageActivity))
                        intent.putExtra("user_name", collectList.get(position).shop_name)
                        startActivity(intent)
                    }
                }

            }

        })
        findViewById<RecyclerView>(R.id.recyclerView).setAdapter(adapter)
    }

    /**
     * The first call binds a QBadgeView to the transaction row and later calls reuse it; count
     * goes to setBadgeNumber as given.
     */
    fun showJiaoBadge(count:Int){
        myMessageBadge1?.let { it.setBadgeNumber(count); return }
        val linearJiao = findViewById<LinearLayout>(R.id.linear_jiao)
        linearJiao?.let {
            val badge = QBadgeView(context)
            myMessageBadge1 = badge
            myMessageBadge1!!.bindTarget(linearJiao).setGravityOffset(0f, 0f, false)
                .setBadgeTextSize(
                    ValuesUtils.getDimen(context, (R.dimen.qb_px_24)),
                    false
                )
                .setBadgeBackgroundColor(Color.parseColor("#EB5851"))
                .setBadgeTextColor(Color.parseColor("#ffffff"))
                .setBadgeGravity(Gravity.END or Gravity.TOP)
                .setBadgeNumber(count)
        }
    }
    /**
     * Same as showJiaoBadge, but for the platform notice row.
     */
    fun showPingBadge(count:Int){
        myMessageBadge2?.let { it.setBadgeNumber(count); return }
        val linearPing = findViewById<LinearLayout>(R.id.linear_ping)
        linearPing?.let {
            val badge = QBadgeView(context)
            myMessageBadge2 = badge
            myMessageBadge2!!.bindTarget(linearPing).setGravityOffset(0f, 0f, false)
                .setBadgeTextSize(
                    ValuesUtils.getDimen(context, (R.dimen.qb_px_24)),
                    false
                )
                .setBadgeBackgroundColor(Color.parseColor("#EB5851"))
                .setBadgeTextColor(Color.parseColor("#ffffff"))
                .setBadgeGravity(Gravity.END or Gravity.TOP)
                .setBadgeNumber(count)
        }
    }

    private var mRecevier: WebSocketRecevier? = null
    /**
     * 注册WebSocket消息接收广播
     */
    private fun registerWebSocketRecevier() {
        mRecevier = WebSocketRecevier(this)
        val filter = IntentFilter()
        filter.addAction(Config.WEB_SOCKET_MSG_RECEIVE_KEY)
        filter.addAction(Config.WEB_SOCKET_MSG_NUM_REFRESH_KEY)
        registerReceiver(mRecevier, filter)
    }

    /**
     * 消息广播接收类
     */
    class WebSocketRecevier(act: MessageActivity) : BroadcastReceiver() {
        var mAct: MessageActivity = act
        /**
         * Both the new message and the count refresh broadcasts lead to a full reload of the
         * index.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (Config.WEB_SOCKET_MSG_RECEIVE_KEY == intent.action
                || Config.WEB_SOCKET_MSG_NUM_REFRESH_KEY == intent.action
            ) {
                mAct.getInfo_2()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Guard for the case where initData never ran, since unregistering a receiver that was
        // never registered throws.
        if (mRecevier != null) {
            unregisterReceiver(mRecevier)
        }
    }
}
