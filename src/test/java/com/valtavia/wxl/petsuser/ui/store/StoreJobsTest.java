/*
 * Tests the store tab's filters and provides helpers that StoreActJobsTest reuses: openStoreTab,
 * fragment, row and pickRegion. The test lists 4 stores and narrows them by a category row and by
 * a subcategory inside it. It then returns to all stores, searches a keyword, picks a region from
 * a three-wheel dialog and taps a row to start StoreDetailAct with that store's id. waitForRows
 * polls both the item count and the first name, so an earlier reply with a matching count is not
 * taken for the awaited one.
 */
package com.valtavia.wxl.petsuser.ui.store;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavia.wxl.petsuser.Apps;
import com.valtavia.wxl.petsuser.MainActivity;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.base.Share;
import com.valtavia.wxl.petsuser.ui.store.act.StoreDetailAct;
import com.wt.weiutils.contrarywind.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * J33: the store tab (StoreFragment) over the approved stores of the stand-in, newest first:
 * 中山宠物医院 (医院, 中山市), 喵喵屋猫咖 (乐园, 深圳市), 汪星人宠物美容 (美容, 广州市),
 * 萌宠生活馆(东区店) (医院, 中山市).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    /**
     * Assigned at the start of the test; list() and name() read it, so they cannot run before
     * that.
     */
    private StoreFragment stores;

    @Before
    public void setUp() {
        freshServer();
    }

    /** Signs the user in, starts the app and taps the store tab; gives the launcher. */
    public static MainActivity openStoreTab(String mobile) {
        Context app = RuntimeEnvironment.getApplication();
        Share.Companion.saveFirst(app, "111");
        login(app, mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until Apps holds the user info, so the tab is tapped only after sign-in data has
        // loaded.
        waitFor(() -> Apps.getApps().getUserInfo() != null);
        main.findViewById(R.id.bottom_store).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity pops each queued start; draining them here leaves callers only
        // the starts their own taps cause.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened besides
        }
        return main;
    }

    public static StoreFragment fragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoreFragment) return (StoreFragment) f;
        }
        // Null when no StoreFragment has been added; callers dereference the result directly.
        return null;
    }

    /** The row of a list, laid out as the screen shows it. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // findViewHolderForAdapterPosition gives null for a position that was not laid out, and
        // this line then throws; the 20000 height lets every row of the lists in these tests be
        // laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private RecyclerView list() {
        return stores.requireView().findViewById(R.id.recyclerView);
    }

    private String name(int position) {
        return ((TextView) row(list(), position).findViewById(R.id.text_store_name)).getText().toString();
    }

    private void waitForRows(int count, String first) {
        // With count 0 there is no row 0, so the name is not read; otherwise the first name must
        // match as well.
        waitFor(() -> list().getAdapter().getItemCount() == count && (count == 0 || first.equals(name(0))));
    }

    /**
     * Collects every WheelView under the view into out, depth-first, and returns out.
     */
    private static List<WheelView> wheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) out.add((WheelView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /**
     * First TextView whose whole text equals label, searched depth-first; null if none.
     */
    private static View button(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks the places of a region picker (a wheel per level), as a finger would, and confirms. */
    public static void pickRegion(int... items) {
        // Polls for a showing dialog with exactly three wheels, one per region level.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).size() == 3);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<WheelView> w = wheels(picker, new ArrayList<>());
        // items[i] goes to the i-th wheel in depth-first order, each set and then sent an
        // ACTION_UP at 0,0 before the next; with fewer items than wheels, as in pickRegion(1, 0),
        // the last wheels keep their current item.
        for (int i = 0; i < items.length; i++) {
            w.get(i).setCurrentItem(items[i]);
            long now = SystemClock.uptimeMillis();
            w.get(i).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        button(picker, "确定").performClick();
    }

    @Test
    public void j33BrowseStoresByCategoryKeywordAndRegionThenOpenOne() {
        MainActivity main = openStoreTab("13800000001");
        stores = fragment(main);
        waitForRows(4, "中山宠物医院");
        assertEquals("宠物医院", ((TextView) row(list(), 0).findViewById(R.id.text_store_type)).getText().toString());
        assertEquals("上传门店", ((TextView) stores.requireView().findViewById(R.id.text_apply_store)).getText().toString());

        RecyclerView brands = stores.requireView().findViewById(R.id.rv_brand);
        assertEquals("宠物医院", ((TextView) row(brands, 1).findViewById(R.id.text_title)).getText().toString());
        // Row 1 of the categories is 宠物医院, and its filter leaves 中山宠物医院 and then 萌宠生活馆(东区店).
        row(brands, 1).performClick();
        waitForRows(2, "中山宠物医院");
        assertEquals("萌宠生活馆(东区店)", name(1));
        // The subcategory list lives inside the category row, so it is taken from that row's own
        // views.
        RecyclerView subset = row(brands, 1).findViewById(R.id.recyclerView);
        row(subset, 0).performClick(); // 综合诊疗: no store of it
        waitForRows(0, "");
        assertEquals(View.VISIBLE, stores.requireView().findViewById(R.id.linear_no_data).getVisibility());
        row(brands, 1).performClick(); // back to the whole category
        waitForRows(2, "中山宠物医院");

        row(brands, 0).performClick(); // 全部
        waitForRows(4, "中山宠物医院"); // its reply first, so that it can't land after the search's
        ((TextView) stores.requireView().findViewById(R.id.edit_keyword)).setText("美容");
        stores.requireView().findViewById(R.id.text_search).performClick();
        waitForRows(1, "汪星人宠物美容");

        ((TextView) stores.requireView().findViewById(R.id.edit_keyword)).setText("");
        stores.requireView().findViewById(R.id.text_city).performClick();
        pickRegion(1, 0); // 广东省 中山市 (no counties)
        waitForRows(2, "中山宠物医院");
        // With no county level, the label shows the city alone.
        assertEquals("中山市", ((TextView) stores.requireView().findViewById(R.id.text_city)).getText().toString());

        row(list(), 1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreDetailAct.class.getName(), detail.getComponent().getClassName());
        // Row 1 is 萌宠生活馆(东区店), id 1, the store that j37 in StoreActJobsTest opens as its owner.
        assertEquals(1, detail.getIntExtra("id", 0));
    }
}
