/*
 * Second step of a job-posting form. It collects experience, education, salary, age, a map-picked
 * city with coordinates and a typed detail address, then passes them on to AddJobActivity3
 * together with the name, content and mobile from its launching intent. Options for the four
 * pickers come from a token-authenticated post to JOB_TYPE_URL, whose reply arrives through
 * handler. A JobBean passed as "info" prefills every field for editing. Each change calls
 * refreshBtn to enable or disable the next button. The city follows a chain: permission request,
 * then map activity, then onActivityResult.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.Manifest
import android.content.Intent
import androidx.core.app.ActivityCompat
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Message
import android.view.View

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiAddJob2Binding
import com.valtavia.wxl.petsuser.info.CompanyType
import com.valtavia.wxl.petsuser.info.JobDetailInfo
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.utils.dialog.TypeDialog
import com.valtavia.wxl.petsuser.utils.dialog.UserNameDialog
import com.wt.weiutils.utils.HttpUtil

import java.io.Serializable

import org.json.JSONObject

class AddJobActivity2 : ProActivity() {
    lateinit var databing: UiAddJob2Binding
    /**
     * Null when creating a new job; set from the "info" extra when editing, and forwarded
     * unchanged to the next step.
     */
    var info: JobDetailInfo.JobBean? = null//编辑需要
    /**
     * The four option lists start empty and are filled only by a successful JOB_TYPE_CODE reply in
     * handler.
     */
    var listwork_time: ArrayList<MessageInfo> = arrayListOf()
    var listedu: ArrayList<MessageInfo> = arrayListOf()
    var listmoney: ArrayList<MessageInfo> = arrayListOf()
    var listage: ArrayList<MessageInfo> = arrayListOf()
    var name = ""
    var content = ""
    var mobile = ""
    /**
     * Detail part of the stored "city,detail" address; j_address holds the city part.
     */
    var address = ""
    var work_time = ""
    var edu = ""
    var age = ""
    var money = ""
    var j_address = ""
    var j_lat = ""//纬度
    var j_lon = ""//经度
    /**
     * Hides the loading indicator for every message before checking what. The payload is cast to
     * String, and the body is parsed only for JOB_TYPE_CODE. Any code other than 200 leaves the
     * lists as they were.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val str = msg.obj as String
        when (msg.what) {
            Config.JOB_TYPE_CODE -> {
                val jsonObject = JSONObject(str)
                if (jsonObject.optInt("code") == 200) {
                    val data = jsonObject.optString("data")
                    val jobBean = gson!!.fromJson(data, CompanyType::class.java)
                    // Each list is replaced by a new one rather than cleared. Dialogs opened later
                    // read the field again, so they see the new contents.
                    listwork_time = arrayListOf()
                    listwork_time.addAll(jobBean.work_time)
                    listedu = arrayListOf()
                    listedu.addAll(jobBean.edu)
                    listmoney = arrayListOf()
                    listmoney.addAll(jobBean.money)
                    listage = arrayListOf()
                    listage.addAll(jobBean.age)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before initData, because initData writes prefilled values into
        // its views.
        databing = UiAddJob2Binding.inflate(layoutInflater)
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
        getType()
        // The !! throws if the launching intent lacks name, content or mobile.
        name = intent.getStringExtra("name")!!
        content = intent.getStringExtra("content")!!
        mobile = intent.getStringExtra("mobile")!!
        // A present "info" extra means edit mode. Every picker value, both coordinates and the
        // title are taken from the existing job.
        if (intent.getSerializableExtra("info") != null) {
            info = intent.getSerializableExtra("info") as JobDetailInfo.JobBean
            work_time = info!!.work_time
            databing.textWorkTime.text = work_time
            edu = info!!.edu
            databing.textXueli.text = edu
            money = info!!.money
            databing.textMoney.text = money
            age = info!!.age
            j_lon = info!!.j_lon
            j_lat = info!!.j_lat
            databing.textAge.text = age
            // stored as "city,detail address"
            if (info!!.j_address.contains(",")) {
                // For example, "City,Room 5" gives j_address "City" and address "Room 5". Segments
                // after the second are not used. Without a comma, both stay empty.
                address = info!!.j_address.split(",").toTypedArray()[1]
                j_address = info!!.j_address.split(",").toTypedArray()[0]
            }
            databing.textCity.text = j_address
            databing.textAddress.text = address
            databing.textTitle.text = "修改职位要求"
        }
        // Called after the prefill, so an edit whose fields are all filled opens with the next
        // button already enabled.
        refreshBtn()
    }

    private fun initListener() {
        // The four pickers share one pattern. A new TypeDialog is built on each click, and its
        // callback stores the chosen title, shows it and re-checks the button. The list passed is
        // whatever the field holds at click time, so it is empty until the type request has
        // answered.
        databing.textWorkTime.setOnClickListener {
            val postDialog = TypeDialog(this@AddJobActivity2, object : TypeDialog.OnClick {
                override fun click(title: String, id: Int) {
                    work_time = title
                    databing.textWorkTime.text = title
                    refreshBtn()
                }
            })
            postDialog.show()
            postDialog.setTipsTitle("经验要求")
            postDialog.setDataList(listwork_time)
        }
        databing.textXueli.setOnClickListener {
            val postDialog = TypeDialog(this@AddJobActivity2, object : TypeDialog.OnClick {
                override fun click(title: String, id: Int) {
                    edu = title
                    databing.textXueli.text = title
                    refreshBtn()
                }
            })
            postDialog.show()
            postDialog.setTipsTitle("最低学历")
            postDialog.setDataList(listedu)
        }
        databing.textMoney.setOnClickListener {
            val postDialog = TypeDialog(this@AddJobActivity2, object : TypeDialog.OnClick {
                override fun click(title: String, id: Int) {
                    money = title
                    databing.textMoney.text = title
                    refreshBtn()
                }
            })
            postDialog.show()
            postDialog.setTipsTitle("月薪资范围")
            postDialog.setDataList(listmoney)
        }
        databing.textAge.setOnClickListener {
            val postDialog = TypeDialog(this@AddJobActivity2, object : TypeDialog.OnClick {
                override fun click(title: String, id: Int) {
                    age = title
                    databing.textAge.text = title
                    refreshBtn()
                }
            })
            postDialog.show()
            postDialog.setTipsTitle("适应年龄")
            postDialog.setDataList(listage)
        }
        // The city row asks for the location permission; its grant opens the map picker.
        databing.textCity.setOnClickListener {
            // Request code 200 ties this request to the branch in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 200)
        }
        databing.textAddress.setOnClickListener {
            val postDialog = UserNameDialog(this@AddJobActivity2, object : UserNameDialog.OnClick {
                override fun click(username1: String) {
                    address = username1
                    databing.textAddress.text = address
                    refreshBtn()
                }
            })
            postDialog.show()
            // The dialog is seeded with the current address, so editing starts from the prefilled
            // or earlier value.
            postDialog.setNickname(address)
            postDialog.setTitleTop("设置工作详细地址")
        }
        // The checks run in a fixed order, and only the first empty field gets a toast. They
        // include j_address, while refreshBtn gates on j_lon instead.
        databing.textNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (work_time == "") {
                    showToastShort("请选择经验要求")
                    return
                }
                if (edu == "") {
                    showToastShort("请选择学历")
                    return
                }
                if (age == "") {
                    showToastShort("请选择年龄")
                    return
                }
                if (money == "") {
                    showToastShort("请选择月薪资范围")
                    return
                }
                if (j_address == "") {
                    showToastShort("请选择工作地址")
                    return
                }
                if (address == "") {
                    showToastShort("请填写工作详细地址")
                    return
                }
                val intent = Intent(this@AddJobActivity2, AddJobActivity3::class.java)
                intent.putExtra("name", name)
                intent.putExtra("content", content)
                intent.putExtra("edu", edu)
                intent.putExtra("age", age)
                intent.putExtra("work_time", work_time)
                intent.putExtra("content", content)
                intent.putExtra("money", money)
                // Joins city and detail with a comma, the same format initData splits when
                // editing.
                intent.putExtra("j_address", "$j_address,$address")
                intent.putExtra("mobile", mobile)
                intent.putExtra("j_lat", j_lat)
                intent.putExtra("j_lon", j_lon)
                // Passes null in create mode, which lets the next step tell create from edit.
                intent.putExtra("info", info as Serializable?)
                startActivity(intent)
            }
        })
    }


    /**
     * The token goes in the JSON body. The reply is routed to handler under JOB_TYPE_CODE, where
     * the loading indicator shown here is hidden again.
     */
    private fun getType() {
        val jsonObject = JSONObject()
        jsonObject.put("token", Share.getToken(this))
        HttpUtil.getInstance()
            .postJson(Config.JOB_TYPE_URL, jsonObject.toString(), Config.JOB_TYPE_CODE, "", handler)
        showLoading("")
    }

    /**
     * Enables the button only when the four picker values, the detail address and j_lon are all
     * non-empty. j_lon is set only by the edit prefill or a map result. For example, a new job
     * with every picker chosen but no map result stays disabled with the btn_green_qian
     * background.
     */
    fun refreshBtn() {
        if (work_time != "" && edu != "" && age != "" && money != "" && address != "" && j_lon != "") {
            databing.textNext.isClickable = true
            databing.textNext.isEnabled = true
            databing.textNext.setBackgroundResource(R.drawable.btn_green11)
        } else {
            databing.textNext.isClickable = false
            databing.textNext.isEnabled = false
            databing.textNext.setBackgroundResource(R.drawable.btn_green_qian)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only grantResults[0] is checked. An empty result array counts as not granted.
        if (requestCode == 200 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Extra "type" 3 is passed to the map screen, which is started with request code 888.
            val intent = Intent(this@AddJobActivity2, MainMapActivity::class.java)
            intent.putExtra("type", 3)
            startActivityForResult(intent, 888)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The branch keys on resultCode being 888, not on requestCode.
        if (resultCode == 888) {
            // The "city" extra is split on single spaces, and parts 1 and 2 are joined with a
            // space. For example, "p0 p1 p2 p3" gives "p1 p2". Fewer than three parts throws on
            // indexing.
            j_address = data!!.getStringExtra("city")!!.toString().split(" ")
                .toTypedArray()[1] + " " + data.getStringExtra("city")!!.toString()
                .split(" ").toTypedArray()[2]
            // Setting the coordinates here, especially j_lon, is what lets refreshBtn enable the
            // button.
            j_lat = data.getStringExtra("lat")!!.toString()
            j_lon = data.getStringExtra("lon")!!.toString()
            databing.textCity.text = j_address
            refreshBtn()
        }
    }
}
