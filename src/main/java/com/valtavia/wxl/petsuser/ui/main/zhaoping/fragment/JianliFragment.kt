/*
 * Shows a paged list of Jianli entries from the server, or, when is_my is 1, the signed-in user's
 * own entry, inside a pull-to-refresh layout with a tab row and a filter dialog. The private
 * getters info, my and type each post a JSON request through HttpUtil when they are read. Every
 * reply comes back to handler, which branches on the message code to fill the list adapter or
 * rebuild the filter option lists. The page, city, orderby and filter string fields are the shared
 * query state: click, refresh and activity-result paths set them first and then read info or my to
 * send them. The filter dialog keeps choices as status flags on the MessageInfo items of nine
 * option lists and turns them into comma-joined id strings only when confirmed.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.os.Message
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProV4Fragment
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.DialogShaixuanBinding
import com.valtavia.wxl.petsuser.databinding.FragmentZhaopinBinding
import com.valtavia.wxl.petsuser.info.CompanyType
import com.valtavia.wxl.petsuser.info.JianliInfo
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.ui.main.activity.SearchActivity
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.AddJianliActivity1
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.CityActivity1
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.JianliDetailActivity
import com.valtavia.wxl.petsuser.ui.main.zhaoping.activity.JobManagerActivity
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.DialogTypeAdapter
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.ForumTypeAdapter
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.JianliAdapter
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.WorkTimeAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONObject

/**
 * activity1 and gson are read with !! in nearly every path, so these handlers, getters and
 * listeners must only run while both are non-null.
 */
class JianliFragment : ProV4Fragment() {
    /**
     * Assigned in createView. Reading it earlier throws UninitializedPropertyAccessException, so
     * every view access below depends on createView having run.
     */
    lateinit var databing: FragmentZhaopinBinding
    /**
     * Adapter for the horizontal tab row built in initAdapter over the field collectListType.
     */
    var adapterType: ForumTypeAdapter? = null
    /**
     * Replaced with a new instance on every initAdapterList call. The handler's list and detail
     * branches write into whichever instance is current when the reply arrives.
     */
    var adapter: JianliAdapter? = null
    /**
     * Sent as the id by postDelete. JianliDeleteClickListener sets it to the tapped row's résumé
     * after the confirm.
     */
    var idjian = 0
    /**
     * Copied from "post.is_create" on every list reply. A value of 0 shows textAdd, and in my mode
     * it decides whether the add prompt or the list is shown.
     */
    var is_create = 0
    /**
     * When 1, load more, refresh, the city result and the permission result read my instead of
     * info. Only the tab listener assigns it.
     */
    var is_my = 0
    /**
     * Rebound to a fresh view each time dialogType opens the filter sheet.
     */
    lateinit var dialogShai: DialogShaixuanBinding
    var dialog_tips: Dialog? = null
    /**
     * The nine option lists are replaced by the JOB_TYPE_CODE reply and start empty, so a dialog
     * opened before that reply shows empty grids. A status of 1 on an item means it is selected.
     */
    var listEdu = ArrayList<MessageInfo>()
    var listMoney = ArrayList<MessageInfo>()
    var listTime = ArrayList<MessageInfo>()
    var listChizhu = ArrayList<MessageInfo>()
    var listYuexiu = ArrayList<MessageInfo>()
    var listWorkTime = ArrayList<MessageInfo>()
    var listQuanqin = ArrayList<MessageInfo>()
    var listHuan = ArrayList<MessageInfo>()
    var listMore = ArrayList<MessageInfo>()
    var keywords = ""
    /**
     * Set from the CityActivity1 result and sent as "area". An empty string means no area was
     * chosen.
     */
    var city = ""
    /**
     * One-based page number. Refresh, tab change, city change and filter confirm reset it to 1,
     * and load more adds 1 before sending. The list branch of handler uses page == 1 to choose
     * between replacing and appending rows.
     */
    var page = 1
    /**
     * edu through welfare hold comma-joined ids built by the dialog's confirm button, for example
     * "3,5", and "" means no filter. year is sent under the key "work_totime".
     */
    var edu = ""
    var year = ""
    var money = ""
    var work_time = ""
    var food = ""
    var rest = ""
    var award = ""
    var work_ad = ""
    var welfare = ""
    /**
     * Sent as "order" in the list request. It takes the id of the selected top tab, 1 for 精选 and 2
     * for 最新; it starts at 1, the tab that initAdapter marks as selected.
     */
    var orderby = 1
    var position = 0

    /**
     * Receives every HttpUtil reply posted by the four request getters and postDelete. msg.obj is
     * cast to String, so a non-string payload throws ClassCastException. hideLoading runs before
     * the code is checked, so the spinner closes for every reply.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val result = msg.obj as String
        if (msg.what == Config.JIANLI_LIST_CODE) {
            // JSONObject throws JSONException if the body is not a JSON object. optInt then yields
            // 0 for a missing "code", which fails the 200 test.
            val objs = JSONObject(result)
            val code = objs.optInt("code")
            // The refresh and load-more indicators are finished before the code check, so they
            // stop even on a failed reply. resetNoMoreData clears an earlier no-more flag so the
            // footer can load again.
            databing.refreshLayout.finishRefresh()
            databing.refreshLayout.finishLoadMore()
            databing.refreshLayout.resetNoMoreData()
            if (code == 200) {
                val info = objs.optString("data")
                val obj = objs.optJSONObject("post")
                // The "post" object is required. If it is missing, obj!! throws
                // NullPointerException.
                is_create = obj!!.optInt("is_create")
                if (is_create == 0) {
                    databing.textAdd.visibility = View.VISIBLE
                }
                val gson = gson!!
                // This local shadows the field collectListType, which holds the tabs. Only the
                // reply rows are parsed here.
                val collectListType = gson.fromJson<ArrayList<JianliInfo>>(info, object : TypeToken<ArrayList<JianliInfo>>() {}.type)
                // An empty page marks the footer as finished. For example, if page 3 comes back as
                // [], load more stops until the next reply resets the flag.
                if (collectListType.size == 0) {
                    databing.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                for (i in collectListType.indices) {
                    // Type 1 marks rows from the general list. The detail branch marks the user's
                    // own entry as 2, and the same adapter receives both kinds.
                    collectListType[i].type = 1
                }
                // Page 1 replaces the adapter contents and toggles the empty view. Later pages
                // only append, so an empty later page leaves the rows already shown in place.
                if (page == 1) {
                    if (collectListType.size == 0) {
                        databing.recyclerList.visibility = View.GONE
                        databing.noData.linearNoData.visibility = View.VISIBLE
                    } else {
                        databing.recyclerList.visibility = View.VISIBLE
                        databing.noData.linearNoData.visibility = View.GONE
                    }
                    adapter!!.updateDataClear(collectListType)
                } else {
                    adapter!!.updateData(collectListType)
                }
            }
        } else if (msg.what == Config.JIANLI_DELETE_CODE) {
            val objs = JSONObject(result)
            val code = objs.optInt("code")
            if (code == 200) {
                databing.textAdd.visibility = View.VISIBLE
                databing.linearJianli.visibility = View.VISIBLE
                databing.recyclerList.visibility = View.GONE
                databing.noData.linearNoData.visibility = View.GONE
            }
        } else if (msg.what == Config.JIANLI_DETAIL_CODE) {
            val objs = JSONObject(result)
            val code = objs.optInt("code")
            // As in the list branch, the indicators are finished before the code is checked.
            databing.refreshLayout.finishRefresh()
            databing.refreshLayout.finishLoadMore()
            databing.refreshLayout.resetNoMoreData()
            if (code == 200) {
                val obj = objs.optJSONObject("data")
                // The server's "info" value is compared by its text, so an empty JSON array reads
                // as "[]" and means the user has no entry. A missing "data" object makes obj!!
                // throw.
                if (obj!!.optString("info") != "[]") {
                    val info = obj.optString("info")
                    val gson = gson!!
                    val collectListType = gson.fromJson(info, JianliInfo::class.java)
                    // An entry whose hope or work list is empty gets the same add prompt as having
                    // no entry at all.
                    if (collectListType.hope.size == 0 || collectListType.work.size == 0) {
                        databing.textAdd.visibility = View.VISIBLE
                        databing.linearJianli.visibility = View.VISIBLE
                        databing.recyclerList.visibility = View.GONE
                        databing.noData.linearNoData.visibility = View.GONE
                    } else {
                        // The single entry is wrapped in a one-element list and marked type 2 so
                        // the list adapter can show it in place of the general rows.
                        val listCollect = ArrayList<JianliInfo>()
                        listCollect.add(collectListType)
                        for (i in listCollect.indices) {
                            listCollect[i].type = 2
                        }
                        if (listCollect.size == 0) {
                            databing.recyclerList.visibility = View.GONE
                            databing.noData.linearNoData.visibility = View.VISIBLE
                        } else {
                            databing.recyclerList.visibility = View.VISIBLE
                            databing.noData.linearNoData.visibility = View.GONE
                        }
                        adapter!!.updateDataClear(listCollect)
                        // These assignments run after the adapter update and override the
                        // visibility chosen just above, so a shown entry always ends with the list
                        // visible.
                        databing.linearJianli.visibility = View.GONE
                        databing.noData.linearNoData.visibility = View.GONE
                        databing.recyclerList.visibility = View.VISIBLE
                    }
                } else {
                    databing.textAdd.visibility = View.VISIBLE
                    databing.linearJianli.visibility = View.VISIBLE
                    databing.recyclerList.visibility = View.GONE
                    databing.noData.linearNoData.visibility = View.GONE
                }
            }
        } else if (msg.what == Config.JOB_TYPE_CODE) {
            val objs = JSONObject(result)
            val code = objs.optInt("code")
            if (code == 200) {
                val info = objs.optString("data")
                val gson = gson!!
                val companyType = gson.fromJson(info, CompanyType::class.java)
                // The same allType instance is added to five of the lists below. A status set on
                // it through one list is seen by every list that holds it.
                val allType = MessageInfo()
                allType.title = "不限"
                allType.id = 0
                allType.status = 0
                // Each list is replaced by a new ArrayList rather than cleared, so a dialog that
                // is already open keeps showing the old lists. listEdu, listTime and listWorkTime
                // get no prepended allType entry, only the server's items.
                listEdu = ArrayList()
                listEdu.addAll(companyType.edu)
                listTime = ArrayList()
                listTime.addAll(companyType.work_time)
                listMoney = ArrayList()
                listMoney.add(allType)
                listMoney.addAll(companyType.money)
                listChizhu = ArrayList()
                listChizhu.add(allType)
                listChizhu.addAll(companyType.welfare_1)
                listYuexiu = ArrayList()
                listYuexiu.add(allType)
                listYuexiu.addAll(companyType.welfare_2)
                listWorkTime = ArrayList()
                listWorkTime.addAll(companyType.welfare_3)
                listQuanqin = ArrayList()
                listQuanqin.add(allType)
                listQuanqin.addAll(companyType.welfare_4)
                listHuan = ArrayList()
                listHuan.add(allType)
                listHuan.addAll(companyType.work_ad)
                listMore = ArrayList()
                listMore.add(allType)
                listMore.addAll(companyType.welfare)
            }
        }
    }

    /**
     * Setting isPrepared lets loadData go on to isVisable once the view exists.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isPrepared = true
        databing = FragmentZhaopinBinding.inflate(inflater)
        return databing.root
    }

    /**
     * Order of setup: fixed texts, the tab row, the list adapter, then the listeners. After that
     * the type read requests the filter options, a fresh list adapter is built and the first page
     * is requested. The two replies may arrive in either order, since handler separates them by
     * code.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        databing.noData.textNoData.text = "暂无数据"
        databing.textAdd.text = "发布招聘信息"
        initAdapter()
        initAdapterList()
        databing.imageBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                activity1!!.finish()
            }
        })
        databing.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // my sends no page number, so in my mode load more repeats the detail request and
                // the incremented page is not used.
                page += 1
                if (is_my == 1) {
                    my
                } else {
                    info
                }
            }
        })
        databing.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Page is reset before the read so the reply replaces the rows instead of
                // appending them.
                page = 1
                if (is_my == 1) {
                    my
                } else {
                    info
                }
            }
        })
        databing.textQuyu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(activity1!!, CityActivity1::class.java)
                // Opens the city picker with request code 333. onActivityResult handles the reply
                // by checking the result code.
                startActivityForResult(intent, 333)
            }
        })
        databing.textAdd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(activity1, JobManagerActivity::class.java)
                startActivity(intent)
            }
        })
        databing.textAddJianli.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(activity1!!, AddJianliActivity1::class.java)
                startActivity(intent)
            }
        })
        databing.imageSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(activity1!!, SearchActivity::class.java)
                intent.putExtra("id", 8)
                startActivity(intent)
            }
        })
        databing.textType.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialogType()
            }
        })
        // Reading type posts the filter-option request. Its reply fills the nine option lists used
        // by dialogType.
        type
        initAdapterList()
        page = 1
        if (is_my == 1) {
            my
        } else {
            info
        }
    }

    override fun onResume() {
        super.onResume()
        // loadData runs on every resume, not only on the first creation.
        loadData()
    }

    override fun loadData() {
        // isPrepared is set in createView, so a resume before the view exists does nothing here.
        if (isPrepared) {
            isVisable()
        }
    }

    /**
     * Shows a prompt to turn on location. The positive button opens the location settings screen
     * and falls back to the general settings screen if no activity handles the first intent.
     * Cancel just closes the prompt.
     */
    fun showLocServiceDialog(context: Context) {
        AlertDialog.Builder(context)
                .setTitle("手机未开启位置服务")
                .setMessage("请在 设置-位置信息 (将位置服务打开))")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        try {
                            // startActivityForResult throws ActivityNotFoundException when no
                            // activity matches the intent, which is the case the catch below
                            // handles.
                            startActivityForResult(intent, 888)
                        } catch (e: ActivityNotFoundException) {
                            intent.action = Settings.ACTION_SETTINGS
                            try {
                                startActivityForResult(intent, 888)
                            } catch (e1: Exception) {
                                e1.printStackTrace()
                            }
                        }
                    }
                }).show()
    }

    /**
     * Returns true when either the GPS or the network provider is enabled, and false only when
     * both are off.
     */
    fun isLocServiceEnable(): Boolean {
        var gps = false
        var network = false
        var lm = activity1!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }

    private fun startLocation() {
    }

    /**
     * Request code 200 is the location permission request. Any other code is left to the
     * superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 200) {
            // A cancelled request gives an empty array, which counts as not granted.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showLoading("")
                startLocation()
            } else {
                // Without the permission the list is still loaded, using whichever mode is
                // current.
                if (is_my == 1) {
                    my
                } else {
                    info
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code of 333 is handled. The Intent and its "city" extra must both be
        // present, because either !! throws otherwise.
        if (resultCode == 333) {
            city = data!!.getStringExtra("city")!!
            databing.textQuyu.text = city
            // The area label turns to the accent colour once a city is set, and page is reset so
            // the new area's results replace the old rows.
            databing.textQuyu.setTextColor(Color.parseColor("#15D3CF"))
            page = 1
            if (is_my == 1) {
                my
            } else {
                info
            }
        }
    }

    /**
     * Reading this property posts the list query and returns Unit, so each bare "info" statement
     * in this class is a call made for this side effect. The reply arrives in handler under
     * JIANLI_LIST_CODE.
     */
    private val info: Unit
        private get() {
            val `object` = JSONObject()
            `object`.put("token", Share.getToken(activity1!!))
            `object`.put("page", page)
            // Apps.lat and Apps.lon are sent as they are at send time.
            `object`.put("lat", Apps.lat)
            `object`.put("lon", Apps.lon)
            `object`.put("keywords", keywords)
            `object`.put("area", city)
            `object`.put("edu", edu)
            `object`.put("money", money)
            `object`.put("welfare", welfare)
            `object`.put("work_ad", work_ad)
            `object`.put("award", award)
            `object`.put("rest", rest)
            `object`.put("food", food)
            `object`.put("work_time", work_time)
            `object`.put("work_totime", year)
            // orderby carries the selected tab's id, for example 2 after the 最新 tab is tapped.
            `object`.put("order", orderby)
            HttpUtil.getInstance().postJson(Config.JIANLI_LIST_URL, `object`.toString(), Config.JIANLI_LIST_CODE, "", handler)
            showLoading("")
        }

    /**
     * Posts a delete for the entry whose id is in idjian. The reply arrives in handler under
     * JIANLI_DELETE_CODE.
     */
    fun postDelete() {
        val `object` = JSONObject()
        `object`.put("token", Share.getToken(activity1!!))
        `object`.put("id", idjian)
        HttpUtil.getInstance().postJson(Config.JIANLI_DELETE_URL, `object`.toString(), Config.JIANLI_DELETE_CODE, "", handler)
        showLoading("")
    }

    /**
     * Posts the user's own entry request, with only the token and user id. It sends no page or
     * filters, and the reply arrives under JIANLI_DETAIL_CODE.
     */
    private val my: Unit
        private get() {
            val `object` = JSONObject()
            `object`.put("token", Share.getToken(activity1!!))
            `object`.put("user_id", Share.getUid(activity1!!))
            HttpUtil.getInstance().postJson(Config.JIANLI_DETAIL_URL, `object`.toString(), Config.JIANLI_DETAIL_CODE, "", handler)
            showLoading("")
        }
    /**
     * Posts the request for the filter-option lists. The reply arrives under JOB_TYPE_CODE.
     */
    private val type: Unit
        private get() {
            val `object` = JSONObject()
            `object`.put("token", Share.getToken(activity1!!))
            HttpUtil.getInstance().postJson(Config.JOB_TYPE_URL, `object`.toString(), Config.JOB_TYPE_CODE, "", handler)
            showLoading("")
        }

    /**
     * collectListType holds the two tabs built in initAdapter. collectList is the list given to
     * the current JianliAdapter and is replaced in initAdapterList.
     */
    var collectListType = ArrayList<MessageInfo>()
    var collectList = ArrayList<JianliInfo>()
    /**
     * Builds the two tabs. Status 1 marks the selected tab, and 精选 starts selected to match
     * orderby's initial value of 1.
     */
    private fun initAdapter() {
        collectListType = ArrayList()
        for (i in 0..1) {
            val collectInfo = MessageInfo()
            if (i == 0) {
                collectInfo.title = "精选"
                collectInfo.id = 1
                collectInfo.status = 1
            } else if (i == 1) {
                collectInfo.title = "最新"
                collectInfo.id = 2
                collectInfo.status = 0
            }
            collectListType.add(collectInfo)
        }

        databing.recyclerType.layoutManager = LinearLayoutManager(activity1!!, LinearLayoutManager.HORIZONTAL, false)
        adapterType = ForumTypeAdapter(activity1!!, collectListType)
        databing.recyclerType.adapter = adapterType
        adapterType!!.getListener(object : ItemClickListener {
            // Sets the tapped tab to status 1 and every other tab to 0, then switches the mode
            // according to the tapped tab's id.
            override fun onItemClick(position: Int) {
                for (i in collectListType.indices) {
                    if (i == position) {
                        collectListType[i].status = 1
                        // A tab with id 99 switches to my mode and hides the filter button. If
                        // is_create is 0, only the add prompt is shown and no request is sent.
                        // Otherwise a fresh adapter is built, page is reset and my is read.
                        if (collectListType[i].id == 99) {
                            is_my = 1
                            if (is_create == 0) {
                                databing.linearJianli.visibility = View.VISIBLE
                                databing.recyclerList.visibility = View.GONE
                                databing.noData.linearNoData.visibility = View.GONE
                            } else {
                                databing.linearJianli.visibility = View.GONE
                                databing.noData.linearNoData.visibility = View.GONE
                                databing.recyclerList.visibility = View.VISIBLE
                                initAdapterList()
                                page = 1
                                my
                            }
                            databing.textType.visibility = View.GONE
                        } else {
                            // Any other id leaves my mode and uses the tab id as the order. The
                            // adapter is rebuilt and page reset before info is read, so the reply
                            // starts from an empty list.
                            is_my = 0
                            orderby = collectListType[i].id
                            initAdapterList()
                            page = 1
                            info
                            databing.textType.visibility = View.VISIBLE
                        }
                    } else {
                        collectListType[i].status = 0
                    }
                    // This sits inside the loop, so the tab adapter is notified once per tab on
                    // each tap.
                    adapterType!!.notifyDataSetChanged()
                }
            }

            override fun onLongClick(position: Int) {}
        })
    }

    /**
     * Creates a new row list and adapter, and hands a JianliDeleteClickListener this fragment.
     * Calling it drops whatever rows the previous adapter held.
     */
    private fun initAdapterList() {
        collectList = ArrayList()
        databing.recyclerList.layoutManager = LinearLayoutManager(activity1!!)
        adapter = JianliAdapter(activity1!!, collectList, JianliDeleteClickListener(this))
        databing.recyclerList.adapter = adapter
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(activity1!!, JianliDetailActivity::class.java)
                // Opens the detail screen for the tapped row. A row without a uid makes !! throw.
                intent.putExtra("user_id", collectList[position].uid!!)
                startActivity(intent)
            }

            override fun onLongClick(position: Int) {}
        })
    }

    /**
     * Builds the filter sheet from scratch on every open. Selections survive between opens because
     * they live in the status flags of the list items, until Reset clears them or a new
     * JOB_TYPE_CODE reply replaces the lists.
     */
    private fun dialogType() {
        val localView = this.layoutInflater
        val view = localView.inflate(R.layout.dialog_shaixuan, null)
        dialog_tips = AlertDialog.Builder(activity1!!).create()
        dialogShai = DialogShaixuanBinding.bind(view)
        // The window background is made transparent so only the inflated layout shows.
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        // The view is set as content after show(), and the window attributes are changed after
        // that.
        dialog_tips!!.setContentView(view)
        dialog_tips!!.setCanceledOnTouchOutside(true) // 设置点击Dialog外部任意区域关闭Dialog
        val wm = activity1!!.windowManager
        val d = wm.defaultDisplay
        val dialogWindow = dialog_tips!!.window
        val lp = dialogWindow!!.attributes
        // The sheet takes the full display width, and a y offset equal to the display height
        // pushes it toward the bottom.
        lp.width = d.width // 设置宽度
        lp.y = d.height
        dialog_tips!!.window!!.attributes = lp
        dialogShai.recyclerEdu.layoutManager = GridLayoutManager(activity1!!, 4)
        val adapterEdu = DialogTypeAdapter(activity1!!, listEdu)
        dialogShai.recyclerEdu.adapter = adapterEdu
        adapterEdu.getListener(object : ItemClickListener {
            // Tapping the 不限 entry toggles it and clears every other entry. Tapping any other
            // entry clears 不限 and toggles the tapped one, so several ordinary entries can be on at
            // once. For example, tapping A, then B, then 不限 ends with only 不限 selected.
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
                        if (listEdu[i].title == "不限") {
                            listEdu[i].status = 0
                        }
                    }
                    if (listEdu[position].status == 0) {
                        listEdu[position].status = 1
                    } else {
                        listEdu[position].status = 0
                    }
                }
                adapterEdu.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {}
        })
        dialogShai.recyclerMoney.layoutManager = GridLayoutManager(activity1!!, 4)
        val adapterMoney = DialogTypeAdapter(activity1!!, listMoney)
        dialogShai.recyclerMoney.adapter = adapterMoney
        adapterMoney.getListener(object : ItemClickListener {
            // The salary grid is single-select: the tapped entry toggles and every other entry is
            // cleared, so at most one money id is selected.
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
                adapterMoney.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {}
        })
        dialogShai.recyclerChiZhu.layoutManager = GridLayoutManager(activity1!!, 4)
        val adapterChi = DialogTypeAdapter(activity1!!, listChizhu)
        dialogShai.recyclerChiZhu.adapter = adapterChi
        adapterChi.getListener(object : ItemClickListener {
            // Uses the same exclusive-不限 rule as the education grid.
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
                        if (listChizhu[i].title == "不限") {
                            listChizhu[i].status = 0
                        }
                    }
                    if (listChizhu[position].status == 0) {
                        listChizhu[position].status = 1
                    } else {
                        listChizhu[position].status = 0
                    }
                }
                adapterChi.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {}
        })
        dialogShai.recyclerYueXiu.layoutManager = GridLayoutManager(activity1!!, 4)
        val adapterYue = DialogTypeAdapter(activity1!!, listYuexiu)
        dialogShai.recyclerYueXiu.adapter = adapterYue
        adapterYue.getListener(object : ItemClickListener {
            // Uses the same exclusive-不限 rule as the education grid, applied to listYuexiu.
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
                        if (listYuexiu[i].title == "不限") {
                            listYuexiu[i].status = 0
                        }
                    }
                    if (listYuexiu[position].status == 0) {
                        listYuexiu[position].status = 1
                    } else {
                        listYuexiu[position].status = 0
                    }
                }
                adapterYue.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {}
        })
        dialogShai.recyclerQuanQin.layoutManager = GridLayoutManager(activity1!!, 4)
        val adapterQuan = DialogTypeAdapter(activity1!!, listQuanqin)
        dialogShai.recyclerQuanQin.adapter = adapterQuan
        adapterQuan.getListener(object : ItemClickListener {
            // Uses the same exclusive-不限 rule, applied to listQuanqin.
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
                        if (listQuanqin[i].title == "不限") {
                            listQuanqin[i].status = 0
                        }
                    }
                    if (listQuanqin[position].status == 0) {
                        listQuanqin[position].status = 1
                    } else {
                        listQuanqin[position].status = 0
                    }
                }
                adapterQuan.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {}
        })
        dialogShai.recyclerHuan.layoutManager = GridLayoutManager(activity1!!, 4)
        val adapterHuan = DialogTypeAdapter(activity1!!, listHuan)
        dialogShai.recyclerHuan.adapter = adapterHuan
        adapterHuan.getListener(object : ItemClickListener {
            // Uses the same exclusive-不限 rule, applied to listHuan.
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
                        if (listHuan[i].title == "不限") {
                            listHuan[i].status = 0
                        }
                    }
                    if (listHuan[position].status == 0) {
                        listHuan[position].status = 1
                    } else {
                        listHuan[position].status = 0
                    }
                }
                adapterHuan.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {}
        })
        // The work-time list is vertical and uses WorkTimeAdapter. Its exclusive entry is the one
        // titled 其余时间 instead of 不限.
        dialogShai.recyclerWorkTime.layoutManager = LinearLayoutManager(activity1!!)
        val adapterWork = WorkTimeAdapter(activity1!!, listWorkTime)
        dialogShai.recyclerWorkTime.adapter = adapterWork
        adapterWork.getListener(object : ItemClickListener {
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
                        if (listWorkTime[i].title == "其余时间") {
                            listWorkTime[i].status = 0
                        }
                    }
                    if (listWorkTime[position].status == 0) {
                        listWorkTime[position].status = 1
                    } else {
                        listWorkTime[position].status = 0
                    }
                }
                adapterWork.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {}
        })
        dialogShai.recyclerMore.layoutManager = GridLayoutManager(activity1!!, 4)
        val adapterMore = DialogTypeAdapter(activity1!!, listMore)
        dialogShai.recyclerMore.adapter = adapterMore
        adapterMore.getListener(object : ItemClickListener {
            // Uses the same exclusive-不限 rule, applied to listMore.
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
                        if (listMore[i].title == "不限") {
                            listMore[i].status = 0
                        }
                    }
                    if (listMore[position].status == 0) {
                        listMore[position].status = 1
                    } else {
                        listMore[position].status = 0
                    }
                }
                adapterMore.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {}
        })
        dialogShai.recyclerTime.layoutManager = GridLayoutManager(activity1!!, 4)
        val adapterTime = DialogTypeAdapter(activity1!!, listTime)
        dialogShai.recyclerTime.adapter = adapterTime
        adapterTime.getListener(object : ItemClickListener {
            // Uses the same exclusive-不限 rule, applied to listTime.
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
                        if (listTime[i].title == "不限") {
                            listTime[i].status = 0
                        }
                    }
                    if (listTime[position].status == 0) {
                        listTime[position].status = 1
                    } else {
                        listTime[position].status = 0
                    }
                }
                adapterTime.notifyDataSetChanged()
            }

            override fun onLongClick(position: Int) {}
        })
        dialogShai.textReset.setOnClickListener(object : View.OnClickListener {
            // Clears the flags in all nine lists and redraws each grid. The query fields are not
            // changed and no request is sent until Sure is pressed.
            override fun onClick(v: View) {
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
                adapterEdu.notifyDataSetChanged()
                adapterTime.notifyDataSetChanged()
                adapterMoney.notifyDataSetChanged()
                adapterMore.notifyDataSetChanged()
                adapterHuan.notifyDataSetChanged()
                adapterQuan.notifyDataSetChanged()
                adapterWork.notifyDataSetChanged()
                adapterYue.notifyDataSetChanged()
                adapterChi.notifyDataSetChanged()
            }
        })
        dialogShai.imageDismiss.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Closes without applying anything. Flags changed while the dialog was open stay
                // set and show again next time, but they are not in the query.
                dialog_tips!!.dismiss()
            }
        })
        dialogShai.textSure.setOnClickListener(object : View.OnClickListener {
            // Rebuilds each filter string from the selected flags, in list order, then resets page
            // and sends the list query. The text colour of textType shows whether any filter is
            // active.
            override fun onClick(v: View) {
                // name collects titles only for the year, edu and money sections, and it carries
                // over from one section to the next. A section's string is cleared when the titles
                // gathered so far equal exactly 不限.
                var name = ""
                year = ""
                for (i in listTime.indices) {
                    if (listTime[i].status == 1) { //选中
                        if (year == "") {
                            year = listTime[i].id.toString() + ""
                            name = listTime[i].title
                        } else {
                            year = year + "," + listTime[i].id.toString()
                            name = name + "," + listTime[i].title
                        }
                    }
                }
                if (name == "不限") {
                    year = ""
                }
                edu = ""
                for (i in listEdu.indices) {
                    if (listEdu[i].status == 1) { //选中
                        if (edu == "") {
                            edu = listEdu[i].id.toString() + ""
                            name = listEdu[i].title
                        } else {
                            edu = edu + "," + listEdu[i].id.toString()
                            name = name + "," + listEdu[i].title
                        }
                    }
                }
                if (name == "不限") {
                    edu = ""
                }
                money = ""
                for (i in listMoney.indices) {
                    if (listMoney[i].status == 1) { //选中
                        if (money == "") {
                            money = listMoney[i].id.toString() + ""
                            name = listMoney[i].title
                        } else {
                            money = money + "," + listMoney[i].id.toString()
                            name = name + "," + listMoney[i].title
                        }
                    }
                }
                // For example, with only the money 不限 entry selected, money becomes "0" and name
                // becomes "不限", so money is cleared and the salary filter is dropped.
                if (name == "不限") {
                    money = ""
                }
                food = ""
                for (i in listChizhu.indices) {
                    if (listChizhu[i].status == 1) { //选中
                        if (food == "") {
                            food = listChizhu[i].id.toString() + ""
                        } else {
                            food = food + "," + listChizhu[i].id.toString()
                        }
                    }
                }
                // The allType entry has id 0, so choosing only 不限 yields "0", which is turned back
                // into no filter. Choosing items with ids 3 and 5 yields "3,5".
                if (food == "0") {
                    food = ""
                }
                rest = ""
                for (i in listYuexiu.indices) {
                    if (listYuexiu[i].status == 1) { //选中
                        if (rest == "") {
                            rest = listYuexiu[i].id.toString() + ""
                        } else {
                            rest = rest + "," + listYuexiu[i].id.toString()
                        }
                    }
                }
                if (rest == "0") {
                    rest = ""
                }
                work_time = ""
                for (i in listWorkTime.indices) {
                    if (listWorkTime[i].status == 1) { //选中
                        if (work_time == "") {
                            work_time = listWorkTime[i].id.toString() + ""
                        } else {
                            work_time = work_time + "," + listWorkTime[i].id.toString()
                        }
                    }
                }
                // listWorkTime has no prepended 不限, so this only clears the string when a single
                // server item with id 0 is the one selected.
                if (work_time == "0") {
                    work_time = ""
                }
                award = ""
                for (i in listQuanqin.indices) {
                    if (listQuanqin[i].status == 1) { //选中
                        if (award == "") {
                            award = listQuanqin[i].id.toString() + ""
                        } else {
                            award = award + "," + listQuanqin[i].id.toString()
                        }
                    }
                }
                if (award == "0") {
                    award = ""
                }
                work_ad = ""
                for (i in listHuan.indices) {
                    if (listHuan[i].status == 1) { //选中
                        if (work_ad == "") {
                            work_ad = listHuan[i].id.toString() + ""
                        } else {
                            work_ad = work_ad + "," + listHuan[i].id.toString()
                        }
                    }
                }
                if (work_ad == "0") {
                    work_ad = ""
                }
                welfare = ""
                for (i in listMore.indices) {
                    if (listMore[i].status == 1) { //选中
                        if (welfare == "") {
                            welfare = listMore[i].id.toString() + ""
                        } else {
                            welfare = welfare + "," + listMore[i].id.toString()
                        }
                    }
                }
                if (welfare == "0") {
                    welfare = ""
                }
                // Grey means no filter is active and the accent colour means at least one is. city
                // is not part of this check.
                if (edu == "" && year == "" && money == "" && welfare == "" && work_ad == "" && work_time == "" && award == "" && rest == "" && food == "") {
                    databing.textType.setTextColor(Color.parseColor("#6a6a6a"))
                } else {
                    databing.textType.setTextColor(Color.parseColor("#15D3CF"))
                }
                // The dialog closes before the request. Page 1 makes the reply replace the current
                // rows.
                dialog_tips!!.dismiss()
                page = 1
                info
            }
        })
    }
}
