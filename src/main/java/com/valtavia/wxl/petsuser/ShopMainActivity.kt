/*
 * Runs a five-tab shop screen that switches fragments by hiding the current one and adding or
 * showing the chosen one, and keeps a WebSocket open for incoming messages. onCreate must run
 * initTabLayout before any tab is selected, because showFragment and onChangePageTabChecked index
 * into the lists it fills. setCurrentItemIndex stores the index, commits one fragment transaction
 * and then marks the matching select view. Socket text arrives on the client's own thread and is
 * posted to mHandler on the main looper, which either stores a client id and calls BangSocket or
 * broadcasts news messages.
 */
package com.valtavia.wxl.petsuser

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PersistableBundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.ProV4Fragment
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.ActivityShopMainBinding
import com.valtavia.wxl.petsuser.shop.goods.ShopGoodsFragment
import com.valtavia.wxl.petsuser.shop.main.ShopMainFragment
import com.valtavia.wxl.petsuser.shop.message.ShopMessageFragment
import com.valtavia.wxl.petsuser.shop.order.ShopOrderFragment
import com.valtavia.wxl.petsuser.shop.user.ShopUserFragment
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct
import com.valtavia.wxl.updatemodule.utils.HHLog
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject
import java.net.URI

class ShopMainActivity  : ProActivity() {
    private lateinit var binding: ActivityShopMainBinding
    private var fragmentManager: FragmentManager? = null
    private var mTabNormalViews: ArrayList<View> ?= null
    var position = 0
    var mid = 0
    /**
     * Bundle key under which onSaveInstanceState stores currentIndex.
     */
    private val CURRENT_FRAGMENT = "STATE_FRAGMENT_SHOW"
    private val mFragments = ArrayList<ProV4Fragment>()
    private var mTabSelectViews: ArrayList<View> ?= null
    /**
     * The starting value of 1 never reaches a transaction, because onCreate always calls
     * setCurrentItemIndex first.
     */
    private var currentIndex = 1
    /**
     * initTabLayout replaces this with a restored fragment when the fragment manager already shows
     * one.
     */
    private var currentFragment: Fragment = Fragment()
    var mWebSocket: WebSocketClient? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShopMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitleBar()
        initTabLayout()
        initListener()
        // A position of 1 opens tab index 1; any other value, including the default 0 when the
        // extra is missing, opens tab 0 (for example, position 3 gives tab 0).
        position = intent.getIntExtra("position", 0)
        mid = intent.getIntExtra("mid", 0)
        if(position == 1) {
            initContentViewPager(1)
        }
        // 默认显示第一个界面
        else {
            initContentViewPager(0)
        }
        startWebSocketConnect()
    }

    /**
     * Stores the visible tab index before super saves the rest of the state.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        outState.putInt(CURRENT_FRAGMENT, currentIndex)
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun handler(msg: Message) {

    }
    /**
     * Tabs 1, 2 and 4 need a non-empty token from Share: with an empty token the login screen
     * starts and the selected tab stays unchanged. Tabs 0 and 3 switch without a check.
     */
    private fun initListener(){
        binding.tab1Layout.setOnClickListener { // 首页
            setCurrentItemIndex(0)
        }
        binding.tab2Layout.setOnClickListener { // 菜单
            if(Share.getToken(this) == ""){
                val i = Intent(this, UserLoginAct::class.java)
                startActivity(i)
            }else{
                setCurrentItemIndex(1)
            }
        }
        binding.tab3Layout.setOnClickListener { // 订单
            if(Share.getToken(this) == ""){
                val i = Intent(this, UserLoginAct::class.java)
                startActivity(i)
            }else{
                setCurrentItemIndex(2)
            }

        }
        binding.tab4Layout.setOnClickListener { // 消息
            setCurrentItemIndex(3)
        }
        binding.tab5Layout.setOnClickListener { // 我的
            if(Share.getToken(this) == ""){
                val i = Intent(this, UserLoginAct::class.java)
                startActivity(i)
            }else{
                setCurrentItemIndex(4)
            }
        }
    }
    /**
     * Both view lists and mFragments are filled in tab order 0 to 4, so one index reaches a tab's
     * normal view, select view and fragment.
     */
    private fun initTabLayout() {
        mTabNormalViews = ArrayList()
        mTabNormalViews!!.add(binding.tab1Layout)
        mTabNormalViews!!.add(binding.tab2Layout)
        mTabNormalViews!!.add(binding.tab3Layout)
        mTabNormalViews!!.add(binding.tab4Layout)
        mTabNormalViews!!.add(binding.tab5Layout)
        mTabSelectViews = ArrayList()
        mTabSelectViews!!.add(binding.tab1SelectLayout)
        mTabSelectViews!!.add(binding.tab2SelectLayout)
        mTabSelectViews!!.add(binding.tab3SelectLayout)
        mTabSelectViews!!.add(binding.tab4SelectLayout)
        mTabSelectViews!!.add(binding.tab5SelectLayout)
        // After recreation the manager still holds the fragments under the tags "0" to "4" set in
        // showFragment. They are reused so that new copies are not added on top; a new instance is
        // made only when no fragment has that tag.
        mFragments.add(supportFragmentManager.findFragmentByTag("0") as? ShopMainFragment ?: ShopMainFragment())
        mFragments.add(supportFragmentManager.findFragmentByTag("1") as? ShopGoodsFragment ?: ShopGoodsFragment())
        mFragments.add(supportFragmentManager.findFragmentByTag("2") as? ShopOrderFragment ?: ShopOrderFragment())
        mFragments.add(supportFragmentManager.findFragmentByTag("3") as? ShopMessageFragment ?: ShopMessageFragment())
        mFragments.add(supportFragmentManager.findFragmentByTag("4") as? ShopUserFragment ?: ShopUserFragment())
        // Takes the first restored fragment that is added and not hidden, so that the next switch
        // hides it.
        currentFragment = mFragments.firstOrNull { it.isAdded && !it.isHidden } ?: currentFragment
    }
    private fun initContentViewPager(type: Int) {
        setCurrentItemIndex(type)
    }

    fun setCurrentItemIndex(index: Int) {
        currentIndex = index
        showFragment()
        onChangePageTabChecked(index)
    }

    private fun showFragment() {
        fragmentManager = supportFragmentManager
        val transaction = fragmentManager!!.beginTransaction()
        // An index outside 0 to 4 throws IndexOutOfBoundsException here.
        val fragment = mFragments[currentIndex]
        // A fragment that is not yet added is attached under its index as the tag (for example,
        // index 2 gives "2"), which is the tag initTabLayout looks up after recreation.
        if(!fragment.isAdded) {
            // On a fresh start currentFragment is a plain Fragment that was never added; hiding
            // it is what makes the first call work without a special case.
            transaction.hide(currentFragment).add(R.id.contentLayout, fragment,
                currentIndex.toString())
        }
        else{
            transaction.hide(currentFragment).show(fragment)
            // Calling onResume by hand lets a shown-again fragment refresh, since hide/show does
            // not resume it. A fragment restored during onCreate has no view yet and is resumed
            // by the fragment manager itself.
            if (fragment.isResumed) fragment.onResume()
        }
        // Set before commit, so that the next call hides this fragment even though the transaction
        // has only been scheduled.
        currentFragment = fragment
        transaction.commit()
    }

    /**
     * Shows only the fragment at currentIndex and hides all the others. It needs showFragment to
     * have run first, since it uses the fragmentManager that call assigns.
     */
    private fun restoreFragment() {
        val mFragmentTransaction = fragmentManager!!.beginTransaction()
        for (i in mFragments.indices) {
            if (i == currentIndex) {
                mFragmentTransaction.show(mFragments[i])
            } else {
                mFragmentTransaction.hide(mFragments[i])
            }
        }
        mFragmentTransaction.commit()
        currentFragment = mFragments[currentIndex]
    }

    /**
     * Every select view is set to INVISIBLE, then only the one at position is made VISIBLE; the
     * normal views are left as they are.
     */
    private fun onChangePageTabChecked(position: Int) {
        initTabNormal()
        mTabSelectViews!![position].visibility = View.VISIBLE
    }

    /**
     * 初始化底部tab切换
     *
     */
    private fun initTabNormal() {
        for (mTabSelectView in mTabSelectViews!!) {
            mTabSelectView.visibility = View.INVISIBLE
        }
    }

    /**
     * Bound to the main looper so that the broadcast and the state changes happen on the UI
     * thread, even though socket callbacks run on the client's thread.
     */
    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Only what == 1 is handled, which is the value onMessage sets.
            if (msg.what == 1) {
                val s = msg.obj.toString()
                // Text that is not a JSON object throws JSONException here; it is not caught.
                val json = JSONObject(s)
                // A message with client_id is handled even after the activity is destroyed, while
                // other messages are handled only while it is alive.
                if (json.has("client_id")) {
                    client_id = json.optString("client_id")
                    BangSocket()
                } else if (!isDestroyed()) {
                    // Only type "news_msg" sends a broadcast, using the action
                    // Config.WEB_SOCKET_MSG_RECEIVE_KEY with no extras; other types are dropped.
                    if (json.optString("type") == "news_msg") {
                        val intent = Intent(Config.WEB_SOCKET_MSG_RECEIVE_KEY);
                        sendBroadcast(intent);
                    }
                }
            }
        }
    }

    /**
     * 开启WebSocket连接
     */
    private fun startWebSocketConnect() {
        // Guards against opening a second connection when one client already exists.
        if (mWebSocket == null) {
            val uri = URI.create(Config.WEB_SOCKET_URL)

            mWebSocket = object : WebSocketClient(uri) {
                override fun onOpen(handshakedata: ServerHandshake) {
                    HHLog.e("TAG", "WebSocket is Open")
                }

                // Runs on the socket thread, so the text is wrapped in a Message with what = 1 and
                // handed to mHandler.
                override fun onMessage(message: String) {
                    HHLog.e("TAG", "商家端收到消息了 WebSocket onMessage：" + message)
                    val msg = Message()
                    msg.what = 1
                    msg.obj = message
                    mHandler.sendMessage(msg)
                }

                override fun onClose(code: Int, reason: String, remote: Boolean) {
                    HHLog.e("TAG", "WebSocket onClose：$reason")
                }

                override fun onError(ex: Exception) {
                    HHLog.e("TAG", "WebSocket onError：$ex")
                }
            }
            // connect() starts the connection on its own thread and returns at once, so the
            // handshake completes later in onOpen.
            mWebSocket!!.connect()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the connection when the activity is destroyed; the field itself is not reset to
        // null.
        if (mWebSocket != null) {
            mWebSocket!!.close()
        }
    }
}
