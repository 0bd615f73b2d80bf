/*
 * Lets the user pick one goods item from a shop and hands its id back to the calling screen. The
 * shop id comes from the launching intent, and getType requests the shop details. When they
 * arrive, handler builds the category list and selects entry 0. That selection sets cate_2 and
 * calls getGoods, whose reply fills the two-column goods grid. Tapping a goods' choose icon
 * selects it, and the right title button returns goods_id with result code 9999.
 */
package com.valtavia.wxl.petsuser.ui.chat.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiChooseGoodsBinding
import com.valtavia.wxl.petsuser.info.GoodsInfo1
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.info.ShopDetailInfo
import com.valtavia.wxl.petsuser.shop.goods.adapter.ShopSortAdapter
import com.valtavia.wxl.petsuser.shop.message.adapter.ChooseGoodsAdapter
import com.valtavia.wxl.petsuser.ui.main.activity.GoodsDetailActivity
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

class ChooseGoodsActivity: ProActivity() {
    var adapter: ShopSortAdapter? = null
    var adapter1: ChooseGoodsAdapter? = null
    /**
     * Category id of the selected category entry, sent to the goods list request under the key
     * "cate_4"; the leading entry has id 0.
     */
    var cate_2 = 0
    lateinit var databing: UiChooseGoodsBinding
    /**
     * Id of the chosen goods, or 0 when none is chosen; onRightClick refuses to return while it is
     * 0.
     */
    var goods_id = 0
    var position = 0
    var shop_id = 0
    var is_special = 1
    var page = 1

    var collectList1: ArrayList<GoodsInfo1> = ArrayList() //商品列表
    var collectList = ArrayList<MessageInfo>()

    /**
     * msg.what matches the request code given to postJson: 1 for the shop detail reply, 2 for the
     * goods list reply. Replies whose code is not 200 change nothing, but the loading view is
     * hidden either way.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val result = msg.obj as String
        when (msg.what) {
            1 -> {
                val `object`=JSONObject(result)
                if (`object`.optInt("code")==200){
                    val data=`object`.optString("data")
                    var gson=gson
                    val info: ShopDetailInfo = gson!!.fromJson(data, ShopDetailInfo::class.java)
                    // This local list shadows the field; the leading entry with id 0 is prepended
                    // before the shop's own categories.
                    val collectList: ArrayList<MessageInfo> = ArrayList()
                    val quan = MessageInfo()
                    quan.name = "全部商品"
                    quan.status = 0
                    quan.id = 0
                    collectList.add(quan)
                    for (i in info.category!!.indices) {
                        val messageInfo = MessageInfo()
                        messageInfo.name = info.category!![i].name
                        messageInfo.status = 0
                        messageInfo.id = info.category!![i].id
                        collectList.add(messageInfo)
                    }
                    adapter!!.updateDataClear(collectList)
                    // Selecting entry 0 marks the leading entry and starts the first goods
                    // request.
                    onCheckSelectBrand(0)
                }
            }
            2->{
                val `object`=JSONObject(result)
                if (`object`.optInt("code")==200){
                    val data=`object`.optString("data")
                    var gson=gson
                    val datas = gson!!.fromJson<ArrayList<GoodsInfo1>>(data, object :
                        TypeToken<ArrayList<GoodsInfo1>>() {}.type)
                    for (info in datas){
                        // Every fetched item starts unchosen, so the grid shows no selection after
                        // a reload.
                        info.img_url=info.img
                        info.is_special=0
                    }
                    // Page 1 replaces the grid contents; any other page appends to them.
                    if (page==1) {
                        adapter1!!.updateDataClear(datas)
                    }else{
                        adapter1!!.updateData(datas)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiChooseGoodsBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()

        initView()
        initData()
        initListener()
    }

    private fun initView() {
        shop_id = intent.getIntExtra("shop_id", 0)
    }

    private fun initData() {
        setTranslucentForImageView(getTitleBar()!!)
        getTitleBar()!!.setTitle("发送商品")
        getTitleBar()!!.setRightTitle("确认发送")
        getTitleBar()!!.setRightColor(Color.parseColor("#15D3CF"))
        initAdapterType()
        getType()
    }
    /**
     * Puts goods_id into the intent that started this activity and returns it with result code
     * 9999.
     */
    override fun onRightClick(v: View) {
        super.onRightClick(v)
        if (goods_id==0){
            showToastShort("请选择要发送的商品")
            return
        }
        val bundle=Bundle()
        bundle.putInt("goods_id",goods_id)
        intent.putExtras(bundle)
        setResult(9999,intent)
        finish()
    }

    private fun getType(){
        val jsonObject=JSONObject()
        jsonObject.put("token",Share.getToken(this))
        jsonObject.put("id",shop_id)
        HttpUtil.getInstance().postJson(Config.SHOP_DETAIL_URL,jsonObject.toString(),1,"",handler)
        showLoading("")
    }
    /**
     * initAdapterList runs on every call, so each request installs a fresh ChooseGoodsAdapter over
     * collectList1.
     */
    private fun getGoods(){
        initAdapterList()
        val jsonObject=JSONObject()
        jsonObject.put("token",Share.getToken(this))
        jsonObject.put("type",1)
        jsonObject.put("page",page)
        jsonObject.put("shop_id",shop_id)
        jsonObject.put("cate_4",cate_2)
        jsonObject.put("fast_load",1)
        HttpUtil.getInstance().postJson(Config.SHOP_PRODUCT_LIST_URL,jsonObject.toString(),2,"",handler)
        showLoading("")
    }
    private fun initAdapterList() {
        databing.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // The tapped view's tag holds the item index. Tapping an already chosen item unchoses it
        // and leaves goods_id at 0. Tapping another item clears all others and chooses it, so at
        // most one item is chosen. Example: with B chosen in A, B, C, tapping C sets B to 0, C to
        // 1 and goods_id to C's id.
        adapter1 = ChooseGoodsAdapter(this, collectList1, View.OnClickListener { v: View ->
            position = v.tag.toString().toInt()
            if (v.id == R.id.image_goods_choose) {
                goods_id=0
                for (i in collectList1.indices) {
                    if (i == position) {
                        if (collectList1[position].is_special == 1){
                            collectList1[position].is_special = 0
                        }else {
                            collectList1[position].is_special = 1
                            goods_id = collectList1[position].id
                        }
                    } else {
                        collectList1[i].is_special = 0
                    }
                }
                adapter1!!.notifyDataSetChanged()
            }
        })
        databing.recyclerView.adapter = adapter1
        // A tap on the item itself, not its choose icon, opens the goods detail screen for that
        // item's id.
        adapter1!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(this@ChooseGoodsActivity, GoodsDetailActivity::class.java)
                val getinfo = collectList1[position]
                intent.putExtra("id",getinfo.id)
                startActivity(intent)
            }

            override fun onLongClick(position: Int) {}
        })
    }
    /**
     * Walks the field collectList. It sets the picked entry's status to 1 and takes its id as
     * cate_2, gives its left neighbour 0 and its right neighbour 2, and sets every other entry to
     * -1. Example with 4 entries: picking 2 gives -1, 0, 1, 2. Picking 0 gives 1, 2, -1, -1.
     * Picking 3 gives -1, -1, 0, 1.
     */
    fun onCheckSelectBrand(position: Int) {
        for (i in collectList.indices) {
            val messageInfo=collectList[i]
            if (i==position){
                messageInfo.status=1
                cate_2=messageInfo.id
            }else{
                if (position==0){
                    if (i==1){
                        messageInfo.status=2
                    }else{
                        messageInfo.status=-1
                    }
                }else if (position==collectList.size-1){
                    if (i==(collectList.size-2)){
                        messageInfo.status=0
                    }else{
                        messageInfo.status=-1
                    }
                }else{
                    if (i==(position-1)){
                        messageInfo.status=0
                    }else if (i==(position+1)){
                        messageInfo.status=2
                    }else{
                        messageInfo.status=-1
                    }
                }
            }
        }
        adapter!!.notifyDataSetChanged()
        // Each category change reloads the goods for the new cate_2.
        getGoods()
    }

    private fun initAdapterType() {
        databing.recyclerType.layoutManager = LinearLayoutManager(this)
        adapter = ShopSortAdapter(this, collectList)
        databing.recyclerType.adapter = adapter
        // A tap on a category row reruns the selection with that row's index.
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                onCheckSelectBrand(position)
            }

            override fun onLongClick(position: Int) {}
        })
    }

    private fun initListener() {}
}
