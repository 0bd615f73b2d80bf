/*
 * Shows the platform intervention detail for one record identified by after_id. onCreate binds the
 * layout, and initData reads type and after_id from the launching intent, builds the list and
 * calls getInfo to post them with the token. The reply comes back through handler under
 * FEEDBACK_MY_CODE. That branch fills the adapter and picks one panel and the title bar's right
 * action from info.is_refer and info.status. The right action forwards the same after_id and type
 * to ApplyPlatformActivity.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiPlatformDetailBinding
import com.valtavia.wxl.petsuser.info.PlatformInfo
import com.valtavia.wxl.petsuser.ui.user.adapter.PlatformAdapter
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONObject

class PlatFormDetailActivity :ProActivity() {

    /**
     * Inflated in onCreate before anything else runs, so initAdapter and the handler can use it
     * directly.
     */
    lateinit var databing: UiPlatformDetailBinding

    /**
     * Overwritten in initData by the intent extra, which falls back to 0 when absent; sent to the
     * detail request and passed on to ApplyPlatformActivity.
     */
    var type = 1

    /**
     * Read from the intent (0 if missing) and used as the key for both the detail request and the
     * apply screen.
     */
    var after_id = 0

    /**
     * Created in initAdapter, which initData calls before getInfo, so it is set by the time a
     * reply arrives.
     */
    var adapter: PlatformAdapter? = null
    //数据源
    var collectList = ArrayList<PlatformInfo.ListDTO>()

    /**
     * Hides the loading shown by getInfo first, then acts only on FEEDBACK_MY_CODE with code 200;
     * any other reply leaves the screen unchanged.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val json = msg.obj as String
        when(msg.what){
            Config.FEEDBACK_MY_CODE ->{
                val body = JSONObject(json)
                if(body.optInt("code") == 200){
                    val data = body.optString("data")
                    val info = gson!!.fromJson(data,PlatformInfo::class.java)
                    // The list shows info.list from the latest reply, cleared and refilled rather
                    // than appended.
                    adapter!!.updateDataClear(info.list)
                    // Both panels are hidden first so only the chosen one is shown again: is_refer
                    // 0 with status 0 shows linearCenter with the waiting text, is_refer 0 with
                    // any other status shows linearResult with res_content, and any nonzero
                    // is_refer shows linearCenter with the title.
                    databing.linearCenter.visibility = View.GONE
                    databing.linearResult.visibility = View.GONE
                    if(info.info.is_refer == 0){
                        if(info.info.status == 0){
                            // 待处理
                            databing.textContent.text = "平台正在处理，请等待处理结果。"
                            databing.linearCenter.visibility = View.VISIBLE
                        }else{
                            // 已经回复
                            databing.textContent1.text = info.info.res_content
                            databing.linearResult.visibility = View.VISIBLE
                        }

                        // No right action while the case is already with the platform.
                        titleBar!!.rightTitle = ""
                    }else{
                        // 待提交
                        databing.linearCenter.visibility = View.VISIBLE
                        databing.textContent.text = info.info.title
                        // This right title is the upload-proof action, and tapping it goes through
                        // onRightClick.
                        titleBar!!.rightColor = Color.parseColor("#484848")
                        titleBar!!.rightTitle = "上传凭证"
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiPlatformDetailBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
    }

    private fun initData() {
        setTranslucentForImageView(titleBar!!)
        // type and after_id must be read before getInfo runs at the end of this method, since it
        // sends both.
        type = intent.getIntExtra("type",0)
        titleBar!!.title = "平台介入"
        after_id = intent.getIntExtra("after_id",0)
        initAdapter()
        getInfo()
    }

    override fun onRightClick(v: View) {
        super.onRightClick(v)
        // Carries the same after_id and type so the apply screen works on the same record.
        val intent = Intent(this,ApplyPlatformActivity::class.java)
        intent.putExtra("after_id",after_id)
        intent.putExtra("type",type)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()

    }

    private fun initListener() {}

    /**
     * The request code FEEDBACK_MY_CODE is the value handler matches in msg.what.
     */
    private fun getInfo() {
        val body = JSONObject()
        body.put("token", Share.getToken(this))
        body.put("type",type)
        body.put("after_id",after_id)
        HttpUtil.getInstance()
            .postJson(Config.PLATFORM_DETAIL_URL, body.toString(), Config.FEEDBACK_MY_CODE, "", handler)
        // The loading indicator stays up until handler hides it when the reply arrives.
        showLoading("")
    }


    private fun initAdapter() {
        databing.recyclerView!!.layoutManager = LinearLayoutManager(this)
        adapter = PlatformAdapter(this, collectList)
        databing.recyclerView!!.adapter = adapter
        //item点击事件
        adapter!!.getListener(object :
            ItemClickListener {
            override fun onItemClick(position: Int) {
            }

            override fun onLongClick(position: Int) {
            }
        })
    }


}
