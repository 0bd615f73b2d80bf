/*
 * Lets the user pick a city from a server-supplied indexed list, with a grid of hot cities as a
 * header and a keyboard-triggered text search, and hands the pick back to the caller through
 * setResult(333) with a "city" extra. On create, postCode requests the full list, and handler
 * branch 1 fills arrayList_city and the indexable adapter. Picking the one hard-coded title
 * finishes at once. Any other pick stores it in city and calls getCity_2, whose reply (branch 2)
 * fills collectListType and opens a dialog listing those entries. Tapping an entry in that dialog
 * returns its title.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.databinding.DialogCityBinding
import com.valtavia.wxl.petsuser.databinding.UiCityBinding
import com.valtavia.wxl.petsuser.info.CityInfo
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.CityAdapter
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.ContactCityAdapter
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.HotCityAdapter1
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil

import me.yokeyword.indexablerv.IndexableAdapter
import me.yokeyword.indexablerv.IndexableHeaderAdapter

import org.json.JSONException
import org.json.JSONObject

class CityActivity1 : ProActivity() {
    var adapter: HotCityAdapter1? = null
    /**
     * Full city list from the server reply, kept as the source that every search filters and that
     * an empty search restores.
     */
    private var arrayList_city: ArrayList<CityInfo.HotBean>? = null
    /**
     * Reused buffer for search hits, cleared at the start of each search so hits from earlier
     * searches do not pile up.
     */
    var arrayList_search: ArrayList<CityInfo.HotBean>?=null
    lateinit var databing: UiCityBinding
    lateinit var dialogCity: DialogCityBinding
    var dialog_tips: Dialog? = null
    private var mAdapter: ContactCityAdapter? = null

    // 城市列表点击
    private val listener = View.OnClickListener { v ->
        if (v.id == R.id.relative) {
            val position = v.tag as CityInfo.HotBean
            val city = position.title
            if (city == "中山市") {
                val intent = Intent()
                intent.putExtra("city", city)
                setResult(333, intent)
                finish()
            } else {
                // Stored on the activity so getCity_2 can put it in its request body.
                this@CityActivity1.city = city
                getCity_2()
            }
        }
    }
    /**
     * City sent to /Sign/get_county; every pick path (list row, header grid, located city) sets it
     * just before calling getCity_2.
     */
    var city: String = ""

    /**
     * msg.what tells which request replied: 1 comes from postCode, 2 from getCity_2. The loading
     * indicator is hidden for any reply, even when the code is not 200.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val string = msg.obj.toString()
        when (msg.what) {
            1 ->try {
                val json = JSONObject(string)
                if (json.getInt("code") == 200) {
                    val data = json.getString("data")
                    val cityInfo: CityInfo = gson!!.fromJson(data, CityInfo::class.java)
                    // Appends rather than replaces, so the search in initListener sees every city
                    // from this reply.
                    arrayList_city!!.addAll(cityInfo.all)
                    // The hot list is wrapped in a one-element list so the header adapter gets a
                    // single item, whose view then holds the whole hot-city grid under the index
                    // "#".
                    val datas1: MutableList<ArrayList<CityInfo.HotBean>> =
                        ArrayList<ArrayList<CityInfo.HotBean>>()
                    datas1.add(cityInfo.hot)
                    val mBannerHeaderAdapter = BannerHeaderAdapter(
                        this@CityActivity1,
                        "#",
                        "",
                        datas1
                    )
                    // A header is added each time a branch-1 reply succeeds.
                    databing.indexableLayout.addHeaderAdapter(mBannerHeaderAdapter)
                    mAdapter!!.setDatas(arrayList_city)
                    databing.indexableLayout.setCompareMode(0)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // As in branch 1, a malformed body or a missing "code" is caught as JSONException.
            2 -> try {
                val json = JSONObject(string)
                val code = json.getInt("code")
                if (code == 200) {
                    collectListType.clear()
                    val data = json.optString("data")
                    // Replaces collectListType with a new parsed list before dialogPhoto runs, so
                    // the dialog and its click handler index the latest reply.
                    collectListType = gson!!.fromJson(
                        data, object : TypeToken<ArrayList<MessageInfo?>?>() {}.type
                    )
                    dialogPhoto()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Counties from the latest getCity_2 reply; dialogPhoto's adapter and click handler both read
     * it by position.
     */
    var collectListType: ArrayList<MessageInfo> = ArrayList<MessageInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView, because initAdapter and the listeners all go
        // through databing.
        databing = UiCityBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        // 初始化
        initView()
        // 初始化数据
        initData()
        // 初始化监听事件
        initListener()
    }

    private fun initView() {
        arrayList_city = ArrayList<CityInfo.HotBean>()
        arrayList_search = ArrayList<CityInfo.HotBean>()
        // 初始化城市
        initAdapter()
        // The request runs after initAdapter has created mAdapter, which handler dereferences with
        // !! when the reply arrives.
        postCode()
    }

    private fun initData() {
        // 设置沉浸式
        setTranslucentForImageView(databing.relativeTop)
    }

    private fun initListener() {
        databing.imageBack.setOnClickListener {
            finish()
        }
        databing.relativeCity.setOnClickListener {
            // The located-city row does nothing until its text is non-empty.
            if (databing.itemHeaderCityDw.text.toString() != "") {
                val city = databing.itemHeaderCityDw.text.toString()
                if (city == "中山市") {
                    val intent = Intent()
                    intent.putExtra("city", databing.itemHeaderCityDw.text.toString())
                    setResult(333, intent)
                    finish()
                } else {
                    this@CityActivity1.city = city
                    getCity_2()
                }
            }
        }

        // Only the IME search action filters. The done action is consumed with no effect, and any
        // other action returns false so the default handling applies.
        databing.editSearch.setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, keyCode: Int, event: KeyEvent?): Boolean {
                return if (keyCode == EditorInfo.IME_ACTION_DONE) {
                    true
                } else if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                    // If the raw text is empty, the full list is shown again. If it is only
                    // whitespace, the trimmed text is empty and nothing changes.
                    if (!TextUtils.isEmpty(databing.editSearch.getText().toString())) {
                        val search = databing.editSearch.getText().toString().trim { it <= ' ' }
                        if (!TextUtils.isEmpty(search)) {
                            if (arrayList_search!=null&&arrayList_search!!.size > 0) {
                                arrayList_search!!.clear()
                            }
                            for (city in arrayList_city!!) {
                                // Plain substring match: searching "an" keeps every title
                                // containing "an", in the original order.
                                if (city.getTitle().contains(search)) {
                                    arrayList_search!!.add(city)
                                }
                            }
                            // Shows the hits, which is an empty list when nothing matches.
                            mAdapter!!.setDatas(arrayList_search!!)
                        }
                    } else {
                        databing.editSearch.getText()!!.clear()
                        mAdapter!!.setDatas(arrayList_city!!)
                    }
                    true
                } else {
                    false
                }
            }

        })
    }


    /**
     * Sets up the indexed list. Both the row listener and the item-content listener end in the
     * same finish-or-getCity_2 decision.
     */
    fun initAdapter() {
        databing.indexableLayout.setLayoutManager(LinearLayoutManager(this))
        mAdapter = ContactCityAdapter(this@CityActivity1, listener)
        databing.indexableLayout.setAdapter(mAdapter)
        databing.indexableLayout.setOverlayStyle_Center() //在中间显示索引
        mAdapter!!.setOnItemContentClickListener(object :
            IndexableAdapter.OnItemContentClickListener<CityInfo.HotBean> {
            override fun onItemClick(v: View?, originalPosition: Int, currentPosition: Int, entity: CityInfo.HotBean) {
                // Only acts on a non-negative original position from the library.
                if (originalPosition >= 0) {
                    val city = entity.title
                    if (city == "中山市") {
                        val intent = Intent()
                        intent.putExtra("city", city)
                        setResult(333, intent)
                        finish()
                    } else {
                        this@CityActivity1.city = city
                        getCity_2()
                    }
                }
            }

        })
    }

    private fun postCode() {
        // Empty body, tagged what 1 so the reply reaches handler branch 1.
        HttpUtil.getInstance().postJson(
            Config.IP + "/Store/city", "", 1, "", handler
        )
    }

    private fun getCity_2() {
        // Body is {"city": city}, tagged what 2 for handler branch 2.
        val jsonObject = JSONObject()
        jsonObject.put("city", city)
        HttpUtil.getInstance().postJson(
            Config.IP + "/Sign/get_county",
            jsonObject.toString(),
            2,
            "",
            handler
        )
    }

    /**
     * Builds a new dialog on every call, holding the counties from collectListType.
     */
    private fun dialogPhoto() {
        val inflater = layoutInflater
        val layout = inflater.inflate(R.layout.dialog_city, null)
        dialog_tips = AlertDialog.Builder(this).create()
        dialogCity = DialogCityBinding.bind(layout)
        dialog_tips!!.window!!.setGravity(Gravity.TOP)
        // ColorDrawable() has color 0, which gives the dialog window a transparent background.
        dialog_tips!!.window!!.setBackgroundDrawable(ColorDrawable())
        dialog_tips!!.show()
        // Called after show() so the custom layout replaces the content the AlertDialog installs
        // when it is shown.
        dialog_tips!!.setContentView(layout)
        dialog_tips!!.setCanceledOnTouchOutside(true)
        val wm = this.windowManager
        val d = wm.defaultDisplay // 获取屏幕宽、高用
        val params = dialog_tips!!.window!!.attributes
        // Full display width; the height is the display height plus 200 px, for example 1920
        // becomes 2120.
        params.width = d.width
        params.height = (d.height + 200)
        dialog_tips!!.window!!.attributes = params
        dialogCity.imageBack.setOnClickListener { dialog_tips!!.dismiss() }
        dialogCity.recyclerCity.layoutManager =
            LinearLayoutManager(this)
        val adapter = CityAdapter(this, collectListType)
        dialogCity.recyclerCity.adapter = adapter
        adapter.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent()
                // Returns the tapped county's title, then dismisses the dialog before finishing so
                // the window is closed first.
                intent.putExtra("city", collectListType[position].title)
                setResult(333, intent)
                dialog_tips!!.dismiss()
                finish()
            }

            override fun onLongClick(position: Int) {}
        })
    }


    /**
     * Header adapter for the indexed list. The activity passes one list, so there is one header
     * item, and it shows the hot cities as a grid.
     */
    class BannerHeaderAdapter(
        val mContext: Context,
        index: String?,
        indexTitle: String?,
        datas: List<ArrayList<CityInfo.HotBean>>?
    ) :
        IndexableHeaderAdapter<Any?>(index, indexTitle, datas) {
        /**
         * Kept so the bind and click code can reach the hot list. Only index 0 is ever read.
         */
        val list: List<ArrayList<CityInfo.HotBean>>? = datas

        override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return VH(
                LayoutInflater.from(mContext).inflate(
                    R.layout.item_hot_city,
                    parent, false
                )
            )
        }

        /**
         * Each bind creates a new 3-column grid and a new HotCityAdapter1 over list[0]. The entity
         * argument is unused.
         */
        override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, entity: Any?) {
            val vh = holder as VH
            vh.recycler_hot.layoutManager =
                GridLayoutManager(mContext, 3)
            val adapter = HotCityAdapter1(mContext, list!![0])
            vh.recycler_hot.adapter = adapter
            adapter.getListener(object : ItemClickListener {
                override fun onItemClick(position: Int) {
                    val city = list[0][position].title
                    if (city == "中山市") {
                        val intent = Intent()
                        intent.putExtra("city", city)
                        (mContext as CityActivity1).setResult(333, intent)
                        (mContext as CityActivity1).finish()
                    } else {
                        (mContext as CityActivity1).city = city
                        (mContext as CityActivity1).getCity_2()
                    }
                }

                override fun onLongClick(position: Int) {}
            })
        }

        private inner class VH(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var recycler_hot: RecyclerView

            init {
                recycler_hot = itemView.findViewById<View>(R.id.recycler_hot) as RecyclerView
            }
        }

        /**
         * Reports the constant TYPE (1) as this header's view type.
         */
        override fun getItemViewType(): Int {
            return TYPE
        }

        companion object {
            private const val TYPE = 1
        }
    }
}
