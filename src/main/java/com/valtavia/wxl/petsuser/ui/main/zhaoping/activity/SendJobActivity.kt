/*
 * Lists the jobs the signed-in user has posted, page by page, and lets the user change a job's
 * status, remove it, edit it or open its detail screen. getInfo posts the token and the current
 * page to the job-list endpoint. handler parses the reply, shows either the company block or the
 * certification prompt, and replaces or appends the adapter's rows depending on whether page is 1.
 * A row button stores the row index in position and an action code in status, then asks for
 * confirmation. setStatus posts both values, and the status reply then updates or removes that
 * same row in collectList. onResume rebuilds the adapter and reloads from page 1.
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
import com.valtavia.wxl.petsuser.databinding.UiSendJobBinding
import com.valtavia.wxl.petsuser.info.JobManager
import com.valtavia.wxl.petsuser.ui.main.zhaoping.adapter.JobAdapter
import com.valtavia.wxl.petsuser.utils.dialog.TipsDanDialog
import com.valtavia.wxl.petsuser.utils.dialog.TipsDeleteDialog
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject
import java.io.Serializable

/**
 * Replies are told apart in handler by msg.what, using the same MY_JOB_CODE and JOB_STATUS_CODE
 * values that are passed to postJson.
 */
class SendJobActivity : ProActivity() {
    lateinit var databing: UiSendJobBinding
    lateinit var info: JobManager
    /**
     * Backing value for is_receive() and set_receive(). Every successful list reply with a nonzero
     * company id overwrites it.
     */
    private var is_receive = 0

    var adapter: JobAdapter? = null
    var company_status = 0
    var page: Int = 1
    /**
     * The row list handed to JobAdapter. initAdapterList replaces it with a new empty list, and
     * the click, edit and status-reply code index it directly by position.
     */
    var collectList = arrayListOf<JobManager.ListBean>()
    /**
     * Action code of the pending status request: 1 from text_again, 2 from text_ting, 3 from
     * text_delete. setStatus sends it and the reply reads it again, so it must not change in
     * between.
     */
    var status = 0
    /**
     * Index of the row whose button was tapped last. setStatus and the status reply both use it.
     */
    var position = 0
    /**
     * The loading indicator is hidden first for either reply code, then msg.obj is treated as the
     * JSON body text.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val s = msg.obj as String
        when (msg.what) {
            Config.MY_JOB_CODE -> {
                val obj = JSONObject(s)
                val code = obj.optInt("code")
                // Refresh and load-more are ended and the no-more-data flag is cleared on every
                // list reply, whatever its code, so the flag is set again only when this page
                // comes back empty. For example, if page 4 returns zero items, load-more stops
                // until a pull refresh.
                databing.refreshLayout.finishRefresh()
                databing.refreshLayout.finishLoadMore()
                databing.refreshLayout.resetNoMoreData()
                if (code == 200) {
                    val s1 = obj.optString("data")
                    info = gson!!.fromJson(s1, JobManager::class.java)
                    if (info.list.size == 0) {
                        databing.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // A company id of 0 shows the certification prompt block and leaves the list
                    // untouched.
                    val company_id = info.company.id
                    if (company_id != 0) {
                        is_receive = info.company.is_company_receive
                        company_status = info.company.status
                        databing.textCompanyName.text = info.company.name
                        databing.linearNo.visibility = View.GONE
                        databing.linearYes.visibility = View.VISIBLE
                        // Page 1 replaces all rows and chooses between the list and the empty
                        // view. Later pages append through updateData without touching visibility,
                        // so an empty later page leaves the existing rows on screen.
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
                    }


                }
            }
            Config.JOB_STATUS_CODE -> {
                val obj = JSONObject(s)
                val code = obj.optInt("code")
                if (code == 200) {
                    val s1 = obj.optString("msg")
                    showToastShort(s1)
                    // status still holds the code setStatus sent, and position still holds the row
                    // it sent.
                    when (status) {
                        1 -> {
                            // The "notify" payload reaches onBindViewHolder as a payload, so only
                            // this row is rebound.
                            collectList.get(position).status = 1
                            adapter!!.notifyItemChanged(position, "notify")
                        }
                        2 -> {
                            collectList.get(position).status = 2
                            adapter!!.notifyItemChanged(position, "notify")
                        }
                        else -> {
                            // Any status other than 1 or 2, here the delete code 3, drops the row
                            // locally. With 5 rows and position 1, one row is removed and 4
                            // remain, and a count of 4 - 1 = 3 rows is rebound from index 1.
                            collectList.removeAt(position)
                            adapter!!.notifyItemRemoved(position);
                            // Rebinds the rows from the removed index on, so their position tags
                            // match again.
                            adapter!!.notifyItemRangeChanged(position, collectList.size - position);
                            // Only an emptied list switches to the empty view; the switch back
                            // happens on the next page-1 load.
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

    /**
     * initData needs the binding to be inflated and the title bar to be set up before it runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiSendJobBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()

    }

    private fun initData() {
        setTranslucentForImageView(titleBar!!)
        databing.noData.textNoData.text = "暂无数据"
        initAdapterList()
        titleBar!!.setTitle("我发布的职位")
        titleBar!!.setBackgroundColor(resources.getColor(R.color.white))


    }

    /**
     * This also runs right after onCreate, so on first start the adapter is built twice. Each
     * return to the screen drops the old rows and fetches page 1 again, so the list shows the
     * server's state after the edit, detail or certification screens close.
     */
    override fun onResume() {
        super.onResume()
        initAdapterList()
        page = 1
        getInfo()
    }

    private fun initListener() {
        databing.textRenzheng.setOnClickListener {
            // Only the tvCancel button, whose label is set to "确定", opens the certification
            // screen. Any other dismissal does nothing.
            val dialog = TipsDanDialog(this@SendJobActivity, object : TipsDanDialog.OnClick {
                override fun click(
                    view: View?
                ) {
                    if (view!!.id == R.id.tvCancel) {
                        val intent = Intent(this@SendJobActivity, RenZhengActivity::class.java)
                        startActivity(intent)
                    }
                }

            })
            dialog.show()
            dialog.setTips("请提交真实有效的资质，经审核通过才可显示发布的招聘信息。")
            dialog.setCancelText("确定")
            dialog.setTipsTitle("温馨提示")


        }
        // Reads info, which is assigned only after a successful list reply. The company id it
        // passes is what separates this from the certification button, which opens the same screen
        // without an id.
        databing.textEditCompany.setOnClickListener {
            val intent = Intent(this@SendJobActivity, RenZhengActivity::class.java)
            intent.putExtra("id", info.company.id)
            startActivity(intent)

        }
        databing.refreshLayout.setOnLoadMoreListener {
            // page is advanced before the request so getInfo sends the next page number; a pull
            // refresh sets it back to 1.
            page++
            getInfo()
        }
        databing.refreshLayout.setOnRefreshListener {
            page = 1
            getInfo()
        }
    }

    /**
     * Accessor pair for is_receive. A later list reply can overwrite the value that set_receive
     * stored.
     */
    fun is_receive(): Int {
        return is_receive
    }

    /**
     * Sends the token, the current status code and the id of the row at position; the reply comes
     * back under JOB_STATUS_CODE. position and status must already be set by a row click.
     */
    fun setStatus() {
        val obj = JSONObject()
        obj.put("token", Share.getToken(this))
        obj.put("status", status)
        obj.put("id", collectList.get(position).id)
        HttpUtil.getInstance()
            .postJson(Config.JOB_STATUS_URL, obj.toString(), Config.JOB_STATUS_CODE, "", handler)
        showLoading("")
    }

    fun set_receive(is_receive: Int) {
        this.is_receive = is_receive
    }

    /**
     * The loading indicator is shown after the post is issued, and handler hides it when either
     * reply arrives.
     */
    private fun getInfo() {
        val obj = JSONObject()
        obj.put("token", Share.getToken(this))
        obj.put("page", page)
        HttpUtil.getInstance().postJson(Config.MY_JOB_URL, obj.toString(), Config.MY_JOB_CODE, "", handler)
        showLoading("")
    }

    /**
     * Rebuilds the list, layout manager and adapter from scratch, so earlier rows disappear until
     * the next page-1 reply. The listeners read collectList through the activity property, so they
     * always see the current list.
     */
    private fun initAdapterList() {
        collectList = arrayListOf<JobManager.ListBean>()
        databing.recyclerList.layoutManager = LinearLayoutManager(this)
        adapter = JobAdapter(this, collectList, object : View.OnClickListener {
            override fun onClick(v: View?) {
                // the clicked item's position is stored in the view tag
                position = v!!.tag.toString().toInt()
                when (v.id) {

                    R.id.text_again -> {
                        // status is set as soon as the dialog opens, but a request is sent only
                        // when tvConfirm is tapped. Cancelling leaves status set and sends
                        // nothing.
                        status = 1
                        val dialog =
                            TipsDeleteDialog(this@SendJobActivity, object : TipsDeleteDialog.OnClick {
                                override fun click(
                                    view: View
                                ) {
                                    if (view!!.id == R.id.tvConfirm) {
                                        setStatus()
                                    }
                                }

                            })
                        dialog.show()
                        dialog.setTipsTitle("温馨提示")
                        dialog.setCancelText("取消")
                        dialog.setConfirmText("确定")
                        dialog.setTips("是否再次招聘？")
                    }
                    R.id.text_delete -> {
                        // Code 3 falls into the reply's else branch, which removes the row instead
                        // of updating it.
                        status = 3
                        val dialog =
                            TipsDeleteDialog(this@SendJobActivity, object : TipsDeleteDialog.OnClick {
                                override fun click(
                                    view: View
                                ) {
                                    if (view!!.id == R.id.tvConfirm) {
                                        setStatus()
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
                        // The two job types use different edit screens and extras: the whole item
                        // as a Serializable for type 1, only the id otherwise.
                        if(collectList.get(position).type==1){
                            val intent =
                                Intent(this@SendJobActivity, JobAddActivity::class.java)
                            intent.putExtra("jobInfo", collectList.get(position) as Serializable)
                            startActivity(intent)
                        }else{
                            val intent =
                                Intent(this@SendJobActivity, AddJobActivity1::class.java)
                            intent.putExtra("job_id", collectList.get(position).id)
                            startActivity(intent)
                        }
                    }
                    R.id.text_ting -> {
                        // Code 2 keeps the row and only changes its status field once the reply
                        // succeeds.
                        status = 2
                        val dialog =
                            TipsDeleteDialog(this@SendJobActivity, object : TipsDeleteDialog.OnClick {
                                override fun click(
                                    view: View
                                ) {
                                    if (view!!.id == R.id.tvConfirm) {
                                        setStatus()
                                    }
                                }

                            })
                        dialog.show()
                        dialog.setTipsTitle("温馨提示")
                        dialog.setCancelText("取消")
                        dialog.setConfirmText("确定")
                        dialog.setTips("是否停止招聘？")
                    }

                }
            }

        })
        databing.recyclerList.adapter = adapter
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                // Uses the same type split as text_edit. This position comes from the adapter
                // callback, not the view tag, and does not update the position field.
                if(collectList.get(position).type==1){
                    val intent = Intent(this@SendJobActivity, ZhaopinDetailActivity::class.java)
                    intent.putExtra("id", collectList.get(position).id)
                    startActivity(intent)
                }else{
                    val intent = Intent(this@SendJobActivity, ZhaopinDetailActivity1::class.java)
                    intent.putExtra("id", collectList.get(position).id)
                    startActivity(intent)
                }

            }

            override fun onLongClick(position: Int) {

            }
        })
    }

    private fun initView() {


    }
}
