/*
 * Lets the user pick several cities from a hot-city grid and an indexed list of all cities, then
 * returns the picks to the caller. onCreate builds the adapters, then postCode fetches the city
 * lists, and handler fills both adapters from the reply. Each click flips an entity's status
 * between 0 and 1. onRightClick joins every title with status 1 into a comma-separated string and
 * finishes with result code 333. BannerHeaderAdapter is a header for the indexed list that shows a
 * hot-city grid taken from the first list it is given.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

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

import me.yokeyword.indexablerv.IndexableHeaderAdapter

import org.json.JSONException
import org.json.JSONObject

class CityActivity2 : ProActivity() {
    lateinit var databing: UiCity1Binding
    /**
     * Filled only by handler. Its entities carry the selection flags that onRightClick reads.
     */
    private var arrayList_city: ArrayList<CityInfo.HotBean>? = null  // 原始列表
    var arrayList_search: ArrayList<CityInfo.HotBean>? = null
    private var mAdapter: ContactCityAdapter1? = null
    var adapter: HotCityAdapter1? = null
    /**
     * The hot-city rows. The adapter holds this same list, so flags toggled here are what
     * onRightClick reads.
     */
    var collectList: ArrayList<CityInfo.HotBean> = ArrayList()

    /**
     * Handles the reply to postCode, tagged with what 1. Only a JSONException is caught. The
     * adapters must already exist, which initView ensures by calling initAdapter before postCode.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val json = msg.obj.toString()
        if (msg.what == 1) {
            try {
                val jsonObject = JSONObject(json)
                if (jsonObject.getInt("code") == 200) {
                    val data = jsonObject.getString("data")
                    val cityInfo = gson!!.fromJson(data, CityInfo::class.java)

                    // Appends rather than replaces, so a second reply would add the same cities
                    // again.
                    arrayList_city!!.addAll(cityInfo.all)
                    mAdapter!!.setDatas(arrayList_city)
                    adapter!!.updateDataClear(cityInfo.hot)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiCity1Binding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        // initView has to run first, because it creates the lists and adapters that the later
        // steps and handler use.
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        arrayList_city = ArrayList()
        arrayList_search = ArrayList()
        initAdapter()
        postCode()
    }

    private fun initData() {
        setTranslucentForImageView(titleBar!!)
        titleBar!!.setTitle("选择城市")
        titleBar!!.rightTitle = "确定"
    }

    /**
     * Hot picks come first, then picks from the full list. For example, hot city A and list city B
     * selected give "A,B". With nothing selected the result is an empty string. A city selected in
     * both lists appears twice.
     */
    override fun onRightClick(v: View) {
        super.onRightClick(v)
        var str = ""
        for (i in collectList.indices) {
            if (collectList[i].status == 1) {
                if (str == "") {
                    str = collectList[i].title
                } else {
                    str = str + "," + collectList[i].title
                }
            }
        }
        for (i in arrayList_city!!.indices) {
            if (arrayList_city!![i].status == 1) {
                log("city======>" + arrayList_city!![i].title)
                if (str == "") {
                    str = arrayList_city!![i].title
                } else {
                    str = str + "," + arrayList_city!![i].title
                }
            }
        }
        val intent = Intent()
        intent.putExtra("city", str)
        setResult(333, intent)
        finish()
    }

    /**
     * Sets up both three-column grids. The hot grid gets collectList itself, so handler's update
     * is the only source of its rows.
     */
    fun initAdapter() {
        databing.indexableLayout.setLayoutManager(GridLayoutManager(this, 3))
        mAdapter = ContactCityAdapter1(this, listener)
        databing.indexableLayout.setAdapter(mAdapter)
        databing.indexableLayout.setOverlayStyle_Center()
        // The flag is toggled only when originalPosition is non-negative. Any status other than 0
        // becomes 0.
        mAdapter!!.setOnItemContentClickListener { view: View?, originalPosition: Int, currentPosition: Int, entity: CityInfo.HotBean ->
            if (originalPosition >= 0) {
                if (entity.status == 0) {
                    entity.status = 1
                } else {
                    entity.status = 0
                }
                mAdapter!!.notifyDataSetChanged()
            }

        }
        //热门城市
        databing.hotCity.recyclerHot.setLayoutManager(GridLayoutManager(this, 3))
        adapter = HotCityAdapter1(this, collectList)
        databing.hotCity.recyclerHot.setAdapter(adapter)
        // Toggles the flag of the tapped hot city by position in collectList and redraws the whole
        // grid.
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                if (collectList[position].status == 0) {
                    collectList[position].status = 1
                } else {
                    collectList[position].status = 0
                }
                adapter!!.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {
            }
        })
    }

    private fun postCode() {
        // Posts an empty body with what 1, so the response is delivered to handler.
        HttpUtil.getInstance().postJson(Config.IP + "/Store/city", "", 1, "", handler)
    }

    private fun initListener() {
    }

    /**
     * Passed into ContactCityAdapter1. It expects the clicked ll_txtCity view to carry its
     * CityInfo.HotBean as its tag; any other tag type throws on the cast.
     */
    private val listener = View.OnClickListener { view ->
        when (view.id) {
            R.id.ll_txtCity -> {
                val hotCityInfo = view.tag as CityInfo.HotBean
                if (hotCityInfo.status == 0) {
                    hotCityInfo.status = 1
                } else {
                    hotCityInfo.status = 0
                }
                mAdapter!!.notifyDataSetChanged()
            }

            else -> {}
        }
    }

    //热门城市
    class BannerHeaderAdapter(val mContext: Context, index: String, indexTitle: String, datas: List<ArrayList<CityInfo.HotBean>>) : IndexableHeaderAdapter<Any>(index, indexTitle, datas) {
        /**
         * Only list[0] is ever read, as the rows of the hot grid.
         */
        val list: List<ArrayList<CityInfo.HotBean>>

        init {
            list = datas
        }

        override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_city, parent, false)
            return VH(view)
        }

        /**
         * Builds a new HotCityAdapter1 and listener on every bind, over the rows of list[0].
         */
        override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, entity: Any?) {
            val vh = holder as VH
            vh.recycler_hot.setLayoutManager(GridLayoutManager(mContext, 3))
            val adapter = HotCityAdapter1(mContext, list[0])
            vh.recycler_hot.setAdapter(adapter)
            adapter.getListener(object : ItemClickListener {
                override fun onItemClick(position: Int) {
                    val txt_city = list[0][position].title
                    // A tap only closes the screen when the title is this exact string. It returns
                    // that single city with result code 333. Taps on other cities do nothing.
                    if (txt_city == "中山市") {
                        val intent = Intent()
                        intent.putExtra("city", txt_city)
                        (mContext as CityActivity).setResult(333, intent)
                        (mContext as CityActivity).finish()
                    }
                }

                override fun onLongClick(position: Int) {}
            })
        }

        /**
         * Returns the constant 1 from the companion object as this header's view type.
         */
        override fun getItemViewType(): Int {
            return TYPE
        }

        private inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var recycler_hot: RecyclerView

            init {
                recycler_hot = itemView.findViewById<View>(R.id.recycler_hot) as RecyclerView
            }
        }

        companion object {
            private const val TYPE = 1
        }
    }
}
