/*
 * Calls a listener repeatedly at a fixed delay through a Handler rather than through Thread.run.
 * startThread schedules mRunable, which calls onLoading and reposts itself until stopThread clears
 * the flag and removes pending posts.
 */
package com.valtavia.library.utils.thread;

import android.os.Handler;
import android.util.Log;

public class TimingThread extends Thread {
    private ITimingThreadListener mListener;
    private int period = 500;
    private boolean run;
    private Handler mHandler;

    public void setLoadListener(ITimingThreadListener listener) {
        mListener = listener;
    }

    public ITimingThreadListener getLoadListener() {
        return mListener;
    }

    public void setThreadDelayMillis(int delayMillis) {   //设置任务延时
        this.period = delayMillis;
    }

    public int getThreadDelayMillis() {
        return period;
    }

    public void startThread() {       //开启任务
        if (run) {
            Log.e("TAG", "当前任务未完成");
        } else {
            Log.e("TAG", "任务开启");
            // new Handler() binds to the calling thread's Looper, so startThread needs a thread
            // that has one, and onLoading runs on that thread.
            mHandler = new Handler();
            mHandler.postDelayed(mRunable, period);
            run = true;
        }
    }

    public void stopThread() {  //关闭任务
        if (mHandler == null)
            return;
        Log.e("TAG", "任务关闭");
        run = false;
        mHandler.removeCallbacks(mRunable);
    }

    Runnable mRunable = new Runnable() {
        @Override
        public void run() {
            if (run == false) {
                stopThread();
                return;
            }
            if (mListener != null)
                mListener.onLoading();
            // period is read again on each repost, so setThreadDelayMillis takes effect from the
            // next cycle.
            mHandler.postDelayed(mRunable, period);
        }
    };

    public interface ITimingThreadListener {
        void onLoading();
    }
}
