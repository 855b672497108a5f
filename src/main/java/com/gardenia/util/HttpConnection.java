/*
 * Sends one URL-encoded form POST and hands the outcome to a CallbackListener: create stores the
 * URL, pairs and listener, exec runs run either on a new thread or in the caller's thread, and run
 * builds the body, posts it, reads the answer as UTF-8 text and calls the listener. An IOException
 * at any step is logged, and the callback still gets whatever was reached, so the caller learns of
 * a failure only through the code and result values.
 */
package com.gardenia.util;

import com.talnolor.shell.utils.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * One form POST to a URL; the answer goes to a CallbackListener.
 */
public class HttpConnection implements Runnable {
    private static final String TAG = "HttpConnection";

    public interface CallbackListener {
        /** responseCode is -1 when no answer came; result is null unless the request succeeded. */
        void callBack(int responseCode, String result);
    }

    private final String url;
    private final List<NameValuePair> params;
    private final CallbackListener listener;

    private HttpConnection(String url, List<NameValuePair> params, CallbackListener listener) {
        this.url = url;
        this.params = params;
        this.listener = listener;
    }

    public static HttpConnection create(String url, List<NameValuePair> params, CallbackListener listener) {
        return new HttpConnection(url, params, listener);
    }

    /** Sends the request, on a thread of its own when async is true, else in this thread. */
    public void exec(boolean async) {
        if (async) {
            new Thread(this, TAG).start();
        } else {
            run();
        }
    }

    @Override
    public void run() {
        // Stays -1 when the request fails before a status arrives, for example on a refused
        // connection.
        int responseCode = -1;
        String result = null;
        try {
            StringBuilder form = new StringBuilder();
            // Joins the pairs as name=value with '&', both sides encoded: (a, "x y") and (b, "1")
            // give a=x+y&b=1.
            for (NameValuePair pair : params) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            responseCode = connection.getResponseCode();
            // For a status of 400 or more, getInputStream throws IOException, so the callback gets
            // that code with a null result.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                result = body.toString("UTF-8");
            }
        } catch (IOException e) {
            Log.w(TAG, "POST " + url + " failed: " + e);
        }
        // When exec was asynchronous, this runs on the worker thread, not on the caller's.
        listener.callBack(responseCode, result);
    }
}
