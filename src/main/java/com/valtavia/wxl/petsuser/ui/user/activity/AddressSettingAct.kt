/*
 * Lets the user enter or edit a contact address (name, mobile, province/city/county, street) and
 * posts it to the address-add endpoint. If the screen is opened with a serialized "address" extra,
 * the form is prefilled and that address's id is sent with the request. A non-zero "shop_id" extra
 * is also sent and switches the hint text. Regions are fetched on the first tap of the zone field
 * and flattened into three index-aligned lists for a three-level picker. The save button's state
 * is recomputed after every text change, region pick and default toggle.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.info.AddressInfoPO
import com.valtavia.wxl.petsuser.info.AddressResp
import com.valtavia.wxl.petsuser.info.PCACodePO
import com.valtavia.wxl.petsuser.pro.IRequestCallback
import com.valtavia.wxl.petsuser.pro.ProAct
import com.wt.weiutils.pickerview.builder.OptionsPickerBuilder
import com.wt.weiutils.pickerview.listener.OnOptionsSelectListener
import kotlinx.android.synthetic.main.act_address_setting.*
import org.json.JSONObject

class AddressSettingAct : ProAct() {

    /**
     * A value of 0 means no shop, and then no shop_id parameter is sent.
     */
    var shop_id = 0
    /**
     * -1 means not chosen; province and city must be set before saving, while county is optional.
     */
    var mProvinceId = -1
    var mCityId = -1
    var mCountyId = -1
    /**
     * cityItems[i] holds the cities of provinceItems[i], and areaItems[i][j] holds the counties of
     * cityItems[i][j]. They are filled once by getZoneListAction and reused on later taps.
     */
    var provinceItems = mutableListOf<AddressInfoPO>()
    var cityItems = mutableListOf<MutableList<AddressInfoPO>>()
    var areaItems = mutableListOf<MutableList<MutableList<AddressInfoPO>>>()

    /**
     * 1 marks the address as default and 2 as not default; the value is sent as is_default.
     */
    var isDefult = 2

    override fun getLayoutId(): Int {
        return R.layout.act_address_setting
    }

    override fun initView() {
        setTitle("设置地址")
        initRefreshView()
        // The region ids are copied too, so a prefilled form can enable saving without reopening
        // the picker.
        getAddressInfo()?.let {
            text_name.setText(it.username)
            text_phone.setText(it.mobile)
            text_zone.setText(it.ad)
            text_address.setText(it.address)

            mProvinceId = it.province_id
            mCityId = it.city_id
            mCountyId = it.county_id
            isDefult = it.is_default

            checkDefultAddress()
        }
    }

    private fun initRefreshView() {
        smartRefreshLayout.setEnableLoadMore(false)
        // Nothing is reloaded on refresh; the spinner is just closed after 500 ms.
        smartRefreshLayout.setOnRefreshListener {
            Handler().postDelayed({
                smartRefreshLayout.finishRefresh()
            }, 500)
        }
    }

    override fun initListener() {
        btn_save.setOnClickListener {
            addAddressAction()
        }
        text_zone.setOnClickListener {
            // An empty province list means regions are not loaded yet; on success, the request
            // opens the picker itself.
            if (this.provinceItems.size == 0) {
                getZoneListAction()
            } else {
                showOptionsDialog(provinceItems, cityItems, areaItems)
            }
        }
        img_defult.setOnClickListener {
            // Flips 2 to 1, and any other value to 2.
            if (isDefult == 2) {
                isDefult = 1
            } else {
                isDefult = 2
            }
            checkDefultAddress()
        }
        text_name.addTextChangedListener(onEditTextChangeListener)
        text_phone.addTextChangedListener(onEditTextChangeListener)
        text_address.addTextChangedListener(onEditTextChangeListener)
    }

    override fun initData() {
        btnCompleteIsClick()
        // Re-reads shop_id from the intent with a default of 0, overwriting any value set earlier.
        getShopId()
    }

    /**
     * Only afterTextChanged acts, re-evaluating the save button on every edit.
     */
    private val onEditTextChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            btnCompleteIsClick()
        }
    }

    fun checkDefultAddress() {
        if (isDefult == 1) {
            img_defult.setImageResource(R.mipmap.pic_address_defult_select)
        } else {
            img_defult.setImageResource(R.mipmap.pic_address_defult_normal)
        }
        btnCompleteIsClick()
    }

    /**
     * Requires non-empty name, phone and street text, plus province and city ids; the county is
     * not checked. The untrimmed text is tested here, so addAddressAction validates the trimmed
     * values again.
     */
    private fun btnCompleteIsClick() {
        if (text_name.text.toString().isNotEmpty() && text_phone.text.toString()
                .isNotEmpty() && text_address.text.toString().isNotEmpty() && mProvinceId != -1 && mCityId != -1) {
            btn_save.isClickable = true
            btn_save.setBackgroundResource(R.drawable.base_radius_fill_theme_10)
        } else {
            btn_save.isClickable = false
            btn_save.setBackgroundResource(R.drawable.base_radius_fill_d2d2d2_10)
        }
    }

    /**
     * Returns null when there are no extras or no "address" entry. Otherwise it also stores
     * shop_id as a side effect; it is called both at init and at save.
     */
    private fun getAddressInfo(): AddressResp? {
        val extras = intent.extras ?: return null
        if (extras.getSerializable("address") == null) {
            return null
        }
        shop_id = extras.getInt("shop_id")
        return extras.getSerializable("address") as AddressResp
    }

    fun getShopId(): Int {
        shop_id = intent.getIntExtra("shop_id", 0)
        // A non-zero shop selects the hint for customer returns; otherwise the hint for orders is
        // shown.
        if (shop_id != 0) {
            text_tips.setText("每次客户退货时都默认使用该地址")
        } else {
            text_tips.setText("每次下单时都会默认使用该地址")
        }
        return shop_id
    }

    /**
     * 三级联动弹窗
     */
    private fun showOptionsDialog(
        provinceItems: List<AddressInfoPO>,
        cityItems: List<MutableList<AddressInfoPO>>,
        areaItems: List<MutableList<MutableList<AddressInfoPO>>>
    ) {
        // options1, options2 and options3 are indexes into the province, city and county lists.
        val pvOptions = OptionsPickerBuilder(
            context,
            OnOptionsSelectListener { options1, options2, options3, v ->

                var areaInfo = ""

                if (provinceItems.size > 0) {
                    mProvinceId = provinceItems[options1].id
                    areaInfo = provinceItems[options1].title
                }
                // A province with no cities leaves mCityId at -1, which keeps save disabled. For
                // example, picking such a province shows only its title.
                if (cityItems[options1].size > 0) {
                    mCityId = cityItems[options1][options2].id
                    areaInfo += " " + cityItems[options1][options2].title
                } else {
                    mCityId = -1
                }
                // A county is taken only when both levels below the province are non-empty.
                // Otherwise it is reset to -1 and left out of the request.
                if (areaItems[options1].size > 0 && areaItems[options1][options2].size > 0) {
                    mCountyId = areaItems[options1][options2][options3].id
                    areaInfo += " " + areaItems[options1][options2][options3].title
                } else {
                    mCountyId = -1
                }
                text_zone.setText(areaInfo)
                btnCompleteIsClick()
            })
            .setTitleText("城市选择") //标题
            .setSubmitColor(ContextCompat.getColor(context, R.color.theme_color)) // 确定按钮文字颜色
            .setCancelColor(ContextCompat.getColor(context, R.color.edit_hint)) // 取消按钮文字颜色
            .setDividerColor(ContextCompat.getColor(context, R.color.line)) // 分割线颜色
            .setTextColorCenter(ContextCompat.getColor(context, R.color.theme_color)) // 中间文字颜色
            .setContentTextSize(20) // 滚轮文字大小
            .build<AddressInfoPO>()

        // The casts only widen to the nullable list types the picker accepts.
        pvOptions.setPicker(
            provinceItems as List<AddressInfoPO>?,
            cityItems as MutableList<MutableList<AddressInfoPO>>?,
            areaItems as MutableList<MutableList<MutableList<AddressInfoPO>>>?
        ) //三级选择器
        pvOptions.show()
    }

    /**
     * Checks run in order: name, phone, exact length 11, region, then street. The first failure
     * shows a toast and returns before loading starts; for example, a 10-character phone is
     * rejected.
     */
    private fun addAddressAction() {
        val name = text_name.text.toString().trim()
        if (name.isEmpty()) {
            showToast("请输入收货人姓名")
            return
        }
        val phone = text_phone.text.toString().trim()
        if (phone.isEmpty()) {
            showToast("请输入收货人手机号码")
            return
        }
        if (phone.length != 11) {
            showToast("请输入正确的手机号")
            return
        }
        if (mProvinceId == -1 || mCityId == -1) {
            showToast("请选择省市区(县)")
            return
        }
        val address = text_address.text.toString().trim()
        if (address.isEmpty()) {
            showToast("请输入街道、门牌号")
            return
        }
        showLoading("")
        val param = HashMap<String, String>()
        // shop_id and county_id are included only when set.
        if (shop_id != 0) {
            param["shop_id"] = shop_id.toString()
        }
        param["token"] = getToken()
        param["username"] = name
        param["mobile"] = phone
        param["province_id"] = mProvinceId.toString()
        param["city_id"] = mCityId.toString()
        if (mCountyId != -1) {
            param["county_id"] = mCountyId.toString()
        }
        param["address"] = address
        param["is_default"] = isDefult.toString()
        // When an address was passed in, its id is added, so the existing entry is targeted.
        getAddressInfo()?.let {
            param["id"] = it.id.toString()
        }

        // Logs every parameter except the token key.
        Log.d("tobyb","addAddressAction: ${param - "token"}")

        onRequestAction(Config.ADDRESS_ADD_URL, getRequestBody(param), object : IRequestCallback {
            override fun onRequestSuccess(msg: String, response: String) {
                showToast(msg)
                // Finishing 500 ms later leaves the toast visible.
                Handler().postDelayed({
                    finish()
                }, 500)
            }

            override fun onRequestError(response: String) {
            }

            override fun onRequestFinish() {
                // Clears both the loading indicator and any refresh spinner.
                hideLoading()
                smartRefreshLayout.finishRefresh()
            }
        })
    }

    private fun getZoneListAction() {
        showLoading("")
        val param = HashMap<String, String>()
        param["uid"] = getUId().toString()
        param["token"] = getToken()
        onRequestAction(Config.ZONE_LIST_URL, getRequestBody(param), object : IRequestCallback {
            override fun onRequestSuccess(msg: String, response: String) {
                // The "data" field is parsed as a province list; each province's son_list holds
                // cities, and each city's son_list holds county entries.
                val jsonObject = JSONObject(response)
                val zone: List<PCACodePO> = Gson().fromJson(
                    jsonObject.getString("data"),
                    object : TypeToken<List<PCACodePO>>() {}.type
                )

                //解析省市区三级数据
                for (area in zone) {
                    // These are built per province so that index i lines up across all three
                    // lists.
                    val options2Items1 = mutableListOf<AddressInfoPO>()
                    val options3Items1 = mutableListOf<MutableList<AddressInfoPO>>()

                    for (items in area.son_list) {
                        options2Items1.add(AddressInfoPO(items.id, items.title))

                        // County entries are copied as-is into a fresh list for this city.
                        val options1 = mutableListOf<AddressInfoPO>()
                        for (items2 in items.son_list) {
                            options1.add(items2)
                        }

                        options3Items1.add(options1)
                    }

                    // Adding to all three lists in the same iteration keeps their indexes aligned.
                    provinceItems.add(AddressInfoPO(area.id, area.title))

                    cityItems.add(options2Items1)

                    areaItems.add(options3Items1)
                }

                // Opens the picker right away with the freshly parsed data.
                showOptionsDialog(provinceItems, cityItems, areaItems)
            }

            override fun onRequestError(response: String) {
            }

            override fun onRequestFinish() {
                hideLoading()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Asks the base class to cancel outstanding requests once the activity is destroyed.
        onCancelRequest()
    }
}
