/*
 * Drives the shop owner's screens in Robolectric against StubServer, then checks both what the
 * views show and what the server rows hold. Most tests start from home(), which logs in, builds
 * ShopMainActivity and waits for the home fragment's orders. tab(), row() and holder() reach
 * RecyclerView rows, laying the list out when a row has no holder yet. Dialog steps go through
 * shown(), which finds the newest showing dialog of a type, and click(), which waits out its click
 * guard; started() turns the next started intent into a live activity. Later results are polled
 * with waitFor, and row(table, id) reads a server row by id.
 */
package com.valtavia.wxl.petsuser.shop.main;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static com.valtavia.wxl.petsuser.TestSupport.post;
import static com.valtavia.wxl.petsuser.TestSupport.token;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.shop.main.activity.ShopOrderDetailActivity;
import com.valtavia.wxl.petsuser.shop.order.ShopOrderFragment;
import com.valtavia.wxl.petsuser.shop.order.activity.ShopAfterDetailActivity;
import com.valtavia.wxl.petsuser.shop.order.activity.ShopCommentAct;
import com.valtavia.wxl.petsuser.ui.user.activity.WuliuActivity;
import com.valtavia.wxl.petsuser.info.ShopOrderInfo;
import com.valtavia.wxl.petsuser.utils.dialog.OrderPriceDialog;
import com.valtavia.wxl.petsuser.utils.dialog.OrderSendDialog;
import com.valtavia.wxl.petsuser.utils.dialog.RefuseAfterDialog;
import com.valtavia.wxl.petsuser.utils.dialog.TipsDeleteDialog;
import com.valtavia.wxl.petsuser.utils.dialog.TipsShopDialog;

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

import java.util.List;

/** S1-S10: the shop owner's home, orders and after-sale requests. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderJobsTest {

    @Before
    public void setUp() {
        // JUnit runs this before each test, so every test begins right after a freshServer() call,
        // and its expected counts, totals and balances assume that starting point.
        freshServer();
    }

    /**
     * Logs in with the given mobile, builds ShopMainActivity through create, start and resume, and
     * takes the fragment added under tag "0" as the home page.
     */
    private static ShopMainFragment home(String mobile) {
        login(RuntimeEnvironment.getApplication(), mobile);
        ShopMainActivity activity = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        ShopMainFragment fragment = (ShopMainFragment) activity.getSupportFragmentManager().findFragmentByTag("0");
        // Waits for two things at once: a non-empty order list and a shop name other than 店铺名称. An
        // account with no orders on its home list never meets the first, so this helper only suits
        // accounts that have orders.
        waitFor(() -> fragment.getOrderList().size() > 0 && !"店铺名称".equals(text(fragment, R.id.textUserName)));
        return fragment;
    }

    private static String text(ShopMainFragment fragment, int id) {
        // Reads from the fragment's own view, so the view must already exist; requireView throws
        // otherwise.
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void s1_homeDashboard() {
        // The dashboard counters are read as text, so each assertion compares strings such as "1",
        // not numbers.
        ShopMainFragment home = home("13800000002");
        assertEquals("萌宠生活馆", text(home, R.id.textUserName));
        assertEquals("1", text(home, R.id.dfkText)); // order 1 unpaid
        assertEquals("0", text(home, R.id.dfhText));
        assertEquals("1", text(home, R.id.dpjText)); // order 4 received, to be commented
        assertEquals("0", text(home, R.id.dshText));
        // The list length is checked apart from the counters: three rows here, while the counters
        // add up to two.
        assertEquals(3, home.getOrderList().size());
    }

    private static View row(ShopMainFragment fragment, int position) {
        // Goes through holder(), so a row below the first screen is scrolled to and laid out
        // before its view is returned.
        return holder(fragment.requireView().findViewById(R.id.recyclerList), position).itemView;
    }

    /** The list position of the order (or, for after-sale rows, of its request's order). */
    private static int position(List<ShopOrderInfo> orders, int orderId) {
        // A linear scan that returns the first matching position, because the tests do not assume
        // the list order. An absent id fails the test with an AssertionError instead of returning
        // -1.
        for (int i = 0; i < orders.size(); i++) if (orders.get(i).id == orderId) return i;
        throw new AssertionError("order " + orderId + " not listed");
    }

    /** The newest showing dialog of the type. */
    private static <T extends Dialog> T shown(Class<T> type) {
        // Robolectric records dialogs in the order they were shown. Walking from the end returns
        // the most recent one still showing and skips dismissed ones, so a dialog reopened after
        // an earlier one of the same type is the one found.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) return type.cast(dialogs.get(i));
        }
        throw new AssertionError("no " + type.getSimpleName() + " showing");
    }

    /** Clicks a dialog's button once its 500 ms click guard has passed. */
    private static void click(Dialog dialog, int id) {
        try {
            // 550 ms leaves 50 ms over the guard, so each call adds more than half a second to a
            // test.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            // Rethrown as an AssertionError so that callers need no throws clause.
            throw new AssertionError(e);
        }
        dialog.findViewById(id).performClick();
    }

    private static <T extends android.app.Activity> T started(android.app.Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so a second call in the same
        // test sees the next start. If nothing was started it returns null and the next line
        // throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Built from the same intent, so the extras the screen was started with, such as the order
        // or after-sale id, reach the new activity.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tab(ShopMainFragment fragment, int index) {
        // Clicks the state tab at the given index in recyclerType. The tests use 3 for 待收货 and 5
        // for 售后, and clicking the current tab again reloads its list.
        holder(fragment.requireView().findViewById(R.id.recyclerType), index).itemView.performClick();
    }

    /** The row's holder; a list out of the screen's first page is scrolled to it and laid out. */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Retries inside waitFor. When the holder is missing, it scrolls to the position and
        // forces a measure and layout at 1080 by 4000 pixels, because a scroll request alone
        // creates no holders until a layout pass runs.
        waitFor(() -> {
            if (list.findViewHolderForAdapterPosition(position) != null) return true;
            list.getLayoutManager().scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Looked up once more after the wait, because the lambda only returns a boolean.
        return list.findViewHolderForAdapterPosition(position);
    }

    private static JsonObject row(String table, int id) {
        // StubServer.rows gives the table as a JSON array string. It is parsed anew on each call,
        // so the row reflects the server at that moment. An unknown id returns null, which makes
        // the callers' get(...) throw.
        for (com.google.gson.JsonElement e : new JsonParser().parse(StubServer.rows(table)).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void s2_ordersByStateAndSearch() {
        // This account starts with four orders on the home list.
        ShopMainFragment home = home("13800000004");
        assertEquals(4, home.getOrderList().size());
        tab(home, 3); // 待收货
        // Switching tabs replaces the contents of getOrderList(), so the wait is on the list's new
        // size rather than on a view.
        waitFor(() -> home.getOrderList().size() == 1);
        assertEquals(3, home.getOrderList().get(0).id);
        assertEquals("爱宠的小林", home.getOrderList().get(0).userInfo.username);
        tab(home, 5); // 售后
        waitFor(() -> home.getOrderList().size() == 2);
        // Row 1 of the after-sale list, reached through holder(), read through its textAfterStatus
        // label.
        assertEquals("拒绝退款", ((TextView) row(home, 1).findViewById(R.id.textAfterStatus)).getText().toString());
        ((EditText) home.requireView().findViewById(R.id.editSearch)).setText("营养膏");
        // The search is clicked while 售后 is the current tab, and it leaves a single match, order
        // 9.
        home.requireView().findViewById(R.id.textSearch).performClick();
        waitFor(() -> home.getOrderList().size() == 1);
        assertEquals(9, home.getOrderList().get(0).id);
    }

    @Test
    public void s6_answerAfterSaleRequests() {
        ShopMainFragment home = home("13800000002");
        tab(home, 5); // 售后: request 1, a refund only, waiting
        waitFor(() -> home.getOrderList().size() == 1);
        // First attempt with an empty reason: the dialog refuses with a toast, and request 1 stays
        // at status 1 on the server.
        row(home, 0).findViewById(R.id.text_after_refuse).performClick();
        RefuseAfterDialog refuse = (RefuseAfterDialog) ShadowDialog.getLatestDialog();
        click(refuse, R.id.text_confirm); // no reason typed
        waitFor(() -> "请输入拒绝原因".equals(ShadowToast.getTextOfLatestToast()));
        // Checked right after the toast, since no request is expected to have changed the row.
        assertEquals(1, row("afters", 1).get("status").getAsInt());
        row(home, 0).findViewById(R.id.text_after_refuse).performClick();
        refuse = (RefuseAfterDialog) ShadowDialog.getLatestDialog();
        ((TextView) refuse.findViewById(R.id.edit_reason)).setText("商品已打包待发");
        click(refuse, R.id.text_confirm);
        // Waits on text_after_status, the product's own label inside the row, which is a different
        // id from the row's textAfterStatus checked later.
        waitFor(() -> "拒绝退款".equals(((TextView) row(home, 0).findViewById(R.id.text_after_status)).getText().toString())); // its product too

        // Posted straight to /After/up_after with the buyer's token, outside any screen; the
        // shop's tab is then reloaded to show the new request.
        JsonObject again = new JsonObject(); // the buyer applies again
        again.addProperty("token", token("13800000001"));
        again.addProperty("after_id", 1);
        again.addProperty("title", "拍错/多拍/不想要");
        assertEquals(200, post("/After/up_after", again).get("code").getAsInt());
        tab(home, 5);
        // The agree button only appears once the reloaded row carries the reapplied request.
        waitFor(() -> row(home, 0).findViewById(R.id.textAgreeKuan).getVisibility() == View.VISIBLE);
        row(home, 0).findViewById(R.id.textAgreeKuan).performClick();
        // Server status 2 goes with the 退款成功 label, on the row first and on the product after a
        // reload.
        waitFor(() -> row("afters", 1).get("status").getAsInt() == 2);
        waitFor(() -> "退款成功".equals(((TextView) row(home, 0).findViewById(R.id.textAfterStatus)).getText().toString()));
        tab(home, 5); // reloaded, its product too
        waitFor(() -> "退款成功".equals(((TextView) row(home, 0).findViewById(R.id.text_after_status)).getText().toString()));
        // The refunded amount and the buyer's balance (users row 1) are read from the server rows
        // once the refund is done.
        assertEquals("189.00", row("afters", 1).get("after_money").getAsString());
        assertEquals("317.50", row("users", 1).get("balance").getAsString());
    }

    @Test
    public void s3_shipAnOrder() {
        // Logs in and builds ShopMainActivity directly instead of using home(), since this test
        // works in the orders tab that tab3_layout opens.
        login(RuntimeEnvironment.getApplication(), "13800000003");
        ShopMainActivity main = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        main.findViewById(R.id.tab3_layout).performClick();
        // A one-slot array lets the waitFor lambda keep the fragment it finds, because a lambda
        // cannot assign a local variable.
        ShopOrderFragment[] tab = new ShopOrderFragment[1];
        // Waits for three things together: the fragment under tag "2", its three orders and its
        // info field. The tab's fragment can appear after the click returns.
        waitFor(() -> (tab[0] = (ShopOrderFragment) main.getSupportFragmentManager().findFragmentByTag("2")) != null
                && tab[0].getOrderList().size() == 3 && tab[0].info != null);
        ShopOrderFragment orders = tab[0];
        // Position of order 2, the paid order. The same index is used again at the end to read its
        // updated state.
        int paid = position(orders.getOrderList(), 2);
        holder(orders.requireView().findViewById(R.id.recyclerList), paid).itemView.findViewById(R.id.text_send).performClick();
        OrderSendDialog send = shown(OrderSendDialog.class);
        // Confirming before choosing a courier is refused with a toast, which is checked at once
        // without waiting.
        click(send, R.id.text_confirm); // no courier chosen
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());

        click(send, R.id.relative_kuaidi);
        // The courier picker is the latest dialog. It opens over the send dialog, which stays open
        // for the remaining steps.
        RecyclerView couriers = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        holder(couriers, 1).itemView.findViewById(R.id.itemLayout).performClick(); // 中通快递
        ((EditText) send.findViewById(R.id.edit_kuaidi_number)).setText("ZT4455667788");
        click(send, R.id.text_confirm);
        // Confirming the send opens a TipsDeleteDialog, which must also be confirmed before the
        // order's server row changes.
        click(shown(TipsDeleteDialog.class), R.id.tvConfirm);
        waitFor(() -> row("orders", 2).get("status").getAsInt() == 3);
        assertEquals("中通快递", row("orders", 2).get("k_name").getAsString());
        assertEquals("ZT4455667788", row("orders", 2).get("k_number").getAsString());
        // The local list entry at the same position shows status 3 without the list being
        // reloaded.
        assertEquals(3, orders.getOrderList().get(paid).status);
    }

    @Test
    public void s4_changeTheUnpaidPrice() {
        ShopMainFragment home = home("13800000002");
        int unpaid = position(home.getOrderList(), 1);
        row(home, unpaid).findViewById(R.id.text_change_money).performClick();
        OrderPriceDialog price = shown(OrderPriceDialog.class);
        // The old price is shown with ￥ and two decimals.
        assertEquals("￥377.00", ((TextView) price.findViewById(R.id.text_old_price)).getText().toString());
        click(price, R.id.text_confirm); // nothing typed
        assertEquals("修改的金额不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) price.findViewById(R.id.edit_edit_price)).setText("."); // no number
        click(price, R.id.text_confirm);
        assertEquals("修改的金额不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) price.findViewById(R.id.edit_edit_price)).setText("350");
        click(price, R.id.text_confirm);
        waitFor(() -> "350.00".equals(row("orders", 1).get("total").getAsString()));
        assertEquals("商家已修改价格", row("orders", 1).get("change_remark").getAsString());
        // The local list keeps the typed "350", while the server row stores "350.00".
        assertEquals("350", home.getOrderList().get(unpaid).total);

        row(home, unpaid).performClick(); // in the detail: one product's price, then the whole order's
        ShopOrderDetailActivity detail = started(home.requireActivity(), ShopOrderDetailActivity.class);
        waitFor(() -> "￥350.00".equals(text(detail, R.id.textTotal)));
        // hotSearch holds one child per product, and the first child's textChangePrice changes
        // that product's price.
        detail.getDatabing().hotSearch.getChildAt(0).findViewById(R.id.textChangePrice).performClick();
        price = shown(OrderPriceDialog.class);
        ((EditText) price.findViewById(R.id.edit_edit_price)).setText("150");
        click(price, R.id.text_confirm);
        waitFor(() -> "￥328.00".equals(text(detail, R.id.textTotal))); // 150.00 + 178.00
        detail.getDatabing().textChangePrice.performClick(); // the whole order's button, not a row's (same id)
        price = shown(OrderPriceDialog.class);
        ((EditText) price.findViewById(R.id.edit_edit_price)).setText("260");
        click(price, R.id.text_confirm);
        // Waits for the total to move off 328.00 and only then asserts 260.00, so a wrong new
        // value fails the assertion with its actual number instead of timing out.
        waitFor(() -> !"328.00".equals(row("orders", 1).get("total").getAsString()));
        assertEquals("260.00", row("orders", 1).get("total").getAsString());
    }

    @Test
    public void s5_deleteAClosedOrder() {
        login(RuntimeEnvironment.getApplication(), "13800000004");
        // Built directly with order_id 6 instead of going through the list.
        ShopOrderDetailActivity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopOrderDetailActivity.class).putExtra("order_id", 6)).setup().get();
        waitFor(() -> "交易关闭".equals(text(detail, R.id.textStatus)));
        detail.findViewById(R.id.textOrderDelete).performClick();
        TipsShopDialog ask = shown(TipsShopDialog.class);
        assertEquals("确定", ((TextView) ask.findViewById(R.id.tvConfirm)).getText().toString());
        click(ask, R.id.tvCancel); // the owner thinks again
        // shop_del may be missing from the row, and a missing field counts as 0, so cancelling
        // must leave it absent or at 0.
        assertEquals(0, row("orders", 6).has("shop_del") ? row("orders", 6).get("shop_del").getAsInt() : 0);

        detail.findViewById(R.id.textOrderDelete).performClick();
        click(shown(TipsShopDialog.class), R.id.tvConfirm);
        // Confirming makes the detail screen finish itself and sets shop_del to 1.
        waitFor(detail::isFinishing);
        assertEquals(1, row("orders", 6).get("shop_del").getAsInt());
    }

    @Test
    public void s7_confirmTheReturnedGoods() {
        // login returns the buyer's token. It is used to post the return's courier and tracking
        // number for request 2 before the shop owner logs in.
        String buyer = login(RuntimeEnvironment.getApplication(), "13800000001");
        JsonObject back = new JsonObject();
        back.addProperty("token", buyer);
        back.addProperty("after_id", 2);
        back.addProperty("k_id", 1);
        back.addProperty("k_number", "SF9988776655");
        assertEquals(200, post("/After/to_backPro", back).get("code").getAsInt());

        login(RuntimeEnvironment.getApplication(), "13800000003");
        // productLabel builds its own detail screen for order 8, so the label is read before and
        // after the receipt without touching the after-sale screen.
        assertEquals("用户已寄出", productLabel(8));
        ShopAfterDetailActivity detail = Robolectric.buildActivity(ShopAfterDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopAfterDetailActivity.class).putExtra("after_id", 2)).setup().get();
        waitFor(() -> detail.findViewById(R.id.textSureShou).getVisibility() == View.VISIBLE);
        assertEquals("SF9988776655", text(detail, R.id.textKuaiNum));
        detail.findViewById(R.id.textSureShou).performClick();
        click(shown(TipsShopDialog.class), R.id.tvConfirm);
        // Confirming receipt moves request 2 to status 7 and credits the buyer's balance.
        waitFor(() -> row("afters", 2).get("status").getAsInt() == 7);
        assertEquals("177.50", row("users", 1).get("balance").getAsString());
        // The confirm button hides once the new status arrives.
        waitFor(() -> detail.findViewById(R.id.textSureShou).getVisibility() == View.GONE);
        assertEquals("退款成功", text(detail, R.id.textStatus));
        assertEquals("退款成功", productLabel(8));
    }

    /** The after-sale label of the order's first product in the shop's order detail. */
    private static String productLabel(int orderId) {
        // A new activity is built on each call and left running; the first child of hotSearch is
        // the order's first product.
        ShopOrderDetailActivity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopOrderDetailActivity.class).putExtra("order_id", orderId)).setup().get();
        // Waits until the product rows have been added.
        waitFor(() -> detail.getDatabing().hotSearch.getChildCount() > 0);
        return ((TextView) detail.getDatabing().hotSearch.getChildAt(0).findViewById(R.id.text_after_status)).getText().toString();
    }

    @Test
    public void s8_afterSaleDetail() {
        ShopMainFragment home = home("13800000003");
        tab(home, 5); // 售后: request 2, a return the shop agreed to
        waitFor(() -> home.getOrderList().size() == 1);
        assertEquals("同意退货退款", ((TextView) row(home, 0).findViewById(R.id.text_after_status)).getText().toString()); // its product too
        row(home, 0).performClick();
        // started() both checks the intent's class and builds the detail screen from it.
        ShopAfterDetailActivity detail = started(home.requireActivity(), ShopAfterDetailActivity.class);
        waitFor(() -> "同意退货退款".equals(text(detail, R.id.textStatus)));
        assertEquals("尺码不合适", text(detail, R.id.textReason));
        assertEquals("￥49.00", text(detail, R.id.textAfterPrice));
        assertEquals("退货退款", text(detail, R.id.textAfterType));
        // The address text joins the name and mobile with two spaces, then a line break before the
        // address.
        assertEquals("汪星人宠物店  13800000003\n广东省广州市天河区体育西路12号", text(detail, R.id.textAddress));
    }

    @Test
    public void s9_orderDetail() {
        ShopMainFragment home = home("13800000004");
        // Order 3's row is found by id, since the list order is not assumed.
        row(home, position(home.getOrderList(), 3)).performClick();
        ShopOrderDetailActivity detail = started(home.requireActivity(), ShopOrderDetailActivity.class);
        waitFor(() -> "等待买家收货".equals(text(detail, R.id.textStatus)));
        assertEquals("爱宠的小林", text(detail, R.id.textShopName));
        assertEquals("广东省中山市东区兴中道6号翠景花园3栋502", text(detail, R.id.textAddress));
        assertEquals("￥217.00", text(detail, R.id.textTotal));
        detail.findViewById(R.id.textSeeWuliu).performClick();
        // WuliuActivity is not built; only its intent's k_number and mobile extras are checked.
        Intent track = shadowOf(detail).getNextStartedActivity();
        assertEquals(WuliuActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("SF1234567890", track.getStringExtra("k_number"));
        assertEquals("13800000001", track.getStringExtra("mobile"));
    }

    @Test
    public void s10_orderComments() {
        login(RuntimeEnvironment.getApplication(), "13800000003");
        ShopOrderDetailActivity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopOrderDetailActivity.class).putExtra("order_id", 5)).setup().get();
        // Waits for textSeeComment to turn visible before clicking it.
        waitFor(() -> detail.findViewById(R.id.textSeeComment).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.textSeeComment).performClick();
        ShopCommentAct comments = started(detail, ShopCommentAct.class);
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        // Two comments are expected. The first row carries its text; the second also shows the
        // follow-up section linear_zhui with its own text.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View first = holder(list, 0).itemView;
        assertEquals("狗狗很爱啃，牙齿干净了不少", ((TextView) first.findViewById(R.id.text_content)).getText().toString());
        View second = holder(list, 1).itemView;
        assertEquals(View.VISIBLE, second.findViewById(R.id.linear_zhui).getVisibility());
        assertEquals("用了一个月，扣子有点松了", ((TextView) second.findViewById(R.id.text_zhui_content)).getText().toString());
    }
}
