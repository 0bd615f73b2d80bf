/*
 * Shows one job's details. It reads an int "id" from the launching Intent, posts it with the
 * stored token to the job-detail endpoint, and fills the views when the reply reaches handler. The
 * detail request, postJian and addCollection all go through HttpUtil with the same handler, which
 * tells the replies apart by msg.what. The parsed JobDetailInfo in info is the shared state used
 * by the company click, navigation and the collection toggle, and each of these checks
 * isInitialized first because the reply may not have arrived yet. Related jobs appear in a
 * RecyclerView, and tapping one opens a new instance of this screen in place of the current one.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiZhaopinDetailBinding
import com.valtavia.wxl.petsuser.info.JobDetailInfo
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.ZhaopinAdapter1
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil

import org.json.JSONObject

class ZhaopinDetailActivity : ProActivity() {
    lateinit var databing: UiZhaopinDetailBinding

    var adapter: ZhaopinAdapter1? = null

    /**
     * Falls back to 0 when the Intent has no "id" extra. The same value is sent as "id", "job_id"
     * and "info_id" by the three requests.
     */
    var id: Int = 0

    /**
     * Stays empty until the detail reply sets it from info.company.mobile, and the call button
     * refuses to dial while it is empty.
     */
    var telephone: String = ""
    lateinit var info: JobDetailInfo
    /**
     * The item click reads ids from this list, which is the same list handed to the adapter in
     * initAdapterList.
     */
    var collectList = ArrayList<JobDetailInfo.JobListBean>()

    var position: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiZhaopinDetailBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()

        initView()
        initData()
        initListener()
    }


    private fun initData() {
        setTranslucentForImageView(databing.relativeTop)
        databing.noData.linearNoData.setBackgroundColor(resources.getColor(R.color.white))
        databing.noData.textNoData.setText("暂无数据")
        databing.noData.imageNoData.setImageResource(R.drawable.icon_no_data)

        id = intent.getIntExtra("id", 0)
        // The adapter has to exist before the request goes out, because the detail branch of
        // handler dereferences adapter with !!.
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
        databing.imageCollection.setOnClickListener {
            addCollection()
        }
        databing.imageBack.setOnClickListener { finish() }
        databing.relativeCompany.setOnClickListener {
            // When is_admin is 2 the company block is hidden by handler, so the click does
            // nothing.
            if (!::info.isInitialized || info.job.is_admin == 2) return@setOnClickListener
            var intent = Intent(this, CompanyDetailActivity::class.java)
            intent.putExtra("id", info.company.id)
            startActivity(intent)
        }
        databing.textToudi.setOnClickListener {
            postJian()
        }
        databing.textCallPhone.setOnClickListener {
            if (telephone.equals("")) {
                showToastShort("电话号码为空，不能拨打")
                return@setOnClickListener
            }
            // If checkPhonePremission passes, the dialer opens with the number filled in.
            // Otherwise CALL_PHONE is requested with code 200, and onRequestPermissionsResult
            // dials once it is granted.
            if (checkPhonePremission()) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$telephone"))
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf<String>(Manifest.permission.CALL_PHONE),
                    200
                )
            }
        }
        databing.linearDaohang.setOnClickListener {
            startDao()
        }

    }

    private fun initView() {

    }

    private fun getInfo_2() {
        var obj: JSONObject = JSONObject()
        obj.put("token", Share.getToken(this))
        obj.put("id", id)
        HttpUtil.getInstance()
            .postJson(Config.JOB_DETAIL_URL, obj.toString(), Config.JOB_DETAIL_CODE, "", handler)
        // The spinner starts here for every request, and handler hides it first thing for any
        // reply.
        showLoading("")
    }

    private fun postJian() {
        var obj: JSONObject = JSONObject()
        obj.put("token", Share.getToken(this))
        obj.put("job_id", id)
        HttpUtil.getInstance()
            .postJson(Config.JIANLI_POST_URL, obj.toString(), Config.JIANLI_POST_CODE, "", handler)
        showLoading("")
    }

    private fun addCollection() {
        var obj: JSONObject = JSONObject()
        obj.put("token", Share.getToken(this))
        obj.put("info_id", id)
        // The literal 88 passed below is the what code that the collection branch of handler
        // matches.
        obj.put("type", 3)
        HttpUtil.getInstance()
            .postJson(Config.SHOP_COLLECT_URL, obj.toString(), 88, "", handler)
        showLoading("")
    }

    /**
     * Assumes msg.obj is a String. JSONObject throws if the body is not valid JSON.
     */
    override fun handler(msg: Message) {
        hideLoading()
        var json: String = msg.obj as String
        val where = msg.what

        if (where == Config.JIANLI_POST_CODE) {

            var obj = JSONObject(json)
            // Shows the server's msg whatever the code is, so both success and failure texts reach
            // the user.
            val msg: String = obj.optString("msg")
            showToastShort(msg)

        } else if (where == Config.JOB_DETAIL_CODE) {
            var obj: JSONObject = JSONObject(json)
            var code = obj.optInt("code")
            if (code == 200) {
                // Only the "data" object is parsed from here on, and the work_ad patch is applied
                // to its text before Gson reads it.
                json = obj.optString("data")
                // an empty work_ad comes as "" instead of an empty array
                json = json.replace("\"work_ad\":\"\"", "\"work_ad\":[]")
                info = getGson()!!.fromJson(json, JobDetailInfo::class.java)

                databing.textName.setText(info.job.name)
                // Joins welfare with " · ". For example, ["A","B","C"] becomes "A · B · C", and an
                // empty list leaves the text empty.
                var str = ""
                for (s in info.job.welfare) {
                    if (str == "") {
                        str = s
                    } else {
                        str += " · $s"
                    }
                }
                databing.textWelfare.setText(str)
                databing.textOther.setText(info.job.edu + " · " + info.job.age + " · " + info.job.work_time)
                databing.textMoney.setText(info.job.money)
                databing.textContent.setText(info.job.content)
                ImageUtil.getInstance().loadRoundCircleImage(this, databing.imageLogo, info.company.logo)
                databing.textCompanyName.setText(info.company.name)
                databing.textHangye.setText(info.company.scale + " | " + info.company.nature + " | " + info.company.trade)

                // An empty job_list swaps the RecyclerView for the no-data view set up in
                // initData.
                if (info.job_list.size == 0) {
                    databing.recyclerList.setVisibility(View.GONE)
                    databing.noData.linearNoData.setVisibility(View.VISIBLE)
                } else {
                    databing.recyclerList.visibility = View.VISIBLE
                    databing.noData.linearNoData.visibility = View.GONE
                }
                databing.textAddress.setText(info.company.address)
                telephone = info.company.mobile
                adapter!!.updateDataClear(info.job_list)

                initAMap()
                // An is_sc of 0 shows the plain icon, and any other value shows the orange one.
                if (info.job.is_sc == 0) {
                    databing.imageCollection.setImageResource(R.drawable.zhao_collection)
                } else {
                    databing.imageCollection.setImageResource(R.drawable.collection_orange)
                }
                // An is_admin of 2 hides the industry line and linearOther. Any other value shows
                // them again, which matters if the views were hidden before.
                if (info.job.is_admin == 2) {
                    databing.textHangye.visibility = View.GONE
                    databing.linearOther.visibility = View.GONE
                } else {
                    databing.textHangye.visibility = View.VISIBLE
                    databing.linearOther.visibility = View.VISIBLE
                }
            }

        } else if (where == 88) {//收藏
            var obj = JSONObject(json)
            // Success flips is_sc locally instead of reloading the detail. A reply that arrives
            // before info is loaded changes nothing.
            if (obj.optInt("code") == 200 && ::info.isInitialized) {
                if (info.job.is_sc == 0) {
                    info.job.is_sc = 1
                    databing.imageCollection.setImageResource(R.drawable.collection_orange)
                } else {
                    info.job.is_sc = 0
                    databing.imageCollection.setImageResource(R.drawable.zhao_collection)
                }
            }
        }
    }

    private fun initAdapterList() {
        collectList = ArrayList()
        databing.recyclerList.setLayoutManager(LinearLayoutManager(this))
        adapter = ZhaopinAdapter1(this, collectList)
        databing.recyclerList.setAdapter(adapter)
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                // Opens a fresh detail screen for the tapped job and finishes this one, so the
                // back stack does not grow with each related job.
                var intent: Intent = Intent(this@ZhaopinDetailActivity, ZhaopinDetailActivity::class.java)
                intent.putExtra("id", collectList[position].id)
                startActivity(intent)
                finish()
            }

            override fun onLongClick(position: Int) {
            }

        })

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Dials only for request code 200 when the first result is granted. A denial is silently
        // ignored.
        if (requestCode == 200 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$telephone"))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    private fun initAMap() {
    }

    fun startDao() {
        // Navigation needs the company city and address, so it does nothing until the detail reply
        // has set info.
        if (!::info.isInitialized) return
        // Tries the apps in a fixed order: com.baidu.BaiduMap first, then com.autonavi.minimap.
        // With neither installed it only shows a toast.
        if (isAvilible(this, "com.baidu.BaiduMap")) {
            showToastShort("即将用百度地图打开导航")
            val intent = Intent()
            intent.setData(
                Uri.parse(
                    "baidumap://map/direction?destination="
                            + info.company.city + info.company.address + "&mode=driving" + "&src=" + packageName
                )
            )
            startActivity(intent)
        } else if (isAvilible(this, "com.autonavi.minimap")) {
            var s: String =
                "amapuri://route/plan/?sname=我的位置&dname=" + info.company.city + info.company.address + "&dev=0&t=0"
            val intent = Intent("android.intent.action.VIEW", Uri.parse(s))
            intent.setPackage("com.autonavi.minimap")
            startActivity(intent)
        } else {
            showToastShort("请安装第三方地图方可导航")
        }
    }

    /**
     * Builds the full list of installed package names and checks membership, so a null packageName
     * returns false.
     */
    private fun isAvilible(context: Context, packageName: String?): Boolean {
        val packageManager = context.packageManager
        val packageInfos = packageManager.getInstalledPackages(0)
        val packageNames: MutableList<String> = ArrayList()
        for (i in packageInfos.indices) {
            packageNames.add(packageInfos[i].packageName)
        }
        return packageNames.contains(packageName)
    }
}
