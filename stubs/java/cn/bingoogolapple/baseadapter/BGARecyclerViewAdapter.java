// Stand-in for cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter (BGABaseAdapter), not served by the registry.
package cn.bingoogolapple.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are inflated from the item layout given to the constructor; the subclass
 * registers clickable children in setItemChildListener and fills each row in fillData.
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewHolder> {
    protected final int mDefaultItemLayoutId;
    protected Context mContext;
    protected List<M> mData = new ArrayList<>();
    protected RecyclerView mRecyclerView;
    BGAOnItemChildClickListener mOnItemChildClickListener;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mDefaultItemLayoutId = defaultItemLayoutId;
    }

    @Override
    public BGARecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BGARecyclerViewHolder holder = new BGARecyclerViewHolder(this, mRecyclerView,
                LayoutInflater.from(mContext).inflate(mDefaultItemLayoutId, parent, false));
        setItemChildListener(holder.getViewHolderHelper(), viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(BGARecyclerViewHolder holder, int position) {
        fillData(holder.getViewHolderHelper(), position, getItem(position));
    }

    /** Called once for each new row: register the children whose clicks go to the BGAOnItemChildClickListener. */
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    public List<M> getData() {
        return mData;
    }

    public void setData(List<M> data) {
        mData = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addMoreData(List<M> data) {
        if (data != null && !data.isEmpty()) {
            int start = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }
}
