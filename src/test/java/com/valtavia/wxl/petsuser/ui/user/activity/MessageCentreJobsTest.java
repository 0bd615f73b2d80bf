/*
 * Checks the buyer's message centre against the stub server in one test whose steps build on each
 * other. It signs in, creates a second chat through the chat endpoints and sends a message in it,
 * then builds MessageActivity and drives its list. The newest chat lists first until the older one
 * is pinned. Deleting the row that is then at position 1 leaves a single chat, whose click must
 * open ChatDetailActivity with that chat's extras. Each change is checked both on screen and in
 * the stub server's chats table.
 */
package com.valtavia.wxl.petsuser.ui.user.activity;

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

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.ui.chat.activity.ChatDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J45 the buyer's message centre: the summaries and the chats, pinned, deleted and opened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // the summaries above the chats fill the default screen
public class MessageCentreJobsTest {

    /**
     * The application, set in setUp and used to sign in.
     */
    private Context context;

    @Before
    public void setUp() {
        // Called first in every run, so the chat list starts from freshServer's state.
        freshServer();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void j45MessageCentreListsPinsDeletesAndOpensChats() {
        // login returns the token both requests below send.
        String token = login(context, "13800000001");
        // a second chat, newer than the seeded one with 喵喵屋
        JsonObject create = new JsonObject();
        create.addProperty("token", token);
        create.addProperty("shop_id", 2);
        create.addProperty("user_id", 1);
        // The new chat's id is read from data.chat_id of the reply and ties the message below to
        // this chat.
        int chatId = post("/Chat/create_chat", create).getAsJsonObject("data").get("chat_id").getAsInt();
        JsonObject send = new JsonObject(), content = new JsonObject();
        content.addProperty("type", 1);
        content.addProperty("content", "成犬粮还有牛肉味吗");
        send.addProperty("token", token);
        send.addProperty("to_uid", 2);
        send.addProperty("chat_id", chatId);
        send.add("content", content);
        // The message makes this chat the newer one, so it lists at row 0 with this text as its
        // preview.
        post("/Chat/send_msg", send);

        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView rows = centre.findViewById(R.id.recyclerView);
        // A holder at position 1 means both chats are laid out, so rows 0 and 1 can be read.
        waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals("新人优惠券到账", ((TextView) centre.findViewById(R.id.text_ping_content)).getText().toString()); // the newest of the platform messages its row opens
        assertEquals("萌宠生活馆", name(rows, 0));
        // Row 0's preview is the message just sent.
        assertEquals("成犬粮还有牛肉味吗", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textPingContent)).getText().toString());

        // pin the older chat: it comes first
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageTop).performClick();
        // Both checks are needed: while the list reloads after the pin, row 0 may have no holder
        // yet.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null && "喵喵屋".equals(name(rows, 0)));
        // The pin is stored as user_top 1 in the stub server's chats table.
        assertTrue(StubServer.rows("chats").contains("\"user_top\":1"));

        // delete the other one
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageDelete).performClick();
        // After the pin, row 1 holds the chat created above, so that is the one deleted.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Deleting sets user_del 1 on the stored chat rather than removing its row.
        assertTrue(StubServer.rows("chats").contains("\"user_del\":1"));

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeAll).performClick();
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals(ChatDetailActivity.class.getName(), open.getComponent().getClassName());
        // The remaining chat is the seeded one: chat 1 with shop 4 under the name 喵喵屋.
        assertEquals(1, open.getIntExtra("chat_id", 0));
        assertEquals(4, open.getIntExtra("shop_id", 0));
        assertEquals(1, open.getIntExtra("type", 0));
        assertEquals("喵喵屋", open.getStringExtra("user_name"));
    }

    /**
     * Reads the name of the row at a position; with no holder there it throws
     * NullPointerException, which is why the waits above check for a holder first.
     */
    private static String name(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textUserName)).getText().toString();
    }
}
