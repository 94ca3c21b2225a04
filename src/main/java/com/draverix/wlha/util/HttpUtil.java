/*
 * Loads a page's HTML into a WebView. Constructing HttpUtil, or calling loadUrl, starts a GET on a
 * background thread that reads the whole body and posts it to a Handler. The Handler prepends a
 * style rule and passes the markup to the WebView.
 */
package com.draverix.wlha.util;

import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {
	public static final int SHOW_RESPONSE=0;
	WebView view;
	String url;
	
	public HttpUtil(WebView view, String url) {
		this.view = view;
		this.url = url;
		// The request starts here, after the handler field initializer has run, so the thread
		// always has a Handler to post to.
		sendRequestWithHttpURLConnection(url);
	}

	public static void loadUrl(WebView webView,String url) {
		new HttpUtil(webView, url);
	}

	/**
	 * Both timeouts are 8000 ms. A failed connect or read only prints the stack trace; no message
	 * is sent, so the WebView is left unchanged.
	 */
	private void sendRequestWithHttpURLConnection(final String urlpath) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection connection = null;
				try {
					URL url = new URL(urlpath);
					connection = (HttpURLConnection) url.openConnection();
					connection.setRequestMethod("GET");
					connection.setConnectTimeout(8000);
					connection.setReadTimeout(8000);
					InputStream in = connection.getInputStream();
// 下面对获取到的输入流进行读取
					BufferedReader reader = new BufferedReader(
								new InputStreamReader(in));
					StringBuilder response = new StringBuilder();
					String line;
					while ((line = reader.readLine()) != null) {
							// Lines are joined with a newline between them, so lines "a" and "b"
							// become a, newline, b, with no trailing newline.
							if (response.length() > 0) {
								response.append('\n');
							}
							response.append(line);
					}
					Message message = new Message();
					message.what = SHOW_RESPONSE;
					// 将服务器返回的结果存放到Message中
					message.obj = response.toString();
					handler.sendMessage(message);
				} catch (Exception e) {
					e.printStackTrace(); 
				} finally {
					if (connection != null) {
							connection.disconnect(); 
					}
				}
			}
		}).start();
	}
	
	
	/**
	 * Created without a Looper, so handleMessage runs on the thread that constructs HttpUtil. That
	 * thread needs a Looper, and the main thread also allows touching the WebView.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_RESPONSE:
				// 在这里进行UI操作，将结果显示到界面上
				String response = (String) msg.obj;
				String data="<style>\n" +
						"img{ width:100%; height:auto;}\n" +
						"</style>\n";
				data=data+response;
				// The request URL serves as base URL, so relative links and images in the page
				// resolve against it.
				view.loadDataWithBaseURL(url, data, "text/html", "utf-8", null);
			default:
				break;
			}
		}
	};
}
