/*
 * Shows the signed-in user's resume screen. On every resume it asks the list endpoint whether a
 * resume exists, and if one does it loads the detail and fills the card; otherwise it shows the
 * empty state with the add button. The list, detail and delete requests all post JSON through
 * HttpUtil with a request code, and every reply comes back into the single handler override, which
 * branches on msg.what. The detail reply stores the resume id and uid in fields that the delete
 * and detail-screen clicks read later, so those clicks carry real values only after a detail reply
 * has been parsed. The screen's state is expressed only through the visibility of linearJianli,
 * recyclerList and textAdd.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.ActMyJianliBinding
import com.valtavia.wxl.petsuser.info.JianliInfo
import com.valtavia.wxl.petsuser.utils.dialog.TipsDeleteDialog
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil

import org.json.JSONObject

class MyJobActivity:ProActivity() {
    lateinit var databing:ActMyJianliBinding

    /**
     * Id of the loaded resume, sent as "id" by postDelete; stays 0 until a detail reply with a
     * non-"[]" info has been parsed.
     */
    var idjian:Int=0
    /**
     * Last is_create flag from the list reply; 0 selects the empty state, any other value triggers
     * getInfo.
     */
    var is_create:Int=0
    /**
     * Uid taken from the parsed resume and passed to JianliDetailActivity; 0 before any detail
     * reply.
     */
    var user_id: Int = 0
    var keywords=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing= ActMyJianliBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initData(){
        setTranslucentForImageView(getTitleBar()!!)
        getTitleBar()!!.setTitle("我的简历")
    }

    /**
     * Refetching here rather than only in onCreate lets the card reflect changes made on the add
     * or detail screens once the user returns.
     */
    override fun onResume() {
        super.onResume()
        getList()
    }

    private fun initListener() {
        //添加简历
        databing.textAdd.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                val intent=Intent(this@MyJobActivity,AddJianliActivity1::class.java)
                startActivity(intent)
            }

        })
        //我的简历
        databing.recyclerList.setOnClickListener(object :View.OnClickListener{
            // Tapping the card and tapping edit both open the same detail screen with the same
            // user_id extra.
            override fun onClick(p0: View?) {
                var intent=Intent(this@MyJobActivity,JianliDetailActivity::class.java)
                intent.putExtra("user_id",user_id)
                startActivity(intent)
            }

        })
        //编辑
        databing.linearEdit.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                var intent=Intent(this@MyJobActivity,JianliDetailActivity::class.java)
                intent.putExtra("user_id",user_id)
                startActivity(intent)
            }

        })
        //删除
        databing.linearDelete.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                var dialog= TipsDeleteDialog(this@MyJobActivity, object : TipsDeleteDialog.OnClick{
                    override fun click(view: View) {
                        // Only the confirm button deletes; any other view id passed back by the
                        // dialog does nothing here.
                        if (view!!.id == R.id.tvConfirm) {
                            postDelete()
                        }
                    }
                })
                dialog!!.show()
                dialog!!.setTipsTitle("温馨提示")
                dialog!!.setCancelText("取消")
                dialog!!.setConfirmText("确定")
                dialog!!.setTips("确定要删除该简历吗？")
            }

        })
    }

    private fun initView() {
        
    }

    /**
     * Always requests page 1 with the coordinates held in Apps; the reply arrives in handler under
     * JIANLI_LIST_CODE, which hides the loading indicator shown below.
     */
    private fun getList() {
        var json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("page", 1)
        json.put("lat", Apps.lat)
        json.put("lon", Apps.lon)
        HttpUtil.getInstance().postJson(Config.JIANLI_LIST_URL, json.toString(), Config.JIANLI_LIST_CODE, "", handler)
        showLoading("")
    }

    /**
     * Uses Share.getUid rather than the user_id field, because user_id is only filled in from this
     * request's reply.
     */
    private fun getInfo() {
        var json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("user_id", Share.getUid(this))
        HttpUtil.getInstance().postJson(Config.JIANLI_DETAIL_URL, json.toString(), Config.JIANLI_DETAIL_CODE, "", handler)
        showLoading("")
    }

    /**
     * Every reply first hides the loading indicator, so a chained list-then-detail load shows the
     * indicator twice in turn; msg.obj is expected to be the response body as a String.
     */
    override fun handler(msg: Message) {
        hideLoading()
        var obj=msg.obj as String
        if (msg.what==Config.JIANLI_LIST_CODE){
            val json=JSONObject(obj)
            val code=json.optInt("code")
            // Replies with any code other than 200 leave the views as they were.
            if (code==200){
                val post=json.optJSONObject("post")
                is_create=post.optInt("is_create")
                if (is_create==0){
                    //未创建简历
                    databing.linearJianli.visibility=View.VISIBLE
                    databing.recyclerList.visibility=View.GONE
                    databing.textAdd.visibility=View.VISIBLE
                }else{
                    databing.linearJianli.visibility=View.GONE
                    databing.recyclerList.visibility=View.VISIBLE
                    databing.textAdd.visibility=View.GONE
                    // The detail request is chained here, so the card is filled only after two
                    // round trips.
                    getInfo()
                }
            }
        }else if (msg.what==Config.JIANLI_DETAIL_CODE){
            val json=JSONObject(obj)
            val code=json.optInt("code")
            if (code==200){
                val data=json.optJSONObject("data")
                // An info value of "[]" means no resume object, so the empty state is shown
                // instead of parsing.
                if (data.optString("info")!="[]"){
                    val info=data.optString("info")
                    var gson=getGson()
                    var bean=gson!!.fromJson<JianliInfo>(info,JianliInfo::class.java)
                    idjian=bean.id
                    user_id=bean.uid
                    // hope[0] is read below for salary and welfare, so the card is shown only when
                    // both lists are non-empty; otherwise the empty state is shown even though
                    // is_create was nonzero.
                    if (bean.hope.size!=0 && bean.work.size!=0){
                        databing.textAdd.visibility=View.GONE
                        databing.linearJianli.visibility=View.GONE
                        databing.recyclerList.visibility=View.VISIBLE
                        databing.textJingli.text=bean.work_time_name
                        databing.textXueli.text=bean.edu_name
                        databing.textMoney.text=bean.hope[0].money_name
                        databing.textUserName.text=bean.username
                        databing.textContent.text=bean.introduce
                        // A sex value of 1 selects the male icon; any other value, including 0,
                        // selects the female icon.
                        if (bean.sex!=1){
                            databing.imageSex.setImageResource(R.drawable.jianli_woman)
                        }else{
                            databing.imageSex.setImageResource(R.drawable.jianli_man)
                        }
                        ImageUtil.getInstance().loadRoundCircleImage(this,databing.imageHead,bean.head_icon_url)
                        //福利
                        databing.flexPhoto.removeAllViews()
                        for (i in bean.hope[0].welfare_name.indices) {
                            val view= LayoutInflater.from(this).inflate(R.layout.item_zhao_type,null)
                            val textName=view.findViewById<TextView>(R.id.text_zhao_name)
                            textName.text=bean.hope[0].welfare_name[i]
                            databing.flexPhoto.addView(view)
                        }
                        //经历
                        databing.flexJingli.removeAllViews()
                        for (i in bean.work.indices) {
                            val view= LayoutInflater.from(this).inflate(R.layout.itme_jingli,null)
                            var view1=view.findViewById<View>(R.id.view1)
                            var view2=view.findViewById<View>(R.id.view2)
                            var view3=view.findViewById<View>(R.id.view3)
                            // Builds a timeline from the connector views view1 and view3. With 3
                            // jobs, item 0 hides view1 and gets the green dot, item 1 shows both
                            // connectors, and item 2 hides view3; both later items get the gray
                            // dot. With a single job, only the i==0 branch runs and view3 is
                            // hidden.
                            if (i==0){
                                view1.visibility=View.INVISIBLE
                                view2.setBackgroundResource(R.drawable.btn_green180)
                                if (bean.work.size==1){
                                    view3.visibility=View.INVISIBLE
                                }else if (bean.work.size>1){
                                    view3.visibility=View.VISIBLE
                                }
                            }else if (i==bean.work.size-1){
                                view1.visibility=View.VISIBLE
                                view3.visibility=View.INVISIBLE
                                view2.setBackgroundResource(R.drawable.btn_gray180)
                            }else{
                                view1.visibility=View.VISIBLE
                                view3.visibility=View.VISIBLE
                                view2.setBackgroundResource(R.drawable.btn_gray180)
                            }
                            val textName=view.findViewById<TextView>(R.id.text_name)
                            // Shown as company name, a middle dot, then the position name.
                            textName.text=bean.work[i].company_name+"·"+bean.work[i].work_name//职位

                            databing.flexJingli.addView(view)
                        }
                    }else{
                        databing.textAdd.visibility=View.VISIBLE
                        databing.linearJianli.visibility=View.VISIBLE
                        databing.recyclerList.visibility=View.GONE
                    }
                }else{
                    databing.textAdd.visibility=View.VISIBLE
                    databing.linearJianli.visibility=View.VISIBLE
                    databing.recyclerList.visibility=View.GONE
                }
            }
        }else if (msg.what==Config.JIANLI_DELETE_CODE){
            val json=JSONObject(obj)
            val code=json.optInt("code")
            // On success the empty state is shown without refetching, so idjian and user_id keep
            // the deleted resume's values until the next load.
            if (code==200){
                //删除成功
                databing.linearJianli.visibility=View.VISIBLE
                databing.recyclerList.visibility=View.GONE
                databing.textAdd.visibility=View.VISIBLE
            }
        }
    }

    //删除
    fun postDelete(){
        // Sends idjian, so this deletes the resume last loaded by getInfo; the reply is handled
        // under JIANLI_DELETE_CODE.
        var json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("id", idjian)
        HttpUtil.getInstance().postJson(Config.JIANLI_DELETE_URL, json.toString(), Config.JIANLI_DELETE_CODE, "", handler)
        showLoading("")
    }
}
