/*
 * Collects the first step of a résumé (head image, name, sex, address, work years, birth month,
 * education and introduction) and saves it to the server, either as a new résumé or as an edit of
 * an existing one. On start it requests the education and work-time option lists and the user's
 * current résumé. Every HTTP reply comes back through handler, keyed by the request code passed to
 * postJson, and either fills the option lists or prefills the fields. Each picker writes one field
 * and then calls refreshBtn, which enables the next button only once the required fields are set.
 * After a successful save in create mode it opens AddJianliActivity2, then closes.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.core.app.ActivityCompat
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.DialogPhotoBinding
import com.valtavia.wxl.petsuser.databinding.UiAddJianli1Binding
import com.valtavia.wxl.petsuser.info.CompanyType
import com.valtavia.wxl.petsuser.info.JianliDetail
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.utils.dialog.TypeDialog
import com.valtavia.wxl.petsuser.utils.dialog.UserNameDialog
import com.wt.weiutils.time.DatePickDialog
import com.wt.weiutils.time.OnSureLisener
import com.wt.weiutils.time.bean.DateType
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil
import com.wt.weiutils.weight.CustomPop
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

//创建简历第一步
class AddJianliActivity1:ProActivity() {

    /**
     * View binding for the whole screen, inflated in onCreate before any other method touches the
     * views.
     */
    lateinit var databing: UiAddJianli1Binding
    /**
     * Photo-source dialog, rebuilt on every dialogPhoto call and dismissed by whichever of its
     * buttons is tapped.
     */
    var dialog_tips: Dialog?=null
    /**
     * Binding for the photo dialog's layout; it is reassigned each time dialogPhoto inflates a
     * fresh view.
     */
    lateinit var photoBinding: DialogPhotoBinding

    var type:Int=0 // 0:新建，其它:修改

    /**
     * Education choices from the JOB_TYPE reply with the "不限" entry removed; the list stays empty
     * until that reply arrives, so the picker shows nothing if opened earlier.
     */
    var listedu:ArrayList<MessageInfo> = ArrayList()
    /**
     * Work-time choices, filled and filtered the same way as listedu.
     */
    var listtime:ArrayList<MessageInfo> = ArrayList()
    /**
     * First hope entry of the loaded résumé serialized as JSON, or empty when there is none; it is
     * handed to step two only in create mode.
     */
    var hope = ""

    /**
     * Server id of the loaded résumé; 0 means none was loaded, and submitInfo then omits the id so
     * the server gets a new record.
     */
    var id:Int=0
    /**
     * Id of the uploaded head image returned by the upload reply; 0 means no image yet, which
     * blocks the next button.
     */
    var head_icon:Int = 0
    var username = ""
    var sex = 0
    /**
     * Holds the chosen work-time option id as text, for example id 3 becomes "3"; empty means not
     * chosen.
     */
    var join_time =""
    /**
     * Birth month formatted as yyyy-MM, for example "1995-04".
     */
    var birthday = ""
    /**
     * Chosen education option id; 0 means not chosen.
     */
    var edu = 0
    var introduce = ""

    /**
     * Location fields set from the map screen's result or the loaded résumé; an empty lon is the
     * test for no address chosen.
     */
    var city =""
    var area =""
    var lon =""
    var lat =""


    /**
     * Binds the layout before the init steps run, because each of them reads databing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiAddJianli1Binding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }


    private fun initView(){
        setTranslucentForImageView(titleBar!!)
    }


    /**
     * Type 0 shows the create title, a next-step label and both linear sections; any other value
     * switches to edit wording and hides those sections. Both requests then start in parallel and
     * each shows the loading view; the first reply to reach handler hides it.
     */
    private fun initData() {
        type = intent.getIntExtra("type", 0)
        if (type == 0) {
            databing.textTitle.text = "创建简历"
            databing.textNext.text = "下一步"
            databing.linearLin1.visibility = View.VISIBLE
            databing.linearLin2.visibility = View.VISIBLE
        } else {
            databing.textNext.text = "保存"
            databing.textTitle.text = "修改简历"
            databing.linearLin1.visibility = View.GONE
            databing.linearLin2.visibility = View.GONE
        }

        getType_2()
        refreshBtn()
        getInfo()
    }

    private fun initListener(){
        // Tapping the head area opens the choice between camera and gallery.
        databing.relativeHead.setOnClickListener {
            dialogPhoto()
        }

        databing.textUserName.setOnClickListener{
            val dialog = UserNameDialog(this@AddJianliActivity1, object : UserNameDialog.OnClick
            {
                // Stores the typed name and shows it, then rechecks whether the button can be
                // enabled.
                override fun click(username: String) {
                    this@AddJianliActivity1.username = username
                    databing.textUserName.text = this@AddJianliActivity1.username
                    refreshBtn()
                }
            })

            dialog.show()
            dialog.setNickname(this@AddJianliActivity1.username)
            dialog.setTitleTop("设置姓名")
        }
        databing.textSex.setOnClickListener{
            // Builds the two fixed sex options with ids 1 and 2.
            val list = ArrayList<MessageInfo>()
            val i1 = MessageInfo()
            i1.title="男"
            i1.id=1
            list.add(i1)

            val i2 = MessageInfo()
            i2.title="女"
            i2.id=2
            list.add(i2)

            val dialog = TypeDialog(this@AddJianliActivity1, object : TypeDialog.OnClick {
                override fun click(title:String, id:Int) {
                    // The sex code is chosen by the title, not the passed id: "男" gives 1 and any
                    // other title gives 2.
                    if(title=="男"){
                        sex=1
                    }else{
                        sex=2
                    }
                    databing.textSex.text=title
                    refreshBtn()
                }
            })
            dialog.show()
            dialog.setTipsTitle("更改性别")
            dialog.setDataList(list)
        }
        databing.textWorkTime.setOnClickListener{
            val dialog = TypeDialog(this@AddJianliActivity1, object : TypeDialog.OnClick {
                override fun click(title:String, id:Int) {
                    // The option id is kept as a string, which is the form sent as work_time.
                    join_time=id.toString()
                    log("join_time------------>"+join_time)
                    databing.textWorkTime.text=title
                    refreshBtn()
                }
            })
            dialog.show()
            dialog.setTipsTitle("工作年限")
            dialog.setDataList(listtime)
        }
        databing.textBirthday.setOnClickListener{
            val dialog = DatePickDialog(this@AddJianliActivity1)
            dialog.setTitle("出生年月")
            dialog.setType(DateType.TYPE_YM)
            // Allows choosing across a span of 150 years at year-month precision.
            dialog.setYearLimt(150)
            dialog.setMessageFormat("yyyy-MM")
            dialog.setOnChangeLisener(null)
            dialog.show()
            dialog.setOnSureLisener(object : OnSureLisener {
                override fun onSure(date: Date) {
                    // Rejects any date more than one hour ahead of now (1000 * 60 * 60 = 3,600,000
                    // ms); the dialog stays open so another month can be picked.
                    if (date.after(Date(System.currentTimeMillis() + 1000 * 60 * 60))) {
                        showToastShort("不能选择今天之后的日期")
                        return
                    }
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM")
                    birthday=simpleDateFormat.format(date)
                    databing.textBirthday.text=birthday
                    refreshBtn()
                    dialog.dismiss()
                }
            })
        }
        databing.textXueli.setOnClickListener{
            val dialog = TypeDialog(this@AddJianliActivity1, object : TypeDialog.OnClick {
                override fun click(title:String, id:Int) {
                    databing.textXueli.text=title
                    edu = id
                    refreshBtn()
                }
            })
            dialog.show()
            dialog.setTipsTitle("请选择学历")
            dialog.setDataList(listedu)
        }

        // Opens the text editor with the current introduction and type 2; the reply is handled by
        // the 666 branch of onActivityResult.
        databing.textContent.setOnClickListener{
            val intent = Intent(this@AddJianliActivity1, ContentActivity::class.java)
            intent.putExtra("content",introduce)
            intent.putExtra("type",2)
            startActivityForResult(intent,666)
        }

        databing.textAddress.setOnClickListener{
            // Requests location permission with code 200; the map screen opens only from
            // onRequestPermissionsResult once the permission is granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 200)
        }
        databing.textNext.setOnClickListener{
            // Checks run in screen order and stop at the first missing field with its own toast.
            // Unlike refreshBtn, this also checks the address through lon.
            if(this.head_icon==0){
                showToastShort("请上传头像")
                return@setOnClickListener
            }
            if(this.username==""){
                showToastShort("请输入姓名")
                return@setOnClickListener
            }
            if(this.sex==0){
                showToastShort("请选择性别")
                return@setOnClickListener
            }
            if(this.lon==""){
                showToastShort("请选择居住地址")
                return@setOnClickListener
            }
            if(this.join_time==""){
                showToastShort("请选择工作年限")
                return@setOnClickListener
            }
            if(this.birthday==""){
                showToastShort("请选择出生年月")
                return@setOnClickListener
            }
            if(this.edu==0){
                showToastShort("请选择学历")
                return@setOnClickListener
            }
            if(this.introduce==""){
                showToastShort("请输入个人优势")
                return@setOnClickListener
            }
            submitInfo()
        }

    }


    /**
     * Asks for the option types; the JOB_TYPE_CODE branch of handler turns the reply into listedu
     * and listtime.
     */
    private fun getType_2(){
        val jsonObject = JSONObject()
        jsonObject.put("token",Share.getToken(this@AddJianliActivity1))
        HttpUtil.getInstance().postJson(Config.JOB_TYPE_URL, jsonObject.toString(), Config.JOB_TYPE_CODE, "", handler)
        showLoading("")
    }

    /**
     * Fetches the current user's résumé, found by token and uid, so that fields can be prefilled
     * in both create and edit mode.
     */
    private fun getInfo(){
        val jsonObject = JSONObject()
        jsonObject.put("token",Share.getToken(this@AddJianliActivity1))
        jsonObject.put("user_id",Share.getUid(this@AddJianliActivity1))
        HttpUtil.getInstance().postJson(Config.JIANLI_DETAIL_URL, jsonObject.toString(), Config.JIANLI_DETAIL_CODE, "", handler)
        showLoading("")
    }

    private fun submitInfo(){
        val jsonObject = JSONObject()
        jsonObject.put("token",Share.getToken(this@AddJianliActivity1))
        // A new résumé has id 0, so no id key is sent; a loaded one sends its id.
        if(id!=0){
            jsonObject.put("id",id)
        }
        jsonObject.put("head_icon",head_icon)
        jsonObject.put("username",username)
        jsonObject.put("sex",sex)
        // The server key is work_time, while the local field is named join_time.
        jsonObject.put("work_time",join_time)
        jsonObject.put("birthday",birthday)
        jsonObject.put("edu",edu)
        jsonObject.put("introduce",introduce)
        jsonObject.put("city",city)
        jsonObject.put("area",area)
        jsonObject.put("lon",lon)
        jsonObject.put("lat",lat)
        HttpUtil.getInstance().postJson(Config.ADD_JIANLI_URL1, jsonObject.toString(), Config.ADD_JIANLI_CODE1, "", handler)
        showLoading("")
    }


    /**
     * Handles replies to all three postJson calls; msg.obj is cast to String for every code, and
     * each branch acts only when the JSON code field equals 200.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val obj = msg.obj as String
        when (msg.what) {

            Config.ADD_JIANLI_CODE1->{
                val obj = JSONObject(obj)
                if(obj.optInt("code")==200){
                    // Only create mode moves on to step two, passing hope along; in both modes
                    // this screen then finishes.
                    if(type==0){
                        val intent = Intent(this@AddJianliActivity1, AddJianliActivity2::class.java)
                        intent.putExtra("hope",hope)
                        startActivity(intent)
                    }
                    finish()
                }
            }
            Config.JOB_TYPE_CODE -> {
                val obj = JSONObject(obj)
                if (obj.optInt("code") == 200) {
                    val data = obj.optString("data")
                    // The local type shadows the activity field, so the create or edit mode is
                    // left unchanged.
                    val type = gson!!.fromJson(data, CompanyType::class.java)
                    // Fresh lists replace the old ones, so a repeated reply does not add duplicate
                    // options.
                    this.listedu=ArrayList()
                    this.listtime = ArrayList()
                    // Drops any education entry titled "不限", so it cannot be picked for a résumé;
                    // work_time is filtered the same way below.
                    for (i in type.edu!!.indices){
                        if(type.edu!!.get(i)!!.title == "不限"){
                        }else{
                            listedu.add(type.edu!!.get(i))
                        }
                    }
                    for (i in type.work_time!!.indices){
                        if(type.work_time!!.get(i)!!.title == "不限"){
                        }else{
                            listtime.add(type.work_time!!.get(i))
                        }
                    }
                }
            }

            Config.JIANLI_DETAIL_CODE->{
                val obj = JSONObject(obj)
                if(obj.optInt("code")==200){
                    val temp = obj.optJSONObject("data")!!.optString("info")
                    // An info value of the literal "[]" means the user has no résumé yet, and
                    // every field keeps its default.
                    if(temp!="[]"){
                        val data = gson!!.fromJson(temp, JianliDetail.InfoDTO::class.java)

                        this.id = data.id
                        this.head_icon = data.head_icon
                        this.username = data.username
                        this.sex = data.sex
                        this.join_time = data.work_time
                        this.birthday = data.birthday
                        this.edu = data.edu
                        this.introduce = data.introduce
                        this.lat = data.lat
                        this.lon =data.lon
                        this.city = data.city
                        this.area = data.area


                        databing.textUserName.setText(this.username)
                        // Any sex code other than 1 is shown as "女", including 0.
                        if(this.sex==1){
                            databing.textSex.setText("男")
                        }else{
                            databing.textSex.setText("女")
                        }
                        databing.textAddress.setText(this.city+" "+this.area)
                        // Work time and education show the server's display names, while the
                        // fields keep the ids.
                        databing.textWorkTime.setText(data.work_time_name)
                        databing.textBirthday.setText(this.birthday)
                        databing.textXueli.setText(data.edu_name)
                        databing.textContent.setText(this.introduce)
                        ImageUtil.getInstance().loadRoundCircleImage(this@AddJianliActivity1,databing.imageHead,data.head_icon_url)

                        refreshBtn()

                        // Only the first hope entry is kept; with an empty list hope stays empty.
                        if(data.hope!!.size>=1){
                            hope = gson!!.toJson(data.hope!![0])
                        }
                    }
                }
            }

        }
    }


    @SuppressLint("SetTextI18n")
    fun refreshBtn(){

        // Enables the button only when the avatar, name, sex, work time, birthday, education and
        // introduction are all set. The address is not part of this check and is tested only on
        // click.
        if (this.head_icon!= 0 &&this.username!=""&&this.sex!=0&&this.join_time!=""&&this.birthday!=""&&this.edu!=0&&this.introduce!="") {
            databing.textNext.isClickable=true
            databing.textNext.isEnabled=true
            databing.textNext.setBackgroundResource(R.drawable.btn_green11)
        } else {
            databing.textNext.isClickable=false
            databing.textNext.isEnabled=false
            databing.textNext.setBackgroundResource(R.drawable.btn_green_qian)
        }
    }


    private fun dialogPhoto() {
        val inflate = layoutInflater.inflate(R.layout.dialog_photo, null)
        dialog_tips = AlertDialog.Builder(this@AddJianliActivity1).create()
        photoBinding = DialogPhotoBinding.bind(inflate)
        // A transparent window background lets the layout's own shape show; the attributes are set
        // after show, when the window exists.
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        dialog_tips!!.setContentView(inflate)
        dialog_tips!!.setCanceledOnTouchOutside(true)

        val windowManager = this.windowManager
        val d = windowManager.defaultDisplay
        val lp = dialog_tips!!.window!!.attributes
        // Makes the dialog as wide as the display and sets its y offset to the display height.
        lp.width = (d.width)
        lp.y = (d.height)
        dialog_tips!!.window!!.attributes = lp

        photoBinding.textCancel.setOnClickListener{
            dialog_tips!!.dismiss()
        }

        photoBinding.textDialogPhoto.setOnClickListener{
            // With permission, the camera opens straight away; without it, the three permissions
            // are requested and the camera opens later from onRequestPermissionsResult. Either way
            // the dialog closes.
            if (checkCameraPremission()) {
                PictureSelector.create(this@AddJianliActivity1)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .forResult(188)
            } else {
                ActivityCompat.requestPermissions(this@AddJianliActivity1, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        CustomPop.CAMERA_PERMISSION_CODE)
            }
            dialog_tips!!.dismiss()
        }

        photoBinding.textDialogImg.setOnClickListener{
            // Single image from the gallery, compressed, no crop; like the camera, it returns
            // under request 188.
            if (checkPhotoPremission()) {
                PictureSelector.create(this@AddJianliActivity1)
                    .openGallery(PictureMimeType.ofImage())
                    .minSelectNum(1) //选择数量
                    .previewImage(false) //预览照片
                    .selectionMode(PictureConfig.SINGLE) //多选单选
                    .isCamera(true) // 显示照相机
                    .enableCrop(false) // 裁剪
                    .compress(true) //压缩
                    .glideOverride(160, 160) //宽高
                    .withAspectRatio(1, 1) // 比例
                    .rotateEnabled(false)
                    .forResult(188)
                }else {
                    ActivityCompat.requestPermissions(this@AddJianliActivity1, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), CustomPop.PHOTO_PERMISSION_CODE)
                }
               dialog_tips!!.dismiss()
        }

    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 200 comes from the address tap; only the first result is checked before the map
        // screen opens in type 3 for request 888.
        if(requestCode==200){
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(this@AddJianliActivity1, MainMapActivity::class.java)
                intent.putExtra("type",3)
                startActivityForResult(intent,888)

            }
        }else if (requestCode == CustomPop.CAMERA_PERMISSION_CODE) {  //权限请求结果
            // The camera is reopened only if all three requested permissions (camera, read and
            // write storage) were granted; a denial does nothing.
            if (grantResults.size > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                PictureSelector.create(this@AddJianliActivity1)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .forResult(188)
            }
        } else if (requestCode == CustomPop.PHOTO_PERMISSION_CODE) { //相册
            // The gallery needs both storage grants before it opens again.
            if (grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                PictureSelector.create(this@AddJianliActivity1)
                    .openGallery(PictureMimeType.ofImage())
                    .minSelectNum(1) //选择数量
                    .previewImage(false) //预览照片
                    .selectionMode(PictureConfig.SINGLE) //多选单选
                    .isCamera(true) // 显示照相机
                    .enableCrop(false) // 裁剪
                    .compress(true) //压缩
                    .glideOverride(160, 160) //宽高
                    .withAspectRatio(1, 1) // 比例
                    .rotateEnabled(false)
                    .forResult(188)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This branch and the next test the result code rather than the request code, so they run
        // only when the started screen finishes with result code 666 or 888.
        if (resultCode==666) {
            this.introduce = data!!.getStringExtra("content")!!
            databing.textContent.text=this.introduce
            refreshBtn()
        }else if(resultCode==888){   //地址
            // The city text is split on single spaces and parts 1 and 2 become city and area; for
            // "A B C", city is "B" and area is "C". At least three parts are required.
            val temp = data!!.getStringExtra("city")!!.split(" ")
            this.lat = data.getStringExtra("lat")!!
            this.lon = data.getStringExtra("lon")!!
            this.city = temp[1]
            this.area = temp[2]
            log("city----------->"+city)
            databing.textAddress.text=data.getStringExtra("city")!!
        } else if (resultCode == Activity.RESULT_OK&&requestCode== 188) {
            val list = PictureSelector.obtainMultipleResult(data)
            for (i in list.indices) {
                showLoading("")
                // Uploads each selected image's compressed file with its own handler; with several
                // images, whichever reply arrives last sets head_icon.
                HttpUtil.getInstance().postImageOneNoProgress(Config.UPLOAD_IMAGE_URL, list[i].compressPath, Share.getToken(this@AddJianliActivity1), "image/png", Config.UPLOAD_CODE, object : Handler() {
                    @SuppressLint("HandlerLeak")
                    override fun handleMessage(msg: Message) {
                        super.handleMessage(msg)
                        hideLoading()
                        val obj = msg.obj as String
                        when (msg.what) {
                            Config.UPLOAD_CODE -> {
                                val json = JSONObject(obj)
                                if (json.optInt("code") == 200) {
                                    val data = json.optJSONObject("data")!!
                                    // Keeps the server's image id for submitInfo and shows the
                                    // image from the returned url.
                                    this@AddJianliActivity1.head_icon = data.getInt("id")
                                    ImageUtil.getInstance().loadRoundCircleImage(this@AddJianliActivity1,databing.imageHead,data.optString("url"))
                                    refreshBtn()
                                }
                            }
                        }
                    }
                })
            }
        }
    }
}
