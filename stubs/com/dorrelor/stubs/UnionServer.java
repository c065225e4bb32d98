/*
 * Plain stand-in for the union sign-in and billing server, which can't be had here; the tests and
 * the example start it in-process. HTTPS on 127.0.0.1:443 (the host name reaches it through the
 * hosts file setting), on the paths of PLSDKConfig for channel 1211. The apps it knows come from
 * stubs/union-server.json; the key comes from the keystore that the build makes.
 */
package com.dorrelor.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class UnionServer {

    private static HttpsServer server;
    private static final AtomicInteger orders = new AtomicInteger();
    private static JSONObject apps;

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        apps = JSON.parseObject(new String(Files.readAllBytes(Paths.get(System.getProperty("unionserver.data",
                "stubs/union-server.json"))), StandardCharsets.UTF_8)).getJSONObject("apps");
        char[] password = System.getProperty("unionserver.password", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("unionserver.keystore", "target/union-server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/v20/ch1211/init.php", handler("init"));
        https.createContext("/v20/ch1211/auth.php", handler("auth"));
        https.createContext("/v20/pay/payment.php", handler("payment"));
        https.createContext("/v20/report/logoutreport.php", handler("logout"));
        https.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "union-server");
            thread.setDaemon(true);
            return thread;
        }));
        https.start();
        server = https;
    }

    private static HttpHandler handler(final String kind) {
        return exchange -> {
            JSONObject request;
            try {
                request = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                request = null;
            }
            send(exchange, request == null ? state("9", "bad request", null) : answer(kind, request));
        };
    }

    private static JSONObject answer(String kind, JSONObject request) {
        JSONObject app = apps.getJSONObject(String.valueOf(request.getString("appid")));
        if (app == null || !app.getString("appkey").equals(request.getString("appkey"))) {
            return state("1", "invalid app", null);
        }
        JSONObject data = new JSONObject();
        switch (kind) {
            case "init":
                JSONObject mainChannel = new JSONObject();
                mainChannel.put("appid", app.getString("channelAppId"));
                JSONObject channelData = new JSONObject();
                channelData.put("mainChannel", mainChannel);
                data.put("channelData", channelData);
                return state("0", "ok", data);
            case "auth":
                String sid = request.getString("token");
                if (sid == null || sid.isEmpty()) {
                    return state("2", "sid invalid", null);
                }
                String digest = sha256(request.getString("appid") + ":" + sid);
                data.put("uid", String.valueOf(Long.parseLong(digest.substring(0, 12), 16)));
                data.put("token", digest.substring(12, 44));
                return state("0", "ok", data);
            case "payment":
                Integer price = request.getInteger("price");
                if (price == null || price <= 0) {
                    return state("3", "invalid price", null);
                }
                data.put("orderid", String.format("DL%d%06d", System.currentTimeMillis(), orders.incrementAndGet()));
                return state("0", "ok", data);
            default:
                return state("0", "ok", null);
        }
    }

    private static JSONObject state(String code, String msg, JSONObject data) {
        JSONObject state = new JSONObject();
        state.put("code", code);
        state.put("msg", msg);
        JSONObject answer = new JSONObject();
        answer.put("state", state);
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, JSONObject answer) throws java.io.IOException {
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
