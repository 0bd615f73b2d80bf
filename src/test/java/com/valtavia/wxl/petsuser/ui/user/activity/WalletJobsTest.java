/*
 * Tests the wallet screens against the stub server. Robolectric records the activities a screen
 * starts without running them, so each test takes the next recorded Intent, checks its target and
 * builds that screen itself; the order of the getNextStartedActivity calls matters for that
 * reason. Most tests begin in wallet(), which logs in as shop owner 2, opens the wallet from
 * ShopMainActivity and waits for the balance. Results travel back by hand: a picker's result code
 * and Intent are passed to receiveResult, and a list is reloaded by pausing and resuming its
 * screen. The end state is then read from the server's tables.
 */
package com.valtavia.wxl.petsuser.ui.user.activity;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.post;
import static com.valtavia.wxl.petsuser.TestSupport.token;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.row;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.bar.TitleBar;
import com.valtavia.wxl.petsuser.MainActivity;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.ShopMainActivity;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.ui.car.activity.OrderJobsTest;
import com.valtavia.wxl.petsuser.ui.car.activity.OrderPayAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the wallet: balance detail, the wallet and its history, cash out and the cash-out accounts. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * No login here: wallet() logs in as phone 2, and j37 and part of j38 log in as phone 1.
     */
    @Before
    public void setUp() {
        freshServer();
    }

    /**
     * Parses the table afresh on each call, so rows written since the last call are included.
     */
    private static JsonArray table(String name) {
        return new JsonParser().parse(StubServer.rows(name)).getAsJsonArray();
    }

    /**
     * Takes the oldest start that has not been read yet, not the newest, so callers first drain
     * any starts they do not care about.
     */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // If the screen started nothing, next is null and this line throws instead of failing the
        // assert.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The wallet of shop owner 2, opened from the shop side's user centre. */
    private WalletActivity wallet() {
        // Logs in as the shop owner whose balance the later asserts expect.
        login(RuntimeEnvironment.getApplication(), "13800000002");
        ShopMainActivity main = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        // The wallet row exists only after the tab's layout has been added, which the next line
        // waits for.
        main.findViewById(R.id.tab5_layout).performClick();
        waitFor(() -> main.findViewById(R.id.relative_wallet) != null);
        while (shadowOf(main).getNextStartedActivity() != null) ; // what the start opened besides
        // The drain loop above has already cleared the earlier starts, so the next recorded start
        // is the wallet's.
        main.findViewById(R.id.relative_wallet).performClick();
        WalletActivity wallet = started(main, WalletActivity.class);
        // The balance comes from the server; the tests below rely on it being 3560.00 before they
        // change anything.
        waitFor(() -> "3560.00".equals(text(wallet.getWindow().getDecorView(), R.id.text_user_balance)));
        return wallet;
    }

    /** J37: the balance row of the "me" tab opens the balance detail, which shows no data (nothing asks for any). */
    @Test
    public void j37BalanceDetail() {
        // The buyer, not the shop owner: the balance row is on the buyer app's "me" tab.
        login(RuntimeEnvironment.getApplication(), "13800000001");
        // The position extra chooses which tab MainActivity opens on; here it is the tab with the
        // balance row.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("position", 4)).setup().get();
        // Waits for the user data to load, then drains whatever the start opened, so started()
        // below sees only the balance detail.
        waitFor(() -> "爱宠的小林".equals(((TextView) main.findViewById(R.id.textUserName)).getText().toString()));
        while (shadowOf(main).getNextStartedActivity() != null) ;
        main.findViewById(R.id.relative_user_balance).performClick();
        BalanceDetailActivity detail = started(main, BalanceDetailActivity.class);
        assertEquals("余额明细", ((TitleBar) detail.findViewById(R.id.titleBar)).getTitle().toString());
        // Reads the screen's binding field directly to reach the included no-data layout.
        assertEquals(View.VISIBLE, detail.databing.linearNoData.linearNoData.getVisibility());
        assertEquals("暂无数据", detail.databing.linearNoData.textNoData.getText().toString());
    }

    /** J38: the wallet shows the balance, the frozen and pending sums and the changes, newest first; "提现" opens the cash-out. */
    @Test
    public void j38WalletAndItsHistory() {
        // wallet() has already waited for the balance, so the sums and the list below have loaded
        // too.
        WalletActivity wallet = wallet();
        View root = wallet.getWindow().getDecorView();
        assertEquals("0.00", text(root, R.id.text_user_dong));
        assertEquals("提现中0.00元", text(root, R.id.text_wallet_center));
        RecyclerView list = wallet.findViewById(R.id.recyclerList);
        // The history has three rows; row 0 is the newest, and row() lays the list out so that
        // each asked-for row exists.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("+89.90", text(row(list, 0), R.id.text_gold_price));
        assertEquals("-100.00", text(row(list, 1), R.id.text_gold_price));
        assertEquals("提现到支付宝", text(row(list, 1), R.id.text_gold_title));

        ((TitleBar) wallet.findViewById(R.id.titleBar)).getRightView().performClick();
        // The Intent is only checked, not built; j39 builds the cash-out screen from it.
        Intent cash = shadowOf(wallet).getNextStartedActivity();
        assertEquals(CashActivity.class.getName(), cash.getComponent().getClassName());
        // The balance is passed as the same string the wallet displays.
        assertEquals("3560.00", cash.getStringExtra("balance"));
        assertTrue(cash.getStringExtra("content").contains("1-3个工作日到账"));

        // a refund to the balance and a payment from it are changes too: buyer 1's request 1 is refunded, then it pays 49.00
        JsonObject agree = new JsonObject();
        // Posted straight to the server as shop owner 2, without a screen; a code of 200 shows the
        // server took the answer.
        agree.addProperty("token", token("13800000002"));
        agree.addProperty("after_id", 1);
        agree.addProperty("after_status", 2);
        assertEquals(200, post("/After/check_after", agree).get("code").getAsInt());
        // From here on the app acts as buyer 1, whose own wallet is checked below.
        login(RuntimeEnvironment.getApplication(), "13800000001");
        OrderPayAct pay = OrderJobsTest.cashier(12, 121, 1);
        // The wallet option must be selected before pay is clicked, so the payment is taken from
        // the balance.
        pay.findViewById(R.id.walletLayout).performClick();
        pay.findViewById(R.id.btnPay).performClick();
        // The cashier finishes only after the payment succeeds, so this also waits for the server.
        waitFor(pay::isFinishing);
        // Built without an Intent, so it shows the wallet of the user now logged in, buyer 1.
        RecyclerView mine = Robolectric.buildActivity(WalletActivity.class).setup().get().findViewById(R.id.recyclerList);
        waitFor(() -> mine.getAdapter().getItemCount() == 2);
        // The payment is newest, so it is row 0, and the refund comes after it in row 1.
        assertEquals("-49.00", text(row(mine, 0), R.id.text_gold_price));
        assertEquals("+189.00", text(row(mine, 1), R.id.text_gold_price));
    }

    /** J39: cash out: the amount and an account are asked for; the account is picked from the list; the balance then drops. */
    @Test
    public void j39CashOut() {
        // Starts from 3560.00, the balance the asserts at the end subtract from.
        WalletActivity wallet = wallet();
        ((TitleBar) wallet.findViewById(R.id.titleBar)).getRightView().performClick();
        CashActivity cash = started(wallet, CashActivity.class);
        assertEquals("3560.00", text(cash.getWindow().getDecorView(), R.id.text_balance));

        // With the amount field empty, the amount is asked for before anything is sent.
        cash.findViewById(R.id.text_sure_cash).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // The all button copies the whole balance into the amount field.
        cash.findViewById(R.id.text_all_cash).performClick();
        assertEquals("3560.00", ((EditText) cash.findViewById(R.id.edit_cash_money)).getText().toString());
        ((EditText) cash.findViewById(R.id.edit_cash_money)).setText("500");
        // With an amount but no account yet, the account is the next thing asked for.
        cash.findViewById(R.id.text_sure_cash).performClick();
        assertEquals("请选择提现账号", ShadowToast.getTextOfLatestToast());

        cash.findViewById(R.id.relative_cash_type).performClick();
        // Opened for a result, so the Intent is taken from the for-result list.
        Intent pickIntent = shadowOf(cash).getNextStartedActivityForResult().intent;
        // The same screen is opened with a different Intent for managing in j40; the type extra is
        // what this test expects for picking.
        assertEquals(1, pickIntent.getIntExtra("type", 0));
        CashTypeActivity pick = Robolectric.buildActivity(CashTypeActivity.class, pickIntent).setup().get();
        RecyclerView accounts = pick.findViewById(R.id.recyclerList);
        // The list loads from the server, so the test waits for its one account before touching
        // the row.
        waitFor(() -> accounts.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, row(accounts, 0).findViewById(R.id.image_cash_edit).getVisibility()); // picking, not managing
        row(accounts, 0).performClick();
        // Clicking the row sets the picker's result, with code 888, without the test having to
        // close the screen.
        assertEquals(888, shadowOf(pick).getResultCode());
        // Robolectric does not hand the result back by itself, so the picker's code and Intent are
        // forwarded to the cash-out screen here.
        shadowOf(cash).receiveResult(pickIntent, 888, shadowOf(pick).getResultIntent());
        assertEquals("支付宝", text(cash.getWindow().getDecorView(), R.id.text_type_title));

        cash.findViewById(R.id.text_sure_cash).performClick();
        // The screen closes only after the request succeeds, so the toast and the rows below are
        // read after the save.
        waitFor(cash::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The server's balance drops by exactly the amount: 3560.00 - 500 = 3060.00.
        assertEquals("3060.00", OrderScreens.row("users", 2).get("balance").getAsString());
        // The request is stored with two decimals even though "500" was typed.
        assertEquals("500.00", table("withdrawals").get(0).getAsJsonObject().get("money").getAsString());
    }

    /** J40: cash-out accounts: add a bank card (its bank is asked for), edit it and delete the Alipay account. */
    @Test
    public void j40ManageCashOutAccounts() throws Exception {
        WalletActivity wallet = wallet();
        ((TitleBar) wallet.findViewById(R.id.titleBar)).getRightView().performClick();
        CashActivity cash = started(wallet, CashActivity.class);
        ((TitleBar) cash.findViewById(R.id.titleBar)).getRightView().performClick();
        Intent manageIntent = shadowOf(cash).getNextStartedActivityForResult().intent;
        // The controller is kept so that the screen can be paused and resumed later to reload its
        // list.
        ActivityController<CashTypeActivity> manageScreen = Robolectric.buildActivity(CashTypeActivity.class, manageIntent).setup();
        CashTypeActivity manage = manageScreen.get();
        RecyclerView accounts = manage.findViewById(R.id.recyclerList);
        // One account exists before the test adds any; it is deleted at the end.
        waitFor(() -> accounts.getAdapter().getItemCount() == 1);

        manage.findViewById(R.id.textAddAccount).performClick();
        AddAccountActivity add = started(manage, AddAccountActivity.class);
        add.findViewById(R.id.relative_account_type).performClick();
        // The account-type choice is shown in a dialog, so the list is looked up in the latest
        // dialog.
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_type);
        // row() lays the list out first, so the view holder at position 1 exists when it is
        // clicked.
        row(types, 1).performClick(); // 银行卡
        assertEquals("银行卡", text(add.getWindow().getDecorView(), R.id.text_account_type));
        ((EditText) add.findViewById(R.id.edit_account)).setText("6222020200112233445");
        ((EditText) add.findViewById(R.id.edit_real_name)).setText("王小明");
        // For a bank card, the bank name is checked before anything is sent.
        add.findViewById(R.id.text_add_cash).performClick();
        assertEquals("请输入开户行名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_real_bank)).setText("工商银行");
        add.findViewById(R.id.text_add_cash).performClick();
        // The screen closes after the server accepts the account, so the toast below is the
        // success one.
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the kept screen makes it load its list again; the wait below shows
        // the new card arrived.
        manageScreen.pause().resume();
        waitFor(() -> accounts.getAdapter().getItemCount() == 2);
        // The new card is the second row, after the account that was already there.
        assertEquals("工商银行", text(row(accounts, 1), R.id.text_cash_type));
        row(accounts, 1).findViewById(R.id.image_cash_edit).performClick();
        // The edit screen is started normally, not for a result, so the Intent is taken from the
        // plain start list.
        Intent editIntent = shadowOf(manage).getNextStartedActivity();
        // The server gave the new card id 2; the edit screen reads the account by that id.
        assertEquals(2, editIntent.getIntExtra("id", 0));
        AddAccountActivity edit = Robolectric.buildActivity(AddAccountActivity.class, editIntent).setup().get();
        // The account number appears only once the edit screen has loaded the card from the
        // server.
        waitFor(() -> "6222020200112233445".equals(((EditText) edit.findViewById(R.id.edit_account)).getText().toString()));
        ((EditText) edit.findViewById(R.id.edit_real_bank)).setText("建设银行");
        edit.findViewById(R.id.text_add_cash).performClick();
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The change is checked on the server row, since the list screen has not been reloaded.
        assertEquals("建设银行", OrderScreens.row("cash_accounts", 2).get("bank").getAsString());

        // Row 0 is the account that existed before the test, the one with id 1.
        row(accounts, 0).findViewById(R.id.image_cash_delete).performClick();
        waitFor(() -> accounts.getAdapter().getItemCount() == 1);
        assertNull(OrderScreens.row("cash_accounts", 1));
        // Only the added bank card is left in the table.
        assertEquals(1, table("cash_accounts").size());
    }
}
