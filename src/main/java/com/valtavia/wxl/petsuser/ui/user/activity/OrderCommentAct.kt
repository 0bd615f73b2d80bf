/*
 * Lets the user rate each product of one order and submit all the ratings in one JSON request. The
 * product list and order id come from the launching intent's extras. Each row's OrderCommentItem
 * is changed in place by taps, and the row is then refreshed. Adding photos first stores the
 * tapped item and position in mSelectItem and mSelectPosition; the picker or camera then reports
 * back under request code 188, and onActivityResult uploads each image and appends the returned id
 * to that item. Submission validates every row through getCommentInfo, asks for confirmation,
 * posts the request, and ProHandler handles the reply.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.valtavia.library.utils.log.HHLog
import com.valtavia.library.weight.font.MediumTextView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.BannerResp
import com.valtavia.wxl.petsuser.info.OrderCommentItem
import com.valtavia.wxl.petsuser.pro.ProAct
import com.valtavia.wxl.petsuser.ui.user.adapter.OrderCommentAddAdapter
import com.valtavia.wxl.petsuser.utils.BGASortableNinePhotoLayout
import com.valtavia.wxl.petsuser.utils.dialog.OrderCommentContentDialog
import com.valtavia.wxl.petsuser.utils.dialog.TipsDanDialog
import com.valtavia.wxl.petsuser.utils.dialog.TipsShopDialog
import com.wt.weiutils.utils.AppManager
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.weight.CustomPop

import java.lang.ref.WeakReference

import org.json.JSONArray
import org.json.JSONObject

import pub.devrel.easypermissions.EasyPermissions

/**
 * getLayoutId, initView, initListener and initData override hooks inherited through ProAct.
 */
class OrderCommentAct : ProAct() {

    /**
     * Camera plus both storage permissions, requested together from getPermissions when initData
     * runs.
     */
    private val permissionsGroups = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Created in initOrderRecyclerView during initView; every later mAdapter!! relies on that
     * having run before any listener or result fires.
     */
    var mAdapter: OrderCommentAddAdapter? = null
    /**
     * The item whose add-image control was tapped last; it stays null until the first tap, and the
     * gallery paths read it with !!.
     */
    var mSelectItem : OrderCommentItem?=null
    /**
     * The row index paired with mSelectItem; it is -1 until the first image tap or preview tap.
     */
    var mSelectPosition : Int = -1
    /**
     * The photo-source dialog; dialogPhoto builds a new one on each call and its buttons dismiss
     * the one in this field.
     */
    var dialog_tips : Dialog?=null
    /**
     * The number of incomplete products found by the latest getCommentInfo call, shown in the
     * warning dialog.
     */
    var commentNum = 0

    override fun getLayoutId(): Int {
        return R.layout.act_order_comment
    }

    override fun initView() {
        setTitle("发布评价")
        initOrderRecyclerView()

    }

    override fun initListener() {
        // getCommentInfo returns null while any product lacks stars or text, which shows the
        // warning with commentNum. Otherwise a confirmation dialog opens, and
        // onSubmitCommentAction builds the array again rather than reusing infoObject.
        findViewById<MediumTextView>(R.id.btnSubmit).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                var infoObject = getCommentInfo()
                HHLog.w("评论信息："+infoObject)
                if(infoObject==null){
                    var dialogDan = TipsDanDialog(getContext(),null)
                    dialogDan.show()
                    dialogDan.setTipsTitle("温馨提示")
                    dialogDan.setTips("您还有"+commentNum+"个商品未发布评价信息，请发布后再提交。")
                }else{
                    var dialog = TipsShopDialog(getContext(),object :TipsShopDialog.OnClick{
                        override fun click(view: View) {
                            when(view.id){
                                // Only the tvConfirm button submits; any other button of this
                                // dialog falls through the when and does nothing here.
                                R.id.tvConfirm->{
                                    onSubmitCommentAction()
                                }
                            }
                        }
                    })
                    dialog.show()
                    dialog.setTips("提交后不可修改，请确认内容后提交")
                }
            }
        })
    }

    /**
     * The list was set GONE in initOrderRecyclerView, so this delayed task, run 200 ms after
     * posting, is what reveals it, already scrolled to the first product.
     */
    override fun initData() {
        getPermissions()
        findViewById<RecyclerView>(R.id.recyclerView).postDelayed(object :Runnable{
            override fun run() {
                findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
                findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE


            }

        },200)
    }
    private fun getPermissions() {
        // When any of the three permissions is missing, all three are requested under code 9999.
        // Neither branch of onRequestPermissionsResult checks that code, so no picker opens from
        // this request.
        if (!hasLocationAndContactsPermissions(*permissionsGroups)) {
            EasyPermissions.requestPermissions(
                this, "请求文件读写权限",
                9999, *permissionsGroups
            )
        }
    }

    private fun initOrderRecyclerView() {
        // Stays hidden until the delayed runnable in initData shows it.
        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(getContext())
        //设置适配器
        mAdapter = OrderCommentAddAdapter(findViewById(R.id.recyclerView))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()


        // Rows come from the intent's pList extra; without that extra the adapter gets an empty
        // list.
        mAdapter!!.setData(getProductList())

        mAdapter!!.setOnItemChildClickListener(object : BGAOnItemChildClickListener {
            override fun onItemChildClick(
                parent: ViewGroup, childView: View, position: Int
            ) {
                // The item is mutated in place, so getCommentInfo later reads the stars and remark
                // straight from the adapter data.
                var item = mAdapter!!.data[position] as OrderCommentItem
                when (childView.id) {
                    // The three layouts map to star values 1, 2 and 3, which are sent as stars. A
                    // value of 0 means unrated, and getCommentInfo rejects it.
                    R.id.bad_layout ->{
                        item.commentType = 1
                        // Passing a payload asks the adapter for a partial rebind of this row, not
                        // a full one.
                        mAdapter!!.notifyItemChanged(position,"update-item")
                    }
                    R.id.center_layout ->{
                        item.commentType = 2
                        mAdapter!!.notifyItemChanged(position,"update-item")
                    }
                    R.id.good_layout ->{
                        item.commentType = 3
                        mAdapter!!.notifyItemChanged(position,"update-item")
                    }
                    // Opens the remark editor prefilled with the current text; the callback stores
                    // the entered string and refreshes the row at the position of this tap.
                    R.id.text_content ->{
                        var dialog = OrderCommentContentDialog(getContext(),object :OrderCommentContentDialog.OnClick{
                            override fun click(valueStr: String) {
                                item.commentRemark = valueStr
                                mAdapter!!.notifyItemChanged(position,"update-item")
                            }
                        })
                        dialog.show()
                        dialog.setShowEditText(item.commentRemark)
                    }
                }

            }

        })

        mAdapter!!.setOnChildItemClickListener(object :OrderCommentAddAdapter.IChildItemListener{
            override fun onAddImgClick(
                snplPhotos: BGASortableNinePhotoLayout,
                position: Int,
                item: OrderCommentItem
            ) {
                // Stored before the dialog opens because the picked images come back later in
                // onActivityResult, which has no other way to know the target row.
                mSelectItem = item
                mSelectPosition = position
                dialogPhoto()

            }

            override fun onPreViewClick(
                snplPhotos: BGASortableNinePhotoLayout,
                position: Int,
                item: OrderCommentItem
            ) {
                mSelectItem = item
                mSelectPosition = position
                // One photo is previewed on its own, and several open at the tapped index. With
                // zero photos neither call runs and the intent is built with no photo set.
                val photoPreviewIntentBuilder = BGAPhotoPreviewActivity.IntentBuilder(mContext)
                    .saveImgDir(null).apply {
                        if (snplPhotos.itemCount == 1) {
                            // 预览单张图片

                            previewPhoto(snplPhotos.data[0] as String)

                        } else if (snplPhotos.itemCount > 1) {
                            // 预览多张图片
                            previewPhotos(snplPhotos.data) // 当前预览图片的索引
                                .currentPosition(position)
                        }
                    }

                startActivity(photoPreviewIntentBuilder.build())

            }

        })
    }


    /**
     * Builds a transparent-background dialog with cancel, camera and gallery buttons. Its width is
     * set to the screen width and its y offset to the screen height, which places it toward the
     * bottom edge. Each photo button dismisses the dialog whether it launched a picker or
     * requested permissions.
     */
    private fun dialogPhoto() {
        val inflate: View = layoutInflater.inflate(R.layout.dialog_photo, null)
        dialog_tips = AlertDialog.Builder(this).create()
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        dialog_tips!!.setContentView(inflate)
        dialog_tips!!.setCanceledOnTouchOutside(true)
        val windowManager: WindowManager = this.windowManager
        val display: Display = windowManager.defaultDisplay
        val lp: WindowManager.LayoutParams = dialog_tips!!.window!!.attributes

        //获取对话框当前的参数值
        lp.width = display.width //宽度为屏幕宽度
        lp.y = display.height //设置y位置

        dialog_tips!!.window!!.attributes = lp
        dialog_tips!!.findViewById<com.wt.weiutils.assets.MediumTextView>(R.id.text_cancel)!!
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dialog_tips!!.dismiss()
                }
            })
        dialog_tips!!.findViewById<com.wt.weiutils.assets.MediumTextView>(R.id.text_dialog_photo)!!
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // With permission, the camera opens under request code 188, as the gallery
                    // does, so both feed the same onActivityResult branch. Without permission, the
                    // three permissions are requested under CAMERA_PERMISSION_CODE, and
                    // onRequestPermissionsResult opens the camera once all three are granted.
                    if (checkCameraPremission()) {
                        // 单独拍照
                        PictureSelector.create(this@OrderCommentAct)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .forResult(188)
                    } else {
                        ActivityCompat.requestPermissions(
                            this@OrderCommentAct, arrayOf(
                                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ), CustomPop.CAMERA_PERMISSION_CODE
                        )
                    }
                    dialog_tips!!.dismiss()
                }
            })
        dialog_tips!!.findViewById<com.wt.weiutils.assets.MediumTextView>(R.id.text_dialog_img)!!
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (checkPhotoPremission()) {
                        PictureSelector.create(this@OrderCommentAct)
                            .openGallery(PictureMimeType.ofImage())
                            .minSelectNum(1)
                            .maxSelectNum(6-mSelectItem!!.imgList.size)// 最大图片选择数量 int
                            .previewImage(false)// 是否可预览图片 true or false
                            .selectionMode(PictureConfig.MULTIPLE) // 单选 or 多选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                            .isCamera(true)// 是否显示拍照按钮 true or false
                            .enableCrop(false)// 是否裁剪 true or false
                            .compress(true)// 是否压缩 true or false
                            .glideOverride(160, 160)// int glide加载宽高
                            .withAspectRatio(1, 1)// int 裁剪比例
                            .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                            .forResult(188)//结果回调onActivityResult requestCode
                    } else {
                        // Only the two storage permissions are requested here. The matching branch
                        // in onRequestPermissionsResult checks both results before opening the
                        // gallery.
                        ActivityCompat.requestPermissions(
                            this@OrderCommentAct, arrayOf(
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
     * Launches the picker the user wanted once the permissions requested from dialogPhoto are
     * granted. grantResults follows the order of the request arrays, and 0 is
     * PackageManager.PERMISSION_GRANTED. The size checks prevent index errors when the result
     * array is shorter, for example when the request was interrupted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CustomPop.CAMERA_PERMISSION_CODE) {
            // The camera request asked for three permissions, so the size must be above 2 and
            // every entry granted; a partial grant opens nothing.
            if (grantResults.size > 2 && grantResults[0] == 0 && grantResults[1] == 0 && grantResults[2] == 0) {
                // 单独拍照
                PictureSelector.create(this@OrderCommentAct)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .forResult(188)
            }
        } else if (requestCode == CustomPop.PHOTO_PERMISSION_CODE) {
            // The gallery request asked for two permissions. The picker is configured the same way
            // as in dialogPhoto and again sizes its limit from mSelectItem.
            if (grantResults.size > 1 && grantResults[0] == 0 && grantResults[1] == 0) {
                PictureSelector.create(this@OrderCommentAct)
                    .openGallery(PictureMimeType.ofImage())
                    .minSelectNum(1)
                    .maxSelectNum(6-mSelectItem!!.imgList.size)// 最大图片选择数量 int
                    .previewImage(false)// 是否可预览图片 true or false
                    .selectionMode(PictureConfig.MULTIPLE) // 单选 or 多选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .glideOverride(160, 160)// int glide加载宽高
                    .withAspectRatio(1, 1)// int 裁剪比例
                    .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                    .forResult(188)//结果回调onActivityResult requestCode
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed picker returns something other than RESULT_OK and changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                //选择图片
                188 -> {
                    // 会将选择的图片返回
                    val images = PictureSelector.obtainMultipleResult(data)
                    val selectItem = mSelectItem
                    val selectPosition = mSelectPosition
                    // Each selected image is uploaded by its own request, and each reply appends
                    // to the item that was selected when this result came back, even if the user
                    // starts picking for another item before the replies arrive. Replies may also
                    // arrive in a different order from the selection.
                    for (i in images.indices) {
                        // Loading is shown once per image, and every upload reply calls
                        // hideLoading.
                        showLoading("")
                        HttpUtil.getInstance().postImageOneNoProgress(Config.UPLOAD_IMAGE_URL,
                            images[i].compressPath,
                            Share.getToken(this),//参数用token 不是type
                            "image/png", Config.UPLOAD_CODE,
                            object : Handler() {
                                override fun handleMessage(msg: Message) {
                                    super.handleMessage(msg)
                                    // The reply body is cast to String before msg.what is checked,
                                    // so every message reaching this handler must carry a String.
                                    val json = msg.obj as String

                                    // hideLoading runs for every upload reply. Only a JSON code of
                                    // 200 adds an image, so any other code leaves the item
                                    // unchanged with no message.
                                    if (Config.UPLOAD_CODE == msg.what) {

                                        hideLoading()

                                        val result = JSONObject(json)
                                        val success = result.optInt("code")
                                        if (success == 200) {
                                            val dataJsonObj = result.getJSONObject("data")
                                            val id = dataJsonObj.getInt("id")
                                            val item = BannerResp()
                                            item.id = id
                                            // The server id is stored together with the local
                                            // compressed path, so the row can show the local file
                                            // while the id refers to the upload.
                                            item.imgurl = images[i].compressPath

                                            selectItem!!.addImgItem(item)
                                            // Refreshes the row index captured when this result
                                            // arrived, not the current mSelectPosition.
                                            mAdapter!!.notifyItemChanged(selectPosition)

                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads orderId from the extras and falls back to 0 when the extras or the key are missing.
     */
    fun getOrderId() : Int{
        var orderId = 0
        val intent = getIntent()
        val bundle = intent.extras
        if (bundle != null) {
            orderId = bundle.getInt("orderId",0)
        }
        return orderId
    }
    /**
     * Copies the serialized list into a new ArrayList, so the adapter never holds the extras' own
     * list object. The cast to ArrayList of OrderCommentItem is unchecked.
     */
    fun getProductList() : ArrayList<OrderCommentItem> {
        var pList = ArrayList<OrderCommentItem>()
        val intent = getIntent()
        val bundle = intent.extras
        if (bundle != null) {
            val listSerializable = bundle.getSerializable("pList")
            if (listSerializable != null) {
                pList.addAll(listSerializable as ArrayList<OrderCommentItem>)
            }
        }
        return pList
    }
    /**
     * Builds one JSON object per adapter item with products_id, content, img and stars, and counts
     * into commentNum every item with empty text or zero stars. For example, with three items
     * where one has no text and another has stars 0, commentNum becomes 2 and the result is null.
     * An item missing both counts once. An empty adapter returns an empty array.
     */
    fun getCommentInfo() : JSONArray?{
        // Reset on each call, so the warning reflects only the current state of the rows.
        commentNum = 0
        var success = true
        var dataList = mAdapter!!.data
        val dataJsonArray = JSONArray()
        for (item in dataList){
            var obj = JSONObject()
            obj.put("products_id",item.pId)
            var commentContent = item.commentRemark
            var commentStartType = item.commentType
            // Both a non-empty remark and a non-zero star value are required; whitespace-only text
            // counts as filled.
            if(commentContent.length==0||commentStartType==0){
                success = false
                commentNum ++
            }
            obj.put("content",commentContent)
            obj.put("img",item.imgIds)
            obj.put("stars",commentStartType)
            dataJsonArray.put(obj)
        }
        // The loop does not stop at the first incomplete item, so commentNum always holds the full
        // count.
        if(success==false){
            return null
        }else{
            return dataJsonArray
        }
    }

    /**
     * Wraps uid, token, order id and the comment array in one JSON body. Message code 123456 is
     * the value ProHandler matches to handle the reply.
     */
    fun onSubmitCommentAction(){
        showLoading("")
        var objMain = JSONObject()
        objMain.put("uid",getUId())
        objMain.put("token",getToken())
        objMain.put("order_id",getOrderId())
        objMain.put("data",getCommentInfo())
        HttpUtil.getInstance().postJson(Config.ORDER_COMMENT_ADD_URL, objMain.toString(), 123456,"", ProHandler(this))
    }
    /**
     * onCancelRequest is called after super.onDestroy; ProHandler separately ignores replies once
     * the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        onCancelRequest()
    }

    /**
     * Handles the submit response on the main looper. The activity is read from the weak
     * reference on each reply, so the handler does not keep it alive, and a reply that comes
     * after the screen is destroyed is dropped.
     */
    class ProHandler(act: OrderCommentAct) : Handler(Looper.getMainLooper()) {
        /**
         * Cleared by the garbage collector once the activity is no longer referenced, after which
         * replies return early.
         */
        val weak: WeakReference<OrderCommentAct> = WeakReference(act)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val mAct = weak.get() ?: return
            if (mAct.isDestroyed) return
            // Loading is hidden for any message before the code is checked; a non-200 reply closes
            // the spinner and shows nothing else.
            mAct.hideLoading()
            when (msg.what) {
                123456 -> {
                    val result = JSONObject(msg.obj as String)
                    val success = result.optInt("code")
                    if (success == 200) {
                        var dialog = TipsShopDialog(mAct,object :TipsShopDialog.OnClick{
                            override fun click(view: View) {
                                when (view.id) {
                                    // Finishes any open OrderDetailActivity and starts a new one,
                                    // passing the id under order_id, whereas this screen reads it
                                    // under orderId.
                                    R.id.tvCancel -> {
                                        AppManager.getInstance().finishActivity(OrderDetailActivity::class.java)
                                        var intent = Intent(mAct,OrderDetailActivity::class.java)
                                        intent.putExtra("order_id",mAct.getOrderId())
                                        mAct.startActivity(intent)

                                    } else -> {
                                        var bundle = Bundle()
                                        bundle.putInt("orderId",mAct.getOrderId())
                                        mAct.onIntent(OrderCommentListAct::class.java,bundle)
                                    }
                                }
                                // Runs after either branch, so this screen always closes once the
                                // user picks a button.
                                mAct.finish()
                            }
                        })
                        // The dialog cannot be cancelled by back or outside taps, so the user must
                        // press one of its two buttons to leave the screen.
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                        dialog.setTipsTitle("提交成功")
                        dialog.setTips("感谢您的评价")
                        dialog.setCancelText("返回订单详情")
                        dialog.setConfirmText("查看评价")
                    }
                }
            }
        }
    }
}
