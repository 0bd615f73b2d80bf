package com.valtavia.wxl.petsuser.shop.main;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.ShopMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S1-S10: the shop owner's home, orders and after-sale requests. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderJobsTest {

    @Before
    public void setUp() {
        freshServer();
    }

    private static ShopMainFragment home(String mobile) {
        login(RuntimeEnvironment.getApplication(), mobile);
        ShopMainActivity activity = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        ShopMainFragment fragment = (ShopMainFragment) activity.getSupportFragmentManager().findFragmentByTag("0");
        waitFor(() -> fragment.getOrderList().size() > 0 && text(fragment, R.id.dfkText).length() > 0);
        return fragment;
    }

    private static String text(ShopMainFragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void s1_homeDashboard() {
        ShopMainFragment home = home("13800000002");
        assertEquals("萌宠生活馆", text(home, R.id.textUserName));
        assertEquals("1", text(home, R.id.dfkText)); // order 1 unpaid
        assertEquals("0", text(home, R.id.dfhText));
        assertEquals("1", text(home, R.id.dpjText)); // order 4 received, to be commented
        assertEquals("0", text(home, R.id.dshText));
        assertEquals(3, home.getOrderList().size());
    }
}
