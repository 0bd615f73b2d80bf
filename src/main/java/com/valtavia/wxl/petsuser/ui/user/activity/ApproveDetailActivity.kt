/*
 * Shows the review result of one approval request, chosen by the "id" intent extra. onCreate binds
 * the layout, and initView then reads the id, builds the image list adapter and posts the detail
 * request with what-code 1. The reply comes back through handler, which fills the status banner,
 * the texts and the image list. The adapter must exist before the request is sent, because handler
 * dereferences it with !!. Tapping an image opens a full-screen preview built from the images
 * list, which handler fills alongside the adapter data.
 */
package com.valtavia.wxl.petsuser.ui.user.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.Config
import com.valtavia.wxl.petsuser.base.ProActivity
import com.valtavia.wxl.petsuser.base.Share
import com.valtavia.wxl.petsuser.databinding.UiApproveDetailBinding
import com.valtavia.wxl.petsuser.info.ApproveInfo
import com.valtavia.wxl.petsuser.info.BannerResp
import com.valtavia.wxl.petsuser.ui.main.adapter.GoodsImageAdapter
import com.wt.weiutils.listener.ItemClickListener
import com.wt.weiutils.utils.HttpUtil
import org.json.JSONObject

class ApproveDetailActivity:ProActivity() {

    lateinit var databing: UiApproveDetailBinding
    var id = 0
    var yun = ""
    /**
     * Replaced in initAdapterList and handed to the adapter as its first data set.
     */
    var collectList =
        ArrayList<BannerResp>()
    var adapter: GoodsImageAdapter? = null
    /**
     * Image URLs that onItemClick passes to imageBrower together with the tapped position.
     */
    var images = ArrayList<String>()

    /**
     * Every message is taken to end the request: loading is hidden and msg.obj is cast to String
     * before what is checked.
     */
    override fun handler(msg: Message) {
        hideLoading()
        val body = msg.obj as String
        // 1 is the what-code getInfo passes to postJson.
        if (msg.what == 1) {
            val result = JSONObject(body)
            // Only code 200 updates the screen; any other reply leaves the view as it was.
            if (result.optInt("code") == 200) {
                val data = result.optString("data")
                val info: ApproveInfo = gson!!.fromJson(data, ApproveInfo::class.java)
                // The rejection section is hidden by default and shown again only for status 3.
                // Statuses outside 1–3 keep the layout's default banner.
                databing.linearNo.visibility = View.GONE
                // The shown texts mark 1 as under review, 2 as certified and 3 as not passed.
                when (info.check_status) {
                    1 -> {
                        databing.imageBg.setImageResource(R.drawable.bg_orange)
                        databing.textStatus.setTextColor(Color.parseColor("#EE983C"))
                        databing.textStatus.text = "审核中"
                        databing.imageStatus.setImageResource(R.drawable.approve_center)
                    }

                    2 -> {
                        databing.imageStatus.setImageResource(R.drawable.approve_yes)
                        databing.textStatus.text = "已认证"
                        databing.imageBg.setImageResource(R.drawable.bg_green)
                        databing.textStatus.setTextColor(Color.parseColor("#1CD5D1"))
                    }

                    3 -> {
                        databing.linearNo.visibility = View.VISIBLE
                        databing.imageBg.setImageResource(R.drawable.bg_red)
                        databing.textStatus.text = "审核未通过"
                        databing.textStatus.setTextColor(Color.parseColor("#ED4A4A"))
                        databing.imageStatus.setImageResource(R.drawable.approve_not)
                    }
                }
                databing.textTime.setText(info.create_time)
                databing.textRemark.setText(info.remark)
                databing.textTitle.setText(info.type_title)
                // updateDataClear swaps the adapter contents for the returned images.
                adapter!!.updateDataClear(info.imgarr)
                // Appends each returned imgurl to images, the list the preview reads.
                for (i in info.imgarr.indices)
                    images.add(info.imgarr[i].imgurl)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = UiApproveDetailBinding.inflate(layoutInflater)
        setContentView(databing.root)
        setTitleBar()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        // Falls back to 0 when the extra is missing. The value is sent unchanged as "id" in the
        // request.
        id = intent.getIntExtra("id", 0)
        titleBar!!.setTitle("审核结果")
        setTranslucentForImageView(titleBar!!)
        initAdapterList()
        getInfo()
    }

    override fun onResume() {
        super.onResume()

    }

    private fun getInfo() {
        val params = JSONObject()
        // Token and uid are read from Share for this context.
        params.put("token", Share.getToken(this))
        params.put("uid", Share.getUid(this))
        params.put("id", id)
        HttpUtil.getInstance()
            .postJson(Config.APPROVE_DETAIL_URL, params.toString(), 1, "", handler)
        // Loading is shown after posting, and handler hides it when the reply arrives.
        showLoading("")
    }

    private fun initAdapterList() {
        // Keeps the list out of nested scrolling with its parent.
        databing.recyclerImage!!.isNestedScrollingEnabled = false
        collectList = ArrayList()
        databing.recyclerImage!!.layoutManager = LinearLayoutManager(this)
        adapter = GoodsImageAdapter(
            this,
            collectList
        )
        databing.recyclerImage!!.adapter = adapter
        // Clicks open the preview, and long clicks do nothing.
        adapter!!.getListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                imageBrower(position, images)
            }

            override fun onLongClick(position: Int) {}
        })
    }

    /**
     * One URL is previewed alone. More than one previews the whole list from position, so size 3
     * with position 2 opens the third image. An empty list adds no photos, but the preview
     * activity is still started.
     */
    fun imageBrower(position: Int, urls2: ArrayList<String>) {
        val photoPreviewIntentBuilder = BGAPhotoPreviewActivity.IntentBuilder(this)
            .saveImgDir(null)

        if (urls2.size == 1) {
            photoPreviewIntentBuilder.previewPhoto(urls2[0])
        } else if (urls2.size > 1) {
            photoPreviewIntentBuilder.previewPhotos(urls2)
                .currentPosition(position)
        }

        startActivity(photoPreviewIntentBuilder.build())
    }

    private fun initData() {}

    private fun initListener() {}
}
