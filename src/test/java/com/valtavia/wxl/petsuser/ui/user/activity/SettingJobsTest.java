/*
 * Robolectric tests drive the settings screen and its follow-on screens against the stub server,
 * which is reset and logged in as 13800000001 before each test. Helpers open SettingActivity once
 * its service phone has loaded, follow each started activity by its intent, press dialog buttons
 * after a pause, and read user rows from the stub server's JSON to check what each action stored.
 * The phone check in checkPhone is shared by the password and phone changes, which continue on the
 * screen it opens. Steps that finish asynchronously are polled with waitFor.
 */
package com.valtavia.wxl.petsuser.ui.user.activity;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.post;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.WebViewAct;
import com.valtavia.wxl.petsuser.base.Share;
import com.valtavia.wxl.petsuser.server.StubServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the settings screen: password, phone, WeChat/QQ binding, service phone, logout, cancellation. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /**
     * Token from setUp's login; the WeChat bind posts it to the server, and logOut compares the
     * stored token against it.
     */
    private String token;

    @Before
    public void setUp() {
        // The reset comes before the login, so the token belongs to the session the tests then
        // check.
        freshServer();
        token = login(RuntimeEnvironment.getApplication(), "13800000001");
    }

    private static JsonObject user(int id) {
        // Linear scan of the users table returns the first row with a matching id, or null;
        // callers chain get on the result, so a missing id fails with a NullPointerException.
        for (JsonElement e : new JsonParser().parse(StubServer.rows("users")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static SettingActivity openSettings() {
        SettingActivity act = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Settings load asynchronously; waiting until the service phone reads 400-800-1234 ensures
        // the load has arrived before any row is clicked.
        waitFor(() -> "400-800-1234".equals(text(act, R.id.textKefuMobile)));
        return act;
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each started screen can be followed only
        // once; if nothing was started the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the same intent hands its extras to the new activity, and setup runs it
        // through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A dialog button; dialog clicks are rate-limited to one in 500 ms of real time. */
    private static void clickInDialog(int id) throws InterruptedException {
        // 600 ms clears the 500 ms window, so a dialog click right after the row click is not
        // dropped.
        Thread.sleep(600);
        // Takes the most recent dialog, so it must come after the click that opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    /** Checks the account by the code sent to it, then leads on to the next screen (type 3 password, 2 phone). */
    private static <T extends Activity> T checkPhone(SettingActivity settings, int row, Class<T> then) {
        settings.findViewById(row).performClick();
        CheckMobileActivity check = next(settings, CheckMobileActivity.class);
        // The account number is shown masked: 13800000001 becomes 138****0001.
        assertEquals("138****0001", text(check, R.id.editMobile));
        check.findViewById(R.id.textNext).performClick();
        // Pressing next before requesting a code must be refused with this toast.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        check.findViewById(R.id.textGetCode).performClick();
        // Waits until the server has recorded a code and the activity reports it has one; entering
        // the code earlier could race the request.
        waitFor(() -> StubServer.smsCode("13800000001") != null && check.isCode());
        ((TextView) check.findViewById(R.id.editCode)).setText(StubServer.smsCode("13800000001"));
        check.findViewById(R.id.textNext).performClick();
        // The check screen finishes itself after a good code; only then is the next screen's
        // intent read.
        waitFor(check::isFinishing);
        return next(check, then);
    }

    /** J10: a new password, after the current phone is checked; the two entries must match. */
    @Test
    public void changeThePassword() {
        ChangePwdActivity change = checkPhone(openSettings(), R.id.relativeChagePwd, ChangePwdActivity.class);
        ((TextView) change.findViewById(R.id.editMobile)).setText("pets2026");
        ((TextView) change.findViewById(R.id.editCode)).setText("pets2025");
        change.findViewById(R.id.textNext).performClick();
        // The entries differ (pets2026 against pets2025), so the mismatch toast is expected.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        ((TextView) change.findViewById(R.id.editCode)).setText("pets2026");
        change.findViewById(R.id.textNext).performClick();
        waitFor(change::isFinishing);
        // Row id 1 is the logged-in account; the server keeps the password as entered.
        assertEquals("pets2026", user(1).get("password").getAsString());
    }

    /** J11: a new phone number, by the code sent to the new number; the app keeps it as the account. */
    @Test
    public void changeThePhoneNumber() {
        ChangeMobileActivity change = checkPhone(openSettings(), R.id.relativeChageMobile, ChangeMobileActivity.class);
        ((TextView) change.findViewById(R.id.editMobile)).setText("13700000007");
        change.findViewById(R.id.textGetCode).performClick();
        waitFor(() -> StubServer.smsCode("13700000007") != null);
        ((TextView) change.findViewById(R.id.editCode)).setText("999999".equals(StubServer.smsCode("13700000007")) ? "888888" : "999999");
        change.findViewById(R.id.textNext).performClick();
        // Polled because the code is checked by a server round trip.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((TextView) change.findViewById(R.id.editCode)).setText(StubServer.smsCode("13700000007"));
        change.findViewById(R.id.textNext).performClick();
        waitFor(change::isFinishing);
        assertEquals("13700000007", user(1).get("mobile").getAsString());
        // The new number must also replace the account kept in Share.
        assertEquals("13700000007", Share.Companion.getAccount(change));
    }

    /** J12: the binding state of WeChat and QQ; QQ is bound through the QQ login reply and unbound after a confirm. */
    @Test
    public void bindAndUnbindWeChatAndQq() throws Exception {
        JsonObject bind = new JsonObject();
        bind.addProperty("token", token);
        bind.addProperty("three_type", 1);
        bind.addProperty("three_openid", "wx-open-1");
        // three_type 1 with an openid binds WeChat on the server, so the screen opens showing
        // WeChat bound.
        post("/login/three_login", bind);

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registers a package under QQ's name with the shadow package manager so the screen sees
        // QQ as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        SettingActivity act = openSettings();
        assertEquals("已绑定", text(act, R.id.text_is_wei));
        assertEquals("未绑定", text(act, R.id.text_is_qq));

        // the WeChat row of a bound account asks first; "取消" keeps the binding
        act.findViewById(R.id.relativeWeixin).performClick();
        clickInDialog(R.id.tvCancel);
        // Drains the main looper so any work posted by the cancel runs before the row is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The WeChat openid is kept in the row's unionid field, and cancel left it there.
        assertEquals("wx-open-1", user(1).get("unionid").getAsString());

        // QQ: the login goes to the QQ SDK; its reply (openid and token) binds the account
        act.findViewById(R.id.relativeSettingQq).performClick();
        // Calls the activity's login listener directly with a reply holding access_token,
        // expires_in and openid, as the QQ login delivers it.
        act.getLoginListener().onComplete(new JSONObject().put("access_token", "qq-token").put("expires_in", "7776000").put("openid", "qq-open-5"));
        waitFor(() -> "已绑定".equals(text(act, R.id.text_is_qq)));
        assertEquals("qq-open-5", user(1).get("qq_openid").getAsString());

        act.findViewById(R.id.relativeSettingQq).performClick();
        clickInDialog(R.id.tvConfirm);
        waitFor(() -> "未绑定".equals(text(act, R.id.text_is_qq)));
        // Unbinding sets the openid to an empty string, both on the server and in Share, rather
        // than removing it.
        assertEquals("", user(1).get("qq_openid").getAsString());
        assertEquals("", Share.Companion.getQQ(act));
    }

    /** J13: the service phone is handed to the dialer. */
    @Test
    public void callCustomerService() {
        // With CALL_PHONE granted, the row must go straight to the dialer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        SettingActivity act = openSettings();
        act.findViewById(R.id.relativeKefu).performClick();
        Intent dial = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is the service phone loaded in openSettings, passed as a tel: URI.
        assertEquals("tel:400-800-1234", dial.getData().toString());
    }

    /** J14: logging out asks first, then drops the login and opens the login screen. */
    @Test
    public void logOut() throws Exception {
        SettingActivity act = openSettings();
        act.findViewById(R.id.textLoginOut).performClick();
        clickInDialog(R.id.tvCancel);
        // Cancel leaves the stored token unchanged.
        assertEquals(token, Share.Companion.getToken(act));

        act.findViewById(R.id.textLoginOut).performClick();
        clickInDialog(R.id.tvConfirm);
        // Confirm clears the token, starts the login screen and finishes settings without any
        // waiting.
        assertEquals("", Share.Companion.getToken(act));
        assertEquals(UserLoginAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    /** J15: an account that may be cancelled shows the row, which asks for a confirm. */
    @Test
    public void cancelTheAccount() throws Exception {
        SettingActivity act = openSettings();
        View row = act.findViewById(R.id.relativeZhuxiao);
        // The logged-in account may be cancelled, so the row is visible.
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        // Kept before clickInDialog so this same dialog can be checked after the confirm.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("注销提示", ((TextView) dialog.findViewById(R.id.text_tips_title)).getText().toString());
        clickInDialog(R.id.tvConfirm);
        // Only the dialog's dismissal is checked.
        assertFalse(dialog.isShowing());
    }

    /** J6: the privacy policy from the settings. */
    @Test
    public void readThePrivacyPolicy() {
        SettingActivity act = openSettings();
        act.findViewById(R.id.relativeSettingYinsi).performClick();
        // Peek leaves the intent in place for getNextStartedActivity; the page starts only after
        // an asynchronous load.
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent page = shadowOf(act).getNextStartedActivity();
        assertEquals(WebViewAct.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("title"));
        // The content extra carries the policy text itself.
        assertTrue(page.getStringExtra("content").contains("隐私"));
    }
}
