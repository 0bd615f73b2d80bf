/*
 * Shows a shop owner's qualification-certification record and lets them resubmit it or read the
 * certification notes. Each time the screen resumes, getInfo_2 posts the token with tag 1, and
 * handler branches on msg.what to match each response to its request. An empty record sends the
 * user to ShopRenActivity, while a record is parsed into info and drawn by status. Tapping
 * relative_zizhi sends a tag-66 request whose HTML content opens in WebViewAct, and text_again
 * reopens ShopRenActivity with info, so that button depends on the tag-1 response having arrived
 * first.
 */
package com.valtavia.wxl.petsuser.shop.user.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.valtavia.library.weight.font.MediumTextView
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.WebViewAct
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.info.ShopRenInfo
import com.wt.weiutils.assets.BoldTextView
import com.wt.weiutils.utils.HttpUtil
import com.wt.weiutils.utils.ImageUtil

import java.io.Serializable

import org.json.JSONObject

class ShopRenDetailActivity : ProActivity1() {
    override fun setContentView(): Int {
        return R.layout.ui_shop_renzheng_yes
    }
    override fun initData() {
        titleBar!!.setTitle("资质认证")
        setStatusBar(R.color.white)
    }
    override fun initView() {
    }
    override fun onResume() {
        super.onResume()
        // Fetching here rather than in initData reloads the record each time the user returns, for
        // example after resubmitting in ShopRenActivity.
        getInfo_2()
    }

    lateinit var info: ShopRenInfo

    /**
     * The tag 1 given to postJson is the msg.what value that handler uses to route this response
     * to the record-display branch.
     */
    private fun getInfo_2() {
        val jsonObject = JSONObject()
        jsonObject.put("token", Share.getToken(this))
        HttpUtil.getInstance().postJson(Config.REN_INFO_URL, jsonObject.toString(), 1, "", handler)
        showLoading("")
    }

    // 认证资质查看
    fun onLoadAuthInfoAction() {
        val jsonObject = JSONObject()
        jsonObject.put("id", 7)
        HttpUtil.getInstance()
            .postJson(Config.AUTH_INFO_URL, jsonObject.toString(), 66, "", handler)
        showLoading("")
    }
    override fun handler(msg: Message) {
        // Both requests call showLoading, so the indicator is hidden first, before branching on
        // msg.what, whichever response arrives.
        hideLoading()
        val json = msg.obj as String
        when (msg.what) {
            1 -> {
                val jsonObject = JSONObject(json)
                if (jsonObject.optInt("code") == 200) {
                    // With org.json, optString returns the literal text "null" when data is JSON
                    // null, which is why the next check compares against that string.
                    val data = jsonObject.optString("data")
                    if (data == "null") {
                        startActivity(Intent(this, ShopRenActivity::class.java))
                        // Finishing keeps the back button from returning to an unfilled detail
                        // screen; the early return skips the parsing below.
                        finish()
                        return
                    }
                    // Assigning info here is what later lets the text_again click forward the
                    // record.
                    info = gson!!.fromJson(data, ShopRenInfo::class.java)
                    // Status 1 shows "under review", 2 shows "certified" and hides the resubmit
                    // button, and 3 shows "review failed" and reveals linear_fail with the time
                    // and remark. Any other value leaves these views as the layout defines them,
                    // but the fields below are still filled.
                    if (info.status == 1) {
                        findViewById<ImageView>(R.id.image_status).setImageResource(R.drawable.store_center)
                        (findViewById<View>(R.id.text_status) as BoldTextView).text = "审核中"
                        (findViewById<View>(R.id.text_status) as BoldTextView).setTextColor(Color.parseColor("#F16A2E"))
                        findViewById<LinearLayout>(R.id.linear_status).setBackgroundColor(
                            Color.parseColor("#FFF3ED")
                        )
                    } else if (info.status == 2) {
                        findViewById<ImageView>(R.id.image_status).setImageResource(R.drawable.store_yes)
                        (findViewById<View>(R.id.text_status) as BoldTextView).text = "已认证"
                        (findViewById<View>(R.id.text_again) as MediumTextView).visibility = View.GONE
                        (findViewById<View>(R.id.text_status) as BoldTextView).setTextColor(Color.parseColor("#1CD5D1"))
                        findViewById<LinearLayout>(R.id.linear_status).setBackgroundColor(
                            Color.parseColor("#E6FEFF")
                        )
                    } else if (info.status == 3) {
                        findViewById<ImageView>(R.id.image_status).setImageResource(R.drawable.store_not)
                        (findViewById<View>(R.id.text_status) as BoldTextView).text = "审核未通过"
                        (findViewById<View>(R.id.text_status) as BoldTextView).setTextColor(Color.parseColor("#ED4A4A"))
                        findViewById<LinearLayout>(R.id.linear_status).setBackgroundColor(
                            Color.parseColor("#FFF5F5")
                        )
                        findViewById<LinearLayout>(R.id.linear_fail).visibility = View.VISIBLE
                        (findViewById<View>(R.id.text_success_time) as MediumTextView).text =
                            info.create_time
                        (findViewById<View>(R.id.text_remark) as MediumTextView).text = info.remark
                    }
                    (findViewById<View>(R.id.text_shop_name) as MediumTextView).text = info.shop_name
                    (findViewById<View>(R.id.text_mobile) as MediumTextView).text = info.mobile
                    (findViewById<View>(R.id.text_name) as MediumTextView).text = info.name
                    (findViewById<View>(R.id.text_user_mobile) as MediumTextView).text =
                        info.user_mobile
                    (findViewById<View>(R.id.text_email) as MediumTextView).text = info.email
                    (findViewById<View>(R.id.text_code) as MediumTextView).text = info.code
                    (findViewById<View>(R.id.text_address) as MediumTextView).text = info.address
                    (findViewById<View>(R.id.text_content) as MediumTextView).text = info.content
                    (findViewById<View>(R.id.text_service) as MediumTextView).text = info.service
                    // The four image calls read zizhi_url at indexes 0 and 1, so the response is
                    // expected to carry at least two qualification images.
                    ImageUtil.getInstance()
                        .loadRoundCircleImage(
                            this,
                            findViewById<View>(R.id.image_sheng1) as ImageView?, info.id_img1_url
                        )
                    ImageUtil.getInstance()
                        .loadRoundCircleImage(
                            this,
                            findViewById<View>(R.id.image_sheng2) as ImageView?, info.id_img2_url
                        )
                    ImageUtil.getInstance()
                        .loadRoundCircleImage(
                            this,
                            findViewById<View>(R.id.image_zhizhao1) as ImageView?, info.zizhi_url.get(0).imgurl
                        )
                    ImageUtil.getInstance()
                        .loadRoundCircleImage(
                            this,
                            findViewById<View>(R.id.image_zhizhao2) as ImageView?, info.zizhi_url.get(1).imgurl
                        )
                }
            }
            66 -> {
                val jsonObject = JSONObject(json)
                if (jsonObject.optInt("code") == 200) {
                    // Unlike the opt calls in the tag-1 branch, getJSONObject and getString throw
                    // a JSONException if data or content is missing.
                    val data = jsonObject.getJSONObject("data")
                    val content = data.getString("content")
                    val bundle = Bundle()
                    bundle.putString("content", content)
                    bundle.putString("title", "资质认证说明")
                    // The bundle keys content and title are the values WebViewAct receives, so the
                    // notes are shown from this HTML rather than from a URL.
                    onIntent(WebViewAct::class.java, bundle)
                }
            }
        }
    }
    /**
     * Both listeners depend on state set elsewhere: text_again needs info from the tag-1 response,
     * and relative_zizhi starts a new request each time it is tapped.
     */
    override fun initListener() {
        val textAgain = findViewById<MediumTextView>(R.id.text_again)
        textAgain.setOnClickListener {
            val intent = Intent(this@ShopRenDetailActivity, ShopRenActivity::class.java)
            // info is lateinit and set only when the request-1 response arrives, so a click before
            // then does nothing.
            if (!::info.isInitialized) return@setOnClickListener
            // The cast requires ShopRenInfo to be Serializable; putExtra copies it into the Intent
            // so ShopRenActivity can prefill the form for resubmission.
            intent.putExtra("info", info as Serializable?)
            startActivity(intent)
        }


        val relativeZizhi = findViewById<RelativeLayout>(R.id.relative_zizhi)
        // Each tap sends a new request and shows the loading indicator, with no cached copy of the
        // notes.
        relativeZizhi.setOnClickListener {
            onLoadAuthInfoAction()
        }
    }
}
