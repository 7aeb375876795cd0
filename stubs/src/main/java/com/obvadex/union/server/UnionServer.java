package com.obvadex.union.server;

import android.net.Uri;
import android.text.TextUtils;

import com.obvadex.union.link.UnionApplication;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the union server (a game's server, not rebuilt here): a small HTTP server on
 * 127.0.0.1 at the port of the UNION_SERVER setting. It takes a JSON array of commands and answers
 * one object per command: api 50015 gets data and a keylist of keys made per request, api 50001
 * (token verify) a user id when the token is non-empty. A test's own call can make it refuse.
 */
public class UnionServer {
    private static HttpServer server;
    private static String refusal;
    /** The data and keys of the last api 50015 answer, for a test to read. */
    public static String lastData;
    public static JSONObject lastKeys;

    public static void start() throws IOException {
        int port = Uri.parse(UnionApplication.getSetting("UNION_SERVER")).getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", UnionServer::handle);
        server.start();
    }

    public static void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** From now on every command is refused with this message; null answers again. */
    public static void refuse(String message) {
        refusal = message;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        JSONArray results = new JSONArray();
        try (InputStream in = exchange.getRequestBody()) {
            JSONArray commands = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < commands.length(); i++) {
                results.put(answer(commands.getJSONObject(i)));
            }
        } catch (Exception e) {
            throw new IOException("bad request", e);
        }
        byte[] answer = results.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static JSONObject answer(JSONObject command) throws Exception {
        int api = command.optInt("api");
        JSONObject result = new JSONObject().put("cmd", api).put("code", 0);
        if (refusal != null) {
            return result.put("message", refusal);
        }
        if (api == 50015) {
            JSONObject keys = new JSONObject();
            for (int k = 1; k <= 9; k++) {
                keys.put("k" + k, UUID.randomUUID().toString().replace("-", ""));
            }
            lastKeys = keys;
            lastData = "data-" + UUID.randomUUID();
            String keylist = Base64.getEncoder().encodeToString(keys.toString().getBytes(StandardCharsets.UTF_8));
            return result.put("code", 1).put("message", "ok").put("data", lastData).put("keylist", keylist);
        }
        if (api == 50001) {
            if (TextUtils.isEmpty(command.optString("token"))) {
                return result.put("message", "token is invalid");
            }
            JSONObject data = new JSONObject().put("userid", "U" + command.optString("userid"))
                    .put("uid", command.optString("uid"));
            return result.put("code", 1).put("message", "ok").put("data", data);
        }
        return result.put("message", "unknown api " + api);
    }
}
