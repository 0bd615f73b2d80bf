/*
 * Collects a job's name, description and contact phone, then hands them to AddJobActivity2. A
 * non-zero "job_id" extra puts the screen in edit mode, where getInfo_2 posts a detail request and
 * handler fills the three fields and info from the reply. Name and phone come from UserNameDialog
 * callbacks, and the description comes back from ContentActivity through onActivityResult. Every
 * change to a field calls refreshBtn, so the next button stays disabled until all three are
 * non-empty.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiAddJob1Binding
import com.valtavia.wxl.petsuser.info.JobDetailInfo
import com.valtavia.wxl.petsuser.utils.dialog.UserNameDialog
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

class AddJobActivity1: ProActivity() {
    lateinit var databing:UiAddJob1Binding
    var job_id:Int=0
    /**
     * Assigned only in handler after a detail reply with code 200, so it stays uninitialized in
     * create mode.
     */
    lateinit var info:JobDetailInfo.JobBean
    /**
     * The next three fields hold the current form values; an empty string counts as not filled.
     */
    var name=""
    var content=""
    var mobile=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiAddJob1Binding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }
    private fun initView(){
        setTranslucentForImageView(getTitleBar()!!)
    }

    private fun initData(){
        job_id = intent.getIntExtra("job_id", 0)
        if (job_id != 0) {
            getInfo_2()
        }
        // Runs before any reply arrives, so the button starts disabled; handler calls it again
        // after filling the fields.
        refreshBtn()
    }

    private fun initListener(){
        databing.textJobName.setOnClickListener {
            var dialog= UserNameDialog(this, object :UserNameDialog.OnClick{
                override fun click(username1: String) {
                    name=username1
                    databing.textJobName.setText(name)
                    refreshBtn()
                }
            })
            dialog.show()
            dialog.setNickname(name)
            dialog.setTitleTop("设置职位名称")
        }

        databing.textMobile.setOnClickListener {
            var dialog= UserNameDialog(this, object :UserNameDialog.OnClick{
                override fun click(username1: String) {
                    mobile=username1
                    databing.textMobile.setText(mobile)
                    refreshBtn()
                }
            })
            dialog.show()
            dialog.setNickname(mobile)
            dialog.setTitleTop("设置联系电话")
        }

        databing.textContent.setOnClickListener {
            var intent=Intent(this,ContentActivity::class.java)
            intent.putExtra("content",content)
            intent.putExtra("type",6)
            // The description comes back only if ContentActivity finishes with result code 666,
            // which is what onActivityResult tests; the request code is not checked.
            startActivityForResult(intent,666)
        }

        databing.textNext.setOnClickListener {
            // The checks run in the order name, description, phone, and only the first empty field
            // gets a toast.
            if (name==""){
                showToastShort("请填写职位名称")
                return@setOnClickListener
            }
            if (content==""){
                showToastShort("请填写职位描述")
                return@setOnClickListener
            }
            if (mobile==""){
                showToastShort("请填写联系电话")
                return@setOnClickListener
            }
            var  intent=Intent(this,AddJobActivity2::class.java)
            intent.putExtra("name",name)
            intent.putExtra("content",content)
            intent.putExtra("mobile",mobile)
            // The loaded job is forwarded only in edit mode, which reads info and so needs the
            // detail reply to have arrived.
            if (job_id!=0){
                intent.putExtra("info",info)
            }
            startActivity(intent)
        }
    }

    private fun getInfo_2() {
        val `object` = JSONObject()
        `object`.put("token", Share.getToken(this))
        `object`.put("id", job_id)
        HttpUtil.getInstance().postJson(
            Config.JOB_DETAIL_URL,
            `object`.toString(),
            Config.JOB_DETAIL_CODE,
            "",
            handler
        )
        showLoading("")
    }

    override fun handler(msg: Message) {
        // Hides the loading indicator for any message, whatever its code, before the result is
        // parsed.
        hideLoading()
        val result = msg.obj as String
        when (msg.what) {
            Config.JOB_DETAIL_CODE -> {
                val jsonObject = JSONObject(result)
                val code = jsonObject.optInt("code")
                // Any other code leaves the fields and info as they were, with no message to the
                // user.
                if (code == 200) {
                    val data = jsonObject.optJSONObject("data")
                    val job = data!!.optString("job")
                    // an empty work_ad comes as "" and has to be an array for Gson
                    val jobNew = job.replace("\"work_ad\":\"\"", "\"work_ad\":[]")
                    info = gson!!.fromJson(jobNew,
                        JobDetailInfo.JobBean::class.java)
                    name=info.name
                    content=info.content
                    mobile=info.mobile

                    databing.textContent.setText(content)
                    databing.textJobName.setText(name)
                    databing.textMobile.setText(mobile)
                    // The title changes only after a successful load, so create mode keeps the
                    // layout's own title.
                    databing.textTitle.setText("修改精准发布")
                    refreshBtn()
                }
            }
            else -> {
            }
        }
    }

    fun refreshBtn(){
        // Requires all three fields; for example, name and phone set but an empty description
        // gives the pale background and a disabled button.
        if (content !="" && name !="" && mobile !=""){
            databing.textNext.isClickable =true
            databing.textNext.isEnabled =true
            databing.textNext.setBackgroundResource(R.drawable.btn_green11)
        }else{
            databing.textNext.isClickable =false
            databing.textNext.isEnabled =false
            databing.textNext.setBackgroundResource(R.drawable.btn_green_qian)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode==666){
            // Both the Intent and its "content" extra are force-unwrapped, so a 666 result without
            // them throws.
            var detail=data!!.getStringExtra("content")!!
            this.content=detail.toString()
            databing.textContent.setText(content)
            refreshBtn()
        }
    }

}
