/*
 * Shows the balance detail screen in its empty state: the list is hidden and a no-data placeholder
 * is shown on a white background. onCreate builds the view binding and title bar, then runs
 * initView, initData and initListener in that order, and the later steps rely on the binding and
 * title bar already existing. Pull-to-refresh and load-more gestures are closed as soon as they
 * fire. A request helper posts the token and page number, with the activity's handler receiving
 * the reply.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiHelpBinding
import com.valtavia.wxl.petsuser.info.FeedbackInfo
import com.valtavia.wxl.petsuser.ui.user.adapter.HelpAdapter
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

class BalanceDetailActivity : ProActivity() {


    /**
     * Page number sent with each list request; it starts at 1.
     */
    var page = 1
    var collectList = java.util.ArrayList<FeedbackInfo>()
    var adapter: HelpAdapter? = null
    lateinit var databing: UiHelpBinding


    /**
     * Runs for every reply routed here: it first hides the loading dialog shown by getInfo, then
     * casts msg.obj to String, so a reply whose obj is not a String throws ClassCastException.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val s = msg.obj as String
        when (msg.what) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setContentView and before initData or initListener reach
        // its views.
        databing = UiHelpBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()

        initView()
        initData()
        initListener()
    }

    private fun initData() {

        titleBar!!.setTitle("余额明细")

        // titleBar!! throws if setTitleBar did not assign it, which is why onCreate calls
        // setTitleBar before initData.
        setTranslucentForImageView(titleBar!!)
        databing.recyclerview.visibility = View.GONE
        databing.linearNoData.linearNoData.visibility = View.VISIBLE
        databing.linearNoData.textNoData.text = "暂无数据"
        databing.linearNoData.imageNoData.setImageResource(R.drawable.no_data1)
        databing.linearAll.setBackgroundColor(Color.parseColor("#ffffff"))
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initListener() {
        // Load-more ends at once with the no-more-data flag, so the footer stops offering further
        // loads; refresh only stops the spinner.
        databing.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            databing.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        databing.refreshLayout.setOnRefreshListener { refreshLayout ->

            databing.refreshLayout.finishRefresh()
        }
    }

    private fun getInfo() {


        // Request code 1 is what handler receives as msg.what for this reply.
        var ob = JSONObject()
        ob.put("token", Share.getToken(this))
        ob.put("page", page)
        HttpUtil.getInstance().postJson(
            Config.HELP_LIST_URL,
            ob.toString(),
            1,
            "",
            handler
        )
        showLoading("")
    }


    private fun initAdapter() {
        databing.recyclerview.layoutManager = LinearLayoutManager(this)

        // The adapter is given collectList itself, so later changes to that list show only after
        // the adapter is notified.
        adapter = HelpAdapter(this, collectList)
        databing.recyclerview.adapter = adapter

        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(pos: Int) {

            }


            override fun onLongClick(position: Int) {
            }
        })
    }


    private fun initView() {


    }


}
