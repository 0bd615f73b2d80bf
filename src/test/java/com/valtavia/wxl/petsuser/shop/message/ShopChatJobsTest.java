/*
 * Checks that the shop side's chat list in the message tab follows a buyer's new message and opens
 * that chat to reply. The test logs in as a shop account and opens the message tab of
 * ShopMainActivity. It reads row 0 through the two helpers, then posts a buyer message straight to
 * the stub server's send endpoint and polls until row 0 shows it. Clicking the row yields the
 * ChatDetailActivity intent, which the test builds itself to send a reply. It then looks for that
 * reply in the server's chat_msgs table.
 */
package com.valtavia.wxl.petsuser.shop.message;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.post;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.ShopMainActivity;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.ui.chat.activity.ChatDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** S22 the shop's chats with its customers in the message tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // the summaries above the chats fill the default screen
public class ShopChatJobsTest {

    /**
     * Application context, set again for each test after the server is renewed, and passed to
     * login.
     */
    private Context context;

    @Before
    public void setUp() {
        freshServer();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void s22ShopChatListFollowsThePushAndOpensTheChat() {
        login(context, "13800000004");
        ShopMainActivity main = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        // client_id starts empty, and the message tab is opened only after the screen has filled
        // it.
        waitFor(() -> !main.client_id.isEmpty());
        main.findViewById(R.id.tab4_layout).performClick();
        // messageTab returns null until the fragment has been added to the fragment manager, so
        // this wait comes before databing is read.
        waitFor(() -> messageTab(main) != null);
        RecyclerView rows = messageTab(main).databing.recyclerView;
        // The holder at position 0 stays null until the list has bound its first row, and text()
        // would then throw a NullPointerException.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("爱宠的小林", text(rows, R.id.textUserName));
        assertEquals("明天就能到，到货第一时间通知您", text(rows, R.id.textPingContent));

        // the buyer writes: the push refreshes the list
        JsonObject send = new JsonObject(), content = new JsonObject();
        content.addProperty("type", 1);
        content.addProperty("content", "好的，谢谢老板");
        // The token belongs to the buyer, so the message reaches the shop user 4 as coming from
        // uid 1. The reply checked at the end goes back the other way, from 4 to 1.
        send.addProperty("token", com.valtavia.wxl.petsuser.TestSupport.token("13800000001"));
        send.addProperty("to_uid", 4);
        send.addProperty("chat_id", 1);
        send.add("content", content);
        assertEquals(200, post("/Chat/send_msg", send).get("code").getAsInt());
        // The holder is fetched again and null-checked first because the push can rebind the list
        // between polls.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null && "好的，谢谢老板".equals(text(rows, R.id.textPingContent)));

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeAll).performClick();
        // Robolectric only records the started intent, so the test builds the chat screen from it
        // below.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("type", 0));
        // user_id 1 is the buyer who wrote, the same uid the reply is later addressed to.
        assertEquals(1, open.getIntExtra("user_id", 0));
        ChatDetailActivity chat = Robolectric.buildActivity(ChatDetailActivity.class, open).setup().get();
        waitFor(() -> com.valtavia.wxl.petsuser.ui.chat.activity.ChatJobsTest.texts(chat.databing.recyclerView).contains("好的，谢谢老板"));
        chat.databing.editContent.setText("不客气，欢迎再来");
        chat.databing.textSend.performClick();
        // The raw JSON text of the table is matched as a substring, so the field order and the
        // absence of spaces must match the stored row exactly.
        waitFor(() -> StubServer.rows("chat_msgs").contains("\"from_uid\":4,\"to_uid\":1,\"type\":1,\"content\":\"不客气，欢迎再来\""));
    }

    /**
     * Returns the first ShopMessageFragment among the fragments currently added, or null before
     * the tab has created one.
     */
    private static ShopMessageFragment messageTab(ShopMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ShopMessageFragment) return (ShopMessageFragment) f;
        return null;
    }

    /**
     * Always reads row 0, and the caller must first make sure its holder exists. The view under
     * that id is cast to TextView.
     */
    private static String text(RecyclerView rows, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }
}
