/*
 * Checks the switch from the buyer side to the shop side. It stores a first-run value, logs in
 * 13800000002, builds MainActivity and opens the me tab. It then finds the UserFragment, clicks
 * its change-store row and confirms the TipsDeleteDialog. It expects ShopMainActivity to be
 * started and MainActivity to finish.
 */
package com.valtavia.wxl.petsuser.ui.user;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.valtavia.wxl.petsuser.MainActivity;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.ShopMainActivity;
import com.valtavia.wxl.petsuser.base.Share;
import com.valtavia.wxl.petsuser.utils.dialog.TipsDeleteDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J6 from the buyer side to the shop side, through the me tab's confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class SideJobsTest {

    @Before
    public void setUp() {
        freshServer();
    }

    @Test
    public void j6ConfirmingTheSwitchOpensTheShopSide() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Share.Companion.saveFirst(context, "111");
        login(context, "13800000002");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.bottomPerson.performClick();
        // Running the main looper lets the tab click's fragment work finish before the fragment
        // manager is searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // If several UserFragments were present the last one wins; if none is, me stays null and
        // the click below throws.
        UserFragment me = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) me = (UserFragment) f;
        }

        me.databing.linearChangeStore.performClick();
        TipsDeleteDialog dialog = (TipsDeleteDialog) ShadowDialog.getLatestDialog();
        Thread.sleep(600); // BaseDialog drops a second click within 500 ms
        dialog.findViewById(R.id.tvConfirm).performClick();

        // The next started activity must be the shop side, and the buyer-side activity must be
        // finishing, not kept underneath.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
