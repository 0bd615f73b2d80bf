/*
 * Shows a city picker screen. On creation it requests the city list over HTTP, and the reply comes
 * back as a Message in handler. handler fills an indexed list with all cities and adds a header
 * that shows the hot cities in a three-column grid. Picking a city from the indexed list, the hot
 * grid, the relative_city row or the item_city listener returns the city title under the "city"
 * extra with result code 333, then closes the screen. The search field filters the full list by
 * title on the search action and restores the full list when the field is empty.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.databinding.UiCityBinding
import com.valtavia.wxl.petsuser.info.CityInfo
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.ContactCityAdapter
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.HotCityAdapter1
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import me.yokeyword.indexablerv.IndexableAdapter
import me.yokeyword.indexablerv.IndexableHeaderAdapter
import org.json.JSONException
import org.json.JSONObject

class CityActivity : ProActivity() {
    lateinit var databing: UiCityBinding
    //选择相关
    private var mAdapter: ContactCityAdapter? = null
    var adapter: HotCityAdapter1? = null
    /**
     * Full city list from the server reply; it is the source every search filters.
     */
    private var arrayList_city : ArrayList<CityInfo.HotBean>? = null
    /**
     * Reused buffer for search hits, emptied before each search so results from earlier queries
     * don't pile up.
     */
    var arrayList_search : ArrayList<CityInfo.HotBean>? = null

    /**
     * The loading indicator is hidden for every message, but only what == 1, the id passed in
     * postCode, is parsed. A JSON error is printed and leaves the lists unchanged.
     */
    override fun handler(msg: Message) {
        hideLoading()
        var r = msg.obj.toString()
        if (msg.what == 1) {
            try {
                val jsonObject = JSONObject(r)
                val code = jsonObject.getInt("code")
                if (code == 200) {
                    var data = jsonObject.getString("data")
                    var info = getGson()!!.fromJson(data, CityInfo::class.java)
                    // Entries are appended to the existing list rather than replacing it.
                    arrayList_city!!.addAll(info.all)

                    // The header adapter takes a list of groups; only the hot-city group is
                    // wrapped, and BannerHeaderAdapter reads element 0.
                    var data2 = ArrayList<ArrayList<CityInfo.HotBean>>()
                    data2.add(info.hot)
                    //标题
                    var adapter = BannerHeaderAdapter(this, "#", "", data2)
                    //绑定头部
                    databing.indexableLayout.addHeaderAdapter(adapter)
                    mAdapter!!.setDatas(arrayList_city)
                    databing.indexableLayout.setCompareMode(0)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiCityBinding.inflate(layoutInflater)
        var view = databing.root;
        setContentView(view)
        setTitleBar();
        // initView must run first: it creates the lists that handler and the search listener use
        // with !!, and it starts the request.
        initView()
        initData()
        initListener()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        arrayList_city = ArrayList()
        arrayList_search = ArrayList()
        initAdapter()
        postCode()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        //控件变成可以直接自 定义样式
        val relative_top = databing.relativeTop
        setTranslucentForImageView(relative_top);
    }

    /**
     * 初始化事件监听
     */
    private fun initListener() {
        databing.imageBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }

        })

        databing.relativeCity.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // An empty located-city label does nothing, so no blank city is ever returned.
                if (databing.itemHeaderCityDw.text.toString() != "") {
                    val intent = Intent()
                    intent.putExtra("city", databing.itemHeaderCityDw.text.toString())
                    setResult(333, intent)
                    finish()
                }
            }
        })

        //搜索的监听
        databing.editSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The Done action is consumed without filtering.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    return true
                } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(databing.editSearch.getText().toString())) {
                        // The trim drops leading and trailing spaces and control characters; an
                        // all-space query fails the next check and leaves the list as it is.
                        var search = databing.editSearch.getText().toString().trim { it <= ' ' }
                        if (!TextUtils.isEmpty(search)) {
                            if (arrayList_search != null && arrayList_search!!.size > 0) {
                                arrayList_search!!.clear()
                            }
                            for (bean in arrayList_city!!) {
                                val title = bean.title
                                // Matching is a case-sensitive substring test, so "shan" matches
                                // "Zhoushan" but not "Shantou".
                                if (title.contains(search)) {
                                    arrayList_search!!.add(bean)
                                }
                            }
                            mAdapter!!.setDatas(arrayList_search!!);
                        }
                    } else {
                        // An empty field shows the full list again.
                        val text = databing.editSearch.getText()
                        text!!.clear()
                        mAdapter!!.setDatas(arrayList_city!!);
                    }
                    // Returning true consumes the search action, so the default editor handling is
                    // skipped.
                    return true
                } else {
                    return false
                }
            }
        })

    }

    /**
     * 选择城市
     */
    fun initAdapter() {
        databing.indexableLayout.setLayoutManager(LinearLayoutManager(this))
        // listener is a property initialized when the activity is constructed, so it is already
        // set here even though it is declared further down.
        mAdapter = ContactCityAdapter(this, listener);
        databing.indexableLayout.setAdapter(mAdapter)
        databing.indexableLayout.setOverlayStyle_Center() //使用默认的居中的水滴
        mAdapter!!.setOnItemContentClickListener(object :
            IndexableAdapter.OnItemContentClickListener<CityInfo.HotBean> {
            override fun onItemClick(
                v: View?, originalPosition: Int,
                currentPosition: Int, entity: CityInfo.HotBean?
            ) {
                // Only non-negative original positions return a city; other clicks are ignored.
                if (originalPosition >= 0) {
                    var city = entity!!.title
                    val intent = Intent()
                    intent.putExtra("city", city)
                    setResult(333, intent)
                    finish()
                }
            }
        })
    }

    //选择城市
    private val listener =
        View.OnClickListener { v ->
            if (v.id == R.id.item_city) {
                // The clicked view's tag must hold a CityInfo.HotBean, otherwise this cast throws.
                var city = v.tag as CityInfo.HotBean
                var c = city.title
                val intent = Intent()
                intent.putExtra("city", c)
                setResult(333, intent)
                finish()
            }
        }

    //选择城市
    private fun postCode() {
        // Sends an empty body with request id 1; the reply is delivered to this activity's
        // handler.
        HttpUtil.getInstance().postJson(
            Config.IP + "/Store/city",
            "",
            1,
            "",
            handler
        )
    }

    /**
     * Header section under the index "#" with an empty title; its single row shows the hot-city
     * grid.
     */
    class BannerHeaderAdapter(
        val mContext: Context,
        index: String?,
        indexTitle: String?,
        datas: List<ArrayList<CityInfo.HotBean>>?
    ) : IndexableHeaderAdapter<Any>(index, indexTitle, datas) {
        /**
         * Keeps the groups for binding; only the first group is ever read.
         */
        val list: List<ArrayList<CityInfo.HotBean>>?


        init {
            this.list = datas

        }

        companion object {
            private const val TYPE = 1
        }


        /**
         * One fixed view type is used for this header's row.
         */
        override fun getItemViewType(): Int {
            return TYPE
        }

        override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val inflate =
                LayoutInflater.from(mContext).inflate(R.layout.item_hot_city, parent, false)

            return VH(inflate)
        }

        /**
         * Each bind builds a new GridLayoutManager and a new HotCityAdapter1; the entity argument
         * is not used.
         */
        override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, entity: Any?) {
            val vh = holder as VH
            vh.recycler_hot.layoutManager = GridLayoutManager(
                mContext,
                3
            );
            val hotCityAdapter1 = HotCityAdapter1(mContext, list!!.get(0))
            vh.recycler_hot.adapter = hotCityAdapter1

            // mContext is cast to CityActivity, so this adapter only works when it is created by
            // that activity.
            hotCityAdapter1.getListener(object : ItemClickListener {
                override fun onItemClick(position: Int) {
                    // position indexes the same first group that the grid adapter was given.
                    var city = list!!.get(0).get(position)
                    var c = city.title
                    val intent = Intent()
                    intent.putExtra("city", c);
                    (mContext as CityActivity).setResult(333, intent)
                    (mContext as CityActivity).finish()
                }

                // Long presses are ignored.
                override fun onLongClick(position: Int) {

                }
            })
        }

        /**
         * Holds the nested RecyclerView for the hot-city grid.
         */
        private inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var recycler_hot: RecyclerView =
                itemView.findViewById<View>(R.id.recycler_hot) as RecyclerView
        }
    }
}
