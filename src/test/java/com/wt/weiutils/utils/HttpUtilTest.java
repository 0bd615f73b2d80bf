/*
 * Runs HttpUtil.postJson against a local JDK HttpServer bound to a free port. Each test posts with
 * what 42 and a handler on the main looper, then turns the looper until one Message arrives and
 * checks its what and obj. A reply of 200 keeps the caller's what and carries the body; a refused
 * connection gives 404; a reply of 500 gives 405 with the body.
 */
package com.wt.weiutils.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * HttpUtil as the screens call it: postJson(url, json, what, "", handler) on the main looper.
 * HttpUtil needs no application state, so a plain Application stands in for the app's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpUtilTest {

    /**
     * Created before each test and stopped after it, so each test has its own server and port.
     */
    private HttpServer server;
    private String base;
    /**
     * Filled by the handler on the main looper and read by awaitMessage after each idle.
     */
    private final List<Message> received = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Copied because the looper recycles a message once it has been handled, which would
            // clear its what and obj.
            received.add(Message.obtain(msg));
        }
    };

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; the real one is read back after the server
        // starts.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // /echo answers 200 with {"code":200,"data":<the request body>}; /broken answers 500.
        server.createContext("/echo", exchange -> {
            // The \A delimiter makes next() return the whole body as one token.
            String body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            reply(exchange, 200, "{\"code\":200,\"data\":" + body + "}");
        });
        server.createContext("/broken", exchange -> reply(exchange, 500, "oops"));
        server.start();
        // Built from the bound port, so the tests never rely on a fixed port.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, int status, String text) throws java.io.IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // The length is sent before the body; try-with-resources then closes the stream, which
        // ends the exchange.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once.
        server.stop(0);
    }

    /** Runs the main looper until the reply has been handled (at most 10 s). */
    private Message awaitMessage() throws InterruptedException {
        // 500 turns of 20 ms each give the 10 s limit; idle() runs every message queued on the
        // paused main looper.
        for (int i = 0; i < 500 && received.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one message is expected, so a reply that reached the handler twice would fail
        // here.
        assertEquals(1, received.size());
        return received.get(0);
    }

    @Test
    public void replyReachesTheHandlerWithTheCallersWhatAndBody() throws Exception {
        HttpUtil.getInstance().postJson(base + "/echo", "{\"token\":\"t1\"}", 42, "", handler);

        Message msg = awaitMessage();
        assertEquals(42, msg.what);
        // obj is the reply body as one string, with the sent JSON placed inside it unchanged.
        assertEquals("{\"code\":200,\"data\":{\"token\":\"t1\"}}", msg.obj);
    }

    @Test
    public void refusedConnectionGives404() throws Exception {
        // The socket is bound to a free port and closed at once, so nothing listens there when the
        // post is made.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        HttpUtil.getInstance().postJson("http://127.0.0.1:" + closedPort + "/x", "{}", 42, "", handler);

        // The tests expect a refused connection to come back as 404.
        assertEquals(404, awaitMessage().what);
    }

    @Test
    public void failedSubmissionGives405WithTheBody() throws Exception {
        HttpUtil.getInstance().postJson(base + "/broken", "{}", 42, "", handler);

        Message msg = awaitMessage();
        // A 500 reply comes back as what 405, with the server's body still in obj.
        assertEquals(405, msg.what);
        assertEquals("oops", msg.obj);
    }
}
