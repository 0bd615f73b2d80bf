/*
 * Shows one shop's detail page: a banner, the shop header, a favourite toggle, a category list and
 * the goods for the chosen category. `initView` reads the shop id and sets up the views, then
 * `getInfo` posts the detail request. Every response comes back through `handler`, which branches
 * on `msg.what`: 1 for detail, 2 for goods and 3 for favourite. The detail response fills the
 * header and builds the category rows, then selects row 0, and that selection triggers the first
 * goods request. `is_special`, `cate_2`, `page`, `is_collect` and `collect_num` are shared between
 * the click handlers and the response handler.
 */
package com.valtavia.wxl.petsuser.ui.main.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity

import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import com.valtavia.library.utils.image.ImageUtil
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiStoreDetailBinding
import com.valtavia.wxl.petsuser.info.BannerResp
import com.valtavia.wxl.petsuser.info.GoodsInfo1
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.info.ShopDetailInfo
import com.valtavia.wxl.petsuser.ui.chat.activity.ChatDetailActivity
import com.valtavia.wxl.petsuser.ui.main.adapter.StoreGoodsAdapter
import com.valtavia.wxl.petsuser.ui.main.adapter.StoreTypeAdapter
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct
import com.stx.xhb.androidx.XBanner
import com.stx.xhb.androidx.transformers.Transformer
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONObject

class StoreDetailActivity : ProActivity() {
    /**
     * Shop id taken from the "id" extra, or 0 if the extra is absent; it is sent as the shop key
     * in all three requests.
     */
    var id = 0
    /**
     * `handler` compares this with 1 to decide whether a goods response replaces the list or is
     * appended to it.
     */
    var page = 1
    /**
     * Created in `initBanner`, so `setBannerList` and the banner click handler must run after it;
     * it holds the URLs the full-screen preview opens.
     */
    private var mBannerList: ArrayList<BannerResp>? = null
    lateinit var databing: UiStoreDetailBinding
    /**
     * Category rows shown by `StoreTypeAdapter`; each row's `status` is set by
     * `onCheckSelectBrand` and its `id` chooses the goods filter.
     */
    var collectList = ArrayList<MessageInfo>()
    var collectList1 = ArrayList<GoodsInfo1>()
    var adapter: StoreTypeAdapter? = null
    var adapter1: StoreGoodsAdapter? = null
    /**
     * Set only when a successful detail response arrives, so any read before that must check
     * `isInitialized`.
     */
    lateinit var info:ShopDetailInfo
    /**
     * Favourite state, 0 or 1, copied from the detail response and flipped locally after each
     * successful favourite request.
     */
    var is_collect=0
    var collect_num=0
    /**
     * 1 while the row with id -1 is selected; in that case the goods request carries no category
     * filter.
     */
    var is_special=0
    /**
     * Id of the selected category row, sent as "cate_4" only while `is_special` is 0.
     */
    var cate_2=0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiStoreDetailBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        // Without the extra the id stays 0, and requests are still sent with that value.
        id = intent.getIntExtra("id", 0)
        setTranslucentForImageView(databing.toolbar)
        initBanner()
        initAdapterType()
        initCollapsingToolbarLayout()
        getInfo()
        databing.noData.imageNoData.setImageResource(R.drawable.no_data1)
        databing.noData.textNoData.setText("暂无商品")
    }

    override fun onResume() {
        super.onResume()

    }

    private fun initData() {

    }

    private fun initListener() {
        databing.imageBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        databing.imgChat.setOnClickListener {
            // An empty stored token counts as logged out, so chat opens the login screen instead.
            if(Share.getToken(this)==""){
                val it= Intent(this, UserLoginAct::class.java)
                startActivity(it)
            } else{
                // The shop id is compared with the user's own uid to block chatting with oneself.
                if (id==Share.getUid(this)){
                    showToastShort("自己不能和自己聊天")
                    return@setOnClickListener
                }
                val it= Intent(this, ChatDetailActivity::class.java)
                it.putExtra("shop_id",id)
                it.putExtra("type",1)
                it.putExtra("user_id",Share.getUid(this))
                // info is lateinit, so the shop name is only passed once the detail response has
                // set it.
                if(this@StoreDetailActivity::info.isInitialized&&info.info!=null)
                    it.putExtra("user_name", info.info.shop_name)
                startActivity(it)
            }
        }
        databing.imageCollection.setOnClickListener {
            postCollection()
        }
    }

    /**
     * The response arrives as `what` 3 and only toggles the local state; the new state is not read
     * back from the server.
     */
    private fun postCollection() {
        var o = JSONObject()
        o.put("token", Share.getToken(this))
        o.put("type",2)
        o.put("info_id",id)
        HttpUtil.getInstance().postJson(Config.GOODS_COLLECTION_URL, o.toString(), 3, "",handler)
        showLoading("")
    }

    /**
     * The result is handled as `what` 1, which also starts the first goods load.
     */
    private fun getInfo() {
        var o = JSONObject()
        o.put("token", Share.getToken(this))
        o.put("id",id)
        HttpUtil.getInstance().postJson(Config.SHOP_DETAIL_URL, o.toString(), 1, "",handler)
        showLoading("")
    }
    /**
     * A new goods adapter over `collectList1` is attached on every call, before the request is
     * posted. For example, selecting the "所有产品" row (id 0) sends is_special 0 and cate_4 0.
     */
    private fun getGoods() {
        initAdapter()
        var o = JSONObject()
        o.put("token", Share.getToken(this))
        o.put("type",1)
        o.put("page",page)
        o.put("shop_id",id)
        o.put("is_special",is_special)
        if(is_special==0)
            o.put("cate_4",cate_2)
        o.put("fast_load",1)
        HttpUtil.getInstance().postJson(Config.SHOP_PRODUCT_LIST_URL, o.toString(), 2, "",handler)
        showLoading("")
    }
    /**
     * A tap on a category row passes its position to `onCheckSelectBrand`, which re-marks the rows
     * and reloads the goods.
     */
    private fun initAdapterType() {
        databing.recyclerType.setLayoutManager(LinearLayoutManager(this))
        adapter = StoreTypeAdapter(this, collectList)
        databing.recyclerType.setAdapter(adapter)
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                onCheckSelectBrand(position)
            }

            override fun onLongClick(position: Int) {

            }

        })
    }
    private fun initAdapter() {
        databing.recyclerView.setLayoutManager(LinearLayoutManager(this))
        adapter1 = StoreGoodsAdapter(this, collectList1)
        databing.recyclerView.setAdapter(adapter1)
        adapter1!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                // The goods item is looked up by adapter position in `collectList1`, and its id is
                // passed to the goods detail screen.
                var it= Intent(this@StoreDetailActivity,GoodsDetailActivity::class.java)
                var o=collectList1.get(position)
                it.putExtra("id",o.id)
                startActivity(it)
            }

            override fun onLongClick(position: Int) {

            }

        })
    }
    private fun initBanner() {
        mBannerList = ArrayList()
        databing.xbanner.setPageTransformer(Transformer.Default)
        databing.xbanner.setPageChangeDuration(1000)
        databing.xbanner.setAutoPalyTime(3000)
        databing.xbanner.setSlideScrollMode(1)
        databing.xbanner.setAllowUserScrollable(true)
        databing.xbanner.setAutoPlayAble(true)
        databing.xbanner.loadImage(object : XBanner.XBannerAdapter {
            override fun loadBanner(banner: XBanner?, o: Any?, view: View?, position: Int) {
                // Every banner item is expected to be a `BannerResp`; its `imgurl` is loaded into
                // `iv_banner` of the item layout.
                val resp = o as BannerResp
                val mImageView = view!!.findViewById<View>(R.id.iv_banner) as ImageView?
                ImageUtil.getInstance().loadImage(this@StoreDetailActivity, mImageView, resp.imgurl)
            }
        })
        databing.xbanner.setOnItemClickListener(object : XBanner.OnItemClickListener {
            override fun onItemClick(banner: XBanner?, o: Any?, view: View?, position: Int) {
                val imageUrls: ArrayList<String?> =
                    ArrayList<String?>()
                for (banner_resp in mBannerList!!) {
                    imageUrls.add(banner_resp.imgurl)
                }
                val builder = BGAPhotoPreviewActivity.IntentBuilder(this@StoreDetailActivity)
                    .saveImgDir(null)
                // One image opens the single-photo preview, and several open the list at the
                // tapped position. With no images the builder gets neither call.
                if (imageUrls.size == 1) {
                    builder.previewPhoto(imageUrls[0])
                } else if (imageUrls.size > 1) {
                    builder.previewPhotos(imageUrls).currentPosition(position)
                }
                startActivity(builder.build())
            }
        })
    }

    private fun initCollapsingToolbarLayout() {
        databing.collapsingToolbar.setScrimAnimationDuration(500)
        databing.appBarLayout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            // `i` is the vertical offset: 0 when fully expanded, and more negative as the bar
            // collapses. For example, with a total scroll range of 300, an offset of -300 applies
            // the colour scrim, while -150 clears it.
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
                if (i == 0) {
                    databing.collapsingToolbar.setContentScrim(null)
                } else {
                    val scrollDistance: Int = Math.abs(i)
                    if (scrollDistance >= appBarLayout!!.totalScrollRange) {
                        databing.collapsingToolbar.setContentScrimColor(Color.parseColor("#1FD5D1"))
                    } else { //尚未到达最大位置
                        databing.collapsingToolbar.setContentScrim(null)
                    }
                }
            }
        })
    }

    /**
     * The local copy is replaced, not appended to, so the preview list always matches what the
     * banner shows.
     */
    fun setBannerList(bannerList: List<BannerResp>) {
        mBannerList!!.clear()
        mBannerList!!.addAll(bannerList)
        databing.xbanner.setBannerData(R.layout.include_banner_radius_item, bannerList)
    }

    /**
     * Status codes are 1 for the selected row, 0 for the row just above it, 2 for the row just
     * below it and -1 for the rest. For example, with 5 rows and position 2 the statuses are -1,
     * 0, 1, 2, -1. At position 0 only row 1 gets 2, and at the last position only the row before
     * it gets 0. After the rows are refreshed, the goods are fetched with the new filter.
     */
    fun onCheckSelectBrand(position: Int) {
        for (i in collectList.indices) {
            var o = collectList.get(i)
            if (i == position) { //对条目的操作
                o.status = 1
                // The row with id -1 switches to the special list and leaves `cate_2` unchanged;
                // any other id becomes the category filter.
                if(o.id==-1)
                    is_special=1
                else {
                    is_special=0
                    cate_2=o.id;
                }
            } else if (position == 0) {
                if (i == 1)
                    o.status = 2
                else
                    o.status = -1
            } else if (position == collectList.size - 1) {
                if (i == collectList.size - 2)
                    o.status = 0
                else
                    o.status = -1
            } else {
                if (i == position - 1) {
                    o.status = 0
                } else if (i == position + 1) {
                    o.status = 2
                } else {
                    o.status = -1
                }
            }
        }
        adapter!!.notifyDataSetChanged()
        getGoods()
    }

    /**
     * Loading is hidden before parsing, so it closes even when a response has a code other than
     * 200. Those responses fall through with no UI change.
     */
    override fun handler(msg: Message) {
        hideLoading()
        var s = msg.obj as String
        when(msg.what){
            1->{
                var o= JSONObject(s)
                var code=o.optInt("code")
                if(code==200){
                    var s2=o.optString("data")
                    var info2=getGson()!!.fromJson(s2, ShopDetailInfo::class.java)
                    info=info2;
                    setBannerList(info.info.img_url)
                    ImageUtil.getInstance().loadImage(this,databing.imageIcon,info.info.icon_url)
                    databing.textShopName.text=info.info.shop_name
                    databing.textGoodsNum.text=info.info.goods_num.toString()+"件"
                    collect_num=info.info.collect_num
                    databing.textCollectionNum.setText("已有"+collect_num+"人收藏此店")
                    is_collect=info.is_collect
                    if(is_collect==0){
                        databing.imageCollection.setImageResource(R.drawable.store_collection_not)
                    } else{
                        databing.imageCollection.setImageResource(R.drawable.store_collection_yes)
                    }
                    // Two fixed rows come first, -1 for the special list and 0 for all products,
                    // followed by the server categories in order. Selecting row 0 then issues the
                    // first goods request with is_special 1.
                    var list=ArrayList<MessageInfo>()
                    var info3=MessageInfo()
                    info3.name="精选商品"
                    info3.status=0
                    info3.id=-1
                    list.add(info3)
                    var info4=MessageInfo()
                    info4.name="所有产品"
                    info4.status=0
                    info4.id=0
                    list.add(info4)
                    for(i in info.category.indices){
                        var info5=MessageInfo()
                        info5.name=info.category.get(i).name
                        info5.status=0
                        info5.id=info.category.get(i).id
                        list.add(info5)
                    }
                    adapter!!.updateDataClear(list)
                    onCheckSelectBrand(0)
                }
            }
            2->{
                var o= JSONObject(s)
                var code=o.optInt("code")
                if(code==200){
                    var s1=o.optString("data")
                    var list=getGson()!!.fromJson<ArrayList<GoodsInfo1>>(s1,
                        object : TypeToken<ArrayList<GoodsInfo1>>() {}.type) as ArrayList<GoodsInfo1>
                    // Each item's `img_url` is overwritten with `img` before the list reaches the
                    // goods adapter.
                    for(i in list.indices){
                        list.get(i).img_url=list.get(i).img
                    }
                    // An empty page tells the refresh layout that there is nothing more to load,
                    // whichever page it is.
                    if(list.size==0){
                        databing.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // On page 1 the list is replaced and the empty-state view is shown only when
                    // no goods came back. Later pages are appended.
                    if(page==1){
                        adapter1!!.updateDataClear(list)
                        if(list.size==0){
                            databing.recyclerView.setVisibility(View.GONE)
                            databing.noData.linearNoData.setVisibility(View.VISIBLE)
                        }else{
                            databing.recyclerView.setVisibility(View.VISIBLE)
                            databing.noData.linearNoData.setVisibility(View.GONE)
                        }
                    } else {
                        adapter1!!.updateData(list)
                    }
                }
            }
            3->{
                var o= JSONObject(s)
                var code=o.optInt("code")
                if(code==200){
                    // The toggle is based on the local `is_collect`, and the count moves by one.
                    // For example, with `collect_num` 5 and `is_collect` 0, a success gives 6 and
                    // the filled icon.
                    if(is_collect==1){
                        is_collect=0
                        databing.imageCollection.setImageResource(R.drawable.store_collection_not)
                        showToastShort("取消收藏成功")
                        collect_num--
                        databing.textCollectionNum.setText("已有"+collect_num+"人收藏此店")
                    } else{
                        is_collect=1
                        databing.imageCollection.setImageResource(R.drawable.store_collection_yes)
                        showToastShort("收藏成功")
                        collect_num++
                        databing.textCollectionNum.setText("已有"+collect_num+"人收藏此店")
                    }
                }
            }
        }
    }
}
