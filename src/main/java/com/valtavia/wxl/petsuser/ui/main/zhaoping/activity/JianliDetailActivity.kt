/*
 * Loads a resume from the server and shows it. When the user id from the intent equals the
 * logged-in uid, it also lets the owner edit the resume, toggle its visibility and set push
 * preferences. Each request goes out through HttpUtil.postJson with a Config code, and each reply
 * comes back to handler, which dispatches on msg.what to redraw the page, flip the visibility
 * state or update the push icon. The fields is_receive, job_city and job_distance carry the push
 * settings between the detail reply, the click listeners, onActivityResult and postInfo. onResume
 * reloads the detail unless is_city is set, so edits made in the AddJianli screens show when the
 * user returns.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.google.android.flexbox.FlexboxLayout
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiJianliDetailBinding
import com.valtavia.wxl.petsuser.info.JianliDetail
import com.valtavia.wxl.petsuser.utils.dialog.TuisonDialog
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil
import org.json.JSONObject

//简历详情
class JianliDetailActivity : ProActivity() {
    /**
     * Created in onCreate before any request is sent. Every reply handler and listener reads it,
     * so it must exist before the first reply arrives.
     */
    lateinit var databing: UiJianliDetailBinding
    /**
     * Set only by a successful detail reply, and reading it earlier throws. The dial listener
     * checks isInitialized first, and the edit click listeners are attached only while rows are
     * built from it.
     */
    lateinit var info: JianliDetail

    //自己的简历，1:是显示

    //2:隐藏
    public var status = 0
    /**
     * Defaults to 0 when the intent has no "user_id" extra. Each owner-only branch compares it
     * with Share.getUid.
     */
    public var user_id = 0
    /**
     * Set true when the city picker opens, so onResume does not run getInfo. A reload would
     * overwrite the picked job_city with the server value. The flag goes back to false only when
     * one of the three edit or add buttons is tapped, so resumes in between also skip reloading.
     */
    public var is_city = false

    //城市
    public var job_city = ""
    /**
     * Kept as a string. An empty value or "0" means no distance label is written.
     */
    public var job_distance = ""
    /**
     * Copied from info.mobile at tap time, so the permission callback can dial the same number
     * later.
     */
    public var kf_mobile = ""

    /**
     * Each reply first hides the loading dialog and casts msg.obj to String. Any code other than
     * 200 is dropped without UI feedback.
     */
    override fun handler(msg: Message) {
        hideLoading()
        var result: String = msg.obj as String
        when (msg.what) {
            // is_receive was already flipped locally before postInfo. On code 200 only the icon is
            // redrawn to match it.
            Config.USER_EDIT_CODE -> {
                var json: JSONObject = JSONObject(result)
                var code: Int = json.optInt("code")
                if (code == 200) {
                    if (is_receive == 0) {
                        databing.imageCheck.setImageResource(R.drawable.tuisong_no)
                    } else {
                        databing.imageCheck.setImageResource(R.drawable.tuisong_yes)
                    }
                }
            }
            // The reply carries no new status. The local value is flipped instead: 1 becomes 2
            // with the "show" label, and any other value becomes 1 with the "hide" label.
            Config.JIANLI_STATUS_CODE -> {
                var json: JSONObject = JSONObject(result)
                var code: Int = json.optInt("code")
                if (code == 200) {
                    if (status == 1) {
                        status = 2
                        titleBar!!.setRightTitle("显示简历")
                    } else {
                        status = 1
                        titleBar!!.setRightTitle("隐藏简历")
                    }

                }
            }
            Config.JIANLI_DETAIL_CODE -> {
                var json: JSONObject = JSONObject(result)
                var code: Int = json.optInt("code")
                if (code == 200) {
                    // The "data" object is parsed with gson into JianliDetail. Its info sub-object
                    // holds the profile, hopes and work history.
                    var da: String = json.optString("data")
                    info = gson!!.fromJson(da, JianliDetail::class.java)
                    //基本信息
                    databing.textUserName.setText(info.info.username)
                    databing.textJingli.setText(info.info.work_time_name)
                    databing.textXueli.setText(info.info.edu_name)
                    databing.textContent.setText(info.info.introduce)
                    // is_receive：0 不接受推送，1 接收推送
                    is_receive = info.is_receive
                    job_city = info.job_city
                    job_distance = info.job_distance

                    if (is_receive == 0) {
                        databing.imageCheck.setImageResource(R.drawable.tuisong_no)
                    } else {
                        databing.imageCheck.setImageResource(R.drawable.tuisong_yes)
                    }
                    // This reply arrives on every onResume. Clearing first keeps the city chips
                    // from being added twice.
                    databing.huanFlex.removeAllViews()
                    if (job_city != "") {
                        // Each comma-separated part becomes one chip, for example "A,B" gives the
                        // chips "A" and "B".
                        var ss = job_city.split(",")
                        for (i in ss.indices) {
                            var itemView =
                                LayoutInflater.from(this).inflate(R.layout.item_more1, null)
                            var textName: TextView = itemView.findViewById(R.id.text_name);
                            textName.setText(ss.get(i))
                            databing.huanFlex.addView(itemView)
                        }
                    }
                    // The textCity placeholder is visible only when no city is set.
                    if (job_city != "") {
                        databing.textCity.setVisibility(View.GONE)
                    } else {
                        databing.textCity.setVisibility(View.VISIBLE)
                    }
                    // When the value is empty or "0", the label keeps whatever text it already
                    // has. For example, "5" is shown as "5km以内".
                    if (job_distance != "" && job_distance != "0") {
                        databing.textDistance.setText("${job_distance}km以内")
                    }
                    //头像 性别
                    ImageUtil.getInstance().loadRoundCircleImage(
                        this,
                        databing.imageHead,
                        info.info.head_icon_url
                    )

                    // A sex of 1 picks the man icon; any other value, including 0, picks the woman
                    // icon.
                    if (info.info.sex == 1) {
                        databing.imageSex.setImageResource(R.drawable.jianli_man)
                    } else {
                        databing.imageSex.setImageResource(R.drawable.jianli_woman)
                    }
                    //简历显示状态
                    status = info.info.status
                    // The right title is set only for the owner, so other viewers never get the
                    // visibility label.
                    if (user_id == Share.getUid(this)) {
                        if (status == 1) {
                            titleBar!!.setRightTitle("隐藏简历")
                        } else {
                            titleBar!!.setRightTitle("显示简历")
                        }
                    }

                    //求职意向
                    databing.flexQiwang.removeAllViews()
                    // Builds one item_qiwang row per hope entry, and an empty list leaves the
                    // section empty.
                    for (i in info.info.hope.indices) {
                        var itemView =
                            LayoutInflater.from(this).inflate(R.layout.item_qiwang, null)
                        var textQiName: TextView = itemView.findViewById(R.id.text_qi_name)
                        var imageRight: ImageView = itemView.findViewById(R.id.imageright)
                        var linearQiwang: LinearLayout = itemView.findViewById(R.id.linear_qiwang)
                        textQiName.setText("${info.info.hope[i].work_name}  ${info.info.hope[i].money_name}")
                        if (user_id == Share.getUid(this)) {
                            imageRight.setVisibility(View.VISIBLE)
                            // The tag stores the row index, and the click listener reads it back
                            // to choose which hope to serialize.
                            linearQiwang.setTag(i)
                            linearQiwang.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(p0: View?) {
                                    // The tapped hope is passed as JSON with type 2, to
                                    // AddJianliActivity2, the same screen the add button opens
                                    // with an empty "hope".
                                    var i = linearQiwang.getTag() as Int
                                    var intent = Intent(
                                        this@JianliDetailActivity,
                                        AddJianliActivity2::class.java
                                    )
                                    intent.putExtra("type", 2)
                                    intent.putExtra("hope", gson!!.toJson(info.info.hope[i]))//求职意向
                                    startActivity(intent)
                                }
                            })
                        }
                        // Collects the tag texts in a fixed order: food, rest, work time and award
                        // names (each only if non-empty), then every work_ad_name and welfare_name
                        // entry.
                        var list: ArrayList<String> = ArrayList()
                        if (info.info.hope[i].food_name != "") {
                            list.add(info.info.hope[i].food_name)
                        }
                        if (info.info.hope[i].rest_name != "") {
                            list.add(info.info.hope[i].rest_name)
                        }
                        if (info.info.hope[i].work_time_name != "") {
                            list.add(info.info.hope[i].work_time_name)
                        }
                        if (info.info.hope[i].award_name != "") {
                            list.add(info.info.hope[i].award_name)
                        }
                        if (info.info.hope[i].work_ad_name.size > 0) {
                            list.addAll(info.info.hope[i].work_ad_name)
                        }
                        if (info.info.hope[i].welfare_name.size > 0) {
                            list.addAll(info.info.hope[i].welfare_name)
                        }
                        var flexQiWelfare: FlexboxLayout = itemView.findViewById(R.id.flex_qi_welfare)
                        flexQiWelfare.removeAllViews()
                        for (str in list) {
                            var view = LayoutInflater.from(this).inflate(R.layout.item_welfare, null)
                            var textWelfareName: TextView = view.findViewById(R.id.text_welfare_name)
                            textWelfareName.setText(str)
                            flexQiWelfare.addView(view)
                        }

                        databing.flexQiwang.addView(itemView)
                    }
                    //工作经历
                    databing.flexJingli.removeAllViews()
                    // Work history rows use the same pattern as the hope rows: the index is kept
                    // in the tag, and only the owner gets a click listener that opens
                    // AddJianliActivity3 with that entry as JSON.
                    for (i in info.info.work.indices) {
                        var itemView =
                            LayoutInflater.from(this).inflate(R.layout.item_jingli, null)
                        var textCompanyName: TextView = itemView.findViewById(R.id.text_company_name)
                        var textWorkTime: TextView = itemView.findViewById(R.id.text_work_time)
                        var textWorkName: TextView = itemView.findViewById(R.id.text_work_name)
                        var textContent: TextView = itemView.findViewById(R.id.text_content)
                        var imageRight: ImageView = itemView.findViewById(R.id.image_right)
                        var linearJingli: LinearLayout = itemView.findViewById(R.id.linear_jingli)
                        textCompanyName.setText(info.info.work[i].company_name)
                        // Start and end times are joined with a hyphen, so "a" and "b" are shown
                        // as "a-b".
                        textWorkTime.setText("${info.info.work[i].start_time}-${info.info.work[i].end_time}")
                        textWorkName.setText(info.info.work[i].work_name)
                        textContent.setText(info.info.work[i].content)
                        if (user_id == Share.getUid(this)) {
                            imageRight.setVisibility(View.VISIBLE)
                            linearJingli.setTag(i)
                            linearJingli.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(p0: View?) {
                                    var i = linearJingli.getTag() as Int
                                    var intent = Intent(
                                        this@JianliDetailActivity,
                                        AddJianliActivity3::class.java
                                    )
                                    intent.putExtra("type", 2)
                                    intent.putExtra("work", gson!!.toJson(info.info.work[i]))
                                    startActivity(intent)
                                }
                            })
                        }
                        databing.flexJingli.addView(itemView)
                    }

                }
            }
        }
    }

    /**
     * initData reads user_id and sets owner-only visibility before initListener attaches clicks.
     * The first getInfo then runs in onResume, after onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiJianliDetailBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()

        initListener()
    }

    private fun initView() {
        setTranslucentForImageView(titleBar!!)
    }

    /**
     * A tap on the right title sends the visibility toggle; the label changes only after the
     * server answers with code 200.
     */
    override fun onRightClick(v: View) {
        super.onRightClick(v)
        postStatus()
    }

    override fun onResume() {
        super.onResume()
        // Also runs on first start, which is where the initial detail load happens.
        if (!is_city) {
            getInfo()
        }
    }

    /**
     * Owner mode shows the edit and add icons and the push row, and hides linearBottom.
     */
    private fun initData() {
        user_id = intent.getIntExtra("user_id", 0)
        if (user_id == Share.getUid(this)) {
            databing.imageEdit.setVisibility(View.VISIBLE)
            databing.imageAddQiwang.setVisibility(View.VISIBLE)
            databing.imageAddJingli.setVisibility(View.VISIBLE)
            databing.linearTuisong.setVisibility(View.VISIBLE)
            databing.linearBottom.setVisibility(View.GONE)
            titleBar!!.setTitle("我的简历")

        } else {
            titleBar!!.setTitle("查看简历")
        }
    }

    //简历隐藏与是否显示
    private fun postStatus() {
        // Only the token is sent, with no target status; handler decides the new label from the
        // local status.
        var json = JSONObject()
        json.put("token", Share.getToken(this))
        HttpUtil.getInstance().postJson(
            Config.JIANLI_STATUS_URL, json.toString(),
            Config.JIANLI_STATUS_CODE, "", handler
        )
        showLoading("")
    }
    /**
     * Flipped by imageCheck before postInfo sends it, and replaced by the server value on each
     * detail reply.
     */
    var is_receive:Int = 0
    //简历详情
    private fun getInfo() {
        var json = JSONObject()
        json.put("token", Share.getToken(this))
        // user_id selects whose resume is loaded, which may be another user's.
        json.put("user_id", user_id)
        HttpUtil.getInstance().postJson(
            Config.JIANLI_DETAIL_URL, json.toString(),
            Config.JIANLI_DETAIL_CODE, "", handler
        )
        showLoading("")
    }

    private fun initListener() {
        databing.imageEdit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                is_city = false
                // Clearing is_city makes the next onResume reload the detail, so the edits show on
                // return.
                var intent = Intent(this@JianliDetailActivity, AddJianliActivity1::class.java)
                intent.putExtra("type", 1)
                startActivity(intent)
            }
        })
        databing.imageAddQiwang.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                is_city = false
                var intent = Intent(this@JianliDetailActivity, AddJianliActivity2::class.java)
                intent.putExtra("type", 2)
                // An empty "hope" with type 2 is what separates adding a new hope from editing
                // one; edit rows pass the JSON instead.
                intent.putExtra("hope", "")//求职意向
                startActivity(intent)
            }
        })
        databing.imageAddJingli.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                is_city = false
                var intent = Intent(this@JianliDetailActivity, AddJianliActivity3::class.java)
                intent.putExtra("type", 2)
                intent.putExtra("work", "")
                startActivity(intent)
            }
        })
        //拨打电话
        databing.textNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // info is only set after the first detail reply, so a tap before that is ignored.
                if (!::info.isInitialized) return
                // The number is read on each tap, so it follows the latest detail reply.
                kf_mobile = info.mobile
                if (kf_mobile == "") {
                    showToastShort("电话号码为空，不能拨打")
                    return
                }
                // Request code 200 is the value onRequestPermissionsResult checks before dialing.
                if (checkPhonePremission()) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$kf_mobile"))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } else {
                    ActivityCompat.requestPermissions(
                        this@JianliDetailActivity,
                        arrayOf<String>(Manifest.permission.CALL_PHONE),
                        200
                    )
                }
            }
        })

        //距离
        databing.textDistance.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The dialog's first value is stored as the distance and saved at once; the second
                // value is not used.
                TuisonDialog(this@JianliDetailActivity, object : TuisonDialog.OnClick {
                    override fun click(money: String, content: String) {
                        this@JianliDetailActivity.job_distance = money
                        databing.textDistance.setText(money + "km内")
                        postInfo()
                    }
                }).show()
            }
        })
        //城市
        databing.relativeCity.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                is_city = true
                var intent = Intent(this@JianliDetailActivity, CityActivity2::class.java)
                // Opened for a result with request code 333, and is_city stops onResume from
                // reloading over the pick.
                startActivityForResult(intent, 333)
            }
        })
        databing.imageCheck.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Without a push city or distance the toggle is refused.
                if (this@JianliDetailActivity.job_city == "" && this@JianliDetailActivity.job_distance == ""){
                    showToastShort("城市或距离不能都为空")
                    return
                }
                // The state is flipped locally first, so postInfo sends the new value.
                if (is_receive == 0) {
                    is_receive = 1
                } else {
                    is_receive = 0
                }
                postInfo()
            }
        })
    }

    /**
     * Sends the current push settings. job_city is always included, even when empty, while
     * job_distance is left out when empty. The reply is handled under USER_EDIT_CODE.
     */
    public fun postInfo() {
        var json1 = JSONObject()
        json1.put("token", Share.getToken(this))
        json1.put("is_receive", is_receive)
        json1.put("job_city", job_city)
        if (job_distance != "") {
            json1.put("job_distance", job_distance)
        }
        HttpUtil.getInstance().postJson(
            Config.USER_EDIT_URL,
            json1.toString(),
            Config.USER_EDIT_CODE,
            "",
            handler
        )
        showLoading("")
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Dials only when the code matches the phone request and the first result is granted.
        if (requestCode === 200) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode === 200) {
                    // Uses kf_mobile stored at tap time, because the click handler returned before
                    // dialing.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + kf_mobile))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code, not the request code, is tested, so the picker must finish with result
        // code 333 for the city to be applied.
        if (resultCode == 333) {
            // Both data and its "city" extra are non-null asserted, so a missing one throws here.
            job_city = data!!.getStringExtra("city")!!
            if (job_city != "") {
                var ss = job_city.split(",")
                databing.huanFlex.removeAllViews()
                for (i in ss.indices) {
                    var itemView = LayoutInflater.from(this@JianliDetailActivity)
                        .inflate(R.layout.item_more1, null)
                    var textName: TextView = itemView.findViewById(R.id.text_name);
                    textName.setText(ss.get(i))
                    databing.huanFlex.addView(itemView)
                }
                databing.textCity.setVisibility(View.GONE);
            }
            // An empty pick shows the placeholder; the existing chips are not cleared in that
            // case.
            if (job_city != "") {
                databing.textCity.setVisibility(View.GONE)
            } else {
                databing.textCity.setVisibility(View.VISIBLE)
            }
            // The picked city is saved at once with the current is_receive and job_distance.
            postInfo()
        }
    }
}
