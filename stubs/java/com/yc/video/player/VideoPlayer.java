// Stand-in for com.yc.video.player.VideoPlayer (YCVideoPlayer), not served by the registry. It holds the URL and the
// play state and plays nothing.
package com.yc.video.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.yc.video.ui.view.BasisVideoController;

/** A video view: start, pause, resume and release move its state and tell the controller; no media is decoded. */
public class VideoPlayer extends FrameLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int PLAYER_NORMAL = 10;
    private static final int PLAYER_FULL_SCREEN = 11;

    private BasisVideoController mController;
    private String mUrl;
    private int mPlayState = STATE_IDLE;
    private boolean mFullScreen;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setController(BasisVideoController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
    }

    /** How the picture is scaled; there is no picture. */
    public void setScreenScaleType(int screenScaleType) {
    }

    /** Whether playback restarts at the end; playback never reaches an end here. */
    public void setLooping(boolean looping) {
    }

    /** Whether the sound is off; there is no sound. */
    public void setMute(boolean isMute) {
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getPlayState() {
        return mPlayState;
    }

    /**
     * Always 0 here, as is the position below; the library's player reports the loaded media's.
     */
    public int getDuration() {
        return 0;
    }

    public int getCurrentPosition() {
        return 0;
    }

    /**
     * Goes straight to playing; the library's player passes through preparing and prepared first.
     */
    public void start() {
        if (mUrl != null && !mUrl.isEmpty()) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (mPlayState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mPlayState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        setPlayState(STATE_IDLE);
    }

    /** Full screen hides the status bar of the activity; a second call shows it again. */
    public void toggleFullScreen(Activity activity) {
        mFullScreen = !mFullScreen;
        if (activity != null) {
            if (mFullScreen) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        if (mController != null) {
            mController.setPlayerState(mFullScreen ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
        }
    }

    private void setPlayState(int playState) {
        mPlayState = playState;
        if (mController != null) {
            mController.setPlayState(playState);
        }
    }
}
