/*
 * Shows the user's business scope entries, but only once the account is approved. Each onResume
 * either asks the user index endpoint for is_approve under reply code 1 or, when approval is
 * already known, loads the scope list directly. An approved reply swaps the not-approved panel for
 * the list area and chains into getList. getList's reply under APPROVE_LIST_CODE fills the adapter
 * or shows a no-data placeholder. Both the approve link and the add button open ApproveActivity,
 * and returning re-runs onResume so the status is checked again.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiScopeBinding
import com.valtavia.wxl.petsuser.info.ScopeInfo
import com.valtavia.wxl.petsuser.info.UserIndex
import com.valtavia.wxl.petsuser.ui.user.adapter.ScopeAdapter
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONObject

/***
 * 经营范围
 */
class ScopeActivity : ProActivity() {

    lateinit var databing: UiScopeBinding
    /**
     * Starts from the intent extra (0 if missing) and is overwritten by the user index reply; once
     * it is 1, later onResume calls skip the status request.
     */
    var is_approve = 0

    var adapter: ScopeAdapter? = null
    //数据源
    var collectList = ArrayList<ScopeInfo>()
    var page = 1

    /**
     * hideLoading runs first for every reply, covering both getInfo and getList; replies without
     * code 200 change nothing.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val json = msg.obj as String
        when(msg.what){
            1 -> {
                val body = JSONObject(json)
                if(body.optInt("code") == 200){
                    val data = body.optString("data")
                    // Only is_approve is taken from the user index data.
                    is_approve =gson!!.fromJson(data,UserIndex::class.java).is_approve
                    if(is_approve == 1){
                        databing.linearNoRen.visibility = View.GONE
                        databing.relativeYes.visibility = View.VISIBLE
                        // Chaining the list fetch here means an approved user sees the list after
                        // one resume: with extra 0 and server value 1, the panels swap and getList
                        // runs.
                        getList()
                    }else{
                        databing.linearNoRen.visibility = View.VISIBLE
                        databing.relativeYes.visibility = View.GONE
                    }
                }
            }
            Config.APPROVE_LIST_CODE ->{
                val body = JSONObject(json)
                if(body.optInt("code") == 200){
                    val data = body.optString("data")
                    // The data string is parsed as a JSON array of ScopeInfo objects.
                    val list: ArrayList<ScopeInfo> = gson!!.fromJson(data,object : TypeToken<ArrayList<ScopeInfo?>?>() {}.type)
                    // The adapter's contents are replaced through updateDataClear on every load.
                    adapter!!.updateDataClear(list)
                    // An empty array swaps the recycler for the placeholder, and one or more rows
                    // swap it back.
                    if(list.size == 0){
                        // 暂无数据
                        databing.linearNoData.textNoData.text = "暂无数据"
                        databing.linearNoData.linearNoData.visibility = View.VISIBLE
                        databing.recyclerview.visibility = View.GONE
                    }else{
                        databing.linearNoData.linearNoData.visibility = View.GONE
                        databing.recyclerview.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiScopeBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        // Read here, before onResume, so the first resume already knows whether to skip the status
        // check.
        is_approve = intent.getIntExtra("is_approve",0)
    }

    private fun initData() {
        titleBar!!.title = "经营范围"
        setTranslucentForImageView(titleBar!!)
        initAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, for example after ApproveActivity, so status and
        // list are refreshed.
        if(is_approve == 0){
            getInfo()
        }else{
            databing.linearNoRen.visibility = View.GONE
            databing.relativeYes.visibility = View.VISIBLE
            getList()
        }

    }

    private fun initListener() {
        // 去认证
        databing.textRenzheng.setOnClickListener {
            onIntent(ApproveActivity::class.java)
        }

        // Adding a scope goes through the same approval screen as the first authentication.
        databing.textAdd!!.setOnClickListener {
            onIntent(ApproveActivity::class.java)
        }
    }

    /***
     * 获取审核信息
     */
    private fun getInfo() {
        val body = JSONObject()
        body.put("token", Share.getToken(this))
        HttpUtil.getInstance()
            .postJson(Config.USER_INDEX_URL, body.toString(), 1, "", handler)

        showLoading("")
    }

    /***
     * 获取经营范围
     */
    private fun getList() {
        val body = JSONObject()
        body.put("token", Share.getToken(this))
        // Besides the token, the list request carries the user's uid from Share.
        body.put("uid", Share.getUid(this))
        HttpUtil.getInstance()
            .postJson(Config.APPROVE_LIST_URL, body.toString(), Config.APPROVE_LIST_CODE, "", handler)

        showLoading("")
    }


    private fun initAdapter() {
        databing.recyclerview!!.layoutManager = LinearLayoutManager(this)
        adapter = ScopeAdapter(this, collectList)
        databing.recyclerview!!.adapter = adapter
        //item点击事件
        adapter!!.getListener(object :
            ItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(this@ScopeActivity,ApproveDetailActivity::class.java)
                // The id comes from collectList at the clicked position, the list given to the
                // adapter when it was built.
                intent.putExtra("id",collectList[position].id)
                startActivity(intent)
            }

            override fun onLongClick(position: Int) {
            }
        })
    }


}
