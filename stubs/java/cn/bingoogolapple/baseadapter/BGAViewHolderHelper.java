// Stand-in for cn.bingoogolapple.baseadapter.BGAViewHolderHelper (BGABaseAdapter), not served by the registry.
package cn.bingoogolapple.baseadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Finds (and caches) the views of one row and reports clicks on the children registered for it. */
public class BGAViewHolderHelper {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final BGARecyclerViewAdapter<?> mAdapter;
    private final RecyclerView mRecyclerView;
    private final BGARecyclerViewHolder mViewHolder;

    BGAViewHolderHelper(BGARecyclerViewAdapter<?> adapter, RecyclerView recyclerView, BGARecyclerViewHolder viewHolder) {
        mAdapter = adapter;
        mRecyclerView = recyclerView;
        mViewHolder = viewHolder;
    }

    /** A click on this child calls the adapter's BGAOnItemChildClickListener with the row's position. */
    public void setItemChildClickListener(int viewId) {
        View view = getView(viewId);
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            BGAOnItemChildClickListener listener = mAdapter.mOnItemChildClickListener;
            int position = mViewHolder.getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemChildClick(mRecyclerView, v, position);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mViewHolder.itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public BGAViewHolderHelper setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }
}
