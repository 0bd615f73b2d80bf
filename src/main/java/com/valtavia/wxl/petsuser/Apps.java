/*
 * Application subclass that keeps process-wide static state: the application context and its own
 * instance (both set in onCreate), location and payment values, six message badges, and the
 * signed-in user's JSON. The static helpers dp2px, getPhoneWidth and getPhoneHeight read that
 * state, so they only work after onCreate has run. Before then appContext and apps are null, and
 * these calls throw NullPointerException. MultiDex is installed in attachBaseContext, which the
 * platform calls before onCreate.
 */
package com.valtavia.wxl.petsuser;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.multidex.MultiDex;

import com.bumptech.glide.request.target.ViewTarget;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

public class Apps extends Application implements Thread.UncaughtExceptionHandler {

    public static Context appContext;

    public static String city;
    
    public static double lat,lon;

    private static Apps apps;

    IWXAPI wxApi;
    private JSONObject mUserInfo = null;
    public static int msg_type;
    public static String pay_price;

    public static QBadgeView myMessageBadge1;
    public static QBadgeView myMessageBadge2;
    public static QBadgeView myMessageBadge3;
    public static QBadgeView myMessageBadge4;
    public static QBadgeView myMessageBadge5;
    public static QBadgeView myMessageBadge6;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        apps = this;


        //glide 冲突
        ViewTarget.setTagId(R.id.glide_tag);
        //分包
        MultiDex.install(this);
    }

    /**
     * dp转px
     * @param dpVal
     * @return int
     */
    public static int dp2px( float dpVal)
    {
        // Scales by the display density. At density 2.0, 16dp gives 32.0 and returns 32. The cast
        // truncates, so 3dp at density 1.5 (4.5) returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getApps().getResources().getDisplayMetrics());
    }


    /**
     * Sets the number of every badge that has been assigned to zero, and skips badges that are
     * still null.
     */
    public static void refresh() {
        if (myMessageBadge1 != null) {
            myMessageBadge1.setBadgeNumber(0);
        }
        if (myMessageBadge2 != null) {
            myMessageBadge2.setBadgeNumber(0);
        }
        if (myMessageBadge3 != null) {
            myMessageBadge3.setBadgeNumber(0);
        }
        if (myMessageBadge4 != null) {
            myMessageBadge4.setBadgeNumber(0);
        }
        if (myMessageBadge5 != null) {
            myMessageBadge5.setBadgeNumber(0);
        }
        if (myMessageBadge6 != null) {
            myMessageBadge6.setBadgeNumber(0);
        }
    }
    public static Context getAppContext() {
        return appContext;
    }


    public static Apps getApps() {
        return apps;
    }


    public static int getPhoneWidth() {
        // Returns the default display's width in pixels, read through the application context
        // rather than an activity.
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    public static int getPhoneHeight(){
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
    }


    /**
     * The user JSON lives on the instance, not in a static field, so readers must go through
     * getApps(). getUserInfo returns null until this is called.
     */
    public void setUserInfo(JSONObject jsonObject){
        mUserInfo = jsonObject;
    }

    public JSONObject getUserInfo(){
        return mUserInfo;
    }

}
