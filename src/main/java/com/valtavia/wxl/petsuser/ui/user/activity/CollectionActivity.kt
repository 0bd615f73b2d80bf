/*
 * Shows the user's favorited goods or favorited stores in one list, chosen by the integer "type"
 * intent extra (1 for goods, anything else for stores). initData picks the title and one of two
 * adapters, then getInfo posts the list request, and HttpUtil later delivers the reply to handler
 * as message 1. Tapping a row's collection icon stores the row index in position and the item id
 * in info_id, then postCollection sends message 2, whose success removes that row and lowers the
 * count. These callbacks share the position, info_id, type, page and num fields, so a reply acts
 * on whatever the fields hold when it arrives.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiCollectionBinding
import com.valtavia.wxl.petsuser.info.CollectionInfo
import com.valtavia.wxl.petsuser.ui.main.activity.GoodsDetailActivity
import com.valtavia.wxl.petsuser.ui.main.activity.StoreDetailActivity
import com.valtavia.wxl.petsuser.ui.user.adapter.CollectionGoodsAdapter
import com.valtavia.wxl.petsuser.ui.user.adapter.CollectionStoreAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONObject

class CollectionActivity : ProActivity() {
    lateinit var databing: UiCollectionBinding
    /**
     * Only one of the two adapters is created, chosen by type. The handler branches on type the
     * same way as initData, so the null one is not dereferenced while type stays unchanged.
     */
    var adapter: CollectionGoodsAdapter?= null
    var adapterStore: CollectionStoreAdapter?= null
    /**
     * Total shown beside the title. It is taken from the reply's "post" field and decremented
     * after each successful removal.
     */
    var num = 0
    /**
     * Index of the last tapped collection icon, read again when the message-2 reply arrives.
     */
    var position = 0
    var info_id = 0
    var type = 0//类型：1、收藏商品 2、收藏店铺
    /**
     * Sent with each list request: 1 replaces the list and higher values append. This class only
     * ever assigns it 1.
     */
    var page = 1
    var collectList = ArrayList<CollectionInfo>()
    var collectListStore= ArrayList<CollectionInfo>()


    /**
     * Handles both request codes. Loading is hidden first because each request shows it. msg.obj
     * is cast to String, so any other type throws ClassCastException.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val s = msg.obj as String
        when (msg.what) {
            1 -> {
                val json = JSONObject(s)
                val code = json.optInt("code")
                // Both refresh states are finished before the code check, so the header and footer
                // stop even when the reply fails.
                databing.refreshLayout.finishRefresh()
                databing.refreshLayout.finishLoadMore()
                if (code == 200) {
                    val data = json.optString("data")
                    // For example, "post":5 with type 1 shows "5 个商品".
                    num = json.optInt("post")
                    databing.textTypeNum.text = num.toString()
                    if (type == 1){
                        databing.textType.text = " 个商品"
                    }else{
                        databing.textType.text = " 个商家"
                    }
                    val listType = object : TypeToken<ArrayList<CollectionInfo>>() {}.type
                    val list: ArrayList<CollectionInfo> = gson!!.fromJson(data, listType)
                    // The first page replaces the adapter contents and decides between the empty
                    // panel and the list; later pages only append and leave visibility untouched.
                    if (page == 1){
                        if (type == 1){
                            adapter!!.updateDataClear(list)
                        }else{
                            adapterStore!!.updateDataClear(list)
                        }
                        if (list.size == 0){
                            databing.noData.textNoData.text = "暂无数据"
                            databing.noData.linearNoData.visibility = View.VISIBLE
                            databing.recyclerList.visibility = View.GONE
                        }else{
                            databing.noData.linearNoData.visibility = View.GONE
                            databing.recyclerList.visibility = View.VISIBLE
                        }
                    }else{
                        if (type == 1){
                            adapter!!.updateData(list)
                        }else{
                            adapterStore!!.updateData(list)
                        }
                    }
                }else{
                    // A non-200 code shows the empty panel with whatever text it already holds,
                    // because textNoData is not set on this path.
                    databing.noData.linearNoData.visibility = View.VISIBLE
                    databing.recyclerList.visibility = View.GONE
                }
            }
            2 -> {
                val json = JSONObject(s)
                val code = json.optInt("code")
                if (code == 200) {
                    if(type == 1){
                        // Removal uses the index captured at tap time. For example, tapping row 2
                        // of 4 removes index 2 and the count goes from 4 to 3; the extra
                        // notifyItemChanged rebinds the row that now sits at that index.
                        collectList.removeAt(position)
                        adapter!!.notifyItemRemoved(position)
                        adapter!!.notifyItemChanged(position)
                    }else{
                        collectListStore.removeAt(position)
                        adapterStore!!.notifyItemRemoved(position)
                        adapterStore!!.notifyItemChanged(position)
                    }
                    num--
                    databing.textTypeNum.text = num.toString()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiCollectionBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        // A missing extra yields 0, which takes the store branch and sends type 0 in every
        // request.
        type = intent.getIntExtra("type",0)
        if (type == 1){
            titleBar!!.setTitle("收藏的商品")
            initAdapter()
        }else{
            titleBar!!.setTitle("收藏的店铺")
            initAdapterStore()
        }

        setTranslucentForImageView(titleBar!!)
        getInfo()
    }

    override fun onResume() {
        super.onResume()

    }

    private fun initListener() {
        //上拉加载更多
        databing.refreshLayout.setOnLoadMoreListener { refreshlayout: RefreshLayout ->
            refreshlayout.finishLoadMoreWithNoMoreData() //将不会再次触发加载更多事件
        }

        //下来刷新事件
        databing.refreshLayout.setOnRefreshListener {
            // Reset so the reply takes the replace branch in handler instead of appending.
            page = 1
            getInfo()
        }
    }

    private fun getInfo() {
        val jsonObject = JSONObject()
        jsonObject.put("token", Share.getToken(this))
        jsonObject.put("page", page)
        jsonObject.put("type", type)
        HttpUtil.getInstance()
            .postJson(Config.COLLECTION_LIST_URL, jsonObject.toString(), 1, "", handler)
        // The spinner is shown after the request is queued and is hidden in handler when the reply
        // arrives.
        showLoading("")
    }

    /**
     * Sends the current type and the tapped item's id. The handler treats a 200 reply as removal
     * of the row at position.
     */
    private fun postCollection() {
        val jsonObject = JSONObject()
        jsonObject.put("token", Share.getToken(this))
        jsonObject.put("type", type)//类型：1、收藏商品 2、收藏店铺
        jsonObject.put("info_id", info_id)
        HttpUtil.getInstance()
            .postJson(Config.GOODS_COLLECTION_URL, jsonObject.toString(), 2, "", handler)
        showLoading("")

    }

    private fun initAdapter() {
        databing.recyclerList.layoutManager = LinearLayoutManager(this)
        adapter = CollectionGoodsAdapter(this, collectList, object : View.OnClickListener {
            override fun onClick(v: View) {
                // The row index comes from the view's tag; a tag whose text is not an integer
                // throws NumberFormatException.
                position = v.tag.toString().toInt()
                when (v.id) {
                    // 收藏
                    R.id.image_collection -> {
                        info_id = collectList[position].info_id
                        postCollection()
                    }
                }
            }
        })
        databing.recyclerList.adapter = adapter
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                info_id = collectList[position].info_id
                // Only status 1 opens the goods detail. Any other status just leaves info_id
                // updated.
                if (collectList[position].status == 1){
                    val intent = Intent(this@CollectionActivity, GoodsDetailActivity::class.java)
                    intent.putExtra("id", info_id)
                    startActivity(intent)
                }
            }

            override fun onLongClick(position: Int) {}
        })
    }

    private fun initAdapterStore() {
        databing.recyclerList.layoutManager = LinearLayoutManager(this)
        adapterStore = CollectionStoreAdapter(this, collectListStore, object : View.OnClickListener {
            override fun onClick(v: View) {
                position = v.tag.toString().toInt()
                when (v.id) {
                    // 收藏
                    R.id.image_collection -> {
                        // Stores are identified by shop_id, which fills info_id for the request.
                        info_id = collectListStore[position].shop_id
                        postCollection()
                    }
                }
            }
        })
        databing.recyclerList.adapter = adapterStore
        adapterStore!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                // Store rows open their detail page without any status check.
                val intent = Intent(this@CollectionActivity, StoreDetailActivity::class.java)
                intent.putExtra("id", collectListStore[position].shop_id)
                startActivity(intent)
            }

            override fun onLongClick(position: Int) {}
        })
    }

    private fun initView() {

    }
}
