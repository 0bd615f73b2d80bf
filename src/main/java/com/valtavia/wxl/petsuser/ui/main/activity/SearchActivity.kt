/*
 * Runs a search screen whose hints, empty-input prompts and result screen all depend on an integer
 * category taken from the launching intent. Each time the screen resumes, it loads the hot and
 * history keyword lists from the server. Both network requests post a JSON body with the stored
 * token and the category. Replies come back through handler, keyed by request code, which hides
 * the loading indicator and either rebuilds the two keyword lists or shows the server message.
 * Clearing history goes through a confirm dialog and then a clear request; when that succeeds, the
 * lists are loaded again. onCreate sets id before the first onResume, so the first request already
 * carries the right category.
 */
package com.valtavia.wxl.petsuser.ui.main.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiSearchBinding
import com.valtavia.wxl.petsuser.info.SearchInfo
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.JianliSearchActivity
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.JobSearchActivity
import com.valtavia.wxl.petsuser.ui.store.act.StoreListAct
import com.valtavia.wxl.petsuser.utils.dialog.TipsDeleteDialog
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONObject

class SearchActivity : ProActivity() {
    /**
     * Category code read from the intent extra "id", defaulting to 0; it picks the hint, the
     * prompt, the result screen, and is sent with both requests.
     */
    var id=0
    /**
     * Assigned only after a successful hot-list reply; showHot and showHistory read it, so they
     * run only after that assignment.
     */
    lateinit var info:SearchInfo
    lateinit var databing: UiSearchBinding

    /**
     * Both request codes treat msg.obj as a JSON string; a "code" of 200 means success, and
     * anything else (optInt gives 0 when it is missing) shows the "msg" text; any other what value
     * only hides the loading indicator.
     */
    override fun handler(msg: Message) {
        hideLoading()
        var data=msg.obj as String
        when(msg.what){
            Config.SEARCH_HOT_CODE->{
                var jsonObject=JSONObject(data)
                if (jsonObject.optInt("code")==200)
                {

                    var data2=jsonObject.optString("data")

                    // The "data" field is itself a JSON string mapped to SearchInfo; hot and
                    // history are then rebuilt together from that one object.
                    info=getGson()!!.fromJson(data2,SearchInfo::class.java)
                    showHot()
                    showHistory()
                }
                else
                {
                    var msg=jsonObject.optString("msg")
                    showToastShort(msg)
                }
            }
            Config.SEARCH_CLEAR_CODE->{
                var jsonObject=JSONObject(data)
                if (jsonObject.optInt("code")==200)
                {
                    // A successful clear reloads both lists so the emptied history shows, and this
                    // shows the loading indicator again.
                    requestSearchInfo()

                }
                else
                {
                    var msg=jsonObject.optString("msg")
                    showToastShort(msg)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before the init calls, since they all
        // use databing.
        databing=UiSearchBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        //状态栏设为白色
        setStatusBar(R.color.white)
        setTranslucentForImageView(databing.relativeTop)
    }

    private fun initData() {
       // Only ids 6, 7 and 8 replace the hint; other ids keep the layout's own hint.
       id= intent.getIntExtra("id",0)
       if (id==7)
       {
           databing.editSearch.setHint("请输入您要查找的职位")
       }else if (id==8)
       {
           databing.editSearch.setHint("请输入您要查找的简历")

       }else if (id==6)
       {
           databing.editSearch.hint = "搜索门店名称"
       }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and again on every return to this screen, so the lists refresh after
        // coming back from a result screen.
        requestSearchInfo()
    }

    private fun initListener() {
        databing.imageBack.setOnClickListener {
            finish()
        }
        // The button and the keyboard search action share the same logic: trimmed non-empty text
        // goes to Jump, otherwise a category prompt is shown, e.g. id 2 asks for a goods keyword
        // and id 0 falls through to the generic prompt.
        databing.textSearch.setOnClickListener {
            var keywords=getKeywords()
            if (keywords.isNotEmpty())
            {
                Jump(keywords)
            }
            else
            {
                if (id==3)
                {
                    showToastShort("请输入帖子关键字")
                }
                else if (id==2)
                {
                    showToastShort("请输入商品关键字")
                }
                else if (id==4)
                {
                    showToastShort("请输入问答关键字")
                }
                else if (id==5)
                {
                    showToastShort("请输入问诊关键字")
                }
                else if (id==6)
                {
                    showToastShort("请输入门店关键字")
                }
                else if (id==7)
                {
                    showToastShort("请输入您要查找的职位")
                }
                else if (id==8)
                {
                    showToastShort("请输入您要查找的简历")
                }
                else{
                    showToastShort("请输入您要查找的内容")
                }
            }

        }
        databing.editSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true for SEARCH and DONE consumes the action; DONE does nothing else,
                // and other actions return false so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    var keywords=getKeywords()
                    if (keywords.isNotEmpty())
                    {
                        Jump(keywords)
                    }
                    else
                    {
                        if (id==3)
                        {
                            showToastShort("请输入帖子关键字")
                        }
                        else if (id==2)
                        {
                            showToastShort("请输入商品关键字")
                        }
                        else if (id==4)
                        {
                            showToastShort("请输入问答关键字")
                        }
                        else if (id==5)
                        {
                            showToastShort("请输入问诊关键字")
                        }
                        else if (id==6)
                        {
                            showToastShort("请输入门店关键字")
                        }
                        else if (id==7)
                        {
                            showToastShort("请输入您要查找的职位")
                        }
                        else if (id==8)
                        {
                            showToastShort("请输入您要查找的简历")
                        }
                        else{
                            showToastShort("请输入您要查找的内容")
                        }
                    }
                    return true // 表示事件已经被处理
                }
                else if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    return true
                }
                return false

            }
        })
        databing.clearSearch.setOnClickListener {
            // Only the confirm button starts the clear request; a click with any other view id
            // does nothing here.
            var deleteDialog=TipsDeleteDialog(this,object : TipsDeleteDialog.OnClick{
                override fun click(v: View) {
                    when(v!!.id){
                        R.id.tvConfirm->{
                            clearSearch()
                        }
                    }
                }

            })
            deleteDialog.show()
            deleteDialog.setTipsTitle("温馨提示")
            deleteDialog.setCancelText("取消")
            deleteDialog.setConfirmText("确定")
            deleteDialog.setTips("是否确定清空搜索记录")

        }
    }

    fun getKeywords():String
    {
        // Trimming makes whitespace-only input count as empty, so it gets the prompt instead of a
        // search.
        return databing.editSearch.text.toString().trim()
    }

    /**
     * For ids 2, 6, 7 and 8 the keyword is passed as the "keywords" extra to the matching list
     * screen.
     */
    private fun Jump(keywords:String)
    {
        if (id==2)//商品
        {
           val intent = Intent(this, GoodsListActivity::class.java)
           intent?.putExtra("keywords",keywords)
           startActivity(intent)
        }
        else if (id==3)
        {

        }
        else if (id==4)
        {

        }
        else if (id==5)
        {

        }
        else if (id==6)
        {
            val intent = Intent(this, StoreListAct::class.java)
            intent?.putExtra("keywords",keywords)
            startActivity(intent)
        }
        else if (id==7)
        {
            val intent = Intent(this, JobSearchActivity::class.java)
            intent.putExtra("keywords",keywords)
            startActivity(intent)
        }
        else if (id==8)
        {
            val intent = Intent(this, JianliSearchActivity::class.java)
            intent.putExtra("keywords",keywords)
            startActivity(intent)
        }
    }


    /**
     * The reply arrives on getHandler with SEARCH_HOT_CODE and ends in handler, which hides the
     * loading indicator shown below.
     */
    private fun requestSearchInfo()
    {
        var jsonObject=JSONObject()
        jsonObject.put("token",Share.getToken(this))
        jsonObject.put("id",id)
        HttpUtil.getInstance().postJson(
            Config.SEARCH_HOT_URL,
            jsonObject.toString(),
            Config.SEARCH_HOT_CODE,
            "",
            getHandler()
        )
        showLoading("")
    }

    /**
     * Uses the same body as the hot request; only the URL and the request code differ, and the
     * code is what lets handler tell the replies apart.
     */
    fun clearSearch() {
        var jsonObject=JSONObject()
        jsonObject.put("token",Share.getToken(this))
        jsonObject.put("id",id)
        HttpUtil.getInstance().postJson(
            Config.SEARCH_CLEAR_URL,
            jsonObject.toString(),
            Config.SEARCH_CLEAR_CODE,
            "",
            getHandler()
        )
        showLoading("")
    }
    private fun showHot() {
        // Old chips are removed first, so the refresh on every onResume rebuilds the list instead
        // of appending duplicates.
        databing.hotSearch.removeAllViews()
        for (i in (0..<info.hot.size))
        {
            val view: View = LayoutInflater.from(this).inflate(R.layout.item_search_class, null)
            var textSearchName=view.findViewById<TextView>(R.id.text_search_name)
            textSearchName.setText(info.hot.get(i).title)
            // The index is stored as the tag and read back at click time to pick the title; e.g.
            // the third chip has tag 2 and jumps with info.hot[2].title.
            textSearchName.tag=i
            textSearchName.setOnClickListener {
                var position=textSearchName.tag as Int
                Jump(info.hot[position].title)
            }
            databing.hotSearch.addView(view)
        }
    }
    private fun showHistory() {
        // Mirrors showHot but reads info.history into hisSearch; clicks go to the same Jump as hot
        // terms.
        databing.hisSearch.removeAllViews()
        for (i in (0..<info.history.size))
        {
            val view: View = LayoutInflater.from(this).inflate(R.layout.item_search_class, null)
            var textSearchName=view.findViewById<TextView>(R.id.text_search_name)
            textSearchName.setText(info.history.get(i).title)
            textSearchName.tag=i
            textSearchName.setOnClickListener {
                var position=textSearchName.tag as Int
                Jump(info.history[position].title)
            }
            databing.hisSearch.addView(view)
        }
    }
}
