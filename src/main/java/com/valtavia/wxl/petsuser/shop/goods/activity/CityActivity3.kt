/*
 * Lets the user pick one or more cities and hands them back to the caller as one comma-joined
 * string. onCreate builds the views and adapters, then postCode requests the city list, and
 * handler puts the reply into arrayList_city for the indexed list. Taps on the indexed list or the
 * hot-city grid flip a bean's status. onRightClick joins every bean whose status is 1 and finishes
 * with result code 333. BannerHeaderAdapter is a separate header adapter that can end the activity
 * straight from a hot-city tap.
 */
package com.valtavia.wxl.petsuser.shop.goods.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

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

/**
 * 选择城市
 */
class CityActivity3 : ProActivity() {

    lateinit var databing : UiCity1Binding
    private var mAdapter: ContactCityAdapter1? = null
    private var adapter: HotCityAdapter1? = null
    /**
     * Backs the hot-city grid through HotCityAdapter1. onRightClick scans it first, so its picks
     * come before those from the full list.
     */
    var collectList = ArrayList<CityInfo.HotBean>()
    /**
     * Filled only from the server reply in handler. It stays empty until that reply arrives.
     */
    private var arrayList_city: ArrayList<CityInfo.HotBean>? = null
    var arrayList_search: ArrayList<CityInfo.HotBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiCity1Binding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        // initView must run after the binding is set, because initAdapter reads the views through
        // databing.
        initView()
        initData()
        initListener()

        // Hides the hot-city section, so its grid is not shown even though initAdapter sets it up.
        var linearAll : LinearLayout = databing.hotCity.linearAll
        linearAll.visibility = View.GONE

    }

    private fun initView(){
        arrayList_city = ArrayList<CityInfo.HotBean>()
        arrayList_search = ArrayList<CityInfo.HotBean>()
        initAdapter()

        postCode()
    }

    private fun initData() {
        setTranslucentForImageView(getTitleBar()!!)
        getTitleBar()!!.setTitle("选择城市")
        getTitleBar()!!.setRightTitle("确定")
    }

    /**
     * Joins the titles of every bean with status 1 from both lists, with a comma only between
     * entries. For example, chosen titles A and B give "A,B", and no choice gives an empty string.
     */
    override fun onRightClick(v: View) {
        super.onRightClick(v)
        var title = ""
        for (x in collectList.indices) {
            if(collectList[x].status!=null && collectList[x].status==1)  {
                if(title=="") {
                    title = collectList[x].title
                } else
                    title += ","+collectList[x].title
            }
        }

        for(i in arrayList_city!!.indices)  {
            if(arrayList_city!![i].status!=null && arrayList_city!![i].status==1) {
                log("city======>"+arrayList_city!![i].title)
                if(title=="")
                title = arrayList_city!![i].title
                else
                    title += ","+arrayList_city!![i].title
            }
        }

        val intent= Intent()
        // The caller reads the joined titles from the "city" extra and must check result code 333.
        intent.putExtra("city",title)
        //通过intent对象返回结果，必须要调用一个setResult方法，
        setResult(333,intent);
        finish()
    }

    /**
     * Hides the loading indicator for every message, but parses only msg.what 1. Any other code,
     * or a JSONException, leaves the list unchanged.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val json = msg.obj.toString()
        if(msg.what == 1) {
            try {
                val jo = JSONObject(json)
                if(jo.getInt("code") == 200) {
                    val data = jo.getString("data")
                    val cityInfo = getGson()!!.fromJson(data,CityInfo::class.java)
                    // addAll appends, so a second successful reply would add the same cities again
                    // rather than replace them.
                    arrayList_city!!.addAll(cityInfo.all)
                    mAdapter!!.setDatas(arrayList_city)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun initListener(){

    }

    fun getAdapter(): HotCityAdapter1? {
        return adapter
    }

    fun setAdapter(adapter: HotCityAdapter1?) {
        this.adapter = adapter
    }

    fun initAdapter() {
        // Three cities per row in the indexed list.
        databing.indexableLayout.setLayoutManager(GridLayoutManager(this, 3))//布局管理

        mAdapter =  ContactCityAdapter1(this, listener)
        databing.indexableLayout.setAdapter(mAdapter)
        databing.indexableLayout.setOverlayStyle_Center()

        mAdapter!!.setOnItemContentClickListener(object : IndexableAdapter.OnItemContentClickListener<CityInfo.HotBean> {
            override fun onItemClick(
                v: View,
                originalPosition: Int,
                currentPosition: Int,
                entity: CityInfo.HotBean
            ) {
                if (originalPosition >= 0){
                    // Status cycles null to 0 to 1 to 0, and onRightClick treats only 1 as chosen.
                    // A city that starts with a null status therefore needs two taps before it
                    // counts. A negative originalPosition is ignored.
                    if (entity.status == null || entity.status != 0)
                        entity.status = 0
                    else
                        entity.status = 1

                    // Redraws the whole list so the new status is shown.
                    mAdapter!!.notifyDataSetChanged()

                }
            }
        })

        databing.hotCity.recyclerHot.setLayoutManager(GridLayoutManager(this@CityActivity3, 3));
        // collectList is passed to this adapter, so toggling status here changes what onRightClick
        // collects.
        adapter = HotCityAdapter1(this@CityActivity3,collectList)
        databing.hotCity.recyclerHot.setAdapter(adapter)
        adapter?.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {

                if (collectList[position].status == null || collectList[position].status != 0)
                    collectList[position].status = 0
                else
                    collectList[position].status = 1

                adapter!!.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {
            }
        })

    }

    private fun postCode() {
        // handler parses only msg.what 1, the same value passed here.
        HttpUtil.getInstance().postJson(Config.IP + "/store/province", "", 1, "", getHandler())

    }

    /**
     * 头部adapter
     */
    class BannerHeaderAdapter(
        val mContext: Context,
        index: String,
        indexTitle: String,
        datas: List<ArrayList<CityInfo.HotBean>>
    ) :
        IndexableHeaderAdapter<Any>(index, indexTitle, datas) {
        /**
         * Only list[0] is read below, so any further lists in datas are ignored.
         */
        val list: List<ArrayList<CityInfo.HotBean>> = datas

        override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_city, parent, false)
            return VH(view)
        }

        /**
         * Each bind builds a fresh three-column grid adapter from the first list.
         */
        override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, entity: Any?) {
            (holder as VH).recycler_hot.setLayoutManager(GridLayoutManager(mContext, 3))
            val stringArrayList = list[0]
            val adapter = HotCityAdapter1(mContext, stringArrayList)
            holder.recycler_hot.setAdapter(adapter)
            adapter.getListener(object : ItemClickListener {
                override fun onItemClick(position: Int) {
                    val s = list[0].get(position)
                    val title = s.title
                    // Only a tap on the one title written here returns a result, and other taps do
                    // nothing. mContext must be a CityActivity3, or the casts below throw.
                    if (title.equals("中山市")) {
                        val intent = Intent()
                        intent.putExtra("city", title)
                        (mContext as CityActivity3).setResult(333, intent)
                        (mContext as CityActivity3).finish()
                    }
                }

                override fun onLongClick(position: Int) {

                }
            })
        }

        /**
         * Every content row of this header reports view type 1.
         */
        override fun getItemViewType(): Int {
            return TYPE
        }

        private inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var recycler_hot: RecyclerView

            init {
                recycler_hot = itemView.findViewById(R.id.recycler_hot)
            }
        }

        companion object {
            private const val TYPE = 1
        }
    }

    /**
     * Passed to ContactCityAdapter1. It reacts only to views with id tvCity, expects the view's
     * tag to hold the CityInfo.HotBean, and uses the same status cycle as the item click listener.
     */
    private val listener = View.OnClickListener() {
        var viewId = it.id
        if (viewId == R.id.tvCity) {
            var bean : CityInfo.HotBean = it.tag as CityInfo.HotBean
            if (bean.status==null || bean.status!=0)
                bean.status = 0
            else
                bean.status = 1
            mAdapter!!.notifyDataSetChanged()
        }

    }


}
