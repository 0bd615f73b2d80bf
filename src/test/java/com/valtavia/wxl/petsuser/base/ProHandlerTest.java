/*
 * Drives CheckMobileActivity against a freshly reset StubServer and watches how ProHandler deals
 * with each reply. A refused request is expected to show its message as a toast. Code 210 is
 * expected to clear the stored uid and token and start UserLoginAct. A refused push binding is
 * expected to stay silent and leave the login as it was. Each test sets up the stored login
 * through Share before building the activity, because the check screen reads the account from
 * there.
 */
package com.valtavia.wxl.petsuser.base;

import static com.valtavia.wxl.petsuser.TestSupport.freshServer;
import static com.valtavia.wxl.petsuser.TestSupport.login;
import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.ui.user.activity.CheckMobileActivity;
import com.valtavia.wxl.petsuser.ui.user.activity.UserLoginAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * ProActivity's ProHandler as the account check screen meets it, with the server stand-in
 * answering: a refused reply is toasted, 210 clears the stored login and opens the login screen,
 * and the reply to the push binding (what 99) stays quiet.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class ProHandlerTest {

    private static final String MOBILE = "13800000001";
    private Context context;

    @Before
    public void setUp() {
        freshServer();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void refusedReplyIsToasted() {
        // Seven digits cannot be a mobile number, and the test expects the reply's refusal message
        // to be the latest toast.
        Share.Companion.saveAccount(context, "1380000");
        CheckMobileActivity activity = Robolectric.buildActivity(CheckMobileActivity.class).setup().get();

        activity.getDatabing().textGetCode.performClick();

        // The toast appears only after the reply has been handled on the main looper, so the test
        // waits for it instead of asserting straight away.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void code210ClearsTheLoginAndOpensTheLoginScreen() {
        Share.Companion.saveAccount(context, MOBILE);
        Share.Companion.saveUid(context, 1);
        // The uid and token are not a login from the reset server, so submitting the code is
        // expected to be answered with 210.
        Share.Companion.saveToken(context, "expired");
        CheckMobileActivity activity = Robolectric.buildActivity(CheckMobileActivity.class).setup().get();
        activity.getDatabing().textGetCode.performClick();
        // The test waits for the activity's isCode flag before it types the code that StubServer
        // issued for MOBILE.
        waitFor(activity::isCode);

        activity.getDatabing().editCode.setText(StubServer.smsCode(MOBILE));
        activity.getDatabing().textNext.performClick();

        // Clearing the login happens when the 210 reply is handled, so the empty token is the
        // condition to wait on. The uid of 0 and the started login screen are checked after it.
        waitFor(() -> Share.Companion.getToken(context).isEmpty());
        assertEquals(0, Share.Companion.getUid(context));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginAct.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedPushBindingStaysQuiet() throws Exception {
        // A real sign-in gives a valid token, so only the push binding itself can be refused.
        String token = login(context, MOBILE);
        CheckMobileActivity activity = Robolectric.buildActivity(CheckMobileActivity.class).setup().get();
        // The test expects the server to refuse the client id "unknown".
        activity.setClient_id("unknown");

        activity.BangSocket();

        // BangSocket's request shows a dialog, and the dialog closing marks the point at which the
        // reply has been handled.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getLatestToast());
        // The token is unchanged, which shows that this refusal did not clear the login the way a
        // 210 reply does.
        assertEquals(token, Share.Companion.getToken(context));
    }
}
