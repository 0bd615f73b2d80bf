/*
 * Edits a shop's profile: it fills the form from a ShopManagerInfo passed in the intent, lets the
 * user replace the icon and keep up to three storefront photos, and posts the whole form on save.
 * Photos come from a dialog that opens the camera or the gallery through PictureSelector, always
 * with request code 188. onActivityResult uploads each picked file, and handler sends each upload
 * reply, by img_type, either to the icon or to collectList. img_type must be set before the dialog
 * opens, because replies are matched only by that field. Saving turns collectList into the images
 * id string and posts it with what code 1, and a success reply closes the screen.
 */
package com.valtavia.wxl.petsuser.shop.user.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.DialogPhotoBinding
import com.valtavia.wxl.petsuser.databinding.UiStoreManagerBinding
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.info.ShopManagerInfo
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil
import com.wt.weiutils.weight.CustomPop
import org.json.JSONObject

class StoreManagerActivity : ProActivity() {
    lateinit var databing: UiStoreManagerBinding
    lateinit var photoBinding: DialogPhotoBinding
    var dialog_tips: Dialog? = null
    /**
     * The icon click sets this to 1 and the add tile sets it to 2. Both the picker limits and the
     * routing of upload replies in handler read it.
     */
    var img_type = 0 //1:单张图片，2：多张图片
    /**
     * Assigned only when the intent carries an "info" extra, and read only inside that branch of
     * initView.
     */
    lateinit var info: ShopManagerInfo
    /**
     * Stays 0 when no "info" extra is passed, and is sent as it is.
     */
    var shop_id = 0
    var images = "" //门面照片
    var shop_name = "" //店铺名称
    var mobile = "" //联系电话
    var name = "" //联系人
    var user_mobile = "" //联系人电话
    var email = ""//邮箱
    var code = ""//邀请码
    var address = ""//详细地址
    var content = ""//店铺介绍
    /**
     * Holds the upload id of the icon image, not its url. It starts from info.icon and is replaced
     * by the id from a successful upload made with img_type 1.
     */
    var icon = ""
    val arrayList = ArrayList<MessageInfo>()
    var list = ""
    /**
     * Photos shown in the grid. Each one keeps the server id sent on save and the url used for
     * display.
     */
    var collectList = ArrayList<MessageInfo>()
    /**
     * Every reply first clears the loading indicator. msg.obj is then read as the response body
     * text and dispatched on msg.what, which is the code passed to HttpUtil: Config.UPLOAD_CODE
     * for image uploads and 1 for the save.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val s = msg.obj as String
        var json: JSONObject
        when (msg.what) {
            Config.UPLOAD_CODE -> {
                json = JSONObject(s)
                if (json.optInt("code") == 200) {
                    val info = json.optJSONObject("data")
                    // The reply carries no hint of which slot it was for, so img_type at the
                    // moment the reply arrives decides. A value of 1 replaces the icon id and
                    // picture; any other value appends a photo and redraws the grid.
                    if (img_type == 1) {
                        icon = info!!.getString("id")
                        ImageUtil.getInstance().loadRoundCircleImage(this, databing.imageIcon, info!!.getString("url"))
                    } else {
                        val item = MessageInfo()
                        item.id = info!!.optInt("id")
                        item.url = info.getString("url")
                        collectList.add(item)
                        updatePic()
                    }
                } else {
                    showToastShort("请重新上传")
                }
            }
            // Only code 200 is acted on: the server's msg is toasted and the screen closes. Any
            // other code leaves the form open with no message.
            1 -> {//提交信息
                json = JSONObject(s)
                if (json.optInt("code") == 200) {
                    showToastShort(json.optString("msg"))
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView, which writes into its fields.
        databing = UiStoreManagerBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        // initView fills collectList from info before initData chooses between the bare add tile
        // and the full photo grid.
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        getTitleBar()!!.setTitle("商家信息")
        getTitleBar()!!.getRightView().setText("保存")
        getTitleBar()!!.getRightView().setTextColor(Color.parseColor("#1CD5D1"))
        setTranslucentForImageView(getTitleBar()!!)
        val intent = intent
        // Without the extra, the fields stay empty, shop_id stays 0, and icon and images stay
        // empty.
        if (intent.getSerializableExtra("info") != null) {
            info = intent.getSerializableExtra("info") as ShopManagerInfo
            ImageUtil.getInstance().loadRoundCircleImage(this, databing.imageIcon, info.icon_url)
            databing.editShopName.setText(info.shop_name)
            databing.editMobile.setText(info.mobile)
            databing.editName.setText(info.name)
            databing.editUserMobile.setText(info.usermobile)
            databing.editEmail.setText(info.useremail)
            databing.editCode.setText(info.code)
            databing.editAddress.setText(info.address)
            databing.editContent.setText(info.content)
            shop_id = info.shop_id
            // onRightClick overwrites images from collectList, so this value is never the one that
            // is sent.
            images = info.img
            icon = info.icon
            // the storefront photos held so far stay in the grid, so saving sends them again
            for (photo in info.img_url.orEmpty()) collectList.add(MessageInfo().apply { id = photo.id; url = photo.imgurl })
        }
    }

    /**
     * Save button in the title bar. It copies every text field into its property, rebuilds images,
     * and submits only when all eight text fields are non-empty. images and icon may be empty.
     */
    override fun onRightClick(v: View) {
        super.onRightClick(v)
        shop_name = databing.editShopName.text.toString()
        name = databing.editName.text.toString()
        mobile = databing.editMobile.text.toString()
        user_mobile = databing.editUserMobile.text.toString()
        email = databing.editEmail.text.toString()
        code = databing.editCode.text.toString()
        address = databing.editAddress.text.toString()
        content = databing.editContent.text.toString()
        // images is rebuilt from collectList (the photos kept and the new uploads), joined by
        // commas. For example, ids 5 and 9 give "5,9", and an empty list gives "".
        images = ""
        for (i in collectList.indices) {
            if (images == "") {
                images = collectList.get(i).id.toString()
            } else {
                images += "," + collectList.get(i).id.toString()
            }
        }
        // One blank field stops the save with a "fill in all info" toast. Text is not trimmed, so
        // a field holding only spaces passes this check.
        if (!shop_name.isEmpty() && !mobile.isEmpty() && !name.isEmpty() && !user_mobile.isEmpty()
            && !email.isEmpty() && !code.isEmpty() && !address.isEmpty() && !content.isEmpty()
        ) {
            submitInfo()
        } else {
            showToastShort("请将信息填写完整")
        }
    }

    private fun initData() {
        // When the shop already has photos, they are drawn together with the add tile; otherwise
        // only the add tile is drawn.
        if (collectList.isEmpty()) initAdapter() else updatePic()
    }

    private fun initListener() {
        // The icon click marks the next upload as the icon before it opens the same photo dialog
        // used for storefront photos.
        databing.imageIcon.setOnClickListener {
            img_type = 1
            checkPhotoPremission()
            dialogPhoto()
        }
    }

    /**
     * 提交信息
     */
    private fun submitInfo() {
        // shop_id is sent as a number, and images as the comma string built in onRightClick.
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("img", images)
        json.put("shop_name", shop_name)
        json.put("mobile", mobile)
        json.put("name", name)
        json.put("usermobile", user_mobile)
        json.put("useremail", email)
        json.put("code", code)
        json.put("address", address)
        json.put("content", content)
        json.put("icon", icon)
        json.put("shop_id", shop_id)
        // The reply comes back to handler with what = 1. The loading indicator shown next is
        // cleared there.
        HttpUtil.getInstance().postJson(Config.SHOP_EDIT_URL, json.toString(), 1, "", getHandler())
        showLoading("")
    }

    /**
     * Rebuilds the photo row from collectList from scratch. Each photo gets a tile whose delete
     * button carries its index as its tag. A delete removes that index and then redraws, so the
     * tags always match the current indices. The counter shows n/3, and the add tile is appended
     * only while fewer than three photos are held. For example, 2 photos give 2 tiles plus the add
     * tile, and 3 photos give no add tile.
     */
    private fun updatePic() {
        databing.hotSearch.removeAllViews()
        for (i in 0 until collectList.size) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_published_grida, null)
            val image = view.findViewById(R.id.item_grida_image) as ImageView
            val delete = view.findViewById(R.id.item_grida_delete) as ImageView
            ImageUtil.getInstance().loadRoundCircleImage(this, image, collectList.get(i).url)
            delete.setTag(i)
            delete.setOnClickListener {
                this@StoreManagerActivity.position = it.tag as Int
                collectList.removeAt(position)
                updatePic()
            }
            databing.hotSearch.addView(view)
        }
        databing.textImage.text = "上传图片（${collectList.size}/3）"
        if (collectList.size < 3) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_published_grida, null)
            val image = view.findViewById(R.id.item_grida_image) as ImageView
            val delete = view.findViewById(R.id.item_grida_delete) as ImageView
            view.setTag(position)
            image.tag = collectList.size - 1
            image.setImageResource(R.drawable.add_image)
            // The add tile sets img_type to 2, so the gallery allows up to 3 minus size picks and
            // each reply is appended to collectList.
            image.setOnClickListener {
                this@StoreManagerActivity.position = it.tag as Int
                checkPhotoPremission()
                img_type = 2
                dialogPhoto()
            }
            delete.visibility = View.GONE
            image.scaleType = ImageView.ScaleType.FIT_XY
            databing.hotSearch.addView(view)
        }
    }

    var position = 0
    /**
     * Draws only the add tile, for when there are no photos yet. It leaves textImage unchanged.
     */
    private fun initAdapter() {
        val view = LayoutInflater.from(this).inflate(R.layout.item_published_grida, null)
        val image = view.findViewById(R.id.item_grida_image) as ImageView
        val delete = view.findViewById(R.id.item_grida_delete) as ImageView
        view.setTag(position)
        image.tag = collectList.size - 1
        image.setOnClickListener {
            this@StoreManagerActivity.position = it.tag as Int
            checkPhotoPremission()
            img_type = 2
            dialogPhoto()
        }
        image.setImageResource(R.drawable.add_image)
        image.scaleType = ImageView.ScaleType.FIT_XY
        delete.visibility = View.GONE
        databing.hotSearch.addView(view)
    }

    /**
     * Builds a new dialog on every call, so dialog_tips and photoBinding always point at the
     * latest one. The window is made as wide as the display. Both choices close the dialog after
     * starting the picker or the permission request.
     */
    private fun dialogPhoto() {
        val view = layoutInflater.inflate(R.layout.dialog_photo, null)
        dialog_tips = android.app.AlertDialog.Builder(this).create()
        photoBinding = DialogPhotoBinding.bind(view)
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        dialog_tips!!.setContentView(view)
        dialog_tips!!.setCanceledOnTouchOutside(true)
        val d = this.getWindowManager().getDefaultDisplay()
        val lp = dialog_tips!!.getWindow()!!.getAttributes()
        lp.width = d.width.toInt()
        lp.y = d.height.toInt()
        dialog_tips!!.window!!.setAttributes(lp)
        photoBinding.textCancel.setOnClickListener {
            dialog_tips!!.dismiss()
        }
        photoBinding.textDialogPhoto.setOnClickListener {
            // With camera permission the camera opens at once. Otherwise the three permissions are
            // requested, and onRequestPermissionsResult opens the camera if all of them are
            // granted. The camera returns one picture.
            if (checkCameraPremission()) {
                PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .forResult(188)
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    CustomPop.CAMERA_PERMISSION_CODE
                )
            }
            dialog_tips!!.dismiss()
        }
        photoBinding.textDialogImg.setOnClickListener {
            // Icon picks are limited to one image, and storefront picks to the free slots. For
            // example, with one photo held, up to two more can be chosen.
            if (checkPhotoPremission()) {
                if (img_type == 1) {
                    PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(1)
                        .previewImage(false)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true).glideOverride(160, 160)
                        .withAspectRatio(1, 1)
                        .rotateEnabled(false)
                        .forResult(188)
                } else {
                    PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(3 - collectList.size)
                        .previewImage(false)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true).glideOverride(160, 160)
                        .withAspectRatio(1, 1)
                        .rotateEnabled(false)
                        .forResult(188)
                }
            } else {
                // The result arrives in onRequestPermissionsResult under PHOTO_PERMISSION_CODE,
                // which reopens the gallery when permission is granted.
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

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the two request codes used in dialogPhoto are handled. The camera path needs all
        // three results granted, and the size > 2 check guards the indexes. The gallery path needs
        // the two storage results. On any denial nothing opens and no message is shown.
        if (requestCode == CustomPop.CAMERA_PERMISSION_CODE) {
            if (grantResults.size > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED
                && grantResults[2] == PackageManager.PERMISSION_GRANTED
            ) {
                PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .forResult(188)
            }
        } else if (requestCode == CustomPop.PHOTO_PERMISSION_CODE) {
            if (grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Repeats the gallery setup from dialogPhoto, so a change to the picker limits has
                // to be made in both places.
                if (img_type == 1) {
                    PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(1)
                        .previewImage(false)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true).glideOverride(160, 160)
                        .withAspectRatio(1, 1)
                        .rotateEnabled(false)
                        .forResult(188)
                } else {
                    PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(3 - collectList.size)
                        .previewImage(false)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true).glideOverride(160, 160)
                        .withAspectRatio(1, 1)
                        .rotateEnabled(false)
                        .forResult(188)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Camera and gallery both use request code 188, so both results arrive here. A cancelled
        // pick, where resultCode is not RESULT_OK, does nothing.
        if (resultCode == RESULT_OK && requestCode == 188) {
            val selectList = PictureSelector.obtainMultipleResult(data) // 图片选择结果回调
            for (i in selectList.indices) {
                // Each picked image is uploaded separately from its compressed file. Each reply
                // reaches handler as its own UPLOAD_CODE message, so with img_type 2 and two
                // picks, two photos are appended in the order their replies arrive.
                HttpUtil.getInstance().postImageOneNoProgress(
                    Config.UPLOAD_IMAGE_URL,
                    selectList[i].compressPath, Share.getToken(this), "image/png", Config.UPLOAD_CODE, getHandler()
                )
                showLoading("")
            }

        }
    }
}
