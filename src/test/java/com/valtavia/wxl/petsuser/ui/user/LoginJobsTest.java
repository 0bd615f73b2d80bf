/*
 * Drives the login screen (UserLoginAct) under Robolectric against StubServer, end to end. It
 * covers SMS-code registration, password login, login by a WeChat openid that is already bound,
 * phone binding for an openid bound to no account, and the agreement link. Each test opens the
 * screen with openLogin, fills fields through type, and clicks views. It then waits on a toast, a
 * StubServer record or act.isFinishing. Finally it checks what Share stored (uid, token, account)
 * and, through user, the row the server holds for the mobile number.
 */
package com.valtavia.wxl.petsuser.ui.user;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtavia.wxl.petsuser.MainActivity;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.WebViewAct;
import com.valtavia.wxl.petsuser.base.Share;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the login screen (UserLoginAct with its code, password and bind-phone pages). */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Before
    public void setUp() {
        freshServer();
    }

    /**
     * Returns the controller rather than the activity so the WeChat tests can deliver a later
     * intent through newIntent to the same running screen. The wait holds until btnLogin can be
     * found, so callers can click it at once.
     */
    private static ActivityController<UserLoginAct> openLogin() {
        ActivityController<UserLoginAct> login = Robolectric.buildActivity(UserLoginAct.class).setup();
        waitFor(() -> login.get().findViewById(R.id.btnLogin) != null);
        return login;
    }

    /**
     * The cast to TextView also covers EditText fields, since EditText is a subclass.
     */
    private static void type(UserLoginAct act, int id, String text) {
        ((TextView) act.findViewById(id)).setText(text);
    }

    /**
     * Whatever fragment currently sits in contentContainer; tests poll its type to learn which
     * page (password or bind-phone) is showing.
     */
    private static Fragment page(UserLoginAct act) {
        return act.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
    }

    /**
     * Scans the server's "users" JSON array for the first row whose mobile matches. It returns
     * null when none does, and callers dereference the result directly, so a missing row fails the
     * test with a NullPointerException.
     */
    private static JsonObject user(String mobile) {
        for (com.google.gson.JsonElement e : new JsonParser().parse(StubServer.rows("users")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return e.getAsJsonObject();
        }
        return null;
    }

    /** J1: the "me" tab asks a guest to log in; a new number registers by SMS code, with an inviter's code. */
    @Test
    public void logInWithAnSmsCode() {
        // No login happens in this test, so the person tab must start UserLoginAct instead of
        // showing the tab; only the started intent is checked, and the login screen is then built
        // on its own.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bottom_person).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserLoginAct.class.getName(), next.getComponent().getClassName());

        ActivityController<UserLoginAct> login = openLogin();
        UserLoginAct act = login.get();
        type(act, R.id.text_account, "13912345678");
        act.findViewById(R.id.tv_get_code).performClick();
        // The code field is filled only after the server has recorded a code for this number.
        waitFor(() -> StubServer.smsCode("13912345678") != null);
        type(act, R.id.text_yqm, "PET001");

        type(act, R.id.etCode, StubServer.smsCode("13912345678"));
        act.findViewById(R.id.btnLogin).performClick();
        // The agreement is still unticked, so even the right code is refused with the agreement
        // toast before any server check.
        assertEquals("我已阅读并且同意服务使用协议和隐私政策", ShadowToast.getTextOfLatestToast());

        act.findViewById(R.id.imageLoginCheck).performClick();
        // Picks a code sure to differ from the real one: if the server's code is "000000" it types
        // "111111", otherwise "000000".
        type(act, R.id.etCode, "000000".equals(StubServer.smsCode("13912345678")) ? "111111" : "000000");
        act.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(act, R.id.etCode, StubServer.smsCode("13912345678"));
        act.findViewById(R.id.btnLogin).performClick();
        // The screen finishing is the sign that login succeeded; the Share checks below rely on
        // it.
        waitFor(act::isFinishing);

        JsonObject created = user("13912345678");
        assertEquals(created.get("id").getAsInt(), Share.Companion.getUid(act));
        assertTrue(!Share.Companion.getToken(act).isEmpty());
        assertEquals("13912345678", Share.Companion.getAccount(act));
        assertEquals(1, created.get("pid").getAsInt()); // invited by PET001, user 1
        // After this first login the stored "userList" holds exactly one entry.
        assertEquals(1, Share.Companion.getDataList(act, "userList").size());
    }

    /** J2: the password page, reached from the code page; a wrong password is refused. */
    @Test
    public void logInWithAPassword() {
        // The password page is reached from the code page by clicking text_login_pwd, and the
        // fragment swap is awaited before any field on it is used.
        UserLoginAct act = openLogin().get();
        act.findViewById(R.id.text_login_pwd).performClick();
        waitFor(() -> page(act) instanceof LoginPwdFragment);
        // The agreement is ticked first so that the wrong password, not the agreement, is what
        // gets refused.
        act.findViewById(R.id.imageLoginCheck).performClick();
        type(act, R.id.text_account, "13800000001");
        type(act, R.id.etPwd, "654321");
        act.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(act, R.id.etPwd, "123456");
        act.findViewById(R.id.btnLogin).performClick();
        waitFor(act::isFinishing);
        // The test expects the account 13800000001 with password 123456 to be user 1.
        assertEquals(1, Share.Companion.getUid(act));
        assertEquals("13800000001", Share.Companion.getAccount(act));
    }

    /** J3: WeChat login is handed to the WeChat app as an authorisation; its openid comes back to the login screen. */
    @Test
    public void startAWeChatLogin() {
        // The controller is kept because the openid reply is delivered later as a new intent.
        ActivityController<UserLoginAct> login = openLogin();
        UserLoginAct act = login.get();
        act.findViewById(R.id.linearWei).performClick();
        assertEquals(0, Share.Companion.getShareOrLogin(act)); // the agreement is not ticked yet
        act.findViewById(R.id.imageLoginCheck).performClick();
        act.findViewById(R.id.linearWei).performClick();
        assertEquals(2, Share.Companion.getShareOrLogin(act)); // WXEntryActivity then treats the reply as a login

        // an openid already bound to user 1 logs in at once (as WXEntryActivity hands it back)
        JsonObject bind = new JsonObject();
        // A token for user 1 is fetched so that three_login binds the openid "wx-open-1" with
        // three_type 1 to that user on the server.
        bind.addProperty("token", com.valtavia.wxl.petsuser.TestSupport.login(act, "13800000001"));
        bind.addProperty("three_type", 1);
        bind.addProperty("three_openid", "wx-open-1");
        com.valtavia.wxl.petsuser.TestSupport.post("/login/three_login", bind);
        // The session is cleared so the later uid of 1 can only come from the openid login, not
        // from the token above.
        Share.Companion.clearUidOrToken(act);

        // The openid arrives as a new intent to the already running screen, the way the WeChat
        // reply reaches it.
        login.newIntent(new Intent(act, UserLoginAct.class).putExtra("three_type", 1).putExtra("three_openid", "wx-open-1"));
        waitFor(act::isFinishing);
        assertEquals(1, Share.Companion.getUid(act));
    }

    /** J4: an openid bound to no account asks for a phone number, which then logs in and keeps the binding. */
    @Test
    public void bindAPhoneAfterAWeChatLogin() {
        ActivityController<UserLoginAct> login = openLogin();
        UserLoginAct act = login.get();
        // "wx-new-9" is bound to no account, so the screen must switch to the bind-phone page
        // instead of finishing.
        login.newIntent(new Intent(act, UserLoginAct.class).putExtra("three_type", 1).putExtra("three_openid", "wx-new-9"));
        waitFor(() -> page(act) instanceof LoginBindPhoneFragment);

        // Submitting with an empty phone number is refused with a toast before any request.
        act.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(act, R.id.text_account, "13800000004");
        act.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> StubServer.smsCode("13800000004") != null);
        type(act, R.id.et_code, StubServer.smsCode("13800000004"));
        act.findViewById(R.id.btn_login).performClick();
        waitFor(act::isFinishing);

        // The number 13800000004 is expected to belong to user 4. Its row must now carry the
        // openid in wx_openid, so the binding is kept.
        assertEquals(4, Share.Companion.getUid(act));
        assertEquals("wx-new-9", user("13800000004").get("wx_openid").getAsString());
    }

    /** J6: the agreement link of the login page opens the service agreement as a web page. */
    @Test
    public void readTheAgreement() {
        UserLoginAct act = openLogin().get();
        act.findViewById(R.id.text_register_xie).performClick();
        // peekNextStartedActivity leaves the intent in place, so the wait does not consume it
        // before getNextStartedActivity reads it.
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent page = shadowOf(act).getNextStartedActivity();
        assertEquals(WebViewAct.class.getName(), page.getComponent().getClassName());
        assertEquals("服务协议", page.getStringExtra("title"));
        // The agreement text is passed as the "content" extra, not as a link.
        assertTrue(page.getStringExtra("content").contains("欢迎使用本平台"));
    }
}
