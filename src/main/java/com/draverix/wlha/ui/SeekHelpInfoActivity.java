/*
 * Shows the detail of one help entry: an image and a web page built from the "iconurl" and
 * "content" extras that the list screen passes. onCreate stores both extras before initView sets
 * the title. onStart loads the image and the page each time the activity becomes visible.
 */
package com.draverix.wlha.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.draverix.wlha.R;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.HttpUtil;
import com.draverix.wlha.util.Tools;
import com.squareup.picasso.Picasso;

/**
 * Package: com.draverix
 * PackageName: com.draverix.wlha.ui
 * Description：寻医助药
 */

public class SeekHelpInfoActivity extends ProjBaseActivity {
    @InjectView(R.id.tab_name)
    TextView tabName;
    @InjectView(R.id.wv_show)
    WebView wvShow;
    @InjectView(R.id.iv_show)
    ImageView ivShow;

    Intent intent;
    public String strContent;
    public String strImg;


    private String TAG = SeekHelpInfoActivity.class.getCanonicalName();


    @OnClick(R.id.return_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek_help_info);
        intent = getIntent();
        strContent = intent.getStringExtra("content");
        strImg = intent.getStringExtra("iconurl");

        initView();

    }

    private void initView() {
        tabName.setText(R.string.phone_help_info);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The image is requested only when the icon path is non-null and non-empty. Picasso shows
        // the default picture while it loads and if the load fails.
        if (strImg != null && !"".equals(strImg)) {
            Uri uri = Uri.parse(Tools.getPicUrl(strImg, null, null));
            Picasso.with(getContext()).load(uri).placeholder(R.mipmap.default_picture).error(R.mipmap.default_picture).into(ivShow);
        }
        // The page URL is Config.IMG_URL with the content appended. A null extra appends the text
        // "null". The page loads only when the URL passes isServerPage.
        String pageUrl = Config.IMG_URL + strContent;
        if (isServerPage(pageUrl)) {
            HttpUtil.loadUrl(wvShow, pageUrl);
        }
    }

    /**
     * Accepts a URL only when its scheme is exactly "http" and its encoded authority, meaning host
     * and port, equals that of Config.SERVER_ADDRESS_URL. Any other scheme, a different port, or a
     * missing authority returns false.
     */
    private static boolean isServerPage(String pageUrl) {
        Uri pageUri = Uri.parse(pageUrl);
        return "http".equals(pageUri.getScheme())
                && Uri.parse(Config.SERVER_ADDRESS_URL).getEncodedAuthority().equals(pageUri.getEncodedAuthority());
    }

}
