/*
 * Declares the view callbacks a screen exposes for loading dialogs, error and empty states,
 * toasts, logout and a context; BaseFragment implements it.
 */
package com.valtavia.library.base;

import android.content.Context;
import android.view.View;

public interface IBaseView {

    //==============================================================================================
    //Views

    public void showLoading(String msg);

    void hideLoading();

    /**
     * 展示无数据页面
     */
    void showErrorLayout(View.OnClickListener mOnClickListener);

    /**
     * 隐藏无数据页面
     */
    void hideErrorLayout();

    /**
     * 展示空白页面
     */
    void showNullLayout();

    /**
     * 隐藏空白页面
     */
    void hideNullLayout();


    /**
     * 土司
     *
     * @param msg
     */
    void showToast(CharSequence msg);


    /**
     * 退出登录
     */
    void onLoginOut();

    /**
     * BaseFragment returns its host activity here.
     */
    Context getContext();

}
