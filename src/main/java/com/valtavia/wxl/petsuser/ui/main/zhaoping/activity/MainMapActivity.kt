/*
 * Lets the user pick a place and hands it back to the caller. onCreate builds two lists and starts
 * a one-shot location request, and the fix then triggers the first nearby search. Typing a
 * keyword, pulling to refresh, loading more and goToNextPage all call searchNearbyProcess, which
 * shares latitude, longitude, city and mLoadIndex across calls. Keyword results fill collectList
 * and nearby results fill collectList1. Tapping a row in either list returns its address,
 * coordinates and region with result code 888 and closes the screen.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.databinding.UiMainMapBinding
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.AddressMapAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.wt.weiutils.listener.ItemClickListener

class MainMapActivity : AppCompatActivity() {

    /**
     * Both stay 0.0 until a successful fix; searchNearbyProcess reads 0.0, 0.0 as having no
     * position and then skips the radius bound.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Page number sent to the search. At 0 the target list is cleared before rows are added; above
     * 0 rows are appended.
     */
    var mLoadIndex = 0
    /**
     * Read from the "type" extra; any value except 3 shows relativeHead.
     */
    var type = 0
    lateinit var databing: UiMainMapBinding
    /**
     * Empty until a fix; it is passed as the city of every search query.
     */
    var city  = ""
    /**
     * Keyword results, shown in recyclerAddress.
     */
    var collectList: ArrayList<MessageInfo> = java.util.ArrayList()
    /**
     * Nearby results without a keyword, shown in recyclerAddress1.
     */
    var collectList1: ArrayList<MessageInfo> = java.util.ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiMainMapBinding.inflate(layoutInflater)
        setContentView(databing.root )

        type = intent.getIntExtra("type",0)
        if (type != 3){
            databing.relativeHead.visibility = View.VISIBLE
        }
        initAdapter()
        initLocationOption()

        databing.imageBack.setOnClickListener {
            finish()
        }


        databing.editKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // A non-empty keyword resets the page index and searches from the first page.
            override fun afterTextChanged(s: Editable?) {
                if (databing.editKeyword.text.toString() != "") {
                    mLoadIndex = 0
                    searchNearbyProcess(latitude, longitude)
                }
            }
        })


        // Clearing the text does not trigger a search, because afterTextChanged ignores empty
        // text. collectList keeps its old rows and is only hidden.
        databing.textStatusType.setOnClickListener {
            databing.editKeyword.setText("")
            databing.recyclerAddress.visibility = View.GONE
        }

        // Load-more steps the page index forward and searches again from the stored latitude and
        // longitude, which stay 0.0 until a location fix sets them.
        databing.refreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
            mLoadIndex++
            searchNearbyProcess(latitude, longitude)
        })

        // A pull to refresh reloads the first page.
        databing.refreshLayout.setOnRefreshListener(OnRefreshListener {
            mLoadIndex = 0
            searchNearbyProcess(latitude, longitude)
            // This runs as soon as the search is started, not when its asynchronous result
            // arrives.
            databing.refreshLayout.finishRefresh()
        })

    }

    /**
     * Both adapters are set by initAdapter before any search can start; searchNearbyProcess
     * dereferences both with !!.
     */
    var adapter: AddressMapAdapter?= null
    var adapter1: AddressMapAdapter?= null
    private var locationClient: AMapLocationClient? = null
    private fun initAdapter() {
        databing.recyclerAddress.layoutManager = LinearLayoutManager(this)
        adapter = AddressMapAdapter(this, collectList)
        databing.recyclerAddress.adapter = adapter
        // "address" carries the row's name, which is the street-address snippet. "lat" and "lon"
        // are strings, and "city" holds "province city district".
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent()
                intent.putExtra("address", collectList[position].name)
                intent.putExtra("lat", collectList[position].lat)
                intent.putExtra("lon", collectList[position].lon)
                intent.putExtra("city", collectList[position].city)
                setResult(888, intent)
                finish()
            }

            override fun onLongClick(position: Int) {
            }

        })


        databing.recyclerAddress1.layoutManager = LinearLayoutManager(this)
        adapter1 = AddressMapAdapter(this, collectList1)
        databing.recyclerAddress1.adapter = adapter1
        // Same return path as the keyword list, but it reads from collectList1.
        adapter1!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent()
                intent.putExtra("address", collectList1[position].name)
                intent.putExtra("lat", collectList1[position].lat)
                intent.putExtra("lon", collectList1[position].lon)
                intent.putExtra("city", collectList1[position].city)
                setResult(888, intent)
                finish()
            }

            override fun onLongClick(position: Int) {
            }

        })
    }

    /** Locates the user once (also for Apps.lat, lon and city), then lists the places nearby. */
    private fun initLocationOption() {
        val client = AMapLocationClient(this)
        locationClient = client
        // The client is stopped on its first callback, so only one fix is taken. On failure the
        // search still runs with the current coordinates, which are 0.0 at first, and so it gets
        // no bound.
        client.setLocationListener { location ->
            client.stopLocation()
            if (location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                latitude = location.latitude
                longitude = location.longitude
                city = location.city
                Apps.lat = latitude
                Apps.lon = longitude
                Apps.city = city
            }
            searchNearbyProcess(latitude, longitude)
        }
        client.startLocation()
    }


    /**
     * Searches the keyword (results in recyclerAddress) or, without one, the places around lat, lon
     * (results in recyclerAddress1); page mLoadIndex, rows with the place name as title, its street
     * address as name and "province city district" as city.
     */
    fun searchNearbyProcess(lat: Double, lon: Double) {
        val keyword = databing.editKeyword.text.toString()
        // Results come back in pages of 20, and mLoadIndex picks the page.
        val query = PoiSearch.Query(keyword, "", city)
        query.setPageSize(20)
        query.setPageNum(mLoadIndex)
        val search = PoiSearch(this, query)
        // With no keyword and a fix, results are limited to a 5000 m radius around the point. For
        // example, an empty keyword at 0.0, 0.0 gets no bound and searches only by city.
        if (keyword == "" && (lat != 0.0 || lon != 0.0)) {
            search.setBound(PoiSearch.SearchBound(LatLonPoint(lat, lon), 5000))
        }
        search.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult, rCode: Int) {
                // Called before the result code is checked, so the load-more spinner stops on
                // failure too.
                databing.refreshLayout.finishLoadMore()
                if (rCode != PoiSearch.SUCCESS) {
                    return
                }
                // keyword is the value captured when the search started, so rows go to the list
                // that matches the query even if the text has changed since. mLoadIndex, however,
                // is read when the result arrives.
                val list = if (keyword == "") collectList1 else collectList
                if (mLoadIndex == 0) {
                    list.clear()
                }
                for (item in result.pois) {
                    val info = MessageInfo()
                    info.title = item.title
                    info.name = item.snippet
                    info.lat = item.latLonPoint.latitude.toString()
                    info.lon = item.latLonPoint.longitude.toString()
                    info.city = item.provinceName + " " + item.cityName + " " + item.adName
                    list.add(info)
                }
                if (keyword != "") {
                    databing.recyclerAddress.visibility = View.VISIBLE
                }
                // Both adapters are notified, whichever list changed.
                adapter!!.notifyDataSetChanged()
                adapter1!!.notifyDataSetChanged()
            }

            override fun onPoiItemSearched(item: PoiItem, rCode: Int) {
            }
        })
        search.searchPOIAsyn()
    }


    /**
     * Has the same effect as load-more, without the refresh layout.
     */
    fun goToNextPage() {
        mLoadIndex++
        searchNearbyProcess(latitude, longitude)

    }

    override fun onDestroy() {
        // The location client is released before super.onDestroy(), and the field is cleared so it
        // is not used again.
        locationClient?.onDestroy()
        locationClient = null
        super.onDestroy()
    }


}
