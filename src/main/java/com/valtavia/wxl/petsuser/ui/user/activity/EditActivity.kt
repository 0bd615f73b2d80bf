/*
 * Shows the signed-in user's profile and lets them change their avatar, name, gender, birthday,
 * region and bio, talking to the server through HttpUtil and handling replies in handler, which
 * switches on the message's what code. Each edit dialog writes one value into the activity's copy
 * of the fields and then calls postInfo, which sends every field together. A successful edit calls
 * fetchInfo, so the screen is redrawn from the server's reply. The three region lists are filled
 * once from the zone-list reply and reused after that. An avatar change goes through
 * PictureSelector, then an upload whose reply gives an image id, then postInfo.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.DialogPhotoBinding
import com.valtavia.wxl.petsuser.databinding.UiEditBinding
import com.valtavia.wxl.petsuser.info.AddressInfoPO
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.info.PCACodePO
import com.valtavia.wxl.petsuser.info.UserInfo
import com.valtavia.wxl.petsuser.utils.dialog.BrefDialog
import com.valtavia.wxl.petsuser.utils.dialog.TypeDialog
import com.valtavia.wxl.petsuser.utils.dialog.UserNameDialog
import com.wt.weiutils.pickerview.builder.OptionsPickerBuilder
import com.wt.weiutils.pickerview.listener.OnOptionsSelectListener
import com.wt.weiutils.pickerview.view.OptionsPickerView
import com.wt.weiutils.time.DatePickDialog
import com.wt.weiutils.time.OnSureLisener
import com.wt.weiutils.time.bean.DateType
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil
import com.wt.weiutils.weight.CustomPop
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

class EditActivity : ProActivity() {
    /**
     * Image id taken from an upload reply and sent by every postInfo call. Only the upload handler
     * in onActivityResult assigns it, so postInfo sends 0 until an upload has succeeded.
     */
    var head_icon: Int = 0


    lateinit var databing: UiEditBinding
    var dialog_tips: Dialog?=null
    lateinit var photoBinding: DialogPhotoBinding


    /**
     * Parallel lists for the region picker: provinceItems[i] is a province, cityItems[i] holds its
     * cities, and areaItems[i][j] holds the districts of city j in that province. For example,
     * cityItems[2][0] is the first city of provinceItems[2].
     */
    var provinceItems: MutableList<AddressInfoPO> = ArrayList()
    var cityItems: MutableList<MutableList<AddressInfoPO>> = ArrayList()
    var areaItems: MutableList<MutableList<MutableList<AddressInfoPO>>> = ArrayList()
    /**
     * Assigned only when a USER_INFO_CODE reply succeeds. It must not be read before that reply
     * arrives.
     */
    lateinit var info: UserInfo
    var arrayImg: ArrayList<MessageInfo> = ArrayList()


    /**
     * Working copies of the editable fields that postInfo sends. A dialog overwrites one of them,
     * and the others keep the last fetched or edited values.
     */
    var username:String=""
    var sex:String=""
    var birthday:String=""
    var bref:String=""

    /**
     * Region ids sent by postInfo. They are loaded from the profile reply and replaced by the
     * picker selection.
     */
    var county_id:Int=0
    var city_id:Int=0
    var province_id:Int=0
    /**
     * Read from the launching intent in initView and defaults to 0. A value of 1 hides the bio
     * row.
     */
    var is_shop=0
    /**
     * Every reply first hides the loading indicator, whatever its code. msg.obj is cast to String
     * for all codes.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val json = msg.obj as String

        when(msg.what){
            Config.USER_INFO_CODE->{
                val jsonObject= JSONObject(json)
                if (jsonObject.optInt("code")==200){
                    val data=jsonObject.optString("data")
                    // The parsed profile fills the working fields, so the next postInfo starts
                    // from the server's values.
                    info= getGson()!!.fromJson(data, UserInfo::class.java)
                    ImageUtil.getInstance().loadRoundCircleImage(this,databing.imageHead,info.head_icon)
                    birthday=info.birthday
                    bref=info.bref
                    username=info.username
                    sex=info.sex
                    province_id=info.province_id
                    county_id=info.county_id

                    city_id=info.city_id
                    // An empty value shows the placeholder "未设置" in place of the field's text. The
                    // same check repeats for each field below.
                    if ("" == username) {
                        databing.textUserName.text = "未设置"
                    } else {
                        databing.textUserName.text = username
                    }

                    if ("" == sex) {
                        databing.textSex.text = "未设置"
                    } else {
                        databing.textSex.text = sex
                    }

                    if ("" == birthday) {
                        databing.textBirthday.text = "未设置"
                    } else {
                        databing.textBirthday.text = birthday
                    }
                    // The address row is judged only by province_name. The three names are joined
                    // with no separator, so "A" + "B" + "C" displays as "ABC".
                    if ("" == info.province_name) {
                        databing.textAddress.text = "未设置"
                    } else {
                        databing.textAddress.text = "${info.province_name}${info.city_name}${info.county_name}"
                    }
                    if ("" == bref) {
                        databing.textBref.text = "未设置"
                    } else {
                        databing.textBref.text = bref
                    }

                }
            }
            // Reply to getZoneListAction, which posts with this same literal code.
            66->{
                val jsonObject= JSONObject(json)
                if (jsonObject.optInt("code")== 200){
                    val gson = Gson()
                    val zoneList = gson.fromJson<List<PCACodePO>>(jsonObject.getString("data"), object : TypeToken<List<PCACodePO>>() {
                    }.type)

                    // Each province adds exactly one entry to each of the three lists in the same
                    // pass, so index i lines up across provinceItems, cityItems and areaItems.
                    for (po in zoneList) {
                        val areas: MutableList<AddressInfoPO> = ArrayList()
                        val areaLists: MutableList<MutableList<AddressInfoPO>> = ArrayList()
                        for (c in po.son_list) {
                            areas.add(AddressInfoPO(c.id, c.title))
                            // The districts of city c, kept as the server's AddressInfoPO objects.
                            val thirturbs: MutableList<AddressInfoPO> = ArrayList()
                            for (tempAreas in c.son_list) {
                                thirturbs.add(tempAreas)
                            }
                            areaLists.add(thirturbs)
                        }
                        provinceItems.add(AddressInfoPO(po.id, po.title))
                        cityItems.add(areas)
                        areaItems.add(areaLists)
                    }

                    // The lists are only appended to and never cleared. The address click requests
                    // zones only while provinceItems is empty, so they load once.
                    showOptionsDialog(provinceItems, cityItems, areaItems)
                }
            }
            // On success, the profile is fetched again so the screen shows saved values, and the
            // server's msg is shown as a toast.
            Config.USER_EDIT_CODE->{
                val jsonObject= JSONObject(json)
                if (jsonObject.optInt("code")==200){
                    fetchInfo()
                    val msg= jsonObject.getString("msg")
                    showToastShort(msg)
                }
            }
        }
    }


    /**
     * The binding must be inflated before initView, initData and initListener, because all three
     * use databing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing= UiEditBinding.inflate(layoutInflater)
        val view=databing.root
        setContentView(view)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        is_shop=intent.getIntExtra("is_shop",0)
        if (is_shop==1){
            databing.relativeBref.visibility=View.GONE
            databing.viewBref.visibility=View.GONE
        }
    }

    private fun initData() {
        titleBar!!.setTitle("个人信息")
        setTranslucentForImageView(titleBar!!)

        // Initial load of the profile. The views are filled when handler receives USER_INFO_CODE.
        fetchInfo()
    }

    override fun onResume() {
        super.onResume()
    }
    private fun initListener() {

        //头像
        databing.relativeHead.setOnClickListener {
            dialogPhoto()

        }

        //用户名
        databing.textUserName.setOnClickListener {
            // The dialog callback stores the new name and posts all fields. setNickname runs after
            // show to prefill the current value.
            val dialog= UserNameDialog(this, object : UserNameDialog.OnClick {
                override fun click(username1: String) {
                    username=username1
                    postInfo()
                }
            })
            dialog.show()
            dialog.setNickname(username)
        }

        // 简介
        databing.textBref.setOnClickListener {
            // Same pattern for the bio: store the value from the callback, then post.
            val dialog= BrefDialog(this, object : BrefDialog.OnClick {
                override fun click(bref1: String) {
                    bref=bref1
                    postInfo()
                }
            })
            dialog.show()
            dialog.setNickname(bref)
        }
        //性别
        databing.textSex.setOnClickListener {
            // Gender choices for TypeDialog. The chosen title text itself, not the id, is stored
            // in sex and sent to the server.
            val arrayList=ArrayList<MessageInfo>()
            val info1= MessageInfo()
            info1.title="男"
            arrayList.add(info1)
            val info2= MessageInfo()
            info2.title="女"
            arrayList.add(info2)

            val dialog= TypeDialog(this, object : TypeDialog.OnClick {
                override fun click(title: String, id: Int) {
                    sex=title
                    postInfo()
                }
            })

            dialog.show()
            dialog.setTipsTitle("更改性别")
            dialog.setDataList(arrayList)
        }

        //出生日期
        databing.textBirthday.setOnClickListener {
            val dialog= DatePickDialog(this)
            dialog.setTitle("更改出生日期")
            dialog.setType(DateType.TYPE_YMD)
            dialog.setYearLimt(150)
            dialog.setMessageFormat("yyyy-MM-dd")
            dialog.setOnChangeLisener(null)
            dialog.show()
            // The sure listener is attached after show. Returning early keeps the dialog open so
            // the user can pick again.
            dialog.setOnSureLisener(OnSureLisener {  date: Date ->
                if (date.after(Date(System.currentTimeMillis() + 1000 * 60 * 60))) {
                    showToastShort("不能选择今天之后的日期")
                    return@OnSureLisener
                }
                // The birthday is sent as text such as 2001-03-09.
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val birth = sdf.format(date)
                birthday=birth
                postInfo()
                dialog.dismiss()
            })
        }

        //所在城市
        databing.textAddress.setOnClickListener {
            // The first tap fetches zones, and the picker opens from handler's code-66 branch.
            // Later taps reuse the cached lists.
            if (provinceItems.size == 0) {
                getZoneListAction()
            } else {
                showOptionsDialog(provinceItems, cityItems, areaItems)
            }
        }
    }

    /**
     * Sends the whole profile on every call, so each field must already hold its current value.
     * The reply returns to handler as USER_EDIT_CODE.
     */
    fun postInfo(){
        val jsonObject=JSONObject()
        jsonObject.put("token",Share.getToken(this))
        jsonObject.put("head_icon",head_icon)
        jsonObject.put("bref",bref)
        jsonObject.put("county_id",county_id)
        jsonObject.put("city_id",city_id)
        jsonObject.put("province_id",province_id)
        jsonObject.put("username",username)
        jsonObject.put("birthday",birthday)
        jsonObject.put("sex",sex)
        HttpUtil.getInstance().postJson(Config.USER_EDIT_URL,jsonObject.toString(), Config.USER_EDIT_CODE,"",handler)
        showLoading("")
    }

     /**
      * Posts only the token. The reply is handled under USER_INFO_CODE.
      */
     private fun fetchInfo(){
        val jsonObject=JSONObject()
        jsonObject.put("token",Share.getToken(this))
        HttpUtil.getInstance().postJson(Config.USER_INFO_URL,jsonObject.toString(),
            Config.USER_INFO_CODE,"",handler)
        showLoading("")
    }

    /**
     * Maps the three wheel indices into the nested lists. For example, with options 2, 0 and 4,
     * province_id is provinceItems[2].id, city_id is cityItems[2][0].id and county_id is
     * areaItems[2][0][4].id. When the chosen city has no districts, county_id becomes -1. Only the
     * ids are posted; the name strings are built but not sent.
     */
    private fun showOptionsDialog(provinceItems: List<AddressInfoPO>,cityItems:List<MutableList<AddressInfoPO>>,areaItems:List<MutableList<MutableList<AddressInfoPO>>>) {
        val pvOptions: OptionsPickerView<AddressInfoPO> = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            var province = ""
            var city = ""
            var district = ""
            if (provinceItems.isNotEmpty()) {
                province_id = provinceItems[options1].id
                province = provinceItems[options1].title
            }
            if (cityItems[options1].isNotEmpty()) {
                city_id= cityItems[options1][options2].id
                city = cityItems[options1][options2].title
            }

            if (areaItems[options1].isNotEmpty() && areaItems[options1][options2].isNotEmpty()) {
                county_id= areaItems[options1][options2][options3].id
                district = areaItems[options1][options2][options3].title
            } else {
                county_id=-1
            }
            postInfo()
        }).setTitleText("更改所在城市").setTitleColor(Color.parseColor("#999999")).setSubmitColor(ContextCompat.getColor(this, R.color.theme_color)).setCancelColor(
            ContextCompat.getColor(
                this,
                R.color.line_color
            )
        ).setDividerColor(ContextCompat.getColor(this, R.color.line)).setTextColorCenter(ContextCompat.getColor(this, R.color.theme_color)).setContentTextSize(20).build()
        // Gives the picker all three levels, so the second and third wheels follow the first
        // wheel's index.
        pvOptions.setPicker(provinceItems, cityItems, areaItems)
        pvOptions.show()
    }

    /**
     * 获取地区列表
     */
    private fun getZoneListAction() {
        // Requests the province, city and district tree. The reply returns to handler under code
        // 66.
        val jsonObject= JSONObject()
        jsonObject.put("token",Share.getToken(this))
        HttpUtil.getInstance().postJson(Config.ZONE_LIST_URL,jsonObject.toString(),
            66,"",handler)
        showLoading("")
    }

    /**
     * Builds a new bottom sheet each time it is called. show runs before setContentView and the
     * window attribute changes.
     */
    private fun dialogPhoto(){
        val view = layoutInflater.inflate(R.layout.dialog_photo, null)
        dialog_tips=AlertDialog.Builder(this).create()
        photoBinding = DialogPhotoBinding.bind(view)

        // A transparent window background lets the layout's own shape show.
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        dialog_tips!!.setContentView(view)
        dialog_tips!!.setCanceledOnTouchOutside(true)

        val d = windowManager.defaultDisplay//为获取屏幕宽、高
        val p = dialog_tips!!.window!!.attributes  // 获取对话框当前的参数值
        // Full screen width, and y set to the screen height to push the dialog toward the bottom
        // edge.
        p.width = d.width
        p.y = d.height
        dialog_tips!!.window!!.attributes = p

        //取消
        photoBinding.textCancel.setOnClickListener { dialog_tips!!.dismiss() }

        //拍照
        photoBinding.textDialogPhoto.setOnClickListener {
            // Opens the camera only if permission is already held. Otherwise it requests
            // permission, and onRequestPermissionsResult opens the camera once everything is
            // granted. The sheet closes in both cases.
            if (checkCameraPremission()) {
                PictureSelector.create(this@EditActivity)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true).forResult(188)
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), CustomPop.CAMERA_PERMISSION_CODE)
            }
            dialog_tips!!.dismiss()
        }
        //相册
        photoBinding.textDialogImg.setOnClickListener {
            // Single-image gallery pick with compression. It uses request code 188, the same as
            // the camera, so onActivityResult handles both sources the same way.
            if (checkPhotoPremission()) {
                PictureSelector.create(this@EditActivity)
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
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), CustomPop.PHOTO_PERMISSION_CODE)
            }
            dialog_tips!!.dismiss()
        }

    }

    /**
     * Opens the picker only when every permission asked for is granted. The size checks match the
     * three camera and two gallery permissions requested. A denial does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CustomPop.CAMERA_PERMISSION_CODE) {
            if (grantResults.size > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                PictureSelector.create(this@EditActivity)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true).forResult(188)
            }
        } else if (requestCode == CustomPop.PHOTO_PERMISSION_CODE) {
            if (grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                PictureSelector.create(this@EditActivity)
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
    }

    /**
     * Results that are not RESULT_OK are ignored. For code 188, each selected file's compressPath
     * is uploaded; the gallery is set to single mode.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK)return
        when(requestCode){
            188->{
                val mSelectList = PictureSelector.obtainMultipleResult(data)
                var i = 0
                val size = mSelectList.size
                while (i < size) {
                    //上传图片
                    showLoading("")
                    // The upload reply goes to its own Handler, not to the activity's handler, so
                    // USER_EDIT_CODE handling is not involved until postInfo is called.
                    HttpUtil.getInstance().postImageOneNoProgress(Config.UPLOAD_IMAGE_URL, mSelectList[i].compressPath, Share.getToken(this),"image/png",
                        Config.UPLOAD_CODE,
                        object :Handler(){
                            override fun handleMessage(message: Message) {
                                super.handleMessage(message)
                                hideLoading()
                                val json = message.obj as String
                                if (Config.UPLOAD_CODE == message.what) {
                                    val jsonObj = JSONObject(json)
                                    if (jsonObj.optInt("code") == 200) {
                                        val data = jsonObj.optJSONObject("data")
                                        // The reply's data object must contain an id. That id
                                        // becomes head_icon, and postInfo then saves it together
                                        // with the other fields.
                                        head_icon = data!!.getInt("id")
                                        postInfo()
                                    }
                                }
                            }
                        })
                    i++
                }
            }
        }

    }


}
