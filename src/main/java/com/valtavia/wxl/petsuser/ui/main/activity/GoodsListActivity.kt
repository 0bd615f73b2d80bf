/*
 * Shows one RecyclerView that holds either paged goods search results or paged store search
 * results, with sort tabs and a search box. getInfo (goods, message 1) and getStore (stores,
 * message 2) post a JSON request through HttpUtil, and the reply comes back to handler by
 * msg.what. handler parses the data array with Gson and either replaces the list (page 1) or
 * appends to it. The shared fields page, keywords, orderby and is_store decide which request is
 * sent. Each trigger sets or advances page before it asks again, and switching mode rebuilds the
 * adapter first.
 */
package com.valtavia.wxl.petsuser.ui.main.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiGoodsListBinding
import com.valtavia.wxl.petsuser.info.GoodsInfo1
import com.valtavia.wxl.petsuser.info.StoreInfo
import com.valtavia.wxl.petsuser.ui.main.adapter.GoodsAdapter
import com.valtavia.wxl.petsuser.ui.main.adapter.StoreAdapter
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONObject

import java.lang.reflect.Type

/**
 * 商品列表
 * keywords 搜索关键词
 */
class GoodsListActivity : ProActivity() {
    /**
     * The page is 1-based. New searches, sorts and refreshes set it back to 1, load more adds one,
     * and handler treats page 1 as a replace rather than an append.
     */
    var page = 1
    /**
     * Nothing in this class changes cate_2 or is_special from 0. They are still sent with every
     * goods request.
     */
    var cate_2 = 0
    var cate_3 = 0
    var is_special = 0
    /**
     * The list handed to GoodsAdapter. Item clicks index into it, so it must stay in step with the
     * rows the adapter shows.
     */
    var collectList = ArrayList<GoodsInfo1>()
    var orderby = 0 //排序 0 综合 1销量 3 价格（降序） 4 价格 （升序）
    var collectListStore = ArrayList<StoreInfo>()
    var position = 0
    var adapter: GoodsAdapter? = null
    /**
     * Assigned in onCreate before any listener or request can touch it.
     */
    lateinit var databing : UiGoodsListBinding
    var keywords = ""
    var is_store = false //当前是否点击的门店
    var adapterStore:StoreAdapter?= null
    /**
     * Each reply first hides the loader. It also ends the refresh and load-more spinners before
     * code is checked, so they stop even on a non-200 reply.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val result = msg.obj as String
        when (msg.what) {
            1->{
                val `object` = JSONObject(result)
                val code = `object`.optInt("code")
                databing.refreshLayout.finishRefresh()
                databing.refreshLayout.finishLoadMore()
                // The no-more-data footer is cleared on every reply and is only set again when the
                // page came back empty. For example, page 3 returning [] shows the footer.
                databing.refreshLayout.resetNoMoreData()
                if (code == 200) {
                    val data = `object`.optString("data")
                    val gson: Gson? = this.gson
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds GoodsInfo1 items instead of plain maps.
                    val type: Type = object : TypeToken<java.util.ArrayList<GoodsInfo1?>>() {}.type
                    val list = gson!!.fromJson<java.util.ArrayList<GoodsInfo1>>(data, type)
                    // Copies img into img_url on each item before the list reaches the adapter.
                    for(i in 0 until list!!.size){
                        list[i].img_url = list[i].img
                    }
                    if (list.size == 0) {
                        databing.refreshLayout.finishLoadMoreWithNoMoreData()

                    }
                    // Page 1 is a fresh result, so it toggles the empty view and replaces the
                    // rows. Any later page is appended.
                    if (page == 1) {
                        if (list.size == 0) {
                            databing.recyclerList.visibility = View.GONE
                            databing.noData.linearNoData.visibility = View.VISIBLE
                        }else{
                            databing.recyclerList.visibility = View.VISIBLE
                            databing.noData.linearNoData.visibility = View.GONE
                        }
                        adapter!!.updateDataClear(list)

                    }else{
                        adapter!!.updateData(list)
                    }
                }
            }
            2->{
                val `object` = JSONObject(result)
                val code = `object`.optInt("code")
                databing.refreshLayout.finishRefresh()
                databing.refreshLayout.finishLoadMore()
                databing.refreshLayout.resetNoMoreData()
                if (code == 200) {
                    val data = `object`.optString("data")
                    val gson: Gson? = this.gson
                    // Store replies are parsed the same way, without the image copy.
                    val type: Type = object : TypeToken<java.util.ArrayList<StoreInfo?>>() {}.type
                    val list = gson!!.fromJson<java.util.ArrayList<StoreInfo>>(data, type)
                    if (list!!.size == 0) {
                        databing.refreshLayout.finishLoadMoreWithNoMoreData()

                    }
                    if (page == 1) {
                        if (list.size == 0) {
                            databing.recyclerList.visibility = View.GONE
                            databing.noData.linearNoData.visibility = View.VISIBLE
                        }else{
                            databing.recyclerList.visibility = View.VISIBLE
                            databing.noData.linearNoData.visibility = View.GONE
                        }
                        adapterStore!!.updateDataClear(list)

                    }else{
                        adapterStore!!.updateData(list)
                    }
                }

            }
        }
    }

    /**
     * The binding is inflated before the setup calls because each of them reads databing. initData
     * also builds the goods adapter before its first request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiGoodsListBinding.inflate(layoutInflater)
        setContentView(databing.root)

        setTitleBar()
        initView()
        initData()
        initListener()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initView() {

    }

    private fun initData() {
        setTranslucentForImageView(databing.relativeTop)
        // Without a "keywords" extra this becomes "". The empty check below then takes the
        // first branch.
        keywords = intent.getStringExtra("keywords") ?: ""
        cate_3= intent.getIntExtra("cate_3", 0)
        databing.editSearch.setText(keywords)
        // With keywords, the button reads 取消 (cancel) and the store tab is shown. Without them, it
        // reads 搜索 and the store tab stays hidden, so store mode can only be reached when keywords
        // were passed in.
        if(keywords == ""){
            databing.textStatusType.text = "搜索"
            databing.textStore.visibility = View.GONE
        }else{
            databing.textStatusType.text = "取消"
            databing.textStore.visibility = View.VISIBLE
        }
        databing.noData.textNoData.text = "暂无搜索结果"
        databing.refreshLayout.setBackgroundColor(resources.getColor(R.color.app_bg))
        // Goods mode is the starting mode because is_store begins false.
        initAdapterList()
        getInfo()
    }

    private fun initListener() {
        databing.imageBack.setOnClickListener {
            finish()
        }
        // Registered after initData, so the setText there does not fire it. Any later edit flips
        // the button back to 搜索, and the next tap then searches instead of clearing.
        databing.editSearch.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                databing.textStatusType.text = "搜索"
            }

        })
        // The button's text is the state here: 搜索 runs a search, and anything else clears the
        // search.
        databing.textStatusType.setOnClickListener {
            if (databing.textStatusType.text.toString() == "搜索") {
                //搜索
                keywords = databing.editSearch.text.toString()
                // An empty box only shows a toast and sends nothing.
                if (keywords == "") {
                    showToastShort("请输入搜索内容")
                    return@setOnClickListener
                }
                page = 1
                if(is_store){
                    getStore()
                }else{
                    getInfo()
                }
                databing.textStatusType.text = "取消"

            } else {
                //取消
                databing.editSearch.setText("")
                keywords = ""
                databing.textStatusType.text = "搜索"
                page = 1
                if(is_store){
                    getStore()
                }else{
                    getInfo()
                }

            }

        }
        // Load more re-sends the current mode's request with the next page.
        databing.refreshLayout.setOnLoadMoreListener {
            page += 1
            if(is_store){
                getStore()
            }else{
                getInfo()
            }
        }
        databing.refreshLayout.setOnRefreshListener {
            page = 1
            if(is_store){
                getStore()
            }else{
                getInfo()
            }

        }
        // Each goods sort tab highlights itself. If the store list was showing, it rebuilds the
        // 2-column goods adapter before asking for page 1.
        databing.textZonghe.setOnClickListener {
            orderby = 0
            databing.textZonghe.setTextColor(Color.parseColor("#15D3CF"))
            databing.textSale.setTextColor(Color.parseColor("#000000"))
            databing.textPrice.setTextColor(Color.parseColor("#000000"))
            databing.textStore.setTextColor(Color.parseColor("#000000"))
            databing.imagePrice.setImageResource(R.drawable.jiage_not)
            if(is_store){
                initAdapterList()
            }
            is_store = false
            page = 1
            getInfo()
        }
        databing.textSale.setOnClickListener {
            orderby = 1
            databing.textSale.setTextColor(Color.parseColor("#15D3CF"))
            databing.textZonghe.setTextColor(Color.parseColor("#000000"))
            databing.textPrice.setTextColor(Color.parseColor("#000000"))
            databing.textStore.setTextColor(Color.parseColor("#000000"))
            databing.imagePrice.setImageResource(R.drawable.jiage_not)
            if(is_store){
                initAdapterList()
            }
            is_store = false
            page = 1
            getInfo()
        }
        databing.linearPrice.setOnClickListener {
            databing.textPrice.setTextColor(Color.parseColor("#15D3CF"))
            databing.textZonghe.setTextColor(Color.parseColor("#000000"))
            databing.textSale.setTextColor(Color.parseColor("#000000"))
            databing.textStore.setTextColor(Color.parseColor("#000000"))
            // Price toggles between descending and ascending. From 0 or 1 a tap gives 3, from 3 it
            // gives 4, and from 4 it goes back to 3.
            if (orderby != 3) {
                orderby = 3 //降序
                databing.imagePrice.setImageResource(R.drawable.jaige_down)
            } else {
                orderby = 4 //升序
                databing.imagePrice.setImageResource(R.drawable.jiage_up)
            }
            if(is_store){
                initAdapterList()
            }
            is_store = false
            page = 1
            getInfo()

        }
        databing.textStore.setOnClickListener{
            databing.textStore.setTextColor(Color.parseColor("#15D3CF"))
            databing.textSale.setTextColor(Color.parseColor("#000000"))
            databing.textPrice.setTextColor(Color.parseColor("#000000"))
            databing.textZonghe.setTextColor(Color.parseColor("#000000"))
            databing.imagePrice.setImageResource(R.drawable.jiage_not)
            // The store adapter is rebuilt only when coming from goods, so a repeated tap keeps
            // the current list. orderby is left as it was, since getStore does not send it.
            if(!is_store){
                initAdapterStore()
            }
            is_store = true
            page = 1
            getStore()
        }

    }

    /**
     * 查询商品列表
     */
    private fun getInfo() {
        val `object` = JSONObject()
        `object`.put("token", Share.getToken(this))
        `object`.put("keywords", keywords)
        `object`.put("page", page)
        `object`.put("type", 1)
        `object`.put("cate_2", this.cate_2)
        `object`.put("is_special", this.is_special)
        // Comprehensive order (0) leaves the orderby key out of the body entirely.
        if (orderby != 0) {
            `object`.put("orderby", orderby)
        }
        `object`.put("cate_3", cate_3)
        `object`.put("fast_load",1)

        // The reply is delivered to handler as message 1. The loader shown next is hidden there.
        HttpUtil.getInstance().postJson(Config.SHOP_PRODUCT_LIST_URL, `object`.toString(), 1, "", handler)
        showLoading("")
    }
    /**
     * Sends only token, keywords and page, so sorting and categories do not apply to stores. The
     * reply comes back as message 2.
     */
    private fun getStore(){
        val `object` = JSONObject()
        `object`.put("token", Share.getToken(this))
        `object`.put("keywords", keywords)
        `object`.put("page", page)
        HttpUtil.getInstance().postJson(Config.SHOP_LIST_URL, `object`.toString(), 2, "", handler)
        showLoading("")

    }

    /**
     * Starts from a new empty list in a 2-column grid, so the earlier goods rows are dropped.
     * Tapping an item opens GoodsDetailActivity with that item's id.
     */
    private fun initAdapterList() {
        collectList = ArrayList()
        databing.recyclerList.layoutManager = GridLayoutManager(this, 2)
        adapter = GoodsAdapter(this,collectList)
        databing.recyclerList.adapter = adapter
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(this@GoodsListActivity, GoodsDetailActivity::class.java)
                intent.putExtra("id", collectList[position].id)
                startActivity(intent)
            }

            override fun onLongClick(position: Int) {}
        })
    }
    /**
     * Starts from a new empty list in a single-column layout. Only taps on text_go_store act: they
     * read the row index from the view's tag as text and open StoreDetailActivity with that
     * store's shop_id.
     */
    private fun initAdapterStore() {
        collectListStore = ArrayList()
        databing.recyclerList.layoutManager = LinearLayoutManager(this)
        adapterStore = StoreAdapter(this,collectListStore,object : View.OnClickListener{
            override fun onClick(v: View) {
                if(v.id == R.id.text_go_store){
                    val position = v.tag.toString().toInt()
                    val intent = Intent(this@GoodsListActivity, StoreDetailActivity::class.java)
                    intent.putExtra("id", collectListStore[position].shop_id)
                    startActivity(intent)
                }
            }

        })
        databing.recyclerList.adapter = adapterStore
        // The row click handler is empty, so tapping a store row outside its button does nothing.
        adapterStore!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
            }

            override fun onLongClick(position: Int) {}
        })
    }
}
