/*
 * Screen showing one points-exchange record from the shop. onCreate sets the layout and calls
 * init, which copies intent extras into info, fills the image, name and points, configures the
 * WebView and, when an id is present, calls getGoodsDetails. That method asks ShopApi for the
 * record, lets a ViewProxyImp drive the progress and empty views, swallows errors, and hands each
 * response to updateGoodsDetails, which fills count, points used, time, status and web content
 * from the first data item. A pull on the refresh header repeats the request.
 */
package com.draverix.wlha.ui.shoppingMall;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.draverix.wlha.R;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.shop.ShopApi;
import com.draverix.wlha.net.shop.module.IntegralExchangeDetailsReq;
import com.draverix.wlha.net.shop.module.IntegralExchangeDetailsRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.HttpUtil;
import com.draverix.wlha.util.StringUtil;
import com.draverix.wlha.util.Tools;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.Observable;

public class ExchangeGoodDetailsActivity extends ProjBaseActivity implements PullToRefreshView.OnHeaderRefreshListener {
    private final String TAG = ExchangeGoodDetailsActivity.class.getCanonicalName();

    @InjectView(R.id.return_back) TextView returnBack;

    @InjectView(R.id.tab_name) TextView activityName;

    @InjectView(R.id.refresh_view) PullToRefreshView refreshView;

    @InjectView(R.id.img) ImageView img;

    @InjectView(R.id.goods_layout) LinearLayout goodsLayout;

    @InjectView(R.id.exchange_explain) TextView exchangeExplain;

    @InjectView(R.id.goods_name) TextView goodsName;

    @InjectView(R.id.goods_convert_points) TextView goodsCovertPoints;

    @InjectView(R.id.exchange_time) TextView exchangeTime;

    @InjectView(R.id.exchange_arrow_right) ImageView exchangeArrowRight;

    @InjectView(R.id.use_points_layout) RelativeLayout usePointsLayout;

    @InjectView(R.id.use_points) TextView usePoints;

    @InjectView(R.id.exchange_process) TextView exchangeProcess;

    @InjectView(R.id.content_web) WebView contentWeb;

    @InjectView(R.id.no_data) TextView noData;

    @InjectView(R.id.process_bar) ProgressBar progressBar;

    @InjectView(R.id.btn_layout) LinearLayout btnLayout;

    @InjectView(R.id.shopping_convert) TextView shoppingConvert;

    @Inject
    ShopApi shopApi;

    /**
     * Holds the values read from the intent in init; later code reads them from here rather than
     * from the intent.
     */
    Info info = new Info();
    /**
     * Starts as an empty response and is replaced only when a reply reports result "200".
     */
    IntegralExchangeDetailsRes res = new IntegralExchangeDetailsRes();

    class Info {
        String id;
        Byte type;
        String name;
        String img_url;
        String web_url;
        String convertPoints;
    }

    @OnClick({R.id.return_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the platform throws;
        // init uses the view fields, so it comes last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_graphics_details);
        init();
    }

    public void init() {
        returnBack.setVisibility(View.VISIBLE);
        btnLayout.setVisibility(View.VISIBLE);
        shoppingConvert.setVisibility(View.VISIBLE);

        goodsLayout.setVisibility(View.VISIBLE);

        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setAllowToLoadMore(false);

        activityName.setText(getResources().getString(R.string.shopping_convert_details));

        refreshView.setAllowToLoadMore(false);

        info.id = getIntent().getStringExtra("id");
        // A missing type extra yields 0.
        info.type = getIntent().getByteExtra("type", (byte) 0);
        info.name = getIntent().getStringExtra("name");
        info.img_url = getIntent().getStringExtra("img_url");
        info.convertPoints = getIntent().getStringExtra("convert_points");

        contentWeb.getSettings().setJavaScriptEnabled(true);
        contentWeb.getSettings().setLoadWithOverviewMode(true);

        if(Tools.stringIsValid(info.img_url)) {
            img.setVisibility(View.VISIBLE);
            Picasso.with(activity).load(Tools.getPicUrl(info.img_url, "", ""))
                    .placeholder(R.mipmap.default_pricture).error(R.mipmap.default_pricture).into(img);
        }
        if(Tools.stringIsValid(info.name)) {
            goodsName.setText(info.name);
            goodsName.setFocusable(true);
        }

        // info.type is a boxed Byte, so this unboxes and compares numerically. For this type the
        // count and points show 0 until details arrive, and the button layout made visible above
        // is hidden again.
        if(info.type == ConstantValue.GRAPH_GOODS_EXCHANGE) {
            exchangeExplain.setText("兑换个数:0");
            usePointsLayout.setVisibility(View.VISIBLE);
            exchangeArrowRight.setVisibility(View.GONE);
            usePoints.setText(getResources().getString(R.string.use_points) + ":" + 0);
            btnLayout.setVisibility(View.GONE);
        }

        if(Tools.stringIsValid(info.convertPoints)) {
            goodsCovertPoints.setText(info.convertPoints + "积分");
        }

        // Without an id nothing is requested and the screen keeps only what the extras supplied.
        if(Tools.stringIsValid(info.id)) {
            getGoodsDetails();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        getGoodsDetails();
    }
    /**
     * The request carries only the exchange id; the anonymous proxy adds screen-specific reactions
     * on top of the base proxy's handling of the progress and empty views.
     */
    private void getGoodsDetails() {
        shopApi.getExchangeDetails(new IntegralExchangeDetailsReq.Builder()
                        .setExchange_id(info.id)
                        .build(),
                new ViewProxyImp(new ViewProxyImp.Builder()
                        .setEmptyView(noData)
                        .setProgressView(progressBar)
                        .build()) {
                    @Override
                    public void onNoMore() {
                        refreshView.setAllowToLoadMore(false);
                    }

                    @Override
                    public void onFailed() {
                        // The base handling runs first, then the pull-to-refresh header is
                        // released so the user can pull again.
                        super.onFailed();
                        refreshView.onHeaderRefreshComplete();
                    }
                })
                .onErrorResumeNext(Observable.empty())
                .subscribe(res -> updateGoodsDetails(res));
    }

    final void updateGoodsDetails(IntegralExchangeDetailsRes res) {
        // Any other result leaves res and every view unchanged, and the refresh header is not
        // completed here.
        if("200".equals(res.result)) {
            this.res = res;
            refreshView.completeNow();
            // An empty list keeps the placeholders; the view proxy has shown the empty view.
            if (res.getData().isEmpty()) {
                return;
            }
            // The details field is a path appended to the image base URL before it is loaded into
            // the WebView.
            HttpUtil.loadUrl(contentWeb, Config.IMG_URL + res.getData().get(0).exchange_goods_details);
            exchangeExplain.setText("兑换个数:" + res.getData().get(0).exchange_goods_num);
            // Points used is per-item points times count, for example 50 × 3 = 150. Both strings
            // are parsed as decimal ints; one that is not a number counts as 0.
            int usePoint = StringUtil.str2int(res.getData().get(0).exchange_goods_integral) * StringUtil.str2int(res.getData().get(0).exchange_goods_num);
            usePoints.setText(getResources().getString(R.string.use_points) + ":" + usePoint);
            exchangeTime.setText("兑换时间:" + res.getData().get(0).exchange_time);
            // Only these two exact values change the status line, red for unprocessed and green
            // for processed; any other value leaves its earlier text.
            if("unprocess".equals(res.getData().get(0).exchange_process)) {
                exchangeProcess.setText(Html.fromHtml("处理状态:" + "<font color = '#ff0000'>" + "未处理" + "</font>"));
            } else if("process".equals(res.getData().get(0).exchange_process)) {
                exchangeProcess.setText(Html.fromHtml("处理状态:" + "<font color = '#006000'>" + "已处理" + "</font>"));
            }
        }
    }


}
