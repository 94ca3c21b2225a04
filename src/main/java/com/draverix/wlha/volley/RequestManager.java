package com.draverix.wlha.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The app's one Volley queue. DraverixApplication creates it at start-up; screens add their
 * requests tagged with themselves and cancel that tag when they stop.
 */
public class RequestManager {

    private static RequestQueue requestQueue;

    private RequestManager() {
    }

    /**
     * Builds and starts the queue: a disk cache in the app's cache folder and HttpURLConnection
     * (HurlStack) for the network. Volley.newRequestQueue is not used, because it also links the
     * Apache HttpClient stack, which current Android no longer has.
     */
    public static void init(Context context) {
        requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        requestQueue.start();
    }

    /**
     * Queues the request under the tag, so cancelAll(tag) can drop it later.
     */
    public static void addRequest(Request<?> request, Object tag) {
        request.setTag(tag);
        requestQueue.add(request);
    }

    /**
     * Cancels every queued or running request with this tag; their listeners are not called.
     */
    public static void cancelAll(Object tag) {
        requestQueue.cancelAll(tag);
    }
}
