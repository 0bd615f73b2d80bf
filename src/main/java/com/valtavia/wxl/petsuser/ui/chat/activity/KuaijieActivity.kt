/*
 * Lets the user view, add, rename and delete quick-reply phrases, each a MessageInfo with an id
 * and title, shown in a RecyclerView. Every change goes through postEdit, which sends the shared
 * fields type, id and title to one edit endpoint, so those fields must be set before it is called;
 * the add button and each row's action sheet set them. Server replies arrive in handler keyed by
 * request code: 1 carries the fetched list and 2 the edit result. After a successful add or rename
 * the whole list is fetched again, while a delete removes the row locally at the stored position.
 */
package com.valtavia.wxl.petsuser.ui.chat.activity

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.DialogPhotoBinding
import com.valtavia.wxl.petsuser.databinding.UiKuaijieBinding
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.ui.chat.adapter.KuaiListAdapter
import com.valtavia.wxl.petsuser.utils.dialog.AddKuaijieDialog
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil

import org.json.JSONObject

class KuaijieActivity : ProActivity() {
    var adapter: KuaiListAdapter? = null
    lateinit var databing: UiKuaijieBinding
    var dialog_tips: Dialog? = null
    lateinit var photoBinding: DialogPhotoBinding
    var id=0
    /**
     * Row index of the item last tapped. The delete branch in handler removes this index, so it
     * must still point at the same row when the reply arrives.
     */
    var position=0
    var type=0//1新增2编辑3删除
    var title=""
    var collectList = ArrayList<MessageInfo>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiKuaijieBinding.inflate(layoutInflater)
        val view: View = databing.root
        setContentView(view)
        setTitleBar()

        initView()
        initData()
        initListener()
    }

    override fun handler(msg: Message) {
        hideLoading()
        // Both request codes expect a JSON string in msg.obj. A reply whose code field is not 200
        // changes nothing and shows no message.
        val result = msg.obj as String
        when (msg.what) {
            1 -> {
                val jo = JSONObject(result)
                if (jo.optInt("code") == 200) {
                    val d = jo.optString("data")
                    var list =getGson()!!
                        .fromJson<ArrayList<MessageInfo>>(
                            d,
                            object : TypeToken<ArrayList<MessageInfo>>() {}.type
                        )
                    adapter!!.updateDataClear(list)
                }
            }
            2 -> {
                val jo = JSONObject(result)
                if (jo.optInt("code") == 200) {
                    // Add and rename reload the list from the server instead of patching rows
                    // locally. Delete needs no second request.
                    if (type==1||type==2){
                        getInfo()
                    }else{
                        collectList.removeAt(position)
                        adapter!!.notifyItemRemoved(position)
                        // After the removal, the row now at position is the one that used to
                        // follow it, and this call redraws it.
                        adapter!!.notifyItemChanged(position)
                    }


                }
            }
        }
    }

    private fun initData() {
        setTranslucentForImageView(getTitleBar()!!)
        getTitleBar()!!.setTitle("编辑快捷回复")
        initAdapterList()
        getInfo()
    }

    override fun onResume() {
        super.onResume()

    }
    private fun initListener() {
        databing.textAdd.setOnClickListener {
            type=1
           // The dialog hands back the entered text, and title is set from it before postEdit
           // reads it.
           var dialog=AddKuaijieDialog(this@KuaijieActivity,object :AddKuaijieDialog.OnClick{
                override fun click(username1:String) {
                    title=username1
                    postEdit()
                }
            })
            dialog.show()
        }

    }
    private fun initView() {

    }

    private fun getInfo(){
        var jo=JSONObject()
        jo.put("token",Share.getToken(this))
        // Request code 1 sends the reply to the list branch of handler, which also hides the
        // loading indicator shown below.
        HttpUtil.getInstance().postJson(Config.KUAI_LIST_URL,jo.toString(),1,"",handler)
        showLoading("")
    }
    fun postEdit(){
        var jo=JSONObject()
        jo.put("token",Share.getToken(this))
        jo.put("type",type)
        jo.put("title",title)
        jo.put("id",id)
        // Example: deleting the row with id 7 sends type 3, id 7 and that row's current title.
        // Request code 2 sends the reply to the edit branch of handler.
        HttpUtil.getInstance().postJson(Config.KUAI_EDIT_URL,jo.toString(),2,"",handler)
        showLoading("")
    }
    private fun initAdapterList() {
        collectList = ArrayList<MessageInfo>()
        databing.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter =
            KuaiListAdapter(
                this,
                collectList
            )
        databing.recyclerView.adapter = adapter
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {

                // position, id and title are captured here so the edit and delete options in
                // dialogPhoto act on this row.
                this@KuaijieActivity.position=position//编辑选中的item
                id=collectList[position].id
                title=collectList[position].title

                dialogPhoto() //弹出编辑/删除选项

            }
            override fun onLongClick(position: Int) {
            }
        })
    }
    private fun dialogPhoto() {
        val inflater = layoutInflater
        val layout = inflater.inflate(R.layout.dialog_photo, null)
        dialog_tips = AlertDialog.Builder(this).create()
        photoBinding = DialogPhotoBinding.bind(layout)
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent) //输出框设为透明才能看到圆角
        dialog_tips!!.show()
        // The custom layout is set after show(), once the dialog's window exists.
        dialog_tips!!.setContentView(layout)
        dialog_tips!!.setCanceledOnTouchOutside(true) //点击对话框外关闭

        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val lp = dialog_tips!!.window!!.attributes
        // The width is the full display width. A y offset equal to the display height pushes the
        // sheet toward the bottom edge.
        lp.width = display.width
        lp.y = display.height
        dialog_tips!!.window!!.attributes = lp


        photoBinding.textDialogImg.text="编辑"
        photoBinding.textDialogPhoto.text="删除"

        photoBinding.textCancel.setOnClickListener {
            dialog_tips!!.dismiss()
        }

        photoBinding.textDialogImg.setOnClickListener {
            type=2
           var dialog=AddKuaijieDialog(this@KuaijieActivity,object :AddKuaijieDialog.OnClick{
                override fun click(username1:String) {
                    title=username1
                    postEdit()
                }
            })
            dialog.show()
            // Fills the input with the row's current title. It is called after show().
            dialog.setNickname(title)
            dialog_tips!!.dismiss()
        }

        photoBinding.textDialogPhoto.setOnClickListener {
            type=3
            // Delete is sent at once, with no confirmation step.
            postEdit()
            dialog_tips!!.dismiss()
        }

    }
}
