/*
 * Shows a chat with one partner and loads its messages page by page from the server. initData
 * reads the chat id passed in the intent; when it is 0, it first asks the server for the id using
 * the shop and user extras. Either path then loads page 1. mPage and mChatId are shared by every
 * load: pull-to-refresh and each web-socket broadcast reset the page to 1, and load-more advances
 * it. The broadcast receiver is registered in initView and unregistered in onDestroy.
 */
package com.valtavia.wxl.petsuser.ui.chat.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.recyclerview.widget.LinearLayoutManager
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.pro.IRequestCallback
import com.valtavia.wxl.petsuser.pro.ProAct
import com.valtavia.wxl.petsuser.ui.chat.adapter.ChatGroupAdapter
import com.valtavia.wxl.petsuser.utils.recyclerview.LinearSpacingItemDecoration
import kotlinx.android.synthetic.main.act_chat.*
import org.json.JSONObject

class ChatAct : ProAct() {

    /**
     * 0 means no chat id is known yet. It is also the value read when the intent has no chat_id
     * extra, and it makes initData request an id first.
     */
    private var mChatId: Int = 0
    private var mChatAdapter: ChatGroupAdapter? = null
    /**
     * Sent as the page parameter with 20 items per page. For example, two load-more gestures after
     * a refresh leave it at 3.
     */
    private var mPage: Int = 1
    /**
     * Kept so onDestroy can unregister the same instance that was registered.
     */
    private var mRecevier: WebSocketRecevier? = null
    override fun getLayoutId(): Int {
        return R.layout.act_chat
    }

    override fun initView() {
        setTitle(getNickName())
        initRefreshLayout()
        initRecyclerView()
        registerWebSocketRecevier()
    }

    override fun initData() {
        showLoading("")
        mChatId = getChatId()
        // A missing or zero chat id means it must be looked up before any list can be requested.
        if (mChatId == 0) {
            loadChatInfoAciton()
        } else {
            mPage = 1
            loadChatDataListAction()
        }
    }

    override fun initListener() {

    }

    private fun initRefreshLayout() {
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setOnRefreshListener {
            mPage = 1
            loadChatDataListAction()
        }
        refreshLayout.setOnLoadMoreListener {
            mPage += 1
            loadChatDataListAction()
        }
    }

    private fun initRecyclerView() {
        // 10dp is converted to pixels and passed as each of the four spacing arguments.
        val space = Apps.dp2px(10f)
        recyclerView.addItemDecoration(
            LinearSpacingItemDecoration(
                space, space, space,
                space
            )
        )
        val manager = LinearLayoutManager(getContext())
        manager.orientation = LinearLayoutManager.HORIZONTAL
        manager.reverseLayout = true
        recyclerView.layoutManager = LinearLayoutManager(getContext())

        mChatAdapter = ChatGroupAdapter(recyclerView)
        recyclerView.adapter = mChatAdapter
        mChatAdapter!!.setOnItemChildClickListener { parent, childView, position ->
            val pChat = mChatAdapter!!.getItem(position)
            when (childView.id) {

            }
        }
    }

    private fun getNickName(): String {
        // A missing extra gives a null String?, so toString turns the title into the text "null".
        return intent.getStringExtra("user_name").toString()
    }

    private fun getChatId(): Int {
        return intent.getIntExtra("chat_id", 0)
    }

    private fun getShopId(): Int {
        return intent.getIntExtra("shop_id", 0)
    }

    private fun getUserIdExtra(): Int {
        return intent.getIntExtra("user_id", 0)
    }

    /**
     * The filter matches only the web-socket message action, so only those broadcasts reach
     * onReceive.
     */
    private fun registerWebSocketRecevier() {
        mRecevier = WebSocketRecevier(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(Config.WEB_SOCKET_MSG_RECEIVE_KEY)
        registerReceiver(mRecevier, intentFilter)
    }

    /**
     * Holds the activity so that a broadcast can reset its page and reload the list. Being nested,
     * it can reach the activity's private members.
     */
    class WebSocketRecevier(act: ChatAct) : BroadcastReceiver() {
        var mAct: ChatAct

        init {
            mAct = act
        }

        override fun onReceive(context: Context, intent: Intent) {
            if (Config.WEB_SOCKET_MSG_RECEIVE_KEY == intent.action) {
                mAct.mPage = 1
                mAct.loadChatDataListAction()
            }
        }
    }

    /**
     * Posts the token with the shop_id and user_id extras. Only a code of 200 stores the returned
     * chat id and starts the first list load.
     */
    private fun loadChatInfoAciton() {
        val map: MutableMap<String, String> = HashMap()
        map["token"] = Share.getToken(this)
        map["shop_id"] = getShopId().toString()
        map["user_id"] = getUserIdExtra().toString()
        onRequestAction(Config.GET_CHAT_ID_URL,
            getRequestBody(map),
            object : IRequestCallback {
                override fun onRequestSuccess(msg: String, response: String) {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.getInt("code") == 200) {
                        val data = jsonObject.optJSONObject("data")
                        // optInt yields 0 when chat_id is absent from data.
                        mChatId = data!!.optInt("chat_id")
                        mPage = 1
                        loadChatDataListAction()
                    }
                }

                override fun onRequestError(errorMsg: String) {

                }

                override fun onRequestFinish() {
                    hideLoading()
                }

            })
    }

    /**
     * Posts the token, the current page, a page size of 20 and the chat id.
     */
    private fun loadChatDataListAction() {

        val map: MutableMap<String, String> = HashMap()
        map["token"] = Share.getToken(getContext()!!)
        map["page"] = mPage.toString()
        map["num"] = "20"
        map["chat_id"] = mChatId.toString()
        onRequestAction(Config.GET_CHAT_LIST_URL,
            getRequestBody(map),
            object : IRequestCallback {
                override fun onRequestSuccess(msg: String, response: String) {
                    if (JSONObject(response).getInt("code") == 200) {
                    }
                }

                override fun onRequestError(errorMsg: String) {

                }

                // Both indicators are finished because the callback cannot tell whether refresh or
                // load-more started the request.
                override fun onRequestFinish() {
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    hideLoading()
                }
            })
    }

    private fun setChatList(chatList: List<JSONObject>) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The null check covers the case where initView never registered a receiver.
        mRecevier?.let { unregisterReceiver(it) }
    }
}
