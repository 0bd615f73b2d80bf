/*
 * Shows one store's details. Each time the screen resumes, it rebuilds the image carousel and
 * posts the store id with the user's token. The reply comes back through handler, which fills the
 * text fields, the HTML description and the carousel. setBannerList keeps mBannerList (which feeds
 * the carousel) and imgList (which feeds the full-screen preview) in the same order. The call
 * button sends users with no token to login, refuses an empty number, and otherwise dials or first
 * asks for CALL_PHONE under request code 200.
 */
package com.valtavia.wxl.petsuser.ui.store.act

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Message
import android.view.View
import android.widget.ImageView

import androidx.core.app.ActivityCompat

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity

import com.valtavia.library.utils.image.ImageUtil
import com.valtavia.wxl.petsuser.Apps
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.BannerResp
import com.valtavia.wxl.petsuser.info.StoreDetail
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct
import com.stx.xhb.androidx.XBanner
import com.stx.xhb.androidx.transformers.Transformer
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.StringUtils

import kotlinx.android.synthetic.main.act_store_detail.*

import org.json.JSONObject

class StoreDetailAct : ProActivity1() {

    /**
     * Assigned only in handler after a reply with code 200, so reading it before the first
     * successful reply throws.
     */
    lateinit var info: StoreDetail
    var mBannerList: ArrayList<BannerResp>? = null
    /**
     * Starts empty, so the call button refuses to dial until a reply has set a number.
     */
    var telephone = ""
    /**
     * Built in the same order as the carousel data, so a carousel position is a valid index here.
     */
    var imgList: ArrayList<String> = arrayListOf()
    override fun initData() {
        setTranslucentForImageView(true, findViewById<View>(R.id.relative_top))
        // Shows the record link only when the logged-in user's own store has this screen's id.
        if (isSelfStore()) {
            text_record.visibility = View.VISIBLE
        } else {
            text_record.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // initBanner runs before the request, so mBannerList is a non-null list by the time
        // setBannerList dereferences it.
        initBanner()
        getInfo_2()
    }

    override fun initListener() {
        image_back.setOnClickListener {
            finish()
        }
        text_send_phone.setOnClickListener {
            // An empty token is treated as logged out, and the user goes to login before anything
            // is dialled.
            if (Share.getToken(this) == "") {
                val intent = Intent(this, UserLoginAct::class.java)
                startActivity(intent)
                return@setOnClickListener
            }
            if ("" == telephone) {
                showToastShort("电话号码为空，不能拨打")
                return@setOnClickListener
            }
            // Without permission, request code 200 routes the answer to
            // onRequestPermissionsResult, which dials the same telephone value.
            if (checkPhonePremission()) {
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + telephone)
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CALL_PHONE),
                    200
                )
            }
        }
        text_record.setOnClickListener {
            // Same login guard as the call button; the record screen gets this store's id under
            // the "id" key.
            if (Share.getToken(this) == "") {
                val intent = Intent(this, UserLoginAct::class.java)
                startActivity(intent)
                return@setOnClickListener
            }
            val intent = Intent(context, StoreRecordAct::class.java)
            intent.putExtra("id", getStoreId())
            startActivity(intent)
        }
    }

    override fun handler(msg: Message) {
        // Runs for every message, closing the loading indicator opened in getInfo_2 whatever the
        // outcome.
        hideLoading()
        val res = msg.obj as String
        if (msg.what == Config.STORE_DETAIL_CODE) {
            val json = JSONObject(res)
            // Any other code leaves info and every field as they were.
            if (json.optInt("code") == 200) {
                val data: String = json.optString("data")
                info = gson!!.fromJson(data, StoreDetail::class.java)
                // A store with no mobile leaves telephone as "", so dialling is refused with a
                // toast.
                telephone = info.mobile ?: ""
                text_store_name.setText(info.name)
                text_store_type.setText(info.type_name)
                text_distance.setText(info.distance)
                text_address.setText(info.address)
                text_time.setText(info.start_time)
                text_range.setText(info.range)
                text_phone.setText(info.mobile)
                text_content.loadDataWithBaseURL(
                    null,
                    StringUtils.getHtmlData(info.content),
                    "text/html",
                    "utf-8",
                    null
                )
                val objectRef: MutableList<String> = arrayListOf()
                for (i in 0..info.imgarr.size - 1) {
                    val rj = info.imgarr[i].imgurl
                    objectRef.add(rj)
                }

                // Feeds both the carousel and the preview list from imgarr, e.g. three images give
                // carousel positions 0..2.
                setBannerList(info.imgarr)
            }
        }
    }

    private fun initBanner() {
        mBannerList = ArrayList()
        var actualSizeWidth = Apps.getPhoneWidth()
        var actualSizeHeight = Apps.getPhoneWidth()
        // 轮播图宽高均为屏幕宽度
        val params = xbanner.layoutParams
        params!!.width = actualSizeWidth
        params.height = actualSizeHeight
        xbanner.layoutParams = params
        xbanner.setPageTransformer(Transformer.Default)
        xbanner.setPageChangeDuration(1000)
        xbanner.setAutoPalyTime(3000)
        xbanner.setSlideScrollMode(1)
        xbanner.setAllowUserScrollable(true)
        xbanner.setAutoPlayAble(true)

        xbanner.loadImage(object : XBanner.XBannerAdapter {
            override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
                // The model is one BannerResp element from the list given to setBannerData.
                val url = model as BannerResp
                val imageView = view as ImageView
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                ImageUtil.getInstance().loadImage(context, imageView, (url).imgurl)
            }
        })
        xbanner.setOnItemClickListener(object : XBanner.OnItemClickListener {
            override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
                // Both the carousel data and imgList come from the same bannerList in the same
                // order, so the tapped position selects the matching url.
                imageBrower(position,imgList)
            }
        })

    }
    protected fun imageBrower(position: Int, urls2: ArrayList<String>) {
        val builder = BGAPhotoPreviewActivity.IntentBuilder(context)
            .saveImgDir(null)
        // One url uses previewPhoto with no position. With zero urls neither branch runs, so build
        // is reached with no photo set.
        if (urls2.size == 1) {
            // 预览单张图片
            builder.previewPhoto(urls2[0]) // 当前预览的图片路径
        } else if (urls2.size > 1) {
            // 预览多张图片
            builder.previewPhotos(urls2) // 所有要预览的图片路径集合
                .currentPosition(position) // 当前预览图片的索引
        }
        startActivity(builder.build())
    }
    fun  setBannerList( bannerList: List<BannerResp>) {
        // The existing list object is cleared and refilled, while imgList is replaced with a fresh
        // list.
        mBannerList!!.clear()
        mBannerList!!.addAll(bannerList)
        imgList = arrayListOf()
        // For an empty bannerList the range 0..-1 is empty, so imgList stays empty.
        for (i in 0..bannerList.size-1) {
            imgList.add(bannerList[i].imgurl)
        }
        xbanner.setBannerData(mBannerList!!)
    }
    fun getInfo_2() {
        // The body is {token, id}; the token is sent even when empty.
        val json = JSONObject()
        json.put("token", Share.getToken(this))
        json.put("id", getStoreId())

        HttpUtil.getInstance()
            .postJson(Config.STORE_DETAIL_URL, json.toString(), Config.STORE_DETAIL_CODE,"", handler)
        showLoading("")
    }

    override fun setContentView(): Int {
        return R.layout.act_store_detail

    }

    override fun initView() {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 200) {
            // An empty result array (for example, a cancelled prompt) or a denial leaves the
            // screen without dialling.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + telephone)
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent);
            }
        }
    }

    private fun getStoreId(): Int {
        // A missing extra yields 0.
        return intent.getIntExtra("id", 0)
    }

    private fun isSelfStore(): Boolean {
        val userInfo = Apps.getApps().userInfo
        if (userInfo != null) {
            val store = userInfo.optJSONObject("store")
            // optInt reads 0 when the store object has no id, which matches the default 0 from
            // getStoreId.
            if (store != null && store.optInt("id") == getStoreId()) {
                return true
            }
        }
        return false
    }
}
