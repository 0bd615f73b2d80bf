/*
 * Runs the app's main screen: a five-page ViewPager kept in step with a bottom RadioGroup, plus a
 * separate store image button. It also runs first-launch agreement and version-update dialogs,
 * refreshes user info and a new-message badge, and keeps a WebSocket for push messages. Each HTTP
 * call passes a request code to HttpUtil.postJson, and its response comes back through
 * handler(msg) under that same `what` code. WebSocket callbacks are handed to mHandler so their
 * work runs on the main thread. binding must be inflated before initData runs, because initData11
 * wires every listener through it.
 */
package com.valtavia.wxl.petsuser

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Process
import android.view.KeyEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.MainPagerAdapter
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.ActivityMainBinding
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct
import com.valtavia.wxl.petsuser.utils.dialog.AgreementDialog
import com.valtavia.wxl.petsuser.utils.dialog.TipsDialog
import com.valtavia.wxl.updatemodule.utils.HHLog
import com.valtavia.wxl.updatemodule.utils.UpdateAppUtil
import com.wt.weiutils.utils.AppManager
import com.wt.weiutils.utils.CommonUtil
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ValuesUtils

import java.net.URI

import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject

class MainActivity : ProActivity() {

    /**
     * Time in milliseconds of the last back press that only showed the exit toast; onKeyDown
     * compares against it.
     */
    private var exitTime: Long = 0
    private var adapter: MainPagerAdapter? = null
    /**
     * Start page read from the launching intent's "position" extra; only 3 and 4 are honoured, and
     * any other value opens page 0.
     */
    var position = 0
    var position1 = 0
    /**
     * Selects which document onLoadAuthInfoAction requests (1 or 2). The agreement dialog sets it
     * before each request, and the response branch for code 66 reads it again to choose the title.
     */
    var type = 1
    var content = ""
    /**
     * Created at most once per activity, and only when a token is stored; onDestroy closes it.
     */
    var mWebSocket: WebSocketClient? = null
    lateinit var binding: ActivityMainBinding

    /**
     * Bound to the main looper so that WebSocket payloads, which arrive on the socket's own
     * thread, are parsed and acted on where views and broadcasts can be used. Only messages with
     * what == 1 are handled.
     */
    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                val res  = msg.obj.toString()

                val jsonObject = JSONObject(res)
                // A payload with client_id is stored through setClient_id and then BangSocket is
                // called. Every other payload is checked for its type.
                if (jsonObject.has("client_id")) {
                    setClient_id(jsonObject.optString("client_id"))
                    BangSocket()
                } else {
                    // Messages can still be queued after the activity is destroyed, so a destroyed
                    // activity skips the refresh and broadcast.
                    if (!isDestroyed) {
                        val type = jsonObject.optString("type")
                        // For a "news_msg" push, getIndex reloads the badge and the broadcast lets
                        // other screens react. Other types are ignored.
                        if (type =="news_msg"){
                            getIndex()
                            val nIntent = Intent()
                            nIntent.action = Config.WEB_SOCKET_MSG_RECEIVE_KEY
                            sendBroadcast(nIntent)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitleBar()
        initView()
        initData()
        initListener()

        // The socket is opened only for a logged-in user; logging in later does not open it from
        // here.
        if (Share.getToken(this).isNotEmpty()){
            startWebSocketConnect()
        }
    }

    fun initView() {
    }

    fun initData() {
        initData11()
        // An empty first-launch flag means the agreement has not been accepted yet. The version
        // check waits until it is accepted, in showAgreementDialog.
        if (Share.getFirst(this@MainActivity) == "") {
            showAgreementDialog()
        } else {
            checkVersionAction()
        }
    }

    fun initListener() {
    }

    /**
     * Loading is hidden before the switch, so the spinner shown by onLoadAuthInfoAction is cleared
     * whatever the response code.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val res = msg.obj as String
        when (msg.what) {
            // Agreement-text response. data.content is passed to WebViewAct along with a title
            // chosen from the current type.
            66 -> {
                val obj = JSONObject(res)
                val data = obj.getJSONObject("data")
                val content = data.getString("content")
                val bundle = Bundle()
                bundle.putString("content", content)
                if (type == 2) {
                    bundle.putString("title", "隐私政策")
                } else if (type == 1) {
                    bundle.putString("title", "服务协议")
                }
                onIntent(WebViewAct::class.java, bundle)
            }
            // User-index response from getIndex. A code other than 200 changes nothing.
            111 -> {
                val jsonObject = JSONObject(res)
                if (jsonObject.optInt("code") == 200) {
                    val ob = jsonObject.optJSONObject("data")
                    val apps = Apps.getApps()
                    apps.setUserInfo(ob)
                    val nIntent = Intent()
                    nIntent.action = Config.WEB_SOCKET_MSG_NUM_REFRESH_KEY
                    sendBroadcast(nIntent)

                    // new_msg of 0 hides the badge, and any other value shows it; e.g. new_msg 3
                    // makes linearmessage visible.
                    if (ob!!.optInt("new_msg") == 0) {      //新消息
                        binding.linearmessage.visibility = View.GONE
                    } else {
                        binding.linearmessage.visibility = View.VISIBLE
                    }
                }
            }
            Config.VERSION_CODE -> {     //版本更新
                val jsonObject = JSONObject(res)
                if (jsonObject.optInt("code") == 200) {
                    val ob = jsonObject.getJSONObject("data")
                    val vsersionCode = ob.optInt("vsersion_code")
                    val content = ob.optString("content")
                    val url = ob.optString("file")
                    // Compared with the installed version code. For example, a server
                    // vsersion_code of 12 against an installed 11 shows the dialog, while 11 or
                    // lower shows nothing.
                    if (vsersionCode > CommonUtil.getVersionCode(this)) {
                        val dialog = TipsDialog(this, object : TipsDialog.OnClick {
                            override fun click(view: View) {
                                if (view!!.id == R.id.tvConfirm) {
                                    if (UpdateAppUtil.checkPhonePermission(this@MainActivity)) {
                                        UpdateAppUtil.getUrl(Config.VERSION_URL, this@MainActivity)
                                    } else {
                                        UpdateAppUtil.applyPermission(this@MainActivity)
                                    }
                                }
                            }
                        })
                        // The dialog is shown before its texts are set, so the setters act on the
                        // dialog that is already showing.
                        dialog.show()
                        dialog.setTitle("版本更新")
                        dialog.setTips(content)
                        dialog.setConfirmText("立即更新")
                        // is_gengxin == 1 makes the dialog impossible to dismiss and hides its
                        // cancel button, leaving confirm as the only choice. Any other value
                        // allows dismissal.
                        if (ob.optInt("is_gengxin") == 1) {
                            dialog.setCancelable(false)
                            dialog.setCanceledOnTouchOutside(false)
                            dialog.setCancelVisibility(View.GONE)
                        } else {
                            dialog.setCancelable(true)
                            dialog.setCanceledOnTouchOutside(true)
                            dialog.setCancelVisibility(View.VISIBLE)
                            dialog.setCancelText("暂不更新")
                        }
                    }
                }
            }


        }

    }

    /**
     * Builds the pager and wires the two-way link between the pager and the bottom buttons. It
     * reads the intent's position, so it reflects the intent the activity was created with.
     */
    fun initData11() {
        binding.viewpager.removeAllViews()
        binding.viewpager.removeAllViewsInLayout()
        position = intent.getIntExtra("position", 0)
        adapter = MainPagerAdapter(supportFragmentManager, "")
        binding.viewpager.adapter = adapter
        // Keeps one page on each side of the current page alive.
        binding.viewpager.offscreenPageLimit = 1
        // For example, position 3 opens page 3 with bottomCar checked. Positions 1 and 2 fall
        // through to page 0.
        if (position == 3) {
            binding.viewpager.currentItem = 3
            binding.bottomCar.isChecked = true
        } else if (position == 4) {
            binding.viewpager.currentItem = 4
            binding.bottomPerson.isChecked = true
        } else {
            binding.viewpager.currentItem = 0
            binding.bottomMain.isChecked = true
        }

        // Pages 0–4 match bottom_main, bottom_message, bottom_store, bottom_car and bottom_person.
        // Each check also refreshes the user index when a token exists.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.bottom_main -> {      //首页
                    position1 = 0
                    binding.viewpager.setCurrentItem(0, false)
                    if (Share.getToken(this@MainActivity) != "") {
                        getIndex()
                    }
                }
                R.id.bottom_message -> {      //消息
                    if (Share.getToken(this@MainActivity) != "") {
                        getIndex()
                    }
                    binding.viewpager.setCurrentItem(1, true)
                }
                R.id.bottom_store -> {      //商城
                    // Pages 2–4 need a login. Without a token, the pager goes back to page 0 and
                    // bottomMain is checked. That check fires this listener again for bottom_main,
                    // which skips getIndex because the token is empty, and then the login screen
                    // opens.
                    if (Share.getToken(this@MainActivity) == "") {
                        binding.viewpager.currentItem = 0
                        binding.bottomMain.isChecked = true
                        startActivity(Intent(this@MainActivity, UserLoginAct::class.java))
                        return@setOnCheckedChangeListener
                    }
                    if (Share.getToken(this@MainActivity) != "") {
                        getIndex()
                    }
                    binding.viewpager.setCurrentItem(2, true)
                }
                R.id.bottom_car -> {      //购物车
                    if (Share.getToken(this@MainActivity) == "") {
                        binding.viewpager.currentItem = 0
                        binding.bottomMain.isChecked = true
                        startActivity(Intent(this@MainActivity, UserLoginAct::class.java))
                        return@setOnCheckedChangeListener
                    }
                    getIndex()
                    binding.viewpager.setCurrentItem(3, true)
                }
                R.id.bottom_person -> {      //我
                    if (Share.getToken(this@MainActivity) == "") {
                        binding.viewpager.currentItem = 0
                        binding.bottomMain.isChecked = true
                        startActivity(Intent(this@MainActivity, UserLoginAct::class.java))
                        return@setOnCheckedChangeListener
                    }
                    getIndex()
                    binding.viewpager.setCurrentItem(4, true)
                }
            }
        }

        binding.imgStore.setOnClickListener {
            // Clears the bottom selection, which calls the listener with -1; no branch handles
            // that. Moving to page 2 then fires onPageSelected, which checks bottomStore.
            binding.radioGroup.clearCheck()
            if (Share.getToken(this@MainActivity) == "") {
                binding.viewpager.currentItem = 0
                binding.bottomMain.isChecked = true
                startActivity(Intent(this@MainActivity, UserLoginAct::class.java))
                return@setOnClickListener
            }
            if (Share.getToken(this@MainActivity) != "") {
                getIndex()
            }
            binding.viewpager.setCurrentItem(2, true)
        }

        binding.viewpager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Mirrors swipes back onto the radio buttons. Any position above 3 checks
            // bottomPerson.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.bottomMain.isChecked = true
                } else if (position == 1) {
                    binding.bottomMessage.isChecked = true
                } else if (position == 2) {
                    binding.bottomStore.isChecked = true
                } else if (position == 3) {
                    binding.bottomCar.isChecked = true
                } else {
                    binding.bottomPerson.isChecked = true
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * A result of 8888 for request 8888 triggers a user-index refresh; every other result is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            8888 -> {
                if (resultCode == 8888) {
                    getIndex()
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // For example, with exitTime 0, a press at 10000 ms is more than 2000 ms later, so it
            // shows the toast and stores 10000. A second press at 11500 is only 1500 ms later and
            // exits.
            val isdoubled = System.currentTimeMillis() - exitTime > 2000
            if (isdoubled) {
                showToastShort(ValuesUtils.getString(this, R.string.exit) +
                        applicationInfo.loadLabel(packageManager))
                exitTime = System.currentTimeMillis()
            } else {
                // Exiting finishes this activity and every activity AppManager tracks, calls
                // onTerminate on the application object, and then kills the process.
                finish()
                AppManager.getInstance().finishAllActivity()
                val apps = Apps.getApps()
                apps.onTerminate()
                Process.killProcess(Process.myPid())
            }
            // Consumes every back ACTION_DOWN, so the default back behaviour never runs for it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The id sent is the current type. The response arrives under code 66 and hides the loading
     * spinner shown here.
     */
    fun onLoadAuthInfoAction() {
        val json = JSONObject()
        json.put("id", type)
        HttpUtil.getInstance()
            .postJson(Config.AUTH_INFO_URL, json.toString(), 66, "", handler)
        showLoading("")
    }

    /**
     * Sends the stored token and uid. The response is handled under code 111, which updates Apps
     * and the badge.
     */
    private fun getIndex() {
        val json = JSONObject()
        json.put("token", Share.getToken(this@MainActivity))
        json.put("uid", Share.getUid(this@MainActivity))
        HttpUtil.getInstance()
                .postJson(Config.USER_INDEX_URL, json.toString(), 111, "", handler)
    }

    /**
     * Platform is sent as 1, and the response is handled under Config.VERSION_CODE.
     */
    private fun checkVersionAction() {
        val json = JSONObject()
        json.put("platform",1)
        HttpUtil.getInstance()
                .postJson(Config.VERSION_URL, json.toString(), Config.VERSION_CODE, "", handler)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 200 is the one handled here: after the permission request from the update
        // dialog, the download starts only if permission was granted.
        if (requestCode == 200) {
            // all() returns true on an empty array, so the isNotEmpty check stops a cancelled
            // request from counting as granted.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                UpdateAppUtil.getUrl(Config.VERSION_URL, this)
            }
        }
    }

    /**
     * Runs after onCreate and on every return to this screen, so the badge and user info refresh
     * each time a logged-in user comes back.
     */
    override fun onResume() {
        super.onResume()
        if (Share.getToken(this@MainActivity) != "") {
            getIndex()
        }
    }

    /**
     * Cannot be dismissed by back or an outside tap; the user must tap one of its buttons.
     */
    private fun showAgreementDialog() {
        val dialog = AgreementDialog(this, object : AgreementDialog.OnClick {
            override fun onAgreementClick() {
                type = 1
                onLoadAuthInfoAction()
            }

            override fun onPolicyClick() {
                type = 2
                onLoadAuthInfoAction()
            }

            override fun click(view: View?) {
                if (view!!.id == R.id.text_orderSure) {
                    // Accepting stores a non-empty first-launch flag, so initData skips this
                    // dialog next time, and then runs the deferred version check.
                    Share.saveFirst(this@MainActivity, "111")
                    checkVersionAction()
                } else {
                    // Any other button closes the app's main screen instead of continuing.
                    finish()
                }
            }
        })
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun startWebSocketConnect(){
        // The null check stops a second connection from being made while one already exists.
        if (mWebSocket == null) {
            mWebSocket = object : WebSocketClient(URI.create(Config.WEB_SOCKET_URL)) {
                override fun onOpen(handshakedata: ServerHandshake) {
                    HHLog.e("TAG", "WebSocket is Open")
                }

                // The raw text is forwarded unparsed as what == 1; mHandler parses the JSON on the
                // main thread.
                override fun onMessage(message: String) {
                    HHLog.e("TAG", "用户端收到消息了 WebSocket onMessage：$message")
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
            mWebSocket!!.connect()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call covers the case where no socket was created because no token was stored.
        mWebSocket?.close()
    }
}
