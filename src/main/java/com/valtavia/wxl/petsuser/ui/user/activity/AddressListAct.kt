/*
 * Shows the user's delivery addresses in a pull-to-refresh list and lets them edit, delete or add
 * addresses, or pick one to hand back to the caller when opened with extras. The list is fetched
 * from the address-list endpoint on start, on pull-down, after a successful delete and whenever a
 * request with code 8888 returns. Row taps are routed by child view id. The edit icon and the add
 * button open AddressSettingAct for a result, and the delete area asks for confirmation through
 * TipsDialog before calling the delete endpoint. The row itself returns the address, but only in
 * chooser mode. shopId and selectAddressId are read from the launching intent on every access
 * rather than cached.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.info.AddressResp
import com.valtavia.wxl.petsuser.pro.IRequestCallback
import com.valtavia.wxl.petsuser.pro.ProAct
import com.valtavia.wxl.petsuser.ui.user.adapter.UserAddressAdapter
import com.valtavia.wxl.petsuser.utils.dialog.TipsDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.act_user_address.*
import org.json.JSONObject

class AddressListAct : ProAct() {

    /**
     * Created in initView and dereferenced with !! everywhere else, so it has to be set before any
     * load result or click reaches this activity.
     */
    var mAdapter: UserAddressAdapter? = null
    /**
     * Holds the row index captured when the delete area is tapped, and is read by the delete
     * success callback. It stays -1 until a delete starts, and a later delete tap overwrites it.
     */
    var mDelPosition: Int = -1
    override fun initView() {
        setTitle("收货地址")
        initRefreshView()
        recyclerView.layoutManager = LinearLayoutManager(getContext())
        mAdapter = UserAddressAdapter(recyclerView)
        // Chooser mode switches the adapter into its choose-address presentation. Otherwise the
        // list is only for managing addresses.
        if (selectAddressId != -1){
            mAdapter!!.isChooseAddress(true)
        }
        recyclerView.adapter = mAdapter
        recyclerView.itemAnimator = DefaultItemAnimator()
        mAdapter!!.setOnItemChildClickListener(object :BGAOnItemChildClickListener{
            override fun onItemChildClick(
                parent: ViewGroup?,
                childView: View,
                position: Int
            ) {
                // The dialog callback captures this item, so the address id sent for deletion is
                // always the one tapped, even if mDelPosition changes later.
                var item = mAdapter!!.data[position] as AddressResp
                if (childView.id == R.id.img_edit) {
                    val bundle = Bundle()
                    bundle.putInt("shop_id",shopId)
                    bundle.putSerializable("address",item)
                    onIntentForResult(AddressSettingAct::class.java,bundle,8888)
                }else if (childView.id == R.id.del_layout) {
                    mDelPosition = position
                    val dialog = TipsDialog(getContext(), object : TipsDialog.OnClick{
                        override fun click(view: View) {
                            // Only the confirm button triggers the delete request. Any other view
                            // reported by the dialog does nothing here.
                            if (view!!.id == R.id.tvConfirm){
                                deleteAddressAction(item.id)
                            }
                        }
                    })
                    dialog.show()
                    dialog.setTips("确定删除该地址吗？")
                }else if (childView.id == R.id.itemLayout) {
                    // Outside chooser mode, tapping the row itself has no effect.
                    if (selectAddressId == -1){
                        return
                    }
                    // Cannot be null here, because selectAddressId differs from -1 only when
                    // extras exist. The incoming extras plus the chosen address go back to the
                    // caller under result code 8888.
                    var bundle = intent.extras!!
                    bundle.putSerializable("address",item)
                    intent.putExtras(bundle)
                    setResult(8888,intent)
                    finish()
                }
            }

        })
    }
    /**
     * Throws if the activity was started without extras. A missing "shop_id" key reads as 0, which
     * onLoadAddressAction treats as no shop filter.
     */
    val shopId:Int get(){
        val bundle = intent.extras!!
        return bundle.getInt("shop_id")
    }
    override fun initListener() {
        btn_add.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@AddressListAct,AddressSettingAct::class.java)
                intent.putExtra("shop_id",shopId)
                Log.d("toby", "initListener: $shopId")
                startActivityForResult(intent,8888)
            }

        })

    }

    override fun initData() {
        onLoadAddressAction()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_user_address
    }

    /**
     * Load-more is disabled because the whole list arrives in one request with no paging
     * parameters.
     */
    private fun initRefreshView(){
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                onLoadAddressAction()
            }

        })
    }

    // -1 when the screen was not opened to choose an address
    private val selectAddressId:Int get() {
        // For example, extras that exist but lack an "id" key give 0 rather than -1, so chooser
        // mode is on whenever any extras were passed.
        val extras = intent.extras ?: return -1
        return extras.getInt("id",0)
    }
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads for any result code, so coming back from the edit or add screen without saving
        // still refreshes the list.
        if (requestCode == 8888){
            onLoadAddressAction()
        }
    }

    private fun onLoadAddressAction(){
        showLoading("")
        val params = HashMap<String,String>()
        // For example, a shopId of 0 sends only the token.
        if (shopId != 0){
            params["shop_id"] = (shopId.toString())
        }
        params["token"] = (getToken())
        onRequestAction(Config.ADDRESS_LIST_URL,getRequestBody(params),object :IRequestCallback{
            override fun onRequestSuccess(msg: String, response: String) {
                val data = JSONObject(response).getString("data")
                var list = Gson().fromJson<List<AddressResp>>(
                    data,
                    object : TypeToken<List<AddressResp>>(){}.type)

                // Gson can yield null here, for instance when "data" holds JSON null. An empty
                // list keeps the size check and setData from failing.
                if (list == null){
                    list = ArrayList()
                }

                if (list.size == 0){
                    address_empty_layout.visibility = View.VISIBLE
                }else {
                    address_empty_layout.visibility = View.GONE
                }

                // Clears every flag first, so at most the address whose id matches the passed id
                // is marked selected.
                if (selectAddressId != -1){
                    for (item in list){
                        item.isSelect = false
                        if (item.id == selectAddressId){
                            item.isSelect = true
                        }
                    }
                }
                mAdapter!!.setData(list)
            }

            // Stops both the loading dialog and the refresh header, whichever of them started this
            // load.
            override fun onRequestFinish() {
                hideLoading()
                smartRefreshLayout.finishRefresh()
            }

            override fun onRequestError(response: String) {

            }

        })
    }

    fun deleteAddressAction(addressId: Int){
        showLoading("")
        val params = HashMap<String,String>()
        params["uid"] = (getUId().toString())
        params["token"] = (getToken())
        params["address_id"] = addressId.toString()
        onRequestAction(Config.ADDRESS_DEL_URL,getRequestBody(params),object :IRequestCallback{
            override fun onRequestSuccess(msg: String, response: String) {
                showToast(msg)
                // Removes the row locally for immediate feedback, then reloads the full list,
                // which also updates the empty view.
                mAdapter!!.removeItem(mDelPosition)
                onLoadAddressAction()
            }

            override fun onRequestFinish() {
                hideLoading()

            }

            override fun onRequestError(response: String) {

            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels outstanding requests after the superclass teardown.
        onCancelRequest()
    }
}
