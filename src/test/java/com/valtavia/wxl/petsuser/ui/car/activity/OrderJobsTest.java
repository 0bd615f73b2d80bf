/*
 * Tests checkout and payment screens against the test server. settle builds SettlementActivity
 * with the extras the cart's checkout passes, and cashier creates an order through the order
 * endpoint and opens OrderPayAct with the resulting prepay data. The tests press buttons, wait
 * with waitFor for asynchronous answers, and compare the screen, the started intents and the
 * server's orders, carts, payments and users tables. The web cashier is completed by marking the
 * order paid on the server, after which leaving the cashier page reports success and finishes the
 * pay screen as well.
 */
package com.valtavia.wxl.petsuser.ui.car.activity;

import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.TestSupport;
import com.valtavia.wxl.petsuser.base.Share;
import com.valtavia.wxl.petsuser.info.OrderPrepayResp;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.utils.dialog.TipsShopDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J30-J31: settling chosen goods into orders, and paying a goods order at the cashier. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk") // its classes come without the stack maps the JVM verifies; instrumenting computes them
public class OrderJobsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from the server state that freshServer sets
        // up.
        TestSupport.freshServer();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view with this id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JsonArray rows(String table) {
        // Rows come back in the order the server lists them; the tests index into them by
        // position.
        return new JsonParser().parse(StubServer.rows(table)).getAsJsonArray();
    }

    /** SettlementActivity as the cart's checkout starts it (CarFragment textSubmit). */
    private static SettlementActivity settle(String lines) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettlementActivity.class);
        intent.putExtra("data", lines);
        intent.putExtra("is_cart", 1);
        // setup runs the activity through resume, so the settlement's loading requests start here.
        return Robolectric.buildActivity(SettlementActivity.class, intent).setup().get();
    }

    @Test
    public void j30_settleTwoShopsIntoOrders() {
        TestSupport.login(app, "13800000001");
        // Goods 1, spec 11, twice and goods 4, spec 41, once, each from a different shop.
        SettlementActivity settle = settle("[{\"products_id\":1,\"specs_id\":11,\"num\":2},{\"products_id\":4,\"specs_id\":41,\"num\":1}]");
        // 2 + 1 = 3 pieces; waiting on this text means the settlement data has arrived.
        waitFor(() -> text(settle, R.id.text_total_num).equals("共3件商品"));
        assertTrue(text(settle, R.id.textAddress).endsWith("东区兴中道18号3栋502")); // the default address
        assertEquals("535.0", text(settle, R.id.textTotal)); // 2 × 199.00 + 129.00 + 8.00 freight

        RecyclerView shops = settle.findViewById(R.id.recyclerView);
        // Lays the shop list out at a fixed size so the first row has a view holder.
        shops.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        shops.layout(0, 0, 1080, shops.getMeasuredHeight());
        RecyclerView.ViewHolder first = shops.findViewHolderForAdapterPosition(0);
        shops.getAdapter().onBindViewHolder(first, 1); // the row's view taken for the other shop, as a scrolled list does, and back
        shops.getAdapter().onBindViewHolder(first, 0);
        ((EditText) first.itemView.findViewById(R.id.edit_remark)).setText("周末送货");
        settle.findViewById(R.id.textSubmit).performClick();
        // Submitting finishes the settlement once the orders are made.
        waitFor(settle::isFinishing);

        Intent started = shadowOf(settle).getNextStartedActivity();
        assertEquals(OrderPayAct.class.getName(), started.getComponent().getClassName());
        OrderPrepayResp prepay = (OrderPrepayResp) started.getExtras().getSerializable("prepayOrder");
        // The same 535.00 that the total above showed.
        assertEquals(535.0, prepay.pay_price, 0.001);
        assertEquals(1, prepay.type);
        JsonArray orders = new JsonArray();
        for (JsonElement e : rows("orders")) {
            // An order belongs to this checkout when its p_order_numer equals the prepay's order
            // number.
            if (prepay.order_number.equals(e.getAsJsonObject().get("p_order_numer").getAsString())) orders.add(e);
        }
        assertEquals(2, orders.size()); // one order per shop, under the checkout's number
        assertEquals("周末送货", orders.get(0).getAsJsonObject().get("remark").getAsString());
        assertEquals("", orders.get(1).getAsJsonObject().get("remark").getAsString());
        // 137.00 = 129.00 + 8.00, so the 8.00 freight is on the second shop's order.
        assertEquals("137.00", orders.get(1).getAsJsonObject().get("total").getAsString());
        for (JsonElement e : rows("carts")) assertFalse(e.getAsJsonObject().get("specs_id").getAsInt() == 11); // left the cart
    }

    @Test
    public void settlementWithoutAnAddressIsNotSubmitted() {
        TestSupport.login(app, "13800000003"); // has no address
        SettlementActivity settle = settle("[{\"products_id\":5,\"specs_id\":51,\"num\":1}]");
        waitFor(() -> text(settle, R.id.text_total_num).equals("共1件商品"));
        // Without an address the settlement shows textNoAddress.
        assertEquals(View.VISIBLE, settle.findViewById(R.id.textNoAddress).getVisibility());
        settle.findViewById(R.id.textSubmit).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // Checks every orders row, so an order for uid 3 made by any path fails the test.
        for (JsonElement e : rows("orders")) assertFalse(e.getAsJsonObject().get("uid").getAsInt() == 3);
    }

    /** An order made through the stand-in as the settlement makes it; gives the cashier as SettlementActivity opens it. */
    public static OrderPayAct cashier(int goods, int specs, int num) {
        // Builds one shop with one product line in the shape of the settlement's submit and posts
        // it with the signed-in user's token and address_id 1; the answer's data gives the number,
        // money and djs.
        Context app = RuntimeEnvironment.getApplication();
        JsonObject product = new JsonObject();
        product.addProperty("product_id", goods);
        product.addProperty("specs_id", specs);
        product.addProperty("num", num);
        JsonArray products = new JsonArray();
        products.add(product);
        JsonObject shop = new JsonObject();
        shop.add("products", products);
        JsonArray data = new JsonArray();
        data.add(shop);
        JsonObject body = new JsonObject();
        body.addProperty("token", Share.Companion.getToken(app));
        body.add("data", data);
        body.addProperty("address_id", 1);
        JsonObject created = TestSupport.post("/order/create_products_order", body).getAsJsonObject("data");

        OrderPrepayResp prepay = new OrderPrepayResp();
        prepay.order_number = created.get("order_number").getAsString();
        prepay.pay_price = created.get("money").getAsDouble();
        prepay.djs = created.get("djs").getAsLong();
        // The same type 1 that j30 found on the settlement's prepay.
        prepay.type = 1;
        Bundle bundle = new Bundle();
        bundle.putSerializable("prepayOrder", prepay);
        // The prepay goes in a Bundle under prepayOrder, the key j30 read from the settlement's
        // intent.
        return Robolectric.buildActivity(OrderPayAct.class, new Intent(app, OrderPayAct.class).putExtras(bundle)).setup().get();
    }

    /** The cashier of one piece of the goods, whose price the order must come to. */
    private OrderPayAct cashierFor(int goods, int specs, double price) {
        OrderPayAct pay = cashier(goods, specs, 1);
        // Checks that the server priced one piece at the given price before the cashier is used.
        assertEquals(price, ((OrderPrepayResp) pay.getIntent().getSerializableExtra("prepayOrder")).pay_price, 0.001);
        return pay;
    }

    private static TipsShopDialog tipsShown() {
        // Gives the first TipsShopDialog still showing among those shown so far, or null;
        // dismissed ones are skipped, so a later prompt is found.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof TipsShopDialog && d.isShowing()) return (TipsShopDialog) d;
        }
        return null;
    }

    @Test
    public void j31_payAtTheLakalaCashierThenCheckTheState() {
        TestSupport.login(app, "13800000001");
        // One piece of goods 1, spec 11, at 199.00.
        OrderPayAct pay = cashierFor(1, 11, 199.0);
        String number = ((OrderPrepayResp) pay.getIntent().getSerializableExtra("prepayOrder")).order_number;
        assertEquals("199.00", text(pay, R.id.textPayPrice));
        // The wallet line loads by its own request, so the test waits; 128.50 is less than 199.00.
        waitFor(() -> text(pay, R.id.textWallet).equals("剩余：￥128.50"));
        pay.onBackPressed(); // leaving asks first
        assertEquals("是否放弃本次付款", ((TextView) tipsShown().findViewById(R.id.tvTips)).getText().toString());
        tipsShown().findViewById(R.id.tvConfirm).performClick(); // 继续付款
        assertFalse(pay.isFinishing());

        pay.findViewById(R.id.btnPay).performClick();
        // Paying with no method chosen is refused.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.zfbLayout).performClick();
        pay.findViewById(R.id.btnPay).performClick();
        // Payment is requested asynchronously; peek leaves the intent queued for the next line to
        // take.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent started = shadowOf(pay).getNextStartedActivity();
        assertEquals(LklWebViewAct.class.getName(), started.getComponent().getClassName());
        JsonObject payment = rows("payments").get(0).getAsJsonObject();
        // The web cashier receives the payment's pay_order_no, both as orderNumber and at the end
        // of payUrl.
        assertEquals(payment.get("pay_order_no").getAsString(), started.getStringExtra("orderNumber"));
        assertTrue(started.getStringExtra("payUrl").endsWith("payOrderNo=" + payment.get("pay_order_no").getAsString()));

        LklWebViewAct cashier = Robolectric.buildActivity(LklWebViewAct.class, started).setup().get();
        // The page loads exactly the url it was given.
        assertEquals(started.getStringExtra("payUrl"), shadowOf(cashier.<android.webkit.WebView>findViewById(R.id.webView)).getLastLoadedUrl());
        cashier.onBackPressed(); // leaving asks the state first: still unpaid
        waitFor(() -> tipsShown() != null);
        assertEquals("当前订单未支付，确定要退出吗？", ((TextView) tipsShown().findViewById(R.id.tvTips)).getText().toString());
        // Dismissing the prompt leaves the page open.
        tipsShown().dismiss();
        assertFalse(cashier.isFinishing());

        assertTrue(StubServer.markPaid(number)); // the payment arrives
        cashier.onBackPressed();
        // With the order paid, leaving the page finishes it, shows 支付成功 and also finishes the pay
        // screen.
        waitFor(cashier::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertTrue(StubServer.isPaid(number));
    }

    @Test
    public void walletPaysFromTheBalanceOnlyWhenItSuffices() {
        TestSupport.login(app, "13800000001"); // balance 128.50
        OrderPayAct dear = cashierFor(1, 11, 199.0);
        dear.findViewById(R.id.walletLayout).performClick();
        dear.findViewById(R.id.btnPay).performClick();
        // 199.00 is more than the 128.50 balance, so the wallet refuses.
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dear.isFinishing());
        dear.onBackPressed();
        tipsShown().findViewById(R.id.tvCancel).performClick(); // 放弃
        assertTrue(dear.isFinishing());

        // One piece of goods 12, spec 121, at 49.00, which the balance covers.
        OrderPayAct cheap = cashierFor(12, 121, 49.0);
        cheap.findViewById(R.id.walletLayout).performClick();
        cheap.findViewById(R.id.btnPay).performClick();
        waitFor(cheap::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cheap).getNextStartedActivity()); // no cashier page
        JsonObject buyer = rows("users").get(0).getAsJsonObject();
        // Users row 0 is taken as the buyer: 128.50 − 49.00 = 79.50.
        assertEquals("79.50", buyer.get("balance").getAsString());
    }
}
