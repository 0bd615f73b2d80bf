/*
 * Tests the me tab for logged-in user 1. setUp builds MainActivity with the "position" extra 4 and
 * waits until the user name "爱宠的小林" is shown. It then drains every activity started during
 * startup, so each test sees only the starts its own clicks cause. One test reads the counters and
 * notice badge and opens the address list; the other cancels and then confirms the shop-side
 * switch.
 */
package com.valtavia.wxl.petsuser.ui.user;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.valtavia.wxl.petsuser.Apps;
import com.valtavia.wxl.petsuser.MainActivity;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.ShopMainActivity;
import com.valtavia.wxl.petsuser.ui.user.activity.AddressListAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs of the "me" tab (UserFragment in MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class UserCentreJobsTest {

    /**
     * Rebuilt in setUp for every test, so no state carries from one test to the next.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        freshServer();
        login(RuntimeEnvironment.getApplication(), "13800000001");
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("position", 4)).setup().get();
        // The name comes from the server after login, so the wait also proves the user data has
        // loaded.
        waitFor(() -> "爱宠的小林".equals(((TextView) main.findViewById(R.id.textUserName)).getText().toString()));
        while (shadowOf(main).getNextStartedActivity() != null) ; // what the start opened besides
    }

    /** J7: the user's name, counters and the unread-notice badge; the address row opens the address list to manage. */
    @Test
    public void seeTheUserCentre() {
        // The seed gives this counter 0 for user 1.
        assertEquals("0", ((TextView) main.findViewById(R.id.textFootNum)).getText().toString());
        assertEquals(4, Apps.myMessageBadge6.getBadgeNumber()); // the seed's four notices, none read yet

        main.findViewById(R.id.linearAddress).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(AddressListAct.class.getName(), list.getComponent().getClassName());
        // An id of -1 opens the list in manage mode, the same extra AddressJobsTest uses; the
        // default of 0 would show the extra was missing.
        assertEquals(-1, list.getIntExtra("id", 0));
    }

    /** J9: switching to the shop side asks first, then opens the shop side. */
    @Test
    public void switchToTheShopSide() throws Exception {
        main.findViewById(R.id.linear_change_store).performClick();
        // Waits past BaseDialog's 500 ms guard so the dialog's button click is not dropped.
        Thread.sleep(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        // Cancelling must start nothing, and the drained queue from setUp makes null a valid
        // check.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.linear_change_store).performClick();
        Thread.sleep(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals(ShopMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
