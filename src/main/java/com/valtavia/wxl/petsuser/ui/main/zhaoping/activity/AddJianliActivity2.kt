/*
 * Lets the user fill in job expectations for a resume, either as a new entry (type 0) or by
 * editing an existing one (type 1, with its saved data passed as the "hope" JSON extra). Start-up
 * requests the option catalogue from the server and, in edit mode, copies the saved values into
 * fields. The handler then loads the catalogue lists and marks saved entries with status 1.
 * Single-value options are picked in a bottom dialog that flips status flags on the shared list
 * objects, while the environment and welfare lists come back from child activities. Submitting
 * posts the chosen ids, and a success in add mode moves on to AddJianliActivity3.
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
import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.DialogWorkTimeBinding
import com.valtavia.wxl.petsuser.databinding.UiAddJianli2Binding
import com.valtavia.wxl.petsuser.info.CompanyType
import com.valtavia.wxl.petsuser.info.JianliDetail
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.utils.dialog.UserNameDialog
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONObject

class AddJianliActivity2 : ProActivity() {

    lateinit var databing: UiAddJianli2Binding

    /**
     * Selected option ids for work time and monthly pay. 0 means nothing is chosen, and money 0
     * keeps the submit button disabled.
     */
    var work_time = 0
    var money = 0

    /**
     * Catalogue lists filled by the JOB_TYPE response. Each MessageInfo.status of 1 marks it as
     * selected. Dialog kinds map as 3 to listMoney, 1 to listwelfare_1, 2 to listwelfare_2, 0 to
     * listwelfare_3 and 4 to listwelfare_4.
     */
    var listMoney = ArrayList<MessageInfo>()                //月薪资要求
    var listwelfare_1 = ArrayList<MessageInfo>()
    var listwelfare_2 = ArrayList<MessageInfo>()
    var listwelfare_3 = ArrayList<MessageInfo>()
    var listwelfare_4 = ArrayList<MessageInfo>()
    var listwelfare_ad = ArrayList<MessageInfo>()
    var listwelfare = ArrayList<MessageInfo>()
    /**
     * Points at one of the lists above rather than a copy, so toggling status in the dialog
     * changes the original list's items.
     */
    var listwelfare_choose = ArrayList<MessageInfo>()

    lateinit var workTimeBinding: DialogWorkTimeBinding
    /**
     * Rebuilt on every dialogWorkTime call, so these always refer to the most recently opened
     * dialog.
     */
    var dialog_tips: Dialog? = null
    var flex_work_time: FlexboxLayout? = null

    /**
     * Raw saved-expectation JSON. A non-empty value switches the catalogue handler into edit mode,
     * where it pre-selects saved entries.
     */
    var hope = ""
    /**
     * Saved id strings, kept only until the catalogue arrives so the matching entries can be
     * marked selected.
     */
    var work_ad1 = ArrayList<String>()      //编辑使用
    var welfare1 = ArrayList<String>()      //编辑使用
    var rest = 0        //月休天数
    /**
     * Comma-joined ids, because food is the only dialog kind that allows several choices. Example:
     * "2,5".
     */
    var food = ""       //包吃住
    /**
     * Id of the existing record. It stays 0 in add mode and is then left out of the submit
     * request.
     */
    var id = 0
    var award = 0   //是否全勤
    /**
     * Comma-joined ids of the selected entries, sent to the server exactly as stored here.
     */
    var work_ad = ""//工作环境
    var welfare = ""//工作福利
    var work_name = ""

    var type = 0    //0-添加  1-编辑

    /**
     * The binding must be inflated first because every init step below reads databing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiAddJianli2Binding.inflate(layoutInflater)
        setContentView(databing.root)

        setTitleBar()
        initView()
        initData()
        initListener()

    }

    /**
     * Handles both server responses, so the loading indicator is hidden whichever request
     * finished. The result is expected to be a String in msg.obj.
     */
    override fun handler(msg: Message) {
        hideLoading()

        val result = msg.obj as String

        if (msg.what == Config.ADD_JIANLI_CODE1) {


            val objs = JSONObject(result)
            val code = objs.optInt("code")

            // On success, add mode continues to the next step with an empty "work" extra. Both
            // modes close this screen.
            if (code == 200) {
                if (type == 0) {
                    val intent = Intent(this, AddJianliActivity3::class.java)
                    intent.putExtra("work", "")
                    startActivity(intent)
                }
                finish()
            }


        } else if (msg.what == Config.JOB_TYPE_CODE) {
            val obj = JSONObject(result)
            val code = obj.optInt("code")
            if (code == 200) {
                val info = obj.optString("data")
                val typeInfo = getGson()!!.fromJson(info, CompanyType::class.java)


                // Each list is replaced by a fresh one, so a repeated response does not append
                // duplicate entries.
                listMoney = ArrayList()
                listMoney.addAll(typeInfo.money)
                listwelfare_1 = ArrayList()
                listwelfare_1.addAll(typeInfo.welfare_1)
                listwelfare_2 = ArrayList()
                listwelfare_2.addAll(typeInfo.welfare_2)
                listwelfare_3 = ArrayList()
                listwelfare_3.addAll(typeInfo.welfare_3)
                listwelfare_4 = ArrayList()
                listwelfare_4.addAll(typeInfo.welfare_4)
                listwelfare_ad = ArrayList()
                listwelfare_ad.addAll(typeInfo.work_ad)
                listwelfare = ArrayList()
                listwelfare.addAll(typeInfo.welfare)

                //初始化
                for (i in 0 until listwelfare_ad.size) {
                    listwelfare_ad[i].status = 0
                }
                for (i in 0 until listwelfare.size) {
                    listwelfare[i].status = 0
                }

                // Edit mode. This relies on initData having already set food, rest, work_time,
                // money, award, work_ad1 and welfare1. Example: food "1,3" marks the entries with
                // ids 1 and 3 in listwelfare_1.
                if (hope != "") {           //编辑使用
                    if (food != "") {
                        val list = food.split(",")
                        for (it in list) {
                            for (i in 0 until listwelfare_1.size) {
                                if (it == listwelfare_1[i].id.toString()) {
                                    listwelfare_1[i].status = 1
                                }
                            }
                        }
                    }
                    // Single-value fields compare numeric ids directly. A saved id missing from
                    // the catalogue simply marks nothing.
                    for (i in 0 until listwelfare_2.size) {
                        if (rest == listwelfare_2[i].id) {
                            listwelfare_2[i].status = 1
                        }
                    }
                    for (i in 0 until listwelfare_3.size) {
                        if (work_time == listwelfare_3[i].id) {
                            listwelfare_3[i].status = 1
                        }
                    }
                    for (i in 0 until listMoney.size) {
                        if (money == listMoney[i].id) {
                            listMoney[i].status = 1
                        }
                    }
                    for (i in 0 until listwelfare_4.size) {
                        if (award == listwelfare_4[i].id) {
                            listwelfare_4[i].status = 1
                        }
                    }
                    for (it in work_ad1) {
                        for (i in 0 until listwelfare_ad.size) {
                            if (it == listwelfare_ad[i].id.toString()) {
                                listwelfare_ad[i].status = 1
                            }
                        }
                    }
                    for (it in welfare1) {
                        for (i in 0 until listwelfare.size) {
                            if (it == listwelfare[i].id.toString()) {
                                listwelfare[i].status = 1
                            }
                        }
                    }
                    // work_ad is rebuilt in catalogue order from the marked entries only. Example:
                    // saved ["5","2"] with catalogue order 2,5 gives "2,5", and an id absent from
                    // the catalogue is dropped.
                    databing.huanFlex.removeAllViews()
                    work_ad = ""

                    for (i in 0 until listwelfare_ad.size) {
                        if (listwelfare_ad[i].status == 1) {
                            val flex_item = LayoutInflater.from(this).inflate(R.layout.item_more, null)
                            val text = flex_item.findViewById<TextView>(R.id.text_name)
                            text.text = listwelfare_ad[i].title
                            if (work_ad == "") {
                                work_ad = listwelfare_ad[i].id.toString()
                            } else {
                                work_ad += "," + listwelfare_ad[i].id.toString()
                            }
                            databing.huanFlex.addView(flex_item)
                        }
                    }
                    // The placeholder text is shown only while no environment entry is selected.
                    if (work_ad != "") {
                        databing.textWorkHuan.visibility = View.GONE
                    } else {
                        databing.textWorkHuan.visibility = View.VISIBLE
                    }

                    // Same rebuild for welfare, which replaces the string joined in initData.
                    databing.moreFlex.removeAllViews()
                    welfare = ""
                    for (i in 0 until listwelfare.size) {
                        if (listwelfare[i].status == 1) {
                            val flex_item = LayoutInflater.from(this).inflate(R.layout.item_more, null)
                            val text = flex_item.findViewById<TextView>(R.id.text_name)
                            text.text = listwelfare[i].title
                            if (welfare == "") {
                                welfare = listwelfare[i].id.toString()
                            } else {
                                welfare += "," + listwelfare[i].id.toString()
                            }
                            databing.moreFlex.addView(flex_item)
                        }
                    }
                    if (welfare != "") {
                        databing.textMoreThan.visibility = View.GONE
                    } else {
                        databing.textMoreThan.visibility = View.VISIBLE
                    }
                    // Re-evaluated here because this branch runs after the edit values are loaded.
                    refreshBtn()
                }

            }
        }

    }

    private fun initView() {
        setTranslucentForImageView(getTitleBar()!!)
    }

    /**
     * The catalogue request is sent first and its answer arrives later through handler. The edit
     * fields below are filled in the meantime.
     */
    private fun initData() {
        getType_2()

        // In add mode money is 0 and work_name is empty, so this starts with the button disabled.
        refreshBtn()

        // Any value other than 0 is treated as edit mode, which relabels the screen and hides
        // linearLin1 and linearLin2.
        type = intent.getIntExtra("type", 0)
        if (type == 0) {
            databing.textTitle.text = "求职期望"
            databing.textNext.text = "下一步"
            databing.linearLin2.visibility = View.VISIBLE
            databing.linearLin1.visibility = View.VISIBLE
        } else {
            databing.textNext.text = "保存"
            databing.textTitle.text = "修改求职期望"
            databing.linearLin2.visibility = View.GONE
            databing.linearLin1.visibility = View.GONE
        }



        // The "hope" extra must be present, because the !! throws when it is missing. An empty
        // string means there is nothing to pre-fill.
        hope = intent.getStringExtra("hope")!!
        if (hope != "") {
            val objVip = getGson()!!.fromJson(
                hope,
                JianliDetail.InfoDTO.HopeDTO::class.java
            )
            // Saved values are converted to Int so they can be compared with the catalogue
            // MessageInfo.id values in handler.
            work_time = objVip.work_time.toInt()
            money = objVip.money.toInt()
            food = objVip.food
            rest = objVip.rest.toInt()
            award = objVip.award.toInt()
            id = objVip.id
            work_name = objVip.work_name

            work_ad1 = objVip.work_ad
            welfare1 = objVip.welfare
            // Joins the saved ids, so ["3","7"] becomes "3,7". This value is used if submitted
            // before the catalogue handler rebuilds it.
            for (it in objVip.work_ad) {
                if (work_ad == "") {
                    work_ad = it
                } else {
                    work_ad += "," + it
                }
            }
            for (it in objVip.welfare) {
                if (welfare == "") {
                    welfare = it
                } else {
                    welfare += "," + it
                }
            }
            // Labels come from the saved *_name fields, so the screen shows text before the
            // catalogue has loaded.
            databing.textWorkName.text = work_name
            databing.textMoney.text = objVip.money_name
            databing.textChiZhu.text = objVip.food_name
            databing.textYueXiu.text = objVip.rest_name
            databing.textWorkTime.text = objVip.work_time_name
            databing.textQuanQin.text = objVip.award_name
        }


    }

    private fun initListener() {

        databing.textWorkName.setOnClickListener {
            // The callback stores the entered name and re-checks the submit button, since the name
            // is one of its two requirements.
            val dialog = UserNameDialog(this, object : UserNameDialog.OnClick {
                override fun click(username1: String) {

                    work_name = username1
                    databing.textWorkName.text = work_name
                    refreshBtn()
                }

            })
            dialog.show()
            dialog.setNickname(work_name)
            dialog.setTitleTop("设置期望职位名称")
        }

        // Each row opens the shared picker with its kind code: 3 pay, 1 food, 2 rest days, 0 work
        // time, 4 full attendance.
        databing.textMoney.setOnClickListener {         //月薪资要求
            dialogWorkTime(3)
        }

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
        // Sends the whole list, including the status flags, as JSON. The child's answer is handled
        // in onActivityResult under result code 888.
        databing.relativeGongZuo.setOnClickListener {       //工作环境
            val intent = Intent(this, GongzuoActivity::class.java)
            intent.putExtra("content", getGson()!!.toJson(listwelfare_ad))      //当前选中
            intent.putExtra("welfare", welfare)
            startActivityForResult(intent, 888)
        }
        // Same pattern for the welfare list, which comes back under result code 666.
        databing.relativeMore.setOnClickListener {
            val intent = Intent(this, MoreThanActivity::class.java)
            intent.putExtra("content", getGson()!!.toJson(listwelfare))      //当前选中
            intent.putExtra("welfare", welfare)
            startActivityForResult(intent, 666)
        }

        // These guards mirror refreshBtn's conditions and show a specific message for each missing
        // value.
        databing.textNext.setOnClickListener {
            if (work_name == "") {
                showToastShort("请输入期望职位")
                return@setOnClickListener
            }
            if (money == 0) {
                showToastShort("请选择月薪资要求")
                return@setOnClickListener
            }
            submitInfo()
        }
    }

    /**
     * The token is the only parameter. The reply is routed to handler under JOB_TYPE_CODE.
     */
    private fun getType_2() {
        val jsonObject = JSONObject()
        jsonObject.put("token", Share.getToken(this))
        HttpUtil.getInstance().postJson(
            Config.JOB_TYPE_URL, jsonObject.toString(),
            Config.JOB_TYPE_CODE, "", handler
        )

        showLoading("")
    }

    /**
     * Sends ids rather than display titles. food, work_ad and welfare are comma-joined strings,
     * and id is included only when editing an existing record.
     */
    private fun submitInfo() {
        val jsonObject = JSONObject()
        jsonObject.put("token", Share.getToken(this))
        if (id != 0) {
            jsonObject.put("id", id)
        }
        jsonObject.put("money", money)
        jsonObject.put("rest", rest)
        jsonObject.put("food", food)
        jsonObject.put("work_time", work_time)
        jsonObject.put("award", award)
        jsonObject.put("work_ad", work_ad)
        jsonObject.put("welfare", welfare)
        jsonObject.put("work_name", work_name)

        HttpUtil.getInstance().postJson(
            Config.ADD_JIANLI_URL2, jsonObject.toString(),
            Config.ADD_JIANLI_CODE1, "", handler
        )

        showLoading("")

    }

    /**
     * The button is enabled only when a pay id is chosen and a position name is entered, and the
     * background switches to match.
     */
    fun refreshBtn() {
        if (money != 0 && work_name != "") {
            databing.textNext.isClickable = true
            databing.textNext.isEnabled = true
            databing.textNext.setBackgroundResource(R.drawable.btn_green11)
        } else {
            databing.textNext.isClickable = false
            databing.textNext.isEnabled = false
            databing.textNext.setBackgroundResource(R.drawable.btn_green_qian)
        }
    }

    /**
     * Picks which catalogue list the dialog edits. Any kind outside 0 to 4 leaves the previous
     * listwelfare_choose in place.
     */
    private fun dialogWorkTime(kind: Int) {
        if (kind == 0) {
            listwelfare_choose = listwelfare_3
        } else if (kind == 1) {
            listwelfare_choose = listwelfare_1
        } else if (kind == 2) {
            listwelfare_choose = listwelfare_2
        } else if (kind == 3) {
            listwelfare_choose = listMoney
        } else if (kind == 4) {
            listwelfare_choose = listwelfare_4
        }


        // A new view, dialog and binding are created on each call, so listeners never refer to an
        // older dialog.
        val view = getLayoutInflater().inflate(R.layout.dialog_work_time, null)
        dialog_tips = AlertDialog.Builder(this).create()

        workTimeBinding = DialogWorkTimeBinding.bind(view)

        // Uses a transparent window background, and the window attributes widen the dialog to the
        // display width.
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        dialog_tips!!.setContentView(view)
        dialog_tips!!.setCanceledOnTouchOutside(true)
        val display = this.windowManager.defaultDisplay

        val lp = dialog_tips!!.window!!.attributes
        lp.width = display.width
        lp.y = display.height
        dialog_tips!!.window!!.attributes = lp

        // This local variable shadows the field and gathers display titles for the row label. The
        // field is reached as this.work_time.
        var work_time = ""

        if (kind == 0) {
            workTimeBinding.textTitle.text = "工作时间"
        } else if (kind == 1) {
            workTimeBinding.textTitle.text = "包吃住"
        } else if (kind == 2) {
            workTimeBinding.textTitle.text = "月休天数"
        } else if (kind == 3) {
            workTimeBinding.textTitle.text = "月薪资要求"
        } else if (kind == 4) {
            workTimeBinding.textTitle.text = "全勤"
        }

        // Cancel closes the dialog without rewriting the field. Any toggles made in resume remain
        // on the list objects.
        workTimeBinding.textWorkCancel.setOnClickListener {
            dialog_tips!!.dismiss()
        }
        // Confirm clears the field, then rebuilds it from the status flags. Example for kind 1:
        // entries with ids 2 and 4 selected give food "2,4" and a label of both titles joined by a
        // comma. For single kinds the last selected entry wins, and selecting nothing leaves 0 and
        // an empty label.
        workTimeBinding.textWorkSure.setOnClickListener {

            if (kind == 1) {    //包吃住
                food = ""
            } else if (kind == 0) {
                this.work_time = 0
            } else if (kind == 2) {
                rest = 0
            } else if (kind == 3) {
                money = 0
            } else if (kind == 4) {
                award = 0
            }

            for (i in 0 until listwelfare_choose.size) {
                if (kind == 1) {    //包吃住
                    if (listwelfare_choose[i].status == 1) {
                        if (food == "") {
                            food = listwelfare_choose[i].id.toString()
                            work_time = listwelfare_choose[i].title
                        } else {
                            food += "," + listwelfare_choose[i].id.toString()
                            work_time += "," + listwelfare_choose[i].title
                        }
                    }
                }else if (kind == 0) {
                    if (listwelfare_choose[i].status == 1) {
                        work_time = listwelfare_choose[i].title
                        this.work_time = listwelfare_choose[i].id
                    }
                } else if (kind == 2) {
                    if (listwelfare_choose[i].status == 1) {
                        work_time = listwelfare_choose[i].title
                        rest = listwelfare_choose[i].id
                    }
                } else if (kind == 3) {
                    if (listwelfare_choose[i].status == 1) {
                        work_time = listwelfare_choose[i].title
                        money = listwelfare_choose[i].id
                    }
                } else if (kind == 4) {
                    if (listwelfare_choose[i].status == 1) {
                        work_time = listwelfare_choose[i].title
                        award = listwelfare_choose[i].id
                    }
                }
            }
            if (kind == 0) {
                databing.textWorkTime.text = work_time
            } else if (kind == 1) {
                databing.textChiZhu.text = work_time
            } else if (kind == 2) {
                databing.textYueXiu.text = work_time
            } else if (kind == 3) {
                databing.textMoney.text = work_time
            } else if (kind == 4) {
                databing.textQuanQin.text = work_time
            }

            // refreshBtn runs after confirming because the pay kind can set money back to 0.
            dialog_tips!!.dismiss()
            refreshBtn()

        }
        // The lookup happens after setContentView, because the flex container only exists in the
        // dialog once the view is attached.
        flex_work_time = dialog_tips!!.findViewById(R.id.flex_work_time)
        resume(kind)

    }

    /**
     * Redraws every chip from listwelfare_choose on each call. The tag stores the list index so
     * the click handler knows which entry was tapped.
     */
    fun resume(kind: Int) {
        flex_work_time!!.removeAllViews()
        for (i in 0 until listwelfare_choose.size) {
            val flex_item = LayoutInflater.from(this).inflate(R.layout.item_work_time, null)
            val text = flex_item.findViewById<TextView>(R.id.text_name)
            text.text = listwelfare_choose[i].title
            text.tag = i
            if (listwelfare_choose[i].status == 1) {
                text.setBackgroundResource(R.drawable.btn_more_green6)
                // Selected chips get the green background and text colour, and unselected chips
                // the grey ones.
                text.setTextColor(Color.parseColor("#15D3CF"))
            } else {
                text.setBackgroundResource(R.drawable.btn_more_gray6)
                text.setTextColor(Color.parseColor("#999999"))
            }
            // Kind 1 toggles only the tapped entry. Every other kind toggles the tapped entry and
            // clears all others, so at most one stays selected. Example: with index 1 selected,
            // tapping index 3 leaves only index 3 selected, and tapping index 3 again leaves none.
            text.setOnClickListener {
                val `in` = text.tag as Int
                for (i in 0 until listwelfare_choose.size) {
                    if (kind == 1) {
                        if (i == `in`) {
                            if (listwelfare_choose[i].status == 1) {
                                listwelfare_choose[`in`].status = 0
                            } else {
                                listwelfare_choose[`in`].status = 1
                            }
                        }
                    } else {
                        if (i == `in`) {
                            if (listwelfare_choose[i].status == 1) {
                                listwelfare_choose[`in`].status = 0
                            } else {
                                listwelfare_choose[`in`].status = 1
                            }
                        } else {
                            listwelfare_choose[i].status = 0
                        }
                    }
                }
                // Redraws all chips so their colours match the updated flags.
                resume(kind)
            }
            flex_work_time!!.addView(flex_item)
        }
    }

    /**
     * The branches are chosen by resultCode (666 welfare, 888 environment). Each replaces the list
     * with the child's JSON under "listwelfare" and rebuilds the chips and the comma-joined ids.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 666) {
            val json = data!!.getStringExtra("listwelfare")!!
            listwelfare = getGson()!!.fromJson(json, object : TypeToken<ArrayList<MessageInfo?>?>() {}.type)

            databing.moreFlex.removeAllViews()
            welfare = ""
            for (i in 0 until listwelfare.size) {
                if (listwelfare[i].status == 1) {
                    val flex_item = LayoutInflater.from(this).inflate(R.layout.item_more, null)
                    val text = flex_item.findViewById<TextView>(R.id.text_name)
                    text.text = listwelfare[i].title
                    if (welfare == "") {
                        welfare = listwelfare[i].id.toString()
                    } else {
                        welfare += "," + listwelfare[i].id.toString()
                    }
                    databing.moreFlex.addView(flex_item)
                }
            }
            // The placeholder is hidden while at least one welfare entry is selected.
            if (welfare != "") {
                databing.textMoreThan.visibility = View.GONE
            } else {
                databing.textMoreThan.visibility = View.VISIBLE
            }
            refreshBtn()
        }
        // Same rebuild as in handler's edit branch, here using the environment list returned by
        // GongzuoActivity.
        if (resultCode == 888) {
            val json = data!!.getStringExtra("listwelfare")!!
            listwelfare_ad = getGson()!!.fromJson(json, object : TypeToken<ArrayList<MessageInfo?>?>() {}.type)

            databing.huanFlex.removeAllViews()
            work_ad = ""
            for (i in 0 until listwelfare_ad.size) {
                if (listwelfare_ad[i].status == 1) {
                    val flex_item = LayoutInflater.from(this).inflate(R.layout.item_more, null)
                    val text = flex_item.findViewById<TextView>(R.id.text_name)
                    text.text = listwelfare_ad[i].title
                    if (work_ad == "") {
                        work_ad = listwelfare_ad[i].id.toString()
                    } else {
                        work_ad += "," + listwelfare_ad[i].id.toString()
                    }
                    databing.huanFlex.addView(flex_item)
                }
            }
            // The environment placeholder becomes visible again when the child returns no selected
            // entries.
            if (work_ad != "") {
                databing.textWorkHuan.visibility = View.GONE
            } else {
                databing.textWorkHuan.visibility = View.VISIBLE
            }
            refreshBtn()
        }
    }
}
