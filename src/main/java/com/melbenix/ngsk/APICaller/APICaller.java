/*
 * Runs each HTTP request on a shared cached thread pool and hands the outcome to the callback on
 * the UI thread of the activity given to setApiCallBack. getData and both postData forms all go
 * through call, which runs request on the pool. request sends a GET when the body is null and a
 * JSON POST otherwise, and returns the body text with the status code. setApiCallBack must come
 * before any request, because call and the answers read the stored activity and callback. Any HTTP
 * status, 4xx and 5xx included, arrives as a normal response; only an IOException reaches
 * apiResponseFail.
 */
package com.melbenix.ngsk.APICaller;

import android.app.Activity;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Calls the server off the main thread and answers the screen on it, handing back the hint it was
 * given. The server base can be moved with the system property ngsk.api.base.
 */
public class APICaller {
    public static final String DEFAULT_BASE = "https://203.0.113.10/ngskapi/api/";
    private static final int TIMEOUT_MS = 60000;
    /**
     * Static, so every APICaller instance shares it; a cached pool makes threads as needed and
     * reuses idle ones, so requests run in parallel.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Read when each answer is delivered, not when the request starts, so a later setApiCallBack
     * redirects answers of requests still running.
     */
    private Activity activity;
    private APICallBack apiCallBack;

    public interface APICallBack {
        void apiResponse(String hint, String result, String code);

        void apiResponse(String hint, String result, String code, String label);

        void apiResponse(String hint, String result, String key, String listpos, String code);

        void apiResponseFail(String hint, IOException error);
    }

    public void setApiCallBack(Activity activity, APICallBack apiCallBack) {
        this.activity = activity;
        this.apiCallBack = apiCallBack;
    }

    public void getData(final String hint, final String url) {
        // response[0] is the body text and response[1] the status code as text, as request builds
        // them.
        call(hint, url, null, response -> apiCallBack.apiResponse(hint, response[0], response[1]));
    }

    public void postData(final String hint, final String url, JSONObject body, String label) {
        call(hint, url, body, response -> apiCallBack.apiResponse(hint, response[0], response[1]));
    }

    public void postData(final String hint, final String url, JSONObject body, final String key, final String listpos) {
        call(hint, url, body, response -> apiCallBack.apiResponse(hint, response[0], key, listpos, response[1]));
    }

    private interface Answer {
        void give(String[] response);
    }

    private void call(final String hint, final String url, final JSONObject body, final Answer answer) {
        EXECUTOR.execute(() -> {
            try {
                String[] response = request(url, body);
                // Posting to the UI thread lets the callback touch views.
                activity.runOnUiThread(() -> answer.give(response));
            } catch (IOException e) {
                activity.runOnUiThread(() -> apiCallBack.apiResponseFail(hint, e));
            }
        });
    }

    /** Returns the body and the HTTP status code as text. */
    private static String[] request(String url, JSONObject body) throws IOException {
        // serverUrl rewrites the address before the connection opens, so the ngsk.api.base
        // property applies to every request.
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Without a body no method is set, so HttpURLConnection keeps its default GET.
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // For codes of 400 and above getInputStream throws, so the error stream is read
            // instead; it can be null, which read turns into an empty body.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new String[]{read(in), String.valueOf(code)};
        } finally {
            // Runs after the body has been read or after a failure, so the connection is released
            // either way.
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            // Decoding only after every chunk is collected keeps a multi-byte UTF-8 character that
            // straddles two 8192-byte reads intact.
            return bytes.toString("UTF-8");
        }
    }

    /** Points an address under the code's server at the base that ngsk.api.base names. */
    static String serverUrl(String url) {
        String base = System.getProperty("ngsk.api.base", DEFAULT_BASE);
        // Example: with the property set, DEFAULT_BASE + "Sync" becomes base + "Sync"; without it
        // base equals DEFAULT_BASE and the address is unchanged, as is any address not starting
        // with DEFAULT_BASE.
        return url.startsWith(DEFAULT_BASE) ? base + url.substring(DEFAULT_BASE.length()) : url;
    }
}
