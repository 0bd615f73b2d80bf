/*
 * Collects a feedback report made of a text description, a feedback type chosen from a
 * server-supplied list, and up to three images that are uploaded one at a time before submission.
 * Images chosen in the picker pass through onActivityResult to an upload request. Each successful
 * upload reply reaches handler, which appends the returned id and url to collectList and rebuilds
 * the thumbnail grid in updatePic. The type list is fetched on the first tap of the type row and
 * then kept in arrayList. Submitting joins the uploaded image ids with commas, checks every field,
 * posts the form, and on success opens FeedbackActivity and closes this screen.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.DialogPhotoBinding
import com.valtavia.wxl.petsuser.databinding.UiAddFeedbackBinding
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.utils.dialog.TypeDialog
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil
import com.wt.weiutils.weight.CustomPop
import org.json.JSONObject
import android.app.Dialog

class AddFeedbackActivity : ProActivity() {

    /**
     * Holds the photo-source dialog that is currently open so its button handlers can dismiss it;
     * each call to dialogPhoto replaces it.
     */
    var dialog_tips: Dialog? = null
    lateinit var photoBinding: DialogPhotoBinding
    /**
     * Index read from the tag of the last tapped tile; a delete tap sets it to the index of the
     * image being removed.
     */
    var position = 0
    /**
     * Comma-joined ids of the uploaded images, rebuilt from collectList on every submit tap and
     * sent as "img".
     */
    var images = ""
    var content = ""
    /**
     * Feedback types from the server, filled only when a type fetch succeeds; while it is
     * non-empty the type row reuses it instead of fetching again.
     */
    val arrayList = ArrayList<MessageInfo>()
    /**
     * Title of the chosen type, sent as "type"; it stays empty until the user picks one, and while
     * empty it blocks submission.
     */
    var type = ""
    var list = ""

    lateinit var databing: UiAddFeedbackBinding

    /**
     * Uploaded images in order, each holding the server id and url from its upload reply; the
     * grid, the counter text and the gallery selection limit all come from its size.
     */
    var collectList = ArrayList<MessageInfo>()

    /**
     * Every network reply arrives here, so the loading indicator is hidden first whatever the
     * request was; msg.what is the request code given to postJson or postImageOneNoProgress, and
     * obj is the raw JSON text of the reply.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val s = msg.obj as String
        when (msg.what) {
            Config.UPLOAD_CODE -> {
                val obj = JSONObject(s)
                // Only code 200 adds an image; any other code shows a toast and leaves collectList
                // unchanged.
                if (obj.optInt("code") == 200) {
                    val data = obj.optJSONObject("data")
                    val messageInfo = MessageInfo()
                    messageInfo.id = data!!.optInt("id")
                    messageInfo.url = data.getString("url")
                    // Appending and then rebuilding means each of several images picked at once
                    // appears on its own as its reply arrives.
                    collectList.add(messageInfo)
                    updatePic()
                } else {
                    showToastShort("请重新上传")
                }
            }
            Config.FEEDBACK_TYPE_CODE -> {
                val obj = JSONObject(s)
                if (obj.optInt("code") == 200) {
                    val data = obj.optString("data")
                    // The "data" field is a JSON array, parsed into MessageInfo items through a
                    // TypeToken so the generic list type is kept.
                    val arr: ArrayList<MessageInfo> = gson!!.fromJson(data, object : TypeToken<ArrayList<MessageInfo>>() {}.type)
                    arrayList.addAll(arr)
                    // The dialog opens straight after loading, so the first tap on the type row
                    // both fetches the choices and shows them.
                    val typeDialog =
                        TypeDialog(this@AddFeedbackActivity, object : TypeDialog.OnClick {
                            override fun click(title: String, id: Int) {
                                databing.textAfterType.text = title
                                // Only the title is kept; the id passed to click is not used.
                                type = title

                            }
                        })
                    typeDialog.show()
                    typeDialog.setTipsTitle("请选择反馈事项")
                    typeDialog.setDataList(arrayList)
                }
            }
            // On failure nothing happens beyond hiding the loading indicator, so the form keeps
            // what was filled in.
            Config.FEEDBACK_SUBMIT_CODE -> {
                val obj = JSONObject(s)
                if (obj.optInt("code") == 200) {
                    val message = obj.optString("msg")
                    showToastShort(message)
                    startActivity(Intent(this@AddFeedbackActivity, FeedbackActivity::class.java))
                    // Finishing after starting the list means back navigation does not return to
                    // the submitted form.
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initView, initAdapter and initListener, which reach views
        // through it.
        databing = UiAddFeedbackBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        titleBar!!.setTitle("意见反馈")
        setTranslucentForImageView(titleBar!!)
    }

    private fun initData() {
        // Starts the grid with a single add tile, since collectList is empty when the screen is
        // created.
        initAdapter()
    }

    private fun initListener() {
        databing.textFeedbackMy.setOnClickListener {
            val intent = Intent(this@AddFeedbackActivity, FeedbackActivity::class.java)
            startActivity(intent)
        }

        databing.relativeFeedbackType.setOnClickListener {
            // A non-empty list means the types are already loaded, so the dialog is shown without
            // a request; otherwise getInfo fetches them and handler opens the dialog.
            if (arrayList.size > 0) {
                val typeDialog = TypeDialog(this,
                    object : TypeDialog.OnClick {
                        override fun click(title: String, id: Int) {
                            databing.textAfterType.text = title
                            type = title
                        }
                    })
                typeDialog.show()
                typeDialog.setTipsTitle("请选择反馈事项")
                typeDialog.setDataList(arrayList)
            } else {
                getInfo()
            }
        }

        databing.textSubmit.setOnClickListener {
            content = databing.editFeedbackContent.text.toString()
            // Reset before joining so ids from an earlier rejected tap are not added twice; for
            // example, uploaded ids 12 and 15 give "12,15".
            images = ""
            for (i in 0..<collectList.size) {
                if (images == "") {
                    images = collectList[i].id.toString()
                } else {
                    images = images + "," + collectList[i].id.toString()
                }
            }
            // The checks run in this order and stop at the first one that fails, so each tap shows
            // at most one toast; a four-character description is rejected before images or type
            // are checked.
            if (content == "") {
                showToastShort("问题描述不能为空")
                return@setOnClickListener
            }
            if (content.length < 5) {
                showToastShort("问题描述不能低于5个字")
                return@setOnClickListener
            }
            if (images == "") {
                showToastShort("请上传图片")
                return@setOnClickListener
            }
            if (type == "") {
                showToastShort("请选择反馈事项")
                return@setOnClickListener
            }
            submitInfo()
        }

    }

    private fun submitInfo() {
        val json = JSONObject()
        // The request body is a JSON object holding the stored token, the joined image ids, the
        // description and the type title.
        json.put("token", Share.getToken(this))
        json.put("img", images)
        json.put("content", content)
        json.put("type", type)
        HttpUtil.getInstance()
            .postJson(Config.FEEDBACK_SUBMIT_URL, json.toString(), Config.FEEDBACK_SUBMIT_CODE, "", handler)
        showLoading("")
    }

    fun getInfo() {
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        // Sends the fixed pid 7 with the token; the reply is routed to handler under
        // FEEDBACK_TYPE_CODE.
        json.put("pid", 7)
        HttpUtil.getInstance()
            .postJson(Config.FEEDBACK_TYPE_URL, json.toString(), Config.FEEDBACK_TYPE_CODE, "", handler)
        showLoading("")
    }

    /**
     * Rebuilds the whole grid from collectList instead of patching it, so tile tags always match
     * the current list indices.
     */
    private fun updatePic() {
        databing.hotSearch.removeAllViews()
        for (i in 0..<collectList.size) {
            @SuppressLint("InflateParams") val view =
                LayoutInflater.from(this).inflate(R.layout.item_published_grida, null)
            val item_grida_image = view.findViewById<ImageView>(R.id.item_grida_image)
            val item_grida_delete = view.findViewById<ImageView>(R.id.item_grida_delete)
            ImageUtil.getInstance().loadRoundCircleImage(this, item_grida_image, collectList[i].url)
            // The tag stores this tile's index so the click handler knows which entry to remove;
            // for example, deleting index 0 of three images shifts the rest down, and the rebuild
            // tags them 0 and 1.
            item_grida_delete.tag = i
            item_grida_delete.setOnClickListener { v ->
                position = v.tag as Int
                collectList.removeAt(position)
                updatePic()
            }
            databing.hotSearch.addView(view)
        }

        val textImage=databing.textImage
        // The counter shows the uploaded count against the limit of three, for example 2/3.
        textImage.text="上传图片（${collectList.size}/3）"

        // Trailing "add image" tile while fewer than 3 images are uploaded
        if (collectList.size < 3) {
            @SuppressLint("InflateParams") val view =
                LayoutInflater.from(this).inflate(R.layout.item_published_grida, null)
            val item_grida_image = view.findViewById<ImageView>(R.id.item_grida_image)
            val item_grida_delete = view.findViewById<ImageView>(R.id.item_grida_delete)
            view.tag = position
            item_grida_image.tag = collectList.size - 1
            item_grida_image.setImageResource(R.drawable.add_image)
            // Tapping the add tile opens the source chooser; with two images uploaded, the gallery
            // then allows at most one more.
            item_grida_image.setOnClickListener { v ->
                position = v.tag as Int
                checkPhotoPremission()
                dialogPhoto()
            }
            item_grida_delete.visibility = View.GONE
            item_grida_image.scaleType = ImageView.ScaleType.FIT_XY
            databing.hotSearch.addView(view)
        }
    }

    @SuppressLint("InflateParams")
    private fun initAdapter() {
        // Builds the same add tile as the end of updatePic, used only before any image exists;
        // updatePic removes it when it clears the grid.
        val view = LayoutInflater.from(this).inflate(R.layout.item_published_grida, null)
        val item_grida_image = view.findViewById<ImageView>(R.id.item_grida_image)
        val item_grida_delete = view.findViewById<ImageView>(R.id.item_grida_delete)
        view.tag = position
        item_grida_image.tag = collectList.size - 1
        item_grida_image.setOnClickListener { v ->
            position = v.tag as Int
            checkPhotoPremission()
            dialogPhoto()
        }
        item_grida_image.setImageResource(R.drawable.add_image)
        item_grida_image.scaleType = ImageView.ScaleType.FIT_XY
        item_grida_delete.visibility = View.GONE
        databing.hotSearch.addView(view)
    }

    /**
     * Shows a full-width chooser between camera and gallery; each option checks its permission
     * first, and if it is missing, requests it so that onRequestPermissionsResult can open the
     * picker.
     */
    private fun dialogPhoto() {
        val inflate = layoutInflater.inflate(R.layout.dialog_photo, null)
        val builder = AlertDialog.Builder(this)
        val dialog = builder.create()
        dialog_tips = dialog
        photoBinding = DialogPhotoBinding.bind(inflate)
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        // Content is set after show because showing an AlertDialog installs its default layout,
        // which would replace a view set before it.
        dialog.setContentView(inflate)
        dialog.setCanceledOnTouchOutside(true)
        val windowManager = this.windowManager
        val d = windowManager.defaultDisplay
        val p = dialog.window!!.attributes
        p.width = d.width
        // The width equals the screen width and y is pushed to the screen height, so the window
        // sits as low as the window manager allows.
        p.y = d.height
        dialog.window!!.attributes = p

        photoBinding.textCancel.setOnClickListener { dialog_tips!!.dismiss() }
        photoBinding.textDialogPhoto.setOnClickListener {
            if (checkCameraPremission()) {
                // Request code 188 is the one onActivityResult listens for, for both camera and
                // gallery.
                PictureSelector.create(this@AddFeedbackActivity).openCamera(PictureMimeType.ofImage())
                    .compress(true).forResult(188)
            } else {
                val permissions1 = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                // The camera is then opened from onRequestPermissionsResult once all three
                // permissions come back granted.
                ActivityCompat.requestPermissions(this@AddFeedbackActivity, permissions1, CustomPop.CAMERA_PERMISSION_CODE)
            }
            dialog_tips!!.dismiss()
        }
        photoBinding.textDialogImg.setOnClickListener {
            if (checkPhotoPremission()) {
                PictureSelector.create(this@AddFeedbackActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .minSelectNum(1)
                    .maxSelectNum(3 - collectList.size) // 最大图片选择数量
                    .previewImage(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)
                    .enableCrop(false)
                    .compress(true)
                    .glideOverride(160, 160) // glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .rotateEnabled(false)
                    .forResult(188)
            } else {
                val permissions1 = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                ActivityCompat.requestPermissions(this@AddFeedbackActivity, permissions1, CustomPop.PHOTO_PERMISSION_CODE)
            }
            // The dialog closes whichever branch ran.
            dialog_tips!!.dismiss()
        }
    }

    /**
     * Resumes the action that needed permission: the camera request needs all three results
     * granted and the gallery request needs both of its two, while any denial leaves the screen
     * unchanged.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CustomPop.CAMERA_PERMISSION_CODE) {
            if (grantResults.size >= 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                PictureSelector.create(this@AddFeedbackActivity).openCamera(PictureMimeType.ofImage())
                    .compress(true).forResult(188)
            }
        } else if (requestCode == CustomPop.PHOTO_PERMISSION_CODE && grantResults.size >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
            grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // Uses the same gallery settings as the chooser, so the limit is again three minus the
            // number of uploaded images.
            PictureSelector.create(this@AddFeedbackActivity)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(3 - collectList.size) // 最大图片选择数量
                .previewImage(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160) // glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .rotateEnabled(false)
                .forResult(188)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Camera and gallery results share request code 188; a cancelled pick returns a different
        // result code and is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            val images =
                PictureSelector.obtainMultipleResult(data)
            // Each picked image is uploaded separately from its compressed file path, and the
            // replies come back one at a time as UPLOAD_CODE messages.
            for (i in images.indices) {
                HttpUtil.getInstance()
                    .postImageOneNoProgress(Config.UPLOAD_IMAGE_URL, images[i].compressPath, Share.getToken(this), "image/png", Config.UPLOAD_CODE, handler)
                // Loading is shown once per upload, and handler hides it on the first reply that
                // arrives.
                showLoading("")
            }
        }
    }
}
