/*
 * Checks that the shop side's transaction messages list the shop's notices, that each notice opens
 * its screen, and that new ones reach the right owner. From the message tab the test opens
 * ShopJiaoListActivity and checks its three seeded rows, opening the order detail, after-sale
 * detail and certification detail screens. It then logs in as a buyer to pay an order and apply
 * for a refund, and logs in as the owner of that other shop. There it reopens the list from the
 * same intent and expects both new notices. row forces a full layout so that every row has a
 * holder, opened clicks a row and returns the intent it started, and content reads a row's text.
 */
package com.valtavia.wxl.petsuser.shop.message;

import static com.valtavia.wxl.petsuser.TestSupport.applyAfterSale;
import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.ShopMainActivity;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.shop.main.activity.ShopOrderDetailActivity;
import com.valtavia.wxl.petsuser.shop.message.activity.ShopJiaoListActivity;
import com.valtavia.wxl.petsuser.shop.order.activity.ShopAfterDetailActivity;
import com.valtavia.wxl.petsuser.shop.user.activity.ShopRenDetailActivity;
import com.valtavia.wxl.petsuser.ui.car.activity.OrderJobsTest;
import com.valtavia.wxl.petsuser.ui.car.activity.OrderPayAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S21 the shop's transaction messages, from the message tab of the shop side. */
@RunWith(RobolectricTestRunner.class)
public class ShopMessageJobsTest {

    @Before
    public void setUp() {
        // Every test starts from a renewed stub server and the shop account that owns the seeded
        // notices.
        freshServer();
        login(RuntimeEnvironment.getApplication(), "13800000002");
    }

    /**
     * The list is measured and laid out at 1080 by 20000 pixels. Every row then gets a view
     * holder, where an unlaid-out list would return null for rows it has not bound. The layout
     * runs on every call, so rows that arrived since the last call are bound too.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The click's intent is taken off the list activity's queue and returned, and nothing is
     * launched. Each call therefore consumes one started intent.
     */
    private static Intent opened(ShopJiaoListActivity list, RecyclerView rows, int position) {
        row(rows, position).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void s21TransactionMessagesOpenOrderAfterSaleAndCertification() {
        ShopMainActivity main = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        main.findViewById(R.id.tab4_layout).performClick();
        // relativeJiaoyi is null until the message tab is inflated, and it is not shown while the
        // tab is hidden, hence both checks.
        waitFor(() -> main.findViewById(R.id.relativeJiaoyi) != null && main.findViewById(R.id.relativeJiaoyi).isShown());
        while (shadowOf(main).getNextStartedActivity() != null) ; // what the start opened besides
        main.findViewById(R.id.relativeJiaoyi).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopJiaoListActivity.class.getName(), next.getComponent().getClassName());

        ShopJiaoListActivity list = Robolectric.buildActivity(ShopJiaoListActivity.class, next).setup().get();
        RecyclerView rows = list.databing.recyclerView;
        // The seeded data gives this shop three notices.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("您有新的订单2026121210000101，请及时发货。点此查看详情>>", content(rows, 0));
        // Positions 0, 1 and 2 hold the order, after-sale and certification notices, which open
        // screens carrying order_id 1, after_id 1 and the certification detail respectively.
        Intent order = opened(list, rows, 0);
        assertEquals(ShopOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1, order.getIntExtra("order_id", 0));
        Intent after = opened(list, rows, 1);
        assertEquals(ShopAfterDetailActivity.class.getName(), after.getComponent().getClassName());
        assertEquals(1, after.getIntExtra("after_id", 0));
        assertEquals(ShopRenDetailActivity.class.getName(), opened(list, rows, 2).getComponent().getClassName());

        // a buyer pays an order of 汪星人宠物店 from the balance and asks it for a refund on another: its owner is told of both
        login(RuntimeEnvironment.getApplication(), "13800000001");
        // The cashier screen is built through the helper of the buyer's order tests. Picking the
        // wallet and paying makes the screen finish once the payment succeeds.
        OrderPayAct pay = OrderJobsTest.cashier(5, 51, 1);
        pay.findViewById(R.id.walletLayout).performClick();
        pay.findViewById(R.id.btnPay).performClick();
        waitFor(pay::isFinishing);
        JsonArray orders = new JsonParser().parse(StubServer.rows("orders")).getAsJsonArray();
        // The order just paid is read as the last row of the orders table, and its number must
        // appear in the owner's notice.
        String number = orders.get(orders.size() - 1).getAsJsonObject().get("order_number").getAsString();
        // applyAfterSale returns the id of the new after-sale, which the refund notice's click
        // must carry as after_id.
        int afterId = applyAfterSale("13800000001", 2, 2, "拍错/多拍/不想要", 5, 51, "79.80");
        login(RuntimeEnvironment.getApplication(), "13800000003");
        // The owner's list is rebuilt from the same intent `next` used for the first shop, so what
        // changes the rows is the account logged in.
        ShopJiaoListActivity told = Robolectric.buildActivity(ShopJiaoListActivity.class, next).setup().get();
        RecyclerView toldRows = told.databing.recyclerView;
        waitFor(() -> toldRows.getAdapter().getItemCount() == 2);
        // Either order is accepted. If row 0 starts with "订单" it is the refund notice, so refund
        // is 0 and the order notice sits at 1 - 0 = 1. Otherwise refund is 1 and the order notice
        // is row 0.
        int refund = content(toldRows, 0).startsWith("订单") ? 0 : 1; // both written in the same second or not
        assertEquals("订单2026011510000201的买家申请退款。点此查看详情>>", content(toldRows, refund));
        assertEquals(afterId, opened(told, toldRows, refund).getIntExtra("after_id", 0));
        assertEquals("您有新的订单" + number + "，请及时发货。点此查看详情>>", content(toldRows, 1 - refund));
    }

    /**
     * Lays the list out again through row before reading the row's text_content.
     */
    private static String content(RecyclerView rows, int position) {
        return ((TextView) row(rows, position).findViewById(R.id.text_content)).getText().toString();
    }
}
