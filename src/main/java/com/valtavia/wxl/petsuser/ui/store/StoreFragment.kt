/*
 * Shows a searchable, paged list of stores that can be filtered by brand, by a brand's sub-item
 * and by province, city and county. The brand list is loaded first. Once it arrives, an "all"
 * entry is put in front and the first store page is requested. Every trigger (brand or child tap,
 * search, region pick or cancel, pull-to-refresh) resets mPage to 1 and calls loadStoreListAction.
 * Load-more is the one exception: it increments mPage, and the request's finish callback puts the
 * number back if the load fails. That method reads the shared filter state (mSelectBrand, the
 * keyword box, the three region ids) each time. Region data is fetched on the first tap and then
 * kept in three parallel lists for the picker.
 */
package com.valtavia.wxl.petsuser.ui.store

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valtavia.library.weight.font.MediumTextView
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.AddressInfoPO
import com.valtavia.wxl.petsuser.info.PCACodePO
import com.valtavia.wxl.petsuser.pro.IRequestCallback
import com.valtavia.wxl.petsuser.pro.ProFragment
import com.valtavia.wxl.petsuser.ui.store.act.StoreAddAct
import com.valtavia.wxl.petsuser.ui.store.act.StoreDetailAct
import com.valtavia.wxl.petsuser.ui.store.adapter.StoreAdapter
import com.valtavia.wxl.petsuser.ui.store.adapter.StoreBrandAdapter
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct
import com.valtavia.wxl.petsuser.utils.recyclerview.LinearSpacingItemDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.wt.weiutils.assets.MediumEditView
import com.wt.weiutils.pickerview.builder.OptionsPickerBuilder
import com.wt.weiutils.pickerview.listener.OnOptionsSelectListener

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 门店页面
 */
class StoreFragment : ProFragment() {

    /**
     * Brand rows are JSONObjects whose "isSelect" flag drives their highlight. A row may carry a
     * "subset" array of child items that have their own "isSelect" flag.
     */
    private var mBrandAdapter: StoreBrandAdapter? = null
    private var mStoreAdapter: StoreAdapter? = null

    /**
     * Holds the filter sent as "type": the synthetic "all" item, a top-level brand, or one of its
     * subset children. The "all" item's id is -1, which means no type parameter is sent.
     */
    private var mSelectBrand: JSONObject? = null
    /**
     * The 1-based page to request next. It is read by loadStoreListAction and setStoreList, which
     * uses it to choose between replacing and appending rows.
     */
    var mPage = 1

    /**
     * Region filter ids. A value of 0 means no filter, and the matching parameter is left out of
     * the request.
     */
    var mProvinceId = 0
    var mCityId = 0
    var mCountyId = 0

    /**
     * These lists are filled in parallel and use the picker's column indexes: provinceItems[p],
     * cityItems[p][c], areaItems[p][c][a]. An empty provinceItems means the region data has not
     * been loaded yet.
     */
    var provinceItems: MutableList<AddressInfoPO> = ArrayList()
    var cityItems: MutableList<MutableList<AddressInfoPO>> = ArrayList()
    var areaItems: MutableList<MutableList<MutableList<AddressInfoPO>>> = ArrayList()


    override fun getRootLayoutResID(): Int {
        return R.layout.fragment_store
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        // Pushes the title bar down by the status bar height so its contents sit below the status
        // bar.
        requireView().findViewById<LinearLayout>(R.id.titleBar_layout).setPadding(0, getStatusBarHeight(), 0, 0)

        initBrandRecyclerView()
        initRefreshLayout()
        initStoreRecyclerView()
    }


    /**
     * Sets the apply button's label from the logged-in user's "store" object. Status 2 gives
     * "我的门店", which matches the click handler that opens the store detail. Any other status, or no
     * store at all, gives "上传门店". Then the brand list is requested, and that chain loads the first
     * store page.
     */
    override fun initData() {

        val userInfo = Apps.getApps().userInfo
        val storeInfo = userInfo?.optJSONObject("store")

        if (storeInfo != null) {
            val status = storeInfo.optInt("status")
            if (status != 2) {
                requireView().findViewById<MediumTextView>(R.id.text_apply_store).text = "上传门店"
            } else {
                requireView().findViewById<MediumTextView>(R.id.text_apply_store).text = "我的门店"
            }
        } else {
            requireView().findViewById<MediumTextView>(R.id.text_apply_store).text = "上传门店"
        }

        // Hidden by the brand request's onRequestFinish, whatever the outcome.
        showLoading("")
        loadStoreBrandListAction()

        // -0x1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        requireView().findViewById<LinearLayout>(R.id.linear_no_data).setBackgroundColor(-0x1)
        requireView().findViewById<ImageView>(R.id.image_no_data).setImageResource(R.drawable.icon_no_data)
    }

    override fun initListener() {
        // Fetches the region data only while none is cached. A failed fetch leaves the lists
        // empty, so the next tap tries again.
        requireView().findViewById<MediumTextView>(R.id.text_city).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (provinceItems.size == 0) {
                    getZoneListAction()
                } else {
                    showOptionsDialog(provinceItems, cityItems, areaItems)
                }
            }
        })
        // Branches on the store status. 1 shows a toast. 2 opens the detail screen with the store
        // id. 3 reopens the add screen with the current store JSON for resubmission. Any other
        // value opens an empty add screen. Request code 8888 is used for every add-screen launch.
        requireView().findViewById<MediumTextView>(R.id.text_apply_store).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                val userInfo = Apps.getApps().userInfo
                val storeInfo = userInfo?.optJSONObject("store")
                if (storeInfo != null) {
                    val status = storeInfo.optInt("status")
                    when (status) {
                        1 -> {
                            //审核中
                            showToast("您上报的门店正在审核中")
                        }
                        2 -> {
                            //门店我的
                            val intent = Intent(context, StoreDetailAct::class.java)
                            intent.putExtra("id", storeInfo.optInt("id"))
                            startActivity(intent)
                        }
                        3 -> {
                            //重新提交
                            val bundle = Bundle()
                            bundle.putString("storeInfo", storeInfo.toString())
                            onIntentForResult(StoreAddAct::class.java, bundle, 8888)
                        }
                        else -> {
                            onIntentForResult(StoreAddAct::class.java, null, 8888)
                        }
                    }
                } else {
                    //上传商铺
                    val token: String = Share.getToken(requireContext())
                    // The login check runs only when the user has no store object. An empty token
                    // sends the user to login instead of the add screen.
                    if (token == "") {
                        val intent = Intent(context, UserLoginAct::class.java)
                        startActivity(intent)
                        return
                    }
                    onIntentForResult(StoreAddAct::class.java, null, 8888)
                }
            }
        })
        // The IME search key hides the keyboard and reuses the search button's click, so both
        // paths reload the same way. Returning true consumes the action.
        requireView().findViewById<MediumEditView>(R.id.edit_keyword).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onHideSoftInput(requireView().findViewById<MediumEditView>(R.id.edit_keyword))
                    requireView().findViewById<MediumTextView>(R.id.text_search).callOnClick()
                    return true
                }
                return false
            }
        })

        // Starts from page 1. The keyword is read inside loadStoreListAction, so the current text
        // of the box is used.
        requireView().findViewById<MediumTextView>(R.id.text_search).setOnClickListener {
            mPage = 1
            loadStoreListAction()
        }
    }

    private fun initBrandRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_brand).layoutManager = LinearLayoutManager(context)
        mBrandAdapter = StoreBrandAdapter(requireView().findViewById<RecyclerView>(R.id.rv_brand))
        requireView().findViewById<RecyclerView>(R.id.rv_brand).adapter = mBrandAdapter
        // A tap on a top-level brand row marks only that row as selected and makes it the filter.
        mBrandAdapter!!.setOnItemChildClickListener { parent, childView, position ->

            val item: JSONObject = mBrandAdapter!!.getItem(position)

            // Tapping the brand that is already the filter does nothing, which avoids reloading
            // the same list.
            if (item.optBoolean("isSelect") && mSelectBrand === item) return@setOnItemChildClickListener

            // Only the row layout acts here; taps on other child views do nothing.
            if (childView.id == R.id.itemLayout) {
                for (i in 0 until mBrandAdapter!!.itemCount) {
                    val itemAll = mBrandAdapter!!.getItem(i)
                    if (i == position) {
                        itemAll.put("isSelect", true)
                    } else {
                        itemAll.put("isSelect", false)
                    }

                    // Clears the flag on each child in the tapped brand's subset, so the filter
                    // becomes the brand itself rather than one of its children.
                    val array = item.optJSONArray("subset")
                    if (array != null) {
                        val length = array.length()
                        for (j in 0 until length) {
                            val subItem = array.optJSONObject(j)
                            subItem.put("isSelect", false)
                        }
                    }
                }
                mBrandAdapter!!.notifyDataSetChanged()

                showLoading("")
                // Stores the object itself, because the early-return check above compares it by
                // identity (===).
                mSelectBrand = item
                mPage = 1
                loadStoreListAction()
            }
        }
        // A child tap flips that child's flag and clears every other child whose id differs,
        // across all brands. For example, tapping child 7 under brand 3 sends type=7. Tapping it
        // again unselects it and falls back to the parent, so type=3 is sent. The parent's own
        // flag is left unchanged.
        mBrandAdapter!!.setChildClickListener(object : StoreBrandAdapter.IChildClickListener {
            override fun onChildListener(brand: JSONObject, child: JSONObject) {
                child.put("isSelect", !child.optBoolean("isSelect"))
                for (brandItem: JSONObject in mBrandAdapter!!.data) {
                    val array = brandItem.optJSONArray("subset")
                    if (array != null) {
                        val length = array.length()
                        for (j in 0 until length) {
                            val subItem = array.optJSONObject(j)
                            if (subItem.optInt("id") != child.optInt("id")) {
                                subItem.put("isSelect", false)
                            }
                        }
                    }
                }
                mBrandAdapter!!.notifyDataSetChanged()

                if (child.optBoolean("isSelect")) {
                    mSelectBrand = child
                } else {
                    mSelectBrand = brand
                }
                showLoading("")
                mPage = 1
                loadStoreListAction()
            }
        })
    }

    /**
     * Refresh starts over at page 1. Load-more increments mPage before the request, and
     * onRequestFinish takes the page back if no success arrives.
     */
    private fun initRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { refreshLayout ->
            mPage = 1
            loadStoreListAction()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener { refreshLayout ->
            mPage++
            loadStoreListAction()
        }
    }

    private fun initStoreRecyclerView() {
        // Spacing of 10dp, converted to pixels, on all four sides of each store row.
        val dp10: Int = Apps.dp2px(10f)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(LinearSpacingItemDecoration(dp10, dp10, dp10, dp10))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        mStoreAdapter = StoreAdapter(requireView().findViewById<RecyclerView>(R.id.recyclerView))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mStoreAdapter
        // A tap on a store row opens its detail screen using the row's "id".
        mStoreAdapter!!.setOnItemChildClickListener { parent, childView, position ->
            val item: JSONObject = mStoreAdapter!!.getItem(position)
            if (childView.id == R.id.itemLayout) {
                val intent = Intent(context, StoreDetailAct::class.java)
                intent.putExtra("id", item.optInt("id"))
                startActivity(intent)
            }
        }
    }

    /**
     * Puts a synthetic "全部" item (id -1, already selected) in front of the server's brands. Three
     * brands therefore give four rows, with "all" at index 0. This item becomes the filter, so the
     * first store page is requested with no type parameter.
     */
    private fun setStoreBrandList(brandArray: JSONArray) {
        val list = ArrayList<JSONObject>()

        val all = JSONObject()
        all.put("id", -1)
        all.put("title", "全部")
        all.put("isSelect", true)
        list.add(all)

        val length: Int = brandArray.length()
        for (i in 0 until length) {
            val brandItem = brandArray.optJSONObject(i)
            list.add(brandItem)
        }

        mBrandAdapter!!.setData(list)
        mSelectBrand = all
        mPage = 1
        loadStoreListAction()
    }

    /**
     * A page 1 result replaces the adapter's rows; any later page is appended. For example, if
     * page 2 returns 0 stores, load-more is marked finished with no more data, and the no-data
     * view stays hidden because the page 1 rows remain.
     */
    private fun setStoreList(storeList: ArrayList<JSONObject>) {
        // Returns early if the view is gone or lacks the no-data view, so the requireView lookups
        // below are only reached when it exists.
        if (view?.findViewById<LinearLayout>(R.id.linear_no_data) == null) return

        // An empty page tells the refresh layout there is nothing more to load. On page 1 this
        // also stops load-more for that filter; a non-empty first page enables it again.
        if (storeList.size == 0) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
        } else if (mPage == 1) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).resetNoMoreData()
        }
        if (mPage == 1) {
            mStoreAdapter!!.data = storeList
        } else {
            mStoreAdapter!!.addMoreData(storeList)
        }
        // The no-data view depends on the adapter's total row count after the replace or append,
        // not on the size of this page.
        if (mStoreAdapter!!.data.size <= 0) {
            requireView().findViewById<LinearLayout>(R.id.linear_no_data).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.linear_no_data).visibility = View.GONE
        }
    }

    /**
     * On confirm the picker gives one index per column. The label becomes the name of the deepest
     * level chosen. A province with no cities sets mCityId to 0. areaItems[p] has one entry per
     * city, so it is empty in that case too, and the && stops before indexing a city. Cancel
     * clears all three ids, restores the "选择地区" label and reloads, so cancel works as "clear the
     * region filter".
     */
    private fun showOptionsDialog(provinceItems: MutableList<AddressInfoPO>?, cityItems: MutableList<MutableList<AddressInfoPO>>?, areaItems: MutableList<MutableList<MutableList<AddressInfoPO>>>?) {
        //条件选择器
        val pvOptions = OptionsPickerBuilder(context,
                OnOptionsSelectListener { options1, options2, options3, v ->
                    var title = ""
                    if (provinceItems!!.size > 0) {
                        mProvinceId = provinceItems[options1].id
                        title = provinceItems[options1].title
                    }
                    if (cityItems!![options1].size > 0) {
                        mCityId = cityItems[options1][options2].id
                        title = cityItems[options1][options2].title
                    } else {
                        mCityId = 0
                    }
                    if (areaItems!![options1].size > 0 && areaItems[options1][options2].size > 0) {
                        mCountyId = areaItems[options1][options2][options3].id
                        title = areaItems[options1][options2][options3].title
                    } else {
                        mCountyId = 0
                    }
                    requireView().findViewById<MediumTextView>(R.id.text_city).text = title
                    mPage = 1
                    loadStoreListAction()
                }).setTitleText("选择地区").setSubmitColor(Color.parseColor("#15D3CF"))
                .setCancelColor(Color.parseColor("#C6C6C6"))
                .setDividerColor(Color.parseColor("#eeeeee"))
                .setTextColorCenter(Color.parseColor("#15D3CF")).setContentTextSize(20).addOnCancelClickListener {
                    mProvinceId = 0
                    mCityId = 0
                    mCountyId = 0
                    requireView().findViewById<MediumTextView>(R.id.text_city).text = "选择地区"
                    mPage = 1
                    loadStoreListAction()
                }.build<Any>()
        // The three lists are linked. The second column shows cityItems[selected province], and
        // the third shows areaItems[selected province][selected city].
        pvOptions.setPicker(provinceItems, cityItems, areaItems)
        pvOptions.show()
    }

    /**
     * Parses "data" with Gson into provinces, each with a son_list of cities, each with its own
     * son_list of areas. For each province, pProvinceItems collects its cities and pCityItems
     * collects one area list per city. Provinces and cities are rebuilt as AddressInfoPO from id
     * and title, while areas are added as they are. Results are appended to the cached lists and
     * then shown in the picker. An error only hides the loading indicator.
     */
    private fun getZoneListAction() {
        showLoading("")
        val params: HashMap<String, String> = HashMap()
        params["uid"] = getUId().toString()
        params["token"] = getToken()
        onRequestAction(Config.ZONE_LIST_URL, getRequestBody(params), object : IRequestCallback {
            @Throws(JSONException::class)
            override fun onRequestSuccess(msg: String, response: String) {
                val `object` = JSONObject(response)
                val pcaCodeList: MutableList<PCACodePO> = Gson().fromJson(`object`.getString("data"), object : TypeToken<List<PCACodePO?>?>() {}.type)
                for (province in pcaCodeList) {
                    val pProvinceItems = ArrayList<AddressInfoPO>()
                    val pCityItems = ArrayList<MutableList<AddressInfoPO>>()
                    for (city in province.son_list) {
                        pProvinceItems.add(AddressInfoPO(city.id, city.title))
                        val pAreaItems = ArrayList<AddressInfoPO>()
                        for (area in city.son_list) {
                            pAreaItems.add(area)
                        }
                        pCityItems.add(pAreaItems)
                    }
                    provinceItems.add(AddressInfoPO(province.id, province.title))
                    cityItems.add(pProvinceItems)
                    areaItems.add(pCityItems)
                }
                showOptionsDialog(provinceItems, cityItems, areaItems)
            }

            override fun onRequestFinish() {
                hideLoading()
            }

            override fun onRequestError(error: String) {}
        })
    }

    /**
     * Only a response with code 200 reaches setStoreBrandList. Any other outcome leaves both the
     * brand list and the store list empty, and the first store page is not requested.
     */
    private fun loadStoreBrandListAction() {
        val params: HashMap<String, String> = HashMap()
        params["token"] = Share.getToken(requireContext())
        onRequestAction(Config.STORE_BRAND_URL, getRequestBody(params), object : IRequestCallback {
            @Throws(JSONException::class)
            override fun onRequestSuccess(msg: String, response: String) {
                val jsonOBJ = JSONObject(response)
                val code: Int = jsonOBJ.getInt("code")
                if (code == 200) {
                    val brandArray = jsonOBJ.optJSONArray("data")
                    setStoreBrandList(brandArray)
                }
            }

            override fun onRequestFinish() {
                hideLoading()
            }

            override fun onRequestError(error: String) {}
        })
    }

    /**
     * Builds the request from the shared filter state. For example, with "all" selected, an empty
     * keyword and province 11 on page 1, it sends token, page=1 and province_id=11. The type,
     * keywords, city_id and county_id are left out.
     */
    private fun loadStoreListAction() {
        if (requireView().findViewById<MediumEditView>(R.id.edit_keyword) == null) return

        val params: HashMap<String, String> = HashMap()
        params["token"] = Share.getToken(Apps.getAppContext())
        params["page"] = "$mPage"
        if (mSelectBrand != null) {
            if (mSelectBrand?.optInt("id") != -1) {
                params["type"] = "${mSelectBrand!!.optInt("id")}"
            }
        }
        val keywords: String = requireView().findViewById<MediumEditView>(R.id.edit_keyword).text.toString()
        if (keywords.isNotEmpty()) {
            params["keywords"] = keywords
        }
        if (mProvinceId != 0) {
            params["province_id"] = "$mProvinceId"
        }
        if (mCityId != 0) {
            params["city_id"] = "$mCityId"
        }
        if (mCountyId != 0) {
            params["county_id"] = "$mCountyId"
        }
        onRequestAction(Config.STORE_LIST_URL, getRequestBody(params), object : IRequestCallback {
            // Per-request flag set at the start of onRequestSuccess, before the code check. So a
            // response with a non-200 code still counts as loaded and keeps the incremented page.
            private var loaded = false

            @Throws(JSONException::class)
            override fun onRequestSuccess(msg: String, response: String) {
                loaded = true
                val jsonOBJ = JSONObject(response)
                val code: Int = jsonOBJ.getInt("code")
                if (code == 200) {
                    // Each element of "data" becomes one store row, in order.
                    val array: JSONArray = jsonOBJ.optJSONArray("data")
                    val list = ArrayList<JSONObject>()
                    val length: Int = array.length()
                    for (i in 0 until length) {
                        val itemData = array.optJSONObject(i)
                        list.add(itemData)
                    }
                    setStoreList(list)
                }
            }

            override fun onRequestFinish() {
                // A load-more that did not succeed puts the page back.
                if (!loaded && mPage > 1) {
                    mPage -= 1
                }
                // Returns early if the view is gone or the refresh layout cannot be found.
                // Otherwise both load-more and refresh are finished, whichever one started the
                // request.
                if (view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout) == null) return
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                // Hides the indicator shown by brand and child taps. It also runs for refresh,
                // search, region and load-more requests.
                hideLoading()
            }

            override fun onRequestError(error: String) {}
        })
    }

}
