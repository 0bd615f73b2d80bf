/*
 * Shows a three-column indexed city grid filled from a server request and returns the titles of
 * the cities the user has marked as selected. onCreate inflates the binding and then calls
 * initView, which creates the city lists, builds the adapters and posts the request. The reply
 * comes back through handler, which adds the parsed cities to arrayList_city and hands that list
 * to mAdapter. Taps on a city cycle its status flag, and the title-bar right button joins every
 * city whose status is 1 into a comma-separated extra and finishes with result code 333.
 */
package com.valtavia.wxl.petsuser.shop.goods.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.databinding.UiCity1Binding
import com.valtavia.wxl.petsuser.info.CityInfo
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.ContactCityAdapter1
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.HotCityAdapter1
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import me.yokeyword.indexablerv.IndexableAdapter
import me.yokeyword.indexablerv.IndexableHeaderAdapter
import org.json.JSONException
import org.json.JSONObject

class CityActivity4 : ProActivity() {
    /**
     * Holds every city from the server reply and backs mAdapter. It is created in initView, before
     * postCode runs, so handler can rely on it being non-null.
     */
    private var arrayList_city: ArrayList<CityInfo.HotBean>? = null
    var arrayList_search: ArrayList<CityInfo.HotBean>?= null
    lateinit var databing: UiCity1Binding
    var adapter: HotCityAdapter1? = null
    private var mAdapter: ContactCityAdapter1? = null
    /**
     * Passed by reference to HotCityAdapter1, so changes to its entries show in the hot-city grid.
     * onRightClick also reads their status flags.
     */
    var collectList = ArrayList<CityInfo.HotBean>()
    /**
     * Receives the reply to postCode, tagged with what 1. Loading is hidden for every message.
     * Only code 200 is parsed: the "data" string becomes a CityInfo, and its all list is appended.
     * A JSONException is only printed, so the grid stays as it was.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val s: String = msg.obj.toString()
        if (msg.what == 1) {
            try {
                val `object` = JSONObject(s)
                val code: Int = `object`.getInt("code")
                if (code == 200) {
                    val string: String = `object`.getString("data")
                    val fromJson: CityInfo = gson!!.fromJson<CityInfo>(string, CityInfo::class.java)
                    arrayList_city!!.addAll(fromJson.all)
                    mAdapter!!.setDatas(arrayList_city)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Set on ContactCityAdapter1. It toggles the CityInfo.HotBean stored in the clicked view's
     * tag.
     */
    private val listener = View.OnClickListener { v ->
        val id = v.id
        if (id == R.id.bn_choice_city) {
            val hotBean = v.tag as CityInfo.HotBean
            // A null or any non-zero status becomes 0, and 0 becomes 1. An untouched entry
            // therefore goes null→0 on the first tap (still unselected) and 0→1 on the second
            // (selected).
            if (hotBean.status == null || hotBean.status != 0) {
                hotBean.status = 0
            } else {
                hotBean.status = 1
            }
            mAdapter!!.notifyDataSetChanged()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiCity1Binding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
        // Runs after initView, so the hot-city section is already bound when it is hidden.
        databing.hotCity.linearAll.setVisibility(View.GONE)
    }

    private fun initView() {
        arrayList_city = ArrayList()
        arrayList_search = ArrayList()
        initAdapter()
        postCode()
    }

    private fun initData() {
        setTranslucentForImageView(getTitleBar()!!)
        getTitleBar()!!.setTitle("选择城市")
        getTitleBar()!!.setRightTitle("确定")
    }

    /**
     * Reads hot cities first, then all cities. Only status 1 counts. For example, selected A in
     * collectList and B in arrayList_city give "A,B". A title selected in both lists appears
     * twice. If nothing is selected, city stays empty.
     */
    override  fun onRightClick(v: View) {
        super.onRightClick(v)
        var city: String = ""
        // 已选城市
        for (i in collectList.indices) {
            if (collectList[i].status != null && collectList[i].status == 1) {
                city = if (city == "") {
                    collectList[i].title
                } else {
                    city.toString() + "," + collectList[i].title
                }
            }
        }
        for (i in arrayList_city!!.indices) {
            if (arrayList_city!![i].status != null && arrayList_city!![i].status == 1) {
                log("city======>" + arrayList_city!![i].title)
                city = if (city == "") {
                    arrayList_city!![i].title
                } else {
                    city.toString() + "," + arrayList_city!![i].title
                }
            }
        }
        var intent = Intent()
        intent.putExtra("city", city)
        // The caller must check for 333 to read the "city" extra.
        setResult(333, intent)
        finish()
    }

    fun initAdapter() {
        databing.indexableLayout.setLayoutManager(GridLayoutManager(this, 3))
        mAdapter = ContactCityAdapter1(this, listener)
        databing.indexableLayout.setAdapter(mAdapter)

        // 设置导航视图样式为居中样式
        databing.indexableLayout.setOverlayStyle_Center()
        // Uses the same status toggle as listener. A negative indexPath is ignored, and nothing
        // changes.
        mAdapter!!.setOnItemContentClickListener(IndexableAdapter.OnItemContentClickListener<CityInfo.HotBean?> { currentView, indexPath, originalPosition, entity ->
            if (indexPath >= 0) {
                if (entity!!.status == null || entity!!.status != 0) {
                    entity!!.status = 0
                } else {
                    entity!!.status = 1
                }
                mAdapter!!.notifyDataSetChanged()
            }
        })

        databing.hotCity.recyclerHot.layoutManager = GridLayoutManager(this, 3)
        adapter = HotCityAdapter1(this, collectList)
        databing.hotCity.recyclerHot.adapter = adapter
        // Toggles by position in collectList and refreshes only the hot-city adapter.
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                if (collectList[position].status == null || collectList[position].status != 0) {
                    collectList[position].status = 0
                } else {
                    collectList[position].status = 1
                }
                adapter!!.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {}
        })
    }

    private fun postCode() {
        // Posts an empty body. The response reaches handler with what 1.
        HttpUtil.getInstance().postJson(Config.IP + "/store/city", "", 1, "", handler)
    }

    private fun initListener() {}
    /**
     * Header adapter that shows hot cities in a nested three-column grid. Only the first list in
     * datas is displayed.
     */
    class BannerHeaderAdapter(
        val mContext: Context,
        index: String?,
        indexTitle: String?,
        datas: List<ArrayList<CityInfo.HotBean>>?
    ) :
        IndexableHeaderAdapter<Any>(index, indexTitle, datas) {
        val list: List<ArrayList<CityInfo.HotBean>>?
        override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_hot_city, parent, false)
            return VH(view)
        }

        /**
         * Each bind builds a new HotCityAdapter1 over list[0]. It throws if datas was null or
         * empty.
         */
        override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, entity: Any?) {
            val vh = holder as VH
            vh.recycler_hot.setLayoutManager(GridLayoutManager(mContext, 3))
            val list1 = list!![0]
            val adapter1: HotCityAdapter1 = HotCityAdapter1(mContext, list1)
            vh.recycler_hot.setAdapter(adapter1)
            adapter1.getListener(object : ItemClickListener {
                override fun onItemClick(position: Int) {
                    val title: String? = list!![0][position].title
                    // Only an item whose title equals this fixed title sets result 333 and closes
                    // the activity. Taps on other items do nothing. mContext must be a
                    // CityActivity4, or the cast throws.
                    if (title == "中山市") {
                        val intent = Intent()
                        intent.putExtra("city", title)
                        (mContext as CityActivity4).setResult(333, intent)
                        (mContext as CityActivity4).finish()
                    }
                }

                override fun onLongClick(position: Int) {}
            })
        }

        /**
         * Returns the constant 1 as this header's view type.
         */
        override fun getItemViewType(): Int {
            return TYPE
        }

        private inner class VH(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var recycler_hot: RecyclerView = itemView.findViewById<RecyclerView>(R.id.recycler_hot)

        }

        init {
            this.list = datas
        }

        companion object {
            private const val TYPE = 1
        }
    }

}
