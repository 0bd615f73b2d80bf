/*
 * Drives the goods search screen in one Robolectric test. It signs a user in, opens SearchActivity
 * with id 2 and reads the hot-word and history chip groups from its binding. A blank word must
 * only toast, while a typed word must start GoodsListActivity with the keywords extra. After that
 * list loads and the screen is paused and resumed, the word leads the history and the hot chips
 * grow. A history chip starts the same search, and confirming the clear dialog empties the history
 * but keeps the hot chips.
 */
package com.valtavia.wxl.petsuser.ui.main.activity;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.utils.dialog.TipsDeleteDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J12 the goods search: hot words and the user's history as chips, a search by word or chip that both then hold, clearing the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Before
    public void setUp() {
        freshServer();
    }

    /**
     * Child i of a chip group is one inflated chip, and its label is the text_search_name view
     * inside it; an index out of range gives null and the lookup throws.
     */
    private static TextView chip(ViewGroup chips, int i) {
        return chips.getChildAt(i).findViewById(R.id.text_search_name);
    }

    @Test
    public void j12SearchByWordOrChipAndClearTheHistory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        login(context, "13800000001");
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class,
                new Intent(context, SearchActivity.class).putExtra("id", 2)).setup();
        SearchActivity activity = screen.get();
        ViewGroup hot = activity.databing.hotSearch, history = activity.databing.hisSearch;
        // Chips arrive asynchronously, so the test polls until the history group has a chip before
        // reading either group.
        waitFor(() -> history.getChildCount() > 0);
        assertEquals("猫粮", chip(hot, 0).getText().toString()); // searched most, by all users
        assertEquals(3, hot.getChildCount());
        assertEquals("牵引绳", chip(history, 0).getText().toString()); // the user's own, newest first
        assertEquals(2, history.getChildCount());

        activity.databing.editSearch.setText("  ");
        activity.databing.textSearch.performClick();
        assertEquals("请输入商品关键字", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity pops the queued start, so null here means the word of spaces
        // alone started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.databing.editSearch.setText("冻干");
        activity.databing.textSearch.performClick();
        Intent byWord = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), byWord.getComponent().getClassName());
        assertEquals("冻干", byWord.getStringExtra("keywords"));
        // The results screen is built from the very intent the search started, and waiting for its
        // 2 goods lets that query finish before the search screen reloads.
        GoodsListActivity results = Robolectric.buildActivity(GoodsListActivity.class, byWord).setup().get();
        waitFor(() -> results.getCollectList().size() == 2);
        screen.pause().resume(); // back on the search screen: the word is the newest of the history, and a hot word
        waitFor(() -> history.getChildCount() == 3);
        assertEquals("冻干", chip(history, 0).getText().toString());
        assertEquals(4, hot.getChildCount());
        // Index 2 is the last and oldest of the three history chips, 猫粮, and a chip tap starts the
        // search without the search button.
        chip(history, 2).performClick();
        assertEquals("猫粮", shadowOf(activity).getNextStartedActivity().getStringExtra("keywords"));

        activity.databing.clearSearch.performClick();
        TipsDeleteDialog dialog = (TipsDeleteDialog) ShadowDialog.getLatestDialog();
        Thread.sleep(600); // BaseDialog drops a second click within 500 ms
        dialog.findViewById(R.id.tvConfirm).performClick();

        waitFor(() -> history.getChildCount() == 0);
        // The hot group keeps its 4 chips, so clearing touches only the user's history; the
        // contains check below shows only that at least one searches row carries the cleared flag.
        assertEquals(4, hot.getChildCount());
        assertTrue(StubServer.rows("searches").contains("\"cleared\":1"));
    }
}
