/*
 * Opens MainActivity, switches to the categories tab through bottomMessage and finds SortFragment
 * among the fragments. The 5 top categories must load with the first one's children shown, and
 * tapping the second must swap in its 3 children. A child starts GoodsListActivity with the cate_3
 * extra, and the search icon starts SearchActivity with id 2.
 */
package com.valtavia.wxl.petsuser.ui.sort;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavia.wxl.petsuser.MainActivity;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.base.Share;
import com.valtavia.wxl.petsuser.ui.main.activity.GoodsListActivity;
import com.valtavia.wxl.petsuser.ui.main.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J11 the categories tab: top categories, their children and recommended ones, a child opens its goods. */
@RunWith(RobolectricTestRunner.class)
public class SortJobsTest {

    @Before
    public void setUp() {
        freshServer();
    }

    /**
     * Returns "" while the position has no holder, so a waitFor condition can poll before the list
     * is bound without a null dereference.
     */
    private static String title(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? "" : ((TextView) row.itemView.findViewById(R.id.text_title)).getText().toString();
    }

    @Test
    public void j11CategoriesOpenTheGoodsOfAChild() {
        Context context = RuntimeEnvironment.getApplication();
        Share.Companion.saveFirst(context, "111");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.bottomMessage.performClick();
        SortFragment sort = null;
        // Keeps the last SortFragment found; if none was added, sort stays null and the next line
        // throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SortFragment) sort = (SortFragment) f;
        }
        RecyclerView top = sort.databing.recyclerType, children = sort.databing.recyclerView;
        // Holder 4 exists only once all 5 top rows are bound, and a non-empty first child title
        // shows the first category's children have arrived too.
        waitFor(() -> top.findViewHolderForAdapterPosition(4) != null && !title(children, 0).isEmpty());
        assertEquals(5, top.getAdapter().getItemCount());
        assertEquals("幼犬粮", title(children, 0)); // the first top category is selected

        top.findViewHolderForAdapterPosition(1).itemView.performClick(); // 猫咪主粮
        waitFor(() -> "幼猫粮".equals(title(children, 0)));
        assertEquals(3, children.getAdapter().getItemCount());
        // Position 2 is the last of the three children of 猫咪主粮.
        children.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(23, goods.getIntExtra("cate_3", 0));
        sort.databing.imageSearch.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // id 2 is the same extra SearchJobsTest opens the goods search with.
        assertEquals(2, search.getIntExtra("id", 0));
    }
}
