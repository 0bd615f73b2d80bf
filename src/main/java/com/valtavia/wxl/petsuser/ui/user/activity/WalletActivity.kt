/*
 * Shows a paged list of balance entries with three balance figures, and opens CashActivity from
 * the title bar's right button. Every resume resets page to 1, rebuilds the adapter and requests
 * page 1. Pull-to-refresh also resets page to 1, while load-more increments it. handler parses
 * each BALANCE_INDEX_CODE reply into info. It then replaces the list on page 1 or appends to it on
 * any later page, and writes the totals. The page field connects requests to replies, and info is
 * shared with onRightClick.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.Intent
import android.graphics.Color
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.WalletInfo
import com.valtavia.wxl.petsuser.ui.user.adapter.WalletAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

/**
 * 余额明细
 * */
class WalletActivity : ProActivity1() {
    lateinit var info:WalletInfo
    var type=1
    var keywords=""
    /**
     * This is the 1-based page sent with each request, and handler reads it to choose between
     * replacing and appending.
     */
    var page=1
    var collectList= arrayListOf<WalletInfo.ListBean>()
    var adapter: WalletAdapter?=null
    /**
     * As in the other screens, msg.obj is cast to String for every message before the request id
     * is checked.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val t = msg.obj as String
        if (msg.what== Config.BALANCE_INDEX_CODE){
            val jsonObject=JSONObject(t)
            val code=jsonObject.optInt("code")
            // Both refresh and load-more are finished before the code is checked, so the
            // indicators stop even when the reply is not 200.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            if (code==200){
                val data=jsonObject.optString("data")
                // Gson maps the data string onto WalletInfo, and the lines below use info.list and
                // info.info without null checks.
                info=getGson()!!.fromJson(data,WalletInfo::class.java)
                // For example, after pages 1 to 3 are loaded, a refresh sets page back to 1, so
                // this reply clears all three pages and shows only the new first page.
                if (page==1){
                    adapter!!.updateDataClear(info.list)
                    // The empty view is decided only for page 1, so an empty later page leaves the
                    // visibility unchanged.
                    if (info.list.size==0){
                        findViewById<RecyclerView>(R.id.recyclerList).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.linear_no_data).visibility=View.VISIBLE
                    }else{
                        findViewById<RecyclerView>(R.id.recyclerList).visibility=View.VISIBLE
                        findViewById<LinearLayout>(R.id.linear_no_data).visibility=View.GONE
                    }
                }else{
                    adapter!!.updateData(info.list)
                }
                // Each amount passes through StringToFormatToTwo. The third is wrapped in fixed
                // text before and after it.
                findViewById<BoldTextView>(R.id.text_user_dong).text=StringToFormatToTwo(info.info.bind_money)
                findViewById<BoldTextView>(R.id.text_user_balance).text=StringToFormatToTwo(info.info.total)
                findViewById<MediumTextView>(R.id.text_wallet_center).text="提现中"+StringToFormatToTwo(info.info.balance)+"元"
            }
        }
    }
    /**
     * Only the title bar and the empty-state image and text are set up here; the first fetch
     * happens in onResume.
     */
    override fun initData() {
        getTitleBar()!!.setTitle("余额明细")
        getTitleBar()!!.setRightTitle("提现")
        getTitleBar()!!.setRightColor(Color.parseColor("#333333"))
        setStatusBar(R.color.white)

        findViewById<ImageView>(R.id.image_no_data).setImageResource(R.drawable.no_data1)
        findViewById<MediumTextView>(R.id.text_no_data).text="暂无数据"
    }

    /**
     * The adapter is rebuilt and the data fetched again on every resume, so returning from
     * withdrawal shows fresh totals; page is reset here so the first page is fetched again.
     */
    override fun onResume() {
        super.onResume()
        page = 1
        initAdapter()
        getInfo_2()
    }

    /**
     * info is lateinit and only set after a successful reply, so tapping withdraw before that
     * does nothing.
     */
    override fun onRightClick(v: View) {
        super.onRightClick(v)
        if (!::info.isInitialized) return
        val intent=Intent(this,CashActivity::class.java)
        // CashActivity receives info.info.total under the key "balance", along with
        // info.info.content.
        intent.putExtra("balance",info.info.total)
        intent.putExtra("content",info.info.content)
        startActivity(intent)
    }
    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // For example, after page 1 has loaded, this requests page 2, and handler appends
                // that reply.
                page++
                getInfo_2()
            }
        })
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                page = 1
                getInfo_2()
            }

        })

    }

    /**
     * Posts the token and the current page, and the reply reaches handler under
     * Config.BALANCE_INDEX_CODE. The loading indicator is shown after the post and hidden at the
     * top of handler.
     */
    private fun getInfo_2(){
        val jsonObject=JSONObject()
        jsonObject.put("token",Share.getToken(this))
        jsonObject.put("page",page)
        HttpUtil.getInstance().postJson(Config.BALANCE_INDEX_URL,jsonObject.toString(),Config.BALANCE_INDEX_CODE,"",handler)
        showLoading("")
    }
    /**
     * Sets a new layout manager and a new adapter over collectList each time it is called. The
     * item click and long-click callbacks are empty, so taps on rows do nothing.
     */
    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.recyclerList).layoutManager = LinearLayoutManager(this)
        adapter=WalletAdapter(this,collectList)
        findViewById<RecyclerView>(R.id.recyclerList).adapter=adapter
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {

            }

            override fun onLongClick(position: Int) {

            }
        })
    }

    override fun initView() {

    }

    override fun setContentView(): Int {
        return R.layout.ui_wallet
    }

}
