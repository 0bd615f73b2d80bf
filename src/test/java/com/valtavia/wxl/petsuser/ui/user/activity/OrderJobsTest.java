/*
 * Tests the buyer's order list and an order's detail against the stub server, with setUp calling
 * freshServer and signing in before each test. orders builds OrderActivity on a tab and waits for
 * its first load. detail goes through tab 0, finds the row of the given order id, clicks its
 * detail link and follows the started intent to OrderDetailActivity. It then waits for the order
 * number to show. Tests click a control, answer its dialog through clickDialog, and check both the
 * screen and the order's stored fields through order().
 */
package com.valtavia.wxl.petsuser.ui.user.activity;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.clickDialog;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.follow;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.order;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.row;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.info.OrderPrepayResp;
import com.valtavia.wxl.petsuser.ui.car.activity.OrderPayAct;
import com.valtavia.wxl.petsuser.utils.dialog.TipsDeleteDialog;
import com.valtavia.wxl.petsuser.utils.dialog.TipsShopDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J18-J25: the buyer's order list, an order's detail and what the buyer does with it. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Before
    public void setUp() {
        freshServer();
        login(RuntimeEnvironment.getApplication(), "13800000001");
    }

    /**
     * Waits until the list is nonempty, so a tab with no orders would never satisfy the wait.
     */
    private static OrderActivity orders(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("position", tab);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        waitFor(() -> !activity.getOrderList().isEmpty());
        return activity;
    }

    private static OrderDetailActivity detail(int orderId) {
        OrderActivity list = orders(0);
        // Scans tab 0 for the order's index; an id not on that tab runs past the end and get
        // throws IndexOutOfBoundsException.
        int at = 0;
        while (list.getOrderList().get(at).id != orderId) at++;
        // The index in the order list is also the row's position in the recycler, so it picks the
        // row to click.
        row(list.getDatabing().recyclerOrder, at).findViewById(R.id.text_see_detail).performClick();
        OrderDetailActivity activity = follow(list, OrderDetailActivity.class);
        // The order number shows only once the detail has loaded, so callers get a filled screen.
        waitFor(() -> activity.getDatabing().textOrderNumber.getText().length() > 0);
        return activity;
    }

    @Test
    public void j18_listByStateAndSearch() {
        // Opened on tab 5, the list holds four orders, each with status 9.
        OrderActivity activity = orders(5);
        assertEquals(4, activity.getOrderList().size());
        for (int i = 0; i < 4; i++) assertEquals(9, activity.getOrderList().get(i).status);
        assertEquals("仅退款", text(row(activity.getDatabing().recyclerOrder, 0), R.id.textType));

        // Type row 1 refilters the list; the wait ends on one order with status 1.
        row(activity.getDatabing().recyclerType, 1).performClick(); // 待付款
        waitFor(() -> activity.getOrderList().size() == 1 && activity.getOrderList().get(0).status == 1);
        assertEquals("待付款", text(row(activity.getDatabing().recyclerOrder, 0), R.id.textType));

        row(activity.getDatabing().recyclerType, 0).performClick(); // 全部
        // Type row 0 shows all ten orders, which the search then runs over.
        waitFor(() -> activity.getOrderList().size() == 10);
        activity.getDatabing().editSearchKeyword.setText("猫条");
        activity.getDatabing().textSearch.performClick();
        // 猫条 matches a single order, checked by its number.
        waitFor(() -> activity.getOrderList().size() == 1);
        assertEquals("2026011210000301", activity.getOrderList().get(0).order_number);

        activity.getDatabing().editSearchKeyword.setText("鹦鹉");
        activity.getDatabing().textSearch.performClick();
        // A search with no match shows the no-data view and hides the list.
        waitFor(() -> activity.getDatabing().linearNoData.linearNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.getDatabing().recyclerOrder.getVisibility());
    }

    @Test
    public void j19_actOnAnOrderFromTheList() {
        OrderActivity activity = orders(0);
        // Order 3 is located by id rather than by a fixed row position.
        int at = 0;
        while (activity.getOrderList().get(at).id != 3) at++;
        RecyclerView list = activity.getDatabing().recyclerOrder;
        assertEquals("待收货", text(row(list, at), R.id.textType));
        row(list, at).findViewById(R.id.text_order_sure).performClick();
        // Confirming receipt from a list row asks through TipsShopDialog before anything is sent.
        clickDialog(TipsShopDialog.class, R.id.tvConfirm);
        // The stored status of order 3 turns to 4 first; the row's label follows once the list has
        // reloaded.
        waitFor(() -> order(3).get("status").getAsInt() == 4);
        // A final copy of the index, as the lambda below cannot use the changing at.
        final int shown = at;
        waitFor(() -> "待评价".equals(text(row(list, shown), R.id.textType)));
        // Row 0 still shows an unpaid order, so the list kept its order after the update.
        assertEquals("待付款", text(row(list, 0), R.id.textType));
    }

    @Test
    public void j20_detailWithCountdownAndLatestTrackingLine() {
        OrderDetailActivity unpaid = detail(1);
        assertEquals("待付款", unpaid.getDatabing().textStatus.getText().toString());
        // The pattern allows 19 or 20 minutes left, so the test holds whatever seconds have run
        // off the countdown by the time it reads.
        assertTrue(unpaid.getDatabing().textContent.getText().toString().matches("请在00时(19|20)分\\d\\d秒内付款。.*"));
        assertEquals("￥377.00", unpaid.getDatabing().textTotal.getText().toString());

        OrderDetailActivity shipped = detail(3);
        // The tracking line arrives after the order number, so it needs its own wait.
        waitFor(() -> shipped.getDatabing().textContent.getText().toString().startsWith("【中山市】"));
        assertEquals(View.VISIBLE, shipped.getDatabing().textOrderSure.getVisibility());
        // The courier name is kept on the activity rather than read from a view.
        assertEquals("顺丰速运", shipped.getK_name());
    }

    @Test
    public void j21_cancelAnUnpaidOrder() {
        OrderDetailActivity activity = detail(1);
        activity.getDatabing().textCancelOrder.performClick();
        clickDialog(TipsShopDialog.class, R.id.tvConfirm);
        waitFor(() -> "交易关闭".equals(activity.getDatabing().textStatus.getText().toString()));
        assertEquals("关闭原因：买家取消订单", activity.getDatabing().textContent.getText().toString());
        // The stored status of order 1 becomes 8.
        assertEquals(8, order(1).get("status").getAsInt());
    }

    @Test
    public void j22_confirmReceipt() {
        OrderDetailActivity activity = detail(3);
        activity.getDatabing().textOrderSure.performClick();
        // Confirming receipt on the detail asks through TipsDeleteDialog, unlike the list row's
        // TipsShopDialog.
        clickDialog(TipsDeleteDialog.class, R.id.tvConfirm);
        waitFor(() -> "待评价".equals(activity.getDatabing().textStatus.getText().toString()));
        assertEquals(View.VISIBLE, activity.getDatabing().textOrderComment.getVisibility());
        assertEquals(4, order(3).get("status").getAsInt());
    }

    @Test
    public void j23_deleteAClosedOrder() {
        OrderDetailActivity activity = detail(6);
        assertEquals("交易关闭", activity.getDatabing().textStatus.getText().toString());
        activity.getDatabing().textDeleteOrder.performClick();
        // Cancelling leaves the screen open, so the second click can bring the dialog back and
        // confirm it.
        clickDialog(TipsShopDialog.class, R.id.tvCancel);
        activity.getDatabing().textDeleteOrder.performClick();
        clickDialog(TipsShopDialog.class, R.id.tvConfirm);
        waitFor(activity::isFinishing);
        // Deletion sets del to 1 on the stored order, and a freshly loaded tab 0 no longer lists
        // it.
        assertEquals(1, order(6).get("del").getAsInt());
        assertTrue(orders(0).getOrderList().stream().noneMatch(o -> o.id == 6));
    }

    @Test
    public void j24_payAgain() {
        OrderDetailActivity activity = detail(1);
        activity.getDatabing().textOrderPay.performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderPayAct.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the prepay reply as a Serializable extra named prepayOrder.
        OrderPrepayResp resp = (OrderPrepayResp) pay.getSerializableExtra("prepayOrder");
        assertEquals("P2026121210000101", resp.order_number);
        assertEquals(377.0, resp.pay_price, 0.001);
        assertEquals(2, resp.type);
        // djs must lie above 1100 and at most 1200, which leaves room for time passing between the
        // order's data and the check.
        assertTrue(resp.djs > 1100 && resp.djs <= 1200);
    }

    @Test
    public void j25_trackAParcel() {
        OrderDetailActivity detail = detail(3);
        detail.getDatabing().textSeeWuliu.performClick();
        // follow builds the tracking screen from the intent the click started.
        WuliuActivity activity = follow(detail, WuliuActivity.class);
        RecyclerView lines = activity.findViewById(R.id.recyclerList);
        // The three tracking lines load from the server after the screen is built.
        waitFor(() -> lines.getAdapter().getItemCount() == 3);
        assertEquals("SF1234567890", text(activity.getWindow().getDecorView(), R.id.text_kuaidi_number));
        // With lines present, the no-data view stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.linear_no_data).getVisibility());
    }
}
