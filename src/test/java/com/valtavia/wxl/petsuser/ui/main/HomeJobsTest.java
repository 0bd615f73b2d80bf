/*
 * Drives the home tab of MainActivity: it taps the category grid, the notice flipper, the search
 * bar, the message entry and a recommended-goods cell, and checks the class and extras of each
 * Intent started. Each getNextStartedActivity call takes the oldest start not yet read, so every
 * tap must start exactly one screen and be checked before the next tap. At the end it scrolls the
 * page to its bottom and pulls up the refresh layout with synthetic touch events. It then expects
 * the goods list to grow from 10 to 14 items.
 */
package com.valtavia.wxl.petsuser.ui.main;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavia.wxl.petsuser.MainActivity;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.base.Share;
import com.valtavia.wxl.petsuser.ui.main.activity.GoodsDetailActivity;
import com.valtavia.wxl.petsuser.ui.main.activity.GoodsListActivity;
import com.valtavia.wxl.petsuser.ui.main.activity.SearchActivity;
import com.valtavia.wxl.petsuser.ui.user.activity.NoticeDetailActivity;
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J7 the home tab: its entries and goods lead where they say, its goods list pages (the filling itself is StartTest's). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() {
        // JUnit runs this before every test, so each test calls freshServer before it builds any
        // screen.
        freshServer();
    }

    /** A finger drags the content up by 300 px and lets go. */
    private static void pullUp(View layout) {
        // Every event shares this down time, and the event times step 20 ms apart from it.
        long t = SystemClock.uptimeMillis();
        // The y positions drag from 300 to 0 at x = 100, so the content moves up by 300 px in two
        // moves.
        float[] ys = {300, 250, 0};
        for (int i = 0; i < ys.length; i++) {
            // Only the first event is ACTION_DOWN and the rest are moves; for example, i = 2 gives
            // an event time of t + 40 at y 0.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, ys[i], 0);
            layout.dispatchTouchEvent(e);
            // dispatchTouchEvent returns once the event is handled, so the event can go back to
            // the pool straight away.
            e.recycle();
        }
        // The release comes at t + 80, after the last move at t + 40, and at the same y 0, so the
        // gesture ends where the drag stopped.
        MotionEvent up = MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 100, 0, 0);
        layout.dispatchTouchEvent(up);
        up.recycle();
    }

    @Test
    public void j7HomeEntriesOpenTheirScreens() {
        Context context = RuntimeEnvironment.getApplication();
        // The value "111" is stored through Share before the activity is built, so MainActivity
        // reads it during setup.
        Share.Companion.saveFirst(context, "111");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment home = null;
        // The last MainFragment found wins; if there is none, home stays null and the next line
        // throws a NullPointerException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) home = (MainFragment) f;
        }
        RecyclerView types = home.databing.recyclerType;
        // Position 2 must have a bound view holder before it can be clicked;
        // findViewHolderForAdapterPosition gives null until then.
        waitFor(() -> types.findViewHolderForAdapterPosition(2) != null);

        types.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), goods.getComponent().getClassName());
        // The title is read after the click, which shows that the third category is the one
        // opened.
        assertEquals("处方粮", ((TextView) types.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text_title)).getText().toString());
        // getIntExtra falls back to 0, so 13 can only come from a "cate_3" extra that is really
        // set.
        assertEquals(13, goods.getIntExtra("cate_3", 0));

        // Child 1 is the second notice in the flipper, which opens notice id 2.
        home.databing.flipperNotice.getChildAt(1).performClick();
        Intent notice = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(2, notice.getIntExtra("id", 0));
        // The "type" extra is expected to be an empty string, not missing, since a missing extra
        // would read as null.
        assertEquals("", notice.getStringExtra("type"));

        home.databing.linearSearch.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(2, search.getIntExtra("id", 0));

        home.databing.linearMainMsg.performClick(); // messages need a login
        assertEquals(UserLoginAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a cell of the recommended goods opens its goods
        RecyclerView pages = home.databing.gridViewpager.findViewById(R.id.rv_rvg_pager);
        waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null);
        // Page 0's item is a ViewGroup whose first child is a row of cells; child 1 of that row is
        // the second cell.
        View cell = ((ViewGroup) ((ViewGroup) pages.findViewHolderForAdapterPosition(0).itemView).getChildAt(0)).getChildAt(1);
        assertEquals("幼犬奶糕粮 2kg", ((TextView) cell.findViewById(R.id.text_shop_name)).getText().toString());
        cell.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));

        // pulled up at its end, the goods list appends its second page: all 14 goods on sale
        RecyclerView list = home.databing.recyclerList;
        // Before any pull-up, the list holds only its first 10 goods.
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling far past the end leaves the page at its bottom, so the pull-up that follows
        // reaches the list's end.
        home.databing.scroll.scrollTo(0, 100000);
        pullUp(home.databing.refreshLayout);
        // 10 on the first page plus 4 on the second gives the 14 goods asserted here.
        waitFor(() -> list.getAdapter().getItemCount() == 14);
    }
}
