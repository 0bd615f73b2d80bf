/*
 * Tests the WeChat payment path from the cashier to WXPayEntryActivity. setUp installs a package
 * under WeChat's name, signed with the certificate string read from the SDK by reflection and
 * carrying a pay entry class in its meta-data, so the SDK accepts it as WeChat. The test chooses
 * WeChat at the cashier, checks the Intent sent to that package against the payment row the server
 * made, then builds WXPayEntryActivity from two answers made by answer(): a cancel, which leaves
 * the cashier open, and a success, which closes it.
 */
package com.valtavia.wxl.petsuser.wxapi;

import static com.valtavia.wxl.petsuser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valtavia.wxl.petsuser.R;
import com.valtavia.wxl.petsuser.TestSupport;
import com.valtavia.wxl.petsuser.info.OrderPrepayResp;
import com.valtavia.wxl.petsuser.server.StubServer;
import com.valtavia.wxl.petsuser.ui.car.activity.OrderJobsTest;
import com.valtavia.wxl.petsuser.ui.car.activity.OrderPayAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J31 by WeChat and J32: the cashier hands a WeChat SDK payment to the WeChat app, and WXPayEntryActivity
 * takes the app's answer. WeChat is not here: a package under its name and certificate stands for it,
 * and its answers are sent the way the SDK carries messages between the apps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk") // its classes come without the stack maps the JVM verifies; instrumenting computes them
public class WXPayJobTest {

    /**
     * One application context for the whole test; it receives the SDK's answers and records their
     * starts.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Resets the server before the package is installed, so each test begins with no payments.
        TestSupport.freshServer();
        // Read by reflection from the SDK class itself, so the installed signature matches
        // whatever the SDK compares against.
        java.lang.reflect.Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        // setAccessible lets the read work whatever access the field is declared with.
        certificate.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The signature is built from the SDK's own string, so the installed package passes the
        // SDK's signature check.
        wechat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        // The pay entry class is set in the package's meta-data, as the installed app's manifest
        // would carry it.
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        // Once installed, the package manager reports this package to the SDK as installed.
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /** WeChat's answer to the payment, as the SDK delivers it to the app's WXPayEntryActivity. */
    private Intent answer(int errCode, String prepayId) {
        // Only the error code and the prepay id are set, the two fields the test varies.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle extras = new Bundle();
        // The response is written into the same kind of Bundle the SDK sends between the apps.
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Addressed to this app's WXPayEntryActivity, as the SDK addresses an answer.
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = extras;
        // send() starts the target activity; Robolectric records that start instead of running it.
        MMessageActV2.send(app, args);
        // The recorded Intent is returned so the caller builds WXPayEntryActivity from it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void j32_weChatPaymentAndItsAnswer() {
        TestSupport.login(app, "13800000001");
        OrderPayAct pay = OrderJobsTest.cashier(7, 71, 2);
        // The order number that the cashier was opened with, used at the end to look up whether
        // the order is paid.
        OrderPrepayResp prepay = (OrderPrepayResp) pay.getIntent().getSerializableExtra("prepayOrder");

        // WeChat must be selected before pay is clicked so the payment goes to the SDK and not to
        // another channel.
        pay.findViewById(R.id.wxLayout).performClick();
        pay.findViewById(R.id.btnPay).performClick();
        // The Intent to WeChat is started only after the server answers, so the test waits until
        // one is recorded.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        JsonObject payment = new JsonParser().parse(StubServer.rows("payments")).getAsJsonArray().get(0).getAsJsonObject();
        // The expected prepay id is built from the server's first payment row, the one this
        // payment created.
        String prepayId = "wx" + payment.get("pay_order_no").getAsString();
        assertEquals(prepayId, toWeChat.getStringExtra("_wxapi_payreq_prepayid"));
        assertEquals("1900000109", toWeChat.getStringExtra("_wxapi_payreq_partnerid"));

        // A cancel answer: the failure toast shows and the cashier stays open.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer(BaseResp.ErrCode.ERR_USER_CANCEL, prepayId)).setup();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());

        // A success answer closes the cashier, which was built in this same test.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer(BaseResp.ErrCode.ERR_OK, prepayId)).setup();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertFalse(StubServer.isPaid(prepay.order_number)); // WeChat's notice to the server is not here
    }
}
