// Stand-in for me.yokeyword.indexablerv.IndexableHeaderAdapter (IndexableRecyclerView), not served by the registry.
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows listed above the indexed items, under their own title (indexTitle; index is the side-bar letter, which this stand-in does not draw); one row per element
 * of datas, made and bound by the subclass.
 */
public abstract class IndexableHeaderAdapter<T> {
    private final String mIndexTitle;
    private final List<T> mDatas;

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        mIndexTitle = indexTitle;
        mDatas = datas != null ? datas : new ArrayList<>();
    }

    /** The RecyclerView view type of these rows; it must differ from other header adapters'. */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    String getIndexTitle() {
        return mIndexTitle;
    }

    List<T> getDatas() {
        return mDatas;
    }
}
