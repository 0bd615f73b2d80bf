// Stand-in for com.yc.video.ui.view.InterControlView (YCVideoPlayer), not served by the registry. Written in Kotlin
// because the app's Kotlin components override `view` as a property, which a Java getter would not allow.
package com.yc.video.ui.view

import android.view.View
import android.view.animation.Animation
import com.yc.video.bridge.ControlWrapper

/** A part of a video controller (title bar, bottom bar, ...) told about the player's state. */
interface InterControlView {
    fun attach(controlWrapper: ControlWrapper)

    val view: View?

    fun onVisibilityChanged(isVisible: Boolean, anim: Animation?)

    /** 0 idle, 3 playing, 4 paused (ConstantKeys of the library). */
    fun onPlayStateChanged(playState: Int)

    /** 10 normal, 11 full screen. */
    fun onPlayerStateChanged(playerState: Int)

    fun setProgress(duration: Int, position: Int)

    fun onLockStateChanged(isLocked: Boolean)
}
