/*
 * Starts a local HTTP server that answers /page.html with a short paragraph, and has
 * HttpUtil.loadUrl load that URL into a Robolectric WebView. It then polls the WebView's shadow
 * until a loadDataWithBaseURL call is recorded. Finally it checks that the page body arrived with
 * a style block in front of it that stretches images to full width.
 */
package com.draverix.wlha.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    @Test
    public void loadUrlShowsThePageWithImagesFitToWidth() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page.html", exchange -> {
            byte[] body = "<p>hello</p>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            WebView webView = new WebView(RuntimeEnvironment.getApplication());
            HttpUtil.loadUrl(webView, "http://127.0.0.1:" + server.getAddress().getPort() + "/page.html");
            ShadowWebView shadow = shadowOf(webView);
            // Waits at most 100 rounds of 50 ms, about five seconds. Each round idles the main
            // looper, so any work posted to the main thread runs before the shadow is checked
            // again.
            for (int i = 0; i < 100 && shadow.getLastLoadDataWithBaseURL() == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            ShadowWebView.LoadDataWithBaseURL loaded = shadow.getLastLoadDataWithBaseURL();
            assertNotNull(loaded);
            // The fetched body "<p>hello</p>" must come through unchanged, directly after the
            // style block and its line breaks.
            assertEquals("<style>\nimg{ width:100%; height:auto;}\n</style>\n<p>hello</p>", loaded.data);
        } finally {
            // Stopping in finally frees the port even when an assertion above fails.
            server.stop(0);
        }
    }
}
