/*
 * Shows a paged list of job postings with sort tabs, a city picker, search and a bottom filter
 * dialog, and can switch to a list of the user's own postings, where each row can be put up, taken
 * down or deleted. Each request is posted through HttpUtil.postJson with a Config code, and
 * handler branches on msg.what against the same codes to fill adapters and set visibility. The
 * fields page, is_my, orderby, type, city and the filter strings are shared state: clicks, refresh
 * gestures and result callbacks set them, reset page to 1 when the list restarts, and then call
 * getInfo_2 or getManger, which copy them into the request body. The filter option lists come from
 * the job-type reply and carry the selection flags that the dialog edits; only the dialog's sure
 * button turns those flags into filter strings.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.os.Message
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProV4Fragment
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.DialogShaixuanBinding
import com.valtavia.wxl.petsuser.databinding.FragmentZhaopinBinding
import com.valtavia.wxl.petsuser.info.CompanyType
import com.valtavia.wxl.petsuser.info.JobManager
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.info.ZhaopinInfo
import com.valtavia.wxl.petsuser.ui.main.activity.SearchActivity
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.AddJianliActivity1
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.CityActivity1
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.ZhaopinDetailActivity
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.ZhaopinDetailActivity1
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.ZhaopinMainActivity
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.DialogTypeAdapter
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.ForumTypeAdapter
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.JobAdapter
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.WorkTimeAdapter
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.ZhaopinAdapter
import com.valtavia.wxl.petsuser.weight.TipsDialog
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ValuesUtils

import java.util.ArrayList

import org.json.JSONObject

import q.rorbin.badgeview.QBadgeView

/**
 * Relies on ProV4Fragment for handler, activity1, getGson, isPrepared, loadData and the loading
 * view. Each request calls showLoading, and handler hides the loading view on any reply.
 * showZhaoBadge casts activity1 to ZhaopinMainActivity, so the fragment must be hosted there.
 */
class ZhaopinFragment : ProV4Fragment() {
    /**
     * Defaults to 1. The filter dialog's toggle flips it between 1 and 2, reset sets it back to 1,
     * and getInfo_2 adds a type field only while it is 2.
     */
    var type = 1
    /**
     * The sort tabs built in initAdapter. The tab whose status is 1 is the highlighted one, and
     * its id becomes orderby.
     */
    var collectListType = java.util.ArrayList<MessageInfo>()//类型
    var adapterType: ForumTypeAdapter? = null

    var orderby = 0//排序 0:附近 1:最新

    /**
     * Assigned only by a my-jobs reply. The row-button listener in initAdapterManger reads
     * info.status, so no row button may be tapped before that reply has arrived.
     */
    lateinit var info: JobManager//我发布的招聘数据
    /**
     * The list passed to JobAdapter. The status reply and setStatus index it by position, so it
     * has to match the adapter's row order; initAdapterManger replaces it with a new empty list.
     */
    var collectListManger = java.util.ArrayList<JobManager.ListBean>()//我发布的招聘列表
    var adapterManger: JobAdapter? = null
    /**
     * Picks the loader and adapter that refresh, load-more, permission results and city results
     * use: getManger with JobAdapter when true, getInfo_2 with ZhaopinAdapter otherwise. Only a
     * tab click changes it.
     */
    var is_my = false//是否是我发布的
    /**
     * Copied from the clicked row button's view id. When the server accepts, 1 and 2 are written
     * into the row, and any other value removes the row.
     */
    var status = 0//职位修改状态
    var position: Int = 0//修改的item下标
    /**
     * Set from the getJian reply. 0 shows the 发布简历 button, and any other value hides it.
     */
    var is_create = 0 //0需要发布简历 1-不需要发布简历
    /**
     * Starts empty and is set only by a job-list reply. The row buttons go ahead only while it
     * equals "0", so before that reply arrives the row buttons show the renewal toast.
     */
    var pay_price = ""

    /**
     * Backing list for ZhaopinAdapter. initAdapterList swaps in a new empty list together with a
     * new adapter, so earlier rows are dropped.
     */
    var collectList = java.util.ArrayList<ZhaopinInfo>()//招聘列表
    var adapter: ZhaopinAdapter? = null


    /**
     * Rebuilt on each dialogType call. The dismiss and sure buttons close whichever dialog was
     * created last.
     */
    var dialog_tips: Dialog? = null

    lateinit var shaixuanBinding: DialogShaixuanBinding

    /**
     * Option lists for the filter grids. Each job-type reply replaces them, which drops any
     * selection. Between replies, their status flags keep the selection across openings of the
     * dialog, because dialogType binds the grids to these same lists.
     */
    var listEdu = java.util.ArrayList<MessageInfo>()
    var listMoney = java.util.ArrayList<MessageInfo>()
    var listTime = java.util.ArrayList<MessageInfo>()
    var listChizhu = java.util.ArrayList<MessageInfo>()
    var listYuexiu = java.util.ArrayList<MessageInfo>()
    var listWorkTime = java.util.ArrayList<MessageInfo>()
    var listQuanqin = java.util.ArrayList<MessageInfo>()
    var listHuan = java.util.ArrayList<MessageInfo>()
    var listMore = java.util.ArrayList<MessageInfo>()


    /**
     * Sent with every job-list request. city is set from the city picker result.
     */
    var keywords = ""
    var city = ""
    /**
     * Starts at 1. Refresh, tab changes, filter changes and city changes set it back to 1, and
     * load-more adds one before fetching.
     */
    var page = 1
    //学历
    var edu = ""
    //工作年限
    var work_time = ""
    /**
     * food, rest, job_work_time, award, work_ad and welfare hold comma-joined option ids, while
     * money, edu and work_time hold comma-joined titles. All are built by the sure button, and an
     * empty string means that filter is off.
     */
    var food = ""//包餐
    var rest = ""//月休
    var job_work_time = ""//工作时间
    var award = ""//奖金补贴
    var work_ad = ""//职位环境
    var welfare = ""//福利待遇
    var money = ""//月薪
    /**
     * msg.obj must be the reply text, and msg.what is the Config code the request was posted with.
     * hideLoading runs first, so the loading view goes away even for a reply whose code is not
     * 200. In that case only the refresh layout is finished and the lists stay as they were.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val s = msg.obj as String
        if (msg.what == Config.JOB_TYPE_CODE) {
            val jo = JSONObject(s)
            if (jo.optInt("code") == 200) {
                val data = jo.optString("data")
                val info = getGson()!!.fromJson(data, CompanyType::class.java)

                // A 不限 entry with id 0 and status 0 heads the money, food, rest, award,
                // environment and welfare grids. Because its title is 不限 and its id is 0, a lone
                // selection of it becomes an empty filter string in the sure handler.
                val messageInfo = MessageInfo()
                messageInfo.title = "不限"
                messageInfo.id = 0
                messageInfo.status = 0
                // listEdu, listTime and listWorkTime get no 不限 entry here. The edu and time grids
                // have an exclusive entry only if the server sends one titled 不限. The work-time
                // grid treats 其余时间 as its exclusive entry instead.
                listEdu = ArrayList()
                listEdu.addAll(info.edu)
                listTime = ArrayList()
                listTime.addAll(info.work_time)
                listMoney = ArrayList()
                listMoney.add(messageInfo)
                listMoney.addAll(info.money)
                listChizhu = ArrayList()
                listChizhu.add(messageInfo)
                listChizhu.addAll(info.welfare_1)
                listYuexiu = ArrayList()
                listYuexiu.add(messageInfo)
                listYuexiu.addAll(info.welfare_2)
                listWorkTime = ArrayList()
                listWorkTime.addAll(info.welfare_3)
                listQuanqin = ArrayList()
                listQuanqin.add(messageInfo)
                listQuanqin.addAll(info.welfare_4)
                listHuan = ArrayList()
                listHuan.add(messageInfo)
                listHuan.addAll(info.work_ad)
                listMore = ArrayList()
                listMore.add(messageInfo)
                listMore.addAll(info.welfare)
            }
        } else if (msg.what == Config.MY_JOB_CODE) {
            val jo = JSONObject(s)
            val code = jo.optInt("code")
            // Both gestures are finished and the no-more flag is cleared before the code check, so
            // a failed reply still stops the spinner. An empty page below sets the no-more flag
            // again.
            databing.refreshLayout.finishRefresh()
            databing.refreshLayout.finishLoadMore()
            databing.refreshLayout.resetNoMoreData()
            if (code == 200) {
                val data = jo.optString("data")
                info = getGson()!!.fromJson(data, JobManager::class.java)
                // An empty page stops further load-more. page keeps its increased value, and the
                // next refresh resets it.
                if (info.list.size == 0) {
                    databing.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                // A company id of 0 means the user has no company yet, so the onboarding panel shows
                // instead of the list.
                if (info.company.id == 0) {
                    databing.linearNo.visibility = View.VISIBLE
                    databing.linearYes.visibility = View.GONE
                } else {
                    databing.textCompanyName.text = info.company.name
                    databing.linearNo.visibility = View.GONE
                    databing.linearYes.visibility = View.VISIBLE
                    // Page 1 replaces the rows and chooses between the list and the empty view.
                    // Later pages go through updateData and leave visibility as it is.
                    if (page == 1) {
                        if (info.list.size == 0) {
                            databing.recyclerList.visibility = View.GONE
                            databing.noData.linearNoData.visibility = View.VISIBLE
                        } else {
                            databing.recyclerList.visibility = View.VISIBLE
                            databing.noData.linearNoData.visibility = View.GONE
                        }
                        adapterManger!!.updateDataClear(info.list)
                    } else {
                        adapterManger!!.updateData(info.list)
                    }
                }
            }
        } else if (msg.what == Config.JIANLI_LIST_CODE) {
            val jo = JSONObject(s)
            val code = jo.optInt("code")
            databing.refreshLayout.finishRefresh()
            databing.refreshLayout.finishLoadMore()
            databing.refreshLayout.resetNoMoreData()
            if (code == 200) {
                val data = jo.optString("data")
                val obj = jo.optJSONObject("post")
                // Only is_create is read from this reply; the data string is not used.
                is_create = obj!!.optInt("is_create")
                if (is_create == 0) {
                    databing.textAdd.visibility = View.VISIBLE
                } else {
                    databing.textAdd.visibility = View.GONE
                }

            }
        } else if (msg.what == Config.JOB_STATUS_CODE) {
            val jo = JSONObject(s)
            if (jo.optInt("code") == 200) {
                // On success the row is changed in place, and no list reload follows.
                showToastShort(activity1, jo.optString("msg"))
                // status still holds the value chosen when the row button was tapped. This branch
                // relies on that value not changing between setStatus and this reply.
                when (status) {
                    1 -> {
                        collectListManger[position].status = 1
                        adapterManger!!.notifyItemChanged(position, "notify")
                    }
                    2 -> {
                        collectListManger[position].status = 2
                        adapterManger!!.notifyItemChanged(position, "notify")
                    }
                    else -> {
                        // Example: with five rows and position 2, the list drops to four rows, and
                        // the range rebinds rows 2 and 3.
                        collectListManger.removeAt(position)
                        adapterManger!!.notifyItemRemoved(position)
                        // Rebinds the rows from the removed slot on, so their position tags match
                        // again.
                        adapterManger!!.notifyItemRangeChanged(position, collectListManger.size - position)
                        // Only the empty state is handled here. A removal that leaves rows keeps
                        // the list visible.
                        if (collectListManger.size == 0) {
                            databing.recyclerList.visibility = View.GONE
                            databing.noData.linearNoData.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } else if (msg.what == Config.JOB_LIST_CODE) {
            // Reply to getInfo_2. Besides the rows, its post object carries the resume count for
            // the badge and pay_price.
            val jo = JSONObject(s)
            val code = jo.optInt("code")
            databing.refreshLayout.finishRefresh()
            databing.refreshLayout.finishLoadMore()
            databing.refreshLayout.resetNoMoreData()
            if (code == 200) {
                val data = jo.optString("data")
                val obj = jo.optJSONObject("post")
                // The count feeds the badge drawn on the host activity's relative4 view.
                val resume_count = obj!!.optInt("resume_count")
                Apps.refresh()
                showZhaoBadge(resume_count)
                val obj1 = jo.optJSONObject("post")
                // Kept in the field for the row-button check and also stored in Apps.pay_price.
                pay_price = obj1!!.optString("pay_price")
                Apps.pay_price = pay_price
                // The data string is parsed as a list of ZhaopinInfo through a TypeToken, because
                // the element type is lost at runtime otherwise.
                val ll = getGson()!!.fromJson<ArrayList<ZhaopinInfo>>(data, object : TypeToken<ArrayList<ZhaopinInfo>>() {}.type)
                // The onboarding panel and the company header belong to the my-jobs view, so the
                // public list hides both.
                databing.linearNo.visibility = View.GONE
                databing.linearYes.visibility = View.GONE
                if (ll.size == 0) {
                    databing.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                // Example: a refresh with page 1 and 0 rows shows the empty view and marks no more
                // data. Page 3 with 10 rows appends them and leaves visibility untouched.
                if (page == 1) {
                    if (ll.size == 0) {
                        databing.recyclerList.visibility = View.GONE
                        databing.noData.linearNoData.visibility = View.VISIBLE
                    } else {
                        databing.recyclerList.visibility = View.VISIBLE
                        databing.noData.linearNoData.visibility = View.GONE
                    }
                    adapter!!.updateDataClear(ll)
                } else {
                    adapter!!.updateData(ll)
                }
            }


        }
    }

    lateinit var databing: FragmentZhaopinBinding
    /**
     * isPrepared is set here so that loadData, which returns early until then, can run once the
     * view exists.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isPrepared = (true)
        databing = FragmentZhaopinBinding.inflate(inflater)
        return databing.root
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        databing.noData.textNoData.text = "暂无数据"
        databing.textAdd.text = "发布简历"
        initAdapter()
        initAdapterList()
        //返回
        databing.imageBack.setOnClickListener {
            activity1.finish()
        }
        //发布简历
        databing.textAdd.setOnClickListener {
            val intent = Intent(activity1, AddJianliActivity1::class.java)
            startActivity(intent)
        }
        // Load-more adds one to page and fetches with the current mode. Refresh sets page to 1 so
        // the reply replaces the rows.
        databing.refreshLayout.setOnLoadMoreListener {
            page++
            if (is_my) {
                getManger()

            } else {
                getInfo_2()
            }
        }
        databing.refreshLayout.setOnRefreshListener {
            page = 1
            if (is_my) {
                getManger()
            } else {
                getInfo_2()
            }
        }
//        city
        databing.textQuyu.setOnClickListener {
            val intent = Intent(activity1, CityActivity1::class.java)
            startActivityForResult(intent, 333)
        }
//        搜索
        databing.imageSearch.setOnClickListener {
            val intent = Intent(activity1, SearchActivity::class.java)
            intent.putExtra("id",7)
            startActivity(intent)
        }
//        筛选
        databing.textType.setOnClickListener {

           dialogType()
        }
        //  职位类型
        getType_2()
        // First load. is_my is still false at this point unless set elsewhere, so the public list
        // is fetched.
        page = 1
        if (is_my) {
            initAdapterManger()
            getManger()
        } else {
            initAdapterList()
            getInfo_2()
        }


    }

    /**
     * Because Apps.myMessageBadge6 is cleared first, the null check always passes, and each call
     * builds a new QBadgeView on the host's relative4 with the given count. If relative4 is null,
     * it returns and leaves the shared badge null. Offsets and text size come from dimension
     * resources and are passed as dp.
     */
    fun showZhaoBadge(count: Int) {
        //示例化mMessageBadge
        Apps.myMessageBadge6 = null
        if (Apps.myMessageBadge6 == null) {

            if ((activity1 as ZhaopinMainActivity).relative4 == null) {
                return
            }

            Apps.myMessageBadge6 = QBadgeView(activity1)
            Apps.myMessageBadge6!!.bindTarget((activity1 as ZhaopinMainActivity).relative4)
                    .setGravityOffset(ValuesUtils.getDimen(activity1, R.dimen.qb_px_84).toFloat(), 0f, false)//设置外边距，
                    .setBadgeTextSize(ValuesUtils.getDimen(activity1, R.dimen.qb_px_24).toFloat(), false)//设置文字大小。第一个参数为文字大小，第二个参数为大小单位，是否为sp，true为sp，false为dp。
                    .setBadgeBackgroundColor(Color.parseColor("#EB5851"))//设置Badgeview 背景颜色
                    .setBadgeTextColor(Color.parseColor("#ffffff"))
                    .setBadgeGravity(Gravity.TOP or Gravity.END).badgeNumber = count //设置Badgeview中心点的位置
        }

    }

    /**
     * The resume flag is re-queried on every resume, so is_create and the 发布简历 button are
     * refreshed each time before loadData runs.
     */
    override fun onResume() {
        super.onResume()
        getJian()
        loadData()
    }

    /**
     * Returns until createView has set isPrepared, then defers to isVisable.
     */
    override fun loadData() {
        if (!this.isPrepared) {
            return
        }
        isVisable()
    }

    //定位
    private fun startLocation() {
        // A new client is built per call, and its listener releases it, so no client outlives one
        // callback.
        val client = AMapLocationClient(activity1)
        client.setLocationListener { location ->
            if (location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                Apps.lat = location.latitude
                Apps.lon = location.longitude
            }
            client.stopLocation()
            client.onDestroy()
            page = 1
            if (is_my) {
                initAdapterManger()
                getManger()
            } else {
                initAdapterList()
                getInfo_2()
            }
        }
        client.startLocation()
    }


    /**
     * Asks for page 1 of the resume list with the current coordinates. The reply is handled under
     * JIANLI_LIST_CODE and only sets is_create.
     */
    private fun getJian() {
        val jo = JSONObject()
        jo.put("token", Share.getToken(activity1))
        jo.put("page", 1)
        jo.put("lat", Apps.lat)
        jo.put("lon", Apps.lon)
        HttpUtil.getInstance().postJson(Config.JIANLI_LIST_URL, jo.toString(),    Config.JIANLI_LIST_CODE, "", handler)
        showLoading("")

    }

    /**
     * 判断定位服务是否开启
     *
     * @return true 表示开启
     */
    fun isLocServiceEnable(): Boolean {
        val locationManager = activity1.getSystemService(Context.LOCATION_SERVICE) as LocationManager // 读取GPS状态
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }

    /**
     * Shows a prompt whose positive button opens the device's location settings. The negative
     * button only closes the prompt.
     */
    fun showLocServiceDialog(context: Context) { //提示对话框
        val dialog = AlertDialog.Builder(context)
                .setTitle("手机未开启位置服务")
                .setMessage("请在 设置-位置信息 (将位置服务打开))")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置") { di, i ->
                    val intent = Intent()
                    // The location settings screen is tried first. If no activity handles it, the
                    // general settings screen is tried with the same request code, and a second
                    // failure is only printed.
                    intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        startActivityForResult(intent, 888)
                    } catch (e: ActivityNotFoundException) {
                        intent.action = Settings.ACTION_SETTINGS
                        try {
                            startActivityForResult(intent, 888)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }.show()
    }


    /**
     * 工作列表
     */
    private fun getInfo_2() {
        val jo = JSONObject()
        jo.put("token", Share.getToken(activity1))
        jo.put("money", money)
        jo.put("welfare", welfare)
        jo.put("work_ad", work_ad)
        jo.put("award", award)
        jo.put("job_work_time", job_work_time)
        jo.put("rest", rest)
        jo.put("food", food)


        // page decides whether the reply replaces or appends rows, so callers set it before
        // calling.
        jo.put("page", page)
        jo.put("lat", Apps.lat)
        jo.put("lon", Apps.lon)
        jo.put("keywords", keywords)
        jo.put("city", city)
        jo.put("edu", edu)
        jo.put("work_time", work_time)
        jo.put("orderby", orderby)
        // type is sent only while it is 2. With the default 1, the field is left out.
        if (type == 2) {
            jo.put("type", type)

        }
        HttpUtil.getInstance().postJson(Config.JOB_LIST_URL, jo.toString(), Config.JOB_LIST_CODE, "", handler)
        showLoading("")

    }

    /**
     * 职位类型
     */
    private fun getType_2() {
        val jo = JSONObject()
        jo.put("token", Share.getToken(activity1))
        HttpUtil.getInstance().postJson(Config.JOB_TYPE_URL, jo.toString(), Config.JOB_TYPE_CODE, "", handler)
        showLoading("")

    }

    /**
     * Builds the two sort tabs, 附近 with id 0 and 最新 with id 1. The first starts selected, which
     * matches orderby's default of 0.
     */
    private fun initAdapter() {
        collectListType = ArrayList()
        for (i in 0..1) {
            val messageInfo = MessageInfo()
            when (i) {
                0 -> {
                    messageInfo.title = "附近"
                    messageInfo.id = 0
                    messageInfo.status = 1
                }
                1 -> {
                    messageInfo.title = "最新"
                    messageInfo.id = 1
                    messageInfo.status = 0
                }
            }

            collectListType.add(messageInfo)
        }
        databing.recyclerType.layoutManager = LinearLayoutManager(activity1, LinearLayoutManager.HORIZONTAL, false)

        adapterType = ForumTypeAdapter(activity1, collectListType)
        databing.recyclerType.adapter = adapterType
        // Marks the tapped tab as selected and clears the others. Then it switches mode and
        // reloads from page 1.
        adapterType!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                for (i in 0 until collectListType.size) {
                    if (i == position) {
                        // A tab with id 222 switches to the user's own postings and hides the
                        // filter button. Other tabs switch back to the public list with orderby
                        // set to the tab's id.
                        if (collectListType[i].id == 222) {
                            collectListType[i].status = 1
                            is_my = true
                            initAdapterManger()
                            page = 1
                            getManger()
                            databing.textType.visibility = View.GONE
                        } else {
                            is_my = false
                            orderby = collectListType[i].id
                            collectListType[i].status = 1
                            // A new adapter and empty list are installed before fetching, so old
                            // rows vanish at once rather than when the reply arrives.
                            initAdapterList()
                            databing.textType.visibility = View.VISIBLE
                            page = 1
                            getInfo_2()
                        }
                    } else {
                        collectListType[i].status = 0
                    }
                    adapterType!!.notifyDataSetChanged()
                }
            }

            override fun onLongClick(position: Int) {

            }

        })
    }

    /**
     * Installs a fresh ZhaopinAdapter over a new empty list on the shared RecyclerView. This
     * replaces whichever adapter was there, including the JobAdapter.
     */
    private fun initAdapterList() {
        collectList = ArrayList()
        databing.recyclerList.layoutManager = LinearLayoutManager(activity1)
        adapter = ZhaopinAdapter(activity1, collectList)
        databing.recyclerList.adapter = adapter
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                // Rows of type 1 open ZhaopinDetailActivity, and all others open
                // ZhaopinDetailActivity1. Both receive the row id as the id extra.
                if (collectList[position].type == 1) {
                    val intent = Intent(activity1, ZhaopinDetailActivity::class.java)
                    intent.putExtra("id", collectList[position].id)
                    startActivity(intent)
                } else {
                    val intent = Intent(activity1, ZhaopinDetailActivity1::class.java)
                    intent.putExtra("id", collectList[position].id)
                    startActivity(intent)
                }


            }

            override fun onLongClick(position: Int) {
                
            }
        })

    }

    /**
     * Sends only the token and page, so the city, sort and filter fields do not affect the user's
     * own postings.
     */
    private fun getManger() {
        //我发布的职位列表
        val jo = JSONObject()
        jo.put("token", Share.getToken(activity1))
        jo.put("page", page)
        HttpUtil.getInstance().postJson(Config.MY_JOB_URL, jo.toString(), Config.MY_JOB_CODE, "", handler)
        showLoading("")
    }


    /**
     * Sends the status and the row id picked in the row-button listener. It reads
     * collectListManger[position], so position must still index a row when this runs.
     */
    fun setStatus() {
        //修改职位状态
        val jo = JSONObject()
        jo.put("token", Share.getToken(activity1))
        jo.put("status", status)
        jo.put("id", collectListManger[position].id)
        HttpUtil.getInstance().postJson(Config.JOB_STATUS_URL, jo.toString(), Config.JOB_STATUS_CODE, "", handler)
        showLoading("")
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initAdapterManger() {

        collectListManger = ArrayList()
        databing.recyclerList.layoutManager = LinearLayoutManager(activity1)
        // 职位列表--点击上下线
        val listener = object : View.OnClickListener {
            override fun onClick(v: View) {
                // The tapped view's tag supplies the row index, and its id supplies the requested
                // status. Only ids 0, 1 and 2 open a prompt.
                position = v.tag as Int
                status = v.id
                val calssName = this@ZhaopinFragment.javaClass
                // Checked in order: the certificate status must be 1, then pay_price must be "0".
                // Only then does a prompt open for the chosen action.
                if (info.status != 1) {
                    showToastShort(activity1,"请先认证营建证后再上下架职位")
                } else if (pay_price != "0") {
                    showToastShort(activity1,"您的营建证超期了，请先去续费营建证")
                } else {
                    // 0 opens the 删除 prompt, 1 the 上架 prompt and 2 the 下架 prompt. Each passes this
                    // fragment's class to TipsDialog.
                    when (status) {
                        0 -> {
                            val tipsDialog = TipsDialog(activity1, calssName, "删除提醒", "确定要删除该职位？", "1")
                            tipsDialog.setTitleColor()
                        }
                        1 -> {
                            val tipsDialog = TipsDialog(activity1, calssName, "上架提醒", "确定要上架该职位？", "1")
                            tipsDialog.setTitleColor()
                        }
                        2 -> {
                            val tipsDialog = TipsDialog(activity1, calssName, "下架提醒", "确定要下架该职位？", "1")
                            tipsDialog.setTitleColor()
                        }
                    }

                }


            }
        }
        // The listener is handed to the adapter for its row buttons. The item listener below
        // handles taps on the row itself.
        adapterManger = JobAdapter(activity1, collectListManger, listener)
        databing.recyclerList.adapter = adapterManger
        adapterManger!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                // Same routing as the public list: type 1 opens ZhaopinDetailActivity, and
                // anything else opens ZhaopinDetailActivity1.
                if (collectListManger[position].type == 1) {
                    val intent = Intent(activity1, ZhaopinDetailActivity::class.java)
                    intent.putExtra("id", collectListManger[position].id)
                    startActivity(intent)
                } else {
                    val intent = Intent(activity1, ZhaopinDetailActivity1::class.java)
                    intent.putExtra("id", collectListManger[position].id)
                    startActivity(intent)
                }
            }

            override fun onLongClick(position: Int) {
                
            }
        })

    }


    /**
     * Builds the filter sheet. Each grid is bound to a field list, so taps change the flags in
     * place, and nothing is sent until the sure button.
     */
    private fun dialogType() {
        val inflater = layoutInflater
        val view: View = inflater.inflate(R.layout.dialog_shaixuan, null)
        dialog_tips = AlertDialog.Builder(activity1).create()
        shaixuanBinding = DialogShaixuanBinding.bind(view)
        // The transparent window background lets the layout's own shape show.
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        // The content view is set after show().
        dialog_tips!!.setContentView(view)
        dialog_tips!!.setCanceledOnTouchOutside(true)
        val dm = activity1.windowManager.defaultDisplay
        val lp = dialog_tips!!.window!!.attributes
        // The width spans the whole screen. Setting y to the screen height pushes the window
        // toward the bottom edge.
        lp.width = dm.width //设置dialog的宽度为当前手机屏幕的宽度

        lp.y = dm.height
        dialog_tips!!.window!!.attributes = lp
        shaixuanBinding.linearJing.visibility = View.VISIBLE
        // The toggle's look is taken from type each time the dialog opens.
        if (type == 2) {
            shaixuanBinding.textSeeJing.setBackgroundResource(R.drawable.btn_green_qian5)
            shaixuanBinding.textSeeJing.setTextColor(Color.parseColor("#15D3CF"))
        } else {
            shaixuanBinding.textSeeJing.setBackgroundResource(R.drawable.btn_gray5)
            shaixuanBinding.textSeeJing.setTextColor(Color.parseColor("#000000"))
        }
        // The toggle writes type at once. If the dialog is closed without the sure button, the new
        // value still goes out with the next getInfo_2.
        shaixuanBinding.textSeeJing.setOnClickListener {
            if (type == 2) {
                type = 1
                shaixuanBinding.textSeeJing.setBackgroundResource(R.drawable.btn_gray5)
                shaixuanBinding.textSeeJing.setTextColor(Color.parseColor("#000000"))
            } else {
                type = 2
                shaixuanBinding.textSeeJing.setBackgroundResource(R.drawable.btn_green_qian5)
                shaixuanBinding.textSeeJing.setTextColor(Color.parseColor("#15D3CF"))


            }
        }


        //                学历要求 edu
        shaixuanBinding.recyclerEdu.layoutManager = GridLayoutManager(activity1, 4)
        // Each grid shows four options per row and shares its list with the sure handler.
        val eduAdapter = DialogTypeAdapter(activity1, listEdu)
        shaixuanBinding.recyclerEdu.adapter = eduAdapter
        eduAdapter.getListener(object : ItemClickListener {
            // An item titled 不限 is exclusive: tapping it toggles it and clears every other item.
            // Tapping any other item clears 不限 and toggles only that item. Example: with A
            // selected, tapping 不限 leaves only 不限 selected, and tapping A again clears 不限.
            override fun onItemClick(position: Int) {
                if (listEdu[position].title == "不限") {
                    for (i in listEdu.indices) {
                        if (position == i) {
                            if (listEdu[position].status == 0) {
                                listEdu[position].status = 1
                                
                            } else {
                                listEdu[position].status = 0
                            }
                            
                        } else {
                            listEdu[i].status = 0
                        }
                    }
                } else {
                    for (i in listEdu.indices) {
                        if (listEdu[i].title.equals("不限")) {
                            listEdu[i].status = 0
                        }
                    }
                    if (listEdu[position].status == 0) {
                        listEdu[position].status = 1

                    } else {
                        listEdu[position].status = 0
                    }

                }
                
                eduAdapter.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {

                
            }
        })

        // The salary grid is single-choice: tapping an item toggles it and clears all others, so
        // at most one title is selected.
        shaixuanBinding.recyclerMoney.layoutManager = GridLayoutManager(activity1, 4)
        val moneyAdapter = DialogTypeAdapter(activity1, listMoney)
        shaixuanBinding.recyclerMoney.adapter = moneyAdapter
        moneyAdapter.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                for (i in listMoney.indices) {
                    if (i == position) {
                        if (listMoney[position].status == 0) {
                            listMoney[position].status = 1

                        } else {
                            listMoney[position].status = 0
                        }

                    } else {
                        listMoney[i].status = 0
                    }
                    
                }
                moneyAdapter.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {

                
            }
        })

        shaixuanBinding.recyclerChiZhu.layoutManager = GridLayoutManager(activity1, 4)
        val chiAdapter = DialogTypeAdapter(activity1, listChizhu)
        shaixuanBinding.recyclerChiZhu.adapter = chiAdapter
        chiAdapter.getListener(object : ItemClickListener {
            // Same 不限 rule as the edu grid.
            override fun onItemClick(position: Int) {
                if (listChizhu[position].title == "不限") {
                    for (i in listChizhu.indices) {
                        if (position == i) {
                            if (listChizhu[position].status == 0) {
                                listChizhu[position].status = 1

                            } else {
                                listChizhu[position].status = 0
                            }

                        } else {
                            listChizhu[i].status = 0
                        }
                    }
                } else {
                    for (i in listChizhu.indices) {
                        if (listChizhu[i].title.equals("不限")) {
                            listChizhu[i].status = 0
                        }
                    }
                    if (listChizhu[position].status == 0) {
                        listChizhu[position].status = 1

                    } else {
                        listChizhu[position].status = 0
                    }

                }

                chiAdapter.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {

                
            }
        })

        shaixuanBinding.recyclerYueXiu.layoutManager = GridLayoutManager(activity1, 4)
        val yueAdapter = DialogTypeAdapter(activity1, listYuexiu)
        shaixuanBinding.recyclerYueXiu.adapter = yueAdapter
        yueAdapter.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                if (listYuexiu[position].title == "不限") {
                    for (i in listYuexiu.indices) {
                        if (position == i) {
                            if (listYuexiu[position].status == 0) {
                                listYuexiu[position].status = 1

                            } else {
                                listYuexiu[position].status = 0
                            }

                        } else {
                            listYuexiu[i].status = 0
                        }
                    }
                } else {
                    for (i in listYuexiu.indices) {
                        if (listYuexiu[i].title.equals("不限")) {
                            listYuexiu[i].status = 0
                        }
                    }
                    if (listYuexiu[position].status == 0) {
                        listYuexiu[position].status = 1

                    } else {
                        listYuexiu[position].status = 0
                    }

                }

                yueAdapter.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {


            }
        })

        shaixuanBinding.recyclerQuanQin.layoutManager = GridLayoutManager(activity1, 4)
        val quanAdapter = DialogTypeAdapter(activity1, listQuanqin)
        shaixuanBinding.recyclerQuanQin.adapter = quanAdapter
        quanAdapter.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                if (listQuanqin[position].title == "不限") {
                    for (i in listQuanqin.indices) {
                        if (position == i) {
                            if (listQuanqin[position].status == 0) {
                                listQuanqin[position].status = 1

                            } else {
                                listQuanqin[position].status = 0
                            }

                        } else {
                            listQuanqin[i].status = 0
                        }
                    }
                } else {
                    for (i in listQuanqin.indices) {
                        if (listQuanqin[i].title.equals("不限")) {
                            listQuanqin[i].status = 0
                        }
                    }
                    if (listQuanqin[position].status == 0) {
                        listQuanqin[position].status = 1

                    } else {
                        listQuanqin[position].status = 0
                    }

                }

                
                quanAdapter.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {

                
            }
        })

        shaixuanBinding.recyclerHuan.layoutManager = GridLayoutManager(activity1, 4)
        val huanAdapter = DialogTypeAdapter(activity1, listHuan)
        shaixuanBinding.recyclerHuan.adapter = huanAdapter
        huanAdapter.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                if (listHuan[position].title == "不限") {
                    for (i in listHuan.indices) {
                        if (position == i) {
                            if (listHuan[position].status == 0) {
                                listHuan[position].status = 1

                            } else {
                                listHuan[position].status = 0
                            }

                        } else {
                            listHuan[i].status = 0
                        }
                    }
                } else {
                    for (i in listHuan.indices) {
                        if (listHuan[i].title.equals("不限")) {
                            listHuan[i].status = 0
                        }
                    }
                    if (listHuan[position].status == 0) {
                        listHuan[position].status = 1

                    } else {
                        listHuan[position].status = 0
                    }

                }


                huanAdapter.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {

                
            }
        })

        // The work-time grid is a vertical list, and its exclusive entry is the one titled 其余时间
        // rather than 不限.
        shaixuanBinding.recyclerWorkTime.layoutManager = LinearLayoutManager(activity1)
        val workAdapter = WorkTimeAdapter(activity1, listWorkTime)
        shaixuanBinding.recyclerWorkTime.adapter = workAdapter
        workAdapter.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                if (listWorkTime[position].title == "其余时间") {
                    for (i in listWorkTime.indices) {
                        if (position == i) {
                            if (listWorkTime[position].status == 0) {
                                listWorkTime[position].status = 1

                            } else {
                                listWorkTime[position].status = 0
                            }

                        } else {
                            listWorkTime[i].status = 0
                        }
                    }
                } else {
                    for (i in listWorkTime.indices) {
                        if (listWorkTime[i].title.equals("其余时间")) {
                            listWorkTime[i].status = 0
                        }
                    }
                    if (listWorkTime[position].status == 0) {
                        listWorkTime[position].status = 1

                    } else {
                        listWorkTime[position].status = 0
                    }

                }

                workAdapter.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {

                
            }
        })


        //福利待遇 welfare
        shaixuanBinding.recyclerMore.layoutManager = GridLayoutManager(activity1, 4)
        val moreAdapter = DialogTypeAdapter(activity1, listMore)
        shaixuanBinding.recyclerMore.adapter = moreAdapter
        moreAdapter.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {


                if (listMore[position].title == "不限") {
                    for (i in listMore.indices) {
                        if (position == i) {
                            if (listMore[position].status == 0) {
                                listMore[position].status = 1

                            } else {
                                listMore[position].status = 0
                            }

                        } else {
                            listMore[i].status = 0
                        }
                    }
                } else {
                    for (i in listMore.indices) {
                        if (listMore[i].title.equals("不限")) {
                            listMore[i].status = 0
                        }
                    }
                    if (listMore[position].status == 0) {
                        listMore[position].status = 1

                    } else {
                        listMore[position].status = 0
                    }

                }

                moreAdapter.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {

            }
        })
        shaixuanBinding.recyclerTime.layoutManager = GridLayoutManager(activity1, 4)
        val timeAdapter = DialogTypeAdapter(activity1, listTime)
        shaixuanBinding.recyclerTime.adapter = timeAdapter
        timeAdapter.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                if (listTime[position].title == "不限") {
                    for (i in listTime.indices) {
                        if (position == i) {
                            if (listTime[position].status == 0) {
                                listTime[position].status = 1

                            } else {
                                listTime[position].status = 0
                            }

                        } else {
                            listTime[i].status = 0
                        }
                    }
                } else {
                    for (i in listTime.indices) {
                        if (listTime[i].title.equals("不限")) {
                            listTime[i].status = 0
                        }
                    }
                    if (listTime[position].status == 0) {
                        listTime[position].status = 1

                    } else {
                        listTime[position].status = 0
                    }

                }

                timeAdapter.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {

            }
        })
        // Clears every flag and sets type back to 1, then redraws the grids. The filter strings
        // and the list stay as they were until the sure button is pressed.
        shaixuanBinding.textReset.setOnClickListener {
            for (i in listTime.indices) {
                listTime[i].status = 0
            }
            for (i in listEdu.indices) {
                listEdu[i].status = 0
            }
            for (i in listMoney.indices) {
                listMoney[i].status = 0
            }
            for (i in listChizhu.indices) {
                listChizhu[i].status = 0
            }
            for (i in listYuexiu.indices) {
                listYuexiu[i].status = 0
            }
            for (i in listWorkTime.indices) {
                listWorkTime[i].status = 0
            }
            for (i in listQuanqin.indices) {
                listQuanqin[i].status = 0
            }
            for (i in listHuan.indices) {
                listHuan[i].status = 0
            }
            for (i in listMore.indices) {
                listMore[i].status = 0
            }
            type = 1
            shaixuanBinding.textSeeJing.setBackgroundResource(R.drawable.btn_gray5)
            shaixuanBinding.textSeeJing.setTextColor(Color.parseColor("#000000"))
            eduAdapter.notifyDataSetChanged()
            timeAdapter.notifyDataSetChanged()
            moneyAdapter.notifyDataSetChanged()
            moreAdapter.notifyDataSetChanged()
            huanAdapter.notifyDataSetChanged()
            quanAdapter.notifyDataSetChanged()
            workAdapter.notifyDataSetChanged()
            yueAdapter.notifyDataSetChanged()
            chiAdapter.notifyDataSetChanged()
        }
        // Only closes the sheet. The flags keep what was tapped, while the filter strings keep the
        // values from the last sure press.
        shaixuanBinding.imageDismiss.setOnClickListener {
            dialog_tips!!.dismiss()
        }

        // Turns the flags into filter strings, recolours the filter button, closes the sheet and
        // reloads page 1. edu, work_time and money use titles; the other six use ids.
        shaixuanBinding.textSure.setOnClickListener {
            work_time = ""
            edu = ""
            for (i in listTime.indices) {
                if (listTime[i].status == 1) {
                    if (work_time == "") {
                        work_time = listTime[i].title
                    } else {
                        work_time = work_time + "," + listTime[i].title
                    }
                }
            }
            // The exclusive rule leaves 不限 as the only selection when it is chosen, so an exact
            // match is enough. Example: selected titles A and B give "A,B", and 不限 alone gives "".
            if (work_time == "不限") {
                work_time = ""
            }
            for (i in listEdu.indices) {
                if (listEdu[i].status == 1) {
                    if (edu == "") {
                        edu = listEdu[i].title
                    } else {
                        edu = edu + "," + listEdu[i].title
                    }
                }
            }
            if (edu == "不限") {
                edu = ""
            }


//                福利待遇/工作时间/月薪范围
            money = ""
            for (i in listMoney.indices) {
                if (listMoney[i].status == 1) {
                    if (money == "") {
                        money = listMoney[i].title
                    } else {
                        money = money + "," + listMoney[i].title
                    }
                }
            }
            if (money == "不限") {
                money = ""
            }

            food = ""
            for (i in listChizhu.indices) {
                if (listChizhu[i].status == 1) {
                    if (food == "") {
                        // Ids are joined in list order. Example: ids 3 and 5 selected give "3,5",
                        // and the 不限 entry alone gives "0", which is cleared below.
                        food = listChizhu[i].id.toString()
                    } else {
                        food = food + "," + listChizhu[i].id
                    }
                }
            }
            if (food == "0") {
                food = ""
            }


            rest = ""
            for (i in listYuexiu.indices) {
                if (listYuexiu[i].status == 1) {
                    if (rest == "") {
                        rest = listYuexiu[i].id.toString()
                    } else {
                        rest = rest + "," + listYuexiu[i].id
                    }
                }
            }
            if (rest == "0") {
                rest = ""
            }

            job_work_time = ""
            for (i in listWorkTime.indices) {
                if (listWorkTime[i].status == 1) {
                    if (job_work_time == "") {
                        job_work_time = listWorkTime[i].id.toString()
                    } else {
                        job_work_time = job_work_time + "," + listWorkTime[i].id
                    }
                }
            }
            if (job_work_time == "0") {
                job_work_time = ""
            }

            award = ""
            for (i in listQuanqin.indices) {
                if (listQuanqin[i].status == 1) {
                    if (award == "") {
                        award = listQuanqin[i].id.toString()
                    } else {
                        award = award + "," + listQuanqin[i].id
                    }
                }
            }
            if (award == "0") {
                award = ""
            }

            work_ad = ""
            for (i in listHuan.indices) {
                if (listHuan[i].status == 1) {
                    if (work_ad == "") {
                        work_ad = listHuan[i].id.toString()
                    } else {
                        work_ad = work_ad + "," + listHuan[i].id
                    }
                }
            }
            if (work_ad == "0") {
                work_ad = ""
            }

            welfare = ""
            for (i in listMore.indices) {
                if (listMore[i].status == 1) {
                    if (welfare == "") {
                        welfare = listMore[i].id.toString()
                    } else {
                        welfare = welfare + "," + listMore[i].id
                    }
                }
            }
            if (welfare == "0") {
                welfare = ""
            }

            // The button turns highlighted when any of the nine strings is non-empty. type is not
            // part of this check.
            if (edu == "" && work_time == "" && money == "" && welfare == "" && work_ad == "" && job_work_time == "" && award == "" && rest == "" && food == ""
            ) {
                databing.textType.setTextColor(Color.parseColor("#6a6a6a"))
            } else {
                databing.textType.setTextColor(Color.parseColor("#15D3CF"))
            }

            dialog_tips!!.dismiss()
            // page is reset before fetching so the reply replaces the rows.
            page = 1
            getInfo_2()
        }

    }


    /**
     * Handles only request code 200.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 200) {
            // An interrupted request delivers an empty array, which counts as a denial. On denial,
            // the list loads without location.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showLoading("")
                startLocation()
            } else {
                if (is_my) {
                    initAdapterManger()
                    getManger()
                } else {
                    initAdapterList()
                    getInfo_2()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only when the returned result code is 333, and the request code is not checked. The
        // result must carry a city extra, or the non-null assertions throw.
        if (resultCode == 333) {
            city = data!!.getStringExtra("city")!!
            databing.textQuyu.text = city
            databing.textQuyu.setTextColor(Color.parseColor("#15D3CF"))
            // The new city reaches the server only through getInfo_2. In my-jobs mode, the reload
            // ignores it.
            page = 1
            if (is_my) {
                initAdapterManger()
                getManger()
            } else {
                initAdapterList()
                getInfo_2()
            }
        }
    }

}
