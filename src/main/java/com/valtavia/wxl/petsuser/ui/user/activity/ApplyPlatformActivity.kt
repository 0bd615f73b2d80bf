/*
 * Lets the user describe a problem, attach up to three images and submit both as a request for
 * platform intervention. onCreate reads type and after_id from the launching intent and shows a
 * single add tile; tapping it opens a bottom dialog that launches PictureSelector's camera or
 * gallery with request code 188, asking for permissions first when needed. onActivityResult
 * uploads each picked file, and handler appends every successful upload's id and url to
 * collectList before updatePic rebuilds the thumbnail row. The submit button joins the stored ids
 * into a comma list and posts them; on success handler reopens PlatFormDetailActivity with the
 * same after_id and type and closes this screen.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.core.app.ActivityCompat

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.DialogPhotoBinding
import com.valtavia.wxl.petsuser.databinding.UiApplyPlatformBinding
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.wt.weiutils.utils.AppManager
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil
import com.wt.weiutils.weight.CustomPop

import org.json.JSONObject

class ApplyPlatformActivity : ProActivity() {

    /**
     * Overwritten in initView from the intent extra, which falls back to 0 rather than this
     * initial 1 when the extra is absent.
     */
    private var type: Int = 1
    /**
     * Sent with the submission and passed on to the detail screen opened after a successful
     * submit.
     */
    private var after_id: Int = 0
    var content: String = ""
    var images: String = ""
    lateinit var databing: UiApplyPlatformBinding
    lateinit var photoBinding: DialogPhotoBinding

    val arrayList = ArrayList<MessageInfo>()
    /**
     * Set from the tag of whichever add or delete view was tapped; the delete handler uses it as
     * the index to remove from collectList.
     */
    var position: Int = 0
    var list: String = ""
    /**
     * Uploaded images in the order their upload responses arrived; the add tile only appears while
     * this holds fewer than three entries.
     */
    var collectList = ArrayList<MessageInfo>()

    /**
     * Every message hides the loading indicator and is assumed to carry the response body as a
     * String in msg.obj; msg.what tells an image upload reply from a submission reply.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val strResult = msg.obj as String
        when (msg.what) {
            Config.UPLOAD_CODE -> {
                val jsonObject = JSONObject(strResult)
                val code = jsonObject.optInt("code")
                // On 200 the returned id is kept for the imgarr field at submit time and the url
                // is used to draw the thumbnail.
                if (code == 200) {
                    val data = jsonObject.optJSONObject("data")
                    val messageInfo = MessageInfo()

                    messageInfo.id = data!!.optInt("id")
                    messageInfo.url = data.getString("url")

                    collectList.add(messageInfo)
                    updatePic()
                } else {
                    // Any other code adds nothing to collectList, so the picked image simply does
                    // not appear.
                    showToastShort("请重新上传")
                }
            }

            Config.FEEDBACK_SUBMIT_CODE -> {
                val jsonObject = JSONObject(strResult)
                val code = jsonObject.optInt("code")
                // For a non-200 submission reply nothing is shown and the screen stays open.
                if (code == 200) {
                    val message = jsonObject.optString("msg")
                    showToastShort(message)
                    // PlatFormDetailActivity is finished through AppManager and then started again
                    // with the same after_id and type, after which this screen finishes.
                    AppManager.getInstance()
                        .finishActivity(PlatFormDetailActivity::class.java)
                    val intent = Intent(this, PlatFormDetailActivity::class.java)
                    intent.putExtra("after_id", after_id)
                    intent.putExtra("type", type)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiApplyPlatformBinding.inflate(layoutInflater)
        setContentView(databing.root)

        setTitleBar()
        initView()
        initData()
        initListener()
    }

    fun getType(): Int {
        return type
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun getAfter_id(): Int {
        return after_id
    }

    fun setAfter_id(after_id: Int) {
        this.after_id = after_id
    }

    private fun initView() {
        getTitleBar()!!.setTitle("申请平台介入")
        setTranslucentForImageView(getTitleBar()!!)
        // Both extras default to 0 when the launching intent does not carry them.
        type = intent.getIntExtra("type", 0)
        after_id = intent.getIntExtra("after_id", 0)
    }

    private fun initData() {
        initAdapter()
    }

    private fun initListener() {
        databing.textSubmit.setOnClickListener {
            content = databing.editFeedbackContent.text.toString()
            // Reset before joining so repeated taps do not append to a previous result; for
            // uploaded ids 12 and 15 the loop produces "12,15".
            images = ""
            for (index in 0 until collectList.size) {
                if (images == "") {
                    images = collectList[index].id.toString()
                } else {
                    images = images + "," + collectList[index].id
                }
            }
            // Content is checked before images and only the exact empty string is rejected, so
            // whitespace-only text passes.
            if (content == "") {
                showToastShort("问题描述不能为空")
            } else if (images == "") {
                showToastShort("请上传图片")
            } else {
                submitInfo()
            }
        }
    }

    /**
     * Sends the token, joined image ids, text, after_id and type as one JSON body; the reply comes
     * back to handler under FEEDBACK_SUBMIT_CODE, which also hides the loading indicator shown
     * here.
     */
    private fun submitInfo() {
        val jsonObject = JSONObject()
        jsonObject.put("token", Share.getToken(this))
        jsonObject.put("imgarr", images)
        jsonObject.put("content", content)
        jsonObject.put("after_id", after_id)
        jsonObject.put("type", type)
        HttpUtil.getInstance().postJson(
            Config.APPLY_PLATFORM_URL, jsonObject.toString(),
            Config.FEEDBACK_SUBMIT_CODE, "", handler
        )
        showLoading("")
    }

    /**
     * Clears and rebuilds the whole row from collectList each time, so every delete icon's tag is
     * its current index; deleting index 1 of three images leaves two thumbnails tagged 0 and 1 and
     * brings the add tile back.
     */
    private fun updatePic() {
        databing.hotSearch!!.removeAllViews()
        for (index in 0 until collectList.size) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_published_grida, null)
            val imageView = view.findViewById<ImageView>(R.id.item_grida_image)
            val deleteImage = view.findViewById<ImageView>(R.id.item_grida_delete)
            ImageUtil.getInstance()
                .loadRoundCircleImage(this, imageView, collectList[index].url)
            deleteImage.tag = index
            deleteImage.setOnClickListener {
                position = it.tag as Int
                collectList.removeAt(position)
                updatePic()
            }
            databing.hotSearch!!.addView(view)
        }
        // The trailing add tile is built the same way as in initAdapter and is left out once three
        // images are attached.
        if (collectList.size < 3) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_published_grida, null)
            val imageView = view.findViewById<ImageView>(R.id.item_grida_image)
            val deleteImage = view.findViewById<ImageView>(R.id.item_grida_delete)
            view.tag = position
            // Holds the index of the last attached image, e.g. -1 when none are attached; the
            // click copies it into position.
            imageView.tag = collectList.size - 1
            imageView.setImageResource(R.drawable.add_image)
            imageView.setOnClickListener {
                position = it.tag as Int
                //从sdcard中获取图片
                checkPhotoPremission()
                dialogPhoto()
            }
            deleteImage.visibility = View.GONE
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            databing.hotSearch!!.addView(view)
        }
    }

    /**
     * Builds the starting row with only the add tile, before any image has been uploaded.
     */
    private fun initAdapter() {
        val view = LayoutInflater.from(this).inflate(R.layout.item_published_grida, null)
        val imageView = view.findViewById<ImageView>(R.id.item_grida_image)
        val deleteImage = view.findViewById<ImageView>(R.id.item_grida_delete)
        view.tag = position
        imageView.tag = collectList.size - 1
        imageView.setOnClickListener {
            position = it.tag as Int
            //从sdcard中获取图片
            checkPhotoPremission()
            dialogPhoto()
        }
        imageView.setImageResource(R.drawable.add_image)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        deleteImage.visibility = View.GONE
        databing.hotSearch.addView(view)
    }

    /**
     * Holds the most recently created photo dialog; its buttons dismiss it through this field.
     */
    var dialog_tips: Dialog? = null

    /**
     * A new dialog is created on every tap; its content view is set after show(), and its window
     * is widened to the display width with y set to the display height.
     */
    private fun dialogPhoto() {
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_photo, null)


        val builder = AlertDialog.Builder(this)
        dialog_tips = builder.create()

        photoBinding = DialogPhotoBinding.bind(view)
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        dialog_tips!!.setContentView(view)
        dialog_tips!!.setCanceledOnTouchOutside(true)
        val manager = windowManager
        val display = manager.defaultDisplay
        val lp = dialog_tips!!.window!!.attributes
        lp.width = display.width
        lp.y = display.height
        dialog_tips!!.window!!.attributes = lp

        photoBinding.textCancel.setOnClickListener {
            dialog_tips!!.dismiss()
        }
        photoBinding.textDialogPhoto.setOnClickListener {
            //点击拍照
            if (checkCameraPremission()) {
                // Camera and gallery both use request code 188, so onActivityResult treats their
                // results the same way.
                PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .forResult(188)
            } else {
                // The dialog is dismissed either way; onRequestPermissionsResult opens the camera
                // once all three permissions come back granted.
                ActivityCompat.requestPermissions(this,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    CustomPop.CAMERA_PERMISSION_CODE)
            }
            dialog_tips!!.dismiss()
        }
        photoBinding.textDialogImg.setOnClickListener {
            //点击相册
            if (checkPhotoPremission()) {
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                    .minSelectNum(1)
                    .maxSelectNum(3 - collectList.size)
                    .previewImage(false)
                    .selectionMode(com.luck.picture.lib.config.PictureConfig.MULTIPLE)
                    .isCamera(true)
                    .enableCrop(false)
                    .compress(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(1, 1)
                    .rotateEnabled(false)
                    .forResult(188)
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    CustomPop.PHOTO_PERMISSION_CODE
                )
            }
            dialog_tips!!.dismiss()
        }
    }

    /**
     * Relaunches the picker that was blocked only when every requested permission was granted; a
     * partial denial does nothing further.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CustomPop.CAMERA_PERMISSION_CODE -> {
                if (grantResults.size >= 3
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED
                ) {
                    PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage()).compress(true)
                        .forResult(188)
                }
            }
            CustomPop.PHOTO_PERMISSION_CODE -> {
                if (grantResults.size >= 2
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                ) {
                    // Repeats the gallery configuration from dialogPhoto, including the
                    // remaining-slot limit.
                    PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(3 - collectList.size)
                        .previewImage(false)
                        .selectionMode(com.luck.picture.lib.config.PictureConfig.MULTIPLE)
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

    /**
     * Only RESULT_OK results are handled; for code 188 every selected file is uploaded in its own
     * request, each showing the loading indicator, and the first upload response to arrive hides
     * it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    188 -> {
                        val selectList = PictureSelector.obtainMultipleResult(data)

                        for (index in 0 until selectList.size) {
                            // compressPath is uploaded because every picker launch in this class
                            // sets compress(true).
                            HttpUtil.getInstance().postImageOneNoProgress(
                                Config.UPLOAD_IMAGE_URL, selectList[index].compressPath,
                                Share.getToken(this), "image/png",
                                Config.UPLOAD_CODE, handler
                            )
                            showLoading("")
                        }

                    }

                }

            }
        }
    }
}
