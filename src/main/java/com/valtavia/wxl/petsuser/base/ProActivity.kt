package com.valtavia.wxl.petsuser.base

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.jaeger.library.StatusBarUtil
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.wt.weiutils.utils.AppManager
import com.wt.weiutils.utils.CustomToast
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.weight.LoadingDialog2

import java.lang.ref.WeakReference
import java.text.DecimalFormat

import org.json.JSONException
import org.json.JSONObject

/**
 * Base of the activities that set their own content view (ViewBinding or synthetics) and then call
 * setTitleBar(); replies of HttpUtil reach handler(msg) through ProHandler, as in ProActivity1.
 */
abstract class ProActivity : AppCompatActivity(), OnTitleBarListener {
    companion object {
        class ProHandler(proActivity: ProActivity) : Handler(Looper.getMainLooper()) {
            val weak: WeakReference<ProActivity> = WeakReference(proActivity)
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val a = weak.get() ?: return
                a.hideLoading()
                if (msg.what == a.ERROR) {
                    a.showToastShort("网络连接超时，请检查网络!")
                } else if (msg.what == a.ERROR_BUG) {
                    a.showToastShort("提交失败，请稍后再试")
                } else {
                    val s = msg.obj as String
                    if (s.contains("code")) {
                        val json = JSONObject(s)
                        val msgError = json.optString("msg")
                        val msgSysError = json.optString("system_msg")
                        val code = json.optInt("code")
                        if (msgError == "网络连接失败，请稍后再试" && msgSysError == "缺少参数token") {
                            Share.clearUidOrToken(a)
                        } else if (code == 210) {
                            Share.clearUidOrToken(a)
                            AppManager.getInstance().finishAllActivity()
                            a.startActivity(Intent(a, UserLoginAct::class.java))
                        } else if (code != 200 && msg.what != 99) {
                            a.showToastShort(msgError)
                        }
                    }
                    a.handler(msg)
                }
            }
        }

        /** The measured height (index 0) and width (index 1) of a view that is not laid out yet. */
        fun viewHeight(view: View): IntArray {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            return intArrayOf(view.measuredHeight, view.measuredWidth)
        }
    }

    /** what of a network failure (HttpUtil) */
    private val ERROR = 404
    /** what of a failed submission */
    private val ERROR_BUG = 405
    val isDebug = true
    @JvmField var handler: Handler? = null
    @JvmField var gson: Gson? = null
    @JvmField protected var titleBar: TitleBar? = null
    @JvmField var client_id = ""

    fun getHandler(): Handler? = handler
    fun getGson(): Gson? = gson
    fun getTitleBar(): TitleBar? = titleBar
    fun setClient_id(client_id: String) {
        this.client_id = client_id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.getInstance().addActivity(this)
        gson = Gson()
        handler = ProHandler(this)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) })
        SmartRefreshLayout.setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) })
    }

    /** Called by the subclass after setContentView: looks up R.id.titleBar of its layout. */
    fun setTitleBar() {
        titleBar = findViewById(R.id.titleBar)
        if (titleBar != null) {
            val paint = titleBar!!.titleView.paint //设置文字描边效果
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = 2f
            titleBar!!.setOnTitleBarListener(this)
        }
    }

    /** 设置状态栏透明，view 下移到状态栏之下 */
    fun setTranslucentForImageView(view: View?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, view)
        if (Build.VERSION.SDK_INT >= 23) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /** 状态栏的初始化方式  */
    protected fun setStatusBar(color: Int) {
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, color), 0)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.black), 68)
        }
    }

    fun log(message: String) {
        if (isDebug) {
            Log.i("toby", message)
        }
    }

    open fun onIntent(c: Class<*>) {
        startActivity(Intent(this, c))
    }

    open fun onIntent(c: Class<*>, b: Bundle?) {
        val intent = Intent(this, c)
        if (b != null) {
            intent.putExtras(b)
        }
        startActivity(intent)
    }

    open fun onIntentForResult(c: Class<*>, b: Bundle?, requestCode: Int) {
        val intent = Intent(this, c)
        if (b != null) {
            intent.putExtras(b)
        }
        startActivityForResult(intent, requestCode)
    }

    open fun showLoading(msg: String?) {
        LoadingDialog2.show(this, msg, true, true)
    }

    open fun hideLoading() {
        LoadingDialog2.dismiss(this)
    }

    fun showToastShort(s: String) {
        CustomToast.showToast(this, Gravity.CENTER, 0, s)
    }

    fun stringToFormat(str: String): String {
        if (str.isEmpty()) {
            return "0.00"
        }
        return DecimalFormat("#0.00").format(str.toDouble())
    }

    fun checkPhotoPremission(): Boolean {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun checkCameraPremission(): Boolean {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    fun checkPhonePremission(): Boolean {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
    }

    override fun onTitleClick(v: View) {
    }

    override fun onLeftClick(v: View) {
        finish()
    }

    override fun onRightClick(v: View) {
    }

    override fun onDestroy() {
        AppManager.getInstance().finishActivity(this)
        super.onDestroy()
    }

    @Throws(JSONException::class)
    abstract fun handler(msg: Message)

    /** Binds the WebSocket client_id to the logged-in user; what 99 keeps its error reply quiet. */
    @Throws(JSONException::class)
    fun BangSocket() {
        val send = JSONObject()
        send.put("token", Share.getToken(this))
        send.put("uid", Share.getUid(this))
        send.put("client_id", client_id)
        HttpUtil.getInstance().postJson(Config.BANG_CHAT_LIST_URL, send.toString(), 99, "", handler)
        showLoading("")
    }
}
