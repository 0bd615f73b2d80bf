/*
 * Shows an order-confirmation screen. On creation it reads the "data" and "is_cart" extras and
 * posts them, with the token and the current address_id, to the settlement-detail endpoint; the
 * reply fills the goods list, the totals and the address. The address picker reports back through
 * onActivityResult, which sets address_id and asks for the settlement again. Submitting posts the
 * shop list and totals from the last reply, and a 200 reply opens OrderPayAct with the prepay
 * details. Both replies reach handler and are told apart by the what codes 1 and 2 given to
 * postJson.
 */
package com.valtavia.wxl.petsuser.ui.car.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiSettlementBinding
import com.valtavia.wxl.petsuser.info.AddressResp
import com.valtavia.wxl.petsuser.info.OrderPrepayResp
import com.valtavia.wxl.petsuser.info.SettlementInfo
import com.valtavia.wxl.petsuser.ui.car.adapter.SettlementAdapter
import com.valtavia.wxl.petsuser.ui.user.activity.AddressListAct
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONArray
import org.json.JSONObject

class SettlementActivity : ProActivity() {

    var mCurtAddress: AddressResp? = null

    /**
     * Raw JSON array text from the intent, parsed again by JSONArray on every getInfo call.
     */
    var data = ""

    var is_cart = 0

    var adapter: SettlementAdapter? = null

    var collectList: ArrayList<SettlementInfo.ShopDTO> = ArrayList()

    var position = 0
    /**
     * 0 means no address is chosen yet: submitting is blocked, and the server's default address
     * may still be applied.
     */
    var address_id = 0

    /**
     * Set only by a code-200 reply to request 1; submitOrder reads it, so such a reply must have
     * arrived first.
     */
    lateinit var info: SettlementInfo

    lateinit var databing: UiSettlementBinding

    private fun initView() {
    }

    override fun handler(msg: Message) {
        // Each request shows the loading view, so every reply hides it before parsing.
        hideLoading()
        val result = msg.obj as String
        when (msg.what) {
            1 -> {
                val job = JSONObject(result)
                if (job.optInt("code") == 200) {
                    val datablack = job.optString("data")
                    // An empty address array becomes null so Gson can map it to the nullable
                    // address object; for example "address":[] yields info.address == null.
                    val databack = datablack.replace("\"address\":[]", "\"address\":null")
                    info = getGson()!!.fromJson(databack, SettlementInfo::class.java)
                    databing.textTotalNum.text = "共" + info.num + "件商品"
                    // With no server default, the address section shows only if the user has
                    // already picked one, whose text onActivityResult has filled.
                    if (info.address == null) {//没有默认的地址
                        if (address_id != 0) {
                            databing.linearYes.visibility = View.VISIBLE
                            databing.textNoAddress.visibility = View.GONE
                        } else {
                            databing.linearYes.visibility = View.GONE
                            databing.textNoAddress.visibility = View.VISIBLE
                        }
                    } else {
                        // The server default is used only while nothing is picked, so a refetch
                        // after picking keeps the user's choice.
                        if (address_id == 0) {
                            address_id = info.address!!.id
                            databing.linearYes.visibility = View.VISIBLE
                            databing.textNoAddress.visibility = View.GONE
                            databing.textAddress.text = info.address!!.ad + info.address!!.address
                            databing.textUserName.text = info.address!!.username + "   " + info.address!!.mobile
                        }
                    }
                    databing.textPayPrice.text = info.total.toString()
                    databing.textTotal.text = info.total.toString()
                    // Replaces the adapter's rows with the shops from this reply.
                    adapter!!.updateDataClear(info.shop)
                }
            }
            2 -> {
                val job = JSONObject(result)
                if (job.optInt("code") == 200) {
                    // A 200 reply must carry a data object; otherwise the !! throws.
                    val json = job.optJSONObject("data")!!
                    val order_number = json.optString("order_number")
                    val price = json.optDouble("money")
                    val djs = json.optLong("djs")

                    val orderPrepayResp = OrderPrepayResp()
                    orderPrepayResp.djs = djs
                    orderPrepayResp.pay_price = price
                    orderPrepayResp.type = 1
                    orderPrepayResp.order_number = order_number

                    val bundle = Bundle()
                    bundle.putSerializable("prepayOrder", orderPrepayResp)
                    onIntent(OrderPayAct::class.java, bundle)
                    // Closing this screen means going back from payment does not return to the
                    // filled-in order.
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiSettlementBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        getTitleBar()!!.setTitle("填写订单")
        setTranslucentForImageView(getTitleBar()!!)
        // The extra is required; if it is missing, the !! throws.
        data = intent.getStringExtra("data")!!
        is_cart = intent.getIntExtra("is_cart", 0)
        // The adapter must exist before getInfo, because the reply handler uses adapter!!.
        initAdapterList()
        getInfo()
    }

    private fun initListener() {
        // Opens the picker with the picked address id, or 0 if none, and shop_id 0; request code
        // 9999 is matched in onActivityResult.
        databing.relativeAddress.setOnClickListener {
            val bundle = Bundle()
            if (mCurtAddress == null) {
                bundle.putInt("id", 0)
            } else {
                bundle.putInt("id", mCurtAddress!!.id)
            }
            bundle.putInt("shop_id", 0)
            onIntentForResult(
                AddressListAct::class.java, bundle, 9999
            )
        }
        databing.textSubmit.setOnClickListener {
            if (address_id == 0) {
                showToastShort("请选择收货地址")
                return@setOnClickListener
            }
            submitOrder()
        }
    }

    private fun submitOrder() {
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        // The shops are turned into JSON with Gson and parsed back, so they nest as an array and
        // not as a quoted string.
        json.put("data", JSONArray(getGson()!!.toJson(info.shop)))
        json.put("total", info.total)
        json.put("address_id", address_id)
        json.put("is_cart", is_cart)
        json.put("num", info.num)
        HttpUtil.getInstance()
            .postJson(Config.ORDER_SUBMIT_URL, json.toString(), 2, "", handler)
        showLoading("")
    }

    private fun getInfo() {
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("data", JSONArray(data))
        // The first call sends 0; later calls send the picked address, so the server can price for
        // it.
        json.put("address_id", address_id)
        HttpUtil.getInstance()
            .postJson(Config.SETTLEMENT_DETAIL_URL, json.toString(), 1, "", handler)
        showLoading("")
    }

    private fun initAdapterList() {
        collectList = ArrayList()
        databing.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SettlementAdapter(this, collectList)
        databing.recyclerView.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 8888 with data is accepted; a cancelled picker leaves the state as it
        // is.
        if (requestCode == 9999 && resultCode == 8888 && data != null) {
            val bundle = data.extras!!
            mCurtAddress = bundle.getSerializable("address") as AddressResp
            address_id = mCurtAddress!!.id
            databing.linearYes.visibility = View.VISIBLE
            databing.textNoAddress.visibility = View.GONE
            databing.textAddress.text = mCurtAddress!!.ad + mCurtAddress!!.address
            databing.textUserName.text = mCurtAddress!!.username + "   " + mCurtAddress!!.mobile
            // Refetches with the new address_id; because it is now non-zero, handler will not
            // overwrite the shown address.
            getInfo()
        }
    }
}
