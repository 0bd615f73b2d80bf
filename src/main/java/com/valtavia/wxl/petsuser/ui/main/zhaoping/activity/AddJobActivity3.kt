/*
 * Collects the benefit options for a job posting, merges them with the values passed in from
 * earlier screens, and posts the whole job to the server. initData reads the earlier values from
 * intent extras and, when a JobBean is passed for editing, the saved option ids; getType then
 * requests the option lists. When the reply reaches handler, the lists are filled and every option
 * whose id matches a saved id gets status 1. dialogWorkTime and resume let the user pick from one
 * list, while onActivityResult takes back lists edited on two child screens. The chosen ids live
 * in comma-joined string fields that submitInfo sends, and the JOB_ADD_CODE reply closes the
 * screen and may open payment.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.DialogWorkTimeBinding
import com.valtavia.wxl.petsuser.databinding.UiAddJob3Binding
import com.valtavia.wxl.petsuser.info.CompanyType
import com.valtavia.wxl.petsuser.info.JobDetailInfo
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.wt.weiutils.utils.AppManager
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

/**
 * Every selection is tracked twice: as status 1 on MessageInfo items in the lists below, and as id
 * strings in the String fields, which are rebuilt from the lists whenever a choice is confirmed.
 */
class AddJobActivity3 : ProActivity() {
    /**
     * Recreated on each dialogWorkTime call, so it holds only the most recently opened picker.
     */
    var dialog_tips: Dialog? = null
    lateinit var workTimeBinding: DialogWorkTimeBinding
    /**
     * Chip container inside the current dialog, looked up after the dialog's content is set;
     * resume adds a chip to it for each option.
     */
    var flex_work_time: FlexboxLayout? = null
    lateinit var databing: UiAddJob3Binding
    /**
     * Filled from the server's money options, with status 1 on the item whose id equals money.
     */
    var listMoney: ArrayList<MessageInfo> = arrayListOf()
    /**
     * listwelfare_1 to listwelfare_4 hold the options for food, rest days, work time and
     * attendance award; dialogWorkTime maps its types 1, 2, 0 and 4 to them in that order.
     */
    var listwelfare_1: ArrayList<MessageInfo> = arrayListOf()
    var listwelfare_2: ArrayList<MessageInfo> = arrayListOf()
    var listwelfare_3: ArrayList<MessageInfo> = arrayListOf()
    var listwelfare_4: ArrayList<MessageInfo> = arrayListOf()
    /**
     * Work-environment options, sent to and returned from the screen opened with request code 888.
     */
    var listwelfare_ad: ArrayList<MessageInfo> = arrayListOf()
    /**
     * More-benefit options, sent to and returned from the screen opened with request code 666.
     */
    var listwelfare: ArrayList<MessageInfo> = arrayListOf()

    var name: String = ""
    var content: String = ""
    var mobile: String = ""

    /**
     * Filled only from the incoming extras and sent unchanged; it is a different field from
     * job_work_time, which the picker sets.
     */
    var work_time: String = ""

    var edu: String = ""
    var age: String = ""
    var j_address: String = ""
    var j_lat: String = ""
    var j_lon: String = ""
    var money: String = ""
    var rest: String = ""
    var food: String = ""
    var job_work_time: String = ""
    var award: String = ""

    //工作环境
    var work_ad: String = ""
    /**
     * Raw ids from the edited JobBean, kept so handler can mark them once the option list arrives,
     * because handler rebuilds work_ad from the list itself.
     */
    var work_ad1 = arrayListOf<String>()

    //更多福利
    var welfare: String = ""
    /**
     * Same role as work_ad1, for the more-benefit ids.
     */
    var welfare1 = arrayListOf<String>()
    /**
     * Stays 0 for a new posting; submitInfo sends an id only when this is nonzero.
     */
    var id: Int = 0

    /**
     * Non-null only in edit mode; handler also checks it to skip the payment screen after a save.
     */
    var info: JobDetailInfo.JobBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiAddJob3Binding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        // setTitleBar runs first because initView dereferences titleBar with !!.
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        setTranslucentForImageView(titleBar!!)
    }

    private fun initData() {
        // Every extra read with !! must be present in the launching intent, or startup throws a
        // NullPointerException.
        name = intent.getStringExtra("name")!!
        content = intent.getStringExtra("content")!!

        work_time = intent.getStringExtra("work_time")!!

        edu = intent.getStringExtra("edu")!!
        age = intent.getStringExtra("age")!!
        j_address = intent.getStringExtra("j_address")!!
        j_lat = intent.getStringExtra("j_lat")!!
        j_lon = intent.getStringExtra("j_lon")!!
        money = intent.getStringExtra("money")!!

        mobile = intent.getStringExtra("mobile")!!
        // Compared as a string, so only exactly "0" counts as free; a value such as "0.00" would
        // get the payment label.
        if (Apps.pay_price == "0") {
            databing.textNext.text = "发布"
        } else {
            databing.textNext.text = "支付 ￥${Apps.pay_price} 发布"
        }
        // Edit mode: the saved choices replace the empty defaults, and the labels show the saved
        // names until the user picks again.
        if (intent.getSerializableExtra("info") != null) {
            info = intent.getSerializableExtra("info") as JobDetailInfo.JobBean
            food = info!!.food
            rest = info!!.rest
            id = info!!.id
            job_work_time = info!!.job_work_time
            award = info!!.award
            // Joins ids with commas and no leading comma, e.g. ["3","7"] gives work_ad1 [3, 7] and
            // work_ad "3,7".
            info!!.work_ad.forEach {
                work_ad1.add(it)
                work_ad = if (work_ad == "") {
                    it
                } else {
                    "$work_ad,$it"
                }
            }
            info!!.welfare.forEach {
                welfare1.add(it)
                welfare = if (welfare == "") {
                    it
                } else {
                    "$welfare,$it"
                }
            }
            databing.textChiZhu.text = info!!.food_name
            databing.textYueXiu.text = info!!.rest_name
            databing.textWorkTime.text = info!!.job_work_time_name
            databing.textQuanQin.text = info!!.award_name
            // Overrides the publish or payment label set above, so edits never advertise a price.
            databing.textNext.text = "保存修改"
            databing.textTitle.text = "修改福利待遇"
        }

        // Must run after the saved ids are read, because handler marks options by comparing them
        // against these fields.
        getType()
        refreshBtn()
    }

    private fun initListener() {
        databing.textChiZhu.setOnClickListener {
            dialogWorkTime(1)
        }
        databing.textYueXiu.setOnClickListener {
            dialogWorkTime(2)
        }
        databing.textWorkTime.setOnClickListener {
            dialogWorkTime(0)
        }
        databing.textQuanQin.setOnClickListener {
            dialogWorkTime(4)
        }
        //工作环境
        databing.relativeGongZuo.setOnClickListener {
            val intent = Intent(this, GongzuoActivity::class.java)
            // Passes the current list with its status flags as JSON so the child screen can show
            // existing selections; its reply is read in onActivityResult.
            intent.putExtra("content", gson!!.toJson(listwelfare_ad))
            intent.putExtra("welfare", welfare)
            startActivityForResult(intent, 888)
        }
        //更多福利
        databing.relativeMore.setOnClickListener {
            val intent = Intent(this, MoreThanActivity::class.java)
            intent.putExtra("content", gson!!.toJson(listwelfare))
            intent.putExtra("welfare", welfare)
            startActivityForResult(intent, 666)
        }
        databing.textNext.setOnClickListener {
            submitInfo()
        }
    }

    /**
     *获取工作类型
     */
    private fun getType() {
        // The reply arrives asynchronously in handler under JOB_TYPE_CODE, and handler also hides
        // the loading indicator shown below.
        val jsonObject = JSONObject()
        jsonObject.put("token", Share.getToken(this))
        HttpUtil.getInstance().postJson(
            Config.JOB_TYPE_URL, jsonObject.toString(), Config.JOB_TYPE_CODE, "", handler
        )
        showLoading("")
    }

    /**
     * 提交信息正式发布岗位前的提交
     */
    private fun submitInfo() {
        val jsonObject = JSONObject()
        jsonObject.put("token", Share.getToken(this))
        // Including id is what separates saving an edited posting from creating a new one in this
        // request.
        if (id != 0) {
            jsonObject.put("id", id)
        }
        jsonObject.put("name", name)
        jsonObject.put("edu", edu)
        jsonObject.put("age", age)
        jsonObject.put("work_time", work_time)
        jsonObject.put("content", content)
        jsonObject.put("money", money)
        jsonObject.put("welfare", welfare)
        // Spaces are removed from the address before sending; the stored j_address itself is left
        // unchanged.
        jsonObject.put("j_address", j_address.replace(" ", ""))
        jsonObject.put("j_lat", j_lat)
        jsonObject.put("j_lon", j_lon)
        jsonObject.put("mobile", mobile)
        jsonObject.put("food", food)
        jsonObject.put("rest", rest)
        jsonObject.put("job_work_time", job_work_time)
        jsonObject.put("award", award)
        jsonObject.put("work_ad", work_ad)
        jsonObject.put("type", 2)

        HttpUtil.getInstance().postJson(
            Config.JOB_ADD_URL, jsonObject.toString(), Config.JOB_ADD_CODE, "", handler
        )
        showLoading("")
    }


    /**
     * Assigned by reference, not copied, so toggling status in the picker changes the matching
     * listwelfare_ list directly and the choice is still there the next time that picker opens.
     */
    var listwelfare_choose: ArrayList<MessageInfo> = arrayListOf()
    /**
     * The listeners in initListener call this with 0, 1, 2 and 4 only; a type with no branch
     * leaves listwelfare_choose pointing at whichever list it held before.
     */
    private fun dialogWorkTime(type: Int) {//0:上班时间 1:吃 2:月休天数 3:月薪资要求 4:全勤
        when (type) {
            0 -> {
                listwelfare_choose = listwelfare_3
            }

            1 -> {
                listwelfare_choose = listwelfare_1
            }

            2 -> {
                listwelfare_choose = listwelfare_2
            }

            4 -> {
                listwelfare_choose = listwelfare_4
            }
        }

        val view = layoutInflater.inflate(R.layout.dialog_work_time, null)
        dialog_tips = AlertDialog.Builder(this).create()
        workTimeBinding = DialogWorkTimeBinding.bind(view)
        // Builds the label written back to the main screen when the user confirms.
        var wora = ""
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog is shown before setContentView, so the custom view replaces the AlertDialog's
        // default content and is in place before flex_work_time is looked up below.
        dialog_tips!!.show()
        dialog_tips!!.setContentView(view)
        dialog_tips!!.setCanceledOnTouchOutside(true)
        val display: Display = windowManager.defaultDisplay
        val lp: WindowManager.LayoutParams = dialog_tips!!.window!!.attributes
        // Stretches the dialog window to the full display width, and its vertical offset is set to
        // the display height.
        lp.width = display.width
        lp.y = display.height
        dialog_tips!!.window!!.attributes = lp
        when (type) {
            0 -> {
                workTimeBinding.textTitle.text = "工作时间"
            }

            1 -> {
                workTimeBinding.textTitle.text = "包吃住"
            }

            2 -> {
                workTimeBinding.textTitle.text = "月休天数"
            }

            3 -> {
                workTimeBinding.textTitle.text = "月薪资要求"
            }

            4 -> {
                workTimeBinding.textTitle.text = "全勤"
            }
        }
        workTimeBinding.textWorkCancel.setOnClickListener {
            dialog_tips!!.dismiss()
        }
        workTimeBinding.textWorkSure.setOnClickListener {
            //0:上班时间 1:吃 2:月休天数 3:月薪资要求 4:全勤
            when (type) {
                0 -> {
                    job_work_time = ""
                }

                1 -> {
                    food = ""
                }

                2 -> {
                    rest = ""
                }

                3 -> {
                    money = ""
                }

                4 -> {
                    award = ""
                }
            }
            // Types 0, 2, 3 and 4 keep one id; since resume allows at most one selected item for
            // them, the last match is the only one. Type 1 joins every selected item, e.g. ids 2
            // and 5 with titles A and B give food "2,5" and label "A,B".
            listwelfare_choose.forEach {
                when (type) {
                    0 -> {
                        if (it.status == 1) {
                            wora = it.title
                            job_work_time = "${it.id}"
                        }
                    }

                    1 -> {
                        if (it.status == 1) {
                            if (food == "") {
                                food = "${it.id}"
                                wora = it.title
                            } else {
                                food += ",${it.id}"
                                wora += ",${it.title}"
                            }
                        }
                    }

                    2 -> {
                        if (it.status == 1) {
                            wora = it.title
                            rest = "${it.id}"
                        }
                    }

                    3 -> {
                        if (it.status == 1) {
                            wora = it.title
                            money = "${it.id}"
                        }
                    }

                    4 -> {
                        if (it.status == 1) {
                            wora = it.title
                            award = "${it.id}"
                        }
                    }
                }
            }
            when (type) {
                0 -> {
                    databing.textWorkTime.text = wora
                }

                1 -> {
                    databing.textChiZhu.text = wora
                }

                2 -> {
                    databing.textYueXiu.text = wora
                }

                4 -> {
                    databing.textQuanQin.text = wora
                }
            }
            dialog_tips!!.dismiss()
            // Called after every confirmed change.
            refreshBtn()
        }
        // Needs the content view set above, or findViewById returns null and resume fails on the
        // !!.
        flex_work_time = dialog_tips!!.findViewById(R.id.flex_work_time)
        resume(type)
    }

    /**
     * Rebuilds every chip from listwelfare_choose on each call, colouring items with status 1
     * green and the rest grey, so the view always mirrors the list state.
     */
    fun resume(type: Int) {
        flex_work_time!!.removeAllViews()
        for (i in listwelfare_choose.indices) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_work_time, null)
            val textName: TextView = view.findViewById(R.id.text_name)
            textName.text = listwelfare_choose[i].title
            // The index is kept on the view so the click handler can find its item after the list
            // is redrawn.
            textName.tag = i
            if (listwelfare_choose[i].status == 1) {
                textName.setBackgroundResource(R.drawable.btn_more_green6)
                textName.setTextColor(Color.parseColor("#15D3CF"))
            } else {
                textName.setBackgroundResource(R.drawable.btn_more_gray6)
                textName.setTextColor(Color.parseColor("#999999"))
            }
            // Type 1 only toggles the tapped item, so several can be on. Every other type toggles
            // the tapped item and clears the rest, e.g. statuses [1,0,0] become [0,0,1] after
            // tapping index 2, and tapping it again gives [0,0,0], so a choice can be removed.
            textName.setOnClickListener {
                val position = (textName.tag as Number).toInt()
                val size = listwelfare_choose.size
                for (i in 0 until size) {
                    if (type == 1) {
                        if (i == position) {
                            if (listwelfare_choose[i].status == 1) {
                                listwelfare_choose[position].status = 0
                            } else {
                                listwelfare_choose[position].status = 1
                            }
                        }
                    } else {
                        if (i == position) {
                            if (listwelfare_choose[i].status == 1) {
                                listwelfare_choose[position].status = 0
                            } else {
                                listwelfare_choose[position].status = 1
                            }
                        } else {
                            listwelfare_choose[i].status = 0
                        }
                    }
                }
                // Redraws all chips, which also installs fresh listeners on the new views.
                resume(type)
            }
            flex_work_time!!.addView(view)
        }
    }

    /**
     * Branches on resultCode, which the child screens return as 666 or 888; each branch needs
     * non-null data holding a "listwelfare" JSON extra, or the !! throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 666) {
            // The returned list replaces the old one, so it is the only source of these selections
            // from now on.
            listwelfare = gson!!.fromJson(
                data!!.getStringExtra("listwelfare")!!,
                object : TypeToken<ArrayList<MessageInfo>>() {}.type
            )
            databing.moreFlex.removeAllViews()
            // Cleared before rebuilding so ids the user turned off do not remain; selected ids [4,
            // 9] give "4,9".
            welfare = ""
            for (i in listwelfare.indices) {
                if (listwelfare[i].status == 1) {
                    val view = LayoutInflater.from(this).inflate(R.layout.item_more, null)
                    val text_title: TextView = view.findViewById(R.id.text_name)
                    text_title.text = listwelfare[i].title
                    if (welfare == "") {
                        welfare = "${listwelfare[i].id}"
                    } else {
                        welfare += ",${listwelfare[i].id}"
                    }
                    databing.moreFlex.addView(view)
                }
            }
            // The placeholder hint shows only while nothing is selected.
            if (welfare != "") {
                databing.textMoreThan.visibility = View.GONE
            } else {
                databing.textMoreThan.visibility = View.VISIBLE
            }
            refreshBtn()
        }
        if (resultCode == 888) {
            // Same rebuild as the 666 branch, for the work-environment list, its chip container
            // and work_ad.
            listwelfare_ad = gson!!.fromJson(
                data!!.getStringExtra("listwelfare")!!,
                object : TypeToken<ArrayList<MessageInfo>>() {}.type
            )
            databing.huanFlex.removeAllViews()
            work_ad = ""
            for (i in listwelfare_ad.indices) {
                if (listwelfare_ad[i].status == 1) {
                    val view = LayoutInflater.from(this).inflate(R.layout.item_more, null)
                    val text_title: TextView = view.findViewById(R.id.text_name)
                    text_title.text = listwelfare_ad[i].title
                    if (work_ad == "") {
                        work_ad = "${listwelfare_ad[i].id}"
                    } else {
                        work_ad += ",${listwelfare_ad[i].id}"
                    }
                    databing.huanFlex.addView(view)
                }
            }
            if (work_ad != "") {
                databing.textWorkHuan.visibility = View.GONE
            } else {
                databing.textWorkHuan.visibility = View.VISIBLE
            }
            refreshBtn()
        }
    }

    fun refreshBtn() {}

    /**
     * Handles both requests; the loading indicator is hidden for any reply, and msg.obj must be
     * the response String.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val s = msg.obj as String
        when (msg.what) {
            // Any code other than 200 is ignored, leaving the lists as they were.
            Config.JOB_TYPE_CODE -> {
                val jsonObject = JSONObject(s)
                if (jsonObject.optInt("code") == 200) {
                    val data = jsonObject.optString("data")
                    val infoType = gson!!.fromJson(data, CompanyType::class.java)
                    // Fresh lists are built from the response, so earlier marks on old list
                    // objects do not carry over.
                    listMoney = arrayListOf()
                    listMoney.addAll(infoType.money)
                    listwelfare_1 = arrayListOf()
                    listwelfare_1.addAll(infoType.welfare_1)
                    listwelfare_2 = arrayListOf()
                    listwelfare_2.addAll(infoType.welfare_2)
                    listwelfare_3 = arrayListOf()
                    listwelfare_3.addAll(infoType.welfare_3)
                    listwelfare_4 = arrayListOf()
                    listwelfare_4.addAll(infoType.welfare_4)
                    listwelfare_ad = arrayListOf()
                    listwelfare_ad.addAll(infoType.work_ad)

                    listwelfare = arrayListOf()
                    listwelfare.addAll(infoType.welfare)

                    // These two lists are reset to 0 before marking, so only ids saved in this
                    // activity end up selected.
                    for (i in listwelfare_ad.indices) {
                        listwelfare_ad[i].status = 0
                    }
                    for (i in listwelfare.indices) {
                        listwelfare[i].status = 0
                    }
                    // Food may hold several ids, e.g. "2,5" marks options 2 and 5; an empty string
                    // skips the loop.
                    if (food != "") {
                        val split = food.split(",")
                        for (i in split) {
                            for (j in listwelfare_1.indices) {
                                if (i == "${listwelfare_1[j].id}") {
                                    listwelfare_1[j].status = 1
                                }
                            }
                        }
                    }
                    // Single-choice fields are compared as whole strings against each id, so at
                    // most the matching item is marked.
                    for (i in listwelfare_3.indices) {
                        if (job_work_time == "${listwelfare_3[i].id}") {
                            listwelfare_3[i].status = 1
                        }
                    }
                    for (i in listwelfare_2.indices) {
                        if (rest == "${listwelfare_2[i].id}") {
                            listwelfare_2[i].status = 1
                        }
                    }
                    for (i in listMoney.indices) {
                        if (money == "${listMoney[i].id}") {
                            listMoney[i].status = 1
                        }
                    }
                    for (i in listwelfare_4.indices) {
                        if (award == "${listwelfare_4[i].id}") {
                            listwelfare_4[i].status = 1
                        }
                    }
                    // Uses the raw saved ids because work_ad is rebuilt below; ids not present in
                    // the server list are dropped from work_ad.
                    for (e in work_ad1) {
                        for (i in listwelfare_ad.indices) {
                            if (e == "${listwelfare_ad[i].id}") {
                                listwelfare_ad[i].status = 1
                            }
                        }
                    }
                    for (e in welfare1) {
                        for (i in listwelfare.indices) {
                            if (e == "${listwelfare[i].id}") {
                                listwelfare[i].status = 1
                            }
                        }
                    }
                    // Draws chips for the marked environment options and recomputes work_ad from
                    // them, with the hint hidden once any exist.
                    databing.huanFlex.removeAllViews()
                    work_ad = ""
                    for (i in listwelfare_ad.indices) {
                        if (listwelfare_ad[i].status == 1) {
                            val view = LayoutInflater.from(this).inflate(R.layout.item_more, null)
                            val text_title: TextView = view.findViewById(R.id.text_name)
                            text_title.text = listwelfare_ad[i].title
                            if (work_ad == "") {
                                work_ad = "${listwelfare_ad[i].id}"
                            } else {
                                work_ad += ",${listwelfare_ad[i].id}"
                            }
                            databing.huanFlex.addView(view)
                        }
                    }
                    if (work_ad != "") {
                        databing.textWorkHuan.visibility = View.GONE
                    } else {
                        databing.textWorkHuan.visibility = View.VISIBLE
                    }
                    // Same rebuild for the more-benefit options and welfare.
                    databing.moreFlex.removeAllViews()
                    welfare = ""
                    for (i in listwelfare.indices) {
                        if (listwelfare[i].status == 1) {
                            val view = LayoutInflater.from(this).inflate(R.layout.item_more, null)
                            val text_title: TextView = view.findViewById(R.id.text_name)
                            text_title.text = listwelfare[i].title
                            if (welfare == "") {
                                welfare = "${listwelfare[i].id}"
                            } else {
                                welfare += ",${listwelfare[i].id}"
                            }
                            databing.moreFlex.addView(view)
                        }
                    }
                    if (welfare != "") {
                        databing.textMoreThan.visibility = View.GONE
                    } else {
                        databing.textMoreThan.visibility = View.VISIBLE
                    }
                    refreshBtn()
                }
            }

            Config.JOB_ADD_CODE -> {
                val jsonObject = JSONObject(s)
                if (jsonObject.optInt("code") == 200) {
                    // A 200 reply must carry a data object, or the !! throws; its order_number is
                    // only used for payment.
                    val s1 = jsonObject.optJSONObject("data")!!
                        .optString("order_number")
                    // Closes the earlier posting steps so the user does not return to them after
                    // publishing.
                    AppManager.getInstance().finishActivity(AddJobActivity1::class.java)
                    AppManager.getInstance().finishActivity(AddJobActivity2::class.java)
                    // Payment opens only for a new posting when the price is not "0"; edits finish
                    // straight away.
                    if (Apps.pay_price != "0" && info == null) {
                        val intent = Intent(this, JobPayAct::class.java)
                        intent.putExtra("order_number", s1)
                        startActivity(intent)
                    }
                    // Runs on every 200 reply, whether or not payment was opened.
                    finish()
                }
            }
        }
    }
}
