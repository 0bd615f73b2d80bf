/*
 * Base activity that wraps each subclass layout in a shared toolbar frame, sets up the status bar
 * and title bar, and delivers posted messages to subclasses on the main thread. onCreate runs in a
 * fixed order: theme and status bar first, then registration with AppManager, the wrapped layout,
 * stored uid and token, Gson and the ProHandler, and only then the subclass hooks initView,
 * initData and initListener. ProHandler dismisses the loading dialog, turns what codes 404 and 405
 * into toasts, reacts to the JSON "code" field, and then calls the subclass's handler(msg).
 * Disposables passed to subscribe live until onDestroy, which disposes them and removes the
 * activity from AppManager.
 */
package com.valtavia.wxl.petsuser.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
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

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.text.DecimalFormat

import org.json.JSONException
import org.json.JSONObject

abstract class ProActivity1 : AppCompatActivity(), OnTitleBarListener, View.OnClickListener {
    companion object {
        /**
         * Bound to the main looper, so handleMessage always runs on the UI thread whichever thread
         * sends the message.
         */
        class ProHandler(proActivity: ProActivity1) : Handler(Looper.getMainLooper()) {
            val weak: WeakReference<ProActivity1> = WeakReference(proActivity)
            /**
             * The activity is read from the weak reference on every access, so the handler does
             * not keep it alive.
             */
            val a: ProActivity1? get() = weak.get()
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // If the activity has already been collected, the message is dropped without any
                // toast or callback.
                val a = this.a ?: return
                if (a.isDestroyed) return
                // Dismissing comes first, so every message that reaches a live activity closes the
                // loading dialog, including the two error codes.
                a.hideLoading()
                // ERROR and ERROR_BUG are private to the activity but visible here because the
                // handler is nested inside the same class.
                if (msg.what == a.ERROR) {
                    a.showToastShort("网络连接超时，请检查网络!")
                } else if (msg.what == a.ERROR_BUG) {
                    a.showToastShort("提交失败，请稍后再试")
                } else {
                    // Any message whose what is not 404 or 405 must carry a String in obj.
                    val s = msg.obj as String
                    // Only bodies containing the text "code" are parsed here; a JSONException is
                    // swallowed, so a malformed body still goes on to the subclass.
                    if (s.contains("code")) try {
                        val json = JSONObject(s)
                        // optString gives "" and optInt gives 0 for missing keys. For example,
                        // {"code":500,"msg":"x"} toasts "x" unless what is 99, and a body without
                        // a code key toasts an empty message.
                        val msgError = json.optString("msg")
                        val msgSysError = json.optString("system_msg")
                        val code = json.optInt("code")
                        // This pair of messages only clears the stored credentials; it neither
                        // navigates nor shows a toast.
                        if (msgError == "网络连接失败，请稍后再试" && msgSysError == "缺少参数token") {
                            Share.clearUidOrToken(a)
                        } else if (code == 210) {
                            Share.clearUidOrToken(a)
                            AppManager.getInstance().finishAllActivity()
                            val intent = Intent(a, UserLoginAct::class.java)
                            a.startActivity(intent)
                        } else if (code != 200 && msg.what != 99) {
                            a.showToastShort(msgError)
                        }

                    } catch (e: JSONException) {
                    }
                    // The subclass sees every non-error message, including 210 and failed replies,
                    // after the checks above; a body it can't parse ends in the ERROR_BUG toast.
                    try {
                        a.handler(msg)
                    } catch (e: JSONException) {
                        a.showToastShort("提交失败，请稍后再试")
                    }
                }
            }
        }
    }
    /** 上下文 */
    @JvmField var context: Context? = null
    /**
     * Throws if called before onCreate has assigned context.
     */
    fun getContext(): Context = context!!

    private var base_layout: View? = null
    /**
     * Set in setContentView(Int); reading it before a layout is set throws.
     */
    protected lateinit var content_layout: View
    protected var savedInstanceStateMain: Bundle? = null
    /**
     * Null until onCreate creates the ProHandler, which happens after the layout is set.
     */
    @JvmField var handler: Handler? = null
    fun getHandler(): Handler? = handler

    /**
     * Message what values that ProHandler treats as failures rather than server replies.
     */
    private val ERROR = 404            //网络异常
    private val ERROR_BUG = 405            //bug
    /** 是否调试模式 */
    val isDebug = true
    /**
     * uid and token are read once in onCreate and are not refreshed when ProHandler clears the
     * stored values.
     */
    var uid = 0
    var token = ""
    @JvmField var gson: Gson? = null
    fun getGson(): Gson? = gson
    private val mDisposables = CompositeDisposable()
    var client_id = ""
    /**
     * Shared two-decimal format; StringToFormatToTwo builds its own instance instead.
     */
    val df = DecimalFormat("#0.00")
    @JvmOverloads
    open fun onIntent(c: Class<*>) {
        startActivity(Intent(this, c))
    }

    @JvmOverloads
    open fun onIntent(c: Class<*>, b: Bundle?) {
        val intent = Intent(this, c)
        if (b != null) {
            intent.putExtras(b)
        }
        startActivity(intent)
    }

    /**
     * Not open, so subclasses cannot override it, and onCreate always takes the transparent-theme
     * branch.
     */
    protected fun istransparentToolbar(): Boolean {
        return true
    }

    protected abstract fun setContentView(): Int

    protected abstract fun initView()

    protected abstract fun initData()

    protected abstract fun initListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that it applies when the window decor is
        // created.
        if (istransparentToolbar()) {
            setTheme(R.style.transparentTheme)
            statusLan()
            setToolBarVisible(false)
        }
        super.onCreate(savedInstanceState)
        AppManager.getInstance().addActivity(this)
        this.context = this
        this.savedInstanceStateMain = savedInstanceState

        // Passes the id returned by the abstract setContentView() to the Int overload below, which
        // wraps it in base_layout.
        setContentView(setContentView())
        uid = Share.getUid(this)
        token = Share.getToken(this)
        gson = Gson()
        handler = ProHandler(this)
        // The title bar is optional; only layouts that contain R.id.titleBar get the stroked title
        // and this listener.
        titleBar = findViewById(R.id.titleBar)
        if (titleBar != null) {
            val paint = titleBar!!.titleView.paint //设置文字描边效果
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = 2f
            titleBar!!.setOnTitleBarListener(this)
        }
        // These defaults are static and reset on every create; they apply to SmartRefreshLayouts
        // inflated later, such as in initView.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) })
        SmartRefreshLayout.setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) })
        // The subclass hooks run only after handler, gson, uid and token are ready.
        initView()
        initData()
        initListener()

    }

    /**
     * 支持5.0以上状态栏透明 支持4.4状态栏半透明
     */
    fun statusLan() {
        // On API 23 and above, the assignment further down replaces these flags, dropping
        // LAYOUT_STABLE and keeping fullscreen layout plus light status-bar icons.
        if (Build.VERSION.SDK_INT >= 21) {//支持5.0以上状态栏透明
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            window.statusBarColor = Color.TRANSPARENT

        } else if (Build.VERSION.SDK_INT >= 19) {
            val win = window
            val winParams = win.attributes
            val bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS//半透明状态栏
            winParams.flags = winParams.flags or bits
        }
        //6.0以上亮色状态栏
        if (Build.VERSION.SDK_INT >= 23) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
    }

    /**
     * Does nothing when the current layout has no R.id.toolbar.
     */
    fun setToolBarVisible(isVisible: Boolean) {
        if (findViewById<View>(R.id.toolbar) != null) {
            if (isVisible) {
                findViewById<View>(R.id.toolbar).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.toolbar).visibility = View.GONE
            }
        }
    }
    /**
     * 日志
     */
    fun log(message: String) {
        // isDebug is a constant true, so every call logs.
        if (isDebug) {
            Log.i("toby", message)
        }
    }

    /** 状态栏的初始化方式  */
    protected fun setStatusBar(color: Int) {
        // The light-icon flag needs API 23, so older versions get a black tint with alpha 68
        // instead of the chosen color.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, color), 0)
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.black), 68)
        }
    }

    /** 这是设置屏幕的透明度  */
    fun setAlpha(Alpha: Float) {
        // Changes the opacity of the whole window; the value runs from 0 (transparent) to 1
        // (opaque).
        val lp = window.attributes
        lp.alpha = Alpha
        window.attributes = lp
    }

    /** 初始化布局的状态栏色  */
    fun setStatusBarColorChild(view: View) {
        StatusBarUtil.setTranslucentForImageView(this, 0, view)
        if (Build.VERSION.SDK_INT >= 23) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            val parentView = view.parent as View
            parentView?.setBackgroundColor(Color.parseColor("#33000000"))
        }
    }

    /** 设置状态栏透明或白色  */
    protected fun setTranslucentForImageView(isTranslucent: Boolean, view: View) {
        if (isTranslucent) {
            if (Build.VERSION.SDK_INT >= 23) {
                StatusBarUtil.setTranslucentForImageView(this, 0, view)
                val decorView = window.decorView
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                StatusBarUtil.setTranslucentForImageView(this, 0, view)
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0)
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0)
        }
    }

    /**
     * Inflates base_layout, places the subclass layout inside its container frame at full size,
     * and makes iv_back finish the activity. The toolbar and image helpers below look up views in
     * this combined tree.
     */
    override fun setContentView(layoutResID: Int) {
        base_layout = LayoutInflater.from(this).inflate(R.layout.base_layout, null)
        content_layout = LayoutInflater.from(this).inflate(layoutResID, null)
        val layout = base_layout!!.findViewById<FrameLayout>(R.id.container)
        layout.addView(content_layout, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ))
        base_layout!!.findViewById<ImageView>(R.id.iv_back).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        // Hidden by default, so title and right-button setters change an invisible toolbar until
        // setToolBarVisible(true) is called.
        base_layout!!.findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE

        setContentView(base_layout!!)

    }

    fun setBackTv(s: String) {
        this.findViewById<TextView>(R.id.tv_back).text = s;
        this.findViewById<TextView>(R.id.tv_back).visibility = View.VISIBLE
    }

    /**
     * Reveals the right-hand image each time it is fetched.
     */
    fun getRightImage(): ImageView {
        this.findViewById<ImageView>(R.id.image_add).visibility = View.VISIBLE
        return this.findViewById(R.id.image_add)
    }

    fun setRightTextView(charSequence: CharSequence) {
        this.findViewById<TextView>(R.id.toolbar_right).text = charSequence
        this.findViewById<TextView>(R.id.toolbar_right).visibility = View.VISIBLE
    }

    fun setRightColor(color: Int) {
        this.findViewById<TextView>(R.id.toolbar_right).setTextColor(color)
        this.findViewById<TextView>(R.id.toolbar_right).visibility = View.VISIBLE
    }

    fun setBackBtnVisible(isVisible: Boolean) {
        if (findViewById<View>(R.id.toolbar_back) != null) {
            if (isVisible) {
                findViewById<View>(R.id.toolbar_back).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.toolbar_back).visibility = View.GONE
            }
        }
    }

    fun setBackBtnDrawable(resId: Int) {
        if (findViewById<View>(R.id.iv_back) != null) {
            // Choosing a back icon hides the back text label.
            this.findViewById<TextView>(R.id.tv_back).visibility = View.GONE;
            findViewById<ImageView>(R.id.iv_back).setImageResource(resId)
        }
    }

    fun getToolbarBack(): LinearLayout {
        return this.findViewById(R.id.toolbar_back)
    }

    fun setBackBtnBack(res: Int) {
        // base_layout!! requires that a layout has already been set through setContentView.
        if (base_layout!!.findViewById<Toolbar>(R.id.toolbar) != null) {
            base_layout!!.findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(res)
        }
    }

    fun setToolBarColor(color: Int) {
        if (base_layout!!.findViewById<Toolbar>(R.id.toolbar) != null) {
            base_layout!!.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(color)
        }
    }

    fun setToolBarRes(res: Int) {
        if (base_layout!!.findViewById<Toolbar>(R.id.toolbar) != null) {
            base_layout!!.findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(res)
        }
    }

    fun getRightBtn(): TextView {
        return this.findViewById(R.id.toolbar_right)
    }

    /**
     * Writes into the toolbar's toolbar_title view instead of the window title, and does nothing
     * when the layout lacks that view.
     */
    override fun setTitle(title: CharSequence) {
        if (this.findViewById<View>(R.id.toolbar_title) != null) {
            this.findViewById<TextView>(R.id.toolbar_title).text = title
        }
    }



    @JvmOverloads
     open fun showLoading(msg: String?) {
        // The dialog defaults to closing on an outside touch and being cancelable.
        LoadingDialog2.show(this, msg, true, true);
    }

    @JvmOverloads
     open fun showLoading(msg: String,isTOuchOut:Boolean,isCancel:Boolean) {
        LoadingDialog2.show(this, msg, isTOuchOut, isCancel);
    }

    @JvmOverloads
      open fun hideLoading() {
        LoadingDialog2.dismiss(this);
    }

    protected fun hideIMM() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm != null) {
            imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        }
    }


    @JvmField protected var titleBar: TitleBar? = null
    fun getTitleBar(): TitleBar = titleBar!!
    override fun onTitleClick(v: View) {
    }

    /**
     * The title bar's left button closes the activity.
     */
    override fun onLeftClick(v: View) {
        finish()
    }

    override fun onRightClick(v: View) {
    }

    override fun onClick(v: View) {

    }

    /**
     * 注册rxjava事件
     */
    fun subscribe(disposable: Disposable) {
        // Every disposable added here is disposed together in onDestroy.
        mDisposables!!.add(disposable)
    }

    /**
     * 清空rx事件 activity 释放
     */
    override fun onDestroy() {
        // After dispose, a CompositeDisposable disposes anything added later at once, so subscribe
        // calls made after this point do not keep streams alive.
        if (!mDisposables!!.isDisposed) {
            mDisposables!!.dispose()
            mDisposables!!.clear()
        }
        // The activity is removed from AppManager before the platform tear-down in
        // super.onDestroy.
        AppManager.getInstance().finishActivity(this)
        super.onDestroy()
    }

    fun StringToFormatToTwo(str: String?): String {
        var iD: String? = "0.00"
        if (str != null && str.length != 0) {
            val df = DecimalFormat("#0.00")
            val d = str.toDouble()
            iD = df.format(d)
        }
        return iD!!
    }

    /**
     * Subclass callback for every non-error message; a JSONException thrown here becomes the
     * "提交失败" toast in ProHandler.
     */
    @Throws(JSONException::class)
    abstract fun handler(msg: Message)

    /**
     * On ACTION_DOWN the soft keyboard is hidden before normal dispatch. Other actions follow the
     * same window-then-onTouchEvent path as Activity's own dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            hideSoftInput(currentFocus, ev)
            return super.dispatchTouchEvent(ev)
        }
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    private fun hideSoftInput(v: View?, evn: MotionEvent) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard when the focused view is not an EditText or when the touch lands
        // outside it.
        if (inputMethodManager != null && inputMethodManager.isActive && isShouldHideInput(v, evn)) {
            var viewInner = v
            // With no focused view, the decor view's window token is used.
            if (viewInner == null) {//焦点为空则使用 decorView
                viewInner = window.decorView
            }
            inputMethodManager.hideSoftInputFromWindow(viewInner!!.windowToken, 0)
        }
    }

    /**
     * 是否应该隐藏软键盘
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // The event's x and y are window-relative here, which matches getLocationInWindow in
        // isPointInView.
        return if (v is EditText) {
            !isPointInView(v, event.x.toInt(), event.y.toInt())
        } else true
    }

    fun checkPhotoPremission(): Boolean {
        return ActivityCompat.checkSelfPermission(this@ProActivity1, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun checkCameraPremission(): Boolean {
        return ActivityCompat.checkSelfPermission(this@ProActivity1, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    fun checkPhonePremission(): Boolean {
        return ActivityCompat.checkSelfPermission(this@ProActivity1, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 点击位置是否在某个区域内
     */
    fun isPointInView(view: View, x: Int, y: Int): Boolean {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        // Bounds are inclusive. For a view at (100,200) measured 50×20, x from 100 to 150 and y
        // from 200 to 220 count as inside.
        return y in top..bottom && x >= left && x <= right
    }

    protected fun openActivity(cls: Class<*>) {
        val intent = Intent(this, cls)
        startActivity(intent)
    }

    protected fun openActivity(
        cls: Class<*>,
        intentName: String,
        intentValue: String
    ) {
        val intent =
            Intent(this, cls).putExtra(intentName, intentValue)
        startActivity(intent)
    }

    fun showToastShort(s: String) {
        CustomToast.showToast(this, Gravity.CENTER,0, s);
    }

    fun showToastShort1(s: String) {
        CustomToast.showToast1(this, Gravity.CENTER, 0,s);
    }

    /**
     * Zero or negative values give "". Values below 10000 print as a plain Double, so 9999.5 gives
     * "9999.5". Larger values are divided by 10000, rounded half-up to two decimals and suffixed
     * with 万, so 15000 gives "1.5万".
     */
    fun toNumber(value: Double): String {
        var value = value
        var number = ""
        if (value <= 0) {
            return number
        }
        if (!(value < 10000)) {
            val bd1 = BigDecimal(value / 10000)
            // 要保留的小数位，和保留规原则（四舍五入）
            value = bd1.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
            number = "${value}万"
        } else {
            number += value.toString()
        }
        return number
    }

    @Throws(JSONException::class)
    fun BangSocket() {
        val send = JSONObject()
        send.put("token", Share.getToken(this@ProActivity1))
        send.put("uid", Share.getUid(this@ProActivity1))
        send.put("client_id", client_id)
        // Reads token and uid fresh from Share rather than the fields, and client_id must be set
        // beforehand. With what 99, ProHandler skips the failure toast, and its reply dismisses
        // the loading dialog shown next.
        HttpUtil.getInstance().postJson(Config.BANG_CHAT_LIST_URL, send.toString(), 99, "", handler)
        showLoading("")
    }
}
