/*
 * Exercises three city pickers over the server's region rows. CityActivity returns one tapped
 * city. CityActivity1 takes a city without counties as it is, and for a city with counties it
 * opens a county dialog. CityActivity2 toggles several cities, one of them from the hot list, and
 * returns them joined by a comma on confirm. Every picker must finish with result code 333 and the
 * choice in the city extra, which picked() checks.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavia.wxl.petsuser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J10: the city pickers over the regions of the stand-in (cities 北京市, 中山市, 广州市, 深圳市; hot 中山市, 广州市, 深圳市). */
@RunWith(RobolectricTestRunner.class)
public class CityJobsTest {

    @Before
    public void setUp() {
        freshServer();
    }

    /** The row of a laid-out list that shows the text (searched through nested lists), or null. */
    static View row(RecyclerView list, String text) {
        // Idles the main looper so pending adapter updates land, then lays the list out 1080 wide
        // and at most 20000 high so the rows sought get views; only direct children of the list
        // are returned.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Depth-first text match: a TextView matches only on its whole text, and any RecyclerView is
     * stopped before the ViewGroup recursion, so a row never matches through a list nested inside
     * it.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof RecyclerView) return false;
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static RecyclerView cities(Activity act) {
        // Assumes the city list is the first child of indexableLayout; any other first child fails
        // the cast.
        return (RecyclerView) ((ViewGroup) act.findViewById(R.id.indexableLayout)).getChildAt(0);
    }

    private static String picked(Activity act) {
        // Finishing is asserted before the result is read, so a picker that sets a result but
        // stays open still fails.
        assertTrue(act.isFinishing());
        assertEquals(333, shadowOf(act).getResultCode());
        return shadowOf(act).getResultIntent().getStringExtra("city");
    }

    @Test
    public void j10PickACityACountyOrSeveralCities() {
        CityActivity single = Robolectric.buildActivity(CityActivity.class).setup().get();
        waitFor(() -> row(cities(single), "深圳市") != null);
        row(cities(single), "广州市").performClick();
        assertEquals("广州市", picked(single));

        CityActivity1 direct = Robolectric.buildActivity(CityActivity1.class).setup().get();
        waitFor(() -> row(cities(direct), "中山市") != null);
        row(cities(direct), "中山市").performClick(); // a city without counties is taken as it is
        assertEquals("中山市", picked(direct));
        CityActivity1 county = Robolectric.buildActivity(CityActivity1.class).setup().get();
        waitFor(() -> row(cities(county), "广州市") != null);
        row(cities(county), "广州市").performClick();
        // The county dialog appears asynchronously after the tap, so the test polls for a showing
        // dialog before looking up recyclerCity in it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog counties = ShadowDialog.getLatestDialog();
        RecyclerView list = counties.findViewById(R.id.recyclerCity);
        assertNotNull(row(list, "天河区"));
        row(list, "越秀区").performClick();
        assertEquals("越秀区", picked(county));

        CityActivity2 several = Robolectric.buildActivity(CityActivity2.class).setup().get();
        waitFor(() -> row(cities(several), "深圳市") != null);
        row(cities(several), "深圳市").performClick();
        row(cities(several), "北京市").performClick();
        row(cities(several), "北京市").performClick(); // a second tap takes it back
        RecyclerView hot = several.findViewById(R.id.recycler_hot);
        row(hot, "中山市").performClick();
        // confirm ends as the last touchable in the title bar labelled 确定; if there is none it
        // stays null and the click throws.
        View confirm = null;
        for (View v : several.findViewById(R.id.titleBar).getTouchables()) {
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) confirm = v;
        }
        confirm.performClick();
        // 北京市 was tapped twice and is absent; 中山市 is expected before 深圳市 although 深圳市 was tapped
        // first, so the order checked is not tap order.
        assertEquals("中山市,深圳市", picked(several));
    }
}
