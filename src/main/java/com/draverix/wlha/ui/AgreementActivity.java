/*
 * Shows the bundled user agreement. It sets the title, lets the back control finish the activity,
 * and loads an HTML page from the app's assets into a WebView as UTF-8 text.
 */
package com.draverix.wlha.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.draverix.wlha.R;

/**
 * 用户协议
 */
public class AgreementActivity extends Activity{

    WebView mWebview;
    TextView tab_name;
    TextView return_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        tab_name= (TextView) findViewById(R.id.tab_name);
        return_back= (TextView) findViewById(R.id.return_back);
        tab_name.setText("西园用户协议");
        findViewById(R.id.return_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebview = (WebView) findViewById(R.id.wv_show);
        String fileUrl = "file:///android_asset/UserRegistrationProtocol.html";
        mWebview.getSettings().setDefaultTextEncodingName("utf-8");
        mWebview.loadUrl(fileUrl);
        // A plain WebViewClient keeps links opened from the page inside this WebView instead of
        // handing them to an external browser.
        mWebview.setWebViewClient(new WebViewClient());
    }


}
