package com.valtavia.wxl.petsuser.shop.main;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.utils.dialog.RefuseAfterDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.ShopMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    private static View row(ShopMainFragment fragment, int position) {
        return holder(fragment.requireView().findViewById(R.id.recyclerList), position).itemView;
    }

    private static void tab(ShopMainFragment fragment, int index) {
        holder(fragment.requireView().findViewById(R.id.recyclerType), index).itemView.performClick();
    }

    /** The row's holder; a list out of the screen's first page is scrolled to it and laid out. */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        waitFor(() -> {
            if (list.findViewHolderForAdapterPosition(position) != null) return true;
            list.getLayoutManager().scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    private static JsonObject row(String table, int id) {
        for (com.google.gson.JsonElement e : new JsonParser().parse(StubServer.rows(table)).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void s2_ordersByStateAndSearch() {
        ShopMainFragment home = home("13800000004");
        assertEquals(4, home.getOrderList().size());
        tab(home, 3); // 待收货
        waitFor(() -> home.getOrderList().size() == 1);
        assertEquals(3, home.getOrderList().get(0).id);
        assertEquals("爱宠的小林", home.getOrderList().get(0).userInfo.username);
        tab(home, 5); // 售后
        waitFor(() -> home.getOrderList().size() == 2);
        assertEquals("拒绝退款", ((TextView) row(home, 1).findViewById(R.id.textAfterStatus)).getText().toString());
        ((EditText) home.requireView().findViewById(R.id.editSearch)).setText("营养膏");
        home.requireView().findViewById(R.id.textSearch).performClick();
        waitFor(() -> home.getOrderList().size() == 1);
        assertEquals(9, home.getOrderList().get(0).id);
    }

    @Test
    public void s6_answerAfterSaleRequests() {
        ShopMainFragment home = home("13800000002");
        tab(home, 5); // 售后: request 1, a refund only, waiting
        waitFor(() -> home.getOrderList().size() == 1);
        row(home, 0).findViewById(R.id.text_after_refuse).performClick();
        RefuseAfterDialog refuse = (RefuseAfterDialog) ShadowDialog.getLatestDialog();
        refuse.findViewById(R.id.text_confirm).performClick(); // no reason typed
        waitFor(() -> "请输入拒绝原因".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, row("afters", 1).get("status").getAsInt());

        row(home, 0).findViewById(R.id.textAgreeKuan).performClick();
        waitFor(() -> row("afters", 1).get("status").getAsInt() == 2);
        waitFor(() -> "退款成功".equals(((TextView) row(home, 0).findViewById(R.id.textAfterStatus)).getText().toString()));
        assertEquals("189.00", row("afters", 1).get("after_money").getAsString());
        assertEquals("317.50", row("users", 1).get("balance").getAsString());
    }
}
