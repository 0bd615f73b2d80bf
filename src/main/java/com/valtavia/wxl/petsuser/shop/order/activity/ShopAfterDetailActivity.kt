/*
 * Shows the details of one after-sales refund request, identified by the after_id intent extra,
 * and lets the merchant act on it. Every server call goes through HttpUtil with a message code,
 * and handler receives the reply: code 1 renders the detail, code 4 (sent by postShou and
 * postSetAfter) triggers a fresh detail load, and code 2 shows a toast and closes the screen.
 * Rendering first hides every status-specific view, then shows only the ones that match
 * info.status and info.after_type. For an agreed return, a TimingThread calls onLoading once per
 * second to redraw a countdown from mCurrentTime. The agree-to-return dialog collects an
 * address_id through AddressListAct before postSetAfter may be sent.
 */
package com.valtavia.wxl.petsuser.shop.order.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity
import com.valtavia.library.utils.thread.TimingThread
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiShopAfterDetailBinding
import com.valtavia.wxl.petsuser.info.AddressResp
import com.valtavia.wxl.petsuser.info.AfterInfo
import com.valtavia.wxl.petsuser.ui.user.activity.AddressListAct
import com.valtavia.wxl.petsuser.ui.user.activity.PlatFormDetailActivity
import com.valtavia.wxl.petsuser.ui.user.activity.WuliuActivity
import com.valtavia.wxl.petsuser.utils.FindUtil
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil
import org.json.JSONObject

/**
 * Implements ITimingThreadListener so the countdown thread can call onLoading on this screen.
 */
class ShopAfterDetailActivity : ProActivity(), TimingThread.ITimingThreadListener {
    lateinit var databing: UiShopAfterDetailBinding
    /**
     * Set from the intent in initData before any request is sent, and 0 when the extra is absent;
     * it goes into every request and is passed to PlatFormDetailActivity.
     */
    var after_id = 0

    var dialog_tips: Dialog? = null

    /**
     * Stays 0 until an address comes back from AddressListAct, and the dialog's submit button
     * refuses to send while it is 0.
     */
    var address_id = 0
    /**
     * Sent as after_status by postSetAfter; both confirm buttons set it to 2 before sending.
     */
    var after_status = 0
    /**
     * Starts empty and is sent as-is in the refuse field by postSetAfter.
     */
    var refuse = ""
    /**
     * Copied from info.money on every successful detail load, so postSetAfter sends the amount
     * last shown.
     */
    var after_money = ""
    /**
     * Points at the label inside the agree dialog so onActivityResult can show the picked address;
     * it is null until dialogAgreen has run.
     */
    var textChooseAddress: TextView? = null

    /**
     * Assigned only after a successful code-1 reply, so click handlers that read it, such as
     * logistics and thumbnails, rely on a load having finished.
     */
    lateinit var info: AfterInfo

    /**
     * Called with each HttpUtil reply. hideLoading runs first because every request method shows
     * the loading view right after posting. msg.what is the code given to postJson, and msg.obj is
     * cast to the raw response string.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val str = msg.obj as String
        when (msg.what) {
            1 -> {
                val `object` = JSONObject(str)
                if (`object`.optInt("code") == 200) {
                    val data = `object`.optString("data")
                    // An address sent as an empty JSON array is rewritten to null first, because
                    // Gson cannot map an array onto the address object and would throw.
                    info = gson!!.fromJson(
                        data.replace("\"address\":[]", "\"address\":null"),
                        AfterInfo::class.java
                    )
                    // Every refresh (resume, or after an action) re-renders the same views, so
                    // these buttons and rows are hidden here and only the ones for the current
                    // status are shown again below.
                    databing.textSureKuan.visibility = View.GONE
                    databing.textRefundPrice.visibility = View.GONE
                    databing.textSureHuo.visibility = View.GONE

                    databing.linearRefuse.visibility = View.GONE
                    databing.linearAgree.visibility = View.GONE
                    databing.linearAddress.visibility = View.GONE
                    databing.textWuliu.visibility = View.GONE
                    databing.textSureShou.visibility = View.GONE

                    databing.linearKuaiName.visibility = View.GONE
                    databing.linearKuaiNum.visibility = View.GONE
                    databing.linearSend.visibility = View.GONE

                    databing.textPingtaiCenter.visibility = View.GONE
                    databing.textPingtaiResult.visibility = View.GONE

                    // Stops a countdown left from an earlier load, so it cannot keep overwriting
                    // textContent after the status has changed.
                    timingThread?.stopThread()

                    // An is_pass of 1 reveals the button that opens the platform ruling.
                    if(info.is_pass==1){
                        databing.textPingtaiResult.visibility = View.VISIBLE
                    }

                    databing.textTuiBian.text = info.order_number
                    databing.textCreateTime.text = info.create_time
                    // An after_type of 1 is return-and-refund, and any other value is shown as
                    // refund only.
                    when (info.after_type) {
                        1 -> databing.textAfterType.text = "退货退款"
                        else -> databing.textAfterType.text = "仅退款"
                    }
                    ImageUtil.getInstance()
                        .loadRoundCircleImage(this, databing.imageIcon,info.products.img)
                    databing.textGoodsName.text = info.products.title
                    databing.textSpec.text = "规格：${info.products.specs}"
                    databing.textPrice.text =info.products.product_price
                    databing.textReason.text = info.title
                    // The amount is shown with a ￥ prefix in front of info.money as received.
                    databing.textAfterPrice.text = '￥'.toString() + info.money
                    databing.textRemark.text = info.content
                    // Status 1 is pending. The price button always appears, together with the
                    // confirm-return button for after_type 1 or the confirm-refund button
                    // otherwise.
                    if(info.status == 1){
                        databing.textStatus.text = "待处理"
                        databing.textStatus.setTextColor(Color.parseColor("#15D3CF"))
                        databing.textRefundPrice.visibility = View.VISIBLE
                        if (info.after_type == 1) {
                            databing.textSureHuo.visibility = View.VISIBLE
                            databing.textContent.text = "用户已提交退货退款申请，等待商家处理"
                        } else {
                            databing.textSureKuan.visibility = View.VISIBLE
                            databing.textContent.text = "用户已提交退款申请，等待商家处理"
                        }
                    }else if(info.status == 2){

                        // Status 2 with after_type 1 starts a countdown of refund_time seconds for
                        // the buyer to send the goods back. With any other type, status 2 is shown
                        // as refunded.
                        if(info.after_type==1){
                            databing.textStatus.text = "同意退货退款"
                            databing.textStatus.setTextColor(Color.parseColor("#15D3CF"))
                            // Taken as seconds, because getTimeFormat splits it as a seconds count
                            // and onLoading takes one off per 1000 ms tick.
                            mCurrentTime=info.other.refund_time.toLong()
                            val time = getTimeFormat(mCurrentTime!!)
                            val content = "商家同意退货退款，买家将于${time}内寄回商品"
                            databing.textContent.text = FindUtil.findSearch(Color.parseColor("#15D3CF"),content,time)
                            // A running thread is stopped before startThread, and a new one is
                            // built only when none exists. Repeated loads therefore reuse the same
                            // instance, with its 1000 ms delay and this activity as its listener.
                            if(timingThread!=null){
                                timingThread!!.stopThread()
                            }
                            if(timingThread==null){
                                timingThread = TimingThread()
                                timingThread!!.setThreadDelayMillis(1000)//循环间隔毫秒

                                timingThread!!.setLoadListener(this)//通过接口返回数据
                            }
                            timingThread!!.startThread()
                            databing.textAgreeTime.text = info.agr_time
                            databing.linearAgree.visibility = View.VISIBLE
                            if (info.after_type == 1) {
                                databing.linearAddress.visibility = View.VISIBLE
                                // Formatted as username, two spaces and mobile, then a newline,
                                // then ad directly followed by address.
                                databing.textAddress.text =
                                    info.address.username + "  " + info.address.mobile + '\n' + info.address.ad + info.address.address
                            }
                        }else{
                            databing.textStatus.text = "退款成功"
                            databing.textAgreeTime.text = info.agr_time
                            databing.linearAgree.visibility = View.VISIBLE
                            databing.textStatus.setTextColor(Color.parseColor("#15D3CF"))
                            databing.textContent.text = "退款成功，订单金额退回至买家账户"
                        }
                    }else if(info.status == 5){
                        // Status 5 means the goods have been sent back. It shows the courier name,
                        // tracking number and send time, along with the logistics button and the
                        // confirm-receipt button.
                        databing.textStatus.text = "同意退货退款"
                        databing.textStatus.setTextColor(Color.parseColor("#15D3CF"))
                        databing.textContent.text = "商品已寄出，请注意查收！"
                        databing.textAgreeTime.text = info.agr_time
                        databing.linearAgree.visibility = View.VISIBLE
                        databing.textSendTime.text = info.user_time
                        databing.linearKuaiName.visibility = View.VISIBLE
                        databing.linearKuaiNum.visibility = View.VISIBLE
                        databing.linearSend.visibility = View.VISIBLE
                        databing.textWuliu.visibility = View.VISIBLE
                        databing.textSureShou.visibility = View.VISIBLE
                        databing.textKuaiName.text = info.k_name
                        databing.textKuaiNum.text = info.k_number
                        if (info.after_type == 1) {
                            databing.linearAddress.visibility = View.VISIBLE
                            // Unlike status 2, status 5 and statuses 6/7 check the address for
                            // null before formatting it, leaving the previous text in place when
                            // it is absent.
                            if (info.address != null) {
                                databing.textAddress.text =
                                    info.address.username + "  " + info.address.mobile + '\n' + info.address.ad + info.address.address
                            }
                        }

                    }else if(info.status == 3){
                        // Status 3 is a plain refusal showing its time and reason. Status 8 below
                        // shows the same fields plus the platform intervention button.
                        databing.textStatus.text = "拒绝退款"
                        databing.linearRefuse.visibility = View.VISIBLE
                        databing.textRefuseTime.text = info.agr_time
                        databing.textStatus.setTextColor(Color.parseColor("#000000"))
                        databing.textContent.text = "商家已拒绝退款申请"
                        databing.linearRefuseContent.visibility = View.VISIBLE
                        databing.textRefuseContent.text = info.refuse
                    }else if(info.status==8){
                        databing.textStatus.text = "拒绝退款"
                        databing.textStatus.setTextColor(Color.parseColor("#000000"))
                        databing.textContent.text = "商家已拒绝退款申请"

                        databing.textPingtaiCenter.visibility = View.VISIBLE

                        databing.linearRefuse.visibility = View.VISIBLE
                        databing.linearRefuseContent.visibility = View.VISIBLE
                        databing.textRefuseTime.text = info.agr_time
                        databing.textRefuseContent.text = info.refuse
                    }else if(info.status==6||info.status==7){
                        // Statuses 6 and 7 share the agree time and, for after_type 1, the
                        // courier, send, success and address rows. Only the status text differs: 6
                        // is awaiting payout and 7 is refunded.
                        databing.textAgreeTime.text = info.agr_time
                        databing.linearAgree.visibility = View.VISIBLE

                        if (info.after_type == 1) {
                            databing.linearKuaiName.visibility = View.VISIBLE
                            databing.linearKuaiNum.visibility = View.VISIBLE
                            databing.linearSend.visibility = View.VISIBLE
                            databing.linearSuccess.visibility = View.VISIBLE

                            databing.textKuaiName.text = info.k_name
                            databing.textKuaiNum.text = info.k_number
                            databing.textSendTime.text = info.user_time
                            databing.textSuccessTime.text = info.success_time

                            databing.linearAddress.visibility = View.VISIBLE
                            if (info.address != null) {
                                databing.textAddress.text =
                                    info.address.username + "  " + info.address.mobile + '\n' + info.address.ad + info.address.address
                            }
                        }
                        databing.textStatus.setTextColor(Color.parseColor("#15D3CF"))
                        if(info.status==6){
                            databing.textStatus.text = "待打款"
                            databing.textContent.text = "已收货，待打款"
                        }else{
                            databing.textStatus.text = "退款成功"
                            databing.textContent.text = "退款成功，订单金额退回至买家账户"
                        }

                    }



                    // Kept for postSetAfter, which sends it as after_money.
                    after_money = info.money

                    // The thumbnail container is emptied first so that repeated loads do not
                    // append duplicates.
                    databing.hotSearch.removeAllViews()
                    val len = info.img_url.size
                    for (index in 0 until len) {
                        val view = LayoutInflater.from(this)
                            .inflate(R.layout.item_after_img, null)
                        val imageIcon: ImageView = view.findViewById(R.id.imageIcon)

                        ImageUtil.getInstance().loadRoundCircleImage(
                            this@ShopAfterDetailActivity,
                            imageIcon,
                            info.img_url.get(index).imgurl
                        )

                        // Each click rebuilds the images field from all URLs and opens the preview
                        // at this thumbnail's index. The index is captured per loop iteration, so
                        // the third thumbnail opens at position 2.
                        imageIcon.setOnClickListener(object : View.OnClickListener{
                            override fun onClick(v: View?) {

                                images = ArrayList()
                                val len: Int = info.img_url.size
                                for (j in 0 until len) {
                                    images.add(info.img_url.get(j).imgurl)
                                }
                                imageBrower(index, images)
                            }
                        })

                        databing.hotSearch.addView(view)
                    }
                } else {
                    // A non-200 detail reply hides the scrolling content and the bottom action
                    // bar.
                    databing.nestedScrollView.visibility = View.GONE
                    databing.linearBottom.visibility = View.GONE
                }
            }
            // Code 2 shows the withdrawn-request toast and closes the screen on success; any other
            // code is ignored.
            2 -> {
                val `object` = JSONObject(str)
                if (`object`.optInt("code") == 200) {
                    showToastShort("撤销退款申请成功")
                    finish()
                }
            }
            // Code 4 is the reply to postShou and postSetAfter. Success reloads the detail so the
            // screen reflects the new status, and failure does nothing.
            4 -> {
                val `object` = JSONObject(str)
                if (`object`.optInt("code") == 200) {
                    getInfo_2()
                }
            }
        }
    }


    /**
     * Null until a status-2 return-and-refund load creates it; onDestroy stops it and clears it.
     */
    private var timingThread: TimingThread? = null
    /**
     * Remaining countdown in seconds; onLoading reads it and decrements it by one on each tick.
     */
    private var mCurrentTime: Long? = 0L
    /**
     * The binding is inflated before setContentView, and initData reads after_id here, which
     * happens before onResume sends the first detail request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiShopAfterDetailBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()

        initData()
        initView()
        initListener()
    }

    private fun initData() {
        titleBar!!.title = "退款详情"
        setTranslucentForImageView(titleBar!!)

        after_id = intent.getIntExtra("after_id", 0)
    }

    private fun initView() {

    }

    /**
     * The detail reloads on every resume, including returns from AddressListAct, the logistics
     * screen and the platform screens.
     */
    override fun onResume() {
        super.onResume()
        getInfo_2()
    }

    /**
     * Stopping the thread keeps its ticks from calling onLoading after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timingThread?.stopThread()
        timingThread = null
    }

    /**
     * Filled by thumbnail clicks and handed to imageBrower.
     */
    var images = ArrayList<String>()



    private fun initListener() {
        // Confirm-refund posts immediately with after_status 2, without a dialog.
        databing.textSureKuan.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                after_status = 2
                postSetAfter()
            }
        })
        databing.textRefundPrice.setOnClickListener(ShopAfterDetailActivityInitListener2(this))
        // Confirm-return needs a return address, so it opens dialogAgreen instead of posting.
        databing.textSureHuo.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                after_status = 2
                dialogAgreen()
            }
        })
        databing.textWuliu.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@ShopAfterDetailActivity, WuliuActivity::class.java)
                intent.putExtra("k_number", info.k_number)
                intent.putExtra("k_com", info.k_com)
                intent.putExtra("k_name", info.k_name)
                // info.address may be null when the record carries no address.
                intent.putExtra("mobile", info.address?.mobile)
                startActivity(intent)
            }
        })
        databing.textSureShou.setOnClickListener(ShopAfterDetailActivityInitListener5(this))
        // Both platform buttons open the same screen with after_id and type 2.
        databing.textPingtaiCenter.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@ShopAfterDetailActivity, PlatFormDetailActivity::class.java)
                intent.putExtra("after_id", after_id)
                intent.putExtra("type",2)
                startActivity(intent)
            }
        })
        databing.textPingtaiResult.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@ShopAfterDetailActivity, PlatFormDetailActivity::class.java)
                intent.putExtra("after_id", after_id)
                intent.putExtra("type",2)
                startActivity(intent)
            }
        })
    }

    /**
     * The reply arrives in handler with code 1. The loading view is shown after posting and is
     * hidden by handler.
     */
    private fun getInfo_2(){
        val `object` = JSONObject()
        `object`.put("token", Share.getToken(this))
        `object`.put("after_id", after_id)
        HttpUtil.getInstance().postJson(Config.AFTER_DETAIL_URL,`object`.toString(),1,"",handler)
        showLoading("")
    }
    /**
     * The reply comes back as code 4, which reloads the detail on success.
     */
    internal fun postShou(){
        val `object` = JSONObject()
        `object`.put("token", Share.getToken(this))
        `object`.put("after_id", after_id)
        HttpUtil.getInstance().postJson(Config.AFTER_SHOU_URL,`object`.toString(),4,"",handler)
        showLoading("")
    }

    /**
     * Sends the current after_status, refuse, after_money and address_id fields, so callers must
     * set them first. The reply uses code 4.
     */
    internal fun postSetAfter(){
        val `object` = JSONObject()
        `object`.put("token", Share.getToken(this))
        `object`.put("after_id", after_id)
        `object`.put("after_status", after_status)
        `object`.put("refuse", refuse)
        `object`.put("after_money", after_money)
        `object`.put("address_id", address_id)
        HttpUtil.getInstance().postJson(Config.AFTER_STATUS_URL,`object`.toString(),4,"",handler)
        showLoading("")
    }

    private fun dialogAgreen(){
        val inflater = layoutInflater
        val layout: View = inflater.inflate(R.layout.dialog_agreen, null)
        dialog_tips = AlertDialog.Builder(this).create()

        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        // The content view is set after show(), because AlertDialog installs its own layout when
        // it is first shown and would replace a view set earlier.
        dialog_tips!!.setContentView(layout)
        dialog_tips!!.setCanceledOnTouchOutside(true)

        val display: Display = windowManager.defaultDisplay
        val params = dialog_tips!!.window!!.attributes
        // The width is four fifths of the display, dividing first in integers: a 1080-pixel
        // display gives 1080 / 5 * 4 = 864.
        params.width = display.width / 5 * 4
        dialog_tips!!.window!!.attributes = params
        val textCancel =
            dialog_tips!!.findViewById<MediumTextView>(R.id.text_cancel)
        textCancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dialog_tips!!.dismiss()
            }
        })
        val textSubmit =
            dialog_tips!!.findViewById<MediumTextView>(R.id.text_submit)
        textSubmit.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Submit is blocked until an address has been picked, since an address_id of 0
                // means none was chosen.
                if (address_id == 0) {
                    showToastShort("请选择收货地址")
                    return
                }

                // Posts using after_status 2, set by the confirm-return click, and the picked
                // address_id, then closes the dialog.
                postSetAfter()
                dialog_tips!!.dismiss()
            }
        })

        textChooseAddress = layout.findViewById(R.id.textChooseAddress)
        // Opens AddressListAct with the user's uid as shop_id and request code 9999, which
        // onActivityResult matches.
        textChooseAddress!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putInt("shop_id", Share.getUid(this@ShopAfterDetailActivity))
                onIntentForResult(AddressListAct::class.java, bundle, 9999)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 9999 with result code 8888 and non-null data carries a picked address, read
        // as the serializable extra "address".
        if (requestCode == 9999 && resultCode == 8888 && data != null) {
            val bundle = data.extras
            val resp = bundle!!.getSerializable("address") as AddressResp?
            address_id = resp!!.id

            // The dialog label shows ad directly followed by address.
            textChooseAddress!!.text = resp.ad + resp.address
        }
    }

    /**
     * Called by the timing thread on each tick. When the count has reached zero it stops the
     * thread and closes the screen. It then redraws the countdown sentence from the current value
     * and decrements that value by one second.
     */
    override fun onLoading() {
        if (mCurrentTime!! <= 0L) {
            timingThread?.stopThread()
            finish()
        }
        val time = getTimeFormat(mCurrentTime!!)
        val content = "商家同意退货退款，买家将于${time}内寄回商品"
        databing.textContent.text = FindUtil.findSearch(Color.parseColor("#15D3CF"),content,time)
        mCurrentTime = mCurrentTime!! - 1
    }
    /**
     * Splits a seconds count into days, hours, minutes and seconds, padding each part to two
     * digits when it is below 10. For example, 90061 gives 1, 1, 1 and 1, printed as
     * "01天01时01分01秒". A count of 100 days or more prints in full without padding.
     */
    public fun getTimeFormat(time: Long):String{
        //总秒数除以一天的秒数，得到天数
        val days = time / (24 * 3600)
        //不足一天的秒数除以3600，得到剩下的小时数
        val hours = time % (24 * 3600) / 3600
        //不足一小时的秒数除以60，得到分钟数
        val minutes = time % 3600 / 60
        //不足一分钟的部分就是秒数
        val seconds = time % 60
        return StringBuilder()
            .append((if (days < 10) "0$days" else days).toString() + "天")
            .append((if (hours < 10) "0$hours" else hours).toString() + "时")
            .append(
                if (minutes < 10) "0$minutes" else minutes
            ).append("分")
            .append(if (seconds < 10) "0${seconds}秒" else "${seconds}秒")
            .toString()
    }


    /**
     * A single URL opens a single-photo preview, and more than one opens the gallery at the given
     * position. An empty list builds the intent with neither.
     */
    fun imageBrower(position: Int, urls2: ArrayList<String>) {
        val builder = BGAPhotoPreviewActivity.IntentBuilder(this)
            .saveImgDir(null)
        if (urls2.size == 1) {
            builder.previewPhoto(urls2[0])
        } else if (urls2.size > 1) {
            builder.previewPhotos(urls2)
                .currentPosition(position)
        }
        startActivity(builder.build())
    }
}
