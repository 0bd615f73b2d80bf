// Stand-in for com.yc.video.bridge.ControlWrapper (YCVideoPlayer), not served by the registry.
package com.yc.video.bridge;

import android.app.Activity;

import com.yc.video.player.VideoPlayer;
import com.yc.video.ui.view.BasisVideoController;

/** What a controller component may ask of the player and its controller. */
public class ControlWrapper {
    private final VideoPlayer mPlayer;
    private final BasisVideoController mController;

    public ControlWrapper(VideoPlayer player, BasisVideoController controller) {
        mPlayer = player;
        mController = controller;
    }

    /** The controller reports the play position to its components. */
    public void startProgress() {
        mController.startProgress();
    }

    public void toggleFullScreen(Activity activity) {
        mPlayer.toggleFullScreen(activity);
    }
}
