/*
 * Shows one job posting's detail screen. On create, it reads the job id from the launching intent
 * and posts a detail request. The shared handler routes every reply by its message code. A
 * successful detail reply fills info, which the tag row, company block, phone number and the list
 * of other jobs are built from. Later actions read info, id or telephone: applying, collecting,
 * calling, navigating and opening the company. Tapping a related job passes this class to
 * AppManager's finishActivity and then starts a fresh instance with that job's id.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiZhaopinDetail1Binding
import com.valtavia.wxl.petsuser.info.JobDetailInfo
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.ZhaopinAdapter1
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.AppManager
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil

import org.json.JSONObject

class ZhaopinDetailActivity1: ProActivity() {

    /**
     * Job id from the intent extra "id", or 0 if it is missing; it is sent as "id" for the detail
     * request, "job_id" when applying and "info_id" when collecting.
     */
    var  id = 0
    /**
     * True while every tag is shown; the linearStatus click flips it and redraws huanFlex.
     */
    var is_zhan = false
    /**
     * Tag strings rebuilt on each detail reply; the collapse path reads indices 0 to 2, and the
     * toggle row is hidden whenever there are three or fewer.
     */
    var listAct = ArrayList<String>()
    /**
     * Job mobile, or the company mobile when the job's is empty; an empty value stops the call
     * button before any dial or permission request.
     */
    var telephone  =  ""
    var position = 0
    /**
     * Created in initAdapterList before the detail request is posted, so the non-null assertion in
     * the detail branch holds.
     */
    var  adapter : ZhaopinAdapter1 ? = null
    /**
     * Set only by a successful detail reply; click handlers that read it check isInitialized
     * first.
     */
    lateinit var  info  : JobDetailInfo
    /**
     * Every reply hides the loading view first and casts msg.obj to String, whatever its code;
     * codes with no branch here do nothing else.
     */
    override fun handler(msg: Message) {
        hideLoading()
        var  data  = msg.obj as String
        when(msg.what){

            Config.JOB_DETAIL_CODE ->{
                var dataObj = JSONObject(data)
                // A reply whose code is not 200 leaves the screen as it was, with only the loading
                // view hidden.
                if (dataObj?.optInt("code")== 200){
                    var  atatStr = dataObj.optString("data")
                    // an empty work_ad string is turned into an empty array so it parses as a list
                    atatStr= atatStr.replace("\"work_ad\":\"\"","\"work_ad\":[]")

                    info = getGson()!!.fromJson(atatStr,JobDetailInfo::class.java)
                    databing.textName.text = info.job.name

                    // A fresh list each time keeps a second detail reply from piling tags onto the
                    // first.
                    listAct  = ArrayList<String>()
                    // Empty names and the "不限" placeholder are left out of the tag list; the
                    // work-time name is filtered against its placeholder "其余时间".
                    if (info.job.food_name!=""){
                        if (info.job.food_name!="不限"){
                            listAct.add(info.job.food_name)
                        }
                    }

                    if (info.job.rest_name!=""){
                        if (info.job.rest_name!="不限"){
                            listAct.add(info.job.rest_name)
                        }
                    }

                    if (info.job.job_work_time_name!=""){
                        if (info.job.job_work_time_name!="其余时间"){
                            listAct.add(info.job.job_work_time_name)
                        }
                    }

                    if (info.job.award_name!=""){
                        if (info.job.award_name!="不限"){
                            listAct.add(info.job.award_name)
                        }
                    }

                    // work_ad_name and welfare_name are appended as they are, without the empty or
                    // placeholder filter used above.
                    listAct.addAll(info.job.work_ad_name)
                    listAct.addAll(info.job.welfare_name)
                    databing.huanFlex.removeAllViews()
                    // With five tags, only the first three are drawn and the toggle row stays
                    // visible; with two tags, both are drawn and the toggle row is hidden.
                    if (listAct.size > 3){
                        for (i in 0..2){
                            val v = LayoutInflater.from(this).inflate(R.layout.item_more, null)
                            val textLabel = v.findViewById<TextView>(R.id.text_name)
                            textLabel.text = listAct.get(i)
                            databing.huanFlex.addView(v)
                        }
                    } else{

                        databing.linearStatus.visibility = View.GONE
                        for (str in listAct){
                            val v = LayoutInflater.from(this).inflate(R.layout.item_more, null)
                            val textLabel = v.findViewById<TextView>(R.id.text_name)
                            textLabel.text = str
                            databing.huanFlex.addView(v)
                        }
                    }

                   var  address  = info.job.j_address
                    // Only the part before the first comma is shown; an address with no comma is
                    // shown whole.
                    databing.textJobAddress.text = address.split(",").get(0)
                    databing.textJingli.text = info.job.work_time
                    databing.textXueli.text = info.job.edu
                    databing.textMoney.text = info.job.money
                    databing.textContent.text = info.job.content

                    ImageUtil.getInstance().loadRoundCircleImage(this@ZhaopinDetailActivity1, databing.imageLogo, info.company.logo)

                    databing.textCompanyName.text = info.company.name
                    // Joins scale, nature and trade, e.g. "50-99 | private | retail".
                    databing.textHangye.text   =  "${info.company.scale} | ${info.company.nature} | ${info.company.trade}"

                    // An empty job_list swaps the list for the no-data view set up in initData.
                    if (info.job_list.size == 0){
                        databing.recyclerList.visibility = View.GONE
                        databing.noData.linearNoData.visibility = View.VISIBLE
                    } else{
                        databing.recyclerList.visibility = View.VISIBLE
                        databing.noData.linearNoData.visibility = View.GONE
                    }

                    databing.textAddress.text = info.company.address

                    if (info.job.mobile != ""){
                        telephone = info.job.mobile
                    } else{
                        telephone = info.company.mobile
                    }
                    // Passes the related jobs to the adapter; item clicks later read collectList
                    // by position.
                    adapter!!.updateDataClear(info.job_list)
                    initAMap()
                    // An is_sc of 0 shows the not-collected icon, and any other value shows the
                    // orange one; the collect reply flips it the same way.
                    if (info.job.is_sc == 0){
                        databing.imageCollection.setImageResource(R.drawable.zhao_collection)
                    } else{
                        databing.imageCollection.setImageResource(R.drawable.collection_orange)
                    }
                    // When is_admin is 2, the industry line and linearOther are hidden, and the
                    // company row click also returns early.
                    if (info.job.is_admin == 2) {
                        databing.textHangye.visibility = View.GONE
                        databing.linearOther.visibility = View.GONE
                    } else {
                        databing.textHangye.visibility = View.VISIBLE
                        databing.linearOther.visibility = View.VISIBLE
                    }
                }

            }
            Config.JIANLI_POST_CODE ->{
                // The server's msg is shown whatever the code, so failures are reported the same
                // way as success.
                var msg = JSONObject(data).optString("msg")
                showToastShort(msg)
            }

            // 88 is the code addCollection gives for the collect request.
            88 ->{
                var dataObj = JSONObject(data)
                if (dataObj?.optInt("code") == 200 && ::info.isInitialized){
                    // info is lateinit; a collect reply that arrives before the detail load set
                    // info is ignored.
                    if (info.job.is_sc == 0){
                        info.job.is_sc = 1
                        databing.imageCollection.setImageResource(R.drawable.collection_orange)
                    } else{
                        info.job.is_sc = 0
                        databing.imageCollection.setImageResource(R.drawable.zhao_collection)
                    }
                }
            }


        }

    }

    var  collectList  = ArrayList<JobDetailInfo.JobListBean>()

    lateinit var  databing: UiZhaopinDetail1Binding
    /**
     * The binding has to be inflated and set first, because every init step reads databing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiZhaopinDetail1Binding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }


    fun drawMarkers() {

    }

    private fun initAMap() {


    }

    /**
     * Sets up the no-data view and list, then reads id before getInfo_2 sends it.
     */
    private fun initData() {

        setTranslucentForImageView(databing.relativeTop);

        databing.noData.linearNoData.setBackgroundColor(resources.getColor(R.color.white))
        databing.noData.textNoData.text = "暂无数据"
        databing.noData.imageNoData.setImageResource(R.drawable.icon_no_data)

        id = intent.getIntExtra("id",0)
        initAdapterList()

        getInfo_2()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()

    }

    private fun initListener() {


        databing.linearStatus.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Both branches clear huanFlex first and redraw from listAct, so tags are never
                // doubled.
                databing.huanFlex.removeAllViews()
                // Collapsing redraws only indices 0 to 2; with five tags, the last two disappear
                // and the label and arrow change back.
                if (is_zhan == true){
                    is_zhan  = false
                    databing.textStatus.text = "展开"
                    databing.imageStatus.setImageResource(R.drawable.job_bottom)
                    for (i in 0..2){
                        val view = LayoutInflater.from(this@ZhaopinDetailActivity1).inflate(R.layout.item_more, null)
                        val textLabel = view.findViewById<TextView>(R.id.text_name)
                        textLabel.text = listAct.get(i)
                        databing.huanFlex.addView(view)
                    }
                } else{
                    databing.textStatus.text = "收起"
                    databing.imageStatus.setImageResource(R.drawable.top)
                    is_zhan  = true
                    for (i in listAct){

                        val view = LayoutInflater.from(this@ZhaopinDetailActivity1).inflate(R.layout.item_more, null)
                        val textLabel = view.findViewById<TextView>(R.id.text_name)
                        textLabel.text = i
                        databing.huanFlex.addView(view)
                    }
                }
            }
        })

        databing.imageCollection.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                addCollection()
            }
        })


        databing.imageBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })

        databing.relativeCompany.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Ignored before the detail reply has arrived, and for postings whose is_admin is
                // 2.
                if (!::info.isInitialized || info.job.is_admin == 2) {
                    return
                }
                var  intent  = Intent(this@ZhaopinDetailActivity1,CompanyDetailActivity::class.java)
                intent.putExtra("id",info.company.id)
                startActivity(intent)
            }

        })


        databing.textToudi.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                postJian()
            }

        })

        databing.textCallPhone.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                // Also true before the detail reply has arrived, since telephone starts empty.
                if (telephone == ""){
                    showToastShort("电话号码为空，不能拨打")
                    return
                }

                // With permission, it opens the dialer with the number filled in; without it, it
                // asks for CALL_PHONE under request code 200, which onRequestPermissionsResult
                // matches.
                if (checkPhonePremission()){
                    var   intent  = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${telephone}"))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } else{
                    ActivityCompat.requestPermissions(this@ZhaopinDetailActivity1, arrayOf(Manifest.permission.CALL_PHONE),200)
                }
            }

        })

        databing.linearDaohang.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startDao()
            }

        })
    }

    /**
     * Posts the token and job id with JOB_DETAIL_CODE, so the reply lands in the detail branch of
     * handler, which also hides the loading view shown here.
     */
    private fun getInfo_2() {
        var obj  = JSONObject()
        obj.put("token", Share.getToken(this))
        obj.put("id",id)
        HttpUtil.getInstance().postJson(Config.JOB_DETAIL_URL, obj.toString(), Config.JOB_DETAIL_CODE, "", handler)
        showLoading("")

    }

    /**
     * Applies to the job by its id; the reply is handled by the JIANLI_POST_CODE branch, which
     * only shows the server message.
     */
    private fun  postJian(){
        var obj  = JSONObject()
        obj.put("token", Share.getToken(this))
        obj.put("job_id",id)
        HttpUtil.getInstance().postJson(Config.JIANLI_POST_URL, obj.toString(), Config.JIANLI_POST_CODE, "", handler)
        showLoading("")
    }

    /**
     * Sends type 3 with the job id; the reply comes back under code 88, where the collected state
     * is toggled.
     */
    private fun addCollection(){
        var obj  = JSONObject()
        obj.put("token", Share.getToken(this))
        obj.put("info_id",id)
        obj.put("type",3)
        HttpUtil.getInstance().postJson(Config.SHOP_COLLECT_URL, obj.toString(), 88, "", handler)
        showLoading("")

    }

    private fun initAdapterList() {
        // The adapter is given collectList, and the item click below reads ids from that same list
        // by position.
        collectList  =ArrayList<JobDetailInfo.JobListBean>()
        databing.recyclerList.layoutManager = LinearLayoutManager(this)
        adapter = ZhaopinAdapter1(this,collectList!!)
        databing.recyclerList.adapter = adapter

        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                // Passes this class to AppManager before starting the new instance with the tapped
                // job's id.
                AppManager.getInstance  ().finishActivity(ZhaopinDetailActivity1::class.java)
                var  intent  = Intent(this@ZhaopinDetailActivity1,ZhaopinDetailActivity1::class.java)
                intent.putExtra("id",collectList.get(position).id)
                startActivity(intent)
            }

            override fun onLongClick(position: Int) {

            }

        })
    }

    override fun onRequestPermissionsResult(
            requestCode : Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The number is dialed only when the first result is a grant; a denial or an empty result
        // does nothing.
        if (requestCode == 200){
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                var   intent  = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${telephone}"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }

    /**
     * Needs info for the company city and address, and returns silently before the detail reply
     * has arrived.
     */
    fun startDao() {
        if (!::info.isInitialized) return
        if (isAvilible(this, "com.baidu.BaiduMap")) {//传入指定应用包名
            showToastShort("即将用百度地图打开导航")
            val intent = Intent()
            // The destination is city and address joined with no separator, driving mode, with
            // this package as the source.
            intent.data = Uri.parse("baidumap://map/direction?destination=${info.company.city}${info.company.address}" +
                    "&mode=driving" + "&src=" + packageName)

            startActivity(intent) //启动调用
        } else {
            // The AMap route starts from the user's location and targets the same city and
            // address, and the intent is bound to that package.
            if (isAvilible(this, "com.autonavi.minimap")) {
                val uri =   "amapuri://route/plan/?sname=我的位置&dname=${info.company.city}${info.company.address}&dev=0&t=0"
                val intent = Intent("android.intent.action.VIEW", Uri.parse(uri))
                intent.setPackage("com.autonavi.minimap")
                startActivity(intent)
            } else {
                // Reached only when neither map package is installed.
                showToastShort("请安装第三方地图方可导航")
            }

        }

    }

    //监测手机是否安装第三方地图应用
    private fun isAvilible(context: Context, packageName: String): Boolean {
        // Lists every installed package visible to this app and checks whether the given name is
        // among them.
        val packageManager = context.packageManager
        //获取手机预装以及安装的应用信息
        val pinfo = packageManager.getInstalledPackages(0)
        val pName: MutableList<String> = ArrayList()
        for (q in pinfo.indices) {
            pName.add(pinfo[q].packageName)
        }
        return pName.contains(packageName)
    }


    private fun initView() {
    }
}
