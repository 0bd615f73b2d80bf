/*
 * Lets a user file a refund request for an order, or resubmit one, with a refund type, a reason, a
 * remark and up to six uploaded proof images. Order data comes from intent extras, read through
 * getters each time they are used. The reason list is fetched from the server on the first tap and
 * cached in mRefundTypeList. Each picked image is uploaded on its own, and its id and url are
 * appended to arrayImg and strImg, which stay index-aligned. On submit the image ids are joined
 * into one string, and the type extra decides whether a new application goes to ORDER_STATUS_URL
 * or a resubmission goes to AFTER_CANCEL_URL.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGAImageView

import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.valtavia.library.weight.font.MediumEditView
import com.valtavia.library.weight.font.MediumTextView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.BannerResp
import com.valtavia.wxl.petsuser.info.MessageInfo
import com.valtavia.wxl.petsuser.pro.IRequestCallback
import com.valtavia.wxl.petsuser.pro.ProAct
import com.valtavia.wxl.petsuser.utils.dialog.TipsShopDialog
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.pickerview.builder.OptionsPickerBuilder
import com.wt.weiutils.pickerview.listener.OnOptionsSelectListener
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil
import com.wt.weiutils.weight.CustomPop

import org.json.JSONObject

import java.io.File

/**
 * Screen state lives in plain fields. The image lists change only through uploads in
 * onActivityResult and deletes in initPhotoList. The picker callbacks set the refund type and
 * reason fields that the submit handler reads.
 */
class OrderRefundApplyAct : ProAct() {
    /**
     * One record per successfully uploaded image, carrying the server id and url. Index i here
     * must match index i in strImg, because deletion removes the same position from both lists and
     * preview indexes strImg by tile position.
     */
    var arrayImg = ArrayList<MessageInfo>()
    /**
     * Image urls only, kept in upload order so that BGAPhotoPreviewActivity can page through them.
     */
    var strImg = ArrayList<String>()
    /**
     * Rebuilt from scratch on every submit. For example, uploaded ids 5 and 9 give "5,9", and no
     * images give an empty string.
     */
    var mSelectImgIds = ""

    //退款类型
    var mRefundType = 2

    //   退款原因
    var mRefundId = -1
    /**
     * Null until the reason row is first tapped. An empty list means the reasons must still be
     * loaded from the server.
     */
    var mRefundTypeList: ArrayList<BannerResp>? = null
    /**
     * The add-photo tile is inserted here, before any images exist. When type is 1 the refund type
     * label is fixed from afterType: 1 selects the return-and-refund text and any other value
     * selects refund-only.
     */
    override fun initView() {
        setTitle("申请退款")
        initPhoto()
        if (type == 1) {
            if (afterType == 1) {
                findViewById<MediumTextView>(R.id.textRefundType).text = "退货退款"
            } else {
                findViewById<MediumTextView>(R.id.textRefundType).text = "仅退款"
            }
        }
    }

    override fun initListener() {
        findViewById<RelativeLayout>(R.id.typeLayout).setOnClickListener {
            // The type picker opens only for type 0. When orderStatus is 2 a toast replaces the
            // picker, so mRefundType keeps its default of 2.
            if (type == 0) {
                if (orderStatus == 2) {
                    showToast("待发货订单只能选择仅退款")
                } else {
                    showRefundTypeDialog()
                }
            }
        }
        findViewById<RelativeLayout>(R.id.whyLayout).setOnClickListener {
            // The list is created lazily. An empty list, either never loaded or loaded with no
            // entries, triggers a fresh request, so the next tap retries.
            if (mRefundTypeList == null) {
                mRefundTypeList = ArrayList()
            }
            if (mRefundTypeList!!.size == 0) {
                onLoadRefundWhyAction()
            } else {
                showRefundWhyDialog(mRefundTypeList!!)
            }
        }
        findViewById<MediumTextView>(R.id.textSubmitApply).setOnClickListener {
            if (orderId == 0) {
                showToast("订单有误")
                return@setOnClickListener
            }
            if (mRefundId == -1) {
                showToast("请选择退款原因")
                return@setOnClickListener
            }
            // Cleared first so that tapping submit again does not append the ids a second time.
            mSelectImgIds = ""
            for (i in arrayImg.indices) {
                mSelectImgIds = if (mSelectImgIds == "") {
                    arrayImg[i].id.toString()
                } else {
                    "$mSelectImgIds,${(arrayImg[i].id)}"
                }
            }
            // type 0 goes down the new-application path. Any other type value goes down the
            // resubmission path, which sends a different set of fields.
            if (type == 0) {
                onApplyAction()
            } else {
                onApplyAction1()
            }
        }

        // Lets the multi-line remark box scroll inside a scrolling parent. While the text can
        // scroll, the parent is asked not to intercept touches, and on ACTION_UP interception is
        // allowed again. Returning false leaves the event for the EditText itself.
        findViewById<MediumEditView>(R.id.editRemark).setOnTouchListener { view, event ->
            if (view.id == R.id.editRemark) {
                if (canVerticalScroll(findViewById<MediumEditView>(R.id.editRemark))) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            if (event.action == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            return@setOnTouchListener false
        }
    }

    /**
     * scrollRange is the layout height minus the inner visible height. Example: layout 600, view
     * 300, paddings 20 and 20 give a visible height of 260 and a range of 340. scrollY 0 is then
     * below 339, so the result is true. A zero range returns false. With a negative range, text
     * shorter than the box, both tests fail at scrollY 0.
     */
    fun canVerticalScroll(editText: EditText): Boolean {
        val scrollY = editText.scrollY
        // 文本高度超出可见区域的部分
        val scrollRange = editText.layout.height - (editText.height
                - editText.compoundPaddingTop - editText.compoundPaddingBottom)
        return if (scrollRange == 0) false else scrollY > 0 || scrollY < scrollRange - 1
    }

    /**
     * The price comes straight from the refundPrice extra, with the currency sign prefixed.
     */
    override fun initData() {
        findViewById<MediumTextView>(R.id.textRefundPrice).text = "¥" + refundPrice
    }

    /*状态*/
    val orderStatus: Int
        get() = if (intent.extras == null) {
            0
        } else intent.extras!!.getInt("orderStatus", 0)

    //类型
    val type: Int
        get() = if (intent.extras == null) {
            0
        } else intent.extras!!.getInt("type", 0)

    //售后类型
    val afterType: Int
        get() = if (intent.extras == null) {
            2
        } else intent.extras!!.getInt("after_type", 0)

    //商品ID
    val pId: Int
        get() = if (intent.extras == null) {
            0
        } else intent.extras!!.getInt("pId", 0)

    //规格ID
    val specId: Int
        get() = if (intent.extras == null) {
            0
        } else intent.extras!!.getInt("specId", 0)

    //订单ID
    val orderId: Int
        get() = if (intent.extras == null) {
            0
        } else intent.extras!!.getInt("orderId", 0)

    //退款金额
    val refundPrice: Double
        get() = if (intent.extras == null) {
            0.0
        } else intent.extras!!.getDouble("refundPrice", 0.0)

    //   退款备注
    val editRefunRemark: String
        get() = findViewById<MediumEditView>(R.id.editRemark).text.toString().trim()
    /**
     * Holds the chosen reason text and is sent as title. It is set together with mRefundId, so it
     * is non-empty whenever submit gets past the reason check.
     */
    var title = ""
    //   退款类型
    private fun showRefundTypeDialog() {
        val typeList: ArrayList<BannerResp> = object : ArrayList<BannerResp>() {
            init {
                val typeResp1 = BannerResp()
                typeResp1.id = 2
                typeResp1.title = "仅退款"
                add(typeResp1)
                val typeResp2 = BannerResp()
                typeResp2.id = 1
                typeResp2.title = "退货退款"
                add(typeResp2)
            }
        }
        val strArray = object : ArrayList<String?>() {
            init {
                add("仅退款")
                add("退货退款")
            }
        }
        val pvOptions = OptionsPickerBuilder(getContext(), OnOptionsSelectListener { options1, options2, options3, v ->
            if (typeList.size > 0) {
                mRefundType = typeList[options1].id
                findViewById<MediumTextView>(R.id.textRefundType).text = typeList[options1].title
            }
        }).setTitleText("")
            .setSubmitColor(ContextCompat.getColor(getContext(), R.color.theme_color))
            .setCancelColor(ContextCompat.getColor(getContext(), R.color.edit_hint))
            .setDividerColor(ContextCompat.getColor(getContext(), R.color.line))
            .setTextColorCenter(ContextCompat.getColor(getContext(), R.color.theme_color))
            .setContentTextSize(20)
            .build<String>()
        pvOptions.setPicker(strArray)
        pvOptions.show()
    }

    //   退款原因
    private fun showRefundWhyDialog(whyList: List<BannerResp>?) {
        if (whyList == null || whyList.size == 0) {
            showToast("退款原因有误")
            return
        }
        val strArray = ArrayList<String>()
        for (i in whyList.indices) {
            strArray.add(whyList[i].title)
        }
        val pvOptions = OptionsPickerBuilder(getContext(), OnOptionsSelectListener { options1, options2, options3, v ->
            if (whyList.size > 0) {
                mRefundId = whyList[options1].id
                title = whyList[options1].title
                findViewById<MediumTextView>(R.id.textRefundWhy).text = whyList[options1].title
            }
        }).setTitleText("")
            .setSubmitColor(ContextCompat.getColor(getContext(), R.color.theme_color))
            .setCancelColor(ContextCompat.getColor(getContext(), R.color.edit_hint))
            .setDividerColor(ContextCompat.getColor(getContext(), R.color.line))
            .setTextColorCenter(ContextCompat.getColor(getContext(), R.color.theme_color))
            .setContentTextSize(20)
            .build<String>()
        pvOptions.setPicker(strArray)
        pvOptions.show()
    }

    /** 退款原因  */
    private fun onLoadRefundWhyAction() {
        showLoading("")
        val map = HashMap<String, Any>()
        map["uid"] = getUId().toString()
        map["token"] = getToken()
        onRequestAction(Config.KD_LIST_URL, getRequestBody(map), object : IRequestCallback {
            override fun onRequestSuccess(msg: String, strBody: String) {
                val jsonObject = JSONObject(strBody)
                val jsonArray = jsonObject.optJSONObject("data")
                var typeArray = jsonArray!!.optString("cause")
                var typeList = Gson().fromJson<ArrayList<BannerResp>?>(
                    typeArray,
                    object : TypeToken<List<BannerResp?>?>() {}.type
                )
                if (typeList == null) typeList = ArrayList()
                // The !! holds because the click handler creates mRefundTypeList before calling
                // this method.
                mRefundTypeList!!.clear()
                mRefundTypeList!!.addAll(typeList)
                showRefundWhyDialog(mRefundTypeList!!)
            }
            override fun onRequestFinish() {
                hideLoading()
            }

            override fun onRequestError(msg: String) {
            }
        })
    }

        /** 申请退款  */
        private fun onApplyAction() {
            if (orderId == 0) {
                showToast("订单信息有误")
                return
            }
            showLoading("")
            val map = HashMap<String, Any?>()
            map["uid"] = getUId().toString()
            map["token"] = getToken()
            map["after_type"] = mRefundType.toString()
            map["order_id"] = orderId.toString()
            map["title"] = title
            map["status"] = "9"
            map["content"] = editRefunRemark
            map["products_id"] = pId.toString()
            map["specs_id"] = specId.toString()
            map["money"] = refundPrice.toString()
            map["img"] = mSelectImgIds
            // Logs the request fields with the token key filtered out.
            Log.d("tobyss", "onApplyAction: " + map.filterKeys { it != "token" })
            onRequestAction(Config.ORDER_STATUS_URL, getRequestBody(map), object : IRequestCallback {
                override fun onRequestSuccess(msg: String, strBody: String) {
                    // Either dialog button first calls closeActivity with AfterDetailActivity.
                    // Only tvConfirm then opens the detail screen, passing the integer from the
                    // response's data field as after_id and the spec id. Both paths finish this
                    // screen after 500 ms.
                    val dialog = TipsShopDialog(getContext(), object : TipsShopDialog.OnClick {
                        override fun click(view: View) {
                            closeActivity(AfterDetailActivity::class.java)
                            if (view.id == R.id.tvConfirm) {
                                val intent = Intent(this@OrderRefundApplyAct, AfterDetailActivity::class.java)
                                intent.putExtra("after_id", JSONObject(strBody).getInt("data"))
                                intent.putExtra("specs_id", specId)
                                startActivity(intent)
                            }
                        Handler().postDelayed({ finish() }, 500) }
                    })
                    // The dialog can be left only through its two buttons, so the follow-up in
                    // click always runs.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                    dialog.setTipsTitle("提交成功")
                    dialog.setTips("我们会尽快处理您的退款申请")
                    dialog.setCancelText("返回订单详情")
                    dialog.setConfirmText("查看退款申请")
                }

                override fun onRequestFinish() {
                    hideLoading()
                }

                override fun onRequestError(msg: String){
                }
            })
        }

       //    重新申请
           private fun onApplyAction1() {
               if (orderId == 0) {
                   showToast("订单信息有误")
                   return
               }
               Log.d("toby", "onApplyAction1: 重新申请")
               showLoading("")
               val map = HashMap<String, Any>()
               map["uid"] = getUId().toString()
               map["token"] = getToken()
               map["after_id"] = orderId.toString()
               map["title"] = title
               map["type"] ="1"
               map["content"] = editRefunRemark
                map["img"] = mSelectImgIds
               onRequestAction(Config.AFTER_CANCEL_URL, getRequestBody(map), object : IRequestCallback {
                   override fun onRequestSuccess(msg: String, strBody: String) {
                       finish()
                   }

                   override fun onRequestFinish() {
                       hideLoading()
                   }

                   override fun onRequestError(msg: String) {
                   }
               })
           }
           /**
            * Reassigned to a new dialog on each tap of the add tile. The click handlers below
            * dismiss whichever dialog is current.
            */
           var dialog_tips: Dialog? = null
           /**
            * Clears and rebuilds every tile from arrayImg. Each tile's tag is its index, so a
            * delete followed by a rebuild renumbers them. Example: deleting index 1 of three
            * leaves tags 0 and 1. The add tile is appended only below six images, so it stays last
            * and disappears when the limit is reached.
            */
           private fun initPhotoList() {
               findViewById<FlexboxLayout>(R.id.flexPhoto).removeAllViews()
               // The counter reflects arrayImg.size out of the limit of 6 that initPhotoList and
               // the picker use.
               findViewById<MediumTextView>(R.id.textImgCount).text = "上传凭证（" + arrayImg.size + "/6）"
               for (i in arrayImg.indices) {
                   val view = LayoutInflater.from(this@OrderRefundApplyAct).inflate(R.layout.item_photo_add, null)
                   view.findViewById<ImageView>(R.id.image_photo_delete).visibility = View.VISIBLE
                   ImageUtil.getInstance().loadRoundCircleImage(
                       this@OrderRefundApplyAct,
                       view.findViewById<BGAImageView>(R.id.image_add), arrayImg.get(i).url
                   )
                   view.findViewById<BGAImageView>(R.id.image_add).tag = i
                   view.findViewById<BGAImageView>(R.id.image_add).setOnClickListener {
                       val position =
                           (view.findViewById<BGAImageView>(R.id.image_add).tag as Number).toInt()
                       // The position comes from arrayImg, but the preview uses strImg, which
                       // relies on the two lists staying in the same order.
                       imageBrower(position, strImg)
                   }
                   view.findViewById<ImageView>(R.id.image_photo_delete).tag = i
                   view.findViewById<ImageView>(R.id.image_photo_delete).setOnClickListener {
                       val position =
                           (view.findViewById<ImageView>(R.id.image_photo_delete)!!.tag as Number).toInt()
                       // Both lists drop the same index to keep them aligned before the rebuild.
                       arrayImg.removeAt(position)
                       strImg.removeAt(position)
                       initPhotoList()
                   }
                   findViewById<FlexboxLayout>(R.id.flexPhoto).addView(view)
               }
               if (arrayImg.size < 6) {
                   initPhoto()
               }
           }

           /**
            * Builds the add-photo tile from the same layout as the image tiles, with the
            * video-time label and delete icon hidden. Tapping it opens the source dialog.
            */
           private fun initPhoto() {
               val view =
                   LayoutInflater.from(this@OrderRefundApplyAct).inflate(R.layout.item_photo_add, null)
               view.findViewById<BoldTextView>(R.id.text_video_time).visibility = View.GONE
               view.findViewById<ImageView>(R.id.image_photo_delete).visibility = View.GONE
               view.findViewById<BGAImageView>(R.id.image_add).setOnClickListener {
                   dialogPhoto()
               }
               findViewById<FlexboxLayout>(R.id.flexPhoto).addView(view)
           }

           /**
            * One url uses the single-photo preview. Several urls use the multi-photo preview with
            * currentPosition set to the tapped index. An empty list builds the intent with
            * neither. A null directory is passed to saveImgDir.
            */
           protected fun imageBrower(position: Int, urls2: ArrayList<String>) {
               val intent: Intent
               // 保存图片的目录
               val savePath: File? = null
               val previewEnlargeView = BGAPhotoPreviewActivity.IntentBuilder(this)
                   .saveImgDir(savePath)
               if (urls2.size == 1) {
                   previewEnlargeView.previewPhoto(urls2[0]) // 当前预览的图片
               } else if (urls2.size > 1) {
                   previewEnlargeView.previewPhotos(urls2) // 所有图片
                       .currentPosition(position) // 当前预览图片的索引
               }
               intent = previewEnlargeView.build()
               startActivity(intent)
           }

           /**
            * Shows the source chooser with cancel, camera and gallery actions. Its window is
            * stretched to the display width and offset by the display height. The content view is
            * set after show(). Each action dismisses the dialog, whether it launched the picker or
            * asked for permissions.
            */
           private fun dialogPhoto() {
               val inflater: LayoutInflater = layoutInflater
               val view: View = inflater.inflate(R.layout.dialog_photo, null)
               dialog_tips = AlertDialog.Builder(this).create()
               dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
               dialog_tips!!.show()
               dialog_tips!!.setContentView(view)
               //点击外部可消失
               dialog_tips!!.setCanceledOnTouchOutside(true)
               val windowManager = windowManager
               val display = windowManager.defaultDisplay
               val lp = dialog_tips!!.window!!.attributes
               lp.width = display.width
               lp.y = display.height
               dialog_tips!!.window!!.attributes = lp
               dialog_tips!!.findViewById<com.wt.weiutils.assets.MediumTextView>(R.id.text_cancel)
                   .setOnClickListener(object : View.OnClickListener {
                       override fun onClick(v: View?) {
                           dialog_tips!!.dismiss()
                       }
                   })
               dialog_tips!!.findViewById<com.wt.weiutils.assets.MediumTextView>(R.id.text_dialog_photo)
                   .setOnClickListener(object : View.OnClickListener {
                       override fun onClick(v: View?) {
                           // Without permission, camera and both storage permissions are requested
                           // under CAMERA_PERMISSION_CODE, and the camera opens only after
                           // onRequestPermissionsResult sees all three granted.
                           if (checkCameraPremission()) {
                               PictureSelector.create(this@OrderRefundApplyAct)
                                   .openCamera(PictureMimeType.ofImage())
                                   .compress(true)
                                   .forResult(PictureConfig.CHOOSE_REQUEST)
                           } else {
                               //申请相机和存储权限
                               ActivityCompat.requestPermissions(
                                   this@OrderRefundApplyAct, arrayOf(
                                       Manifest.permission.CAMERA,
                                       Manifest.permission.READ_EXTERNAL_STORAGE,
                                       Manifest.permission.WRITE_EXTERNAL_STORAGE
                                   ),
                                   CustomPop.CAMERA_PERMISSION_CODE
                               )
                           }
                           dialog_tips!!.dismiss()
                       }
                   })
               dialog_tips!!.findViewById<com.wt.weiutils.assets.MediumTextView>(R.id.text_dialog_img)
                   .setOnClickListener(object : View.OnClickListener {
                       override fun onClick(v: View?) {
                           if (checkPhotoPremission()) {
                               PictureSelector.create(this@OrderRefundApplyAct)
                                   .openGallery(PictureMimeType.ofImage()) /*选择数量*/
                                   .minSelectNum(1)
                                   .maxSelectNum(6 - arrayImg.size)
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
                               //申请存储权限
                               ActivityCompat.requestPermissions(
                                   this@OrderRefundApplyAct, arrayOf(
                                       Manifest.permission.READ_EXTERNAL_STORAGE,
                                       Manifest.permission.WRITE_EXTERNAL_STORAGE
                                   ),
                                   CustomPop.PHOTO_PERMISSION_CODE
                               )
                           }
                           dialog_tips!!.dismiss()
                       }
                   })
           }

           /**
            * Resumes the action that was blocked by missing permissions. The size checks match the
            * three and two permissions requested. If any permission is denied nothing happens, and
            * the user has to tap the tile again.
            */
           override fun onRequestPermissionsResult(
               requestCode: Int,
               permissions: Array<String>,
               grantResults: IntArray
           ) {
               super.onRequestPermissionsResult(requestCode, permissions, grantResults)
               if (requestCode == CustomPop.CAMERA_PERMISSION_CODE) {
                   if (grantResults.size > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                       && grantResults[1] == PackageManager.PERMISSION_GRANTED
                       && grantResults[2] == PackageManager.PERMISSION_GRANTED
                   ) {
                       PictureSelector.create(this)
                           .openCamera(PictureMimeType.ofImage())
                           .compress(true)
                           .forResult(PictureConfig.CHOOSE_REQUEST)
                   }
               } else if (requestCode == CustomPop.PHOTO_PERMISSION_CODE) {
                   if (grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                       && grantResults[1] == PackageManager.PERMISSION_GRANTED
                   ) {
                       PictureSelector.create(this)
                           .openGallery(PictureMimeType.ofImage()) /*选择数量*/
                           .minSelectNum(1)
                           .maxSelectNum(6 - arrayImg.size)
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

           /**
            * Camera and gallery results both arrive under CHOOSE_REQUEST. Each selected file's
            * compressed copy is uploaded separately with the stored token. Each reply with code
            * 200 appends its url and id to both lists and rebuilds the tiles. Other codes add
            * nothing, and replies are appended in the order they arrive.
            */
           override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
               super.onActivityResult(requestCode, resultCode, data)
               when (requestCode) {
                   PictureConfig.CHOOSE_REQUEST -> {
                       when (resultCode) {
                           RESULT_OK -> {
                               val selectList = PictureSelector.obtainMultipleResult(data)
                               for (i in selectList.indices) {
                                   showLoading("")
                                   HttpUtil.getInstance()
                                       .postImageOneNoProgress(
                                           Config.UPLOAD_IMAGE_URL,
                                           selectList[i].compressPath, Share.getToken(this),
                                           "image/png", Config.UPLOAD_CODE,
                                           object : Handler() {
                                               override fun handleMessage(msg: Message) {
                                                   super.handleMessage(msg)
                                                   val what: String = msg.obj as String
                                                   // The loading indicator is shown once per file and
                                                   // hidden once per reply of this kind.
                                                   if (msg.what == Config.UPLOAD_CODE) {
                                                       hideLoading()
                                                       val jsonObject =
                                                           JSONObject(what)
                                                       if (jsonObject.optInt("code") == 200) {
                                                           val jsonArray =
                                                               jsonObject.optJSONObject("data")
                                                           strImg.add(jsonArray!!.getString("url"))
                                                           var messageInfo =
                                                               MessageInfo()
                                                           messageInfo.id = jsonArray.getInt("id")
                                                           messageInfo.url =
                                                               jsonArray.getString("url")
                                                           arrayImg.add(messageInfo)
                                                           initPhotoList()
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

           /**
            * Calls ProAct's onCancelRequest once the screen is destroyed.
            */
           override fun onDestroy() {
               super.onDestroy()
               onCancelRequest()
           }

           /**
            * Supplies the layout that holds every view id looked up in this class.
            */
           override fun getLayoutId(): Int {
               return R.layout.act_order_refund_apply
           }
       }
