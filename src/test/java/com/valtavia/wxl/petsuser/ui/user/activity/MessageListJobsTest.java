/*
 * Checks two buyer message lists against the stub server, each test signed in by setUp after
 * freshServer. The transaction test reads three rows and follows the order and after-sale links.
 * It then reopens the list to see that listing marked the rows read. Last, it has the shop refuse
 * an after-sale request through a direct post, so that a fourth, unread row appears on top. The
 * platform test opens the list with screen_type 1 and follows a row to NoticeDetailActivity,
 * checking the title, text and web content it loads.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtavia.wxl.petsuser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J46 transaction and logistics messages and J47 platform pushes of the buyer side. */
@RunWith(RobolectricTestRunner.class)
public class MessageListJobsTest {

    private Context context;

    @Before
    public void setUp() {
        freshServer();
        context = RuntimeEnvironment.getApplication();
        // The buyer's account; j46 also uses a second account's token to act as the shop.
        login(context, "13800000001");
    }

    @Test
    public void j46TransactionMessagesOpenTheirOrderOrAfterSale() {
        JiaoListActivity list = Robolectric.buildActivity(JiaoListActivity.class).setup().get();
        // The screen's binding gives the list directly, without looking it up by id.
        RecyclerView rows = list.databing.recyclerView;
        // The messages load from the server after the screen is built, hence the wait for all
        // three.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("您的订单2026011510000201商家已发货，请注意查收。点此查看详情>>", text(row(rows, 0), R.id.text_content));
        // image_news marks an unread row: row 1 still shows it while row 2 does not.
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.image_news).getVisibility());
        assertEquals(View.GONE, row(rows, 2).findViewById(R.id.image_news).getVisibility()); // read already

        // A shipped-order message opens the order detail, with order 2 as its extra.
        row(rows, 0).performClick();
        Intent order = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("order_id", 0));
        // An after-sale message opens the after-sale detail, with after_id 2.
        row(rows, 1).performClick();
        Intent after = shadowOf(list).getNextStartedActivity();
        assertEquals(AfterDetailActivity.class.getName(), after.getComponent().getClassName());
        assertEquals(2, after.getIntExtra("after_id", 0));

        // listed once, they are read: the list shows no new dot when opened again
        JiaoListActivity again = Robolectric.buildActivity(JiaoListActivity.class).setup().get();
        // A new screen instance loads the list again from the server, and this time row 0 has no
        // unread mark.
        waitFor(() -> again.databing.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, row(again.databing.recyclerView, 0).findViewById(R.id.image_news).getVisibility());

        // the shop refuses request 1: its buyer is told, on top and unread
        JsonObject refuse = new JsonObject();
        // Signed in as the second account, which answers the buyer's request as the shop.
        refuse.addProperty("token", token("13800000002"));
        refuse.addProperty("after_id", 1);
        refuse.addProperty("after_status", 3);
        refuse.addProperty("refuse", "商品已打包待发");
        // The refusal has to succeed with code 200 before the buyer's list can show it.
        assertEquals(200, post("/After/check_after", refuse).get("code").getAsInt());
        // A third screen instance, built after the refusal, loads the new message.
        RecyclerView told = Robolectric.buildActivity(JiaoListActivity.class).setup().get().databing.recyclerView;
        // Four rows now: the three from before plus the refusal, listed first.
        waitFor(() -> told.getAdapter().getItemCount() == 4);
        assertEquals("您的售后申请商家已拒绝。点此查看详情>>", text(row(told, 0), R.id.text_content));
        assertEquals(View.VISIBLE, row(told, 0).findViewById(R.id.image_news).getVisibility());
    }

    @Test
    public void j47PlatformPushesOpenTheMessage() {
        PingListActivity list = Robolectric.buildActivity(PingListActivity.class,
                new Intent(context, PingListActivity.class).putExtra("screen_type", 1)).setup().get();
        RecyclerView rows = list.databing.recyclerView;
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("20元无门槛券已放入您的账户", text(row(rows, 0), R.id.text_content));
        // image_icon is shown for row 0 and hidden for row 1, which has no icon.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.image_icon).getVisibility());
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.image_icon).getVisibility()); // no icon

        row(rows, 0).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The detail gets type as the string 12, not as an int.
        assertEquals("12", opened.getStringExtra("type"));
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, opened).setup().get();
        // The title fills in only after the detail's load, so it marks when the content can be
        // read.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.text_title).length() > 0);
        assertEquals("新人优惠券到账", text(detail.getWindow().getDecorView(), R.id.text_title));
        assertEquals("20元无门槛券已放入您的账户", text(detail.getWindow().getDecorView(), R.id.text_content));
        // The body goes into the WebView as data, so its HTML is read from the shadow's last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("30天内有效"));
    }
}
