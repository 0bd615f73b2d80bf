package com.valtavia.wxl.petsuser;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtavia.wxl.petsuser.base.Share;
import com.luck.picture.lib.tools.DoubleUtils;
import com.valtavia.wxl.petsuser.server.StubServer;

import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** What the job tests share: the server stand-in, a signed-in user, and waiting for the replies. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the stand-in once per JVM and restores its seed, so that each test begins from the same state; the click
     * guards of the dialogs (500 ms) and of the photo picker (800 ms) forget the last test's clicks, as in a new process.
     */
    public static void freshServer() {
        // start is called by every test but the server starts only once per JVM; reset restores
        // the seed data each time.
        StubServer.start();
        StubServer.reset();
        // MyUtil is looked up by name through the test's class loader. A lastTime of 0 puts the
        // last click far back, so the 500 ms guard lets the next click through.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(TestSupport.class.getClassLoader(), "com.valtavia.library.utils.dialog.MyUtil"), "lastTime", 0L);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    /** Runs the main looper until the condition holds (replies come back from OkHttp's threads); fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 s. A condition that already holds after the first idle returns
        // without any sleep.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // idle runs the work posted to the main thread, such as the callbacks of OkHttp
            // replies.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                // The 20 ms pause gives OkHttp's threads time to deliver a reply before the next
                // idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Posts a JSON body to a path of the stand-in's API, as the app does, and gives the reply's JSON. */
    public static JsonObject post(String path, JsonObject body) {
        // The base address comes from the system property petsuser.server, and every API path sits
        // under /app.
        Request request = new Request.Builder().url(System.getProperty("petsuser.server") + "/app" + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())).build();
        // The response is closed by try-with-resources. An IOException becomes an AssertionError,
        // so callers need no throws clause.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs the mobile in by SMS code through the stand-in; gives the login's data {id, token, …}. */
    private static JsonObject signIn(String mobile) {
        JsonObject send = new JsonObject();
        send.addProperty("mobile", mobile);
        post("/themes/sendCode", send);
        JsonObject login = new JsonObject();
        login.addProperty("mobile", mobile);
        login.addProperty("yzm", StubServer.smsCode(mobile));
        return post("/login/yzm_login", login).getAsJsonObject("data");
    }

    /** A token of another user, signed in through the stand-in without touching this device's login. */
    public static String token(String mobile) {
        // Nothing is written to Share here, unlike login.
        return signIn(mobile).get("token").getAsString();
    }

    /** Signs the mobile in by SMS code through the stand-in and keeps the login as UserLoginAct does; gives the token. */
    public static String login(Context context, String mobile) {
        JsonObject data = signIn(mobile);
        // uid, token and account are stored as UserLoginAct stores them, so screens built
        // afterwards see a signed-in user.
        Share.Companion.saveUid(context, data.get("id").getAsInt());
        Share.Companion.saveToken(context, data.get("token").getAsString());
        Share.Companion.saveAccount(context, mobile);
        return data.get("token").getAsString();
    }

    /** The buyer asks for an after-sale on a product of a paid order through the stand-in (/cart/set_status 9); gives the request's id. */
    public static int applyAfterSale(String mobile, int orderId, int afterType, String title, int productId, int specsId, String money) {
        JsonObject apply = new JsonObject();
        // The buyer's token is fetched without touching the device's login, which stays the test's
        // user.
        apply.addProperty("token", token(mobile));
        apply.addProperty("order_id", orderId);
        apply.addProperty("status", 9);
        apply.addProperty("after_type", afterType);
        apply.addProperty("title", title);
        apply.addProperty("products_id", productId);
        apply.addProperty("specs_id", specsId);
        apply.addProperty("money", money);
        return post("/cart/set_status", apply).get("data").getAsInt();
    }
}
