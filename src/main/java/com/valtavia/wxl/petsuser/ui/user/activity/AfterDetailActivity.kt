/*
 * Shows the detail of one after-sales refund or return request, reached with after_id and specs_id
 * extras. It lets the user withdraw the request, enter a return courier, copy the shop address, or
 * open the platform and re-apply screens. Every request is posted through HttpUtil with a message
 * code, and every reply comes back to handler, which switches on msg.what. The popup listeners
 * write type, remark, k_name, k_id and k_number into the activity before calling postCancel or
 * postSend, which read those fields. While a return is waiting for a tracking number, a
 * TimingThread calls onLoading each second to count down the deadline, and onDestroy stops it.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity

import com.valtavia.library.utils.thread.TimingThread
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiAfterDetailBinding
import com.valtavia.wxl.petsuser.info.AfterInfo
import com.valtavia.wxl.petsuser.info.KdBean
import com.valtavia.wxl.petsuser.utils.FindUtil
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil

import org.json.JSONObject

import java.lang.ref.WeakReference

/**
 * Implements ITimingThreadListener so that the TimingThread created in handler can deliver its
 * once-per-second onLoading callbacks here.
 */
class AfterDetailActivity : ProActivity(), TimingThread.ITimingThreadListener {
    lateinit var databing: UiAfterDetailBinding
    lateinit var info:AfterInfo
    /**
     * Stays 0 when the intent has no "after_id" extra. It is sent with every request and forwarded
     * to the platform screens.
     */
    var after_id=0
    /**
     * Used only when building the bundle for the re-apply screen.
     */
    var specs_id=0
    /**
     * k_id and k_name are set by the courier picker and k_number by the add-courier confirm
     * button. They keep their previous values, initially 0 and "", if the user confirms without
     * picking a courier.
     */
    var k_id=0
    var k_name=""
    var k_number=""
    /**
     * Set to 1 by CancelClickListener and to 2 by CancelAfterClickListener just before postCancel,
     * which sends it as "type".
     */
    var type=1
    /**
     * The reason typed into either cancel popup, stored just before postCancel reads it.
     */
    var remark=""
    private var timingThread: TimingThread? = null
    /**
     * Seconds left on the return deadline. It is seeded from info.other.refund_time and lowered by
     * one on each onLoading tick.
     */
    private var mCurrentTime:Long?=0
    /**
     * Replaced with a fresh list on every detail response. The image click lambdas read this field
     * when clicked, so they always preview the latest list.
     */
    var images=ArrayList<String>()
    /**
     * Courier list from the message-5 response. isKdLoaded tells whether it has been assigned.
     */
    lateinit var info1:KdBean
    /**
     * The order matters: the binding must exist before setTitleBar and the init methods touch
     * views. The detail is not fetched here but in onResume, which always follows onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every later step reads databing, so it is inflated first.
        databing=UiAfterDetailBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    /**
     * Left empty; all view setup happens in initData and initListener.
     */
    private fun initView() {
    }

    private fun initData() {
        // Relies on setTitleBar having run earlier in onCreate, or getTitleBar()!! throws.
        getTitleBar()!!.setTitle("退款详情")
        setTranslucentForImageView(getTitleBar()!!)
        // Missing extras read as 0, and that 0 is then sent as after_id.
        after_id=intent.getIntExtra("after_id",0)
        specs_id=intent.getIntExtra("specs_id",0)

        // Fetches the courier list once up front so it is usually ready before the add-courier
        // picker opens.
        getBase()
    }

    /**
     * Reloads the detail each time the screen returns to the front, so a status changed on another
     * screen is shown.
     */
    override fun onResume() {
        super.onResume()
        getInfo_2()
    }

    /**
     * Every reply first clears the loading indicator. msg.obj must be a String, or the cast throws
     * ClassCastException. A reply whose "code" is not 200 changes nothing for messages 2, 3 and 5.
     */
    override fun handler(msg: Message) {
        hideLoading()
        var json: JSONObject
        val result = msg.obj as String
        when (msg.what) {
            // Detail response: parse into info, reset every optional view, then show only what the
            // status branch below needs.
            1 -> {
                json= JSONObject(result)
                if(json.optInt("code") == 200){
                        val data= json.optString("data")
                    // An empty address is turned into null before parsing. Gson cannot read a JSON
                    // array into an object field, so an empty array would make the parse fail.
                    // This is also why each branch null-checks info.address.
                    val data1=data.replace("\"address\":[]","\"address\":null")
                    info=gson!!.fromJson(data1, AfterInfo::class.java)
                    // The reset is needed because onResume renders again. Without it, views shown
                    // for an earlier status would stay visible. textCancel1 is the default action,
                    // and some branches hide it.
                    databing.textCancel.visibility=View.GONE
                    databing.textPingtai.visibility=View.GONE
                    databing.textAgain.visibility=View.GONE
                    databing.linearRefuseTime.visibility=View.GONE
                    databing.linearRefuseContent.visibility=View.GONE
                    databing.textAddKuaidi.visibility=View.GONE
                    databing.textCancel1.visibility=View.VISIBLE
                    databing.linearAgree.visibility=View.GONE
                    databing.linearAddress.visibility=View.GONE
                    databing.linearSend.visibility=View.GONE
                    databing.linearKuaiName.visibility=View.GONE
                    databing.linearKuaiNum.visibility=View.GONE
                    databing.linearSuccess.visibility=View.GONE
                    databing.linearShopTime.visibility=View.GONE
                    databing.textPingtaiCenter.visibility=View.GONE
                    databing.textPingtaiResult.visibility=View.GONE
                    // Stops any countdown from an earlier render. Only status 2 with an empty
                    // k_number starts it again.
                    timingThread?.stopThread()

                    databing.textTuiBian.text=info.order_number
                    databing.textCreateTime.text=info.create_time
                    // after_type 2 is labelled refund-only. Any other value is labelled
                    // return-and-refund.
                    if(info.after_type==2){
                        databing.textAfterType.text="仅退款"
                    }else{
                        databing.textAfterType.text="退货退款"
                    }
                    databing.textReason.text=info.title
                    databing.textAfterPrice.text="￥"+info.money
                    databing.textRemark.text=info.content

                    // Status drives the layout. 1 shows textCancel instead of textCancel1. 2 and 5
                    // show agreement and shipping rows. 3 and 8 show refusal rows. 4 shows
                    // withdrawal with textAgain. 6 and 7 share the agreement and courier section.
                    // Any other status leaves only the reset views.
                    if(info.status==1){
                        databing.textStatus.text="待处理"
                        databing.textStatus.setTextColor(Color.parseColor("#15D3CF"))
                        if(info.after_type==1){
                            databing.textContent.text="您已提交退货退款申请，等待商家处理"
                        }else{
                            databing.textContent.text="您已提交退款申请，等待商家处理"
                        }
                        // Only the pending state swaps to textCancel, which opens the type 1
                        // popup. Most other states keep textCancel1, which opens the type 2 popup.
                        databing.textCancel.visibility=View.VISIBLE
                        databing.textCancel1.visibility=View.GONE
                    }else if(info.status==2){
                        if(info.after_type==1){
                            databing.textStatus.text="同意退货退款"
                            databing.textStatus.setTextColor(Color.parseColor("#15D3CF"))
                            // An empty k_number means no tracking number has been submitted yet.
                            // The screen then counts down and offers textAddKuaidi. Otherwise it
                            // shows the shipment rows.
                            if(info.k_number==""){
                                // Example: refund_time "90061" gives 1 day, 1 hour, 1 minute and 1
                                // second, rendered by getTimeFormat as 01天01时01分01秒.
                                mCurrentTime=info.other.refund_time.toLong()
                                val time = getTimeFormat(mCurrentTime!!)
                                val content="商家同意退货退款，请于"+time+"内寄回商品"
                                // The colour and the time substring are passed to
                                // FindUtil.findSearch. Its result is set directly as the text, and
                                // onLoading builds the same text again on every tick.
                                val data = FindUtil.findSearch(Color.parseColor("#15D3CF"),content,time)
                                databing.textContent.text= data

                                // Stops any running countdown, creates the thread only once with a
                                // 1000 ms delay and this listener, then starts it. Later reloads
                                // reuse the same instance.
                                timingThread?.stopThread();
                                if (timingThread  == null) {
                                    timingThread = TimingThread()
                                    timingThread?.setThreadDelayMillis(1000)
                                    timingThread?.setLoadListener(this@AfterDetailActivity)
                                }
                                timingThread?.startThread()

                                databing.linearAgree.visibility=View.VISIBLE
                                databing.textAgreeTime.text=info.agr_time
                                if(info.after_type==1){
                                    databing.textAddKuaidi.visibility=View.VISIBLE
                                }
                            }else{
                                databing.textContent.text="退款商品已寄出，商家收到后会尽快给您操作退款"
                                databing.linearSend.visibility=View.VISIBLE
                                databing.textSendTime.text=info.user_time
                                databing.linearKuaiName.visibility=View.VISIBLE
                                databing.linearKuaiNum.visibility=View.VISIBLE
                                databing.textKuaiName.text=info.k_name
                                databing.textKuaiNum.text=info.k_number
                            }
                            // For return-type requests in status 2, the shop address is shown
                            // whether or not a tracking number exists.
                            databing.linearAddress.visibility=View.VISIBLE
                            val shop = info.address
                            if(shop!=null){
                                // Format: username, two spaces, mobile, a line break, then ad and
                                // address joined with no separator. textAddressCopy copies this
                                // exact text.
                                databing.textAddress.text=shop.username+"  "+shop.mobile+"\n"+shop.ad+shop.address
                            }
                        }else{
                            // Refund-only agreement shows info.other.refund_day inside the
                            // sentence and passes it to FindUtil.findSearch.
                            val content="退款将于"+info.other.refund_day+"内退至您的账户"
                            val data = FindUtil.findSearch(Color.parseColor("#15D3CF"),content,info.other.refund_day)
                            databing.textContent.text=data
                            databing.textStatus.text="同意退款"
                            databing.textStatus.setTextColor(Color.parseColor("#15D3CF"))
                            databing.linearAgree.visibility=View.VISIBLE
                            databing.textAgreeTime.text=info.agr_time
                        }
                    }else if(info.status==3){
                        databing.textCancel.visibility=View.GONE
                        databing.textCancel1.visibility=View.GONE
                        databing.textStatus.text="拒绝退款"
                        databing.textStatus.setTextColor(Color.parseColor("#000000"))
                        databing.textContent.text="商家拒绝了您的退款申请"
                        databing.textPingtai.visibility=View.VISIBLE
                        databing.textAgain.visibility=View.VISIBLE
                        databing.linearRefuseTime.visibility=View.VISIBLE
                        databing.linearRefuseContent.visibility=View.VISIBLE
                        databing.textRefuseTime.text=info.agr_time
                        databing.textRefuseContent.text=info.refuse
                        // When is_pass is 1, the apply-to-platform button is hidden again.
                        if(info.is_pass==1){
                            databing.textPingtai.visibility=View.GONE
                        }
                    }else if(info.status==4){
                        databing.textCancel.visibility=View.GONE
                        databing.textCancel1.visibility=View.GONE
                        databing.textStatus.text="已撤销"
                        databing.textStatus.setTextColor(Color.parseColor("#000000"))
                        databing.textContent.text="您已撤销退款申请，可重新发起退款申请"
                        databing.textAgain.visibility=View.VISIBLE
                        databing.linearRefuseTime.visibility=View.VISIBLE
                        databing.linearRefuseContent.visibility=View.VISIBLE
                        databing.textRefuseTime.text=info.agr_time
                        databing.textRefuseContent.text=info.refuse
                    }else if(info.status==5){
                        databing.textStatus.text="同意退货退款"
                        databing.textStatus.setTextColor(Color.parseColor("#15D3CF"))
                        databing.linearAgree.visibility=View.VISIBLE
                        databing.textAgreeTime.text=info.agr_time
                        databing.textContent.text="退款商品已寄出，商家收到后会尽快给您操作退款"
                        databing.linearSend.visibility=View.VISIBLE
                        databing.textSendTime.text=info.user_time
                        databing.linearKuaiName.visibility=View.VISIBLE
                        databing.linearKuaiNum.visibility=View.VISIBLE
                        databing.textKuaiName.text=info.k_name
                        databing.textKuaiNum.text=info.k_number
                        databing.linearAddress.visibility=View.VISIBLE
                        val shop = info.address
                        if(shop!=null){
                            databing.textAddress.text=shop.username+"  "+shop.mobile+"\n"+shop.ad+shop.address
                        }
                    } else if(info.status==6||info.status==7){
                        if(info.status==6){
                            val content="退款将于"+info.other.refund_day+"内退至您的账户"
                            val data = FindUtil.findSearch(Color.parseColor("#15D3CF"),content,info.other.refund_day)
                            databing.textContent.text=data
                            databing.textStatus.text="同意退款"
                            databing.textStatus.setTextColor(Color.parseColor("#15D3CF"))
                        }else{
                            databing.textCancel.visibility=View.GONE
                            databing.textCancel1.visibility=View.GONE
                            databing.textStatus.text="退款成功"
                            databing.textStatus.setTextColor(Color.parseColor("#000000"))
                            databing.textContent.text="退款总金额：￥"+info.after_money
                        }

                        databing.linearAgree.visibility=View.VISIBLE
                        databing.textAgreeTime.text=info.agr_time

                        // Courier, shipping and address rows are only for return-type requests.
                        // Status 7 shows linearSuccess, and status 6 shows the shop time row.
                        if(info.after_type==1){
                            databing.linearKuaiName.visibility=View.VISIBLE
                            databing.linearKuaiNum.visibility=View.VISIBLE
                            databing.linearSend.visibility=View.VISIBLE
                            if(info.status==7){
                                databing.linearSuccess.visibility=View.VISIBLE
                            }else{
                                databing.linearShopTime.visibility=View.VISIBLE
                                databing.textShopTime.text=info.success_time
                            }
                            databing.textKuaiName.text=info.k_name
                            databing.textKuaiNum.text=info.k_number
                            databing.textSendTime.text=info.user_time
                            databing.textSuccessTime.text=info.success_time
                            databing.linearAddress.visibility=View.VISIBLE
                            val shop = info.address
                            if(shop!=null){
                                databing.textAddress.text=shop.username+"  "+shop.mobile+"\n"+shop.ad+shop.address
                            }
                        }
                    }else  if(info.status==8){
                        databing.textCancel.visibility=View.GONE
                        databing.textCancel1.visibility=View.GONE
                        databing.textStatus.text="拒绝退款"
                        databing.textStatus.setTextColor(Color.parseColor("#000000"))
                        databing.textContent.text="商家拒绝了您的退款申请"
                        databing.textPingtaiCenter.visibility=View.VISIBLE
                        databing.linearRefuseTime.visibility=View.VISIBLE
                        databing.linearRefuseContent.visibility=View.VISIBLE
                        databing.textRefuseTime.text=info.agr_time
                        databing.textRefuseContent.text=info.refuse
                        if(info.is_pass==1){
                            databing.textPingtai.visibility=View.GONE
                        }
                    }
                    // Applies after any status branch: is_pass 1 always reveals the
                    // platform-result entry.
                    if(info.is_pass==1){
                        databing.textPingtaiResult.visibility=View.VISIBLE
                    }

                    // Starts a new list and clears the old thumbnails, so a reload does not
                    // duplicate images.
                    images= ArrayList<String>()
                    // 添加图片
                    databing.hotSearch.removeAllViews();
                    var views: View
                    // Each img_url entry gets one thumbnail. Its click captures the index i and
                    // opens the preview at that position.
                    for (i in 0 until  info.img_url.size) {
                        views = LayoutInflater.from(this).inflate(R.layout.item_after_img, null)
                        val image = views.findViewById<ImageView>(R.id.imageIcon)
                        ImageUtil.getInstance().loadRoundCircleImage(this,image,info.img_url[i].imgurl)
                        images.add(info.img_url[i].imgurl)
                        image.setOnClickListener {
                            imageBrower(i,images)
                        }
                        databing.hotSearch.addView(views)
                    }

                }else{
                    databing.nestedScrollView.visibility=View.GONE
                    databing.linearBottom.visibility=View.GONE
                }
            }
            // Withdrawal accepted: a toast is shown and the screen closes.
            2 -> {
                json = JSONObject(result)
                if(json.optInt("code") == 200){
                   showToastShort("撤销退款申请成功")
                    finish()
                }
            }
            // Tracking number accepted: the detail is reloaded, and it now takes the non-empty
            // k_number path with the countdown stopped.
            3 -> {
                json = JSONObject(result)
                if(json.optInt("code") == 200){
                    getInfo_2()
                }
            }
            // info1 is lateinit and is only assigned when this response returns code 200. The
            // courier picker reads info1.kd.
            5 -> {
                json = JSONObject(result)
                if(json.optInt("code") == 200){
                    val data= json.optString("data")
                    info1=gson!!.fromJson(data, KdBean::class.java)
                }
            }
        }
    }

    /**
     * Opens the withdrawal-reason popup for the pending state. It holds the activity through a
     * WeakReference, and every get()!! assumes the activity is still alive when a callback runs.
     */
    private class CancelClickListener(activity: AfterDetailActivity?) : View.OnClickListener {

        private val mActivity: WeakReference<AfterDetailActivity>

        init {
            mActivity = WeakReference<AfterDetailActivity>(activity)
        }

        override fun onClick(v: View?) {
            val popupView:View = LayoutInflater.from(mActivity.get()).inflate(R.layout.popup_after_detail_cancel,null)
            val editContent = popupView.findViewById<EditText>(R.id.editContent)
            val textConfirm = popupView.findViewById<MediumTextView>(R.id.textConfirm)
            val textCancel = popupView.findViewById<MediumTextView>(R.id.textCancel)
            val popupWindow = BasePopupWindow(mActivity.get())
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            popupWindow.setContentView(popupView)
            popupWindow.setOnDismissListener{
                // Dismissal by any route restores full window opacity, undoing the dimming below.
                val params = mActivity.get()!!.window.attributes
                params.alpha = 1f
                mActivity.get()!!.window.attributes = params
            }
            val manager = mActivity.get()!!.window.decorView as FrameLayout
            popupWindow.showAtLocation(manager, Gravity.BOTTOM, 0, 0)
            // Below API 26 the popup is anchored under the button. From API 26 it is shifted up by
            // the button height plus the first value of viewHeight(popupView). For example, a 120
            // px button and a 600 px popup give a y offset of -720.
            if (android.os.Build.VERSION.SDK_INT < 26) {
                popupWindow.showAsDropDown(v, 0, 0)
            } else {
                val a = v!!.height
                val b: Int = viewHeight(popupView).get(0)
                popupWindow.showAsDropDown(v, 0, -(a + b))
            }

            // Dims the activity window to 0.6 while the popup is open.
            val params = mActivity.get()!!.window.attributes
            params.alpha = 0.6f
            mActivity.get()!!.window.attributes = params

            editContent.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // The confirm button is enabled only while the field holds text.
                override fun afterTextChanged(s: Editable) {
                    textConfirm.isEnabled=!TextUtils.isEmpty(s)
                }
            })

            textConfirm.setOnClickListener {
                // type is written before the reason check, and postCancel later reads type and
                // remark from the activity.
                mActivity.get()!!.type=1
                val remark = editContent.text.toString()
                // An empty reason shows a toast and leaves the popup open.
                if(TextUtils.isEmpty(remark)){
                    mActivity.get()!!.showToastShort("请输入撤销原因")
                    return@setOnClickListener
                }
                popupWindow.dismiss()
                mActivity.get()!!.remark=remark
                mActivity.get()!!.postCancel()
            }

            textCancel.setOnClickListener {
                popupWindow.dismiss()
            }
        }

    }

    /**
     * Works like CancelClickListener but inflates popup_after_detail_result and sends type 2. It
     * is wired to textCancel1, which is shown for states other than pending.
     */
    private class CancelAfterClickListener(activity: AfterDetailActivity?) : View.OnClickListener {

        private val mActivity: WeakReference<AfterDetailActivity>

        init {
            mActivity = WeakReference<AfterDetailActivity>(activity)
        }

        override fun onClick(v: View?) {
            val popupView:View = LayoutInflater.from(mActivity.get()).inflate(R.layout.popup_after_detail_result,null)
            val editContent = popupView.findViewById<EditText>(R.id.editContent)
            val textConfirm = popupView.findViewById<MediumTextView>(R.id.textConfirm)
            val textCancel = popupView.findViewById<MediumTextView>(R.id.textCancel)
            val popupWindow = BasePopupWindow(mActivity.get())
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            popupWindow.setContentView(popupView)
            popupWindow.setOnDismissListener{
                val params = mActivity.get()!!.window.attributes
                params.alpha = 1f
                mActivity.get()!!.window.attributes = params
            }
            val manager = mActivity.get()!!.window.decorView as FrameLayout
            popupWindow.showAtLocation(manager, Gravity.BOTTOM, 0, 0)
            if (android.os.Build.VERSION.SDK_INT < 26) {
                popupWindow.showAsDropDown(v, 0, 0)
            } else {
                val a = v!!.height
                val b: Int = viewHeight(popupView).get(0)
                popupWindow.showAsDropDown(v, 0, -(a + b))
            }
            val params = mActivity.get()!!.window.attributes
            params.alpha = 0.6f
            mActivity.get()!!.window.attributes = params

            editContent.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    textConfirm.isEnabled=!TextUtils.isEmpty(s)
                }
            })

            textConfirm.setOnClickListener {
                // Type 2 marks this popup's request apart from the pending-state withdrawal.
                mActivity.get()!!.type=2
                val remark = editContent.text.toString()
                if(TextUtils.isEmpty(remark)){
                    mActivity.get()!!.showToastShort("请输入原因")
                    return@setOnClickListener
                }
                popupWindow.dismiss()
                mActivity.get()!!.remark=remark
                mActivity.get()!!.postCancel()
            }

            textCancel.setOnClickListener {
                popupWindow.dismiss()
            }
        }

    }

    /**
     * Collects a courier from the picker and a tracking number from the text field, then submits
     * them through postSend.
     */
    private class AddKuaidiClickListener(activity: AfterDetailActivity?) : View.OnClickListener {

        private val mActivity: WeakReference<AfterDetailActivity>

        init {
            mActivity = WeakReference<AfterDetailActivity>(activity)
        }

        override fun onClick(v: View?) {
            val popupView:View = LayoutInflater.from(mActivity.get()).inflate(R.layout.popup_after_add_kuaidi,null)
            val textKdType = popupView.findViewById<BoldTextView>(R.id.textKdType)
            val editKuaiNumber = popupView.findViewById<EditText>(R.id.editKuaiNumber)
            val textConfirm = popupView.findViewById<MediumTextView>(R.id.textConfirm)
            val textCancel = popupView.findViewById<MediumTextView>(R.id.textCancel)
            val popupWindow = BasePopupWindow(mActivity.get())
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            popupWindow.setContentView(popupView)
            popupWindow.setOnDismissListener{
                val params = mActivity.get()!!.window.attributes
                params.alpha = 1f
                mActivity.get()!!.window.attributes = params
            }
            val manager = mActivity.get()!!.window.decorView as FrameLayout
            popupWindow.showAtLocation(manager, Gravity.BOTTOM, 0, 0)
            if (android.os.Build.VERSION.SDK_INT < 26) {
                popupWindow.showAsDropDown(v, 0, 0)
            } else {
                val a = v!!.height
                val b: Int = viewHeight(popupView).get(0)
                popupWindow.showAsDropDown(v, 0, -(a + b))
            }
            val params = mActivity.get()!!.window.attributes
            params.alpha = 0.6f
            mActivity.get()!!.window.attributes = params

            editKuaiNumber.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    textConfirm.isEnabled=!TextUtils.isEmpty(s)
                }
            })

            textKdType.setOnClickListener {
                // If the courier list has not arrived, it is requested again and nothing opens.
                // The user must tap again after the message-5 reply.
                if(!mActivity.get()!!.isKdLoaded()){
                    mActivity.get()!!.getBase()
                    return@setOnClickListener
                }
                val names: MutableList<String> = ArrayList()
                // The picker lists courier names in kd order, so the picked position maps
                // straight back to kd for k_id.
                for(i in 0 until mActivity.get()!!.info1.kd.size){
                    names.add(mActivity.get()!!.info1.kd[i].name)
                }
                 val resultsPicker =
                     mActivity.get()!!.let { it1 -> ChoosePickers(it1, names as List<String>?) }
                 resultsPicker!!.setOnItemClick { position ->
                     val content = names[position]
                     // The picked position indexes names and info1.kd alike, so the name and the
                     // id come from the same courier.
                     mActivity.get()!!.k_name=content
                     mActivity.get()!!.k_id=mActivity.get()!!.info1.kd[position].id
                     textKdType.text=content
                 }

                //设置标题
                resultsPicker.setTitle("请选择快递")
                //选中文字放大
                resultsPicker.setCurveEnabled(true)
                //是否循环滚动
                resultsPicker.isCyclic = true
                resultsPicker.isScrollLoop=false
                //是否显示分割线
                resultsPicker.isDividerVisible = true
                //设置分割线样式
                resultsPicker.setLineConfig(
                    DisplayUtils.myLineConfig(
                        mActivity.get(),
                        3f
                    )
                )
                //行间距
                resultsPicker.setLineSpaceMultiplier(2f)
                resultsPicker.show()
            }

            textConfirm.setOnClickListener {
                // Only the tracking number is checked. k_id and k_name are sent as they stand.
                val number=editKuaiNumber.text.toString()
                if(TextUtils.isEmpty(number)){
                    mActivity.get()!!.showToastShort("请输入快递号")
                    return@setOnClickListener
                }
                popupWindow.dismiss()
                // k_number must be set before postSend, which reads it from the field.
                mActivity.get()!!.k_number=number
                mActivity.get()!!.postSend()

            }

           textCancel.setOnClickListener {
                popupWindow.dismiss()
            }
        }

    }

    /**
     * Connects the buttons to their listeners and screens. Most targets read fields filled by the
     * detail response.
     */
    private fun initListener() {
        databing.textCancel.setOnClickListener(CancelClickListener(this));

        // textPingtaiResult and textPingtaiCenter open the same screen with the same extras.
        databing.textPingtaiResult.setOnClickListener {
            val intent= Intent(this,PlatFormDetailActivity::class.java)
            intent.putExtra("after_id",after_id)
            intent.putExtra("type",1)
            startActivity(intent)
        }

        databing.textPingtaiCenter.setOnClickListener {
            val intent= Intent(this,PlatFormDetailActivity::class.java)
            intent.putExtra("after_id",after_id)
            intent.putExtra("type",1)
            startActivity(intent)
        }

        // Opens the screen for applying to the platform, passing after_id and type 1.
        databing.textPingtai.setOnClickListener{
            val intent= Intent(this,ApplyPlatformActivity::class.java)
            intent.putExtra("after_id",after_id)
            intent.putExtra("type",1)
            startActivity(intent)
        }

        databing.textCancel1.setOnClickListener(CancelAfterClickListener(this));


        // Reads info, which exists only after a successful detail response. Passes the request's
        // product, order and type data to the re-apply screen with request code 8888.
        databing.textAgain.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("orderStatus", info.last_status)
            bundle.putInt("pId", info.product_id)
            bundle.putInt("specId", specs_id)
            bundle.putInt("orderId", info.id)
            bundle.putInt("type", 1)
            bundle.putInt("after_type", info.after_type)
            bundle.putDouble("refundPrice",info.money.toDouble())
            onIntentForResult(OrderRefundApplyAct::class.java, bundle, 8888)
        }

        databing.textAddKuaidi.setOnClickListener(AddKuaidiClickListener(this));

        // Copies whatever textAddress currently shows, including the line break built in handler.
        databing.textAddressCopy.setOnClickListener {
            val content = databing.textAddress.text.toString()
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData = ClipData.newPlainText("text", content)
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
            showToastShort("收货地址已复制")
        }
    }

    /**
     * The detail reply arrives as message 1. The loading indicator started here is cleared when
     * handler runs.
     */
    private fun getInfo_2(){
        var json= JSONObject()
        json.put("token", Share.getToken(this))
        json.put("after_id", after_id)
        HttpUtil.getInstance().postJson(Config.AFTER_DETAIL_URL, json.toString(), 1, "", handler)
        showLoading("")
    }

    /**
     * Sends the tracking data chosen in the add-courier popup. The reply arrives as message 3.
     */
    fun postSend(){
        var json= JSONObject()
        json.put("token", Share.getToken(this))
        json.put("after_id", after_id)
        json.put("k_name", k_name)
        json.put("k_number", k_number)
        json.put("k_id", k_id)
        HttpUtil.getInstance().postJson(Config.AFTER_SEND_URL, json.toString(), 3, "", handler)
        showLoading("")
    }

    /**
     * Called from initData, and again from the courier picker while the list is not loaded. It
     * loads the courier list used by the add-courier picker and arrives as message 5.
     */
    private fun getBase(){
        // The token is the only parameter. The reply arrives as message 5.
        var json= JSONObject()
        json.put("token", Share.getToken(this))
        HttpUtil.getInstance().postJson(Config.KD_LIST_URL, json.toString(), 5, "", handler)
        showLoading("")
    }

    /**
     * Guards reads of the lateinit info1, which would otherwise throw before message 5 succeeds.
     */
    private fun isKdLoaded(): Boolean = ::info1.isInitialized

    /**
     * Sends the withdrawal reason and type. A code-200 reply arrives as message 2 and closes the
     * screen.
     */
    fun postCancel(){
        var json= JSONObject()
        json.put("token", Share.getToken(this))
        json.put("after_id", after_id)
        json.put("type", type)
        json.put("content", remark)
        HttpUtil.getInstance().postJson(Config.AFTER_CANCEL_URL, json.toString(), 2, "", handler)
        showLoading("")
    }
    /**
     * Each tick renders the current remaining time, then subtracts one second. Starting from 3,
     * the ticks show 3, 2 and 1. On the tick that finds 0, finish() is called.
     */
    override fun onLoading() {
        if (mCurrentTime == 0L) {
            finish()
        }
        val time2 = getTimeFormat(mCurrentTime!!)
        val content="商家同意退货退款，请于"+time2+"内寄回商品"
        val data = FindUtil.findSearch(Color.parseColor("#15D3CF"),content,time2)

        databing.textContent.text=data
        mCurrentTime = mCurrentTime!!.minus(1)
    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds, padding values below 10
     * with a zero. Days have no upper limit, so 864000 seconds gives 10天00时00分00秒.
     */
    fun getTimeFormat(time:Long):String{
        val day =   time / (24 * 3600)
        val hour =   time % (24 * 3600) / 3600
        val minutes =  time % 3600 / 60
        val seconds =   time % 3600 % 60
        val s = (if (day < 10) "0${day}" else day).toString() + "天" +
                (if (hour < 10) "0${hour}" else hour) +
                "时" + (if (minutes < 10) "0${minutes}" else minutes) +
                "分" + (if (seconds < 10) "0${seconds}" else "${seconds}") + "秒"
        return s
    }

    fun imageBrower(position: Int, urls2: ArrayList<String>) {
        // 图片预览
        val builder = BGAPhotoPreviewActivity.IntentBuilder(this)
            .saveImgDir(null)
        // One URL opens the single-photo preview, and several open the gallery at position. An
        // empty list builds the intent with no photos.
        if (urls2.size == 1) {
            // 预览单张图片
            builder.previewPhoto(urls2[0])
        } else if (urls2.size > 1) {
            // 预览多张图片
            builder.previewPhotos(urls2).currentPosition(position)
        }
        startActivity(builder.build())
    }

    /**
     * Stops the countdown and drops the thread, so no more ticks reach this activity's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        timingThread?.stopThread();
        timingThread=null
    }
}
