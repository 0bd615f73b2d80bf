/*
 * Drives MainActivity under Robolectric against a stub server, calling freshServer before each
 * test. Tests set the agreement flag through Share and log users in through TestSupport. They poll
 * with waitFor until asynchronous replies show up as dialogs, started intents or the user summary
 * held by Apps. Sleeps before clicks keep each tap apart from the previous one, because the
 * dialogs drop quick repeat clicks.
 */
package com.valtavia.wxl.petsuser;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.post;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valtavia.wxl.petsuser.base.Config;
import com.valtavia.wxl.petsuser.base.Share;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.utils.dialog.TipsDialog;
import com.valtavia.wxl.updatemodule.dialog.VisionTipsDialog;
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct;
import com.valtavia.wxl.petsuser.utils.dialog.AgreementDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The launcher's own jobs: the privacy agreement (J1), the update (J2), the user summary with its new-message dot (J3),
 * the push (J4) and the bottom tabs with their login gate (J5).
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * The test application, used for Share and for the files directory.
     */
    private Context context;

    @Before
    public void setUp() {
        freshServer();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Returns the first AgreementDialog that is still showing, or null. The isShowing check skips
     * dialogs that were shown and later closed.
     */
    private static AgreementDialog agreementDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AgreementDialog && d.isShowing()) return (AgreementDialog) d;
        }
        return null;
    }

    /** Opens the text behind the link at [start, end) of the agreement and returns the screen it starts. */
    private static Intent openLink(MainActivity activity, AgreementDialog dialog, int start, int end) {
        // Calls onClick on the first ClickableSpan over the range directly, as a tap on the link
        // would.
        TextView info = dialog.findViewById(R.id.text_infoXieyi);
        ((Spanned) info.getText()).getSpans(start, end, ClickableSpan.class)[0].onClick(info);
        Intent[] started = new Intent[1];
        // The next started activity is polled until one appears. The one-element array lets the
        // lambda hand the intent out.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void j1AgreementShowsBothTextsAndAgreeingIsKept() throws Exception {
        // A launch with no saved flag is expected to show the agreement.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AgreementDialog dialog = agreementDialog();
        assertNotNull(dialog);

        // Each link opens WebViewAct with the document's title and content as intent extras.
        Intent service = openLink(activity, dialog, 116, 122);
        assertEquals(WebViewAct.class.getName(), service.getComponent().getClassName());
        assertEquals("服务协议", service.getExtras().getString("title"));
        assertTrue(service.getExtras().getString("content").contains("欢迎使用本平台"));
        Intent policy = openLink(activity, dialog, 123, 129);
        assertEquals("隐私政策", policy.getExtras().getString("title"));

        Thread.sleep(600); // BaseDialog drops a second click within 500 ms
        dialog.findViewById(R.id.text_orderSure).performClick();

        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Agreeing stores "111", the same value the other tests save before launching.
        assertEquals("111", Share.Companion.getFirst(context));
        // A second launch, with the flag kept, shows no agreement.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(null, agreementDialog());
    }

    @Test
    public void j1RefusingTheAgreementClosesTheApp() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same pause as in the first test, before the cancel click.
        Thread.sleep(600);

        agreementDialog().findViewById(R.id.text_cancel).performClick();

        // Refusing finishes the launcher and saves no flag.
        assertTrue(activity.isFinishing());
        assertEquals("", Share.Companion.getFirst(context));
    }

    /**
     * Polls until a showing dialog of the given type exists. anyMatch stops at the first match, so
     * found[0] holds that dialog when the wait ends.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> type.isInstance(found[0] = d) && d.isShowing()));
        return type.cast(found[0]);
    }

    @Test
    public void j2ANewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // Saving the flag skips the agreement, which the first test shows happens once the flag is
        // kept.
        Share.Companion.saveFirst(context, "111");
        byte[] apk = "package 1.1.0".getBytes(StandardCharsets.UTF_8);
        // Publishes version code 2, named 1.1.0, with the notes later shown in TipsDialog and the
        // bytes expected in update.apk.
        StubServer.publishVersion(2, "1.1.0", "修复若干问题", false, apk);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onRequestPermissionsResult(200, new String[0], new int[0]); // a cancelled request asks for nothing

        // The tips dialog shows the published notes.
        TipsDialog tips = shown(TipsDialog.class);
        assertEquals("修复若干问题", ((TextView) tips.findViewById(R.id.tvTips)).getText().toString());
        Thread.sleep(600);
        tips.findViewById(R.id.tvConfirm).performClick();
        VisionTipsDialog vision = shown(VisionTipsDialog.class);
        // The version name is shown with a V prefix.
        assertEquals("V1.1.0", ((TextView) vision.findViewById(R.id.text_vision)).getText().toString());
        Thread.sleep(600);
        vision.findViewById(R.id.text_update).performClick();

        Intent[] install = new Intent[1];
        // Polls until the install screen is started.
        waitFor(() -> (install[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK is offered through the app's FileProvider authority, and the downloaded bytes
        // land unchanged in update.apk under filesDir.
        assertEquals("com.valtavia.wxl.petsuser.fileprovider", install[0].getData().getAuthority());
        assertEquals("package 1.1.0", new String(Files.readAllBytes(new File(context.getFilesDir(), "update.apk").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void j3TheUserSummaryShowsTheNewMessageDot() {
        Share.Companion.saveFirst(context, "111");
        login(context, "13800000002"); // no unread message
        MainActivity shopOwner = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the summary request has filled the user info held by Apps.
        waitFor(() -> Apps.getApps().getUserInfo() != null);
        assertEquals(View.GONE, shopOwner.binding.linearmessage.getVisibility());

        login(context, "13800000001"); // one unread answer of shop 4
        // Clearing the cached summary makes the wait below succeed only after the new user's reply
        // arrives.
        Apps.getApps().setUserInfo(null);
        MainActivity buyer = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> Apps.getApps().getUserInfo() != null);
        assertEquals(1, Apps.getApps().getUserInfo().optInt("new_msg"));
        // The dot is hidden with no unread message and shown with one.
        assertEquals(View.VISIBLE, buyer.binding.linearmessage.getVisibility());
    }

    @Test
    public void j4APushRefreshesTheSummaryAndIsPassedOn() {
        Share.Companion.saveFirst(context, "111");
        login(context, "13800000001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for a push client id before the loading dialog of its bind request is checked.
        waitFor(() -> !activity.client_id.isEmpty());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the bind's reply closes its loading dialog

        // User 13800000004 sends a chat message to user id 1. The logged-in buyer's new_msg should
        // then rise from the one unread message to 2.
        JsonObject msg = new JsonObject(), content = new JsonObject();
        content.addProperty("type", 1);
        content.addProperty("content", "猫砂已到货");
        msg.addProperty("token", TestSupport.token("13800000004"));
        msg.addProperty("to_uid", 1);
        msg.addProperty("chat_id", 1);
        msg.add("content", content);
        assertEquals(200, post("/Chat/send_msg", msg).get("code").getAsInt());

        // The push both refreshes the summary and is broadcast again under
        // WEB_SOCKET_MSG_RECEIVE_KEY.
        waitFor(() -> Apps.getApps().getUserInfo() != null && Apps.getApps().getUserInfo().optInt("new_msg") == 2);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Config.Companion.getWEB_SOCKET_MSG_RECEIVE_KEY().equals(i.getAction())));
    }

    @Test
    public void j5TabsNeedALoginExceptHomeAndCategories() {
        Share.Companion.saveFirst(context, "111");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // While logged out, the cart tab opens UserLoginAct, and the pager stays on page 0 with
        // the home tab still checked.
        activity.binding.bottomCar.performClick();
        assertEquals(UserLoginAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, activity.binding.viewpager.getCurrentItem());
        assertTrue(activity.binding.bottomMain.isChecked());

        // The message tab switches the pager to page 1 without starting a login screen.
        activity.binding.bottomMessage.performClick();
        assertEquals(1, activity.binding.viewpager.getCurrentItem());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // After login, the person tab opens page 4 directly.
        login(context, "13800000001");
        // Clears the cached summary so the wait below sees only the refresh triggered by the tap.
        Apps.getApps().setUserInfo(null);
        activity.binding.bottomPerson.performClick();
        assertEquals(4, activity.binding.viewpager.getCurrentItem());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        waitFor(() -> Apps.getApps().getUserInfo() != null); // the tap refreshed the user summary
        assertEquals("13800000001", Apps.getApps().getUserInfo().optString("mobile"));
    }
}
