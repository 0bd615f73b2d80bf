/*
 * Lets the user pick an approval industry type and attach up to three uploaded images, then
 * submits them as an approval request. Every network reply comes back through handler, which
 * branches on the request code passed with each call. Image uploads append to collectList and
 * redraw the thumbnail grid through updatePic. The type list is fetched on the first tap and
 * cached in arrayList. Picking a photo runs dialogPhoto, then the permission callback if access is
 * missing, then onActivityResult, which uploads each chosen file. Submitting joins the image ids
 * and, on success, opens ApproveSuccessActivity.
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
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.DialogPhotoBinding
import com.valtavia.wxl.petsuser.databinding.UiApproveBinding
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.utils.dialog.TypeDialog
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil
import com.wt.weiutils.weight.CustomPop
import org.json.JSONObject

/**
 * 描述：新增认证
 **/
class ApproveActivity : ProActivity() {

    /**
     * Inflated in onCreate before anything else touches it, because every view access goes through
     * this binding.
     */
    lateinit var databing: UiApproveBinding
    lateinit var photoBinding: DialogPhotoBinding
    /**
     * A fresh dialog is created on each dialogPhoto call, replacing the previous reference.
     */
    var dialog_tips: Dialog? = null
    /**
     * Read from the launching intent; 0 means no id was passed, and then submitInfo leaves the
     * "id" key out of the request.
     */
    var id: Int = 0
    /**
     * Holds the tag of the last tapped tile; the delete handler uses it as the index into
     * collectList.
     */
    var position: Int = 0
    /**
     * Renames the JVM getter so it does not clash with the getType() method declared below, which
     * would otherwise share the signature.
     */
    @get:JvmName("getType_2")
    var type: Int = 0
    /**
     * Comma-joined image ids, rebuilt from collectList on every submit tap.
     */
    var images: String = ""
    /**
     * Cached type options; once non-empty, the type row opens its dialog without another request.
     */
    val arrayList = ArrayList<MessageInfo>()
    var list: String = ""

    /**
     * Uploaded images in upload order, each with its server id and url; this list drives both the
     * grid and the submitted ids.
     */
    var collectList = ArrayList<MessageInfo>()

    override fun handler(msg: Message) {
        // Loading is hidden for every reply, whichever request produced it, and msg.obj is taken
        // as the response body string.
        hideLoading()
        val data = msg.obj as String
        when (msg.what) {
            Config.UPLOAD_CODE -> {
                val jsonObject = JSONObject(data)
                // optInt yields 0 when "code" is absent, so a reply without a code counts as a
                // failed upload.
                if (jsonObject.optInt("code") == 200) {

                    val dataObject = jsonObject.optJSONObject("data")
                    val info = MessageInfo()
                    // The !! throws if a successful reply lacks a "data" object.
                    info.id = dataObject!!.optInt("id")
                    info.url = dataObject.getString("url")
                    // Each upload reply adds one entry and rebuilds the whole grid, so picking
                    // several images gives one redraw per reply.
                    collectList.add(info)
                    updatePic()
                } else {
                    showToastShort("请重新上传")
                }
            }
            Config.FEEDBACK_TYPE_CODE -> {
                val jsonObject = JSONObject(data)
                if (jsonObject.optInt("code") == 200) {
                    val dataObject = jsonObject.optJSONObject("data")
                    var listName = dataObject.optString("list")
                    // Every "name" substring in the raw JSON text becomes "title" so Gson fills
                    // MessageInfo's title field; for example {"id":2,"name":"A"} is parsed as
                    // {"id":2,"title":"A"}.
                    listName = listName.replace("name", "title")
                    val arrayList = gson!!.fromJson<ArrayList<MessageInfo>>(listName,
                        object : TypeToken<ArrayList<MessageInfo>>() {

                        }.type
                    )
                    // The local arrayList shadows the field, so this. is needed to fill the cache.
                    this.arrayList.addAll(arrayList)
                    val dialog = TypeDialog(this, object : TypeDialog.OnClick {
                        // Shows the chosen title and stores its id in type, which the submit check
                        // requires to be non-zero.
                        override fun click(title: String, id: Int) {
                            databing.textAfterType.text = title
                            type = id
                        }

                    })
                    dialog.show()
                    dialog.setTipsTitle("请选择反馈事项")
                    dialog.setDataList(this.arrayList)
                }
            }
            Config.FEEDBACK_SUBMIT_CODE -> {
                val jsonObject = JSONObject(data)
                if (jsonObject.optInt("code") == 200) {
                    // "data" holds the new record id, which is passed on as the "id" extra to the
                    // success screen.
                    val id = jsonObject.optInt("data")
                    val msg = jsonObject.optString("msg")
                    showToastShort(msg)
                    val intent = Intent(this,ApproveSuccessActivity::class.java)
                    intent.putExtra("id",id)
                    startActivity(intent)
                    // Finishing removes the form, so going back from the success screen does not
                    // return to it.
                    finish()
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order matters: the binding and content view must exist before initView reads the
        // intent and initData adds the first add tile.
        super.onCreate(savedInstanceState)
        databing = UiApproveBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        id = intent.getIntExtra("id",0)
        titleBar!!.setTitle("新增认证")
        setTranslucentForImageView(titleBar!!)

    }

    private fun initData() {
        initAdapter()
    }

    private fun initListener() {
        // If the cache is empty, the tap only sends getType, and the dialog is opened later from
        // the FEEDBACK_TYPE_CODE reply.
        databing.relativeFeedbackType.setOnClickListener {
            if (arrayList.size > 0) {
                val dialog = TypeDialog(this, object : TypeDialog.OnClick {
                    override fun click(title: String, id: Int) {
                        databing.textAfterType.text = title
                        type = id
                    }

                })
                dialog.show()
                dialog.setTipsTitle("请选择反馈事项")
                dialog.setDataList(arrayList)
            } else {
                getType()
            }
        }
        databing.textSubmit.setOnClickListener {
            // Reset first so repeated taps do not append ids twice; ids 5 and 9 give "5,9".
            images = ""
            for( i in 0 until collectList.size){
                if(images == ""){
                    images = collectList[i].id.toString()
                }else{
                    images += "," + collectList[i].id.toString()
                }
            }
            // Type is checked before images, so at most one toast shows per tap.
            if(type == 0){
                showToastShort("请选择认证行业")
            }else if(images == ""){
                showToastShort("请上传营业执照或门头照片")
            }else{
                submitInfo()
            }

        }

    }

    /**
     * Routes its reply to the FEEDBACK_SUBMIT_CODE branch; the loading indicator shown here is
     * hidden by handler.
     */
    private fun submitInfo() {
        val jsonObject = JSONObject()
        jsonObject.put("token", Share.getToken(this))
        jsonObject.put("uid", Share.getUid(this))
        jsonObject.put("imgarr",images)

        // Only when the screen was opened with an id extra is the record id sent along with the
        // new data.
        if(id != 0){
            jsonObject.put("id",id)
        }

        jsonObject.put("type_id", type)
        HttpUtil.getInstance().postJson(
            Config.APPROVE_SUBMIT_URL, jsonObject.toString(),
            Config.FEEDBACK_SUBMIT_CODE, "", handler
        )
        showLoading("")
    }

    /**
     * Requests type options with type 1; the reply fills the cache and opens the picker dialog.
     */
    fun getType() {
        val jsonObject = JSONObject()
        jsonObject.put("token", Share.getToken(this))
        jsonObject.put("type", 1)
        HttpUtil.getInstance().postJson(
            Config.GOODS_TYPE_URL,
            jsonObject.toString(),
            Config.FEEDBACK_TYPE_CODE, "", handler
        )
    }

    /**
     * Clears and rebuilds every tile from collectList, so tile tags always match current list
     * indices.
     */
    private fun updatePic() {
        databing.hotSearch.removeAllViews()
        var view: View?
        for (i in 0 until collectList.size) {
            view = LayoutInflater.from(this).inflate(R.layout.item_published_grida, null)
            val imageView: ImageView = view.findViewById(R.id.item_grida_image)
            val delete: ImageView = view.findViewById(R.id.item_grida_delete)
            ImageUtil.getInstance().loadRoundCircleImage(
                this@ApproveActivity,
                imageView, collectList[i].url
            )
            // The index is fixed when the tile is built; after a removal the rebuild gives the
            // remaining tiles new tags, so they stay aligned with the list.
            delete.tag = i
            delete.setOnClickListener { v ->
                position = v.tag as Int
                collectList.removeAt(position)
                updatePic()
            }
            databing.hotSearch.addView(view)
        }
        // The add tile is shown only while fewer than 3 images are held (the gallery's limit), so a
        // full grid offers no way to add more.
        if (collectList.size < 3) {
            view = LayoutInflater.from(this).inflate(R.layout.item_published_grida, null)
            val imageView: ImageView = view.findViewById(R.id.item_grida_image)
            val delete: ImageView = view.findViewById(R.id.item_grida_delete)
            view.tag = position
            // With two images held this tag is 1; a tap copies it into position before opening the
            // source dialog.
            imageView.tag = collectList.size - 1
            imageView.setImageResource(R.drawable.add_image)
            imageView.setOnClickListener { v ->
                position = v.tag as Int
                // The return value is not used; each dialog option checks the permission again
                // itself.
                checkPhotoPremission()
                dialogPhoto()
            }
            delete.visibility = View.GONE
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            databing.hotSearch.addView(view)
        }
    }

    /**
     * Builds the lone add tile shown before any upload, so its tag is -1 (0 minus 1).
     */
    private fun initAdapter() {
        var view: View?
        view = LayoutInflater.from(this).inflate(R.layout.item_published_grida, null)
        val imageView: ImageView = view.findViewById(R.id.item_grida_image)
        val delete: ImageView = view.findViewById(R.id.item_grida_delete)
        view.tag = position
        imageView.tag = collectList.size - 1
        imageView.setOnClickListener { v ->
            position = v.tag as Int
            checkPhotoPremission()
            dialogPhoto()
        }
        imageView.setImageResource(R.drawable.add_image)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        delete.visibility = View.GONE
        databing.hotSearch.addView(view)
    }

    private fun dialogPhoto() {
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_photo, null)
        dialog_tips = AlertDialog.Builder(this).create()
        // The custom view is set after show(), replacing the dialog's default content; the width
        // is then stretched to the display width and y is set to the display height.
        photoBinding = DialogPhotoBinding.bind(view)
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        dialog_tips!!.setContentView(view)
        dialog_tips!!.setCanceledOnTouchOutside(true) //外部点击取消
        val d = this.windowManager.defaultDisplay
        val p = dialog_tips!!.window!!.attributes
        p.width = d.width
        p.y = d.height
        dialog_tips!!.window!!.attributes = p
        photoBinding.textCancel.setOnClickListener { v -> dialog_tips!!.dismiss() }
        photoBinding.textDialogPhoto.setOnClickListener { v ->
            if (checkCameraPremission()) {
                // Camera and gallery both use request code 188, so onActivityResult handles them
                // with the same branch.
                PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .forResult(188)
            } else {
                // The picker is not opened here; onRequestPermissionsResult opens the camera only
                // if all three permissions are granted.
                ActivityCompat.requestPermissions(
                    this@ApproveActivity,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    CustomPop.CAMERA_PERMISSION_CODE
                )
            }
            dialog_tips!!.dismiss()
        }
        photoBinding.textDialogImg.setOnClickListener { v ->
            if (checkPhotoPremission()) {
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .minSelectNum(1)
                    .maxSelectNum(3 - collectList.size)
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
                ActivityCompat.requestPermissions(
                    this@ApproveActivity,
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    CustomPop.PHOTO_PERMISSION_CODE
                )
            }
            dialog_tips!!.dismiss()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The grants are read in request order, and each size check stops a shorter result array
        // from being indexed past its end.
        if (requestCode == CustomPop.CAMERA_PERMISSION_CODE) {
            // grantResults is empty when the request was interrupted
            if (grantResults.size >= 3
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
                && grantResults[2] == PackageManager.PERMISSION_GRANTED
            ) {
                PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .forResult(188)
            }
        } else if (requestCode == CustomPop.PHOTO_PERMISSION_CODE) {
            if (grantResults.size >= 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .minSelectNum(1)
                    .maxSelectNum(3 - collectList.size)
                    .previewImage(false)
                    .selectionMode(PictureConfig.MULTIPLE)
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 matches the code passed to forResult on both picker paths.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            val imgPath = PictureSelector.obtainMultipleResult(data)
            for (i in imgPath.indices) {
                // compressPath is used because both pickers are built with compress(true).
                val path = imgPath[i].compressPath
                HttpUtil.getInstance().postImageOneNoProgress(
                    Config.UPLOAD_IMAGE_URL, path, Share.getToken(this),
                    "image/png", Config.UPLOAD_CODE, handler
                )
                // Each file is sent as its own upload with its own loading call, and the first
                // reply to arrive hides the indicator.
                showLoading("")
            }

        }
    }
}
