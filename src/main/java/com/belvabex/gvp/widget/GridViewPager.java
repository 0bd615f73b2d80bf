/*
 * Splits the adapter's cells into pages and shows each page as one RecyclerView item. getPageCount
 * turns the cell count into a page count, and PageAdapter rebuilds a page's rows on every bind by
 * inflating the cell layout and handing each cell to the adapter's bind. The attributes are read
 * once in the constructor, so numColumns, pageSize and the spacings stay fixed for the view's
 * lifetime. A PagerSnapHelper makes each swipe rest on one page, and the scroll listener reports
 * that page's index once scrolling stops. setAdapter must be called before any page can show.
 */
package com.belvabex.gvp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belvabex.gvp.R;
import com.belvabex.gvp.adapter.GVPAdapter;

/**
 * Pages of grid cells swiped sideways: the adapter's cells are laid out page_size to a page in
 * num_columns columns, with horizontal_spacing and vertical_spacing between them; the pages sit in
 * the RecyclerView of widget_recycler_view_pager and snap one at a time.
 * The attrs are read through the app's resource table: aapt 1 gives attrs other ids than the ones
 * in com.belvabex.gvp.R.
 */
public class GridViewPager extends FrameLayout {

    /** Told the page that a swipe settles on. */
    public interface OnPageChangeListener {
        void onPageSelected(int page);
    }

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private int numColumns;
    private int pageSize;
    private int horizontalSpacing;
    private int verticalSpacing;
    private GVPAdapter<?> adapter;
    private OnPageChangeListener onPageChangeListener;

    public GridViewPager(Context context) {
        this(context, null);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, com.valtavia.wxl.petsuser.R.styleable.GridViewPager);
        numColumns = a.getInt(com.valtavia.wxl.petsuser.R.styleable.GridViewPager_num_columns, 4);
        // With no page_size set, a page holds two rows, e.g. 8 cells for the default 4 columns;
        // pageSize and numColumns must both be above 0 for the page and column arithmetic below.
        pageSize = a.getInt(com.valtavia.wxl.petsuser.R.styleable.GridViewPager_page_size, numColumns * 2);
        horizontalSpacing = a.getDimensionPixelSize(com.valtavia.wxl.petsuser.R.styleable.GridViewPager_horizontal_spacing, 0);
        verticalSpacing = a.getDimensionPixelSize(com.valtavia.wxl.petsuser.R.styleable.GridViewPager_vertical_spacing, 0);
        boolean scrollBar = a.getBoolean(com.valtavia.wxl.petsuser.R.styleable.GridViewPager_scroll_bar_enable, false);
        a.recycle();

        LayoutInflater.from(context).inflate(R.layout.widget_recycler_view_pager, this, true);
        recyclerView = findViewById(R.id.rv_rvg_pager);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHorizontalScrollBarEnabled(scrollBar);
        // Snapping makes a settled scroll leave one page fully in view, which the idle check below
        // relies on.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && onPageChangeListener != null) {
                    // Reports the page index; RecyclerView gives NO_POSITION (-1) when no page is
                    // completely visible.
                    onPageChangeListener.onPageSelected(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
    }

    public void setAdapter(GVPAdapter<?> adapter) {
        this.adapter = adapter;
        // A fresh PageAdapter makes the RecyclerView drop its old pages and bind them all again
        // from the new adapter.
        recyclerView.setAdapter(new PageAdapter());
    }

    public int getPageCount() {
        // Rounds up: 10 cells at 8 per page give (10 + 7) / 8 = 2 pages, the second holding 2
        // cells; 0 cells give 0 pages.
        return adapter == null ? 0 : (adapter.getCount() + pageSize - 1) / pageSize;
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * The raw cast lets the item from getItem go back into bind of the same adapter, whose element
     * type the wildcard cannot name.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void bindCell(View cell, int position) {
        ((GVPAdapter) adapter).bind(cell, position, adapter.getItem(position));
    }

    /** One page: rows of numColumns equal cells; the last row is filled up with empty cells. */
    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout page = new LinearLayout(parent.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int page) {
            LinearLayout pageView = (LinearLayout) holder.itemView;
            // Holders are reused across pages, so the rows of the page shown before are dropped
            // first.
            pageView.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(pageView.getContext());
            int first = page * pageSize;
            // last is exclusive: page 1 of 10 cells at 8 per page gives first 8 and last 10, so it
            // spans positions 8 and 9.
            int last = Math.min(first + pageSize, adapter.getCount());
            LinearLayout row = null;
            for (int i = 0; i < pageSize; i++) {
                // A new row starts every numColumns cells; once a row would begin past the last
                // cell the page ends, so no empty rows are added. With 4 columns, page 1 above
                // stops at i = 4.
                if (i % numColumns == 0) {
                    if (first + i >= last) {
                        break;
                    }
                    row = new LinearLayout(pageView.getContext());
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rowParams.topMargin = i == 0 ? 0 : verticalSpacing;
                    pageView.addView(row, rowParams);
                }
                // Width 0 with weight 1 gives each of the numColumns cells an equal share of the
                // row after the spacing margins.
                LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                cellParams.leftMargin = i % numColumns == 0 ? 0 : horizontalSpacing;
                if (first + i < last) {
                    View cell = inflater.inflate(adapter.getLayoutId(), row, false);
                    bindCell(cell, first + i);
                    row.addView(cell, cellParams);
                } else {
                    // Blank views fill the rest of a short last row so its cells keep the same
                    // width as in full rows; in the example, i = 2 and 3 become blanks.
                    row.addView(new View(pageView.getContext()), cellParams);
                }
            }
        }

        @Override
        public int getItemCount() {
            return getPageCount();
        }
    }
}
