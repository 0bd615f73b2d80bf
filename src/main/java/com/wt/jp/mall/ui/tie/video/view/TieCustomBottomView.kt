/*
 * Control layer for the video player that inflates fragment_tie_video_progress into itself and
 * keeps the ControlWrapper passed to attach. It starts progress updates when play state 3 arrives
 * and toggles full screen on request, while the other callbacks do nothing. attach must run before
 * either action, because both dereference the wrapper with !!.
 */
package com.wt.jp.mall.ui.tie.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.valtavia.wxl.petsuser.R
import com.yc.video.bridge.ControlWrapper
import com.yc.video.tool.PlayerUtils
import com.yc.video.ui.view.InterControlView

class TieCustomBottomView : FrameLayout, InterControlView {
    private var mContext: Context? = null
    protected var mControlWrapper: ControlWrapper? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        mContext = context
        // layoutId is a computed getter, so it already returns the id while the constructor is
        // running.
        LayoutInflater.from(context).inflate(layoutId, this, true)
    }

    /**
     * 绑定ControlWrapper
     */
    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override val view: View
        get() = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}
    override fun onPlayStateChanged(playState: Int) {
        // 3: playing
        if (playState == 3) {
            mControlWrapper!!.startProgress()
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}
    fun toggleFullScreen() {
        // The Activity is found from this view's context on every call.
        val activity = PlayerUtils.scanForActivity(context)
        mControlWrapper!!.toggleFullScreen(activity)
    }

    override fun onLockStateChanged(isLocked: Boolean) {}
    protected val layoutId: Int
        get() = R.layout.fragment_tie_video_progress
}
