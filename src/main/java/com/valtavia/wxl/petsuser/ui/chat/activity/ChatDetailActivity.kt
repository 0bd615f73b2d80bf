/*
 * Runs a single chat conversation between a customer and a store. It resolves or receives the chat
 * id, loads message pages from the server, and sends text, emoji, quick replies, goods, orders,
 * images and videos. Every network call posts JSON through HttpUtil with a request code, and all
 * replies return to handler, which dispatches on that code and chains the next step, such as
 * reloading page 1 after a send. Sending takes two steps: a caller fills the shared content
 * object, then sendMessage wraps it with the token, recipient and chat_id. Media first goes
 * through PictureSelector, then an upload whose returned id becomes the message content, and a
 * broadcast receiver reloads the newest page when a socket message broadcast arrives.
 */
package com.valtavia.wxl.petsuser.ui.chat.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.DialogOrderBinding
import com.valtavia.wxl.petsuser.databinding.DialogPhotoBinding
import com.valtavia.wxl.petsuser.databinding.UiChatDetailBinding
import com.valtavia.wxl.petsuser.info.ChatDetailInfo
import com.valtavia.wxl.petsuser.info.OrderInfo
import com.valtavia.wxl.petsuser.ui.car.adapter.ChatOrderAdapter
import com.valtavia.wxl.petsuser.ui.chat.adapter.ChatAdapter
import com.valtavia.wxl.petsuser.ui.main.activity.StoreDetailActivity
import com.valtavia.wxl.petsuser.utils.dialog.KuaijieDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.weight.CustomPop
import org.json.JSONObject

class ChatDetailActivity : ProActivity() {
    lateinit var databing: UiChatDetailBinding
    var position = 0
    var user_id = 0
    var chat_id = 0
    var shop_id = 0
    var user_name = ""
    /**
     * Read from the intent with a default of 0, so this initial 1 is always replaced. Any value
     * other than 1 takes the non-store branch in initData and sendMessage (quick replies shown,
     * recipient is user_id).
     */
    var type = 1//1店铺  2顾客

    //表情
    var emojiList = arrayOf(
            arrayOf("\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0C", "\uD83D\uDE0D"),
            arrayOf("\uD83D\uDE0F", "\uD83D\uDE12", "\uD83D\uDE13", "\uD83D\uDE16", "\uD83D\uDE18", "\uD83D\uDE1A", "\uD83D\uDE1C"),
            arrayOf("\uD83D\uDE21", "\uD83D\uDE22", "\uD83D\uDE25", "\uD83D\uDE28", "\uD83D\uDE2A", "\uD83D\uDE2D", "\uD83D\uDE31")
    )

    //显示弹窗
    var dialog_tips: Dialog? = null
    /**
     * Rebound each time the photo dialog is built, so it refers to the views of the most recently
     * created dialog.
     */
    lateinit var photoBinding: DialogPhotoBinding
    lateinit var orderBinding: DialogOrderBinding
    /**
     * The emoji panel and the more-types panel are kept mutually exclusive: showEmojiView clears
     * isShowMoreType, and showMoreTypeView clears isShowEmoji, each hiding the other panel.
     */
    var isShowEmoji = false
    var isShowMoreType = false
    /**
     * Set to 2 or 3 by the image and video buttons before a picker opens. The permission callback,
     * onActivityResult and the upload reply all read it, so it must still hold the chosen kind
     * when the upload response arrives.
     */
    var push_type = 0//1文字，2图片，3视频，4商品，5订单

    /**
     * initData dereferences getTitleBar() with !!, so it stays after setTitleBar. initView
     * registers the socket receiver before initData sends the first request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiChatDetailBinding.inflate(layoutInflater)
        setContentView(databing.root)

        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        registerWebSocketRecevier()
    }

    private fun initData() {
        // toString() turns a missing extra into the text "null", which then becomes the title.
        user_name = intent.getStringExtra("user_name").toString()
        getTitleBar()!!.title = user_name
        setTranslucentForImageView(getTitleBar()!!)
        shop_id = intent.getIntExtra("shop_id", 0)
        type = intent.getIntExtra("type", 0)
        user_id = intent.getIntExtra("user_id", 0)
        chat_id = intent.getIntExtra("chat_id", 0)
        // The adapter must exist before either load path can deliver a 1004 reply into it.
        initAdapterList()
        // A zero chat_id means no conversation id was passed in. getInfo asks the server for one
        // by shop and user, and the 1001 reply then loads page 1.
        if (chat_id == 0) {
            getInfo()
        } else {
            loadChatListAction()
        }
        // Type 1 shows the store shortcut and the order button; any other value shows the
        // quick-reply button instead.
        if (type == 1) {
            databing.imageStore.visibility = View.VISIBLE
            databing.linearKuai.visibility = View.GONE
            databing.linearOrder.visibility = View.VISIBLE
        } else {
            databing.imageStore.visibility = View.GONE
            databing.linearKuai.visibility = View.VISIBLE
            databing.linearOrder.visibility = View.GONE
        }

        // Child i of each emoji row inserts emojiList[row][i], so no row layout may hold more
        // children than the seven entries in its array.
        for (index in 0 until databing.linearEmojiOne.childCount) {
            databing.linearEmojiOne.getChildAt(index).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    addEmoji(0, index)
                }
            })
        }

        for (index in 0 until databing.linearEmojiTwo.childCount) {
            databing.linearEmojiTwo.getChildAt(index).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    addEmoji(1, index)
                }
            })
        }

        for (index in 0 until databing.linearEmojiThree.childCount) {
            databing.linearEmojiThree.getChildAt(index).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    addEmoji(2, index)
                }
            })
        }
    }

    /**
     * Inserts at the selection start, so when a range is selected the emoji goes in front of it
     * and the selected text stays.
     */
    private fun addEmoji(arrIndex: Int, index: Int) {
        val start = databing.editContent.selectionStart
        databing.editContent.text!!.insert(start, emojiList[arrIndex][index])
    }

    /**
     * Only shows a local toast saying the report was submitted; no request is made. The right
     * title that triggers this is set in the 1004 branch of handler.
     */
    override fun onRightClick(v: View) {
        super.onRightClick(v)
        showToastShort("举报成功，等待平台处理")
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * content is shared by every send path. Each builder replaces it with a new JSONObject holding
     * a type and a content value, then calls sendMessage, which reads it. chatMsg mirrors the edit
     * box text through the TextWatcher.
     */
    var content = JSONObject()
    var chatMsg = ""

    private fun initListener() {
        databing.linearOrder.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                getOrder()
            }
        })

        databing.imageBiaoqing.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isShowEmoji = !isShowEmoji
                showEmojiView()
            }
        })

        // Tapping the input closes both the emoji panel and the more-types panel.
        databing.editContent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isShowEmoji = false
                showEmojiView()

                isShowMoreType = false
                showMoreTypeView()
            }
        })

        databing.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty text shows the add button, and any text swaps it for send. Clearing the box
            // after a successful send also runs this, which returns chatMsg to "".
            override fun afterTextChanged(s: Editable?) {
                chatMsg = databing.editContent.text.toString()
                if (chatMsg == "") {
                    databing.imageAdd.visibility = View.VISIBLE
                    databing.textSend.visibility = View.GONE
                } else {
                    databing.imageAdd.visibility = View.GONE
                    databing.textSend.visibility = View.VISIBLE
                }
            }
        })

        databing.imageStore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent: Intent = Intent(this@ChatDetailActivity, StoreDetailActivity::class.java)
                intent.putExtra("id", shop_id)
                startActivity(intent)
            }
        })

        // Only the empty string is rejected here with a toast; whitespace-only text is sent.
        databing.textSend.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                content = JSONObject()
                if (chatMsg == "") {
                    showToastShort("请输入内容")
                    return
                }
                content.put("type", 1)
                content.put("content", chatMsg)
                sendMessage()
            }
        })

        databing.imageAdd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isShowMoreType = !isShowMoreType
                showMoreTypeView()
            }
        })
        databing.linearChatImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                push_type = 2
                dialogPhoto()
            }
        })

        databing.linearChatVideo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                push_type = 3
                dialogPhoto()
            }
        })

        // Request code 9999 routes the chosen goods back through onActivityResult.
        databing.linearChatGoods.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent: Intent = Intent(this@ChatDetailActivity, ChooseGoodsActivity::class.java)
                intent.putExtra("shop_id", shop_id)
                startActivityForResult(intent, 9999)
            }
        })
        databing.linearKuai.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                getKuai()
            }
        })

        // Pull-to-refresh pages through history: page grows by one and the 1004 reply places the
        // fetched items ahead of the current list. Load-more is switched off, so this is the only
        // paging gesture.
        databing.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                page++
                loadChatListAction()
            }
        })
        databing.refreshLayout.setEnableLoadMore(false)
    }

    private fun showEmojiView() {
        isShowMoreType = false
        databing.linearChatType.visibility = View.GONE
        if (isShowEmoji) {
            databing.linearEmoji.visibility = View.VISIBLE
        } else {
            databing.linearEmoji.visibility = View.GONE
        }
    }

    private fun showMoreTypeView() {
        isShowEmoji = false
        databing.linearEmoji.visibility = View.GONE
        if (isShowMoreType) {
            databing.linearChatType.visibility = View.VISIBLE
            databing.imageAdd.setImageResource(R.drawable.chat_add_green)
        } else {
            databing.linearChatType.visibility = View.GONE
            databing.imageAdd.setImageResource(R.drawable.chat_add_green)
        }
    }

    /**
     * The reply comes back under request code 1001.
     */
    private fun getInfo() {
        var jsonObject = JSONObject()
        jsonObject.put("token", Share.getToken(this))
        jsonObject.put("shop_id", shop_id)
        jsonObject.put("user_id", user_id)
        HttpUtil.getInstance().postJson(Config.GET_CHAT_ID_URL, jsonObject.toString(), 1001, "", handler)
        showLoading("")
    }

    /**
     * Fetches the first 20 orders for this shop with status 0 and empty keywords. The code 11
     * reply either opens the order picker or shows a toast when the list is empty.
     */
    private fun getOrder() {
        var jsonObject = JSONObject()
        jsonObject.put("token", Share.getToken(this))
        jsonObject.put("status", 0)
        jsonObject.put("page", 1)
        jsonObject.put("num", 20)
        jsonObject.put("shop_id", shop_id)
        jsonObject.put("keywords", "")
        HttpUtil.getInstance().postJson(Config.ORDER_LIST_URL, jsonObject.toString(), 11, "", handler)
        showLoading("")
    }

    /**
     * to_uid is shop_id when type is 1 and user_id otherwise. The caller must set content first,
     * because its current value is sent as a nested object. The reply arrives as code 3.
     */
    private fun sendMessage() {
        var jsonObject = JSONObject()
        jsonObject.put("token", Share.getToken(this))
        if (type == 1) {
            jsonObject.put("to_uid", shop_id)
        } else {
            jsonObject.put("to_uid", user_id)
        }
        jsonObject.put("content", content)
        jsonObject.put("chat_id", chat_id)
        HttpUtil.getInstance().postJson(Config.CHAT_SEND_URL, jsonObject.toString(), 3, "", handler)
        showLoading("")
    }

    /**
     * 1 is the newest page. Every fresh load resets it to 1, and refresh increments it.
     */
    var page = 1

    /**
     * Sends type together with chat_id and page; the reply arrives as code 1004.
     */
    private fun loadChatListAction() {
        var jsonObject = JSONObject()
        jsonObject.put("token", Share.getToken(this))
        jsonObject.put("chat_id", chat_id)
        jsonObject.put("page", page)
        jsonObject.put("type", type)
        HttpUtil.getInstance().postJson(Config.GET_CHAT_LIST_URL, jsonObject.toString(), 1004, "", handler)
        showLoading("")
    }

    /**
     * Loads the quick-reply list; the code 6 reply builds the KuaijieDialog.
     */
    private fun getKuai() {
        var jsonObject = JSONObject()
        jsonObject.put("token", Share.getToken(this))
        HttpUtil.getInstance().postJson(Config.KUAI_LIST_URL, jsonObject.toString(), 6, "", handler)
        showLoading("")
    }

    var adapter: ChatAdapter? = null
    /**
     * Handed to the adapter at creation. The paging branch of handler appends it after each newly
     * fetched page.
     */
    var collectList = ArrayList<ChatDetailInfo>()

    /**
     * The item click and long-click listeners are empty, so tapping a message does nothing on this
     * screen.
     */
    private fun initAdapterList() {
        collectList = ArrayList<ChatDetailInfo>()
        val manager = LinearLayoutManager(this)
        databing.recyclerView.layoutManager = manager
        adapter = ChatAdapter(this, collectList, object : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        })
        databing.recyclerView.adapter = adapter
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
            }

            override fun onLongClick(position: Int) {
            }
        })
    }

    /**
     * Each button in the order list carries its row position in its tag. Pressing textSend sends
     * that order's id as a type 5 message and closes the dialog; other clicks from the adapter are
     * ignored.
     */
    private fun dialogOrder(orderList: ArrayList<OrderInfo>) {
        val view = layoutInflater.inflate(R.layout.dialog_order, null)
        dialog_tips = AlertDialog.Builder(this).create()
        orderBinding = DialogOrderBinding.bind(view)
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // setContentView comes after show() because an AlertDialog installs its own content when
        // first shown, and the custom view then replaces it.
        dialog_tips!!.show()
        dialog_tips!!.setContentView(view)
        dialog_tips!!.setCanceledOnTouchOutside(true)
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val lp = dialog_tips!!.window!!.attributes
        // The width is stretched to the display width, and the y offset is set to the display
        // height.
        lp.width = display.width
        lp.y = display.height
        dialog_tips!!.window!!.attributes = lp

        orderBinding.imageClose.setOnClickListener {
            dialog_tips!!.dismiss()
        }

        orderBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        orderBinding.recyclerView.adapter = ChatOrderAdapter(this, orderList, object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (v!!.id == R.id.textSend) {
                    content = JSONObject()
                    content.put("type", 5)//1文字，2图片，3视频，4商品，5订单
                    content.put("content", orderList[v.tag.toString().toInt()].id)
                    sendMessage()
                    dialog_tips!!.dismiss()
                }
            }
        })
    }

    /**
     * Both buttons branch on push_type: 2 opens image capture or selection, and any other value
     * opens video, capped at 15 seconds. Without the needed permission they request it, and the
     * choice resumes in onRequestPermissionsResult. The dialog closes in either case.
     */
    private fun dialogPhoto() {
        val view = layoutInflater.inflate(R.layout.dialog_photo, null)
        dialog_tips = AlertDialog.Builder(this).create()
        photoBinding = DialogPhotoBinding.bind(view)
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        dialog_tips!!.setContentView(view)
        dialog_tips!!.setCanceledOnTouchOutside(true)
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val lp = dialog_tips!!.window!!.attributes
        lp.width = display.width
        lp.y = display.height
        dialog_tips!!.window!!.attributes = lp

        photoBinding.textCancel.setOnClickListener {
            dialog_tips!!.dismiss()
        }

        photoBinding.textDialogPhoto.setOnClickListener {
            if (checkCameraPremission()) {
                if (push_type == 2) {
                    PictureSelector.create(this@ChatDetailActivity)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .forResult(188)
                } else {
                    PictureSelector.create(this@ChatDetailActivity)
                            .openCamera(PictureMimeType.ofVideo())
                            .compress(true)
                            .videoMaxSecond(15)
                            .forResult(188)
                }
            } else {
                // The camera request asks for the camera plus both storage permissions, which is
                // why the callback checks three results.
                ActivityCompat.requestPermissions(this@ChatDetailActivity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), CustomPop.CAMERA_PERMISSION_CODE)
            }
            dialog_tips!!.dismiss()
        }

        photoBinding.textDialogImg.setOnClickListener {
            if (checkPhotoPremission()) {
                if (push_type == 2) {
                    PictureSelector.create(this@ChatDetailActivity)
                            .openGallery(PictureMimeType.ofImage())
                            .minSelectNum(1)
                            .maxSelectNum(1)
                            .previewImage(false)
                            .selectionMode(PictureConfig.SINGLE)
                            .isCamera(true)
                            .enableCrop(false)
                            .compress(true)
                            .glideOverride(160, 160)
                            .withAspectRatio(1, 1)
                            .rotateEnabled(false)
                            .forResult(188)
                } else {
                    PictureSelector.create(this@ChatDetailActivity)
                            .openGallery(PictureMimeType.ofVideo())
                            .videoMaxSecond(15)
                            .minSelectNum(1)
                            .maxSelectNum(1)
                            .previewImage(false)
                            .selectionMode(PictureConfig.SINGLE)
                            .isCamera(true)
                            .enableCrop(false)
                            .compress(true)
                            .glideOverride(160, 160)
                            .withAspectRatio(1, 1)
                            .rotateEnabled(false)
                            .forResult(188)
                }
            } else {
                ActivityCompat.requestPermissions(this@ChatDetailActivity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), CustomPop.PHOTO_PERMISSION_CODE)
            }
            dialog_tips!!.dismiss()
        }
    }

    /**
     * Reopens the picker the user tapped before the prompt, again choosing image or video from
     * push_type, but only when every requested permission was granted. Otherwise nothing opens,
     * and the user must tap again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CustomPop.CAMERA_PERMISSION_CODE) {
            // The camera request asks for three permissions and the gallery request for two, so
            // these index checks follow that order. An empty result (a cancelled request) opens
            // nothing.
            if (grantResults.size > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                if (push_type == 2) {
                    PictureSelector.create(this)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .forResult(188)
                } else {
                    PictureSelector.create(this)
                            .openCamera(PictureMimeType.ofVideo())
                            .compress(true)
                            .videoMaxSecond(15)
                            .forResult(188)
                }
            }
        } else if (requestCode == CustomPop.PHOTO_PERMISSION_CODE) {
            if (grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                if (push_type == 2) {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .minSelectNum(1)
                            .maxSelectNum(1)
                            .previewImage(false)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isCamera(true)
                            .enableCrop(false)
                            .compress(true)
                            .glideOverride(160, 160)
                            .withAspectRatio(1, 1)
                            .rotateEnabled(false)
                            .forResult(188)
                } else {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofVideo())
                            .minSelectNum(1)
                            .videoMaxSecond(15)
                            .maxSelectNum(1)
                            .previewImage(false)
                            .selectionMode(PictureConfig.SINGLE)
                            .isCamera(true)
                            .enableCrop(false)
                            .compress(true)
                            .glideOverride(160, 160)
                            .withAspectRatio(1, 1)
                            .rotateEnabled(false)
                            .forResult(188)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 188 comes from every picker launch. Images upload their compressed file; videos use
        // androidQToPath on API 29 and above and path below that. Each upload replies with
        // UPLOAD_CODE, and handler turns the returned id into a message of kind push_type.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            for (i in selectList.indices) {
                var filePath = ""
                if (push_type == 2) {
                    showLoading("")
                    HttpUtil.getInstance().postImageOneNoProgress(Config.UPLOAD_IMAGE_URL, selectList[i].compressPath, Share.getToken(this), "image/png", Config.UPLOAD_CODE, handler)
                } else {
                    if (Build.VERSION.SDK_INT >= 29) {
                        filePath = selectList[0].androidQToPath
                    } else {
                        filePath = selectList[0].path
                    }
                    showLoading("")
                    HttpUtil.getInstance().postImageOneNoProgress(Config.UPLOAD_IMAGE_URL, filePath, Share.getToken(this), "video/mp4", Config.UPLOAD_CODE, handler)
                }
                showLoading("")
            }
        }
        //选择商品
        if (requestCode == 9999) {
            // The goods result is handled whenever data is present, regardless of resultCode;
            // getInt yields 0 if goods_id is absent.
            if (data != null) {
                val bundle = data.extras
                var goods_id = bundle!!.getInt("goods_id")
                content = JSONObject()
                content.put("type", 4)//1文字，2图片，3视频，4商品，5订单
                content.put("content", goods_id)
                sendMessage()
            }
        }
    }

    /**
     * Every HTTP reply lands here with its request code in what and its body as a String in obj.
     * The loading indicator is hidden first, for success and failure alike. Non-200 codes are
     * silently ignored, except for uploads, which show a failure toast.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val string: String?
        val result: JSONObject
        string = msg.obj as String
        when (msg.what) {
            Config.UPLOAD_CODE -> {
                result = JSONObject(string)
                if (result.optInt("code") == 200) {
                    var data = result.optJSONObject("data")
                    content = JSONObject()
                    content.put("type", push_type)//1文字，2图片，3视频，4商品，5订单
                    // The uploaded file's server id becomes the message content, with push_type (2
                    // or 3) as its kind.
                    content.put("content", data!!.optInt("id"))
                    sendMessage()
                } else {
                    showToastShort("发送失败")
                }
            }
            1001 -> {
                result = JSONObject(string)
                if (result.optInt("code") == 200) {
                    val data = result.optJSONObject("data")
                    // Resets page so the first load after resolving the chat id fetches the newest
                    // page.
                    chat_id = data!!.optInt("chat_id")
                    page = 1
                    loadChatListAction()
                }
            }
            1004 -> {
                result = JSONObject(string)
                var code = result.optInt("code")
                // Refresh finishes before the code check, so a failed load does not leave the
                // spinner running.
                databing.refreshLayout.finishRefresh()
                if (code == 200) {
                    var jsonArray = result.optString("data")
                    var list: ArrayList<ChatDetailInfo> = gson!!.fromJson(jsonArray, object : TypeToken<ArrayList<ChatDetailInfo>>() {
                    }.type)
                    // Both the outer list and each entry's inner list are reversed, turning the
                    // server's order around; for example, [c, b, a] becomes [a, b, c], with the
                    // server's first item now last.
                    list.reverse()
                    for (i in 0 until list.size) {
                        list[i].list.reverse()
                    }
                    // Page 1 replaces everything and, after a 100 ms delay, scrolls to the last
                    // item. Later pages put the fetched items ahead of collectList: with 20 items
                    // shown and 20 fetched, the fetched ones take positions 0 to 19.
                    if (page == 1) {
                        adapter!!.updateDataClear(list)
                        Handler().postDelayed({
                            databing.recyclerView.post {
                                if (adapter!!.itemCount > 0) {
                                    databing.recyclerView.smoothScrollToPosition(adapter!!.itemCount - 1)
                                    databing.recyclerView.layoutManager!!.scrollToPosition(adapter!!.itemCount - 1)
                                }
                            }
                        }, 100)
                    } else {
                        list.addAll(collectList)
                        adapter!!.updateDataClear(list)
                    }
                    // A total of exactly 1 makes the title bar's right action appear; its click is
                    // handled by onRightClick.
                    if (result.optInt("total") == 1) {
                        getTitleBar()!!.setRightTitle("举报")
                    }
                    // Announces WEB_SOCKET_MSG_NUM_REFRESH_KEY after every successful page load.
                    sendBroadcast(Intent(Config.WEB_SOCKET_MSG_NUM_REFRESH_KEY))
                }
            }
            3 -> {
                result = JSONObject(string)
                if (result.optInt("code") == 200) {
                    // Clearing the text fires the TextWatcher, which resets chatMsg and restores
                    // the add button. Both panels then close and page 1 reloads so the sent
                    // message appears.
                    databing.editContent.setText("")
                    isShowEmoji = false
                    showEmojiView()
                    isShowMoreType = false
                    showMoreTypeView()
                    page = 1
                    loadChatListAction()
                }
            }
            11 -> {
                result = JSONObject(string)
                if (result.optInt("code") == 200) {
                    var data = result.optJSONObject("data")
                    var s = data!!.optString("list")
                    // Empty-string after_info values become JSON null before Gson parses the list
                    // into OrderInfo.
                    s = s.replace("\"after_info\":\"\"", "\"after_info\":null")
                    val list: ArrayList<OrderInfo> = gson!!.fromJson(s, object : TypeToken<ArrayList<OrderInfo>>() {}.type)
                    if (list.size == 0) {
                        showToastShort("无可咨询订单")
                        return
                    }
                    dialogOrder(list)
                }
            }
            6 -> {
                result = JSONObject(string)
                if (result.optInt("code") == 200) {
                    // Only each entry's title is kept. A chosen title is sent as a type 1 text
                    // message, and click1 opens KuaijieActivity.
                    var data = result.optJSONArray("data")
                    var list = ArrayList<String>()
                    for (i in 0 until data!!.length()) {
                        list.add(data.optJSONObject(i).optString("title"))
                    }
                    var dialog = KuaijieDialog(this, object : KuaijieDialog.OnClick {
                        override fun click(bref1: String) {
                            content = JSONObject()
                            content.put("type", 1)//1文字，2图片，3视频，4商品，5订单
                            content.put("content", bref1)
                            sendMessage()
                        }

                        override fun click1() {
                            val intent: Intent = Intent(this@ChatDetailActivity, KuaijieActivity::class.java)
                            startActivity(intent)
                        }
                    })
                    dialog.show()
                    dialog.setList(list)
                }
            }
        }
    }

    //-------------------websocket-------------------
    private var mRecevier: WebSocketRecevier? = null

    /**
     * Holds the activity, and on the socket receive action resets it to page 1 and reloads; it
     * reacts to no other action.
     */
    class WebSocketRecevier(act: ChatDetailActivity) : BroadcastReceiver() {
        var mAct: ChatDetailActivity

        init {
            mAct = act
        }

        override fun onReceive(context: Context, intent: Intent) {
            if (Config.WEB_SOCKET_MSG_RECEIVE_KEY == intent.action) {
                mAct.page = 1
                mAct.loadChatListAction()
            }
        }
    }

    /**
     * Called from initView, so the receiver is registered before any request is sent; onDestroy
     * unregisters it.
     */
    private fun registerWebSocketRecevier() {
        mRecevier = WebSocketRecevier(this)
        var filter = IntentFilter()
        filter.addAction(Config.WEB_SOCKET_MSG_RECEIVE_KEY)
        registerReceiver(mRecevier, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mRecevier != null) {
            unregisterReceiver(mRecevier)
        }
    }
}
