// Stand-in for cn.bingoogolapple.baseadapter.BGARecyclerViewHolder (BGABaseAdapter), not served by the registry.
package cn.bingoogolapple.baseadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a BGARecyclerViewAdapter; its helper finds the row's views. */
public class BGARecyclerViewHolder extends RecyclerView.ViewHolder {
    protected final BGAViewHolderHelper mViewHolderHelper;

    public BGARecyclerViewHolder(BGARecyclerViewAdapter<?> adapter, RecyclerView recyclerView, View itemView) {
        super(itemView);
        mViewHolderHelper = new BGAViewHolderHelper(adapter, recyclerView, this);
    }

    public BGAViewHolderHelper getViewHolderHelper() {
        return mViewHolderHelper;
    }
}
