/*
 * The project's HTTP helper. A request runs on a thread of its own (HttpURLConnection) and its
 * answer comes back to the NetWorkListener on the main looper. When the JVM system property
 * ad.server holds a base URL (e.g. http://127.0.0.1:8080), every request goes to that server with
 * the original address's path; an address that is no URL (a hidden one) becomes the whole path,
 * URL-encoded. log1 stands for the decoder of the project's hidden strings: they stay hidden, so it
 * decodes nothing and returns its argument as it is.
 */
package com.sequence.illegal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public final class NetWorkHelper {

    private NetWorkHelper() {
    }

    public static String log1(String s) {
        return s;
    }

    /**
     * Posts the JSON body as it stands (no encryption of it is known).
     */
    public static void makeHttpPostRequest(Context context, String url, JSONObject body, NetWorkListener listener) {
        request("POST", url, body == null ? null : body.toString(), listener);
    }

    public static void makeHttpGetRequestWithoutEncry(Context context, String url, NetWorkListener listener) {
        request("GET", url, null, listener);
    }

    private static void request(final String method, final String url, final String body,
                                final NetWorkListener listener) {
        // Read here, at request time, so a setting made after start-up is used.
        final String server = System.getProperty("ad.server");
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                String text;
                try {
                    HttpURLConnection connection = (HttpURLConnection) target(server, url).openConnection();
                    connection.setRequestMethod(method);
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        OutputStream out = connection.getOutputStream();
                        out.write(body.getBytes("UTF-8"));
                        out.close();
                    }
                    code = connection.getResponseCode();
                    InputStream in = code >= 200 && code < 300 ? connection.getInputStream() : connection.getErrorStream();
                    text = in == null ? connection.getResponseMessage() : read(in);
                    connection.disconnect();
                } catch (Exception e) {
                    text = String.valueOf(e);
                }
                answer(listener, code, text);
            }
        }).start();
    }

    private static URL target(String server, String url) throws Exception {
        if (server == null || server.isEmpty()) {
            return new URL(url);
        }
        String path;
        try {
            path = new URL(url).getPath();
        } catch (MalformedURLException e) {
            path = "/" + URLEncoder.encode(url, "UTF-8");
        }
        return new URL(server + path);
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    private static void answer(final NetWorkListener listener, final int code, final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (code >= 200 && code < 300) {
                    listener.onRequestSuccess(text);
                } else {
                    listener.onRequestFailed(code, text);
                }
            }
        });
    }
}
