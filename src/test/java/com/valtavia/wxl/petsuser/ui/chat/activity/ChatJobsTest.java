/*
 * Runs chat screens against the test server as buyer and as shop, mixing screen clicks with direct
 * posts that play the other side of the conversation. Messages are checked twice: on screen
 * through texts, which gathers the text of visible TextViews under a list, and on the server
 * through the JSON text of the chat_msgs table. Pickers and other activities started for a result
 * are answered by hand with receiveResult, and waitFor covers the asynchronous requests and push
 * delivery. Helpers open a chat as the store page does, upload a small file over HTTP and find
 * visible views by id.
 */
package com.valtavia.wxl.petsuser.ui.chat.activity;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.post;
import static com.valtavia.wxl.petsuser.TestSupport.token;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valtavia.wxl.petsuser.MainActivity;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.ui.main.activity.StoreDetailActivity;
import com.yc.video.player.VideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** J55 chat between a buyer and a shop, J56 sending goods and orders, J57 quick replies, J58 a chat video. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * Set in setUp and used by the tests and openChat to sign in and build intents.
     */
    private Context context;

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from the server state that freshServer sets
        // up.
        freshServer();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void j55BuyerAndShopChatWithTextAndPicturesThroughThePush() throws Exception {
        login(context, "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // opens the push
        // client_id fills once the push connection is up; the shop's answer below reaches the open
        // chat only through that push.
        waitFor(() -> !main.client_id.isEmpty());
        StoreDetailActivity store = Robolectric.buildActivity(StoreDetailActivity.class,
                new Intent(context, StoreDetailActivity.class).putExtra("id", 2)).setup().get();
        // A shop name on screen means the store page has loaded before its chat button is used.
        waitFor(() -> store.databing.textShopName.getText().length() > 0);
        store.databing.imgChat.performClick();
        // imgChat starts ChatDetailActivity; the test builds it from that same intent.
        Intent open = shadowOf(store).getNextStartedActivity();
        assertEquals(ChatDetailActivity.class.getName(), open.getComponent().getClassName());
        ChatDetailActivity chat = Robolectric.buildActivity(ChatDetailActivity.class, open).setup().get();
        // A nonzero chat id is needed below, where the shop's answer posts to this chat.
        waitFor(() -> chat.getChat_id() != 0);

        chat.databing.textSend.performClick(); // nothing typed
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        chat.databing.editContent.setText("你好，狗粮有货吗？");
        chat.databing.textSend.performClick();
        waitFor(() -> texts(chat.databing.recyclerView).contains("你好，狗粮有货吗？"));
        // A sent message also empties the input box.
        assertEquals("", chat.databing.editContent.getText().toString());

        // the shop answers from its side: the push brings the answer into the open chat
        JsonObject answer = new JsonObject(), content = new JsonObject();
        content.addProperty("type", 1);
        content.addProperty("content", "有货的，今天下单明天发");
        // Posts as shop account 13800000002 to uid 1, the buyer, in the same chat, with a type 1
        // text content.
        answer.addProperty("token", token("13800000002"));
        answer.addProperty("to_uid", 1);
        answer.addProperty("chat_id", chat.getChat_id());
        answer.add("content", content);
        assertEquals(200, post("/Chat/send_msg", answer).get("code").getAsInt());
        waitFor(() -> texts(chat.databing.recyclerView).contains("有货的，今天下单明天发"));

        // a picture from the gallery is uploaded and sent as type 2
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // imageAdd opens the attachment panel, linearChatImage the picture dialog, and
        // text_dialog_img in it opens the gallery.
        chat.databing.imageAdd.performClick();
        chat.databing.linearChatImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog_img).performClick();
        answerGallery(chat);
        // The picture counts as sent once a type 2 row exists.
        waitFor(() -> StubServer.rows("chat_msgs").contains("\"type\":2"));
        String msgs = StubServer.rows("chat_msgs");
        // The rows are compared as JSON text, so field order and spacing must match what the
        // server writes.
        assertTrue(msgs.contains("\"from_uid\":1,\"to_uid\":2,\"type\":1,\"content\":\"你好，狗粮有货吗？\""));
        assertTrue(msgs.contains("\"from_uid\":1,\"to_uid\":2,\"type\":2"));
        // The picture went through the upload, stored for uid 1.
        assertTrue(StubServer.rows("uploads").contains("\"uid\":1"));
    }

    @Test
    public void j56SendAProductAndAnOrderInTheChat() throws Exception {
        login(context, "13800000001");
        // Buyer 1 opens a chat with shop 4.
        ChatDetailActivity chat = openChat(4, 1);

        chat.databing.imageAdd.performClick();
        chat.databing.linearChatGoods.performClick();
        // Goods are chosen in an activity started for a result, and the shop id is passed to it.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(4, pick.getIntExtra("shop_id", 0));
        ChooseGoodsActivity goods = Robolectric.buildActivity(ChooseGoodsActivity.class, pick).setup().get();
        // More than one item must be loaded so that position 1 exists.
        waitFor(() -> goods.databing.recyclerView.getAdapter() != null && goods.databing.recyclerView.getAdapter().getItemCount() > 1);
        goods.onRightClick(goods.databing.getRoot()); // nothing chosen yet
        assertEquals("请选择要发送的商品", ShadowToast.getTextOfLatestToast());
        RecyclerView list = goods.databing.recyclerView;
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_goods_choose).performClick();
        // The id of the chosen goods, which the message must carry.
        int chosen = goods.getCollectList1().get(1).getId();
        // Confirming finishes the picker; its result code and intent are handed back to the chat
        // by hand.
        goods.onRightClick(goods.databing.getRoot());
        assertTrue(goods.isFinishing());
        shadowOf(chat).receiveResult(pick, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        // A type 4 message carries the goods id as its content.
        waitFor(() -> StubServer.rows("chat_msgs").contains("\"type\":4,\"content\":\"" + chosen + "\""));

        // the orders at this shop, one sent as a card
        chat.databing.linearOrder.performClick();
        // orderBinding is set once the order panel is shown.
        waitFor(() -> chat.orderBinding != null);
        RecyclerView orders = chat.orderBinding.recyclerView;
        waitFor(() -> orders.findViewHolderForAdapterPosition(0) != null);
        assertEquals(4, orders.getAdapter().getItemCount()); // of the buyer's ten orders, 3, 6, 9 and 10 are at shop 4
        View first = orders.findViewHolderForAdapterPosition(0).itemView;
        String number = ((TextView) first.findViewById(R.id.textOrderNumber)).getText().toString();
        first.findViewById(R.id.textSend).performClick();
        // The sent card shows the order number taken from the list.
        waitFor(() -> texts(chat.databing.recyclerView).contains(number));
        assertTrue(StubServer.rows("chat_msgs").contains("\"type\":5"));
    }

    @Test
    public void j57ShopUsesAndManagesQuickReplies() throws Exception {
        // Signed in as the shop, so the chat below is opened from the shop's side.
        login(context, "13800000002");
        JsonObject create = new JsonObject();
        create.addProperty("token", com.valtavia.wxl.petsuser.base.Share.Companion.getToken(context));
        create.addProperty("shop_id", 2);
        create.addProperty("user_id", 1);
        // The shop opens the chat with user 1 through /Chat/create_chat and passes the returned id
        // to the screen, with type 2.
        int chatId = post("/Chat/create_chat", create).getAsJsonObject("data").get("chat_id").getAsInt();
        ChatDetailActivity chat = Robolectric.buildActivity(ChatDetailActivity.class, new Intent(context, ChatDetailActivity.class)
                .putExtra("shop_id", 2).putExtra("type", 2).putExtra("chat_id", chatId).putExtra("user_id", 1)
                .putExtra("user_name", "爱宠的小林")).setup().get();
        // From this side the quick reply entry is visible.
        assertEquals(View.VISIBLE, chat.databing.linearKuai.getVisibility());

        chat.databing.linearKuai.performClick();
        Dialog[] shown = new Dialog[1]; // the quick replies' dialog, not the loading one
        // Scans the shown dialogs for one holding a recyclerView; the assignment inside the filter
        // keeps the match for use after the wait.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && (shown[0] = d).findViewById(R.id.recyclerView) != null));
        Dialog quick = shown[0];
        RecyclerView replies = quick.findViewById(R.id.recyclerView);
        // Tapping reply row 1 sends its text as a type 1 message from uid 2 to uid 1.
        waitFor(() -> replies.findViewHolderForAdapterPosition(1) != null);
        replies.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> texts(chat.databing.recyclerView).contains("亲，今天下单明天发货哦"));
        assertTrue(StubServer.rows("chat_msgs").contains("\"from_uid\":2,\"to_uid\":1,\"type\":1,\"content\":\"亲，今天下单明天发货哦\""));

        // "编辑" opens the list of quick replies: add one (too short first), then delete the first
        chat.databing.linearKuai.performClick();
        // Excludes the first dialog and looks for the one that offers textEdit.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d != quick && d.isShowing() && (shown[0] = d).findViewById(R.id.textEdit) != null));
        shown[0].findViewById(R.id.textEdit).performClick();
        // textEdit starts KuaijieActivity, which the test builds from that intent.
        KuaijieActivity manage = Robolectric.buildActivity(KuaijieActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        // Two quick replies exist before the add.
        waitFor(() -> manage.getCollectList().size() == 2);
        manage.databing.textAdd.performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        Thread.sleep(600); // the dialogs' click guard
        ((EditText) add.findViewById(R.id.edit_username)).setText("好的");
        add.findViewById(R.id.tv_confirm).performClick();
        // 好的 is two characters, fewer than five, so it is rejected.
        assertEquals("内容不能少于五个字", ShadowToast.getTextOfLatestToast());
        Thread.sleep(600); // the dialog's click guard
        ((EditText) add.findViewById(R.id.edit_username)).setText("店铺营业时间是早九点到晚九点");
        add.findViewById(R.id.tv_confirm).performClick();
        // The longer reply is accepted, making three.
        waitFor(() -> manage.getCollectList().size() == 3);
        // Tapping row 0 opens a dialog whose text_dialog_photo entry deletes that reply.
        manage.databing.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog_photo).performClick(); // 删除
        waitFor(() -> manage.getCollectList().size() == 2);
        // The new reply is stored and the first one, 您好，请问有什么可以帮您？, is gone.
        String rows = StubServer.rows("quick_replies");
        assertTrue(rows.contains("店铺营业时间是早九点到晚九点"));
        assertTrue(!rows.contains("您好，请问有什么可以帮您？"));
    }

    @Test
    public void j58WatchAChatVideo() throws Exception {
        login(context, "13800000001");
        // the shop sends a video (an upload of its own) into the seeded chat with the buyer
        String shop = token("13800000004");
        int upload = upload(shop);
        JsonObject send = new JsonObject(), content = new JsonObject();
        content.addProperty("type", 3);
        // A type 3 message whose content is the upload's id.
        content.addProperty("content", upload);
        send.addProperty("token", shop);
        send.addProperty("to_uid", 1);
        send.addProperty("chat_id", 1);
        send.add("content", content);
        assertEquals(200, post("/Chat/send_msg", send).get("code").getAsInt());
        // Opens chat 1 as the buyer, with shop 4 and type 1.
        ChatDetailActivity chat = Robolectric.buildActivity(ChatDetailActivity.class, new Intent(context, ChatDetailActivity.class)
                .putExtra("shop_id", 4).putExtra("type", 1).putExtra("chat_id", 1).putExtra("user_id", 1)
                .putExtra("user_name", "喵喵屋")).setup().get();
        // Waits until a visible left-side video row shows the received video.
        View video = waitForVisible(chat.databing.recyclerView, R.id.relativeVideoLeft);

        video.performClick();
        // Tapping the video starts VideoActivity with video_url.
        Intent play = shadowOf(chat).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        String url = play.getStringExtra("video_url");
        // The url ends with the upload's id and .mp4.
        assertTrue(url.endsWith("uploads/" + upload + ".mp4"));
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, play).setup().get();
        VideoPlayer view = player.findViewById(R.id.video_view);
        assertEquals(url, view.getUrl());
        assertEquals(3, view.getPlayState()); // playing
    }

    /** Opens the chat of the signed-in buyer with the shop as the store page does (type 1, no chat id yet). */
    private ChatDetailActivity openChat(int shopId, int uid) {
        // No chat_id extra is passed, so the screen has to get one itself; the helper waits until
        // it has.
        ChatDetailActivity chat = Robolectric.buildActivity(ChatDetailActivity.class, new Intent(context, ChatDetailActivity.class)
                .putExtra("shop_id", shopId).putExtra("type", 1).putExtra("user_id", uid).putExtra("user_name", "喵喵屋")).setup().get();
        waitFor(() -> chat.getChat_id() != 0);
        return chat;
    }

    /** Uploads a short video file with the token, as the chat's video button does; gives its id. */
    private static int upload(String token) throws Exception {
        // A multipart form with the token and a few bytes sent as clip.mp4 with type video/mp4.
        okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("file", "clip.mp4", okhttp3.RequestBody.create(okhttp3.MediaType.parse("video/mp4"), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}))
                .build();
        // The base url comes from the petsuser.server system property; if it is unset, the url
        // starts with "null" and Request.Builder rejects it.
        okhttp3.Request request = new okhttp3.Request.Builder().url(System.getProperty("petsuser.server") + "/app/themes/upload").post(body).build();
        // try-with-resources closes the response, and the body string is read only once.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            // The upload's id is data.id in the JSON answer.
            return new com.google.gson.JsonParser().parse(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("id").getAsInt();
        }
    }

    /** Answers the gallery the chat opened with a picture the test makes. */
    private static void answerGallery(Activity activity) throws Exception {
        // Takes the gallery request the chat started for a result.
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A temp file with a few bytes is passed to the chat as the picked picture.
        File file = File.createTempFile("chat", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = new LocalMedia();
        // Both the path and the compress path point to the same file.
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        // Answers RESULT_OK with the result intent PictureSelector builds from the one-item list.
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** The texts of the visible TextViews under the view (the chat's rows and their message lists). */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A hidden view adds nothing, and neither does anything under it, even children marked
        // visible.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Any TextView subclass, such as a Button or EditText, counts; each text ends with a
        // newline, and callers search the result with contains.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            // Recurses depth first, in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static View waitForVisible(View root, int id) {
        // The lambda cannot assign a local variable, so a one-slot array carries the found view
        // out of the wait.
        View[] found = new View[1];
        waitFor(() -> (found[0] = visible(root, id)) != null);
        return found[0];
    }

    private static View visible(View view, int id) {
        // Depth first: a hidden view is skipped together with all its children, and the first
        // visible match in child order is returned.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = visible(((ViewGroup) view).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }
}
