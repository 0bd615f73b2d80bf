/*
 * Collects store details (name, hours, phone, categories, region, address, scope, description and
 * up to nine photos) and posts them as one JSON request. When the launching intent carries a
 * "storeInfo" JSON whose status is 3, the screen shows the rejection reason, loads the stored
 * details into the form, and the submit request then carries that store's id. Network requests go
 * out through HttpUtil, and the replies come back to handler(), which picks a branch by message
 * code. Photos are uploaded one at a time as soon as they are picked. The returned ids and URLs
 * are kept in two parallel lists, and the photo grid is rebuilt from those lists after every
 * change.
 */
package com.valtavia.wxl.petsuser.ui.store.act

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGAImageView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.AddressInfoPO
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.info.PCACodePO
import com.valtavia.wxl.petsuser.utils.dialog.StoreBrandDialog
import com.valtavia.wxl.petsuser.utils.dialog.TipsDanDialog
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.pickerview.builder.OptionsPickerBuilder
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil
import com.wt.weiutils.weight.CustomPop

import kotlinx.android.synthetic.main.act_add_store.*

import org.json.JSONObject

class StoreAddAct : ProActivity1() {
    /**
     * Created on the first call to showBrandDialog and reused after that, so the brand list is
     * handed to it only once, when it is created.
     */
    private var mBrandDialog: StoreBrandDialog? = null
    /**
     * Category objects from the type request. This stays empty until that reply arrives, and the
     * category click handler reads it with !!, so it must be set in initData before any click.
     */
    private var mBrandList: ArrayList<JSONObject>? = null
    /**
     * Region ids picked in the city picker or loaded from the store details. The value 0 means
     * nothing has been picked, and submit rejects it.
     */
    var mProvinceId = 0
    var mCityId = 0 //城市Id
    var mCountyId = 0 //区ID

    /**
     * Comma-joined category ids with no trailing comma, for example "3,7". Submit refuses to send
     * while this is empty.
     */
    var mSelectBrandIds: String = ""

    /**
     * Three parallel lists that the city picker needs: cityItems[p] holds the cities of province
     * p, and areaItems[p][c] holds the areas of city c in province p.
     */
    var provinceItems: MutableList<AddressInfoPO> = ArrayList()
    var cityItems: MutableList<MutableList<AddressInfoPO>> = ArrayList()
    var areaItems: MutableList<MutableList<MutableList<AddressInfoPO>>> = ArrayList()

    var dialog_tips: Dialog? = null
    /**
     * arrayImg and strImg are kept index-aligned: entry i in each describes the same photo, so
     * every add or remove has to touch both lists.
     */
    var arrayImg = ArrayList<MessageInfo>()
    /**
     * Comma-joined uploaded image ids. It is rebuilt on every submit tap from arrayImg.
     */
    var imgarr = ""
    var strImg = ArrayList<String>()//图片地址
    override fun setContentView(): Int {
        return R.layout.act_add_store
    }

    override fun initView() {
        // Adds the "add photo" tile to the grid at once, and hides the rejection labels until
        // initData finds a rejected store.
        titleBar!!.setTitle("上报门店信息")
        setStatusBar(R.color.white)
        titleBar!!.setBackgroundColor(Color.parseColor("#ffffff"))
        initPhoto()
        text_staus.visibility = View.GONE
        text_refuse_reason.visibility = View.GONE

    }

    /**
     * Asks for the category list on open. Prefilling happens only for a passed store whose status
     * is 3; any other passed store leaves the form empty, but its id is still sent on submit.
     */
    override fun initData() {
        mBrandList = ArrayList()
        loadStoreBrandAction()
        val storeInfo = getStoreInfo()
        if (storeInfo.isNotEmpty()) {
            val obj = JSONObject(storeInfo)
            if (obj.optInt("status") == 3) {
                text_staus.visibility = View.VISIBLE
                text_refuse_reason.visibility = View.VISIBLE
                text_staus.text = "审核被拒绝"
                text_refuse_reason.text = "拒绝原因：" + obj.optString("err_msg")
                loadStoreInfoAction()
            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun initListener() {
        text_store_type.setOnClickListener {
            // When the category list is still empty, this tap only asks for it again. The type
            // branch of handler() only stores the list, so the dialog opens on a later tap.
            if (mBrandList!!.size == 0) {
                loadStoreBrandAction()
            } else {
                showBrandDialog()
            }
        }
        text_city.setOnClickListener {
            // When the region list is missing, it is fetched first. The 1234 branch of handler()
            // opens the picker itself once the data has arrived.
            if (provinceItems.size == 0) {
                getZoneListAction()
            } else {
                showOptionsDialog(provinceItems, cityItems, areaItems)
            }
        }
        text_submit.setOnClickListener {
            // Joins the photo ids in list order before checking the form. For example, ids 12 and
            // 15 give "12,15", and no photos give "", which the photo check below rejects.
            imgarr = ""
            for (i in arrayImg.indices) {
                if (imgarr == "") {
                    imgarr = arrayImg[i].id.toString()
                } else {
                    imgarr = imgarr + "," + arrayImg[i].id
                }
            }
            if (edit_store_name.text.toString().isEmpty()) {
                showToastShort("请输入门店名称")
                return@setOnClickListener
            }
            if (text_start_time.text.toString().isEmpty()) {
                showToastShort("请输入营业时间")
                return@setOnClickListener
            }
            if (edit_store_mobile.text.toString().isEmpty()) {
                showToastShort("请输入联系电话")
                return@setOnClickListener
            }
            if (mSelectBrandIds.isEmpty()) {
                showToastShort("请选择分类")
                return@setOnClickListener
            }
            // A city of 0 is set when the chosen province has no cities, so that choice fails
            // here. The county value -1, which the picker sets when a city has no areas, is not 0
            // and passes this check.
            if (mProvinceId == 0 || mCityId == 0
                || mCountyId == 0
            ) {
                showToastShort("请选择门店所在城市")
                return@setOnClickListener
            }
            if (text_store_address.text.toString().isEmpty()) {
                showToastShort("请输入门店地址")
                return@setOnClickListener
            }
            if (edit_store_range.text.toString().isEmpty()) {
                showToastShort("请输入经营范围")
                return@setOnClickListener
            }
            if (imgarr == "") {
                showToastShort("至少上传一张图片")
                return@setOnClickListener
            }
            if (edit_store_content.text.toString().isEmpty()) {
                showToastShort("请输入门店简介")
                return@setOnClickListener
            }
            postAdd()
        }

    }

    /**
     * Every reply ends the loading view first, then is read as a JSON string and routed by
     * msg.what. A reply whose code is not 200 is ignored without any message to the user.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val responeJson = msg.obj as String
        when (msg.what) {
            Config.STORE_TYPE_CODE -> {
                val jsonRet1 = JSONObject(responeJson)
                if (jsonRet1.optInt("code") == 200) {
                    val jsonArray = jsonRet1.optJSONArray("data")
                    // Replaces the category list in place rather than appending to it, so a
                    // repeated request does not create duplicates.
                    val m = mBrandList!!
                    m.clear()
                    val len = jsonArray.length()
                    for (i in 0 until len) {
                        val jsonObj = jsonArray.optJSONObject(i)
                        m.add(jsonObj)
                    }
                }
            }
            // Flattens the nested province, city and area tree into the three parallel picker
            // lists. Items are appended without clearing the lists first, so this depends on the
            // click handler asking for zones only while provinceItems is empty.
            1234 -> {
                val jsonRet2 = JSONObject(responeJson)
                if (jsonRet2.optInt("code") == 200) {
                    val jsonArray = jsonRet2.optString("data")
                    val pcaCodeList: List<PCACodePO> =
                        Gson().fromJson(jsonArray, object : TypeToken<List<PCACodePO>>() {}.type)
                    for (provice in pcaCodeList) {
                        val cityList = ArrayList<AddressInfoPO>()
                        val areaList: MutableList<MutableList<AddressInfoPO>> = ArrayList()
                        for (city in provice.son_list) {
                            // Cities are copied into new AddressInfoPO objects built from their id
                            // and title, while area objects are added as they come from the parsed
                            // tree.
                            cityList.add(AddressInfoPO(city.id, city.title))
                            val areaChildList = ArrayList<AddressInfoPO>()
                            for (area in city.son_list) {
                                areaChildList.add(area)
                            }
                            areaList.add(areaChildList)
                        }
                        provinceItems.add(AddressInfoPO(provice.id, provice.title))
                        cityItems.add(cityList)
                        areaItems.add(areaList)
                    }
                    showOptionsDialog(provinceItems, cityItems, areaItems)
                }
            }

            Config.STORE_DETAIL_CODE -> {
                val jsonRet3 = JSONObject(responeJson)
                if (jsonRet3.optInt("code") == 200) {
                    val data = jsonRet3.optJSONObject("data")
                    setStoreInfo(data)
                }
            }

            // On a successful submit, a notice dialog is shown. Its button sets result code 8888
            // for the caller and closes the screen.
            Config.STORE_ADD_CODE -> {
                val jsonRet = JSONObject(responeJson)
                if (jsonRet.optInt("code") == 200) {
                    val dialog = TipsDanDialog(
                        getContext(),
                        object : TipsDanDialog.OnClick {
                            override fun click(pView: View?) {
                                when (pView!!.id) {
                                    R.id.tvCancel -> {
                                        setResult(8888)
                                        finish()
                                    }
                                }
                            }
                        })
                    dialog.show()
                    dialog.setTips("门店信息提交成功！将在后台审核通过后展示")
                    dialog.setCancelText("返回门店主页")
                    dialog.setTipsTitle("温馨提示")
                }
            }
        }
    }

    /**
     * Fills the form from the store-detail reply, including the region ids and the category id
     * string, so a resubmit can pass validation without the user choosing them again.
     */
    private fun setStoreInfo(obj: JSONObject) {
        edit_store_name.setText(obj.optString("name"))
        text_start_time.setText(obj.optString("start_time"))
        edit_store_mobile.setText(obj.optString("mobile"))
        text_store_type.setText(obj.optString("type_name"))
        text_store_address.setText(obj.optString("address"))
        edit_store_range.setText(obj.optString("range"))
        mSelectBrandIds = obj.optString("type")
        edit_store_content.setText(obj.optString("content_text"))


        mProvinceId = obj.optInt("province_id")
        mCityId = obj.optInt("city_id")
        mCountyId = obj.optInt("county_id")
        text_city.text =
            obj.optString("province_text") + " " + obj.optString("city_text") + " " + obj.optString(
                "county_text"
            )

        //图片数据集
        val array = obj.optJSONArray("imgarr")
        // The stored images replace both photo lists together, which keeps them index-aligned.
        // initPhotoList then redraws the grid and adds the add tile again.
        if (array != null) {
            strImg.clear()
            arrayImg.clear()
            for (i in 0 until array.length()) {
                val data = array.optJSONObject(i)
                val imgId = data.optInt("img_id")
                val imgurl = data.optString("imgurl")
                strImg.add(imgurl)
                val imageBeen = MessageInfo()
                imageBeen.id = imgId
                imageBeen.url = imgurl
                arrayImg.add(imageBeen)
            }
            initPhotoList()
        }

    }

    /**
     * Returns the raw JSON string passed under "storeInfo", or an empty string when the intent has
     * no extras.
     */
    private fun getStoreInfo(): String {
        val bundle = intent.extras
        if (bundle != null) {
            return bundle.getString("storeInfo", "")
        }
        return ""
    }

    /**
     * Parses the passed store JSON on each call. An empty result means a new store, so postAdd
     * leaves "id" out of the request.
     */
    private fun getStoreId(): String {
        val storeInfo = getStoreInfo()
        if (storeInfo.isNotEmpty()) {
            return JSONObject(storeInfo).optString("id")
        }
        return ""
    }


    /**
     * Sends the checked form fields. The region ids go as numbers and the image ids go as the
     * comma-joined imgarr string. The reply arrives in handler() under STORE_ADD_CODE.
     */
    private fun postAdd() {
        val params = JSONObject()
        params.put("token", Share.getToken(this))
        params.put("type", mSelectBrandIds)
        params.put("name", edit_store_name.text.toString())
        params.put("start_time", text_start_time.text.toString())
        params.put("range", edit_store_range.text.toString())
        params.put("mobile", edit_store_mobile.text.toString())
        params.put("address", text_store_address.text.toString())
        params.put("content", edit_store_content.text.toString())
        params.put("province_id", mProvinceId)
        params.put("city_id", mCityId)
        params.put("county_id", mCountyId)
        params.put("imgarr", imgarr)
        if (getStoreId().isNotEmpty()) {
            params.put("id", getStoreId())
        }
        HttpUtil.getInstance().postJson(Config.STORE_ADD_URL, params.toString(), Config.STORE_ADD_CODE, "", handler)
        showLoading("")
    }

    /**
     * Rebuilds the grid from scratch: it removes every view, adds one tile for each photo, then
     * adds the add tile while there are fewer than 9 photos, so 9 photos leave no add tile.
     */
    private fun initPhotoList() {
        flex_photo.removeAllViews()
        text_count.text = "门店图集（" + arrayImg.size + "/9）"
        for (i in arrayImg.indices) {
            val flexPhoto: View = LayoutInflater.from(this).inflate(R.layout.item_photo_add, null)
            flexPhoto.findViewById<ImageView>(R.id.image_photo_delete).visibility = View.VISIBLE
            ImageUtil.getInstance().loadRoundCircleImage(
                this,
                flexPhoto.findViewById(R.id.image_add),
                arrayImg[i].url
            )
            // Each tile stores its list index in its tag. A delete removes that index from both
            // lists and then rebuilds the grid, so the tags always match the current positions.
            flexPhoto.findViewById<BGAImageView>(R.id.image_add).tag = i
            flexPhoto.findViewById<BGAImageView>(R.id.image_add)
                .setOnClickListener {
                    val p = flexPhoto.findViewById<BGAImageView>(R.id.image_add)
                        .tag.toString().toInt()
                    imageBrower(p, strImg)
                }
            flexPhoto.findViewById<ImageView>(R.id.image_photo_delete).tag = i
            flexPhoto.findViewById<ImageView>(R.id.image_photo_delete)
                .setOnClickListener {
                    val p = flexPhoto.findViewById<ImageView>(R.id.image_photo_delete)
                        .tag.toString().toInt()
                    arrayImg.removeAt(p)
                    strImg.removeAt(p)
                    initPhotoList()
                }
            flex_photo.addView(flexPhoto)
        }
        if (arrayImg.size < 9) {
            initPhoto()
        }
    }

    /**
     * Adds the single empty tile that opens the camera or gallery chooser. Its delete icon and
     * time label are hidden.
     */
    private fun initPhoto() {
        val flexPhoto: View = LayoutInflater.from(this).inflate(R.layout.item_photo_add, null)
        flexPhoto.findViewById<BoldTextView>(R.id.text_video_time).visibility = View.GONE
        flexPhoto.findViewById<ImageView>(R.id.image_photo_delete).visibility = View.GONE
        flexPhoto.findViewById<BGAImageView>(R.id.image_add).setOnClickListener { dialogPhoto() }
        flex_photo.addView(flexPhoto)
    }

    /**
     * A new chooser dialog is built on each tap and stored in dialog_tips. Its width is set to the
     * display width, and its y offset is set to the display height.
     */
    private fun dialogPhoto() {
        val layoutInflater = layoutInflater
        val view: View = layoutInflater.inflate(R.layout.dialog_photo, null)
        dialog_tips = AlertDialog.Builder(this).create()
        val window = dialog_tips!!.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        dialog_tips!!.setContentView(view)
        dialog_tips!!.setCanceledOnTouchOutside(true) // 设置点击
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val lp = dialog_tips!!.window!!.attributes
        lp.width = display.width
        lp.y = display.height
        dialog_tips!!.window!!.attributes = lp
        dialog_tips!!.findViewById<MediumTextView>(R.id.text_cancel)
            .setOnClickListener { dialog_tips!!.dismiss() }
        dialog_tips!!.findViewById<MediumTextView>(R.id.text_dialog_photo)
            .setOnClickListener {
                // When the permission is missing, it is requested and the chooser closes.
                // onRequestPermissionsResult then opens the camera if every permission is granted.
                if (checkCameraPremission()) {
                    PictureSelector.create(this@StoreAddAct)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
                } else {
                    ActivityCompat.requestPermissions(
                        this@StoreAddAct, arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), CustomPop.CAMERA_PERMISSION_CODE
                    )
                }
                dialog_tips!!.dismiss()
            }
        dialog_tips!!.findViewById<MediumTextView>(R.id.text_dialog_img)
            .setOnClickListener {
                if (checkPhotoPremission()) {
                    PictureSelector.create(this@StoreAddAct)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(9 - arrayImg.size)
                        .previewImage(false)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true)
                        .glideOverride(160, 160)
                        .withAspectRatio(1, 1)
                        .rotateEnabled(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
                } else {
                    ActivityCompat.requestPermissions(
                        this@StoreAddAct, arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), CustomPop.PHOTO_PERMISSION_CODE
                    )
                }
                dialog_tips!!.dismiss()
            }
    }

    /**
     * Opens the same picker once the permissions requested in dialogPhoto are granted. The size
     * checks match the three camera permissions and the two gallery permissions, and a partial
     * grant does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CustomPop.CAMERA_PERMISSION_CODE) {
            if (grantResults.size > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
        } else if (requestCode == CustomPop.PHOTO_PERMISSION_CODE) {
            if (grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .minSelectNum(1)
                    .maxSelectNum(9 - arrayImg.size)
                    .previewImage(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)
                    .enableCrop(false)
                    .compress(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(1, 1)
                    .rotateEnabled(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Uploads each picked image as a separate request and shows loading for each one. Each
            // reply hides loading, so the first reply to arrive ends it.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val imgs = PictureSelector.obtainMultipleResult(data)
                for (i in imgs.indices) {
                    showLoading("")
                    HttpUtil.getInstance().postImageOneNoProgress(
                        Config.UPLOAD_IMAGE_URL,
                        imgs[i].compressPath, Share.getToken(this),
                        "image/png", Config.UPLOAD_CODE, object : Handler() {
                            override fun handleMessage(msg: Message) {
                                super.handleMessage(msg)
                                hideLoading()
                                val responeJson = msg.obj as String
                                if (msg.what == Config.UPLOAD_CODE) {
                                    val jsonRet = JSONObject(responeJson)
                                    if (jsonRet.optInt("code") == 200) {
                                        val data = jsonRet.optJSONObject("data")
                                        // Each successful reply appends the new id and URL to both
                                        // lists and redraws the grid, so photos appear in the
                                        // order their replies are handled.
                                        strImg.add(data!!.getString("url"))
                                        val imageBeen = MessageInfo()
                                        imageBeen.id = data.getInt("id")
                                        imageBeen.url = data.getString("url")
                                        arrayImg.add(imageBeen)
                                        initPhotoList()
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
    }


    /**
     * Creates the dialog on the first call and only shows it again on later calls.
     */
    fun showBrandDialog() {
        val mBrandDialog0 = mBrandDialog
        if (mBrandDialog0 == null) {
            mBrandDialog = StoreBrandDialog(this, object : StoreBrandDialog.OnClick {
                // Joins the chosen ids and titles with commas, then drops the final comma. For
                // example, ids 3 and 7 first give "3,7," and then "3,7". An empty choice leaves
                // both strings empty.
                override fun onConfirmClick(selectBrandList: ArrayList<JSONObject>) {
                    var mSelectBrandTitles = ""
                    mSelectBrandIds = ""
                    for (obj in selectBrandList) {
                        mSelectBrandIds += obj.optString("id") + ","
                        mSelectBrandTitles += obj.optString("title") + ","
                    }
                    if (mSelectBrandIds.isNotEmpty()) mSelectBrandIds =
                        mSelectBrandIds.substring(0, mSelectBrandIds.length - 1)
                    if (mSelectBrandTitles.isNotEmpty()) mSelectBrandTitles =
                        mSelectBrandTitles.substring(0, mSelectBrandTitles.length - 1)
                    text_store_type.text = mSelectBrandTitles
                }
            })
            mBrandDialog!!.show()
            mBrandDialog!!.setTipsTitle("选择分类")
            mBrandDialog!!.setBrandList(mBrandList!!, 0)
        } else {
            mBrandDialog0.show()
        }
    }

    /**
     * The picker returns three indexes, which are used to read the three parallel lists. The
     * chosen ids are written to the region fields, and the names are shown joined by spaces.
     */
    private fun showOptionsDialog(
        provinceItems: List<AddressInfoPO>,
        cityItems: List<List<AddressInfoPO>>,
        areaItems: List<List<List<AddressInfoPO>>>
    ) {
        val pvOptions = OptionsPickerBuilder(
            getContext()
        ) { options1, options2, options3, v ->
            var city = ""
            if (provinceItems.size > 0) {
                mProvinceId = provinceItems[options1].id
                city = provinceItems[options1].title
            }
            if (cityItems[options1].size > 0) {
                mCityId = cityItems[options1][options2].id
                city += " " + cityItems[options1][options2].title
            } else {
                mCityId = 0
            }
            // When the chosen city has no areas, the county is set to -1 and the shown name ends
            // at the city.
            if (areaItems[options1].size > 0 && areaItems[options1][options2].size > 0) {
                mCountyId = areaItems[options1][options2][options3].id
                city += " " + areaItems[options1][options2][options3].title
            } else {
                mCountyId = -1
            }
            text_city.text = city
        }.setTitleText("城市选择")
            .setSubmitColor(ContextCompat.getColor(getContext()!!, R.color.theme_color))
            .setCancelColor(ContextCompat.getColor(getContext()!!, R.color.edit_hint))
            .setDividerColor(ContextCompat.getColor(getContext()!!, R.color.line))
            .setTextColorCenter(ContextCompat.getColor(getContext()!!, R.color.theme_color))
            .setContentTextSize(20)
            .build<AddressInfoPO>()
        pvOptions.setPicker(provinceItems, cityItems, areaItems)
        pvOptions.show()
    }

    /**
     * The reply is handled under STORE_TYPE_CODE in handler().
     */
    private fun loadStoreBrandAction() {
        val params = JSONObject()
        params.put("token", Share.getToken(this))
        HttpUtil.getInstance().postJson(Config.STORE_TYPE_URL, params.toString(), Config.STORE_TYPE_CODE, "", handler)
        showLoading("")
    }

    /**
     * The request is sent with the fixed code 1234, which the handler matches to build the region
     * lists.
     */
    private fun getZoneListAction() {
        val params = JSONObject()
        params.put("uid", Share.getUid(this))
        params.put("token", Share.getToken(this))
        HttpUtil.getInstance().postJson(Config.ZONE_LIST_URL, params.toString(), 1234, "", handler)
        showLoading("")
    }

    /**
     * Asks for the full record of the passed store by its id. The reply fills the form through
     * setStoreInfo.
     */
    private fun loadStoreInfoAction() {
        val params = JSONObject()
        params.put("token", Share.getToken(this))
        params.put("id", getStoreId())
        HttpUtil.getInstance()
            .postJson(Config.STORE_DETAIL_URL, params.toString(), Config.STORE_DETAIL_CODE, "", handler)
        showLoading("")

    }

    /**
     * One URL opens a single-photo preview, and two or more open a gallery at the given position.
     * An empty list sets no photo before the preview is started.
     */
    protected fun imageBrower(position: Int, urls2: java.util.ArrayList<String>) {
        val builder = BGAPhotoPreviewActivity.IntentBuilder(getContext())
            .saveImgDir(null) // 不指定保存图片的目录
        if (urls2.size == 1) { // 预览单张图片
            builder.previewPhoto(urls2[0])
        } else if (urls2.size > 1) { // 预览多张图片
            builder.previewPhotos(urls2) // 所有要预览的图片
                .currentPosition(position) // 当前预览图片的索引
        }
        startActivity(builder.build())
    }
}
