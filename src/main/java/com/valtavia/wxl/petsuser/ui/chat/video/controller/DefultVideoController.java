/*
 * Video controller that keeps the base class progress handling and also passes each progress
 * update, as duration and position, to one optional listener set through setProgressListener.
 */
package com.valtavia.wxl.petsuser.ui.chat.video.controller;

import android.content.Context;
import android.util.AttributeSet;

import com.yc.video.ui.view.BasisVideoController;

/**
 * 默认控制器
 */
public class DefultVideoController extends BasisVideoController {

    /**
     * Stays null until set, which turns off forwarding; each call to setProgressListener replaces
     * the previous listener.
     */
    private IPlayProgressListener mProgressListener = null;

    public DefultVideoController(Context context) {
        super(context);
    }

    public DefultVideoController(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public DefultVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setProgress(int duration, int position) {
        // The base update runs first, then the listener receives the same values.
        super.setProgress(duration, position);
        if (mProgressListener != null) {
            mProgressListener.setPlayProgress(duration, position);
        }
    }

    public void setProgressListener(IPlayProgressListener listener) {
        mProgressListener = listener;
    }

    public interface IPlayProgressListener {
        void setPlayProgress(int duration, int position);
    }

}
