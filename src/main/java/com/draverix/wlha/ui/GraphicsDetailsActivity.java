/*
 * Shows one news item passed in through the intent: a title, an optional image loaded with
 * Picasso, and the body in a WebView. init copies the intent extras into an Info holder and then
 * fills the views from it. A body containing ".html" is loaded from a path appended to
 * Config.IMG_URL. Any other body is plain text that is turned into HTML line by line.
 * Pull-to-refresh only ends at once, and load-more is turned off.
 */
package com.draverix.wlha.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.draverix.wlha.R;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.HttpUtil;
import com.draverix.wlha.util.Tools;
import com.squareup.picasso.Picasso;

public class GraphicsDetailsActivity extends ProjBaseActivity implements PullToRefreshView.OnHeaderRefreshListener {
    @InjectView(R.id.top_nagigat_layout)
    RelativeLayout topLayout;
    @InjectView(R.id.return_back)
    TextView returnBack;
    @InjectView(R.id.tab_name)
    TextView activityName;
    @InjectView(R.id.img)
    ImageView img;
    @InjectView(R.id.comment_layout)
    LinearLayout commentLayout;
    @InjectView(R.id.content_web)
    WebView contentWeb;
    @InjectView(R.id.refresh_view)
    PullToRefreshView refreshView;

    private final String TAG = GraphicsDetailsActivity.class.getCanonicalName();

    /**
     * Filled once in init from the intent extras. Nothing else writes to it.
     */
    Info info = new Info();

    @OnClick({R.id.return_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.return_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_graphics_details);
        init();
    }

    class Info {
        Byte type;             //资讯类型
        String id;            //id
        String img_url;      //图片地址
        String web_url;     //页面内容
    }

    /**
     * Reloads nothing, and simply ends the pull gesture right away.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        refreshView.completeNow();
    }

    public void init() {
        topLayout.getBackground().setAlpha(255);
        returnBack.setVisibility(View.VISIBLE);
        activityName.setText(getIntent().getStringExtra("app_title"));
        if (!Tools.stringIsValid(info.id)) {
            refreshView.setOnHeaderRefreshListener(this);
        }
        refreshView.setAllowToLoadMore(false);
        // A missing "type" extra becomes 0, which is autoboxed into the Byte field.
        info.type = getIntent().getByteExtra("type", (byte) 0);
        info.id = getIntent().getStringExtra("id");
        info.img_url = getIntent().getStringExtra("img_url");
        info.web_url = getIntent().getStringExtra("web_url");
        if (Tools.stringIsValid(info.img_url)) {
            img.setVisibility(View.VISIBLE);
            // The default picture serves as both placeholder and error image, so a failed load
            // still shows it.
            Picasso.with(activity).load(Tools.getPicUrl(info.img_url, "", ""))
                    .placeholder(R.mipmap.default_pricture)
                    .error(R.mipmap.default_pricture)
                    .into(img);
        }

        if (Tools.stringIsValid(info.web_url)) {
            contentWeb.setFocusable(false);
            contentWeb.getSettings().setJavaScriptEnabled(true);
            contentWeb.getSettings().setLoadWithOverviewMode(true);
            /**
             * 设置不显示水平滚动条和垂直滚动条
             */
            contentWeb.setVerticalScrollBarEnabled(false);
            contentWeb.setHorizontalScrollBarEnabled(false);

            //判断是加载自建HTML文件，还是上传数据（先判断是否是HTML地址）
            if (info.web_url.contains(".html")) {
                // Any body containing ".html" is treated as a relative path and prefixed with
                // Config.IMG_URL.
                HttpUtil.loadUrl(contentWeb, Config.IMG_URL + info.web_url);
            } else {
                //文本内容需要进行格式化
                String[] lines = info.web_url.split("\n");
                String html = "";
                for (int i = 0; i < lines.length; i++) {
                    if (lines[i].trim().startsWith("vt.")) {
                        lines[i] = "<h3 style=\"font-size:10px; color:#000; background:#FCFCFC; padding:3px 5px;\">" + lines[i] + "</h3>\n";
                    } else if (lines[i].trim().startsWith("〖")) {
                        lines[i] = "<span style=\"color:#333; font-size:10px; color:#F60\">" + lines[i] + "</span>\n";
                    } else {
                        lines[i] = "<p style=\"line-height:16px; font-size:10px;color:#666;\">" + lines[i] + "</p>\n";
                    }
                    html += lines[i];
                }
                // The HTML is passed as a string with utf-8 encoding, so non-ASCII text such as 〖
                // renders. Relative links resolve against the given base URL.
                contentWeb.loadDataWithBaseURL("fake://not/needed", html, "text/html", "utf-8", "");
            }
        }
    }
}
