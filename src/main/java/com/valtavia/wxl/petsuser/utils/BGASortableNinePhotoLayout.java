/*
 * Shows a list of photo urls in a three-column RecyclerView, sometimes followed by one plus cell.
 * mData is shared by the outer view, the inner adapter and the drag helper. The adapter's count
 * and isPlusItem both work out the plus cell from mData's size, so each change to mData is
 * followed by a notify call. Clicks and drag swaps go to the Delegate together with mData itself.
 * Dragging needs both sortable and editable.
 */
package com.valtavia.wxl.petsuser.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A grid of photo urls, three a row: tapping a photo, its delete mark or the trailing plus cell
 * goes to the Delegate; when sortable, a long press drags a photo to another place.
 */
public class BGASortableNinePhotoLayout extends RecyclerView {

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    /**
     * setData stores the caller's list itself and getData returns it, so the caller and this view
     * share one list.
     */
    private ArrayList<String> mData = new ArrayList<>();
    private Delegate mDelegate;
    /**
     * The plus cell shows only while fewer photos than this are held. For example, a maximum of 9
     * with 9 photos shows no plus cell.
     */
    private int mMaxItemCount = 9;
    private boolean mEditable = false;
    private boolean mPlusEnable = false;
    private boolean mSortable = false;
    private final PhotoAdapter mAdapter = new PhotoAdapter();

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each cell gets a third of the parent's width as its height in onCreateViewHolder, which
        // makes the cells roughly square.
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(mAdapter);
        // Drags may go in all four directions. The swipe directions are 0, so cells cannot be
        // swiped away.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean isLongPressDragEnabled() {
                // The helper checks this when a long press starts, so setSortable and setEditable
                // take effect without attaching the helper again.
                return mSortable && mEditable;
            }

            @Override
            public int getDragDirs(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                // The plus cell cannot be picked up.
                return isPlusItem(viewHolder.getAdapterPosition()) ? 0 : super.getDragDirs(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                // A photo also cannot be dropped onto the plus cell, which keeps it last.
                if (isPlusItem(toPosition)) {
                    return false;
                }
                // Each step swaps two cells as the drag passes over them. For example, dragging
                // the photo at 0 across 1 and then 2 turns [a, b, c] into [b, a, c] and then [b,
                // c, a]. The Delegate hears about each step.
                Collections.swap(mData, fromPosition, toPosition);
                mAdapter.notifyItemMoved(fromPosition, toPosition);
                if (mDelegate != null) {
                    mDelegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, fromPosition, toPosition, mData);
                }
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        // A null argument becomes an empty list, so the adapter and isPlusItem never see null.
        mData = photos == null ? new ArrayList<String>() : photos;
        mAdapter.notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        return mData;
    }

    /** the number of photos, the plus cell not counted */
    public int getItemCount() {
        return mData.size();
    }

    public void removeItem(int position) {
        // A position out of range throws IndexOutOfBoundsException. The full refresh brings the
        // plus cell back once the count falls below mMaxItemCount.
        mData.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    public void setMaxItemCount(int maxItemCount) {
        mMaxItemCount = maxItemCount;
        mAdapter.notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
        mAdapter.notifyDataSetChanged();
    }

    public void setPlusEnable(boolean plusEnable) {
        mPlusEnable = plusEnable;
        mAdapter.notifyDataSetChanged();
    }

    public void setSortable(boolean sortable) {
        // No refresh is needed here, because only the drag helper reads mSortable.
        mSortable = sortable;
    }

    private boolean isPlusItem(int position) {
        // Any position past the last photo is the plus cell. With 2 photos, that is position 2.
        return position >= mData.size();
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            // The plus cell needs editable, plus enabled and room left. For example, a maximum of
            // 9 with 4 photos, editable and plus enabled, gives 5 items.
            boolean plus = mEditable && mPlusEnable && mData.size() < mMaxItemCount;
            return mData.size() + (plus ? 1 : 0);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Before the parent is laid out its width is 0, and the cell falls back to wrap
            // content.
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            ImageView photo = new ImageView(parent.getContext());
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(photo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView delete = new ImageView(parent.getContext());
            delete.setImageResource(android.R.drawable.ic_delete);
            cell.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            // The children are read by index: the photo was added first and the delete mark second
            // in onCreateViewHolder.
            ImageView photo = (ImageView) cell.getChildAt(0);
            ImageView delete = (ImageView) cell.getChildAt(1);
            // Both branches set the delete mark's visibility and the image, so a recycled cell
            // does not keep another item's state.
            if (isPlusItem(position)) {
                delete.setVisibility(View.GONE);
                photo.setImageResource(android.R.drawable.ic_input_add);
            } else {
                delete.setVisibility(mEditable ? View.VISIBLE : View.GONE);
                Glide.with(photo).load(mData.get(position)).into(photo);
            }
            photo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than bind time, because drags move
                    // items without rebinding them. NO_POSITION means the holder has no current
                    // adapter position.
                    int p = holder.getAdapterPosition();
                    if (mDelegate == null || p == NO_POSITION) {
                        return;
                    }
                    if (isPlusItem(p)) {
                        mDelegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, mData);
                    } else {
                        mDelegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, mData.get(p), mData);
                    }
                }
            });
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delegate does the deleting. It can call removeItem with p, which
                    // refreshes the grid.
                    int p = holder.getAdapterPosition();
                    if (mDelegate != null && p != NO_POSITION) {
                        mDelegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, mData.get(p), mData);
                    }
                }
            });
        }
    }
}
