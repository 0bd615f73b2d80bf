/*
 * Lists the user's withdrawal accounts in one of two modes, chosen by the type extra: managing
 * them (0) or picking one (1). Each onResume builds a new adapter over collectList and fetches the
 * list again, so changes made in AddAccountActivity show up on return. The list and delete
 * requests both reply through handler, which tells them apart by their request codes. Tapping a
 * row returns its id and type to the caller with result 888 and closes the screen. The edit and
 * delete icons go through click, which reads the row index from the view's tag.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.content.Intent
import android.graphics.Color
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.CashInfo
import com.valtavia.wxl.petsuser.ui.user.adapter.CashTypeAdapter
import com.valtavia.wxl.petsuser.weight.SlideRecyclerView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONObject

class CashTypeActivity : ProActivity1() {

    /**
     * This initial value is always overwritten in initData; a missing extra gives 0, the manage
     * mode.
     */
    var type = 1 // 0 列表  1  选择提现账号
    /**
     * Account id sent by postDelete; click sets it together with position.
     */
    var id = 0
    /**
     * Row index saved by click. The delete reply removes this index, so it must still point at the
     * deleted row when the answer arrives.
     */
    var position = 0
    var keywords = ""
    var page = 1;
    /**
     * Passed to the adapter and indexed directly by the click handlers, so those lookups rely on
     * the adapter keeping its rows in this same list.
     */
    var collectList = ArrayList<CashInfo>()
    var adapter: CashTypeAdapter? = null

    override fun setContentView(): Int {
        return R.layout.ui_cash_type
    }

    override fun initView() {

    }

    override fun initData() {
        type = intent.getIntExtra("type", 0)
        if (type == 0){
            getTitleBar()!!.title = "提现管理"
        }else{
            getTitleBar()!!.title = "选择提现账户"
        }

        findViewById<ImageView>(R.id.image_no_data).setImageResource(R.drawable.no_data1)
        findViewById<MediumTextView>(R.id.text_no_data).text = "暂无账户"

        setStatusBar(R.color.white)
        getTitleBar()!!.setBackgroundColor(Color.parseColor("#ffffff"))
    }

    override fun onResume() {
        super.onResume()
        // Runs when the screen first appears and on every return, for example after adding or
        // editing an account. A fresh adapter is set each time before the fetch.
        initAdapter()
        getInfo()
    }

    override fun initListener() {
        // 添加账户
        val text_add_account = findViewById<MediumTextView>(R.id.textAddAccount)
        text_add_account.setOnClickListener {
            val intent = Intent(this, AddAccountActivity::class.java)
            intent.putExtra("id", 0)
            startActivity(intent)
        }
    }

    /**
     * 获取账户列表
     */
    private fun getInfo() {
        var obj = JSONObject()
        obj.put("token", Share.getToken(this))
        obj.put("uid", Share.getUid(this))
        HttpUtil.getInstance().postJson(Config.CASH_ACCOUNT_URL, obj.toString(),
            Config.CASH_ACCOUNT_CODE, "", handler)
        showLoading("")
    }

    /**
     * 适配器
     */
    private fun initAdapter() {
        findViewById<SlideRecyclerView>(R.id.recyclerList).layoutManager = LinearLayoutManager(this)
        adapter = CashTypeAdapter(this, collectList, click)
        findViewById<SlideRecyclerView>(R.id.recyclerList).adapter = adapter
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent()
                intent.putExtra("account_id", collectList[position].getId())
                intent.putExtra("type_title", collectList[position].getType())
                // 888 is the result code CashActivity checks, and account_id and type_title are
                // the keys it reads.
                setResult(888, intent)
                finish()
            }

            override fun onLongClick(position: Int) {
            }

        })
    }

    override fun handler(msg: Message) {
        hideLoading()
        val str = msg.obj as String
        if (msg.what == Config.CASH_ACCOUNT_CODE) { // 获取账户
            val info = JSONObject(str)
            if (info.optInt("code") == 200) {
                val data = info.optString("data")
                val lists: ArrayList<CashInfo> = gson!!.fromJson(
                    data,
                    object : TypeToken<ArrayList<CashInfo>>() {}.type
                )
                // An empty list shows the no-data panel and hides the list; a non-empty list does
                // the reverse.
                if (lists.size == 0) {
                    findViewById<LinearLayout>(R.id.linear_no_data).visibility = View.VISIBLE
                    findViewById<SlideRecyclerView>(R.id.recyclerList).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.linear_no_data).visibility = View.GONE
                    findViewById<SlideRecyclerView>(R.id.recyclerList).visibility = View.VISIBLE
                }
                // Each item's create_time is overwritten with the screen mode before the adapter
                // receives the list.
                for (i in lists){
                    i.setCreate_time(type)
                }

                adapter!!.updateDataClear(lists)
            }
        } else if (msg.what == Config.CASH_DELETE_CODE) { // 删除
            val info = JSONObject(str)
            if (info.optInt("code") == 200) {

                // The row leaves collectList before the adapter is notified. The range change then
                // rebinds every row from position onward, so rows that moved up can refresh the
                // index kept in their tag. For example, deleting index 1 of 4 leaves 3 rows and
                // rebinds from index 1.
                collectList.removeAt(position)
                adapter!!.notifyItemRemoved(position)
                adapter!!.notifyItemRangeChanged(position, collectList.size)

                val msg = info.optString("msg")
                showToastShort(msg)
            }
        }
    }


    /**
     * 删除
     */
    private fun postDelete() {
        var obj = JSONObject()
        obj.put("token", Share.getToken(this))
        obj.put("uid", Share.getUid(this))
        obj.put("id", id)
        HttpUtil.getInstance().postJson(
            Config.CASH_DELETE_URL,
            obj.toString(), Config.CASH_DELETE_CODE, "", handler
        )
        showLoading("")
    }

    /**
     * One listener is shared by every row. The tag must hold the row index as text, which parseInt
     * turns back into an index into collectList. Edit opens AddAccountActivity with the account's
     * id, while the add button passes 0 instead.
     */
    private val click = View.OnClickListener { v ->
        when (v.id) {
            R.id.image_cash_edit -> { // 编辑
                position = Integer.parseInt(v.tag.toString())
                val intent = Intent(this, AddAccountActivity::class.java)
                intent.putExtra("id", collectList[position].getId())
                startActivity(intent)
            }

            R.id.image_cash_delete -> { // 删除
                // position and id are stored in fields because the delete reply arrives later in
                // handler, and it needs the index to remove the row.
                position = Integer.parseInt(v.tag.toString())
                id = collectList[position].getId()
                postDelete()
            }
        }
    }
}
