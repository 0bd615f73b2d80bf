/*
 * Supplies a fragment skeleton that wraps each subclass's content layout under a shared toolbar,
 * drives the subclass setup hooks and reports lazy visibility callbacks. onCreateView inflates the
 * frame once, places the layout from getRootLayoutResID in its container and calls processLogic;
 * later calls return the same cached view after detaching it from its old parent.
 * onActivityCreated then runs initView, initData and initListener in that order. onResume, onPause
 * and setUserVisibleHint all go through one handler, which fires onLazyLoadOnce the first time the
 * fragment is both resumed and visible, then onVisibleToUser or onInvisibleToUser.
 */
package com.valtavia.library.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.jaeger.library.StatusBarUtil;
import com.valtavia.library.R;
import com.wt.weiutils.utils.CustomToast;
import com.wt.weiutils.weight.LoadingDialog2;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends Fragment implements IBaseView {
    /**
     * Host activity captured in onAttach; loading dialogs, status-bar styling, the keyboard
     * helpers and onBackAction all use it, so those calls need the fragment attached.
     */
    protected Activity mActivity;
    /**
     * Set to true the first time the fragment becomes visible while resumed, so onLazyLoadOnce
     * runs only once per instance even across later visibility changes.
     */
    protected boolean mIsLoadedData = false;
    private FrameLayout content_container;
    /**
     * Subclass layout; showNullLayout and hideNullLayout toggle only this view and leave the
     * toolbar in place.
     */
    protected View content_layout;

    //title bar
    private View base_layout;
    /**
     * Starts hidden; setTitle or setToolBarVisible(true) shows it.
     */
    protected LinearLayout toolbar;
    protected LinearLayout toolbarBack;
    protected TextView toolbarTitle;
    protected ImageView toolbarRightImg;
    protected TextView toolbarRightText, tv_back;
    protected ImageView iv_back;
    protected RelativeLayout toolbarRight;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree is built once per fragment instance and kept in base_layout, so returning
        // to this fragment reuses the same views and their state instead of inflating again.
        if (base_layout == null) {
            base_layout = inflater.inflate(R.layout.base_act_layout, container, false);
            toolbar = (LinearLayout) base_layout.findViewById(R.id.toolbar);
            toolbar.setBackgroundColor(Color.parseColor("#ffffff"));
            // Top padding equal to the status bar height keeps the toolbar content below the
            // status bar; if the system dimension is missing the padding is 0.
            toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
            // The toolbar stays hidden until a subclass calls setTitle or setToolBarVisible(true).
            hideToolbar();
            toolbarBack = (LinearLayout) base_layout.findViewById(R.id.toolbar_back);
            iv_back = (ImageView) base_layout.findViewById(R.id.iv_back);
            iv_back.setImageResource(R.mipmap.base_title_back);
            tv_back = (TextView) base_layout.findViewById(R.id.tv_back);
            tv_back.setVisibility(View.GONE);
            toolbarRight = (RelativeLayout) base_layout.findViewById(R.id.right_layout);
            toolbarRightImg = (ImageView) base_layout.findViewById(R.id.toolbar_right_img);
            toolbarRightImg.setVisibility(View.GONE);
            toolbarRightText = (TextView) base_layout.findViewById(R.id.toolbar_right_text);
            toolbarRightText.setVisibility(View.GONE);
            toolbarTitle = (TextView) base_layout.findViewById(R.id.toolbar_title);
            toolbarTitle.setTextColor(Color.parseColor("#333333"));
            content_container = (FrameLayout) base_layout.findViewById(R.id.base_container);
            // Inflated without a parent, so the root's own layout params from XML are dropped; the
            // MATCH_PARENT params below make it fill the container instead.
            content_layout = inflater.inflate(getRootLayoutResID(), null);
            content_layout.setVisibility(View.VISIBLE);
            content_container.addView(content_layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Both the back container and its icon route to onBackAction, which finishes the
            // activity unless isInterceptBack(true) was called.
            toolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackAction();
                }
            });
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackAction();
                }
            });
            // Runs only on this first build; when the view is reused processLogic is skipped,
            // while the init hooks in onActivityCreated run again.
            processLogic(savedInstanceState);
        } else {
            // A cached view may still be attached to the parent from the previous view creation;
            // it must be removed, because adding a view that already has a parent throws
            // IllegalStateException.
            ViewGroup parent = (ViewGroup) base_layout.getParent();
            if (parent != null) {
                parent.removeView(base_layout);
            }
        }

        return base_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so views from getViewById are available; the order initView,
        // initData, initListener lets data and listener setup rely on initialized views.
        initView();
        initData();
        initListener();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getUserVisibleHint is true unless something set it false, so a fragment outside a pager
        // gets its visible callbacks on every resume.
        if (getUserVisibleHint()) {
            handleOnVisibilityChangedToUser(true);
        }
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the platform status_bar_height dimension by name; an id of 0 means it was not
        // found and the method returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 设置title联想隐藏和显示
     *
     * @param visibility
     */
    public void setToolBarVisible(boolean visibility) {
        // The null check covers calls made before onCreateView has built the toolbar.
        if (toolbar != null) {
            if (visibility) {
                toolbar.setVisibility(View.VISIBLE);
            } else {
                toolbar.setVisibility(View.GONE);
            }
        }
    }

    protected void hideToolbar() {
        // No null check here, so calling this before onCreateView throws.
        toolbar.setVisibility(View.GONE);
    }

    /**
     * 设置toolbar背景色
     */
    public void setToolBarColor(int color) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }

    public void showDarkMode() {
        // Both status-bar modes act on the host activity, so they need the fragment attached.
        StatusBarUtil.setDarkMode(mActivity);
    }

    public void showLightMode() {
        StatusBarUtil.setLightMode(mActivity);
    }

    public void setToolBarRes(int resId) {
        if (toolbar != null) {
            toolbar.setBackgroundResource(resId);
        }
    }

    /*
     *设置返回按钮显示
     */
    public void setBackBtnVisible(boolean isVisible) {
        if (toolbarBack != null) {
            if (isVisible) {
                toolbarBack.setVisibility(View.VISIBLE);
            } else {
                toolbarBack.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 获取左侧返回布局
     */
    public LinearLayout getToolbarBack() {
        return toolbarBack;
    }

    /**
     * 设置返回按钮文字居左显示
     */
    public void setBackText(String txt) {
        // The back text is hidden by default; setting it also makes it visible.
        if (tv_back != null) {
            tv_back.setText(txt);
            tv_back.setVisibility(View.VISIBLE);
        }
    }


    /*
     *设置返回按钮图标显示
     */
    public void setBackBtnDrawable(int icon) {
        if (iv_back != null) {
            iv_back.setImageResource(icon);
            iv_back.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Searches the whole wrapper, so toolbar and content views are both reachable; the cast is
     * unchecked, so a wrong type argument fails with ClassCastException at the call site, and
     * calling before onCreateView throws because base_layout is still null.
     */
    protected <VT extends View> VT getViewById(int viewId) {
        return (VT) base_layout.findViewById(viewId);
    }

    /**
     * 显示右侧布局
     */
    public void showRightView() {
        // Unlike the toolbar setters, the right-side methods do not check for null, so they need
        // onCreateView to have run.
        toolbarRight.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏右侧布局
     */
    public void hidRightView() {
        toolbarRight.setVisibility(View.GONE);
    }


    /**
     * Description：设置右边按钮文字
     */
    public void setRightTextView(String txt) {
        // Shows the whole right layout first, since the text view inside it starts hidden.
        showRightView();
        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setText(txt);
    }

    /**
     * Description：设置标题
     */
    public void setTitle(CharSequence titleString) {
        // Setting a title also reveals the toolbar that onCreateView hid.
        setToolBarVisible(true);
        if (toolbarTitle != null) {
            toolbarTitle.setText(titleString);
        }
    }


    /**
     * Description：设置右边按钮图标
     */
    public void setRightImagViewDrawable(int rightImagViewDrawable) {
        // Only the image is made visible; the right layout's visibility is left as it is, unlike
        // in setRightTextView.
        toolbarRightImg.setImageResource(rightImagViewDrawable);
        toolbarRightImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hint changes made before the fragment is resumed are not reported here; onResume reports
        // them later, so a pager page that gets the hint early loads only once it is resumed.
        if (isResumed()) {
            handleOnVisibilityChangedToUser(isVisibleToUser);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a fragment currently marked visible reports becoming invisible, which pairs with
        // the call in onResume.
        if (getUserVisibleHint()) {
            handleOnVisibilityChangedToUser(false);
        }
    }

    /**
     * Example: a pager page resumed while hidden gets nothing; when swiped to,
     * setUserVisibleHint(true) sets mIsLoadedData, calls onLazyLoadOnce, then onVisibleToUser;
     * swiping away calls onInvisibleToUser; swiping back calls only onVisibleToUser.
     */
    private void handleOnVisibilityChangedToUser(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (!mIsLoadedData) {
                mIsLoadedData = true;
                onLazyLoadOnce();
            }
            onVisibleToUser();
        } else {
            onInvisibleToUser();
        }
    }

    /**
     * 当对用户可见的时候会调用此方法。可在此方法中加载网络，需要注意：会多次调用
     */
    protected void onVisibleToUser() {
    }

    /**
     * 当对用户不可见的时候会调用此方法
     */
    protected void onInvisibleToUser() {
    }

    /**
     * 对用户可见的时候调用，只会调用一次。该方法在{@link #onVisibleToUser()}之前调用
     */
    protected void onLazyLoadOnce() {
    }

    /**
     * 获取 根布局的 id
     */
    protected abstract int getRootLayoutResID();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化Data
     */
    protected abstract void initData();

    /**
     * 初始化Listener
     */
    protected abstract void initListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    /**
     * 界面跳转到目标界面
     *
     * @param cls
     */
    public void onIntent(Class<?> cls) {
        // getContext here returns getActivity, so the activity is started from the host activity
        // and this throws if the fragment is detached.
        Intent intent = new Intent(getContext(), cls);
        getContext().startActivity(intent);
    }

    /**
     * 界面跳转到目标界面进行传值
     *
     * @param cls
     * @param bundle
     */
    public void onIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        // A null bundle is allowed and simply sends no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        getContext().startActivity(intent);
    }

    /**
     * 界面跳转并返回结果
     *
     * @param cls
     * @param bundle
     * @param requestCode
     */
    public void onIntentForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Started through the fragment, so the result arrives in this fragment's onActivityResult
        // with the given requestCode.
        startActivityForResult(intent, requestCode);
    }

    public void scrollToTop(final NestedScrollView scrollView) {
        // Posted so it runs after pending layout; fling(0) replaces any fling in progress before
        // smoothScrollTo animates to the top.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fling(0);
                scrollView.smoothScrollTo(0, 0);
            }
        });
    }


    //==========================================================
    //IBaseView


    @Override
    public Context getContext() {
        // Overrides Fragment.getContext to return the host activity, which satisfies IBaseView and
        // makes every getContext use here an Activity context, null when detached.
        return getActivity();
    }

    public boolean checkCameraPremission() {
        // Only checks the current grant and never requests it; true only for PERMISSION_GRANTED.
        int permissionCheck = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }


    @Override
    public void showLoading(String msg) {
        // Sets both cancel flags to true; use the three-argument overload to make the dialog
        // uncancelable.
        LoadingDialog2.show(mActivity, msg, true, true);
    }

    public void showLoading(String msg, boolean canCancel, boolean touchCancel) {
        LoadingDialog2.show(mActivity, msg, canCancel, touchCancel);
    }

    @Override
    public void hideLoading() {
        LoadingDialog2.dismiss(mActivity);
    }


    @Override
    public void showErrorLayout(View.OnClickListener listener) {
        //这里处理显示无数据页面
    }

    @Override
    public void showNullLayout() {
        // Hides only the subclass content; the toolbar stays visible so the user can still go
        // back.
        content_layout.setVisibility(View.GONE);
    }

    @Override
    public void hideErrorLayout() {
        //这里处理隐藏
    }

    @Override
    public void hideNullLayout() {
        content_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(CharSequence msg) {
        // msg must not be null, since toString is called on it.
        CustomToast.showToast(mActivity, Gravity.CENTER, Toast.LENGTH_SHORT, msg.toString());
    }

    @Override
    public void onLoginOut() {
        //处理退出登录
    }

    /**
     * 设置左侧按钮点击事件
     */
    private boolean isInterceptBack = false;

    /**
     * Public and overridable; when isInterceptBack is true the default does nothing on back
     * clicks.
     */
    public void onBackAction() {
        if (!isInterceptBack) {
            mActivity.finish();
        }
    }

    /**
     * Pass true to stop toolbar back clicks from finishing the host activity.
     */
    public void isInterceptBack(boolean isInterceptBack) {
        this.isInterceptBack = isInterceptBack;
    }

    /**
     * 隐藏软键盘
     */
    public void onHideSoftInput(View mEdittext) {
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the given view, so that view must be attached to a window.
        inputMethodManager.hideSoftInputFromWindow(mEdittext.getWindowToken(), 0);
    }


    /**
     * 回显键盘
     */
    public void onShowSoftInput(View mEdittext) {
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so if the keyboard is already shown this may
        // hide it; the view then requests focus.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        mEdittext.requestFocus();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
