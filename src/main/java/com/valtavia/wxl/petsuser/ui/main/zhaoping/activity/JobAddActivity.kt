/*
 * Lets the user create or edit a job posting: it fills a form, checks it, and sends it to the
 * server. Edit mode starts when the launching intent carries a serialized "jobInfo". Each onResume
 * fetches the option lists for education, age, work time, salary and welfare, which the pickers
 * then offer. Picker callbacks, the welfare chip dialog and the content screen's result all write
 * into the string fields. Submit reads those fields. Both network replies come back through
 * handler, told apart by their request codes.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.DialogStoreTypeBinding
import com.valtavia.wxl.petsuser.databinding.UiAddJobBinding
import com.valtavia.wxl.petsuser.info.CompanyType
import com.valtavia.wxl.petsuser.info.JobManager
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.utils.dialog.TipsDanDialog
import com.valtavia.wxl.petsuser.utils.dialog.TypeDialog
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONObject

class JobAddActivity  : ProActivity()  {
    lateinit var databing: UiAddJobBinding
    /**
     * Zero means no existing job. postAdd sends "id" only when this is nonzero, which happens when
     * jobInfo supplied a nonzero id.
     */
    var  id = 0
    lateinit  var  info : JobManager
    /**
     * Set only from the launching intent. Afterwards it is used to pre-mark welfare options as
     * selected each time the option lists arrive.
     */
    var jobInfo : JobManager.ListBean?=null
    var dialog_tips: Dialog? = null
    lateinit var dataType: DialogStoreTypeBinding
    /**
     * Option lists from the JOB_TYPE response. They stay empty until that reply arrives, so a
     * picker opened earlier shows no choices.
     */
    var listedu = ArrayList<MessageInfo>()
    var listage = ArrayList<MessageInfo>()
    var listtime = ArrayList<MessageInfo>()
    var listmoney = ArrayList<MessageInfo>()
    var listwelfare = ArrayList<MessageInfo>()
    /**
     * Current form values. Submit validates them and postAdd sends them. An empty string means
     * "not chosen yet".
     */
    var name = ""
    var edu = ""
    var age = ""
    var work_time = ""
    var content = ""
    var money = ""
    var welfare = ""
    /**
     * initData runs after the layout is set so the binding views exist when edit-mode values are
     * written into them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiAddJobBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
    }

    /**
     * Only the title bar is styled here. Form fields are filled only when a "jobInfo" extra is
     * present and deserializes to a non-null ListBean.
     */
    private fun initData() {
        setTranslucentForImageView(getTitleBar()!!)
        getTitleBar()!!.setTitle("发布职位")
        getTitleBar()!!.setRightTitle("精准发布")
        getTitleBar()!!.setRightColor(Color.parseColor("#62D0CE"))
        getTitleBar()!!.setBackgroundColor(resources.getColor(R.color.white))

        if(intent.getSerializableExtra("jobInfo")!=null){
            jobInfo  = intent.getSerializableExtra("jobInfo") as JobManager.ListBean
            if(jobInfo!=null){
                id = jobInfo!!.id
                name = jobInfo!!.name
                edu = jobInfo!!.edu
                age = jobInfo!!.age
                work_time = jobInfo!!.work_time
                content = jobInfo!!.content
                money = jobInfo!!.money
                welfare = ""
                // The welfare entries are joined with commas, skipping the separator before the
                // first one. For example, ["a","b"] becomes "a,b".
                for(i in 0 until jobInfo!!.welfare.size)
                {

                    welfare = if(welfare == "")
                        jobInfo!!.welfare.get(i)
                    else
                        welfare + "," + jobInfo!!.welfare.get(i)
                }
                databing.textEdu.setText(edu)
                databing.editName.setText(name)
                databing.textAge.setText(age)
                databing.textWorkTime.setText(work_time)
                databing.textContent.setText(content)
                databing.textMoney.setText(money)
                databing.textWelfare.setText(welfare)
            }
        }
    }

    /**
     * Runs on first start and again after returning from any other screen, so the option lists are
     * rebuilt each time.
     */
    override fun onResume() {
        super.onResume()
        getInfo_2()
    }

    /**
     * The right title-bar action opens AddJobActivity1 without passing any form data.
     */
    override fun onRightClick(v: View) {
        super.onRightClick(v)
        var intent = Intent(this, AddJobActivity1::class.java)
        startActivity(intent)
    }

    private fun initListener() {

        // Each picker dialog is shown first and then given its title and the list as it stands at
        // click time. The chosen title updates both the label and the matching field.
        databing.textEdu.setOnClickListener {
            var dialog = TypeDialog(this, object : TypeDialog.OnClick {
                override fun click(title: String, id: Int) {
                    databing.textEdu.setText(title)
                    edu = title
                }
            })
            dialog.show()
            dialog.setTipsTitle("请选择最低学历")
            dialog.setDataList(listedu)
        }

        databing.textAge.setOnClickListener {
            var dialog = TypeDialog(this, object : TypeDialog.OnClick {
                override fun click(title: String, id: Int) {
                    databing.textAge.setText(title)
                    age = title
                }
            })
            dialog.show()
            dialog.setTipsTitle("请选择适应年龄")
            dialog.setDataList(listage)
        }

        databing.linearTime.setOnClickListener {
            var dialog = TypeDialog(this, object : TypeDialog.OnClick {
                override fun click(title: String, id: Int) {
                    databing.textWorkTime.setText(title)
                    work_time = title
                }
            })
            dialog.show()
            dialog.setTipsTitle("请选择工作经验")
            dialog.setDataList(listtime)
        }

        databing.linearMoney.setOnClickListener {
            var dialog = TypeDialog(this, object : TypeDialog.OnClick {
                override fun click(title: String, id: Int) {
                    databing.textMoney.setText(title)
                    money = title
                }
            })
            dialog.show()
            dialog.setTipsTitle("请选择月薪资待遇")
            dialog.setDataList(listmoney)
        }

        databing.linearWelfare.setOnClickListener {
            dialogType()
        }


        // The current content goes out as an extra under request code 666. The edited text comes
        // back in onActivityResult.
        databing.linearContent.setOnClickListener {
            var intent = Intent(this, ContentActivity::class.java)
            intent.putExtra("content", content)
            startActivityForResult(intent, 666)
        }

        // Checks run in a fixed order and stop at the first empty field with a toast. Welfare is
        // never required.
        databing.textSubmit.setOnClickListener {
            name = databing.editName.text.toString()
            if (name == "") {
                showToastShort("请输入职位名称")
                return@setOnClickListener
            }
            if (edu == "") {
                showToastShort("请选择最低学历")
                return@setOnClickListener
            }
            if (age == "") {
                showToastShort("请选择适应年龄")
                return@setOnClickListener
            }
            if (work_time == "") {
                showToastShort("请选择工作经验")
                return@setOnClickListener
            }

            if (content == "") {
                showToastShort("请填写职位描述")
                return@setOnClickListener
            }
            if (money == "") {
                showToastShort("请选择月薪资待遇")
                return@setOnClickListener
            }
            postAdd()
        }

    }


    /**
     * Builds one JSON body from the token, the form fields and Apps.lat/Apps.lon. The reply
     * arrives in handler under JOB_ADD_CODE.
     */
    private fun postAdd() {
        var json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("name", name)
        json.put("edu", edu)
        json.put("age", age)
        json.put("welfare", welfare)
        if (id!=0){
            json.put("id", id)
        }
        json.put("work_time", work_time)
        json.put("j_lat", Apps.lat)
        json.put("j_lon", Apps.lon)
        json.put("content", content)
        json.put("money", money)
        HttpUtil.getInstance().postJson(Config.JOB_ADD_URL, json.toString(), Config.JOB_ADD_CODE, "", handler)
        showLoading("")
    }

    /**
     * Requests the option lists. The reply is handled under JOB_TYPE_CODE.
     */
    private fun getInfo_2() {
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        HttpUtil.getInstance().postJson(Config.JOB_TYPE_URL,json.toString(), Config.JOB_TYPE_CODE, "",handler)
        showLoading("")
    }




    /**
     * The loading indicator is hidden for every reply before it is parsed. msg.obj is cast to a
     * String, and only a JSON "code" of 200 is acted on.
     */
    override fun handler(msg: Message) {
        hideLoading()
        var response = msg.obj as String
        if (msg.what == Config.JOB_TYPE_CODE) {
            val json = JSONObject(response)
            if (json.optInt("code") == 200) {
                val data = json.optString("data")
                val gson = getGson()!!
                val type = gson.fromJson(data, CompanyType::class.java)
                // New list objects replace the old ones rather than being cleared. Repeated
                // fetches therefore don't add duplicates, and any earlier chip selections are
                // dropped.
                listedu =  ArrayList()
                listage =  ArrayList()
                listtime =  ArrayList()
                listmoney =  ArrayList()
                listwelfare =  ArrayList()
                listedu.addAll(type.edu)
                listage.addAll(type.age)
                listtime.addAll(type.work_time)
                listmoney.addAll(type.money)
                listwelfare.addAll(type.welfare)
                // A welfare option is marked selected (status 1) when its title exactly equals one
                // of jobInfo's welfare strings. Options with no match keep the status they came
                // with.
                if (jobInfo!=null){
                    for(i in 0 until jobInfo!!.welfare.size){
                        for (j in 0 until listwelfare.size){
                            if(listwelfare.get(j).title==jobInfo!!.welfare.get(i)){
                                listwelfare.get(j).status = 1
                            }
                        }
                    }

                }
            }
        }else  if(msg.what == Config.JOB_ADD_CODE){
            val json = JSONObject(response)
            if (json.optInt("code") == 200) {
                // After a successful save, the success dialog's tvCancel button closes this
                // screen.
                var tipsDanDialog = TipsDanDialog(this, object : TipsDanDialog.OnClick {
                    override fun click(v: View?) {
                        when (v!!.id) {
                            R.id.tvCancel -> {
                                finish()
                            }
                        }
                    }
                })
                tipsDanDialog.show()
                tipsDanDialog.setTips("招聘发布成功！")
                tipsDanDialog.setCancelText("我知道了")
                tipsDanDialog.setTipsTitle("温馨提示")
            }
        }
    }


    var flexType: FlexboxLayout? = null
    /**
     * Builds the welfare dialog from dialog_store_type. It is shown before its content view is set
     * and before its window width is changed.
     */
    private fun dialogType() {
        val inflater = layoutInflater
        val dialog = inflater.inflate(R.layout.dialog_store_type, null)
        dialog_tips = AlertDialog.Builder(this).create()
        dataType = DialogStoreTypeBinding.bind(dialog)
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        dialog_tips!!.setContentView(dialog)
        dialog_tips!!.setCanceledOnTouchOutside(true) //点击外边可取消
        val display = this.windowManager.defaultDisplay
        val params = dialog_tips!!.window!!.attributes
        // Integer division runs first. On a display 1080 pixels wide, 1080/5 = 216, and 216*4 =
        // 864.
        params.width = display.width / 5 * 4
        dialog_tips!!.window!!.attributes = params
        flexType = dialog.findViewById<FlexboxLayout>(R.id.flex_type)
        dataType.textDialogTitle.setText("选择福利待遇")
        dataType.textDialogContent.setVisibility(View.GONE)
        showType()
        // Both buttons only dismiss the dialog. Selections already took effect as each chip was
        // tapped, since showType rewrites welfare and textWelfare.
        dataType.tvCancel.setOnClickListener {

            dialog_tips!!.dismiss()
        }
        dataType.tvConfirm.setOnClickListener { v ->
            dialog_tips!!.dismiss()

        }


    }



    /**
     * Rebuilds every chip from listwelfare and recomputes welfare from scratch. Selected chips
     * (status not 0) are drawn highlighted, and their titles are appended comma-separated in list
     * order.
     */
    private fun showType() {
        flexType!!.removeAllViews()
        welfare = ""
        for (i in 0 until listwelfare.size) {
            val view: View = LayoutInflater.from(this).inflate(R.layout.item_store_class, null)
            val textSearchName = view.findViewById<TextView>(R.id.text_search_name)
            textSearchName.text = listwelfare[i].title
            if (listwelfare[i].status == 0) {
                textSearchName.setTextColor(Color.parseColor("#030303"))
                textSearchName.setBackgroundResource(R.drawable.btn_gray5)
            } else {
                textSearchName.setTextColor(Color.parseColor("#15D3CF"))
                textSearchName.setBackgroundResource(R.drawable.btn_green_qian5)
                welfare = if(welfare == "")
                    listwelfare[i].title.toString()
                else
                    welfare + "," + listwelfare[i].title.toString()
            }
            // The label is refreshed on every pass. With no option selected, it ends up empty.
            databing.textWelfare.setText(welfare)
            // The tag holds this chip's index, so the click handler can find which list entry to
            // flip.
            textSearchName.tag = i
            // The entry whose index matches the tag has its status flipped between 0 and 1, and
            // showType then redraws all chips from the updated list.
            textSearchName.setOnClickListener {
                for (i in 0 until listwelfare.size) {
                    if (i == textSearchName.tag as Int) {
                        if (listwelfare[i].status == 0) {
                            listwelfare[i].status = 1
                        } else {
                            listwelfare[i].status = 0
                        }
                    }
                    showType()
                }
            }
            flexType!!.addView(view)
        }
    }




    /**
     * The code checks resultCode, not requestCode, against 666. When it matches, the returned
     * "content" extra replaces the field and its label.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 666) {
            content = data!!.getStringExtra("content")!!
            databing.textContent.setText(content)

        }
    }
}
