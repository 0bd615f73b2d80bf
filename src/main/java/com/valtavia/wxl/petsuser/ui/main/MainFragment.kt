/*
 * Runs the home screen: onActivityCreated sets up the banner, both adapters and the listeners,
 * then requests page 1 of the home data. Every reply (what 1) stops both the refresh and the
 * load-more spinners. On code 200 it spreads MainIndexInfo over the banner, the notice flipper,
 * the goods grid pager, the category grid and the goods list. page is shared: the refresh and
 * load-more listeners set it before getInfo, and the reply replaces the goods on page 1 and
 * appends on any later page. The city label is updated from CityActivity's result in
 * onActivityResult.
 */
package com.valtavia.wxl.petsuser.ui.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProV4Fragment
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.FragmentMainBinding
import com.valtavia.wxl.petsuser.info.BannerResp
import com.valtavia.wxl.petsuser.info.GoodsInfo1
import com.valtavia.wxl.petsuser.info.MainIndexInfo
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.ui.main.activity.GoodsDetailActivity
import com.valtavia.wxl.petsuser.ui.main.activity.GoodsListActivity
import com.valtavia.wxl.petsuser.ui.main.activity.HangyeActivity
import com.valtavia.wxl.petsuser.ui.main.activity.SearchActivity
import com.valtavia.wxl.petsuser.ui.main.adapter.GoodsAdapter
import com.valtavia.wxl.petsuser.ui.main.adapter.MainShopAdapter
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.CityActivity
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.ZhaopinMainActivity
import com.valtavia.wxl.petsuser.ui.sort.adapter.SortChildAdapter
import com.valtavia.wxl.petsuser.ui.user.activity.MessageActivity
import com.valtavia.wxl.petsuser.ui.user.activity.NoticeDetailActivity
import com.valtavia.wxl.petsuser.ui.user.activity.NoticeListActivity
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct
import com.stx.xhb.androidx.XBanner
import com.stx.xhb.androidx.transformers.Transformer
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil

import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator

import org.json.JSONObject

/**
 * 首页: banner, notices, the goods grid pager, categories, recommended goods and the entries to
 * the search, industry directory, recruiting and message screens.
 */
class MainFragment : ProV4Fragment() {
    lateinit var databing: FragmentMainBinding
    var typeAdapter: SortChildAdapter? = null
    var goodsAdapter: GoodsAdapter? = null
    /**
     * The category tap looks up the tapped row here by position.
     */
    var typeList = ArrayList<MessageInfo>()
    /**
     * Likewise read by position when a goods row is tapped.
     */
    var goodsList = ArrayList<GoodsInfo1>()
    /**
     * 1-based, and sent with each request.
     */
    var page = 1

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setPrepared(true)
        databing = FragmentMainBinding.inflate(inflater)
        return databing.root
    }

    /**
     * initBanner and initAdapter run before getInfo, since the reply relies on the image loader
     * and uses both adapters with !!.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initBanner()
        initAdapter()
        initListener()
        // onResume does not refetch, so the data changes only here, on pull-to-refresh and on load
        // more.
        getInfo()
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun loadData() {
        if (isPrepared()) {
            isVisable()
        }
    }

    /**
     * 首页信息, answered with what 1.
     */
    private fun getInfo() {
        val obj = JSONObject()
        // The token may be empty when the user is logged out; the request is sent anyway.
        obj.put("token", Share.getToken(requireActivity()))
        obj.put("page", page)
        HttpUtil.getInstance().postJson(Config.MAIN_INDEX_URL, obj.toString(), 1, "", getHandler())
        showLoading("")
    }

    override fun handler(msg: Message) {
        hideLoading()
        when (msg.what) {
            1 -> {
                // Both spinners stop on every reply, before the code check, whichever of them
                // started the request.
                databing.refreshLayout.finishRefresh()
                databing.refreshLayout.finishLoadMore()
                val obj = JSONObject(msg.obj as String)
                if (obj.optInt("code") == 200) {
                    val info = getGson()!!.fromJson(obj.optString("data"), MainIndexInfo::class.java)
                    if (info.banner != null) {
                        // Each page is then drawn by the loadImage callback set in initBanner.
                        databing.xbanner.setBannerData(R.layout.include_banner_radius_item, info.banner)
                    }
                    if (info.notice != null) {
                        setNoticeList(info.notice)
                    }
                    // An empty or missing product list keeps the pager already shown.
                    if (info.product != null && info.product.size > 0) {
                        setShopList(info.product)
                    }
                    if (info.category != null) {
                        typeAdapter!!.updateDataClear(info.category)
                    }
                    if (info.goods != null) {
                        // Page 1 replaces the list and later pages append: a refresh shows only
                        // page 1's goods, and two load-mores after it show pages 1 to 3 in order.
                        if (page == 1) goodsAdapter!!.updateDataClear(info.goods) else goodsAdapter!!.updateData(info.goods)
                    }
                }
            }
        }
    }

    /**
     * 初始化轮播图
     */
    private fun initBanner() {
        databing.xbanner.setPageTransformer(Transformer.Default)
        // A page turn takes 1000 ms, and autoplay moves on every 3000 ms.
        databing.xbanner.setPageChangeDuration(1000)
        databing.xbanner.setAutoPalyTime(3000)
        databing.xbanner.setSlideScrollMode(1)
        databing.xbanner.setAllowUserScrollable(true)
        databing.xbanner.setAutoPlayAble(true)
        // The models are the BannerResp items passed to setBannerData, hence the cast.
        databing.xbanner.loadImage { banner: XBanner?, model: Any?, view: View, position: Int ->
            val resp = model as BannerResp
            val iv = view.findViewById<ImageView>(R.id.iv_banner)
            com.valtavia.library.utils.image.ImageUtil.getInstance().loadImage(context, iv, resp.imgurl)
        }
    }

    /**
     * The notices scroll in the flipper; each one opens its detail.
     */
    fun setNoticeList(noticeList: List<MessageInfo>) {
        // Cleared first so that a refresh replaces the notices instead of adding duplicates.
        databing.flipperNotice.removeAllViews()
        for (i in noticeList.indices) {
            val view = View.inflate(context, R.layout.item_notice, null)
            (view.findViewById<View>(R.id.text_notice) as TextView).text = noticeList[i].title
            databing.flipperNotice.addView(view)
            // Each listener captures its own index i, so a tap opens the notice that view shows.
            view.setOnClickListener {
                val intent = Intent(activity1!!, NoticeDetailActivity::class.java)
                intent.putExtra("id", noticeList[i].id)
                intent.putExtra("type", "")
                startActivity(intent)
            }
        }
    }

    /**
     * The goods grid pager, with one indicator dot per page.
     */
    fun setShopList(productList: List<MainIndexInfo.ProductBean>) {
        // A new adapter is built each time; the dot count is read from pageCount after it is set,
        // since the pages come from the product list.
        databing.gridViewpager.setAdapter(MainShopAdapter(activity1!!, R.layout.item_main_shop, productList))
        val navigator = CircleNavigator(activity1)
        navigator.setCircleCount(databing.gridViewpager.pageCount)
        navigator.setCircleColor(Color.parseColor("#15D3CF"))
        databing.indicatorContainer.setNavigator(navigator)
        // Keeps the dots in step with the pager.
        databing.gridViewpager.setOnPageChangeListener { page ->
            databing.indicatorContainer.onPageSelected(page)
        }
    }

    private fun initAdapter() {
        // Categories in a four-column grid.
        databing.recyclerType.layoutManager = GridLayoutManager(activity1, 4)
        typeAdapter = SortChildAdapter(activity1!!, typeList)
        databing.recyclerType.adapter = typeAdapter
        typeAdapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(activity1, GoodsListActivity::class.java)
                intent.putExtra("keywords", "")
                // The category id goes as cate_3, with empty keywords.
                intent.putExtra("cate_3", typeList[position].id)
                startActivity(intent)
            }

            override fun onLongClick(position: Int) {
            }
        })

        databing.recyclerList.layoutManager = LinearLayoutManager(activity1)
        goodsAdapter = GoodsAdapter(activity1!!, goodsList)
        databing.recyclerList.adapter = goodsAdapter
        goodsAdapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(activity1, GoodsDetailActivity::class.java)
                intent.putExtra("id", goodsList[position].id)
                startActivity(intent)
            }

            override fun onLongClick(position: Int) {
            }
        })
    }

    private fun initListener() {
        databing.refreshLayout.setOnRefreshListener {
            // Refresh starts again at page 1, so its reply replaces the goods.
            page = 1
            getInfo()
        }
        databing.refreshLayout.setOnLoadMoreListener {
            // Asks for the next page; its reply appends.
            page++
            getInfo()
        }
        databing.linearSearch.setOnClickListener {
            val intent = Intent(activity1, SearchActivity::class.java)
            intent.putExtra("id", 2)
            startActivity(intent)
        }
        databing.textAddress.setOnClickListener {
            // Sent with request code 333; onActivityResult matches the result by result code 333.
            startActivityForResult(Intent(activity1, CityActivity::class.java), 333)
        }
        databing.textNoticeMore.setOnClickListener {
            val intent = Intent(activity1, NoticeListActivity::class.java)
            intent.putExtra("type", 1)
            startActivity(intent)
        }
        databing.linearMainGoods.setOnClickListener {
            val intent = Intent(activity1, GoodsListActivity::class.java)
            // Opens the goods list with no keyword and no cate_3, unlike a category tap.
            intent.putExtra("keywords", "")
            startActivity(intent)
        }
        databing.linearMainHang.setOnClickListener {
            onIntent(HangyeActivity::class.java)
        }
        // Recruiting opens on its job-offer tab (0) or its résumé tab (1).
        databing.linearMainZhao.setOnClickListener {
            val intent = Intent(activity1, ZhaopinMainActivity::class.java)
            intent.putExtra("position", 0)
            startActivity(intent)
        }
        databing.linearMainJob.setOnClickListener {
            val intent = Intent(activity1, ZhaopinMainActivity::class.java)
            intent.putExtra("position", 1)
            startActivity(intent)
        }
        databing.linearMainMsg.setOnClickListener {
            // An empty token means no login, so the login screen opens instead of messages.
            if (Share.getToken(requireActivity()) == "") {
                onIntent(UserLoginAct::class.java)
            } else {
                onIntent(MessageActivity::class.java)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // CityActivity returns the chosen city with result code 333.
        if (resultCode == 333 && data != null) {
            // Kept in Apps.city as well as shown on the address label.
            Apps.city = data.getStringExtra("city")
            databing.textAddress.text = Apps.city
        }
    }
}
