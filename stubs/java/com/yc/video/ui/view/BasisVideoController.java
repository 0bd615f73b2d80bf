// Stand-in for com.yc.video.ui.view.BasisVideoController (YCVideoPlayer), not served by the registry.
package com.yc.video.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yc.video.bridge.ControlWrapper;
import com.yc.video.player.VideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The controller laid over a VideoPlayer: it holds its components (a title and a bottom bar at first), attaches
 * them to the player and tells them of play state, player state and progress.
 */
public class BasisVideoController extends FrameLayout {
    private final List<InterControlView> mComponents = new ArrayList<>();
    private final InterControlView mTitleView;
    private final InterControlView mBottomView;
    private ControlWrapper mControlWrapper;
    private VideoPlayer mPlayer;

    public BasisVideoController(Context context) {
        this(context, null, 0);
    }

    public BasisVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No tap handling: onVisibilityChanged is never called here, while the library's controller
     * shows and hides its components on taps.
     */
    public BasisVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTitleView = new TextComponent(context, Gravity.TOP, false);
        mBottomView = new TextComponent(context, Gravity.BOTTOM, true);
        addControlComponent(mTitleView, mBottomView);
    }

    /** Whether turning the device turns the video to full screen; there is no orientation sensor here. */
    public void setEnableOrientation(boolean enableOrientation) {
    }

    public InterControlView getTitleView() {
        return mTitleView;
    }

    public InterControlView getBottomView() {
        return mBottomView;
    }

    public void addControlComponent(InterControlView... components) {
        for (InterControlView component : components) {
            mComponents.add(component);
            if (mControlWrapper != null) {
                component.attach(mControlWrapper);
            }
            View view = component.getView();
            if (view != null && view.getParent() == null) {
                addView(view);
            }
        }
    }

    public void removeControlComponent(InterControlView component) {
        mComponents.remove(component);
        View view = component.getView();
        if (view != null && view.getParent() == this) {
            removeView(view);
        }
    }

    /** Called by VideoPlayer.setController. */
    public void setMediaPlayer(VideoPlayer player) {
        mPlayer = player;
        mControlWrapper = new ControlWrapper(player, this);
        for (InterControlView component : mComponents) {
            component.attach(mControlWrapper);
        }
    }

    /** Called by the player when it starts, pauses or stops. */
    public void setPlayState(int playState) {
        for (InterControlView component : mComponents) {
            component.onPlayStateChanged(playState);
        }
    }

    /** Called by the player when it enters or leaves full screen. */
    public void setPlayerState(int playerState) {
        for (InterControlView component : mComponents) {
            component.onPlayerStateChanged(playerState);
        }
    }

    /** Reports the current position; nothing plays here, so it stays at the start. */
    public void startProgress() {
        // Reports once; the library's controller keeps reporting on a timer until stopProgress.
        if (mPlayer != null) {
            setProgress(mPlayer.getDuration(), mPlayer.getCurrentPosition());
        }
    }

    protected void setProgress(int duration, int position) {
        for (InterControlView component : mComponents) {
            component.setProgress(duration, position);
        }
    }

    /** The default title bar (empty) and bottom bar (position / duration). */
    private static final class TextComponent extends TextView implements InterControlView {
        private final boolean mShowsProgress;

        TextComponent(Context context, int gravity, boolean showsProgress) {
            super(context);
            mShowsProgress = showsProgress;
            setTextColor(Color.WHITE);
            setPadding(16, 8, 16, 8);
            setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        }

        @Override
        public void attach(ControlWrapper controlWrapper) {
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
            setVisibility(isVisible ? VISIBLE : GONE);
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void setProgress(int duration, int position) {
            if (mShowsProgress) {
                setText(time(position) + " / " + time(duration));
            }
        }

        @Override
        public void onLockStateChanged(boolean isLocked) {
        }

        private static String time(int millis) {
            int seconds = millis / 1000;
            return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
        }
    }
}
