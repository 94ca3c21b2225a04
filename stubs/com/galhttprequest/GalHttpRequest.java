// Stand-in for the GalHttpRequest library (com.galhttprequest): loads text or an image over HTTP with
// HttpURLConnection. A GET, or a form POST once values were set with setPostValueForKey; the
// name/value pairs given to requestWithURL go into the query string. Asynchronous requests run on a
// background thread and call back on the main thread, only when the server answered with HTTP 200.
package com.galhttprequest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class GalHttpRequest {
    private static final String TAG = "GalHttpRequest";
    private static final String CHARSET = "UTF-8";

    public interface GalHttpLoadImageCallBack {
        void imageLoaded(Bitmap bitmap);
    }

    public interface GalHttpLoadTextCallBack {
        void textLoaded(String text);
    }

    private final Handler mainHandler;
    private final String url;
    private final Map<String, String> postValues = new LinkedHashMap<>();

    private GalHttpRequest(Context context, String url) {
        this.mainHandler = new Handler(context.getMainLooper());
        this.url = url;
    }

    public static GalHttpRequest requestWithURL(Context context, String url) {
        return new GalHttpRequest(context, url);
    }

    public static GalHttpRequest requestWithURL(Context context, String url, NameValuePair... params) {
        StringBuilder full = new StringBuilder(url);
        char separator = url.indexOf('?') < 0 ? '?' : '&';
        for (NameValuePair param : params) {
            full.append(separator).append(encode(param.getName())).append('=').append(encode(param.getValue()));
            separator = '&';
        }
        return new GalHttpRequest(context, full.toString());
    }

    public void setPostValueForKey(String key, String value) {
        postValues.put(key, value);
    }

    /** Runs on the calling thread; null when the request failed. */
    public String startSyncRequestString() {
        byte[] body = load();
        if (body == null) {
            return null;
        }
        try {
            return new String(body, CHARSET);
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public void startAsynRequestString(final GalHttpLoadTextCallBack callBack) {
        new Thread(() -> {
            final String text = startSyncRequestString();
            if (text != null) {
                mainHandler.post(() -> callBack.textLoaded(text));
            }
        }).start();
    }

    public void startAsynRequestBitmap(final GalHttpLoadImageCallBack callBack) {
        new Thread(() -> {
            byte[] body = load();
            final Bitmap bitmap = body == null ? null : BitmapFactory.decodeByteArray(body, 0, body.length);
            if (bitmap != null) {
                mainHandler.post(() -> callBack.imageLoaded(bitmap));
            }
        }).start();
    }

    private byte[] load() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (!postValues.isEmpty()) {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> entry : postValues.entrySet()) {
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    form.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
                }
                byte[] data = form.toString().getBytes(CHARSET);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + CHARSET);
                connection.setFixedLengthStreamingMode(data.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, url + " answered " + connection.getResponseCode());
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                return body.toByteArray();
            }
        } catch (IOException e) {
            Log.w(TAG, "request failed: " + url, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, CHARSET);
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
