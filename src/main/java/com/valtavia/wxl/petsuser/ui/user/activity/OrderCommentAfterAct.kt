/*
 * Lets the user add a follow-up comment, with up to six uploaded photos, to an existing product
 * comment passed in the intent extra "commentItem". initData shows the product, the original text,
 * its star rating and its images. The photo row below starts with a single add tile from initView.
 * Picking goes through a camera/gallery dialog, a permission check and PictureSelector under
 * request code 188. onActivityResult then uploads each file and stores the server's id and url in
 * two parallel lists that initPhotoList redraws from, and on submit the ids are joined and posted
 * with the comment id and text.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGAImageView
import com.google.android.flexbox.FlexboxLayout
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.valtavia.library.weight.font.BoldTextView
import com.valtavia.library.weight.font.MediumEditView
import com.valtavia.library.weight.font.MediumTextView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.info.OrderCommentResp
import com.valtavia.wxl.petsuser.pro.IRequestCallback
import com.valtavia.wxl.petsuser.pro.ProAct
import com.valtavia.wxl.petsuser.utils.BGASortableNinePhotoLayout
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.weight.CustomPop
import org.json.JSONObject

class OrderCommentAfterAct: ProAct() {

    /**
     * Holds the most recent photo-source dialog so its option listeners can dismiss it; each call
     * to dialogPhoto replaces it with a new dialog.
     */
    var dialog_tips: Dialog? = null

    /**
     * Comma-separated server ids of the uploaded photos, rebuilt from arrayImg on every submit
     * click; e.g. ids 12 and 15 give "12,15", and no photos give an empty string.
     */
    var mSelectImgIds: String = ""
    /**
     * Uploaded photos as server id plus url, in display order. Kept the same length and order as
     * strImg: both are appended together in the upload handler and removed at the same index on
     * delete.
     */
    var arrayImg: ArrayList<MessageInfo> = ArrayList()
    /**
     * Urls of the uploaded photos, used as the preview list when a thumbnail is tapped.
     */
    var strImg: ArrayList<String> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.act_order_comment_after
    }

    override fun initView() {
        setTitle("追评商品")
        // Adds the first add tile to the empty photo row; later redraws add it again through
        // initPhotoList.
        initPhoto()
    }

    override fun initListener() {
        findViewById<MediumTextView>(R.id.btnSubmit).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val data = getCommentItem()
                // Submit stops when the intent has no extras or the follow-up text is empty;
                // photos are optional.
                if (data == null){
                    showToast("商品评论信息有误！")
                    return
                }

                val content = getEditCommentContent()
                if (content.isEmpty()){
                    showToast("请输入追评内容！")
                    return
                }

                // The id string is reset before joining so a second click does not append to the
                // ids joined by the first.
                mSelectImgIds = ""
                for (i in 0..arrayImg.size-1){
                    mSelectImgIds = if (mSelectImgIds == ""){
                        arrayImg[i].id.toString()
                    }else{
                        mSelectImgIds + "," + arrayImg[i].id
                    }
                }
                onSubmitAfterCommentAction()
            }
        })
    }

    override fun initData() {
        // Expects the "commentItem" extra; the !! throws if the intent carries no extras.
        val data = getCommentItem()!!
        val product = data.products
        com.valtavia.library.utils.image.ImageUtil.getInstance().loadImage(mContext,findViewById<ImageView>(R.id.imgProduct),product.img)
        findViewById<MediumTextView>(R.id.textProductTitle).text = product.title
        findViewById<BoldTextView>(R.id.textPrice).text = data.StringFormatToTwo(product.product_price.toString())
        findViewById<MediumTextView>(R.id.textNum).text = "x "+product.num
        findViewById<com.wt.weiutils.assets.MediumTextView>(R.id.textSpecName).text = "规格："+product.specs
        findViewById<MediumTextView>(R.id.textCommentContent).text = data.content
        // Maps the original star value to a label and icon: 2 is a neutral review, 3 a good one,
        // and any other value, such as 1 or 0, falls to the bad review case.
        when (data.stars) {
            2 -> {
                findViewById<MediumTextView>(R.id.textCommentType).setText("中评")
                findViewById<BGAImageView>(R.id.imgCommentType).setImageResource(R.mipmap.pic_comment_type_center_select)
            }
            3 -> {
                findViewById<MediumTextView>(R.id.textCommentType).setText("好评")
                findViewById<BGAImageView>(R.id.imgCommentType).setImageResource(R.mipmap.pic_comment_type_good_select)
            }
            else -> {
                findViewById<MediumTextView>(R.id.textCommentType).setText("差评")
                findViewById<BGAImageView>(R.id.imgCommentType).setImageResource(R.mipmap.pic_comment_type_bad_select)
            }
        }
        // Collects the original comment's image urls for the nine-photo grid.
        val srcPhotoList = ArrayList<String>()
        for (item in data.img){
            srcPhotoList.add(item.imgurl)
        }
        findViewById<BGASortableNinePhotoLayout>(R.id.snplPhotos).data = srcPhotoList
        // Only item clicks are handled, opening a preview; the add, delete and exchange callbacks
        // are empty, so the grid cannot be edited here.
        findViewById<BGASortableNinePhotoLayout>(R.id.snplPhotos).setDelegate(object : BGASortableNinePhotoLayout.Delegate {

            override fun onClickAddNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout, view: View, position: Int, models: ArrayList<String>) {
            }


            override fun onClickNinePhotoItem(
                    sortableNinePhotoLayout: BGASortableNinePhotoLayout,
                    view: View,
                    position: Int,
                    model: String,
                    models: ArrayList<String>
            ) {
                val photoPreviewIntentBuilder = BGAPhotoPreviewActivity.IntentBuilder(mContext).saveImgDir(null)
                // A single image opens as one preview; several open as a gallery starting at the
                // tapped position.
                if (findViewById<BGASortableNinePhotoLayout>(R.id.snplPhotos).getItemCount() == 1) {
                    // 预览单张图片
                    photoPreviewIntentBuilder.previewPhoto(findViewById<BGASortableNinePhotoLayout>(R.id.snplPhotos).getData().get(0))
                } else if (findViewById<BGASortableNinePhotoLayout>(R.id.snplPhotos).getItemCount() > 1) {
                    // 预览多张图片
                    photoPreviewIntentBuilder.previewPhotos(findViewById<BGASortableNinePhotoLayout>(R.id.snplPhotos).getData()) // 当前预览图片的索引
                            .currentPosition(position)
                }
                mContext.startActivity(photoPreviewIntentBuilder.build())
            }

            override fun onClickDeleteNinePhotoItem(
                    sortableNinePhotoLayout: BGASortableNinePhotoLayout,
                    view: View,
                    position: Int,
                    model: String,
                    models: ArrayList<String>
            ) {
            }
            override fun onNinePhotoItemExchanged(
                    sortableNinePhotoLayout: BGASortableNinePhotoLayout,
                    fromPosition: Int,
                    toPosition: Int,
                    models: ArrayList<String>
            ) {
            }

        })
    }

    /**
     * Rebuilds the whole photo row from arrayImg: one thumbnail tile with a visible delete icon
     * per uploaded photo, then an add tile while fewer than six are present.
     */
    private fun initPhotoList(){
        // Clearing first also removes the old add tile, which is re-added at the end.
        findViewById<FlexboxLayout>(R.id.flexPhoto).removeAllViews()
        for (i in 0..arrayImg.size-1){
            val flexPhoto = LayoutInflater.from(this).inflate(R.layout.item_photo_add, null)
            val imgDelete = flexPhoto.findViewById<ImageView>(R.id.image_photo_delete)
            imgDelete.visibility = View.VISIBLE
            com.wt.weiutils.utils.ImageUtil.getInstance().loadRoundCircleImage(this@OrderCommentAfterAct,flexPhoto.findViewById<BGAImageView>(R.id.image_add),arrayImg[i].url)
            // The tile's index is stored as its tag; because every upload and delete rebuilds the
            // row, tags match positions in arrayImg and strImg. E.g. deleting index 1 of three
            // photos leaves two tiles tagged 0 and 1.
            flexPhoto.findViewById<BGAImageView>(R.id.image_add).setTag(i)
            flexPhoto.findViewById<BGAImageView>(R.id.image_add).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    val index = flexPhoto.findViewById<BGAImageView>(R.id.image_add).getTag() as Int
                    imageBrower(index, strImg)
                }
            })
            flexPhoto.findViewById<ImageView>(R.id.image_photo_delete).setTag(i)
            flexPhoto.findViewById<ImageView>(R.id.image_photo_delete).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    val index = flexPhoto.findViewById<ImageView>(R.id.image_photo_delete).getTag() as Int
                    // Removes from both lists at the same index to keep them parallel, then
                    // redraws so the remaining tags are renumbered.
                    arrayImg.removeAt(index)
                    strImg.removeAt(index)
                    initPhotoList()
                }
            })
            findViewById<FlexboxLayout>(R.id.flexPhoto).addView(flexPhoto)
        }
        // Six is the photo limit; at six the add tile is left out, which also blocks further
        // picks.
        if (arrayImg.size<6){
            initPhoto()
        }
    }

    /**
     * Appends the add tile: the same item layout with the video time label and delete icon hidden,
     * whose click opens the photo-source dialog.
     */
    private fun initPhoto() {
        val flexPhoto = LayoutInflater.from(this).inflate(R.layout.item_photo_add, null)

        flexPhoto.findViewById<com.wt.weiutils.assets.BoldTextView>(R.id.text_video_time).visibility = View.GONE
        flexPhoto.findViewById<ImageView>(R.id.image_photo_delete).visibility = View.GONE
        flexPhoto.findViewById<BGAImageView>(R.id.image_add).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dialogPhoto()
            }
        })
        findViewById<FlexboxLayout>(R.id.flexPhoto).addView(flexPhoto)
    }

    /**
     * Opens the photo preview for urls2: one url as a single preview, several as a gallery
     * positioned at position.
     */
    protected fun imageBrower(position: Int, urls2: ArrayList<String>) {
        val photoPreviewIntentBuilder = BGAPhotoPreviewActivity.IntentBuilder(this).saveImgDir(null)
        if (urls2.size == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(urls2.get(0))
        } else if (urls2.size > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(urls2) // 当前预览图片的索引
                    .currentPosition(position)
        }
        startActivity(photoPreviewIntentBuilder.build())
    }

    /**
     * Shows a full-width dialog offering camera, gallery or cancel. Each option dismisses the
     * dialog after starting the picker or asking for missing permissions; a later grant is picked
     * up in onRequestPermissionsResult.
     */
    private fun dialogPhoto() {
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_photo, null)
        dialog_tips = AlertDialog.Builder(this).create()
        dialog_tips!!.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        // The content view is set after show(), since AlertDialog installs its own layout when
        // first shown and would otherwise replace this one.
        dialog_tips!!.setContentView(view)
        dialog_tips!!.setCanceledOnTouchOutside(true) // 外部点击取消

        // 设置宽度为屏宽, 靠近屏幕底部。
        val wm = windowManager
        val d = wm.defaultDisplay // 获取屏幕宽、高用
        val lp = dialog_tips!!.getWindow()!!.getAttributes()
        lp.width = d.width //宽度为屏宽
        lp.y = d.height
        dialog_tips!!.getWindow()!!.setAttributes(lp)

        //取消相册设置
        dialog_tips!!.findViewById<com.wt.weiutils.assets.MediumTextView>(R.id.text_cancel).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dialog_tips!!.dismiss()
            }
        })

        //拍照设置
        dialog_tips!!.findViewById<com.wt.weiutils.assets.MediumTextView>(R.id.text_dialog_photo).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Uses the same request code 188 as the gallery, so onActivityResult treats camera
                // shots and gallery picks alike.
                if (checkCameraPremission()) {
                    PictureSelector.create(this@OrderCommentAfterAct)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .forResult(188)
                } else {
                    ActivityCompat.requestPermissions(
                            this@OrderCommentAfterAct,
                            arrayOf<String>(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            CustomPop.CAMERA_PERMISSION_CODE
                    )
                }
                dialog_tips!!.dismiss()
            }
        })

        //选择相册设置
        dialog_tips!!.findViewById<com.wt.weiutils.assets.MediumTextView>(R.id.text_dialog_img).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (checkPhotoPremission()) {
                    // maxSelectNum caps the pick at the remaining slots: with two photos uploaded,
                    // at most four more can be chosen.
                    PictureSelector.create(this@OrderCommentAfterAct)
                            .openGallery(PictureMimeType.ofImage())
                            .minSelectNum(1)
                            .maxSelectNum(6-arrayImg.size)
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
                            this@OrderCommentAfterAct,
                            arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            CustomPop.PHOTO_PERMISSION_CODE
                    )
                }
                dialog_tips!!.dismiss()
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CustomPop.CAMERA_PERMISSION_CODE) {
            // Indexes 0 to 2 match the order of the three permissions requested for the camera.
            // Opening the camera requires all of them to be granted; an empty grant array counts
            // as not granted.
            if (grantResults.size > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                PictureSelector.create(this@OrderCommentAfterAct)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .forResult(188)
            }
        } else if (requestCode == CustomPop.PHOTO_PERMISSION_CODE) {
            // Gallery access needs both storage permissions, at index 0 and 1 in the order
            // requested; on success the gallery opens with the same settings as in dialogPhoto.
            if (grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                PictureSelector.create(this@OrderCommentAfterAct)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(6-arrayImg.size)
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
        // Only results for request code 188 with RESULT_OK are handled; a cancelled pick changes
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode==188){
            val selectList = PictureSelector.obtainMultipleResult(data)
            // Each selected file is uploaded on its own, from its compressed path; the loading
            // indicator is shown for each upload and hidden by each reply.
            for (i in 0..selectList.size-1){
                showLoading("")
                HttpUtil.getInstance().postImageOneNoProgress(Config.UPLOAD_IMAGE_URL,selectList[i].compressPath,Share.getToken(this),"image/png",
                    Config.UPLOAD_CODE,
                    object : Handler(){
                        override fun handleMessage(msg: Message) {
                            super.handleMessage(msg)
                            val result = msg.obj as String
                            if (msg.what == Config.UPLOAD_CODE){
                                hideLoading()
                                val jsonResult = JSONObject(result)
                                val code = jsonResult.optInt("code")
                                // Only a code of 200 adds the photo; other replies just hide the
                                // loading indicator. The url goes to strImg and the id and url to
                                // arrayImg together, so the lists stay aligned, in the order
                                // replies arrive, then the row is redrawn.
                                if (code == 200){
                                    val data = jsonResult.optJSONObject("data")
                                    strImg.add(data!!.getString("url"))
                                    val messageInfo = MessageInfo()
                                    messageInfo.id = data.getInt("id")
                                    messageInfo.url = data.getString("url")
                                    arrayImg.add(messageInfo)
                                    initPhotoList()
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * 评论信息
     */
    fun getCommentItem(): OrderCommentResp? {
        // Returns null only when the intent has no extras; otherwise the serialized "commentItem"
        // is cast to OrderCommentResp.
        val intent = intent
        val data = intent.extras
        if (data!=null){
            val result = data.getSerializable("commentItem")
            return result as OrderCommentResp
        }else{
            return null
        }
    }

    fun getEditCommentContent():String{
        // Trimmed text of the follow-up input, so input of only whitespace counts as empty in the
        // submit check.
        val result = findViewById<MediumEditView>(R.id.editContent).text.toString().trim()
        return result
    }

    /**
     * 提交追评订单
     */
    fun onSubmitAfterCommentAction(){
        // Posts uid, token, the original comment's id, the trimmed text and the joined photo ids.
        // It reads mSelectImgIds as the submit click left it, so the join must happen before this
        // call.
        showLoading("")
        val params = HashMap<String, String>()
        params["uid"] = getUId().toString()
        params["token"] = getToken()
        val data = getCommentItem()!!
        params["comment_id"] = data.id.toString()
        params["content"] = getEditCommentContent()
        params["img"] = mSelectImgIds
        val requestBody = getRequestBody(params)
        onRequestAction(Config.ORDER_COMMENT_ADD_AFTER_URL,requestBody,object : IRequestCallback{
            override fun onRequestSuccess(msg: String, response: String) {
                val result = JSONObject(response!!)
                // On success the server message is shown and the screen closes; loading is hidden
                // in onRequestFinish, and the error callback adds no handling of its own.
                showToast(msg)
                finish()
            }

            override fun onRequestFinish() {
                hideLoading()
            }

            override fun onRequestError(response: String) {

            }
        })
    }
}
