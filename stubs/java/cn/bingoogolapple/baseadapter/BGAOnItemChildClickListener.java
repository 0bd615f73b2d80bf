// Stand-in for cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener (BGABaseAdapter), not served by the registry.
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

/** Told when a child view registered through BGAViewHolderHelper.setItemChildClickListener is clicked. */
public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
