/*
 * Shows the current shop's details. Each onResume posts the saved token to the shop-info endpoint.
 * A code-200 reply is parsed into info, which fills the text views, the banner and the round head
 * image. initBanner, called from initView, must run before any reply arrives, because
 * setBannerList dereferences mBannerList and that list is only created in initBanner. The title
 * bar's right view, set up in initData, opens StoreManagerActivity with the loaded info, and
 * tapping a banner page opens a full-screen preview of all banner images.
 */
package com.valtavia.wxl.petsuser.shop.user.activity

import android.content.Intent
import android.graphics.Color
import android.os.Message
import android.view.View
import android.widget.ImageView

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGAImageView

import com.valtavia.library.weight.font.MediumTextView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.BannerResp
import com.valtavia.wxl.petsuser.info.ShopManagerInfo
import com.valtavia.wxl.petsuser.pro.BaseSDPath
import com.stx.xhb.androidx.XBanner
import com.stx.xhb.androidx.transformers.Transformer
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil

import java.io.File

import org.json.JSONObject

class StoreIndexActivity : ProActivity1() {
    override fun handler(msg: Message) {
        // Loading is hidden before the reply is examined, so it is dismissed even when the code is
        // not 200 and nothing gets shown.
        hideLoading()
        val response = msg.obj as String
        // what 1 is the tag passed to postJson in getInfo_2; other values fall through with no
        // effect.
        when (msg.what) {
            1 -> {
                val ob = JSONObject(response)
                when (ob.optInt("code")) {
                    200 -> {
                        val data = ob.optString("data")
                        // The data field is read as a JSON string that Gson maps onto
                        // ShopManagerInfo; each successful reply replaces info with a new object.
                        info = getGson()!!.fromJson(data,ShopManagerInfo::class.java)
                        findViewById<MediumTextView>(R.id.textShopName).text = info.shop_name
                        findViewById<MediumTextView>(R.id.textMobile).text = info.mobile
                        findViewById<MediumTextView>(R.id.textName).text = info.name
                        findViewById<MediumTextView>(R.id.textUserMobile).text = info.usermobile
                        findViewById<MediumTextView>(R.id.textEmail).text = info.useremail
                        findViewById<MediumTextView>(R.id.textCode).text = info.code
                        findViewById<MediumTextView>(R.id.textAddress).text = info.address
                        findViewById<MediumTextView>(R.id.textContent).text = info.content

                        // img_url supplies the banner pages; setBannerList clears the previous
                        // list before adding these.
                        setBannerList(info.img_url)
                        ImageUtil.getInstance().loadRoundCircleImage(this,findViewById<BGAImageView>(R.id.image_head),info.icon_url)
                    }
                }
            }
        }
    }

    override fun initListener() {

    }

    override fun initView() {
        initBanner()
    }

    override fun initData() {
        getTitleBar()!!.setTitle("店铺管理")
        getTitleBar()!!.rightView.text = "修改"
        getTitleBar()!!.rightView.setTextColor(Color.parseColor("#1CD5D1"))
        setStatusBar(R.color.white)
    }

    override fun setContentView(): Int {
        return R.layout.ui_store_index
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than once at creation sends a fresh request every time the screen
        // returns to the foreground.
        getInfo_2()
    }

    //banner集合
    var mBannerList: ArrayList<BannerResp>? = null
    lateinit var info:ShopManagerInfo

    /**
     * Reads info, which is only assigned after a successful response, so a tap before that does nothing.
     */
    override fun onRightClick(v: View) {
        super.onRightClick(v)
        if (!::info.isInitialized) return
        var intent = Intent(this,StoreManagerActivity::class.java)
        intent.putExtra("info",info)
        startActivity(intent)
    }

    //获取店铺信息
    private fun getInfo_2() {
        val ob = JSONObject()
        ob.put("token", Share.getToken(this))
        // The 1 becomes msg.what in handler, and the loading view shown next is hidden there.
        HttpUtil.getInstance().postJson(Config.SHOP_INFO_URL, ob.toString(), 1, "",handler)
        showLoading("")
    }

    /************* 初始化banner *************************************************************************************************************/
    private fun initBanner() {
        //变量初始化
        mBannerList = ArrayList()
        //xbanner滚动效果
        findViewById<XBanner>(R.id.xbanner).setPageTransformer(Transformer.Default)
        /*设置Banner的一些属性
         *设置切换时间
         *设置Banner是否自动播放
         *设置Banner是否可以手动滑动
         */
        findViewById<XBanner>(R.id.xbanner).pageChangeDuration = 1000
        // Pages animate over 1000 ms and advance every 3000 ms while auto play is on.
        findViewById<XBanner>(R.id.xbanner).setAutoPalyTime(3000)
        findViewById<XBanner>(R.id.xbanner).setSlideScrollMode(1)
        findViewById<XBanner>(R.id.xbanner).setAllowUserScrollable(true)
        findViewById<XBanner>(R.id.xbanner).setAutoPlayAble(true)

        //加载banner图片
        findViewById<XBanner>(R.id.xbanner).loadImage { banner, model, view, position ->
            val item = model as BannerResp
            val view = view.findViewById<ImageView>(R.id.iv_banner)
            // Each page is inflated from include_banner_radius_item, the layout given in
            // setBannerList, and its iv_banner gets the item's image URL.
            com.valtavia.library.utils.image.ImageUtil.getInstance().loadImage(this.context, view, item.getImgurl());
        }
        //点击监听
        findViewById<XBanner>(R.id.xbanner).setOnItemClickListener(XBanner.OnItemClickListener { banner, model, view, position ->
            //查看大图
            val photoInfo: MutableList<String> = ArrayList()
            // The preview uses the whole banner list, not only the tapped item.
            for (bannerList in mBannerList!!) {
                photoInfo.add(bannerList.imgurl)
            }
            val image = File(BaseSDPath.BASE_ALBUM_IMG_PATH)
            //图片保存目录
            val builder = BGAPhotoPreviewActivity.IntentBuilder(this)
                .saveImgDir(null)
            // A single image uses the single-photo preview; with several, currentPosition opens at
            // the tapped page, e.g. tapping index 2 of 3 starts the gallery on the third image.
            if (photoInfo.size == 1) {
                builder.previewPhoto(photoInfo[0])
            } else if (photoInfo.size > 1) {
                builder.previewPhotos(photoInfo).currentPosition(position)
            }
            startActivity(builder.build())
        })
    }

    /**
     * 设置Banner数据源
     */
    fun setBannerList(bannerList: List<BannerResp>) {
        // Clearing then adding keeps mBannerList equal to what the banner shows, so the click
        // listener previews the latest images.
        mBannerList!!.clear()
        mBannerList!!.addAll(bannerList)
        if (findViewById<XBanner>(R.id.xbanner) != null) findViewById<XBanner>(R.id.xbanner).setBannerData(
            R.layout.include_banner_radius_item,
            bannerList
        )
    }
}
