/*
 * Turns a request's command tables into one JSON array, POSTs it to the union server address from
 * the settings plus the request's path, and reads the whole reply as UTF-8 text. The reply reaches
 * the handler only through setAnswer, and the caller parses it afterwards with fillResult. A
 * network or HTTP failure propagates as an exception and leaves the handler without an answer.
 */
package com.obvadex.union.base;

import com.obvadex.union.link.UnionApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

/** Sends a request's commands to the union server and hands its answer to a handler. */
public class RequestSender {
    public static void send(BaseRequest request, ResponseHandler handler) throws Exception {
        JSONArray body = new JSONArray();
        for (Hashtable<String, Object> command : request.getCommands()) {
            body.put(new JSONObject(command));
        }
        URL url = new URL(UnionApplication.getSetting("UNION_SERVER") + "/" + request.getPath());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // HttpURLConnection throws here for a 4xx or 5xx status, so no answer is set in that
            // case.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    answer.write(buffer, 0, n);
                }
            }
            // Decoding once, after all bytes are in, keeps intact a multibyte character that was
            // split across two 4096-byte reads.
            handler.setAnswer(answer.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
