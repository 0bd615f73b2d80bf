/*
 * Lets the user edit a list of product specifications under one shared category title, each with a
 * name, price, stock count, wholesale price and optional image, and hands the edited list back to
 * the calling screen. The list arrives as the "arrayGuige" intent extra and is held in arrayFirst;
 * first() redraws one row per entry, and text watchers write every edit straight back into that
 * list. Adding or deleting a row changes arrayFirst and then calls first() again, so row positions
 * always match list indices. Tapping a row's image records that entry and its view, opens a
 * camera/gallery dialog, and the picked image is uploaded in onActivityResult. The server's id and
 * url are then stored on the recorded entry. The confirm button validates the list and returns it
 * with result code 666.
 */
package com.valtavia.wxl.petsuser.shop.goods.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.valtavia.library.utils.image.ImageUtil
import com.valtavia.library.weight.font.MediumEditView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.BannerResp
import com.valtavia.wxl.petsuser.info.GuigeInfo
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.utils.HttpUtil
import java.io.Serializable
import kotlinx.android.synthetic.main.ui_one_guige.*
import org.json.JSONObject

class OneGuigeActivity : ProActivity1() {
    /**
     * Spec entry whose image was tapped most recently; the upload callback writes the returned
     * icon id and url onto this object, so it must be set before a picker result arrives.
     */
    var mSelectSpecItem: GuigeInfo? = null
    /**
     * The single source of truth for the screen: row views only mirror it, and every add, delete
     * or text edit changes this list first.
     */
    var arrayFirst: ArrayList<GuigeInfo> = ArrayList()
    /**
     * Row image view to refresh once the upload for mSelectSpecItem succeeds; set together with
     * mSelectSpecItem in the same click.
     */
    var mCurtSpecImageView: ImageView? = null

    override fun handler(msg: Message) {
        val data = msg.obj as String
        val what = msg.what
    }

    override fun setContentView(): Int {
        return R.layout.ui_one_guige
    }

    override fun initView() {

    }

    override fun initData() {
        getTitleBar()!!.setTitle("参数规格")
        getTitleBar()!!.setRightTitle("确认")
        getTitleBar()!!.setRightColor(Color.parseColor("#15D3CF"))
        getTitleBar()!!.setBackgroundColor(Color.parseColor("#ffffff"))
        setStatusBar(R.color.white)
        // The caller must supply "arrayGuige"; if the extra is absent, the non-null assertion
        // throws and the screen fails to open.
        var guige: ArrayList<GuigeInfo>  = intent.getParcelableArrayListExtra("arrayGuige")!!
        arrayFirst = guige
        log("arrayFirst==============>" + getGson()!!.toJson(arrayFirst))
        // The shared title is taken from the first entry only. An empty list gets one blank entry,
        // so first() always draws at least one row and the title field stays empty.
        if (arrayFirst.size>0){
            edit_title.setText(arrayFirst[0].title)
        }else{
            var guigeInfo =GuigeInfo(0,"","","","","",
                "","")
            arrayFirst.add(guigeInfo)
        }
        first()
    }

    override fun initListener() {
        // A new blank entry goes at the end of the list, and the whole row list is rebuilt so the
        // new row gets the next index as its tag.
        img_add.setOnClickListener {
            var guigeInfo =GuigeInfo(0,"","","","","",
                "","")
            arrayFirst.add(guigeInfo)
            first()
        }
    }

    override fun onRightClick(v: View) {
        super.onRightClick(v)

        // Validation runs in a fixed order (title, at least one named spec, price and count on
        // every entry, wholesale price on every entry), and only the first failing rule is
        // reported.
        if (edit_title.text.toString() == ""){
            showToastShort( "请输入规格种类")
            return
        }
        // A spec name on any one entry satisfies the name rule, but price, count and wholesale
        // price must be filled on every entry. Example: two rows, one named "A" and one unnamed,
        // both fully priced, pass all checks.
        var shichang = false
        var guigeda = true
        var hasPrice = true

        for (i in arrayFirst.indices){
            if (arrayFirst[i].spec_title !=""){
                shichang = true
            }
            // The shared title is copied onto every entry during the loop, before any rule can
            // fail, so entries carry the current title even when the toast stops the return.
            arrayFirst[i].title = edit_title.text.toString()
            if (arrayFirst[i].spec_price == ""){
                guigeda = false
            }
            if (arrayFirst[i].spec_num == ""){
                guigeda = false
            }
            if (arrayFirst[i].bulk_price == ""){
                hasPrice = false
            }
        }
        if (!shichang){
            showToastShort("请添加规格并输入规格名称")
            return
        }
        if (!guigeda){
            showToastShort("价格和数量不能为空")
            return
        }
        if (!hasPrice){
            showToastShort("批发价格不能为空")
            return
        }
        Log.d("dddd","onActivityResult: "+getGson()!!.toJson(arrayFirst))
        // The whole list, including edits written by the text watchers and uploaded icons, goes
        // back under "spec"; the caller must check for result code 666 to read it.
        var intent = Intent()
        intent.putExtra("spec",arrayFirst as Serializable)
        setResult(666,intent)
        finish()
    }
    //每个规格一行，控件的tag记录该规格在arrayFirst中的位置
    @SuppressLint("ResourceType")
    private fun first() {
        // Each rebuild discards all old row views and their listeners and inflates fresh ones, so
        // tags set below always equal the row's current index in arrayFirst.
        linear_add_guige.removeAllViews()
        for (j in arrayFirst.indices){
            var guige = arrayFirst[j]
            var context :Context = this@OneGuigeActivity
            var flexView: View = LayoutInflater.from(context).inflate(R.layout.item_one_guige, null)
            flexView.findViewById<MediumEditView>(R.id.edit_spec_title).setText(guige.spec_title)
            // The tag stores this row's position in arrayFirst; listeners read it back to know
            // which entry to update.
            flexView.findViewById<MediumEditView>(R.id.edit_spec_title).setTag(j)
            flexView.findViewById<MediumEditView>(R.id.edit_spec_price).setText(guige.spec_price)
            flexView.findViewById<MediumEditView>(R.id.edit_spec_price).setTag(j)
            flexView.findViewById<MediumEditView>(R.id.edit_spec_num).setText(guige.spec_num)
            flexView.findViewById<MediumEditView>(R.id.edit_spec_num).setTag(j)
            flexView.findViewById<MediumEditView>(R.id.edit_pifa_price).setText(guige.bulk_price)
            flexView.findViewById<MediumEditView>(R.id.edit_pifa_price).setTag(j)
            // Delete is enabled only when more than one row exists, so the UI can never remove the
            // last remaining entry.
            if (arrayFirst.size>1){
                flexView.findViewById<ImageView>(R.id.image_guige_jian).setEnabled(true)
                flexView.findViewById<ImageView>(R.id.image_guige_jian).setImageResource(R.drawable.pic_goods_spec_del_select)
            }else{
                flexView.findViewById<ImageView>(R.id.image_guige_jian).setEnabled(false)
                flexView.findViewById<ImageView>(R.id.image_guige_jian).setImageResource(R.drawable.pic_goods_spec_del_normal)
            }
            // Listeners are attached after the setText calls above, so filling the fields from
            // existing data does not trigger write-backs; afterwards every keystroke overwrites
            // the matching field of the tagged entry.
            flexView.findViewById<MediumEditView>(R.id.edit_spec_title).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    var index: Int = flexView.findViewById<MediumEditView>(R.id.edit_spec_title).tag.toString().toInt()
                    arrayFirst[index].spec_title = flexView.findViewById<MediumEditView>(R.id.edit_spec_title).text.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            flexView.findViewById<MediumEditView>(R.id.edit_spec_price).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    var index: Int = flexView.findViewById<MediumEditView>(R.id.edit_spec_price).tag.toString().toInt()
                    arrayFirst[index].spec_price = flexView.findViewById<MediumEditView>(R.id.edit_spec_price).text.toString()


                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            flexView.findViewById<MediumEditView>(R.id.edit_pifa_price).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    var index: Int = flexView.findViewById<MediumEditView>(R.id.edit_pifa_price).tag.toString().toInt()
                    arrayFirst[index].bulk_price = flexView.findViewById<MediumEditView>(R.id.edit_pifa_price).text.toString()


                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            flexView.findViewById<MediumEditView>(R.id.edit_spec_num).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    var index: Int = flexView.findViewById<MediumEditView>(R.id.edit_spec_num).tag.toString().toInt()
                    arrayFirst[index].spec_num = flexView.findViewById<MediumEditView>(R.id.edit_spec_num).text.toString()

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            flexView.findViewById<ImageView>(R.id.image_guige_jian).setTag(j)
            // Removing an entry shifts all later indices down by one, so the list must be redrawn
            // right away to renumber the tags; otherwise later rows would write into the wrong
            // entries.
            flexView.findViewById<ImageView>(R.id.image_guige_jian).setOnClickListener(View.OnClickListener { v ->
                var index: Int = flexView.findViewById<ImageView>(R.id.image_guige_jian).tag.toString().toInt()
                arrayFirst.removeAt(index)
                first()
            })
            flexView.findViewById<ImageView>(R.id.img_spec).setTag(j)
            // An empty icon_url shows the add-image placeholder; any other value is loaded as a
            // remote image.
            if (guige.icon_url.length ==0){
                flexView.findViewById<ImageView>(R.id.img_spec).setImageResource(R.drawable.pic_goods_spec_add_img)
            }else{
                ImageUtil.getInstance().loadImage(context,flexView.findViewById<ImageView>(R.id.img_spec),guige.icon_url)
            }
            // Captures the entry object itself rather than its index, so the upload result lands
            // on this spec even if rows are later renumbered.
            flexView.findViewById<ImageView>(R.id.img_spec).setOnClickListener(View.OnClickListener { v ->
                mSelectSpecItem = guige
                mCurtSpecImageView = flexView.findViewById<ImageView>(R.id.img_spec)
                dialogPhoto()
            })
            linear_add_guige.addView(flexView)
        }
    }




    /**
     * Shows a bottom-sheet style chooser with camera, gallery and cancel actions; both picker
     * paths return through onActivityResult with request code 188.
     */
    private fun dialogPhoto() {
        val inflater = layoutInflater
        val view: View = inflater.inflate(R.layout.dialog_photo, null)
        val builder = AlertDialog.Builder(this)
        val dialogTips: AlertDialog = builder.create()
        dialogTips.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialogTips.show()
        // The custom layout is set after show() so it replaces the layout AlertDialog installs
        // when first shown; the findViewById calls below depend on this.
        dialogTips.setContentView(view)
        dialogTips.setCanceledOnTouchOutside(true) //外部点击消失

        //设置弹出框位置
        val windowManager: WindowManager = windowManager
        val display: Display = windowManager.getDefaultDisplay()
        val lp: WindowManager.LayoutParams = dialogTips.window!!.getAttributes()
        // Stretches the dialog to the full display width and offsets it vertically by the display
        // height, placing it at the bottom edge.
        lp.width = display.width
        lp.y = display.getHeight()
        dialogTips.window!!.setAttributes(lp)

        //取消按钮
        dialogTips.findViewById<MediumTextView>(R.id.text_cancel).setOnClickListener {


            dialogTips.dismiss()
        }


        //拍照
        dialogTips.findViewById<MediumTextView>(R.id.text_dialog_photo).setOnClickListener {
            // With permission the camera opens at once; otherwise permissions are requested with
            // code 777, and onRequestPermissionsResult opens the camera only if all three are
            // granted.
            if (checkCameraPremission())
            {
                //进入相机
                PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .forResult(188)
            } else
            {
                //如果没有权限就会申请权限
                ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    777) //申请相机权限的标志
            }
            // The dialog closes in both branches, so a later permission grant opens the picker
            // without reopening the chooser.
            dialogTips.dismiss()
        }

        //相册
        dialogTips.findViewById<MediumTextView>(R.id.text_dialog_img).setOnClickListener {

            // Gallery path: a single image, no cropping, compressed, using request code 888 when
            // storage permissions are still missing.
            if (checkPhotoPremission())
            {
                //进入相册，只选一张
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .minSelectNum(1)
                    .maxSelectNum(1)
                    .previewImage(false)
                    .selectionMode(PictureConfig.SINGLE)
                    .isCamera(true)
                    .enableCrop(false)
                    .compress(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(1, 1)
                    .rotateEnabled(false)
                    .forResult(188)
            } else
            {
                //如果没有权限就会申请权限
                ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    888) //申请相册权限的标志
            }
            dialogTips.dismiss()
        }
    }

    /**
     * Resumes the pending camera or gallery action after a permission prompt; if the request was
     * denied or cancelled (empty grantResults), nothing happens and the user must tap again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            777 -> {
                // The size check ensures all three requested results are present before indexing;
                // every one of them must be granted.
                if (grantResults.size > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED
                )
                {
                    //进入相机
                    PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .forResult(188)
                }
            }
            888 -> {
                // Only the two storage permissions requested under 888 are checked here.
                if (grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                )
                {
                    //进入相册
                    PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(1)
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
    }
    //查看大图
    protected fun imageBrower(url: String) {
        // Opens a full-screen preview of the single image at the given url.
        val builder = BGAPhotoPreviewActivity.IntentBuilder(this)
        builder.saveImgDir(null) // 保存的路径
        builder.previewPhoto(url)
        startActivity(builder.build())
    }
    /**
     * Only successful picks with request code 188 are handled; a cancelled picker leaves the
     * entry's icon unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {
                    // 图片选择结果回调，逐张上传
                    val imageList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                    // Each picked image is uploaded separately using its compressed file path,
                    // which exists because both pickers enable compress(true); every success
                    // writes to the same mSelectSpecItem, so with several images the last response
                    // to arrive wins.
                    for (m in imageList.indices) {
                        showLoading("")
                        HttpUtil.getInstance().postImageOneNoProgress(Config.UPLOAD_IMAGE_URL, imageList[m].compressPath, Share.getToken(this), "image/png",
                            Config.UPLOAD_CODE, object : Handler() {
                                override fun handleMessage(msg: Message) {
                                    super.handleMessage(msg)
                                    val data = msg.obj as String
                                    when (msg.what) {
                                        // The loading indicator is hidden only when the reply
                                        // carries Config.UPLOAD_CODE; any other message code
                                        // leaves it showing.
                                        Config.UPLOAD_CODE -> {
                                            hideLoading()
                                            //返回的data中含图片的id和url
                                            val jobj = JSONObject(data)
                                            val code = jobj.optInt("code")
                                            // Only a JSON body with code 200 updates the spec; any
                                            // other code leaves the entry and its image unchanged,
                                            // with no message to the user.
                                            if (code == 200) {
                                                val jobjData = jobj.optJSONObject("data")
                                                val imgInfo = BannerResp()
                                                imgInfo.imgurl =  jobjData.getString("url")
                                                imgInfo.img_id = jobjData.getInt("id")
                                                // The numeric id is stored as a string in icon, and
                                                // the url in icon_url, so a later rebuild of first()
                                                // shows the uploaded image instead of the
                                                // placeholder.
                                                mSelectSpecItem!!.icon = jobjData.getString("id")
                                                mSelectSpecItem!!.icon_url = jobjData.getString("url")

                                                // Refreshes the image view saved when the row was
                                                // tapped, so the new picture shows without a full
                                                // rebuild.
                                                ImageUtil.getInstance().loadImage(this@OneGuigeActivity, mCurtSpecImageView, jobjData.getString("url"))
                                            }
                                        }
                                    }
                                }
                            })
                    }
                }
            }
        }
    }
}
