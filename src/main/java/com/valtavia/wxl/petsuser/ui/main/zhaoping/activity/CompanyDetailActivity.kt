/*
 * Shows a hiring company's profile with its details, photos and job list, and lets the user
 * favorite it or navigate to it. onCreate inflates the binding. initData then reads the "id"
 * extra, builds the job list adapter and posts the detail request through HttpUtil with the shared
 * handler. Replies come back in handler, which switches on the request code: the detail reply
 * fills info and the screen, and the favorite reply flips is_sc. info is lateinit and is set only
 * by a successful detail reply, so startDao and the favorite branch check isInitialized before
 * reading it.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity

import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiCompanyDetailBinding
import com.valtavia.wxl.petsuser.info.CompanyInfo
import com.valtavia.wxl.petsuser.info.JobDetailInfo
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.ZhaopinAdapter1
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil

import org.json.JSONObject

/*
* 招聘的公司
* */
class CompanyDetailActivity : ProActivity() {
    lateinit var databing: UiCompanyDetailBinding

    /**
     * Handed to ZhaopinAdapter1 as its list; the item click listener reads jobs from it by
     * position.
     */
    var collectList= ArrayList<JobDetailInfo.JobListBean>()
    var adapter: ZhaopinAdapter1? = null
    var position = 0
    /**
     * Company id from the "id" extra, default 0. It is sent as "id" in the detail request and as
     * "info_id" in the favorite request.
     */
    var id = 0
    lateinit var info: CompanyInfo
    override fun handler(msg: Message) {
        hideLoading()
        // Every reply is cast to String, and both branches parse it as JSON. hideLoading runs
        // first, so the loader is dismissed even when the code is not 200.
        val result = msg.obj as String
        when (msg.what) {
            Config.COMPANY_DETAIL_CODE -> {
                val json = JSONObject(result)
                if (json.optInt("code") == 200) {
                    val data = json.optString("data")
                    info = gson!!.fromJson<CompanyInfo>(data, CompanyInfo::class.java)
                    databing.apply {
                        textCreateTime.text = info.company.gs_reg_time
                        textMoney.text=info.company.gs_money
                        textFaren.text=info.company.gs_username
                        textCompanyName1.text=info.company.gs_name
                        textContent.text=info.company.content
                        ImageUtil.getInstance().loadRoundCircleImage(this@CompanyDetailActivity, imageLogo,info.company.logo)
                        textCompanyName.text = info.company.name
                        textAddress.text = info.company.address
                        textHangye.text = info.company.scale + " | " + info.company.nature + " | " + info.company.trade

                        // An empty job list hides the RecyclerView and shows the no-data panel
                        // instead.
                        if (info.list.size == 0) {// 没有数据
                            recyclerList.visibility = View.GONE
                            noData.linearNoData.visibility = View.VISIBLE
                        } else {
                            recyclerList.visibility = View.VISIBLE
                            noData.linearNoData.visibility = View.GONE
                        }



                        // 作品图片
                        val listImg= ArrayList<String>()
                        // Clears earlier thumbnails so that a repeated detail reply does not stack
                        // a second set.
                        databing.flexPhoto.removeAllViews()
                        // imgarr is dereferenced with !!, so a reply without it throws here, after
                        // the text fields are already set.
                        for (i in info.company.imgarr!!.indices) {
                            val layoutView = LayoutInflater.from(this@CompanyDetailActivity).inflate(R.layout.item_photo1, null)
                            val imageAdd = layoutView.findViewById<ImageView>(R.id.image_add)
                            ImageUtil.getInstance().loadRoundCircleImage(this@CompanyDetailActivity, imageAdd, info.company.imgarr!![i].imgurl)
                            // The tag keeps the loop index. Clicks happen after the loop ends, so
                            // each click passes its own index with the complete listImg. With
                            // three photos, tapping the second passes 1 and a list of three URLs.
                            imageAdd.tag = i
                            listImg.add(info.company.imgarr!![i].imgurl)
                            imageAdd.setOnClickListener {
                                imageBrower(imageAdd.tag as Int,listImg)
                            }
                            databing.flexPhoto.addView(layoutView)
                        }
                        textJobNum.text="职业（"+info.count+"）"
                        // adapter is created in initAdapterList before getInfo sends the request,
                        // so it is set by the time a reply arrives.
                        adapter!!.updateDataClear(info.list)
                        // is_sc 0 shows the white icon, and any other value shows the filled one.
                        // The code-88 branch keeps the icon in step by flipping between 0 and 1.
                        if (info.company.is_sc==0){
                            imageCollection.setImageResource(R.drawable.collection_white)
                        }else{
                            imageCollection.setImageResource(R.drawable.shoucang1)
                        }
                    }
                }
            }
            // Reply to addCollection, which posts with request code 88. The server does not return
            // the new state, so on code 200 the local is_sc flag and icon are flipped. This reads
            // info, so it only acts once the detail response has filled it in; before that the
            // reply is ignored.
            88 -> {
                val json2 = JSONObject(result)
                if (json2.optInt("code") == 200 && ::info.isInitialized) {
                    if (info.company.is_sc==0){
                        info.company.is_sc=1
                        databing.imageCollection.setImageResource(R.drawable.shoucang1)
                    }else{
                        info.company.is_sc=0
                        databing.imageCollection.setImageResource(R.drawable.collection_white)
                    }
                }

            }
        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing= UiCompanyDetailBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }


    private fun initData() {
        setStatusBar(R.color.top_black)
        setTranslucentForImageView(databing.relativeTop)

        databing.noData.apply {
            linearNoData.setBackgroundColor(resources.getColor(R.color.white))
            textNoData.text="暂无数据"
            imageNoData.setImageResource(R.drawable.icon_no_data)
        }

        // Read before getInfo, because the request body carries this id.
        id=intent.getIntExtra("id",0)
        initAdapterList()
        getInfo()
    }


    /**
     * 放大图片
     * @param position
     * @param urls2
     */
    protected fun imageBrower(position: Int, urls2: ArrayList<String>) {
        // 图片预览
        val intent = BGAPhotoPreviewActivity.IntentBuilder(this)
            .saveImgDir(null) // 保存图片的目录
        // One URL opens a single preview, and several open a gallery at the tapped index. Because
        // it is only called from a thumbnail click, urls2 is not empty.
        if (urls2.size == 1) {// 预览单张图片
            intent.previewPhoto(urls2[0]) // 当前预览的图片路径
        } else if (urls2.size > 1) { // 预览多张图片
            intent.previewPhotos(urls2) // 所有要预览的图片
                .currentPosition(position) // 当前预览图片的索引
        }
        startActivity(intent.build())
    }


    // 监听
    private fun initListener() {
        // Listeners are set once in onCreate. Each tap on the favorite icon sends a new request.
        databing.apply {

            // 收藏
            imageCollection.setOnClickListener {
                addCollection()
            }

            // 返回
            imageBack.setOnClickListener {
                finish()
            }

            // 导航
            linearDaohang.setOnClickListener {
                startDao()
            }
        }

    }




    /**
     * 数据
     */
    private fun getInfo() {
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("id", id)
        // The reply arrives in handler under COMPANY_DETAIL_CODE. The loader shown next is hidden
        // at the top of handler.
        HttpUtil.getInstance().postJson(Config.COMPANY_DETAIL_URL, json.toString(), Config.COMPANY_DETAIL_CODE, "", handler)
        showLoading("")
    }

    /**
     * 收藏
     */
    private fun addCollection() {
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("info_id", id)
        // Sent with the fixed type 4 on every call.
        json.put("type", 4)
        // Request code 88 routes the reply to the toggle branch in handler. The request does not
        // say which state is wanted, so the new state is decided locally from is_sc.
        HttpUtil.getInstance().postJson(Config.SHOP_COLLECT_URL, json.toString(), 88, "", handler)
        showLoading("")
    }

    //  adapter列表初始化
    private fun initAdapterList() {
        collectList= ArrayList<JobDetailInfo.JobListBean>()
        databing.recyclerList.layoutManager = LinearLayoutManager(this)
        adapter = ZhaopinAdapter1(this, collectList)
        databing.recyclerList.adapter = adapter
        adapter!!.getListener(object: ItemClickListener {
            override fun onItemClick(position: Int) {
                // A job with type 1 opens ZhaopinDetailActivity, and any other type opens
                // ZhaopinDetailActivity1. Either way this screen finishes, so back does not return
                // here.
                if (collectList[position].type==1){
                    val intent = Intent(this@CompanyDetailActivity, ZhaopinDetailActivity::class.java)
                    intent.putExtra("id", collectList[position].id)
                    startActivity(intent)
                    finish()
                }else{
                    val intent = Intent(this@CompanyDetailActivity, ZhaopinDetailActivity1::class.java)
                    intent.putExtra("id", collectList[position].id)
                    startActivity(intent)
                    finish()
                }
            }

            override fun onLongClick(position: Int) {
            }
        })

    }

    fun startDao(){
        // Does nothing until the detail reply has filled info, because both routes need city and
        // address.
        if (!::info.isInitialized) return
        // Baidu Maps is tried first, then Amap, and otherwise a toast asks the user to install a
        // map app. The destination is city and address joined with no separator, so city "A" and
        // address "B" become "AB".
        if (isAvilible(this,"com.baidu.BaiduMap")) {
            showToastShort("即将用百度地图打开导航")
            val intent = Intent()
            // This intent has no action or package, so the system resolves it from the baidumap
            // scheme alone.
            intent.data = Uri.parse("baidumap://map/direction?destination="+info.company.city+info.company.address+"&mode=driving"+"&src="+packageName)
            startActivity(intent)
        }else if (isAvilible(this,"com.autonavi.minimap")){
            var stringBuffer=StringBuffer()
                .append("amapuri://route/plan/")
                .append("?sname=我的位置")
                .append("&dname=")
                .append(info.company.city+info.company.address)
                .append("&dev=0")
                .append("&t=0")
            val intent=Intent("android.intent.action.VIEW",Uri.parse(stringBuffer.toString()))
            // Limits the VIEW intent to the Amap package, so no chooser is shown.
            intent.setPackage("com.autonavi.minimap")
            startActivity(intent)
        }else{
            showToastShort("请安装第三方地图方可导航")
        }
    }


    /**
     * 判断地图app是否存在
     * @param context
     * @param packageName
     * @return
     */

    private fun isAvilible(context:Context, packageName:String):Boolean {
        //获取packagemanager
        val packageManager = context.packageManager
        //获取所有已安装程序的包信息
        val pinfo = packageManager.getInstalledPackages(0)
        //用于存储所有已安装程序的包名
        val pName = ArrayList<String>()
        //从pinfo中将包名字逐一取出，压入pName list中
        for (i in pinfo.indices) {
            // Collects every installed package name into a list, then checks whether packageName
            // is in it. The check is an exact string match.
            pName.add(pinfo[i].packageName)
        }
        //判断pName中是否有目标程序的包名，有TRUE，没有FALSE
        return pName.contains(packageName)
    }

    private fun initView() {
    }






}
