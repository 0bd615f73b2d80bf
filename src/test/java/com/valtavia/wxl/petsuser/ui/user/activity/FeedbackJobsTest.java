/*
 * Drives the "me" tab of MainActivity with Robolectric against the stub server. setUp runs before
 * each test: it calls freshServer, signs in, builds MainActivity on position 4, waits for the user
 * name and drains the activities that start launched. That draining lets open read only the intent
 * its own click started. The feedback test adds photos through addPhoto, which uses the dialog and
 * gallery helpers of OrderScreens, and reads the stored row back from the stub server. The invite
 * test installs fake WeChat and QQ packages so the share calls have an app to reach.
 */
package com.valtavia.wxl.petsuser.ui.user.activity;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.row;
import static com.valtavia.wxl.petsuser.ui.user.activity.OrderScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.valtavia.wxl.petsuser.MainActivity;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the "me" tab's service rows: feedback and its replies, help, inviting friends. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk") // its classes come without the stack maps the JVM verifies; instrumenting computes them
public class FeedbackJobsTest {

    /**
     * The Robolectric application, used to sign in, to read the token and as the package manager
     * the invite test installs packages into.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Rebuilt by setUp for each test, so no test sees screens another one opened.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        freshServer();
        login(app, "13800000001");
        // The position extra picks the tab shown; 4 is the tab whose user name setUp waits for and
        // whose rows the tests click.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("position", 4)).setup().get();
        // Waits until the signed-in user's name is shown, so the tests start only after the tab's
        // first load has finished.
        waitFor(() -> "爱宠的小林".equals(((TextView) main.findViewById(R.id.textUserName)).getText().toString()));
        while (shadowOf(main).getNextStartedActivity() != null) ; // what the start opened besides
    }

    /** Clicks the row of the "me" tab and builds the screen it opens. */
    private <T extends Activity> T open(int rowId, Class<T> type) {
        // Each call consumes exactly one started intent, so rows must be opened one click at a
        // time.
        main.findViewById(rowId).performClick();
        // If the click started nothing, next is null and the assertion below throws
        // NullPointerException instead of failing on the class name.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Builds the screen from the very intent the click produced, so it gets the same extras it
        // would get in the app.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Adds a photo through the add tile, the photo dialog and the gallery; waits for its upload. */
    private static void addPhoto(AddFeedbackActivity add, String name) throws InterruptedException {
        // The count before the click is the baseline for the final wait; for the second photo it
        // is 1, and the wait ends when the list reaches 2.
        int before = add.getCollectList().size();
        ViewGroup photos = add.findViewById(R.id.hot_search);
        // The add tile is the last child of the photo grid, and clicking its image opens the photo
        // dialog.
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.item_grida_image).performClick();
        // Without this pause a second addPhoto, coming right after the first, would click while
        // the gallery is still blocked and nothing would open.
        Thread.sleep(900); // the gallery opens only 800 ms after it last opened
        // This dialog entry leads to the gallery; OrderScreens.answerGallery then answers for the
        // gallery with the given name.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog_img).performClick();
        OrderScreens.answerGallery(add, name);
        // The list grows only once the upload has finished, so a plain check right after answering
        // would still see the old count.
        waitFor(() -> add.getCollectList().size() == before + 1);
    }

    /** J41: feedback needs 5 characters, a photo and a category; it is stored with its photos and opens my feedback. */
    @Test
    public void j41SendFeedback() throws Exception {
        // Called before the screen is built, since addPhoto later goes through the gallery.
        OrderScreens.grantPhotos();
        AddFeedbackActivity add = open(R.id.linearFeedback, AddFeedbackActivity.class);
        EditText content = add.findViewById(R.id.edit_feedback_content);
        // Three characters, below the five needed, so the first submit fails on length before
        // photos are looked at.
        content.setText("太慢了");
        add.findViewById(R.id.text_submit).performClick();
        assertEquals("问题描述不能低于5个字", ShadowToast.getTextOfLatestToast());
        // Ten characters pass the length check, so the next refusal is the missing photo; the
        // order of the toasts shows the checks run text, photos, then category.
        content.setText("下单后物流一直不更新");
        add.findViewById(R.id.text_submit).performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        addPhoto(add, "first");
        addPhoto(add, "second");
        // Two photos of the three allowed are counted in the label.
        assertEquals("上传图片（2/3）", text(add.getWindow().getDecorView(), R.id.text_image));
        add.findViewById(R.id.text_submit).performClick();
        assertEquals("请选择反馈事项", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.relative_feedback_type).performClick();
        // Waiting for the TypeDialog to be the latest dialog makes sure pick acts on the category
        // dialog and not on the photo dialog left from addPhoto.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.valtavia.wxl.petsuser.utils.dialog.TypeDialog);
        Thread.sleep(550);
        // Picks index 1 of the category list, which the next line expects to be 订单问题.
        OrderScreens.pick(1);
        assertEquals("订单问题", text(add.getWindow().getDecorView(), R.id.text_after_type));
        add.findViewById(R.id.text_submit).performClick();
        // Submitting finishes the screen only after the server has answered, so the wait covers
        // that round trip.
        waitFor(add::isFinishing);

        // On finishing, the screen also starts the my-feedback list.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        JsonArray feedbacks = new JsonParser().parse(StubServer.rows("feedbacks")).getAsJsonArray();
        // The last row of the feedbacks table is taken as the one just sent.
        JsonObject sent = feedbacks.get(feedbacks.size() - 1).getAsJsonObject();
        assertEquals("订单问题", sent.get("type").getAsString());
        assertEquals("下单后物流一直不更新", sent.get("content").getAsString());
        // Both uploaded photos are stored in the row's img array.
        assertEquals(2, sent.getAsJsonArray("img").size());
    }

    /** J42: my feedback, reached from the feedback screen: a new one waits, an answered one shows its reply. */
    @Test
    public void j42MyFeedbackAndItsReplies() {
        // Posts a feedback straight to the server with the signed-in token before the screen
        // opens, so it is listed on top as still pending.
        JsonObject body = new JsonObject();
        body.addProperty("token", com.valtavia.wxl.petsuser.base.Share.Companion.getToken(app));
        body.addProperty("content", "希望增加宠物医院的预约");
        body.addProperty("type", "功能建议");
        com.valtavia.wxl.petsuser.TestSupport.post("/User/feedback", body);

        AddFeedbackActivity add = open(R.id.linearFeedback, AddFeedbackActivity.class);
        add.findViewById(R.id.text_feedback_my).performClick();
        // The my-feedback link's intent builds the list screen, as a user tapping it would.
        FeedbackActivity mine = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        // Two rows: the feedback posted above, then an answered one.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("【功能建议】", text(row(list, 0), R.id.text_feedback_type));
        assertEquals("处理中", text(row(list, 0), R.id.text_feedback_status));
        // A pending row shows a waiting text where an answered row shows its reply.
        assertEquals("请您耐心等待", text(row(list, 0), R.id.text_feedback_return));
        assertEquals("已处理", text(row(list, 1), R.id.text_feedback_status));
        assertEquals("已联系商家补发物流信息", text(row(list, 1), R.id.text_feedback_return));
    }

    /** J43: the help centre lists the questions with their answers. */
    @Test
    public void j43ReadHelp() {
        HelpActivity help = open(R.id.linear_user_help, HelpActivity.class);
        RecyclerView list = help.findViewById(R.id.recyclerview);
        // The questions load from the server after the screen is built, hence the wait for both
        // rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("如何申请退款？", text(row(list, 0), R.id.text_question));
        assertEquals("在我的钱包中点击提现，选择提现账户并输入金额。", text(row(list, 1), R.id.text_answer));
    }

    /** J44: the invite code is shown; the link goes to WeChat (chat and moments) and to QQ, whose answer is toasted. */
    @Test
    public void j44InviteFriends() throws ReflectiveOperationException {
        ShareActivity share = open(R.id.linearShare, ShareActivity.class);
        // The invite code comes from the server, so the link is read only once the code is shown.
        waitFor(() -> "PET001".equals(text(share.getWindow().getDecorView(), R.id.text_code)));
        String link = share.getInvite_http_url();
        assertTrue(link.endsWith("register?invite=PET001"));

        // Reads by reflection the signature string the WeChat SDK holds, so the fake package below
        // can carry the same signature and pass the SDK's check.
        java.lang.reflect.Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        // Without this package in Robolectric's package manager the SDK would find no WeChat app
        // to send to.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        // scenes[i] pairs with rows[i]: the chat row must send WXSceneSession and the moments row
        // WXSceneTimeline.
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline};
        int[] rows = {R.id.linearShareWei, R.id.linearSharePeng};
        for (int i = 0; i < rows.length; i++) {
            share.findViewById(rows[i]).performClick();
            // The SDK starts WeChat from the application, so the intent is read from the
            // application's queue, not the activity's.
            Intent toWeChat = shadowOf(app).getNextStartedActivity();
            assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Rebuilds the request from the intent's extras to check what was actually handed to
            // WeChat.
            req.fromBundle(toWeChat.getExtras());
            assertEquals(scenes[i], req.scene);
            assertEquals("易享宝", req.message.title);
            assertEquals(link, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        }

        // Clicked first with no QQ package installed, so this click has to fail with a toast.
        share.findViewById(R.id.linearShareQq).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast()); // no QQ app here
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // A package carrying only its name is enough for the second click to go on to QQ.
        shadowOf(app.getPackageManager()).installPackage(qq);
        share.findViewById(R.id.linearShareQq).performClick();
        // QQ is started for a result, so its intent is taken from the activity's
        // started-for-result queue.
        org.robolectric.shadows.ShadowActivity.IntentForResult toQq = shadowOf(share).getNextStartedActivityForResult();
        assertEquals("com.tencent.mobileqq", toQq.intent.getPackage());
        Bundle params = toQq.intent.getExtras();
        assertEquals(link, params.getString("targetUrl"));
        assertEquals(1, params.getInt("req_type"));
        // Answers as QQ with ret 0 in key_response; the screen reads that answer and toasts
        // success.
        shadowOf(share).receiveResult(toQq.intent, Activity.RESULT_OK, new Intent().putExtra("key_response", "{\"ret\":0}"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
