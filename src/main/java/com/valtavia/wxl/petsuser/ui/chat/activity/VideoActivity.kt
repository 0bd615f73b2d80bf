/*
 * Plays one video whose address comes from the intent extra video_url, in the player view from the
 * ui_video layout. initData builds the controller, swaps the default title and bottom components
 * for a custom bottom bar, sets the URL and starts playback. The lifecycle overrides then resume,
 * pause and release that same player, so playback follows the screen's state.
 */
package com.valtavia.wxl.petsuser.ui.chat.activity

import android.os.Message

import androidx.core.content.ContextCompat

import com.valtavia.library.utils.log.HHLog
import com.valtavia.wxl.petsuser.R
import com.valtavia.wxl.petsuser.base.ProActivity1
import com.valtavia.wxl.petsuser.ui.chat.video.controller.DefultVideoController
import com.wt.jp.mall.ui.tie.video.view.TieCustomBottomView

import kotlinx.android.synthetic.main.ui_video.*

class VideoActivity : ProActivity1() {
    var page = 1
    var video_url=""//原视频地址
    override fun setContentView(): Int {
        return R.layout.ui_video
    }

    override fun initView() {

    }

    override fun handler(msg: Message) {
        hideLoading()
        val result = msg.obj as String
        when (msg.what) {
            1 -> {

            }
        }
    }

    override fun initData() {
        getTitleBar()!!.setTitle("预览")
        setStatusBar(R.color.white)
        getTitleBar()!!.setBackgroundColor(ContextCompat.getColor(this,R.color.white))

        video_url= intent.getStringExtra("video_url").toString()



        val controller: DefultVideoController = DefultVideoController(getContext()!!)

        // Orientation handling in the controller is turned off.
        controller.setEnableOrientation(false)

        controller.removeControlComponent(controller.titleView)
        controller.removeControlComponent(controller.bottomView)
        controller.addControlComponent(TieCustomBottomView(getContext()!!))//添加自定义
        video_view.setController(controller);
        video_view.setScreenScaleType(0)//视频比例
        video_view.setLooping(false)
        video_view.setUrl(video_url)
        video_view.start()
        video_view.setMute(false)//不静音
// The progress listener only logs the current position, and nothing on screen depends on it.
controller.setProgressListener(object :DefultVideoController.IPlayProgressListener{
    override fun setPlayProgress(totalDuration: Int, duration: Int) {
        HHLog.e(">>>>更新进度>>>>>>"+duration)
    }
})


    }

    override fun initListener() {

    }

    override fun onResume() {
        super.onResume()
        video_view.resume()
    }

    override fun onPause() {
        super.onPause()
        if (video_view != null)
            video_view.pause()
    }


    override fun onDestroy() {
        super.onDestroy()
        if (video_view != null)
            // Releasing here frees the player after onPause has already paused it.
            video_view.release()
    }
}
