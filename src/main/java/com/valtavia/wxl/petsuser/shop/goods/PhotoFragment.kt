/*
 * Shows up to five uploaded photos as tiles in a flex container, with an add tile while there is
 * room, and lets the user pick images from the camera or gallery. Each picked image is uploaded to
 * the server at once. Each successful upload either replaces the tapped photo or is appended to
 * arrayImg, and then the tiles are rebuilt. The photo list comes from the "imgList" argument or
 * from saved state. On every rebuild, the comma-joined image ids are pushed to the host
 * AddGoodsActivity.
 */
package com.valtavia.wxl.petsuser.shop.goods

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.BannerResp
import com.valtavia.wxl.petsuser.shop.goods.activity.AddGoodsActivity
import com.wt.weiutils.assets.MediumTextView
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil
import com.wt.weiutils.weight.LoadingDialog2
import kotlinx.android.synthetic.main.include_photo.view.*
import kotlinx.android.synthetic.main.item_photo.view.*
import org.json.JSONObject

class PhotoFragment : Fragment() {
    /**
     * Read from "type" and saved again in onSaveInstanceState; nothing else here uses it.
     */
    var type: Int = 0
    var imgList:String = ""
    /**
     * The current photos, in display order; tile tags and mSelectIndex are indexes into this list.
     */
    var arrayImg: ArrayList<BannerResp> = arrayListOf()
    /**
     * Holds the most recently built picker dialog, so its button handlers can dismiss it.
     */
    var dialog_tips: Dialog? = null
    /**
     * Comma-joined img_id values of arrayImg, rebuilt from empty by initPhotoList.
     */
    var img:String = ""
    /**
     * Index of the photo being replaced, or -1 when a new upload should be appended.
     */
    private var mSelectIndex: Int = -1
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.include_photo, null)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the fragment was created without arguments, even when saved state is present.
        var bundle = arguments!!
        // Saved state wins over the arguments, so photos added before a recreation are not lost.
        val source = savedInstanceState ?: bundle
        type = source.getInt("type")
        var object1 = source.getSerializable("imgList")
        if (object1 == null)
            arrayImg = arrayListOf()
        else
            arrayImg = object1 as ArrayList<BannerResp>
        initPhotoList()
        // Clearing the arguments means a recreated fragment takes its list from the saved state
        // instead of reading "imgList" again.
        bundle.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("type", type)
        outState.putSerializable("imgList", arrayImg)
    }

    /**
     * Rebuilds every tile from arrayImg, so it must run after each change to the list.
     */
    private fun initPhotoList() {
        requireView().flex_photo.removeAllViews()
        img = ""
        requireView().text_photo_num.text = "照片上传(${arrayImg.size}/5)"
        val listImg = arrayListOf<String>()
        for (i in 0 until arrayImg.size) {
            val viewItem = LayoutInflater.from(activity).inflate(R.layout.item_photo, null)
            viewItem.image_photo_delete.visibility = View.VISIBLE
            // For ids 12 and 34 this yields "12" and then "12,34".
            img = if (img =="")
                arrayImg[i].img_id.toString()
            else
                "$img,${arrayImg[i].img_id}"
            ImageUtil.getInstance().loadRoundCircleImage(requireActivity(), viewItem.image_add, arrayImg[i].imgurl)
            viewItem.image_photo_delete.tag = i
            viewItem.image_photo_delete.setOnClickListener {
                // Tags are reassigned 0..n-1 on each rebuild, so after a removal the remaining
                // indexes stay valid.
                arrayImg.removeAt(viewItem.image_photo_delete.tag as Int)
                initPhotoList()
            }
            viewItem.image_add.tag = i
            listImg.add(arrayImg[i].imgurl)
            viewItem.setOnClickListener {
                // Tapping an existing photo marks it for replacement before the picker opens.
                mSelectIndex = viewItem.image_add.tag as Int
                dialogPhoto()
            }
            requireView().flex_photo.addView(viewItem)
        }
        (activity as AddGoodsActivity).imgId = img
        // The add tile appears only below five photos, so at most five tiles are shown.
        if (arrayImg.size < 5){
            initPhoto()
        }
    }

    /**
     * Appends the trailing "add" tile, which has no delete button and no label.
     */
    private fun initPhoto(){
        val viewItem = LayoutInflater.from(activity).inflate(R.layout.item_photo, null)
        viewItem.text_feng.visibility = View.GONE
        viewItem.image_photo_delete.visibility = View.GONE
        viewItem.image_add.setOnClickListener {
            // Resetting to -1 makes the next upload append, instead of overwriting a previously
            // tapped photo.
            mSelectIndex = -1
            dialogPhoto()
        }
        requireView().flex_photo.addView(viewItem)
    }



    protected fun imageBrower(position: Int, urls2: ArrayList<String>) {
        val builder = BGAPhotoPreviewActivity.IntentBuilder(activity).saveImgDir(null) // 保存图片的目录，如果传 null，则没有保存图片功能
        if (urls2.size == 1) {
            // 预览单张图片
            builder.previewPhoto(urls2[0])
        } else if (urls2.size > 1) {
            // 预览多张图片
            builder.previewPhotos(urls2) // 所有要预览的图片
                    .currentPosition(position) // 当前预览图片的索引
        }
        startActivity(builder.build())
    }


    /**
     * Builds a new dialog on every call. Both pick actions start a selector with request code 188,
     * or ask for permissions when they are missing.
     */
    private fun dialogPhoto() {
        val inflater = layoutInflater
        val dialog = inflater.inflate(R.layout.dialog_photo, null)
        dialog_tips = AlertDialog.Builder(requireActivity()).create()
        val window = dialog_tips!!.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        dialog_tips!!.setContentView(dialog) //布局样式
        dialog_tips!!.setCanceledOnTouchOutside(true) //外部点击取消
        val wm = requireActivity().getWindowManager()
        val d = wm.getDefaultDisplay()
        val window1 = dialog_tips!!.getWindow()!!
        val lp = window1.getAttributes()
        // Full display width, so the dialog spans the screen horizontally.
        lp.width = d.width
        lp.y = (d.height)
        dialog_tips!!.window!!.attributes = lp
        dialog_tips!!.findViewById<MediumTextView>(R.id.text_cancel).setOnClickListener { //取消
            dialog_tips!!.dismiss()
        }
        dialog_tips!!.findViewById<MediumTextView>(R.id.text_dialog_photo).setOnClickListener { //拍照
            if (checkCameraPremission()) {
                // Camera and gallery share request code 188, so onActivityResult handles both
                // results the same way.
                PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).compress(true).forResult(188)
            } else {
                // The request is made without opening the camera, so the camera is opened from
                // onRequestPermissionsResult when every permission is granted.
                requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 777)
            }
            dialog_tips!!.dismiss()
        }
        dialog_tips!!.findViewById<MediumTextView>(R.id.text_dialog_img).setOnClickListener { //我的图库
            if (checkPhotoPremission()) {
                // The maximum selection is the space left, for example 3 photos gives 2 more, so
                // the list cannot pass five.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).minSelectNum(1).maxSelectNum(5 - arrayImg.size).previewImage(false).selectionMode(PictureConfig.MULTIPLE).isCamera(true).enableCrop(false).compress(true).glideOverride(160, 160).withAspectRatio(1, 1).rotateEnabled(false).forResult(188)
            } else {
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 888)
            }
            dialog_tips!!.dismiss()
        }
    }

    /**
     * grantResults follows the order of the permission arrays passed to requestPermissions. A
     * cancelled request can return an empty array, which the size checks reject.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Both storage permissions must be granted before the gallery opens; otherwise nothing
            // happens.
            888 -> if (grantResults.size >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).minSelectNum(1).maxSelectNum(5 - arrayImg.size).previewImage(false).selectionMode(PictureConfig.MULTIPLE).isCamera(true).enableCrop(false).compress(true).glideOverride(160, 160).withAspectRatio(1, 1).rotateEnabled(false).forResult(188)
                //相册权限请求成功
            }
            // All three permissions from the camera request (camera, read and write storage) must
            // be granted.
            777 -> if (grantResults.size >= 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                //拍照权限请求成功
                PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).compress(true).forResult(188)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers return early and leave the list unchanged.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            188 -> {
                val images = PictureSelector.obtainMultipleResult(data)
                // Each selected image is uploaded separately, and each completed response rebuilds
                // the tiles.
                for (i in images.indices) {
                    // A loading dialog is shown for each upload and dismissed when a response with
                    // UPLOAD_CODE arrives.
                    LoadingDialog2.show(activity, "", true, true)
                    HttpUtil.getInstance().postImageOneNoProgress(Config.UPLOAD_IMAGE_URL, images[i].compressPath, Share.getToken(requireActivity()),
                            "image/png", Config.UPLOAD_CODE, object : Handler() {
                        override fun handleMessage(msg: Message) {
                            super.handleMessage(msg)
                            val str = msg.obj as String
                            // Messages with any other what value are ignored, and the loading
                            // dialog stays up.
                            if (msg.what == Config.UPLOAD_CODE) {
                                LoadingDialog2.dismiss(activity)
                                val json = JSONObject(str)
                                val code = json.optInt("code")
                                // Only a response code of 200 changes the list. Other codes just
                                // close the loading dialog.
                                if (code == 200) { //上传成功
                                    val data = JSONObject(str).optJSONObject("data")
                                    val bean = BannerResp()
                                    bean.imgurl = data.getString("url")
                                    bean.img_id = data.getInt("id")
                                    // An upload started from a tapped photo overwrites that slot;
                                    // one started from the add tile appends.
                                    if (mSelectIndex != -1) {
                                        arrayImg[mSelectIndex] = bean
                                    } else {
                                        arrayImg.add(bean)
                                    }
                                    initPhotoList()
                                }
                            }
                        }
                    })
                }
            }
        }
    }
    /**
     * Only READ_EXTERNAL_STORAGE is checked, though the request for code 888 also asks for write
     * access.
     */
    fun checkPhotoPremission(): Boolean {
        return ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Only CAMERA is checked, while the request for code 777 also asks for both storage
     * permissions.
     */
    fun checkCameraPremission(): Boolean {
        return ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

}
