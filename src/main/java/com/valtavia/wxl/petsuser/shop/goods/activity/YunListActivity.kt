/*
 * Shows the user's freight templates and lets them pick one to return to the calling screen.
 * onResume rebuilds the list and posts a list request. The response comes back through handler
 * with what 1, and handler marks the template whose id matches yun as selected. Check, edit and
 * delete taps arrive through the adapter callback, and a confirmed delete posts with what 2 before
 * reloading the list. The fields yun, chooseId and name carry the selection between the callback,
 * handler and the confirm button.
 */
package com.valtavia.wxl.petsuser.shop.goods.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.hjq.bar.TitleBar
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiYunListBinding
import com.valtavia.wxl.petsuser.info.YunInfo
import com.valtavia.wxl.petsuser.shop.goods.adapter.YunListAdapter
import com.valtavia.wxl.petsuser.utils.dialog.TipsDeleteDialog
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import java.io.Serializable
import org.json.JSONObject

class YunListActivity : ProActivity() {

    lateinit var databing : UiYunListBinding

    var adapter: YunListAdapter? = null
    /**
     * Decides the result code on confirm: 1 gives 1000, and any other value gives 9999.
     */
    var type = 0
    /**
     * Id of the selected template as text. It starts from the intent and changes on each check
     * toggle, so every list reload keeps the current selection.
     */
    var yun = ""
    var position: Int = 0
    var id: Int = 0
    var name = ""
    /**
     * An empty value means nothing is selected, and the confirm button then shows a toast instead
     * of returning.
     */
    var chooseId = ""
    var collectList: ArrayList<YunInfo> = arrayListOf()

    /**
     * msg.what matches the code passed to postJson: 1 from getInfo, 2 from postDelete. Responses
     * whose code is not 200 are ignored apart from hiding the loading state.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val info = msg.obj as String
        when (msg.what) {
            //列表
            1 -> {
                val json = JSONObject(info)
                if (json.optInt("code") == 200) {
                    val data = json.optString("data")
                    val list: ArrayList<YunInfo> = getGson()!!.fromJson(
                        data,
                        object : TypeToken<ArrayList<YunInfo>>() {}.type
                    )

                    // Cleared first so a selected template that is missing from the new list
                    // leaves nothing chosen. Example: with yun "7" and ids 3 and 7, id 7 gets
                    // status 1 and chooseId becomes "7".
                    chooseId = ""
                    name = ""
                    for (i in 0 until list.size) {
                        if (list[i].id.toString() == yun) {
                            list[i].status = 1
                            chooseId = yun
                            name = list[i].name
                        } else {
                            list[i].status = 0
                        }
                    }
                    adapter!!.updateDataClear(list)
                }
            }
            //删除
            2 -> {
                val json = JSONObject(info)
                if (json.optInt("code") == 200) {
                    // Reloading makes handler derive the selection again from yun.
                    getInfo()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiYunListBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        type = intent.getIntExtra("type", 0)
        // A missing extra becomes the text "null", which matches no id, so nothing is preselected.
        yun = intent.getStringExtra("yun").toString()
    }

    private fun initData() {
        val titleBar = getTitleBar()!!
        titleBar.setTitle("选择运费模板")
        setTranslucentForImageView(titleBar)
        val rightTitle: TextView = titleBar.rightView
        rightTitle.text = "新增模板"
        titleBar.rightView.setTextColor(Color.parseColor("#15D3CF"))
    }

    override fun onRightClick(v: View) {
        super.onRightClick(v)
        onIntent(AddYunActivity::class.java)
    }

    /**
     * Runs again each time the screen returns, so templates added or edited in AddYunActivity
     * appear.
     */
    override fun onResume() {
        super.onResume()
        initAdapter()
        getInfo()
    }

    private fun initListener() {
        databing.textSure.setOnClickListener {
            if (chooseId == "") {
                showToastShort("请选择运费模板")
            } else {
                val intent = Intent()
                intent.putExtra("yun", chooseId)
                intent.putExtra("name", name)
                if (type == 1) {
                    // The selected id and name go back to the caller under the same keys whichever
                    // code is used.
                    setResult(1000, intent)
                } else {
                    setResult(9999, intent)
                }
                finish()
            }
        }
    }

    private fun initAdapter() {
        databing.recyclerView.setLayoutManager(LinearLayoutManager(this))
        adapter = YunListAdapter(this, collectList) { view ->
            position = view.tag.toString().toInt()
            if (view.id == R.id.image_delete) {
                val dialog = TipsDeleteDialog(this) {
                    if (it!!.id == R.id.tvConfirm) {
                        id = collectList[position].id
                        // Deleting the selected template clears the selection, so confirm cannot
                        // return its id.
                        if (collectList[position].status == 1) {
                            chooseId = ""
                            name = ""
                        }
                        postDelete()
                    }
                }
                dialog.show()
                dialog.setTipsTitle("温馨提示")
                dialog.setCancelText("取消")
                dialog.setConfirmText("确定")
                dialog.setTips("是否删除该运费模板？")
            } else if (view.id == R.id.image_edit) {
                val intent = Intent(this, AddYunActivity::class.java)
                intent.putExtra("info", collectList[position] as Serializable)
                startActivity(intent)
            } else if (view.id == R.id.image_check) {
                // Single selection: tapping the selected item unselects it, and tapping another
                // item selects it and clears all the others.
                for (i in collectList.indices) {
                    if (i == position) {
                        if (collectList[position].status == 1) {
                            collectList[position].status = 0
                            chooseId = ""
                            name = ""
                        } else {
                            collectList[position].status = 1
                            chooseId = collectList[position].id.toString()
                            name = collectList[position].name
                        }
                    } else {
                        collectList[i].status = 0
                    }
                }

                // Keeps yun in step so the next reload in onResume or after a delete keeps this
                // choice.
                yun = chooseId
                adapter!!.notifyDataSetChanged()
            }
        }
        databing.recyclerView.setAdapter(adapter)
        // Plain item clicks and long clicks do nothing here; only the icon taps handled above act.
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {

            }

            override fun onLongClick(position: Int) {}

        })
    }

    /**
     * 获取列表
     */
    private fun getInfo() {
        val json = JSONObject()
        // The list request sends only the stored token.
        json.put("token", Share.getToken(this))

        HttpUtil.getInstance().postJson(Config.YUN_LIST_URL, json.toString(), 1, "", handler)
        showLoading("")
    }

    /**
     * 删除
     */
    fun postDelete() {
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        // The id is set by the delete dialog's confirm branch just before this call.
        json.put("id", id)

        HttpUtil.getInstance().postJson(Config.YUN_DELETE_URL, json.toString(), 2, "", handler)
        showLoading("")
    }


}
