/*
 * Builds and drives the user-profile screen, which shows the user's name, avatar, collection
 * counts and order-status badges, with rows that open related activities. createView inflates the
 * binding, and onActivityCreated wires every click target and registers a broadcast receiver for
 * message events. On each resume a user-index request is posted, and handler fills the views, sets
 * is_approve and rebuilds the badges. Badge views are kept in static fields on Apps, and so is the
 * user JSON that the message badge reads. An about-us request follows the same HttpUtil-to-handler
 * path and opens a web view.
 */
package com.valtavia.wxl.petsuser.ui.user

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

import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.ShopMainActivity
import com.valtavia.wxl.petsuser.WebViewAct
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProV4Fragment
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.FragmentUserBinding
import com.valtavia.wxl.petsuser.info.UserIndex
import com.valtavia.wxl.petsuser.ui.user.activity.AddFeedbackActivity
import com.valtavia.wxl.petsuser.ui.user.activity.AddressListAct
import com.valtavia.wxl.petsuser.ui.user.activity.BalanceDetailActivity
import com.valtavia.wxl.petsuser.ui.user.activity.CollectionActivity
import com.valtavia.wxl.petsuser.ui.user.activity.EditActivity
import com.valtavia.wxl.petsuser.ui.user.activity.FootprintActivity
import com.valtavia.wxl.petsuser.ui.user.activity.HelpActivity
import com.valtavia.wxl.petsuser.ui.user.activity.MessageActivity
import com.valtavia.wxl.petsuser.ui.user.activity.MyCommentActivity
import com.valtavia.wxl.petsuser.ui.user.activity.NoticeListActivity
import com.valtavia.wxl.petsuser.ui.user.activity.OrderActivity
import com.valtavia.wxl.petsuser.ui.user.activity.ScopeActivity
import com.valtavia.wxl.petsuser.ui.user.activity.SettingActivity
import com.valtavia.wxl.petsuser.ui.user.activity.ShareActivity
import com.valtavia.wxl.petsuser.utils.dialog.TipsDeleteDialog
import com.wt.weiutils.utils.AppManager
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil
import com.wt.weiutils.utils.ValuesUtils

import org.json.JSONObject

import q.rorbin.badgeview.QBadgeView

/**
 * Network results come back through the handler given to HttpUtil, and handler(msg) below tells
 * them apart by msg.what: 66 for about-us and 1111 for the user index.
 */
class UserFragment:ProV4Fragment() {
    /**
     * Starts at 0 and changes only when a successful user-index response arrives or set_approve is
     * called; the scope click listener reads it.
     */
    private var is_approve = 0
    /**
     * Assigned in createView, so any access before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var databing:FragmentUserBinding
    /**
     * Kept so that onDestroy unregisters the same instance that registerWebSocketRecevier
     * registered.
     */
    private var mRecevier:WebSocketRecevier?=null
    /**
     * Built on the first showOrHidePoint call that finds user info, then reused for later count
     * updates.
     */
    private var mMsgPointView: QBadgeView? = null  //消息角标
    /**
     * Set only by a code-200 user-index response; reading it earlier throws.
     */
    lateinit var info:UserIndex


    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Marks the view as built, so that loadData is allowed to call isVisable.
        isPrepared =true
        databing = FragmentUserBinding.inflate(inflater)
        return databing!!.root
    }

    /**
     * Listeners are attached here because the binding exists only after createView has run.
     */
    override fun onActivityCreated( savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        databing.imageHead.setOnClickListener {
            onIntent(EditActivity::class.java)
        }
        databing.linearEdit.setOnClickListener {
            onIntent(EditActivity::class.java)
        }
        databing.linearFeedback.setOnClickListener {
            onIntent(AddFeedbackActivity::class.java)
        }
        databing.imageSetting.setOnClickListener {
            onIntent(SettingActivity::class.java)
        }
        // The all-orders row passes 0 and each status layout passes 1 to 5, in the same order as
        // the num1 to num5 badges in handler, as OrderActivity's "position" extra.
        databing.textOrderAll.setOnClickListener {
            intentOrder(0)
        }
        databing.dzfLayout.setOnClickListener {
            intentOrder(1)
        }
        databing.dfhLayout.setOnClickListener {
            intentOrder(2)
        }
        databing.dshLayout.setOnClickListener {
            intentOrder(3)
        }
        databing.dpjLayout.setOnClickListener {
            intentOrder(4)
        }
        databing.shLayout.setOnClickListener {
            intentOrder(5)
        }
        databing.linearAddress.setOnClickListener {
            // Opens the address list for a result with request code 1, passing shop_id 0 and id -1
            // as extras.
            val bundle = Bundle()
            bundle.putInt("shop_id",0)
            bundle.putInt("id",-1)
            onIntentForResult(AddressListAct::class.java,bundle,1)
        }
        databing.linearShare.setOnClickListener {
            onIntent(ShareActivity::class.java)
        }
        databing.linearChangeStore.setOnClickListener {
            // Only a click on tvConfirm acts; any other view passed to the callback is ignored.
            val dialog = TipsDeleteDialog(activity1
            ) { view ->
                if (view!!.id == R.id.tvConfirm) {
                    // AppManager is asked to finish every activity before ShopMainActivity is
                    // opened from this fragment.
                    AppManager.getInstance().finishAllActivity()
                    onIntent(ShopMainActivity::class.java)
                }
            }
            dialog.show()
            dialog.setTipsTitle("温馨提示")
            dialog.setCancelText("取消")
            dialog.setConfirmText("确定")
            dialog.setTips("确定要切换为商家端吗？")
        }
        databing.linearUserHelp.setOnClickListener {
            onIntent(HelpActivity::class.java)
        }
        databing.linearAboutUs.setOnClickListener {
            // Does not open a screen directly: it posts request 66, and handler opens WebViewAct
            // only if the reply has code 200.
            onLoadAuthInfoAction()
        }
        databing.linearUserGoods.setOnClickListener {
            // The goods row sends type 1 and the store row type 2 to the same CollectionActivity.
            val intent =Intent(activity1,CollectionActivity::class.java)
            intent.putExtra("type",1)
            startActivity(intent)
        }
        databing.linearUserStore.setOnClickListener {
            val intent =Intent(activity1,CollectionActivity::class.java)
            intent.putExtra("type",2)
            startActivity(intent)
        }
        databing.imageMessage.setOnClickListener {
            onIntent(MessageActivity::class.java)
        }
        databing.relativeFoot.setOnClickListener {
            onIntent(FootprintActivity::class.java)
        }
        databing.linearComment.setOnClickListener {
            onIntent(MyCommentActivity::class.java)
        }
        databing.linearUserNotice.setOnClickListener {
            // NoticeListActivity receives type 1.
            val intent = Intent(activity1,NoticeListActivity::class.java)
            intent.putExtra("type",1)
            startActivity(intent)
        }
        databing.relativeUserBalance.setOnClickListener {
            onIntent(BalanceDetailActivity::class.java)
        }
        databing.linearScope.setOnClickListener {
            val intent =Intent(activity1,ScopeActivity::class.java)
            // Passes whatever is_approve holds at click time, which is still 0 if no user-index
            // response has succeeded yet.
            intent.putExtra("is_approve",is_approve())
            startActivity(intent)
        }
        // Registered once per onActivityCreated and undone in onDestroy.
        registerWebSocketRecevier()

    }
    fun is_approve():Int{
        return is_approve
    }
    /**
     * Whatever this sets is replaced when the next successful user-index response arrives.
     */
    fun set_approve(approve:Int){
        is_approve = approve
    }
    /**
     * Runs on every return to this fragment, so counts and badges are fetched again after any
     * launched activity closes.
     */
    override fun onResume() {
        super.onResume()
        Apps.refresh()
        loadData()
        getInfo_2()
        Apps.msg_type = 3
    }

    /**
     * Skips isVisable until createView has set isPrepared.
     */
    override fun loadData() {
        if (isPrepared){
            isVisable()
        }
    }

    /**
     * Reads new_msg from the shared user JSON; optInt gives 0 when the key is missing. If no user
     * info is stored, the badge is left as it was. viewRed is hidden in every case.
     */
    private fun showOrHidePoint() {
        if (Apps.getApps()!!.userInfo != null) {
            val unReadCount = Apps.getApps()!!.userInfo.optInt("new_msg")
            if (mMsgPointView == null) {
                mMsgPointView = QBadgeView(activity1!!)
                mMsgPointView!!.bindTarget(databing.msgLayout) //消息布局添加提示点view
                    .setBadgeTextSize(ValuesUtils.getDimen(activity1!!, R.dimen.qb_px_24).toFloat(), false)
                    .setBadgeBackgroundColor(Color.parseColor("#EB5851"))
                    .setBadgeTextColor(Color.parseColor("#ffffff"))
                    .setBadgeGravity(Gravity.END or Gravity.TOP) //显示的位置
                mMsgPointView!!.setBadgeNumber(unReadCount)
            } else {
                mMsgPointView!!.setBadgeNumber(unReadCount)
            }
        }
        databing.viewRed.visibility = View.GONE


    }

    /**
     * 跳转到订单界面
     */
    fun intentOrder(type:Int){
        // type becomes the "position" extra, for example 2 from the dfhLayout row.
        val intent =Intent(activity1!!,OrderActivity::class.java)
        intent.putExtra("position",type)
        startActivity(intent)
    }

    /**
     * 关于我们
     */
    fun onLoadAuthInfoAction(){
        // Asks the auth-info endpoint for id 5; the reply comes back with what = 66.
        val jsonObject = JSONObject()
        jsonObject.put("id",5)
        HttpUtil.getInstance().postJson(Config.AUTH_INFO_URL,jsonObject.toString(),66,"",handler)
        // The loading indicator stays up until handler runs, and handler hides it first for either
        // request code.
        showLoading("")
    }
    /**
     * Sends the stored token and uid; the reply comes back with what = 1111 and drives every view
     * update in handler.
     */
    private fun getInfo_2() {
        val obj = JSONObject()
        obj.put("token", Share.getToken(requireActivity()))
        obj.put("uid",Share.getUid(requireActivity()))
        HttpUtil.getInstance().postJson(Config.USER_INDEX_URL,obj.toString(),1111,"",handler)
        showLoading("")
    }
    /**
     * msg.obj must be the response body as a String, since the cast throws for anything else. A
     * reply whose code is not 200 only hides the loading indicator.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val s = msg.obj as String
        when(msg.what){
            66 ->{
                // JSONObject throws JSONException if the body is not valid JSON.
                val obj = JSONObject(s)
                if (obj.optInt("code") == 200){
                    // getJSONObject and getString throw if data or content is missing, unlike the
                    // opt calls used for the code.
                    val dataObj = obj.getJSONObject("data")
                    val dataStr = dataObj.getString("content")
                    val bundle =Bundle()
                    bundle.putString("content",dataStr)
                    bundle.putString("title","关于我们")
                    onIntent(WebViewAct::class.java,bundle)
                }
            }
            1111->{
                val obj = JSONObject(s)
                if (obj.optInt("code") == 200){
                    // The same data object is used twice: as text for Gson and as a JSONObject
                    // stored on Apps.
                    val data = obj.optString("data")
                    // This must happen before showOrHidePoint further down, because that method
                    // reads new_msg from this stored object.
                    Apps.getApps()!!.setUserInfo(obj.optJSONObject("data"))
                    info = gson!!.fromJson(data,UserIndex::class.java)
                    // Updated before the scope visibility check below, so a later scope click
                    // passes the new value.
                    is_approve = info.is_approve
                    ImageUtil.getInstance().loadRoundCircleImage(activity1!!,databing.imageHead,info.head_icon)
                    databing.textUserName.setText(info.username)
                    databing.textCollectionGoods.setText(info.deed.pro_collect.toString())
                    databing.textCollectionStore.setText(info.deed.shop_collect.toString())
                    databing.textFootNum.setText(info.deed.history.toString())
                    // num1 to num5 go to the pending-pay, pending-ship, pending-receive, comment
                    // and after-sale layouts, matching order positions 1 to 5.
                    showNopayBadge(info.order_info.num1)
                    showNofaBadge(info.order_info.num2)
                    showNoshouBadge(info.order_info.num3)
                    showNoCommentBadge(info.order_info.num4)
                    showAfterBadge(info.order_info.num5)
                    showNewsBadge(info.news_num)
                    showOrHidePoint()
                    // Only the value 1 hides textScope; 0 or any other value shows it.
                    if (info.is_approve == 1){
                        databing.textScope.visibility = View.GONE
                    }else{
                        databing.textScope.visibility = View.VISIBLE
                    }

                }
            }
        }
    }
    /**
     * 待支付角标
     */
    fun showNopayBadge(count: Int) {
        // Clearing the shared reference first means the null check always passes. A new QBadgeView
        // is built and bound on every response, after the earlier one is taken off its parent.
        Apps.myMessageBadge1?.let { (it.parent as? ViewGroup)?.removeView(it) }
        Apps.myMessageBadge1 = null
        if (Apps.myMessageBadge1 == null) {
            if (databing!!.dzfLayout != null) {
                Apps.myMessageBadge1 = QBadgeView(activity1!!)
                // The horizontal offset and text size both use the qb_px_24 dimension and the
                // vertical offset is 0; the false arguments pass these as pixels rather than dp.
                Apps.myMessageBadge1!!.bindTarget(databing.dzfLayout)!!
                    .setGravityOffset(
                        ValuesUtils.getDimen(activity1!!, R.dimen.qb_px_24)
                            .toFloat(), 0.0f, false
                    )
                    .setBadgeTextSize(
                        ValuesUtils.getDimen(activity1!!, R.dimen.qb_px_24)
                            .toFloat(), false
                    )
                    .setBadgeBackgroundColor(Color.parseColor("#EB5851"))
                    .setBadgeTextColor(Color.parseColor("#ffffff"))
                    .setBadgeGravity(Gravity.END or Gravity.TOP)
                    .setBadgeNumber(count)
            }
        }
    }

    /**
     * 待发货角标
     */
    fun showNofaBadge(count: Int) {
        // Same rebuild as showNopayBadge, but for the dfhLayout row and the shared
        // Apps.myMessageBadge2 slot.
        Apps.myMessageBadge2?.let { (it.parent as? ViewGroup)?.removeView(it) }
        Apps.myMessageBadge2 = null
        if (Apps.myMessageBadge2 == null) {
            if (databing.dfhLayout != null) {
                Apps.myMessageBadge2 = QBadgeView(activity1!!)
                Apps.myMessageBadge2!!.bindTarget(databing!!.dfhLayout)!!
                    .setGravityOffset(
                        ValuesUtils.getDimen(activity1!!, R.dimen.qb_px_24)
                            .toFloat(), 0.0f, false
                    )
                    .setBadgeTextSize(
                        ValuesUtils.getDimen(activity1!!, R.dimen.qb_px_24)
                            .toFloat(), false
                    )
                    .setBadgeBackgroundColor(Color.parseColor("#EB5851"))
                    .setBadgeTextColor(Color.parseColor("#ffffff"))
                    .setBadgeGravity(Gravity.END or Gravity.TOP)
                    .setBadgeNumber(count)
            }
        }
    }

    /**
     * 待收货角标
     */
    fun showNoshouBadge(count: Int) {
        // Same rebuild for the dshLayout row, stored in Apps.myMessageBadge3.
        Apps.myMessageBadge3?.let { (it.parent as? ViewGroup)?.removeView(it) }
        Apps.myMessageBadge3 = null
        if (Apps.myMessageBadge3 == null) {
            if (databing.dshLayout != null) {
                Apps.myMessageBadge3 = QBadgeView(activity1!!)
                Apps.myMessageBadge3!!.bindTarget(databing!!.dshLayout)!!
                    .setGravityOffset(
                        ValuesUtils.getDimen(activity1!!, R.dimen.qb_px_24)
                            .toFloat(), 0.0f, false
                    )
                    .setBadgeTextSize(
                        ValuesUtils.getDimen(activity1!!, R.dimen.qb_px_24)
                            .toFloat(), false
                    )
                    .setBadgeBackgroundColor(Color.parseColor("#EB5851"))
                    .setBadgeTextColor(Color.parseColor("#ffffff"))
                    .setBadgeGravity(Gravity.END or Gravity.TOP)
                    .setBadgeNumber(count)
            }
        }
    }

    /**
     * 评价角标
     */
    fun showNoCommentBadge(count: Int) {
        // Same rebuild for the dpjLayout row, stored in Apps.myMessageBadge4.
        Apps.myMessageBadge4?.let { (it.parent as? ViewGroup)?.removeView(it) }
        Apps.myMessageBadge4 = null
        if (Apps.myMessageBadge4 == null) {
            if (databing.dpjLayout != null) {
                Apps.myMessageBadge4 = QBadgeView(activity1!!)
                Apps.myMessageBadge4!!.bindTarget(databing!!.dpjLayout)!!
                    .setGravityOffset(
                        ValuesUtils.getDimen(activity1!!, R.dimen.qb_px_24)
                            .toFloat(), 0.0f, false
                    )
                    .setBadgeTextSize(
                        ValuesUtils.getDimen(activity1!!, R.dimen.qb_px_24)
                            .toFloat(), false
                    )
                    .setBadgeBackgroundColor(Color.parseColor("#EB5851"))
                    .setBadgeTextColor(Color.parseColor("#ffffff"))
                    .setBadgeGravity(Gravity.END or Gravity.TOP)
                    .setBadgeNumber(count)
            }
        }
    }

    /**
     * 售后角标
     */
    fun showAfterBadge(count: Int) {
        // Same rebuild for the shLayout row, stored in Apps.myMessageBadge5.
        Apps.myMessageBadge5?.let { (it.parent as? ViewGroup)?.removeView(it) }
        Apps.myMessageBadge5 = null
        if (Apps.myMessageBadge5 == null) {
            if (databing.shLayout != null) {
                Apps.myMessageBadge5 = QBadgeView(activity1!!)
                Apps.myMessageBadge5!!.bindTarget(databing!!.shLayout)!!
                    .setGravityOffset(
                        ValuesUtils.getDimen(activity1!!, R.dimen.qb_px_24).toFloat(), 0.0f, false
                    )
                    .setBadgeTextSize(
                        ValuesUtils.getDimen(activity1!!, R.dimen.qb_px_24).toFloat(), false
                    )
                    .setBadgeBackgroundColor(Color.parseColor("#EB5851"))
                    .setBadgeTextColor(Color.parseColor("#ffffff"))
                    .setBadgeGravity(Gravity.END or Gravity.TOP)
                    .setBadgeNumber(count)
            }
        }
    }

    /**
     * 通知角标
     */
    fun showNewsBadge(count: Int) {
        // Receives news_num from the user-index response and stores the new badge in
        // Apps.myMessageBadge6.
        Apps.myMessageBadge6 = null
        if (Apps.myMessageBadge6 == null) {
            if (databing.shLayout != null) {
                Apps.myMessageBadge6 = QBadgeView(activity1!!)
                // The badge goes on the notice row, the same row that opens NoticeListActivity.
                Apps.myMessageBadge6!!.bindTarget(databing!!.linearUserNotice)!!
                    .setGravityOffset(
                        ValuesUtils.getDimen(activity1!!, R.dimen.qb_px_24).toFloat(), 0.0f, false
                    )
                    .setBadgeTextSize(
                        ValuesUtils.getDimen(activity1!!, R.dimen.qb_px_24).toFloat(), false
                    )
                    .setBadgeBackgroundColor(Color.parseColor("#EB5851"))
                    .setBadgeTextColor(Color.parseColor("#ffffff"))
                    .setBadgeGravity(Gravity.END or Gravity.TOP)
                    .setBadgeNumber(count)
            }
        }
    }
    /**
     * @Description 注册广播接收消息事件
     */
    private fun registerWebSocketRecevier() {
        // The receiver is given this fragment so that onReceive can call back into it.
        mRecevier = WebSocketRecevier(this)
        val filter = IntentFilter()
        filter.addAction(Config.WEB_SOCKET_MSG_RECEIVE_KEY)
        filter.addAction(Config.WEB_SOCKET_MSG_NUM_REFRESH_KEY)
        // Registered on activity1 for both websocket actions; onDestroy unregisters it on the same
        // activity.
        activity1!!.registerReceiver(mRecevier, filter)
    }

    /**
     * Skipped when registerWebSocketRecevier never ran and mRecevier is still null.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mRecevier != null) {
            activity1!!.unregisterReceiver(mRecevier)
        }
    }

    /**
     * A nested class, not an inner one, so it reaches the fragment only through the reference
     * passed in.
     */
    class WebSocketRecevier(mFragment:UserFragment):BroadcastReceiver(){
        var mFragment = mFragment
        override fun onReceive(context: Context, intent: Intent) {
            // Both actions lead to the same refresh. The intent's extras are not read, and the
            // count comes from the user JSON that was last stored on Apps.
            if (Config.WEB_SOCKET_MSG_RECEIVE_KEY == intent.action ||
                Config.WEB_SOCKET_MSG_NUM_REFRESH_KEY == intent.action){
                mFragment.showOrHidePoint()
            }
        }
    }



}
