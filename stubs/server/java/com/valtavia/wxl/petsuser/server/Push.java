package com.valtavia.wxl.petsuser.server;

import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The push of the server stand-in (see StubServer), standing in for the app's WebSocket server at
 * Config.WEB_SOCKET_URL: on connect it sends {"client_id": …}; /chat/gateway_post binds that client
 * id to a user; pushTo(uid) sends {"type":"news_msg"} to that user's sockets. The app never sends.
 */
final class Push extends WebSocketServer {

    private final Map<WebSocket, String> clients = new ConcurrentHashMap<>();
    private final Map<String, Integer> users = new ConcurrentHashMap<>();

    Push(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String clientId = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        clients.put(conn, clientId);
        JsonObject hello = new JsonObject();
        hello.addProperty("client_id", clientId);
        conn.send(hello.toString());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String clientId = clients.remove(conn);
        if (clientId != null) users.remove(clientId);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.err.println("server stand-in, push: " + ex);
    }

    @Override
    public void onStart() {
    }

    /** Binds an open socket's client id to a user; false when no open socket has that id. */
    boolean bind(String clientId, int uid) {
        if (!clients.containsValue(clientId)) return false;
        users.put(clientId, uid);
        return true;
    }

    /** Sends {"type":"news_msg"} to every socket bound to the user; returns how many got it. */
    int pushTo(int uid) {
        JsonObject news = new JsonObject();
        news.addProperty("type", "news_msg");
        int sent = 0;
        for (Map.Entry<WebSocket, String> e : clients.entrySet()) {
            Integer bound = users.get(e.getValue());
            if (bound != null && bound == uid && e.getKey().isOpen()) {
                e.getKey().send(news.toString());
                sent++;
            }
        }
        return sent;
    }

    void unbindAll() {
        users.clear();
    }
}
