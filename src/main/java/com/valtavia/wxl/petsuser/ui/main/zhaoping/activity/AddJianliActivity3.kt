/*
 * Lets the user enter or edit one work-experience entry (company, position, start and end month,
 * description) and posts it as JSON. initData reads the "type" and "work" extras and, if "work"
 * holds JSON, fills the fields and the screen from it. Each field tap opens a dialog or
 * ContentActivity. The chosen value goes into a String property, is shown in its view, and
 * refreshBtn then re-checks whether the next button may be used. The next button validates and
 * calls submitInfo, whose response comes back through handler, which closes the screen on success.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiAddJianli3Binding
import com.valtavia.wxl.petsuser.info.JianliDetail
import com.valtavia.wxl.petsuser.utils.dialog.UserNameDialog
import com.wt.weiutils.time.DatePickDialog
import com.wt.weiutils.time.OnSureLisener
import com.wt.weiutils.time.bean.DateType
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

class AddJianliActivity3 : ProActivity() {
    lateinit var databing:UiAddJianli3Binding
    /**
     * Stays 0 for a new entry. A nonzero id from the prefilled JSON is sent so the server gets the
     * existing record's id.
     */
    var id:Int=0
    var type:Int=0
    /**
     * Raw JSON of the entry to edit. An empty string means nothing is prefilled.
     */
    var work:String=""
    /**
     * For this and the other field strings, an empty string means "not filled yet". Both
     * refreshBtn and the next-button checks test for "".
     */
    var company_name:String=""
    var start_time:String=""
    var end_time:String=""
    var work_name:String=""
    var content:String=""


    /**
     * Hides the loading indicator for every message. It only acts on ADD_JIANLI_CODE1 replies. A
     * body with code 200 shows the server's msg as a toast and finishes the activity. Any other
     * code leaves the screen open with no message.
     */
    override fun handler(msg: Message) {
        hideLoading()
        var s = msg.obj as String
        if (msg.what == Config.ADD_JIANLI_CODE1){
            var json= JSONObject(s)
            if (json.optInt("code")==200){
                var s=json.optString("msg")
                showToastShort(s)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiAddJianli3Binding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        setTranslucentForImageView(getTitleBar()!!)
    }

    private fun initData() {
        // Type 0 shows both linear sections with one title. Any other value hides them and uses
        // the edit title.
        type = intent.getIntExtra("type", 0)
        if(type == 0){
            databing.textTitle.setText("工作经历")
            databing.linearLin2.setVisibility(View.VISIBLE)
            databing.linearLin1.setVisibility(View.VISIBLE)
        }else{
            databing.textTitle.setText("修改工作经历")
            databing.linearLin2.setVisibility(View.GONE)
            databing.linearLin1.setVisibility(View.GONE)
        }
        // The "work" extra must be present, since the !! throws if it is missing.
        work = intent.getStringExtra("work")!!
        if(work!= ""){
            var info = getGson()!!.fromJson(work, JianliDetail.InfoDTO.WorkDTO::class.java)
            company_name = info.company_name
            work_name = info.work_name
            start_time = info.start_time
            end_time = info.end_time
            content = info.content
            id=info.id

            databing.textCompanyName.setText(company_name)
            databing.textStartTime.setText(start_time)
            databing.textEndTime.setText(end_time)
            databing.textWorkName.setText(work_name)
            databing.textContent.setText(content)
        }
        // Called after prefilling so that editing a complete entry starts with the next button
        // enabled.
        refreshBtn()
    }

    private fun initListener() {
        databing.textCompanyName.setOnClickListener{
            var dialog = UserNameDialog(this, object: UserNameDialog.OnClick {
                override fun click(username1: String) {
                    company_name = username1
                    databing.textCompanyName.setText(company_name)
                    refreshBtn()
                }
            })
            dialog.show()
            // Called after show so the dialog opens holding the current value. Confirming stores
            // the new text and re-checks the button.
            dialog.setNickname(company_name)
            dialog.setTitleTop("公司名称")
        }

        databing.textWorkName.setOnClickListener{
            var dialog = UserNameDialog(this, object: UserNameDialog.OnClick {
                override fun click(username1: String) {
                    work_name = username1
                    databing.textWorkName.setText(work_name)
                    refreshBtn()
                }
            })
            dialog.show()
            dialog.setNickname(work_name)
            dialog.setTitleTop("职位名称")
        }

        databing.textStartTime.setOnClickListener {
            var dialog= DatePickDialog(this)
            //设置上下年分限制
            dialog.setTitle("入职时间")
            dialog.setType(DateType.TYPE_YM)
            // Limits the picker's year range to 150, with year-month precision only.
            dialog.setYearLimt(150)
            dialog.setMessageFormat("yyyy-MM")
            dialog.setOnChangeLisener(null)
            dialog.show()
            // The chosen date is formatted as year-month, so March 2021 is stored as "2021-03".
            // The same format is used for end_time below.
            dialog.setOnSureLisener(object : OnSureLisener {
                override fun onSure(date: Date?) {
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM")
                    start_time =simpleDateFormat.format(date)
                    databing.textStartTime.setText(start_time)
                    refreshBtn()
                    dialog.dismiss()
                }

            })
        }

        databing.textEndTime.setOnClickListener {
            var dialog= DatePickDialog(this)
            //设置上下年分限制
            dialog.setTitle("离职时间")
            dialog.setType(DateType.TYPE_YM)
            dialog.setYearLimt(150)
            dialog.setMessageFormat("yyyy-MM")
            dialog.setOnChangeLisener(null)
            dialog.show()
            dialog.setOnSureLisener(object : OnSureLisener {
                override fun onSure(date: Date?) {
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM")
                    end_time =simpleDateFormat.format(date)
                    databing.textEndTime.setText(end_time)
                    refreshBtn()
                    dialog.dismiss()
                }

            })
        }

        // Edits the description in ContentActivity, passing the current text and type 5. The
        // edited text comes back through onActivityResult.
        databing.textContent.setOnClickListener {
            var intent = Intent(this,ContentActivity::class.java)
            intent.putExtra("content",content)
            intent.putExtra("type",5)
            startActivityForResult(intent, 666)
        }

        // Checks run in a fixed order, and only the first empty field is reported. refreshBtn
        // normally keeps this button disabled until all five fields are filled.
        databing.textNext.setOnClickListener {
            if(company_name == ""){
                showToastShort("请输入公司名称")
                return@setOnClickListener
            }
            if(start_time == ""){
                showToastShort("请选择入职时间")
                return@setOnClickListener
            }
            if(end_time == ""){
                showToastShort("请选择离职时间")
                return@setOnClickListener
            }
            if(work_name == ""){
                showToastShort("请输入职位名称")
                return@setOnClickListener
            }
            if(content == ""){
                showToastShort("请填写工作内容")
                return@setOnClickListener
            }
            submitInfo()
        }
    }

    private fun submitInfo() {
        var json = JSONObject()
        json.put("token",Share.getToken(this))
        // New entries (id 0) send no id.
        if(id != 0)
        json.put("id",id)
        json.put("company_name",company_name)
        json.put("start_time",start_time)
        json.put("end_time",end_time)
        json.put("work_name",work_name)
        json.put("content",content)
        // The reply is handed to handler tagged with ADD_JIANLI_CODE1. showLoading runs after the
        // request is dispatched, and handler hides it.
        HttpUtil.getInstance().postJson(Config.ADD_JIANLI_URL3, json.toString(), Config.ADD_JIANLI_CODE1, "", handler)
        showLoading("")
    }

    /**
     * Enables the button and uses the active background only when all five fields are non-empty.
     * Otherwise it disables the button and uses the faded background.
     */
    fun refreshBtn(){
        if(company_name != "" && start_time!= "" && end_time != "" && content != "" && work_name != ""){
            databing.textNext.setClickable(true);
            databing.textNext.setEnabled(true);
            databing.textNext.setBackgroundResource(R.drawable.btn_green11)
        }else{
            databing.textNext.setClickable(false);
            databing.textNext.setEnabled(false);
            databing.textNext.setBackgroundResource(R.drawable.btn_green_qian)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Tests resultCode (not requestCode) against 666. The data!! and the extra's !! throw if
        // the result carries no intent or no "content".
        if(resultCode == 666) {
            content = data!!.getStringExtra("content")!!
            databing.textContent.setText(content)
            refreshBtn()
        }
    }

}
