// Stand-in for com.stx.xhb.androidx.XBanner (XBanner, androidx flavour), not served by the registry.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner with one page per data item: each page is an ImageView, or the given layout, filled by the
 * XBannerAdapter's loadBanner; a tap on a page goes to the OnItemClickListener. With more than one page and
 * auto play on, it moves to the next page every auto play time (milliseconds), wrapping at the end.
 */
public class XBanner extends FrameLayout {
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager mViewPager;
    private final List<Object> mData = new ArrayList<>();
    private int mItemLayoutId;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private boolean mAutoPlayAble = true;
    private boolean mAllowUserScrollable = true;
    private int mAutoPlayTime = 5000;
    private int mPageChangeDuration = 800;
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mData.size() > 1) {
                // The pages are exactly the items, not the library's looping page count, so going
                // from the last page to page 0 scrolls back across all the others.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mData.size());
            }
            scheduleAutoPlay();
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    /**
     * Unlike XBanner, this stub reads none of the banner's XML attributes, so auto play, its time
     * and the other settings keep the field defaults until a setter runs; it also draws no
     * indicator points or tip text.
     */
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return mAllowUserScrollable && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return mAllowUserScrollable && super.onTouchEvent(ev);
            }
        };
        mViewPager.setAdapter(new BannerPagerAdapter());
        addView(mViewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Transformer.Default, the only one the app uses, is the ViewPager's own slide. */
    public void setPageTransformer(Transformer transformer) {
    }

    /** How long a page change takes; kept for the caller, the ViewPager animates at its own pace. */
    public void setPageChangeDuration(int duration) {
        mPageChangeDuration = duration;
    }

    public int getPageChangeDuration() {
        return mPageChangeDuration;
    }

    public void setAutoPalyTime(int autoPlayTime) {
        mAutoPlayTime = autoPlayTime;
        scheduleAutoPlay();
    }

    /** The over-scroll mode of the pages (View.OVER_SCROLL_*). */
    public void setSlideScrollMode(int slideScrollMode) {
        mViewPager.setOverScrollMode(slideScrollMode);
    }

    public void setAllowUserScrollable(boolean allowUserScrollable) {
        mAllowUserScrollable = allowUserScrollable;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        scheduleAutoPlay();
    }

    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setBannerData(List<?> models) {
        setBannerData(0, models);
    }

    public void setBannerData(int layoutResId, List<?> models) {
        mItemLayoutId = layoutResId;
        mData.clear();
        if (models != null) {
            mData.addAll(models);
        }
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        scheduleAutoPlay();
    }

    /**
     * A finger on the banner does not stop auto play here, unlike the library, which pauses it
     * while the banner is touched.
     */
    private void scheduleAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlayAble && mData.size() > 1 && isAttachedToWindow()) {
            postDelayed(mAutoPlayTask, mAutoPlayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final View page;
            if (mItemLayoutId != 0) {
                page = LayoutInflater.from(getContext()).inflate(mItemLayoutId, container, false);
            } else {
                page = new ImageView(getContext());
            }
            final Object model = mData.get(position);
            page.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(XBanner.this, model, v, position);
                }
            });
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, model, page, position);
            }
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
