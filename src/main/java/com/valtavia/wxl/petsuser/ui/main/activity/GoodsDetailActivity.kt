/*
 * Shows one product's detail screen: it reads the product id from the launching intent, posts it
 * to the detail endpoint, and fills the banner, price block, shop card, comment list and an HTML
 * description web view from the reply. Every network reply comes back through the overridden
 * handler, which branches on the message code passed with each request: 1 for the detail, 2 for
 * the collection toggle and 3 for add-to-cart. The buy, add-to-cart and choose-spec actions first
 * require a non-empty token, then open a bottom spec dialog whose chips changeSpec rebuilds from
 * each spec's status flag. The chosen spec id and quantity stay in fields that addCar and the
 * settlement intent read, and because `info` is lateinit, reading it before the detail reply
 * succeeds throws; the content and bottom bar stay hidden until then.
 */
package com.valtavia.wxl.petsuser.ui.main.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity

import com.valtavia.library.utils.image.ImageUtil
import com.valtavia.wxl.petsuser.MainActivity
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.DialogChooseSpecBinding
import com.valtavia.wxl.petsuser.databinding.UiGoodsDetailBinding
import com.valtavia.wxl.petsuser.info.BannerResp
import com.valtavia.wxl.petsuser.info.CommentInfo
import com.valtavia.wxl.petsuser.info.UserGondsInfo
import com.valtavia.wxl.petsuser.ui.car.activity.SettlementActivity
import com.valtavia.wxl.petsuser.ui.chat.activity.ChatDetailActivity
import com.valtavia.wxl.petsuser.ui.main.adapter.GoodsCommentAdapter
import com.valtavia.wxl.petsuser.ui.main.adapter.GoodsImageAdapter
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct
import com.stx.xhb.androidx.XBanner
import com.stx.xhb.androidx.transformers.Transformer
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.wt.weiutils.utils.HttpUtil

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

/** 商品详情 */
class GoodsDetailActivity : ProActivity() {
    /**
     * Inflated in onCreate before setContentView; every view in the class is reached through this
     * binding.
     */
    lateinit var databing: UiGoodsDetailBinding

    /**
     * Product id from the intent extra "id", 0 when absent; it is sent as id, info_id and
     * products_id in the three requests.
     */
    var id = 0
    /**
     * Collection flag, 0 for not collected and 1 for collected; set from the detail reply, then
     * flipped locally after each successful collection post.
     */
    var is_sc = 0
    /**
     * Selected spec id, where 0 means nothing is chosen, which blocks confirm, add-to-cart and buy
     * in the dialog; changeSpec resets it to 0 and sets it again only from the spec whose status
     * is 1.
     */
    var specs_id = 0
    /**
     * Kept between 1 and specs_num by the dialog's minus and plus buttons, and reset to 1 whenever
     * the dialog opens or a spec becomes selected.
     */
    var num = 1  //数量
    /**
     * Copied from the detail reply; 1 makes the screen and dialog show bulk prices instead of the
     * plain price.
     */
    var is_bulk = 0
    /**
     * Stock of the currently selected spec, written in changeSpec; the plus button never lets num
     * exceed it.
     */
    var specs_num = 0  //库存
    var share_url = ""
    /**
     * Sent with every detail request; nothing in this class changes it from 1.
     */
    var fast_load = 1

    var adapter: GoodsImageAdapter? = null
    var adapter1: GoodsCommentAdapter? = null

    /**
     * Parsed detail model, assigned only in handler branch 1 when the reply code is 200.
     */
    lateinit var info: UserGondsInfo
    lateinit var specBinding: DialogChooseSpecBinding
    /**
     * Recreated on every dialogSpec call; the add-to-cart reply dismisses it if it is still
     * showing.
     */
    var dialog_tips: Dialog? = null
    /**
     * Set when a spec chip is switched on and cleared when the same chip is switched off; only the
     * dialog's image preview reads it.
     */
    var mSelectSpec: UserGondsInfo.ProductsDTO.SpecsListDTO? = null

    var yun = ""
    var imageUrl = ""
    var collectList: ArrayList<BannerResp> = arrayListOf()
    var collectList1: ArrayList<CommentInfo> = arrayListOf()
    /**
     * Created in initBanner, so setBannerList must not run before initBanner; it mirrors the
     * banner data so item clicks can build the preview list.
     */
    private var mBannerList: ArrayList<BannerResp>? = null

    /**
     * Receives QQ share results, which arrive only because onActivityResult forwards them to the
     * Tencent SDK.
     */
    var qqShareListener: IUiListener = object : IUiListener {
        override fun onComplete(response: Any) { //分享成功
            showToastShort("分享成功")
        }

        override fun onCancel() { //分享取消
            showToastShort("分享取消")
        }

        override fun onError(error: UiError?) {
            showToastShort("分享异常=" + error?.errorMessage)
        }
    }

    /**
     * Order matters: the binding must exist before any view setup, and initView creates adapter1
     * before initData sends the request whose reply calls adapter1!!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiGoodsDetailBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    /** 初始化View */
    private fun initView() {
        // Read first because getInfo_2 sends it in the request body.
        id = intent.getIntExtra("id", 0)
        setTranslucentForImageView(databing.toolbar)
        initBanner()
        initAdapterList()
        initCollapsingToolbarLayout()
        initWebView()
        // OR-ing the flags adds strike-through while keeping anti-aliasing for the retail price.
        databing.textOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // Both stay hidden until a detail reply with code 200 makes them visible.
        databing.nestedScrollView.visibility = View.GONE
        databing.bottomLayout.visibility = View.GONE
    }

    /** 初始化数据 */
    private fun initData() {
        // The loading indicator is hidden at the top of handler, whatever the reply.
        showLoading("")
        getInfo_2()

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the Tencent SDK route the share result to qqShareListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener)
    }

    /** 初始化监听 */
    private fun initListener() {
        databing.imgBack.setOnClickListener { finish() }
        databing.imgShare.setOnClickListener(GoodsDetailShareClickListener(this))
        // Each gated action follows this pattern: an empty token opens the login screen and the
        // click goes no further.
        databing.imgCollect.setOnClickListener {
            if (Share.getToken(this@GoodsDetailActivity) == "") {
                val intent = Intent(this@GoodsDetailActivity, UserLoginAct::class.java)
                startActivity(intent)
                return@setOnClickListener
            }
            postCollection()
        }
        databing.textBuy.setOnClickListener {
            if (Share.getToken(this@GoodsDetailActivity) == "") {
                val intent = Intent(this@GoodsDetailActivity, UserLoginAct::class.java)
                startActivity(intent)
                return@setOnClickListener
            }
            // Dialog types: 1 confirms into add-to-cart, 2 confirms into direct purchase, 3 shows
            // separate add and buy buttons.
            dialogSpec(2)
        }
        databing.textAddCard.setOnClickListener {
            if (Share.getToken(this@GoodsDetailActivity) == "") {
                val intent = Intent(this@GoodsDetailActivity, UserLoginAct::class.java)
                startActivity(intent)
                return@setOnClickListener
            }
            dialogSpec(1)
        }
        databing.linearChooseSpec.setOnClickListener {
            if (Share.getToken(this@GoodsDetailActivity) == "") {
                val intent = Intent(this@GoodsDetailActivity, UserLoginAct::class.java)
                startActivity(intent)
                return@setOnClickListener
            }
            dialogSpec(3)
        }
        databing.textComment.setOnClickListener {
            //评论
            val intent = Intent(this@GoodsDetailActivity, CommentListActivity::class.java)
            intent.putExtra("id", id)
            startActivity(intent)
        }
        databing.textGoStore.setOnClickListener {
            //进入店铺
            val intent = Intent(this@GoodsDetailActivity, StoreDetailActivity::class.java)
            // Reads info.shop, so it throws if tapped before the detail reply has been parsed.
            intent.putExtra("id", info.shop.shop_id)
            startActivity(intent)
        }
        databing.linearStore.setOnClickListener {
            //进入店铺
            val intent = Intent(this@GoodsDetailActivity, StoreDetailActivity::class.java)
            intent.putExtra("id", info.shop.shop_id)
            startActivity(intent)
        }
        databing.linearChat.setOnClickListener {
            //跳转到和店铺私聊
            if (Share.getToken(this@GoodsDetailActivity) == "") {
                val intent = Intent(this@GoodsDetailActivity, UserLoginAct::class.java)
                startActivity(intent)
                return@setOnClickListener
            }
            // Blocks chat when the shop id equals the logged-in user's id.
            if (info.shop.shop_id == Share.getUid(this@GoodsDetailActivity)) {
                showToastShort("自己不能和自己聊天")
                return@setOnClickListener
            }
            val intent = Intent(this@GoodsDetailActivity, ChatDetailActivity::class.java)
            intent.putExtra("shop_id", info.shop.shop_id)
            intent.putExtra("type", 1)
            intent.putExtra("user_id", Share.getUid(this@GoodsDetailActivity))
            intent.putExtra("user_name", info.shop.shop_name)
            startActivity(intent)
        }
        databing.carLayout.setOnClickListener {
            if (Share.getToken(this@GoodsDetailActivity) == "") {
                val intent = Intent(this@GoodsDetailActivity, UserLoginAct::class.java)
                startActivity(intent)
                return@setOnClickListener
            }
            // Opens the main screen with a position extra of 3.
            val intent = Intent(this@GoodsDetailActivity, MainActivity::class.java)
            intent.putExtra("position", 3)
            startActivity(intent)
        }
    }

    //商品详情请求数据
    private fun getInfo_2() {
        // Body holds token, which is empty for a guest, the product id and fast_load; the 1 passed
        // to postJson matches handler branch 1.
        val json = JSONObject()
        json.put("token", Share.getToken(this@GoodsDetailActivity))
        json.put("id", id)
        json.put("fast_load", fast_load)
        HttpUtil.getInstance()
            .postJson(Config.SHOP_DETAILS_URL, json.toString(), 1, "", handler)
    }

    //商品收藏
    private fun postCollection() {
        // The same request with type 1 and info_id serves both collecting and un-collecting;
        // handler branch 2 decides which by flipping is_sc.
        val json = JSONObject()
        json.put("token", Share.getToken(this@GoodsDetailActivity))
        json.put("type", 1)
        json.put("info_id", id)
        HttpUtil.getInstance()
            .postJson(Config.GOODS_COLLECTION_URL, json.toString(), 2, "", handler)
        showLoading("")
    }

    /**
     * Sends the spec id and quantity left by the dialog; the 3 matches handler branch 3, which
     * closes the dialog on success.
     */
    private fun addCar() {
        val json = JSONObject()
        json.put("token", Share.getToken(this@GoodsDetailActivity))
        json.put("specs_id", specs_id)
        json.put("products_id", id)
        json.put("num", num)

        HttpUtil.getInstance()
            .postJson(Config.ADD_CAR_URL, json.toString(), 3, "", handler)
        showLoading("")
    }

    override fun handler(msg: Message) {
        // Runs for every reply code, including failed ones, so the indicator never stays up after
        // a response.
        hideLoading()
        // The local `info` is the raw reply string and shadows the model field, which is reached
        // as this.info below; a body that is not JSON makes the JSONObject constructor throw
        // JSONException.
        val info = msg.obj as String
        when (msg.what) {
            1 -> {
                val json = JSONObject(info)
                // Only code 200 is acted on; any other code leaves the page hidden with no
                // message.
                if (json.optInt("code") == 200) {
                    val data = json.optString("data")
                    this.info = gson!!.fromJson(data, UserGondsInfo::class.java)

                    is_sc = this.info.other.is_sc
                    is_bulk = this.info.is_bulk
                    if (is_sc == 0) {
                        databing.imgCollect.setImageResource(R.drawable.pic_collect_normal_black)
                    } else {
                        databing.imgCollect.setImageResource(R.drawable.collection_yes)
                    }
                    // Example: with is_bulk 0 only price shows; with is_bulk 1, price becomes the
                    // struck-through retail text and low_bulk_price becomes the main price.
                    if (this.info.is_bulk == 0) {
                        databing.textPrice.text = this.info.products.price
                        databing.textOldPrice.visibility = View.GONE
                    } else {
                        databing.textOldPrice.text = "零售价￥" + this.info.products.price //原价
                        databing.textPrice.text = this.info.products.low_bulk_price //现价
                        databing.textOldPrice.visibility = View.VISIBLE
                    }
                    share_url = this.info.products.share_url
                    databing.textTime.text = this.info.products.desc
                    // Skips image loading if the reply arrives after the activity was destroyed.
                    if (!isDestroyed) ImageUtil.getInstance().loadImage(this@GoodsDetailActivity, databing.imageIcon, this.info.shop.icon)
                    databing.textStoreName.text = this.info.shop.shop_name
                    databing.textCollectionNum.text = "已有" + this.info.shop.collect_num + "人收藏此店" //收藏数
                    databing.textGoodCommtent.text = this.info.shop.opinion //好评率
                    databing.textGoodsNum.text = this.info.shop.goods_num.toString() + '件'  //商品
                    databing.textCity.text = this.info.yun.address  //城市
                    databing.textCourier.text = "快递：￥" + this.info.yun.price //运费
                    databing.textContent.text = this.info.products.content
                    databing.textTitle.text = this.info.products.title //标题
                    databing.textCommentCount.text = "商品评价（" + this.info.other.comment_num + "）" //评论数量
                    databing.textSales.text = "销量：" + this.info.products.sell_num + "  |  库存：" + this.info.products.stock //销量 ||库存
                    // The product HTML is prefixed with a script that, on page load, sets every
                    // img to width 100% and automatic height so images fit the view width; the
                    // base URL is what relative links in the HTML resolve against.
                    databing.webView.loadDataWithBaseURL(
                        "http://webhost.net",
                        "<script type='text/javascript'> "
                                + "window.onload = function(){var \$img = document.getElementsByTagName('img');"
                                + "for(var p in  \$img){\$img[p].style.width = '100%'; \$img[p].style.height ='auto'}"
                                + "}"
                                + "</script>" + this.info.products.imgarr_url,
                        "text/html", "UTF-8", null
                    )
                    /*轮播图*/
                    setBannerList(this.info.products.img_url)
                    // First product image URL, or an empty string when the product has no images.
                    imageUrl = if (this.info.products.img_url.size == 0) "" else this.info.products.img_url[0].imgurl

                    // Replaces the comment list with the comments from this reply.
                    adapter1!!.updateDataClear(this.info.comment)

                    databing.nestedScrollView.visibility = View.VISIBLE
                    databing.bottomLayout.visibility = View.VISIBLE
                }
            }
            2 -> {
                val json = JSONObject(info)
                if (json.optInt("code") == 200) {
                    // Example: is_sc 1 becomes 0 with the normal icon and a cancelled toast; is_sc
                    // 0 becomes 1 with the collected icon.
                    if (is_sc == 1) {
                        is_sc = 0
                        databing.imgCollect.setImageResource(R.drawable.pic_collect_normal_black)
                        showToastShort("取消收藏成功")
                    } else {
                        is_sc = 1
                        databing.imgCollect.setImageResource(R.drawable.collection_yes)
                        showToastShort("收藏成功")
                    }
                }
            }
            3 -> {
                val json = JSONObject(info)
                if (json.optInt("code") == 200) {
                    showToastShort("加入购物车成功")
                    // Only the dialog is closed here; the add-to-cart request itself was sent from
                    // inside it.
                    if (dialog_tips!!.isShowing) dialog_tips!!.dismiss()
                }
            }
        }
    }

    /**
     * Builds a fresh dialog and binding on each call, so listeners set here capture this call's
     * type.
     */
    private fun dialogSpec(type: Int) {
        val inflate = layoutInflater.inflate(R.layout.dialog_choose_spec, null)
        dialog_tips = AlertDialog.Builder(this).create()
        specBinding = DialogChooseSpecBinding.bind(inflate)
        dialog_tips!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_tips!!.show()
        dialog_tips!!.setContentView(inflate)
        dialog_tips!!.setCanceledOnTouchOutside(true)

        // Width is set to the full screen width and y to the screen height, which pushes the
        // dialog toward the bottom edge.
        val d = windowManager.defaultDisplay //为获取屏幕宽、高
        val p = dialog_tips!!.window!!.attributes //获取对话框当前的参数值
        p.width = d.width //宽度设置为全屏
        p.y = d.height //纵向位置设为屏幕高度

        dialog_tips!!.window!!.attributes = p

        specBinding.imageColse.setOnClickListener {
            dialog_tips!!.dismiss()
        }
        // Initial price from the product; changeSpec replaces it with the spec's price once a spec
        // is selected.
        if (is_bulk == 1) {
            specBinding.textGoodsPrice.text = info.products.low_bulk_price //售价
        } else {
            specBinding.textGoodsPrice.text = info.products.price //售价
        }
        specBinding.textGoodsName.text = info.products.title //商品名称
        if (info.products.img_url.size > 0) ImageUtil.getInstance().loadImage(
            this@GoodsDetailActivity, specBinding.imageIcon, info.products.img_url[0].imgurl
        )
        // Brackets are stripped from the first spec's name, so "[Color]" shows as "Color".
        if (info.products.specs_list.size > 0) specBinding.textSpecName.text =
            info.products.specs_list[0].specs_name.toString().replace("[", "").replace("]", "")
        // Quantity always restarts at 1 when the dialog opens.
        num = 1
        specBinding.textGoodsNum.text = num.toString()
        specBinding.imageJian.setOnClickListener {
            if (num > 1) num--
            specBinding.textGoodsNum.text = num.toString()
        }
        specBinding.imageJia.setOnClickListener {
            // Example: with specs_num 3, repeated taps raise num 1, 2, 3 and then it stays at 3.
            if (num < specs_num) num++
            specBinding.textGoodsNum.text = num.toString()
        }
        // Shown only for types 1 and 2; type 1 adds to the cart, type 2 opens settlement with the
        // single-product array below.
        specBinding.textSure.setOnClickListener {
            if (specs_id == 0) {
                showToastShort("请选择规格")
                return@setOnClickListener
            }
            if (type == 1) {
                addCar()
            } else if (type == 2) {
                val jsonArray = JSONArray()
                val jsonObject = JSONObject()
                jsonObject.put("products_id", id)
                jsonObject.put("specs_id", specs_id)
                jsonObject.put("num", num)
                jsonArray.put(jsonObject)
                val intent = Intent(this@GoodsDetailActivity, SettlementActivity::class.java)
                intent.putExtra("data", jsonArray.toString())
                // The order is passed as a JSON array with one product entry, bought directly (not from the cart).
                intent.putExtra("is_cart", 0)
                startActivity(intent)
                dialog_tips!!.dismiss()
            }
        }
        // This button and the buy button below sit in the layout shown only for type 3.
        specBinding.textAddCard.setOnClickListener {
            if (specs_id == 0) {
                showToastShort("请选择规格")
                return@setOnClickListener
            }
            addCar()
        }
        specBinding.textBuy.setOnClickListener {
            if (specs_id == 0) {
                showToastShort("请选择规格")
                return@setOnClickListener
            }
            // Example payload: products_id 12, spec 5 and quantity 2 become the array
            // [{"products_id":12,"specs_id":5,"num":2}].
            val jsonArray = JSONArray()
            val jsonObject = JSONObject()
            jsonObject.put("products_id", id)
            jsonObject.put("specs_id", specs_id)
            jsonObject.put("num", num)
            jsonArray.put(jsonObject)
            val intent = Intent(this@GoodsDetailActivity, SettlementActivity::class.java)
            intent.putExtra("data", jsonArray.toString())
            intent.putExtra("is_cart", 0)
            startActivity(intent)
        }
        // A spec's own icon is preferred here. The fallback reads the first product image when
        // the product has any.
        specBinding.imageIcon.setOnClickListener {
            val imageList = arrayListOf<String>()
            if (mSelectSpec != null) {
                if (mSelectSpec!!.icon_url.isNotEmpty()) {
                    imageList.add(mSelectSpec!!.icon_url)
                } else {
                    if (info.products.img_url.size > 0) imageList.add(info.products.img_url[0].imgurl)
                }
            } else {
                if (info.products.img_url.size > 0) imageList.add(info.products.img_url[0].imgurl)
            }
            if (imageList.isEmpty()) return@setOnClickListener
            val photoPreviewIntentBuilder = BGAPhotoPreviewActivity.IntentBuilder(this@GoodsDetailActivity).saveImgDir(null)
            // The list built above holds at most one URL, so the single-photo branch is the one
            // taken.
            if (imageList.size == 1) {
                photoPreviewIntentBuilder.previewPhoto(imageList[0])
            } else if (imageList.size > 1) {
                photoPreviewIntentBuilder.previewPhotos(imageList).currentPosition(0)
            }
            startActivity(photoPreviewIntentBuilder.build())
        }
        // Type 3 shows the paired add and buy buttons; other types show the single confirm button.
        if (type == 3) {
            specBinding.linearChoose.visibility = View.VISIBLE
            specBinding.textSure.visibility = View.GONE
        } else {
            specBinding.linearChoose.visibility = View.GONE
            specBinding.textSure.visibility = View.VISIBLE
        }
        // Restores the selection from specs_id so a spec chosen earlier reappears selected; with
        // specs_id 5, only the spec whose id is 5 gets status 1.
        for (i in 0 until info.products.specs_list.size) {
            if (info.products.specs_list[i].id == specs_id) {
                info.products.specs_list[i].status = 1
            } else {
                info.products.specs_list[i].status = 0
            }
        }
        // Draws the chips from the status flags just set.
        changeSpec()
    }

    /**
     * Rebuilds every chip from scratch after each tap; because specs_id is cleared first and set
     * only from a status-1 spec, the status flags are the single record of which spec is selected.
     */
    fun changeSpec() {
        specs_id = 0
        specBinding.relativeSpec.visibility = View.GONE
        specBinding.flexSpec.removeAllViews()
        for (i in info.products.specs_list.indices) {
            val it = info.products.specs_list[i]
            // One chip per spec, tagged with its list index so the click handler can find the spec
            // again.
            val linearLount = LayoutInflater.from(this@GoodsDetailActivity).inflate(R.layout.item_search_class, null)
            val textSearchName = linearLount.findViewById<TextView>(R.id.text_search_name)
            textSearchName.text = it.title.toString().replace("[", "").replace("]", "")
            textSearchName.tag = i
            textSearchName.setTextColor(Color.parseColor("#030303"))
            textSearchName.setBackgroundResource(R.drawable.btn_gray5)

            // For the selected spec it updates price, stock, specs_num and specs_id, highlights
            // the chip, copies the name to the main page's spec text and resets the quantity.
            if (it.status == 1) { //选中颜色
                specBinding.relativeSpec.visibility = View.VISIBLE
                if (is_bulk == 1) {
                    specBinding.textGoodsPrice.text = it.bulk_price //售价
                } else {
                    specBinding.textGoodsPrice.text = it.price //售价
                }
                specBinding.textSpecNum.text = it.num.toString() //品规数
                specs_num = it.num
                specs_id = it.id
                textSearchName.setBackgroundResource(R.drawable.btn_pale_green5)
                textSearchName.setTextColor(Color.parseColor("#15D3CF"))
                databing.textSpec.text = it.title.toString().replace("[", "").replace("]", "")
                //还原数量
                num = 1
                specBinding.textGoodsNum.text = num.toString()
                //选择规格，图片随之变化
                var iconUrl: String? = it.icon_url
                // Falls back to the first product image when the spec has no icon of its own.
                if (iconUrl!!.isEmpty()) {
                    if (info.products.img_url.size > 0) iconUrl = info.products.img_url[0].imgurl
                }
                ImageUtil.getInstance().loadImage(this@GoodsDetailActivity, specBinding.imageIcon, iconUrl)
            }
            // Applied after the selected styling, so an out-of-stock chip always shows the grey
            // style.
            if (it.num <= 0) { //库存不足颜色
                textSearchName.setBackgroundResource(R.drawable.btn_gray5_shen)
                textSearchName.setTextColor(Color.parseColor("#999999"))
            }

            // Acts only when the tapped spec has stock above 0: the tapped chip toggles and every
            // other chip is switched off. Example: tapping an unselected spec selects it alone;
            // tapping it again clears all selection; tapping a spec with num 0 changes nothing and
            // only redraws.
            textSearchName.setOnClickListener {
                val tag = textSearchName.tag as Int
                for (i in info.products.specs_list.indices) { //清除所有选中
                    if (info.products.specs_list[tag].num > 0) {
                        if (i == tag) {
                            if (info.products.specs_list[i].status == 0) {
                                info.products.specs_list[i].status = 1
                                specs_id = info.products.specs_list[i].id
                                mSelectSpec = info.products.specs_list[i]
                            } else {
                                info.products.specs_list[i].status = 0
                                mSelectSpec = null
                            }
                        } else {
                            info.products.specs_list[i].status = 0
                        }
                    }
                }
                // Redraws all chips so the new status flags show and specs_id is recomputed.
                changeSpec()
            }
            specBinding.flexSpec.addView(linearLount)
        }
    }

    /**
     * 初始化轮播图
     */
    private fun initBanner() {
        mBannerList = ArrayList()
        /*设置XBanner转场效果*/
        databing.xbanner.setPageTransformer(Transformer.Default)
        /*设置XBanner页面切换时间的倍速*/
        databing.xbanner.setPageChangeDuration(1000)
        /*设置XBanner自动轮播间隔*/
        databing.xbanner.setAutoPalyTime(3000)
        databing.xbanner.setSlideScrollMode(1)
        /*是否支持用户手动滑动*/
        databing.xbanner.setAllowUserScrollable(true)
        /*banner是否自动轮播*/
        databing.xbanner.setAutoPlayAble(true)
        // Each banner model is cast to BannerResp and its imgurl is loaded into a center-cropped
        // ImageView.
        databing.xbanner.loadImage(object : XBanner.XBannerAdapter {
            override fun loadBanner(banner: XBanner, model: Any, view: View, position: Int) {
                val bannerResp = model as BannerResp
                val imgv = view as ImageView
                imgv.scaleType = ImageView.ScaleType.CENTER_CROP
                ImageUtil.getInstance().loadImage(this@GoodsDetailActivity, imgv, bannerResp.imgurl)
            }
        })
        // Opens a preview of all banner images starting at the tapped position, or a single-photo
        // preview when there is one image.
        databing.xbanner.setOnItemClickListener { banner, resp, view, position ->
            val imageList = arrayListOf<String>()
            for (i in mBannerList!!) {
                imageList.add(i.imgurl)
            }
            val photoPreviewIntentBuilder = BGAPhotoPreviewActivity.IntentBuilder(this@GoodsDetailActivity).saveImgDir(null)
            if (imageList.size == 1) {
                photoPreviewIntentBuilder.previewPhoto(imageList[0])
            } else if (imageList.size > 1) {
                photoPreviewIntentBuilder.previewPhotos(imageList).currentPosition(position)
            }
            startActivity(photoPreviewIntentBuilder.build())
        }
    }

    //**网页图
    private fun initWebView() {
        // JavaScript must be on for the injected onload script that resizes images to run.
        databing.webView.settings.javaScriptEnabled = true
        databing.webView.settings.setSupportZoom(false) //不支持缩放
        databing.webView.settings.builtInZoomControls = false //不显示缩放工具
        databing.webView.settings.useWideViewPort = true //自适应屏幕
        databing.webView.settings.loadWithOverviewMode = true //缩小内容以适应屏幕宽度
        databing.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING //排版
        // Fixed at 100 so the system font-size setting does not rescale the page text.
        databing.webView.settings.textZoom = 100
        databing.webView.webViewClient = object : WebViewClient() {    //防止加载网页时调起系统浏览器

            override fun onPageFinished(view: WebView, url: String) {
                //网页加载完成
                super.onPageFinished(view, url)
                // After each page load the view is measured again with no size limits, so its
                // measured size follows the loaded content.
                val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

                //重新测量
                databing.webView.measure(w, h)
            }
        }
    }

    /**
     * Keeps mBannerList in step with the banner data so the click preview shows the same images.
     */
    fun setBannerList(bannerList: List<BannerResp>) {
        mBannerList!!.clear()
        mBannerList!!.addAll(bannerList)
        databing.xbanner.setBannerData(bannerList)
    }

    private fun initAdapterList() {
        // Nested scrolling is turned off so this list scrolls with the outer scroll view instead
        // of on its own.
        databing.recyclerImage.isNestedScrollingEnabled = false
        collectList = arrayListOf()
        databing.recyclerImage.layoutManager = LinearLayoutManager(this@GoodsDetailActivity)
        adapter = GoodsImageAdapter(this@GoodsDetailActivity, collectList)
        databing.recyclerImage.adapter = adapter
        // This list is hidden; its backing list is not filled anywhere in this class.
        databing.recyclerImage.visibility = View.GONE

        databing.recyclerView.layoutManager = LinearLayoutManager(this@GoodsDetailActivity)
        // Shows collectList1, whose contents the detail reply replaces through updateDataClear.
        adapter1 = GoodsCommentAdapter(this@GoodsDetailActivity, collectList1)
        databing.recyclerView.adapter = adapter1
    }

    private fun initCollapsingToolbarLayout() {
    }

}
