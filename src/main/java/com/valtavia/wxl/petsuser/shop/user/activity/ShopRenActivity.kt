/*
 * Collects a shop's qualification details, validates them and posts them as JSON to the submit
 * endpoint. The details are text fields, two ID-card images and two business-license images. When
 * started with a ShopRenInfo extra, initView fills the form and the stored image ids, so the
 * request carries that id and edits the existing record. Tapping an image slot sets choose_type
 * and calls chooseImg, which asks for storage permission if needed. onActivityResult then uploads
 * the picked file, and the upload handler stores the returned id in the slot that choose_type
 * names. Delete icons clear those ids, and setShenSize and setYingSize recount the filled slots.
 */
package com.valtavia.wxl.petsuser.shop.user.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.valtavia.library.weight.font.MediumEditView
import com.valtavia.library.weight.font.MediumTextView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.WebViewAct
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.ShopRenInfo
import com.wt.weiutils.utils.AppManager
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil
import com.wt.weiutils.weight.CustomPop
import org.json.JSONObject

class ShopRenActivity : ProActivity1() {

    /**
     * Assigned only in initView when the "info" extra exists; being lateinit, it throws if read on
     * any path where that extra was absent.
     */
    lateinit var info: ShopRenInfo
    /**
     * Zero means a new submission; getInfo adds "id" to the request only when this is nonzero.
     */
    var id = 0
    /**
     * These text values are refreshed from the edit fields on every submit click, so they always
     * hold the latest form content when getInfo runs.
     */
    var shop_name = ""
    var mobile = ""
    var name = ""
    var user_mobile = ""
    var email = ""
    var code = ""
    var address = ""
    var content = ""
    var service = ""
    /**
     * These hold server ids returned by the upload, not image URLs; an empty string marks an empty
     * slot, which the counters skip and submit rejects.
     */
    var id_img1 = ""
    var id_img2 = ""
    /**
     * Comma-joined pair built just before submit, e.g. zizhi1 "12" and zizhi2 "34" give "12,34".
     */
    var zizhi = ""
    var zizhi1 = ""
    var zizhi2 = ""

    /**
     * Set by each slot's click listener before picking; the upload handler reads it only after the
     * asynchronous upload returns, to decide which slot gets the result.
     */
    var choose_type = 0 // 1 正面 2 反面 3 营业执照1 4营业执照2

    override fun initView() {
        // The form is prefilled only in edit mode; otherwise every slot starts empty.
        if (intent.getSerializableExtra("info") != null){
            info = intent.getSerializableExtra("info") as ShopRenInfo
            id = info.id

            // Stored license ids arrive as one comma-joined string and are split back into the two
            // slots, e.g. "12,34" gives zizhi1 "12" and zizhi2 "34".
            var zizhi_str = info.zizhi
            var zizhi = zizhi_str.split(",")
            zizhi1 = zizhi[0]
            zizhi2 = zizhi[1]

            findViewById<MediumEditView>(R.id.edit_shop_name).setText(info.shop_name)
            findViewById<MediumEditView>(R.id.edit_mobile).setText(info.mobile)
            findViewById<MediumEditView>(R.id.edit_name).setText(info.name)
            findViewById<MediumEditView>(R.id.edit_user_mobile).setText(info.user_mobile)
            findViewById<MediumEditView>(R.id.edit_email).setText(info.email)
            findViewById<MediumEditView>(R.id.edit_code).setText(info.code)
            findViewById<MediumEditView>(R.id.edit_address).setText(info.address)
            findViewById<MediumEditView>(R.id.edit_content).setText(info.content)
            findViewById<MediumEditView>(R.id.edit_service).setText(info.service)
            // Delete icons and license containers are shown because every slot starts filled in
            // edit mode.
            findViewById<ImageView>(R.id.image_delete1).visibility = View.VISIBLE
            id_img1 = info.id_img1
            ImageUtil.getInstance().loadRoundCircleImage(this, findViewById<ImageView>(R.id.image_zheng), info.id_img1_url)
            findViewById<ImageView>(R.id.image_delete2).visibility = View.VISIBLE
            id_img2 = info.id_img2
            ImageUtil.getInstance().loadRoundCircleImage(this, findViewById<ImageView>(R.id.image_fan), info.id_img2_url)
            findViewById<ImageView>(R.id.image_delete3).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.linear_ying1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.image_delete4).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.linear_ying2).visibility = View.VISIBLE
            // The counters run after the ids are assigned, so they reflect the prefilled state,
            // e.g. "(2/2)" when both ids are non-empty.
            setYingSize()
            setShenSize()
        }
    }

    override fun initData() {
        getTitleBar().setTitle("资质认证")
        setStatusBar(R.color.white)
    }

    override fun setContentView(): Int {
        return R.layout.ui_shop_renzheng
    }

    override fun initListener() {
        // Checks run in this order: all nine fields non-empty, email has "@", both ID images, then
        // both licenses. The first failure shows a toast and returns without sending a request.
        findViewById<MediumTextView>(R.id.text_submit).setOnClickListener {
            shop_name = findViewById<MediumEditView>(R.id.edit_shop_name).text.toString()
            mobile = findViewById<MediumEditView>(R.id.edit_mobile).text.toString()
            name = findViewById<MediumEditView>(R.id.edit_name).text.toString()
            user_mobile = findViewById<MediumEditView>(R.id.edit_user_mobile).text.toString()
            email = findViewById<MediumEditView>(R.id.edit_email).text.toString()
            code = findViewById<MediumEditView>(R.id.edit_code).text.toString()
            address = findViewById<MediumEditView>(R.id.edit_address).text.toString()
            content = findViewById<MediumEditView>(R.id.edit_content).text.toString()
            service = findViewById<MediumEditView>(R.id.edit_service).text.toString()
            if(shop_name.length>0 && mobile.length>0 && name.length>0 && user_mobile.length>0 && email.length>0 && code.length>0
                && address.length>0 && content.length>0 && service.length>0){

                // The only format check is the presence of "@", so "a@b" passes.
                if(!email.contains("@")){
                    showToastShort("邮箱格式有误")
                    return@setOnClickListener
                }

                if(id_img1.length == 0 || id_img2.length == 0){
                    showToastShort("请上传完整的身份证信息")
                    return@setOnClickListener
                }

                log("zizhi1----------->$zizhi1")
                log("zizhi2----------->$zizhi2")

                if(zizhi1.length == 0 || zizhi2.length == 0){
                    showToastShort("请上传完整的营业执照")
                    return@setOnClickListener
                }

                // The pair is joined only after both halves are confirmed non-empty.
                zizhi = "$zizhi1,$zizhi2"

                // Reached only when every check above has passed.
                getInfo()

            }else{
                showToastShort("请将信息填写完整")
            }
        }

        // Each slot listener records its target in choose_type before chooseImg, because the pick
        // and upload complete later in other callbacks.
        findViewById<RelativeLayout>(R.id.relative_zheng).setOnClickListener {
            choose_type = 1
            chooseImg()
        }
        findViewById<RelativeLayout>(R.id.relative_fan).setOnClickListener {
            choose_type = 2
            chooseImg()
        }

        findViewById<RelativeLayout>(R.id.relative_ying1).setOnClickListener {
            choose_type = 3
            chooseImg()
        }

        findViewById<RelativeLayout>(R.id.relative_ying2).setOnClickListener {
            choose_type = 4
            chooseImg()
        }

        // Clearing the id, hiding the icon and loading an empty path blanks the slot; the recount
        // then drops the counter by one.
        findViewById<ImageView>(R.id.image_delete1).setOnClickListener {
            id_img1 = ""
            findViewById<ImageView>(R.id.image_delete1).visibility = View.GONE
            ImageUtil.getInstance().loadRoundCircleImage(this, findViewById<ImageView>(R.id.image_zheng), "")
            setShenSize()
        }

        findViewById<ImageView>(R.id.image_delete2).setOnClickListener {
            id_img2 = ""
            findViewById<ImageView>(R.id.image_delete2).visibility = View.GONE
            ImageUtil.getInstance().loadRoundCircleImage(this, findViewById<ImageView>(R.id.image_fan), "")
            setShenSize()
        }

        // License slots are cleared by hiding their whole container rather than reloading the
        // image.
        findViewById<ImageView>(R.id.image_delete3).setOnClickListener {
            zizhi1 = ""
            findViewById<ImageView>(R.id.image_delete3).visibility = View.GONE
            findViewById<LinearLayout>(R.id.linear_ying1).visibility = View.GONE
            setYingSize()
        }

        findViewById<ImageView>(R.id.image_delete4).setOnClickListener {
            zizhi2 = ""
            findViewById<ImageView>(R.id.image_delete4).visibility = View.GONE
            findViewById<LinearLayout>(R.id.linear_ying2).visibility = View.GONE
            setYingSize()
        }

        findViewById<RelativeLayout>(R.id.relative_zizhi).setOnClickListener {
            onLoadAuthInfoAction()
        }

    }

    /**
     * Counts non-empty ID image ids, e.g. only the front uploaded gives "身份证（1/2）".
     */
    fun setShenSize(){
        var size = 0
        if(id_img1 != ""){
            size += 1
        }
        if(id_img2 != ""){
            size += 1
        }
        findViewById<MediumTextView>(R.id.text_size1).text = "身份证（" + size + "/2）"
    }

    /**
     * Same count for the license ids, e.g. both uploaded gives "营业执照（2/2）".
     */
    fun setYingSize(){
        var size = 0
        if(zizhi1 != ""){
            size += 1
        }
        if(zizhi2 != ""){
            size += 1
        }
        findViewById<MediumTextView>(R.id.text_size2).text = "营业执照（" + size + "/2）"
    }

    /**
     * Sends the token and all form values; the reply comes back to handler with what 1, where the
     * loading indicator shown here is hidden.
     */
    private fun getInfo(){
        val jsonObject = JSONObject()
        jsonObject.put("token", Share.getToken(this))
        jsonObject.put("shop_name", shop_name)
        jsonObject.put("mobile", mobile)
        jsonObject.put("name", name)
        jsonObject.put("user_mobile", user_mobile)
        jsonObject.put("email", email)
        jsonObject.put("code", code)
        jsonObject.put("address", address)
        jsonObject.put("content", content)
        jsonObject.put("service", service)
        jsonObject.put("id_img1", id_img1)
        jsonObject.put("id_img2", id_img2)
        jsonObject.put("zizhi", zizhi)
        // Sending the id only when nonzero separates an edit from a new submission.
        if(id != 0){
            jsonObject.put("id", id)
        }
        HttpUtil.getInstance().postJson(Config.SUBMIT_REN_URL, jsonObject.toString(), 1 , "", handler)
        showLoading("")
    }

    /**
     * Requests the qualification notice with a fixed id of 7; the reply is routed to handler as
     * what 66.
     */
    fun onLoadAuthInfoAction() {
        val jsonObject = JSONObject()
        jsonObject.put("id", 7)
        HttpUtil.getInstance().postJson(Config.AUTH_INFO_URL, jsonObject.toString(), 66 , "", handler)
        showLoading("")
    }


    /**
     * With permission, opens a single-image gallery that also offers the camera and returns
     * compressed files under request code 188. Without it, the picker opens later from
     * onRequestPermissionsResult once both storage permissions are granted.
     */
    fun chooseImg() {
        if (checkPhotoPremission()) {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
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
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                CustomPop.PHOTO_PERMISSION_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The picker opens only if both grants succeed; on denial nothing happens, and choose_type
        // keeps the slot chosen by the earlier tap.
        if ((requestCode == CustomPop.PHOTO_PERMISSION_CODE) && (grantResults.size >= 2) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) { //这里的requestCode就是申请时设置的值
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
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

    /**
     * Only successful results for request code 188 are handled; a cancelled pick leaves every slot
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                // Single selection mode means the first item is the picked image, and its
                // compressed path exists because compress(true) was set.
                val list = PictureSelector.obtainMultipleResult(data)
                showLoading("")

                // The upload replies to its own Handler rather than the activity's handler, tagged
                // with Config.UPLOAD_CODE.
                HttpUtil.getInstance().postImageOneNoProgress(
                    Config.UPLOAD_IMAGE_URL,
                    list.get(0).getCompressPath(),
                    Share.getToken(this),
                    "image/png",
                    Config.UPLOAD_CODE,
                    object : Handler() {
                        override fun handleMessage(msg: Message) {
                            super.handleMessage(msg)
                            val obj = msg.obj as String
                            if (msg.what == Config.UPLOAD_CODE) {  //图片上传到服务器返回的网址
                                hideLoading()
                                val jsonObject = JSONObject(obj)
                                // On a non-200 reply the loading indicator is already hidden and
                                // no slot changes.
                                if (jsonObject.optInt("code") == 200) {
                                    val data = jsonObject.optJSONObject("data")
                                    // The stored id is what submit sends; the returned url is used
                                    // only to show the thumbnail.
                                    if(choose_type == 1){
                                        findViewById<ImageView>(R.id.image_delete1).visibility = View.VISIBLE
                                        id_img1 = data.getString("id")
                                        ImageUtil.getInstance().loadRoundCircleImage(this@ShopRenActivity, findViewById<ImageView>(R.id.image_zheng), data.getString("url"))
                                        setShenSize()
                                    } else if(choose_type == 2){
                                        findViewById<ImageView>(R.id.image_delete2).visibility = View.VISIBLE
                                        id_img2 = data.getString("id")
                                        ImageUtil.getInstance().loadRoundCircleImage(this@ShopRenActivity, findViewById<ImageView>(R.id.image_fan), data.getString("url"))
                                        setShenSize()
                                    } else if(choose_type == 3){
                                        findViewById<ImageView>(R.id.image_delete3).visibility = View.VISIBLE
                                        findViewById<LinearLayout>(R.id.linear_ying1).visibility = View.VISIBLE
                                        zizhi1 = data.getString("id")
                                        ImageUtil.getInstance().loadRoundCircleImage(this@ShopRenActivity, findViewById<ImageView>(R.id.image_zhizhao1), data.getString("url"))
                                        setYingSize()
                                    } else if(choose_type == 4){
                                        findViewById<ImageView>(R.id.image_delete4).visibility = View.VISIBLE
                                        findViewById<LinearLayout>(R.id.linear_ying2).visibility = View.VISIBLE
                                        zizhi2 = data.getString("id")
                                        ImageUtil.getInstance().loadRoundCircleImage(this@ShopRenActivity, findViewById<ImageView>(R.id.image_zhizhao2), data.getString("url"))
                                        setYingSize()
                                    }
                                }
                            }
                        }
                    }
                )
            }
        }
    }
    /**
     * Loading is hidden before branching, so every reply clears the indicator, including unknown
     * what values.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val result = msg.obj as String
        when (msg.what) {
            1-> {
                val jsonObject = JSONObject(result)
                val code = jsonObject.optInt("code")
                if(code == 200){
                    // On success, any ShopRenDetailActivity tracked by AppManager is closed before
                    // a new one opens and this form finishes; non-200 replies show nothing.
                    AppManager.getInstance().finishActivity(ShopRenDetailActivity::class.java)

                    onIntent(ShopRenDetailActivity::class.java)
                    finish()
                }
            }
            66->{  //资质认证说明
                val jsonObject = JSONObject(result)
                val code = jsonObject.optInt("code")
                if (code == 200) {
                    // The notice content is passed as "content" with a fixed title to WebViewAct.
                    val object1 = jsonObject.getJSONObject("data")
                    val content = object1.getString("content")
                    val bundle = Bundle()
                    bundle.putString("content", content)
                    bundle.putString("title", "资质认证说明")
                    onIntent(
                        WebViewAct::class.java,
                        bundle
                    )
                }
            }
        }
    }
}
