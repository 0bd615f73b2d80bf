/*
 * Runs a company certification form. On start it requests the option lists and any saved company
 * record, and fills the form from the replies. The user picks a logo, a business licence and up to
 * nine company photos by camera or gallery; each image is uploaded to get a numeric id. Submitting
 * validates the fields and posts them as JSON. All server replies reach handler() keyed by request
 * code, and the activity's fields hold the current form values. imgType must be set before
 * dialogPhoto() because it decides where the next upload's id and url are stored.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.DialogPhotoBinding
import com.valtavia.wxl.petsuser.databinding.UiRenzhengBinding
import com.valtavia.wxl.petsuser.info.CompanyType
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.info.RenInfo
import com.valtavia.wxl.petsuser.utils.dialog.TipsDanDialog
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil
import com.wt.weiutils.weight.CustomPop
import com.valtavia.wxl.petsuser.utils.dialog.TypeDialog
import com.valtavia.wxl.petsuser.utils.dialog.TipsDialog
import com.wt.weiutils.time.DatePickDialog
import com.wt.weiutils.time.bean.DateType

import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONObject

//公司认证
class RenZhengActivity  : ProActivity(){
    /**
     * Inflated in onCreate before any request is sent, so the reply handlers can write to the form
     * through it.
     */
    lateinit var databing: UiRenzhengBinding
    /**
     * Rebuilt by every dialogPhoto() call together with photoBinding, so each holds only the
     * latest chooser dialog.
     */
    var dialog_tips: Dialog? = null
    lateinit var photoBinding: DialogPhotoBinding
    /**
     * The three option lists stay empty until the COMPANY_TYPE_CODE reply fills them, so a picker
     * opened earlier shows no choices.
     */
    var listTrade= ArrayList<MessageInfo>()
    var listscale= ArrayList<MessageInfo>()
    var listnature= ArrayList<MessageInfo>()
    /**
     * Uploaded company photos as id and url. strImg holds the same urls in the same order, so
     * index i in one list always matches index i in the other, and every add or delete changes
     * both together.
     */
    var arrayImg =  ArrayList<MessageInfo>()
    /**
     * Read in two places: by the gallery launch (value 3 allows multiple selection) and by the
     * upload reply, which uses it to choose the logo, the licence or the photo list as the target.
     */
    var imgType=1//1 公司logo  2 公司执照  3公司照片
    /**
     * Filled from a saved record only when it is approved or has show_info 2, and overwritten with
     * the edited name in addInfo(). While it is non-empty, the submit button asks for confirmation
     * before a name or address change.
     */
    var name=""//名称
    /**
     * Zero means no saved record, and postAdd() then leaves the id key out of the request.
     */
    var id:Int=0
    /**
     * Upload ids from the image server. Zero means nothing was uploaded. addInfo() requires icon
     * but never checks logo.
     */
    var logo:Int=0//logo
    var icon:Int=0//营业执照
    var nature=""//公司性质
    var trade=""//所在主行业
    var scale=""//公司规模
    var goodness=""//公司优势
    var http=""//公司官网
    var mobile=""//公司电话
    var city=""//所在地区
    var address=""//公司地址
    var lat=""
    var lon=""
    var content=""//公司简介
    var imgarr=""//公司图片
    var gs_name=""
    var gs_username=""//法人名称
    var gs_reg_time=""//注册时间
    var gs_money=""//注册资金
    /**
     * Photo urls passed to the preview screen, kept in step with arrayImg.
     */
    var strImg= ArrayList<String>()

    /**
     * Each reply calls hideLoading() first and is then dispatched by msg.what. A reply whose code
     * field is not 200 changes nothing and shows nothing.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val result = msg.obj as String
        when(msg.what){
            Config.COMPANY_TYPE_CODE -> {
                val data = JSONObject(result)
                if (data.optInt("code") == 200) {
                    val map = data.optString("data")
                    val info = getGson()!!.fromJson(map, CompanyType::class.java)
                    // Fresh lists replace the old ones rather than clearing them, so each reply
                    // fully replaces the previous options.
                    listTrade= ArrayList()
                    listscale= ArrayList()
                    listnature= ArrayList()
                    listTrade.addAll(info.trade)
                    listscale.addAll(info.scale)
                    listnature.addAll(info.nature)
                }
            }

            // A successful submission shows a one-button tip dialog, and the screen closes only
            // when that dialog's tvCancel button is tapped.
            Config.COMPANY_ADD_CODE -> {
                val data = JSONObject(result)
                if (data.optInt("code") == 200) {
                    val dialog= TipsDanDialog(this,object : TipsDanDialog.OnClick {
                        override fun click(v: View?) {
                            if (v!!.id==R.id.tvCancel){
                                finish()
                            }
                        }

                    })
                    dialog.show()
                    dialog.setTips("公司认证信息提交成功，企业资质审核通过才可显示发布的招聘信息。")
                    dialog.setCancelText("我知道了")
                    dialog.setTipsTitle("温馨提示")
                }
            }
            // An empty data string means no company has been saved yet, and the form stays blank.
            Config.COMPANY_INFO_CODE -> {
                val data = JSONObject(result)
                if (data.optInt("code") == 200) {
                    val map = data.optString("data")
                    if (map!=""){
                        // Every null value in the payload, but those of the numeric id, status and
                        // show_info, is turned into an empty string before parsing, so text fields
                        // reach the form as "" instead of null. Text that contains null stays.
                        val maps=map.replace(Regex("(?<!\"(id|status|show_info)\"):null(?=[,}])"),":\"\"")
                        val info = getGson()!!.fromJson(maps, RenInfo::class.java)
                        id=info.id
                        databing.editCompanyName.setText(info.name)
                        // logo and icon arrive as strings and are turned into ints with toInt(),
                        // which throws NumberFormatException for any text that is not a whole
                        // number.
                        logo=info.logo.toInt()
                        icon=info.icon.toInt()
                        ImageUtil.getInstance().loadRoundCircleImage(this, databing.imageLogo, info.logo_url)
                        ImageUtil.getInstance().loadRoundCircleImage(this, databing.imageIcon, info.icon_url)
                        nature = info.nature
                        scale = info.scale
                        trade = info.trade
                        city = info.city
                        databing.textCityName.text=city
                        lat = info.lat
                        lon = info.lon
                        address = info.address
                        databing.textCompanyNature.text=nature
                        databing.textCompanyTrade.text=trade
                        databing.textCompanyScale.text=scale
                        databing.editGoodness.setText(info.goodness)
                        databing.editHttp.setText(info.http)
                        databing.editMobile.setText(info.mobile)
                        databing.editAddress.setText(info.address)
                        databing.editContent.setText(info.content)
                        databing.editGsName.setText(info.gs_name)
                        databing.editGsUsername.setText(info.gs_username)
                        gs_reg_time=info.gs_reg_time
                        databing.textRegTime.text=info.gs_reg_time
                        databing.editGsMoney.setText(info.gs_money)
                        // Builds the url list and the id/url list from the same loop, one entry
                        // per saved image, so their indices line up for preview and delete.
                        strImg=ArrayList()
                        for (s in 0 until info.imgarr.size){
                            val info1=MessageInfo()
                            info1.id=info.imgarr[s].img_id.toInt()
                            info1.url=info.imgarr[s].imgurl
                            strImg.add(info.imgarr[s].imgurl)
                            arrayImg.add(info1)
                        }
                        // Redraws the photo tiles from arrayImg, including the add tile when there
                        // are fewer than nine photos.
                        initPhotoList()
                        // Picks the status banner: 1 is pending review (orange), 2 is approved
                        // (green), and any other value, null included, shows the rejection text
                        // re_content on orange. name is kept when the record is approved or when
                        // show_info is 2, which turns on the change warning at submit.
                        var statu=info.status
                        if (statu!=null&&statu==1){
                            if (info.show_info!=null&&info.show_info==2){
                                name=info.name
                            }
                            databing.linearTop.visibility=View.VISIBLE
                            databing.imageRen.setImageResource(R.drawable.ren_wait)
                            databing.textContent.text="资料提交成功，正在审核，请耐心等待.."
                            databing.linearTop.setBackgroundColor(Color.parseColor("#FA761E"))
                        }else if (statu!=null&&statu==2){
                            name=info.name
                            databing.linearTop.visibility=View.VISIBLE
                            databing.imageRen.setImageResource(R.drawable.ren_success)
                            databing.textContent.text="审核已通过，以下是您的认证信息"
                            databing.linearTop.setBackgroundColor(Color.parseColor("#3BC468"))
                        }else{
                            if (info.show_info!=null&&info.show_info==2){
                                name=info.name
                            }
                            databing.linearTop.visibility=View.VISIBLE
                            databing.imageRen.setImageResource(R.drawable.ren_fail)
                            databing.textContent.text=info.re_content
                            databing.linearTop.setBackgroundColor(Color.parseColor("#FA761E"))
                        }
                        // Shown whenever a saved record was loaded, whatever its status.
                        databing.textSubmit.text="再次提交"
                    }
                }
            }
        }
    }

    /**
     * The binding is inflated and set as content before initData(), because the requests sent
     * there write into these views when their replies arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiRenzhengBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
    }

    /**
     * initPhoto() adds the add tile before the saved record's photos are known. Both requests call
     * showLoading(), and each reply hides it again.
     */
    private fun initData() {
        getTitleBar()!!.setTitle("公司信息")
        setTranslucentForImageView(getTitleBar()!!)
        initPhoto()
        getType()
        getInfo()
    }

    override fun onResume() {
        super.onResume()

    }

    private fun initListener() {
        //性质
        databing.textCompanyNature.setOnClickListener {
            val dialog=TypeDialog(this,object : TypeDialog.OnClick {
                override fun click(name: String, id: Int) {
                    databing.textCompanyNature.text=name
                    nature=name!!
                }
            })
            dialog.show()
            dialog.setTipsTitle("请选择公司性质")
            dialog.setDataList(listnature)
        }
        //行业
        databing.textCompanyTrade .setOnClickListener {
            val dialog=TypeDialog(this,object : TypeDialog.OnClick {
                override fun click(name: String, id: Int) {
                    databing.textCompanyTrade.text=name
                    trade=name!!
                }
            })
            dialog.show()
            dialog.setTipsTitle("请选择公司所处主行业")
            dialog.setDataList(listTrade)
        }
        //规模
        databing.textCompanyScale .setOnClickListener {
            val dialog=TypeDialog(this,object : TypeDialog.OnClick {
                override fun click(name: String, id: Int) {
                    databing.textCompanyScale.text=name
                    scale=name!!
                }
            })
            dialog.show()
            dialog.setTipsTitle("请选择公司人数规模")
            dialog.setDataList(listscale)
        }
        //公司logo
        databing.imageLogo.setOnClickListener {
            // The logo and licence taps set imgType before opening the chooser, so the upload
            // reply writes to the matching field.
            imgType=1
            dialogPhoto()
        }
        //营业执照
        databing.imageIcon.setOnClickListener {
            imgType=2
            dialogPhoto()
        }
        //所在地区
        databing.textCityName.setOnClickListener {
            // Request code 888 starts the map picker. Its result is read in onActivityResult by
            // result code.
            val intent=Intent(this,MainMapActivity::class.java)
            startActivityForResult(intent,888)
        }
        //提交认证
        databing.textSubmit.setOnClickListener {
            // Copies the edit texts into the fields before validation, because addInfo() checks
            // and posts the fields, not the views.
            goodness=databing.editGoodness.text.toString()
            http=databing.editHttp.text.toString()
            mobile=databing.editMobile.text.toString()
            content=databing.editContent.text.toString()
            imgarr=""
            // Joins the photo ids with commas. For example, ids 12, 7 and 30 give "12,7,30". With
            // no photos it stays "", and addInfo() then stops at its company photo check.
            for (i in 0 until arrayImg.size){
                imgarr = if (imgarr == "") {
                    arrayImg[i].id.toString()
                } else {
                    "$imgarr,${arrayImg[i].id}"
                }
            }
            gs_name=databing.editGsName.text.toString()
            gs_username=databing.editGsUsername.text.toString()
            gs_money=databing.editGsMoney.text.toString()
            // The company name is checked against the view here because name is only copied from
            // the view later, in addInfo().
            if (databing.editCompanyName.text.toString()==""){
                showToastShort("请输入公司名称")
                return@setOnClickListener
            }
            // When a saved name and address exist and both are unchanged, the form is posted
            // directly. If either one was edited, a dialog warns that the change needs review, and
            // only its tvConfirm button continues to addInfo(). With no remembered name, the form
            // is posted without asking.
            if (name!=""&&address!=""){
                if (name==databing.editCompanyName.text.toString()&&address==databing.editAddress.text.toString()){
                    addInfo()
                }else{
                    val dialog= TipsDialog(this,object : TipsDialog.OnClick {
                        override fun click(v: View) {
                            if (v!!.id==R.id.tvConfirm){
                                addInfo()
                            }
                        }
                    })
                    dialog.show()
                    dialog.setTips("变更公司名称和地址需后台审核通过后才能生效！")
                    dialog.setConfirmText("继续")
                    dialog.setCancelText("取消")
                }
            }else{
                addInfo()
            }
        }
        //注册时间
        databing.textRegTime.setOnClickListener {
            // The picker starts at the date parsed from 1999-01-01 and spans 30 years. A date
            // after the current moment is refused with a toast and the dialog stays open; any
            // other date is stored as yyyy-MM-dd text, for example 2015-06-03.
            val dialog = DatePickDialog(this)
            dialog.setTitle("注册时间")
            dialog.setYearLimt(30)
            dialog.setStartDate(stringToDate("1999-01-01", "yyyy-MM-dd"))
            dialog.setType(DateType.TYPE_YMD)
            dialog.setMessageFormat("yyyy-MM-dd")
            dialog.setOnChangeLisener(null)
            dialog.show()
            dialog.setOnSureLisener { date ->
                if (date.after(Date())) {
                    showToastShort("不能选择今天之后的时间")
                    return@setOnSureLisener
                }
                val sf = SimpleDateFormat("yyyy-MM-dd")
                gs_reg_time = sf.format(date)
                databing.textRegTime.text=gs_reg_time
                dialog.dismiss()
            }
        }
    }
    //字符转日期 哪种格式
    fun stringToDate(strTime: String?, formatType: String?): Date? {
        // 注意格式需要与上面一致，不然会出现异常
        val formatter = SimpleDateFormat(formatType)
        // SimpleDateFormat.parse throws ParseException when the text does not match the pattern.
        // The only call in this class passes a literal that matches "yyyy-MM-dd".
        return formatter.parse(strTime)
    }

    /**
     * Takes address and name from their views, then checks the required fields in a fixed order
     * and stops at the first empty one with its own toast, so the user fixes one field per tap.
     * logo, http, lat and lon are not checked. postAdd() runs only when every check passes.
     */
    fun addInfo() {
        address=databing.editAddress.text.toString()
        name =databing.editCompanyName.text.toString()
        // Zero means no business licence has been uploaded yet.
        if (icon==0){
            showToastShort("请上传营业执照")
            return
        }
        if (nature==""){
            showToastShort("请选择公司性质")
            return
        }
        if (trade==""){
            showToastShort("请选择所处主行业")
            return
        }
        if (scale==""){
            showToastShort("请选择公司人数规模")
            return
        }
        if (goodness==""){
            showToastShort("请输入公司优势")
            return
        }
        if (mobile==""){
            showToastShort("请输入联系电话")
            return
        }
        if (city==""){
            showToastShort("请选择所在地区")
            return
        }
        if (address==""){
            showToastShort("请输入详细地址")
            return
        }
        if (content==""){
            showToastShort("请输入公司简介")
            return
        }
        if (imgarr==""){
            showToastShort("请上传公司照片")
            return
        }
        if (gs_name==""){
            showToastShort("请输入企业全称")
            return
        }
        if (gs_username==""){
            showToastShort("请输入企业法人名称")
            return
        }
        if (gs_reg_time==""){
            showToastShort("请选择企业注册时间")
            return
        }
        if (gs_money==""){
            showToastShort("请输入企业注册资金")
            return
        }
        postAdd()
    }

    /**
     * Sends every form field as one JSON body. id is added only for a saved record, so a first
     * submission carries no id key. The reply comes back to handler() under COMPANY_ADD_CODE.
     */
    private fun postAdd() {
        val data=JSONObject()
        data.put("token",Share.getToken(this))
        data.put("name",name)
        data.put("logo",logo)
        data.put("icon",icon)
        data.put("gs_money",gs_money)
        if (id!=0){
            data.put("id",id)
        }
        data.put("gs_reg_time",gs_reg_time)
        data.put("gs_username",gs_username)
        data.put("gs_name",gs_name)
        data.put("imgarr",imgarr)
        data.put("content",content)
        data.put("lon",lon)
        data.put("lat",lat)
        data.put("address",address)
        data.put("mobile",mobile)
        data.put("http",http)
        data.put("goodness",goodness)
        data.put("city",city)
        data.put("scale",scale)
        data.put("trade",trade)
        data.put("nature",nature)
        HttpUtil.getInstance().postJson(Config.COMPANY_ADD_URL,
            data.toString(),Config.COMPANY_ADD_CODE,"",handler)
        showLoading("")
    }

    /**
     * Asks for the nature, trade and scale option lists. The reply fills the three lists in
     * handler().
     */
    private fun getType() {
        val data=JSONObject()
        data.put("token",Share.getToken(this))
        HttpUtil.getInstance().postJson(Config.COMPANY_TYPE_URL,
            data.toString(),Config.COMPANY_TYPE_CODE,"",handler)
        showLoading("")
    }
    /**
     * Asks for the saved company record. The reply fills the form in handler().
     */
    private fun getInfo() {
        val data=JSONObject()
        data.put("token",Share.getToken(this))
        HttpUtil.getInstance().postJson(Config.COMPANY_INFO_URL,
            data.toString(),Config.COMPANY_INFO_CODE,"",handler)
        showLoading("")
    }

    /**
     * Clears the photo area and adds one tile per arrayImg entry. Each tile's tag is its index:
     * tapping previews strImg from that position, and delete removes that index from both lists
     * and rebuilds, which renumbers the tags. The add tile is appended only below nine photos, so
     * with 9 photos no add tile appears.
     */
    private fun initPhotoList() {
        databing.flexPhoto.removeAllViews()
        for (i in 0 until arrayImg.size) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_photo_add, null)
            val imageDelete = view.findViewById<ImageView>(R.id.image_photo_delete)
            val image = view.findViewById<ImageView>(R.id.image_add)
            imageDelete.visibility = View.VISIBLE
            ImageUtil.getInstance().loadRoundCircleImage(this, image, arrayImg[i].url)
            image.tag = i
            image.setOnClickListener {
                val imageTag = image.tag as Int
                imageBrower(imageTag, strImg)
            }
            imageDelete.tag = i
            imageDelete.setOnClickListener {
                val imageTag = imageDelete.tag as Int
                arrayImg.removeAt(imageTag)
                strImg.removeAt(imageTag)
                initPhotoList()
            }
            databing.flexPhoto.addView(view)
        }
        if (arrayImg.size<9){
            initPhoto()
        }
    }

    private fun initPhoto() {
        // Builds the add tile: the delete icon and the time label are hidden, and a tap sets
        // imgType to 3 so uploads go to the photo list.
        val view = LayoutInflater.from(this).inflate(R.layout.item_photo_add, null)
        val imageDelete = view.findViewById<ImageView>(R.id.image_photo_delete)
        val image = view.findViewById<ImageView>(R.id.image_add)
        val textTime=view.findViewById<TextView>(R.id.text_video_time)
        textTime.visibility=View.GONE
        imageDelete.visibility=View.GONE
        image.setOnClickListener {
            imgType=3
            dialogPhoto()
        }

        databing.flexPhoto.addView(view)
    }
    //浏览图片
    protected fun imageBrower(position: Int, urls2: ArrayList<String>) {
        // One url opens a single-image preview, more than one opens the list at the given
        // position, and an empty list starts the preview with no image set.
        val intent= BGAPhotoPreviewActivity.IntentBuilder(this).saveImgDir(null)
        if (urls2.size==1){
            intent.previewPhoto(urls2[0])
        }else if (urls2.size>1){
            intent.previewPhotos(urls2).currentPosition(position)
        }
        startActivity(intent.build())
    }

    private fun dialogPhoto() {
        val inflater = layoutInflater
        // Builds a chooser with camera, gallery and cancel options. show() comes before
        // setContentView so the custom view replaces the content AlertDialog sets up when first
        // shown.
        val view = inflater.inflate(R.layout.dialog_photo, null)
        dialog_tips = AlertDialog.Builder(this).create()
        photoBinding= DialogPhotoBinding.bind(view)
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        dialog_tips!!.setContentView(view)
        dialog_tips!!.setCanceledOnTouchOutside(true)
        val windowm = windowManager
        val d = windowm.defaultDisplay // 获取屏幕

        //设置显示位置
        val dialogWindow = dialog_tips!!.window
        val lp = dialogWindow!!.attributes // 获取对话框当前的参数值
        // Full screen width, and a y offset of the screen height, push the chooser to the bottom
        // edge.
        lp.width = d.width // 宽度与屏幕相同
        lp.y = d.height
        dialogWindow.attributes = lp

        //取消
        photoBinding.textCancel.setOnClickListener {
            dialog_tips!!.dismiss()
        }
        //相机
        photoBinding.textDialogPhoto.setOnClickListener {
            // With permission granted, the camera opens under request 188. Without it, camera and
            // storage permissions are requested, and onRequestPermissionsResult opens the camera
            // if all three are granted. The chooser closes in both cases.
            if (checkCameraPremission()) {
                PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .forResult(188)
            } else {
                ActivityCompat.requestPermissions(this,
                    arrayOf("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"),
                    CustomPop.CAMERA_PERMISSION_CODE) // 申请权限
            }
            dialog_tips!!.dismiss()
        }
        //相册
        photoBinding.textDialogImg.setOnClickListener {
            if (checkPhotoPremission()) {
                // Company photos allow multiple selection up to the room left under nine, for
                // example 4 saved photos allow 5 more. The logo and the licence allow exactly one
                // image.
                if (imgType==3){
                    PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(9-arrayImg.size)// 最大图片选择数量 int
                        .selectionMode(2)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .previewImage(false)// 是否可预览图片 true or false
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .rotateEnabled(false)
                        .forResult(188)
                }else{
                    PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .selectionMode(1)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .previewImage(false)// 是否可预览图片 true or false
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .rotateEnabled(false)
                        .forResult(188)
                }

            } else {
                // Without storage permission, the request is made, and onRequestPermissionsResult
                // repeats the same gallery launch if both grants are given.
                ActivityCompat.requestPermissions(this,
                    arrayOf("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"),
                    CustomPop.PHOTO_PERMISSION_CODE)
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
        if (requestCode == CustomPop.CAMERA_PERMISSION_CODE) {
            // Each grant is read by its index in the request order: camera, read storage, write
            // storage. A shorter grantResults array counts as not granted.
            if (grantResults.size > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                grantResults[2] == PackageManager.PERMISSION_GRANTED
            ) {
                PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .forResult(188)
            }
        } else if (requestCode == CustomPop.PHOTO_PERMISSION_CODE) {
            // Read storage and write storage must both be granted, at indices 0 and 1 in request
            // order.
            if (grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                if (imgType==3){
                    PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(9-arrayImg.size)// 最大图片选择数量 int
                        .selectionMode(2)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .previewImage(false)// 是否可预览图片 true or false
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .rotateEnabled(false)
                        .forResult(188)
                }else{
                    PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .selectionMode(1)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .previewImage(false)// 是否可预览图片 true or false
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .rotateEnabled(false)
                        .forResult(188)
                }
            }
        }
    }

    /**
     * For request 188 with RESULT_OK, each selected image is uploaded by its compressed path as a
     * separate request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK &&requestCode ==188) {
            val select= PictureSelector.obtainMultipleResult(data)
            for (i in 0 until select.size){
                // One showLoading() per file, and each reply calls hideLoading(), so the loading
                // view can close before every upload has answered.
                showLoading("")
                HttpUtil.getInstance().postImageOneNoProgress(
                    Config.UPLOAD_IMAGE_URL, select[i].compressPath,
                    Share.getToken(this),
                    "image/png", Config.UPLOAD_CODE, object : Handler() {
                        override fun handleMessage(msg: Message) {
                            super.handleMessage(msg)
                            val result = msg.obj as String
                            // imgType is read when each reply arrives, and its value decides
                            // whether the returned id and url go to the logo, the licence or the
                            // photo list.
                            if (msg.what == Config.UPLOAD_CODE) {
                                hideLoading()
                                val data = JSONObject(result)
                                if (data.optInt("code") == 200) {
                                    // The reply must carry a data object; if it is missing, the !!
                                    // throws.
                                    val map = data.optJSONObject("data")!!
                                    //logo
                                    if (imgType==1){
                                        logo=map.getInt("id")
                                        ImageUtil.getInstance().loadRoundCircleImage(this@RenZhengActivity, databing.imageLogo, map.getString("url"))
                                    }else if (imgType==2){//营业执照
                                        icon=map.getInt("id")
                                        ImageUtil.getInstance().loadRoundCircleImage(this@RenZhengActivity, databing.imageIcon, map.getString("url"))
                                    }else{//公司照片
                                        // The url and the id/url pair are appended together to
                                        // keep the two photo lists aligned, then the tiles are
                                        // rebuilt.
                                        strImg.add(map.getString("url"))
                                        val info= MessageInfo()
                                        info.id=map.getInt("id")
                                        info.url=map.getString("url")
                                        arrayImg.add(info)
                                        initPhotoList()
                                    }
                                }
                            }
                        }
                    })
            }
        }
        //所在区域
        if (resultCode==888){
            // getStringExtra returns null for a missing key, and toString() then stores the text
            // "null".
            city=data!!.getStringExtra("city").toString()
            lat=data!!.getStringExtra("lat").toString()
            lon=data!!.getStringExtra("lon").toString()
            address=data!!.getStringExtra("address").toString()
            databing.textCityName.text=city
            databing.editAddress.setText(address)
        }
    }
}
