// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.x), not served by the registry.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds its content (the children from XML). Pulling the content down past the header's height and letting go
 * calls the OnRefreshListener; pulling up at its end calls the OnLoadMoreListener (load more turns on with that
 * listener unless setEnableLoadMore said otherwise, and stays off after finishLoadMoreWithNoMoreData until
 * resetNoMoreData). The header or footer stays shown until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator = (context, layout) -> new ClassicsHeader(context);
    private static DefaultRefreshFooterCreator sFooterCreator = (context, layout) -> new ClassicsFooter(context);

    private final int mTouchSlop;
    private final int mSpinnerHeight;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mNoMoreData;
    private RefreshState mState = RefreshState.None;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * XML attributes such as srlEnableRefresh or srlEnableLoadMore are ignored here, unlike the
     * library, which reads them.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mSpinnerHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.None, 0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None, 0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
        footer().setNoMoreData(true);
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        footer().setNoMoreData(false);
        return this;
    }

    /**
     * Only intercepted touches drive the pull; the library also takes part in nested scrolling,
     * which this stub does not.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsDrag(ev.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isPulling() || startsDrag(dy)) {
                    boolean down = mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh;
                    float offset = down ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
                    boolean past = Math.abs(offset) >= mSpinnerHeight;
                    setState(down ? (past ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh)
                            : (past ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad), offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == RefreshState.ReleaseToRefresh) {
                    setState(RefreshState.Refreshing, mSpinnerHeight);
                    if (mRefreshListener != null) mRefreshListener.onRefresh(this);
                } else if (mState == RefreshState.ReleaseToLoad) {
                    setState(RefreshState.Loading, -mSpinnerHeight);
                    if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
                } else if (isPulling()) {
                    setState(RefreshState.None, 0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean isPulling() {
        return mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh
                || mState == RefreshState.PullUpToLoad || mState == RefreshState.ReleaseToLoad;
    }

    /** Starts a pull when the move goes past the touch slop towards an end the content can't scroll past. */
    private boolean startsDrag(float dy) {
        if (mState != RefreshState.None) {
            return isPulling();
        }
        View content = content();
        if (dy > mTouchSlop && mEnableRefresh && (content == null || !canScroll(content, -1))) {
            setState(RefreshState.PullDownToRefresh, 0);
            return true;
        }
        // Load more starts only from a pull here; the library by default also loads more once the
        // content is scrolled to its end.
        if (dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData && (content == null || !canScroll(content, 1))) {
            setState(RefreshState.PullUpToLoad, 0);
            return true;
        }
        return false;
    }

    /** As the library's: at the end (load more) a scrolling view answers for its children. */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup && !(direction > 0 && (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView))) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) return true;
            }
        }
        return false;
    }

    /** The content is the first child that is neither header nor footer; the offset moves it. */
    private void setState(RefreshState state, float offset) {
        RefreshState old = mState;
        mState = state;
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        View header = header().getView();
        View footer = footer().getView();
        header.setVisibility(offset > 0 ? VISIBLE : GONE);
        footer.setVisibility(offset < 0 ? VISIBLE : GONE);
        if (old != state) {
            mHeader.onStateChanged(this, old, state);
            mFooter.onStateChanged(this, old, state);
        }
    }

    /**
     * Every other child counts as content here; the library takes an XML child that implements
     * RefreshHeader or RefreshFooter as the header or footer instead.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((mHeader == null || child != mHeader.getView()) && (mFooter == null || child != mFooter.getView())) {
                return child;
            }
        }
        return null;
    }

    private RefreshHeader header() {
        if (mHeader == null) {
            mHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
            mHeader.getView().setVisibility(GONE);
            addView(mHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, mSpinnerHeight, Gravity.TOP));
        }
        return mHeader;
    }

    private RefreshFooter footer() {
        if (mFooter == null) {
            mFooter = sFooterCreator.createRefreshFooter(getContext(), this);
            mFooter.getView().setVisibility(GONE);
            addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, mSpinnerHeight, Gravity.BOTTOM));
        }
        return mFooter;
    }
}
