/*
 * Shows an employer's posted jobs in a paged, refreshable list, along with a company qualification
 * panel and a push-receive toggle. Each network call (job list, receive-flag edit, job status
 * change) posts JSON carrying the user's token through HttpUtil with a request code. Every reply
 * comes back through handler(), which branches on that code. Row buttons store the row index in
 * position and the action in status before a confirm dialog calls setStatus, and the status reply
 * reads those same fields to update or remove the row. The page counter decides whether a list
 * reply replaces the rows or appends to them.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiJobManagerBinding
import com.valtavia.wxl.petsuser.info.JobManager
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.JobAdapter
import com.valtavia.wxl.petsuser.utils.dialog.TipsDanDialog
import com.valtavia.wxl.petsuser.utils.dialog.TipsDeleteDialog
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

class JobManagerActivity : ProActivity() {
    // Requested job status: 1 = recruit again, 2 = stop recruiting, 3 = delete
    var status = 0
    /**
     * Index of the row whose action button was last tapped; set in the adapter's click listener
     * and read both by setStatus and by the JOB_STATUS_CODE reply.
     */
    var position = 0
    /**
     * One-based page number sent to the job list request; 1 means the reply replaces the rows, and
     * any higher value means the reply is appended.
     */
    var page = 1
    var adapter: JobAdapter? = null
    /**
     * Rows the screen indexes by position; initAdapterList replaces it with a new empty list each
     * time it runs.
     */
    var collectList = ArrayList<JobManager.ListBean>()
    lateinit var databing: UiJobManagerBinding
    /**
     * Copied from the company status in each job list reply that includes a company; onRightClick
     * opens the publish screen directly only when it equals 2.
     */
    var company_status = 0
    /**
     * Set only by a job list reply with code 200, so the edit-company click needs such a reply to
     * have arrived first.
     */
    lateinit var info: JobManager
    /**
     * Push-receive flag, 0 or 1, loaded from the company data and flipped locally by imageCheck
     * before it is sent.
     */
    var is_receive = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiJobManagerBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    /**
     * Runs from onCreate, so the list and adapter are built here and then built again by the
     * onResume that follows.
     */
    private fun initData() {
        setTranslucentForImageView(titleBar!!)
        databing.noData.textNoData.text = "暂无数据"
        initAdapterList()
        titleBar!!.title = "职位管理"
        titleBar!!.setBackgroundColor(resources.getColor(R.color.white))
    }

    /**
     * When the company status is not 2, a tip dialog is shown first; pressing its tvCancel button,
     * whose label is set to the confirm text, still opens AddJobActivity1.
     */
    override fun onRightClick(v: View) {
        super.onRightClick(v)
        if (company_status != 2) {
            val dialog = TipsDanDialog(this, object : TipsDanDialog.OnClick {
                override fun click(view: View?) {
                    when (view!!.id) {
                        R.id.tvCancel -> {
                            val intent = Intent(this@JobManagerActivity, AddJobActivity1::class.java)
                            startActivity(intent)
                        }
                    }
                }
            })
            dialog.show()
            dialog.setTips("企业资质审核通过才可显示发布的招聘信息。")
            dialog.setCancelText("确定")
            dialog.setTipsTitle("温馨提示")
        } else {
            val intent = Intent(this, AddJobActivity1::class.java)
            startActivity(intent)
        }
    }

    /**
     * Rebuilds the list and reloads page 1 every time the screen returns to the foreground, so
     * changes made in the add, edit or detail screens appear without a manual refresh.
     */
    override fun onResume() {
        super.onResume()
        initAdapterList()
        page = 1
        getInfo_2()
    }

    private fun initListener() {
        databing.textRenzheng.setOnClickListener {
            val dialog = TipsDanDialog(this@JobManagerActivity, object : TipsDanDialog.OnClick {
                override fun click(view: View?) {
                    when (view!!.id) {
                        R.id.tvCancel -> {
                            val intent =
                                Intent(this@JobManagerActivity, RenZhengActivity::class.java)
                            startActivity(intent)
                        }
                    }
                }
            })
            dialog.show()
            dialog.setTips("请提交真实有效的资质，经审核通过才可显示发布的招聘信息。")
            dialog.setCancelText("确定")
            dialog.setTipsTitle("温馨提示")
        }
        databing.textEditCompany.setOnClickListener {
            val intent = Intent(this@JobManagerActivity, RenZhengActivity::class.java)
            intent.putExtra("id", info.company.id!!)
            startActivity(intent)
        }
        // Paging forward only increments page; the reply handler appends because page is then
        // above 1.
        databing.refreshLayout.setOnLoadMoreListener {
            page += 1
            getInfo_2()
        }
        databing.refreshLayout.setOnRefreshListener {
            page = 1
            getInfo_2()
        }
        // Flips the flag before the request is sent; the icon is redrawn only when the
        // USER_EDIT_CODE reply returns code 200.
        databing.imageCheck.setOnClickListener {
            if (is_receive == 0) {
                is_receive = 1
            } else {
                is_receive = 0
            }
            postInfo()
        }
    }

    /**
     * Sends only the receive flag; the reply arrives in handler() under USER_EDIT_CODE.
     */
    private fun postInfo() {
        val obj = JSONObject()
        obj.put("token", Share.getToken(this))
        obj.put("is_company_receive", is_receive)
        HttpUtil.getInstance().postJson(Config.USER_EDIT_URL, obj.toString(), Config.USER_EDIT_CODE, "", getHandler())
        showLoading("")
    }

    /**
     * Requests the current page; the loading indicator stays up until handler() hides it on any
     * reply.
     */
    private fun getInfo_2() {
        val obj = JSONObject()
        obj.put("token", Share.getToken(this))
        obj.put("page", page)
        HttpUtil.getInstance().postJson(Config.MY_JOB_URL, obj.toString(), Config.MY_JOB_CODE, "", getHandler())
        showLoading("")
    }

    /**
     * Preconditions: position must index an existing row and status must be 1, 2 or 3. Both must
     * still hold these values when the reply is handled.
     */
    fun setStatus() {
        val obj = JSONObject()
        obj.put("token", Share.getToken(this))
        obj.put("status", status)
        obj.put("id", collectList[position]!!.id!!)
        HttpUtil.getInstance().postJson(Config.JOB_STATUS_URL, obj.toString(), Config.JOB_STATUS_CODE, "", getHandler())
        showLoading("")
    }

    /**
     * Creates a fresh empty collectList and a new JobAdapter. One listener handles all four row
     * action buttons, and a separate item listener opens the job detail screen.
     */
    private fun initAdapterList() {
        collectList = ArrayList()
        databing.recyclerList.layoutManager = LinearLayoutManager(this)
        adapter = JobAdapter(this, collectList, object : View.OnClickListener {
            override fun onClick(it: View?) {
                // Expects each action button's tag to hold its row index as text; a tag that
                // cannot be parsed as an Int throws here.
                position = it!!.tag.toString().toInt()
                when (it.id) {
                    R.id.text_again -> {
                        status = 1
                        val dialog = TipsDeleteDialog(this@JobManagerActivity, object : TipsDeleteDialog.OnClick {
                            override fun click(view: View) {
                                when (view!!.id) {
                                    R.id.tvConfirm -> {
                                        setStatus()
                                    }
                                }
                            }
                        })
                        dialog.show()
                        dialog.setTipsTitle("温馨提示")
                        dialog.setCancelText("取消")
                        dialog.setConfirmText("确定")
                        dialog.setTips("是否再次招聘？")
                    }
                    R.id.text_ting -> {
                        status = 2
                        val dialog = TipsDeleteDialog(this@JobManagerActivity, object : TipsDeleteDialog.OnClick {
                            override fun click(view: View) {
                                when (view!!.id) {
                                    R.id.tvConfirm -> {
                                        setStatus()
                                    }
                                }
                            }
                        })
                        dialog.show()
                        dialog.setTipsTitle("温馨提示")
                        dialog.setCancelText("取消")
                        dialog.setConfirmText("确定")
                        dialog.setTips("是否停止招聘？")
                    }
                    R.id.text_delete -> {
                        status = 3
                        val dialog = TipsDeleteDialog(this@JobManagerActivity, object : TipsDeleteDialog.OnClick {
                            override fun click(view: View) {
                                when (view!!.id) {
                                    R.id.tvConfirm -> {
                                        setStatus()
                                    }
                                }
                            }
                        })
                        dialog.show()
                        dialog.setTipsTitle("温馨提示")
                        dialog.setCancelText("取消")
                        dialog.setConfirmText("确定")
                        dialog.setTips("是否删除招聘信息？")
                    }
                    R.id.text_edit -> {
                        // A row of type 1 opens JobAddActivity and receives the whole row as an
                        // extra; every other type opens AddJobActivity1 with only the job id.
                        if (collectList[position]!!.type == 1) {
                            val intent = Intent(this@JobManagerActivity, JobAddActivity::class.java)
                            intent.putExtra("jobInfo", collectList[position])
                            startActivity(intent)
                        } else {
                            val intent = Intent(this@JobManagerActivity, AddJobActivity1::class.java)
                            intent.putExtra("job_id", collectList[position]!!.id!!)
                            startActivity(intent)
                        }
                    }
                }
            }
        })
        databing.recyclerList.adapter = adapter
        // A plain row tap picks the detail screen by the same type rule as editing; long presses
        // do nothing.
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                if (collectList[position]!!.type == 1) {
                    val intent = Intent(this@JobManagerActivity, ZhaopinDetailActivity::class.java)
                    intent.putExtra("id", collectList[position]!!.id!!)
                    startActivity(intent)
                } else {
                    val intent = Intent(this@JobManagerActivity, ZhaopinDetailActivity1::class.java)
                    intent.putExtra("id", collectList[position]!!.id!!)
                    startActivity(intent)
                }
            }

            override fun onLongClick(position: Int) {}
        })
    }

    /**
     * The loading indicator is hidden before parsing, and msg.obj is cast to a String reply body.
     * Replies with a code other than 200 change no data.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val str = msg.obj as String
        when (msg.what) {
            Config.MY_JOB_CODE -> {
                val json = JSONObject(str)
                val code = json.optInt("code")
                databing.refreshLayout.finishRefresh()
                databing.refreshLayout.finishLoadMore()
                // The no-more-data state is cleared on every list reply and set again only when
                // this reply's list is empty. For example, if page 3 returns 0 items, loading more
                // is disabled until the next refresh or reload.
                databing.refreshLayout.resetNoMoreData()
                if (code == 200) {
                    val data = json.optString("data")
                    info = getGson()!!.fromJson(data, JobManager::class.java)
                    if (info.list.size == 0) {
                        databing.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // A company id of 0 means there is no company record: the qualification prompt
                    // (linearNo) is shown, and the list panel and toggle stay hidden.
                    if (info.company.id != 0) {
                        is_receive = info.company.is_company_receive
                        company_status = info.company.status
                        if (is_receive == 0) {
                            databing.imageCheck.setImageResource(R.drawable.tuisong_no)
                        } else {
                            databing.imageCheck.setImageResource(R.drawable.tuisong_yes)
                        }
                        databing.relativeTui.visibility = View.VISIBLE
                        databing.textCompanyName.text = info.company.name
                        databing.linearNo.visibility = View.GONE
                        databing.linearYes.visibility = View.VISIBLE
                        titleBar!!.setRightTitle("发布职位")
                        // Only the first page decides between the list and the empty view. A later
                        // page that returns nothing leaves the rows already shown.
                        if (page == 1) {
                            if (info.list.size == 0) {
                                databing.recyclerList.visibility = View.GONE
                                databing.noData.linearNoData.visibility = View.VISIBLE
                            } else {
                                databing.recyclerList.visibility = View.VISIBLE
                                databing.noData.linearNoData.visibility = View.GONE
                            }
                            adapter!!.updateDataClear(info.list)
                        } else {
                            adapter!!.updateData(info.list)
                        }
                    } else {
                        databing.linearNo.visibility = View.VISIBLE
                        databing.linearYes.visibility = View.GONE
                        databing.relativeTui.visibility = View.GONE
                    }
                }
            }
            Config.USER_EDIT_CODE -> {
                val json = JSONObject(str)
                val code = json.optInt("code")
                if (code == 200) {
                    if (is_receive == 0) {
                        databing.imageCheck.setImageResource(R.drawable.tuisong_no)
                    } else {
                        databing.imageCheck.setImageResource(R.drawable.tuisong_yes)
                    }
                }
            }
            Config.JOB_STATUS_CODE -> {
                val json = JSONObject(str)
                val code = json.optInt("code")
                if (code == 200) {
                    val msg = json.optString("msg")
                    showToastShort(msg)
                    // Statuses 1 and 2 change the row in place, with a "notify" payload for a
                    // partial rebind. Any other value, 3 in practice, deletes the row.
                    when (status) {
                        1 -> {
                            collectList[position]!!.status = 1
                            adapter!!.notifyItemChanged(position, "notify")
                        }
                        2 -> {
                            collectList[position]!!.status = 2
                            adapter!!.notifyItemChanged(position, "notify")
                        }
                        else -> {
                            collectList.removeAt(position)
                            adapter!!.notifyItemRemoved(position)
                            // Rebinds the rows after the removed one so their tags match their new
                            // indices. Example: with 5 rows, deleting index 1 leaves 4, so rows 1
                            // to 3 are rebound (count 4 − 1 = 3).
                            adapter!!.notifyItemRangeChanged(position, collectList.size - position)
                            if (collectList.size == 0) {
                                databing.recyclerList.visibility = View.GONE
                                databing.noData.linearNoData.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initView() {}
}
