/*
 * Shows one order's details and the actions its current status allows. Requests go out through
 * HttpUtil tagged with a what code: 1 for the order detail, 2 for a status change and 99 for the
 * latest tracking line. Their replies come back to handler, which parses the JSON and redraws the
 * screen. Each detail reply first hides every optional row and button, then shows the ones its
 * status needs and rebuilds the product rows. onResume refetches the detail, and for unpaid orders
 * a TimingThread drives a payment countdown through onLoading.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.Toast

import com.valtavia.library.utils.thread.TimingThread
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiOrderDetailBinding
import com.valtavia.wxl.petsuser.info.OrderCommentItem
import com.valtavia.wxl.petsuser.info.OrderDetailInfo
import com.valtavia.wxl.petsuser.info.OrderPrepayResp
import com.valtavia.wxl.petsuser.ui.car.activity.OrderPayAct
import com.valtavia.wxl.petsuser.utils.FindUtil
import com.valtavia.wxl.petsuser.utils.dialog.TipsDanDialog
import com.valtavia.wxl.petsuser.utils.dialog.TipsDeleteDialog
import com.valtavia.wxl.petsuser.utils.dialog.TipsShopDialog
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil

import org.json.JSONObject

/**
 * Implements the TimingThread listener so onLoading receives countdown ticks. Most click listeners
 * read info, which is set only by a successful code-1 reply.
 */
class OrderDetailActivity : ProActivity(),TimingThread.ITimingThreadListener {
    /**
     * Created on the first unpaid-order reply and reused afterwards; stopped in onResume, in
     * onPause and when cancelling.
     */
    private var timingThread:TimingThread? = null
    lateinit var databing:UiOrderDetailBinding
    /**
     * Read from the order_id intent extra, and 0 when the extra is absent. Sent with every detail
     * and status request.
     */
    var order_id =0
    lateinit var info:OrderDetailInfo
    /**
     * Status that postSetStatus asks for: 4 confirms receipt, 8 cancels, 10 deletes. The code-2
     * reply branch uses it to choose between refetching and closing.
     */
    var order_status =0
    /**
     * Copied from each detail reply; a value of 1 makes the confirm-receipt button show a notice
     * instead of confirming.
     */
    var after_status = 0
    /**
     * These three courier fields are filled only for status 3. They feed the tracking request and
     * WuliuActivity, and otherwise keep their last or initial empty values.
     */
    var k_number = ""
    var k_com = ""
    var k_name  = ""
    /**
     * Dispatches on msg.what, with msg.obj taken as the reply JSON string. A code-1 reply whose
     * code is not 200 closes the screen, while a failed code-2 reply changes nothing.
     */
    override fun handler(msg: Message) {
        hideLoading()//收到响应后关闭加载
        var m = msg.obj as String
        if (msg.what == 1) {
            val json= JSONObject(m)
            val cd = json.optInt("code")
            // The refresh indicators are stopped whatever the code, so a failed load does not
            // leave the pull gesture spinning.
            databing.refreshLayout.finishRefresh()
            databing.refreshLayout.finishLoadMore()
            databing.refreshLayout.resetNoMoreData()
            if (cd == 200){
                val data = json.optJSONObject("data")
                var orderJson = data.optString("order_info")
                // An empty-string after_info is rewritten to JSON null before Gson maps the text
                // into OrderDetailInfo, so the field is read as absent rather than as a string.
                orderJson = orderJson.replace("\"after_info\":\"\"","\"after_info\":null")
                info =gson!!.fromJson(orderJson, OrderDetailInfo::class.java)
                databing.textAddress.text = info.address.ad + info.address.address
                databing.textUserName.text = info.address.username + "  "+info.address.mobile
                databing.textShopName.text = info.shop_name
                databing.textGoodsPrice.text = "￥"+info.p_money
                databing.textYun.text = "￥"+ info.yun
                if (info.remark == ""){
                    databing.editRemark.setText("暂无备注")
                }else{
                    databing.editRemark.setText(info.remark)
                }
                databing.textTotal.text = "￥"+info.total
                databing.textOrderNumber.text = info.order_number
                databing.textCreateTime.text = info.create_time
                // Every optional row and button is hidden first, so a status change between loads
                // cannot leave the previous status's controls visible. The when block below shows
                // again only what the new status needs.
                databing.relativePayTime.visibility = View.GONE
                databing.relativePayType.visibility = View.GONE
                databing.relativeCloseTime.visibility = View.GONE
                databing.relativeSendTime.visibility = View.GONE
                databing.relativeSuccessTime.visibility = View.GONE
                databing.textCancelOrder.visibility = View.GONE
                databing.textDeleteOrder.visibility = View.GONE
                databing.textSeeComment.visibility = View.GONE
                databing.textSeeWuliu.visibility = View.GONE
                databing.textOrderPay.visibility = View.GONE
                databing.textOrderSure.visibility = View.GONE
                databing.textOrderComment.visibility = View.GONE
                databing.imageRight.visibility = View.GONE
                // Status values, from their labels: 1 awaiting payment, 2 awaiting shipment, 3
                // awaiting receipt, 4 awaiting review, 5 completed, 8 closed. Any other value
                // leaves only the common fields shown.
                when(info.status){
                    1->{//待付款
                        databing.textCancelOrder.visibility = View.VISIBLE
                        databing.textOrderPay.visibility = View.VISIBLE
                        // djs is the remaining payment time, treated as seconds by getTimeFormat
                        // and counted down by onLoading.
                        mCurrentTime = info.djs
                        databing.textStatus.setTextColor(Color.parseColor("#15D3CF"))
                        databing.textStatus.text = "待付款"
                        databing.textContent.text = FindUtil.findSearch(Color.parseColor("#15D3CF"),"请在"+getTimeFormat(mCurrentTime!!)+"内付款。超时未付款，该订单将自动取消",getTimeFormat(mCurrentTime!!))
                        // The thread is built only once, but startThread runs on every status-1
                        // reload after onResume has stopped it.
                        if (timingThread == null){
                            timingThread = TimingThread()
                            timingThread!!.setThreadDelayMillis(1000)
                            timingThread!!.setLoadListener(this)
                        }
                        timingThread!!.startThread()
                    }
                    2->{
                        databing.textStatus.setTextColor(Color.parseColor("#15D3CF"))
                        databing.textStatus.text = "待发货"
                        databing.textContent.text = "商家正在准备中，请耐心等待"
                        databing.relativePayTime.visibility = View.VISIBLE
                        databing.relativePayType.visibility = View.VISIBLE
                        databing.textPayTime.text = info.pay_time
                        databing.textPayType.text = info.pay_type
                    }
                    3->{
                        k_number = info.k_number
                        k_com = info.k_com
                        k_name = info.k_name
                        databing.textStatus.setTextColor(Color.parseColor("#15D3CF"))
                        databing.textStatus.text = "待收货"
                        // For this status the content text is filled by the code-99 reply, which
                        // carries the latest tracking line.
                        getWuliu()
                        databing.relativePayTime.visibility = View.VISIBLE
                        databing.relativePayType.visibility = View.VISIBLE
                        databing.relativeSendTime.visibility = View.VISIBLE
                        databing.textSeeWuliu.visibility = View.VISIBLE
                        databing.textOrderSure.visibility = View.VISIBLE
                        databing.imageRight.visibility = View.VISIBLE
                        databing.textPayTime.text = info.pay_time
                        databing.textPayType.text = info.pay_type
                        databing.textSendTime.text = info.fh_time
                    }
                    4->{
                        databing.textStatus.setTextColor(Color.parseColor("#15D3CF"))
                        databing.textStatus.text = "待评价"
                        databing.textContent.text = "买家确认收货，订单交易成功！"
                        databing.relativePayTime.visibility = View.VISIBLE
                        databing.relativePayType.visibility = View.VISIBLE
                        databing.relativeSendTime.visibility = View.VISIBLE
                        databing.relativeSuccessTime.visibility = View.VISIBLE
                        databing.textOrderComment.visibility = View.VISIBLE
                        databing.textPayTime.text = info.pay_time
                        databing.textPayType.text = info.pay_type
                        databing.textSendTime.text = info.fh_time
                        databing.textFinishTime.text = info.finish_time
                    }
                    5->{
                        databing.textStatus.setTextColor(Color.parseColor("#15D3CF"))
                        databing.textStatus.text = "交易成功"
                        databing.textContent.text = "本次购物已完成，祝您生活愉快！"
                        databing.relativePayTime.visibility = View.VISIBLE
                        databing.relativePayType.visibility = View.VISIBLE
                        databing.relativeSendTime.visibility = View.VISIBLE
                        databing.relativeSuccessTime.visibility = View.VISIBLE
                        databing.textPayTime.text = info.pay_time
                        databing.textPayType.text = info.pay_type
                        databing.textSendTime.text = info.fh_time
                        databing.textFinishTime.text = info.finish_time
                        databing.textDeleteOrder.visibility = View.VISIBLE
                        databing.textSeeComment.visibility = View.VISIBLE
                    }
                    8->{
                        databing.textDeleteOrder.visibility = View.VISIBLE
                        databing.textStatus.setTextColor(Color.parseColor("#000000"))
                        databing.textStatus.text = "交易关闭"
                        databing.textContent.text = "关闭原因："+info.change_remark
                        databing.relativeCloseTime.visibility = View.VISIBLE
                        databing.textCloseTime.text = info.close_time
                    }
                }
                // Kept in a field because the confirm-receipt listener reads it later.
                after_status = info.after_status
                // The product rows are cleared and rebuilt on each reload, so a refresh does not
                // duplicate them.
                databing.hotSearch.removeAllViews()
                for (dto in info.products){
                    val childView: View = View.inflate(this, R.layout.item_child_order1, null)
                    ImageUtil.getInstance()
                        .loadRoundCircleImage(this,childView.findViewById(R.id.image_icon),dto.img)
                    val textTitle = childView.findViewById<MediumTextView>(R.id.text_goods_name)
                    textTitle.text = dto.title
                    val textNum = childView.findViewById<MediumTextView>(R.id.text_num)
                    textNum.text = "x"+dto.num
                    val textSpec = childView.findViewById<MediumTextView>(R.id.text_spec)
                    textSpec.text = "规格："+dto.specs
                    val textPrice = childView.findViewById<BoldTextView>(R.id.text_price)
                    textPrice.text = dto.money
                    // The refund badge appears for statuses 2, 3 and 9. It is black 申请退款 (apply
                    // for refund) when the product's after_status is 0, and green 退款中 (refunding)
                    // otherwise.
                    if (info.status == 2 || info.status ==3 || info.status ==9){
                        val textAfter = childView.findViewById<MediumTextView>(R.id.text_after)
                        textAfter.visibility = View.VISIBLE
                        if (dto.after_status == 0){
                            textAfter.setBackgroundResource(R.drawable.btn_black_line6)
                            textAfter.setTextColor(Color.parseColor("#000000"))
                            textAfter.text = "申请退款"
                        }else{
                            textAfter.setBackgroundResource(R.drawable.btn_green_line6)
                            textAfter.setTextColor(Color.parseColor("#15D3CF"))
                            textAfter.text = "退款中"
                        }
                    }else{
                        val textAfter = childView.findViewById<MediumTextView>(R.id.text_after)
                        textAfter.visibility = View.GONE
                    }
                    childView.setOnClickListener {
                        // Tapping a row opens the refund form only for statuses 2 and 3, and only
                        // when that product has no refund under way. For status 9 the badge shows,
                        // but the tap does nothing.
                        if ((info.status == 2 || info.status == 3) && dto.after_status == 0){
                            var money = 0.0
                            // Before shipment the product's shipping share is refunded too. For
                            // example, money "25.50" with yun 6.0 gives 31.5 for status 2, but
                            // 25.5 for status 3.
                            if (info.status == 2){
                                money = dto.money.toDouble() + dto.yun
                            }else{
                                money = dto.money.toDouble()
                            }
                            val bundle = Bundle()
                            bundle.putInt("orderStatus",info.status)
                            bundle.putInt("pId",dto.product_id)
                            bundle.putInt("specId",dto.specs_id)
                            bundle.putInt("orderId",order_id)
                            bundle.putInt("type",0)
                            bundle.putDouble("refundPrice",money)
                            // The review screen uses the same request code 8888. Either way,
                            // onResume refetches the detail when this screen returns.
                            onIntentForResult(OrderRefundApplyAct::class.java,bundle,8888)
                        }
                    }
                    databing.hotSearch.addView(childView)
                }
            }else{
                finish()
            }
        }
        // Replies to postSetStatus.
        if (msg.what == 2){
            val json= JSONObject(m)
            val cd = json.optInt("code")
            if (cd == 200){
                // Cancel (8) and confirm receipt (4) refetch the detail so the new status is
                // drawn; delete (10) closes the screen.
                if (order_status == 8 ||order_status == 4){//取消订单或确认收货后刷新
                    getInfo_2()
                }else if (order_status == 10){
                    finish()
                }
            }
        }
        // Shows the first entry of the data.data array as the tracking line. An empty array or a
        // non-200 code shows a notice asking to check the number and courier.
        if (msg.what == 99){//查询物流
            val jsonObject = JSONObject(m)
            val code = jsonObject.optInt("code")
            if (code == 200){
                val data = jsonObject.optJSONObject("data")
                val array = data.optJSONArray("data")
                if (array.length() >0){
                    val obj  = array.optJSONObject(0)
                    databing.textContent.text  =obj.optString("context")

                }else{
                    databing.textContent.text  ="暂无物流信息，请核对单号、快递公司是否正确，或前往快递官网查询。"
                }
            }else{
                databing.textContent.text  ="暂无物流信息，请核对单号、快递公司是否正确，或前往快递官网查询。"
            }
        }
    }

    /**
     * The binding must exist before the init methods run, because initListener attaches to its
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiOrderDetailBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initView() {

    }

    private fun initData() {
        titleBar!!.setTitle("订单详情")
        setTranslucentForImageView(titleBar!!)
        order_id = intent.getIntExtra("order_id",0)
    }

    /**
     * Stops any running countdown before refetching. The status-1 branch of the reply restarts it
     * from a fresh djs, so the deadline is taken from the server each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        if (timingThread !=null){
            timingThread!!.stopThread()
        }
        getInfo_2()
    }

    /**
     * Stops the countdown ticks while the screen is not in front.
     */
    override fun onPause() {
        super.onPause()
        timingThread?.stopThread()
    }


    private fun initListener() {
        databing.imageFuzhi.setOnClickListener {
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cmb.primaryClip =  ClipData.newPlainText("text",info.order_number) //设置内容到剪贴板
            Toast.makeText(this,"订单号已复制",Toast.LENGTH_SHORT).show()
        }
        databing.linearWuliu.setOnClickListener {
            // The address/tracking row opens tracking only while the order awaits receipt, the one
            // status that fills the courier fields.
            if (info.status == 3){
                val intent = Intent(this,WuliuActivity::class.java)
                intent.putExtra("k_number",k_number)
                intent.putExtra("k_com",k_com)
                intent.putExtra("k_name",k_name)
                intent.putExtra("mobile",info.address.mobile)
                startActivity(intent)
            }
        }
        databing.textSeeWuliu.setOnClickListener {
            val intent = Intent(this,WuliuActivity::class.java)
            intent.putExtra("k_number",k_number)
            intent.putExtra("k_com",k_com)
            intent.putExtra("k_name",k_name)
            intent.putExtra("mobile",info.address.mobile)
            startActivity(intent)
        }
        databing.textOrderComment.setOnClickListener {
            val pList = ArrayList<OrderCommentItem>()
            for (itemDto in info.products) {
                val item = OrderCommentItem()
                item.orderId = info.id //订单ID
                item.returnId = itemDto.product_id //商品ID
                item.pId = itemDto.product_id //商品ID
                item.pTitle = itemDto.title //商品title
                item.pImgUrl = itemDto.img //商品图片
                item.spec = itemDto.specs //商品规格
                item.pPrice = itemDto.product_price.toDouble() //商品价格
                item.pCount = itemDto.num //商品数量
                pList.add(item)
            }
            val  bundle = Bundle()
            bundle.putInt("orderId",info.id)
            bundle.putSerializable("pList",pList)
            onIntentForResult(OrderCommentAct::class.java,bundle,8888)
        }
         databing.textOrderSure.setOnClickListener {
             // An after_status of 1 shows a notice dialog whose click handler does nothing.
             // Otherwise a confirmation dialog sends status 4.
             if (after_status == 1){
                 val dialog = TipsDanDialog(this,object : TipsDanDialog.OnClick{
                     override fun click(view: View?) {

                     }
                 })
                 dialog.show()
                 dialog.setTips("当前订单有商品正在申请退款，无法确认收货。")
                 dialog.setCancelText("我知道了")
                 dialog.setTipsTitle("温馨提示")

             }else{
                 val dialog = TipsDeleteDialog(this,object : TipsDeleteDialog.OnClick{
                     override fun click(view: View) {
                         // Only the confirm button sends the request; clicks on other views send
                         // nothing.
                         if (view!!.id == R.id.tvConfirm){
                             order_status = 4 //待评价
                             postSetStatus()
                         }
                     }
                 })
                 dialog.show()
                 dialog.setTipsTitle("温馨提示")
                 dialog.setCancelText("取消")
                 dialog.setConfirmText("确定提交")
                 dialog.setTips("请确认您已收到商品。确认收货后不可发起退款申请")
             }
         }
        //取消订单
        databing.textCancelOrder.setOnClickListener {
            val dialog = TipsShopDialog(this,object : TipsShopDialog.OnClick{
                override fun click(view: View) {
                    if (view!!.id == R.id.tvConfirm){
                        // The countdown is stopped before cancelling. This button is visible only
                        // for status 1, whose reply creates the thread.
                        timingThread!!.stopThread()
                        order_status =8
                        postSetStatus()
                    }
                }
            })
            dialog.show()
            dialog.setTips("是否取消该订单！")
            dialog.setCancelText("确定")
            dialog.setCancelText("取消")
        }
        //付款
        databing.textOrderPay.setOnClickListener {
            // Builds a prepay request from the remaining time, the total and p_order_numer, then
            // opens the payment screen. Coming back triggers onResume, which reloads the status.
            val resp = OrderPrepayResp()
            resp.djs = info.djs
            resp.pay_price = info.total.toDouble()
            resp.type = 2
            resp.order_number = info.p_order_numer
            val bundle = Bundle()
            bundle.putSerializable("prepayOrder",resp)
            onIntent(OrderPayAct::class.java,bundle)
        }
        //删除订单
        databing.textDeleteOrder.setOnClickListener {
            val dialog = TipsShopDialog(this,object : TipsShopDialog.OnClick{
                override fun click(view: View) {
                    if (view!!.id == R.id.tvConfirm){
                        // Status 10 is the delete request, and its successful reply closes this
                        // screen.
                        order_status =10
                        postSetStatus()
                    }
                }
            })
            dialog.show()
            dialog.setTips("是否删除该订单！")
            dialog.setCancelText("确定")
            dialog.setCancelText("取消")
        }
        //查看我的评价
        databing.textSeeComment.setOnClickListener {
            val bundle = Bundle()
            // Uses the order_id from the intent, not info.id.
            bundle.putInt("orderId",order_id)
            onIntent(OrderCommentListAct::class.java,bundle)
        }
    }
    /**
     * 设置订单状态
     */
    fun postSetStatus(){
        // Sends order_status for this order, and the reply reaches handler tagged 2. Callers set
        // order_status first.
        val params = JSONObject()
        params.put("token", Share.getToken(this))
        params.put("status",order_status)
        params.put("order_id",order_id)
        HttpUtil.getInstance().postJson(Config.ORDER_STATUS_URL, params.toString(), 2, "", handler)
        showLoading("")
    }
    private fun getInfo_2(){
        // Fetches the order detail with type 2 and fast_load 1. The reply is tagged 1 and redraws
        // the whole screen.
        val params = JSONObject()
        params.put("token", Share.getToken(this))
        params.put("order_id",order_id)
        params.put("type",2)
        params.put("fast_load",1)
        HttpUtil.getInstance().postJson(Config.ORDER_DETAIL_URL, params.toString(), 1, "", handler)
        showLoading("")
    }
    private fun getWuliu(){
        // Needs k_number and k_com set and info loaded, so it is called only from the status-3
        // branch. The reply is tagged 99.
        val params = JSONObject()
        params.put("token", Share.getToken(this))
        params.put("k_number",k_number)
        params.put("k_com",k_com)
        params.put("mobile",info.address.mobile)
        HttpUtil.getInstance().postJson(Config.WULIU_SEARCH_URL, params.toString(), 99, "", handler)
        showLoading("")
    }
    /**
     * Seconds left to pay, set from info.djs on each status-1 load.
     */
    private var mCurrentTime:Long ?=0
    /**
     * Runs once per timer tick: it redraws the countdown text, then decrements. With 2 left, the
     * first tick shows 00时00分02秒, the second shows 00时00分01秒, and the third finds 0 and calls
     * finish.
     */
    override fun onLoading() {
        if (mCurrentTime ==0L){
            finish()
        }
        databing.textContent.text = FindUtil.findSearch(Color.parseColor("#15D3CF"),"请在"+getTimeFormat(mCurrentTime!!)+"内付款。超时未付款，该订单将自动取消",getTimeFormat(mCurrentTime!!))
        mCurrentTime = mCurrentTime!! - 1
    }
    /**
     * Splits seconds into hours, minutes and seconds. For example, 3725 gives 1 hour, 125 % 60 = 5
     * seconds and 125 / 60 = 2 minutes, formatted as 01时02分05秒.
     */
    fun getTimeFormat(time: Long): String {
        val hour = time / 3600
        val minute = time % 3600 / 60
        val second = time % 3600 % 60
        var result = ""
        // Each part below 10 is zero-padded to two digits. Hours are not capped, so 360000 seconds
        // gives 100时00分00秒.
        result += ((if (hour < 10) "0$hour" else hour).toString() + "时")
        result += ((if (minute < 10) "0$minute" else minute).toString() + "分")
        result += (if (second < 10) "0${second}秒" else "${second}秒")
        return result
    }
}
