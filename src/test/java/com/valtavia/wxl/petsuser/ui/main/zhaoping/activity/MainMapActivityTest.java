/*
 * Checks MainMapActivity with a simulated GPS fix. With fine location granted and a fix at 22.52,
 * 113.387 fed to the LocationManager, the activity must store the latitude in Apps.lat and list 3
 * nearby places. Typing a keyword, with no button tap, must fill a second list with 2 results.
 * Tapping one must finish the activity with result 888 and that place's address, lat and city as
 * string extras.
 */
package com.valtavia.wxl.petsuser.ui.main.zhaoping.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavia.wxl.petsuser.Apps;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The map picker that the address rows of the résumé, the job and the certification open (J46, J48,
 * J51): it locates the user, lists the places nearby, searches a keyword and hands the picked place
 * back with result 888.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMapActivityTest {

    @Test
    public void locatesListsNearbySearchesAndReturnsThePickedPlace() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before setup(), so the permission is already held when the activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5200);
        here.setLongitude(113.3870);
        // The fix carries the current time rather than the default of 0.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);

        ActivityController<MainMapActivity> controller = Robolectric.buildActivity(MainMapActivity.class,
                new Intent(app, MainMapActivity.class).putExtra("type", 3)).setup();
        MainMapActivity activity = controller.get();
        RecyclerView nearby = activity.findViewById(R.id.recyclerAddress1);
        RecyclerView found = activity.findViewById(R.id.recycler_address);
        TestSupport.waitFor(() -> activity.getCollectList1().size() == 3);
        // The fix's latitude of 22.5200 must reach Apps.lat within 1e-9.
        assertEquals(22.52, Apps.lat, 1e-9);
        assertEquals("中山兴中广场", activity.getCollectList1().get(0).title);

        ((TextView) activity.findViewById(R.id.edit_keyword)).setText("广州");
        TestSupport.waitFor(() -> activity.getCollectList().size() == 2);
        assertEquals(View.VISIBLE, found.getVisibility());
        // A 0 measure spec is UNSPECIFIED with size 0; the layout then gives the list a 1000 by
        // 2000 frame so the holder at position 1 exists to be clicked.
        found.measure(0, 0);
        found.layout(0, 0, 1000, 2000);
        found.findViewHolderForAdapterPosition(1).itemView.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(888, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("天河路208号", result.getStringExtra("address"));
        // lat comes back as a string extra, so it is compared as text.
        assertEquals("23.1322", result.getStringExtra("lat"));
        assertEquals("广东省 广州市 天河区", result.getStringExtra("city"));
        assertEquals(true, activity.isFinishing());
        // The nearby list still holds its 3 places after the search, so the search results go to
        // their own list.
        assertEquals(3, nearby.getAdapter().getItemCount());
    }
}
